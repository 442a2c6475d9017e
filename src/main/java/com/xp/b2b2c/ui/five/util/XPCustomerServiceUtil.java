/*
 * Loads the common customer-service questions into a list owned by the caller, then refreshes the
 * given adapter so the view shows them.
 */
package com.xp.b2b2c.ui.five.util;

import android.content.Context;

import com.xp.api.http.HttpCenter;
import com.xp.b2b2c.bean.SimpleQuestionBean;
import com.xp.b2b2c.listener.LoadingErrorResultListener;
import com.xp.b2b2c.utils.xp.XPBaseUtil;
import com.xp.core.common.tools.utils.GsonUtil;
import com.xp.core.common.widget.adapter.listadapter.RecyclerAdapter;

import java.util.List;

import org.json.JSONObject;

public class XPCustomerServiceUtil extends XPBaseUtil {

    public XPCustomerServiceUtil(Context context) {
        super(context);
    }

    public void requestNormalQuestionList(String sessionId, final List<SimpleQuestionBean> list, final RecyclerAdapter<SimpleQuestionBean> adapter) {
        HttpCenter.getInstance(context).getUserHttpTool().httpCustomServiceQuestion(sessionId, new LoadingErrorResultListener(context) {
            @Override
            public void normal(int type, JSONObject obj, Object bean) {
                // The data array is converted into SimpleQuestionBean items through GsonUtil.
                List<SimpleQuestionBean> questionBeanList = GsonUtil.gsonToList(obj.optJSONArray("data"), SimpleQuestionBean.class);
                if (null != questionBeanList) {
                    // Items are inserted at index 0, so entries already in the list stay after
                    // them, and calling this twice puts two copies in front. A null parse result
                    // leaves the list and the adapter untouched.
                    list.addAll(0, questionBeanList);
                    // A null adapter is allowed; the list is still filled.
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }
}
