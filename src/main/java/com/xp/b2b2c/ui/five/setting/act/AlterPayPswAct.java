/*
 * Lets the user set or change the pay password, or reset it, with an SMS code sent to the stored
 * mobile number. The launch type, together with UserData's isSetPayPwd, decides the heading,
 * whether the old-password row is shown, which checks submit runs and which request it sends. The
 * code button asks the helper to send the code, and submit sends nothing until
 * alterPswUtil.isClickCode() is true. onDestroy closes the helper's countdown before the activity
 * goes away.
 */
package com.xp.b2b2c.ui.five.setting.act;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.xp.api.bean.UserData;
import com.xp.api.util.IntentUtil;
import com.xp.b2b2c.R;
import com.xp.b2b2c.base.MyTitleBarActivity;
import com.xp.b2b2c.config.change.DataConfig;
import com.xp.b2b2c.ui.five.setting.util.XPAlterPswUtil;
import com.xp.core.common.tools.utils.EditUtil;

/**
 * 功    能：支付密码处理
 */
public class AlterPayPswAct extends MyTitleBarActivity {

    @BindView(R.id.tv_pay_pwd)
    TextView tvPayPwd;
    @BindView(R.id.btn_get_code)
    Button btnGetCode;
    @BindView(R.id.edit_code)
    EditText editCode;
    @BindView(R.id.tv_pwd)
    TextView tvPwd;
    @BindView(R.id.edit_psw)
    EditText editPsw;
    @BindView(R.id.tv_confirm_pwd)
    TextView tvConfirmPwd;
    @BindView(R.id.edit_psw2)
    EditText editPsw2;
    @BindView(R.id.edit_old_psw)
    EditText editOldPsw;
    @BindView(R.id.ll_old_pwd)
    LinearLayout llOldPwd;

    private XPAlterPswUtil alterPswUtil;

    /**
     * 设置支付密码,修改支付密码
     */
    private int type;
    public static final int TYPE_FORGET=0;
    public static final int TYPE_SET=1;


    @Override
    protected int layoutResID() {
        return R.layout.activity_alter_pay_psw;
    }

    @Override
    protected void initTitle() {
        setTitle(true, "");
    }

    @Override
    protected void init() {
        alterPswUtil=new XPAlterPswUtil(this);
        setUI();
    }

    private void setUI() {

        // Only TYPE_SET with a pay password already set makes the old-password row visible;
        // TYPE_FORGET shows the 修改 heading but leaves the row as the layout has it.
        if (TYPE_SET==type){
            if (UserData.getInstance().isSetPayPwd()){
                tvPayPwd.setText("支付密码修改");
                llOldPwd.setVisibility(View.VISIBLE);
            }else {
                tvPayPwd.setText("支付密码设置");
            }
        }else {
            tvPayPwd.setText("支付密码修改");
        }
    }

    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);
        if (bundle != null) {
            type = bundle.getInt("type",TYPE_SET);
        }
    }

    /**
     * The caller picks TYPE_FORGET or TYPE_SET, which is stored under "type" and read back in
     * initData.
     */
    public static void actionStart(Context context,int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type",type);
        IntentUtil.intentToActivity(context, AlterPayPswAct.class, bundle);
    }


    @OnClick({R.id.btn_get_code, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_get_code:
                // The code is requested only when a mobile number is stored; with none, the tap
                // does nothing.
                if (!TextUtils.isEmpty(UserData.getInstance().getMobile())){
                    alterPswUtil.httpGetCode(btnGetCode,UserData.getInstance().getMobile());
                }
                break;
            case R.id.tv_submit:
                submit();
                break;

        }
    }

    private void submit() {

        // Code, new password and confirmation are checked in that order, each trimmed and required
        // to be non-empty. The prompt reuses the label text, so a label reading 输入新密码 gives the
        // toast 请输入新密码.
        String code = editCode.getText().toString().trim();
        if (code.length() == 0) {
            this.showToast("请输入验证码");
            return;
        }

        String pwd = editPsw.getText().toString().trim();
        if (pwd.length() == 0) {
            this.showToast("请"+tvPwd.getText().toString());
            return;
        }

        String confirmPwd = editPsw2.getText().toString().trim();
        if (confirmPwd.length() == 0) {
            this.showToast("请"+tvConfirmPwd.getText().toString());
            return;
        }

        String oldPwd=editOldPsw.getText().toString().trim();
        // Change path: the old password is required, checkSamePsw compares all three fields
        // against PSW_MIN_LENGTH, and then each must be exactly 6 characters. So a 5-character new
        // password that passes checkSamePsw is still stopped here.
        if (TYPE_SET==type&&UserData.getInstance().isSetPayPwd()){
            if (oldPwd.length()==0){
                this.showToast("请输入原密码" );
                return;
            }
            if (!EditUtil.checkSamePsw(this, editOldPsw, editPsw, editPsw2, DataConfig.PSW_MIN_LENGTH)) return;
            if (editOldPsw.getText().toString().trim().length()!=6||pwd.length()!=6||confirmPwd.length()!=6){
                this.showToast("密码的位数只能为6位");
                return;
            }
        }else {
            // Set and reset paths: only the new password and its confirmation are compared, with
            // the same minimum length.
            if (!EditUtil.checkSamePsw(this, editPsw,editPsw2, DataConfig.PSW_MIN_LENGTH)) return;

        }

        // No request is sent until the code button has been used. The change path then sends the
        // old and new passwords with the code, while the other paths send only the code and the
        // new password.
        if (!alterPswUtil.isClickCode()){
            this.showToast("请先获取手机验证码");
        }else {

            if (TYPE_SET==type&&UserData.getInstance().isSetPayPwd()){
                alterPswUtil.requestAlterSetPayPsw(getSessionId(), UserData.getInstance().getMobile(),code,oldPwd,pwd);
            }else {
                alterPswUtil.requestAlterForgetPayPsw(getSessionId(),UserData.getInstance().getMobile(),code,pwd);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // closeReciprocal runs before super.onDestroy, so the helper's countdown is closed while
        // the activity still exists.
        alterPswUtil.closeReciprocal();
        super.onDestroy();
    }
}
