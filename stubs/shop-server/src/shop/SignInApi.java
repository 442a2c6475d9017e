// Stand-in for the shop API server behind com.xp.api.http.api.SignInCloudApi: daily sign-in (once a day, only for
// users who have bought something, are certified and have set a sign-in address), the signed days of a month,
// and the gifts: every 7th day in a row sends 6 masks to the sign-in address.
package shop;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.stream.Collectors;

public class SignInApi {
    static final int GIFT_DAYS = 7, GIFT_NUM = 6;
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    static void register(ShopServer s) {
        s.on("sign/isSign", r -> state(r.user()));
        s.on("sign/signDate", r -> {
            Map<String, Object> u = r.user(), m = new LinkedHashMap<>();
            String month = r.p("month") == null ? LocalDate.now().toString() : r.p("month");
            List<Map<String, Object>> signs = Db.where("signs", "userId", u.get("id"));
            m.put("firstDate", signs.isEmpty() ? "" : Db.s(signs.get(0), "createTime").substring(0, 10));
            m.put("continuousSign", run(u));
            m.put("list", signs.stream().filter(x -> Db.s(x, "createTime").startsWith(month.substring(0, 7)))
                    .map(x -> Map.of("createTime", x.get("createTime"))).collect(Collectors.toList()));
            return m;
        });
        s.on("sign/signIn", r -> {
            Map<String, Object> u = r.user();
            // data: the reason code the app's XPSignInUtil picks its dialog by
            if (Db.i(u, "consumed") == 0) throw new Refuse("您还没有消费记录，消费后才能签到领礼品").with(3);
            int type = Db.i(u, "type");
            if (type == 0) throw new Refuse("您还没有实名认证，认证后才能签到").with(2);
            if (type == 2) throw new Refuse("实名认证审核中，请耐心等待").with(4);
            if (type == 3) throw new Refuse("实名认证未通过，请重新认证").with(5);
            Map<String, Object> address = Db.find("addresses", "userId", u.get("id"), "id", u.get("signAddressId"));
            if (address == null) throw new Refuse("请先设置签到收货地址").with(1);
            if (signed(u).contains(LocalDate.now())) throw new Refuse("今天已经签到过了");
            String now = LocalDateTime.now().format(TIME);
            Map<String, Object> sign = new LinkedHashMap<>();
            sign.put("id", Db.nextId("signs"));
            sign.put("userId", u.get("id"));
            sign.put("createTime", now);
            Db.table("signs").add(sign);
            r.desc = "签到成功";
            if (run(u) % GIFT_DAYS == 0) {
                Map<String, Object> gift = new LinkedHashMap<>();
                gift.put("id", Db.nextId("gifts"));
                gift.put("userId", u.get("id"));
                gift.put("num", GIFT_NUM);
                gift.put("state", 2);
                gift.put("addressId", address.get("id"));
                gift.put("createTime", now);
                Db.table("gifts").add(gift);
                r.desc = "签到成功，获得" + GIFT_NUM + "片面膜";
            }
            return state(u);
        });
        s.on("sign/giftHistory", r -> {
            List<Map<String, Object>> gifts = Db.where("gifts", "userId", r.user().get("id"));
            Collections.reverse(gifts);
            return ShopServer.page(gifts, r);
        });
    }

    private static Set<LocalDate> signed(Map<String, Object> u) {
        return Db.where("signs", "userId", u.get("id")).stream()
                .map(x -> LocalDate.parse(Db.s(x, "createTime").substring(0, 10))).collect(Collectors.toSet());
    }

    /** Days signed in a row, up to today (or yesterday while today is not signed yet). */
    static int run(Map<String, Object> u) {
        Set<LocalDate> days = signed(u);
        LocalDate d = days.contains(LocalDate.now()) ? LocalDate.now() : LocalDate.now().minusDays(1);
        int n = 0;
        for (; days.contains(d); d = d.minusDays(1)) n++;
        return n;
    }

    private static Map<String, Object> state(Map<String, Object> u) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("signAll", Db.where("signs", "userId", u.get("id")).size());
        m.put("continuousSign", run(u));
        m.put("isSign", signed(u).contains(LocalDate.now()));
        return m;
    }
}
