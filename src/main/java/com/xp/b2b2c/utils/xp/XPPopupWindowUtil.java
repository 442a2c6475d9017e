package com.xp.b2b2c.utils.xp;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.xp.b2b2c.R;
import com.xp.core.common.tools.utils.PixelsTools;
import com.xp.core.common.widget.popupwindow.BasePopupWindow;

public class XPPopupWindowUtil extends XPBaseUtil {
    private BasePopupWindow popupWindow;
    private View popView;

    TextView tvTitle, tvMessage, tvLeft, tvRight;

    public XPPopupWindowUtil(Context context) {
        super(context);
        initPopupWindow();
    }

    private void initPopupWindow() {
        if (popupWindow == null) {
            popupWindow = new BasePopupWindow(context);
        }
        if (popView == null) {
            popView = LayoutInflater.from(context).inflate(R.layout.dialog_no_consume, null);
            initPopView(popView);
        }
        popupWindow.setContentView(popView);
        popupWindow.setWidth(((Activity) context).getWindowManager().getDefaultDisplay().getWidth() - PixelsTools.dip2Px(context, 128));
    }

    public void show(String msg, String left, String right, OnPopupWindowClick onPopupWindowClick) {
        tvMessage.setText(msg);
        tvLeft.setText(left);
        tvRight.setText(right);
        popupWindow.showAtLocation(popView, Gravity.CENTER, 0, 0);
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onPopupWindowClick != null) {
                    onPopupWindowClick.onLeftClick(v);
                }
            }
        });
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onPopupWindowClick != null) {
                    onPopupWindowClick.onRightClick(v);
                }
            }
        });
    }

    private void initPopView(View popView) {
        tvTitle = popView.findViewById(R.id.tv_title);
        tvMessage = popView.findViewById(R.id.tv_message);
        tvLeft = popView.findViewById(R.id.tv_left);
        tvRight = popView.findViewById(R.id.tv_right);

        View lineHorizontal = popView.findViewById(R.id.view_line_horizontal);
        View lineVertical = popView.findViewById(R.id.view_center);

        this.tvTitle.setVisibility(View.GONE);
        setBackgroundWhiteColor(Color.WHITE, lineHorizontal, lineVertical);
        setTextWhiteColor(Color.WHITE, tvMessage, tvLeft, tvRight);
    }

    private void setBackgroundWhiteColor(int colorId, View... childViews) {
        for (View childView : childViews) {
            childView.setBackgroundColor(colorId);
        }
    }

    private void setTextWhiteColor(int colorId, TextView... childViews) {
        for (TextView childView : childViews) {
            childView.setTextColor(colorId);
        }
    }

    public void dismiss() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    public interface OnPopupWindowClick {
        void onLeftClick(View v);

        void onRightClick(View v);
    }
}
