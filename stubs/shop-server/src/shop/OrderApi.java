// Stand-in for the shop API server behind com.xp.api.http.api.OrderCloudApi, and for the express-tracking
// service that KdniaoTrackQueryAPI asks: order quotes (goods amount, full reduction, coupon, freight by address),
// orders from the cart (one per store) or bought at once, balance payment with the pay password, Alipay and
// WeChat order data, lists by state, detail, cancel, receipt, refunds and returns, evaluations, express data.
// Order states: 0 unpaid, 2 paid awaiting delivery, 4 shipped, 5 received awaiting comment, 6 commented,
// 8 refund applied, 9 return applied, 10 closed. Order goods states: 0 normal, 1 return applied, 2 refund
// applied, 3 agreed, 4 refused, 5 commented. Refund states: 0 under review, 1 passed, 2 refused.
package shop;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.stream.Collectors;

public class OrderApi {
    /** A store's part ships free from this goods amount on. */
    static final double FREE = 99;
    /** Provinces whose freight costs REMOTE_FEE more. */
    static final List<String> REMOTE = List.of("新疆维吾尔自治区", "西藏自治区", "青海省", "内蒙古自治区");
    static final double RATE = 8, REMOTE_FEE = 10;

    /** One store's part of a checkout: goods lines {goods, num, cart row} and the amounts computed for them. */
    static final class Part {
        int store;
        final List<Object[]> lines = new ArrayList<>();
        Map<String, Object> coupon;
        String remark = "";
        double amount, freight, discount, paid;
    }

