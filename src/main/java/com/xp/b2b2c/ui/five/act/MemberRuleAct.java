/*
 * Shows the membership rules as HTML. The WebView is configured first, then the user API's rule
 * request is sent. `data.rule` from the response is loaded into the WebView on the UI thread
 * through `WebViewUtil`.
 */
package com.xp.b2b2c.ui.five.act;

import android.content.Context;
import android.os.Bundle;
import android.webkit.WebView;

import butterknife.BindView;

import com.xp.api.http.HttpCenter;
import com.xp.api.util.IntentUtil;
import com.xp.b2b2c.R;
import com.xp.b2b2c.base.MyTitleBarActivity;
import com.xp.b2b2c.listener.LoadingErrorResultListener;
import com.xp.core.common.tools.font.WebViewUtil;

import org.json.JSONObject;

public class MemberRuleAct extends MyTitleBarActivity {


    @BindView(R.id.webView)
    WebView webView;

    @Override
    protected int layoutResID() {
        return R.layout.activity_member_rule;
    }

    @Override
    protected void initTitle() {
        setTitle(true, "会员规则");
    }

    @Override
    protected void init() {
        initWebView();
        HttpCenter.getInstance(this)
                .getUserHttpTool()
                .httpGetRule(new LoadingErrorResultListener(this) {
                    @Override
                    public void normal(int id, JSONObject obj, Object data) {
                        // A response without `data` leaves the page blank. A missing `rule` key
                        // yields an empty string, which is loaded as-is.
                        JSONObject jsonObject = obj.optJSONObject("data");
                        if (jsonObject != null) {
                            showViewData(jsonObject.optString("rule"));
                        }
                    }
                });
    }

    private void showViewData(final String desc) {
        // WebView calls belong on the main thread. `runOnUiThread` runs immediately there and
        // otherwise posts the load.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                loadHtml(desc);
            }
        });
    }

    private void loadHtml(String content) {
        WebViewUtil.loadHtml(content, webView);
    }

    /**
     * web 相关配置
     */
    private void initWebView() {
        // This must run before any HTML is loaded so the settings apply to the content.
        WebViewUtil.setWebViewSetting(webView);
    }

    public static void actionStart(Context context) {
        Bundle bundle = new Bundle();
        IntentUtil.intentToActivity(context, MemberRuleAct.class, bundle);
    }
}
