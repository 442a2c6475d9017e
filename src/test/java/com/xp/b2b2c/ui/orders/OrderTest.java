/*
 * Runs the order screens against ShopServer and checks both what they show and the Db rows they
 * change. MyOrderAct is opened on a tab through the order_state extra, and tab() switches its
 * ViewPager and returns that page's fragment view. detail() opens OrderInfoAct by clicking goods
 * text in a tab, and state() reads an order's state column. Each action is thus traced as a state
 * change: cancel to 10, confirm receipt to 5, refund to 8, return to 9, comment to 6.
 */
package com.xp.b2b2c.ui.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.xp.b2b2c.AppTest;
import com.xp.b2b2c.R;
import com.xp.b2b2c.ui.common.act.AllCommentAct;
import com.xp.b2b2c.ui.five.act.ApplicationForReturnAct;
import com.xp.b2b2c.ui.five.act.CommentGoodsAct;
import com.xp.b2b2c.ui.five.act.MyOrderAct;
import com.xp.b2b2c.ui.one.act.LogisticsInfoAct;
import com.xp.b2b2c.ui.three.act.OrderInfoAct;
import com.xp.core.common.tools.image.BitmapUtil;

import java.io.File;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;

import shop.Db;
import shop.ShopServer;

/** Jobs 11 to 13: my orders by state, detail, cancel, receipt, logistics, refunds and returns, comments. */
@Config(qualifiers = "w1000dp-h2000dp")
public class OrderTest extends AppTest {

    private static MyOrderAct orders(int tab) {
        return start(MyOrderAct.class, new Intent(application(), MyOrderAct.class).putExtra("order_state", tab));
    }

