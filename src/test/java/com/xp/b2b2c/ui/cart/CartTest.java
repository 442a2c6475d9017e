/*
 * Tests the cart, checkout and payment screens on a 1000x2000 dp screen qualifier. Goods enter the
 * cart or go straight to checkout through buy(), which uses the goods page and its spec dialog.
 * Each cart state is read as one joined string from texts() and matched in store and goods order.
 * Checkout checks compare the amounts shown with the paid amounts on the created orders, and the
 * payment tests reuse order 1 with 199.0 as the amount.
 */
package com.xp.b2b2c.ui.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.xp.b2b2c.AppTest;
import com.xp.b2b2c.R;
import com.xp.b2b2c.ui.common.act.GoodsInfoAct;
import com.xp.b2b2c.ui.common.act.UseCouponAct;
import com.xp.b2b2c.ui.main.act.MainAct;
import com.xp.b2b2c.ui.main.fgm.ShoppingCardFgm;
import com.xp.b2b2c.ui.three.act.ChoosePaymentWayAct;
import com.xp.b2b2c.ui.three.act.PaymentResultAct;
import com.xp.b2b2c.ui.three.act.SubmitOrderAct;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.annotation.Config;

import shop.Db;

/** Jobs 8 to 10: cart, checkout from the cart and with "buy now", paying with balance, Alipay and WeChat. */
@Config(qualifiers = "w1000dp-h2000dp")
public class CartTest extends AppTest {

    /**
     * Page index 3 of MainAct holds the cart fragment; its root view is returned so rows and
     * totals can be found in it.
     */
    private static View cart() {
        MainAct main = start(MainAct.class);
        main.changeViewPagerIndex(3);
        return fragment(main, ShoppingCardFgm.class).getView();
    }

