/*
 * Tests the app's start and the home tab under Robolectric. The first test keeps an
 * ActivityController so it can run MainAct through pause, stop and restart. It checks that the
 * guide shows on the first start only, that home shows index data and carousel dots, and that each
 * tab button sets both the pager page and the main screen's index. The second test clicks each
 * home entry and checks which activity it starts, including the sign-in prompt before and after
 * login.
 */
package com.xp.b2b2c.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import com.xp.b2b2c.AppTest;
import com.xp.b2b2c.R;
import com.xp.b2b2c.ui.common.act.GoodsInfoAct;
import com.xp.b2b2c.ui.five.act.SettingAct;
import com.xp.b2b2c.ui.login.act.LoginAct;
import com.xp.b2b2c.ui.main.act.MainAct;
import com.xp.b2b2c.ui.main.fgm.GuideFgm;
import com.xp.b2b2c.ui.one.act.DiscountAreaAct;
import com.xp.b2b2c.ui.one.act.FullReductionAreaAct;
import com.xp.b2b2c.ui.one.act.HotSaleAreaAct;
import com.xp.b2b2c.ui.one.act.MessageCenterAct;
import com.xp.b2b2c.ui.one.act.TodayRecommendAct;
import com.xp.b2b2c.ui.two.act.SearchGoodsAct;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import shop.Db;

/** Jobs 1 and 3: the start with every tab and the guide; the home tab and its entries. */
public class HomeTest extends AppTest {

    /**
     * Starts the main screen and waits 300 ms so home's index data is shown.
     */
    private static MainAct home() {
        MainAct main = start(MainAct.class);
        idleFor(300);
        return main;
    }

    @Test
    public void startShowsTheGuideOnceThenHomeWithCarouselAndIndexDataAndEveryTab() {
        // Built through a controller, not start(), so the same activity can be taken through its
        // lifecycle later.
        ActivityController<MainAct> controller = Robolectric.buildActivity(MainAct.class).setup();
        MainAct main = controller.get();
        idleFor(300);
        // On the first start the guide fragment is present.
        assertNotNull(main.getSupportFragmentManager().findFragmentById(R.id.fl_guide));
        // The guide's button starts SettingAct.
        click(main, R.id.bt_go);
        assertTrue(next(main) instanceof SettingAct);
        // After a stop and resume the guide fragment is gone.
        controller.pause().stop().restart().resume();
        settle();
        assertNull(main.getSupportFragmentManager().findFragmentById(R.id.fl_guide));
        String shown = texts(main.findViewById(R.id.scrollView));
        assertTrue(shown, shown.startsWith("服饰\n生鲜\n数码\n全部分类\n热卖专区 ›\n"));
        assertTrue(shown, shown.contains("今日推荐 ›\n纯棉白色T恤\n¥59.00\n已售320件\n"));
        // Three carousel dots.
        assertEquals(3, ((ViewGroup) main.findViewById(R.id.ll_dots)).getChildCount());
        ViewGroup tabs = main.findViewById(R.id.ll_tab_bar);
        ViewPager pager = main.findViewById(R.id.viewpager);
        // Tabs are clicked from last to first so each click moves the pager away from its current
        // page; after each, the page and the main screen's index match the tab.
        for (int i = tabs.getChildCount() - 1; i >= 0; i--) {
            tabs.getChildAt(i).performClick();
            settle();
            assertEquals(i, pager.getCurrentItem());
            assertEquals(i, main.getIndex());
        }
        // A fresh MainAct shows no guide either, so its dismissal outlasts the activity.
        assertNull(start(MainAct.class).getSupportFragmentManager().findFragmentById(R.id.fl_guide));
    }

    @Test
    public void homeEntriesOpenTheirScreens() {
        MainAct main = home();
        Object[][] entries = {{R.id.ll_search_layout, SearchGoodsAct.class}, {R.id.tv_hot_sale, HotSaleAreaAct.class},
                {R.id.tv_discount, DiscountAreaAct.class}, {R.id.tv_full_reduction, FullReductionAreaAct.class},
                {R.id.tv_today, TodayRecommendAct.class}};
        for (Object[] entry : entries) {
            click(main, (int) entry[0]);
            // getNextStartedActivity removes each started intent, so every click is checked
            // against the one it started.
            assertEquals(((Class<?>) entry[1]).getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
        clickText(main.findViewById(R.id.recyclerview_goods), "碎花连衣裙");
        assertTrue(next(main) instanceof GoodsInfoAct);
        click(main, R.id.ll_two);
        assertEquals(1, main.getIndex());

        // Signed out, the top-left button asks to sign in and the positive button opens LoginAct.
        click(main, R.id.left_layout);
        ((android.app.AlertDialog) dialog()).getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        Activity login = next(main);
        assertTrue(login instanceof LoginAct);
        Db.table("goods").forEach(g -> g.put("hot", 0));
        login();
        // With no goods flagged hot, the hot-sale picture still opens a goods detail.
        click(main, R.id.iv_hot_sale);
        assertEquals(GoodsInfoAct.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // Signed in, the same top-left button opens the message centre.
        click(main, R.id.left_layout);
        assertTrue(next(main) instanceof MessageCenterAct);
    }
}
