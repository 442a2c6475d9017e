/*
 * Wraps an event id and its payload in a MessageEvent and posts it on the default EventBus.
 */
package com.xp.b2b2c.utils;

import com.xp.api.constant.MessageEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 发送 EventBus 事件
 */
public class EventBusUtil {

    public static void postEvent(int id, Object... message) {
        EventBus.getDefault().post(new MessageEvent(id, message));
    }
}
