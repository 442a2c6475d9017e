/*
 * Feedback screen: one text box and a submit button. On a click, the EditText itself goes to
 * XPSubmitSuggestUtil.httpSubmitFeedBack along with the session id, so that utility reads and
 * checks the text.
 */
package com.xp.b2b2c.ui.four.act;

import android.content.Context;
import android.os.Bundle;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.xp.api.util.IntentUtil;
import com.xp.b2b2c.R;
import com.xp.b2b2c.base.MyTitleBarActivity;
import com.xp.b2b2c.ui.four.util.XPSubmitSuggestUtil;

public class FeedBackAct extends MyTitleBarActivity {

    @BindView(R.id.editText)
    EditText editText;
    private XPSubmitSuggestUtil xpSubmitSuggestUtil;

    @Override
    protected int layoutResID() {
        return R.layout.activity_feed_back;
    }

    @Override
    protected void initTitle() {
        // Shows the back control with an empty title.
        setTitle(true, "");
    }

    @Override
    protected void init() {
        xpSubmitSuggestUtil = new XPSubmitSuggestUtil(this);
    }

    /**
     * method desc	 ：页面跳转
     */
    public static void actionStart(Context context) {
        Bundle bundle = new Bundle();
        IntentUtil.intentToActivity(context, FeedBackAct.class, bundle);
    }

    @OnClick(R.id.button)
    public void onViewClicked() {
        // Passes the view, not its text, and validates nothing here; it relies on init having
        // created the utility.
        xpSubmitSuggestUtil.httpSubmitFeedBack(getSessionId(), editText);
    }
}
