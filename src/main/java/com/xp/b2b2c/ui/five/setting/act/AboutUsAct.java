/*
 * Shows the About screen: the app version, the company name and logo, and an HTML introduction
 * taken from the server's app info. init sets up the WebView first, then creates the about-us
 * helper, shows the local version name, starts a version check and requests the app info. The
 * activity is registered with EventBus from onCreate to onDestroy, so that a download-failure
 * event closes the forced-update dialog held by the helper. Tapping the version label runs the
 * version check again.
 */
package com.xp.b2b2c.ui.five.setting.act;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.xp.api.constant.MessageEvent;
import com.xp.api.http.HttpCenter;
import com.xp.api.http.api.BaseCloudApi;
import com.xp.api.util.IntentUtil;
import com.xp.b2b2c.R;
import com.xp.b2b2c.base.MyTitleBarActivity;
import com.xp.b2b2c.listener.LoadingErrorResultListener;
import com.xp.b2b2c.ui.five.setting.util.XPAboutUsUtil;
import com.xp.core.common.tools.font.WebViewUtil;
import com.xp.core.common.tools.image.GlideUtil;
import com.xp.core.common.tools.utils.VersionUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 功   能：关于我们
 */
public class AboutUsAct extends MyTitleBarActivity {

    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;
    @BindView(R.id.img_logo)
    ImageView imgLogo;
    @BindView(R.id.webView)
    WebView webView;

    private XPAboutUsUtil xpAboutUsUtil;

    @Override
    protected int layoutResID() {
        return R.layout.activity_about_us;
    }

    @Override
    protected void initTitle() {
        setTitle(true, "");
    }

    @Override
    protected void init() {
        // WebView settings are applied before the app-info request is started, so they are in
        // place before any HTML is loaded into it.
        initWebView();
        xpAboutUsUtil=new XPAboutUsUtil(this);

        // The local version name is shown first with a "v" prefix, so version name 1.2.0 displays
        // as v1.2.0, and the label is then given to checkVersion.
        tvVersion.setText("v" + VersionUtil.getAppVersionName(this));
        xpAboutUsUtil.checkVersion(tvVersion);
        //获取app信息
        HttpCenter.getInstance(this).getUserHttpTool().httpGetApp(new LoadingErrorResultListener(this) {
            @Override
            public void normal(int id, JSONObject obj, Object data) {
                JSONObject jsonObject = obj.optJSONObject("data");
                // When the response has no "data" object, the company name, logo and introduction
                // all keep whatever the layout shows.
                if (jsonObject != null) {
                    tvCompanyName.setText(jsonObject.optString("companyname"));
                    GlideUtil.loadImage(getActivity(), BaseCloudApi.SERVLET_URL_IMAGE2 + jsonObject.optString("logo"), R.drawable.d_12, R.drawable.d_12, imgLogo);
                    showViewData(jsonObject.optString("introduce"));
                }
            }
        });
    }

    private void initWebView() {
        WebViewUtil.setWebViewSetting(webView);
    }

    private void showViewData(final String desc) {
        // runOnUiThread makes sure the WebView is touched only on the main thread, running at once
        // if normal is already on it and posting otherwise.
        runOnUiThread(new Runnable() {
            public void run() {
                loadHtml(desc);
            }
        });
    }

    private void loadHtml(String content) {
        WebViewUtil.loadHtml(content,webView);
    }


    public static void actionStart(Context context) {
        Bundle bundle = new Bundle();
        IntentUtil.intentToActivity(context, AboutUsAct.class, bundle);
    }

    @OnClick(R.id.tv_version)
    public void onViewClicked() {
        // Tapping the version label uses the no-argument checkVersion, unlike the call in init,
        // which passes the label.
        xpAboutUsUtil.checkVersion();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here is paired with unregistration in onDestroy, so no events reach this
        // activity after it is destroyed.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, so the helper's dialog can be closed
     * directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        //下载失败
        if (event.getId() == MessageEvent.DOWNLOAD_FAILED) {
            xpAboutUsUtil.closeMustUpdateDialog();
        }
    }
}
