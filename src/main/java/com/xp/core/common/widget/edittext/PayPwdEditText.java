/*
 * PIN-style entry: a row of cells lies under a full-size EditText whose text and background are
 * transparent, so the keyboard feeds the EditText while the cells show one dot per typed digit.
 * initStyle must run before typing, since it builds the cells and caps the input length at their
 * count. After every change the watcher redraws the dots and, once the length equals the number of
 * cells, passes the whole text to the listener.
 */
package com.xp.core.common.widget.edittext;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.xp.core.common.tools.utils.PixelsTools;

/**
 * 支付密码输入框：一排格子，每输一位显示一个圆点，输满后回调 OnTextFinishListener
 */
public class PayPwdEditText extends RelativeLayout {

    public interface OnTextFinishListener {
        void onFinish(String text);
    }

    private final EditText editText;
    /**
     * Holds the digit cells interleaved with separator Views; only the TextViews count as cells.
     */
    private final LinearLayout cells;
    private OnTextFinishListener listener;

    public PayPwdEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        cells = new LinearLayout(context);
        addView(cells, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        editText = new EditText(context);
        editText.setBackgroundColor(Color.TRANSPARENT);
        // Transparent text and background plus a hidden cursor keep the typed digits out of sight,
        // so only the dots below show.
        editText.setTextColor(Color.TRANSPARENT);
        editText.setCursorVisible(false);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // Added after cells, so in the RelativeLayout the EditText lies on top and receives the
        // touches.
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // cellCount numbers the cells as the loop meets them: with 6 cells and 2 digits
                // typed, the first two show a dot and the other four are cleared.
                int cellCount = 0;
                for (int i = 0; i < cells.getChildCount(); i++) {
                    if (cells.getChildAt(i) instanceof TextView) {
                        ((TextView) cells.getChildAt(i)).setText(cellCount++ < s.length() ? "●" : "");
                    }
                }
                // After the loop cellCount equals the number of cells, so onFinish fires each time
                // the text reaches that length again, for example after a deletion and retyping;
                // with no cells built, an empty text already counts as full.
                if (s.length() == cellCount && listener != null) {
                    listener.onFinish(s.toString());
                }
            }
        });
    }

    /**
     * bgResId 外框背景，count 位数，splitWidth 格子间分隔线宽（dp），splitColor 分隔线颜色，
     * pwdColor 圆点颜色，pwdSize 圆点大小（sp）
     */
    public void initStyle(int bgResId, int count, float splitWidth, int splitColor, int pwdColor, int pwdSize) {
        setBackgroundResource(bgResId);
        // Caps the EditText at count characters, so the text never outgrows the cells.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(count)});
        // Clearing first lets initStyle run again without stacking old cells; digits already typed
        // are not redrawn until the text next changes.
        cells.removeAllViews();
        for (int i = 0; i < count; i++) {
            // A separator goes before every cell except the first, so count cells get count - 1
            // separators.
            if (i > 0) {
                View split = new View(getContext());
                // splitColor and pwdColor are color resource ids resolved through getResources,
                // not color values.
                split.setBackgroundColor(getResources().getColor(splitColor));
                // Math.max keeps the separator at least 1 pixel wide whatever dip2Px returns.
                cells.addView(split, new LinearLayout.LayoutParams(Math.max(1, PixelsTools.dip2Px(getContext(), splitWidth)), LayoutParams.MATCH_PARENT));
            }
            TextView cell = new TextView(getContext());
            cell.setGravity(Gravity.CENTER);
            cell.setTextColor(getResources().getColor(pwdColor));
            cell.setTextSize(TypedValue.COMPLEX_UNIT_SP, pwdSize);
            // Width 0 with weight 1 shares the width the separators leave equally among the cells.
            cells.addView(cell, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
    }

    public void setOnTextFinishListener(OnTextFinishListener listener) {
        this.listener = listener;
    }

    /**
     * Focuses the hidden EditText and asks the input method to show its keyboard; getSystemService
     * may return null, hence the check.
     */
    public void setFocus() {
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }
}
