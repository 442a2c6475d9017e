/*
 * Drives LoginAct and the screens around it against ShopServer. A mobile-and-password login stores
 * the session, user id and saved account, then hands over to MainAct. Client-side checks refuse a
 * bad mobile number or a short password without sending a request, and a wrong password gets the
 * server's refusal. A saved password account logs in automatically. Saved third-party logins
 * either sign in through an existing binding or go to BindMobileAct to attach a mobile number by
 * SMS code.
 */
package com.xp.b2b2c.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.xp.api.bean.UserData;
import com.xp.api.util.SharedAccount;
import com.xp.b2b2c.AppTest;
import com.xp.b2b2c.R;
import com.xp.b2b2c.ui.five.setting.act.BindMobileAct;
import com.xp.b2b2c.ui.login.act.LoginAct;
import com.xp.b2b2c.ui.main.act.MainAct;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;

import shop.Db;
import shop.ShopServer;
import shop.UserApi;

public class LoginTest extends AppTest {

    private static String session() {
        return UserData.getInstance().getSessionId();
    }

    @Test
    public void logsInWithMobileAndPasswordAndOpensMain() {
        LoginAct login = start(LoginAct.class);
        type(login, R.id.edit_mobile, MOBILE);
        type(login, R.id.edit_psw, PASSWORD);
        click(login, R.id.tv_login);
        waitFor(() -> session() != null);
        assertEquals(1, UserData.getInstance().getId());
        SharedAccount account = SharedAccount.getInstance(login);
        assertEquals(SharedAccount.PASSWORD_LOGIN, account.getLoginType());
        assertEquals(MOBILE, account.getMobile());
        // A successful login starts MainAct and finishes the login screen.
        assertEquals(MainAct.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertTrue(login.isFinishing());
    }

    @Test
    public void refusesBadInputWithoutSending() {
        LoginAct login = start(LoginAct.class);
        type(login, R.id.edit_mobile, "2380013800");
        type(login, R.id.edit_psw, PASSWORD);
        click(login, R.id.tv_login);
        assertEquals("请检查输入的手机号", toast());
        type(login, R.id.edit_mobile, MOBILE);
        type(login, R.id.edit_psw, "12345");
        click(login, R.id.tv_login);
        assertEquals("密码位数不能少于6位", toast());
        // A request count of zero shows that both refusals were decided on the device before
        // anything was sent.
        assertEquals(0, ShopServer.requestCount("user/login"));
    }

    @Test
    public void wrongPasswordGetsTheServersRefusal() {
        LoginAct login = start(LoginAct.class);
        type(login, R.id.edit_mobile, MOBILE);
        type(login, R.id.edit_psw, "654321");
        click(login, R.id.tv_login);
        // The toast is read only after the single login request has been answered and settled, and
        // no session may result from it.
        waitFor(() -> ShopServer.requestCount("user/login") == 1);
        settle();
        assertEquals("账号或密码错误", toast());
        assertNull(session());
    }

    @Test
    public void laterStartLogsInFromTheSavedAccount() {
        SharedAccount.getInstance(application()).savePasswordLogin(MOBILE, PASSWORD);
        // With a saved password account, starting MainAct leads to LoginAct, which signs in
        // without any typing.
        Activity login = next(start(MainAct.class));
        assertTrue(login instanceof LoginAct);
        waitFor(() -> session() != null);
        assertEquals(MOBILE, UserData.getInstance().getMobile());
    }

    @Test
    public void savedThirdPartyLoginAuthorizes() {
        // The bindings row links third-party type 2 and union id qq-1 to user 1. The saved account
        // uses the same type and id, so LoginAct signs in as user 1.
        Map<String, Object> binding = new LinkedHashMap<>();
        binding.put("type", 2);
        binding.put("unionId", "qq-1");
        binding.put("userId", 1);
        Db.table("bindings").add(binding);
        SharedAccount.getInstance(application()).saveOtherLogin("qq-1", 2, "", "Q");
        start(LoginAct.class);
        waitFor(() -> session() != null);
        assertEquals(1, UserData.getInstance().getId());
    }

    @Test
    public void unboundThirdPartyLoginBindsAMobile() {
        // Union id wx-9 with type 0 has no bindings row, so LoginAct opens BindMobileAct. The code
        // typed in is whatever UserApi.lastCode reports for that number once one exists.
        SharedAccount.getInstance(application()).saveOtherLogin("wx-9", 0, "", "微信用户");
        Activity bind = next(start(LoginAct.class));
        assertTrue(bind instanceof BindMobileAct);
        type(bind, R.id.ed_mobile, "13700137000");
        click(bind, R.id.tv_get_code);
        waitFor(() -> UserApi.lastCode("13700137000") != null);
        type(bind, R.id.ed_code, UserApi.lastCode("13700137000"));
        click(bind, R.id.tv_submit);
        waitFor(() -> session() != null);
        assertEquals("13700137000", UserData.getInstance().getMobile());
        assertTrue(bind.isFinishing());
    }
}
