/*
 * Styles a TabLayout with a theme color for the selected tab's text and the indicator, another
 * color for unselected text, and scrollable tabs.
 */
package com.xp.core.common.tools.utils;

import android.support.design.widget.TabLayout;

import com.xp.b2b2c.R;

/**
 * TabLayout 样式：选中文字与指示线用主题色
 */
public class TabLayoutUtil {

    public static void setTabLine(TabLayout tabLayout) {
        int selected = tabLayout.getResources().getColor(R.color.color6F1D1A);
        tabLayout.setTabTextColors(tabLayout.getResources().getColor(R.color.color222222), selected);
        tabLayout.setSelectedTabIndicatorColor(selected);
        // Scrollable mode lets many tabs run past the width and scroll, instead of being squeezed
        // to fit.
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
    }
}
