/*
 * Covers the address book with its region picker, choosing an address for sign-in, and daily
 * sign-in with its gift records. Each test arranges state by editing Db rows before opening
 * screens. One test registers the instance on the default EventBus so onEvent can collect the
 * event the chooser posts. RecyclerView rows are reached through row(), which forces a layout
 * first, and dialogs are accepted through confirm().
 */
package com.xp.b2b2c.ui.address;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.xp.api.bean.UserData;
import com.xp.api.constant.MessageEvent;
import com.xp.b2b2c.AppTest;
import com.xp.b2b2c.R;
import com.xp.b2b2c.bean.AddressBean;
import com.xp.b2b2c.ui.four.act.AddAddressAct;
import com.xp.b2b2c.ui.four.act.CertifyAct;
import com.xp.b2b2c.ui.four.act.MyAddressAct;
import com.xp.b2b2c.ui.one.act.SignInAct;
import com.xp.b2b2c.ui.one.util.XPSignInUtil;
import com.xp.core.common.tools.utils.GsonUtil;

import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import shop.Db;
import shop.ShopServer;

/** Jobs 14 and 19: addresses with the region picker, choosing one; daily sign-in, gifts, the sign-in address. */
public class AddressTest extends AppTest {

    /**
     * Filled only while this instance is registered on EventBus, and starts empty for each test
     * instance.
     */
    private final List<MessageEvent> events = new ArrayList<>();

    @Subscribe
    public void onEvent(MessageEvent event) {
        events.add(event);
    }

    /**
     * Session id of the current login, passed to sign-in requests made outside any screen.
     */
    private static String session() {
        return UserData.getInstance().getSessionId();
    }

    private static Map<String, Object> address(int id) {
        return Db.find("addresses", "id", id);
    }

