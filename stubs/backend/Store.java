/*
 * Stand-in for the app's backend: the state the stand-in server keeps (accounts, sessions, SMS codes,
 * uploads and the tables of experts, questions, articles, groups, ...), seeded from seed.json, and the
 * shapes the app reads back (login payload, user cards).
 */
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.netease.nimlib.local.ImServer;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import javax.imageio.ImageIO;

final class Store {
    final Backend server;
    final Map<String, String> sms = new HashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    /** Seed settings that are not tables: option lists, notification accounts, texts. */
    final JSONObject conf;
    final SecureRandom random = new SecureRandom();
    private final Map<String, Integer> sessions = new HashMap<>();
    private final Map<String, Map<Integer, JSONObject>> tables = new HashMap<>();
    private int seq = 1000;

    Store(Backend server, String seedText) {
        this.server = server;
        JSONObject seed = JSON.parseObject(seedText.replace("{url}", server.url()));
        conf = seed.getJSONObject("conf");
        for (Map.Entry<String, Object> e : seed.getJSONObject("tables").entrySet())
            for (Object row : (JSONArray) e.getValue()) add(e.getKey(), (JSONObject) row);
        for (JSONObject u : rows("users")) {
            defaults(u);
            if (u.containsKey("password")) setPassword(u, u.getString("password"));
        }
        ImServer.startServer(); // the IM vendor's server starts with this one; it keeps each group's team
        for (JSONObject g : rows("groups")) Im.team(this, g);
        JSONObject apk = conf.getJSONObject("update");
        files.put("apk/" + apk.getString("file"), makeApk(apk.getString("version")));
    }

    // ---- tables: rows are JSON objects with an int "id"

    JSONObject add(String table, JSONObject row) {
        if (!row.containsKey("id")) row.put("id", ++seq);
        seq = Math.max(seq, row.getIntValue("id"));
        tables.computeIfAbsent(table, k -> new LinkedHashMap<>()).put(row.getIntValue("id"), row);
        return row;
    }

