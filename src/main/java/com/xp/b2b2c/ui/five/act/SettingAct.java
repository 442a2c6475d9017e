/*
 * The settings screen, where each tap on a row either opens another screen or hands the work to an
 * XPSettingUtil helper. init creates that helper, and only the contact-service and logout taps use
 * it, so those two branches rely on init having run first.
 */
package com.xp.b2b2c.ui.five.act;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.xp.api.bean.UserData;
import com.xp.api.util.IntentUtil;
import com.xp.b2b2c.R;
import com.xp.b2b2c.base.MyTitleBarActivity;
import com.xp.b2b2c.ui.five.setting.act.AboutUsAct;
import com.xp.b2b2c.ui.five.setting.act.BindMobileAct;
import com.xp.b2b2c.ui.five.setting.act.ChooseAlterPswAct;
import com.xp.b2b2c.ui.five.util.XPSettingUtil;

public class SettingAct extends MyTitleBarActivity{

    @BindView(R.id.tv_contact_customer_service)
    TextView tvContactCustomerService;

    /**
     * Created in init with this activity and kept for the screen's lifetime. It serves the call
     * dialog and the logout request.
     */
    private XPSettingUtil xpSettingUtil;

    @Override
    protected int layoutResID() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initTitle() {
        setTitle(true,"");
    }

    @Override
    protected void init() {
        xpSettingUtil=new XPSettingUtil(this);
    }

    public static void actionStart(Context context) {
        IntentUtil.intentToActivity(context,SettingAct.class);
    }

    /**
     * One handler serves all six rows and picks the action by the tapped view's id, so any new row
     * must also be added to this id list.
     */
    @OnClick({R.id.tv_alter_psw, R.id.tv_bind_phone,R.id.tv_about_us,R.id.tv_contact_customer_service,R.id.tv_business_cooperation,R.id.tv_logout})
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.tv_alter_psw:
                ChooseAlterPswAct.actionStart(this);
                break;
            case R.id.tv_bind_phone:
                UserData.getInstance().getMobile();
                // Opens the bind-mobile screen in its TYPE_ALTER mode rather than the
                // first-binding flow.
                BindMobileAct.actionStart(this, BindMobileAct.TYPE_ALTER);
                break;
            case R.id.tv_about_us://关于我们
                AboutUsAct.actionStart(this);
                break;
            case R.id.tv_contact_customer_service://联系客服
                // The text the contact label shows, trimmed of outer spaces, is what the call
                // dialog receives, so changing that label's text in the layout changes what is
                // offered.
                xpSettingUtil.showCallPhoneDialog(tvContactCustomerService.getText().toString().trim());
                break;
            case R.id.tv_business_cooperation:
                BusinessCooperationAct.actionStart(getActivity());
                break;
            case R.id.tv_logout://退出登录
                // Logout is sent with the current session id from the base activity.
                xpSettingUtil.logout(getSessionId());
                break;
        }
    }
}
