/*
 * Sends the feedback text. Empty input shows a prompt and sends nothing. Otherwise the text goes
 * to the server with the session id, and on success the server's message is shown and the screen
 * closes.
 */
package com.xp.b2b2c.ui.four.util;

import android.content.Context;
import android.text.TextUtils;
import android.widget.EditText;

import com.xp.api.http.HttpCenter;
import com.xp.b2b2c.listener.LoadingErrorResultListener;
import com.xp.b2b2c.utils.xp.XPBaseUtil;
import com.xp.core.common.tools.utils.EditUtil;

import org.json.JSONObject;

/**
 * 问题反馈：发送输入框里的文字，成功后关闭页面
 */
public class XPSubmitSuggestUtil extends XPBaseUtil {

    public XPSubmitSuggestUtil(Context context) {
        super(context);
    }

    public void httpSubmitFeedBack(String sessionId, EditText editText) {
        String content = EditUtil.getEditString(editText);
        // Null or empty text stops here, before any request is made.
        if (TextUtils.isEmpty(content)) {
            showToast("请输入反馈内容");
            return;
        }
        HttpCenter.getInstance(context).getUserHttpTool().httpProblemSave(sessionId, content, new LoadingErrorResultListener(context) {
            @Override
            public void normal(int id, JSONObject obj, Object data) {
                showDesc(obj);
                finish();
            }
        });
    }
}
