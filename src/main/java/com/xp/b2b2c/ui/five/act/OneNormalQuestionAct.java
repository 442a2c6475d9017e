/*
 * Shows one frequently asked question. Its id arrives in the launch bundle, and init sets up the
 * WebView and then asks XPOneNormalQuestionUtil to load that question into the title view and the
 * WebView.
 */
package com.xp.b2b2c.ui.five.act;

import android.content.Context;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.xp.api.util.IntentUtil;
import com.xp.b2b2c.R;
import com.xp.b2b2c.base.MyTitleBarActivity;
import com.xp.b2b2c.ui.five.util.XPOneNormalQuestionUtil;
import com.xp.core.common.tools.font.WebViewUtil;

public class OneNormalQuestionAct extends MyTitleBarActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.webView)
    WebView webView;
    /**
     * Question id from the "ifmId" extra; 0 if the key is absent.
     */
    private int ifmId;
    private XPOneNormalQuestionUtil xpOneNormalQuestionUtil;

    @Override
    protected int layoutResID() {
        return R.layout.activity_one_normal_question;
    }

    @Override
    protected void initTitle() {
        setTitle(true, "常见问题");
    }

    @Override
    protected void init() {
        // Settings are applied before the request so the loaded content uses them.
        WebViewUtil.setWebViewSetting(webView);
        xpOneNormalQuestionUtil = new XPOneNormalQuestionUtil(this);
        xpOneNormalQuestionUtil.requestNormalQuestionList(getSessionId(), ifmId, tvTitle, webView);
    }

    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);
        // Assumes a non-null bundle; actionStart always passes one with this key.
        ifmId = bundle.getInt("ifmId");
    }

    public static void actionStart(Context context, int ifmId) {
        Bundle bundle = new Bundle();
        bundle.putInt("ifmId", ifmId);
        IntentUtil.intentToActivity(context, OneNormalQuestionAct.class, bundle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated views explicitly after super.onCreate.
        ButterKnife.bind(this);
    }
}
