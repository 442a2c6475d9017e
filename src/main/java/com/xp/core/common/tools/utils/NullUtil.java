package com.xp.core.common.tools.utils;

import android.text.TextUtils;
import android.widget.EditText;

/**
 * 空值处理
 */
public class NullUtil {

    /**
     * "" for an empty or "null" text
     */
    public static String checkNull(String str) {
        return TextUtils.isEmpty(str) || "null".equals(str) ? "" : str;
    }

    /**
     * true when either text is empty
     */
    public static boolean checkNull(String str1, String str2) {
        return TextUtils.isEmpty(str1) || TextUtils.isEmpty(str2);
    }

    /**
     * true when the field holds nothing but blanks
     */
    public static boolean checkEditNull(EditText editText) {
        return TextUtils.isEmpty(editText.getText().toString().trim());
    }
}
