// Stand-in for the shop API server behind com.xp.api.http.api.UserCloudApi: the account endpoints (log in with
// mobile and password or a third-party account, codes, mobile change, my page, log out).
package shop;

import java.security.SecureRandom;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

public class UserApi {
    private static final SecureRandom RND = new SecureRandom();
    /** The counts of my page and the order states each counts: 0 unpaid, 2 paid, 4 shipped, 5 received, 8/9 refund/return. */
    private static final Object[][] STATE_COUNTS = {{"prePayment", 0}, {"delivery", 2}, {"receive", 4}, {"commented", 5}, {"refund", 8, 9}};

    static void register(ShopServer s) {
        s.on("user/login", r -> {
            Map<String, Object> u = Db.find("users", "mobile", r.p("mobile"));
            if (u == null || Db.s(u, "password").isEmpty() || !Db.s(u, "password").equals(r.p("password")))
                throw new Refuse("账号或密码错误");
            return userData(u, Db.newSession(u));
        });
        s.on("user/authorize", r -> {
            int type = r.i("type", 0);
            String mobile = r.p("mobile");
            if (mobile == null) {
                Map<String, Object> b = Db.find("bindings", "type", type, "unionId", r.p("unionId"));
                Map<String, Object> u = b == null ? null : Db.find("users", "id", b.get("userId"));
                if (u == null) throw new Refuse(3, "请绑定手机号");
                return userData(u, Db.newSession(u));
            }
            checkCode(mobile, r.p("code"));
            Map<String, Object> u = Db.find("users", "mobile", mobile);
            if (u == null) u = newUser(mobile, Objects.toString(r.p("nick"), ""), Objects.toString(r.p("head"), ""));
            Db.table("bindings").removeIf(b -> Db.eq(b.get("type"), type) && Db.eq(b.get("unionId"), r.p("unionId")));
            Map<String, Object> b = new LinkedHashMap<>();
            b.put("type", type);
            b.put("unionId", r.p("unionId"));
            b.put("userId", u.get("id"));
            Db.table("bindings").add(b);
            return userData(u, Db.newSession(u));
        });
        s.on("user/getCode", r -> {
            String mobile = r.p("mobile");
            if (mobile == null || !mobile.matches("1\\d{10}")) throw new Refuse("手机号格式错误");
            Db.table("codes").removeIf(c -> mobile.equals(c.get("mobile")));
            Map<String, Object> c = new LinkedHashMap<>();
            c.put("mobile", mobile);
            c.put("code", String.format("%06d", RND.nextInt(1_000_000)));
            Db.table("codes").add(c);
            r.desc = "验证码已发送";
            return null;
        });
        s.on("user/updateMobile", r -> {
            Map<String, Object> u = r.user();
            String mobile = r.p("mobile");
            checkCode(mobile, r.p("code"));
            Map<String, Object> other = Db.find("users", "mobile", mobile);
            if (other != null && other != u) throw new Refuse("该手机号已被绑定");
            u.put("mobile", mobile);
            return null;
        });
        s.on("user/get", r -> {
            Map<String, Object> u = r.user(), m = new LinkedHashMap<>();
            m.put("nick", Db.s(u, "nick"));
            m.put("head", Db.s(u, "head"));
            m.put("phone", Db.s(u, "mobile"));
            m.put("sex", Db.i(u, "sex"));
            m.put("birthday", Db.s(u, "birthday"));
            m.put("balance", Db.d(u, "balance"));
            m.put("integral", Db.i(u, "integral"));
            m.put("vip", Db.i(u, "vip"));
            for (Object[] c : STATE_COUNTS) {
                int n = 0;
                for (int k = 1; k < c.length; k++) n += Db.where("orders", "userId", u.get("id"), "state", c[k]).size();
                m.put((String) c[0], n);
            }
            return m;
        });
        s.on("user/logout", r -> {
            r.user();
            Db.table("sessions").removeIf(x -> Db.eq(x.get("sessionId"), r.p("sessionId")));
            return null;
        });
    }

    /** The last code user/getCode sent to a mobile, or null. */
    public static String lastCode(String mobile) {
        Map<String, Object> c = Db.find("codes", "mobile", mobile);
        return c == null ? null : Db.s(c, "code");
    }

    static void checkCode(String mobile, String code) throws Refuse {
        if (code == null || !code.equals(lastCode(mobile))) throw new Refuse("验证码错误");
    }

    /** The user as the app's UserData reads it (login, third-party login). */
    static Map<String, Object> userData(Map<String, Object> u, String sessionId) {
        Map<String, Object> d = new LinkedHashMap<>(), info = new LinkedHashMap<>();
        d.put("id", Db.i(u, "id"));
        d.put("sessionId", sessionId);
        d.put("mobile", Db.s(u, "mobile"));
        d.put("username", Db.s(u, "nick"));
        d.put("headImgUrl", Db.s(u, "head"));
        d.put("ryToken", Db.s(u, "ryToken"));
        d.put("setPayPwd", !Db.s(u, "payPwd").isEmpty());
        info.put("nick", Db.s(u, "nick"));
        info.put("head", Db.s(u, "head"));
        info.put("sex", Db.i(u, "sex"));
        info.put("birthDate", Db.s(u, "birthday"));
        info.put("phone", Db.s(u, "mobile"));
        info.put("type", Db.i(u, "type"));
        info.put("name", Db.s(u, "name"));
        info.put("idNum", Db.s(u, "idNum"));
        info.put("consumed", Db.i(u, "consumed"));
        info.put("consumeNum", Db.d(u, "consumeNum"));
        info.put("InvitationCode", Db.s(u, "invitationCode"));
        d.put("info", info);
        return d;
    }

    static Map<String, Object> newUser(String mobile, String nick, String head) {
        int id = Db.nextId("users");
        Map<String, Object> u = new LinkedHashMap<>();
        u.put("id", id);
        u.put("mobile", mobile);
        u.put("password", "");
        u.put("nick", nick);
        u.put("head", head);
        u.put("sex", 0);
        u.put("birthday", "");
        u.put("balance", 0.0);
        u.put("payPwd", "");
        u.put("integral", 0);
        u.put("vip", 0);
        u.put("ryToken", "ry-token-" + id);
        u.put("type", 0);
        u.put("consumed", 0);
        u.put("consumeNum", 0.0);
        u.put("invitationCode", String.format("A%04d", id));
        Db.table("users").add(u);
        return u;
    }
}
