/*
 * Read-only comment node whose replies are CommentBean again, forming a tree of any depth.
 */
package com.xp.b2b2c.bean;

import java.util.List;

/**
 * 帖子的评论：评论人昵称、头像，内容、时间；secondList 为对这条评论（及其回复）的回复
 */
public class CommentBean {

    private int id;
    private String userName;
    private String head;
    private String content;
    private String createTime;
    /**
     * Never initialised here, so it may be null as well as empty; code walking the tree must check
     * before iterating.
     */
    private List<CommentBean> secondList;

    public int getId() {
        return id;
    }

    public String getUserName() {
        return userName;
    }

    public String getHead() {
        return head;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public List<CommentBean> getSecondList() {
        return secondList;
    }
}
