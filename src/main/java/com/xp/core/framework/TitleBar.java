/*
 * Title bar inflated from a layout, with a left back icon or text, a center title, and a right
 * slot that shows either text or an image but not both. Each setter changes content and visibility
 * together. setLeftClick and setRightClick give both views on a side the same listener, so callers
 * need not know which one is showing. The badge TextView is only exposed through getNotifyTv, for
 * callers to fill.
 */
package com.xp.core.framework;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.xp.b2b2c.R;

/**
 * 标题栏：左边返回图标或文字，中间标题，右边文字或图标，左图标上的未读角标
 */
public class TitleBar extends RelativeLayout {

    private final ImageView imgLeft, imgRight;
    private final TextView tvLeft, tvTitle, tvRight, tvNotify;

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating with this as root attaches the layout's views directly, so the lookups below
        // find them; each of these ids must exist in title_bar.
        LayoutInflater.from(context).inflate(R.layout.title_bar, this);
        imgLeft = findViewById(R.id.title_img_left);
        tvLeft = findViewById(R.id.title_tv_left);
        tvTitle = findViewById(R.id.title_tv_title);
        tvRight = findViewById(R.id.title_tv_right);
        imgRight = findViewById(R.id.title_img_right);
        tvNotify = findViewById(R.id.title_tv_notify);
    }

    public void setTitle(boolean showLeft, String title) {
        // Also makes the bar visible again after hideTitleBar.
        setVisibility(VISIBLE);
        imgLeft.setVisibility(showLeft ? VISIBLE : GONE);
        tvTitle.setText(title);
    }

    public void setLeftText(String text) {
        tvLeft.setText(text);
        // Null or empty text hides the left text.
        tvLeft.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
    }

    public void setRightText(String text) {
        tvRight.setText(text);
        tvRight.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
        // Setting text always hides the image, so null or empty text leaves the right slot empty.
        imgRight.setVisibility(GONE);
    }

    public void setRightImageResource(int resId) {
        imgRight.setImageResource(resId);
        imgRight.setVisibility(VISIBLE);
        // Hides the right text so only the image shows.
        tvRight.setVisibility(GONE);
    }

    public void setLeftImageResource(int resId) {
        imgLeft.setImageResource(resId);
        // Leaves tvLeft untouched, so the left icon and text can show together.
        imgLeft.setVisibility(VISIBLE);
    }

    public void setLeftClick(View.OnClickListener listener) {
        imgLeft.setOnClickListener(listener);
        tvLeft.setOnClickListener(listener);
    }

    public void setRightClick(View.OnClickListener listener) {
        tvRight.setOnClickListener(listener);
        imgRight.setOnClickListener(listener);
    }

    public TextView getNotifyTv() {
        return tvNotify;
    }
}
