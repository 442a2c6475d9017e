/*
 * Shows a short toast through the application context, so any Context, an Activity included, can
 * be passed.
 */
package com.xp.core.common.widget.toast;

import android.content.Context;
import android.widget.Toast;

/**
 * 短提示
 */
public class MyToast {

    public static void showToast(Context context, String msg) {
        Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
