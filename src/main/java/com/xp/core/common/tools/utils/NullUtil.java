package com.xp.core.common.tools.utils;

import android.text.TextUtils;
import android.widget.EditText;

/**
 * 空值处理
 */
public class NullUtil {

    public static String checkNull(String str) {
        return checkNull(str, "");
    }

    public static String checkNull(String str, String defaultStr) {
        return TextUtils.isEmpty(str) || "null".equals(str) ? defaultStr : str;
    }

    /**
     * true when the field holds nothing but blanks
     */
    public static boolean checkEditNull(EditText editText) {
        return TextUtils.isEmpty(editText.getText().toString().trim());
    }
}
