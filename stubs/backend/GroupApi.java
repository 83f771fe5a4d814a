/*
 * Stand-in for the app's backend: the Authentication controller of the stand-in server (sub-accounts,
 * the sign-up survey, user pages, identity verification, regions and places, and groups with their
 * members, notices, shares and management; each group's IM team follows its members and name, see Im).
 */
package backend;

import static backend.ForumApi.list;
import static backend.Store.arr;
import static backend.Store.eq;
import static backend.Store.obj;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import java.util.List;

final class GroupApi implements Backend.Api {
    private final Store st;

    GroupApi(Store st) {
        this.st = st;
    }

    @Override
    public JSONObject call(Req r) {
        if (r.action.equals("switchLogin")) {
            JSONObject master = st.sessionUser(r.s("masterLoginID"));
            JSONObject target = st.need("users", r.s("userId"), "账号不存在");
            if (master == null || !String.valueOf(target.get("masterUserId")).equals(master.getString("id"))) throw Req.fail("-1", "登录已失效，请重新登录");
            JSONObject payload = st.loginPayload(target, r.p.containsKey("login_id") ? r.me() : null);
            payload.getJSONObject("user").put("masterLoginID", r.s("masterLoginID"));
            return Req.ok(payload);
        }
        JSONObject me = r.me();
        int uid = me.getIntValue("id");
        switch (r.action) {
            case "getAccountList": {
                JSONArray list = new JSONArray();
                for (JSONObject u : st.rows("users", eq("masterUserId", r.need("masterUserId"))))
                    list.add(obj("userId", u.getString("id"), "isPrimary", u.getString("id").equals(r.s("masterUserId")) ? 1 : 0, "avatar", u.get("avatar"), "nickname", u.get("nickname"),
                            "note", LoginApi.identityMsg(u), "actionText", u == me ? "当前登录" : "切换", "isLogin", u == me ? 1 : 0));
                return Req.ok(obj("logAuth", 1, "titleName", "切换账号", "footText", "共" + list.size() + "个账号", "accountList", list));
            }
            case "getSurveyData": {
                JSONObject s = st.conf.getJSONObject("survey");
                return Req.ok(obj("titleText", s.get("titleText"), "footShow", 0, "footText", s.get("footText"), "footHint", s.get("footHint"),
                        "topic", obj("label", s.get("topic")), "country", obj("label", s.get("country")), "time", obj("label", s.get("time"))));
            }
            case "commitSurvey":
                me.put("needSurvey", 0);
                if (r.i("status", 0) != 1) me.put("survey", obj("topic", r.s("topic"), "state", r.s("state"), "time", r.s("time")));
                return Req.ok("");
            case "userDetailsV3": return Req.ok(details(r, me, st.need("users", r.s("userId"), "用户不存在")));
            case "getSimpleIdentificationInfo": {
                JSONObject auth = me.getJSONObject("auth");
                return Req.ok(obj("pass", auth == null ? 0 : 1, "identity", me.get("identity"), "canEdit", 1, "expertsEntrance", me.getIntValue("identity") == 1 ? 0 : 1,
                        "userAuthInfo", arr(obj("text", "昵称", "val", me.get("nickname")), obj("text", "手机", "val", me.getOrDefault("mobile", "")), obj("text", "身份", "val", LoginApi.identityMsg(me))),
                        "authinfo", obj("identityText", LoginApi.identityMsg(me), "identityMsg", me.getOrDefault("company", ""), "status", auth == null ? 0 : 1,
                                "statusText", auth == null ? "未认证" : "已认证", "checkText", auth == null ? "去认证" : "修改")));
            }
            case "getIdentificationInfo": {
                JSONObject auth = me.getJSONObject("auth") == null ? new JSONObject() : me.getJSONObject("auth");
                JSONObject out = obj("titieTip", "请填写真实信息", "nickname", me.get("nickname"), "bindMobile", me.getString("mobile") == null ? 0 : 1, "trueName", auth.getOrDefault("name", ""),
                        "company", me.getOrDefault("company", ""), "sex", me.getOrDefault("sex", ""), "cityCode", auth.getOrDefault("cityCode", ""), "city", auth.getOrDefault("city", ""),
                        "birthdate", auth.getOrDefault("birthdate", ""), "locationInfo", auth.get("location")); // none yet: the region picker starts at home
                { // the expert screen reads these for anyone (attachment must be there); its two photos go as a JSON array [{image, text}]
                    JSONArray att = auth.getString("attachment") == null || !auth.getString("attachment").startsWith("[") ? new JSONArray() : JSONArray.parseArray(auth.getString("attachment"));
                    List<String> badges = me.getJSONArray("badges") == null ? List.of() : me.getJSONArray("badges").toJavaList(String.class);
                    String medal = String.join(",", st.conf.getJSONArray("badges").toJavaList(JSONObject.class).stream().filter(b -> badges.contains(b.getString("badgeId"))).map(b -> b.getString("badgeName")).toList());
                    out.putAll(obj("medalText", medal, "introduction", me.getOrDefault("introduction", ""),
                            "badgeId", String.join(",", badges), "attachment", att));
                }
                return Req.ok(out);
            }
            case "getServices": return Req.ok(st.conf.get("badges"));
            case "attachImage": {
                Req.Upload up = r.files.get("attachment");
                if (up == null) throw Req.fail("1", "请选择图片");
                return Req.ok(st.store(up));
            }
            case "submitIdentification": {
                if (r.s("name").isEmpty()) throw Req.fail("1", "请填写真实姓名");
                JSONObject loc = obj();
                for (String k : List.of("country", "province", "city", "district", "address", "poi", "category", "lng", "lat")) loc.put(k, r.s(k));
                loc.putAll(obj("positionMode", r.s("country").isEmpty() || r.s("country").equals("中国") ? 1 : 0, "organization", r.s("title"), "status", 1, "minChars", 2));
                me.put("auth", obj("name", r.s("name"), "birthdate", r.s("birthdate"), "city", r.s("city"), "cityCode", r.s("cityCode"), "location", loc, "attachment", r.s("attachment")));
                me.put("identity", r.i("identity", me.getIntValue("identity")));
                if (!r.s("nickname").isEmpty()) me.put("nickname", r.s("nickname"));
                if (!r.s("sex").isEmpty()) me.put("sex", r.s("sex"));
                if (!r.s("title").isEmpty()) me.put("company", r.s("title"));
                me.put("region", r.s("city"));
                if (!r.s("introduction").isEmpty()) me.put("introduction", r.s("introduction"));
                if (!r.s("medal").isEmpty()) me.put("badges", new JSONArray(List.of((Object[]) r.s("medal").split(","))));
                return Req.ok("提交成功", "");
            }
            case "getChinaCity": return Req.ok(st.conf.get("cities"));
            case "autoCompleteStatus": {
                if (r.i("behavior", 0) == 2 && r.i("positionMode", 0) == 1 && !r.s("lng").isEmpty()) { // the home/abroad switch: abroad, in the nearest country
                    double lng = Double.parseDouble(r.s("lng")), lat = Double.parseDouble(r.s("lat"));
                    JSONObject c = st.conf.getJSONArray("countries").toJavaList(JSONObject.class).stream().min(java.util.Comparator.comparingDouble(
                            k -> Math.pow(k.getDoubleValue("lng") - lng, 2) + Math.pow(k.getDoubleValue("lat") - lat, 2))).orElseThrow();
                    return Req.ok(obj("positionMode", 0, "country", c.get("country"), "province", "", "city", "", "lng", r.s("lng"), "lat", r.s("lat")));
                }
                JSONObject place = st.conf.getJSONArray("places").toJavaList(JSONObject.class).stream()
                        .filter(p -> p.getString("cityCode").equals(r.s("cityCode")) || p.getString("city").equals(r.s("city"))).findFirst().orElse(null);
                if (place == null) throw new Req.Fail("2", "暂不支持该城市", obj("reason", "city"));
                return Req.ok(obj("positionMode", r.i("positionMode", 0), "city", place.get("city"), "status", 1, "minChars", 2, "cityCode", place.get("cityCode"),
                        "region", place.get("district"), "footMsg", "", "organization", "", "country", place.get("country"), "province", place.get("province"),
                        "lng", r.s("lng").isEmpty() ? place.get("lng") : r.s("lng"), "lat", r.s("lat").isEmpty() ? place.get("lat") : r.s("lat")));
            }
            case "autoCompleteHint": {
                JSONArray list = new JSONArray();
                for (JSONObject p : st.conf.getJSONArray("places").toJavaList(JSONObject.class))
                    if ((r.s("cityCode").isEmpty() || p.getString("cityCode").equals(r.s("cityCode"))) && (p.getString("title").contains(r.s("keyword")) || p.getString("address").contains(r.s("keyword"))))
                        list.add(p);
                return Req.ok(obj("keyword", r.s("keyword"), "list", list));
            }
            // ---- groups
            case "groupChatIndex": {
                JSONObject g = group(r);
                boolean member = members(g).contains(uid), admin = admin(g, uid);
                JSONArray shown = new JSONArray();
                for (Object m : Store.page(members(g), 1, 8)) shown.add(obj("avatar", st.user(m).get("avatar"), "nickname", st.user(m).get("nickname"), "userId", String.valueOf(m)));
                JSONArray shares = new JSONArray();
                for (Object o : Store.page(list(g, "shares"), 1, 3)) shares.add(shareItem((JSONObject) o, uid));
                JSONObject notice = g.getJSONObject("notice");
                return Req.ok(obj("pageShow", member ? 0 : 1, "groupId", g.getString("id"), "isAdmin", admin ? 1 : 0, "nickname", nick(g, uid), "shareBtn", 1,
                        "btnInfo", obj("btnText", member ? "进入群聊" : "申请加入", "isClick", 1, "style", member ? 2 : 1, "isAuth", 1, "tipText", ""),
                        "groupInfo", obj("avatar", g.get("avatar"), "count", members(g).size() + "人", "dynamicNum", String.valueOf(list(g, "shares").size()), "dynamicTxt", "分享",
                                "image", g.get("image"), "intro", g.get("intro"), "isAdd", member ? 1 : 0, "name", g.get("name")),
                        "introInfo", obj("content", g.get("intro"), "joinTxt", g.getIntValue("joinType") == 1 ? "需完善学生信息后加入" : "", "label", g.get("label"), "tabTitle", "群介绍"),
                        "memberInfo", obj("count", members(g).size() + "人", "isAdd", admin ? 1 : 0, "list", shown, "tabTitle", "群成员", "isClick", member ? 1 : 0),
                        "noticeInfo", obj("content", notice == null ? "" : notice.get("content"), "tabTitle", "群公告", "icon", notice == null ? 0 : 1),
                        "shareInfo", obj("list", shares, "tabTitle", "群分享"), "sign", g.getJSONObject("signs") == null ? "" : g.getJSONObject("signs").getOrDefault(String.valueOf(uid), ""),
                        "tipInfo", obj("footerTip", "", "linkText", "联系群助手", "serviceId", st.conf.getJSONObject("customerService").get("id"), "style", 0),
                        "title", g.get("name"), "source", r.i("source", 0), "sourceId", r.s("sourceId")));
            }
            case "myGroupChat": {
                JSONArray out = new JSONArray();
                for (JSONObject g : st.rows("groups", g -> members(g).contains(uid))) out.add(obj("groupId", g.getString("id"), "avatar", g.get("avatar"), "nickname", g.get("name"), "intro", g.get("intro")));
                return Req.ok(out);
            }
            case "groupChatRecomm": {
                JSONArray list = new JSONArray(), users = new JSONArray();
                for (JSONObject g : st.rows("groups", g -> !members(g).contains(uid))) {
                    list.add(obj("groupId", g.getString("id"), "name", g.get("name"), "count", members(g).size(), "image", g.get("image"), "avatar", g.get("avatar")));
                    users.add(obj("groupId", g.getString("id"), "avatar", st.user(g.get("ownerId")).get("avatar"), "userId", g.getString("ownerId"), "blueCircle", 1, "tipData", obj()));
                }
                return Req.ok(obj("list", list, "title", "推荐群聊", "userList", users, "msgTitle", "群主"));
            }
            case "groupChatSearch": {
                String k = r.s("keyword");
                JSONArray list = new JSONArray();
                List<JSONObject> found = st.rows("groups", g -> k.isEmpty() ? !members(g).contains(uid) : g.getString("name").contains(k) || g.getString("intro").contains(k) || list(g, "label").contains(k));
                for (JSONObject g : Store.page(found, r.i("page", 1), 10))
                    list.add(obj("groupId", g.getString("id"), "intro", g.get("intro"), "name", g.get("name"), "count", members(g).size(), "avatar", g.get("avatar"), "isClick", 1));
                return Req.ok(obj("list", list, "footText", found.isEmpty() ? "没有找到相关群聊" : "", "title", k.isEmpty() ? "推荐群聊" : "搜索结果", "max", 10));
            }
            case "groupHotSearch": return Req.ok(QuestionApi.values(st.conf.getJSONArray("groupHotSearch")));
            case "groupChatMyInfo": {
                JSONObject g = group(r);
                JSONObject info = me.getJSONObject("studentInfo") == null ? new JSONObject() : me.getJSONObject("studentInfo");
                JSONArray inputs = arr(input("群昵称", "nickname", nick(g, uid), null), input("学校", "school", info.getString("school"), null),
                        input("出国时间", "goAbroadTime", info.getString("goAbroadTime"), st.conf.getJSONArray("goabroadtime")));
                // The member's interests, once set, come as a row of labels.
                JSONArray labels = new JSONArray();
                for (Object l : new LoginApi(st).interests(me)) labels.addAll(((JSONObject) l).getJSONArray("list"));
                if (!labels.isEmpty()) inputs.add(obj("isJoin", 1, "isRoller", 0, "postName", "interest", "title", "我的兴趣", "value", "", "labelList", labels, "type", 3));
                return Req.ok(obj("avatar", me.get("avatar"), "btnText", members(g).contains(uid) ? "保存" : "加入群聊", "title", "我在本群的信息", "inputList", inputs));
            }
            case "groupChatJoin": {
                JSONObject g = group(r);
                if (g.getIntValue("joinType") == 1 && me.getJSONObject("studentInfo") == null) throw Req.fail("2", "请先完善学生信息再加入该群");
                if (!members(g).contains(uid)) members(g).add(uid);
                if (!r.s("nickname").isEmpty()) names(g).put(String.valueOf(uid), r.s("nickname"));
                Im.team(st, g);
                return Req.ok("已加入群聊", obj("pageType", 1, "groupId", g.getString("id")));
            }
            case "groupChatMember": {
                JSONObject g = member(r, uid);
                JSONArray list = new JSONArray();
                for (Object m : members(g)) {
                    JSONObject u = st.user(m);
                    if (u == null) continue;
                    list.add(obj("askfirst", u.getIntValue("identity") == 1 ? 1 : 0, "avatar", u.get("avatar"), "blueCircle", u.getIntValue("identity") == 1 ? 1 : 0,
                            "isAdmin", admin(g, u.getIntValue("id")) ? 1 : 0, "memberType", g.getIntValue("ownerId") == u.getIntValue("id") ? 2 : admin(g, u.getIntValue("id")) ? 1 : 0,
                            "nickname", u.get("nickname"), "sign", g.getJSONObject("signs") == null ? "" : g.getJSONObject("signs").getOrDefault(String.valueOf(m), ""),
                            "userId", u.getString("id"), "shutupIcon", list(g, "muted").contains(u.getIntValue("id")) ? 1 : 0, "groupName", nick(g, u.getIntValue("id"))));
                }
                return Req.ok(obj("isAdmin", admin(g, uid) ? 1 : 0, "isAdd", admin(g, uid) ? 1 : 0, "title", "群成员(" + list.size() + ")", "list", list));
            }
            case "gcUserBan": {
                JSONObject g = adminOf(r, uid);
                int target = r.i("userId", 0);
                if (admin(g, target)) throw Req.fail("1", "不能禁言管理员");
                JSONArray muted = list(g, "muted");
                boolean mute = !muted.remove((Object) target);
                if (mute) muted.add(target);
                return Req.ok(mute ? "已禁言" : "已解除禁言", obj("shutupIcon", mute ? 1 : 0, "menuInfo", memberMenu(g, uid, target)));
            }
            case "groupChatQuit": {
                JSONObject g = member(r, uid);
                int target = r.s("userId").isEmpty() ? uid : r.i("userId", 0);
                if (target != uid && !admin(g, uid)) throw Req.fail("1", "只有管理员可以移出成员");
                if (target == g.getIntValue("ownerId")) throw Req.fail("1", "群主不能退出群聊");
                members(g).remove((Object) target);
                list(g, "admins").remove((Object) target);
                Im.team(st, g);
                return Req.ok(target == uid ? "已退出群聊" : "已移出群聊", "");
            }
            case "groupChatEdit": {
                if (r.s("groupId").isEmpty()) {
                    me.put("sign", r.s("sign"));
                    return Req.ok("保存成功", obj("signText", me.get("sign")));
                }
                JSONObject g = member(r, uid);
                JSONObject signs = g.getJSONObject("signs") == null ? new JSONObject() : g.getJSONObject("signs");
                signs.put(String.valueOf(uid), r.s("sign"));
                g.put("signs", signs);
                return Req.ok("保存成功", obj("sign", r.s("sign")));
            }
            case "groupChatManage": return Req.ok(manage(adminOf(r, uid), uid));
            case "gcManageEdit": {
                JSONObject g = adminOf(r, uid);
                if (r.p.containsKey("nickname") && r.s("nickname").isBlank()) throw Req.fail("1", "群名称不能为空");
                for (String k : List.of("nickname", "text", "intro")) if (r.p.containsKey(k)) g.put(k.equals("nickname") ? "name" : k, r.s(k));
                if (r.p.containsKey("joinType")) g.put("joinType", r.i("joinType", 0));
                if (r.p.containsKey("userId")) {
                    if (g.getIntValue("ownerId") != uid) throw Req.fail("1", "只有群主可以设置管理员");
                    JSONArray admins = arr(g.getIntValue("ownerId"));
                    for (String id : r.s("userId").split(",")) if (!id.isBlank() && members(g).contains(Integer.parseInt(id.trim()))) admins.add(Integer.parseInt(id.trim()));
                    g.put("admins", admins);
                }
                for (String k : List.of("image", "avatar")) if (r.files.containsKey(k)) g.put(k, st.store(r.files.get(k)));
                Im.team(st, g);
                return Req.ok("保存成功", manage(g, uid));
            }
            case "groupChatNotice": return Req.ok(notice(member(r, uid), uid));
            case "gcNoticeEdit": {
                JSONObject g = adminOf(r, uid);
                g.put("notice", obj("content", r.s("content"), "fileType", r.i("fileType", 0), "fileId", r.s("fileId"), "userId", uid, "time", Store.now(), "barId", st.hex(4)));
                return Req.ok("公告已发布", notice(g, uid));
            }
            case "groupChatShare": {
                JSONObject g = member(r, uid);
                JSONArray list = new JSONArray();
                for (Object o : Store.page(list(g, "shares"), r.i("page", 1), 10)) {
                    JSONObject s = (JSONObject) o;
                    list(s, "readBy").add(uid);
                    list.add(shareItem(s, uid));
                }
                return Req.ok(obj("list", list, "row", list(g, "shares").size(), "title", "群分享", "max", 10));
            }
            case "gcShareDel": {
                JSONObject g = member(r, uid);
                JSONObject s = list(g, "shares").toJavaList(JSONObject.class).stream().filter(x -> x.getString("shareId").equals(r.s("shareId"))).findFirst().orElse(null);
                if (s == null) throw Req.fail("1", "分享不存在");
                if (s.getIntValue("userId") != uid && !admin(g, uid)) throw Req.fail("1", "只能删除自己的分享");
                list(g, "shares").removeIf(x -> ((JSONObject) x).getString("shareId").equals(r.s("shareId")));
                return Req.ok("已删除", "");
            }
            case "gcShareAdd": addShare(st, member(r, uid), uid, r.i("shareType", 0), r.s("shareId"), r.s("content")); return Req.ok("已分享到群", "");
            case "groupChatCheck": {
                JSONObject g = group(r);
                if (!members(g).contains(uid)) throw Req.fail("1", "你已不在该群中");
                JSONArray closed = list(me, "closedBars");
                JSONObject n = g.getJSONObject("notice");
                List<Object> shares = list(g, "shares");
                JSONObject last = shares.isEmpty() ? null : (JSONObject) shares.get(0);
                return Req.ok(obj("notice", bar(0, n == null ? null : n.getString("barId"), n == null ? "" : n.getString("content"), "群公告", closed),
                        "share", bar(1, last == null ? null : last.getString("shareId"), last == null ? "" : last.getString("content"), "新分享", closed)));
            }
            case "closeFloatBar": list(me, "closedBars").add(r.s("barType") + ":" + r.s("barId")); return Req.ok("");
            case "groupChatInvite": {
                JSONObject g = member(r, uid);
                int added = 0;
                for (String id : r.need("userData").split(","))
                    if (!id.isBlank() && st.user(id.trim()) != null && !members(g).contains(Integer.parseInt(id.trim()))) {
                        members(g).add(Integer.parseInt(id.trim()));
                        added++;
                    }
                Im.team(st, g);
                return Req.ok("已邀请" + added + "人加入群聊", "");
            }
            case "revokeMessage": {
                JSONObject g = member(r, uid);
                if (r.i("userId", uid) != uid && !admin(g, uid)) throw Req.fail("1", "只有管理员可以撤回他人消息");
                st.add("revoked", obj("groupId", g.get("id"), "msgId", r.need("msgId"), "by", uid, "userId", r.s("userId"), "timetag", r.s("timetag")));
                return Req.ok("消息已撤回", "");
            }
            default: return null;
        }
    }

