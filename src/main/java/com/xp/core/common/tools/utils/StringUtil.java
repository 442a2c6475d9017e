package com.xp.core.common.tools.utils;

import android.text.TextUtils;

/**
 * 字符串校验与处理
 */
public class StringUtil {

    /**
     * 11 digits starting with 1
     */
    public static boolean isMobile(String mobile) {
        return !TextUtils.isEmpty(mobile) && mobile.matches("1\\d{10}");
    }

    /**
     * Keeps the first `start` and last `end` characters and masks the rest:
     * hideMobile("13800138000", 3, 4) -> "138****8000". Too short a text is returned as it is.
     */
    public static String hideMobile(String mobile, int start, int end) {
        if (mobile == null || mobile.length() <= start + end) {
            return mobile;
        }
        StringBuilder builder = new StringBuilder(mobile.substring(0, start));
        for (int i = start; i < mobile.length() - end; i++) {
            builder.append('*');
        }
        return builder.append(mobile.substring(mobile.length() - end)).toString();
    }
}
