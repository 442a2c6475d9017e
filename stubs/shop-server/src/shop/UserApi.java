// Stand-in for the shop API server behind com.xp.api.http.api.UserCloudApi: the account endpoints (log in with
// mobile and password or a third-party account, codes, mobile change, my page, profile and head, real-name
// certification, login and pay passwords, about us, newest app version, share text, log out).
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
        // No text message goes out: the six-digit code is only stored in the codes table,
        // replacing any earlier code for that mobile, and lastCode reads it back, unlike a real
        // verification service, which delivers the code to the phone.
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
        s.on("user/update", r -> {
            Map<String, Object> u = r.user();
            if (r.p("nick") == null || r.p("nick").trim().isEmpty()) throw new Refuse("请填写昵称");
            u.put("nick", r.p("nick"));
            u.put("sex", r.i("sex", Db.i(u, "sex")));
            for (String k : new String[]{"birthday", "head"}) if (r.p(k) != null) u.put(k, r.p(k));
            r.desc = "修改成功";
            return null;
        });
        s.on("user/updateHead", r -> {
            Map<String, Object> u = r.user();
            if (r.p("head") == null) throw new Refuse("请选择头像");
            u.put("head", r.p("head"));
            r.desc = "头像修改成功";
            return r.p("head");
        });
        s.on("user/realName", r -> {
            Map<String, Object> u = r.user();
            if (Db.i(u, "type") == 1) throw new Refuse("已实名认证");
            String[] keys = {"name", "idNum", "idImg1", "idImg2", "idImg3"};
            for (String k : keys) if (r.p(k) == null || r.p(k).trim().isEmpty()) throw new Refuse("请填写完整的认证资料");
            if (!r.p("idNum").trim().matches("\\d{17}[\\dXx]")) throw new Refuse("身份证号格式错误");
            for (String k : keys) u.put(k, r.p(k).trim());
            u.put("type", 2);
            r.desc = "已提交，请等待审核";
            return null;
        });
        s.on("user/updatePwd", r -> {
            Map<String, Object> u = r.user();
            if (!Db.s(u, "password").equals(r.p("oldPassword"))) throw new Refuse("原密码错误");
            if (r.p("password") == null || r.p("password").length() < 6) throw new Refuse("密码位数不能少于6位");
            u.put("password", r.p("password"));
            r.desc = "密码修改成功";
            return null;
        });
        s.on("user/setPayPwd", r -> {
            Map<String, Object> u = r.user();
            if (!Db.s(u, "payPwd").equals(r.p("oldPayPwd"))) throw new Refuse("原支付密码错误");
            return setPayPwd(u, r);
        });
        s.on("user/forgetPayPwd", r -> setPayPwd(r.user(), r));
        s.on("configure/getAboutus", r -> new LinkedHashMap<>(Db.table("aboutus").get(0)));
        s.on("appversion/get", r -> new LinkedHashMap<>(Db.table("appversion").get(0)));
        s.on("user/share", r -> {
            Map<String, Object> u = Db.find("users", "invitationCode", r.p("invitationCode"));
            if (u == null) throw new Refuse("邀请码不存在");
            r.desc = "快来一起逛商城吧！注册时填写我的邀请码 " + Db.s(u, "invitationCode");
            return null;
        });
        s.on("user/logout", r -> {
            r.user();
            Db.table("sessions").removeIf(x -> Db.eq(x.get("sessionId"), r.p("sessionId")));
            return null;
        });
    }

    /** A new pay password (6 digits) with the code sent to the user's own mobile. */
    static Object setPayPwd(Map<String, Object> u, Req r) throws Refuse {
        checkCode(Db.s(u, "mobile"), r.p("code"));
        if (r.p("payPwd") == null || !r.p("payPwd").matches("\\d{6}")) throw new Refuse("支付密码为6位数字");
        u.put("payPwd", r.p("payPwd"));
        r.desc = "支付密码设置成功";
        return null;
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
