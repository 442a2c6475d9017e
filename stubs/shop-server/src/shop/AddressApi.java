// Stand-in for the shop API server behind com.xp.api.http.api.AddressCloudApi: the user's delivery addresses
// (at most one default), the region tree (province > city > district), the sign-in address, the seller's
// refund address (configure/get by name).
package shop;

import java.util.*;
import java.util.stream.Collectors;

public class AddressApi {
    private static final String[] FIELDS = {"name", "mobile", "code", "sheng", "shi", "qu", "address"};

    static void register(ShopServer s) {
        s.on("address/page", r -> {
            List<Map<String, Object>> mine = Db.where("addresses", "userId", r.user().get("id"));
            mine.sort(Comparator.comparingInt(a -> -Db.i(a, "isChoice")));
            return ShopServer.page(mine, r);
        });
        s.on("address/add", r -> {
            Map<String, Object> u = r.user(), a = new LinkedHashMap<>();
            a.put("id", Db.nextId("addresses"));
            a.put("userId", u.get("id"));
            fill(a, r);
            Db.table("addresses").add(a);
            r.desc = "添加成功";
            return a;
        });
        s.on("address/get", r -> own(r, r.i("id", 0)));
        s.on("address/edit", r -> {
            Map<String, Object> a = own(r, r.i("id", 0));
            fill(a, r);
            r.desc = "修改成功";
            return a;
        });
        s.on("address/delete", r -> {
            Db.table("addresses").remove(own(r, r.i("id", 0)));
            r.desc = "删除成功";
            return null;
        });
        s.on("address/dels", r -> {
            Object userId = r.user().get("id");
            Db.table("addresses").removeIf(a -> Db.eq(a.get("userId"), userId));
            r.desc = "已清空";
            return null;
        });
        s.on("address/getChoice", r -> Db.find("addresses", "userId", r.user().get("id"), "isChoice", 1));
        s.on("address/getSign", r -> {
            Map<String, Object> u = r.user();
            return Db.find("addresses", "userId", u.get("id"), "id", u.get("signAddressId"));
        });
        s.on("address/setSign", r -> {
            Map<String, Object> a = own(r, r.i("addressId", 0));
            r.user().put("signAddressId", a.get("id"));
            r.desc = "设置成功";
            return null;
        });
        s.on("region/list", r -> Db.where("regions", "pid", r.i("parentId", 0)).stream()
                .map(g -> Map.of("id", g.get("id"), "name", g.get("name"))).collect(Collectors.toList()));
        s.on("configure/get", r -> {
            Map<String, Object> c = Db.find("configure", "name", r.p("name"));
            if (c == null) throw new Refuse("没有该配置");
            return c.get("value");
        });
    }

    /** The session user's address of that id. */
    static Map<String, Object> own(Req r, int id) throws Refuse {
        Map<String, Object> a = Db.find("addresses", "userId", r.user().get("id"), "id", id);
        if (a == null) throw new Refuse("地址不存在");
        return a;
    }

    /** Takes the address from the request; a default one makes the user's others not default. */
    private static void fill(Map<String, Object> a, Req r) throws Refuse {
        for (String f : FIELDS) {
            if (r.p(f) == null || r.p(f).trim().isEmpty()) throw new Refuse("请填写完整的收货地址");
            a.put(f, r.p(f).trim());
        }
        int choice = r.i("isChoice", 0);
        if (choice == 1) Db.where("addresses", "userId", a.get("userId")).forEach(o -> o.put("isChoice", 0));
        a.put("isChoice", choice);
        a.put("areaId", r.i("areaId", 0));
    }
}