    /** The goods row of the cart that shows the name. */
    private static View row(View cart, String name) {
        // Walks up from the view showing the name until an ancestor holds the goods checkbox; that
        // ancestor is the row.
        View v = viewWithText(cart, name);
        while (v.findViewById(R.id.cb_choose_goods) == null) v = (View) v.getParent();
        return v;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(Activity act, int id) {
        // Searches the window's decor view, so views anywhere in the activity are found.
        return text(act.getWindow().getDecorView(), id);
    }

    private static GoodsInfoAct goods(int id) {
        return start(GoodsInfoAct.class, new Intent(application(), GoodsInfoAct.class).putExtra("goodsId", id));
    }

    /** Buys the goods at once, or adds it to the cart, from its detail page as a user does. */
    private static Activity buy(int goodsId, int button) {
        // Clicks add-to-cart or buy-now, then the action button in the spec dialog that opens. It
        // returns the goods page, so next can find a screen that buy-now started.
        GoodsInfoAct info = goods(goodsId);
        click(info, button);
        dialog().findViewById(R.id.tv_action).performClick();
        settle();
        return info;
    }

    private static int count(String text, String part) {
        // Splitting with limit -1 keeps trailing empty pieces, so the count is pieces minus one:
        // "a,b," split on "," gives 3 pieces, hence 2. The part is treated as a regular
        // expression.
        return text.split(part, -1).length - 1;
    }

    @Test
    public void goodsAddedFromTheirPageAreListedByStoreCountedSelectedAndDeleted() {
        login();
        View cart = cart();
        buy(7, R.id.rl_add_card);
        assertEquals("加入购物车成功", toast());
        buy(1, R.id.rl_add_card);
        // Adding goods 1 again raises its existing cart row to 3 instead of adding a second row.
        assertEquals(3, Db.i(Db.find("carts", "userId", 1, "goodsId", 1), "num"));
        String shown = texts(cart);
        // Goods are grouped under their store, and each store heading appears once even when it
        // has several goods.
        assertTrue(shown, shown.contains("优选服饰旗舰店\n纯棉白色T恤\n¥59.00\n3\n鲜果生活馆\n红富士苹果5斤\n¥39.90\n1\n数码小站\n蓝牙耳机\n¥169.00\n1"));
        assertEquals(1, count(shown, "优选服饰旗舰店"));

        row(cart, "纯棉白色T恤").findViewById(R.id.img_plus).performClick();
        settle();
        assertEquals("4", text(row(cart, "纯棉白色T恤"), R.id.tv_goods_count));
        assertEquals(4, Db.i(Db.find("carts", "userId", 1, "goodsId", 1), "num"));
        row(cart, "纯棉白色T恤").findViewById(R.id.cb_choose_goods).performClick();
        // Only ticked goods are summed: 4 × 59.00 = 236.00, and ticking one at 169.00 gives
        // 405.00.
        assertEquals("¥236.00", text(cart, R.id.tv_total_money));
        row(cart, "蓝牙耳机").findViewById(R.id.cb_choose_goods).performClick();
        assertEquals("¥405.00", text(cart, R.id.tv_total_money));

        // The title button switches the cart to edit mode, where the submit button deletes the
        // ticked goods, leaving only goods 4.
        cart.findViewById(R.id.title_tv_right).performClick();
        assertEquals("删除", text(cart, R.id.tv_submit_order));
        cart.findViewById(R.id.tv_submit_order).performClick();
        settle();
        assertEquals(List.of(4), Db.where("carts", "userId", 1).stream().map(c -> Db.i(c, "goodsId")).toList());
        assertEquals("鲜果生活馆\n红富士苹果5斤\n", texts(cart.findViewById(R.id.recyclerView)).replaceAll("¥.*\n|\\d+\n", ""));
    }

    @Test
    public void checkoutFromTheCartAndBuyNowCreateOrdersWithTheServersAmounts() {
        login();
        // Gives user 1 an unused coupon (state 0) that checkout can apply.
        Db.table("userCoupons").add(new java.util.LinkedHashMap<>(Map.of("id", 9, "userId", 1, "couponId", 1, "state", 0)));
        View cart = cart();
        cart.findViewById(R.id.cb_choose_all).performClick();
        settle();
        cart.findViewById(R.id.tv_submit_order).performClick();
        SubmitOrderAct submit = (SubmitOrderAct) next((Activity) cart.getContext());
        String shown = texts(submit.findViewById(R.id.title_content));
        assertTrue(shown, shown.contains("小明 138****8000\n广东省深圳市南山区科技园路1号\n优选服饰旗舰店\n纯棉白色T恤"));
        // Postage and coupon discount are shown on separate lines; choosing the other coupon and
        // address moves the total from 157.90 to 147.90.
        assertEquals("+￥10.00", text(submit, R.id.tv_postage));
        assertEquals("-￥10.00", text(submit, R.id.tv_coupon_money));
        assertEquals("¥157.90", text(submit, R.id.tv_need_pay_money));
        click(submit, R.id.rl_user_coupon);
        UseCouponAct use = (UseCouponAct) next(submit);
        clickText(use.findViewById(R.id.recyclerView), "单笔满100.00");
        click(use, R.id.title_tv_right);
        click(submit, R.id.rl_address);
        Activity choose = next(submit);
        idleFor(300);
        clickText(choose.findViewById(R.id.recyclerview), "浙江省杭州市西湖区文三路100号");
        assertEquals("¥147.90", text(submit, R.id.tv_need_pay_money));
        click(submit, R.id.tv_submit_order);
        assertEquals("下单成功", toast());
        // The pay screen gets the total as money plus the parent order id. The child orders' paid
        // amounts must add up to the same 147.9, and the cart must be empty afterwards.
        Intent pay = shadowOf(submit).getNextStartedActivity();
        assertEquals(147.9, pay.getDoubleExtra("money", 0), 0.001);
        List<Map<String, Object>> made = Db.where("orders", "parentId", pay.getIntExtra("orderId", 0));
        assertEquals(147.9, made.stream().mapToDouble(o -> Db.d(o, "paid")).sum(), 0.001);
        assertTrue(Db.where("carts", "userId", 1).isEmpty());

        // Buy-now skips the cart: the order screen holds only goods 3 at 199.00, and tapping it
        // opens that goods page.
        submit = (SubmitOrderAct) next(buy(3, R.id.ll_buy_now));
        assertEquals("¥199.00", text(submit, R.id.tv_need_pay_money));
        clickText(submit.findViewById(R.id.no_scrollrecyclerview_goods), "牛仔外套");
        assertEquals(3, ((GoodsInfoAct) next(submit)).getIntent().getIntExtra("goodsId", 0));
        click(submit, R.id.tv_submit_order);
        Map<String, Object> order = Db.find("orders", "id", shadowOf(submit).getNextStartedActivity().getIntExtra("orderId", 0));
        assertEquals(199, Db.d(order, "paid"), 0.001);
        assertEquals(3, Db.i(Db.find("orderGoods", "orderId", order.get("id")), "goodsId"));
    }

    private static ChoosePaymentWayAct pay() {
        // Payment tests use order 1 with no coupon (-1) and 199.0 as the amount.
        return start(ChoosePaymentWayAct.class, new Intent(application(), ChoosePaymentWayAct.class)
                .putExtra("orderId", 1).putExtra("couponId", -1).putExtra("money", 199.0));
    }

    /** Chooses the balance and enters the pay password in the dialog that asks for it. */
    private static void payWithBalance(ChoosePaymentWayAct pay, String password) {
        click(pay, R.id.tv_submit);
        Dialog dialog = dialog();
        assertTrue(texts(dialog.findViewById(R.id.tv_money).getRootView()).contains("¥199.00"));
        ViewGroup input = dialog.findViewById(R.id.ed_pay_password);
        // The password input is a group of EditTexts, each given the whole password; settle then
        // runs whatever the input triggers.
        for (int i = 0; i < input.getChildCount(); i++) if (input.getChildAt(i) instanceof EditText) ((EditText) input.getChildAt(i)).setText(password);
        settle();
    }

    @Test
    public void balancePaysTheOrderWithTheRightPasswordAndEnoughBalance() {
        login();
        ChoosePaymentWayAct pay = pay();
        click(pay, R.id.ll_balance);
        payWithBalance(pay, "654321");
        // A wrong pay password fails and starts the result screen showing failure.
        assertEquals("支付密码错误", toast());
        assertEquals("支付失败", text(next(pay), R.id.tv_payment_result));
        Db.find("users", "id", 1).put("balance", 100.0);
        payWithBalance(pay, "123456");
        // A balance of 100.0 is below 199, so payment is refused and order 1 stays in state 0.
        assertEquals("余额不足", toast());
        assertEquals(0, Db.i(Db.find("orders", "id", 1), "state"));
        next(pay);
        Db.find("users", "id", 1).put("balance", 500.0);
        payWithBalance(pay, "123456");
        PaymentResultAct result = (PaymentResultAct) next(pay);
        assertEquals("支付成功", text(result, R.id.tv_payment_result));
        assertEquals(2, Db.i(Db.find("orders", "id", 1), "state"));
        // 500.0 − 199.0 = 301.0 remains, order 1 moves to state 2, and the pay screen finishes.
        assertEquals(301.0, Db.d(Db.find("users", "id", 1), "balance"), 0.001);
        assertTrue(pay.isFinishing());
    }

    @Test
    public void alipayAndWechatGoThroughThePayStandInAndLeaveTheOrderUnpaid() {
        login();
        ChoosePaymentWayAct pay = pay();
        click(pay, R.id.ll_alipay);
        click(pay, R.id.tv_submit);
        // Waits until a result screen has been started before reading it.
        waitFor(() -> shadowOf(pay).peekNextStartedActivity() != null);
        assertEquals("支付失败", text(next(pay), R.id.tv_payment_result));
        // PayTask and IWXAPI keep the last request they received, so the test checks the order
        // info and prepay id that were sent while order 1 stays unpaid.
        assertTrue(PayTask.lastOrderInfo.startsWith("out_trade_no=202406010001&total_amount=199.0"));
        click(pay, R.id.ll_wechat);
        click(pay, R.id.tv_submit);
        assertEquals("支付失败", text(next(pay), R.id.tv_payment_result));
        assertEquals("wx202406010001", IWXAPI.lastReq.prepayId);
        assertEquals(0, Db.i(Db.find("orders", "id", 1), "state"));
    }
}
