/*
 * Read-only entry with no setters; values come only from deserialisation.
 */
package com.xp.b2b2c.bean;

/**
 * 常见问题详情：标题和 html 内容
 */
public class QuestionInfoBean {

    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
