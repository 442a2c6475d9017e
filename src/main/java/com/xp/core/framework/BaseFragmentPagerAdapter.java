/*
 * ViewPager adapter over a fixed array of fragments: page i is the i-th fragment and the page
 * count is the array length.
 */
package com.xp.core.framework;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * 一组固定 Fragment 的 ViewPager 适配器
 */
public class BaseFragmentPagerAdapter extends FragmentPagerAdapter {

    private final Fragment[] fragments;

    public BaseFragmentPagerAdapter(FragmentManager fm, Fragment[] fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the same instance every time; FragmentPagerAdapter reuses fragments it already
        // added for a position, so replacing array entries later does not change those pages.
        return fragments[position];
    }

    @Override
    public int getCount() {
        return fragments.length;
    }
}
