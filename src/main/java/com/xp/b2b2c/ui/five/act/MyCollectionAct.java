/*
 * Shows the user's saved goods and saved stores as two swipeable pages under a two-label tab bar.
 * init relabels the two tab text views, then initViewPager pairs each fragment class with the tab
 * view at the same index and hands both lists to ViewPagerFgmUtil. The util's callback reports the
 * selected page, and alterTabBarStyle recolours the labels and moves the underline to match.
 */
package com.xp.b2b2c.ui.five.act;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.xp.api.util.IntentUtil;
import com.xp.b2b2c.R;
import com.xp.b2b2c.base.MyTitleBarActivity;
import com.xp.b2b2c.ui.five.fgm.CollectGoodsFgm;
import com.xp.b2b2c.ui.five.fgm.CollectStoresFgm;
import com.xp.core.common.tools.utils.ViewPagerFgmUtil;

import java.util.ArrayList;
import java.util.List;

public class MyCollectionAct extends MyTitleBarActivity {

    @BindView(R.id.tv_system)
    TextView tvSystem;
    @BindView(R.id.view_system)
    View viewSystem;
    @BindView(R.id.tv_chat)
    TextView tvChat;
    @BindView(R.id.view_chat)
    View viewChat;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * Fragment classes in page order; the class at index i belongs to the tab view at index i in
     * viewList.
     */
    private List<Class<? extends Fragment>> classList = new ArrayList<>();
    private List<View> viewList = new ArrayList<>();
    private ViewPagerFgmUtil viewPagerUtil;

    @Override
    protected int layoutResID() {
        return R.layout.activity_my_collection2;
    }

    @Override
    protected void initTitle() {
        setTitle(true, "我的收藏");
    }

    @Override
    protected void init() {
        tvSystem.setText("商品");
        tvChat.setText("店铺");
        initViewPager();
    }

    private void initViewPager() {
        //1、确定显示内容的fragment
        classList.add(CollectGoodsFgm.class);
        classList.add(CollectStoresFgm.class);
        //2、所有可切换的TabBar集合
        viewList.add(tvSystem);
        viewList.add(tvChat);
        //3、设置tabLayout和ViewPager关联
        viewPagerUtil = new ViewPagerFgmUtil(getActivity());
        // The callback receives the page index; only 0 and 1 can occur, since two pages are
        // registered.
        viewPagerUtil.init(viewPager, classList, viewList, new ViewPagerFgmUtil.TabBarCallBack() {
            @Override
            public void changeTabBar(int position) {
                alterTabBarStyle(position);
            }
        });
    }

    /**
     * Position 0 highlights the goods tab and 1 the stores tab; any other value leaves both styles
     * as they are.
     */
    private void alterTabBarStyle(int position) {
        switch (position) {
            case 0:
                alterStyle(tvSystem, viewSystem, tvChat, viewChat);
                break;
            case 1:
                alterStyle(tvChat, viewChat, tvSystem, viewSystem);
                break;
        }
    }

    /**
     * The shown pair gets the accent colour and a visible underline. The hidden pair gets the dark
     * colour and an INVISIBLE underline, which keeps its space so the bar does not shift.
     */
    private void alterStyle(TextView tvShow, View viewShow, TextView tvHide, View viewHide) {
        tvShow.setTextColor(getResources().getColor(R.color.color6F1D1A));
        tvHide.setTextColor(getResources().getColor(R.color.color222222));
        viewShow.setVisibility(View.VISIBLE);
        viewHide.setVisibility(View.INVISIBLE);
    }

    /**
     * Takes no arguments, so the Bundle is empty.
     */
    public static void actionStart(Context context){
        Bundle bundle = new Bundle();
        IntentUtil.intentToActivity(context, MyCollectionAct.class, bundle);
    }
}
