/*
 * Gives state, fail and onOtherLogin empty bodies, so subclasses need implement only success from
 * ResultListener.
 */
package com.xp.core.common.http.okhttp;

import okhttp3.Call;

public abstract class SimpleResultListener implements ResultListener {

    @Override
    public void state(int id, boolean isShow, Object tag) {

    }

    @Override
    public void fail(int id, Call call, Exception e, Object tag) {

    }

    @Override
    public void onOtherLogin() {

    }
}
