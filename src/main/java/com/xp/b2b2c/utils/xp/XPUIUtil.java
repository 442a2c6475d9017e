/*
 * Sets a label's text colour from whether a paired EditText is empty, and swaps a button between
 * two background and text colour pairs.
 */
package com.xp.b2b2c.utils.xp;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.xp.b2b2c.R;
import com.xp.core.common.tools.utils.EditUtil;

public class XPUIUtil {
    public static void alterTvStyle(EditText editText, TextView textView) {
        // A null EditText counts as unfilled, and the label's own context supplies the resources.
        if (editText == null) {  //未填写
            changeTvStyle(textView.getContext(), textView, true);
        } else {
            if (TextUtils.isEmpty(EditUtil.getEditString(editText))) {  //未填写
                changeTvStyle(editText.getContext(), textView, true);
            } else {                                              //已填写
                changeTvStyle(editText.getContext(), textView, false);
            }
        }
    }

    /**
     * isNull true picks color222222, false picks color33222222; alterTvStyle passes true for an
     * empty or missing field.
     */
    public static void changeTvStyle(Context context, TextView tv, boolean isNull) {
        if (isNull) {
            tv.setTextColor(context.getResources().getColor(R.color.color222222));
        } else {
            tv.setTextColor(context.getResources().getColor(R.color.color33222222));
        }
    }

    /**
     * isNull true gives the white drawable with black text, false the red drawable with white
     * text.
     */
    public static void changeBtnStyle(Context context, Button button, boolean isNull) {
        if (isNull) {
            button.setBackgroundResource(R.drawable.bg_white_btn);
            button.setTextColor(context.getResources().getColor(R.color.black));
        } else {
            button.setBackgroundResource(R.drawable.bg_red_btn);
            button.setTextColor(context.getResources().getColor(R.color.white));
        }
    }
}
