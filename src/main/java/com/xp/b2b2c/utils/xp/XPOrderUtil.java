/*
 * Holds the order screens' logic: it builds order requests, wraps their results for callers and
 * binds order views. Each request method calls the order tool from HttpCenter with a
 * LoadingErrorResultListener. Its normal() usually parses the response's "data" object into a bean
 * with GsonUtil and passes it to an optional callback. Cancel, confirm-receipt, refund and
 * cancel-refund requests are reached through confirmation dialogs, and the bottom-button handlers
 * pick among them by order state. Most state-changing successes post EventBus MessageEvents, often
 * including UPDATE_ORDER_STATE_DOT. Shared state is the payable total and freight for the goods
 * list, a growing list of name/value rows, and helper utilities created on first use.
 */
package com.xp.b2b2c.utils.xp;

import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.xp.api.bean.UserData;
import com.xp.api.constant.MessageEvent;
import com.xp.api.http.HttpCenter;
import com.xp.api.http.api.BaseCloudApi;
import com.xp.api.widget.MySpecificDialog;
import com.xp.b2b2c.R;
import com.xp.b2b2c.bean.CreateOrderResult;
import com.xp.b2b2c.bean.ExpressRoot;
import com.xp.b2b2c.bean.OrderBean;
import com.xp.b2b2c.bean.OrderCardMessage;
import com.xp.b2b2c.bean.OrderGoodsDetail;
import com.xp.b2b2c.bean.OrderGoodsRoot;
import com.xp.b2b2c.bean.OrderRoot;
import com.xp.b2b2c.bean.RefundDetail;
import com.xp.b2b2c.listener.LoadingErrorResultListener;
import com.xp.b2b2c.ui.five.setting.act.AlterPayPswAct;
import com.xp.b2b2c.ui.four.util.XPAddressUtil;
import com.xp.b2b2c.ui.one.act.LogisticsInfoAct;
import com.xp.b2b2c.ui.three.act.ChoosePaymentWayAct;
import com.xp.b2b2c.ui.three.act.OrderInfoAct;
import com.xp.b2b2c.ui.three.act.PaymentResultAct;
import com.xp.core.common.tools.image.GlideUtil;
import com.xp.core.common.tools.utils.DoubleUtil;
import com.xp.core.common.tools.utils.GsonUtil;
import com.xp.core.common.tools.utils.LayoutManagerTool;
import com.xp.core.common.tools.utils.NullUtil;
import com.xp.core.common.widget.adapter.listadapter.RecyclerAdapter;
import com.xp.core.common.widget.adapter.viewholder.ViewHolder;
import com.xp.core.common.widget.dialog.MyUniversalDialog;
import com.xp.core.common.widget.edittext.PayPwdEditText;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 订单业务
 */

public class XPOrderUtil extends XPBaseUtil {

    /**
     * Created on the first requestGoodsDetail call and reused afterwards with the same context.
     */
    private XPGoodsUtil goodsUtil;

    /**
     * Replaced with a new adapter each time initRecyclerviewGoodsDatas runs.
     */
    private RecyclerAdapter<OrderGoodsDetail> orderGoodsDetailAdapter;

    /**
     * Created on the first requestSellerAddress call and reused afterwards.
     */
    private XPAddressUtil addressUtil;

    /**
     * The context given here is the one every request, dialog and adapter in this class is built
     * with.
     */
    public XPOrderUtil(Context context) {
        super(context);
    }

    /**
     * Written only by initRecyclerviewGoodsDatas and read by its row binder when it sets the
     * payable label.
     */
    private double needPayMoney = 0.0;
    /**
     * Kept apart from needPayMoney so the binder adds it only at display time.
     */
    private double freight = 0.0;

