// Stand-in for the shop API server behind CommissionsCloudApi, MemberCloudApi, VipCloudApi.VIP_MEAL,
// RedPacketCloudApi, MerchantCloudApi.GET_VIP_LIST and UserCloudApi.GET_RULE: a user's commission records
// (from the consumption of members the user invited) within a time span with their sum, the members the user
// invited with counts per level, the red-packet centre's messages made from the newest records, the upgrade
// packages, the VIP levels and the member rules from the seed.
package shop;

import java.math.BigDecimal;
import java.util.*;
import java.util.stream.Collectors;

public class MemberApi {
    static void register(ShopServer s) {
        s.on("distribution/pageMoney", r -> {
            String from = time(r.p("startTime")), to = time(r.p("endTime"));
            List<Map<String, Object>> l = records(r.user()).stream().filter(c -> (from == null || Db.s(c, "createTime").compareTo(from) >= 0)
                    && (to == null || Db.s(c, "createTime").compareTo(to) <= 0)).collect(Collectors.toList());
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("sum", l.stream().mapToDouble(c -> Db.d(c, "money")).sum());
            m.put("page", ShopServer.page(l.stream().map(c -> {
                Map<String, Object> b = new LinkedHashMap<>();
                b.put("createTime", c.get("createTime"));
                b.put("money", c.get("money"));
                b.put("message", Db.i(c, "level") + "级成员" + name(c) + "消费" + num(Db.d(c, "consume")) + "元");
                return b;
            }).collect(Collectors.toList()), r));
            return m;
        });
        s.on("distribution/myMembers", r -> {
            List<Map<String, Object>> l = Db.where("members", "userId", r.user().get("id"));
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("membersNum", l.size());
            m.put("page", ShopServer.page(l, r));
            m.put("vipNum", l.stream().filter(x -> Db.i(x, "vip") == 1).count());
            m.put("partnerNum", l.stream().filter(x -> Db.i(x, "vip") == 2).count());
            return m;
        });
        s.on("distribution/home", r -> Map.of("messages", records(r.user()).stream().limit(10).map(c -> Map.of("message",
                Db.i(c, "level") + "级成员" + name(c) + "在" + Db.s(c, "createTime").substring(0, 10) + "消费" + num(Db.d(c, "consume"))
                        + "元您获得" + num(Db.d(c, "money")) + "元的报酬")).collect(Collectors.toList())));
        s.on("goods/vipList", r -> { r.user(); return Db.table("vipMeals"); });
        s.on("configure/getByKey", r -> {
            if (!"vip".equals(r.p("key"))) throw new Refuse("没有该配置");
            return Db.table("vipLevels");
        });
        s.on("configure/getRule", r -> Db.table("rules").get(0));
    }

    /** The user's commission records, newest first. */
    private static List<Map<String, Object>> records(Map<String, Object> user) {
        List<Map<String, Object>> l = Db.where("commissions", "userId", user.get("id"));
        l.sort(Comparator.comparing((Map<String, Object> c) -> Db.s(c, "createTime")).reversed());
        return l;
    }

    private static String name(Map<String, Object> c) { return Db.s(Db.find("members", "id", c.get("memberId")), "name"); }

    /** A bound "yyyy-MM-dd HH:mm:ss"; none (the app leaves out a date not yet picked) or anything else leaves the span open. */
    private static String time(String t) { return t != null && t.matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}") ? t : null; }

    /** 99.0 -> "99", 6.5 -> "6.5". */
    private static String num(double d) { return new BigDecimal(String.valueOf(d)).stripTrailingZeros().toPlainString(); }
}
