/*
 * A read-only level name and value, both strings, so any numeric use needs parsing first.
 */
package com.xp.b2b2c.bean;

/**
 * 会员等级：名称与所需积分
 */
public class VipBean {

    private String name;
    private String value;

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
