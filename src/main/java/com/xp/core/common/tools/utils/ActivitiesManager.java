/*
 * Keeps one process-wide list of activities, filled by pushActivity and emptied by popActivity, so
 * that popAllActivity can finish every registered one at once.
 */
package com.xp.core.common.tools.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 打开中的 Activity，便于一次全部关闭
 */
public class ActivitiesManager {

    private static final ActivitiesManager instance = new ActivitiesManager();
    /**
     * Holds strong references, so each activity stays in the list until it is popped.
     */
    private final List<Activity> activities = new ArrayList<>();

    public static ActivitiesManager getInstance() {
        return instance;
    }

    public void pushActivity(Activity activity) {
        activities.add(activity);
    }

    public void popActivity(Activity activity) {
        activities.remove(activity);
    }

    public void popAllActivity() {
        // Iterates over a copy, so the loop does not break if a finish leads to popActivity
        // changing the list.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        activities.clear();
    }
}