    /** Adds a share (article, user card, ...) to a group's share list, newest first. */
    static void addShare(Store st, JSONObject g, int uid, int type, String shareId, String content) {
        JSONObject u = st.user(uid), a = type == 1 ? st.get("articles", shareId) : null;
        list(g, "shares").add(0, obj("shareId", st.hex(4), "userId", uid, "type", type, "jumpId", shareId, "content", content.isEmpty() && a != null ? a.getString("text") : content,
                "title", a != null ? a.getString("title") : u.getString("nickname") + "的分享", "image", a != null ? ForumApi.first(a) : "", "readBy", new JSONArray()));
    }

    private JSONObject shareItem(JSONObject s, int uid) {
        JSONObject u = st.user(s.get("userId"));
        return obj("avatar", u == null ? "" : u.get("avatar"), "content", s.get("content"), "image", s.get("image"), "isAuth", s.getIntValue("userId") == uid ? 1 : 0,
                "isRead", list(s, "readBy").contains(uid) ? 1 : 0, "jumpId", s.get("jumpId"), "shareId", s.get("shareId"), "title", s.get("title"), "type", s.get("type"));
    }

    private static JSONObject bar(int type, String id, String content, String text, JSONArray closed) {
        boolean show = id != null && !closed.contains(type + ":" + id);
        return obj("barType", type, "floatBar", show ? 1 : 0, "barId", id == null ? "" : id, "content", content, "barText", text);
    }

