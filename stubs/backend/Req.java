/*
 * Stand-in for the app's backend: one request to the stand-in server (see Backend): its form fields,
 * uploaded files, the session its login_id names, and the {result, msg, data} envelope of the reply.
 */
package backend;

import com.alibaba.fastjson.JSONObject;
import java.util.HashMap;
import java.util.Map;

final class Req {
    record Upload(String name, byte[] bytes) {}

    /** A reply with a non-zero result, thrown from anywhere in a handler. */
    static final class Fail extends RuntimeException {
        final String result;
        final Object data;

        Fail(String result, String msg, Object data) {
            super(msg);
            this.result = result;
            this.data = data;
        }
    }

    final Store st;
    final String action;
    final Map<String, String> p = new HashMap<>();
    final Map<String, Upload> files = new HashMap<>();
    private final String headerToken;
    String controller = "", userAgent = "";
    private JSONObject me;

    Req(Store st, String action, String headerToken) {
        this.st = st;
        this.action = action;
        this.headerToken = headerToken;
    }

    /** A login_id sent as a field (or the loginId header) must name a live session: else result -1. An empty one is none. */
    void checkToken() {
        String token = token();
        if (token == null || token.isEmpty()) return;
        me = st.sessionUser(token);
        if (me == null) throw fail("-1", "登录已失效，请重新登录");
    }

    /** The signed-in user; calls that need one and send no valid login_id get result -1. */
    JSONObject me() {
        if (me == null) throw fail("-1", "请先登录");
        return me;
    }

    int uid() {
        return me().getIntValue("id");
    }

    String token() {
        return p.getOrDefault("login_id", headerToken);
    }

    String s(String key) {
        String v = p.get(key);
        return v == null ? "" : v.trim();
    }

    int i(String key, int def) {
        try {
            return Integer.parseInt(s(key));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** A field that must be there; a missing one fails with result 1 and says which. */
    String need(String key) {
        String v = s(key);
        if (v.isEmpty()) throw fail("1", "缺少参数 " + key);
        return v;
    }

    static Fail fail(String result, String msg) {
        return new Fail(result, msg, "");
    }

    static JSONObject envelope(String result, String msg, Object data) {
        JSONObject o = new JSONObject(true);
        o.put("result", result);
        o.put("msg", msg == null ? "" : msg);
        o.put("data", data == null ? "" : data);
        return o;
    }

    static JSONObject ok(Object data) {
        return envelope("0", "", data);
    }

    static JSONObject ok(String msg, Object data) {
        return envelope("0", msg, data);
    }
}
