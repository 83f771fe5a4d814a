/*
 * Stand-in for the app's backend (https://app.learnhub.example/v3.php/), which can't be had here.
 * A small HTTP server bound to 127.0.0.1: POST forms and multipart uploads to
 * /v3.php/<Controller>/<action> (also /<Controller>/<action>), answered with the
 * {result, msg, data} envelope computed from the state it keeps (Store), seeded from stubs/backend/seed.json.
 * result -1 answers a login_id that is not a live session. Uploads are served back under /files/,
 * the update APK under /apk/ (with Range), the article page under Index/ForumInfo?tid=.
 * Alone: java backend.Backend <port>; in tests: Backend.start(0), url(), smsCode(mobile), stop().
 */
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

public final class Backend {
    /** Where the seed data lives; the system property backend.seed overrides it. */
    public static final String SEED = "stubs/backend/seed.json";

    private final HttpServer http;
    final Store store;
    private final Map<String, Api> apis = new HashMap<>();

    private Backend(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        store = new Store(this, Files.readString(Path.of(System.getProperty("backend.seed", SEED))));
        apis.put("Member", new AccountApi(store));
        apis.put("Common", apis.get("Member"));
        apis.put("Adv", apis.get("Member"));
        apis.put("Index", new ForumApi(store));
        apis.put("Forum", apis.get("Index"));
        apis.put("Login", new LoginApi(store));
        apis.put("Personal", apis.get("Login"));
        apis.put("Authentication", new GroupApi(store));
        apis.put("Information", new QuestionApi(store));
        apis.put("Message", apis.get("Information"));
        http.createContext("/", this::serve);
        http.start();
    }

    /** Starts a server on 127.0.0.1 at the port (0 = a free one). */
    public static Backend start(int port) throws IOException {
        return new Backend(port);
    }

    /**
     * The server's address without a trailing slash, e.g. http://127.0.0.1:4711, as the app's SERVER_ADDRESS
     * setting takes it; the app's root is then url() + "/v3.php/".
     */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** The last SMS code the server made for a mobile number or e-mail address (null if none). */
    public String smsCode(String mobile) {
        synchronized (store) {
            return store.sms.get(mobile);
        }
    }

    public static void main(String[] args) throws IOException {
        Backend b = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("backend stand-in at " + b.url() + "/v3.php/  (seed " + System.getProperty("backend.seed", SEED) + ")");
    }

    private void serve(HttpExchange ex) throws IOException {
        try (ex) {
            String path = ex.getRequestURI().getPath().replaceAll("/+", "/").replaceFirst("^/(v3\\.php/)?", "");
            byte[] body = ex.getRequestBody().readAllBytes();
            synchronized (store) {
                if (path.startsWith("files/") || path.startsWith("apk/")) {
                    sendBytes(ex, store.files.get(path), ex.getRequestHeaders().getFirst("Range"));
                    return;
                }
                String[] ca = path.split("/");
                Req r = new Req(store, ca.length > 1 ? ca[1] : "", ex.getRequestHeaders().getFirst("loginId"));
                r.controller = ca[0];
                r.userAgent = String.valueOf(ex.getRequestHeaders().getFirst("User-Agent"));
                parseQuery(ex.getRequestURI().getRawQuery(), r.p);
                String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
                if (type.startsWith("multipart/form-data")) parseMultipart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""), r);
                else parseQuery(new String(body, StandardCharsets.UTF_8), r.p);
                if (path.equals("view/user") && r.s("app").equals("1")) { // a scanned name card: the app asks for the user
                    JSONObject u = store.user(r.s("uid"));
                    Object out = u == null ? Req.envelope("1", "用户不存在", "") : Req.ok("已找到用户 " + u.getString("nickname"), store.card(u));
                    send(ex, 200, "application/json; charset=utf-8", JSON.toJSONString(out).getBytes(StandardCharsets.UTF_8));
                    return;
                }
                if (path.equals("Index/ForumInfo") || path.startsWith("view/")) {
                    send(ex, 200, "text/html; charset=utf-8", store.page(path, r).getBytes(StandardCharsets.UTF_8));
                    return;
                }
                Api api = apis.get(ca[0]);
                Object out;
                if (api == null || ca.length != 2) out = Req.envelope("404", "no such endpoint: " + path, "");
                else try {
                    r.checkToken();
                    out = api.call(r);
                    if (out == null) out = Req.envelope("404", "no such endpoint: " + path, "");
                } catch (Req.Fail f) {
                    out = Req.envelope(f.result, f.getMessage(), f.data);
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    out = Req.envelope("1", "服务器错误: " + e, "");
                }
                send(ex, 200, "application/json; charset=utf-8", JSON.toJSONString(out).getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    /** One controller's actions: the envelope (Req.ok / Req.Fail) or null for an unknown action. */
    interface Api {
        JSONObject call(Req r);
    }

    private static void send(HttpExchange ex, int code, String type, byte[] b) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, b.length == 0 ? -1 : b.length);
        try (OutputStream o = ex.getResponseBody()) {
            o.write(b);
        }
    }

