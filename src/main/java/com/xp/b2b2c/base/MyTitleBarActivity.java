/*
 * Adds session lookup from the UserData singleton, toasts and dp-to-pixel conversion to the
 * title-bar activity base.
 */
package com.xp.b2b2c.base;

import android.app.Activity;

import com.xp.api.bean.UserData;
import com.xp.core.common.tools.utils.PixelsTools;
import com.xp.core.common.widget.toast.MyToast;
import com.xp.core.framework.TitleBarActivity;

/**
 * 本应用带标题栏的 Activity：当前会话、提示
 */
public abstract class MyTitleBarActivity extends TitleBarActivity {

    /**
     * Lets anonymous listeners in subclasses reach the activity without writing an outer-class
     * this.
     */
    protected final Activity act = this;

    protected String getSessionId() {
        return UserData.getInstance().getSessionId();
    }

    protected void showToast(String msg) {
        MyToast.showToast(this, msg);
    }

    protected int dip2Px(int dp) {
        return PixelsTools.dip2Px(this, dp);
    }
}
