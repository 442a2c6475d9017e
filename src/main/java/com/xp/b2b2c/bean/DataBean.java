package com.xp.b2b2c.bean;

import java.util.List;

/**
 * 物流状态与轨迹；state 0在途 1揽件 2疑难 3签收 4退签 5派件 6退回
 */
public class DataBean {
    private int state;
    private List<ExpressBean> list;

    public int getState() { return state; }
    public List<ExpressBean> getList() { return list; }
}
