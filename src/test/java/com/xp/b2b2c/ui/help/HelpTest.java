/*
 * Covers the help centre, feedback, the cooperation and protocol pages, and the merchant
 * application form under Robolectric, checking toasts, WebView content and rows written to Db.
 * Lists are laid out by hand in row() so that view holders exist without scrolling. The
 * application test walks the form's checks in the order the screen makes them: it fills fields,
 * region and pictures one step at a time and confirms that no request reaches the server until the
 * form is complete.
 */
package com.xp.b2b2c.ui.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.xp.b2b2c.AppTest;
import com.xp.b2b2c.R;
import com.xp.b2b2c.ui.common.act.ProtocolAct;
import com.xp.b2b2c.ui.five.act.BusinessApplyAct;
import com.xp.b2b2c.ui.five.act.BusinessCooperationAct;
import com.xp.b2b2c.ui.five.act.CustomerServiceAct;
import com.xp.b2b2c.ui.five.act.MoreQuestionAct;
import com.xp.b2b2c.ui.five.act.OneNormalQuestionAct;
import com.xp.b2b2c.ui.five.act.SettingAct;
import com.xp.b2b2c.ui.four.act.FeedBackAct;
import com.xp.core.common.tools.image.BitmapUtil;

import java.io.File;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import shop.Db;
import shop.ShopServer;

/** Jobs 24, 27: help centre and feedback; cooperation, protocol and merchant application pages. */
public class HelpTest extends AppTest {

    /** The row at a list position, laid out. */
    private static View row(RecyclerView list, int position) {
        // Measures at 1080 pixels wide and up to 5000 tall, then lays out at that size, because
        // findViewHolderForAdapterPosition only finds rows that have been laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String html(Activity act) {
        // Reads the HTML last passed to loadDataWithBaseURL on the page's WebView.
        return shadowOf((WebView) act.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data;
    }

    private static String text(Activity act, int id) {
        return ((TextView) act.findViewById(id)).getText().toString();
    }

    /** Scrolls the list to its end and drags up for the next page. */
    private static void loadMore(Activity act, int last) {
        ((RecyclerView) act.findViewById(R.id.recyclerView)).scrollToPosition(last);
        // Lets the scroll take effect so the refresh layout sees the list at its end before the
        // drag.
        settle();
        drag(act.findViewById(R.id.refreshLayout), -200);
    }

    @Test
    public void helpCentreListsCommonQuestionsPagesThroughAllAndShowsOne() {
        CustomerServiceAct help = start(CustomerServiceAct.class);
        RecyclerView list = help.findViewById(R.id.recyclerView);
        // Four rows: three common questions, then the 更多问题 entry last.
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals("1\n如何注册成为会员？\n", texts(row(list, 0)));
        assertEquals("4\n更多问题\n", texts(row(list, 3)));

        // A question row opens its detail screen with the title and an HTML body.
        row(list, 1).performClick();
        Activity one = next(help);
        assertTrue(one instanceof OneNormalQuestionAct);
        assertEquals("下单后多久发货？", text(one, R.id.tv_title));
        assertTrue(html(one).contains("付款后48小时内发货"));

        row(list, 3).performClick();
        Activity more = next(help);
        assertTrue(more instanceof MoreQuestionAct);
        RecyclerView all = more.findViewById(R.id.recyclerView);
        assertEquals(10, all.getAdapter().getItemCount());
        // The full list loads 10 at first and 12 after one more page.
        loadMore(more, 9);
        waitFor(() -> all.getAdapter().getItemCount() == 12);
        assertEquals("12\n怎样联系客服？\n", texts(row(all, 11)));
        loadMore(more, 11);
        // A further drag brings the no-more toast and leaves the count at 12.
        waitFor(() -> "没有更多了".equals(toast()));
        assertEquals(12, all.getAdapter().getItemCount());
        row(all, 11).performClick();
        assertEquals("怎样联系客服？", text(next(more), R.id.tv_title));
    }

    @Test
    public void feedbackRefusesAnEmptyTextAndStoresOne() {
        login();
        CustomerServiceAct help = start(CustomerServiceAct.class);
        click(help, R.id.tv_feed_back);
        Activity feedback = next(help);
        assertTrue(feedback instanceof FeedBackAct);
        // Text of spaces only is refused like empty text, and no save request is sent.
        type(feedback, R.id.editText, "  ");
        click(feedback, R.id.button);
        assertEquals("请输入反馈内容", toast());
        assertEquals(0, ShopServer.requestCount("problem/save"));

        type(feedback, R.id.editText, "希望多一些水果");
        click(feedback, R.id.button);
        waitFor(feedback::isFinishing);
        assertEquals("提交成功，感谢您的反馈", toast());
        // Exactly one row is stored for user 1, with the typed text.
        List<Map<String, Object>> problems = Db.where("problems", "userId", 1);
        assertEquals(1, problems.size());
        assertEquals("希望多一些水果", problems.get(0).get("content"));
    }

    @Test
    public void cooperationAndProtocolPagesShowTheServersText() {
        login();
        SettingAct setting = start(SettingAct.class);
        click(setting, R.id.tv_business_cooperation);
        Activity cooperation = next(setting);
        assertTrue(cooperation instanceof BusinessCooperationAct);
        assertEquals("商务合作", text(cooperation, R.id.tv_title));
        assertTrue(html(cooperation).contains("欢迎优质商家入驻"));

        // Started with type 1, the protocol page shows the 会员协议 title and the server's text.
        ProtocolAct.actionStart(setting, 1);
        Activity protocol = next(setting);
        assertEquals("会员协议", texts(protocol.findViewById(R.id.title_bar)).trim());
        assertTrue(html(protocol).contains("会员须知"));
    }

    /** Taps a picture slot, chooses the gallery and answers the pick with a picture, as the system does. */
    private static void picture(Activity act, int id) throws Exception {
        click(act, id);
        ListView items = ((AlertDialog) dialog()).getListView();
        // Clicks the second dialog item, which starts the gallery pick answered below.
        items.performItemClick(items.getChildAt(1), 1, 1);
        IntentForResult asked = shadowOf(act).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, asked.intent.getAction());
        File file = File.createTempFile("pick", ".png");
        BitmapUtil.saveBitmapFile(Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888), file);
        shadowOf(act).receiveResult(asked.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        settle();
    }

