/*
 * Converts dp to pixels and reads the screen width in pixels.
 */
package com.xp.core.common.tools.utils;

import android.content.Context;

/**
 * dp 与 px 转换，屏幕尺寸
 */
public class PixelsTools {

    public static int dip2Px(Context context, float dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel: 3 dp at density 1.5 is 4.5 +
        // 0.5 = 5.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getWidthPixels(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
