package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Alipay SDK (not served by any registry): billing is not available here, so every
 * payment answers unpaid, as a payment the user left ("6001").
 */
public class PayTask {

    public static String lastOrderInfo;

    public PayTask(Activity activity) {
    }

    /**
     * Runs off the main thread in the real SDK; answers resultStatus, result and memo
     */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        lastOrderInfo = orderInfo;
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "用户中途取消");
        return result;
    }
}