    static void register(ShopServer s) {
        s.on("address/getFreight", r -> RATE + (REMOTE.contains(Db.s(address(r, r.i("addressId", 0)), "sheng")) ? REMOTE_FEE : 0));
        s.on("shop/order/getExpressPrice", r -> {
            Map<Integer, Part> parts = new LinkedHashMap<>();
            Map<String, Object> json = ShopServer.GSON.fromJson(Objects.toString(r.p("jsonData"), "{}"), Map.class);
            for (Map<String, Object> l : (List<Map<String, Object>>) json.getOrDefault("goods", List.of())) {
                Map<String, Object> g = GoodsApi.goods(((Number) l.get("goodsId")).intValue());
                Part p = parts.computeIfAbsent(Db.i(g, "userId"), k -> new Part());
                p.store = Db.i(g, "userId");
                p.lines.add(new Object[]{g, ((Number) l.get("num")).intValue(), null});
            }
            String sheng = province(r.i("areaId", 0));
            double f = 0;
            for (Part p : parts.values()) f += quote(p, sheng, null, 0).freight;
            return f;
        });
        s.on("shop/order/getOrderMessage", r -> message(List.of(buyNow(r)), address(r, r.i("addressId", 0))));
        s.on("shop/order/getCarOrderMessage", r -> message(cartParts(r), address(r, r.i("addressId", 0))));
        s.on("shop/order/create", r -> create(r, List.of(buyNow(r))));
        s.on("shop/order/createCard", r -> create(r, cartParts(r)));
        s.on("shop/order/balancePay", r -> {
            Map<String, Object> u = r.user();
            List<Map<String, Object>> l = payable(r);
            if (Db.s(u, "payPwd").isEmpty()) throw new Refuse("请先设置支付密码");
            if (!Db.s(u, "payPwd").equals(r.p("password"))) throw new Refuse("支付密码错误");
            double total = l.stream().mapToDouble(o -> Db.d(o, "paid")).sum();
            if (Db.d(u, "balance") + 1e-9 < total) throw new Refuse("余额不足");
            u.put("balance", round(Db.d(u, "balance") - total));
            l.forEach(o -> o.put("state", 2));
            r.desc = "支付成功";
            return null;
        });
        s.on("shop/order/aliPay", r -> {
            List<Map<String, Object>> l = payable(r);
            return "out_trade_no=" + Db.s(l.get(0), "orderNo") + "&total_amount=" + round(l.stream().mapToDouble(o -> Db.d(o, "paid")).sum()) + "&subject=优选商城订单";
        });
        s.on("shop/order/wechatPay", r -> {
            List<Map<String, Object>> l = payable(r);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("appid", "wx-stand-in");
            m.put("partnerid", "stand-in");
            m.put("prepayid", "wx" + Db.s(l.get(0), "orderNo"));
            m.put("package", "Sign=WXPay");
            m.put("noncestr", Db.s(l.get(0), "orderNo"));
            m.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            m.put("total_fee", Math.round(l.stream().mapToDouble(o -> Db.d(o, "paid")).sum() * 100));
            return m;
        });
        s.on("shop/order/page", r -> {
            Integer state = r.p("state") == null ? null : r.i("state", 0);
            List<Map<String, Object>> l = Db.where("orders", "userId", r.user().get("id")).stream()
                    .filter(o -> state == null || Db.i(o, "state") == state).map(OrderApi::view).collect(Collectors.toList());
            Collections.reverse(l);
            return ShopServer.page(l, r);
        });
        s.on("shop/order/get", r -> view(order(r)));
        s.on("shop/order/cancel", r -> {
            Map<String, Object> o = order(r);
            if (Db.i(o, "state") != 0) throw new Refuse("只能取消待付款的订单");
            o.put("state", 10);
            Map<String, Object> uc = Db.find("userCoupons", "id", o.get("couponId"));
            if (uc != null) uc.put("state", 0);
            r.desc = "订单已取消";
            return null;
        });
        s.on("shop/order/sure", r -> {
            Map<String, Object> o = order(r);
            if (Db.i(o, "state") != 4) throw new Refuse("该订单不能确认收货");
            o.put("state", 5);
            r.desc = "确认收货成功";
            return null;
        });
        s.on("shop/order/saveRefund", r -> {
            Map<String, Object> o = order(r);
            List<Map<String, Object>> ogs = new ArrayList<>();
            for (String id : Objects.toString(r.p("ogIds"), "").split(",")) ogs.add(orderGoods(o, id.trim()));
            int type = r.i("type", 0), refundType = r.i("refundType", 0);
            String content = Objects.toString(r.p("content"), "").trim(), logistics = Objects.toString(r.p("logistics"), "").trim();
            if (type < 1 || type > 4) throw new Refuse("请选择退款原因");
            if (type == 4 && content.isEmpty()) throw new Refuse("请填写退款说明");
            if (refundType == 1 && logistics.isEmpty()) throw new Refuse("请填写退货物流单号");
            String images = r.params.entrySet().stream().filter(e -> e.getKey().matches("img\\d")).map(Map.Entry::getValue).sorted().collect(Collectors.joining(","));
            refund(o, ogs, refundType, type, content, logistics, images);
            r.desc = "申请已提交";
            return null;
        });
        s.on("order/refund", r -> {
            Map<String, Object> o = order(r);
            refund(o, List.of(orderGoods(o, r.p("orderGoodsId"))), 0, 2, "", "", "");
            r.desc = "退款申请已提交";
            return null;
        });
        s.on("order/refundGoods", r -> {
            Map<String, Object> o = order(r);
            String reason = Objects.toString(r.p("applyReason"), "").trim();
            if (reason.isEmpty() || "null".equals(reason)) throw new Refuse("请填写退货原因");
            refund(o, List.of(orderGoods(o, r.p("orderGoodsId"))), 1, 4, reason, Objects.toString(r.p("logisticsNo"), ""), "");
            r.desc = "退货申请已提交";
            return null;
        });
        s.on("shop/order/pageRefund", r -> {
            List<Map<String, Object>> l = new ArrayList<>();
            for (Map<String, Object> o : Db.where("orders", "userId", r.user().get("id")))
                for (Map<String, Object> og : Db.where("orderGoods", "orderId", o.get("id")))
                    if (Db.i(og, "state") >= 1 && Db.i(og, "state") <= 4) l.add(og(og, o));
            Collections.reverse(l);
            return ShopServer.page(l, r);
        });
        s.on("shop/order/getRefund", r -> GoodsApi.pick(lastRefund(r, r.i("ogId", 0)), "id", "orderId", "refundType", "type", "content", "price", "state", "result", "createTime", "handleTime"));
        s.on("order/cancelRefundGoods", r -> {
            Map<String, Object> o = order(r), og = orderGoods(o, r.p("orderGoodsId")), f = lastRefund(r, Db.i(og, "id"));
            if (Db.i(f, "state") != 0) throw new Refuse("该申请已处理，不能撤销");
            Db.table("refunds").remove(f);
            og.put("state", 0);
            if (Db.where("orderGoods", "orderId", o.get("id")).stream().noneMatch(x -> Db.i(x, "state") == 1 || Db.i(x, "state") == 2))
                o.put("state", o.get("prevState"));
            r.desc = "已撤销申请";
            return null;
        });
        s.on("shop/order/express", r -> {
            Map<String, Object> o = order(r), e = Db.find("expresses", "expressNo", o.get("expressNo"));
            if (e == null) throw new Refuse("该订单暂无物流信息");
            Map<String, Object> m = new LinkedHashMap<>(), data = new LinkedHashMap<>();
            m.put("expressNo", e.get("expressNo"));
            m.put("name", e.get("shipperName"));
            m.put("image", e.get("image"));
            data.put("state", e.get("state"));
            data.put("list", e.get("traces"));
            m.put("expressData", Map.of("data", data));
            return m;
        });
        s.on("shop/order/evaluate", r -> {
            Map<String, Object> o = order(r), og = Db.find("orderGoods", "orderId", o.get("id"), "id", r.i("goodsId", 0));
            if (og == null) og = Db.find("orderGoods", "orderId", o.get("id"), "goodsId", r.i("goodsId", 0));
            if (og != null && Db.i(og, "state") == 5) throw new Refuse("该商品已评价");
            if (Db.i(o, "state") != 5 || og == null || Db.i(og, "state") != 0) throw new Refuse("该订单不能评价");
            int num = r.i("num", 0);
            String content = Objects.toString(r.p("content"), "").trim();
            if (num < 1 || num > 5) throw new Refuse("请为商品评分");
            if (content.isEmpty()) throw new Refuse("请填写评价内容");
            Map<String, Object> e = GoodsApi.row("evaluations", "goodsId", og.get("goodsId"), "ogId", og.get("id"), "userId", o.get("userId"),
                    "num", num, "content", content, "createTime", now());
            for (int k = 1; k <= 6; k++) if (r.p("img" + k) != null) e.put("img" + k, r.p("img" + k));
            Db.table("evaluations").add(e);
            og.put("state", 5);
            if (Db.where("orderGoods", "orderId", o.get("id")).stream().allMatch(x -> Db.i(x, "state") == 5)) o.put("state", 6);
            r.desc = "评价成功";
            return null;
        });
    }

