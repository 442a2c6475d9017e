/*
 * Checks the member screens against ShopServer and its Db tables. The red-packet tab is tested
 * before and after login, with its entries and a withdrawal that lowers the stored balance.
 * Commission records are filtered by a picked date range, and the member list, upgrade packages
 * and member club with its rules page are also covered. Screens that query the server after a
 * delay are opened through startDelayed. shown() joins a whole window's text into one string for
 * matching.
 */
package com.xp.b2b2c.ui.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import com.xp.api.bean.UserData;
import com.xp.b2b2c.AppTest;
import com.xp.b2b2c.R;
import com.xp.b2b2c.ui.five.act.MemberClubAct;
import com.xp.b2b2c.ui.five.act.WithdrawAct;
import com.xp.b2b2c.ui.common.act.ProtocolAct;
import com.xp.b2b2c.ui.four.util.XPUserInfoUtil;
import com.xp.b2b2c.ui.main.act.MainAct;
import com.xp.b2b2c.ui.main.fgm.RedPacketFgm;
import com.xp.b2b2c.ui.two.act.CommissionsAct;
import com.xp.b2b2c.ui.two.act.MembershipUpgradeAct;
import com.xp.b2b2c.ui.two.act.MyMemberAct;
import com.xp.b2b2c.ui.two.act.UpgradeIntroductionAct;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import shop.Db;
import shop.ShopServer;

/** The red-packet tab, commissions, my members, membership upgrade, member club and rules. */
public class MemberTest extends AppTest {

    private static String shown(Activity a) {
        return texts(a.getWindow().getDecorView());
    }

    /** Screens that ask the server 300 ms after they open; waits until their list holds `rows`. */
    private static <T extends Activity> T startDelayed(Class<T> cls, String path, int rows) {
        T act = start(cls);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        waitFor(() -> ShopServer.requestCount(path) > 0 && rows(act, R.id.recyclerview) == rows);
        settle();
        return act;
    }

    private static int rows(Activity act, int id) {
        return ((RecyclerView) act.findViewById(id)).getAdapter().getItemCount();
    }

