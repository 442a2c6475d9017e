package com.xp.b2b2c.ui.messages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.xp.api.bean.UserData;
import com.xp.api.constant.MessageEvent;
import com.xp.b2b2c.AppTest;
import com.xp.b2b2c.R;
import com.xp.b2b2c.bean.CommentMsgBean;
import com.xp.b2b2c.ui.login.act.LoginAct;
import com.xp.b2b2c.ui.one.act.MessageCenterAct;
import com.xp.b2b2c.ui.one.act.MessageInfoAct;
import com.xp.b2b2c.ui.one.util.XPSystemMsgUtil;
import com.xp.b2b2c.utils.xp.XPMsgUtil;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient.ConnectionStatusListener.ConnectionStatus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;

import shop.Db;
import shop.ShopServer;

public class MessagesTest extends AppTest {

    /** The last value of each event the app posts (unread counts, other login). */
    public static class Events {
        final Map<Integer, Object> got = new HashMap<>();

        @Subscribe
        public void on(MessageEvent e) {
            got.put(e.getId(), e.getMessage().length > 0 ? e.getMessage()[0] : "");
        }
    }

    private final Events events = new Events();

    private Object unread(boolean forum) {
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
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Activity info = next(centre);
        assertTrue(info instanceof MessageInfoAct);
        assertTrue(texts(info.getWindow().getDecorView()).startsWith("消息中心\n消息详情\n"));
        assertEquals(0, unread(false));
        assertEquals(0, Db.where("messages", "userId", 1, "read", 0).size());
        assertEquals(1, Db.where("messages", "userId", 2, "read", 0).size());
    }

    @Test
    public void chatTabShowsTheEmptyConversationList() {
        MessageCenterAct centre = openCentre();
        click(centre, R.id.tv_chat);
        assertEquals(1, ((ViewPager) centre.findViewById(R.id.viewPager)).getCurrentItem());
        assertEquals(View.VISIBLE, centre.findViewById(R.id.view_chat).getVisibility());
        assertEquals(View.INVISIBLE, centre.findViewById(R.id.view_system).getVisibility());
        assertEquals(View.VISIBLE, centre.findViewById(R.id.tv_null).getVisibility());
    }

    @Test
    public void connectionTakenOverElsewhereOpensLogin() {
        EventBus.getDefault().register(events);
        RongIM.changeStatus(ConnectionStatus.DISCONNECTED);
        assertNull(shadowOf(application()).getNextStartedActivity());
        RongIM.changeStatus(ConnectionStatus.KICKED_OFFLINE_BY_OTHER_CLIENT);
        assertEquals(LoginAct.class.getName(), shadowOf(application()).getNextStartedActivity().getComponent().getClassName());
        assertTrue(events.got.containsKey(MessageEvent.OTHER_LOGIN));
    }

    @Test
    public void forumMessagesAreOthersCommentsOnMyTopicsReadApartFromSystemOnes() {
        row("topics", "id", 1, "userId", 1, "content", "我的帖子", "img1", "/img/t1.png");
        row("topics", "id", 2, "userId", 2, "content", "别人的帖子", "img1", "");
        row("comments", "id", 1, "topicId", 1, "userId", 2, "content", "写得好", "createTime", "2024-06-01 08:00:00");
        row("comments", "id", 2, "topicId", 1, "userId", 1, "content", "谢谢", "createTime", "2024-06-01 09:00:00");
        row("comments", "id", 3, "topicId", 2, "userId", 1, "content", "顶", "createTime", "2024-06-01 10:00:00");
        login();
        assertEquals(1, unread(true));
        List<CommentMsgBean> msgs = new ArrayList<>();
        new XPSystemMsgUtil(application()).requestForumMsgList(UserData.getInstance().getSessionId(), 1, 10, msgs, null);
        waitFor(() -> !msgs.isEmpty());
        settle();
        assertEquals(1, msgs.size());
        assertEquals("小红", msgs.get(0).getTopic().getNick());
        assertEquals("写得好", msgs.get(0).getTopic().getContent());
        assertEquals(0, unread(true));
        assertEquals(11, unread(false));
    }

    private static void row(String table, Object... kv) {
        Map<String, Object> r = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) r.put((String) kv[i], kv[i + 1]);
        Db.table(table).add(r);
    }
}
