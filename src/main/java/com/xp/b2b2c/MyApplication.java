package com.xp.b2b2c;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Process;

import com.xp.b2b2c.utils.im.RCloudConnectionStatusListener;

import io.rong.imkit.RongIM;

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
    }

    public static Context getAppContext() {
        return appContext;
    }

    /**
     * 当前进程名
     */
    public static String getCurProcessName(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo info : manager.getRunningAppProcesses()) {
            if (info.pid == Process.myPid()) {
                return info.processName;
            }
        }
        return null;
    }
}
