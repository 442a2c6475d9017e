/*
 * Single-string holder; the setter lets it be created and filled in code.
 */
package com.xp.b2b2c.bean;

/**
 * 红包中心的一条佣金消息
 */
public class RedPacketMessageBean {

    private String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
