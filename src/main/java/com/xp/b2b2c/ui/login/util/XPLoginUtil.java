/*
 * Handles sign-in from a login screen in three ways: restoring a saved session, checking a typed
 * phone and password, and third-party authorization through the Umeng social SDK. autoLogin asks
 * LoginUtil which saved mode applies and then fills the phone field, calls httpLogin or calls
 * httpAuthorize. checkLogin validates the inputs before calling httpLogin, and otherTypeLogin
 * starts platform authorization whose listener fills the unionId, head, nick and otherLoginType
 * fields before calling httpAuthorize. On success both network paths store UserData, report the
 * sign-in to MobclickAgent, post refresh events, move to the main screen, connect RongIM and call
 * finish().
 */
package com.xp.b2b2c.ui.login.util;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.widget.EditText;

import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.xp.api.bean.UserData;
import com.xp.api.constant.MessageEvent;
import com.xp.api.http.HttpCenter;
import com.xp.api.util.LoginUtil;
import com.xp.api.util.SharedAccount;
import com.xp.b2b2c.MyApplication;
import com.xp.b2b2c.config.change.DataConfig;
import com.xp.b2b2c.listener.LoadingErrorResultListener;
import com.xp.b2b2c.ui.five.setting.act.BindMobileAct;
import com.xp.b2b2c.utils.EventBusUtil;
import com.xp.b2b2c.utils.OtherLoginUtil;
import com.xp.b2b2c.utils.xp.XPBaseUtil;
import com.xp.core.common.tools.log.LogUtil;
import com.xp.core.common.tools.utils.EditUtil;
import com.xp.core.common.tools.utils.GsonUtil;
import com.xp.core.common.tools.utils.StringUtil;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

import java.util.Map;

import okhttp3.Call;

import org.json.JSONObject;

public class XPLoginUtil extends XPBaseUtil {

    public XPLoginUtil(Context context) {
        super(context);
    }

    /**
     * Restores a saved session for the login screen. The LoginUtil callback chooses exactly one
     * branch: fill the phone field, replay a password login, or replay a third-party
     * authorization.
     */
    public void autoLogin(EditText editMobile) {
        LoginUtil.loginType(context, new LoginUtil.LoginTypeCallBack() {
            @Override
            public void noLogin(String strPhone) {//未登录
                // An empty saved phone leaves the field untouched. Otherwise the cursor is moved
                // to the end of the filled text.
                if (!TextUtils.isEmpty(strPhone)) {
                    editMobile.setText(strPhone);
                    editMobile.setSelection(strPhone.length());
                }
            }

            @Override
            public void accountLogin(String strPhone, String strPsw) {//账号登录
                httpLogin(strPhone, strPsw);
            }

            @Override
            public void otherTypeLogin(String unionId, String head, String nick, int otherLoginType) {//第三方登录
                httpAuthorize(unionId, head, nick, otherLoginType);
            }
        });
    }

