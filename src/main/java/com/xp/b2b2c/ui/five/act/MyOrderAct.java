/*
 * Shows the user's orders as six tabs over a ViewPager: five order-state pages and one after-sales
 * page. initData picks the starting tab from the "order_state" extra. init builds the tab titles,
 * then one fragment per title, then binds TabLayout to the pager and selects the starting tab.
 * Titles come from tabList both when tabs are added and through the adapter's getPageTitle.
 */
package com.xp.b2b2c.ui.five.act;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import butterknife.BindView;

import com.xp.api.util.IntentUtil;
import com.xp.b2b2c.R;
import com.xp.b2b2c.base.MyTitleBarActivity;
import com.xp.b2b2c.ui.four.fgm.CommonOrderFgm;
import com.xp.b2b2c.ui.four.fgm.RefundFgm;
import com.xp.core.common.tools.utils.TabLayoutUtil;
import com.xp.core.framework.BaseFragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class MyOrderAct extends MyTitleBarActivity {

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    private Fragment[] fragments;
    private List<String> tabList;
    /**
     * Index of the tab shown first, from 0 to 5; it is 0 when no bundle or key is given.
     */
    private int currentIndex;

    @Override
    protected int layoutResID() {
        return R.layout.activity_my_order;
    }

    @Override
    protected void initTitle() {
        setTitle(true, getString(R.string.my_order));
    }

    @Override
    protected void init() {

        // Must run before initFragments, whose array size comes from tabList.
        initTabList();
        initFragments();
        // Links tab selection and paging; the titles shown come from getPageTitle on the adapter
        // set next.
        tabLayout.setupWithViewPager(viewpager);
        viewpager.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager(), fragments));
        // Only holds the requested tab if initData has already set currentIndex; otherwise it
        // stays 0, the all-orders tab.
        viewpager.setCurrentItem(currentIndex);
    }

    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);
        // A missing key also yields 0.
        if(bundle!=null) currentIndex=bundle.getInt("order_state", 0);
        else currentIndex=0;
    }

    private void initTabList() {

        tabList = new ArrayList<>();
        tabList.add(getString(R.string.all_order));
        tabList.add(getString(R.string.obligations));
        tabList.add(getString(R.string.pending_delivery));
        tabList.add(getString(R.string.goods_to_be_received));
        tabList.add("待评论");
        tabList.add("售后");

        int size = tabList.size();
        for(int i =0;i<size; i++){

            tabLayout.addTab(tabLayout.newTab().setText(tabList.get(i)));
        }

        // TabLayoutUtil styles the indicator line for the tabs added above.
        TabLayoutUtil.setTabLine(tabLayout);
    }

    private void initFragments() {

        // One fragment per title, so six tabs give an array of length six.
        fragments = new Fragment[tabList.size()];
        int i = 0;
        // Fills every slot except the last with CommonOrderFgm. The index goes both to the
        // constructor and into "type", so i from 0 to 4 follows the first five tab titles.
        for(;i<fragments.length-1;i++){

            fragments[i] = new CommonOrderFgm(i);
            Bundle bundle = new Bundle();
            bundle.putInt("type", i);
            fragments[i].setArguments(bundle);
        }

        // After the loop i equals length − 1 (5 for six tabs), so the last slot, the after-sales
        // tab, gets RefundFgm.
        fragments[i] = new RefundFgm();

    }

    /**
     * orderState should be a tab index from 0 to 5; it becomes the starting tab.
     */
    public static void actionStart(Context context, int orderState){

        Bundle bundle = new Bundle();
        bundle.putInt("order_state", orderState);
        IntentUtil.intentToActivity(context, MyOrderAct.class, bundle);
    }

    /**
     * Adapter over the fixed fragment array; it takes each page title from tabList by position.
     */
    class MyFragmentPagerAdapter extends BaseFragmentPagerAdapter{

        public MyFragmentPagerAdapter(FragmentManager fm, Fragment[] fragments) {

            super(fm, fragments);
        }

        @Override
        public CharSequence getPageTitle(int position) {

            return tabList.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {

            super.destroyItem(container, position, object);
        }
    }
}