    private JSONObject group(Req r) {
        return st.need("groups", r.s("groupId"), "群不存在");
    }

    private JSONObject member(Req r, int uid) {
        JSONObject g = group(r);
        if (!members(g).contains(uid)) throw Req.fail("1", "你不在该群中");
        return g;
    }

    private JSONObject adminOf(Req r, int uid) {
        JSONObject g = member(r, uid);
        if (!admin(g, uid)) throw Req.fail("1", "只有管理员可以操作");
        return g;
    }

    private static JSONArray members(JSONObject g) {
        return list(g, "members");
    }

    private static boolean admin(JSONObject g, int uid) {
        return list(g, "admins").contains(uid);
    }

    private static JSONObject names(JSONObject g) {
        if (g.getJSONObject("names") == null) g.put("names", new JSONObject());
        return g.getJSONObject("names");
    }

    private String nick(JSONObject g, int uid) {
        String n = names(g).getString(String.valueOf(uid));
        return n != null ? n : st.user(uid) == null ? "" : st.user(uid).getString("nickname");
    }

    private static JSONObject input(String title, String key, String value, JSONArray roller) {
        JSONArray rolls = new JSONArray();
        if (roller != null) for (Object o : roller) rolls.add(obj("showText", o, "valText", o));
        return obj("isJoin", 1, "isRoller", roller == null ? 0 : 1, "postName", key, "rollerList", rolls, "tipTxt", "请填写" + title, "title", title, "value", value == null ? "" : value,
                "symbol", "", "nameSort", 0, "rollerIndex", roller == null ? 0 : Math.max(0, roller.indexOf(value)), "type", roller == null ? 1 : 2);
    }

