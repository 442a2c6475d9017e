/*
 * Shows a two-tab message centre with system messages and chat pages in a ViewPager. initViewPager
 * gives ViewPagerFgmUtil the fragment classes and their tab labels in matching order. On each page
 * change the util calls back with the position, and alterTabBarStyle highlights that tab's label
 * and shows its underline while dimming the other tab.
 */
package com.xp.b2b2c.ui.one.act;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.xp.api.util.IntentUtil;
import com.xp.b2b2c.R;
import com.xp.b2b2c.ui.one.fgm.ChatFgm;
import com.xp.b2b2c.ui.one.fgm.SystemMsgFgm;
import com.xp.core.common.tools.utils.ViewPagerFgmUtil;
import com.xp.core.framework.TitleBarActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息中心
 */

public class MessageCenterAct extends TitleBarActivity {

    @BindView(R.id.tv_system)
    TextView tvSystem;
    @BindView(R.id.tv_chat)
    TextView tvChat;
    @BindView(R.id.view_system)
    View viewSystem;
    @BindView(R.id.view_chat)
    View viewChat;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    private ViewPagerFgmUtil viewPagerUtil;

    /**
     * Entry i of classList belongs to the tab view at entry i of viewList, and position 0 must be
     * the system tab to match alterTabBarStyle.
     */
    private List<Class<? extends Fragment>> classList = new ArrayList<>();
    private List<View> viewList = new ArrayList<>();

    @Override
    protected int layoutResID() {
        return R.layout.activity_message_center;
    }

    @Override
    protected void initTitle() {
        setTitle(true, "消息中心");
    }

    @Override
    protected void init() {
        tvSystem.setText("系统");
        tvChat.setText("聊天");
        initViewPager();
    }

    private void initViewPager() {
        classList.add(SystemMsgFgm.class);
        classList.add(ChatFgm.class);
        viewList.add(tvSystem);
        viewList.add(tvChat);

        viewPagerUtil = new ViewPagerFgmUtil(getActivity());
        viewPagerUtil.init(viewPager, classList, viewList, new ViewPagerFgmUtil.TabBarCallBack() {
            @Override
            public void changeTabBar(int position) {
                alterTabBarStyle(position);
            }
        });
    }

    /**
     * Position 0 selects the system tab and position 1 the chat tab; any other position changes
     * nothing.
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
     * INVISIBLE rather than GONE keeps the hidden underline's space, so the tab layout does not
     * shift when switching.
     */
    private void alterStyle(TextView tvShow, View viewShow, TextView tvHide, View viewHide) {
        tvShow.setTextColor(getResources().getColor(R.color.color6F1D1A));
        tvHide.setTextColor(getResources().getColor(R.color.color222222));
        viewShow.setVisibility(View.VISIBLE);
        viewHide.setVisibility(View.INVISIBLE);
    }

    public static void actionStart(Context context) {
        Bundle bundle = new Bundle();
        IntentUtil.intentToActivity(context, MessageCenterAct.class, bundle);
    }
}
