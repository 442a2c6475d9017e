package com.tencent.mm.opensdk.openapi;

import android.os.Handler;
import android.os.Looper;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;

/**
 * Stand-in for the WeChat open SDK (not served by any registry): billing is not available here, so
 * every pay request answers unpaid (errCode -2, left by the user) to the event handler, on the main
 * thread.
 */
public class IWXAPI {

    public static PayReq lastReq;
    private IWXAPIEventHandler handler;

    public boolean registerApp(String appId) {
        return true;
    }

    public void setEventHandler(IWXAPIEventHandler handler) {
        this.handler = handler;
    }

    public boolean sendReq(PayReq req) {
        lastReq = req;
        final BaseResp resp = new BaseResp();
        resp.errCode = -2;
        resp.errStr = "用户取消";
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (handler != null) handler.onResp(resp);
            }
        });
        return true;
    }
}