    /**
     * Lays the order's goods out in a horizontal list and fills each row with name, price,
     * quantity and image, writing the payable total into tvNeedPay on every bind.
     * orderBean.getList() must not be null, since the for-each loop reads it before the adapter
     * exists. With an empty list no row is bound, so tvNeedPay keeps whatever text it had.
     */
    public void initRecyclerviewGoodsDatas(RecyclerView noScrollrecyclerviewGoods,
                                           OrderBean orderBean, double _needPayMoney, double _freight, final TextView tvNeedPay) {
        // The passed amount plus every goods line's price times quantity, summed once here, so
        // rebinding a row does not add it again. Calling this method again starts a new total.
        needPayMoney = _needPayMoney;
        // Stored, not summed, because the binder adds it to needPayMoney each time it writes the
        // label.
        freight = _freight;
        for (OrderGoodsDetail orderGoodsDetail : orderBean.getList())
            needPayMoney = needPayMoney + orderGoodsDetail.getPrice() * orderGoodsDetail.getNum();
        // Horizontal and not reversed, so goods appear left to right in list order.
        LayoutManagerTool.linearLayoutMgr(context, noScrollrecyclerviewGoods, LinearLayoutManager.HORIZONTAL, false);
        orderGoodsDetailAdapter = new RecyclerAdapter<OrderGoodsDetail>(context,
                R.layout.item_order_goods2, orderBean.getList()) {

            @Override
            public void convert(ViewHolder holder, OrderGoodsDetail orderGoodsDetail, int position) {
                holder.setText(R.id.tv_goods_name, orderGoodsDetail.getName());
                // The price is joined to the currency sign by plain string concatenation, without
                // the DoubleUtil formatting used in the password dialog.
                holder.setText(R.id.tv_goods_price, "¥" + orderGoodsDetail.getPrice());
                holder.setText(R.id.tv_goods_num, "X " + orderGoodsDetail.getNum());
                // Freight is added only when the label is shown and never stored in needPayMoney,
                // so it is counted once. For example, start 0, freight 10 and one line of price 20
                // with num 2 show 50, however often the row is bound.
                tvNeedPay.setText("¥" + (needPayMoney + freight));

                ImageView imgGoods = holder.getView(R.id.img_goods);
                // The image path from the goods line is appended to SERVLET_URL_IMAGE2. The same
                // default_logo drawable is passed for both fallback images.
                GlideUtil.loadImage(XPOrderUtil.this.context, BaseCloudApi.SERVLET_URL_IMAGE2 + orderGoodsDetail.getGoodsImg(),
                        R.mipmap.default_logo, R.mipmap.default_logo, imgGoods);

                holder.getRootView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
            }
        };
        // Rows bind only after the adapter is attached, so the payable label updates only from
        // here on.
        noScrollrecyclerviewGoods.setAdapter(orderGoodsDetailAdapter);
    }

    /**
     * Map keys shared by addDataToList and the action list binder, so each row map holds exactly
     * these two entries.
     */
    private static final String ACTION_NAME = "actionName";
    private static final String ACTION_VALUE = "actionValue";

    private RecyclerAdapter<HashMap<String, String>> mapRecyclerAdapter;
    /**
     * Shared by addDataToList and initRecyclerviewActionDatas. Nothing in this class clears it, so
     * rows from earlier calls stay in it.
     */
    private List<HashMap<String, String>> list = new ArrayList<HashMap<String, String>>();

    /**
     * Adds a row only when actionValue is non-empty, so callers can pass optional fields without
     * checking them first. For example, ("Paid", "") adds nothing, while ("Paid", "12.00") adds
     * one row. The name is not checked; both values go through NullUtil.checkNull before they are
     * stored.
     */
    public void addDataToList(String actionName, String actionValue) {
        if (!TextUtils.isEmpty(actionValue)) {
            // A raw HashMap is added to the typed list; it only ever holds the two String entries
            // put below.
            HashMap hashMap = new HashMap<String, String>();
            hashMap.put(ACTION_NAME, NullUtil.checkNull(actionName));
            hashMap.put(ACTION_VALUE, NullUtil.checkNull(actionValue));
            list.add(hashMap);
        }
    }

    /**
     * Shows the rows added through addDataToList, one name and value per row.
     */
    public void initRecyclerviewActionDatas(RecyclerView noScrollrecyclerviewAction) {
        // Uses the platform two-line item layout: text1 gets the name and text2 the value, read
        // back from each map with the shared keys.
        LayoutManagerTool.linearLayoutMgr(context, noScrollrecyclerviewAction, LinearLayoutManager.HORIZONTAL, false);
        mapRecyclerAdapter = new RecyclerAdapter<HashMap<String, String>>(context, android.R.layout.simple_list_item_2, list) {
            @Override
            public void convert(ViewHolder holder, HashMap<String, String> action, int position) {
                holder.setText(android.R.id.text1, action.get(ACTION_NAME));
                holder.setText(android.R.id.text2, action.get(ACTION_VALUE));
            }
        };
        noScrollrecyclerviewAction.setAdapter(mapRecyclerAdapter);
    }

