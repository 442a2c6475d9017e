/*
 * Exercises goods browsing under Robolectric in a tall window (w400dp-h2000dp): home areas, the
 * category tab, goods and store search, and the goods detail with cart, share, pictures, comments
 * and collecting. Screens are compared with the seeded Db tables, mainly through showsJust, which
 * asserts for every goods row that its name is on screen exactly when the row belongs to the
 * expected list. Some tests change Db mid-test, raising a sales count or adding copied merchants
 * and goods, then search or sort again to see the server read the new data.
 */
package com.xp.b2b2c.ui.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.xp.b2b2c.AppTest;
import com.xp.b2b2c.R;
import com.xp.b2b2c.ui.common.act.AllCommentAct;
import com.xp.b2b2c.ui.common.act.AllGoodsAct;
import com.xp.b2b2c.ui.common.act.GoodsInfoAct;
import com.xp.b2b2c.ui.common.act.SearchGoodsInStoresAct;
import com.xp.b2b2c.ui.common.act.ShowImgAct;
import com.xp.b2b2c.ui.main.act.MainAct;
import com.xp.b2b2c.ui.one.act.DiscountAreaAct;
import com.xp.b2b2c.ui.one.act.GoodsDetailAct;
import com.xp.b2b2c.ui.one.act.FullReductionAreaAct;
import com.xp.b2b2c.ui.one.act.HotSaleAreaAct;
import com.xp.b2b2c.ui.one.act.TodayRecommendAct;
import com.xp.b2b2c.ui.two.act.SearchGoodsAct;
import com.xp.b2b2c.ui.two.fgm.GoodsListFgm;
import com.xp.b2b2c.ui.two.fgm.SearchAllFgm;
import com.xp.b2b2c.ui.two.fgm.SearchStoresFgm;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.annotation.Config;

import shop.Db;

/** Jobs 3 to 6: home areas, categories, search, goods detail with pictures, comments and collecting. */
@Config(qualifiers = "w400dp-h2000dp")
public class GoodsTest extends AppTest {

    /** Each goods' name shows on the screen exactly when it belongs to the list. */
    private static void showsJust(View screen, List<Map<String, Object>> goods) {
        String shown = texts(screen);
        for (Map<String, Object> g : Db.table("goods")) {
            // The goods name is the failure message; membership uses Map equality against the rows
            // the query returned.
            assertEquals(Db.s(g, "name"), goods.contains(g), shown.contains(Db.s(g, "name")));
        }
    }

    /**
     * The part of a screen under its title bar, where these activities keep their content.
     */
    private static View content(Activity act) {
        return act.findViewById(R.id.title_content);
    }

    @Test
    public void homeAreasListTheGoodsOfTheirActivity() {
        showsJust(content(start(TodayRecommendAct.class)), Db.where("goods", "recommend", 1));
        showsJust(content(start(HotSaleAreaAct.class)), Db.where("goods", "hot", 1));
        Activity discount = start(DiscountAreaAct.class);
        // The discount area lists goods of activity type 1 and the full-reduction area those of
        // type 2.
        showsJust(content(discount), Db.where("goods", "activityType", 1));
        // A discount row shows the current price, the former price and the end time.
        assertTrue(texts(content(discount)).contains("¥99.0\n¥129.0\n截止2030-12-31 23:59"));
        Activity fullReduction = start(FullReductionAreaAct.class);
        showsJust(content(fullReduction), Db.where("goods", "activityType", 2));
        assertTrue(texts(content(fullReduction)).contains("满100.00减10.00"));
    }

    @Test
    public void categoryOpensItsGoodsInTheChosenOrder() {
        MainAct main = start(MainAct.class);
        // Opens the category tab; idleFor(500) lets its category data arrive.
        main.changeViewPagerIndex(1);
        idleFor(500);
        View sort = main.findViewById(R.id.rv_sort), sub = main.findViewById(R.id.rv_goods);
        assertEquals("服饰\n生鲜\n数码\n", texts(sort));
        // The first category is selected at start, so its subcategories show.
        assertEquals("上衣\n裙装\n", texts(sub));
        clickText(sort, "生鲜");
        assertEquals("水果\n坚果\n", texts(sub));
        // A subcategory opens AllGoodsAct listing only goods with that label.
        clickText(sub, "坚果");
        Activity all = next(main);
        assertTrue(all instanceof AllGoodsAct);
        showsJust(content(all), Db.where("goods", "labelId", 22));
        // This overload finds the category list on the main screen, not in AllGoodsAct.
        clickText(main, "数码");
        clickText(sub, "耳机");
        all = next(main);
        assertTrue(texts(content(all)).matches("(?s).*蓝牙耳机.*有线耳机.*"));
        // Raising the sales count of goods 8 to 500 flips the order once sales sorting is tapped,
        // so the sort reads the table at that moment.
        Db.find("goods", "id", 8).put("sellCount", 500);
        click(all, R.id.tv_sale);
        assertTrue(texts(content(all)).matches("(?s).*有线耳机.*蓝牙耳机.*"));
    }