    /** The list of a tab, after it was shown. */
    private static View tab(MyOrderAct orders, int tab) {
        ViewPager pager = orders.findViewById(R.id.viewpager);
        pager.setCurrentItem(tab);
        settle();
        // FragmentPagerAdapter tags each page fragment android:switcher:<pager id>:<position>, so
        // this finds the page just selected. setCurrentItem and settle() run first so that the
        // page exists.
        return orders.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + tab).getView();
    }

    private static int state(int order) {
        return Db.i(Db.find("orders", "id", order), "state");
    }

    private static void confirm() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
    }

    /** The order detail screen, opened from the goods of the order in the tab's list. */
    private static OrderInfoAct detail(MyOrderAct orders, int tab, String goods) {
        clickText(tab(orders, tab), goods);
        return (OrderInfoAct) next(orders);
    }

    @Test
    public void ordersAreListedInTheirStateTabsAndTheDetailShowsGoodsAddressAndAmounts() {
        login();
        MyOrderAct orders = orders(0);
        // Tab 0 lists every order. Tabs 1 to 4 hold unpaid, awaiting-shipment, awaiting-receipt
        // and completed orders, each starting with its shop name and state label.
        String all = texts(tab(orders, 0));
        for (String goods : new String[]{"牛仔外套", "每日坚果礼盒", "纯棉白色T恤", "有线耳机", "红富士苹果5斤", "碎花连衣裙", "蓝牙耳机"}) assertTrue(goods, all.contains(goods));
        assertTrue(texts(tab(orders, 1)).startsWith("优选服饰旗舰店\n等待付款\n牛仔外套\n¥199.0\nX 1\n共1件商品 合计：\n¥ 199.00\n（含运费¥0.00）\n取消订单\n去付款"));
        assertTrue(texts(tab(orders, 2)).startsWith("鲜果生活馆\n等待发货\n"));
        assertTrue(texts(tab(orders, 3)).startsWith("优选服饰旗舰店\n等待收货\n纯棉白色T恤"));
        assertTrue(texts(tab(orders, 4)).startsWith("数码小站\n交易完成\n有线耳机"));
        // A second MyOrderAct on tab 2 is recreated, and its tab must show the same text as the
        // original, so the list survives the activity being rebuilt.
        ActivityController<MyOrderAct> turned = Robolectric.buildActivity(MyOrderAct.class, new Intent(application(), MyOrderAct.class).putExtra("order_state", 2)).setup();
        settle();
        turned.recreate();
        settle();
        assertEquals(texts(tab(orders, 2)), texts(tab(turned.get(), 2)));
        String detail = texts(detail(orders, 2, "每日坚果礼盒").findViewById(R.id.title_content));
        assertTrue(detail, detail.contains("订单待发货\n小明\n联系方式：13800138000\n广东省深圳市南山区科技园路1号\n鲜果生活馆\n每日坚果礼盒\n¥88.00\nx1"));
        assertTrue(detail, detail.contains("¥ 0.0\n优惠\n-¥ 0.0\n实付款\n¥ 119.8\n联系商家\n订单编号：202405280002"));
    }

    @Test
    public void cancellingAnUnpaidOrderAndConfirmingAShippedOneMoveThemToTheirNewTabs() {
        login();
        MyOrderAct orders = orders(1);
        // Cancelling order 1 from the unpaid tab puts it in state 10 and moves it to the all tab
        // as closed.
        clickText(tab(orders, 1), "取消订单");
        confirm();
        assertEquals("订单已取消", toast());
        assertEquals(10, state(1));
        assertFalse(texts(tab(orders, 1)).contains("牛仔外套"));
        assertTrue(texts(tab(orders, 0)).contains("优选服饰旗舰店\n交易关闭\n牛仔外套"));
        // Order 7 is set back to state 0 so that it appears unpaid. It is then cancelled from the
        // detail screen, whose confirmation is a popup window rather than a dialog.
        Db.find("orders", "id", 7).put("state", 0);
        MyOrderAct again = orders(1);
        click(detail(again, 1, "蓝牙耳机"), R.id.tv_action_left);
        clickText(shadowOf(application()).getLatestPopupWindow().getContentView(), "确定");
        assertEquals(10, state(7));
        assertFalse(texts(tab(again, 1)).contains("蓝牙耳机"));

        // Confirming receipt of order 3 sets state 5 and moves it from tab 3 to tab 4.
        clickText(tab(orders, 3), "确认收货");
        confirm();
        assertEquals("确认收货成功", toast());
        assertEquals(5, state(3));
        assertFalse(texts(tab(orders, 3)).contains("纯棉白色T恤"));
        assertTrue(texts(tab(orders, 4)).contains("纯棉白色T恤"));
    }

    @Test
    public void logisticsOfAShippedOrderShowsItsStateAndTraces() {
        login();
        MyOrderAct orders = orders(3);
        clickText(tab(orders, 3), "物流详情");
        LogisticsInfoAct logistics = (LogisticsInfoAct) next(orders);
        String shown = texts(logistics.findViewById(R.id.title_content));
        assertTrue(shown, shown.startsWith("物流状态：在途中\n快递公司：顺丰速运\n运单编号：SF1234567890\n快件已到达【深圳南山营业点】\n2024-05-27 08:30:00\n快件已从【广州转运中心】发出"));
        // Logistics can also be opened from a waybill number alone through the logisticCode extra,
        // and that screen shows the carrier together with the number.
        LogisticsInfoAct byNo = start(LogisticsInfoAct.class, new Intent(application(), LogisticsInfoAct.class).putExtra("logisticCode", "SF1234567890"));
        waitFor(() -> texts(byNo.findViewById(R.id.title_content)).contains("顺丰速运单号：SF1234567890"));
    }

    @Test
    public void refundNeedsAReasonTextIsListedShownAndCancelledAndAReturnIsApplied() {
        login();
        OrderInfoAct info = detail(orders(2), 2, "每日坚果礼盒");
        clickText(info.findViewById(R.id.no_scrollrecyclerview_goods), "申请退款");
        ApplicationForReturnAct apply = (ApplicationForReturnAct) next(info);
        assertEquals("申请退款", ((TextView) apply.findViewById(R.id.tv_type)).getText().toString());
        click(apply, R.id.rl_select_reason);
        // Item 3 of the reason dialog is picked, and the refund detail later shows it as the
        // reason. Submitting without an explanation is refused before any saveRefund request.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(3);
        click(apply, R.id.tv_submit);
        assertEquals("请填写退款说明！", toast());
        assertEquals(0, ShopServer.requestCount("shop/order/saveRefund"));
        type(apply, R.id.ed_refund_explain, "买多了");
        click(apply, R.id.tv_submit);
        assertEquals("申请已提交", toast());
        // A successful refund closes both the form and the order detail and puts order 2 in state
        // 8.
        assertTrue(apply.isFinishing());
        assertTrue(info.isFinishing());
        assertEquals(8, state(2));

        MyOrderAct orders = orders(5);
        // Tab 5 lists refunds. Opening one shows its reason, amount, explanation and review state,
        // and its submit button withdraws the request after confirmation.
        View refunds = tab(orders, 5);
        assertTrue(texts(refunds).contains("每日坚果礼盒\n¥88.0\nX 1\n申请退款"));
        clickText(refunds, "每日坚果礼盒");
        ApplicationForReturnAct shown = (ApplicationForReturnAct) next(orders);
        String detail = texts(shown.findViewById(R.id.title_content));
        assertTrue(detail, detail.contains("申请退款\n退款原因\n其他\n退款金额\n¥88.00\n买多了\n申请时间"));
        assertTrue(detail.contains("审核结果\n审核中"));
        click(shown, R.id.tv_submit);
        confirm();
        assertTrue(shown.isFinishing());
        assertEquals("已撤销申请", toast());
        // The withdrawal removes the goods from the refunds tab, returns order 2 to state 2 and
        // sets its goods row back to state 0.
        assertFalse(texts(refunds).contains("每日坚果礼盒"));
        assertEquals(2, state(2));
        assertEquals(0, Db.i(Db.find("orderGoods", "id", 2), "state"));
        // Goods row 2 is then set to state 4; tv_one on the banana order's detail then opens a
        // screen with a refund amount of 31.80.
        Db.find("orderGoods", "id", 2).put("state", 4);
        info = detail(orders(2), 2, "海南香蕉3斤");
        click(info, R.id.tv_one);
        assertEquals("¥31.80", ((TextView) next(info).findViewById(R.id.tv_refund_money)).getText().toString());

        info = detail(orders(3), 3, "纯棉白色T恤");
        clickText(info.findViewById(R.id.no_scrollrecyclerview_goods), "申请退货");
        apply = (ApplicationForReturnAct) next(info);
        // A return on order 3 is accepted without an explanation; it sets state 9 and stores
        // refundType 1 for goods row 4.
        click(apply, R.id.tv_submit);
        assertEquals("申请已提交", toast());
        assertEquals(9, state(3));
        assertEquals(1, Db.i(Db.find("refunds", "ogId", 4), "refundType"));
    }

    @Test
    public void receivedGoodsIsCommentedWithStarsTextAndAPictureAndShowsInItsComments() throws Exception {
        login();
        OrderInfoAct info = detail(orders(4), 4, "有线耳机");
        clickText(info.findViewById(R.id.no_scrollrecyclerview_goods), "马上评论");
        CommentGoodsAct comment = (CommentGoodsAct) next(info);
        // Submitting is refused first for missing text and then for a missing rating; clicking
        // child 3 of the rating bar selects the fourth star.
        click(comment, R.id.tv_right);
        assertEquals("请输入您的评论", toast());
        type(comment, R.id.ed_content, "音质清楚");
        click(comment, R.id.tv_right);
        assertEquals("请打个分呗", toast());
        ((ViewGroup) comment.findViewById(R.id.rating_bar)).getChildAt(3).performClick();
        comment.findViewById(R.id.iv_pic).performClick();
        // The picture request is answered by the test: a 40 by 30 bitmap is saved to a temporary
        // PNG, and its file Uri is returned as the result data for the intent the screen started.
        IntentForResult asked = shadowOf(comment).getNextStartedActivityForResult();
        File file = File.createTempFile("pick", ".png");
        BitmapUtil.saveBitmapFile(Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888), file);
        shadowOf(comment).receiveResult(asked.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        settle();
        click(comment, R.id.tv_right);
        assertEquals("评价成功", toast());
        assertTrue(comment.isFinishing());
        // The comment puts order 4 in state 6 and comes first in goods 8's comment list. Its
        // uploaded image path is stored under /upload/.
        assertEquals(6, state(4));
        AllCommentAct comments = start(AllCommentAct.class, new Intent(application(), AllCommentAct.class).putExtra("goodsId", 8));
        assertTrue(texts(comments.findViewById(R.id.recyclerView)).startsWith("小明\n音质清楚\n"));
        assertTrue(Db.s(Db.find("evaluations", "goodsId", 8), "img1").startsWith("/upload/"));
    }
}
