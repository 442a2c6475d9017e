/*
 * Shows an agreement page whose text comes from the server: the type read at startup picks both
 * the title and the text requested. The reply's data field is then rendered in the WebView as
 * HTML.
 */
package com.xp.b2b2c.ui.common.act;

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

/**
 * 协议：type 1 会员协议（会员须知），0 注册协议；文本来自服务器
 */
public class ProtocolAct extends MyTitleBarActivity {

    @BindView(R.id.webView)
    WebView webView;
    /**
     * Selects which agreement is requested and which title is shown.
     */
    private int type;

    @Override
    protected int layoutResID() {
        return R.layout.activity_protocol;
    }

    @Override
    protected void initData(Bundle bundle) {
        // A missing bundle, or a bundle without the key, leaves type at 0. initTitle and init both
        // read type, so they rely on this running first.
        type = bundle == null ? 0 : bundle.getInt("type");
    }

    @Override
    protected void initTitle() {
        // Any value other than 1, including 0, gets the second title.
        setTitle(true, type == 1 ? "会员协议" : "注册协议");
    }

    @Override
    protected void init() {
        WebViewUtil.setWebViewSetting(webView);
        HttpCenter.getInstance(this).getUserHttpTool().httpGetProtocol(type, new LoadingErrorResultListener(this) {
            @Override
            public void normal(int id, JSONObject obj, Object data) {
                // optString returns an empty string rather than null when data is absent.
                WebViewUtil.loadHtml(obj.optString("data"), webView);
            }
        });
    }

    /**
     * Stores type under the same key that initData reads, then starts this activity through
     * IntentUtil.
     */
    public static void actionStart(Context context, int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        IntentUtil.intentToActivity(context, ProtocolAct.class, bundle);
    }
}
