/*
 * Base helper that keeps the Context it was built with and gives subclasses shortcuts for toasts,
 * finishing the screen, showing a response's desc and showing login prompt dialogs.
 */
package com.xp.b2b2c.utils.xp;

import android.app.Activity;
import android.content.Context;

import com.xp.api.widget.MySpecificDialog;
import com.xp.core.common.widget.toast.MyToast;

import org.json.JSONObject;

public class XPBaseUtil {

    protected Context context;

    public XPBaseUtil(Context context) {
        this.context = context;
    }

    protected void showToast(String strMsg) {
        MyToast.showToast(context, strMsg);
    }

    /**
     * Casts the stored context, so this and getActivity throw ClassCastException unless the helper
     * was built with an Activity.
     */
    protected void finish() {
        ((Activity) context).finish();
    }

    /**
     * Shows the "desc" of a server answer
     */
    protected void showDesc(JSONObject obj) {
        showToast(obj.optString("desc"));
    }

    public void showDataErrorToast() {
        showToast("数据异常");
    }

    public Context getContext() {
        return context;
    }

    protected void showToLoginDialog(final MySpecificDialog specificDialog, MySpecificDialog.MyDialogCallBack dialogCallBack) {
        specificDialog.initDialog("请登录", "取消", "确定", dialogCallBack);
        specificDialog.showDialog();
    }

    /**
     * Center variant: an empty string goes first, the login prompt second and a single confirm
     * label third, with a center-style callback.
     */
    protected void showToLoginDialogCenter(final MySpecificDialog specificDialog, MySpecificDialog.MyDialogCenterCallBack dialogCallBack) {
        specificDialog.initCenterDialog("", "请登录", "确定", dialogCallBack);
        specificDialog.showDialog();
    }

    public Activity getActivity() {
        return (Activity) context;
    }

}
