/*
 * Read-only refund record; createTime and handleTime stay raw strings.
 */
package com.xp.b2b2c.bean;

/**
 * 退款/退货详情：refundType 0退款 1退货；type 原因 1-4；state 0审核中 1通过 2不通过
 */
public class RefundDetail {
    private int orderId;
    private int refundType;
    private int type;
    private String content;
    private double price;
    private int state;
    /**
     * Text reply kept apart from the numeric state; it is never initialised here, so it may be
     * null.
     */
    private String result;
    private String createTime;
    private String handleTime;

    public int getOrderId() { return orderId; }
    public int getRefundType() { return refundType; }
    public int getType() { return type; }
    public String getContent() { return content; }
    public double getPrice() { return price; }
    public int getState() { return state; }
    public String getResult() { return result; }
    public String getCreateTime() { return createTime; }
    public String getHandleTime() { return handleTime; }
}
