/*
 * Customer-service menu that opens either the feedback screen or the common-questions screen. It
 * extends TitleBarActivity directly, and its title is a literal string, not a string resource.
 */
package com.xp.b2b2c.ui.four.act;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.xp.api.util.IntentUtil;
import com.xp.b2b2c.R;
import com.xp.core.framework.TitleBarActivity;

public class ContactCustomerServiceAct extends TitleBarActivity {

    @Override
    protected int layoutResID() {
        return R.layout.activity_contact_customer_service;
    }

    @Override
    protected void initTitle() {
        setTitle(true, "联系客服");
    }

    @Override
    protected void init() {

    }

    /**
     * method desc	 ：页面跳转
     */
    public static void actionStart(Context context) {
        // Sends an empty bundle; this screen reads no extras.
        Bundle bundle = new Bundle();
        IntentUtil.intentToActivity(context, ContactCustomerServiceAct.class, bundle);
    }

    @OnClick({R.id.tv_feed_back, R.id.tv_normal_question})
    public void onViewClicked(View view) {
        // Each option starts its screen with this activity as the context and leaves this menu
        // open.
        switch (view.getId()) {
            case R.id.tv_feed_back:
                FeedBackAct.actionStart(this);
                break;
            case R.id.tv_normal_question:
                NormalQuestionAct.actionStart(this);
                break;
        }
    }
}
