/*
 * Fills a ViewPager with a fixed list of views, one page per view, and forwards page changes to an
 * optional listener. initViewPager installs both the adapter and the page-change listener, so it
 * has to run before the pager shows anything. setCurrentItem jumps to a page without animation.
 */
package com.xp.core.common.tools;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * 不循环的 ViewPager：一页一个 View，翻页时回调页序号
 */
public class NoCycleViewPagerViewUtil {

    public interface PageSelectedListener {
        void onPageSelected(int position);
    }

    private final ViewPager viewPager;
    private final List<View> views;
    /**
     * Read on every page change, so it may be set before or after initViewPager; while it is null,
     * page changes are ignored.
     */
    private PageSelectedListener pageSelectedListener;

    public NoCycleViewPagerViewUtil(ViewPager viewPager, List<View> views) {
        this.viewPager = viewPager;
        this.views = views;
    }

    public void setPageSelectedListener(PageSelectedListener listener) {
        this.pageSelectedListener = listener;
    }

    public void initViewPager() {
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return views.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // The page objects are the views themselves, so instantiateItem returns the same
                // view it adds.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // The view is added as it is, without being detached first, so it must not already
                // have another parent.
                container.addView(views.get(position));
                return views.get(position);
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Removes only the view, which stays in the list so it can be added again when the
                // page comes back.
                container.removeView((View) object);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (pageSelectedListener != null) pageSelectedListener.onPageSelected(position);
            }
        });
    }

    public void setCurrentItem(int index) {
        viewPager.setCurrentItem(index, false);
    }
}
