/*
 * Read-only order record grouping amounts, shipping address, merchant and goods lines.
 */
package com.xp.b2b2c.bean;

import java.util.List;

/**
 * 订单；state 0待付款 2待发货 4待收货 5待评价 6已评价 8退款中 9退货中 10已关闭
 */
public class OrderBean {
    private int id;
    private String orderNo;
    private String createTime;
    private int state;
    private double freight;
    private double discount;
    /**
     * freight, discount and paid are stored separately; nothing here derives paid from the others.
     */
    private double paid;
    private OrderAddressBean address;
    private UserMerchant userMerchant;
    /**
     * ogList and list share one element type and neither is initialised, so either may be null.
     */
    private List<OrderGoodsDetail> ogList;
    private List<OrderGoodsDetail> list;

    public int getId() { return id; }
    public String getOrderNo() { return orderNo; }
    public String getCreateTime() { return createTime; }
    public int getState() { return state; }
    public double getFreight() { return freight; }
    public double getDiscount() { return discount; }
    public double getPaid() { return paid; }
    public OrderAddressBean getAddress() { return address; }
    public UserMerchant getUserMerchant() { return userMerchant; }
    public List<OrderGoodsDetail> getOgList() { return ogList; }
    public List<OrderGoodsDetail> getList() { return list; }
}
