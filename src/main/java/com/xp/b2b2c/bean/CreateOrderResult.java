/*
 * Read-only order-creation reply; coupons is never initialised here, so it may be null.
 */
package com.xp.b2b2c.bean;

import java.util.List;

/**
 * 下单结果：订单id及所用优惠券
 */
public class CreateOrderResult {
    private int orderId;
    private List<UseCouponBean> coupons;

    public int getOrderId() { return orderId; }
    public List<UseCouponBean> getCoupons() { return coupons; }
}
