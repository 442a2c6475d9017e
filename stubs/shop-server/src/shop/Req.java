// Stand-in for the shop API server behind com.xp.api.http.api.*CloudApi: one request's parameters as a
// handler reads them, and the session's user.
package shop;

import java.util.Map;

public class Req {
    public final String path;
    final Map<String, String> params;
    /** The "desc" of a success answer; a handler may change it. */
    public String desc = "操作成功";

    Req(String path, Map<String, String> params) { this.path = path; this.params = params; }

    /** The parameter, or null if absent. */
    public String p(String name) { return params.get(name); }

    public int i(String name, int def) { String v = p(name); return v == null || v.isEmpty() ? def : Integer.parseInt(v.trim()); }

    public double d(String name, double def) { String v = p(name); return v == null || v.isEmpty() ? def : Double.parseDouble(v.trim()); }

    /** The user of the "sessionId" parameter; a missing or unknown session is answered with code 2. */
    public Map<String, Object> user() throws Refuse {
        Map<String, Object> s = p("sessionId") == null ? null : Db.find("sessions", "sessionId", p("sessionId"));
        Map<String, Object> u = s == null ? null : Db.find("users", "id", s.get("userId"));
        if (u == null) throw new Refuse(2, "登录已失效，请重新登录");
        return u;
    }
}