    /**
     * 点击底部左边的按钮操作
     */
    public void actionBottomLeft(OrderBean orderBean) {
        // State 0 offers cancellation through a dialog; states 4 and 5 open logistics for the
        // order. Any other state does nothing. On a confirmed cancel, requestOrderCancel has
        // already posted UPDATE_ORDER_STATE_DOT before this callback posts CANCEL_ORDER_SUCCESS
        // and that event again.
        if (orderBean.getState() == 0) { //  待支付
            // The session id is read from the UserData singleton at click time, not stored in this
            // class.
            showCancelOrderDialog(UserData.getInstance().getSessionId(), orderBean.getId(), new RequestOrderCancelCallBack() {
                @Override
                public void success() {
                    EventBus.getDefault().post(new MessageEvent(MessageEvent.CANCEL_ORDER_SUCCESS));
                    // 改变首页订单消息的状态（订单状态有改变的时候调用）
                    EventBus.getDefault().post(new MessageEvent(MessageEvent.UPDATE_ORDER_STATE_DOT));
                }
            });

        } else if (4 == orderBean.getState() || 5 == orderBean.getState()) { // 已发货 已收货待追评
            // 物流信息
            LogisticsInfoAct.actionStart(context, orderBean.getId());
        }
    }

    /**
     * 点击底部右边和中间的按钮操作
     */
    public void actionBottomRightOrCenter(OrderBean orderBean) {
        // Maps order state to an action: 0 opens payment, 4 asks to confirm receipt, 2 asks for a
        // refund, 5 opens order info for evaluation and 6 opens logistics. Other states do
        // nothing. State 0 passes -1 and the order's paid value to the payment screen.
        if (orderBean.getState() == 0) { //  待支付
            // 跳转支付
            ChoosePaymentWayAct.actionStart(context, orderBean.getId(), -1, orderBean.getPaid());

        } else if (4 == orderBean.getState()) { // 已发货
            // 确认收货操作
            showOrderSureDialog(UserData.getInstance().getSessionId(), orderBean.getId());

        } else if (2 == orderBean.getState()) { // 备货中的退款操作
            // Only the first goods line's id is sent, so the order list must hold at least one
            // item or get(0) throws.
            showOrderGoodsRefundDialog(UserData.getInstance().getSessionId(), orderBean.getId(),
                    orderBean.getList().get(0).getId(), new RequestOrderGoodsRefundCallBack() {
                        @Override
                        public void success() {
                            // finish() runs before the two events are posted, and only after the
                            // refund request succeeds.
                            finish();
                            EventBus.getDefault().post(new MessageEvent(MessageEvent.REFUND_ORDER_GOODS_SUCCESS));
                            // 改变首页订单消息的状态（订单状态有改变的时候调用）
                            EventBus.getDefault().post(new MessageEvent(MessageEvent.UPDATE_ORDER_STATE_DOT));
                        }
                    });

        } else if (5 == orderBean.getState()) { // 已收货待追评
            // 去评价
            OrderInfoAct.actionStart(getActivity(), orderBean.getState(), orderBean.getId());

        } else if (6 == orderBean.getState()) { // 物流信息
            LogisticsInfoAct.actionStart(context, orderBean.getId());
        }
    }

    /**
     * The left button only dismisses. The right button sends the cancel request with the ids
     * captured when the dialog was built, and nothing here dismisses the dialog on that path.
     */
    public void showCancelOrderDialog(final String sessionId, final int orderId,
                                      final RequestOrderCancelCallBack callBack) {
        final MySpecificDialog specificDialog = new MySpecificDialog(context);
        specificDialog.initDialog("您即将取消订单?", "取消", "确定",
                new MySpecificDialog.MyDialogCallBack() {
                    @Override
                    public void onLeftBtnFun() {
                        specificDialog.dismiss();
                    }

                    @Override
                    public void onRightBtnFun() {
                        requestOrderCancel(sessionId, orderId, callBack);
                    }
                });
        specificDialog.showDialog();
    }

