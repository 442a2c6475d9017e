/*
 * Applies one fixed set of WebView settings and shows an HTML string inside a WebView.
 */
package com.xp.core.common.tools.font;

import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * WebView 设置与 html 文本显示
 */
public class WebViewUtil {

    public static void setWebViewSetting(WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDefaultTextEncodingName("utf-8");
        // Together with the wide viewport below, this fits wide pages to the width of the screen.
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
    }

    public static void loadHtml(String html, WebView webView) {
        // A null html shows an empty page, and a null base URL makes the page load as about:blank.
        webView.loadDataWithBaseURL(null, html == null ? "" : html, "text/html", "utf-8", null);
    }
}
