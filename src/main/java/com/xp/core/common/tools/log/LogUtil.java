/*
 * Writes error-level logs under a fixed tag, or under the tag the caller gives.
 */
package com.xp.core.common.tools.log;

import android.util.Log;

/**
 * 日志
 */
public class LogUtil {

    private static final String TAG = "b2b2c";

    public static void e(String msg) {
        e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        // String.valueOf makes a null message print as the text null.
        Log.e(tag, String.valueOf(msg));
    }
}
