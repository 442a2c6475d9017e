/*
 * Shows the chosen recharge amount and starts payment through RechargeUtil using the tapped
 * method. The amount arrives as an int in the launch bundle. Each button passes it to
 * rechargeAmount together with a method code.
 */
package com.xp.b2b2c.ui.five.act;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.xp.api.util.IntentUtil;
import com.xp.b2b2c.R;
import com.xp.b2b2c.base.MyTitleBarActivity;
import com.xp.b2b2c.ui.five.util.RechargeUtil;

public class RechargeSelectPayAct extends MyTitleBarActivity {

    @BindView(R.id.tv_amount)
    TextView tvAmount;//充值金额
    private RechargeUtil rechargeUtil;
    /**
     * Recharge amount in whole units; it stays 0 unless the bundle holds "amount".
     */
    int amount;

    @Override
    protected int layoutResID() {
        return R.layout.activity_recharge_select_pay;
    }

    @Override
    protected void initTitle() {
        setTitle(true, "充值");
    }

    @Override
    protected void init() {
        // Created here so it exists before either pay button can be tapped.
        rechargeUtil = new RechargeUtil(this);
        tvAmount.setText("¥ " + amount);
    }

    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);
        if (bundle != null) {
            amount = bundle.getInt("amount");
        }
    }

    /**
     * amount is a whole number, shown after "¥" on this screen.
     */
    public static void actionStart(Context context, int amount) {
        Bundle bundle = new Bundle();
        bundle.putInt("amount", amount);
        IntentUtil.intentToActivity(context, RechargeSelectPayAct.class, bundle);
    }

    @OnClick({R.id.tv_alipay, R.id.tv_wechat})
    public void onViewClicked(View view) {
        // Both buttons send the same session and amount; only the method code passed to
        // rechargeAmount differs.
        switch (view.getId()) {
            case R.id.tv_alipay:
                rechargeUtil.rechargeAmount(getSessionId(), amount, 0);//支付宝
                break;
            case R.id.tv_wechat:
                rechargeUtil.rechargeAmount(getSessionId(), amount, 1);//微信
                break;
        }
    }
}
