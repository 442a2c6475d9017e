/*
 * One type serves every region level, so the level is known only from context.
 */
package com.xp.b2b2c.bean;

/**
 * 地区（省、市、区）
 */
public class RegionBean {

    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
