// Stand-in for the shop API server behind com.xp.api.http.api.MerchantCloudApi (stores and coupons) and
// UserCloudApi's coupon list: stores with their goods, introduction and full-reduction goods, store search and
// recommendation, collected stores per user, store coupons taken once per user, the coupons usable at checkout.
package shop;

import java.time.LocalDate;
import java.util.*;
import java.util.stream.Collectors;

public class StoreApi {
    static final String[] STORE = {"userId", "name", "logo", "bgImage", "details", "sellCount"};

    static void register(ShopServer s) {
        s.on("shop/search/merchants", r -> {
            String k = Objects.toString(r.p("keyword"), "").trim();
            return ShopServer.page(stores(Db.table("merchants").stream().filter(m -> Db.s(m, "name").contains(k)).collect(Collectors.toList())), r);
        });
        s.on("shop/merchant/pageRecommendMerchant", r -> ShopServer.page(stores(Db.where("merchants", "recommend", 1)), r));
        s.on("shop/merchant/get", r -> {
            Map<String, Object> m = GoodsApi.pick(store(r.i("mUserId", 0)), STORE), u = GoodsApi.userOrNull(r);
            m.put("canCollect", u == null || Db.find("merchantCollects", "userId", u.get("id"), "mUserId", m.get("userId")) == null);
            return m;
        });
        s.on("shop/merchant/goodsPageByMerchant", r -> {
            int isNew = r.i("isNew", -1);
            String k = Objects.toString(r.p("keyword"), "");
            return ShopServer.page(GoodsApi.cards(GoodsApi.sorted(Db.where("goods", "userId", store(r.i("mUserId", 0)).get("userId")).stream()
                    .filter(g -> (isNew == -1 || Db.i(g, "isNew") == isNew) && Db.s(g, "name").contains(k)), r)), r);
        });
        s.on("shop/merchant/pageByFullCut", r -> ShopServer.page(GoodsApi.cards(Db.where("goods", "userId", r.i("mUserId", 0), "activityType", 2)), r));
        s.on("shop/merchant/collect", r -> {
            Map<String, Object> u = r.user(), m = store(r.i("mUserId", 0)), c = Db.find("merchantCollects", "userId", u.get("id"), "mUserId", m.get("userId"));
            if (c != null) {
                Db.table("merchantCollects").remove(c);
                r.desc = "已取消收藏";
            } else {
                Db.table("merchantCollects").add(GoodsApi.row("merchantCollects", "userId", u.get("id"), "mUserId", m.get("userId")));
                r.desc = "收藏成功";
            }
            return null;
        });
        s.on("collect/pageMerchant", r -> ShopServer.page(Db.where("merchantCollects", "userId", r.user().get("id")).stream().map(c -> {
            Map<String, Object> m = store(Db.find("merchants", "userId", c.get("mUserId")));
            m.put("id", c.get("id"));
            return m;
        }).collect(Collectors.toList()), r));
        s.on("shop/merchant/couponList", r -> ShopServer.page(Db.where("coupons", "userId", r.i("mUserId", 0)).stream()
                .map(c -> coupon(c, null)).collect(Collectors.toList()), r));
        s.on("shop/coupon/received", r -> {
            Map<String, Object> u = r.user(), c = Db.find("coupons", "id", r.i("couponId", 0));
            if (c == null) throw new Refuse("优惠券不存在");
            if (expired(c)) throw new Refuse("优惠券已过期");
            if (Db.find("userCoupons", "userId", u.get("id"), "couponId", c.get("id")) != null) throw new Refuse("您已领取过该优惠券");
            Db.table("userCoupons").add(GoodsApi.row("userCoupons", "userId", u.get("id"), "couponId", c.get("id"), "state", 0));
            r.desc = "领取成功";
            return null;
        });
        s.on("shop/coupon/pageMy", r -> {
            List<Map<String, Object>> mine = Db.where("userCoupons", "userId", r.user().get("id"));
            Collections.reverse(mine);
            return ShopServer.page(mine.stream().map(uc -> coupon(Db.find("coupons", "id", uc.get("couponId")), uc)).collect(Collectors.toList()), r);
        });
        s.on("shop/coupon/getCoupon", r -> {
            Map<String, Object> u = r.user(), byStore = new LinkedHashMap<>();
            Map<Integer, Double> amounts = new LinkedHashMap<>();
            for (Map<String, Object> line : (List<Map<String, Object>>) ShopServer.GSON.fromJson(Objects.toString(r.p("jsonData"), "[]"), List.class)) {
                Map<String, Object> g = GoodsApi.goods(((Number) line.get("goodsId")).intValue());
                amounts.merge(Db.i(g, "userId"), GoodsApi.unit(g) * ((Number) line.get("num")).intValue(), Double::sum);
            }
            amounts.forEach((store, amount) -> {
                List<Map<String, Object>> usable = usable(u, store, amount);
                if (!usable.isEmpty()) byStore.put(Db.s(Db.find("merchants", "userId", store), "name"), usable);
            });
            return byStore;
        });
        s.on("shop/order/coupons", r -> {
            Map<String, Object> o = OrderApi.order(r);
            double amount = Db.where("orderGoods", "orderId", o.get("id")).stream().mapToDouble(og -> Db.d(og, "price") * Db.i(og, "num")).sum();
            return usable(r.user(), Db.i(o, "mUserId"), amount);
        });
    }

    static Map<String, Object> store(int userId) throws Refuse {
        Map<String, Object> m = Db.find("merchants", "userId", userId);
        if (m == null) throw new Refuse("店铺不存在");
        return m;
    }

    /** A store as the store lists show it (StoresBean: userId and mUserId both name the store). */
    static Map<String, Object> store(Map<String, Object> m) {
        Map<String, Object> v = GoodsApi.pick(m, STORE);
        v.put("mUserId", m.get("userId"));
        return v;
    }

    static List<Map<String, Object>> stores(List<Map<String, Object>> l) { return l.stream().map(StoreApi::store).collect(Collectors.toList()); }

    static boolean expired(Map<String, Object> c) { return Db.s(c, "endTime").compareTo(LocalDate.now().toString()) < 0; }

    /** A coupon as CouponBean reads it; for a taken one (uc) the id is the taken coupon's and isCan 0 expired, 1 usable, 2 used. */
    static Map<String, Object> coupon(Map<String, Object> c, Map<String, Object> uc) {
        Map<String, Object> m = GoodsApi.pick(c, "id", "price", "satisfyPrice", "endTime");
        m.put("mId", c.get("userId"));
        m.put("mName", Db.s(Db.find("merchants", "userId", c.get("userId")), "name"));
        m.put("isCan", uc != null && Db.i(uc, "state") == 1 ? 2 : expired(c) ? 0 : 1);
        m.put("canGet", uc == null && !expired(c));
        if (uc != null) m.put("id", uc.get("id"));
        return m;
    }

    /** The user's unused, unexpired coupons of the store that an amount of goods reaches (UseCouponBean). */
    static List<Map<String, Object>> usable(Map<String, Object> u, int store, double amount) {
        return Db.where("userCoupons", "userId", u.get("id"), "state", 0).stream().map(uc -> coupon(Db.find("coupons", "id", uc.get("couponId")), uc))
                .filter(c -> Db.i(c, "mId") == store && Db.i(c, "isCan") == 1 && Db.d(c, "satisfyPrice") <= amount + 1e-9).collect(Collectors.toList());
    }
}
