package com.xp.b2b2c.ui.two.util;

import android.content.Context;

import com.xp.api.http.HttpCenter;
import com.xp.b2b2c.listener.LoadingErrorResultListener;
import com.xp.b2b2c.utils.xp.XPBaseUtil;

import org.json.JSONObject;

/**
 * Helper for VIP package requests.
 */
public class XPVipMealUtil extends XPBaseUtil {


    public XPVipMealUtil(Context context) {
        super(context);
    }

    /**
     * vip套餐列表
     *
     * @param sessionId
     */
    public void requestVipMealList(String sessionId) {
        HttpCenter.getInstance(context).getVipHttpTool().httpVipMealList(sessionId, new LoadingErrorResultListener(context) {
            @Override
            public void normal(int id, JSONObject obj, Object data) {
                // Only the reply's description is shown; the package list is not handed back.
                showDesc(obj);
            }
        });
    }
}
