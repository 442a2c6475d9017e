/*
 * A read-only store summary: two user ids, name, details, logo and background image paths, and
 * sales count. No method writes the fields, so each stays 0 or null unless something outside the
 * class fills it.
 */
package com.xp.b2b2c.bean;

/**
 * 店铺（搜索、推荐、收藏）；userId 与 mUserId 都是商家id
 */
public class StoresBean {
    private int userId;
    private int mUserId;
    private String name;
    private String logo;
    private String bgImage;
    private String details;
    private int sellCount;

    public int getUserId() { return userId; }
    public int getmUserId() { return mUserId; }
    public String getName() { return name; }
    public String getLogo() { return logo; }
    public String getBgImage() { return bgImage; }
    public String getDetails() { return details; }
    public int getSellCount() { return sellCount; }
}
