/*
 * No setters or public constructor, so values come only from reflective deserialisation.
 */
package com.xp.b2b2c.bean;

/**
 * 银行（添加银行卡时选择）
 */
public class BankBean {
    private int id;
    private String name;

    public int getId() { return id; }

    public String getName() { return name; }
}
