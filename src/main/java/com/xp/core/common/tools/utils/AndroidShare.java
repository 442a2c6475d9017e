/*
 * Checks with PackageManager whether a package is installed on the device.
 */
package com.xp.core.common.tools.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 分享相关
 */
public class AndroidShare {

    /**
     * 手机上是否装有该包名的应用
     */
    public static boolean isAppInstall(Context context, String packageName) {
        try {
            // getPackageInfo reports an absent package by throwing NameNotFoundException, which is
            // caught below.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
