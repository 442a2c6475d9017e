/*
 * Drives the profile screens the way a user would: each test logs in, opens a screen, types and
 * clicks, and then checks toasts, request counts on ShopServer and the users row in Db. Screens
 * are opened either directly with start or through the personal tab and next. The userInfo helper
 * opens the info screen and waits for its delayed profile fetch, so field assertions only hold
 * after it returns. Gallery picks are answered with real temporary image files, so uploads can be
 * checked through ShopServer.uploaded.
 */
package com.xp.b2b2c.ui.account;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.os.Parcelable;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.xp.api.bean.UserData;
import com.xp.b2b2c.AppTest;
import com.xp.b2b2c.R;
import com.xp.b2b2c.ui.five.setting.act.BindMobileAct;
import com.xp.b2b2c.ui.four.act.CertifyAct;
import com.xp.b2b2c.ui.four.act.UserInfoAct;
import com.xp.b2b2c.ui.home.PersonalTest;
import com.xp.b2b2c.ui.main.act.MainAct;
import com.xp.b2b2c.ui.main.fgm.PersonalFgm;
import com.xp.core.common.tools.image.BitmapUtil;

import java.io.File;
import java.time.Duration;
import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import shop.Db;
import shop.ShopServer;
import shop.UserApi;

/** Profile: nickname, sex, birthday, avatar, mobile, real-name certification. */
public class ProfileTest extends AppTest {

    /**
     * Reads the users row with id 1; tests check server-side results on it after the screens act.
     */
    private static Map<String, Object> user() {
        return Db.find("users", "id", 1);
    }

    /** Opens the user-info screen as the personal screen does before it has a profile; it asks for one 300 ms later. */
    private static UserInfoAct userInfo() {
        // A null profile extra makes the screen fetch the profile itself. Idling the main looper
        // by 300 ms runs that delayed request, waitFor blocks until the server has seen user/get,
        // and settle lets the reply reach the views.
        UserInfoAct act = start(UserInfoAct.class, new Intent(application(), UserInfoAct.class).putExtra("userInfoBean", (Parcelable) null));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        waitFor(() -> ShopServer.requestCount("user/get") > 0);
        settle();
        return act;
    }

    /**
     * Returns a view's current text as a String; the cast fails if the id is not a TextView.
     */
    private static String text(Activity act, int id) {
        return ((TextView) act.findViewById(id)).getText().toString();
    }

