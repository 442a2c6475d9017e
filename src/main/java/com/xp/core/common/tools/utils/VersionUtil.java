/*
 * Reads the app's own version name from the package manager, falling back to an empty string when
 * the package lookup fails.
 */
package com.xp.core.common.tools.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 应用版本
 */
public class VersionUtil {

    public static String getAppVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