    /**
     * Sends the third-party identity to the server. The server either returns user data (normal)
     * or asks for a phone binding (onBindMobile), and only normal leads on to the main screen.
     */
    private void httpAuthorize(final String unionId, final String head, final String nick, final int otherLoginType) {
        HttpCenter.getInstance(context).getUserHttpTool().httpAuthorize(unionId, head, nick, otherLoginType, new LoadingErrorResultListener(context) {
            @Override
            public void fail(int id, Call call, Exception e, Object data) {
                super.fail(id, call, e, data);
            }

            @Override
            public void normal(int id, JSONObject obj, Object data) {
                // The identity is stored through SharedAccount before the response body is parsed.
                SharedAccount.getInstance(context).saveOtherLogin(unionId, otherLoginType, head, nick);
                UserData userData = GsonUtil.gsonToBean(obj.optJSONObject("data").toString(), UserData.class);
                UserData.getInstance().save(userData);
                String signType = "";
                // Maps the numeric login type to a provider label for analytics. A value matching
                // no case keeps the initial value.
                switch (otherLoginType) {
                    case WE_CHAT:
                        signType = "WeChat";
                        break;
                    case SINA:
                        signType = "Sina";
                        break;
                    case QQ:
                        signType = "QQ";
                        break;
                }
                MobclickAgent.onProfileSignIn(signType, userData.getId() + "");
                //保存用户数据到本地
                if (DataConfig.SAVE_USER_INFO) {
                    String userInfo = obj.optJSONObject("data").toString();
                    SharedAccount.getInstance(context).saveUserInfo(userInfo);
                }
                // UserData must already hold the saved response at this point, because
                // connectRongIM reads its token from the UserData singleton rather than from obj.
                EventBusUtil.postEvent(MessageEvent.LOGIN_REFRESH_DATA);
                EventBusUtil.postEvent(MessageEvent.REFRESH_HOME_DATA);
                DataConfig.turnToMain(context);
                connectRongIM(context);
                finish();
            }

            @Override
            public void onBindMobile(int id, JSONObject obj, Object data) {
                SharedAccount.getInstance(context).saveOtherLogin(unionId, otherLoginType, head, nick);
                BindMobileAct.actionStart(context, BindMobileAct.TYPE_BIND);
            }
        });
    }

    /**
     * Reads the instance fields that umAuthListener filled, so it is meaningful only after
     * onComplete has run on this same object. Otherwise the fields are null, and otherLoginType
     * defaults to 0, which equals WE_CHAT.
     */
    public void saveOtherLoginData() {//第三方登陆账号绑定手机后的数据保存
        SharedAccount.getInstance(context).saveOtherLogin(unionId, otherLoginType, head, nick);
        String signType = "";
        switch (otherLoginType) {
            case WE_CHAT:
                signType = "WeChat";
                break;
            case SINA:
                signType = "Sina";
                break;
            case QQ:
                signType = "QQ";
                break;
        }
        // Takes the user id from the UserData singleton, since this method has no server response
        // of its own.
        MobclickAgent.onProfileSignIn(signType, UserData.getInstance().getId() + "");
        EventBusUtil.postEvent(MessageEvent.LOGIN_REFRESH_DATA);
    }

    /**
     * Password login. On success the phone and password are stored through savePasswordLogin, and
     * then the same save, event, navigation and RongIM steps as the authorize path run.
     */
    private void httpLogin(final String strPhone, final String strPsw) {
        HttpCenter.getInstance(context).getUserHttpTool().httpLogin(strPhone, strPsw, new LoadingErrorResultListener(context) {
            @Override
            public void fail(int id, Call call, Exception e, Object data) {
                super.fail(id, call, e, data);
            }

            @Override
            public void normal(int id, JSONObject obj, Object data) {
                SharedAccount.getInstance(context).savePasswordLogin(strPhone, strPsw);
                String userInfo = obj.optJSONObject("data").toString();
                UserData userData= GsonUtil.gsonToBean(userInfo,UserData.class);
                UserData.getInstance().save(userData);
                if (DataConfig.SAVE_USER_INFO) {//保存用户数据到本地
                    SharedAccount.getInstance(context).saveUserInfo(userInfo);
                }
                // Uses the single-argument onProfileSignIn, so no provider label is reported for
                // password logins.
                MobclickAgent.onProfileSignIn(userData.getId() + "");
                EventBusUtil.postEvent(MessageEvent.LOGIN_REFRESH_DATA);
                EventBusUtil.postEvent(MessageEvent.REFRESH_HOME_DATA);
                DataConfig.turnToMain(context);
                connectRongIM(context);
                finish();
            }
        });
    }

