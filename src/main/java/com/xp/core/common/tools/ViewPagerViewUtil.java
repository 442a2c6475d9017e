/*
 * Runs an endless, auto-advancing carousel on a ViewPager. initViewPager sets up click handlers,
 * an adapter that reports 2000 times the view count and reuses views by position modulo size, and
 * a start page near the middle so the user can swipe far either way. A main-thread Runnable moves
 * on one page every scrollTime ms and reposts itself until stopScroll removes it. startScroll
 * stops any pending chain first, so only one stays queued. Click and selection callbacks report an
 * index modulo realSize.
 */
package com.xp.core.common.tools;

import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * 循环轮播的 ViewPager：views 首尾相接，每 scrollTime 毫秒自动翻到下一页。realSize 为真实图片数
 * （views 可以是真实图片重复几遍凑成的，页 i 对应第 i % realSize 张），点击与翻页回调都给真实序号。
 */
public class ViewPagerViewUtil {

    public interface PageSelectedListener {
        void onPageSelected(int position);
    }

    public interface PagerClickListener {
        void onClick(int position);
    }

    private final ViewPager viewPager;
    private final List<View> views;
    private final int realSize;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int scrollTime = 3000;
    private boolean scrolling;
    private PageSelectedListener pageSelectedListener;
    private PagerClickListener pagerClickListener;

    /**
     * Reposts itself after each step, so the chain runs until removeCallbacks. A new scrollTime
     * takes effect from the next delay.
     */
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
            handler.postDelayed(this, scrollTime);
        }
    };

    public ViewPagerViewUtil(ViewPager viewPager, List<View> views) {
        // With no realSize given, each view counts as a distinct item.
        this(viewPager, views, views.size());
    }

    public ViewPagerViewUtil(ViewPager viewPager, List<View> views, int realSize) {
        this.viewPager = viewPager;
        this.views = views;
        this.realSize = realSize;
    }

    public void setScrollTime(int scrollTime) {
        this.scrollTime = scrollTime;
    }

    public void setPageSelectedListener(PageSelectedListener listener) {
        this.pageSelectedListener = listener;
    }

    public void setPagerClickListener(PagerClickListener listener) {
        this.pagerClickListener = listener;
    }

    public void initViewPager() {
        for (int i = 0; i < views.size(); i++) {
            final int index = i;
            views.get(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // index is the view's place in views: with 3 real images repeated twice (6
                    // views), view 4 reports 4 % 3 = 1.
                    if (pagerClickListener != null) pagerClickListener.onClick(index % realSize);
                }
            });
        }
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // Fewer than 2 views gives a plain pager of 0 or 1 page; 3 views give 6000 pages.
                return views.size() < 2 ? views.size() : views.size() * 2000;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View view = views.get(position % views.size());
                // One view can be needed at two nearby positions, e.g. with 2 views, pages 1999
                // and 2001 both use view 1. It is therefore detached from its old parent before it
                // is added again.
                if (view.getParent() != null) ((ViewGroup) view.getParent()).removeView(view);
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        // Removes every page listener on this pager, including any added elsewhere, so that a
        // repeated initViewPager does not report each change twice.
        viewPager.clearOnPageChangeListeners();
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The realSize check avoids a division by zero when there are no items.
                if (pageSelectedListener != null && realSize > 0) pageSelectedListener.onPageSelected(position % realSize);
            }
        });
        // 3 views start at page 3000, which shows view 0 and leaves 3000 pages on each side.
        if (views.size() > 1) viewPager.setCurrentItem(views.size() * 1000, false);
        startScroll();
    }

    public void startScroll() {
        stopScroll();
        // Auto-scroll runs only when there are at least 2 real items.
        if (realSize > 1) {
            scrolling = true;
            handler.postDelayed(next, scrollTime);
        }
    }

    public void stopScroll() {
        if (scrolling) handler.removeCallbacks(next);
        scrolling = false;
    }
}
