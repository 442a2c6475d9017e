/*
 * Shows the body and time of a single message, both passed in through the bundle built by
 * actionStart.
 */
package com.xp.b2b2c.ui.one.act;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.xp.api.util.IntentUtil;
import com.xp.b2b2c.R;
import com.xp.core.framework.TitleBarActivity;

/**
 * 消息详情
 */
public class MessageInfoAct extends TitleBarActivity {

    private String content;
    private String time;

    @Override
    protected int layoutResID() {
        return R.layout.activity_message_info;
    }

    @Override
    protected void initTitle() {
        // Uses the same title as the message centre list.
        setTitle(true, "消息中心");
    }

    @Override
    protected void initData(Bundle bundle) {
        // Reads the two strings that actionStart stores under "content" and "time".
        content = bundle.getString("content");
        time = bundle.getString("time");
    }

    @Override
    protected void init() {
        ((TextView) findViewById(R.id.tv_content)).setText(content);
        ((TextView) findViewById(R.id.tv_time)).setText(time);
    }

    public static void actionStart(Context context, String content, String time) {
        Bundle bundle = new Bundle();
        bundle.putString("content", content);
        bundle.putString("time", time);
        IntentUtil.intentToActivity(context, MessageInfoAct.class, bundle);
    }
}