    /**
     * Gets both the parsed OrderRoot and the raw "data" object, so callers can read fields the
     * bean does not map.
     */
    public interface RequestOrderListCallBack {
        void success(OrderRoot root, JSONObject dataJsonObject);
    }

    /**
     * Requests one page of orders filtered by state. With a null callback the response is dropped
     * without parsing.
     */
    public void requestOrderList(String sessionId, int state, int pageNumber, int pageSize,
                                 final RequestOrderListCallBack callBack) {
        HttpCenter.getInstance(context).getOrderHttpTool()
                .httpOrderList(sessionId, state, pageNumber, pageSize, new LoadingErrorResultListener(context) {
                    @Override
                    public void normal(int id, JSONObject obj, Object data) {
                        if (callBack != null) {
                            // The "data" object is taken once and used both for the bean and for
                            // the raw object handed to the callback.
                            JSONObject jsonObject = obj.optJSONObject("data");
                            OrderRoot root = GsonUtil.gsonToBean(jsonObject, OrderRoot.class);
                            callBack.success(root, jsonObject);
                        }
                    }
                });
    }

    public interface RequestCardOrderMessageCallback {
        void getOrderCardMessage(OrderCardMessage orderCardMessage);
    }

    /**
     * Fetches a buy-now order summary for one goods id, quantity, address, remark and coupon,
     * without creating an order. The reply goes to the same callback type as the cart summary.
     */
    public void requestBuyOrderMessage(String sessionId, int goodsId, int addressId, int num, String remark, int couponId,
                                       final RequestCardOrderMessageCallback callback) {
        HttpCenter.getInstance(context).getOrderHttpTool()
                .httpBuyOrderMessage(sessionId, goodsId, addressId, num, remark, couponId, new LoadingErrorResultListener(context) {
                    @Override
                    public void normal(int id, JSONObject obj, Object data) {
                        if (callback != null) {
                            OrderCardMessage orderCardMessage = GsonUtil.gsonToBean(obj.optJSONObject("data"), OrderCardMessage.class);
                            callback.getOrderCardMessage(orderCardMessage);
                        }
                    }
                });
    }

    public interface RequestOrderBuyNowCallBack {
        void success(String orderNo);
    }

    /**
     * Creates a buy-now order and returns the parsed CreateOrderResult through the cart callback
     * type, so both creation paths give callers the same result shape.
     */
    public void requestOrderBuyNow(String sessionId, int goodsId, int addressId, int num, String remark, int couponId,
                                   final RequestOrderShoppingCardCallBack callBack) {
        HttpCenter.getInstance(context).getOrderHttpTool()
                .httpOrderBuyNow(sessionId, goodsId, addressId, num, remark, couponId, new LoadingErrorResultListener(context) {
                    @Override
                    public void normal(int id, JSONObject obj, Object data) {
                        // showDesc(obj) runs before the callback check, so it happens even when
                        // callBack is null.
                        showDesc(obj);
                        if (callBack != null) {
                            CreateOrderResult createOrderResult = GsonUtil.gsonToBean(obj.optJSONObject("data"), CreateOrderResult.class);
                            callBack.success(createOrderResult);
                        }
                    }
                });
    }

    /**
     * Cart version of the order summary: goods ids go as one string, with no quantity, remark or
     * coupon.
     */
    public void requestCardOrderMessage(String sessionId, String goodsIds, int addressId, final RequestCardOrderMessageCallback callback) {
        HttpCenter.getInstance(context).getOrderHttpTool()
                .httpCardOrderMessage(sessionId, goodsIds, addressId, new LoadingErrorResultListener(context) {
                    @Override
                    public void normal(int id, JSONObject obj, Object data) {
                        if (callback != null) {
                            OrderCardMessage orderCardMessage = GsonUtil.gsonToBean(obj.optJSONObject("data"), OrderCardMessage.class);
                            callback.getOrderCardMessage(orderCardMessage);
                        }
                    }
                });
    }

    public interface RequestOrderShoppingCardCallBack {
        void success(CreateOrderResult createOrderResult);
    }

