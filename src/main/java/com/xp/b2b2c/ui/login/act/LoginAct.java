/*
 * Shows the login form and routes taps. The login label checks the mobile and password through
 * XPLoginUtil, and the three third-party labels start login with QQ, WeChat or Sina Weibo.
 * XPLoginUtil is created in init and is asked to auto-login with the mobile field right away, so
 * every click handler depends on init having run.
 */
package com.xp.b2b2c.ui.login.act;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.xp.api.util.IntentUtil;
import com.xp.b2b2c.R;
import com.xp.b2b2c.base.MyTitleBarActivity;
import com.xp.b2b2c.ui.login.util.XPLoginUtil;

/**
 * 登录：手机号密码登录，或 QQ、微信、新浪微博登录；有保存的账号时自动登录
 */
public class LoginAct extends MyTitleBarActivity implements View.OnClickListener {

    private EditText editMobile;
    private EditText editPsw;
    private XPLoginUtil xpLoginUtil;

    @Override
    protected int layoutResID() {
        return R.layout.activity_login;
    }

    @Override
    protected void initTitle() {
        setTitle(true, "登录");
    }

    @Override
    protected void init() {
        editMobile = findViewById(R.id.edit_mobile);
        editPsw = findViewById(R.id.edit_psw);
        // All four labels share this activity as their listener, and onClick tells them apart by
        // id.
        for (int id : new int[]{R.id.tv_login, R.id.tv_qq, R.id.tv_wechat, R.id.tv_sina}) {
            findViewById(id).setOnClickListener(this);
        }
        xpLoginUtil = new XPLoginUtil(this);
        // Runs on every creation of the screen, right after the util exists.
        xpLoginUtil.autoLogin(editMobile);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_login:
                xpLoginUtil.checkLogin(editMobile, editPsw);
                break;
            case R.id.tv_qq:
                xpLoginUtil.otherTypeLogin(SHARE_MEDIA.QQ);
                break;
            case R.id.tv_wechat:
                xpLoginUtil.otherTypeLogin(SHARE_MEDIA.WEIXIN);
                break;
            case R.id.tv_sina:
                xpLoginUtil.otherTypeLogin(SHARE_MEDIA.SINA);
                break;
        }
    }

    /**
     * A static entry point, so callers need not build the intent themselves.
     */
    public static void actionStart(Context context) {
        IntentUtil.intentToActivity(context, LoginAct.class);
    }
}
