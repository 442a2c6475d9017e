package com.xp.b2b2c.ui.wallet;

import static com.xp.b2b2c.ui.wallet.BankCardTest.pickInDialog;
import static com.xp.b2b2c.ui.wallet.BankCardTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.xp.b2b2c.AppTest;
import com.xp.b2b2c.R;
import com.xp.b2b2c.ui.five.act.CashRecordAct;
import com.xp.b2b2c.ui.five.act.WithdrawAct;

import java.util.List;
import java.util.Map;

import org.junit.Test;

import shop.Db;
import shop.ShopServer;

/** Wallet: balance, withdrawal to a card, records. */
public class WalletTest extends AppTest {

    private static Map<String, Object> user() {
        return Db.find("users", "id", 1);
    }

    @Test
    public void withdrawsToAChosenCardAndTheRecordAppears() {
        login();
        WithdrawAct w = start(WithdrawAct.class, new Intent(application(), WithdrawAct.class).putExtra("balance", 500.0));
        assertEquals("可提现金额：¥ 500.00", text(w, R.id.tv_balance));
        assertEquals("小明 储蓄卡 (4567)", text(w, R.id.tv_choose_bank_card));
        click(w, R.id.tv_choose_bank_card);
        pickInDialog(1);
        assertEquals("招商银行 信用卡 (5678)", text(w, R.id.tv_choose_bank_card));
        type(w, R.id.ed_money, "120.5");
        click(w, R.id.tv_submit);
        waitFor(() -> ShopServer.requestCount("amount/extract") == 1);
        settle();
        assertEquals("提现申请已提交", toast());
        assertEquals("可提现金额：¥ 379.50", text(w, R.id.tv_balance));
        assertEquals(379.5, Db.d(user(), "balance"), 1e-9);

        CashRecordAct records = start(CashRecordAct.class, new Intent(application(), CashRecordAct.class).putExtra("type", 2));
        assertTrue(texts(records.findViewById(R.id.recyclerview)).startsWith("提现到招商银行（尾号5678）\n"));
    }

    @Test
    public void moreThanTheBalanceIsRefused() {
        login();
        WithdrawAct w = start(WithdrawAct.class, new Intent(application(), WithdrawAct.class).putExtra("balance", 500.0));
        type(w, R.id.ed_money, "500.01");
        click(w, R.id.tv_submit);
        assertEquals("提现的余额应小于个人余额", toast());
        assertEquals(0, ShopServer.requestCount("amount/extract"));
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
    public void recordsPageThroughTheChosenType() {
        login();
        CashRecordAct records = start(CashRecordAct.class, new Intent(application(), CashRecordAct.class).putExtra("type", 1));
        RecyclerView list = records.findViewById(R.id.recyclerview);
        assertEquals(10, list.getAdapter().getItemCount());
        String shown = texts(records.getWindow().getDecorView());
        assertTrue(shown, shown.startsWith("充值明细\n余额充值\n2024-01-12 10:00:00\n200.0\n"));
        list.scrollToPosition(9);
        settle();
        drag(records.findViewById(R.id.refresh_layout), -200);
        waitFor(() -> list.getAdapter().getItemCount() == 12);
        assertEquals(2, ShopServer.requestCount("amount/pageRecord"));
    }
}
