/*
 * Read-only balance entry; createTime stays an unparsed string and amount is a double.
 */
package com.xp.b2b2c.bean;

/**
 * 余额流水：金额、时间、说明
 */
public class CashRecordBean {
    private double amount;
    private String createTime;
    private String message;

    public double getAmount() { return amount; }

    public String getCreateTime() { return createTime; }

    public String getMessage() { return message; }
}