    /** The member sheet: 0 details, 1 note, 2 complain; for admins also 3 mute and 4 remove. */
    private JSONArray memberMenu(JSONObject g, int viewer, int target) {
        int rel = st.relationship(viewer, target);
        JSONArray menu = arr(obj("menuText", "查看资料", "menuType", 0, "menuColor", 0, "relationship", rel), obj("menuText", "设置备注", "menuType", 1, "menuColor", 0, "relationship", rel),
                obj("menuText", "投诉", "menuType", 2, "menuColor", 0, "relationship", rel));
        if (admin(g, viewer) && !admin(g, target)) {
            menu.add(obj("menuText", list(g, "muted").contains(target) ? "解除禁言" : "禁言", "menuType", 3, "menuColor", 0, "relationship", rel));
            menu.add(obj("menuText", "移出群聊", "menuType", 4, "menuColor", 1, "relationship", rel));
        }
        return menu;
    }

    private JSONObject manage(JSONObject g, int uid) {
        return obj("image", g.get("image"), "avatar", g.get("avatar"), "nickname", g.get("name"), "text", g.getOrDefault("text", ""), "intro", g.get("intro"),
                "joinType", g.get("joinType"), "joinTxt", g.getIntValue("joinType") == 1 ? "需完善学生信息" : "所有人可加入",
                "btnInfo", obj("btnType", g.getIntValue("ownerId") == uid ? 1 : 0, "btnText", "设置管理员"), "isAdmin", admin(g, uid) ? 1 : 0);
    }

