package com.xp.b2b2c.ui.main.util;

import android.content.Context;

import com.xp.api.http.HttpCenter;
import com.xp.b2b2c.listener.LoadingErrorResultListener;
import com.xp.b2b2c.utils.xp.XPBaseUtil;

import org.json.JSONObject;

public class XPRedPacketUtil extends XPBaseUtil {
    public XPRedPacketUtil(Context context) {
        super(context);
    }

    /**
     * The response body is ignored; the listener type handles loading and error display.
     */
    public void requestRedPacketCenter(String sessionId) {
        HttpCenter.getInstance(context).getRedPacketHttpTool().httpRedPacketCenter(sessionId, new LoadingErrorResultListener(context) {
            @Override
            public void normal(int id, JSONObject obj, Object data) {
            }
        });
    }
}