    private static void clickText(Activity act, String text) {
        clickText(act.findViewById(R.id.rv_sort), text);
    }

    @Test
    public void searchesGoodsByKeywordAndHotLabelAndSearchesStores() {
        SearchGoodsAct search = start(SearchGoodsAct.class);
        View all = fragment(search, SearchAllFgm.class).getView(), stores = fragment(search, SearchStoresFgm.class).getView();
        assertTrue(texts(all).startsWith("热门搜索\n耳机\n连衣裙\n苹果\n坚果\n为你推荐\n"));
        // The keyword is padded with spaces and still finds the label's goods, so it is trimmed
        // before searching.
        type(search, R.id.ed_keyword, " 耳机 ");
        click(search, R.id.iv_search);
        idleFor(500);
        showsJust(all, Db.where("goods", "labelId", 31));
        type(search, R.id.ed_keyword, "榴莲");
        click(search, R.id.iv_search);
        idleFor(500);
        RecyclerView goods = fragment(search, GoodsListFgm.class)
                .getView().findViewById(R.id.recyclerView);
        assertEquals(0, goods.getAdapter().getItemCount());
        // With no goods found, the store search page still shows its hot-search block.
        assertEquals(View.VISIBLE, stores.findViewById(R.id.ll_hot_search).getVisibility());

        type(search, R.id.ed_keyword, "");
        settle();
        // Tapping a hot label writes it into the keyword box and searches for it.
        clickText(all, "苹果");
        assertEquals("苹果", ((android.widget.TextView) search.findViewById(R.id.ed_keyword)).getText().toString());
        showsJust(all, List.of(Db.find("goods", "id", 4)));

        // Adds 19 copies of merchant 102 (userId 104 to 122) so the store search has more than one
        // page.
        for (int id = 104; id < 123; id++) {
            Map<String, Object> copy = new java.util.LinkedHashMap<>(Db.find("merchants", "userId", 102));
            copy.put("userId", id);
            Db.table("merchants").add(copy);
        }
        click(search, R.id.tv_chat);
        type(search, R.id.ed_keyword, "鲜果");
        click(search, R.id.iv_search);
        // Once results arrive, the store page hides its hot-search block.
        assertEquals(View.GONE, stores.findViewById(R.id.ll_hot_search).getVisibility());
        assertTrue(texts(stores.findViewById(R.id.refreshLayout)).contains("鲜果生活馆\n销量860"));
        assertFalse(texts(stores).contains("优选服饰旗舰店"));
        // Dragging up loads the next page, bringing the store list to 20.
        drag(stores.findViewById(R.id.refreshLayout), -300);
        RecyclerView storeList = stores.findViewById(R.id.recyclerView);
        assertEquals(20, storeList.getAdapter().getItemCount());
        type(search, R.id.ed_keyword, "数码");
        search.findViewById(R.id.iv_search).performClick();
        storeList.scrollBy(0, 3000);
        settle();
        // After scrolling past the end, only the one matching store is listed, so a new keyword
        // replaces the old results rather than adding to them.
        assertEquals("数码小站\n销量300\n", texts(storeList));

        // Copies goods 8 as ids 9 to 17 so the in-store search finds 11 goods: 10 on the first
        // page and 1 on the next.
        for (int id = 9; id < 18; id++) {
            Map<String, Object> copy = new java.util.LinkedHashMap<>(Db.find("goods", "id", 8));
            copy.put("id", id);
            Db.table("goods").add(copy);
        }
        Activity inStore = start(SearchGoodsInStoresAct.class);
        type(inStore, R.id.edit_goods, "耳机");
        click(inStore, R.id.iv_search);
        RecyclerView found = inStore.findViewById(R.id.recyclerView);
        assertEquals(10, found.getAdapter().getItemCount());
        drag(inStore.findViewById(R.id.refreshLayout), -300);
        assertEquals(11, found.getAdapter().getItemCount());
        // Searching again starts over at the first page of 10.
        click(inStore, R.id.iv_search);
        assertEquals(10, found.getAdapter().getItemCount());
        drag(inStore.findViewById(R.id.refreshLayout), -300);
        assertEquals(11, found.getAdapter().getItemCount());
    }

