// Stand-in for the shop API server behind com.xp.api.http.api.ForumCloudApi: topics (content, up to nine
// pictures) per user, newest first, all or the user's own; a topic's detail with its comments, each with the
// replies of its thread; likes (a second like takes it back); comments on a topic or on a comment (unread for
// the topic's author until MessageApi marks them read); deleting one's own topic. Posting needs the consumption
// that the index data's isConsume reports (GoodsApi.consumed).
package shop;

import java.util.*;
import java.util.stream.Collectors;

public class ForumApi {
    static void register(ShopServer s) {
        s.on("topic/page", r -> ShopServer.page(topics(r, Db.table("topics")), r));
        s.on("topic/pageMy", r -> ShopServer.page(topics(r, Db.where("topics", "userId", r.user().get("id"))), r));
        s.on("topic/get", r -> {
            Map<String, Object> t = view(r.user(), topic(r.i("id", 0)));
            List<Map<String, Object>> all = Db.where("comments", "topicId", t.get("id"));
            all.sort(Comparator.comparing((Map<String, Object> c) -> Db.s(c, "createTime")).thenComparing(c -> Db.i(c, "id")));
            t.put("commentList", all.stream().filter(c -> Db.i(c, "rootId") == 0).map(c -> {
                Map<String, Object> m = comment(c);
                m.put("secondList", all.stream().filter(x -> Db.eq(x.get("rootId"), c.get("id"))).map(ForumApi::comment).collect(Collectors.toList()));
                return m;
            }).collect(Collectors.toList()));
            return t;
        });
        s.on("topic/save", r -> {
            Map<String, Object> u = r.user();
            if (r.p("content") == null || r.p("content").trim().isEmpty()) throw new Refuse("请填写帖子内容！");
            if (!GoodsApi.consumed(u)) throw new Refuse("您还没有消费记录，消费后才能发帖");
            Map<String, Object> t = GoodsApi.row("topics", "userId", u.get("id"), "content", r.p("content").trim(), "createTime", OrderApi.now());
            for (int i = 1; i <= 9; i++) t.put("img" + i, Objects.toString(r.p("img" + i), ""));
            Db.table("topics").add(t);
            r.desc = "发布成功";
            return null;
        });
        s.on("topic/delete", r -> {
            Map<String, Object> t = topic(r.i("id", 0));
            if (!Db.eq(t.get("userId"), r.user().get("id"))) throw new Refuse("只能删除自己的帖子");
            Db.table("topics").remove(t);
            Db.table("comments").removeIf(c -> Db.eq(c.get("topicId"), t.get("id")));
            Db.table("zans").removeIf(z -> Db.eq(z.get("topicId"), t.get("id")));
            r.desc = "删除成功";
            return null;
        });
        s.on("zan/save", r -> {
            Object me = r.user().get("id"), id = topic(r.i("ids", 0)).get("id");
            Map<String, Object> z = Db.find("zans", "topicId", id, "userId", me);
            if (z != null) Db.table("zans").remove(z);
            else Db.table("zans").add(GoodsApi.row("zans", "topicId", id, "userId", me));
            r.desc = z != null ? "已取消点赞" : "点赞成功";
            return null;
        });
        s.on("topic/comment/save", r -> comment(r, topic(r.i("topicId", 0)).get("id"), 0, 0));
        s.on("topic/comment/saveByComment", r -> {
            Map<String, Object> c = Db.find("comments", "id", r.i("tcId", 0));
            if (c == null) throw new Refuse("评论不存在");
            return comment(r, c.get("topicId"), c.get("id"), Db.i(c, "rootId") == 0 ? c.get("id") : c.get("rootId"));
        });
    }

    private static Map<String, Object> topic(int id) throws Refuse {
        Map<String, Object> t = Db.find("topics", "id", id);
        if (t == null) throw new Refuse("帖子不存在");
        return t;
    }

    /** The topics as the lists show them to the session user, newest first. */
    private static List<Map<String, Object>> topics(Req r, List<Map<String, Object>> l) throws Refuse {
        Map<String, Object> me = r.user();
        l.sort(Comparator.comparing((Map<String, Object> t) -> Db.s(t, "createTime")).thenComparing(t -> Db.i(t, "id")).reversed());
        return l.stream().map(t -> view(me, t)).collect(Collectors.toList());
    }

    /** A topic with its author (nick, head, userExtent), counts, and whether the user liked it or may delete it. */
    private static Map<String, Object> view(Map<String, Object> me, Map<String, Object> t) {
        Map<String, Object> m = new LinkedHashMap<>(t), u = Db.find("users", "id", t.get("userId")), ext = new LinkedHashMap<>();
        ext.put("nick", u == null ? "" : Db.s(u, "nick"));
        ext.put("head", u == null ? "" : Db.s(u, "head"));
        m.putAll(ext);
        m.put("userExtent", ext);
        m.put("zanNum", Db.where("zans", "topicId", t.get("id")).size());
        m.put("commentNum", Db.where("comments", "topicId", t.get("id")).size());
        m.put("zan", Db.find("zans", "topicId", t.get("id"), "userId", me.get("id")) != null);
        m.put("canDel", Db.eq(t.get("userId"), me.get("id")));
        return m;
    }

    private static Map<String, Object> comment(Map<String, Object> c) {
        Map<String, Object> u = Db.find("users", "id", c.get("userId")), m = new LinkedHashMap<>();
        m.put("id", c.get("id"));
        m.put("userName", u == null ? "" : Db.s(u, "nick"));
        m.put("head", u == null ? "" : Db.s(u, "head"));
        m.put("content", Db.s(c, "content"));
        m.put("createTime", Db.s(c, "createTime"));
        return m;
    }

    /** A new comment of the session user on the topic; parentId/rootId name the comment replied to and its thread. */
    private static Object comment(Req r, Object topicId, Object parentId, Object rootId) throws Refuse {
        Map<String, Object> u = r.user();
        if (r.p("content") == null || r.p("content").trim().isEmpty()) throw new Refuse("请输入回复内容！");
        Db.table("comments").add(GoodsApi.row("comments", "topicId", topicId, "userId", u.get("id"), "parentId", parentId,
                "rootId", rootId, "content", r.p("content").trim(), "createTime", OrderApi.now(), "read", 0));
        r.desc = "评论成功";
        return null;
    }
}