    /** The session user's order of the request's orderId. */
    static Map<String, Object> order(Req r) throws Refuse {
        Map<String, Object> o = Db.find("orders", "userId", r.user().get("id"), "id", r.i("orderId", 0));
        if (o == null) throw new Refuse("订单不存在");
        return o;
    }

    static Map<String, Object> orderGoods(Map<String, Object> o, String id) throws Refuse {
        Map<String, Object> og = id == null || id.isEmpty() ? null : Db.find("orderGoods", "orderId", o.get("id"), "id", id);
        if (og == null) throw new Refuse("订单商品不存在");
        return og;
    }

    static Map<String, Object> address(Req r, int id) throws Refuse {
        Map<String, Object> a = Db.find("addresses", "userId", r.user().get("id"), "id", id);
        if (a == null) throw new Refuse("请选择收货地址");
        return a;
    }

    /** The province of a region (walking up from a district). */
    static String province(int areaId) {
        Map<String, Object> g = Db.find("regions", "id", areaId);
        while (g != null && Db.i(g, "pid") != 0) g = Db.find("regions", "id", g.get("pid"));
        return g == null ? "" : Db.s(g, "name");
    }

    /** "Buy now": one goods of the request in its count, with the request's coupon. */
    static Part buyNow(Req r) throws Refuse {
        Map<String, Object> g = GoodsApi.goods(r.i("goodsId", 0));
        if (r.i("num", 1) < 1) throw new Refuse("请选择购买数量");
        Part p = new Part();
        p.store = Db.i(g, "userId");
        p.lines.add(new Object[]{g, r.i("num", 1), null});
        p.remark = Objects.toString(r.p("remark"), "");
        return quote(p, Db.s(address(r, r.i("addressId", 0)), "sheng"), r.user(), r.i("couponId", 0));
    }

    /** The cart checkout: jsonData [{mUserId, ids (cart row ids), remark, couponId}], one part per store. */
    static List<Part> cartParts(Req r) throws Refuse {
        String sheng = Db.s(address(r, r.i("addressId", 0)), "sheng");
        List<Part> parts = new ArrayList<>();
        List<Map<String, Object>> json = r.p("jsonData") == null || r.p("jsonData").isEmpty() ? List.of() : ShopServer.GSON.fromJson(r.p("jsonData"), List.class);
        for (Map<String, Object> j : json) {
            Part p = new Part();
            for (String id : Objects.toString(j.get("ids"), "").split(",")) {
                Map<String, Object> c = CartApi.own(r, id.trim().isEmpty() ? 0 : Integer.parseInt(id.trim()));
                Map<String, Object> g = GoodsApi.goods(c.get("goodsId"));
                p.store = Db.i(g, "userId");
                p.lines.add(new Object[]{g, Db.i(c, "num"), c});
            }
            p.remark = Objects.toString(j.get("remark"), "");
            parts.add(quote(p, sheng, r.user(), j.get("couponId") == null ? 0 : (int) Double.parseDouble(j.get("couponId").toString())));
        }
        if (parts.isEmpty()) throw new Refuse("暂无选择商品!");
        return parts;
    }

