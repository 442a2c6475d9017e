/*
 * list is never initialised here, so getList returns null unless it was filled in.
 */
package com.xp.b2b2c.bean;

import java.util.List;

/**
 * 签到礼品领取记录的一页
 */
public class GiftRecordRoot {

    private List<GiftRecordBean> list;

    public List<GiftRecordBean> getList() {
        return list;
    }
}
