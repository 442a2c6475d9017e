/*
 * Gives the order-confirmation flow one object for its order and address requests and for building
 * per-shop cart JSON. Each request method forwards its arguments unchanged to an XPOrderUtil or
 * XPAddressUtil. That helper is created from the inherited context on first use and then reused,
 * so one order helper serves all four order calls. getCardJsonData works only on the lists passed
 * in and sends no request.
 */
package com.xp.b2b2c.ui.three.util;

import android.content.Context;

import com.xp.b2b2c.bean.ShoppingCardBean;
import com.xp.b2b2c.bean.UseCouponBean;
import com.xp.b2b2c.ui.four.util.XPAddressUtil;
import com.xp.b2b2c.utils.xp.XPBaseUtil;
import com.xp.b2b2c.utils.xp.XPOrderUtil;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ConfirmOrderUtil extends XPBaseUtil {

    /**
     * Stays null until the first order request; each order method creates it if needed.
     */
    private XPOrderUtil orderUtil;
    /**
     * Created on the first requestDefaultAddress call and reused afterwards.
     */
    private XPAddressUtil addressUtil;

    /**
     * Neither helper is created here, only on demand.
     */
    public ConfirmOrderUtil(Context context) {
        super(context);
    }

    public void requestBuyOrderMessage(String sessionId, int skuId, int addressId, int num, String remark, int couponId, XPOrderUtil.RequestCardOrderMessageCallback callBack) {
        if (orderUtil == null) {
            orderUtil = new XPOrderUtil(context);
        }
        orderUtil.requestBuyOrderMessage(sessionId, skuId, addressId, num, remark, couponId,callBack);
    }

    public void requestCardOrderMessage(String sessionId, String data, int addressId, XPOrderUtil.RequestCardOrderMessageCallback callBack) {
        if (orderUtil == null) {
            orderUtil = new XPOrderUtil(context);
        }
        orderUtil.requestCardOrderMessage(sessionId, data, addressId, callBack);
    }

    /**
     * Builds one JSON object per shop: mUserId, comma-joined sku ids, an empty remark and, when
     * matched, a couponId. The caller's useCouponBeans list is left as it is.
     */
    public String getCardJsonData(List<ShoppingCardBean> cList, List<UseCouponBean> useCouponBeans) {
        // Empty or null input gives an empty string, not "[]".
        if (cList == null || cList.size() == 0) {
            return "";
        }
        int size = cList.size();
        JSONArray jsonArray = new JSONArray();
        for (int i = 0; i < size; i++) {
            JSONObject jobj = new JSONObject();
            int cSize = cList.get(i).getGcList().size();
            String skuIdsStr;
            StringBuffer buffer = new StringBuffer();
            // Joins the shop's sku ids with a trailing comma; ids 3 and 5 give "3,5,".
            for (int ii = 0; ii < cSize; ii++) {
                buffer.append(cList.get(i).getGcList().get(ii).getId());
                buffer.append(",");
            }
            // A shop with no goods is skipped; the shops after it still go into the array.
            if (buffer.length() == 0) {
                continue;
            }
            // Drops the trailing comma, so "3,5," becomes "3,5".
            skuIdsStr = buffer.toString().substring(0, buffer.length() - 1);
            try {
                // mUserId is stored as a string. For shop user 7 with ids 3 and 5 and a coupon
                // with mId 7 and id 12, the object holds mUserId "7", ids "3,5", an empty remark
                // and couponId 12.
                jobj.put("mUserId", "" + cList.get(i).getUserId());
                jobj.put("ids", skuIdsStr);
                jobj.put("remark", "");
                // Each shop gets at most one coupon, its own.
                for (UseCouponBean couponBean : useCouponBeans) {
                    if (cList.get(i).getUserId() == couponBean.getmId()) {
                        jobj.put("couponId", couponBean.getId());
                        break;
                    }
                }

            } catch (JSONException e) {
                // On a JSON error the object is still appended, with whatever fields were set
                // before the error.
                e.printStackTrace();
            }
            jsonArray.put(jobj);
        }

        return jsonArray.toString();
    }

    public void requestDefaultAddress(String sessionId, XPAddressUtil.RequestDefaultAddressCallback callBack) {
        if (addressUtil == null) {
            addressUtil = new XPAddressUtil(context);
        }
        addressUtil.requestDefaultAddress(sessionId, callBack);
    }


    public void requestOrderShoppingCard(String sessionId, String cart, int addressId, XPOrderUtil.RequestOrderShoppingCardCallBack callBack) {
        if (orderUtil == null) {
            orderUtil = new XPOrderUtil(context);
        }
        orderUtil.requestOrderShoppingCard(sessionId, cart, addressId, callBack);
    }

    public void requestOrderBuyNow(String sessionId, int skuId, int addressId, int num, String remark, int couponId, XPOrderUtil.RequestOrderShoppingCardCallBack callBack) {
        if (orderUtil == null) {
            orderUtil = new XPOrderUtil(context);
        }
        orderUtil.requestOrderBuyNow(sessionId, skuId, addressId, num, remark, couponId, callBack);
    }

}