    /** Answers the gallery pick that the activity asked for with a picture file, as the system does. */
    private static void pick(Activity act) throws Exception {
        // Takes the pending start-for-result and checks that it is a pick request. It then writes
        // a 40x30 bitmap to a temp file and returns that file's URI as RESULT_OK data, so the
        // activity's result handler reads a real image.
        IntentForResult asked = shadowOf(act).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, asked.intent.getAction());
        File file = File.createTempFile("pick", ".png");
        BitmapUtil.saveBitmapFile(Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888), file);
        shadowOf(act).receiveResult(asked.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        settle();
    }

    @Test
    public void editsNicknameSexAndBirthdayAndShowsThemAfterReload() {
        login();
        UserInfoAct act = userInfo();
        // These values come from the seeded users row and show that the fetch in userInfo reached
        // the views before any edit.
        assertEquals("小明", text(act, R.id.edit_nick));
        assertEquals("女", text(act, R.id.tv_sex));
        assertEquals("1990-01-01", text(act, R.id.tv_birthday));

        // A nickname of only a space is refused on the device, so the user/update count stays at
        // zero.
        type(act, R.id.edit_nick, " ");
        click(act, R.id.title_tv_right);
        assertEquals("请填写昵称！", toast());
        assertEquals(0, ShopServer.requestCount("user/update"));

        type(act, R.id.edit_nick, "小刚");
        click(act, R.id.ll_sex);
        PopupWindow sex = shadowOf(application()).getLatestPopupWindow();
        sex.getContentView().findViewById(R.id.cb_man).performClick();
        sex.getContentView().findViewById(R.id.tv_right).performClick();
        click(act, R.id.ll_birthday);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so month 6 here is July and the screen shows
        // 1995-07-20.
        date.updateDate(1995, 6, 20);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals("1995-07-20", text(act, R.id.tv_birthday));
        click(act, R.id.title_tv_right);
        // Saving sends exactly one update; settle then delivers its reply so the success toast is
        // shown.
        waitFor(() -> ShopServer.requestCount("user/update") == 1);
        settle();
        assertEquals("修改成功", toast());

        // Reopening fetches the profile again, so these checks read the saved server values, not
        // the edited views.
        act = userInfo();
        assertEquals("小刚", text(act, R.id.edit_nick));
        assertEquals("男", text(act, R.id.tv_sex));
        assertEquals("1995-07-20", text(act, R.id.tv_birthday));
    }

    @Test
    public void uploadsAPickedAvatar() throws Exception {
        login();
        UserInfoAct act = userInfo();
        click(act, R.id.img_head_circle);
        // Item 1 of the avatar dialog starts the gallery pick that pick() answers.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        pick(act);
        waitFor(() -> ShopServer.requestCount("user/updateHead") == 1);
        settle();
        // The stored head path must start with /upload/, point at bytes the server kept, and equal
        // the URL held in the UserData singleton.
        String head = (String) user().get("head");
        assertTrue(head, head.startsWith("/upload/"));
        assertTrue(ShopServer.uploaded(head).length > 0);
        assertEquals(head, UserData.getInstance().getHeadImgUrl());
    }

    @Test
    public void changesTheMobileWithTheSentCode() {
        login();
        // Goes through the personal tab so the info screen is started from it; its phone row must
        // then reflect the change once the bind screen finishes.
        MainAct main = PersonalTest.personal();
        View tab = fragment(main, PersonalFgm.class).getView();
        tab.findViewById(R.id.ll_user_info).performClick();
        Activity act = next(main);
        click(act, R.id.ll_phone);
        Activity bind = next(act);
        assertTrue(bind instanceof BindMobileAct);
        type(bind, R.id.ed_mobile, "13700137000");
        click(bind, R.id.tv_get_code);
        // The code is read back from UserApi, so typing only happens once the get-code request has
        // produced a code for this number.
        waitFor(() -> UserApi.lastCode("13700137000") != null);
        type(bind, R.id.ed_code, UserApi.lastCode("13700137000"));
        click(bind, R.id.tv_submit);
        waitFor(bind::isFinishing);
        assertEquals("13700137000", user().get("mobile"));
        // The open info screen shows the new number without reopening, and a fresh info screen
        // opened from the tab shows it too.
        assertEquals("13700137000", text(act, R.id.tv_phone_number));
        settle();
        tab.findViewById(R.id.ll_user_info).performClick();
        assertEquals("13700137000", text(next(main), R.id.tv_phone_number));
    }

    @Test
    public void certificationRefusesMissingFieldsThenSubmitsNameIdAndPhotos() throws Exception {
        login();
        CertifyAct act = start(CertifyAct.class);
        // Each click reports the first missing field, checked in order: name, ID number, then
        // photos.
        click(act, R.id.tv_certify);
        assertEquals("请填写真实姓名", toast());
        type(act, R.id.ed_real_name, "张三");
        click(act, R.id.tv_certify);
        assertEquals("请填写身份证号", toast());
        type(act, R.id.ed_id_number, "11010119900101123X");
        click(act, R.id.tv_certify);
        assertEquals("请选择手持身份证正面照", toast());
        // Fills the three photo slots in this order, each click starting a gallery pick that
        // pick() answers; no realName request is sent before the certify click.
        for (int id : new int[]{R.id.img3_id, R.id.img1_id, R.id.img2_id}) {
            click(act, id);
            pick(act);
        }
        assertEquals(0, ShopServer.requestCount("user/realName"));

        click(act, R.id.tv_certify);
        waitFor(act::isFinishing);
        assertEquals("已提交，请等待审核", toast());
        Map<String, Object> u = user();
        // After submission the row must hold the typed name and ID number with type 2, and each of
        // the three image fields must point at uploaded bytes.
        assertArrayEquals(new Object[]{"张三", "11010119900101123X", 2},
                new Object[]{u.get("name"), u.get("idNum"), u.get("type")});
        for (String img : new String[]{"idImg1", "idImg2", "idImg3"}) {
            assertTrue(ShopServer.uploaded((String) u.get(img)).length > 0);
        }
    }
}
