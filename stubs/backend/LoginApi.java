/*
 * Stand-in for the app's backend: the Login and Personal controllers of the stand-in server (account
 * binding, profile and settings, contacts and friend requests, complaints, reports, dynamics, stickers,
 * business leads, interests); a friend request sends the other user a notice (see Im).
 */
package backend;

import static backend.Store.arr;
import static backend.Store.eq;
import static backend.Store.obj;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

final class LoginApi implements Backend.Api {
    private final Store st;

    LoginApi(Store st) {
        this.st = st;
    }

    @Override
    public JSONObject call(Req r) {
        JSONObject me = r.me();
        int uid = me.getIntValue("id");
        switch (r.action) {
            // ---- account
            case "getUserMbsms": {
                String to = r.need("mobile");
                JSONObject owner = st.userByAccount(to);
                if (owner != null && owner != me) throw Req.fail("1", "该号码已被其他账号绑定");
                st.sendSms(to);
                return Req.ok("");
            }
            case "bindContactInfo": {
                String to = r.need("mobile");
                if (!st.useSms(to, r.s("code"))) throw Req.fail("-2", "验证码错误");
                me.put(to.contains("@") ? "email" : "mobile", to);
                return Req.ok("绑定成功", "");
            }
            case "getSecretCode": return Req.ok(obj("var1", me.containsKey("salt") ? me.get("salt") : st.hex(4)));
            case "checkUserPassword":
                if (!me.containsKey("pw") || !r.s("secret").equals(me.getString("pw"))) throw Req.fail("-2", "密码错误");
                return Req.ok("");
            case "noBinding": me.put("noBinding", 1); return Req.ok("");
            case "code_check":
                if (st.userByAccount(r.s("invite")) == null) throw Req.fail("1", "邀请码无效");
                me.put("invitedBy", r.s("invite"));
                return Req.ok("邀请码有效", "");
            case "logout": st.endSessions(me, r.token()); return Req.ok("");
            // ---- the main screen's tab dots (1 = dot): friend requests not read, questions the user is invited to and has
            // not read, consultations waiting for this expert, notices not listed yet; stars and "me" have no unread state here. When
            // the account's activity (its reported actions, the profile's activeScore) has reached a new ten since the
            // last time, the dots also carry activeText, the main screen's short prompt of it
            case "redDot": {
                int activity = st.rows("reports", x -> x.getIntValue("userId") == uid).size() / 10 * 10;
                boolean reached = activity > me.getIntValue("activityPrompted");
                if (reached) me.put("activityPrompted", activity);
                JSONObject dots = obj("friendRed", st.rows("invites", i -> i.getIntValue("to") == uid && i.getIntValue("read") == 0).isEmpty() ? 0 : 1,
                    "askRed", st.rows("questions", q -> ForumApi.list(q, "invited").contains(uid) && !ForumApi.list(q, "readBy").contains(uid)).isEmpty() ? 0 : 1,
                    "orderRed", st.rows("orders", o -> o.getIntValue("expertId") == uid && o.getIntValue("status") == 0).isEmpty() ? 0 : 1,
                    "starRed", 0, "noticeRed", st.rows("notices", n -> n.getIntValue("userId") == uid && n.getIntValue("read") == 0).isEmpty() ? 0 : 1, "myRed", 0);
                if (reached) dots.put("activeText", "活跃度已达 " + activity);
                return Req.ok(dots);
            }
            // ---- the notification list (Im.notice keeps the notices): the user's notices, and one deleted by its tagId
            case "noticeList": return Req.ok(Im.notices(st, uid));
            case "delNotice": st.rows("notices", n -> n.getIntValue("userId") == uid && n.getString("id").equals(r.need("tagId"))).forEach(n -> st.remove("notices", n.get("id")));
                return Req.ok("删除成功", "");
            case "myInformation":
                return Req.ok(obj("user", obj("region", me.getOrDefault("region", ""), "company", me.getOrDefault("company", ""), "nickname", me.get("nickname"),
                        "avatar", me.get("avatar"), "sex", me.getOrDefault("sex", ""), "identityMsg", identityMsg(me))));
            case "Qrcode": return Req.ok(obj("qrcode", st.qrImage(st.server.url() + "/view/user?uid=" + uid)));
            case "updateVersions": {
                JSONObject up = st.conf.getJSONObject("update");
                byte[] apk = st.files.get("apk/" + up.getString("file"));
                return Req.ok(obj("downloadUrl", st.server.url() + "/apk/" + up.getString("file"), "MD5Str", Store.digest("MD5", apk),
                        "versionCode", up.get("versionCode"), "buildNumber", up.get("buildNumber"), "pageUrl", st.server.url() + "/view/update?v=" + up.getString("version"),
                        "btnTitle", up.get("btnTitle"), "btnText", up.get("btnText"), "isUpdate", up.get("isUpdate")));
            }
            case "avatar_edit": {
                Req.Upload up = r.files.containsKey("avatar") ? r.files.get("avatar") : r.files.get("avatar0");
                if (up == null) throw Req.fail("1", "请选择头像");
                me.put("avatar", st.store(up));
                return Req.ok("头像已更新", obj("avatar", me.get("avatar")));
            }
            case "userSettingV2": {
                JSONObject out = new JSONObject(true);
                for (String k : st.conf.getJSONObject("userDefaults").keySet())
                    if (r.p.containsKey(k)) {
                        me.put(k, r.i(k, 0));
                        out.put(k, me.get(k));
                    }
                if (out.isEmpty()) throw Req.fail("1", "没有可修改的设置");
                return Req.ok("设置成功", out);
            }
            case "member_edit": {
                if (r.p.containsKey("account")) {
                    String account = r.need("account");
                    if (me.getIntValue("editAccount") != 1) throw Req.fail("1", "账号只能修改一次");
                    JSONObject other = st.userByAccount(account);
                    if (other != null && other != me) throw Req.fail("1", "该账号已被使用");
                    me.put("account", account);
                    me.put("editAccount", 0);
                    return Req.ok("修改成功", obj("editAccount", 0));
                }
                if (r.p.containsKey("nickname")) me.put("nickname", r.need("nickname"));
                if (r.p.containsKey("introduction")) me.put("introduction", r.s("introduction"));
                return Req.ok("保存成功", obj("introduction", introduction(me)));
            }
            case "wechat": me.put("wechat", r.need("code")); return Req.ok("绑定成功", obj("wechat", me.get("wechat")));
            case "submitMyActuality": {
                JSONObject info = me.getJSONObject("studentInfo") != null ? me.getJSONObject("studentInfo") : new JSONObject(true);
                for (String k : List.of("education", "goAbroadTime", "gpa", "etapp")) if (r.p.containsKey(k)) info.put(k, r.s(k));
                me.put("studentInfo", info);
                return Req.ok("保存成功", obj("studentInfo", studentInfo(me)));
            }
            case "getInterestDataV2": {
                JSONObject mine = me.getJSONObject("interest") != null ? me.getJSONObject("interest") : new JSONObject();
                JSONArray inputs = new JSONArray();
                for (Object o : st.conf.getJSONObject("interest").getJSONArray("inputList")) {
                    JSONObject in = (JSONObject) o, item = obj("type", in.get("type"), "key", in.get("key"), "title", in.get("title"),
                            "subTitle", in.get("subTitle"), "tip", in.get("tip"), "content", mine.getString(in.getString("key")) == null ? "" : mine.getString(in.getString("key")));
                    JSONArray list = new JSONArray();
                    List<String> chosen = Arrays.asList(item.getString("content").split(","));
                    for (Object name : in.getJSONArray("options") == null ? new JSONArray() : in.getJSONArray("options"))
                        list.add(obj("name", name, "select", chosen.contains(String.valueOf(name)) ? 1 : 0));
                    item.put("list", list);
                    inputs.add(item);
                }
                return Req.ok(obj("pageTitle", st.conf.getJSONObject("interest").get("pageTitle"), "inputList", inputs));
            }
            case "commitInterestV2": {
                JSONObject mine = new JSONObject(true);
                for (Object o : st.conf.getJSONObject("interest").getJSONArray("inputList")) {
                    String key = ((JSONObject) o).getString("key");
                    if (r.p.containsKey(key)) mine.put(key, r.s(key));
                }
                me.put("interest", mine);
                return Req.ok("保存成功", obj("userInterest", obj("listsV2", interests(me))));
            }
            case "consultDetails": return Req.ok(consultDetails(st.need("users", r.s("userId"), "用户不存在")));
            // ---- contacts
            case "FriendListV2": {
                JSONArray lists = new JSONArray(), star = new JSONArray();
                for (JSONObject f : st.rows("friends", f -> f.getIntValue("owner") == uid && f.getIntValue("status") == 2)) {
                    JSONObject u = st.user(f.get("other"));
                    if (u == null) continue;
                    JSONObject row = obj("id", u.getString("id"), "note", noteOf(f, u), "nickname", u.get("nickname"), "avatar", u.get("avatar"),
                            "status", identityMsg(u), "bodies", u.getOrDefault("company", ""), "reddot", 0, "friend", 1);
                    lists.add(row);
                    if (f.getIntValue("star") == 1) star.add(row.clone()); // a copy: the same row twice would go out as a reference ($ref)
                }
                return Req.ok(obj("lists", lists, "star", star));
            }
            case "friendStatus": {
                JSONObject other = st.need("users", r.s("id"), "用户不存在");
                JSONObject f = st.relationOrNew(uid, other.getIntValue("id"));
                if (r.i("type", 0) == 1) {
                    f.put("star", 1 - f.getIntValue("star"));
                    return Req.ok(f.getIntValue("star") == 1 ? "已设为星标" : "已取消星标", obj("relationship", f.get("status"), "star", f.get("star")));
                }
                boolean block = f.getIntValue("status") != -1;
                f.put("status", block ? -1 : st.relationship(other.getIntValue("id"), uid) == 2 ? 2 : 0);
                return Req.ok(block ? "已加入黑名单" : "已移出黑名单", obj("relationship", f.get("status"),
                        "button", arr(obj("state", 1, "stateText", "发消息"), obj("state", block ? 0 : 5, "stateText", block ? "移出黑名单" : "加好友"))));
            }
            case "DelFriend": {
                JSONObject other = st.need("users", r.s("id"), "用户不存在");
                for (JSONObject f : List.of(st.relationOrNew(uid, other.getIntValue("id")), st.relationOrNew(other.getIntValue("id"), uid)))
                    if (f.getIntValue("status") == 2) f.put("status", 0);
                return Req.ok("已删除好友", "");
            }
            case "FriendTmp": {
                JSONArray out = new JSONArray();
                for (JSONObject inv : st.rows("invites", eq("to", uid))) {
                    JSONObject u = st.user(inv.get("from"));
                    inv.put("read", 1);
                    out.add(obj("id", inv.get("id"), "uid", inv.get("from"), "note", u.get("nickname"), "info", inv.get("info"), "avatar", u.get("avatar"),
                            "btnStatus", inv.getIntValue("accepted") == 1 ? 0 : 1, "btnTxt", inv.getIntValue("accepted") == 1 ? "已添加" : "接受"));
                }
                Collections.reverse(out);
                return Req.ok(out);
            }
            case "EditNote": {
                JSONObject f = st.relationOrNew(uid, st.need("users", r.s("id"), "用户不存在").getIntValue("id"));
                f.put("note", r.s("note"));
                f.put("description", r.s("description"));
                return Req.ok("保存成功", "");
            }
            case "BlackList": {
                JSONArray out = new JSONArray();
                for (JSONObject f : Store.page(st.rows("friends", f -> f.getIntValue("owner") == uid && f.getIntValue("status") == -1), r.i("page", 1), 20)) {
                    JSONObject u = st.user(f.get("other"));
                    out.add(obj("id", u.getString("id"), "avatar", u.get("avatar"), "nickname", u.get("nickname"), "statusText", "<font color='#888D8F'>" + identityMsg(u) + "</font>"));
                }
                return Req.ok(out);
            }
            case "complainData":
                return Req.ok(obj("friendinfo", obj("relationship", st.relationship(uid, r.i("userId", 0))), "complaint", st.conf.get("complaints")));
            case "Complaint":
                st.need("users", r.s("id"), "用户不存在");
                st.add("complaints", obj("userId", uid, "target", r.s("id"), "kind", "user", "complaint", r.need("complaint"), "content", r.s("content"), "created", Store.now()));
                return Req.ok("投诉已提交，我们会尽快处理", "");
            case "closeTips": {
                JSONArray closed = me.getJSONArray("closedTips") == null ? new JSONArray() : me.getJSONArray("closedTips");
                closed.add(r.s("tipsTag"));
                me.put("closedTips", closed);
                return Req.ok("");
            }
            case "actionReport": {
                JSONObject log = st.add("reports", obj("userId", uid, "eventTime", r.i("eventTime", (int) Store.now()), "module", r.s("module"), "action", r.s("action"),
                        "level", r.s("level"), "des", r.s("des"), "sourceId", r.s("sourceId"), "pagePath", r.s("pagePath")));
                return Req.ok(obj("log_id", log.get("id")));
            }
            case "userLogList": {
                JSONObject u = st.need("users", r.s("userId"), "用户不存在");
                JSONArray list = new JSONArray();
                List<JSONObject> logs = st.rows("reports", x -> x.getString("sourceId").equals(u.getString("id")) || x.getIntValue("userId") == u.getIntValue("id"));
                Collections.reverse(logs);
                for (JSONObject x : Store.page(logs, r.i("page", 1), 20))
                    list.add(obj("firstTxt", (x.getString("des").isEmpty() ? x.getString("module") + " " + x.getString("action") : x.getString("des")), "secondTxt", Store.time(x.getLongValue("eventTime"))));
                long views = logs.stream().filter(x -> x.getString("sourceId").equals(u.getString("id"))).count();
                JSONObject agent = st.user(u.get("masterUserId"));
                return Req.ok(obj("list", list, "shareIcon", u == me ? 1 : 0, "title", u.get("nickname") + "的动态", "userAgent", agent == null || agent == u ? "" : agent.get("nickname"),
                        "userImg", u.get("avatar"), "userMsg", identityMsg(u), "userName", u.get("nickname"), "userSex", "男".equals(u.get("sex")) ? 1 : "女".equals(u.get("sex")) ? 2 : 0, "userText1", "被查看", "userval1", views,
                        "userText2", "文章", "userval2", st.rows("articles", eq("userId", u.get("id"))).size(), "userText3", "回答", "userval3", st.rows("answers", eq("userId", u.get("id"))).size()));
            }
            case "shareUserLog": st.need("users", r.s("userId"), "用户不存在"); return Req.ok("分享成功", "");
            // ---- dynamics
            case "dynamicList": {
                List<JSONObject> all = st.rows("dynamics", eq("userId", r.s("userId").isEmpty() ? uid : r.s("userId")));
                Collections.reverse(all);
                JSONArray years = new JSONArray();
                for (JSONObject d : Store.after(all, r.s("lastId"), r.i("pageSize", 10))) {
                    String day = Store.time(d.getLongValue("created"));
                    JSONObject year = years.isEmpty() || !((JSONObject) years.get(years.size() - 1)).getString("year").equals(day.substring(0, 4))
                            ? obj("year", day.substring(0, 4), "content", new JSONArray()) : (JSONObject) years.get(years.size() - 1);
                    if (year.getJSONArray("content").isEmpty()) years.add(year);
                    JSONArray months = year.getJSONArray("content");
                    JSONObject month = months.isEmpty() || !((JSONObject) months.get(months.size() - 1)).getString("month").equals(day.substring(5, 7))
                            ? obj("month", day.substring(5, 7), "date", day.substring(8, 10), "item", new JSONArray()) : (JSONObject) months.get(months.size() - 1);
                    if (month.getJSONArray("item").isEmpty()) months.add(month);
                    month.getJSONArray("item").add(obj("did", d.get("id"), "btnType", d.getIntValue("userId") == uid ? 1 : 0, "type", 1, "images", d.get("images"),
                            "text", d.get("content"), "title", "", "thumb", "", "tid", "", "btnText", d.getIntValue("userId") == uid ? "删除" : "", "btnTip", "确定删除这条动态吗？", "jumpType", -1));
                }
                return Req.ok(years);
            }
            case "delDynamic": {
                JSONObject d = st.need("dynamics", r.s("did"), "动态不存在");
                if (d.getIntValue("userId") != uid) throw Req.fail("1", "只能删除自己的动态");
                st.remove("dynamics", d.get("id"));
                return Req.ok("已删除", obj("resDynamic", ""));
            }
            case "dynamicRead": st.need("dynamics", r.s("did"), "动态不存在").getJSONArray("readBy").add(uid); return Req.ok("");
            case "dynamicDetail": {
                JSONObject d = st.need("dynamics", r.s("did"), "动态不存在");
                return Req.ok(obj("images", d.get("images"), "content", d.get("content"), "did", d.get("id")));
            }
            case "dynamicUpload": {
                Req.Upload up = r.files.get("dynamic");
                if (up == null) throw Req.fail("1", "请选择图片");
                return Req.ok(obj("imgUrl", st.store(up)));
            }
            case "publishDynamic": {
                JSONArray images = new JSONArray();
                for (String s : r.s("imgUrl").split(",")) if (!s.isBlank()) images.add(s.trim());
                if (r.s("content").isEmpty() && images.isEmpty()) throw Req.fail("1", "请输入内容");
                JSONObject d = st.add("dynamics", obj("userId", uid, "content", r.s("content"), "images", images, "created", Store.now(), "readBy", new JSONArray()));
                return Req.ok("发布成功", obj("userDynamic", obj("did", d.get("id"), "type", 1, "strTitle", "动态", "text", d.get("content"), "images", images)));
            }
            // ---- stickers
            case "emotionsList": {
                JSONArray groups = new JSONArray();
                for (Object o : st.conf.getJSONArray("emotionGroups")) {
                    JSONObject g = (JSONObject) o;
                    JSONArray list = new JSONArray();
                    for (JSONObject e : Store.page(st.rows("emotions", eq("userId", uid)), 1, Math.max(1, r.i("maxNum", 30)))) list.add(emotion(e));
                    groups.add(obj("type", g.get("type"), "icon", g.get("icon"), "name", g.get("name"), "list", list));
                }
                return Req.ok(obj("emojiList", groups));
            }
            case "emotionsAdd": return Req.ok("已添加", obj("list", emotion(st.add("emotions", obj("userId", uid, "url", r.need("imgUrl"))))));
            case "emotionsCollect": {
                JSONObject e = st.need("emotions", r.s("emotionId"), "表情不存在");
                return Req.ok("已添加", obj("list", emotion(st.add("emotions", obj("userId", uid, "url", e.get("url"))))));
            }
            case "emotionsDel":
                for (String id : r.need("emotionList").split(",")) {
                    JSONObject e = st.get("emotions", id);
                    if (e != null && e.getIntValue("userId") == uid) st.remove("emotions", id);
                }
                return Req.ok("已删除", "");
            // ---- business leads: one row per (expert, student), made when a student books or asks an expert
            case "businessColumn": {
                JSONArray columns = new JSONArray();
                for (Object o : st.conf.getJSONArray("businessColumns")) {
                    JSONObject c = (JSONObject) o;
                    boolean red = st.rows("business", b -> b.getIntValue("expertId") == uid && b.getIntValue("seen") == 0).size() > 0;
                    columns.add(obj("name", c.get("name"), "redDot", red ? 1 : 0, "pageUrl", "", "value", c.get("value"), "tabList", c.get("tabList"),
                            "tabSelList", obj("text", "筛选", "list", labels(me))));
                }
                return Req.ok(obj("pageTitle", "商机管理", "tabText", "全部", "labelList", obj("text", "标签", "list", labels(me)), "column", columns));
            }
            case "businessList": {
                String column = r.s("column"), status = r.s("status"), label = r.s("label");
                List<JSONObject> all = st.rows("business", b -> b.getIntValue("expertId") == uid && (column.isEmpty() || column.equals("all") || column.equals(b.getString("column")))
                        && (status.isEmpty() || status.equals(b.getString("status"))) && (label.isEmpty() || b.getJSONArray("labels").contains(label)));
                JSONArray list = new JSONArray();
                for (JSONObject b : Store.page(all, r.i("page", 1), 10)) {
                    b.put("seen", 1);
                    list.add(business(b));
                }
                return Req.ok(obj("list", list, "maxNum", 10));
            }
            case "getBusinessLabel": {
                JSONObject b = lead(r, uid);
                JSONObject u = st.user(b.get("userId")), f = st.relationOrNew(uid, u.getIntValue("id"));
                JSONArray opts = new JSONArray();
                for (Object l : labels(me)) opts.add(obj("name", l, "text", l, "tip", "", "select", b.getJSONArray("labels").contains(l) ? 1 : 0));
                return Req.ok(obj("avatar", u.get("avatar"), "nickname", u.get("nickname"),
                        "labelList", arr(obj("title", "标签", "isEdit", 1, "showNum", 6, "maxNum", 10, "selType", 1, "keyText", "label", "list", opts)),
                        "inputList", obj("title", "跟进记录", "list", arr(obj("text", "备注", "content", b.getOrDefault("remark", ""), "tips", "请输入备注", "keyText", "remark"))),
                        "firendinfo", obj("description", f.get("description"), "note", f.get("note"), "hint", "设置备注", "logAuth", 1)));
            }
            case "editLabel": {
                JSONArray labels = labels(me), added = new JSONArray(), removed = new JSONArray();
                List<String> wanted = Arrays.asList(r.s("label").split(","));
                for (String l : wanted) if (!l.isBlank() && !labels.contains(l)) { labels.add(l); added.add(l); }
                for (Object l : new ArrayList<>(labels)) if (!wanted.contains(String.valueOf(l))) { labels.remove(l); removed.add(l); }
                return Req.ok(obj("list", added, "delList", removed));
            }
            case "submitBusiness": {
                JSONObject b = lead(r, uid);
                if (r.p.containsKey("label")) b.put("labels", new JSONArray(new ArrayList<>(Arrays.asList(r.s("label").split(",")))));
                if (r.p.containsKey("remark")) b.put("remark", r.s("remark"));
                b.put("status", "已跟进");
                return Req.ok("保存成功", obj("list", business(b)));
            }
            case "userPublishedArticles": {
                List<JSONObject> all = st.rows("articles", eq("userId", r.s("userId").isEmpty() ? uid : r.s("userId")));
                Collections.reverse(all);
                JSONArray out = new JSONArray();
                for (JSONObject a : Store.page(all, r.i("page", 1), 10))
                    out.add(obj("tid", a.get("id"), "image", a.getJSONArray("images").isEmpty() ? "" : a.getJSONArray("images").get(0), "title", a.get("title"),
                            "avatar", st.user(a.get("userId")).get("avatar"), "text", a.get("text")));
                return Req.ok(out);
            }
            // ---- Personal: friend requests
            case "AddFriend": {
                JSONObject other = st.need("users", r.s("id"), "用户不存在");
                int oid = other.getIntValue("id");
                if (oid == uid) throw Req.fail("1", "不能添加自己");
                if (st.relationship(oid, uid) == -1) throw Req.fail("1", "对方拒绝了你的请求");
                if (st.relationship(uid, oid) != 2) {
                    if (other.getIntValue("friendConfirm") == 0) st.befriend(uid, oid);
                    else {
                        st.add("invites", obj("from", uid, "to", oid, "info", r.s("info"), "accepted", 0, "read", 0, "created", Store.now()));
                        Im.notice(st, Im.FRIENDS, oid, me.getString("nickname") + "请求加你为好友", "jumpType", 7, "targetId", String.valueOf(uid));
                    }
                }
                boolean friends = st.relationship(uid, oid) == 2;
                return Req.ok(friends ? "已添加好友" : "好友请求已发送", obj("isVerify", friends ? 1 : 0));
            }
            case "FriendSuccess": {
                JSONObject inv = st.need("invites", r.s("tmpid"), "请求不存在");
                if (inv.getIntValue("to") != uid) throw Req.fail("1", "请求不存在");
                inv.put("accepted", 1);
                st.befriend(uid, inv.getIntValue("from"));
                return Req.ok("已添加好友", obj("btnTxt", "已添加"));
            }
            case "delInvite":
                st.rows("invites", i -> i.getIntValue("to") == uid && i.getString("from").equals(r.s("id"))).forEach(i -> st.remove("invites", i.get("id")));
                return Req.ok("已删除", "");
            case "CheckRead":
                if (st.rows("invites", i -> i.getIntValue("to") == uid && i.getIntValue("read") == 0).isEmpty()) throw Req.fail("1", "");
                return Req.ok("");
            default: return null;
        }
    }

