package com.xp.b2b2c.ui.two.util;

import android.content.Context;

import com.xp.api.http.HttpCenter;
import com.xp.b2b2c.listener.LoadingErrorResultListener;
import com.xp.b2b2c.utils.xp.XPBaseUtil;

import org.json.JSONObject;

/**
 * Helper for member requests.
 */
public class XPMemberUtil extends XPBaseUtil {

    public XPMemberUtil(Context context) {
        super(context);
    }

    /**
     * 会员列表
     *
     * @param sessionId
     * @param pageNumber
     * @param pageSize
     */
    public void requestMemberList(String sessionId, int pageNumber, int pageSize) {
        HttpCenter.getInstance(context).getMemberHttpTool().httpMemberList(sessionId, pageNumber, pageSize, new LoadingErrorResultListener(context) {
            @Override
            public void normal(int id, JSONObject obj, Object data) {
                // The member list is not parsed or returned; only the reply's description is
                // shown.
                showDesc(obj);
            }
        });
    }
}
