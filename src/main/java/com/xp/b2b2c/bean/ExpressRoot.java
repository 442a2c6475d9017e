/*
 * Read-only package summary; tracking is reached through expressData, then getData, then its list,
 * and each step may be null.
 */
package com.xp.b2b2c.bean;

/**
 * 订单的包裹信息
 */
public class ExpressRoot {
    private String expressNo;
    private String name;
    private String image;
    private ExpressDataBean expressData;

    public String getExpressNo() { return expressNo; }
    public String getName() { return name; }
    public String getImage() { return image; }
    public ExpressDataBean getExpressData() { return expressData; }
}
