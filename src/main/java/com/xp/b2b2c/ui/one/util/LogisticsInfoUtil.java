/*
 * Fetches an order's logistics info by delegating to an XPOrderUtil, built once in the constructor
 * with the same context; results go straight to the caller's XPOrderUtil callback.
 */
package com.xp.b2b2c.ui.one.util;

import android.content.Context;

import com.xp.b2b2c.utils.xp.XPBaseUtil;
import com.xp.b2b2c.utils.xp.XPOrderUtil;

public class LogisticsInfoUtil extends XPBaseUtil {

    private XPOrderUtil orderUtil;

    public LogisticsInfoUtil(Context context) {
        super(context);
        orderUtil = new XPOrderUtil(context);
    }

    public void requestLogisticsInfo(String sessionId, int orderId, XPOrderUtil.RequestOrderExpressCallBack callBack) {
        orderUtil.requestOrderExpress(sessionId,orderId,callBack);
    }
}
