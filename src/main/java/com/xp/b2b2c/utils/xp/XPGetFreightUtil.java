/*
 * Asks the order HTTP tool for the freight charge to a given address, then hands the numeric data
 * field of the response to a callback.
 */
package com.xp.b2b2c.utils.xp;

import android.content.Context;

import com.xp.api.http.HttpCenter;
import com.xp.b2b2c.listener.LoadingErrorResultListener;

import org.json.JSONObject;

/**
 * 获得运费
 */
public class XPGetFreightUtil extends XPBaseUtil {

    private static final String TAG = "XPGetFreightUtil";

    public XPGetFreightUtil(Context context) {
        super(context);
    }

    public void getFreight(String sessionId, int addressId, final GetFreightCallBack freightCallBack) {
        HttpCenter.getInstance(context).getOrderHttpTool().httpOrderGetFreight(sessionId, addressId, new LoadingErrorResultListener(context) {
            @Override
            public void normal(int id, JSONObject obj, Object data) {
                // optDouble gives NaN when data is missing or not numeric, so the callback can
                // receive NaN instead of an exception being thrown.
                double freight = obj.optDouble("data");
                if (freightCallBack != null) {
                    freightCallBack.getFreight(freight);
                }
            }
        });
    }

    public interface GetFreightCallBack {
        void getFreight(double freight);
    }

}