    /** An expert's own lead labels, starting from the seed's. */
    private JSONArray labels(JSONObject me) {
        if (me.getJSONArray("businessLabels") == null) me.put("businessLabels", new JSONArray(new ArrayList<>(st.conf.getJSONArray("businessLabels"))));
        return me.getJSONArray("businessLabels");
    }

    private JSONObject lead(Req r, int uid) {
        JSONObject b = st.get("business", r.s("bid"));
        if (b == null) b = st.rows("business", x -> x.getIntValue("expertId") == uid && x.getString("userId").equals(r.s("userId"))).stream().findFirst().orElse(null);
        if (b == null || b.getIntValue("expertId") != uid) throw Req.fail("1", "商机不存在");
        return b;
    }

    private JSONObject business(JSONObject b) {
        JSONObject u = st.user(b.get("userId"));
        JSONArray labels = new JSONArray();
        for (Object l : b.getJSONArray("labels")) labels.add(obj("name", l, "select", 1));
        return obj("bid", b.get("id"), "userId", u.getString("id"), "avatar", u.get("avatar"), "nickname", u.get("nickname"), "firstText", b.get("source"),
                "secondText", b.getOrDefault("remark", ""), "contactText", u.getString("mobile") == null ? "" : u.getString("mobile"), "isWechat", u.getString("wechat") == null ? 0 : 1,
                "isQq", 0, "isMobile", u.getString("mobile") == null ? 0 : 1, "timeTitle", "创建时间", "timeText", Store.time(b.getLongValue("created")), "label", labels);
    }

