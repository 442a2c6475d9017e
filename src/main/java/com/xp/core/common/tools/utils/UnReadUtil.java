/*
 * Shows an unread count on a badge TextView: hidden for zero or less, and capped as "99+" above
 * 99.
 */
package com.xp.core.common.tools.utils;

import android.view.View;
import android.widget.TextView;

/**
 * 未读数角标：0 及以下隐藏，超过 99 显示 99+
 */
public class UnReadUtil {

    public static void setUnReadText(TextView textView, int num) {
        // The text below is still set when the badge is hidden, so a count of 0 leaves "0" in the
        // view, just not shown.
        textView.setVisibility(num > 0 ? View.VISIBLE : View.GONE);
        textView.setText(num > 99 ? "99+" : String.valueOf(num));
    }
}
