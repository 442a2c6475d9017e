// Stand-in for the shop API server behind com.xp.api.http.api.CardCloudApi: a cart per user, listed by store;
// adding a goods that is already in the cart adds to its count.
package shop;

import java.util.*;

public class CartApi {
    static void register(ShopServer s) {
        s.on("shop/card/list", r -> {
            Map<Object, Map<String, Object>> byStore = new LinkedHashMap<>();
            for (Map<String, Object> c : Db.where("carts", "userId", r.user().get("id"))) {
                Map<String, Object> g = Db.find("goods", "id", c.get("goodsId"));
                Map<String, Object> store = byStore.computeIfAbsent(g.get("userId"), k -> {
                    Map<String, Object> m = GoodsApi.pick(Db.find("merchants", "userId", k), "userId", "name", "bgImage");
                    m.put("gcList", new ArrayList<>());
                    return m;
                });
                Map<String, Object> item = GoodsApi.pick(g, "name", "image", "price", "discountPrice", "activityType");
                item.put("id", c.get("id"));
                item.put("goodsId", g.get("id"));
                item.put("num", c.get("num"));
                ((List<Object>) store.get("gcList")).add(item);
            }
            return ShopServer.page(new ArrayList<>(byStore.values()), r).get("list");
        });
        s.on("shop/card/add", r -> {
            Map<String, Object> u = r.user(), g = GoodsApi.goods(r.i("goodsId", 0));
            int num = r.i("num", 1);
            if (num < 1) throw new Refuse("请选择购买数量");
            Map<String, Object> c = Db.find("carts", "userId", u.get("id"), "goodsId", g.get("id"));
            if (c != null) c.put("num", Db.i(c, "num") + num);
            else Db.table("carts").add(GoodsApi.row("carts", "userId", u.get("id"), "goodsId", g.get("id"), "num", num));
            r.desc = "加入购物车成功";
            return null;
        });
        s.on("shop/card/update", r -> {
            Map<String, Object> c = own(r, r.i("id", 0));
            if (r.i("num", 0) < 1) throw new Refuse("请输入合法数量！");
            c.put("num", r.i("num", 0));
            return null;
        });
        s.on("shop/card/delete", r -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (String id : Objects.toString(r.p("ids"), "").split(",")) rows.add(own(r, id.trim().isEmpty() ? 0 : Integer.parseInt(id.trim())));
            Db.table("carts").removeAll(rows);
            r.desc = "删除成功";
            return null;
        });
    }

    /** The session user's cart row of that id. */
    static Map<String, Object> own(Req r, int id) throws Refuse {
        Map<String, Object> c = Db.find("carts", "userId", r.user().get("id"), "id", id);
        if (c == null) throw new Refuse("购物车中没有该商品");
        return c;
    }
}
