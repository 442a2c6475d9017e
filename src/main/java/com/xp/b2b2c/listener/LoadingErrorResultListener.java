package com.xp.b2b2c.listener;

import android.content.Context;

import com.xp.core.common.widget.toast.MyToast;

import org.json.JSONObject;

/**
 * Like LoadingCodeResultListener, and a refused answer shows the server's "desc" as a toast.
 */
public abstract class LoadingErrorResultListener extends LoadingCodeResultListener {

    public LoadingErrorResultListener(Context context) {
        super(context);
    }

    @Override
    public void error(int id, JSONObject jsonObject, Object tag) {
        MyToast.showToast(context, jsonObject.optString("desc"));
    }
}
