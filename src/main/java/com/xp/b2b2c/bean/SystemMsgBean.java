/*
 * A read-only system message, with its text and creation time both kept as strings.
 */
package com.xp.b2b2c.bean;

/**
 * 系统消息：内容与时间
 */
public class SystemMsgBean {

    private String content;
    private String createTime;

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }
}
