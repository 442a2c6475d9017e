/*
 * Read-only tracking step; time and context stay raw strings.
 */
package com.xp.b2b2c.bean;

/**
 * 一条物流轨迹
 */
public class ExpressBean {
    private String time;
    private String context;

    public String getTime() { return time; }
    public String getContext() { return context; }
}
