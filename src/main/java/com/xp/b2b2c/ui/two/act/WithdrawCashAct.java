/*
 * Shows the withdraw-cash screen. The title bar has a details action that opens CashRecordAct, and
 * the bank card row opens ChooseBankCardAct. init does no setup of its own.
 */
package com.xp.b2b2c.ui.two.act;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.xp.api.util.IntentUtil;
import com.xp.b2b2c.R;
import com.xp.b2b2c.base.MyTitleBarActivity;
import com.xp.b2b2c.ui.five.act.CashRecordAct;

/**
 *  我要提现界面
 */
public class WithdrawCashAct extends MyTitleBarActivity {

    /**
     * 加载视图
     *
     * @return
     */
    @Override
    protected int layoutResID() {
        return R.layout.activity_with_draw_cash;
    }

    @Override
    protected void initTitle() {
        setTitle(true, getString(R.string.withdraw_cash), getString(R.string.details));

        // Registered right after setTitle supplies the details text, so tapping that right-side
        // title item opens the record screen.
        setRightClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 进入4提现记录界面
                CashRecordAct.actionStart(getActivity(), CashRecordAct.EXPENDITURE);
            }
        });
    }

    /**
     * 初始化
     */
    @Override
    protected void init() {

    }

    /**
     * act跳转
     *
     * @param context
     */
    public static void actionStart(Context context) {
        Bundle bundle = new Bundle();
        IntentUtil.intentToActivity(context, WithdrawCashAct.class, bundle);
    }

    /**
     * 点击事件
     */
    @OnClick(R.id.ll_choose_bankcard)
    public void onViewClicked() {
        ChooseBankCardAct.actionStart(this);
    }
}
