/*
 * Loads one help question by its id and shows it: the title in a TextView and the HTML body in a
 * WebView.
 */
package com.xp.b2b2c.ui.five.util;

import android.content.Context;
import android.webkit.WebView;
import android.widget.TextView;

import com.xp.api.http.HttpCenter;
import com.xp.b2b2c.bean.QuestionInfoBean;
import com.xp.b2b2c.listener.LoadingErrorResultListener;
import com.xp.b2b2c.utils.xp.XPBaseUtil;
import com.xp.core.common.tools.font.WebViewUtil;
import com.xp.core.common.tools.utils.GsonUtil;

import org.json.JSONObject;

public class XPOneNormalQuestionUtil extends XPBaseUtil {

    public XPOneNormalQuestionUtil(Context context) {
        super(context);
    }

    /**
     * 请求帮助问题的数据
     *
     * @param sessionId
     * @param id        问题id
     */
    public void requestNormalQuestionList(String sessionId, int id, final TextView tvTitle, final WebView webView) {
        HttpCenter.getInstance(context).getUserHttpTool().httpCustomServiceQuestionInfo(sessionId, id, new LoadingErrorResultListener(context) {
            @Override
            public void normal(int type, JSONObject obj, Object bean) {
                // The data object is mapped to QuestionInfoBean; if that gives null, both views
                // keep their current contents.
                QuestionInfoBean questionInfoBean = GsonUtil.gsonToBean(obj.optJSONObject("data"), QuestionInfoBean.class);
                if (null != questionInfoBean) {
                    tvTitle.setText(questionInfoBean.getTitle());//问题标题

                    // The content is passed to WebViewUtil as HTML rather than set as plain text.
                    WebViewUtil.loadHtml(questionInfoBean.getContent(), webView);
                }
            }
        });
    }
}
