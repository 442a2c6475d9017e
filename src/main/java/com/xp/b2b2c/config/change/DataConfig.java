/*
 * Holds app-wide constants that other code reads, plus one navigation helper. The version-check
 * flag and its delay belong together. turnToMain just delegates to MainAct.actionStart with the
 * given context.
 */
package com.xp.b2b2c.config.change;

import android.content.Context;

import com.xp.b2b2c.ui.main.act.MainAct;

/**
 * 应用的可配置项
 */
public class DataConfig {

    /**
     * 登录后把用户数据保存到本地
     */
    public static final boolean SAVE_USER_INFO = true;

    /**
     * 密码最少位数
     */
    public static final int PSW_MIN_LENGTH = 6;

    /**
     * 启动后自动检查版本，延时（秒）
     */
    public static final boolean AUTO_CHECK_VERSION = true;
    public static final int CHECK_VERSION_DELAY_TIME = 3;

    /**
     * 回到主界面
     */
    public static void turnToMain(Context context) {
        MainAct.actionStart(context);
    }
}
