/*
 * Mutable membership package with setters for every field, so it can be built in code as well as
 * deserialised.
 */
package com.xp.b2b2c.bean;

/**
 * 会员升级套餐：说明、价格、赠品
 */
public class MemberShipBean {

    private String desc;
    /**
     * A double; formatting for display is left to callers.
     */
    private double price;
    private String gift;

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getGift() {
        return gift;
    }

    public void setGift(String gift) {
        this.gift = gift;
    }
}
