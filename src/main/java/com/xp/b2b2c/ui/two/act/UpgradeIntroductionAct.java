/*
 * Shows the upgrade introduction screen with its own layout and the same member_ship_upgrade title
 * that MembershipUpgradeAct uses. init does no further setup. MembershipUpgradeAct's buy buttons
 * open this screen through actionStart.
 */
package com.xp.b2b2c.ui.two.act;

import android.content.Context;
import android.os.Bundle;

import com.xp.api.util.IntentUtil;
import com.xp.b2b2c.R;
import com.xp.b2b2c.base.MyTitleBarActivity;

/**
 * 升级介绍界面
 */
public class UpgradeIntroductionAct extends MyTitleBarActivity {

    @Override
    protected int layoutResID() {
        return R.layout.activity_upgrade_introduction;
    }

    @Override
    protected void initTitle() {
        setTitle(true, getString(R.string.member_ship_upgrade));
    }

    /**
     * 初始化
     */
    @Override
    protected void init() {

    }


    /**
     * act跳转
     *
     * @param context
     */
    public static void actionStart(Context context) {
        // The bundle is empty, so the screen opens with no extras.
        Bundle bundle = new Bundle();
        IntentUtil.intentToActivity(context, UpgradeIntroductionAct.class, bundle);
    }

}