    /**
     * Creates an order from cart goods. After a parsed result is passed on, SHOP_CARD_NUM is
     * posted.
     */
    public void requestOrderShoppingCard(String sessionId, String goodsIds, int addressId,
                                         final RequestOrderShoppingCardCallBack callBack) {
        HttpCenter.getInstance(context).getOrderHttpTool()
                .httpOrderShoppingCard(sessionId, goodsIds, addressId, new LoadingErrorResultListener(context) {
                    @Override
                    public void normal(int id, JSONObject obj, Object data) {
                        showDesc(obj);
                        if (callBack != null) {
                            CreateOrderResult createOrderResult = GsonUtil.gsonToBean(obj.optJSONObject("data"), CreateOrderResult.class);
                            callBack.success(createOrderResult);

                            // Posted inside the null check, so with a null callback no cart-count
                            // event is sent either.
                            EventBus.getDefault().post(new MessageEvent(MessageEvent.SHOP_CARD_NUM));
                        }
                    }
                });
    }

    public interface RequestOrderCancelCallBack {
        void success();
    }

    /**
     * Cancels the order. On success UPDATE_ORDER_STATE_DOT is posted before callBack.success(),
     * and neither step runs when callBack is null.
     */
    public void requestOrderCancel(String sessionId, int orderId, final RequestOrderCancelCallBack callBack) {
        HttpCenter.getInstance(context).getOrderHttpTool()
                .httpOrderCancel(sessionId, orderId, new LoadingErrorResultListener(context) {
                    @Override
                    public void normal(int id, JSONObject obj, Object data) {
                        showDesc(obj);
                        if (callBack != null) {

                            // 改变首页订单消息的状态（订单状态有改变的时候调用）
                            EventBus.getDefault().post(new MessageEvent(MessageEvent.UPDATE_ORDER_STATE_DOT));

                            callBack.success();
                        }
                    }
                });
    }

    /**
     * Unlike the order-list callback, this one gets the whole response object, not only its "data"
     * part.
     */
    public interface RequestOrderRefundListCallBack {
        void success(OrderGoodsRoot root, JSONObject obj);
    }

    /**
     * Requests one page of refund entries, paged by number and size, with no state filter.
     */
    public void requestOrderRefundList(String sessionId, int pageNumber, int pageSize,
                                       final RequestOrderRefundListCallBack callBack) {
        HttpCenter.getInstance(context).getOrderHttpTool()
                .httpOrderRefundList(sessionId, pageNumber, pageSize, new LoadingErrorResultListener(context) {
                    @Override
                    public void normal(int id, JSONObject obj, Object data) {
                        if (callBack != null) {
                            OrderGoodsRoot root = GsonUtil.gsonToBean(obj.optJSONObject("data"), OrderGoodsRoot.class);
                            callBack.success(root, obj);
                        }
                    }
                });
    }

    /**
     * Delegates to XPGoodsUtil so goods detail can be loaded from order screens through this same
     * instance.
     */
    public void requestGoodsDetail(int goodsId, String sessionId, final XPGoodsUtil.RequestGoodsDetailCallBack callBack) {
        if (goodsUtil == null) {
            goodsUtil = new XPGoodsUtil(context);
        }
        goodsUtil.requestGoodsDetail(goodsId, sessionId, callBack);
    }

    public interface RequestOrderPayCallBack {
        void getOrderInfoAlipay(String orderInfo);

        void getJsonObjectWechat(JSONObject jsonObject);
    }

    /**
     * payType selects how "data" is read. With 0 it is taken as a string and passed to
     * getOrderInfoAlipay; with 1 it is taken as a JSON object and passed to getJsonObjectWechat.
     * Any other payType sends the request, but no callback method is ever called.
     */
    public void requestOrderPay(String sessionId, int orderId, int couponId, final int payType,
                                final RequestOrderPayCallBack callBack) {
        HttpCenter.getInstance(context).getOrderHttpTool()
                .httpOrderPay(sessionId, orderId, couponId, payType, new LoadingErrorResultListener(context) {
                    @Override
                    public void normal(int id, JSONObject obj, Object data) {
                        if (callBack != null) {
                            if (payType == 0) {
                                callBack.getOrderInfoAlipay(obj.optString("data"));
                            } else if (1 == payType) {
                                callBack.getJsonObjectWechat(obj.optJSONObject("data"));
                            }
                        }
                    }
                });
    }