    private JSONObject emotion(JSONObject e) {
        return obj("emotionId", e.get("id"), "emotionUrl", e.get("url"), "emotionShowUrl", e.get("url"), "emotionName", "表情" + e.get("id"), "emotionWidth", 120, "emotionHeight", 120);
    }

    private String noteOf(JSONObject f, JSONObject u) {
        return f.getString("note") == null || f.getString("note").isEmpty() ? u.getString("nickname") : f.getString("note");
    }

    static String identityMsg(JSONObject u) {
        return switch (u.getIntValue("identity")) {
            case 1 -> "认证老师";
            case 0 -> "学生";
            default -> "未认证";
        };
    }

    static JSONObject introduction(JSONObject u) {
        String text = u.getString("introduction") == null ? "" : u.getString("introduction");
        return obj("hint", "介绍一下自己吧", "text", text, "stateText", text.isEmpty() ? "未填写" : "", "click", 1);
    }

    static JSONObject studentInfo(JSONObject u) {
        JSONObject info = u.getJSONObject("studentInfo") == null ? new JSONObject() : u.getJSONObject("studentInfo");
        JSONObject out = obj("titleText", "我的背景", "status", info.isEmpty() ? 0 : 1, "statusText", info.isEmpty() ? "未填写" : "已填写");
        for (String k : List.of("education", "goAbroadTime", "gpa", "etapp", "school", "city")) out.put(k, info.getOrDefault(k, ""));
        return out;
    }

