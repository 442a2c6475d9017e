/*
 * Binds a ViewPager to a list of fragments and a row of tab views, so that tapping tab i shows
 * page i and every page change reports its position back through TabBarCallBack. init builds the
 * fragments from their classes and hands them to initFragments, which installs the adapter, keeps
 * all pages built, wires the listeners and finally reports page 0 once. The context passed to the
 * constructor must be a FragmentActivity, because its support fragment manager hosts the pages.
 */
package com.xp.core.common.tools.utils;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * ViewPager 装 Fragment，tabViews 中第 i 个点击切到第 i 页；页面变化时回调 changeTabBar
 */
public class ViewPagerFgmUtil {

    private final Context context;

    public interface TabBarCallBack {
        void changeTabBar(int position);
    }

    public ViewPagerFgmUtil(Context context) {
        this.context = context;
    }

    public void init(ViewPager viewPager, List<Class<? extends Fragment>> classList, List<View> tabViews, TabBarCallBack callBack) {
        List<Fragment> fragments = new ArrayList<>();
        for (Class<? extends Fragment> cls : classList) {
            // Fragment.instantiate builds each page by reflection with no arguments, so every
            // class needs a public no-argument constructor.
            fragments.add(Fragment.instantiate(context, cls.getName()));
        }
        initFragments(viewPager, fragments, tabViews, callBack);
    }

    public void initFragments(final ViewPager viewPager, final List<Fragment> fragments, List<View> tabViews, final TabBarCallBack callBack) {
        viewPager.setAdapter(new FragmentPagerAdapter(((FragmentActivity) context).getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        // A limit equal to the page count keeps every page's view alive instead of only the
        // neighbours of the current page.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                callBack.changeTabBar(position);
            }
        });
        // Tabs map to pages by list index, and each listener captures its own copy of i, so tab 2
        // always selects page 2.
        for (int i = 0; i < tabViews.size(); i++) {
            final int position = i;
            tabViews.get(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(position);
                }
            });
        }
        // The starting page is reported here directly, so the tab bar shows page 0 as selected
        // before any swipe or tap.
        callBack.changeTabBar(0);
    }
}
