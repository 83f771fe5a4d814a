/*
 * Stand-in for the app's backend: the Member, Common and Adv controllers of the stand-in server
 * (sign-in by SMS code, password, guest, WeChat code and link; passwords; app token; update check; logs).
 */
package backend;

import static backend.Store.obj;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class AccountApi implements Backend.Api {
    private final Store st;
    /** account -> {tmpToken, salt} handed out by Member/loginSignature and Member/check1. */
    private final Map<String, String[]> signing = new HashMap<>();

    AccountApi(Store st) {
        this.st = st;
    }

    @Override
    public JSONObject call(Req r) {
        switch (r.action) {
            case "wantToken": return Req.ok(obj("token", st.hex(16)));
            case "appStart": {
                JSONObject launch = st.add("launches", obj("UUID", r.s("UUID"), "userId", r.s("userId"), "channel", r.s("channel"), "lastVersion", r.s("lastVersion"),
                        "killPage", r.s("killPage"), "created", Store.now()));
                return Req.ok(obj("launches", st.rows("launches", Store.eq("UUID", launch.get("UUID"))).size()));
            }
            case "getInfo": {
                JSONObject u = st.need("users", r.s("uid"), "链接已失效");
                if (u != st.sessionUser(r.s("token"))) throw Req.fail("1", "链接已失效");
                u.put("checkcode", st.hex(8));
                return Req.ok(obj("account", account(u), "checkcode", u.get("checkcode")));
            }
            case "checkAppUpdateV2": {
                JSONObject up = st.conf.getJSONObject("update");
                Matcher m = Pattern.compile("b(\\d+)\\(").matcher(r.userAgent);
                boolean newer = !m.find() || Integer.parseInt(m.group(1)) < up.getIntValue("buildNumber");
                return Req.ok(newer ? obj("status", 2, "version", up.get("version"), "buildNumber", up.get("buildNumber"),
                        "url", st.server.url() + "/apk/" + up.getString("file"), "MD5Str", Store.digest("MD5", st.files.get("apk/" + up.getString("file"))),
                        "tip", up.get("tip")) : obj("status", 1, "tip", "已是最新版本"));
            }
            case "uploadLog": {
                if (r.files.isEmpty()) throw Req.fail("1", "没有日志文件");
                r.files.values().forEach(st::store);
                return Req.ok("");
            }
            case "loginSignature": {
                String account = r.need("mobile");
                JSONObject u = st.userByAccount(account);
                String[] sign = {st.hex(8), u != null && u.containsKey("salt") ? u.getString("salt") : st.hex(4)};
                signing.put(account, sign);
                return Req.ok(obj("var1", sign[0], "var2", sign[1]));
            }
            case "userLogin": {
                String account = r.need("mobile");
                JSONObject u = st.userByAccount(account);
                if (u == null) throw Req.fail("1", "账号不存在");
                if (!r.s("checkcode").isEmpty()) {
                    if (!r.s("checkcode").equals(u.remove("checkcode"))) throw Req.fail("1", "链接已失效");
                } else if (!u.containsKey("pw") || !r.s("secret").equals(signed(account, u.getString("pw")))) {
                    throw Req.fail("1", "账号或密码错误");
                }
                return Req.ok(st.loginPayload(u, null));
            }
            case "userMbsms": case "authMbsms": case "mbsms": {
                String mobile = r.need("mobile");
                JSONObject u = st.userByAccount(mobile);
                if (!mobile.matches("\\d{5,15}")) throw Req.fail("1", "手机号格式不正确");
                if (r.action.equals("authMbsms") && u == null) throw Req.fail("1", "该手机号尚未注册");
                if (r.action.equals("mbsms") && u != null) throw Req.fail("1", "该手机号已注册");
                st.sendSms(mobile);
                return Req.ok(obj("mobileReg", u == null ? 1 : 0));
            }
            case "userRegisterLogin": {
                String mobile = r.need("mobile");
                if (!st.useSms(mobile, r.s("code"))) throw Req.fail("-2", "验证码错误");
                JSONObject u = st.userByAccount(mobile);
                if (u == null) u = st.newUser(obj("mobile", mobile, "uuid", r.s("UUID")));
                return Req.ok(st.loginPayload(u, null));
            }
            case "authCheckCode": {
                String mobile = r.need("mobile");
                if (!st.useSms(mobile, r.s("code"))) throw Req.fail("-2", "验证码错误");
                String[] sign = {st.hex(8), st.hex(4)};
                signing.put(mobile, sign);
                return Req.ok(obj("var1", sign[1]));
            }
            case "authSetPassword": {
                // forgotten password, last step: var1 is the salt authCheckCode gave, var2 = md5(new password + salt)
                String mobile = r.need("mobile");
                String[] sign = signing.get(mobile);
                JSONObject u = st.userByAccount(mobile);
                if (u == null || sign == null || !sign[1].equals(r.s("var1"))) throw Req.fail("1", "请重新获取验证码");
                signing.remove(mobile);
                u.put("salt", sign[1]);
                u.put("pw", r.need("var2"));
                return Req.ok(st.loginPayload(u, null));
            }
            case "reg_check": {
                String mobile = r.need("mobile");
                if (!st.useSms(mobile, r.s("code"))) throw Req.fail("1", "验证码错误");
                if (st.userByAccount(mobile) == null) st.newUser(obj("mobile", mobile));
                return Req.ok("");
            }
            case "check1": {
                JSONObject u = r.me();
                String[] sign = {st.hex(8), st.hex(4)};
                signing.put("check:" + u.getString("id"), sign);
                return Req.ok(obj("var1", sign[0], "var2", sign[1], "var3", u.get("salt")));
            }
            case "check2": {
                JSONObject u = r.me();
                String[] sign = signing.remove("check:" + u.getString("id"));
                if (sign == null || !sign[1].equals(r.s("var1"))) throw Req.fail("1", "请重新打开页面");
                if (u.containsKey("pw") && !r.s("var3").equals(Store.sha1("ddstudy903" + r.token() + sign[0] + u.getString("pw"))))
                    throw Req.fail("1", "原密码错误");
                u.put("salt", sign[1]);
                u.put("pw", r.need("var2"));
                return Req.ok("密码修改成功", "");
            }
            case "login": {
                JSONObject u = st.userByAccount(r.need("mobile"));
                if (u == null || !u.containsKey("pw") || !Store.md5(r.s("password") + u.getString("salt")).equals(u.getString("pw")))
                    throw Req.fail("1", "账号或密码错误");
                return Req.ok(flat(u, st.newSession(u)));
            }
            case "userWechat": {
                String code = r.need("code");
                JSONObject u = st.rows("users", Store.eq("wechat", code)).stream().findFirst()
                        .orElseGet(() -> st.newUser(obj("wechat", code, "uuid", r.s("UUID"))));
                return Req.ok(st.loginPayload(u, null));
            }
            case "visitorsLogin": {
                String uuid = r.need("UUID");
                if (!r.s("secret").equals(signed(uuid, Store.md5("nopassword" + (signing.containsKey(uuid) ? signing.get(uuid)[1] : "")))))
                    throw Req.fail("1", "签名错误");
                JSONObject u = st.rows("users", Store.eq("uuid", uuid)).stream().filter(x -> x.getIntValue("isVisitor") == 1).findFirst()
                        .orElseGet(() -> st.newUser(obj("uuid", uuid, "isVisitor", 1, "needSurvey", 0, "editAccount", 0)));
                u.put("nickname", "游客" + u.getString("id"));
                return Req.ok(st.loginPayload(u, null));
            }
            case "getForumColumn": r.me(); return Req.ok(st.conf.getJSONArray("forumColumns"));
            case "ForumListV2": {
                r.me();
                String code = r.s("code");
                List<JSONObject> arts = st.rows("articles", a -> code.isEmpty() || code.equals(a.getString("column")));
                JSONArray list = new JSONArray(), dyn = new JSONArray();
                for (JSONObject a : Store.page(arts, r.i("page", 1), 10))
                    list.add(obj("tid", a.get("id"), "type", a.get("type"), "forumType", a.get("type"), "images", a.get("images"), "title", a.get("title"),
                            "text", a.get("text"), "avatar", st.user(a.get("userId")).get("avatar")));
                if (r.i("page", 1) == 1 && !list.isEmpty())
                    for (JSONObject d : Store.page(st.rows("dynamics", x -> !x.getJSONArray("images").isEmpty()), 1, 2)) {
                        JSONObject u = st.user(d.get("userId"));
                        boolean added = d.getIntValue("userId") == r.uid() || st.relationship(r.uid(), d.getIntValue("userId")) == 2;
                        dyn.add(obj("position", Math.min(list.size() - 1, 2), "userId", d.get("userId"), "did", d.get("id"), "style", 1,
                                "title", u.get("nickname"), "content", d.get("content"), "images", d.get("images"), "isAdd", added ? "" : "加好友"));
                    }
                return Req.ok(obj("artList", list, "dynamic", dyn));
            }
            default: return null;
        }
    }

    /** The password-login signature: sha1(salt text + account + tmpToken + md5(password + salt)). */
    private String signed(String account, String passwordHash) {
        String[] sign = signing.remove(account);
        return sign == null ? "\0" : Store.sha1("SIGN_SALT_PLACEHOLDER" + account + sign[0] + passwordHash);
    }

    private static String account(JSONObject u) {
        return u.getString(u.containsKey("mobile") ? "mobile" : "account");
    }

    /** The flat user block of the legacy Member/login and Index/editmember answers. */
    static JSONObject flat(JSONObject u, String token) {
        JSONObject o = obj("login_id", token, "id", u.get("id"), "member", u.get("identity"), "status", 1, "new", u.getIntValue("needSurvey"),
                "password", u.containsKey("pw") ? 1 : 0);
        for (String k : List.of("account", "nickname", "avatar", "mobile", "email", "wechat", "sex", "sign", "introduction", "city"))
            o.put(k, u.getOrDefault(k, ""));
        return o;
    }
}