    /** The row at a list position, laid out. */
    private static View row(RecyclerView list, int position) {
        // Measures the list at exactly 1080 px wide and at most 5000 px tall, then lays it out, so
        // rows are bound. Without a layout, findViewHolderForAdapterPosition returns null and
        // reading itemView would throw.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Accepts the latest dialog, which must be an AlertDialog, and settles so its request and
     * reply are handled.
     */
    private static void confirm() {
        ((AlertDialog) dialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void addsAnAddressWithTheRegionPickerAndEditsIt() {
        login();
        MyAddressAct myAddress = start(MyAddressAct.class);
        RecyclerView list = myAddress.findViewById(R.id.recyclerview_address_list);
        // Two seeded addresses exist before one is added.
        assertEquals(2, list.getAdapter().getItemCount());
        click(myAddress, R.id.tv_add_address);
        Activity add = next(myAddress);
        type(add, R.id.ed_consignee, "小李");
        type(add, R.id.ed_phone, "13700137000");
        type(add, R.id.ed_full_address, "中山东路88号");
        click(add, R.id.tv_location);
        AlertDialog picker = (AlertDialog) dialog();
        // Each tap picks one level of the region picker, and the picker closes after the third.
        for (String name : new String[]{"浙江省", "宁波市", "江北区"}) {
            viewWithText(picker.getWindow().getDecorView(), name).performClick();
            settle();
        }
        assertFalse(picker.isShowing());
        // The add screen joins the region names with two spaces, whereas the edit screen joins
        // them with one.
        assertEquals("浙江省  宁波市  江北区", text(add, R.id.tv_location));
        click(add, R.id.tv_save_address);
        assertEquals("添加成功", toast());
        assertTrue(add.isFinishing());
        // The new row gets id 3 after the two seeded rows and stores the picked city and district
        // area id.
        Map<String, Object> added = address(3);
        assertEquals("小李", added.get("name"));
        assertEquals("宁波市", added.get("shi"));
        assertEquals(14, Db.i(added, "areaId"));
        assertEquals(3, list.getAdapter().getItemCount());

        // Position 2 is the new address. Editing it keeps its areaId, and the list shows the new
        // name after the edit screen finishes.
        row(list, 2).findViewById(R.id.tv_edit).performClick();
        Activity edit = next(myAddress);
        assertEquals("浙江省 宁波市 江北区", text(edit, R.id.tv_location));
        type(edit, R.id.ed_consignee, "小王");
        click(edit, R.id.tv_save_address);
        assertTrue(edit.isFinishing());
        assertEquals("小王", added.get("name"));
        assertEquals(14, Db.i(added, "areaId"));
        assertTrue(texts(row(list, 2)).contains("小王"));
    }

    @Test
    public void makesDefaultDeletesAndClearsAll() {
        login();
        MyAddressAct myAddress = start(MyAddressAct.class);
        RecyclerView list = myAddress.findViewById(R.id.recyclerview_address_list);
        // Ticking the second row's default box moves isChoice from address 1 to address 2, both on
        // the server and in the checkboxes.
        row(list, 1).findViewById(R.id.cb_default_address).performClick();
        settle();
        assertEquals(1, Db.i(address(2), "isChoice"));
        assertEquals(0, Db.i(address(1), "isChoice"));
        assertTrue(((CheckBox) row(list, 1).findViewById(R.id.cb_default_address)).isChecked());
        assertFalse(((CheckBox) row(list, 0).findViewById(R.id.cb_default_address)).isChecked());

        // Deleting one address and clearing all both take effect only after the confirm dialog.
        row(list, 0).findViewById(R.id.tv_delete).performClick();
        confirm();
        assertNull(address(1));
        assertEquals(1, list.getAdapter().getItemCount());

        click(myAddress, R.id.title_tv_right);
        confirm();
        assertTrue(Db.where("addresses", "userId", 1).isEmpty());
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void refusesEmptyNamePhoneAddressOrRegion() {
        login();
        AddAddressAct add = start(AddAddressAct.class);
        // Each save reports the first invalid field, in order: name, phone, detailed address,
        // address length (88号 is 3 characters, below the minimum of 5), then region.
        click(add, R.id.tv_save_address);
        assertEquals("请填写收货人姓名", toast());
        type(add, R.id.ed_consignee, "小李");
        click(add, R.id.tv_save_address);
        assertEquals("请填写联系电话", toast());
        type(add, R.id.ed_phone, "13700137000");
        click(add, R.id.tv_save_address);
        assertEquals("请填写详细地址", toast());
        type(add, R.id.ed_full_address, "88号");
        click(add, R.id.tv_save_address);
        assertEquals("详细地址不少于5个字", toast());
        type(add, R.id.ed_full_address, "中山东路88号");
        click(add, R.id.tv_save_address);
        assertEquals("请选择地区", toast());

        // A bean parsed from JSON without region fields opens the screen in edit mode and must
        // still be refused, with neither add nor edit requested.
        AddressBean noRegion = GsonUtil.gsonToBean("{\"id\":1,\"name\":\"小明\",\"mobile\":\"13800138000\",\"address\":\"科技园路1号\"}", AddressBean.class);
        AddAddressAct edit = start(AddAddressAct.class, new Intent(application(), AddAddressAct.class).putExtra("addressBean", noRegion));
        click(edit, R.id.tv_save_address);
        assertEquals("请选择地区", toast());
        assertEquals(0, ShopServer.requestCount("address/add") + ShopServer.requestCount("address/edit"));
    }

    @Test
    public void choosesAnAddressAndMakesItTheSignInAddress() {
        login();
        // Registering lets the test receive the chooser's event, and signAddressId 1 makes the
        // sign-in screen show address 1.
        EventBus.getDefault().register(this);
        Db.find("users", "id", 1).put("signAddressId", 1);
        SignInAct signIn = start(SignInAct.class);
        assertEquals("广东省深圳市南山区科技园路1号", text(signIn, R.id.tv_set_default_address));
        click(signIn, R.id.tv_set_default_address);
        Activity choose = next(signIn);
        // The chooser loads its list after a 300 ms delay, which idling the looper runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        settle();
        View second = row(choose.findViewById(R.id.recyclerview), 1);
        // In choose mode, rows hide their edit and delete actions, and tapping a row finishes the
        // chooser with a CHOOSE_ADDRESS_SUCCESS event carrying that address.
        assertEquals(View.GONE, second.findViewById(R.id.rl_address_action).getVisibility());
        second.performClick();
        assertTrue(choose.isFinishing());
        AddressBean chosen = (AddressBean) events.get(0).getMessage()[0];
        assertEquals(MessageEvent.CHOOSE_ADDRESS_SUCCESS, events.get(0).getId());
        assertEquals(2, chosen.getId());

        // After settle, the sign-in screen has saved address 2 as signAddressId on the server and
        // shows its text.
        settle();
        assertEquals(2, Db.find("users", "id", 1).get("signAddressId"));
        assertEquals("浙江省杭州市西湖区文三路100号", text(signIn, R.id.tv_set_default_address));
    }

    @Test
    public void signsInOnceADayMarksTheCalendarAndSendsTheGift() {
        login();
        Map<String, Object> user = Db.find("users", "id", 1);
        // Sets type 1 and a sign-in address so signing in is allowed, and seeds one sign per day
        // for the six days before today.
        user.put("type", 1);
        user.put("signAddressId", 1);
        LocalDate today = LocalDate.now();
        for (int day = 6; day >= 1; day--) {
            Map<String, Object> sign = new LinkedHashMap<>();
            sign.put("id", Db.nextId("signs"));
            sign.put("userId", 1);
            sign.put("createTime", today.minusDays(day) + " 08:00:00");
            Db.table("signs").add(sign);
        }
        SignInAct signIn = start(SignInAct.class);
        // Two clicks send two signIn requests but add only one row, so the server refuses a second
        // sign-in on the same day.
        click(signIn, R.id.tv_sign_in);
        click(signIn, R.id.tv_sign_in);
        assertEquals(7, Db.where("signs", "userId", 1).size());
        assertEquals(2, ShopServer.requestCount("sign/signIn"));
        // The calendar cell for today's day of month is marked selected.
        assertTrue(viewWithText(signIn.findViewById(R.id.sign_in_calendar), String.valueOf(today.getDayOfMonth())).isSelected());

        click(signIn, R.id.tv_get_gift_record);
        Activity gifts = next(signIn);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        settle();
        // Two gift records are expected; the logistics button text is stripped before comparing.
        assertEquals("领取6片面\n配送中\n领取6片面\n已签收\n", texts(gifts.findViewById(R.id.recyclerview)).replaceAll("查看物流\n", ""));
    }

    @Test
    public void refusedSignInShowsTheReasonTheServerGives() {
        login();
        Map<String, Object> user = Db.find("users", "id", 1);
        SignInAct signIn = start(SignInAct.class);
        // Calls the sign-in util directly and changes the user's fields between calls to walk the
        // server through its refusals in turn.
        XPSignInUtil signInUtil = new XPSignInUtil(signIn);
        // With consumed 0 the refusal is shown as a popup window; with consumed 1 the request gets
        // as far as the certification check.
        user.put("consumed", 0);
        signInUtil.requestSignIn(session(), null);
        settle();
        assertTrue(shadowOf(application()).getLatestPopupWindow().isShowing());
        user.put("consumed", 1);
        signInUtil.requestSignIn(session(), null);
        settle();
        // An uncertified user gets a dialog whose confirm opens the certification screen. After
        // type is set to 1, the missing sign-in address is reported by toast, and no sign row is
        // written in any of the three cases.
        assertEquals("您还没有实名认证，认证后才能签到", ((ShadowAlertDialog) shadowOf(dialog())).getMessage().toString());
        confirm();
        assertTrue(next(signIn) instanceof CertifyAct);
        user.put("type", 1);
        signInUtil.requestSignIn(session(), null);
        settle();
        assertEquals("请先设置签到收货地址", toast());
        assertTrue(Db.where("signs", "userId", 1).isEmpty());
    }
}
