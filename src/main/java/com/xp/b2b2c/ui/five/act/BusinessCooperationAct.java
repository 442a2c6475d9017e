/*
 * Shows the business-cooperation page: its title and HTML body come from a single user-API
 * request, and a title-bar button opens the application screen. `init` configures the WebView
 * first and then sends the request. The response's `data.title` goes into the header TextView.
 * `data.content` is rendered as HTML through `WebViewUtil` on the UI thread.
 */
package com.xp.b2b2c.ui.five.act;

import android.content.Context;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.xp.api.http.HttpCenter;
import com.xp.api.util.IntentUtil;
import com.xp.b2b2c.R;
import com.xp.b2b2c.base.MyTitleBarActivity;
import com.xp.b2b2c.listener.LoadingErrorResultListener;
import com.xp.core.common.tools.font.WebViewUtil;

import org.json.JSONObject;

public class BusinessCooperationAct extends MyTitleBarActivity {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.webView)
    WebView webView;


    @Override
    protected int layoutResID() {
        return R.layout.activity_business_cooperation;
    }

    @Override
    protected void initTitle() {
        setTitle(true, "");
    }

    @Override
    protected void init() {
        // Settings are applied before the request is sent, so the WebView is already configured
        // when the response's HTML is loaded into it.
        initWebView();
        HttpCenter.getInstance(BusinessCooperationAct.this)
                .getUserHttpTool()
                .httpGetBusiness(new LoadingErrorResultListener(BusinessCooperationAct.this) {
                    @Override
                    public void normal(int id, JSONObject obj, Object data) {
                        JSONObject jsonObject = obj.optJSONObject("data");
                        // A response without a `data` object leaves the screen unchanged. In
                        // org.json, `optString` returns an empty string for a missing key, so a
                        // missing title or content gives a blank header or an empty page rather
                        // than an exception.
                        if (jsonObject != null) {
                            String title = jsonObject.optString("title");
                            String content = jsonObject.optString("content");
                            tvTitle.setText(title);
                            showViewData(content);
                        }
                    }
                });
    }

    private void showViewData(final String desc) {
        // WebView must be used from the main thread. `runOnUiThread` runs the load at once if
        // already on that thread and posts it otherwise.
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
        WebViewUtil.setWebViewSetting(webView);
    }

    public static void actionStart(Context context) {
        Bundle bundle = new Bundle();
        IntentUtil.intentToActivity(context, BusinessCooperationAct.class, bundle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    /**
     * The right-hand title-bar text leads to the business application form.
     */
    @OnClick(R.id.tv_right)
    public void onViewClicked() {
        BusinessApplyAct.actionStart(this);
    }
}
