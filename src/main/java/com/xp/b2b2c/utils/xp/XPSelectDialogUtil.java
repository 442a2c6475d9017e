/*
 * Shows a list dialog of strings and reports the tapped string and its position to a listener.
 * initDialog must supply the items before show; hideCancel drops the cancel button from every
 * later show.
 */
package com.xp.b2b2c.utils.xp;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import java.util.List;

/**
 * 选项对话框：点一项后回调它的文字和位置
 */
public class XPSelectDialogUtil extends XPBaseUtil {

    public interface OnDeliverClickListener {
        void deliverClick(String str, int position);
    }

    private List<String> items;
    private OnDeliverClickListener listener;
    private boolean showCancel = true;

    public XPSelectDialogUtil(Context context) {
        super(context);
    }

    public void initDialog(List<String> items) {
        this.items = items;
    }

    public void setOnDeliverClickListener(OnDeliverClickListener listener) {
        this.listener = listener;
    }

    /**
     * 不显示取消按钮
     */
    public void hideCancel() {
        showCancel = false;
    }

    public void show() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setItems(items.toArray(new String[0]), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // With no listener a tap just closes the dialog.
                        if (listener != null) {
                            listener.deliverClick(items.get(which), which);
                        }
                    }
                });
        if (showCancel) {
            builder.setNegativeButton("取消", null);
        }
        builder.show();
    }
}
