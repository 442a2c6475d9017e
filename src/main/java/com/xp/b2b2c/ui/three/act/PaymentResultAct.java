/*
 * Shows the outcome of a payment, chosen by an int the launcher stores under "paymentResult", 1
 * for success and 2 for failure. initData reads that value, falling back to failure, and init then
 * swaps the icon, text and success panel; on success it also posts UPDATE_BALANCE over EventBus
 * and, when GlobalConfig.PAY_TYPE is 1, sets XPMainUtil.isConsume. The look-order button always
 * opens the pending-delivery tab of MyOrderAct, the back arrow does so only after a success, and
 * both close this screen.
 */
package com.xp.b2b2c.ui.three.act;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.xp.api.constant.MessageEvent;
import com.xp.api.util.IntentUtil;
import com.xp.b2b2c.R;
import com.xp.b2b2c.base.MyTitleBarActivity;
import com.xp.b2b2c.config.GlobalConfig;
import com.xp.b2b2c.ui.five.act.MyOrderAct;
import com.xp.b2b2c.ui.four.fgm.CommonOrderFgm;
import com.xp.b2b2c.ui.main.util.XPMainUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 支付结果
 */

public class PaymentResultAct extends MyTitleBarActivity {

    @BindView(R.id.img_payment)
    ImageView imgPayment;
    @BindView(R.id.tv_payment_result)
    TextView tvPaymentResult;
    @BindView(R.id.ll_payment_successful)
    LinearLayout llPaymentSuccessful;

    /**
     * Defaults to failure, so a launch without a bundle shows the failure view.
     */
    private int paymentResult = FAILURE_PAYMENT;                // 支付结果(1支付成功 2支付失败)

    public static final int SUCCESSFUL_PAYMENT = 1;             // 支付成功
    public static final int FAILURE_PAYMENT = 2;                // 支付失败

    @Override
    protected int layoutResID() {
        return R.layout.activity_payment_result;
    }

    /**
     * initialization title
     */
    @Override
    protected void initTitle() {
        setTitle(true, getString(R.string.payment_result));

        setLeftClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // After a failed payment the back arrow only closes the screen; after success it
                // first opens the pending-delivery orders.
                if (SUCCESSFUL_PAYMENT == paymentResult) {
                    MyOrderAct.actionStart(act, CommonOrderFgm.TYPE_PENDING_DELIVERY);               //我的订单
                }
                finish();
            }
        });
    }

    /**
     * init data
     */
    @Override
    protected void init() {
        // Any value other than 1 or 2 matches neither branch, so the layout's own icon and text
        // stay and no balance update is posted.
        if (SUCCESSFUL_PAYMENT == paymentResult) {
            if (GlobalConfig.PAY_TYPE == 1) {
                XPMainUtil.isConsume = true;
            }
            EventBus.getDefault().post(new MessageEvent(MessageEvent.UPDATE_BALANCE));
            showPaymentSuccessView();
        } else if (FAILURE_PAYMENT == paymentResult) {
            showPaymentFailureView();
        }
    }

    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);
        if (null != bundle) {
            // A bundle without the key also yields failure.
            paymentResult = bundle.getInt("paymentResult", FAILURE_PAYMENT);
        }
    }

    public static void actionStart(Context context, int paymentResult) {
        Bundle bundle = new Bundle();
        bundle.putInt("paymentResult", paymentResult);
        IntentUtil.intentToActivity(context, PaymentResultAct.class, bundle);
    }

    private void showPaymentSuccessView() {
        imgPayment.setImageResource(R.drawable.b_96);
        tvPaymentResult.setText(getString(R.string.payment_successful));
        // The success panel, which holds the look-order and leave buttons, is shown only here and
        // hidden on failure.
        llPaymentSuccessful.setVisibility(View.VISIBLE);
    }

    private void showPaymentFailureView() {
        imgPayment.setImageResource(R.drawable.b_99);
        tvPaymentResult.setText(getString(R.string.payment_failure));
        llPaymentSuccessful.setVisibility(View.GONE);
    }

    /**
     * The caller's bundle should carry "paymentResult"; without it initData falls back to failure.
     */
    public static void actionStart(Context context, Bundle bundle) {
        IntentUtil.intentToActivity(context, PaymentResultAct.class, bundle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and @OnClick handlers to this activity after super.onCreate
        // has run.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_look_order, R.id.tv_hang_out})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_look_order:
                MyOrderAct.actionStart(act, CommonOrderFgm.TYPE_PENDING_DELIVERY);                       //我的订单
                finish();
                break;
            case R.id.tv_hang_out:
                finish();
                break;
        }
    }
}
