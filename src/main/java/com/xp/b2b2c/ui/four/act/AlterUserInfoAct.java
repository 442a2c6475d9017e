/*
 * Screen for changing user info. As soon as init runs, it sends one alter-info request through
 * XPAlterUserInfoUtil with the session id and the literal nickname, file, number and date written
 * in init. The new image URL passed to the success callback is not used.
 */
package com.xp.b2b2c.ui.four.act;

import android.content.Context;
import android.os.Bundle;

import com.xp.api.util.IntentUtil;
import com.xp.b2b2c.R;
import com.xp.b2b2c.base.MyTitleBarActivity;
import com.xp.b2b2c.ui.four.util.XPAlterUserInfoUtil;

import java.io.File;

public class AlterUserInfoAct extends MyTitleBarActivity {

    private XPAlterUserInfoUtil alterUserInfoUtil;

    @Override
    protected int layoutResID() {
        return R.layout.activity_alter_user_info;
    }

    @Override
    protected void initTitle() {
        setTitle(true, getString(R.string.alter_user_info));
    }

    @Override
    protected void init() {
        alterUserInfoUtil = new XPAlterUserInfoUtil(act);
        alterUserInfoUtil.alterUserInfo(getSessionId(), "nick", new File("head"), 0, "2010-02-02", new XPAlterUserInfoUtil.AlterUserInfoCallBack() {
            @Override
            public void success(String newImgUrl) {

            }
        });
    }

    /**
     * @desc : 页面跳转
     */
    public static void actionStart(Context context) {
        // Sends an empty bundle; this screen reads no extras.
        Bundle bundle = new Bundle();
        IntentUtil.intentToActivity(context, AlterUserInfoAct.class, bundle);
    }

}
