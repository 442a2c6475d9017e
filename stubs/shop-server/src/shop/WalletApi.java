// Stand-in for the shop API server behind com.xp.api.http.api.BankCloudApi, CashRecordCloudApi,
// WithdrawCashCloudApi and the default-card path: the bank list, the user's bank cards (isChoice 1
// marks the one default card), withdrawal to a card against the balance of the users table, recharge orders for
// the pay stand-ins (paid only through them, so the balance stays), and the balance records per user and type
// (1 recharge, 2 withdrawal, 4 expenditure), newest first, paged.
package shop;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.*;

public class WalletApi {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    static void register(ShopServer s) {
        s.on("shop/bankcard/listBank", r -> Db.table("banks"));
        s.on("shop/bankcard/page", r -> ShopServer.page(Db.where("bankCards", "userId", r.user().get("id")), r));
        s.on("bankCard/get", r -> card(r));
        s.on("shop/bankcard/getDefaultCard", r -> Db.find("bankCards", "userId", r.user().get("id"), "isChoice", 1));
        s.on("shop/bankcard/add", r -> {
            Map<String, Object> u = r.user(), bank = Db.find("banks", "name", r.p("bankName")), c = new LinkedHashMap<>();
            if (bank == null) throw new Refuse("请选择银行");
            String name = Objects.toString(r.p("name"), "").trim(), no = Objects.toString(r.p("no"), "").trim();
            if (name.isEmpty()) throw new Refuse("请输入持卡人姓名");
            if (no.isEmpty()) throw new Refuse("请输入银行卡号");
            boolean first = Db.where("bankCards", "userId", u.get("id")).isEmpty();
            if (r.i("isChoice", 0) == 1) clearDefault(u);
            c.put("id", Db.nextId("bankCards"));
            c.put("userId", u.get("id"));
            c.put("bankId", bank.get("id"));
            c.put("bankName", bank.get("name"));
            c.put("name", name);
            c.put("no", no);
            c.put("type", 0);
            c.put("mobile", Db.s(u, "mobile"));
            c.put("isChoice", first || r.i("isChoice", 0) == 1 ? 1 : 0);
            Db.table("bankCards").add(c);
            r.desc = "添加成功";
            return c;
        });
        s.on("shop/bankcard/edit", r -> {
            Map<String, Object> c = card(r);
            if (Objects.toString(r.p("no"), "").trim().isEmpty()) throw new Refuse("请输入银行卡号");
            if (r.i("isChoice", 0) == 1) clearDefault(r.user());
            for (String k : new String[]{"bankName", "no", "mobile"}) if (r.p(k) != null) c.put(k, r.p(k).trim());
            for (String k : new String[]{"bankId", "type", "isChoice"}) c.put(k, r.i(k, Db.i(c, k)));
            r.desc = "修改成功";
            return null;
        });
        s.on("shop/bankcard/delete", r -> {
            Db.table("bankCards").remove(card(r));
            r.desc = "删除成功";
            return null;
        });
        s.on("amount/extract", r -> {
            Map<String, Object> u = r.user(), c = Db.find("bankCards", "id", r.p("bankCardId"), "userId", u.get("id"));
            double amount = r.d("amount", 0);
            if (c == null) throw new Refuse("请选择银行卡");
            if (amount <= 0) throw new Refuse("请输入正确的提现金额");
            if (amount > Db.d(u, "balance") + 1e-9) throw new Refuse("余额不足");
            u.put("balance", OrderApi.round(Db.d(u, "balance") - amount));
            String no = Db.s(c, "no");
            record(u, 2, amount, "提现到" + Db.s(c, "bankName") + "（尾号" + no.substring(Math.max(0, no.length() - 4)) + "）");
            r.desc = "提现申请已提交";
            return null;
        });
        s.on("shop/recharge/create", r -> {
            Map<String, Object> u = r.user(), o = new LinkedHashMap<>();
            int amount = r.i("amount", 0), payType = r.i("payType", -1);
            if (amount <= 0) throw new Refuse("请输入正确的充值金额");
            if (payType != 0 && payType != 1) throw new Refuse("请选择支付方式");
            String no = "R" + System.currentTimeMillis() + Db.nextId("recharges");
            o.put("id", Db.nextId("recharges"));
            o.put("userId", u.get("id"));
            o.put("orderNo", no);
            o.put("amount", amount);
            o.put("payType", payType);
            o.put("state", 0);
            Db.table("recharges").add(o);
            if (payType == 0) return "out_trade_no=" + no + "&total_amount=" + amount + "&subject=余额充值";
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("appid", "wx-stand-in");
            m.put("partnerid", "stand-in");
            m.put("prepayid", "wx" + no);
            m.put("package", "Sign=WXPay");
            m.put("noncestr", no);
            m.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            m.put("total_fee", amount * 100);
            return m;
        });
        s.on("amount/pageRecord", r -> ShopServer.page(records(r.user(), r.i("type", 1)), r));
        s.on("distribution/pageExtract", r -> ShopServer.page(records(r.user(), 2), r));
    }

    /** A balance record of the user: type 1 recharge, 2 withdrawal, 4 expenditure. */
    static void record(Map<String, Object> u, int type, double amount, String message) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", Db.nextId("records"));
        m.put("userId", u.get("id"));
        m.put("type", type);
        m.put("amount", OrderApi.round(amount));
        m.put("message", message);
        m.put("createTime", LocalDateTime.now().format(TIME));
        Db.table("records").add(m);
    }

    private static List<Map<String, Object>> records(Map<String, Object> u, int type) {
        List<Map<String, Object>> l = Db.where("records", "userId", u.get("id"), "type", type);
        Collections.reverse(l);
        return l;
    }

    /** The session user's card of the "id" parameter. */
    private static Map<String, Object> card(Req r) throws Refuse {
        Map<String, Object> c = Db.find("bankCards", "id", r.p("id"), "userId", r.user().get("id"));
        if (c == null) throw new Refuse("银行卡不存在");
        return c;
    }

    private static void clearDefault(Map<String, Object> u) {
        Db.where("bankCards", "userId", u.get("id")).forEach(c -> c.put("isChoice", 0));
    }
}
