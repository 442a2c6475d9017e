/*
 * Drives the order-detail screen's status header and action buttons from an integer order state,
 * and works out the item list and amount for a whole-order return. initOrderState picks the status
 * text and icon for each state, chooses which of tvOne, llTwo and llThree is shown, and wires
 * clicks that open payment, cancellation, return, logistics or receipt-confirmation flows. Values
 * set through setMoney are read only when the pay button is tapped, not when the state is bound.
 * refundAllGoods leaves its total in refundAllGoodsMoney as a side effect, and the return launch
 * reads that field right after the call, so the two must stay together.
 */
package com.xp.b2b2c.ui.three.util;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xp.api.constant.MessageEvent;
import com.xp.b2b2c.R;
import com.xp.b2b2c.bean.OrderGoodsDetail;
import com.xp.b2b2c.ui.five.act.ApplicationForReturnAct;
import com.xp.b2b2c.ui.one.act.LogisticsInfoAct;
import com.xp.b2b2c.ui.three.act.ChoosePaymentWayAct;
import com.xp.b2b2c.utils.xp.XPBaseUtil;
import com.xp.b2b2c.utils.xp.XPOrderUtil;
import com.xp.b2b2c.utils.xp.XPPopupWindowUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class OrderInfoUtil extends XPBaseUtil {
    /**
     * Created once in the constructor with the same context; it carries the order-detail request,
     * the cancel request and the receipt-confirmation dialog.
     */
    private XPOrderUtil orderUtil;
    /**
     * Only held for callers through the getter and setter; no branch in initOrderState uses it.
     */
    private double needPay = 0D;//需支付金额
    /**
     * Passed to the payment screen when the unpaid-state pay button is tapped; stays 0 if setMoney
     * is never called.
     */
    private double money = 0D;
    /**
     * Output slot of refundAllGoods, reset and summed on every call and read immediately
     * afterwards by the return launch.
     */
    private double refundAllGoodsMoney = 0D;

    public OrderInfoUtil(Context context) {
        super(context);
        orderUtil = new XPOrderUtil(context);
    }

    /**
     * Returns true as soon as one item has state 0, the same test refundAllGoods uses to pick
     * items; an empty list gives false and a null list throws in the for-each.
     */
    public boolean canRefundGoods(List<OrderGoodsDetail> ogList) {
        for (OrderGoodsDetail o : ogList) {
            if (o.getState() == 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * 退回所有产品
     */
    private String refundAllGoods(List<OrderGoodsDetail> ogList, int orderState) {
        // Reset first so a second tap does not add onto the previous total.
        refundAllGoodsMoney = 0;
        StringBuffer stringBuffer = new StringBuffer();
        for (OrderGoodsDetail o : ogList) {
            if (o.getState() == 0) {
                stringBuffer.append(o.getId() + ",");
                // In state 2 each picked item counts num × paidPrice; in any other state its
                // expressPrice is also subtracted, once per item line rather than per unit, e.g.
                // num 2, paidPrice 10.0, expressPrice 3.0 gives 20.0 in state 2 and 17.0 in state
                // 4.
                refundAllGoodsMoney += 2 == orderState ? o.getNum() * o.getPaidPrice()
                        : o.getNum() * o.getPaidPrice() - o.getExpressPrice();
            }
        }
        String ogIds = stringBuffer.toString();
        // Drops the trailing comma, so "5,7," becomes "5,7"; with no state-0 items the empty
        // string is returned and both callers skip the launch.
        if (stringBuffer.length() > 0) {
            ogIds = ogIds.substring(0, ogIds.lastIndexOf(","));
        }
        return ogIds;
    }

    public double getNeedPay() {
        return needPay;
    }

    public void setNeedPay(double needPay) {
        this.needPay = needPay;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public void initOrderState(int type, String sessionId, int orderId, int ogId
            , List<OrderGoodsDetail> ogList
            , TextView tvOrderState, ImageView imgOrderState, TextView tvOne
            , LinearLayout llTwo, LinearLayout llThree
            , TextView tvActionLeft, TextView tvActionRight
            , TextView tvLeft, TextView tvCenter, TextView tvRight) {

        // States not listed here (such as 1, 3 or 7) change no view, so whatever the layout
        // already shows stays.
        switch (type) {
            case 0:
                tvOrderState.setText("订单待支付");
                imgOrderState.setImageResource(R.drawable.b_80);
                tvOne.setVisibility(View.GONE);
                llTwo.setVisibility(View.VISIBLE);
                llThree.setVisibility(View.GONE);
                // Left button asks for cancellation through the confirmation popup; right button
                // opens payment with money as it stands at tap time.
                tvActionLeft.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showPopupWindow(sessionId, orderId);
                    }
                });
                tvActionRight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ChoosePaymentWayAct.actionStart(context, orderId, -1, money);
                    }
                });
                break;
            // Unlike the other branches, tvOne's visibility and text are left as they are; only
            // its click handler is replaced.
            case 2:
                tvOrderState.setText("订单待发货");
                imgOrderState.setImageResource(R.drawable.c_46);
                llTwo.setVisibility(View.GONE);
                llThree.setVisibility(View.GONE);
                tvOne.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // type is passed as the order state, so in this branch the total skips the
                        // express-price deduction.
                        String ogIds = refundAllGoods(ogList, type);
                        if (!TextUtils.isEmpty(ogIds)) {
                            // TYPE_REFUND here and TYPE_RETURN in the received-state branch are the
                            // only difference between the two return flows opened from this class.
                            ApplicationForReturnAct.actionStart(context, ApplicationForReturnAct.TYPE_REFUND
                                    , orderId, refundAllGoodsMoney, ogIds);
                        }
                    }
                });
                break;
            case 4://已发货即待收货
                tvOrderState.setText("订单待收货");
                imgOrderState.setImageResource(R.drawable.c_47);
                tvOne.setVisibility(View.GONE);
                llTwo.setVisibility(View.GONE);
                llThree.setVisibility(View.VISIBLE);
                tvLeft.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LogisticsInfoAct.actionStart(context, orderId);
                    }
                });
                tvCenter.setText("全部退货");
                tvCenter.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Here type is 4, so each item's express price is taken off the refund
                        // total.
                        String ogIds = refundAllGoods(ogList, type);
                        if (!TextUtils.isEmpty(ogIds)) {
                            ApplicationForReturnAct.actionStart(context, ApplicationForReturnAct.TYPE_RETURN
                                    , orderId, refundAllGoodsMoney, ogIds);
                        }
                    }
                });
                // Opens XPOrderUtil's receipt-confirmation dialog for this order.
                tvRight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        orderUtil.showOrderSureDialog(sessionId, orderId);
                    }
                });
                break;
            // States 5 and 6 share the same header and the single logistics button.
            case 5://交易完成
            case 6:
                tvOrderState.setText("交易完成");
                imgOrderState.setImageResource(R.drawable.c_53);
                tvOne.setVisibility(View.VISIBLE);
                llTwo.setVisibility(View.GONE);
                llThree.setVisibility(View.GONE);
                tvOne.setText("查看物流");
                tvOne.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LogisticsInfoAct.actionStart(context, orderId);
                    }
                });
                break;
            // States 8, 9 and 10 hide all three action areas and differ only in text and icon.
            case 8:
                tvOrderState.setText("退款审核中");
                imgOrderState.setImageResource(R.drawable.a_17);
                tvOne.setVisibility(View.GONE);
                llTwo.setVisibility(View.GONE);
                llThree.setVisibility(View.GONE);
                break;
            case 9:
                tvOrderState.setText("退货审核中");
                imgOrderState.setImageResource(R.drawable.a_17);
                tvOne.setVisibility(View.GONE);
                llTwo.setVisibility(View.GONE);
                llThree.setVisibility(View.GONE);
                break;
            case 10:
                tvOrderState.setText("交易关闭");
                imgOrderState.setImageResource(R.drawable.c_53);
                tvOne.setVisibility(View.GONE);
                llTwo.setVisibility(View.GONE);
                llThree.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Passes straight through to XPOrderUtil with the caller's callback.
     */
    public void requestOrderDetail(String sessionId, int orderId, XPOrderUtil.RequestOrderDetailCallBack callBack) {
        orderUtil.requestOrderDetail(sessionId, orderId, callBack);
    }

    /**
     * Builds a new popup on every call. Left dismisses it; right sends the cancel request, and
     * only in the success callback is the popup dismissed, CANCEL_ORDER_SUCCESS posted on the
     * default EventBus for other subscribers, and finish() from XPBaseUtil called.
     */
    public void showPopupWindow(String sessionId, int orderId) {
        XPPopupWindowUtil xpPopupWindowUtil = new XPPopupWindowUtil(context);
        xpPopupWindowUtil.show("是否确定取消订单？", "取消", "确定", new XPPopupWindowUtil.OnPopupWindowClick() {
            @Override
            public void onLeftClick(View view) {
                xpPopupWindowUtil.dismiss();
            }

            @Override
            public void onRightClick(View view) {
                orderUtil.requestOrderCancel(sessionId, orderId, new XPOrderUtil.RequestOrderCancelCallBack() {
                    @Override
                    public void success() {
                        xpPopupWindowUtil.dismiss();
                        EventBus.getDefault().post(new MessageEvent(MessageEvent.CANCEL_ORDER_SUCCESS));
                        finish();
                    }
                });
            }
        });
    }
}
