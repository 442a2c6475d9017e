/*
 * Backs the settings screen with a confirm-and-dial dialog, logout, a share dialog and a few
 * requests. logout first shows a confirmation dialog, and only its confirm button sends the logout
 * request. On a normal response, httpLogout clears the local session state, disconnects the RongIM
 * client, closes every activity and opens the main and login screens. The XPUserInfoUtil built in
 * the constructor serves checkAuthenticState.
 */
package com.xp.b2b2c.ui.five.util;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.umeng.analytics.MobclickAgent;
import com.xp.api.bean.UserData;
import com.xp.api.constant.MessageEvent;
import com.xp.api.http.HttpCenter;
import com.xp.api.util.IntentUtil;
import com.xp.api.util.SharedAccount;
import com.xp.api.widget.MySpecificDialog;
import com.xp.b2b2c.R;
import com.xp.b2b2c.bean.UserInfoBean;
import com.xp.b2b2c.config.change.DataConfig;
import com.xp.b2b2c.listener.LoadingErrorResultListener;
import com.xp.b2b2c.ui.four.util.XPUserInfoUtil;
import com.xp.b2b2c.ui.login.act.LoginAct;
import com.xp.b2b2c.utils.EventBusUtil;
import com.xp.b2b2c.utils.xp.XPBaseUtil;
import com.xp.core.common.tools.utils.ActivitiesManager;
import com.xp.core.common.widget.dialog.MyUniversalDialog;

import io.rong.imkit.RongIM;

import org.json.JSONObject;

public class XPSettingUtil extends XPBaseUtil {

    public XPSettingUtil(Context context) {
        super(context);
        userInfoUtil = new XPUserInfoUtil(context);
    }

    /**
     * 拨打电话的对话框
     */
    public void showCallPhoneDialog(final String mobile) {
        final MySpecificDialog dialog = new MySpecificDialog(context);
        // The number itself is the dialog text; the left button dismisses the dialog and the right
        // one dials through IntentUtil.
        dialog.initDialog(mobile, "取消", "确定", new MySpecificDialog.MyDialogCallBack() {
            @Override
            public void onLeftBtnFun() {
                dialog.dismiss();
            }

            @Override
            public void onRightBtnFun() {
                IntentUtil.callMobile(context, mobile);
            }
        });
        dialog.showDialog();
    }

    public void logout(String sessionId) {
        // Logout always passes through the confirmation dialog first.
        showLogoutDialog(sessionId);
    }

    private void showLogoutDialog(final String sessionId) {
        MySpecificDialog dialog = new MySpecificDialog(context);
        dialog.initDialog("是否确认退出登录？", "取消", "确定", new MySpecificDialog.MyDialogCallBack() {
            @Override
            public void onLeftBtnFun() {

            }

            @Override
            public void onRightBtnFun() {
                // Only the confirm button reaches the request; the cancel callback above is empty.
                httpLogout(sessionId);
            }
        }).showDialog();
    }

    private void httpLogout(String sessionId) {
        // Local state is cleared only inside this normal branch.
        HttpCenter.getInstance(context).getUserHttpTool().httpLogout(sessionId, new LoadingErrorResultListener(context) {
            @Override
            public void normal(int type, JSONObject obj, Object bean) {
                // The in-memory user data and the stored account are wiped first; then the
                // analytics profile is signed off and the RongIM client disconnects and logs out.
                UserData.getInstance().clear();

                SharedAccount.getInstance(context).delete();
                MobclickAgent.onProfileSignOff();
                RongIM.getInstance().disconnect();
                RongIM.getInstance().logout();

                // Every activity is popped before the main and login screens are started, so the
                // pop does not close the new screens.
                ActivitiesManager.getInstance().popAllActivity();
                DataConfig.turnToMain(XPSettingUtil.this.getContext());
                LoginAct.actionStart(XPSettingUtil.this.getContext());

                // The event is posted last, after the new screens have been launched.
                EventBusUtil.postEvent(MessageEvent.TURN_BEFORE_FRAGMENT);
            }
        });
    }

    private XPUserInfoUtil userInfoUtil;

    public void checkAuthenticState() {
        // Uses the session held by UserData rather than a passed one.
        userInfoUtil.requestUserInfo(UserData.getInstance().getSessionId(), new XPUserInfoUtil.RequestUserInfoCallBack() {
            @Override
            public void success(UserInfoBean userInfoBean) {
                Bundle bundle = new Bundle();
            }
        });
    }

    /**
     * 客服信息
     *
     * @param sessionId
     * @param pageNumber
     * @param pageSize
     */
    public void requestCustomServiceList(String sessionId, int pageNumber, int pageSize) {
        // The page number and size are sent as strings, and the response only produces a message.
        HttpCenter.getInstance(context).getUserHttpTool().httpCustomService(sessionId, String.valueOf(pageNumber), String.valueOf(pageSize), new LoadingErrorResultListener(context) {
            @Override
            public void normal(int type, JSONObject obj, Object bean) {
                showDesc(obj);
            }
        });
    }

    /**
     * 分享对话框
     */
    public void showShareDialog() {
        final MyUniversalDialog dialog = new MyUniversalDialog(context);
        // Inflated with no parent, the view gets its placement from setLayoutGravity, anchored to
        // the centre bottom.
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_share, null);
        dialog.setLayoutGravity(dialogView, MyUniversalDialog.DialogGravity.CENTERBOTTOM);
        // Tapping outside or pressing back also closes the dialog, as does the close icon wired
        // below.
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.show();

        dialogView.findViewById(R.id.img_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }
}
