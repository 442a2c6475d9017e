package com.xp.b2b2c.utils.xp;

import android.content.Context;

import com.xp.api.constant.MessageEvent;
import com.xp.api.http.HttpCenter;
import com.xp.core.common.http.okhttp.SimpleErrorResultListener;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class XPMsgUtil extends XPBaseUtil {
    public XPMsgUtil(Context context) {
        super(context);
    }

    public void requestMsgNoRead(String sessionId) {
        HttpCenter.getInstance(context).getMerchantHttpTool().httpGetNotRead(sessionId, -1, new SimpleErrorResultListener() {
            @Override
            public void normal(int id, JSONObject obj, Object data) {
                int num = obj.optInt("data");
                EventBus.getDefault().post(new MessageEvent(MessageEvent.MSG_UNREAD_NUM, num));
            }
        });
    }

    public void requestForumMsgNoRead(String sessionId) {
        HttpCenter.getInstance(context).getMerchantHttpTool().httpGetNotRead(sessionId, 10, new SimpleErrorResultListener() {
            @Override
            public void normal(int id, JSONObject obj, Object data) {
                int num = obj.optInt("data");
                EventBus.getDefault().post(new MessageEvent(MessageEvent.FORUM_MSG_UNREAD_NUM, num));
            }
        });
    }
}
