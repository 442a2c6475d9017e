/*
 * Drives the store page, store coupons, checkout with a coupon and the two collection screens
 * through their activities and fragments. It checks both the text they show and the Db rows they
 * change. Each test signs in first. Some tests write Db rows directly before a click, such as
 * sellCount or a userCoupons row, so the screen has to reflect the current data. The 2000dp-tall
 * screen gives lists room to lay out their rows, since a RecyclerView only creates views for rows
 * that fit.
 */
package com.xp.b2b2c.ui.stores;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.xp.b2b2c.AppTest;
import com.xp.b2b2c.R;
import com.xp.b2b2c.bean.AddressBean;
import com.xp.b2b2c.ui.common.act.GoodsInfoAct;
import com.xp.b2b2c.ui.common.act.StoresInfoAct;
import com.xp.b2b2c.ui.common.act.UseCouponAct;
import com.xp.b2b2c.ui.common.fgm.AllGoodsFgm;
import com.xp.b2b2c.ui.common.fgm.CouponFgm;
import com.xp.b2b2c.ui.common.fgm.FullReductionAreaFgm;
import com.xp.b2b2c.ui.five.act.MyCollectionAct;
import com.xp.b2b2c.ui.five.act.MyCouponAct;
import com.xp.b2b2c.ui.five.fgm.CollectGoodsFgm;
import com.xp.b2b2c.ui.five.fgm.CollectStoresFgm;
import com.xp.b2b2c.ui.four.act.AddAddressAct;
import com.xp.b2b2c.ui.three.act.SubmitOrderAct;

import com.google.gson.Gson;
import com.xp.core.common.tools.utils.GsonUtil;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.annotation.Config;

import shop.Db;

/** Jobs 7, 25, 26: store page, store coupons, coupons at checkout, my coupons, my collections. */
@Config(qualifiers = "w400dp-h2000dp")
public class StoresTest extends AppTest {

    /**
     * Opens the store page for a merchant id. merchantName is fixed to "店", which is why the
     * store's own coupon list shows "店" instead of the store's stored name.
     */
    private static StoresInfoAct store(int id) {
        return start(StoresInfoAct.class, new Intent(application(), StoresInfoAct.class).putExtra("mUserId", id).putExtra("merchantName", "店"));
    }

    /** The goods names the view shows, in order. */
    private static String names(View view) {
        StringBuilder b = new StringBuilder();
        // Keeps only lines that exactly equal a name in the goods table, since Db.find compares
        // string forms. Prices, tabs and labels drop out: lines "碎花连衣裙" and "¥129.00" give
        // "碎花连衣裙". The order follows the view, and that order is what the sort checks compare.
        for (String line : texts(view).split("\n")) if (Db.find("goods", "name", line) != null) b.append(line).append(' ');
        return b.toString().trim();
    }