    /**
     * Works out a part: goods amount; full reduction (the best rule among its full-reduction goods whose
     * threshold their amount reaches); the coupon (the user's, unused, of this store, reached by the amount);
     * freight (free from FREE on, else the highest goods freight, more for remote provinces); paid.
     */
    static Part quote(Part p, String sheng, Map<String, Object> u, int couponId) throws Refuse {
        double act = 0, reduce = 0, express = 0;
        for (Object[] l : p.lines) {
            Map<String, Object> g = (Map<String, Object>) l[0];
            double sum = GoodsApi.unit(g) * (int) l[1];
            p.amount += sum;
            if (Db.i(g, "activityType") == 2) act += sum;
            express = Math.max(express, Db.d(g, "expressPrice"));
        }
        for (Object[] l : p.lines) {
            Map<String, Object> g = (Map<String, Object>) l[0];
            if (Db.i(g, "activityType") == 2 && act + 1e-9 >= Db.d(g, "fullMoney")) reduce = Math.max(reduce, Db.d(g, "reduceMoney"));
        }
        if (couponId > 0) {
            Map<String, Object> c = StoreApi.usable(u, p.store, p.amount).stream().filter(x -> Db.i(x, "id") == couponId).findFirst().orElse(null);
            if (c == null) throw new Refuse("该优惠券不可用");
            p.coupon = c;
            reduce += Db.d(c, "price");
        }
        p.amount = round(p.amount);
        p.freight = p.amount >= FREE ? 0 : express + (REMOTE.contains(sheng) ? REMOTE_FEE : 0);
        p.discount = round(Math.min(reduce, p.amount));
        p.paid = round(p.amount + p.freight - p.discount);
        return p;
    }

