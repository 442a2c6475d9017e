/*
 * A read-only store detail: id, name, description, logo and background paths, and canCollect. With
 * no setters, a changed collect state can only show through a new instance.
 */
package com.xp.b2b2c.bean;

/**
 * 店铺详情；canCollect 为 true 表示尚未收藏
 */
public class StoresInfoBean {
    private int userId;
    private String name;
    private String logo;
    private String bgImage;
    private String details;
    private boolean canCollect;

    public int getUserId() { return userId; }
    public String getName() { return name; }
    public String getLogo() { return logo; }
    public String getBgImage() { return bgImage; }
    public String getDetails() { return details; }
    public boolean isCanCollect() { return canCollect; }
}