    /**
     * Pays from balance with the entered password. On success it opens the success result screen,
     * calls finish() and posts PAY_ORDER_SUCCESS with 1.
     */
    public void requestOrderPayBalance(String sessionId, int orderId, int couponId, String payPwd) {
        HttpCenter.getInstance(context).getOrderHttpTool()
                .httpOrderPayBalance(sessionId, orderId, couponId, payPwd, new LoadingErrorResultListener(context) {
                    @Override
                    public void normal(int id, JSONObject obj, Object data) {
                        PaymentResultAct.actionStart(context, PaymentResultAct.SUCCESSFUL_PAYMENT);
                        finish();
                        EventBus.getDefault().post(new MessageEvent(MessageEvent.PAY_ORDER_SUCCESS, 1));
                    }

                    // This is the only request in this class that overrides error. The base
                    // handling runs first, then the failure result screen is opened.
                    @Override
                    public void error(int id, JSONObject obj, Object data) {
                        super.error(id, obj, data);
                        PaymentResultAct.actionStart(context, PaymentResultAct.FAILURE_PAYMENT);
                    }
                });
    }

    /**
     * Confirms receipt. There is no callback: callers learn of success only through the
     * SURE_ORDER__SUCCESS and UPDATE_ORDER_STATE_DOT events.
     */
    public void requestOrderSure(String sessionId, int orderId) {
        HttpCenter.getInstance(context).getOrderHttpTool()
                .httpOrderSure(sessionId, orderId, new LoadingErrorResultListener(context) {
                    @Override
                    public void normal(int id, JSONObject obj, Object data) {
                        showDesc(obj);
                        EventBus.getDefault().post(new MessageEvent(MessageEvent.SURE_ORDER__SUCCESS));
                        // 改变首页订单消息的状态（订单状态有改变的时候调用）
                        EventBus.getDefault().post(new MessageEvent(MessageEvent.UPDATE_ORDER_STATE_DOT));
                    }
                });
    }

    /**
     * The left button dismisses; the right button sends requestOrderSure for the captured order
     * id.
     */
    public void showOrderSureDialog(final String sessionId, final int orderId) {
        final MySpecificDialog specificDialog = new MySpecificDialog(context);
        specificDialog.initDialog("请确认已经收到宝贝？", "取消", "确定",
                new MySpecificDialog.MyDialogCallBack() {
                    @Override
                    public void onLeftBtnFun() {
                        specificDialog.dismiss();
                    }

                    @Override
                    public void onRightBtnFun() {
                        requestOrderSure(sessionId, orderId);
                    }
                });
        specificDialog.showDialog();
    }

    public interface RequestOrderGoodsRefundCallBack {
        void success();
    }

    /**
     * 退款确认框
     */
    public void showOrderGoodsRefundDialog(final String sessionId, final int orderId,
                                           final int orderGoodsId, final RequestOrderGoodsRefundCallBack callBack) {
        final MySpecificDialog specificDialog = new MySpecificDialog(context);
        specificDialog.initDialog("订单金额将直接退回您的支付账户", "取消", "确定",
                new MySpecificDialog.MyDialogCallBack() {
                    @Override
                    public void onLeftBtnFun() {
                        specificDialog.dismiss();
                    }

                    @Override
                    public void onRightBtnFun() {
                        requestOrderGoodsRefund(sessionId, orderId, orderGoodsId, callBack);
                    }
                });
        specificDialog.showDialog();
    }

    /**
     * 备货中退款（直接退款）
     */
    public void requestOrderGoodsRefund(String sessionId, int orderId, int orderGoodsId,
                                        final RequestOrderGoodsRefundCallBack callBack) {
        HttpCenter.getInstance(context).getOrderHttpTool()
                .httpOrderRefund(sessionId, orderId, orderGoodsId, new LoadingErrorResultListener(context) {
                    @Override
                    public void normal(int id, JSONObject obj, Object data) {
                        showDesc(obj);
                        callBack.success();
                    }
                });
    }

    // 申请售后（商品寄回）
    public void requestOrderRefundGoods(String sessionId, int orderId, int orderGoodsId,
                                        String logisticsNo, String applyReason,
                                        final RequestOrderGoodsRefundCallBack callBack) {
        HttpCenter.getInstance(context).getOrderHttpTool()
                .httpOrderRefundGoods(sessionId, orderId, orderGoodsId, logisticsNo, applyReason,
                        new LoadingErrorResultListener(context) {
                            @Override
                            public void normal(int id, JSONObject obj, Object data) {
                                showDesc(obj);
                                if (callBack != null) {
                                    callBack.success();
                                }
                            }
                        });
    }


