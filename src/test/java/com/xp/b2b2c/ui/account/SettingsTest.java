/*
 * Exercises the settings screens: changing the login password, setting and then changing the pay
 * password with a sent code, the about page with its version check, and logging out. Server state
 * is arranged by editing Db rows before screens start. Afterwards the tests check both the server
 * rows and local account state in UserData and SharedAccount. Local validation failures are shown
 * by a zero request count, and server refusals by the toast read after waitFor and settle.
 */
package com.xp.b2b2c.ui.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.xp.api.bean.UserData;
import com.xp.api.util.SharedAccount;
import com.xp.b2b2c.AppTest;
import com.xp.b2b2c.R;
import com.xp.b2b2c.ui.five.act.SettingAct;
import com.xp.b2b2c.ui.five.setting.act.AboutUsAct;
import com.xp.b2b2c.ui.five.setting.act.AlterPayPswAct;
import com.xp.b2b2c.ui.five.setting.act.AlterPswAct;
import com.xp.b2b2c.ui.five.setting.act.ChooseAlterPswAct;
import com.xp.b2b2c.ui.login.act.LoginAct;

import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import shop.Db;
import shop.ShopServer;
import shop.UserApi;

/** Settings: login and pay passwords, about us, log out. */
public class SettingsTest extends AppTest {

    private static Map<String, Object> user() {
        return Db.find("users", "id", 1);
    }

    private static String text(Activity act, int id) {
        return ((TextView) act.findViewById(id)).getText().toString();
    }

    /** Settings -> 修改密码 -> one of its two entries. */
    private static Activity alter(int entry) {
        // Starts the chooser screen directly and clicks one of its entries; next returns the
        // screen that the click started.
        Activity choose = start(ChooseAlterPswAct.class);
        click(choose, entry);
        return next(choose);
    }

    @Test
    public void changesTheLoginPasswordThenLogsInWithIt() {
        login();
        Activity act = alter(R.id.tv_alter_login_psw);
        assertTrue(act instanceof AlterPswAct);
        type(act, R.id.edit_psw_old, PASSWORD);
        type(act, R.id.edit_psw, "abc12345");
        // The two new passwords differ, so the screen refuses locally and sends no updatePwd
        // request.
        type(act, R.id.edit_psw2, "abc12346");
        click(act, R.id.tv_submit);
        assertEquals("两次输入的密码不一致", toast());
        assertEquals(0, ShopServer.requestCount("user/updatePwd"));

        // A wrong old password reaches the server and is refused; its toast only appears after
        // settle.
        type(act, R.id.edit_psw_old, "000000");
        type(act, R.id.edit_psw2, "abc12345");
        click(act, R.id.tv_submit);
        waitFor(() -> ShopServer.requestCount("user/updatePwd") == 1);
        settle();
        assertEquals("原密码错误", toast());

        type(act, R.id.edit_psw_old, PASSWORD);
        click(act, R.id.tv_submit);
        waitFor(act::isFinishing);
        assertEquals("abc12345", user().get("password"));
        // On success the new password is stored both in the users row and in SharedAccount.
        assertEquals("abc12345", SharedAccount.getInstance(act).getPassword());

        // Clearing UserData drops the session, so a new session id after logging in proves the new
        // password works.
        UserData.getInstance().clear();
        LoginAct login = start(LoginAct.class);
        type(login, R.id.edit_mobile, MOBILE);
        type(login, R.id.edit_psw, "abc12345");
        click(login, R.id.tv_login);
        waitFor(() -> UserData.getInstance().getSessionId() != null);
    }

    /** Asks for the code to the user's mobile and types it. */
    private static void code(Activity act) {
        // Records the get-code count before the click so waitFor notices this request even if
        // earlier ones were sent; the typed code is the last one UserApi issued for MOBILE.
        int sent = ShopServer.requestCount("user/getCode");
        click(act, R.id.btn_get_code);
        waitFor(() -> ShopServer.requestCount("user/getCode") > sent);
        settle();
        type(act, R.id.edit_code, UserApi.lastCode(MOBILE));
    }

    @Test
    public void setsThenChangesThePayPassword() {
        // An empty payPwd opens the screen in set mode, showing the set title with the
        // old-password row hidden.
        user().put("payPwd", "");
        login();
        Activity act = alter(R.id.tv_alter_pay_psw);
        assertTrue(act instanceof AlterPayPswAct);
        assertEquals("支付密码设置", text(act, R.id.tv_pay_pwd));
        assertEquals(View.GONE, act.findViewById(R.id.ll_old_pwd).getVisibility());
        // A typed code is refused until one has been requested, so code() must run before a submit
        // can succeed.
        type(act, R.id.edit_code, "123456");
        type(act, R.id.edit_psw, "111111");
        type(act, R.id.edit_psw2, "111111");
        click(act, R.id.tv_submit);
        assertEquals("请先获取手机验证码", toast());
        code(act);
        click(act, R.id.tv_submit);
        waitFor(act::isFinishing);
        assertEquals("111111", user().get("payPwd"));
        assertTrue(UserData.getInstance().isSetPayPwd());

        // Reopening after setting shows the change title; the server refuses old password 000000
        // and then accepts 111111.
        act = alter(R.id.tv_alter_pay_psw);
        assertEquals("支付密码修改", text(act, R.id.tv_pay_pwd));
        code(act);
        type(act, R.id.edit_old_psw, "000000");
        type(act, R.id.edit_psw, "222222");
        type(act, R.id.edit_psw2, "222222");
        click(act, R.id.tv_submit);
        waitFor(() -> ShopServer.requestCount("user/setPayPwd") == 1);
        settle();
        assertEquals("原支付密码错误", toast());
        type(act, R.id.edit_old_psw, "111111");
        click(act, R.id.tv_submit);
        waitFor(act::isFinishing);
        assertEquals("222222", user().get("payPwd"));
    }

    @Test
    public void aboutUsShowsTheServersTextAndOffersANewerVersion() {
        // Raising the stored version to 1.1 makes the screen show the current v1.0 beside the
        // newer version, and tapping it opens the update dialog.
        Db.table("appversion").get(0).put("version", "1.1");
        AboutUsAct act = start(AboutUsAct.class);
        assertEquals("示例商城有限公司", text(act, R.id.tv_company_name));
        // The page content is read from the last loadDataWithBaseURL call, since the text is
        // loaded as data.
        assertTrue(shadowOf((WebView) act.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data.contains("本商城是"));
        assertEquals("v1.0（新版本 v1.1）", text(act, R.id.tv_version));
        click(act, R.id.tv_version);
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().startsWith("发现新版本 v1.1"));
    }

    @Test
    public void logoutClearsTheAccountAndOpensLogin() {
        login();
        Activity setting = start(SettingAct.class);
        click(setting, R.id.tv_logout);
        // The confirm dialog's positive button is what sends the logout request.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> ShopServer.requestCount("user/logout") == 1);
        settle();
        // Logout must clear the UserData session, mark SharedAccount as not logged in, empty the
        // server's sessions table and start the login screen.
        assertNull(UserData.getInstance().getSessionId());
        assertEquals(SharedAccount.NO_LOGIN, SharedAccount.getInstance(setting).getLoginType());
        assertTrue(Db.table("sessions").isEmpty());
        assertEquals(LoginAct.class.getName(), shadowOf(setting).getNextStartedActivity().getComponent().getClassName());
    }
}
