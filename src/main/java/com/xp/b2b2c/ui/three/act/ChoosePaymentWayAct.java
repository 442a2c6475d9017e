/*
 * Lets the user pick one of three payment methods for an order and then starts that payment. The
 * launcher passes orderId, couponId and money in a Bundle, and initData stores them. Clicks on the
 * three rows keep at most one check box ticked. On submit, the ticked box decides the route.
 * Alipay and WeChat ask XPOrderUtil.requestOrderPay for payment data and hand the result to
 * PayUtil. The balance route either opens the pay-password dialog or first asks the user to set a
 * pay password.
 */
package com.xp.b2b2c.ui.three.act;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.xp.api.bean.UserData;
import com.xp.api.util.IntentUtil;
import com.xp.api.widget.MySpecificDialog;
import com.xp.b2b2c.R;
import com.xp.b2b2c.base.MyTitleBarActivity;
import com.xp.b2b2c.config.GlobalConfig;
import com.xp.b2b2c.ui.five.setting.act.AlterPayPswAct;
import com.xp.b2b2c.utils.PayUtil;
import com.xp.b2b2c.utils.xp.XPOrderUtil;
import com.xp.b2b2c.utils.xp.XPStoresUtil;

import org.json.JSONObject;

/***
 * 功能描述：选择支付方式
 */
public class ChoosePaymentWayAct extends MyTitleBarActivity {
    @BindView(R.id.cb_alipay)
    CheckBox cbAlipay;// 支付宝
    @BindView(R.id.cb_wechat)
    CheckBox cbWechat;// 微信
    @BindView(R.id.cb_balance)
    CheckBox cbBalance;// 积分
    @BindView(R.id.ll_alipay)
    LinearLayout llAlipay;
    @BindView(R.id.ll_wechat)
    LinearLayout llWechat;
    @BindView(R.id.ll_balance)
    LinearLayout llBalance;
    /**
     * Created in init together with payUtil and storesUtil; submit uses orderUtil and payUtil, so
     * init has to run before any click reaches it.
     */
    private XPOrderUtil orderUtil;
    private PayUtil payUtil;

    private String orderNo;
    private int orderId;// 订单id
    private int couponId;// 红包id
    private double money;// 金额
    /**
     * Built lazily by showSetPayPswDialog the first time it is needed, then reused.
     */
    private MySpecificDialog setPayPswDialog;
    private XPStoresUtil storesUtil;

    @Override
    protected int layoutResID() {
        return R.layout.activity_choose_payment_way;
    }

    @Override
    protected void initTitle() {
        setTitle(true, getString(R.string.payment));
    }

