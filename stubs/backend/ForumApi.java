/*
 * Stand-in for the app's backend: the Index and Forum controllers of the stand-in server (service check,
 * articles and their comments, likes, favourites, search, avatars, feedback, complaints).
 */
package backend;

import static backend.Store.eq;
import static backend.Store.obj;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import java.util.List;

final class ForumApi implements Backend.Api {
    private final Store st;

    ForumApi(Store st) {
        this.st = st;
    }

    @Override
    public JSONObject call(Req r) {
        switch (r.action) {
            case "checkSrvAvailable": return Req.ok("");
            case "editmember": {
                JSONObject u = r.s("openid").isEmpty() ? r.me() : st.rows("users", eq("wechat", r.s("openid"))).stream().findFirst().orElse(null);
                if (u == null) throw Req.fail("1", "用户不存在");
                u.put("identity", r.i("member", 0));
                return Req.ok(AccountApi.flat(u, st.newSession(u)));
            }
            case "GetAvatar": {
                JSONArray out = new JSONArray();
                for (String id : r.need("uid").split(",")) {
                    JSONObject u = st.user(id);
                    if (u == null) continue;
                    JSONObject f = r.p.containsKey("login_id") ? st.relation(r.uid(), u.getIntValue("id")) : null;
                    out.add(obj("id", u.getString("id"), "nickname", u.get("nickname"), "avatar1", u.get("avatar"),
                            "note", f == null ? "" : f.getString("note"), "company", u.getOrDefault("company", "")));
                }
                return Req.ok(out);
            }
        }
        JSONObject me = r.me();
        int uid = me.getIntValue("id");
        switch (r.action) {
            case "ForumOne": {
                JSONObject a = article(r), author = st.user(a.get("userId"));
                JSONArray related = new JSONArray();
                for (JSONObject o : st.rows("articles", x -> x != a && x.getString("column").equals(a.getString("column")) || x.get("userId").equals(a.get("userId")) && x != a))
                    related.add(obj("tid", o.get("id"), "image", first(o), "avatar", st.user(o.get("userId")).get("avatar"), "text", o.get("text"), "title", o.get("title")));
                a.put("views", a.getIntValue("views") + 1);
                JSONArray closed = me.getJSONArray("closedTips");
                return Req.ok(obj("subject", a.get("title"), "mid", author.getString("id"), "likeNum", list(a, "likes").size(), "replies", st.rows("comments", eq("tid", a.get("id"))).size(),
                        "islike", list(a, "likes").contains(uid) ? 1 : 0, "image", first(a), "entime", Store.time(a.getLongValue("created")), "share_content", a.get("text"),
                        "region_code", author.getOrDefault("region", ""), "link", st.server.url() + "/view/post?tid=" + a.get("id"), "theme", a.get("column"),
                        "htmls", a.get("html"), "likeAuth", 1, "diving", list(me, "diving").contains(a.getIntValue("id")) ? 1 : 0,
                        "collect", list(a, "collects").contains(uid) ? 1 : 0, "clickUser", 1, "artType", a.get("type"), "playText", a.getIntValue("views") + "次阅读",
                        "time", Store.time(a.getLongValue("created")), "nickname", author.get("nickname"), "bodies", author.getOrDefault("company", ""), "avatar", author.get("avatar"),
                        "isLabel", author.getIntValue("identity") == 1 ? 1 : 0, "btnType", st.relationship(uid, author.getIntValue("id")) == 2 ? 1 : 0, "articlesList", related,
                        "tipData", closed != null && closed.contains("article") ? null : obj("tipsTag", "article", "tipsText", "点击作者头像可以向老师咨询"),
                        "appId", 0, "videoId", "", "playerInfo", obj("defaultVideoClassification", "", "coverUrl", first(a))));
            }
            case "Search": {
                String k = r.need("keyword");
                JSONArray out = new JSONArray();
                for (JSONObject a : Store.page(st.rows("articles", a -> a.getString("title").contains(k) || a.getString("text").contains(k)), r.i("page", 1), 10))
                    out.add(obj("tid", a.get("id"), "title", a.get("title"), "text", a.get("text"), "image", first(a)));
                if (out.isEmpty()) throw Req.fail("1", "没有更多了");
                return Req.ok(out);
            }
            case "UserSearch": {
                String k = r.need("key");
                JSONArray out = new JSONArray();
                for (JSONObject u : st.rows("users", u -> u.getIntValue("id") != uid && (k.equals(u.getString("mobile")) || k.equals(u.getString("account")) || u.getString("nickname").contains(k))))
                    out.add(obj("id", u.getString("id"), "relationship", st.relationship(uid, u.getIntValue("id")), "nickname", u.get("nickname"), "avatar", u.get("avatar"), "name", u.get("account")));
                return Req.ok(out);
            }
            case "feedback":
                st.add("feedback", obj("userId", uid, "content", r.need("content"), "contact", r.s("contact"), "created", Store.now()));
                return Req.ok("感谢您的反馈", "");
            case "ReplyDiving": {
                JSONObject a = article(r);
                JSONArray diving = list(me, "diving");
                diving.remove((Object) a.getIntValue("id"));
                if (r.i("diving", 0) == 1) diving.add(a.getIntValue("id"));
                return Req.ok(r.i("diving", 0) == 1 ? "已开启潜水" : "已关闭潜水", "");
            }
            case "Reply": {
                JSONObject a = article(r);
                if (r.s("message").isEmpty()) throw Req.fail("1", "请输入评论内容");
                JSONObject c = st.add("comments", obj("tid", a.get("id"), "userId", uid, "message", r.s("message"), "content", r.s("content"), "reminded", r.s("reminded"),
                        "canSee", r.i("can_see", 0), "created", Store.now()));
                return Req.ok("评论成功", obj("commentId", c.get("id")));
            }
            case "Collect": {
                JSONArray collects = list(article(r), "collects");
                boolean on = !collects.remove((Object) uid);
                if (on) collects.add(uid);
                return Req.ok(on ? "收藏成功" : "已取消收藏", obj("collect", on ? 1 : 0));
            }
            case "ForumComment": {
                JSONObject a = article(r);
                JSONArray out = new JSONArray();
                List<JSONObject> all = st.rows("comments", c -> c.get("tid").equals(a.get("id")) && (c.getIntValue("canSee") == 0 || c.getIntValue("userId") == uid || a.getIntValue("userId") == uid));
                for (JSONObject c : Store.page(all, r.i("page", 1), 20)) {
                    JSONObject u = st.user(c.get("userId"));
                    out.add(obj("mid", c.getString("userId"), "id", c.get("id"), "content", c.getOrDefault("content", ""), "message", c.get("message"),
                            "time", Store.time(c.getLongValue("created")), "avatar", u.get("avatar"), "nickname", u.get("nickname"), "isClick", c.getIntValue("userId") == uid ? 1 : 0));
                }
                return Req.ok(out);
            }
            case "delComment": {
                JSONObject c = st.need("comments", r.s("pid"), "评论不存在");
                if (c.getIntValue("userId") != uid && st.get("articles", c.get("tid")).getIntValue("userId") != uid) throw Req.fail("1", "不能删除他人的评论");
                st.remove("comments", c.get("id"));
                return Req.ok("已删除", "");
            }
            case "Complaint":
                st.add("complaints", obj("userId", uid, "target", article(r).get("id"), "kind", "article", "complaint", r.need("complaint"), "created", Store.now()));
                return Req.ok("投诉已提交", "");
            default: return null;
        }
    }

    private JSONObject article(Req r) {
        return st.need("articles", r.s("tid"), "文章不存在");
    }

    static JSONArray list(JSONObject row, String key) {
        if (row.getJSONArray(key) == null) row.put(key, new JSONArray());
        return row.getJSONArray(key);
    }

    static Object first(JSONObject a) {
        JSONArray images = a.getJSONArray("images");
        return images == null || images.isEmpty() ? "" : images.get(0);
    }
}
