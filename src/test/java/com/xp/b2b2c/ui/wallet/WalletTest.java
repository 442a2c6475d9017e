/*
 * Exercises the wallet: the balance shown, withdrawal to a card picked from a dialog, refused
 * withdrawals, recharge through Alipay and WeChat that ends unpaid, and the paged record lists.
 * Every test opens the wallet through openWallet. openWallet signs in, loads the user's info and
 * opens MyWalletAct with the intent that MyWalletAct.actionStart builds. Checks compare the
 * screens against Db rows (user 1, records, recharges) and count requests per path with
 * ShopServer.requestCount.
 */
package com.xp.b2b2c.ui.wallet;

import static com.xp.b2b2c.ui.wallet.BankCardTest.pickInDialog;
import static com.xp.b2b2c.ui.wallet.BankCardTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.xp.api.bean.UserData;
import com.xp.b2b2c.AppTest;
import com.xp.b2b2c.R;
import com.xp.b2b2c.bean.UserInfoBean;
import com.xp.b2b2c.ui.five.act.CashRecordAct;
import com.xp.b2b2c.ui.five.act.MyWalletAct;
import com.xp.b2b2c.ui.five.act.RechargeAct;
import com.xp.b2b2c.ui.five.act.RechargeSelectPayAct;
import com.xp.b2b2c.ui.five.act.WithdrawAct;
import com.xp.b2b2c.ui.four.util.XPUserInfoUtil;
import com.xp.b2b2c.ui.three.act.ChoosePaymentWayAct;

import java.util.List;
import java.util.Map;

import org.junit.Test;

import shop.Db;
import shop.ShopServer;

/** Wallet: balance, withdrawal to a card, recharge through the pay stand-ins, records. */
public class WalletTest extends AppTest {

    private static Map<String, Object> user() {
        // The live users row for id 1, so writing to it changes the data that later requests see.
        return Db.find("users", "id", 1);
    }

    /** Signs in and opens the wallet as the personal page does, with the user's info from the stand-in. */
    private static MyWalletAct openWallet() {
        login();
        // A one-slot array holds the callback's result, because a lambda cannot assign a local
        // variable. waitFor polls until the slot is set.
        UserInfoBean[] info = new UserInfoBean[1];
        new XPUserInfoUtil(application()).requestUserInfoSimple(UserData.getInstance().getSessionId(), b -> info[0] = b);
        waitFor(() -> info[0] != null);
        // actionStart starts the activity from the application context, so the intent is taken
        // from the application's shadow and launched with start.
        MyWalletAct.actionStart(application(), info[0]);
        return start(MyWalletAct.class, shadowOf(application()).getNextStartedActivity());
    }

    @Test
    public void walletShowsTheBalanceAndWithdrawsToAChosenCard() {
        MyWalletAct wallet = openWallet();
        assertEquals("¥ 500.00", text(wallet, R.id.tv_money));
        click(wallet, R.id.tv_withdraw);
        WithdrawAct w = (WithdrawAct) next(wallet);
        assertEquals("可提现金额：¥ 500.00", text(w, R.id.tv_balance));
        // The first card is preselected, and pickInDialog(1) switches to the second.
        assertEquals("建设银行 储蓄卡 (4567)", text(w, R.id.tv_choose_bank_card));
        click(w, R.id.tv_choose_bank_card);
        pickInDialog(1);
        assertEquals("招商银行 信用卡 (5678)", text(w, R.id.tv_choose_bank_card));
        type(w, R.id.ed_money, "120.5");
        click(w, R.id.tv_submit);
        waitFor(() -> ShopServer.requestCount("amount/extract") == 1);
        settle();
        assertEquals("提现申请已提交", toast());
        // 500.00 - 120.50 = 379.50. The new amount shows on the withdraw page, is stored in Db and
        // shows on the wallet page that is still open. A new withdraw page reads it too.
        assertEquals("可提现金额：¥ 379.50", text(w, R.id.tv_balance));
        assertEquals(379.5, Db.d(user(), "balance"), 1e-9);
        assertEquals("¥ 379.50", text(wallet, R.id.tv_money));
        click(wallet, R.id.tv_withdraw);
        assertEquals("可提现金额：¥ 379.50", text(next(wallet), R.id.tv_balance));

        click(wallet, R.id.tv_withdraw_info);
        CashRecordAct records = (CashRecordAct) next(wallet);
        String shown = texts(records.getWindow().getDecorView());
        // The newest record names the chosen bank and its tail number and shows the amount as
        // -120.5.
        assertTrue(shown, shown.startsWith("提现明细\n提现到招商银行（尾号5678）\n"));
        assertTrue(shown, shown.contains("\n-120.5\n"));
    }

