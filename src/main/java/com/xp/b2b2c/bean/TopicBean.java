/*
 * Holds one forum post for the list and detail screens. The poster's identity has two homes, the
 * top-level nick and head and the nested UserExtent. Nothing here copies one into the other, so a
 * reader has to pick whichever is filled. Only the like count, the like flag and the comment count
 * have setters, so these are the fields that can change after the bean is filled.
 */
package com.xp.b2b2c.bean;

import java.util.List;

/**
 * 论坛帖子：发帖人（列表里的 nick、head，详情里的 userExtent），内容、至多九张图、时间，
 * 点赞数与是否已赞，评论数与评论（详情），能否删除（自己的帖子）
 */
public class TopicBean {

    private int id;
    private String content;
    private String createTime;
    private String nick;
    private String head;
    /**
     * There are nine separate image slots rather than a list. Any of them may be null or empty,
     * and callers read them one by one through getImg1 to getImg9.
     */
    private String img1, img2, img3, img4, img5, img6, img7, img8, img9;
    private int zanNum;
    private int commentNum;
    private boolean zan;
    private boolean canDel;
    private UserExtent userExtent;
    /**
     * getCommentList hands out this field itself, not a copy, so changes made to the returned list
     * change the bean.
     */
    private List<CommentBean> commentList;

    /**
     * 发帖人的昵称与头像
     */
    public static class UserExtent {
        private String nick;
        private String head;

        public String getNick() {
            return nick;
        }

        public String getHead() {
            return head;
        }
    }

    public int getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getNick() {
        return nick;
    }

    public String getHead() {
        return head;
    }

    public String getImg1() { return img1; }

    public String getImg2() { return img2; }

    public String getImg3() { return img3; }

    public String getImg4() { return img4; }

    public String getImg5() { return img5; }

    public String getImg6() { return img6; }

    public String getImg7() { return img7; }

    public String getImg8() { return img8; }

    public String getImg9() { return img9; }

    public int getZanNum() {
        return zanNum;
    }

    public void setZanNum(int zanNum) {
        this.zanNum = zanNum;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public boolean isZan() {
        return zan;
    }

    public void setZan(boolean zan) {
        this.zan = zan;
    }

    public boolean isCanDel() {
        return canDel;
    }

    public UserExtent getUserExtent() {
        return userExtent;
    }

    public List<CommentBean> getCommentList() {
        return commentList;
    }
}
