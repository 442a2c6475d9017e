package com.xp.api.http.tool;

import android.text.TextUtils;

import com.xp.core.common.http.okhttp.HttpTool;

/**
 * Base of the HTTP request tools: holds the shared HttpTool.
 */
public class BaseHttpTool {

    protected final HttpTool httpTool;

    public BaseHttpTool(HttpTool httpTool) {
        this.httpTool = httpTool;
    }

    /**
     * true when there is no session, in which case the gated request is not sent
     */
    protected boolean checkSessionIdNull(String sessionId) {
        return TextUtils.isEmpty(sessionId);
    }
}
