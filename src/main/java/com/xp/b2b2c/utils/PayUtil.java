/*
 * Starts Alipay or WeChat payments and turns each outcome into one paid or not result. Alipay runs
 * its blocking PayTask on a new thread and posts the result back to the main thread; WeChat sends
 * a PayReq and hears back through its event handler. payResult then, by the static type, opens the
 * payment result page or shows a toast, and posts an EventBus message on success.
 */
package com.xp.b2b2c.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.xp.api.constant.MessageEvent;
import com.xp.b2b2c.ui.three.act.PaymentResultAct;
import com.xp.core.common.widget.toast.MyToast;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 支付宝、微信支付。type 说明付的是什么：0 订单（结果页显示支付结果），1 充值（提示充值结果）
 */
public class PayUtil {

    /**
     * Static and shared by every instance: set it before starting a payment, because payResult
     * reads it only when the result arrives.
     */
    public static int type;
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public PayUtil(Context context) {
        this.context = context;
    }

    /**
     * orderInfo：服务器签好的支付宝订单串
     */
    public void startAlipayPay(final String orderInfo) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // payV2 blocks until the user finishes, which is why it runs off the main thread;
                // the context must be an Activity for this cast.
                final Map<String, String> result = new PayTask((Activity) context).payV2(orderInfo, true);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Only resultStatus 9000 counts as paid; any other status, or none, is
                        // reported as failure.
                        payResult("9000".equals(result.get("resultStatus")));
                    }
                });
            }
        }).start();
    }

    /**
     * data：服务器给的微信预支付订单（appid、partnerid、prepayid、package、noncestr、timestamp、sign）
     */
    public void startWXPay(JSONObject data) {
        // Missing order data is reported as a failed payment at once, without calling WeChat.
        if (data == null) {
            payResult(false);
            return;
        }
        IWXAPI api = WXAPIFactory.createWXAPI(context, data.optString("appid"));
        api.registerApp(data.optString("appid"));
        PayReq req = new PayReq();
        req.appId = data.optString("appid");
        req.partnerId = data.optString("partnerid");
        req.prepayId = data.optString("prepayid");
        req.packageValue = data.optString("package");
        req.nonceStr = data.optString("noncestr");
        req.timeStamp = data.optString("timestamp");
        req.sign = data.optString("sign");
        api.setEventHandler(new IWXAPIEventHandler() {
            @Override
            public void onResp(BaseResp resp) {
                // errCode 0 is success; every other code is reported as failure.
                payResult(resp.errCode == 0);
            }
        });
        api.sendReq(req);
    }

    private void payResult(boolean paid) {
        // Type 0 routes to the result page and PAY_ORDER_SUCCESS; any other value is taken as a
        // top-up, toasts and asks listeners to refresh the balance.
        if (type == 0) {
            PaymentResultAct.actionStart(context, paid ? PaymentResultAct.SUCCESSFUL_PAYMENT : PaymentResultAct.FAILURE_PAYMENT);
            if (paid) EventBus.getDefault().post(new MessageEvent(MessageEvent.PAY_ORDER_SUCCESS, 1));
        } else {
            MyToast.showToast(context, paid ? "充值成功" : "充值失败");
            if (paid) EventBus.getDefault().post(new MessageEvent(MessageEvent.UPDATE_BALANCE));
        }
    }
}
