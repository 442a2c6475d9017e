// Stand-in for the shop API server behind com.xp.api.http.api.GoodsCloudApi (and the home and goods calls of
// MerchantCloudApi and UserCloudApi): categories, goods lists in the sort order asked, search, detail,
// comments, activities (discount, full reduction, hot sale, today's recommendation), index data, carousel,
// hot labels, goods collections per user.
package shop;

import java.util.*;
import java.util.stream.Collectors;

public class GoodsApi {
    /** The goods keys a list item carries (GoodsBean, HomeGoodsBean, GoodsDetailBean). */
    static final String[] CARD = {"id", "userId", "name", "image", "price", "oldPrice", "discountPrice", "activityType",
            "fullMoney", "reduceMoney", "endTime", "sellCount", "isNew"};

    static void register(ShopServer s) {
        s.on("shop/label/list", r -> Db.where("categories", "parentId", 0).stream().map(c -> {
            Map<String, Object> m = pick(c, "id", "name", "image");
            m.put("nextList", Db.where("categories", "parentId", c.get("id")).stream().map(x -> pick(x, "id", "name", "image")).collect(Collectors.toList()));
            return m;
        }).collect(Collectors.toList()));
        s.on("shop/goods/page", r -> {
            int label = r.i("labelId", 0);
            return ShopServer.page(cards(sorted(Db.table("goods").stream().filter(g -> label <= 0 || Db.i(g, "labelId") == label
                    || Db.eq(Db.find("categories", "id", g.get("labelId")).get("parentId"), label)), r)), r);
        });
        s.on("shop/search/goods", r -> {
            String k = Objects.toString(r.p("keyword"), "").trim();
            return ShopServer.page(cards(sorted(Db.table("goods").stream().filter(g -> Db.s(g, "name").contains(k)), r)), r);
        });
        s.on("shop/goods/pageRecommend", r -> ShopServer.page(cards(sorted(Db.table("goods").stream().filter(g -> Db.i(g, "recommend") == 1), 3)), r));
        s.on("shop/goods/todayRecommend", r -> ShopServer.page(cards(Db.where("goods", "recommend", 1)), r));
        s.on("shop/goods/pageByAct", r -> {
            int type = r.i("type", 0);
            return ShopServer.page(cards(type == 3 ? sorted(Db.table("goods").stream().filter(g -> Db.i(g, "hot") == 1), 3)
                    : Db.where("goods", "activityType", type)), r);
        });
        s.on("shop/goods/get", r -> {
            Map<String, Object> g = goods(r.i("goodsId", 0)), m = new LinkedHashMap<>(g), u = userOrNull(r);
            List<Map<String, Object>> ev = evaluations(Db.i(g, "id"));
            m.put("userMerchant", merchant(Db.i(g, "userId")));
            m.put("canCollect", u == null || Db.find("goodsCollects", "userId", u.get("id"), "goodsId", g.get("id")) == null);
            m.put("commentCount", ev.size());
            m.put("goodsStar", ev.isEmpty() ? null : ev.get(0));
            return m;
        });
        s.on("shop/goods/pageEvaluate", r -> ShopServer.page(evaluations(r.i("goodsId", 0)), r));
        s.on("shop/goods/collect", r -> {
            Map<String, Object> u = r.user(), g = goods(r.i("goodsId", 0)), c = Db.find("goodsCollects", "userId", u.get("id"), "goodsId", g.get("id"));
            if (c != null) {
                Db.table("goodsCollects").remove(c);
                r.desc = "已取消收藏";
            } else {
                Db.table("goodsCollects").add(row("goodsCollects", "userId", u.get("id"), "goodsId", g.get("id")));
                r.desc = "收藏成功";
            }
            return null;
        });
        ShopServer.Handler collected = r -> ShopServer.page(Db.where("goodsCollects", "userId", r.user().get("id")).stream().map(c -> {
            Map<String, Object> m = card(Db.find("goods", "id", c.get("goodsId")));
            m.put("id", c.get("id"));
            m.put("goodsId", c.get("goodsId"));
            return m;
        }).collect(Collectors.toList()), r);
        s.on("collect/pageGoods", collected);
        s.on("goods/pageCollect", collected);
        s.on("goods/deleteCollect", r -> {
            Map<String, Object> c = Db.find("goodsCollects", "userId", r.user().get("id"), "id", r.i("id", 0));
            if (c == null) throw new Refuse("收藏不存在");
            Db.table("goodsCollects").remove(c);
            r.desc = "删除成功";
            return null;
        });
        s.on("shop/goods/indexData", r -> {
            Map<String, Object> m = new LinkedHashMap<>(), u = userOrNull(r);
            m.put("fullcount", cards(Db.where("goods", "activityType", 2)));
            m.put("discount", cards(Db.where("goods", "activityType", 1)));
            m.put("todayRecommend", cards(Db.where("goods", "recommend", 1)));
            List<Map<String, Object>> hot = sorted(Db.table("goods").stream().filter(g -> Db.i(g, "hot") == 1), 3);
            m.put("hotsale", hot.isEmpty() ? null : card(hot.get(0)));
            m.put("shopcardNum", u == null ? 0 : Db.where("carts", "userId", u.get("id")).stream().mapToInt(c -> Db.i(c, "num")).sum());
            m.put("isConsume", u != null && consumed(u));
            return m;
        });
        s.on("ads/getAdvert", r -> ShopServer.page(Db.table("ads"), r));
        s.on("label/hotList", r -> Db.where("hotLabels", "type", 0));
        s.on("label/hotMerchantList", r -> Db.where("hotLabels", "type", 1));
    }

