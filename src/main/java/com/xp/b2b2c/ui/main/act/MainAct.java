/*
 * Hosts six tab fragments in a ViewPager with a matching row of tab labels, and tracks the current
 * and previous tab in index and beforeIndex. Tab taps, swipes and EventBus messages all pass
 * through setIndex, which records the previous tab only when the tab really changes. The
 * page-selected listener then recolours the labels and, on the forum tab, asks for its unread
 * count. A guide fragment added on first launch is removed on back press or when the activity
 * restarts. init also starts an update check and opens LoginAct when there is no session but a
 * login type has been saved.
 */
package com.xp.b2b2c.ui.main.act;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.xp.api.bean.UserData;
import com.xp.api.constant.MessageEvent;
import com.xp.api.util.SharedAccount;
import com.xp.b2b2c.R;
import com.xp.b2b2c.base.MyTitleBarActivity;
import com.xp.b2b2c.ui.login.act.LoginAct;
import com.xp.b2b2c.ui.main.fgm.ForumFgm;
import com.xp.b2b2c.ui.main.fgm.GuideFgm;
import com.xp.b2b2c.ui.main.fgm.MainFgm;
import com.xp.b2b2c.ui.main.fgm.PersonalFgm;
import com.xp.b2b2c.ui.main.fgm.RedPacketFgm;
import com.xp.b2b2c.ui.main.fgm.ShoppingCardFgm;
import com.xp.b2b2c.ui.main.fgm.SortFgm;
import com.xp.b2b2c.ui.main.util.XPMainUtil;
import com.xp.b2b2c.utils.xp.XPMsgUtil;
import com.xp.core.framework.BaseFragmentPagerAdapter;

import io.rong.imlib.model.UserInfo;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 主界面：首页、分类、论坛、购物车、我的、钱包六个标签页。首次启动显示引导页；启动后检查版本；
 * 若本地保存了账号而尚未登录，打开登录界面自动登录。
 */
public class MainAct extends MyTitleBarActivity {

    /**
     * 聊天未读数（融云）
     */
    public static int ryChatUnReadNum;
    /**
     * 聊天用户信息缓存，以用户 id 为键
     */
    public static HashMap<String, UserInfo> userInfoHashMap = new HashMap<>();

    private ViewPager viewPager;
    private ViewGroup tabBar;
    /**
     * Position of the visible tab, 0 at start; in the fragments array the forum tab is 2 and the
     * personal tab is 4.
     */
    private int index;
    /**
     * The tab shown before the last change, also 0 at start; TURN_BEFORE_FRAGMENT jumps back to
     * it.
     */
    private int beforeIndex;
    private XPMainUtil mainUtil;

    @Override
    protected int layoutResID() {
        return R.layout.activity_main;
    }

    @Override
    protected void initTitle() {
        hideTitleBar();
    }

