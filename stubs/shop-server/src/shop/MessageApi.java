// Stand-in for the shop API server behind MerchantCloudApi's message paths and ChatCloudApi: the user's messages
// of a type (no type: system messages, rows of "messages" with a read flag; type 10: forum messages, the comments
// others wrote on the user's topics, read flag on the comment row), newest first, paged; the unread count and
// "all read" per type; a chat user's id, nick and head from the users table.
package shop;

import java.util.*;
import java.util.stream.Collectors;

public class MessageApi {
    static final int FORUM = 10;

    static void register(ShopServer s) {
        s.on("notice/msg", r -> {
            int state = r.i("state", -1);
            List<Map<String, Object>> l = messages(r);
            if (state != -1) l.removeIf(m -> Db.i(m, "read") != state);
            return ShopServer.page(r.i("type", -1) == FORUM ? l.stream().map(MessageApi::forumMsg).collect(Collectors.toList()) : l, r);
        });
        s.on("topic/comment/getNotRead", r -> (int) messages(r).stream().filter(m -> Db.i(m, "read") == 0).count());
        s.on("topic/comment/updateRead", r -> {
            messages(r).forEach(m -> m.put("read", 1));
            return null;
        });
        s.on("shop/merchant/getUserExtend", r -> {
            Map<String, Object> u = Db.find("users", "id", r.p("userId"));
            if (u == null) throw new Refuse("用户不存在");
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("userId", String.valueOf(u.get("id")));
            m.put("nick", Db.s(u, "nick"));
            m.put("head", Db.s(u, "head"));
            return m;
        });
    }

    /** The rows behind the session user's messages of the request's type, newest first. */
    private static List<Map<String, Object>> messages(Req r) throws Refuse {
        Object me = r.user().get("id");
        List<Map<String, Object>> l = r.i("type", -1) != FORUM ? Db.where("messages", "userId", me)
                : Db.table("comments").stream().filter(c -> !Db.eq(c.get("userId"), me)
                && Db.find("topics", "id", c.get("topicId"), "userId", me) != null).collect(Collectors.toList());
        l.sort(Comparator.comparing((Map<String, Object> m) -> Db.s(m, "createTime")).thenComparing(m -> Db.i(m, "id")).reversed());
        return l;
    }

    /** A comment as a forum message: its time, and as "topic" who wrote it, what, and the topic's first picture. */
    private static Map<String, Object> forumMsg(Map<String, Object> c) {
        Map<String, Object> u = Db.find("users", "id", c.get("userId")), t = Db.find("topics", "id", c.get("topicId"));
        Map<String, Object> m = new LinkedHashMap<>(), topic = new LinkedHashMap<>();
        topic.put("id", t.get("id"));
        topic.put("nick", u == null ? "" : Db.s(u, "nick"));
        topic.put("head", u == null ? "" : Db.s(u, "head"));
        topic.put("content", Db.s(c, "content"));
        topic.put("img1", Db.s(t, "img1"));
        m.put("id", c.get("id"));
        m.put("createTime", Db.s(c, "createTime"));
        m.put("topic", topic);
        return m;
    }
}
