/*
 * Asks UMShareAPI for the user's profile on the chosen social platform; the outcome arrives
 * asynchronously through the given listener.
 */
package com.xp.b2b2c.utils;

import android.app.Activity;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * 第三方登录：向平台取用户信息，结果交给 listener
 */
public class OtherLoginUtil {

    public static void login(Activity activity, SHARE_MEDIA media, UMAuthListener listener) {
        UMShareAPI.get(activity).getPlatformInfo(activity, media, listener);
    }
}
