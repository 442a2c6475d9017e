/*
 * list is never initialised here, so getList returns null unless it was filled in.
 */
package com.xp.b2b2c.bean;

import java.util.List;

/**
 * 订单分页数据
 */
public class OrderRoot {
    private List<OrderBean> list;

    public List<OrderBean> getList() { return list; }
}