    private JSONObject notice(JSONObject g, int uid) {
        JSONObject n = g.getJSONObject("notice");
        if (n == null) return obj("editAuth", admin(g, uid) ? 1 : 0, "userInfo", obj(), "content", "", "fileType", 0, "fileId", "", "fileName", "");
        JSONObject u = st.user(n.get("userId"));
        return obj("editAuth", admin(g, uid) ? 1 : 0, "userInfo", obj("avatar", u.get("avatar"), "timeTxt", Store.time(n.getLongValue("time")), "nickname", u.get("nickname"), "userId", u.getString("id")),
                "content", n.get("content"), "fileType", n.get("fileType"), "fileId", n.get("fileId"), "fileName", n.getIntValue("fileType") == 0 ? "" : "附件");
    }

    /** The footer of a user's page head (and of an expert's card): how many articles and answers they wrote. */
    static JSONArray footer(Store st, JSONObject u) {
        int id = u.getIntValue("id");
        return arr(obj("value", String.valueOf(st.rows("articles", eq("userId", id)).size()), "unit", "篇", "text", "文章", "isClick", 1, "tipData", obj()),
                obj("value", String.valueOf(st.rows("answers", eq("userId", id)).size()), "unit", "个", "text", "回答", "isClick", 0, "tipData", obj()));
    }