    @Override
    protected void init() {
        payUtil = new PayUtil(this);
        orderUtil = new XPOrderUtil(this);
        storesUtil = new XPStoresUtil(this);

        // Writes the shared static GlobalConfig.PAY_TYPE on every initialisation, so any later
        // reader sees 1 once this screen has opened.
        GlobalConfig.PAY_TYPE = 1;
    }

    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);
        // Without a Bundle the three fields keep their defaults of 0 and 0.0, and submit sends
        // those values unchanged.
        if (bundle != null) {
            orderId = bundle.getInt("orderId");
            couponId = bundle.getInt("couponId");
            money = bundle.getDouble("money");
        }
    }

    public static void actionStart(Context context, String orderNo) {
        Bundle bundle = new Bundle();
        bundle.putString("orderNo", orderNo);
        IntentUtil.intentToActivity(context, ChoosePaymentWayAct.class, bundle);
    }

    /**
     * @param context
     * @param orderId  订单id
     * @param couponId 红包id
     * @param money    可用积分
     */
    public static void actionStart(Context context, int orderId, int couponId, double money) {
        Bundle bundle = new Bundle();
        bundle.putInt("orderId", orderId);
        bundle.putInt("couponId", couponId);
        bundle.putDouble("money", money);
        IntentUtil.intentToActivity(context, ChoosePaymentWayAct.class, bundle);
    }

    @OnClick({R.id.ll_alipay, R.id.ll_wechat, R.id.ll_balance, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_alipay:// 支付宝
                // Tapping a row flips its own box, and the other two are cleared only when that
                // leaves it ticked. So at most one method is ever ticked, and a second tap on the
                // same row leaves none ticked.
                cbAlipay.setChecked(cbAlipay.isChecked() ? false : true);
                if (cbAlipay.isChecked()) {
                    cbWechat.setChecked(false);
                    cbBalance.setChecked(false);
                }
                break;
            case R.id.ll_wechat:// 微信
                cbWechat.setChecked(cbWechat.isChecked() ? false : true);
                if (cbWechat.isChecked()) {
                    cbAlipay.setChecked(false);
                    cbBalance.setChecked(false);
                }
                break;
            case R.id.ll_balance:// 积分
                cbBalance.setChecked(cbBalance.isChecked() ? false : true);
                if (cbBalance.isChecked()) {
                    cbAlipay.setChecked(false);
                    cbWechat.setChecked(false);
                }
                break;
            case R.id.tv_submit:
                submit();
                break;
        }
    }

    private void submit() {
        // The checks run in the order Alipay, WeChat, balance, although the click handler lets
        // only one box be ticked. The final branch covers the case where none is ticked.
        if (cbAlipay.isChecked()) {
            // The fourth argument selects the channel: 0 here for Alipay and 1 in the WeChat
            // branch. Each anonymous callback acts only in the method for its own channel and
            // leaves the other method empty.
            orderUtil.requestOrderPay(getSessionId(), orderId, couponId, 0, new XPOrderUtil.RequestOrderPayCallBack() {
                @Override
                public void getOrderInfoAlipay(String orderInfo) {
                    // PayUtil.type is a static value shared with the payment helper, so it is set
                    // before startAlipayPay launches the payment.
                    PayUtil.type = 0;
                    payUtil.startAlipayPay(orderInfo);
                }

                @Override
                public void getJsonObjectWechat(JSONObject jsonObject) {

                }
            });
        } else if (cbWechat.isChecked()) {
            orderUtil.requestOrderPay(getSessionId(), orderId, couponId, 1, new XPOrderUtil.RequestOrderPayCallBack() {
                @Override
                public void getOrderInfoAlipay(String orderInfo) {

                }

                @Override
                public void getJsonObjectWechat(JSONObject jsonObject) {
                    PayUtil.type = 0;
                    payUtil.startWXPay(jsonObject);
                }
            });
        } else if (cbBalance.isChecked()) {
            // Paying from the balance needs a pay password; without one, the user is asked to set
            // it instead of being asked to enter it.
            if (!UserData.getInstance().isSetPayPwd()) {
                showSetPayPswDialog();
            } else {
                // money is passed to the password dialog together with the order and coupon ids.
                orderUtil.showPayPasswordDialog(getSessionId(), money, orderId, couponId);
            }
        } else {
            showToast("请选择支付方式");
        }
    }

    private void showSetPayPswDialog() {
        // The single dialog instance is reused, and the isShowing check below stops a repeated
        // submit tap from showing it twice.
        if (setPayPswDialog == null) {
            setPayPswDialog = new MySpecificDialog(this);
            setPayPswDialog.initDialog("请先到设置页面设置支付密码", "取消", "去设置", new MySpecificDialog.MyDialogCallBack() {
                @Override
                public void onLeftBtnFun() {

                }

                @Override
                public void onRightBtnFun() {
                    // Only the right button (去设置) does anything: it leads to the pay-password
                    // screen. The left button has no extra action.
                    AlterPayPswAct.actionStart(getActivity(), AlterPayPswAct.TYPE_SET);
                }
            });
        }
        if (!setPayPswDialog.isShowing()) {
            setPayPswDialog.showDialog();
        }
    }
}
