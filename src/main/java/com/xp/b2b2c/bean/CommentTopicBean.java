/*
 * Read-only summary of the post a forum notice points to, set only by deserialisation.
 */
package com.xp.b2b2c.bean;

/**
 * 论坛消息所指的帖子：发帖人昵称、头像，内容，第一张图，是否已赞
 */
public class CommentTopicBean {

    private String nick;
    private String head;
    private String content;
    /**
     * Only the first image is kept, so a notice can show at most one picture.
     */
    private String img1;
    private boolean zan;

    public String getNick() {
        return nick;
    }

    public String getHead() {
        return head;
    }

    public String getContent() {
        return content;
    }

    public String getImg1() {
        return img1;
    }

    public boolean isZan() {
        return zan;
    }
}
