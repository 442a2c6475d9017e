package com.xp.core.common.http.okhttp;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * Dispatches an answer on its "code": 1 to normal, 2 (the session was taken over) to
 * onOtherLogin, 3 (a phone number must be bound first) to onBindMobile, any other to error.
 */
public abstract class SimpleCodeResultListener extends SimpleResultListener {

    public static final int CODE_NORMAL = 1;
    public static final int CODE_OTHER_LOGIN = 2;
    public static final int CODE_BIND_MOBILE = 3;

    @Override
    public void success(int id, Call call, Response response, JSONObject jsonObject, Object tag) {
        switch (jsonObject.optInt("code")) {
            case CODE_NORMAL:
                normal(id, jsonObject, tag);
                break;
            case CODE_OTHER_LOGIN:
                onOtherLogin();
                break;
            case CODE_BIND_MOBILE:
                onBindMobile(id, jsonObject, tag);
                break;
            default:
                error(id, jsonObject, tag);
        }
    }

    public abstract void normal(int id, JSONObject jsonObject, Object tag);

    public abstract void error(int id, JSONObject jsonObject, Object tag);

    /**
     * Taken as an error unless overridden
     */
    public void onBindMobile(int id, JSONObject jsonObject, Object tag) {
        error(id, jsonObject, tag);
    }
}
