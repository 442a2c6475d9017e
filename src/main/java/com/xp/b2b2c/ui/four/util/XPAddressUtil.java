/*
 * Wraps the address endpoints of the shared HttpCenter address tool behind callback methods, and
 * drives an area-picker dialog. Each request method sends one call with a
 * LoadingErrorResultListener bound to this util's context. Most success handlers parse the "data"
 * field of the response with GsonUtil and hand it to the caller's callback, skipping that call
 * when the callback is null. Adding an address instead shows the response text, broadcasts an
 * EventBus event and calls the inherited finish(). The area dialog is built once in the
 * constructor and reused: showSelectAreaDialog loads the first level of regions through
 * requestRegion, and refreshRegionListData pushes later lists in.
 */
package com.xp.b2b2c.ui.four.util;

import android.content.Context;
import android.widget.TextView;

import com.xp.api.constant.MessageEvent;
import com.xp.api.http.HttpCenter;
import com.xp.b2b2c.bean.AddressBean;
import com.xp.b2b2c.bean.AddressRoot;
import com.xp.b2b2c.bean.RegionBean;
import com.xp.b2b2c.listener.LoadingErrorResultListener;
import com.xp.b2b2c.ui.one.util.XPSignInUtil;
import com.xp.b2b2c.utils.xp.XPBaseUtil;
import com.xp.b2b2c.utils.xp.XPSelectAreaDialogUtil;
import com.xp.core.common.tools.utils.GsonUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class XPAddressUtil extends XPBaseUtil {

    /**
     * The single area picker shared by showSelectAreaDialog, refreshRegionListData and
     * dismissSelectAreaDialog; it is built in the constructor, so those methods need no null
     * check.
     */
    private XPSelectAreaDialogUtil xpSelectAreaDialogUtil;

    public XPAddressUtil(Context context) {
        super(context);
        // The dialog is built with three null arguments; its selection callback is set later in
        // showSelectAreaDialog rather than here.
        xpSelectAreaDialogUtil = new XPSelectAreaDialogUtil(context, null, null, null);
    }

    /**
     * 获取默认收货地址信息
     */
    public void requestDefaultAddress(String sessionId, final RequestDefaultAddressCallback callback) {
        // The callback receives the bean parsed from the response's "data" object; on failure only
        // the listener's inherited error handling runs and the callback is not called.
        HttpCenter.getInstance(context).getAddressHttpTool()
                .httpDefaultAddress(sessionId, new LoadingErrorResultListener(context) {
                    @Override
                    public void normal(int id, JSONObject obj, Object data) {
                        if (callback != null) {
                            callback.getDefaultAddress(GsonUtil.gsonToBean(obj.optJSONObject("data"), AddressBean.class));
                        }
                    }
                });
    }

    /**
     * Page number and size are sent as decimal strings, so page 1 with size 10 becomes "1" and
     * "10".
     */
    public void requestAddressList(String sessionId, int pageNumber, int pageSize, final RequestAddressCallBack addressCallBack) {
        HttpCenter.getInstance(context).getAddressHttpTool()
                .httpAddressList(sessionId, String.valueOf(pageNumber), String.valueOf(pageSize),
                        new LoadingErrorResultListener(context) {
                            @Override
                            public void normal(int id, JSONObject obj, Object data) {
                                // optJSONObject returns null when "data" is absent, and then
                                // addressRoot is null too.
                                AddressRoot addressRoot = GsonUtil.gsonToBean(obj.optJSONObject("data"), AddressRoot.class);
                                if (addressCallBack != null) {
                                    // Both overloads fire on every success, the typed result first
                                    // and then the whole raw response, so an implementer gets two
                                    // calls per page.
                                    addressCallBack.success(addressRoot);
                                    addressCallBack.success(obj);
                                }
                            }
                        });
    }

    /**
     * 添加地址
     */
    public void requestAddressAdd(String sessionId, String name, String mobile, String code,
                                  String sheng, String shi, String qu, String address,
                                  int isChoice, int areaId) {
        // On success the response description is shown, an ADD_ADDRESS_SUCCESS event is posted for
        // any EventBus subscriber, and the inherited finish() is called; nothing is reported back
        // to the caller directly.
        HttpCenter.getInstance(context).getAddressHttpTool()
                .httpAddressAdd(sessionId, name, mobile, code, sheng, shi, qu, address, isChoice, areaId,
                        new LoadingErrorResultListener(context) {

                            @Override
                            public void normal(int id, JSONObject obj, Object data) {
                                showDesc(obj);
                                EventBus.getDefault().post(new MessageEvent(MessageEvent.ADD_ADDRESS_SUCCESS));
                                XPAddressUtil.this.finish();
                            }
                        }
                );
    }

    /**
     * 查看收货地址详情
     */
    public void requestAddressDetail(String sessionId, int addressId) {
        HttpCenter.getInstance(context).getAddressHttpTool()
                .httpAddressDetail(sessionId, addressId, new LoadingErrorResultListener(context) {
                    @Override
                    public void normal(int id, JSONObject obj, Object data) {
                        // Only the response description is shown; the address data in the reply is
                        // not parsed or returned.
                        showDesc(obj);
                    }
                });
    }

    public void requestAddressUpdate(String sessionId, int addressId, String name, String mobile, String code,
                                     String sheng, String shi, String qu, String address,
                                     int isChoice, int areaId, final UpdateAddressCallBack callBack) {
        HttpCenter.getInstance(context).getAddressHttpTool()
                .httpAddressUpdate(sessionId, addressId, name, mobile, code, sheng, shi, qu, address, isChoice, areaId,
                        new LoadingErrorResultListener(context) {
                            @Override
                            public void normal(int id, JSONObject obj, Object data) {
                                // The description is shown before the callback gets the updated
                                // bean parsed from "data".
                                showDesc(obj);
                                if (callBack != null)
                                    callBack.success(GsonUtil.gsonToBean(obj.optJSONObject("data"), AddressBean.class));
                            }

                            @Override
                            public void error(int id, JSONObject obj, Object data) {
                                // The inherited error handling runs whether or not a callback
                                // was passed.
                                if (callBack != null) {
                                    // fail() runs before the inherited handler, so the caller's
                                    // own handling comes first.
                                    callBack.fail();
                                }
                                super.error(id, obj, data);
                            }
                        }
                );
    }

    /**
     * Success carries no payload, and the reply body is not read.
     */
    public void requestAddressDelete(String sessionId, int addressId, final DeleteAddressCallBack callBack) {
        HttpCenter.getInstance(context).getAddressHttpTool()
                .httpAddressDelete(sessionId, addressId, new LoadingErrorResultListener(context) {
                    @Override
                    public void normal(int id, JSONObject obj, Object data) {
                        if (callBack != null) {
                            callBack.success();
                        }
                    }
                });
    }

    /**
     * Shares DeleteAddressCallBack with single delete, but only the session id is sent, with no
     * address id.
     */
    public void requestAllAddressDelete(String sessionId, final DeleteAddressCallBack callBack) {
        HttpCenter.getInstance(context).getAddressHttpTool()
                .httpAllAddressDelete(sessionId, new LoadingErrorResultListener(context) {
                    @Override
                    public void normal(int id, JSONObject obj, Object data) {
                        if (callBack != null) {
                            callBack.success();
                        }
                    }
                });
    }


    /**
     * showSelectAreaDialog passes an empty parentId for the first level; the reply's "data" array
     * becomes a RegionBean list.
     */
    public void requestRegion(String parentId, final RequestRegionCallback callback) {
        HttpCenter.getInstance(context).getAddressHttpTool()
                .httpRegion(parentId, new LoadingErrorResultListener(context) {
                    @Override
                    public void normal(int id, JSONObject obj, Object data) {
                        if (callback != null) {
                            callback.success(GsonUtil.gsonToList(obj.optJSONArray("data"), RegionBean.class));
                        }
                    }
                });
    }

    /**
     * 获取地址信息，用于签到页面
     */
    public void requestAddressSign(String sessionId, final XPSignInUtil.RequestAddressSignCallback callback) {
        // Same parsing as requestDefaultAddress, but the result goes to a callback type declared
        // in XPSignInUtil.
        HttpCenter.getInstance(context).getAddressHttpTool()
                .httpAddressSign(sessionId, new LoadingErrorResultListener(context) {
                    @Override
                    public void normal(int id, JSONObject obj, Object data) {
                        if (callback != null) {
                            callback.success(GsonUtil.gsonToBean(obj.optJSONObject("data"), AddressBean.class));
                        }
                    }
                });
    }

    public void requestAddressRefund(final RequestRefundAddressCallBack callBack) {
        HttpCenter.getInstance(context).getAddressHttpTool().httpRefundAddress(new LoadingErrorResultListener(context) {
            @Override
            public void normal(int id, JSONObject obj, Object data) {
                if (callBack != null) {
                    // optString yields a String rather than null even when "data" is missing, so
                    // the callback always gets a non-null value.
                    callBack.success(obj.optString("data"));
                }
            }
        });
    }

    public void showSelectAreaDialog(TextView tvLocation, XPSelectAreaDialogUtil.SelectAreaCallBack callBack) {
        // The selection callback is set before the request, so it is in place by the time the
        // dialog appears.
        xpSelectAreaDialogUtil.setSelectAreaCallBack(callBack);
        // No dialog appears if the region request fails, because show() runs only from this
        // success path.
        requestRegion("", new RequestRegionCallback() {
            @Override
            public void success(List<RegionBean> regionBeans) {
                xpSelectAreaDialogUtil.show(regionBeans);
            }
        });
    }

    public void refreshRegionListData(List<RegionBean> regionBeans) {
        // Hands a new region list to the existing dialog without issuing any request.
        xpSelectAreaDialogUtil.refreshRegionListData(regionBeans);
    }

    public void dismissSelectAreaDialog() {
        xpSelectAreaDialogUtil.dismiss();
    }

    public interface RequestDefaultAddressCallback {
        void getDefaultAddress(AddressBean addressBean);
    }

    /**
     * Both methods are invoked, in declaration order, for each successful list request.
     */
    public interface RequestAddressCallBack {
        void success(AddressRoot addressRoot);

        void success(JSONObject obj);
    }

    public interface UpdateAddressCallBack {
        void success(AddressBean editBean);

        void fail();
    }

    public interface DeleteAddressCallBack {
        void success();
    }

    public interface RequestRegionCallback {
        void success(List<RegionBean> regionBeans);
    }

    public interface RequestRefundAddressCallBack {
        void success(String data);
    }

}
