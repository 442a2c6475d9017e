// Stand-in for the shop API server behind com.xp.api.http.api.UserCloudApi / MerchantCloudApi: the help centre
// (common questions with their bodies, the customer-service account), the configured texts (cooperation page,
// disclaimer, download link; protocols go through AddressApi's configure/get), feedback and merchant
// applications kept per user.
package shop;

import java.util.*;
import java.util.stream.Collectors;

/**
 * Serves help-centre questions and configured texts from seed tables, and stores feedback and
 * merchant applications (state 0) for the session user; a missing row or a blank field ends the
 * call with a Refuse.
 */
public class HelpApi {
    /** The form fields of a merchant application, as MerchantHttpTool.httpMerchantApply sends them. */
    static final String[] APPLY = {"linkman", "mobile", "legalPerson", "idNum", "name", "area", "address", "bankUser", "bankNo",
            "bankBranch", "areaId", "idImg1", "idImg2", "doorImg", "licenseImg"};

    static void register(ShopServer s) {
        s.on("ifm/recommend", r -> titles(Db.where("questions", "recommend", 1)));
        s.on("ifm/page", r -> ShopServer.page(titles(Db.table("questions")), r));
        s.on("ifm/get", r -> {
            Map<String, Object> q = Db.find("questions", "id", r.i("id", 0));
            if (q == null) throw new Refuse("问题不存在");
            return q;
        });
        s.on("systemCustomerCare/getSystemCustomerCare", r -> conf("kf").get("value"));
        s.on("configure/getBusiness", r -> Map.of("title", conf("business").get("title"), "content", conf("business").get("value")));
        s.on("configure/getDisclaimer", r -> Map.of("disclaimer", conf("mzsm").get("value")));
        s.on("configure/getShare", r -> conf("share").get("value"));
        s.on("problem/save", r -> {
            Map<String, Object> u = r.user(), p = new LinkedHashMap<>();
            if (r.p("content") == null || r.p("content").isBlank()) throw new Refuse("请输入反馈内容");
            p.put("id", Db.nextId("problems"));
            p.put("userId", u.get("id"));
            p.put("content", r.p("content"));
            Db.table("problems").add(p);
            r.desc = "提交成功，感谢您的反馈";
            return null;
        });
        s.on("shop/merchant/merchantAdd", r -> {
            Map<String, Object> u = r.user(), a = new LinkedHashMap<>();
            a.put("id", Db.nextId("merchantApplies"));
            a.put("userId", u.get("id"));
            for (String k : APPLY) {
                if (r.p(k) == null || r.p(k).isBlank()) throw new Refuse("请填写完整的入驻信息");
                a.put(k, k.equals("areaId") ? (Object) r.i(k, 0) : r.p(k));
            }
            if (Db.find("regions", "id", a.get("areaId")) == null) throw new Refuse("请选择店铺区域");
            a.put("state", 0);
            Db.table("merchantApplies").add(a);
            r.desc = "提交成功，请等待审核";
            return null;
        });
    }

    private static List<Map<String, Object>> titles(List<Map<String, Object>> questions) {
        return questions.stream().map(q -> Map.of("id", q.get("id"), "title", q.get("title"))).collect(Collectors.toList());
    }

    private static Map<String, Object> conf(String name) throws Refuse {
        Map<String, Object> c = Db.find("configure", "name", name);
        if (c == null) throw new Refuse("没有该配置");
        return c;
    }
}
