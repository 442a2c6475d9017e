/*
 * Dialog without a title bar that takes any view as its content and places its window at the
 * screen's center or bottom with a given size.
 */
package com.xp.core.common.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

/**
 * 放入任意布局的对话框，位于屏幕中间或底部
 */
public class MyUniversalDialog extends Dialog {

    public enum DialogGravity {
        CENTER, CENTERBOTTOM
    }

    public MyUniversalDialog(Context context) {
        super(context);
        // requestWindowFeature has to run before any content is set, so it happens in the
        // constructor, ahead of setLayout.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    /**
     * Full width; at the bottom for CENTERBOTTOM
     */
    public void setLayoutGravity(View view, DialogGravity gravity) {
        // setLayout takes height before width, the reverse of Window.setLayout, so this passes
        // WRAP_CONTENT as height and MATCH_PARENT as width.
        setLayout(view, gravity, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    public void setLayout(View view, DialogGravity gravity, int height, int width) {
        // A view still attached to another parent cannot become content, so it is detached first,
        // which lets the same view be passed in again.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        setContentView(view);
        Window window = getWindow();
        window.setGravity(gravity == DialogGravity.CENTERBOTTOM ? Gravity.BOTTOM : Gravity.CENTER);
        window.setLayout(width, height);
    }
}
