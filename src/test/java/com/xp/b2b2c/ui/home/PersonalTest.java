/*
 * Exercises MainAct's personal tab in two states. Signed out, opening the tab raises a log-in
 * prompt, and its cancel button sends the activity back to the tab it came from. Signed in, the
 * tab shows the user's name, level and five order badges, and each entry view starts its own
 * activity. After a log-out and a new sign-in from the tab's prompt, the title badge shows the
 * unread count. The tab is reached through personal(MainAct), which clicks tab-bar child 3 and
 * then child 4 and settles before any fragment view is searched.
 */
package com.xp.b2b2c.ui.home;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.xp.api.bean.UserData;
import com.xp.b2b2c.AppTest;
import com.xp.b2b2c.R;
import com.xp.b2b2c.ui.five.act.CustomerServiceAct;
import com.xp.b2b2c.ui.five.act.MemberClubAct;
import com.xp.b2b2c.ui.five.act.MyCollectionAct;
import com.xp.b2b2c.ui.five.act.MyCouponAct;
import com.xp.b2b2c.ui.five.act.MyOrderAct;
import com.xp.b2b2c.ui.five.act.MyWalletAct;
import com.xp.b2b2c.ui.five.act.SettingAct;
import com.xp.b2b2c.ui.five.act.ShareDownloadAct;
import com.xp.b2b2c.ui.four.act.MyAddressAct;
import com.xp.b2b2c.ui.four.act.UserInfoAct;
import com.xp.b2b2c.ui.main.act.MainAct;
import com.xp.b2b2c.ui.main.fgm.PersonalFgm;
import com.xp.b2b2c.ui.one.act.SignInAct;

import org.junit.Test;
import org.robolectric.Shadows;

/** Job 1 and issue 14: the personal tab, signed in and signed out. */
public class PersonalTest extends AppTest {

    /** MainAct on its personal tab, come to from the cart tab. */
    public static MainAct personal() {
        MainAct main = start(MainAct.class);
        main.onBackPressed();
        return personal(main);
    }

    /**
     * Clicking child 3 before child 4 gives the personal tab a previous tab to fall back to. The
     * first test relies on this when it expects index 3 after the prompt is cancelled.
     */
    private static MainAct personal(MainAct main) {
        ((ViewGroup) main.findViewById(R.id.ll_tab_bar)).getChildAt(3).performClick();
        ((ViewGroup) main.findViewById(R.id.ll_tab_bar)).getChildAt(4).performClick();
        settle();
        return main;
    }

    private static String text(MainAct main, int id) {
        return ((TextView) fragment(main, PersonalFgm.class).getView().findViewById(id)).getText().toString();
    }

    /**
     * Presses the given button of the dialog returned by dialog() and settles, so whatever the
     * button triggers has run before the caller asserts.
     */
    private static void answer(int button) {
        ((AlertDialog) dialog()).getButton(button).performClick();
        settle();
    }

    @Test
    public void signedOutItAsksToLogInAndGoesBackOnCancel() {
        MainAct main = start(MainAct.class);
        main.onBackPressed();
        // The dialog answered here comes from clicking left_layout; opening the tab afterwards
        // raises the log-in prompt that is checked below.
        click(main, R.id.left_layout);
        answer(AlertDialog.BUTTON_NEGATIVE);
        personal(main);
        AlertDialog ask = (AlertDialog) dialog();
        assertEquals("请先登录", Shadows.shadowOf(ask).getMessage().toString());
        ask.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        settle();
        assertEquals(3, main.getIndex());
    }

    @Test
    public void signedInItShowsTheUserAndOrderCountsAndOpensEachEntry() {
        login();
        MainAct main = personal();
        android.view.View tab = fragment(main, PersonalFgm.class).getView();
        assertEquals("小明", text(main, R.id.tv_nick_name));
        assertEquals("VIP 1", text(main, R.id.tv_member));
        int[] dots = {R.id.tv_obligations_dot, R.id.tv_pending_delivery_dot, R.id.tv_received_dot, R.id.tv_comment_dot, R.id.tv_customer_service_dot};
        for (int dot : dots) assertEquals("1", text(main, dot));
        // Each row holds a view id, the activity its click must start and, for order entries only,
        // the order_state extra that activity must receive. For example, tv_pending_delivery opens
        // MyOrderAct with order_state 2, while two-element rows skip the extra check.
        Object[][] entries = {{R.id.ll_user_info, UserInfoAct.class}, {R.id.rl_all_order, MyOrderAct.class, 0},
                {R.id.tv_obligations, MyOrderAct.class, 1}, {R.id.tv_pending_delivery, MyOrderAct.class, 2},
                {R.id.tv_goods_to_be_received, MyOrderAct.class, 3}, {R.id.tv_comment, MyOrderAct.class, 4},
                {R.id.tv_customer_service, MyOrderAct.class, 5}, {R.id.tv_my_wallet, MyWalletAct.class},
                {R.id.tv_my_coupon, MyCouponAct.class}, {R.id.tv_sign_in_gift, SignInAct.class}, {R.id.tv_collection, MyCollectionAct.class},
                {R.id.tv_my_address, MyAddressAct.class}, {R.id.tv_invite_friend_download, ShareDownloadAct.class},
                {R.id.tv_contact_customer_service, CustomerServiceAct.class}, {R.id.ll_member_club, MemberClubAct.class},
                {R.id.title_tv_right, SettingAct.class}};
        // the forum tab beside it has views of the same ids, so lookups stay inside this tab
        for (Object[] entry : entries) {
            tab.findViewById((int) entry[0]).performClick();
            settle();
            // getNextStartedActivity removes the intent it returns from the application's queue,
            // so each pass checks the intent started by its own click.
            Intent intent = Shadows.shadowOf(application()).getNextStartedActivity();
            assertEquals(((Class<?>) entry[1]).getName(), intent.getComponent().getClassName());
            // The default of -1 makes a missing extra fail the comparison instead of matching
            // order_state 0.
            if (entry.length > 2) assertEquals(entry[2], intent.getIntExtra("order_state", -1));
        }

        // log out, then sign in again through the personal tab's prompt: the badges show the unread count
        Activity setting = start(SettingAct.class);
        click(setting, R.id.tv_logout);
        answer(AlertDialog.BUTTON_POSITIVE);
        // Log-out clears the session asynchronously, so the test waits for it. The empty loop then
        // drains every intent already queued, so the screen found after the prompt is the log-in
        // screen.
        waitFor(() -> UserData.getInstance().getSessionId() == null);
        while (Shadows.shadowOf(application()).getNextStartedActivity() != null) ;
        // A fresh MainAct opened on the personal tab while signed out raises the prompt again;
        // this time its positive button leads to the log-in screen.
        MainAct again = personal(start(MainAct.class));
        answer(AlertDialog.BUTTON_POSITIVE);
        Activity login = next(again);
        type(login, R.id.edit_mobile, MOBILE);
        type(login, R.id.edit_psw, PASSWORD);
        click(login, R.id.tv_login);
        // Waiting for the title badge to read 11 makes sure the requests that follow the login
        // have been answered before the name and notification dot are checked.
        waitFor(() -> "11".equals(text(again, R.id.title_tv_notify)));
        assertEquals("小明", text(again, R.id.tv_nick_name));
        assertEquals("11", ((TextView) again.findViewById(R.id.tv_notification_dot)).getText().toString());
    }
}
