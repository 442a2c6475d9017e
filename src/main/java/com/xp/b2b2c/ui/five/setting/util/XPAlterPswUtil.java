/*
 * Runs the server calls for the password screens: changing the login password, setting or
 * resetting the pay password, and requesting an SMS code. On success, each of the three password
 * submissions shows the server's message and finishes the screen. The login change also rewrites
 * the saved password-login credentials, and the two pay-password calls mark the user as having a
 * pay password. A successful code request sets clickCode and starts a countdown on the button.
 * That countdown is held in reciprocal so the screen can stop it with closeReciprocal.
 */
package com.xp.b2b2c.ui.five.setting.util;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.Button;
import android.widget.EditText;

import com.xp.api.bean.UserData;
import com.xp.api.http.HttpCenter;
import com.xp.api.util.SharedAccount;
import com.xp.b2b2c.config.change.DataConfig;
import com.xp.b2b2c.listener.LoadingErrorResultListener;
import com.xp.b2b2c.utils.xp.XPBaseUtil;
import com.xp.core.common.tools.utils.EditUtil;

import org.json.JSONObject;

/**
 * 修改登录密码、设置或修改支付密码，及其手机验证码（按钮倒计时）
 */
public class XPAlterPswUtil extends XPBaseUtil {

    /**
     * The countdown length; startReciprocal turns it into 60 000 ms.
     */
    private static final int CODE_SECONDS = 60;

    /**
     * Set to true only after a successful code request; this class never resets it.
     */
    private boolean clickCode;
    private CountDownTimer reciprocal;

    public XPAlterPswUtil(Context context) {
        super(context);
    }

    /**
     * 修改登录密码: the old one, then the new one twice. The saved account keeps the new password, so
     * the next start logs in with it.
     */
    public void httpSubmitData(EditText editOld, EditText editPsw, EditText editPsw2, String sessionId) {
        // Nothing is sent unless EditUtil.checkSamePsw accepts the three fields with the minimum
        // length from DataConfig.
        if (!EditUtil.checkSamePsw(context, editOld, editPsw, editPsw2, DataConfig.PSW_MIN_LENGTH)) {
            return;
        }
        // Read before the request, so the success handler saves exactly the password that was
        // sent.
        final String psw = EditUtil.getEditString(editPsw);
        HttpCenter.getInstance(context).getUserHttpTool().httpUpdatePwd(sessionId, EditUtil.getEditString(editOld), psw,
                new LoadingErrorResultListener(context) {
                    @Override
                    public void normal(int id, JSONObject obj, Object data) {
                        showDesc(obj);
                        SharedAccount account = SharedAccount.getInstance(context);
                        // Saved credentials are rewritten only for password logins; other login
                        // types keep their stored data.
                        if (account.getLoginType() == SharedAccount.PASSWORD_LOGIN) {
                            account.savePasswordLogin(account.getMobile(), psw);
                        }
                        finish();
                    }
                });
    }

    /**
     * Asks for a code to the mobile; once sent, the button counts down and cannot be pressed.
     */
    public void httpGetCode(final Button btnGetCode, String mobile) {
        HttpCenter.getInstance(context).getUserHttpTool().httpGetCode(mobile, new LoadingErrorResultListener(context) {
            @Override
            public void normal(int id, JSONObject obj, Object data) {
                showDesc(obj);
                clickCode = true;
                startReciprocal(btnGetCode);
            }
        });
    }

    private void startReciprocal(final Button btnGetCode) {
        // Cancels any running countdown first, so two timers never write to the button at once.
        closeReciprocal();
        // The button's original label is captured here, before the countdown text replaces it, so
        // onFinish can restore it.
        final CharSequence text = btnGetCode.getText();
        btnGetCode.setEnabled(false);
        reciprocal = new CountDownTimer(CODE_SECONDS * 1000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds up to whole seconds: with 59 001 ms left the button shows "60s", and with
                // 1 ms left it shows "1s".
                btnGetCode.setText((millisUntilFinished + 999) / 1000 + "s");
            }

            @Override
            public void onFinish() {
                btnGetCode.setText(text);
                btnGetCode.setEnabled(true);
            }
        }.start();
    }

    /**
     * true once a code was sent from this screen
     */
    public boolean isClickCode() {
        return clickCode;
    }

    public void closeReciprocal() {
        if (reciprocal != null) {
            // cancel stops both ticks and onFinish, so if this runs mid-countdown the button stays
            // disabled and shows its last count.
            reciprocal.cancel();
        }
    }

    /**
     * 修改支付密码：原支付密码 + 验证码
     */
    public void requestAlterSetPayPsw(String sessionId, String mobile, String code, String oldPwd, String pwd) {
        HttpCenter.getInstance(context).getUserHttpTool().httpSetPayPwd(sessionId, mobile, code, oldPwd, pwd, payPswListener());
    }

    /**
     * 设置（忘记）支付密码：验证码
     */
    public void requestAlterForgetPayPsw(String sessionId, String mobile, String code, String pwd) {
        HttpCenter.getInstance(context).getUserHttpTool().httpForgetPayPwd(sessionId, mobile, code, pwd, payPswListener());
    }

    private LoadingErrorResultListener payPswListener() {
        return new LoadingErrorResultListener(context) {
            @Override
            public void normal(int id, JSONObject obj, Object data) {
                showDesc(obj);
                // Both the set and the forget flows end here and record on the shared user data
                // that a pay password now exists.
                UserData.getInstance().setSetPayPwd(true);
                finish();
            }
        };
    }
}
