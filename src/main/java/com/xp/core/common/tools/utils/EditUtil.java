package com.xp.core.common.tools.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;
import com.xp.core.common.widget.toast.MyToast;

/**
 * 输入框取值与校验
 */
public class EditUtil {

    public static String getEditString(EditText editText) {
        return getTextString(editText);
    }

    public static String getTextString(TextView textView) {
        return textView.getText().toString().trim();
    }

    /**
     * The trimmed texts of all fields, or null after a toast naming the first empty one (its hint).
     */
    public static String[] getEditsString(Context context, EditText... editTexts) {
        String[] strings = new String[editTexts.length];
        for (int i = 0; i < editTexts.length; i++) {
            strings[i] = getEditString(editTexts[i]);
            if (TextUtils.isEmpty(strings[i])) {
                CharSequence hint = editTexts[i].getHint();
                MyToast.showToast(context, TextUtils.isEmpty(hint) ? "请填写完整" : hint.toString());
                return null;
            }
        }
        return strings;
    }

    /**
     * The old password (when given) and both new entries filled, the new one at least minLength
     * long and both new entries the same; else a toast and false.
     */
    public static boolean checkSamePsw(Context context, EditText editOld, EditText editPsw, EditText editPsw2, int minLength) {
        if (editOld != null && getEditsString(context, editOld) == null) {
            return false;
        }
        return checkSamePsw(context, editPsw, editPsw2, minLength);
    }

    public static boolean checkSamePsw(Context context, EditText editPsw, EditText editPsw2, int minLength) {
        String[] strings = getEditsString(context, editPsw, editPsw2);
        String msg = null;
        if (strings == null) {
            return false;
        } else if (strings[0].length() < minLength) {
            msg = "密码位数不能少于" + minLength + "位";
        } else if (!strings[0].equals(strings[1])) {
            msg = "两次输入的密码不一致";
        }
        if (msg != null) {
            MyToast.showToast(context, msg);
        }
        return msg == null;
    }
}