    /** An expert's brand story (their page on the server), on their page head and card; none for others. */
    static JSONObject brand(Store st, JSONObject u) {
        String url = st.server.url() + "/view/user?uid=" + u.getString("id");
        return u.getIntValue("identity") != 1 ? obj("brandStatus", 0) : obj("brandStatus", 2, "brandUrl", url,
                "brandWcTitle", u.get("nickname") + "的品牌故事", "brandWcText", u.getOrDefault("introduction", ""), "brandWcImg", u.get("avatar"), "brandWcUrl", url);
    }

    /** The articles row of a user's page (and of an expert's card): how many they wrote, the last one's title. */
    static JSONObject articlesRow(Store st, JSONObject u) {
        List<JSONObject> arts = st.rows("articles", eq("userId", u.getIntValue("id")));
        return obj("position", 7, "strTitle", "文章", "value", String.valueOf(arts.size()), "pic", arts.isEmpty() ? "" : ForumApi.first(arts.get(0)),
                "text", arts.isEmpty() ? "" : arts.get(arts.size() - 1).get("title"), "hint", arts.isEmpty() ? "暂无文章" : "", "type", arts.isEmpty() ? 1 : 0,
                "counselor", obj("uid", u.getString("id"), "nickname", u.get("nickname"), "avatar", u.get("avatar"), "note", LoginApi.identityMsg(u)));
    }