    JSONObject get(String table, Object id) {
        try {
            return tables.getOrDefault(table, Map.of()).get(Integer.parseInt(String.valueOf(id).trim()));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** A row that must exist; else result 1 with the message. */
    JSONObject need(String table, Object id, String msg) {
        JSONObject row = get(table, id);
        if (row == null) throw Req.fail("1", msg);
        return row;
    }

    void remove(String table, Object id) {
        JSONObject row = get(table, id);
        if (row != null) tables.get(table).remove(row.getIntValue("id"));
    }

    List<JSONObject> rows(String table) {
        return new ArrayList<>(tables.getOrDefault(table, Map.of()).values());
    }

    List<JSONObject> rows(String table, Predicate<JSONObject> where) {
        return rows(table).stream().filter(where).collect(Collectors.toList());
    }

    static Predicate<JSONObject> eq(String key, Object value) {
        return row -> String.valueOf(row.get(key)).equals(String.valueOf(value));
    }

    static <T> List<T> page(List<T> all, int page, int size) {
        int from = Math.max(0, (page - 1) * size);
        if (size <= 0) return List.of();
        return from >= all.size() ? List.of() : all.subList(from, Math.min(all.size(), from + size));
    }

    /** Rows after the one whose id is lastId ("" = from the start), at most size of them. */
    static List<JSONObject> after(List<JSONObject> all, String lastId, int size) {
        int from = 0;
        for (int i = 0; i < all.size(); i++) if (all.get(i).getString("id").equals(lastId)) from = i + 1;
        return all.subList(Math.min(from, all.size()), Math.min(all.size(), from + Math.max(0, size)));
    }

    static JSONObject obj(Object... kv) {
        JSONObject o = new JSONObject(true);
        for (int i = 0; i < kv.length; i += 2) o.put((String) kv[i], kv[i + 1]);
        return o;
    }

    static JSONArray arr(Object... items) {
        return new JSONArray(new ArrayList<>(java.util.Arrays.asList(items)));
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    static String time(long unixSeconds) {
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date(unixSeconds * 1000));
    }

    // ---- accounts and sessions

    JSONObject sessionUser(String token) {
        Integer id = sessions.get(token);
        return id == null ? null : get("users", id);
    }

    String newSession(JSONObject user) {
        String token = hex(16);
        sessions.put(token, user.getIntValue("id"));
        ImServer.registerAccount(conf.getString("cloudIdPre") + user.getString("id"), token); // the IM token is the login_id
        return token;
    }

    void endSessions(JSONObject user, String only) {
        sessions.entrySet().removeIf(e -> e.getValue() == user.getIntValue("id") && (only == null || e.getKey().equals(only)));
    }

    JSONObject userByAccount(String account) {
        return rows("users").stream().filter(u -> account.equals(u.getString("mobile")) || account.equals(u.getString("account"))
                || account.equals(u.getString("email")) || account.equals(u.getString("uuid"))).findFirst().orElse(null);
    }

    JSONObject newUser(JSONObject fields) {
        return defaults(add("users", fields));
    }

    private JSONObject defaults(JSONObject u) {
        u.putIfAbsent("account", "u" + u.getIntValue("id"));
        u.putIfAbsent("nickname", "用户" + u.getIntValue("id"));
        u.putIfAbsent("avatar", "");
        u.putIfAbsent("identity", -1);
        u.putIfAbsent("editAccount", 1);
        u.putIfAbsent("needSurvey", 1);
        u.putIfAbsent("created", now());
        for (Map.Entry<String, Object> e : conf.getJSONObject("userDefaults").entrySet()) u.putIfAbsent(e.getKey(), e.getValue());
        return u;
    }

    /** Makes a 4-digit code for a mobile number or e-mail, kept until used. */
    String sendSms(String to) {
        String code = String.format("%04d", random.nextInt(10000));
        sms.put(to, code);
        return code;
    }

    boolean useSms(String to, String code) {
        if (code.isEmpty() || !code.equals(sms.get(to))) return false;
        sms.remove(to);
        return true;
    }

    void setPassword(JSONObject u, String plain) {
        u.put("salt", hex(4));
        u.put("pw", md5(plain + u.getString("salt")));
        u.remove("password");
    }

    /** The login payload every login endpoint answers with; issues a new login_id. */
    JSONObject loginPayload(JSONObject u, JSONObject before) {
        String token = newSession(u);
        JSONObject user = obj("login_id", token, "userId", u.getString("id"));
        for (String k : List.of("account", "editAccount", "avatar", "nickname", "mobile", "email", "wechat", "identity", "service", "isVisitor"))
            user.put(k, u.getOrDefault(k, ""));
        if (u.containsKey("masterUserId")) user.put("masterUserId", u.getString("masterUserId"));
        for (String k : conf.getJSONObject("userDefaults").keySet()) user.put(k, u.get(k));
        user.put("password", u.containsKey("pw") ? 1 : 0);
        if (u.containsKey("masterUserId")) user.put("masterLoginID", token);
        return obj("isChange", before != null && before.getIntValue("id") == u.getIntValue("id") ? 2 : 1,
                "authentication", 0, "needSurvey", u.getIntValue("needSurvey"), "isMobile", u.getString("mobile") == null ? 1 : 0,
                "cloudIdPre", conf.get("cloudIdPre"), "notificationAccount", conf.get("notificationAccount"),
                "customerService", conf.get("customerService"), "aboutUsTxt", conf.get("aboutUsTxt"), "user", user);
    }

    /** The short card of a user that lists show. */
    JSONObject card(JSONObject u) {
        return obj("userId", u.getString("id"), "id", u.getString("id"), "nickname", u.getString("nickname"), "avatar", u.getString("avatar"),
                "company", u.getOrDefault("company", ""), "identity", u.get("identity"), "introduction", u.getOrDefault("introduction", ""),
                "sex", u.getOrDefault("sex", ""), "regionText", u.getOrDefault("region", ""));
    }

    JSONObject user(Object id) {
        return get("users", id);
    }

    // ---- relationships: one row per (owner, other): status 2 friend, -1 blacklisted; star, note

    JSONObject relation(int owner, int other) {
        return rows("friends").stream().filter(f -> f.getIntValue("owner") == owner && f.getIntValue("other") == other).findFirst().orElse(null);
    }

    JSONObject relationOrNew(int owner, int other) {
        JSONObject f = relation(owner, other);
        return f != null ? f : add("friends", obj("owner", owner, "other", other, "status", 0, "star", 0, "note", "", "description", ""));
    }

    int relationship(int owner, int other) {
        JSONObject f = relation(owner, other);
        return f == null ? 0 : f.getIntValue("status");
    }

    void befriend(int a, int b) {
        relationOrNew(a, b).put("status", 2);
        relationOrNew(b, a).put("status", 2);
    }

    // ---- files

    /** Stores an upload and gives the URL it is served back at. */
    String store(Req.Upload up) {
        String name = "files/" + (++seq) + "-" + up.name().replaceAll("[^A-Za-z0-9._-]", "_");
        files.put(name, up.bytes());
        return server.url() + "/" + name;
    }

    /** A QR code of text as a PNG (zxing), stored and served like an upload. */
    String qrImage(String text) {
        try {
            BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
            BufferedImage img = new BufferedImage(m.getWidth(), m.getHeight(), BufferedImage.TYPE_BYTE_GRAY);
            for (int y = 0; y < m.getHeight(); y++)
                for (int x = 0; x < m.getWidth(); x++) img.setRGB(x, y, m.get(x, y) ? 0xff000000 : 0xffffffff);
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(img, "png", png);
            return store(new Req.Upload("qrcode.png", png.toByteArray()));
        } catch (WriterException | IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The web pages: an article (Index/ForumInfo, view/post), a user's share page, the update notes. */
    String page(String path, Req r) {
        JSONObject a = get("articles", r.s("tid")), u = get("users", r.s("id").isEmpty() ? r.s("uid") : r.s("id"));
        String body = path.equals("view/update") ? "<h1>" + r.s("v") + "</h1><p>" + conf.getJSONObject("update").getString("tip") + "</p>"
                : path.equals("view/user") && u != null ? "<h1>" + u.getString("nickname") + "</h1><p>" + u.getOrDefault("introduction", "") + "</p>"
                : a != null ? "<h1>" + a.getString("title") + "</h1>" + a.getString("html") : "<p>404</p>";
        return "<html><head><meta charset=\"utf-8\"></head><body>" + body + "</body></html>";
    }

    /** The update package: a zip whose one entry names the version, so its bytes and MD5 are real. */
    private static byte[] makeApk(String version) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
                zip.putNextEntry(new ZipEntry("version.txt"));
                zip.write(("ddstudy " + version + "\n").repeat(2000).getBytes(StandardCharsets.UTF_8));
            }
            return bytes.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- hashing as the app does it (lowercase hex)

    String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        return String.format("%0" + bytes * 2 + "x", new BigInteger(1, b));
    }

    static String md5(String s) {
        return digest("MD5", s.getBytes(StandardCharsets.UTF_8));
    }

    static String sha1(String s) {
        return digest("SHA-1", s.getBytes(StandardCharsets.UTF_8));
    }

    static String digest(String algorithm, byte[] b) {
        try {
            return String.format("%0" + (algorithm.equals("MD5") ? 32 : 40) + "x", new BigInteger(1, MessageDigest.getInstance(algorithm).digest(b)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
