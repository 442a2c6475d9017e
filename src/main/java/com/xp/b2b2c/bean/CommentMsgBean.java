/*
 * Read-only forum notice pairing its time with the post it refers to; topic may be null.
 */
package com.xp.b2b2c.bean;

/**
 * 论坛消息：我的帖子收到的评论，时间与所评论的帖子
 */
public class CommentMsgBean {

    private String createTime;
    private CommentTopicBean topic;

    public String getCreateTime() {
        return createTime;
    }

    public CommentTopicBean getTopic() {
        return topic;
    }
}
