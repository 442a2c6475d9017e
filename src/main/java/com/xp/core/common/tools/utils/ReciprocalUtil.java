/*
 * Runs a one-shot timer: onStart is called at once on the calling thread, and onCycle is called
 * once on the main thread after the delay.
 */
package com.xp.core.common.tools.utils;

import android.os.Handler;
import android.os.Looper;

import com.xp.core.common.listener.OnCycleCallBack;

/**
 * 倒计时：cycle 立即回调 onStart，seconds 秒后在主线程回调 onCycle
 */
public class ReciprocalUtil {

    private final Handler handler = new Handler(Looper.getMainLooper());

    public void cycle(int seconds, final OnCycleCallBack callBack) {
        callBack.onStart();
        // seconds is multiplied by a long 1000, so a large count of seconds does not overflow as
        // an int.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                callBack.onCycle();
            }
        }, seconds * 1000L);
    }
}
