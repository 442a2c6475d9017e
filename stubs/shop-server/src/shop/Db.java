// Stand-in for the shop API server behind com.xp.api.http.api.*CloudApi: its state, tables of rows
// (LinkedHashMap, int ids) seeded from shop/<area>.json on the class path; sessions are a table too.
package shop;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.*;
import java.util.stream.Collectors;

import static java.nio.charset.StandardCharsets.UTF_8;

public final class Db {
    /** Seed file per area: shop/<name>.json, a JSON object of table name -> rows. */
    static final String[] SEEDS = {"users", "messages", "goods", "orders", "address", "signin", "help", "wallet", "forum", "members"};
    private static final Gson GSON = new GsonBuilder().setObjectToNumberStrategy(in -> {
        String s = in.nextString();
        return s.matches("-?\\d{1,9}") ? (Number) Integer.valueOf(s) : s.matches("-?\\d+") ? (Number) Long.valueOf(s) : Double.valueOf(s);
    }).create();
    private static final Map<String, List<Map<String, Object>>> TABLES = new HashMap<>();

    static { reset(); }

    private Db() {}

    public static synchronized void reset() {
        TABLES.clear();
        for (String seed : SEEDS) {
            try (InputStream in = Db.class.getClassLoader().getResourceAsStream("shop/" + seed + ".json")) {
                Map<String, List<LinkedHashMap<String, Object>>> t = GSON.fromJson(new InputStreamReader(in, UTF_8),
                        new TypeToken<Map<String, List<LinkedHashMap<String, Object>>>>() {}.getType());
                t.forEach((name, rows) -> TABLES.computeIfAbsent(name, k -> new ArrayList<>()).addAll(rows)); // a table may span seeds
            } catch (Exception e) { throw new IllegalStateException("seed shop/" + seed + ".json", e); }
        }
    }

    /** The rows of a table (an empty table is made on first use). */
    public static synchronized List<Map<String, Object>> table(String name) { return TABLES.computeIfAbsent(name, k -> new ArrayList<>()); }

    public static synchronized int nextId(String table) { return table(table).stream().mapToInt(r -> i(r, "id")).max().orElse(0) + 1; }

    /** Rows whose columns equal the given values: where("orders", "userId", 1, "state", 0). */
    public static synchronized List<Map<String, Object>> where(String table, Object... kv) {
        return table(table).stream().filter(r -> {
            for (int k = 0; k < kv.length; k += 2) if (!eq(r.get((String) kv[k]), kv[k + 1])) return false;
            return true;
        }).collect(Collectors.toList());
    }

    /** The first row matching, or null. */
    public static Map<String, Object> find(String table, Object... kv) { List<Map<String, Object>> l = where(table, kv); return l.isEmpty() ? null : l.get(0); }

    /** Equal as values: 3, 3.0 and "3" match. */
    public static boolean eq(Object a, Object b) { return a != null && b != null && key(a).equals(key(b)); }

    private static String key(Object o) { return o instanceof Number n && n.doubleValue() == Math.rint(n.doubleValue()) ? String.valueOf(n.longValue()) : String.valueOf(o); }

    public static int i(Map<String, Object> row, String k) { return row.get(k) instanceof Number n ? n.intValue() : row.get(k) == null ? 0 : Integer.parseInt(row.get(k).toString()); }

    public static double d(Map<String, Object> row, String k) { return row.get(k) instanceof Number n ? n.doubleValue() : row.get(k) == null ? 0 : Double.parseDouble(row.get(k).toString()); }

    public static String s(Map<String, Object> row, String k) { return Objects.toString(row.get(k), ""); }

    /** A new session for the user; the user's earlier sessions end. */
    public static synchronized String newSession(Map<String, Object> user) {
        table("sessions").removeIf(s -> eq(s.get("userId"), user.get("id")));
        String id = UUID.randomUUID().toString().replace("-", "");
        Map<String, Object> s = new LinkedHashMap<>();
        s.put("sessionId", id);
        s.put("userId", user.get("id"));
        table("sessions").add(s);
        return id;
    }
}
