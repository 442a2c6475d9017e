/*
 * Read-only commission line; createTime stays an unparsed string and money is a signed double.
 */
package com.xp.b2b2c.bean;

/**
 * 佣金明细：时间、金额（负数为支出）、说明
 */
public class CommissionsBean {

    private String createTime;
    private double money;
    private String message;

    public String getCreateTime() {
        return createTime;
    }

    public double getMoney() {
        return money;
    }

    public String getMessage() {
        return message;
    }
}
