/*
 * Wrapper that nests DataBean under data; getData may be null.
 */
package com.xp.b2b2c.bean;

/**
 * 物流查询结果
 */
public class ExpressDataBean {
    private DataBean data;

    public DataBean getData() { return data; }
}