    JSONArray interests(JSONObject u) {
        JSONObject mine = u.getJSONObject("interest") == null ? new JSONObject() : u.getJSONObject("interest");
        JSONArray out = new JSONArray();
        for (Object o : st.conf.getJSONObject("interest").getJSONArray("inputList")) {
            JSONObject in = (JSONObject) o;
            JSONArray list = new JSONArray();
            for (String v : mine.getString(in.getString("key")) == null ? new String[0] : mine.getString(in.getString("key")).split(","))
                if (!v.isBlank()) list.add(obj("textType", 1, "text", v));
            if (!list.isEmpty()) out.add(obj("type", in.get("type"), "title", in.get("title"), "list", list));
        }
        return out;
    }

    /** An expert's consulting summary, counted from the appointments and ratings held. */
    private JSONObject consultDetails(JSONObject u) {
        List<JSONObject> orders = st.rows("orders", eq("expertId", u.get("id")));
        List<JSONObject> rated = orders.stream().filter(o -> o.containsKey("rating")).toList();
        double avg = rated.stream().mapToInt(o -> o.getIntValue("rating")).average().orElse(0);
        JSONArray scores = new JSONArray(), evaluations = new JSONArray(), log = new JSONArray();
        for (int star = 5; star >= 1; star--) {
            int n = star;
            long count = rated.stream().filter(o -> o.getIntValue("rating") == n).count();
            scores.add(obj("colorType", count > 0 ? 0 : 1, "headNum", n, "headWord", "星", "scoreTxt", count + "人", "score", rated.isEmpty() ? 0 : count * 100 / rated.size()));
        }
        for (JSONObject o : rated) evaluations.add(obj("content", o.getOrDefault("evaluation", ""), "reliable", o.get("rating"), "label", o.getOrDefault("labels", new JSONArray())));
        for (JSONObject o : orders) {
            JSONObject s = st.user(o.get("userId"));
            log.add(obj("image", s.get("avatar"), "nickname", s.get("nickname"), "footText", Store.time(o.getLongValue("created")), "label", arr(o.getString("label"))));
        }
        return obj("dryCargo", obj("title", "咨询概况", "firstVal", orders.size(), "firstTxt", "咨询次数", "secondVal", rated.size(), "secondTxt", "评价数",
                        "thirdVal", String.format("%.1f", avg), "thirdlyTxt", "平均评分", "explainTitle", "说明", "explainTxt", "数据来自平台内的预约"),
                "scoreData", obj("title", "评分", "list", scores, "noTxt", rated.isEmpty() ? "暂无评分" : "", "scoreTxt", "综合评分", "score", String.format("%.1f", avg)),
                "evaluate", obj("title", "评价", "list", evaluations),
                "consultLog", obj("title", "咨询记录", "footTxt", "共" + orders.size() + "次", "list", log));
    }
}