    /** Picks a day in the date picker that the text view opens. */
    private static void pick(Activity act, int id, int year, int month, int day) {
        click(act, id);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Months are passed from 1 here, while DatePicker counts them from 0, hence month - 1:
        // pick(act, id, 2024, 5, 31) selects 31 May 2024.
        picker.updateDate(year, month - 1, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
    }

    @Test
    public void redPacketTabShowsTheUsersMessagesAfterLoginAndOpensItsPages() {
        MainAct main = start(MainAct.class);
        ((ViewGroup) main.findViewById(R.id.ll_tab_bar)).getChildAt(5).performClick();
        View tab = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof RedPacketFgm) tab = f.getView();
        // Signed out, the tab makes no distribution/home request, and its news list holds only the
        // agreement link after the heading.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        settle();
        assertEquals(0, ShopServer.requestCount("distribution/home"));
        assertTrue(texts(tab), texts(tab).contains("最新消息\n《会员协议》"));
        login();
        View shown = tab;
        waitFor(() -> texts(shown).contains("1级成员小李在2024-05-20消费200元您获得30元的报酬"));
        assertTrue(texts(tab), texts(tab).contains("最新消息\n1级成员小李在2024-05-20消费200元您获得30元的报酬\n2级成员小八在2024-05-03消费60元您获得6.5元的报酬\n"
                + "2级成员小八在2024-04-28消费23元您获得13元的报酬\n1级成员小红在2024-04-14消费99元您获得22元的报酬\n《会员协议》"));
        int[] ids = {R.id.tv_upgrade, R.id.tv_red_packet_cash, R.id.tv_red_packet_commissions, R.id.tv_my_member, R.id.tv_member_ship_protocol};
        Class<?>[] opens = {MembershipUpgradeAct.class, WithdrawAct.class, CommissionsAct.class, MyMemberAct.class, ProtocolAct.class};
        for (int i = 0; i < ids.length; i++) {
            tab.findViewById(ids[i]).performClick();
            settle();
            assertEquals(opens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
        // The cash entry is opened once more and used: a 500.00 balance less a 100 withdrawal must
        // leave 400 in user 1's row.
        tab.findViewById(R.id.tv_red_packet_cash).performClick();
        settle();
        Activity withdraw = next(main);
        assertEquals("可提现金额：¥ 500.00", texts(withdraw.findViewById(R.id.tv_balance)).trim());
        type(withdraw, R.id.ed_money, "100");
        click(withdraw, R.id.tv_submit);
        waitFor(() -> Db.d(Db.find("users", "id", 1), "balance") == 400);
    }

    @Test
    public void commissionsListTheRecordsOfThePickedMonth() {
        login();
        CommissionsAct act = start(CommissionsAct.class);
        waitFor(() -> rows(act, R.id.recyclerView) == 4);
        assertTrue(shown(act).contains("总计：¥71.50"));

        // Searching with only an end date, and then with a start after the end, is refused by
        // toasts. The request count stays at the one initial query.
        pick(act, R.id.tv_end_time, 2024, 5, 31);
        click(act, R.id.tv_search);
        assertEquals("请选择开始时间或者结束时间再搜索", toast());
        pick(act, R.id.tv_start_time, 2024, 6, 1);
        click(act, R.id.tv_search);
        assertEquals("开始时间不能大于结束时间，请重新选择", toast());
        assertEquals(1, ShopServer.requestCount("distribution/pageMoney"));

        // Record 3's money is set to -5 before searching 1 to 31 May. The search yields two rows
        // totalling 30.00 + (-5.00) = 25.00, and the negative amount is shown as - ¥5.00.
        Db.find("commissions", "id", 3).put("money", -5.0);
        pick(act, R.id.tv_start_time, 2024, 5, 1);
        click(act, R.id.tv_search);
        waitFor(() -> rows(act, R.id.recyclerView) == 2);
        String shown = shown(act);
        assertTrue(shown, shown.contains("总计：¥25.00\n2024-05-01\n至\n2024-05-31\n搜索\n"
                + "1级成员小李消费200元\n佣金：¥30.00\n2024-05-20 12:00:00\n2级成员小八消费60元\n佣金：- ¥5.00\n"));
    }

    @Test
    public void myMembersListNamesAndPhones() {
        login();
        MyMemberAct act = startDelayed(MyMemberAct.class, "distribution/myMembers", 3);
        assertTrue(shown(act).endsWith("小红\n联系电话：139****9000\n小八\n联系电话：137****7000\n小李\n联系电话：136****6000\n"));
    }

    @Test
    public void upgradeListsThePackagesAndBuyingOpensTheIntroductionWithTheLevelKept() {
        login();
        // The row count to wait for is the size of the vipMeals table. The expected text is built
        // from each row's desc, price and gift, followed by the buy label.
        MembershipUpgradeAct act = startDelayed(MembershipUpgradeAct.class, "goods/vipList", Db.table("vipMeals").size());
        waitFor(() -> "操作成功".equals(toast()));
        String meals = Db.table("vipMeals").stream().map(m -> Db.s(m, "desc") + "\n¥" + Db.d(m, "price") + "\n" + Db.s(m, "gift") + "\n购买\n").reduce("", String::concat);
        assertTrue(shown(act), shown(act).endsWith(meals));
        RecyclerView list = act.findViewById(R.id.recyclerview);
        // Buying the second package names package 2 in a toast and opens UpgradeIntroductionAct,
        // while user 1's stored vip level stays 1.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_buy).performClick();
        assertEquals("正在为您购买套餐2", toast());
        assertTrue(next(act) instanceof UpgradeIntroductionAct);
        assertEquals(1, Db.i(Db.find("users", "id", 1), "vip"));
    }

    @Test
    public void memberClubShowsPointsBadgeAndLevelsAndItsRulesShowTheServersText() {
        login();
        // A plain Activity serves as the context from which requestUserInfo's callback starts
        // MemberClubAct. peekNextStartedActivity waits without removing the intent, so next() can
        // still take it.
        Activity personal = Robolectric.buildActivity(Activity.class).setup().get();
        new XPUserInfoUtil(personal).requestUserInfo(UserData.getInstance().getSessionId(), info -> MemberClubAct.actionStart(personal, info));
        waitFor(() -> shadowOf(personal).peekNextStartedActivity() != null);
        Activity club = next(personal);
        waitFor(() -> rows(club, R.id.recyclerView) == 3);
        // With 120 points the club lists three levels; gaps of 380 and 880 points put the silver
        // and gold thresholds at 500 and 1000.
        assertTrue(shown(club), shown(club).endsWith("会员俱乐部\n会员规则\n120积分\n铜牌会员\n银牌会员\n还差380积分\n金牌会员\n还差880积分\n"));
        assertEquals(R.drawable.s_3, shadowOf(((ImageView) club.findViewById(R.id.iv_member)).getDrawable()).getCreatedFromResId());

        click(club, R.id.title_tv_right);
        WebView rules = next(club).findViewById(R.id.webView);
        waitFor(() -> shadowOf(rules).getLastLoadDataWithBaseURL() != null);
        // The rules page must load exactly the rule text of the first rules row into its WebView.
        assertEquals(Db.s(Db.table("rules").get(0), "rule"), shadowOf(rules).getLastLoadDataWithBaseURL().data);
    }
}
