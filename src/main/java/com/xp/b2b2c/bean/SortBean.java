/*
 * A read-only id, name and image path of a second-level category, with no setters.
 */
package com.xp.b2b2c.bean;

/**
 * 二级分类
 */
public class SortBean {
    private int id;
    private String name;
    private String image;

    public int getId() { return id; }
    public String getName() { return name; }
    public String getImage() { return image; }
}
