/*
 * Tests the message centre, unread counts and forum messages against ShopServer, and the app's
 * reaction to its IM connection being taken over by another client. Unread counts are read by
 * registering an Events subscriber on the default EventBus and asking XPMsgUtil for the system or
 * forum count. The test then waits until a MessageEvent with the matching id arrives. openCentre
 * logs in only when there is no session, and waits for the first page of system messages.
 */
package com.xp.b2b2c.ui.messages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.xp.api.bean.UserData;
import com.xp.api.constant.MessageEvent;
import com.xp.b2b2c.AppTest;
import com.xp.b2b2c.R;
import com.xp.b2b2c.ui.login.act.LoginAct;
import com.xp.b2b2c.ui.main.act.MainAct;
import com.xp.b2b2c.ui.main.fgm.ForumFgm;
import com.xp.b2b2c.ui.one.act.MessageCenterAct;
import com.xp.b2b2c.ui.one.act.MessageInfoAct;
import com.xp.b2b2c.ui.three.act.ForumMsgAct;
import com.xp.b2b2c.utils.xp.XPMsgUtil;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient.ConnectionStatusListener.ConnectionStatus;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;

import shop.Db;
import shop.ShopServer;

public class MessagesTest extends AppTest {

    /** The last value of each event the app posts (unread counts). */
    public static class Events {
        final Map<Integer, Object> got = new HashMap<>();

        @Subscribe
        public void on(MessageEvent e) {
            got.put(e.getId(), e.getMessage().length > 0 ? e.getMessage()[0] : "");
        }
    }

    private final Events events = new Events();

    private Object unread(boolean forum) {
        // Clearing after registering stops a count left from an earlier call from satisfying the
        // wait. Unregistering before the return lets the next call register the same subscriber
        // again.
        EventBus.getDefault().register(events);
        events.got.clear();
        XPMsgUtil util = new XPMsgUtil(application());
        if (forum) util.requestForumMsgNoRead(UserData.getInstance().getSessionId());
        else util.requestMsgNoRead(UserData.getInstance().getSessionId());
        int id = forum ? MessageEvent.FORUM_MSG_UNREAD_NUM : MessageEvent.MSG_UNREAD_NUM;
        waitFor(() -> events.got.containsKey(id));
        EventBus.getDefault().unregister(events);
        return events.got.get(id);
    }

    private static MessageCenterAct openCentre() {
        if (UserData.getInstance().getSessionId() == null) login();
        MessageCenterAct centre = start(MessageCenterAct.class);
        waitFor(() -> list(centre).getAdapter().getItemCount() > 0);
        return centre;
    }

    private static RecyclerView list(Activity a) {
        return a.findViewById(R.id.recyclerView);
    }

    @Test
    public void messageCentreShowsTheNewestSystemMessagesPageByPage() {
        MessageCenterAct centre = openCentre();
        String shown = texts(centre.getWindow().getDecorView());
        assertTrue(shown, shown.startsWith("消息中心\n系统\n聊天\n您关注的商品已降价\n2024-05-12 10:11\n"));
        // The first page holds 10 messages. Pulling up from the last row makes a second request
        // that adds 2 more, and pulling down at the top makes a third request that resets the list
        // to 10.
        assertEquals(10, list(centre).getAdapter().getItemCount());
        list(centre).scrollToPosition(9);
        settle();
        drag(centre.findViewById(R.id.refreshLayout), -200);
        waitFor(() -> list(centre).getAdapter().getItemCount() == 12);
        assertEquals(2, ShopServer.requestCount("notice/msg"));
        list(centre).scrollToPosition(11);
        settle();
        assertTrue(texts(list(centre)).endsWith("欢迎加入商城，祝您购物愉快\n2024-05-01 10:00\n"));
        list(centre).scrollToPosition(0);
        settle();
        drag(centre.findViewById(R.id.refreshLayout), 200);
        waitFor(() -> ShopServer.requestCount("notice/msg") == 3);
        assertEquals(10, list(centre).getAdapter().getItemCount());
    }

    @Test
    public void openingAMessageShowsItsDetailAndTheUnreadCountFalls() {
        login();
        assertEquals(11, unread(false));
        MessageCenterAct centre = openCentre();
        RecyclerView list = list(centre);
        // Opening the newest message drops user 1's unread count from 11 to 0 and leaves no unread
        // row for user 1. User 2's single unread row is untouched.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Activity info = next(centre);
        assertTrue(info instanceof MessageInfoAct);
        assertTrue(texts(info.getWindow().getDecorView()).startsWith("消息中心\n您关注的商品已降价\n2024-05-12 10:11"));
        assertEquals(0, unread(false));
        assertEquals(0, Db.where("messages", "userId", 1, "read", 0).size());
        assertEquals(1, Db.where("messages", "userId", 2, "read", 0).size());
    }

    @Test
    public void chatTabShowsTheEmptyConversationList() {
        MessageCenterAct centre = openCentre();
        // The chat tab is page 1 of the pager: its indicator shows, the system indicator hides,
        // and the empty-list text tv_null is visible.
        click(centre, R.id.tv_chat);
        assertEquals(1, ((ViewPager) centre.findViewById(R.id.viewPager)).getCurrentItem());
        assertEquals(View.VISIBLE, centre.findViewById(R.id.view_chat).getVisibility());
        assertEquals(View.INVISIBLE, centre.findViewById(R.id.view_system).getVisibility());
        assertEquals(View.VISIBLE, centre.findViewById(R.id.tv_null).getVisibility());
    }

    @Test
    public void connectionTakenOverElsewhereOpensLoginThatAsksForThePassword() {
        login();
        // A plain disconnect starts no activity; the takeover by another client clears the session
        // and opens LoginAct.
        RongIM.changeStatus(ConnectionStatus.DISCONNECTED);
        assertNull(shadowOf(application()).getNextStartedActivity());
        RongIM.changeStatus(ConnectionStatus.KICKED_OFFLINE_BY_OTHER_CLIENT);
        assertNull(UserData.getInstance().getSessionId());
        Activity login = next(null);
        assertTrue(login instanceof LoginAct);
        // The mobile number is filled in, but the login request count stays at the 1 made by
        // login(), so the screen waits for the password rather than signing in again.
        assertEquals(MOBILE, ((TextView) login.findViewById(R.id.edit_mobile)).getText().toString());
        assertEquals(1, ShopServer.requestCount("user/login"));
    }

    @Test
    public void forumMessagesAreOthersCommentsOnMyTopicsReadApartFromSystemOnes() {
        login();
        MainAct main = start(MainAct.class);
        ((ViewGroup) main.findViewById(R.id.ll_tab_bar)).getChildAt(2).performClick();
        settle();
        View forum = fragment(main, ForumFgm.class).getView();
        TextView badge = forum.findViewById(R.id.title_tv_notify);
        assertEquals("1", badge.getText().toString());
        forum.findViewById(R.id.title_img_left).performClick();
        Activity msgs = next(main);
        assertTrue(msgs instanceof ForumMsgAct);
        assertEquals(View.GONE, badge.getVisibility());
        assertEquals("论坛信息\n小红\n在哪家店买的？\n2024-06-12 10:00\n小红\n不错\n2024-06-11 10:00\n", texts(msgs.getWindow().getDecorView()));
        // Refreshing keeps the same two comments. Afterwards the forum unread count is 0 while the
        // system count is still 11, so reading forum messages leaves system ones unread.
        drag(msgs.findViewById(R.id.refreshLayout), 200);
        assertEquals(2, list(msgs).getAdapter().getItemCount());
        assertEquals(0, unread(true));
        assertEquals(11, unread(false));
    }
}
