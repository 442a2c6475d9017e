/*
 * Wraps one AlertDialog that initDialog or initCenterDialog builds and stores, replacing any
 * earlier one; showDialog, showDialogOutSideNoClose and dismiss then act on it. Call an init
 * method first, because those three use the field without a null check. isShowing returns false
 * before any init. Each button forwards its click to the callback given at init time.
 */
package com.xp.api.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

/**
 * 提示对话框：左右两个按钮，或中间一个按钮；点哪个按钮都先关闭对话框再回调
 */
public class MySpecificDialog {

    public interface MyDialogCallBack {
        void onLeftBtnFun();

        void onRightBtnFun();
    }

    public interface MyDialogCenterCallBack {
        void onCenterBtnFun();
    }

    private final Context context;
    private AlertDialog dialog;

    public MySpecificDialog(Context context) {
        this.context = context;
    }

    /**
     * left becomes the negative button and right the positive one; returns this so a show call can
     * be chained.
     */
    public MySpecificDialog initDialog(String msg, String left, String right, final MyDialogCallBack callBack) {
        dialog = new AlertDialog.Builder(context).setMessage(msg)
                .setNegativeButton(left, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        callBack.onLeftBtnFun();
                    }
                })
                .setPositiveButton(right, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        callBack.onRightBtnFun();
                    }
                }).create();
        return this;
    }

    public MySpecificDialog initCenterDialog(String title, String msg, String center, final MyDialogCenterCallBack callBack) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setMessage(msg)
                .setPositiveButton(center, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        callBack.onCenterBtnFun();
                    }
                });
        // A null or empty title leaves the dialog without a title, showing only the message.
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        dialog = builder.create();
        return this;
    }

    public void showDialog() {
        dialog.show();
    }

    /**
     * A touch outside does not close it
     */
    public void showDialogOutSideNoClose() {
        // The setting stays on the stored dialog, so later showDialog calls also ignore outside
        // touches until an init method builds a new dialog.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public boolean isShowing() {
        // Returns false when no dialog has been built yet.
        return dialog != null && dialog.isShowing();
    }
}