    /** Serves stored bytes; a "bytes=<from>-[<to>]" Range gets 206 with that slice. */
    private static void sendBytes(HttpExchange ex, byte[] b, String range) throws IOException {
        if (b == null) {
            send(ex, 404, "text/plain", new byte[0]);
            return;
        }
        String path = ex.getRequestURI().getPath();
        String type = path.endsWith(".apk") ? "application/vnd.android.package-archive" : path.endsWith(".png") ? "image/png" : "image/jpeg";
        ex.getResponseHeaders().set("Accept-Ranges", "bytes");
        if (range == null || !range.startsWith("bytes=")) {
            send(ex, 200, type, b);
            return;
        }
        String[] fromTo = range.substring(6).split("-", -1);
        int from = Integer.parseInt(fromTo[0].trim()), to = fromTo[1].isBlank() ? b.length - 1 : Math.min(b.length - 1, Integer.parseInt(fromTo[1].trim()));
        if (from >= b.length) {
            ex.getResponseHeaders().set("Content-Range", "bytes */" + b.length);
            send(ex, 416, type, new byte[0]);
            return;
        }
        ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + b.length);
        byte[] part = new byte[to - from + 1];
        System.arraycopy(b, from, part, 0, part.length);
        send(ex, 206, type, part);
    }

    private static void parseQuery(String q, Map<String, String> into) {
        if (q == null || q.isEmpty()) return;
        for (String kv : q.split("&")) {
            int eq = kv.indexOf('=');
            if (eq > 0) into.put(URLDecoder.decode(kv.substring(0, eq), StandardCharsets.UTF_8), URLDecoder.decode(kv.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    /** multipart/form-data: text parts go to r.p, file parts (those with a filename) to r.files. */
    private static void parseMultipart(byte[] body, String boundary, Req r) {
        byte[] sep = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, sep, 0);
        while (at >= 0) {
            int headStart = at + sep.length + 2, next = indexOf(body, sep, headStart);
            if (next < 0) break;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headStart);
            String head = new String(body, headStart, headEnd - headStart, StandardCharsets.UTF_8);
            ByteArrayOutputStream part = new ByteArrayOutputStream();
            part.write(body, headEnd + 4, Math.max(0, next - 2 - headEnd - 4));
            String name = attr(head, "name"), file = attr(head, "filename");
            if (file != null) r.files.put(name, new Req.Upload(file, part.toByteArray()));
            else if (name != null) r.p.put(name, part.toString(StandardCharsets.UTF_8));
            at = next;
        }
    }

    private static String attr(String head, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] b, byte[] what, int from) {
        outer:
        for (int i = from; i <= b.length - what.length; i++) {
            for (int j = 0; j < what.length; j++) if (b[i + j] != what[j]) continue outer;
            return i;
        }
        return -1;
    }
}