    @Test
    public void storePageShowsItsGoodsInFourOrdersItsIntroductionAndFullReductionAndIsCollected() {
        login();
        StoresInfoAct store = store(101);
        assertEquals("优选服饰旗舰店", ((TextView) store.findViewById(R.id.tv_name)).getText().toString());
        // The introduction is loaded as HTML through loadDataWithBaseURL, so it is read from the
        // WebView's shadow rather than from a TextView.
        assertTrue(shadowOf((WebView) store.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data.contains("专注时尚服饰"));
        View goods = fragment(store, AllGoodsFgm.class).getView();
        assertEquals("纯棉白色T恤 碎花连衣裙 牛仔外套", names(goods));
        // Changed before the click, so the sales order checked next depends on live data rather
        // than on the starting values.
        Db.find("goods", "id", 3).put("sellCount", 999);
        clickText(goods, "销量");
        assertEquals("牛仔外套 纯棉白色T恤 碎花连衣裙", names(goods));
        // The new-goods tab lists two of the three goods, so this tab filters as well as sorts.
        clickText(goods, "新品");
        assertEquals("碎花连衣裙 牛仔外套", names(goods));
        clickText(goods, "价格");
        assertEquals("纯棉白色T恤 碎花连衣裙 牛仔外套", names(goods));
        // A second tap on the same price tab reverses the order: ascending first, then descending.
        clickText(goods, "价格");
        assertEquals("牛仔外套 碎花连衣裙 纯棉白色T恤", names(goods));
        // The full-reduction fragment lists only the goods under the rule and shows the rule as a
        // threshold and an amount off.
        View fullReduction = fragment(store, FullReductionAreaFgm.class).getView();
        assertEquals("纯棉白色T恤", names(fullReduction));
        assertTrue(texts(fullReduction).contains("满100.00减10.00"));

        // ll_collect toggles. The first tap adds a merchantCollects row for user 1 and merchant
        // 101, and the second tap removes it.
        click(store, R.id.ll_collect);
        assertEquals("收藏成功", toast());
        assertNotNull(Db.find("merchantCollects", "userId", 1, "mUserId", 101));
        click(store, R.id.ll_collect);
        assertEquals("已取消收藏", toast());
        assertNull(Db.find("merchantCollects", "userId", 1, "mUserId", 101));
    }

    @Test
    public void storeCouponIsTakenOnceAndListedInMyCoupons() {
        login();
        View coupons = fragment(store(101), CouponFgm.class).getView();
        assertTrue(texts(coupons).contains("10.00\n单笔满100.00\n店\n有效期至2030-12-31"));
        clickText(coupons, "单笔满100.00");
        assertEquals("领取成功", toast());
        // The coupon just taken is listed first, ahead of a coupon from another store that the
        // user already holds. Here it shows the stored store name.
        assertTrue(texts(start(MyCouponAct.class).findViewById(R.id.recyclerView))
                .startsWith("¥\n10.00\n单笔满100.00\n优选服饰旗舰店\n有效期至2030-12-31\n¥\n5.00\n单笔满50.00\n鲜果生活馆"));
        // The same store view is tapped again after My Coupons was opened. The second claim is
        // refused, and Db still holds one userCoupons row for user 1 and coupon 1.
        clickText(coupons, "单笔满100.00");
        assertEquals("您已领取过该优惠券", toast());
        assertEquals(1, Db.where("userCoupons", "userId", 1, "couponId", 1).size());
    }

    @Test
    public void checkoutOffersJustTheCouponsThatApplyAndUsesTheChosenOne() {
        login();
        // Gives user 1 coupon 1, which the coupon test shows to be the 100.00-threshold coupon.
        // The checkout below must leave it out.
        Db.table("userCoupons").add(new java.util.LinkedHashMap<>(Map.of("id", 9, "userId", 1, "couponId", 1, "state", 0)));
        GoodsInfoAct info = start(GoodsInfoAct.class, new Intent(application(), GoodsInfoAct.class).putExtra("goodsId", 4));
        click(info, R.id.ll_buy_now);
        View dialog = dialog().findViewById(R.id.tv_action).getRootView();
        dialog.findViewById(R.id.tv_plus).performClick();
        dialog.findViewById(R.id.tv_action).performClick();
        SubmitOrderAct submit = (SubmitOrderAct) next(info);
        assertEquals("¥81.80", ((TextView) submit.findViewById(R.id.tv_need_pay_money)).getText().toString());
        click(submit, R.id.rl_user_coupon);
        UseCouponAct use = (UseCouponAct) next(submit);
        String offered = texts(use.findViewById(R.id.recyclerView));
        assertTrue(offered, offered.startsWith("鲜果生活馆\n¥\n5.0\n单笔满50.00\n鲜果生活馆"));
        // Left out because the order total of 81.80 is below its 100.00 threshold, while the
        // 50.00-threshold coupon applies.
        assertFalse(offered.contains("单笔满100.00"));
        clickText(use.findViewById(R.id.recyclerView), "单笔满50.00");
        click(use, R.id.title_tv_right);
        assertEquals("-¥13.0", ((TextView) submit.findViewById(R.id.tv_coupon_money)).getText().toString());
        // The amount due falls by the chosen coupon's 5.0, from 81.80 to 76.80.
        assertEquals("¥76.80", ((TextView) submit.findViewById(R.id.tv_need_pay_money)).getText().toString());
        // The address row becomes an AddressBean through a Gson round trip, because AddAddressAct
        // takes the bean as an extra.
        AddressBean home = GsonUtil.gsonToBean(new Gson().toJson(Db.find("addresses", "id", 1)), AddressBean.class);
        AddAddressAct edit = start(AddAddressAct.class, new Intent(application(), AddAddressAct.class).putExtra("addressBean", home));
        type(edit, R.id.ed_full_address, "科技园路2号");
        click(edit, R.id.tv_save_address);
        // Saving the edit updates the address on the submit page that is still open. The coupon
        // discount is kept, so the amount due is still 76.80.
        assertEquals("广东省深圳市南山区科技园路2号", ((TextView) submit.findViewById(R.id.tv_address)).getText().toString());
        assertEquals("¥76.80", ((TextView) submit.findViewById(R.id.tv_need_pay_money)).getText().toString());
        click(submit, R.id.tv_submit_order);
        // The submitted order is the last row of orders. It records the coupon and the paid 76.8,
        // which is also the money extra passed to the next screen.
        List<Map<String, Object>> orders = Db.table("orders");
        Map<String, Object> order = orders.get(orders.size() - 1);
        assertEquals(1, Db.i(order, "couponId"));
        assertEquals(76.8, Db.d(order, "paid"), 0.001);
        assertEquals(76.8, shadowOf(submit).getNextStartedActivity().getDoubleExtra("money", 0), 0.001);
        assertEquals(1, Db.i(Db.find("userCoupons", "id", 1), "state"));
    }

    @Test
    public void collectionsListGoodsAndStoresAndAnUncollectedOneGoes() {
        login();
        MyCollectionAct mine = start(MyCollectionAct.class);
        assertTrue(texts(fragment(mine, CollectGoodsFgm.class).getView()).contains("碎花连衣裙\n¥129.00\n已售150件"));
        assertTrue(texts(fragment(mine, CollectStoresFgm.class).getView()).contains("鲜果生活馆\n每日新鲜水果，产地直发。"));
        // A second MyCollectionAct, from the four package, with its own list.
        Activity four = start(com.xp.b2b2c.ui.four.act.MyCollectionAct.class);
        assertTrue(texts(four.findViewById(R.id.recyclerview_collect)).isEmpty());
        // Its list is empty right after start and holds the collected goods only after
        // idleFor(300).
        idleFor(300);
        assertEquals("碎花连衣裙\n", texts(four.findViewById(R.id.recyclerview_collect)));

        // Uncollecting from the goods page removes the goods from a newly opened collection
        // screen.
        clickText(four.findViewById(R.id.recyclerview_collect), "碎花连衣裙");
        click((GoodsInfoAct) next(four), R.id.ll_collect);
        assertEquals("已取消收藏", toast());
        assertFalse(texts(fragment(start(MyCollectionAct.class), CollectGoodsFgm.class).getView()).contains("碎花连衣裙"));
    }
}
