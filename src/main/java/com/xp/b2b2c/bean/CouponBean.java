/*
 * Coupon record; canGet is the only field with a setter.
 */
package com.xp.b2b2c.bean;

/**
 * 优惠券；isCan 0不能使用 1可使用 2已使用
 */
public class CouponBean {
    private int id;
    private String mName;
    private double price;
    private double satisfyPrice;
    private String endTime;
    private int isCan;
    /**
     * Separate from isCan: isCan comes only from the data, while canGet can also be changed
     * locally.
     */
    private boolean canGet;

    public int getId() { return id; }
    public String getmName() { return mName; }
    public double getPrice() { return price; }
    public double getSatisfyPrice() { return satisfyPrice; }
    public String getEndTime() { return endTime; }
    public int getIsCan() { return isCan; }
    public boolean isCanGet() { return canGet; }
    public void setCanGet(boolean canGet) { this.canGet = canGet; }
}
