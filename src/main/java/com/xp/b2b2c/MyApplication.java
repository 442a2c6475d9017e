/*
 * At start-up, stores the application context in a static field, installs the RongIM connection
 * listener and registers itself on the default EventBus so that onMessageEvent receives
 * MessageEvent posts. getAppContext returns the stored context, which is null before onCreate has
 * run.
 */
package com.xp.b2b2c;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Process;

import com.xp.api.bean.UserData;
import com.xp.api.constant.MessageEvent;
import com.xp.api.util.SharedAccount;
import com.xp.b2b2c.utils.im.RCloudConnectionStatusListener;

import io.rong.imkit.RongIM;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 应用入口
 */
public class MyApplication extends Application {

    private static Context appContext;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = this;
        RongIM.setConnectionStatusListener(new RCloudConnectionStatusListener());
        // Without this registration onMessageEvent gets no posts; the registration is not undone
        // anywhere in this class.
        EventBus.getDefault().register(this);
    }

    /**
     * 账号在其他设备登录：清除本地会话和保存的密码，登录界面只填上手机号
     */
    @Subscribe
    public void onMessageEvent(MessageEvent event) {
        // Every other event id is ignored.
        if (event.getId() == MessageEvent.OTHER_LOGIN) {
            UserData.getInstance().clear();
            SharedAccount.getInstance(this).clearPsw();
        }
    }

    public static Context getAppContext() {
        return appContext;
    }

    /**
     * 当前进程名
     */
    public static String getCurProcessName(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Compares each running process's pid with this process's own; returns null when none
        // matches.
        for (ActivityManager.RunningAppProcessInfo info : manager.getRunningAppProcesses()) {
            if (info.pid == Process.myPid()) {
                return info.processName;
            }
        }
        return null;
    }
}