    /** Whether the user has bought something: an order past waiting for payment (0) and not cancelled (10). */
    static boolean consumed(Map<String, Object> u) { return Db.where("orders", "userId", u.get("id")).stream().anyMatch(o -> !List.of(0, 10).contains(Db.i(o, "state"))); }

    /** The goods of that id, or the refusal. */
    static Map<String, Object> goods(Object id) throws Refuse {
        Map<String, Object> g = Db.find("goods", "id", id);
        if (g == null) throw new Refuse("商品不存在");
        return g;
    }

    /** The price a buyer pays for one piece: the discount price in a discount activity, else the price. */
    static double unit(Map<String, Object> g) { return Db.i(g, "activityType") == 1 ? Db.d(g, "discountPrice") : Db.d(g, "price"); }

    /** Sort orders of the goods lists: 1 overall, 2 newest, 3 sales, 4 price high to low, 5 price low to high. */
    static List<Map<String, Object>> sorted(java.util.stream.Stream<Map<String, Object>> goods, Req r) { return sorted(goods, r.i("type", 1)); }

    static List<Map<String, Object>> sorted(java.util.stream.Stream<Map<String, Object>> goods, int type) {
        Comparator<Map<String, Object>> c = switch (type) {
            case 2 -> Comparator.comparing((Map<String, Object> g) -> Db.s(g, "createTime")).reversed();
            case 3 -> Comparator.comparingInt((Map<String, Object> g) -> Db.i(g, "sellCount")).reversed();
            case 4 -> Comparator.comparingDouble((Map<String, Object> g) -> unit(g)).reversed();
            case 5 -> Comparator.comparingDouble(GoodsApi::unit);
            default -> Comparator.comparingInt((Map<String, Object> g) -> -Db.i(g, "recommend")).thenComparingInt(g -> Db.i(g, "id"));
        };
        return goods.sorted(c).collect(Collectors.toList());
    }

    static Map<String, Object> card(Map<String, Object> g) { return pick(g, CARD); }

    static List<Map<String, Object>> cards(List<Map<String, Object>> goods) { return goods.stream().map(GoodsApi::card).collect(Collectors.toList()); }

    /** The goods' comments, newest first, with the commenter's nick and head. */
    static List<Map<String, Object>> evaluations(int goodsId) {
        List<Map<String, Object>> l = Db.where("evaluations", "goodsId", goodsId).stream().map(e -> {
            Map<String, Object> m = new LinkedHashMap<>(e), u = Db.find("users", "id", e.get("userId"));
            m.put("userNick", u == null ? "" : Db.s(u, "nick"));
            m.put("userHead", u == null ? "" : Db.s(u, "head"));
            return m;
        }).collect(Collectors.toList());
        Collections.reverse(l);
        return l;
    }

    /** A store as the goods and orders show it (UserMerchant). */
    static Map<String, Object> merchant(int userId) {
        Map<String, Object> m = Db.find("merchants", "userId", userId);
        return m == null ? null : pick(m, "userId", "name");
    }

    /** The user of the request's session, or null when it has none (lists that any visitor may see). */
    static Map<String, Object> userOrNull(Req r) {
        try { return r.p("sessionId") == null || r.p("sessionId").isEmpty() ? null : r.user(); } catch (Refuse e) { return null; }
    }

    static Map<String, Object> pick(Map<String, Object> row, String... keys) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (String k : keys) if (row.containsKey(k)) m.put(k, row.get(k));
        return m;
    }

    /** A new row of the table with the next id and the given columns, not yet added. */
    static Map<String, Object> row(String table, Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", Db.nextId(table));
        for (int k = 0; k < kv.length; k += 2) m.put((String) kv[k], kv[k + 1]);
        return m;
    }
}