    /**
     * 提交退款申请
     */
    public void requestOrderSaveRefund(String sessionId, int orderId, String ogIds, int type,
                                       int refundType, String logistics, String content) {
        HttpCenter.getInstance(context).getOrderHttpTool()
                .httpOrderSaveRefund(sessionId, orderId, ogIds, type, refundType, logistics, content,
                        null, new LoadingErrorResultListener(context) {
                            @Override
                            public void normal(int id, JSONObject obj, Object data) {
                                showDesc(obj);
                                EventBus.getDefault().post(new MessageEvent(MessageEvent.OUT_SUCCESS));
                                // 改变首页订单消息的状态（订单状态有改变的时候调用）
                                EventBus.getDefault().post(new MessageEvent(MessageEvent.UPDATE_ORDER_STATE_DOT));
                            }
                        });
    }

    public interface RequestCancelGoodsRefundCallBack {
        void success();
    }

    /**
     * 取消退款确认框
     */
    public void showCancelRefundGoodsDialog(final String sessionId, final int orderId,
                                            final int orderGoodsId, final RequestCancelGoodsRefundCallBack callBack) {
        final MySpecificDialog specificDialog = new MySpecificDialog(context);
        specificDialog.initDialog("您即将取消退款?", "取消", "确定",
                new MySpecificDialog.MyDialogCallBack() {
                    @Override
                    public void onLeftBtnFun() {
                        specificDialog.dismiss();
                    }

                    @Override
                    public void onRightBtnFun() {
                        requestCancelRefundGoods(sessionId, orderId, orderGoodsId, callBack);
                    }
                });
        specificDialog.showDialog();
    }

    /**
     * callBack must not be null, as success() is called without a check. No EventBus event is
     * posted on this path.
     */
    public void requestCancelRefundGoods(String sessionId, int orderId, int orderGoodsId, final RequestCancelGoodsRefundCallBack callBack) {
        HttpCenter.getInstance(context).getOrderHttpTool()
                .httpCancelRefundGoods(sessionId, orderId, orderGoodsId, new LoadingErrorResultListener(context) {
                    @Override
                    public void normal(int id, JSONObject obj, Object data) {
                        showDesc(obj);
                        callBack.success();

                    }
                });
    }

    public interface RequestOrderDetailCallBack {
        void getOrderDetail(OrderBean orderBean);
    }

    /**
     * Loads one order by id and passes the parsed OrderBean on; with a null callback the reply is
     * ignored.
     */
    public void requestOrderDetail(String sessionId, int orderId, final RequestOrderDetailCallBack callBack) {
        HttpCenter.getInstance(context).getOrderHttpTool()
                .httpOrderDetail(sessionId, orderId, new LoadingErrorResultListener(context) {
                    @Override
                    public void normal(int id, JSONObject obj, Object data) {
                        if (callBack != null) {
                            OrderBean orderBean = GsonUtil.gsonToBean(obj.optJSONObject("data"), OrderBean.class);
                            callBack.getOrderDetail(orderBean);
                        }
                    }
                });
    }

    public interface RequestRefundDetailCallBack {
        void getRefundDetail(RefundDetail refundDetail);
    }

    /**
     * Refund detail is requested by ogId rather than by order id.
     */
    public void requestRefundDetail(String sessionId, int ogId, final RequestRefundDetailCallBack callBack) {
        HttpCenter.getInstance(context).getOrderHttpTool()
                .httpRefundDetail(sessionId, ogId, new LoadingErrorResultListener(context) {
                    @Override
                    public void normal(int id, JSONObject obj, Object data) {
                        if (callBack != null) {
                            RefundDetail refundDetail = GsonUtil.gsonToBean(obj.optJSONObject("data"), RefundDetail.class);
                            callBack.getRefundDetail(refundDetail);
                        }
                    }
                });
    }

    public interface RequestOrderExpressCallBack {
        void getOrderExpress(ExpressRoot expressRoot);
    }

