/*
 * Callback contract for HTTP requests: parsed success, failure with an exception, loading-state
 * changes, and other-login.
 */
package com.xp.core.common.http.okhttp;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

public interface ResultListener {

    void success(int id, Call call, Response response, JSONObject jsonObject, Object tag);

    void fail(int id, Call call, Exception e, Object tag);

    void state(int id, boolean isShow, Object tag);

    void onOtherLogin();
}
