/*
 * A read-only top-level category name with the list of its child SortBean entries.
 */
package com.xp.b2b2c.bean;

import java.util.List;

/**
 * 一级分类及其二级分类
 */
public class SortData {
    private String name;
    private List<SortBean> nextList;

    public String getName() { return name; }
    public List<SortBean> getNextList() { return nextList; }
}
