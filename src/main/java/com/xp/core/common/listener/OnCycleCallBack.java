package com.xp.core.common.listener;

/**
 * 计时回调：开始时 onStart，到时 onCycle
 */
public interface OnCycleCallBack {
    void onStart();

    void onCycle();
}