    /**
     * Loads the order's express tracking as an ExpressRoot; with a null callback the reply is
     * ignored.
     */
    public void requestOrderExpress(String sessionId, int orderId,
                                    final RequestOrderExpressCallBack callBack) {
        HttpCenter.getInstance(context).getOrderHttpTool()
                .httpOrderExpress(sessionId, orderId, new LoadingErrorResultListener(context) {
                    @Override
                    public void normal(int id, JSONObject obj, Object data) {
                        if (callBack != null) {
                            ExpressRoot expressRoot = GsonUtil.gsonToBean(obj.optJSONObject("data"), ExpressRoot.class);
                            callBack.getOrderExpress(expressRoot);
                        }
                    }
                });
    }

    /**
     * Uploads a rating, text and image files for one goods item of an order. On success it posts
     * ORDER_EVALUATE_SUCCESS and UPDATE_ORDER_STATE_DOT, then calls finish().
     */
    public void requestOrderEvaluate(String sessionId, int orderId, int goodsId,
                                     int starNum, String content, List<File> imgFiles) {
        HttpCenter.getInstance(context).getOrderHttpTool()
                .httpOrderEvaluate(sessionId, orderId, goodsId, starNum,
                        content, imgFiles, new LoadingErrorResultListener(context) {
                            @Override
                            public void normal(int id, JSONObject obj, Object data) {
                                showDesc(obj);
                                EventBus.getDefault().post(new MessageEvent(MessageEvent.ORDER_EVALUATE_SUCCESS));
                                // 改变首页订单消息的状态（订单状态有改变的时候调用）
                                EventBus.getDefault().post(new MessageEvent(MessageEvent.UPDATE_ORDER_STATE_DOT));
                                finish();
                            }
                        });
    }

    /**
     * Delegates to XPAddressUtil so the seller's refund address can be fetched from order screens.
     */
    public void requestSellerAddress(final XPAddressUtil.RequestRefundAddressCallBack callBack) {
        if (addressUtil == null) {
            addressUtil = new XPAddressUtil(context);
        }
        addressUtil.requestAddressRefund(callBack);
    }

    /**
     * 显示密码框
     */
    public void showPayPasswordDialog(final String sessionId, double money ,final int orderId ,final int couponId) {
        final MyUniversalDialog dialog = new MyUniversalDialog(context);
        final View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_ed_pay_password, null);
        initPayPasswordDialogView(dialogView, dialog, sessionId, money, orderId, couponId);
        dialog.setLayoutGravity(dialogView, MyUniversalDialog.DialogGravity.CENTERBOTTOM);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    private void initPayPasswordDialogView(View dialogView, final MyUniversalDialog dialog,
                                           final String sessionId, double money ,
                                           final int orderId ,
                                           final int couponId) {
        ImageView imgClose = dialogView.findViewById(R.id.img_close);
        TextView tvMoney = dialogView.findViewById(R.id.tv_money);
        TextView tvForgetPayPwd = dialogView.findViewById(R.id.tv_forget_pay_pwd);
        final PayPwdEditText payPwdEditText = dialogView.findViewById(R.id.ed_pay_password);
        // The amount is shown through DoubleUtil.toFormatString, unlike the plain concatenation in
        // the goods list.
        tvMoney.setText("¥" + DoubleUtil.toFormatString(money));
        payPwdEditText.initStyle(R.drawable.fillet_all_33222222_5radius,
                6, 0.53f, R.color.color33222222, R.color.colorCC222222, 13);
        // Closes the dialog before the request is sent, so the result screen opened by
        // requestOrderPayBalance is not shown under it.
        payPwdEditText.setOnTextFinishListener(new PayPwdEditText.OnTextFinishListener() {
            @Override
            public void onFinish(String text) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                XPOrderUtil.this.requestOrderPayBalance(sessionId, orderId,couponId,text);
            }
        });
        // The wiring runs before showPayPasswordDialog calls show(), so focus is set 100 ms later,
        // once the dialog is up. new Handler() binds to the calling thread's Looper, so this must
        // run on a thread that has one.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                payPwdEditText.setFocus();
            }
        }, 100);
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Dismisses the dialog first, then opens the pay-password screen in its forgot-password
        // mode.
        tvForgetPayPwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                AlterPayPswAct.actionStart(context, AlterPayPswAct.TYPE_FORGET);
            }
        });
    }
}
