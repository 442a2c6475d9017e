/*
 * list is never initialised here, so getList returns null unless it was filled in.
 */
package com.xp.b2b2c.bean;

import java.util.List;

/**
 * 银行卡分页数据
 */
public class BankCardRoot {
    private List<BankCardBean> list;

    public List<BankCardBean> getList() { return list; }
}
