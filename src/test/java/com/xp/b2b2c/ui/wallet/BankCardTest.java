/*
 * Walks the bank-card screens in order. It lists the user's two cards, adds a card through
 * AddBankCardAct with its bank picked from a dialog list, makes the new card the default and
 * deletes it. After each step it checks the bankCards rows in Db. The text and pickInDialog
 * helpers are also imported by WalletTest.
 */
package com.xp.b2b2c.ui.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.xp.b2b2c.AppTest;
import com.xp.b2b2c.R;
import com.xp.b2b2c.ui.four.act.MyBankCardAct;
import com.xp.b2b2c.ui.two.act.AddBankCardAct;

import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import shop.Db;
import shop.ShopServer;

/** Bank cards: list, add (bank from the list), make default, delete. */
public class BankCardTest extends AppTest {

    static String text(Activity act, int id) {
        return ((TextView) act.findViewById(id)).getText().toString();
    }

    /** Taps a row of the list that the last dialog shows. */
    static void pickInDialog(int position) {
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, so position
        // must be a row the dialog's list has bound. settle() lets the pick reach the screen
        // before the caller reads it.
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerview);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        settle();
    }

    /**
     * The same rule applies here: the row at position must already be bound.
     */
    private static View row(Activity act, int position, int id) {
        RecyclerView list = act.findViewById(R.id.recyclerview_bank_card);
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    @Test
    public void addsACardOfAListedBankMakesItDefaultAndDeletesIt() {
        login();
        MyBankCardAct cards = start(MyBankCardAct.class);
        RecyclerView list = cards.findViewById(R.id.recyclerview_bank_card);
        assertEquals(2, list.getAdapter().getItemCount());
        // The first card is shown with the default tag and tail 4567.
        assertTrue(texts(list).startsWith("建设银行\n默认\n尾号 \n4567\n"));
        click(cards, R.id.title_tv_right);
        AddBankCardAct add = (AddBankCardAct) next(cards);
        // A bank is preselected before any pick, and pickInDialog(3) replaces it.
        assertEquals("工商银行", text(add, R.id.tv_bank));
        click(add, R.id.tv_bank);
        pickInDialog(3);
        assertEquals("中国银行", text(add, R.id.tv_bank));

        type(add, R.id.ed_bank_card_number, "6216610100009999");
        click(add, R.id.tv_add_bank_card);
        // The holder name is checked first: with only a number typed, the toast asks for the name.
        assertEquals("请输入持卡人姓名", toast());
        type(add, R.id.ed_card_holder, "小明");
        // A single space counts as no card number.
        type(add, R.id.ed_bank_card_number, " ");
        click(add, R.id.tv_add_bank_card);
        assertEquals("请输入银行卡号", toast());
        type(add, R.id.ed_bank_card_number, "6216610100009999");
        type(add, R.id.ed_subbranch, "天河支行");
        click(add, R.id.tv_add_bank_card);
        // Agreement is checked last. None of these refusals sends an add request, as the request
        // count confirms.
        assertEquals("请同意《银联用户服务协议》", toast());
        assertEquals(0, ShopServer.requestCount("shop/bankcard/add"));
        click(add, R.id.tv_protocol);
        assertEquals(View.VISIBLE, add.findViewById(R.id.ll_bank_protocol).getVisibility());
        click(add, R.id.tv_agree);
        click(add, R.id.tv_add_bank_card);
        waitFor(add::isFinishing);
        Map<String, Object> card = Db.find("bankCards", "no", "6216610100009999");
        assertEquals("中国银行", card.get("bankName"));
        assertEquals("小明", card.get("name"));
        // A newly added card is not the default.
        assertEquals(0, Db.i(card, "isChoice"));

        waitFor(() -> list.getAdapter().getItemCount() == 3);
        settle();
        // Making the new card default sets its isChoice to 1 and card 1's to 0, so only one card
        // is default. The tag moves from row 0 to row 2, and the holder name is untouched.
        row(cards, 2, R.id.cb_default_bank_card).performClick();
        waitFor(() -> Db.i(card, "isChoice") == 1);
        settle();
        assertEquals(0, Db.i(Db.find("bankCards", "id", 1), "isChoice"));
        assertEquals("小明", card.get("name"));
        assertEquals(View.VISIBLE, row(cards, 2, R.id.tv_default_address).getVisibility());
        assertEquals(View.GONE, row(cards, 0, R.id.tv_default_address).getVisibility());

        // Deleting asks for confirmation. The positive button removes the row and leaves the
        // user's two cards.
        row(cards, 2, R.id.tv_delete).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(null, Db.find("bankCards", "no", "6216610100009999"));
        assertEquals(2, Db.where("bankCards", "userId", 1).size());
    }
}
