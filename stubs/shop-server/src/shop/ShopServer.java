// Stand-in for the shop API server behind com.xp.api.http.api.*CloudApi: an in-process HTTP server on a
// loopback port that answers the app's form posts under /api/ with {"code","desc","data"} JSON computed from
// the tables in Db, serves pictures under /img/ and /upload/, and answers the express-tracking lookups of
// KdniaoTrackQueryAPI under /express (their own JSON, from OrderApi.tracking).
package shop;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Consumer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

public class ShopServer {
    /** Answers one endpoint: returns the "data" of a success answer, or throws Refuse. */
    public interface Handler { Object handle(Req r) throws Refuse; }

    /** Every area module, named once. */
    static final List<Consumer<ShopServer>> MODULES = List.of(UserApi::register, MessageApi::register, GoodsApi::register, StoreApi::register,
            CartApi::register, OrderApi::register, AddressApi::register, SignInApi::register, HelpApi::register, WalletApi::register,
            ForumApi::register, MemberApi::register);
    static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAgAAAAICAIAAABLbSncAAAAD0lEQVR42mM4gwMwDC0JAMg9mQGdaa52AAAAAElFTkSuQmCC");
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final Pattern NAME = Pattern.compile("[; ]name=\"([^\"]*)\""), FILE = Pattern.compile("filename=\"([^\"]*)\"");
    private static final Map<String, Integer> COUNTS = new ConcurrentHashMap<>();
    private static String base;
    private static Path uploads;
    private static int uploadNo;
    private final Map<String, Handler> handlers = new HashMap<>();

    public void on(String path, Handler h) { handlers.put(path, h); }

    /** Starts the server once on a free port; returns its base URL and points the app (BaseCloudApi) at it. */
    public static synchronized String start() { return start(0); }

    static synchronized String start(int port) {
        if (base != null) return base;
        try {
            uploads = Files.createTempDirectory("shop-upload");
            HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            ShopServer s = new ShopServer();
            MODULES.forEach(m -> m.accept(s));
            http.createContext("/", s::serve);
            http.setExecutor(java.util.concurrent.Executors.newFixedThreadPool(8));
            http.start();
            port = http.getAddress().getPort();
        } catch (IOException e) { throw new IllegalStateException(e); }
        System.setProperty("b2b2c.server.scheme", "http://");
        System.setProperty("b2b2c.server.ip", "127.0.0.1:" + port + "/");
        System.setProperty("b2b2c.server.ip2", "127.0.0.1:" + port);
        System.setProperty("b2b2c.express.url", "http://127.0.0.1:" + port + "/express");
        return base = "http://127.0.0.1:" + port;
    }

    /** Reloads every table from the seed files, drops sessions and codes, zeroes the request counts. */
    public static void reset() { Db.reset(); COUNTS.clear(); }

    /** How many requests reached an API path such as "user/login". */
    public static int requestCount(String path) { return COUNTS.getOrDefault(path, 0); }

    /** The bytes of an upload, by the "/upload/<name>" value a handler received. */
    public static byte[] uploaded(String url) throws IOException { return Files.readAllBytes(uploads.resolve(url.substring(url.lastIndexOf('/') + 1))); }

    /** One page of a list as the app's paged lists read it (pageNumber from 1, pageSize). */
    public static Map<String, Object> page(List<?> list, Req r) {
        int n = Math.max(1, r.i("pageNumber", 1)), size = Math.max(1, r.i("pageSize", 10)), from = Math.min(list.size(), (n - 1) * size);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("list", new ArrayList<>(list.subList(from, Math.min(list.size(), from + size))));
        m.put("pageNumber", n);
        m.put("pageSize", size);
        m.put("totalPage", (list.size() + size - 1) / size);
        m.put("totalRow", list.size());
        return m;
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        try {
            if (path.startsWith("/img/")) { send(ex, 200, "image/png", PNG); return; }
            if (path.startsWith("/upload/")) { send(ex, 200, "image/png", uploaded(path)); return; }
            if (path.equals("/express")) {
                Map<String, String> p = params(ex);
                Object answer;
                synchronized (Db.class) { answer = OrderApi.tracking(p); }
                send(ex, 200, "application/json;charset=utf-8", GSON.toJson(answer).getBytes(UTF_8));
                return;
            }
            if (!path.startsWith("/api/")) { send(ex, 404, "text/plain", path.getBytes(UTF_8)); return; }
            path = path.substring(5);
            COUNTS.merge(path, 1, Integer::sum);
            Handler h = handlers.get(path);
            if (h == null) { send(ex, 404, "text/plain", ("no endpoint " + path).getBytes(UTF_8)); return; }
            Req r = new Req(path, params(ex));
            Map<String, Object> answer = new LinkedHashMap<>();
            synchronized (Db.class) {
                try {
                    Object data = h.handle(r);
                    answer.put("code", 1);
                    answer.put("desc", r.desc);
                    answer.put("data", data);
                } catch (Refuse e) {
                    answer.put("code", e.code);
                    answer.put("desc", e.getMessage());
                    if (e.data != null) answer.put("data", e.data);
                }
            }
            send(ex, 200, "application/json;charset=utf-8", GSON.toJson(answer).getBytes(UTF_8));
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(UTF_8));
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream o = ex.getResponseBody()) { o.write(body); }
    }

    /** Query string + body (url-encoded or multipart; file parts are saved and given as "/upload/<name>"). */
    private static Map<String, String> params(HttpExchange ex) throws IOException {
        Map<String, String> p = new HashMap<>();
        form(ex.getRequestURI().getRawQuery(), p);
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = Objects.toString(ex.getRequestHeaders().getFirst("Content-Type"), "");
        if (!type.startsWith("multipart/")) { form(new String(body, UTF_8), p); return p; }
        String boundary = "--" + type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
        for (String part : new String(body, ISO_8859_1).split(Pattern.quote(boundary))) {
            int h = part.indexOf("\r\n\r\n");
            Matcher name = NAME.matcher(part), file = FILE.matcher(part);
            if (h < 0 || !name.find() || name.start() > h) continue;
            byte[] value = part.substring(h + 4, Math.max(h + 4, part.length() - 2)).getBytes(ISO_8859_1);
            if (file.find() && file.start() < h) {
                String f = file.group(1), saved;
                synchronized (ShopServer.class) { saved = ++uploadNo + (f.contains(".") ? f.substring(f.lastIndexOf('.')).replaceAll("[^.\\w]", "") : ""); }
                Files.write(uploads.resolve(saved), value);
                p.put(name.group(1), "/upload/" + saved);
            } else p.put(name.group(1), new String(value, UTF_8));
        }
        return p;
    }

    private static void form(String s, Map<String, String> p) {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int e = kv.indexOf('=');
            if (e > 0) p.put(URLDecoder.decode(kv.substring(0, e), UTF_8), URLDecoder.decode(kv.substring(e + 1), UTF_8));
        }
    }

    /** Standalone run: port from args[0] (default 8080); prints the base URL and keeps serving. */
    public static void main(String[] args) {
        System.out.println(start(args.length > 0 ? Integer.parseInt(args[0]) : 8080));
    }
}
