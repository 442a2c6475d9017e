/*
 * Fetches one page of the longer question list and hands its data object to an XPRefreshLoadUtil,
 * which fills its list from it as SimpleQuestionBean items.
 */
package com.xp.b2b2c.ui.five.util;

import android.content.Context;

import com.xp.api.http.HttpCenter;
import com.xp.b2b2c.bean.SimpleQuestionBean;
import com.xp.b2b2c.listener.LoadingErrorResultListener;
import com.xp.b2b2c.utils.xp.XPBaseUtil;
import com.xp.b2b2c.utils.xp.XPRefreshLoadUtil;

import org.json.JSONObject;

public class XPMoreQuestionUtil extends XPBaseUtil{

    public XPMoreQuestionUtil(Context context) {
        super(context);
    }

    public void requestMoreQuestionList(String sessionId,int pageNumber,int pageSize,final XPRefreshLoadUtil<SimpleQuestionBean> xpRefreshLoadUtil){
        HttpCenter.getInstance(context).getUserHttpTool().httpCustomServiceMoreQuestion(sessionId, pageNumber, pageSize, new LoadingErrorResultListener(context) {
            @Override
            public void normal(int type, JSONObject obj, Object bean) {
                // The page is handed over first and stopRefreshLoad runs after it; both happen
                // only on a normal response.
                xpRefreshLoadUtil.refreshListData(obj.optJSONObject("data"),SimpleQuestionBean.class);
                xpRefreshLoadUtil.stopRefreshLoad();
            }
        });
    }

}
