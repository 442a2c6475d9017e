package com.umeng.analytics;

/**
 * Stand-in for the Umeng SDK (not served by any registry): analytics does nothing.
 */
public class MobclickAgent {

    public static void onProfileSignIn(String userId) {
    }

    public static void onProfileSignIn(String provider, String userId) {
    }

    public static void onProfileSignOff() {
    }
}
