/*
 * list is never initialised here, so getList returns null unless it was filled in.
 */
package com.xp.b2b2c.bean;

import java.util.List;

/**
 * 商品分页数据
 */
public class GoodsRoot {
    private List<GoodsBean> list;

    public List<GoodsBean> getList() { return list; }
}
