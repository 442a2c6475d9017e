/*
 * A read-only pair of a question's id and title, with no setters.
 */
package com.xp.b2b2c.bean;

/**
 * 常见问题（列表中的一项）
 */
public class SimpleQuestionBean {

    private int id;
    private String title;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