    @Test
    public void moreThanTheBalanceIsRefused() {
        MyWalletAct wallet = openWallet();
        click(wallet, R.id.tv_withdraw);
        WithdrawAct w = (WithdrawAct) next(wallet);
        // A lone "." is not a valid amount.
        type(w, R.id.ed_money, ".");
        click(w, R.id.tv_submit);
        assertEquals("请输入正确的提现金额", toast());
        // 500.01 exceeds the shown 500.00 and is refused on the page, so no extract request is
        // sent.
        type(w, R.id.ed_money, "500.01");
        click(w, R.id.tv_submit);
        assertEquals("提现的余额应小于个人余额", toast());
        assertEquals(0, ShopServer.requestCount("amount/extract"));
        // The stored balance drops to 100 while the page still shows 500.00. So 300 passes the
        // page's check but the request is refused, and neither the page nor the stored balance
        // changes.
        user().put("balance", 100.0);
        type(w, R.id.ed_money, "300");
        click(w, R.id.tv_submit);
        waitFor(() -> ShopServer.requestCount("amount/extract") == 1);
        settle();
        assertEquals("余额不足", toast());
        assertEquals("可提现金额：¥ 500.00", text(w, R.id.tv_balance));
        assertEquals(100.0, Db.d(user(), "balance"), 1e-9);
        assertEquals(1, Db.where("records", "userId", 1, "type", 2).size());
    }

    @Test
    public void rechargeGoesToThePayStandInsAndEndsUnpaid() {
        MyWalletAct wallet = openWallet();
        click(wallet, R.id.tv_recharge);
        RechargeAct recharge = (RechargeAct) next(wallet);
        // An empty amount and 5000000000 are both refused before any payment screen opens.
        click(recharge, R.id.btn_next);
        assertEquals("请输入充值金额", toast());
        type(recharge, R.id.edit_money, "5000000000");
        click(recharge, R.id.btn_next);
        assertEquals("请输入正确的充值金额", toast());
        RecyclerView presets = recharge.findViewById(R.id.recyclerView);
        // The fourth preset fills in 50.
        presets.findViewHolderForAdapterPosition(3).itemView.performClick();
        assertEquals("50", text(recharge, R.id.edit_money));
        click(recharge, R.id.btn_next);
        RechargeSelectPayAct pay = (RechargeSelectPayAct) next(recharge);
        assertEquals("¥ 50", text(pay, R.id.tv_amount));
        // Alipay creates a recharge row for user 1. The order info passed to PayTask begins with
        // that row's orderNo and total_amount=50, and the payment ends with the failure toast.
        click(pay, R.id.tv_alipay);
        waitFor(() -> "充值失败".equals(toast()));
        List<Map<String, Object>> orders = Db.where("recharges", "userId", 1);
        assertEquals(1, orders.size());
        assertTrue(PayTask.lastOrderInfo.startsWith("out_trade_no=" + orders.get(0).get("orderNo") + "&total_amount=50&"));

        type(recharge, R.id.edit_money, "88");
        click(recharge, R.id.btn_next);
        // WeChat creates a second recharge row for 88, and the request's prepayId is "wx" followed
        // by that row's orderNo.
        click(next(recharge), R.id.tv_wechat);
        waitFor(() -> Db.table("recharges").size() == 2);
        settle();
        assertEquals("wx" + Db.find("recharges", "amount", 88).get("orderNo"), IWXAPI.lastReq.prepayId);
        assertEquals("充值失败", toast());
        // No recharge reaches state 1, and the balance stays at 500.00 both in Db and on the
        // wallet page.
        assertEquals(0, Db.where("recharges", "state", 1).size());
        assertEquals(500.0, Db.d(user(), "balance"), 1e-9);
        assertEquals("¥ 500.00", text(wallet, R.id.tv_money));

        // Paying an order through WeChat with couponId -1 ends with the failure text on the result
        // page.
        ChoosePaymentWayAct order = start(ChoosePaymentWayAct.class, new Intent(application(), ChoosePaymentWayAct.class)
                .putExtra("orderId", 1).putExtra("couponId", -1).putExtra("money", 199.0));
        click(order, R.id.ll_wechat);
        click(order, R.id.tv_submit);
        assertEquals("支付失败", text(next(order), R.id.tv_payment_result));
    }

    @Test
    public void recordsPageThroughTheChosenType() {
        MyWalletAct wallet = openWallet();
        click(wallet, R.id.tv_recharge_info);
        CashRecordAct records = (CashRecordAct) next(wallet);
        RecyclerView list = records.findViewById(R.id.recyclerview);
        // The first page holds 10 records. Scrolling to the last one and dragging the refresh
        // layout up by 200 loads the next page, which adds 2 for a total of 12 and makes a second
        // pageRecord request.
        assertEquals(10, list.getAdapter().getItemCount());
        String shown = texts(records.getWindow().getDecorView());
        assertTrue(shown, shown.startsWith("充值明细\n余额充值\n2024-01-12 10:00:00\n200.0\n"));
        list.scrollToPosition(9);
        settle();
        drag(records.findViewById(R.id.refresh_layout), -200);
        waitFor(() -> list.getAdapter().getItemCount() == 12);
        assertEquals(2, ShopServer.requestCount("amount/pageRecord"));
        // The expenditure list starts with an order payment, shown as a negative amount.
        click(wallet, R.id.tv_expenditure);
        assertTrue(texts(next(wallet).getWindow().getDecorView()).startsWith("支出明细\n余额支付订单\n2024-01-21 15:12:00\n-59.0\n"));
    }
}
