/*
 * Switches the visible child fragment inside one container of a parent fragment. A fragment that
 * is switched away from is hidden, not removed, so its state and views stay alive.
 */
package com.xp.core.common.tools.utils;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

/**
 * 在一个容器里切换子 Fragment：隐藏当前的，显示（首次则添加）目标的
 */
public class FgmSwitchUtil {

    private final Fragment parent;
    private final int containerId;

    public FgmSwitchUtil(Fragment parent, int containerId) {
        this.parent = parent;
        this.containerId = containerId;
    }

    public void switchContent(Fragment from, Fragment to) {
        FragmentTransaction transaction = parent.getChildFragmentManager().beginTransaction();
        if (from.isAdded()) {
            transaction.hide(from);
        }
        if (to.isAdded()) {
            transaction.show(to);
        } else {
            // A fragment is added only on its first switch; later switches only show it, so its
            // views are not rebuilt.
            transaction.add(containerId, to);
        }
        // Allowing state loss lets a switch made after onSaveInstanceState go through instead of
        // throwing, but that switch may be lost when the state is restored.
        transaction.commitAllowingStateLoss();
    }
}