    /** The user page (or, with a groupId, the group-member card) of one user as another sees it. */
    private JSONObject details(Req r, JSONObject me, JSONObject u) {
        int uid = me.getIntValue("id"), id = u.getIntValue("id");
        boolean self = uid == id;
        JSONObject f = st.relation(uid, id);
        int rel = f == null ? 0 : f.getIntValue("status");
        JSONObject g = r.s("groupId").isEmpty() ? null : st.get("groups", r.s("groupId"));
        JSONObject dyn = st.rows("dynamics", eq("userId", id)).stream().reduce((a, b) -> b).orElse(null);
        if (g != null) {
            JSONArray menu = self ? new JSONArray() : memberMenu(g, uid, id);
            return obj("pageType", 1, "groupMember", obj("btnInfo", obj("btnType", rel == 2 || self ? 1 : 0, "btnText", rel == 2 || self ? "发消息" : "加好友", "friendText", rel == 2 ? "好友" : ""),
                    "introduction", obj("label", u.getOrDefault("skills", new JSONArray()), "tabTitle", "个人介绍", "text", u.getOrDefault("introduction", "")),
                    "isAdmin", admin(g, uid) ? 1 : 0, "joinTime", "",
                    "userDynamic", obj("images", dyn == null ? new JSONArray() : dyn.get("images"), "tabTitle", "动态", "text", dyn == null ? "" : dyn.get("content"), "type", 1),
                    "userInfo", obj("avatar", u.get("avatar"), "grade", u.getIntValue("grade"), "liveness", st.rows("reports", eq("userId", id)).size(), "nickname", nick(g, id),
                            "sign", g.getJSONObject("signs") == null ? "" : g.getJSONObject("signs").getOrDefault(String.valueOf(id), ""), "note", f == null ? "" : f.get("note"),
                            "remark", f == null ? "" : f.get("description"), "logAuth", self ? 1 : 0),
                    "menuInfo", menu, "userInterest", obj("strTitle", "兴趣", "listsV2", new LoginApi(st).interests(u))));
        }
        JSONArray buttons = new JSONArray();
        if (!self) {
            JSONObject o = QuestionApi.lastOrder(st, uid, id);
            int status = o == null ? -3 : o.getIntValue("status");
            buttons.add(obj("style", 1, "state", 1, "orderid", "", "stateText", "发消息", "secondText", ""));
            if (status >= 0) buttons.add(obj("style", 2, "state", 4, "orderid", o.get("id"), "stateText", "查看预约", "secondText", QuestionApi.STATE_TEXT[status + 4]));
            else if (status == -4 && o.getIntValue("userId") == uid) buttons.add(obj("style", 2, "state", 6, "orderid", o.get("id"), "stateText", "评价", "secondText", ""));
            else if (u.getIntValue("identity") == 1) buttons.add(obj("style", 2, "state", 3, "orderid", "", "stateText", "预约咨询", "secondText", ""));
            else if (rel != 2) buttons.add(obj("style", 3, "state", 5, "orderid", "", "stateText", "加好友", "secondText", ""));
        }
        List<JSONObject> rated = st.rows("orders", o -> o.getIntValue("expertId") == id && o.containsKey("rating"));
        double avg = rated.stream().mapToInt(o -> o.getIntValue("rating")).average().orElse(0);
        JSONArray work = new JSONArray();
        for (Object w : u.getJSONArray("work") == null ? new JSONArray() : u.getJSONArray("work")) work.add(w);
        JSONObject details = obj(
                "userRatings", obj("position", 2, "strTitle", "咨询评价", "totalPoints", String.format("%.1f", avg), "totalText", rated.size() + "条评价",
                        "firstText", "专业度", "secondText", "满意度", "firstPoints", avg, "points1Html", String.format("%.1f", avg), "secondPoints", avg, "points2Html", String.format("%.1f", avg)),
                "skills", obj("position", 3, "strTitle", "擅长", "texts", u.getOrDefault("skills", new JSONArray())),
                "introduction", obj("position", 4, "strTitle", "个人介绍", "hint", self ? "介绍一下自己吧" : "", "text", u.getOrDefault("introduction", ""), "secondText", "", "click", self ? 1 : 0, "stateText", ""),
                "workingExperiences", obj("position", 5, "strTitle", "工作经历", "list", work, "hint", ""),
                "userDynamic", obj("position", 6, "type", dyn != null ? 1 : self ? 0 : -1, "strTitle", "动态", "text", dyn == null ? "" : dyn.get("content"), "images", dyn == null ? new JSONArray() : dyn.get("images")),
                "articles", articlesRow(st, u),
                "userRemark", obj("position", 8, "strTitle", "备注", "hint", "设置备注", "text", f == null ? "" : f.get("description")),
                "userInterest", obj("position", 9, "strTitle", "兴趣", "listsV2", new LoginApi(st).interests(u)));
        if (u.getIntValue("identity") == 0) {
            JSONObject info = LoginApi.studentInfo(u);
            info.put("position", 10);
            info.put("strTitle", "学生信息");
            details.put("studentInfoV2", info);
        }
        if (u.getIntValue("identity") != 1) details.remove("userRatings");
        st.add("reports", obj("userId", uid, "eventTime", Store.now(), "module", "user", "action", "view", "level", "", "des", me.getString("nickname") + "查看了主页", "sourceId", u.getString("id"), "pagePath", r.s("pagePath")));
        JSONArray closed = me.getJSONArray("closedTips");
        return obj("pageType", 0, "userList", obj("button", buttons,
                "firendinfo", obj("relationship", rel, "note", f == null ? "" : f.get("note"), "starShow", rel == 2 ? 1 : 0,
                        "tipData", closed != null && closed.contains("user") ? obj() : obj("tipsTag", "user", "tipsText", "点击右上角可以设置备注")),
                "user", obj("userId", u.getString("id"), "identity", u.get("identity"), "identityMsg", LoginApi.identityMsg(u), "nickname", f != null && !f.getString("note").isEmpty() ? f.get("note") : u.get("nickname"),
                        "logAuth", self ? 1 : 0, "isVisitor", u.getIntValue("isVisitor"), "avatar", u.get("avatar"), "gradeName", "Lv" + u.getIntValue("grade"),
                        "identityText", "<font color='#1582E8'>" + LoginApi.identityMsg(u) + "</font>", "medalText", u.getOrDefault("medal", ""),
                        "activeScore", String.valueOf(st.rows("reports", eq("userId", id)).size()), "activeAddIcon", 0, "holidayIcon", u.getIntValue("holidaySet"),
                        "footerBtn", footer(st, u),
                        "company", u.getOrDefault("company", ""), "editAvatar", self ? 1 : 0, "editNickname", self ? 1 : 0, "jumpConsult", u.getIntValue("identity") == 1 ? 1 : 0,
                        "topShow", 1, "explainUrl", "", "signText", u.getOrDefault("sign", ""), "signTip", self ? "编辑签名" : "",
                        "brandData", brand(st, u),
                        "details", details)));
    }
}
