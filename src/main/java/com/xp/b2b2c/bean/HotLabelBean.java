/*
 * Read-only search label holding only its display name.
 */
package com.xp.b2b2c.bean;

/**
 * 热搜标签
 */
public class HotLabelBean {
    private String name;

    public String getName() { return name; }
}