    @Test
    public void goodsDetailShowsItsPicturesParametersAndCommentsAndIsCollected() {
        login();
        GoodsInfoAct gone = start(GoodsInfoAct.class, new Intent(application(), GoodsInfoAct.class).putExtra("goodsId", 99));
        // For goodsId 99 the collect, comments and buy actions start no screen.
        for (int id : new int[]{R.id.ll_collect, R.id.ll_all_comment, R.id.ll_buy_now}) click(gone, id);
        assertNull(shadowOf(gone).getNextStartedActivity());
        GoodsDetailAct byId = start(GoodsDetailAct.class, new Intent(application(), GoodsDetailAct.class).putExtra("goodsId", 2));
        // Adding to the cart opens a count dialog; nothing is stored until its action button is
        // pressed.
        click(byId, R.id.tv_add_card);
        assertNull(Db.find("carts", "userId", 1, "goodsId", 2));
        ((android.widget.TextView) dialog().findViewById(R.id.ed_goods_count)).setText("3");
        dialog().findViewById(R.id.tv_action).performClick();
        settle();
        // The cart row keeps the count typed in the dialog.
        assertEquals(3, Db.i(Db.find("carts", "userId", 1, "goodsId", 2), "num"));
        click(byId, R.id.ll_share);
        shadowOf(application()).getLatestPopupWindow().dismiss();
        // Dismissing the share popup brings the window's alpha back to 1.
        assertEquals(1f, byId.getWindow().getAttributes().alpha, 0);
        GoodsInfoAct info = start(GoodsInfoAct.class, new Intent(application(), GoodsInfoAct.class).putExtra("goodsId", 1));
        String shown = texts(info.findViewById(R.id.title_content));
        assertTrue(shown, shown.contains("纯棉白色T恤\n精梳纯棉，透气舒适\n¥59.00\n¥99.00\n销量：320\n规格参数\n用户评论（11）"));
        // Two dots under the picture pager, and ShowImgAct later shows the same two pictures.
        assertEquals(2, ((LinearLayout) info.findViewById(R.id.ll_dots_goods)).getChildCount());

        click(info, R.id.tv_parameter);
        assertTrue(texts(dialog().findViewById(R.id.rv_parameter)).contains("材质：纯棉；尺码：S-XL"));

        ViewPager pictures = info.findViewById(R.id.vp_advertise_goods);
        pictures.getChildAt(0).performClick();
        ShowImgAct show = (ShowImgAct) next(info);
        assertEquals(2, ((ViewPager) show.findViewById(R.id.viewPager)).getAdapter().getCount());
        assertEquals(2, ((ViewGroup) show.findViewById(R.id.ll_guide_index)).getChildCount());

        click(info, R.id.ll_all_comment);
        AllCommentAct comments = (AllCommentAct) next(info);
        RecyclerView list = comments.findViewById(R.id.recyclerView);
        // Comments load 10 at a time; the drag brings the 11th, matching the count in the detail's
        // header.
        assertEquals(10, list.getAdapter().getItemCount());
        assertTrue(texts(list).startsWith("小红\n一般般吧\n"));
        drag(comments.findViewById(R.id.refreshLayout), -300);
        assertEquals(11, list.getAdapter().getItemCount());

        // Collecting toggles: the first tap stores the row, the second removes it.
        click(info, R.id.ll_collect);
        assertEquals("收藏成功", toast());
        assertTrue(Db.find("goodsCollects", "userId", 1, "goodsId", 1) != null);
        click(info, R.id.ll_collect);
        assertEquals("已取消收藏", toast());
        assertNull(Db.find("goodsCollects", "userId", 1, "goodsId", 1));
    }
}
