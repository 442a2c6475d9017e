/*
 * Wraps the merchant requests of HttpCenter's merchant tool, one method per endpoint, each passing
 * its arguments through and attaching a LoadingErrorResultListener built on the held context. When
 * that listener's normal callback runs, the method reads the JSON response, turns the "data"
 * payload into beans with GsonUtil and hands them to a caller-supplied callback from the nested
 * interfaces. Three methods first pass the response to showDesc. Collecting a store posts a
 * COLLECT_STORE_SUCCESS event on the default EventBus instead of using a callback.
 */
package com.xp.b2b2c.utils.xp;

import android.content.Context;

import com.xp.api.constant.MessageEvent;
import com.xp.api.http.HttpCenter;
import com.xp.b2b2c.bean.CouponBean;
import com.xp.b2b2c.bean.GoodsBean;
import com.xp.b2b2c.bean.StoresBean;
import com.xp.b2b2c.bean.StoresInfoBean;
import com.xp.b2b2c.listener.LoadingErrorResultListener;
import com.xp.core.common.tools.utils.GsonUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class XPStoresUtil extends XPBaseUtil {
    public XPStoresUtil(Context context) {
        super(context);
    }

    /**
     * Fetches a page of recommended stores, parsing it the same way as requestMerchantList and
     * requestMerchantCollectList, so one RequestMerchantListCallback can serve all three.
     */
    public void requestMerchantRecommend(int pageNumber, int pageSize, RequestMerchantListCallback callback) {
        HttpCenter.getInstance(context).getMerchantHttpTool().httpMerchantRecommend(pageNumber, pageSize, new LoadingErrorResultListener(context) {
            @Override
            public void normal(int id, JSONObject jsonObject, Object tag) {
                // A null callback skips parsing, so the request still goes out but its result is
                // dropped.
                if (callback != null) {
                    // Expects an object under "data" holding a "list" array; the whole data object
                    // is passed on too, so the caller can read any fields beside the list.
                    JSONObject dataJsonObject = jsonObject.optJSONObject("data");
                    List<StoresBean> storesBeans = GsonUtil.gsonToList(dataJsonObject.optJSONArray("list"), StoresBean.class);
                    callback.getStoreList(storesBeans, dataJsonObject);
                }
            }
        });
    }

    /**
     * Same flow as requestMerchantRecommend, with the keyword passed through to the request.
     */
    public void requestMerchantList(String keyword, int pageNumber, int pageSize, RequestMerchantListCallback callback) {
        HttpCenter.getInstance(context).getMerchantHttpTool().httpMerchantList(keyword, pageNumber, pageSize, new LoadingErrorResultListener(context) {
            @Override
            public void normal(int id, JSONObject jsonObject, Object tag) {
                if (callback != null) {
                    JSONObject dataJsonObject = jsonObject.optJSONObject("data");
                    List<StoresBean> storesBeans = GsonUtil.gsonToList(dataJsonObject.optJSONArray("list"), StoresBean.class);
                    callback.getStoreList(storesBeans, dataJsonObject);
                }
            }
        });
    }

    /**
     * Parses the whole "data" object as one StoresInfoBean, not as a list.
     */
    public void requestMerchantDetail(String sessionId, int mUserId, RequestMerchantDetailCallback callback) {
        HttpCenter.getInstance(context).getMerchantHttpTool().httpMerchantDetail(sessionId, mUserId, new LoadingErrorResultListener(context) {
            @Override
            public void normal(int id, JSONObject jsonObject, Object tag) {
                if (callback != null) {
                    JSONObject dataJsonObject = jsonObject.optJSONObject("data");
                    StoresInfoBean bean = GsonUtil.gsonToBean(dataJsonObject, StoresInfoBean.class);
                    callback.getStoresDetail(bean);
                }
            }
        });
    }

    /**
     * Fetches a page of one merchant's goods; type, isNew and keyword go to the request unchanged.
     */
    public void requestMerchantGoodsList(int mUserId, int type, int isNew, String keyword, int pageNumber, int pageSize, RequestMerchantGoodsListCallback callback) {
        HttpCenter.getInstance(context).getMerchantHttpTool().httpMerchantGoodsList(mUserId, type, isNew, keyword, pageNumber, pageSize, new LoadingErrorResultListener(context) {
            @Override
            public void normal(int id, JSONObject jsonObject, Object tag) {
                if (callback != null) {
                    JSONObject dataJsonObject = jsonObject.optJSONObject("data");
                    List<GoodsBean> goodsBeans = GsonUtil.gsonToList(dataJsonObject.optJSONArray("list"), GoodsBean.class);
                    callback.success(goodsBeans, dataJsonObject);
                }
            }
        });
    }

    /**
     * Shares RequestMerchantGoodsListCallback and the GoodsBean parsing with
     * requestMerchantGoodsList, so both results reach the caller through the same success method.
     */
    public void requestMerchantFullCutList(int mUserId, int pageNumber, int pageSize, RequestMerchantGoodsListCallback callback) {
        HttpCenter.getInstance(context).getMerchantHttpTool().httpMerchantFullCutList(mUserId, pageNumber, pageSize, new LoadingErrorResultListener(context) {
            @Override
            public void normal(int id, JSONObject jsonObject, Object tag) {
                if (callback != null) {
                    JSONObject dataJsonObject = jsonObject.optJSONObject("data");
                    List<GoodsBean> goodsBeans = GsonUtil.gsonToList(dataJsonObject.optJSONArray("list"), GoodsBean.class);
                    callback.success(goodsBeans, dataJsonObject);
                }
            }
        });
    }

    /**
     * Takes no callback; callers learn of success only through the EventBus event posted below.
     */
    public void requestMerchantCollect(String sessionId, int mUserId) {
        HttpCenter.getInstance(context).getMerchantHttpTool().httpMerchantCollect(sessionId, mUserId, new LoadingErrorResultListener(context) {
            @Override
            public void normal(int id, JSONObject jsonObject, Object tag) {
                showDesc(jsonObject);
                // Posted after showDesc on each normal response, so any subscriber on the default
                // bus hears of it.
                EventBus.getDefault().post(new MessageEvent(MessageEvent.COLLECT_STORE_SUCCESS));
            }
        });
    }

    public void requestMerchantCouponList(int mUserId, int pageNumber, int pageSize, RequestMerchantCouponListCallback callback) {
        HttpCenter.getInstance(context).getMerchantHttpTool().httpMerchantCouponList(mUserId, pageNumber, pageSize, new LoadingErrorResultListener(context) {
            @Override
            public void normal(int id, JSONObject jsonObject, Object tag) {
                if (callback != null) {
                    JSONObject dataJsonObject = jsonObject.optJSONObject("data");
                    List<CouponBean> couponBeanList = GsonUtil.gsonToList(dataJsonObject.optJSONArray("list"), CouponBean.class);
                    callback.getCouponList(couponBeanList, dataJsonObject);
                }
            }
        });
    }

    /**
     * The response is not parsed, and success takes no arguments, so only showDesc sees the
     * server's reply.
     */
    public void requestMerchantCouponGet(String sessionId, int couponId, RequestMerchantCouponGetCallback callback) {
        HttpCenter.getInstance(context).getMerchantHttpTool().httpMerchantCouponGet(sessionId, couponId, new LoadingErrorResultListener(context) {
            @Override
            public void normal(int id, JSONObject jsonObject, Object tag) {
                showDesc(jsonObject);
                if (callback != null) {
                    callback.success();
                }
            }
        });
    }

    public void requestCouponUsefulGet(String sessionId, int orderId, RequestCouponUsefulCallback callback) {
        HttpCenter.getInstance(context).getMerchantHttpTool().httpCouponUsefulGet(sessionId, orderId, new LoadingErrorResultListener(context) {
            @Override
            public void normal(int id, JSONObject jsonObject, Object tag) {
                showDesc(jsonObject);
                if (callback != null) {
                    // Unlike the other list requests, "data" is read here as an array itself, not
                    // as an object with a "list" field.
                    List<CouponBean> couponBeanList = GsonUtil.gsonToList(jsonObject.optJSONArray("data"), CouponBean.class);
                    // Only the first coupon is passed on: a data array of three coupons gives
                    // getCoupon the one at index 0. With an empty or null list the callback is
                    // never called, so callers must not wait on it.
                    if (couponBeanList != null && couponBeanList.size() != 0) {
                        callback.getCoupon(couponBeanList.get(0));
                    }
                }
            }
        });
    }

    /**
     * Lists collected stores for the given session, reusing RequestMerchantListCallback so the
     * handler used for the recommend and search lists can take the result.
     */
    public void requestMerchantCollectList(String sessionId, int pageNumber, int pageSize, RequestMerchantListCallback callback) {
        HttpCenter.getInstance(context).getMerchantHttpTool().httpMerchantCollectList(sessionId, pageNumber, pageSize, new LoadingErrorResultListener(context) {
            @Override
            public void normal(int id, JSONObject jsonObject, Object tag) {
                if (callback != null) {
                    JSONObject dataJsonObject = jsonObject.optJSONObject("data");
                    List<StoresBean> storesBeans = GsonUtil.gsonToList(dataJsonObject.optJSONArray("list"), StoresBean.class);
                    callback.getStoreList(storesBeans, dataJsonObject);
                }
            }
        });
    }

    /**
     * Receives the parsed stores and the data object from the three store-list requests.
     */
    public interface RequestMerchantListCallback {
        void getStoreList(List<StoresBean> storesBeans, JSONObject dataJsonObject);
    }

    public interface RequestMerchantDetailCallback {
        void getStoresDetail(StoresInfoBean bean);
    }

    public interface RequestMerchantGoodsListCallback {
        void success(List<GoodsBean> goodsBeans, JSONObject dataJsonObject);
    }

    public interface RequestMerchantCouponListCallback {
        void getCouponList(List<CouponBean> couponBeanList, JSONObject dataJsonObject);
    }

    public interface RequestMerchantCouponGetCallback {
        void success();
    }

    public interface RequestCouponUsefulCallback {
        void getCoupon(CouponBean couponBean);
    }
}
