package com.xp.b2b2c.listener;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

import com.xp.api.bean.UserData;
import com.xp.b2b2c.ui.login.act.LoginAct;
import com.xp.core.common.http.okhttp.SimpleCodeResultListener;
import com.xp.core.common.widget.toast.MyToast;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * Shows a loading dialog while the request runs (on an Activity), a toast when the network
 * fails, and sends the user to log in when the session was taken over. A refused answer shows
 * nothing.
 */
public abstract class LoadingCodeResultListener extends SimpleCodeResultListener {

    protected final Context context;
    private ProgressDialog loadingDialog;

    public LoadingCodeResultListener(Context context) {
        this.context = context;
    }

    @Override
    public void state(int id, boolean isShow, Object tag) {
        if (isShow && context instanceof Activity && !((Activity) context).isFinishing()) {
            loadingDialog = ProgressDialog.show(context, null, "加载中...");
        } else if (!isShow && loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void fail(int id, Call call, Exception e, Object tag) {
        MyToast.showToast(context, "网络异常，请稍后再试");
    }

    @Override
    public void onOtherLogin() {
        MyToast.showToast(context, "登录已失效，请重新登录");
        UserData.getInstance().clear();
        LoginAct.actionStart(context);
    }

    @Override
    public void error(int id, JSONObject jsonObject, Object tag) {
    }
}
