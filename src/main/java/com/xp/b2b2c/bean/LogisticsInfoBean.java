/*
 * Field names keep their capitals because reflective deserialisers map keys to field names.
 */
package com.xp.b2b2c.bean;

import java.util.List;

/**
 * 快递查询服务的轨迹结果
 */
public class LogisticsInfoBean {
    private String State;
    private List<Trace> Traces;

    public static class Trace {
        private String AcceptTime;
        private String AcceptStation;
    }

    public String getState() { return State; }
    public List<Trace> getTraces() { return Traces; }
}
