/*
 * list is never initialised here, so getList returns null unless it was filled in.
 */
package com.xp.b2b2c.bean;

import java.util.List;

/**
 * 收货地址列表的一页
 */
public class AddressRoot {

    private List<AddressBean> list;

    public List<AddressBean> getList() {
        return list;
    }
}