    /**
     * Connects to the RongIM server with the token held in the UserData singleton. An empty or
     * null token skips the connection entirely.
     */
    private void connectRongIM(Context context) {
        UserData userData = UserData.getInstance();
        final String token = userData.getRyToken();

        if (TextUtils.isEmpty(token))
            return;

        /**
         * 建立与融云服务器的连接（仅在主进程中）
         */
        if (context.getApplicationInfo().packageName.
                equals(MyApplication.getCurProcessName(context.getApplicationContext()))) {
            // Posts the connect call through getActivity() so that it runs on the UI thread.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Each connect outcome is only logged. Nothing retries the connection, and
                    // failures are not reported back to the caller.
                    RongIM.connect(token, new RongIMClient.ConnectCallback() {
                        @Override
                        public void onTokenIncorrect() {
                            LogUtil.e("onTokenIncorrect: ");
                        }

                        @Override
                        public void onSuccess(String userid) {
                            LogUtil.e("RongUtil", "-->onSuccess-->userid:" + userid);
                        }

                        @Override
                        public void onError(RongIMClient.ErrorCode errorCode) {
                            LogUtil.e("RongUtil", "error");
                        }
                    });
                }
            });
        }
    }

    /**
     * These codes are the values stored in otherLoginType and matched by the switches above.
     */
    private final int WE_CHAT = 0;
    private final int SINA = 1;
    private final int QQ = 2;

    /**
     * These fields hold the last successful authorization and are shared between umAuthListener
     * and saveOtherLoginData.
     */
    private String unionId;
    private String head;
    private String nick;
    private int otherLoginType;

    /**
     * The cast requires context to be an Activity; any other Context throws ClassCastException.
     */
    public void otherTypeLogin(SHARE_MEDIA media) {
        OtherLoginUtil.login((Activity) context,media,umAuthListener);
    }

    private UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            // Each platform block reads its own keys. QQ takes its id from openid, while WeChat
            // and Sina take it from uid, and Sina takes its avatar from avatar_large.
            if (platform.equals(SHARE_MEDIA.QQ)) {
                unionId = data.get("openid");
                head = data.get("profile_image_url");
                nick = data.get("screen_name");
                // The fields are assigned even when the id is empty. Only the server request is
                // skipped, and a toast is shown instead.
                if (TextUtils.isEmpty(unionId)) {
                    showToast("授权失败，请稍后再试");
                } else {
                    // otherLoginType is set before the request so that saveOtherLoginData later
                    // reports the right provider.
                    otherLoginType = QQ;
                    httpAuthorize(unionId, head, nick, QQ);
                }
            }
            if (platform.equals(SHARE_MEDIA.WEIXIN)) {
                unionId = data.get("uid");
                head = data.get("profile_image_url");
                nick = data.get("screen_name");
                if (TextUtils.isEmpty(unionId)) {
                    showToast("授权失败，请稍后再试");
                } else {
                    otherLoginType = WE_CHAT;
                    httpAuthorize(unionId, head, nick, WE_CHAT);
                }
            }
            if (platform.equals(SHARE_MEDIA.SINA)) {
                unionId = data.get("uid");
                head = data.get("avatar_large");
                nick = data.get("screen_name");
                if (TextUtils.isEmpty(unionId)) {
                    showToast("授权失败，请稍后再试");
                } else {
                    otherLoginType = SINA;
                    httpAuthorize(unionId, head, nick, SINA);
                }
            }
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            showToast("授权失败");
            // Logs the throwable text after showing the toast.
            Log.e("授权失败","授权失败的Throwable： "+throwable.toString());
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
            showToast("取消授权");
        }
    };

    /**
     * Validates the phone and password fields before a password login. Each failed check shows a
     * toast and sends no request.
     */
    public void checkLogin(EditText editMobile, EditText editPsw) {
        String[] strEdit = EditUtil.getEditsString(context, editMobile, editPsw);
        // A null array from EditUtil ends the check here, with no request and no toast from this
        // method.
        if (strEdit != null) {//检查账号和密码
            if (!StringUtil.isMobile(strEdit[0])) {
                showToast("请检查输入的手机号");
            } else {
                // The length check reads the password field directly, while the request at
                // httpLogin sends strEdit[1].
                String strPsw = editPsw.getText().toString();
                if (strPsw.length() < DataConfig.PSW_MIN_LENGTH) {
                    showToast("密码位数不能少于6位");
                } else {
                    httpLogin(strEdit[0], strEdit[1]);
                }
            }
        }
    }
}