    /** The quote as OrderCardMessage reads it: count (goods and freight), freight, discount, paid. */
    static Map<String, Object> message(List<Part> parts, Map<String, Object> address) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("count", round(parts.stream().mapToDouble(p -> p.amount + p.freight).sum()));
        m.put("freight", round(parts.stream().mapToDouble(p -> p.freight).sum()));
        m.put("discount", round(parts.stream().mapToDouble(p -> p.discount).sum()));
        m.put("paid", round(parts.stream().mapToDouble(p -> p.paid).sum()));
        m.put("couponIds", parts.stream().filter(p -> p.coupon != null).map(p -> Db.s(p.coupon, "id")).collect(Collectors.joining(",")));
        return m;
    }

    /** One order per part, paid together by the first one's id (parentId); the coupons are used, the cart rows go. */
    static Map<String, Object> create(Req r, List<Part> parts) throws Refuse {
        Map<String, Object> u = r.user(), a = GoodsApi.pick(address(r, r.i("addressId", 0)), "name", "mobile", "sheng", "shi", "qu", "address");
        int first = Db.nextId("orders");
        List<Object> coupons = new ArrayList<>();
        for (Part p : parts) {
            Map<String, Object> o = GoodsApi.row("orders", "userId", u.get("id"), "mUserId", p.store, "createTime", now(), "state", 0,
                    "freight", p.freight, "discount", p.discount, "paid", p.paid, "remark", p.remark, "address", a, "parentId", first,
                    "couponId", p.coupon == null ? 0 : p.coupon.get("id"));
            o.put("orderNo", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + String.format("%04d", Db.i(o, "id")));
            Db.table("orders").add(o);
            for (Object[] l : p.lines) {
                Map<String, Object> g = (Map<String, Object>) l[0];
                Db.table("orderGoods").add(GoodsApi.row("orderGoods", "orderId", o.get("id"), "goodsId", g.get("id"), "name", g.get("name"),
                        "image", g.get("image"), "price", GoodsApi.unit(g), "paidPrice", GoodsApi.unit(g), "num", l[1], "state", 0, "refundType", 0));
                if (l[2] != null) Db.table("carts").remove(l[2]);
            }
            if (p.coupon != null) {
                Db.find("userCoupons", "id", p.coupon.get("id")).put("state", 1);
                coupons.add(p.coupon);
            }
        }
        r.desc = "下单成功";
        return Map.of("orderId", first, "coupons", coupons);
    }

    /** The unpaid orders a payment of the request's order covers: the order, or all orders created with it. */
    static List<Map<String, Object>> payable(Req r) throws Refuse {
        Map<String, Object> o = order(r);
        if (Db.i(o, "state") != 0) throw new Refuse("该订单不是待付款订单");
        List<Map<String, Object>> l = Db.where("orders", "userId", o.get("userId"), "parentId", o.get("id"), "state", 0);
        return l.contains(o) ? l : List.of(o);
    }

    /** Applies for a refund (refundType 0) of a paid order's goods or a return (1) of a shipped or received one's. */
    static void refund(Map<String, Object> o, List<Map<String, Object>> ogs, int refundType, int type, String content, String logistics, String images) throws Refuse {
        int state = Db.i(o, "state");
        if (refundType == 0 ? state != 2 : state != 4 && state != 5) throw new Refuse(refundType == 0 ? "该订单不能申请退款" : "该订单不能申请退货");
        for (Map<String, Object> og : ogs) if (Db.i(og, "state") != 0) throw new Refuse("该商品已申请售后");
        for (Map<String, Object> og : ogs) {
            og.put("state", refundType == 0 ? 2 : 1);
            og.put("refundType", refundType);
            Db.table("refunds").add(GoodsApi.row("refunds", "userId", o.get("userId"), "orderId", o.get("id"), "ogId", og.get("id"), "refundType", refundType,
                    "type", type, "content", content, "logistics", logistics, "images", images, "price", round(Db.d(og, "paidPrice") * Db.i(og, "num")),
                    "state", 0, "result", "", "createTime", now(), "handleTime", ""));
        }
        o.put("prevState", state);
        o.put("state", refundType == 0 ? 8 : 9);
    }

    static Map<String, Object> lastRefund(Req r, int ogId) throws Refuse {
        List<Map<String, Object>> l = Db.where("refunds", "userId", r.user().get("id"), "ogId", ogId);
        if (l.isEmpty()) throw new Refuse("没有该售后申请");
        return l.get(l.size() - 1);
    }

    /** An order as OrderBean reads it; its goods are both ogList and list. */
    static Map<String, Object> view(Map<String, Object> o) {
        Map<String, Object> m = GoodsApi.pick(o, "id", "orderNo", "createTime", "state", "freight", "discount", "paid", "remark", "address");
        List<Map<String, Object>> ogs = Db.where("orderGoods", "orderId", o.get("id")).stream().map(og -> og(og, o)).collect(Collectors.toList());
        m.put("userMerchant", GoodsApi.merchant(Db.i(o, "mUserId")));
        m.put("ogList", ogs);
        m.put("list", ogs);
        return m;
    }

    /** An order's goods as OrderGoodsDetail reads it. */
    static Map<String, Object> og(Map<String, Object> og, Map<String, Object> o) {
        Map<String, Object> m = new LinkedHashMap<>(og);
        m.put("goodsImg", og.get("image"));
        m.put("orderNo", o.get("orderNo"));
        m.put("createTime", o.get("createTime"));
        return m;
    }

    /** The express-tracking service: RequestType 2002 finds the shipper of a number, 1002 the traces of a shipper's number. */
    static Map<String, Object> tracking(Map<String, String> p) {
        Map<String, Object> q = ShopServer.GSON.fromJson(Objects.toString(p.get("RequestData"), "{}"), Map.class), m = new LinkedHashMap<>();
        Map<String, Object> e = Db.find("expresses", "expressNo", q.get("LogisticCode"));
        m.put("EBusinessID", Objects.toString(p.get("EBusinessID"), ""));
        m.put("LogisticCode", q.get("LogisticCode"));
        if ("2002".equals(p.get("RequestType"))) {
            m.put("Success", e != null);
            m.put("Shippers", e == null ? List.of() : List.of(Map.of("ShipperCode", e.get("shipperCode"), "ShipperName", e.get("shipperName"))));
        } else {
            boolean ok = e != null && Db.eq(e.get("shipperCode"), q.get("ShipperCode"));
            m.put("ShipperCode", q.get("ShipperCode"));
            m.put("Success", ok);
            m.put("State", ok ? (Db.i(e, "state") == 3 ? "3" : "2") : "0");
            m.put("Traces", !ok ? List.of() : ((List<Map<String, Object>>) e.get("traces")).stream()
                    .map(t -> Map.of("AcceptTime", t.get("time"), "AcceptStation", t.get("context"))).collect(Collectors.toList()));
        }
        return m;
    }

    static double round(double v) { return Math.round(v * 100) / 100.0; }

    static String now() { return LocalDateTime.now().withNano(0).toString().replace('T', ' '); }
}
