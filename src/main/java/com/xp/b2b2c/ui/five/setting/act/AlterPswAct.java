/*
 * Lets the user change the login password using three fields: old password, new password and
 * confirmation. Tapping submit passes the three EditText views and the session id to the helper's
 * httpSubmitData, and this class does no checks of its own before that. The helper is created in
 * init, before any click can reach it.
 */
package com.xp.b2b2c.ui.five.setting.act;

import android.content.Context;
import android.os.Bundle;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.xp.api.util.IntentUtil;
import com.xp.b2b2c.R;
import com.xp.b2b2c.base.MyTitleBarActivity;
import com.xp.b2b2c.ui.five.setting.util.XPAlterPswUtil;

/**
 * 功   能：修改密码
 */
public class AlterPswAct extends MyTitleBarActivity {

    @BindView(R.id.edit_psw_old)
    EditText editPswOld;
    @BindView(R.id.edit_psw)
    EditText editPsw;
    @BindView(R.id.edit_psw2)
    EditText editPsw2;
    private XPAlterPswUtil xpAlterPswUtil;

    @Override
    protected int layoutResID() {
        return R.layout.activity_alter_psw;
    }

    @Override
    protected void initTitle() {
        setTitle(true, "");
    }

    @Override
    protected void init() {
        // Must be set before submit is tapped, since httpSubmitData uses it without a null check.
        xpAlterPswUtil=new XPAlterPswUtil(this);
    }

    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);
    }

    /**
     * Starts the screen with an empty bundle; initData reads no values from it.
     */
    public static void actionStart(Context context) {
        Bundle bundle = new Bundle();
        IntentUtil.intentToActivity(context, AlterPswAct.class, bundle);
    }


    /**
     * 修改密码
     */
    private void httpSubmitData() {
        xpAlterPswUtil.httpSubmitData(editPswOld,editPsw,editPsw2,getSessionId());
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick(R.id.tv_submit)
    public void onViewClicked() {
        httpSubmitData();
    }
}
