/*
 * Immutable specification row built in code; both values are fixed by the constructor.
 */
package com.xp.b2b2c.bean;

/**
 * 商品规格参数
 */
public class ParameterBean {
    private String name;
    private String value;

    public ParameterBean(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() { return name; }
    public String getValue() { return value; }
}
