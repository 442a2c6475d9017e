/*
 * Starts a balance recharge: it asks the server for a payment order for the given amount and pay
 * type, then launches the matching payment flow through PayUtil.
 */
package com.xp.b2b2c.ui.five.util;

import android.content.Context;

import com.xp.api.http.HttpCenter;
import com.xp.b2b2c.listener.LoadingErrorResultListener;
import com.xp.b2b2c.utils.PayUtil;
import com.xp.b2b2c.utils.xp.XPBaseUtil;

import org.json.JSONObject;

public class RechargeUtil extends XPBaseUtil {

    private PayUtil payUtil;

    public interface RequestRechargeAmountCallBack {
        void getInfoAlipay(String alipayStr);

        void getJsonObjectWechat(JSONObject object);
    }

    public RechargeUtil(Context context) {
        super(context);
        payUtil = new PayUtil(context);
    }

    public void rechargeAmount(String sessionId, int money, final int payType) {
        HttpCenter.getInstance(context).getWithdrawCashHttpTool().httpRechargeAmount(sessionId, money, payType, new LoadingErrorResultListener(context) {
            @Override
            public void normal(int type, JSONObject obj, Object bean) {
                // The static PayUtil.type is set to 1 before either payment starts, so it already
                // holds that value while the payment runs.
                PayUtil.type = 1;
                // payType 0 reads the data field as an Alipay order string and 1 reads it as a
                // WeChat order object; any other value launches nothing.
                if (payType == 0) {
                    payUtil.startAlipayPay(obj.optString("data"));
                } else if (1 == payType) {
                    payUtil.startWXPay(obj.optJSONObject("data"));
                }
            }
        });
    }
}
