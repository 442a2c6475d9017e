package com.xp.b2b2c.ui.one.act;

import android.content.Context;
import android.os.Bundle;

import com.xp.api.util.IntentUtil;
import com.xp.b2b2c.R;
import com.xp.core.framework.TitleBarActivity;

/**
 * 消息详情
 */
public class MessageInfoAct extends TitleBarActivity {

    @Override
    protected int layoutResID() {
        return R.layout.activity_message_info;
    }

    @Override
    protected void initTitle() {
        setTitle(true, "消息中心");
    }

    @Override
    protected void init() {

    }

    public static void actionStart(Context context) {
        Bundle bundle = new Bundle();
        IntentUtil.intentToActivity(context, MessageInfoAct.class, bundle);
    }
}
