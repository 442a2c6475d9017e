/*
 * A menu screen that lets the user choose which password to change. A tap on the payment option
 * opens AlterPayPswAct in TYPE_SET mode, and a tap on the login option opens AlterPswAct.
 */
package com.xp.b2b2c.ui.five.setting.act;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.xp.api.util.IntentUtil;
import com.xp.b2b2c.R;
import com.xp.b2b2c.base.MyTitleBarActivity;

public class ChooseAlterPswAct extends MyTitleBarActivity {

    @Override
    protected int layoutResID() {
        return R.layout.activity_choose_alter_psw;
    }

    @Override
    protected void initTitle() {
        setTitle(true,"");
    }

    @Override
    protected void init() {

    }


    public static void actionStart(Context context){
        // Passes an empty Bundle because this screen reads no extras.
        IntentUtil.intentToActivity(context,ChooseAlterPswAct.class,new Bundle());
    }

    @OnClick({R.id.tv_alter_pay_psw, R.id.tv_alter_login_psw})
    public void onViewClicked(View view) {
        // Clicks from any other id fall through the switch and do nothing.
        switch (view.getId()) {
            case R.id.tv_alter_pay_psw:
                // The payment option always passes TYPE_SET and does not pick a mode from any
                // state held here.
                AlterPayPswAct.actionStart(this,AlterPayPswAct.TYPE_SET);
                break;
            case R.id.tv_alter_login_psw:
                AlterPswAct.actionStart(this);
                break;
        }
    }
}
