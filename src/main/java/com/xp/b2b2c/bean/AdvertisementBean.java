/*
 * Read-only carousel item; whether link or ids is meaningful depends on type.
 */
package com.xp.b2b2c.bean;

/**
 * 轮播广告：type 1链接 2商品 3商家，ids 为商品或商家id
 */
public class AdvertisementBean {
    private int type;
    /**
     * Holds a single id despite the plural name.
     */
    private int ids;
    private String image;
    private String link;
    private String merchantName;

    public int getType() { return type; }
    public int getIds() { return ids; }
    public String getImage() { return image; }
    public String getLink() { return link; }
    public String getMerchantName() { return merchantName; }
}
