/*
 * Shows the wallet balance and links to recharge, withdraw, bank card and cash-record screens. The
 * balance starts from a UserInfoBean passed in the launch bundle. EventBus events then either
 * subtract a completed withdrawal locally or trigger a new user-info request, which replaces the
 * bean and redraws the balance. The balance field is the value passed to the withdraw screen, so
 * it must match the amount shown.
 */
package com.xp.b2b2c.ui.five.act;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.xp.api.constant.MessageEvent;
import com.xp.api.util.IntentUtil;
import com.xp.b2b2c.R;
import com.xp.b2b2c.base.MyTitleBarActivity;
import com.xp.b2b2c.bean.UserInfoBean;
import com.xp.b2b2c.ui.four.act.MyBankCardAct;
import com.xp.b2b2c.ui.four.util.XPUserInfoUtil;
import com.xp.core.common.tools.utils.DoubleUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyWalletAct extends MyTitleBarActivity {

    @BindView(R.id.tv_money)
    TextView tvMoney;
    /**
     * Latest user info; it is null until the launch bundle or a user-info reply supplies one.
     */
    private UserInfoBean userInfoBean;
    private XPUserInfoUtil xpUserInfoUtil;
    /**
     * Kept separately so a withdrawal can be subtracted without a new request.
     */
    private double balance;//余额

    @Override
    protected int layoutResID() {
        return R.layout.activity_my_wallet;
    }

    @Override
    protected void initTitle() {
        setTitle(true, "我的钱包");
    }

    @Override
    protected void init() {
        // Must be created before any UPDATE_BALANCE event, because requestUserInfo skips the
        // request while it is null.
        xpUserInfoUtil = new XPUserInfoUtil(getActivity());
        setBalance();
    }

    private void requestUserInfo() {
        if (xpUserInfoUtil != null) {
            xpUserInfoUtil.requestUserInfoSimple(getSessionId(), new XPUserInfoUtil.RequestUserInfoCallBack() {
                @Override
                public void success(UserInfoBean userInfoBean) {
                    MyWalletAct.this.userInfoBean = userInfoBean;
                    setBalance();
                }
            });
        }
    }

    /**
     * Does nothing while no user info is held, so the text keeps its layout default and balance
     * stays 0.
     */
    private void setBalance() {
        if (userInfoBean != null) {
            balance = userInfoBean.getBalance();
            tvMoney.setText("¥ " + DoubleUtil.toFormatString(userInfoBean.getBalance()));
        }
    }

    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);
        if (bundle != null) {
            // Read before init runs setBalance, so the first display uses the bean from the
            // launching screen.
            userInfoBean = bundle.getParcelable("userInfoBean");
        }
    }

    public static void actionStart(Context context, UserInfoBean userInfoBean) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("userInfoBean", userInfoBean);
        IntentUtil.intentToActivity(context, MyWalletAct.class, bundle);
    }

    /**
     * Each button opens one screen; the three record buttons all open CashRecordAct and differ
     * only by the record-type constant.
     */
    @OnClick({R.id.tv_recharge, R.id.tv_withdraw, R.id.tv_bank_card, R.id.tv_recharge_info, R.id.tv_withdraw_info, R.id.tv_expenditure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_recharge:
                RechargeAct.actionStart(getActivity());
                break;
            case R.id.tv_withdraw:
                // Passes the local balance, which reflects any withdrawals subtracted since
                // launch.
                WithdrawAct.actionStart(getActivity(), balance);
                break;
            case R.id.tv_bank_card:
                MyBankCardAct.actionStart(getActivity());
                break;
            case R.id.tv_recharge_info:
                CashRecordAct.actionStart(getActivity(), CashRecordAct.RECHARGE);
                break;
            case R.id.tv_withdraw_info:
                CashRecordAct.actionStart(getActivity(), CashRecordAct.WITHDRAW);
                break;
            case R.id.tv_expenditure:
                CashRecordAct.actionStart(getActivity(), CashRecordAct.EXPENDITURE);
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //注册
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        // 注销
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Delivered on the main thread, so tvMoney can be updated directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshBalance(MessageEvent event) {
        if (MessageEvent.WITH_DRAW_CASH_SUCCESS == event.getId()) {
            // The first message element is cast to double, so the sender must put a Double there.
            // For example, a balance of 100.0 and a 30.0 withdrawal displays "¥ " followed by 70
            // formatted.
            double cashMoney = (double) event.getMessage()[0];
            balance -= cashMoney;
            tvMoney.setText("¥ " + DoubleUtil.toFormatString(balance));
        }
        // Fetches the balance again instead of adjusting it locally; the reply goes through
        // setBalance.
        if (event.getId() == MessageEvent.UPDATE_BALANCE){
            requestUserInfo();
        }
    }
}