    @Override
    protected void init() {
        EventBus.getDefault().register(this);
        viewPager = findViewById(R.id.viewpager);
        tabBar = findViewById(R.id.ll_tab_bar);
        Fragment[] fragments = {new MainFgm(), new SortFgm(), new ForumFgm(),
                new ShoppingCardFgm(), new PersonalFgm(), new RedPacketFgm()};
        viewPager.setAdapter(new BaseFragmentPagerAdapter(getSupportFragmentManager(), fragments));
        // With the limit at six, no tab's fragment is torn down when the user switches away from
        // it.
        viewPager.setOffscreenPageLimit(fragments.length);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                setIndex(position);
                selectTab();
                requestForumUnread();
            }
        });
        // Tab labels map to pages by child position, so the bar's children must be in the same
        // order as the fragments array; selectTab also casts each child to TextView.
        for (int i = 0; i < tabBar.getChildCount(); i++) {
            final int position = i;
            tabBar.getChildAt(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    changeViewPagerIndex(position);
                }
            });
        }
        // Colours the starting tab, since onPageSelected does not fire for the initial page.
        selectTab();
        if (SharedAccount.getInstance(this).isFirst()) {
            // 首次启动显示引导页
            SharedAccount.getInstance(this).save(false);
            // The guide goes into fl_guide, which is where closeGuide later looks for it.
            getSupportFragmentManager().beginTransaction().add(R.id.fl_guide, new GuideFgm()).commit();
        }
        mainUtil = new XPMainUtil(this);
        mainUtil.checkUpdate();
        // Opens login only when no session is held and the saved login type is something other
        // than NO_LOGIN.
        if (TextUtils.isEmpty(UserData.getInstance().getSessionId())
                && SharedAccount.getInstance(this).getLoginType() != SharedAccount.NO_LOGIN) {
            LoginAct.actionStart(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the forum count each time the activity resumes, not only when tabs change.
        requestForumUnread();
    }

    /**
     * 论坛标签显示时（切到它、回到它）更新它标题栏上的论坛未读消息数
     */
    private void requestForumUnread() {
        // Only the forum tab at index 2 asks for an unread count; the other tabs make no request.
        if (index == 2) {
            new XPMsgUtil(this).requestForumMsgNoRead(getSessionId());
        }
    }

    private void selectTab() {
        for (int i = 0; i < tabBar.getChildCount(); i++) {
            ((TextView) tabBar.getChildAt(i)).setTextColor(getResources().getColor(
                    i == index ? R.color.selected_color_tab_bar_text : R.color.color666666));
        }
    }

    /**
     * 引导页在返回键或从它打开的页面回来时关闭
     */
    private boolean closeGuide() {
        Fragment guide = getSupportFragmentManager().findFragmentById(R.id.fl_guide);
        if (guide != null) {
            // commitAllowingStateLoss lets this run from onRestart or a back press even after the
            // state was saved, where commit would throw.
            getSupportFragmentManager().beginTransaction().remove(guide).commitAllowingStateLoss();
        }
        // Returns whether a guide was found, so a back press either closes the guide or falls
        // through to normal handling.
        return guide != null;
    }

    @Override
    public void onBackPressed() {
        if (!closeGuide()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        closeGuide();
    }

    public int getIndex() {
        return index;
    }

    /**
     * The index changes before the page does, so a tab that checks getIndex() as it becomes
     * visible sees its own index
     */
    public void changeViewPagerIndex(int position) {
        setIndex(position);
        // Passing false skips the scroll animation; onPageSelected then calls setIndex again with
        // the same position, which changes nothing.
        viewPager.setCurrentItem(position, false);
    }

    private void setIndex(int position) {
        // A repeated position is ignored so beforeIndex keeps the real previous tab: moving from
        // tab 3 to tab 2 gives beforeIndex 3 and index 2, and a second call for 2 leaves
        // beforeIndex at 3.
        if (position != index) {
            beforeIndex = index;
            index = position;
        }
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, which the ViewPager and label updates
     * need.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        int id = event.getId();
        if (id == MessageEvent.TO_MALL_FGM || id == MessageEvent.TURN_TO_MAIN) {
            changeViewPagerIndex(0);
        } else if (id == MessageEvent.TO_PERSONAL_FGM || id == MessageEvent.TURN_TO_PERSONAL) {
            changeViewPagerIndex(4);
        } else if (id == MessageEvent.TURN_BEFORE_FRAGMENT) {
            // Since setIndex swaps the two values, each further TURN_BEFORE_FRAGMENT toggles
            // between the last two tabs.
            changeViewPagerIndex(beforeIndex);
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering here stops EventBus from delivering to an activity that is going away.
        EventBus.getDefault().unregister(this);
        // Asks mainUtil to close its must-update dialog before the activity is torn down.
        mainUtil.closeMustUpdateDialog();
        super.onDestroy();
    }

    public static void actionStart(Context context) {
        Intent intent = new Intent(context, MainAct.class);
        // CLEAR_TOP together with SINGLE_TOP brings back an existing MainAct and closes the
        // screens above it, instead of creating a new one; NEW_TASK lets a non-activity context
        // start it.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