    @Test
    public void merchantApplicationRefusesAMissingFieldThenStoresTheFormPicturesAndRegion() throws Exception {
        login();
        BusinessCooperationAct cooperation = start(BusinessCooperationAct.class);
        click(cooperation, R.id.tv_right);
        Activity apply = next(cooperation);
        assertTrue(apply instanceof BusinessApplyAct);
        // With every field empty, the first check is the contact name.
        click(apply, R.id.tv_submit);
        assertEquals("请填写店铺联系人", toast());

        // The nine text fields, paired by index with the values below.
        int[] ids = {R.id.et_business_user_name, R.id.et_mobile, R.id.et_real_name, R.id.et_id_number, R.id.et_business_name,
                R.id.et_business_area, R.id.et_bank_user, R.id.et_bank_num, R.id.et_bank_second};
        String[] values = {"李四", "13700137000", "王五", "11010119900101123X", "李记水果", "中山东路88号", "王五", "6222020200112233", "宁波江北支行"};
        for (int i = 0; i < ids.length; i++) type(apply, ids[i], values[i]);
        click(apply, R.id.tv_submit);
        // Once the text fields are filled, the region is the next check.
        assertEquals("请选择店铺区域", toast());
        click(apply, R.id.ll_select_area);
        AlertDialog picker = (AlertDialog) dialog();
        // The region is picked level by level; settle() after each tap lets the next level's list
        // load.
        for (String name : new String[]{"浙江省", "宁波市", "江北区"}) {
            viewWithText(picker.getWindow().getDecorView(), name).performClick();
            settle();
        }
        assertEquals("浙江省  宁波市  江北区", text(apply, R.id.tv_select_area));
        click(apply, R.id.tv_submit);
        // Pictures are checked next, starting with the front of the ID card.
        assertEquals("请上传身份证正面", toast());
        for (int id : new int[]{R.id.iv_1, R.id.iv_2, R.id.iv_3}) picture(apply, id);
        click(apply, R.id.tv_submit);
        // Three pictures are not enough; the licence picture is still required.
        assertEquals("请上传营业执照图", toast());
        // No application request is sent while any check fails.
        assertEquals(0, ShopServer.requestCount("shop/merchant/merchantAdd"));

        picture(apply, R.id.iv_4);
        click(apply, R.id.tv_submit);
        waitFor(apply::isFinishing);
        assertEquals("提交成功，请等待审核", toast());
        Map<String, Object> stored = Db.find("merchantApplies", "userId", 1);
        assertEquals("李记水果", stored.get("name"));
        assertEquals("浙江省  宁波市  江北区", stored.get("area"));
        assertEquals("宁波江北支行", stored.get("bankBranch"));
        assertEquals(14, Db.i(stored, "areaId"));
        // Each of the four stored picture fields names a file the server received, with content.
        for (String img : new String[]{"idImg1", "idImg2", "doorImg", "licenseImg"}) {
            assertTrue(ShopServer.uploaded((String) stored.get(img)).length > 0);
        }
    }
}
