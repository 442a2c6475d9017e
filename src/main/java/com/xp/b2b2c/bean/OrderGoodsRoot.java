/*
 * list is never initialised here, so getList returns null unless it was filled in.
 */
package com.xp.b2b2c.bean;

import java.util.List;

/**
 * 退款/退货的订单商品分页数据
 */
public class OrderGoodsRoot {
    private List<OrderGoodsDetail> list;

    public List<OrderGoodsDetail> getList() { return list; }
}
