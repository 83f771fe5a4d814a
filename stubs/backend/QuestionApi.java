/*
 * Stand-in for the app's backend: the Information and Message controllers of the stand-in server
 * (questions and answers, experts and their articles, appointments with ratings, chat helpers, sharing,
 * account deletion); answers, invitations to answer and each appointment step send notices (see Im).
 */
package backend;

import static backend.ForumApi.first;
import static backend.ForumApi.list;
import static backend.Store.arr;
import static backend.Store.eq;
import static backend.Store.obj;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.local.ImServer;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

final class QuestionApi implements Backend.Api {
    /** Appointment states: pending 0, confirmed 1, consulting 2, to rate -4, rated -3, closed -2, recalled -1. */
    static final String[] STATE_TEXT = {"待评价", "已完成", "已关闭", "已撤回", "待确认", "已确认", "咨询中"};
    private static final List<String> FORM = List.of("content", "education", "goAbroadTime", "gpa", "etapp", "label", "state", "nickname", "school", "country",
            "province", "city", "cityCode", "district", "address", "poi", "category", "schLng", "schLat", "residence", "residenceCode");
    private final Store st;

    QuestionApi(Store st) {
        this.st = st;
    }

    /** An article (type 1), strategy (type 2) or group (type 6) card, sent in the IM as the sharer to the user, as the real backend does. */
    private void sendCard(int from, String to, int type, String id) {
        JSONObject g = type == 6 ? st.get("groups", id.replace("gid!", "")) : null; // a group's card (0x56)
        if (g != null && st.user(to) != null) ImServer.sendMessage(st.conf.getString("cloudIdPre") + from, MessageBuilder.createCustomMessage(st.conf.getString("cloudIdPre") + to, SessionTypeEnum.P2P,
                (MsgAttachment) send -> obj("type", 0x56, "data", obj("value", obj("groupId", g.getString("id"), "title", g.get("name"), "avatar", g.get("avatar"),
                        "secondTxt", g.get("intro"), "footTxt", "圈子名片"))).toJSONString()));
        JSONObject a = type == 1 ? st.get("articles", id) : type == 2 ? st.get("handbooks", id) : null;
        if (a == null || st.user(to) == null) return;
        JSONObject value = type == 1 ? obj("tid", id, "title", a.get("title"), "avatar", first(a)) : obj("handbookId", id, "title", a.get("title"), "image", a.get("image"));
        String card = obj("type", type == 1 ? 10 : 80, "data", obj("value", value)).toJSONString(), pre = st.conf.getString("cloudIdPre");
        ImServer.sendMessage(pre + from, MessageBuilder.createCustomMessage(pre + to, SessionTypeEnum.P2P, (MsgAttachment) send -> card));
    }

    @Override
    public JSONObject call(Req r) {
        JSONObject me = r.me();
        int uid = me.getIntValue("id");
        switch (r.action) {
            // ---- questions
            case "askInfoV2": {
                JSONArray top = new JSONArray(), tabs = new JSONArray();
                for (JSONObject a : Store.page(st.rows("articles"), 1, 3)) top.add(obj("type", 2, "clickid", a.get("id"), "image", first(a)));
                for (JSONObject h : st.rows("handbooks")) top.add(obj("type", 3, "clickid", h.get("id"), "image", h.get("image")));
                int invited = invitedTo(uid).size();
                tabs.add(obj("countNum", st.rows("questions", eq("userId", uid)).size(), "countText", "我的提问", "tabType", 1, "tabRedDot", 0));
                tabs.add(obj("countNum", answeredBy(uid).size(), "countText", "我的回答", "tabType", 2, "tabRedDot", 0));
                if (me.getIntValue("identity") == 1) tabs.add(obj("countNum", invited, "countText", "邀请我答", "tabType", 3, "tabRedDot", unread(uid) ? 1 : 0));
                return Req.ok(obj("tipData", tip(me, "ask", "提问后老师会尽快回答"), "topList", top, "tabInfo", tabs, "dialog", obj("-2", 1),
                        "status", me.getIntValue("isVisitor") == 1 ? 0 : 1, "redDot", unread(uid) ? 1 : 0));
            }
            case "askSquareList": {
                JSONArray list = new JSONArray();
                for (JSONObject q : Store.page(newest(st.rows("questions", q -> q.getIntValue("public") == 1)), r.i("page", 1), 10)) list.add(squareItem(q, uid));
                return Req.ok(obj("maxCount", 10, "list", list));
            }
            case "askListV2": {
                int tab = r.i("tabType", 1);
                List<JSONObject> qs = newest(tab == 1 ? st.rows("questions", eq("userId", uid)) : tab == 2 ? answeredBy(uid) : invitedTo(uid));
                JSONArray list = new JSONArray();
                for (JSONObject q : Store.after(qs, r.s("lastId"), 10)) {
                    JSONObject asker = st.user(q.get("userId"));
                    List<JSONObject> answers = st.rows("answers", eq("askid", q.get("id")));
                    list.add(obj("lastId", q.get("id"), "sourceType", 0, "askid", q.get("id"), "answerTag", answers.isEmpty() ? 0 : 1, "userAvatar", asker.get("avatar"),
                            "redDot", tab == 3 && !list(q, "readBy").contains(uid) ? 1 : 0, "userName", asker.get("nickname"), "titleText", q.get("label"),
                            "footHeart", answers.stream().anyMatch(a -> list(a, "likes").contains(uid)) ? 1 : 0, "title", q.get("state"), "appendContent", q.getOrDefault("appendContent", ""),
                            "content", q.get("content"), "footText", answers.size() + "个回答", "footTime", Store.time(q.getLongValue("created"))));
                }
                return Req.ok(obj("tabRedDot", tab == 3 && unread(uid) ? 1 : 0, "maxCount", 10, "list", list));
            }
            case "clearRedDot": invitedTo(uid).forEach(q -> list(q, "readBy").add(uid)); return Req.ok("");
            case "askSearch": {
                String k = r.s("keyword");
                JSONArray list = new JSONArray(), labels = new JSONArray();
                for (JSONObject q : Store.page(newest(st.rows("questions", q -> q.getIntValue("public") == 1 && (q.getString("content").contains(k) || q.getString("label").contains(k)))), r.i("page", 1), 10))
                    list.add(squareItem(q, uid));
                for (Object t : st.conf.getJSONArray("questionTypes")) if (String.valueOf(t).contains(k) || k.contains(String.valueOf(t))) labels.add(t);
                return Req.ok(obj("labelData", labels, "hintText", list.isEmpty() ? "没有找到相关问题，去提问吧" : "", "hintImg", "", "list", list));
            }
            case "askHotSearch": return Req.ok(values(st.conf.getJSONArray("hotSearch")));
            case "askAnswerListV2": {
                JSONObject q = question(r);
                JSONArray list = new JSONArray();
                for (JSONObject a : st.rows("answers", eq("askid", q.get("id")))) list.add(answer(a, q, me));
                return Req.ok(obj("titleNum", list.size() + "个回答", "hintImg", "", "hintText", list.isEmpty() ? "还没有回答" : "", "answerList", list));
            }
            case "askEditStatus": {
                JSONObject q = own(question(r), uid);
                q.put("status", 1 - q.getIntValue("status"));
                return Req.ok(q.getIntValue("status") == 1 ? "问题已关闭" : "问题已重新打开", "");
            }
            case "askDel": {
                JSONObject q = own(question(r), uid);
                st.rows("answers", eq("askid", q.get("id"))).forEach(a -> st.remove("answers", a.get("id")));
                st.remove("questions", q.get("id"));
                return Req.ok("已删除", "");
            }
            case "operationAnswer": {
                if (r.i("btnType", 2) == 1) // a supplement's own 编辑: answerId is the supplement's id, content its new text
                    for (JSONObject a : st.rows("answers"))
                        for (Object o : list(a, "supplements")) {
                            JSONObject s = (JSONObject) o;
                            if (!s.getString("id").equals(r.s("answerId"))) continue;
                            if (s.getIntValue("userId") != uid) throw Req.fail("1", "无权操作");
                            s.put("content", r.need("content"));
                            return Req.ok("修改成功", answer(a, st.get("questions", a.get("askid")), me));
                        }
                JSONObject a = st.need("answers", r.s("answerId"), "回答不存在"), q = st.get("questions", a.get("askid"));
                if (a.getIntValue("userId") != uid && q.getIntValue("userId") != uid) throw Req.fail("1", "无权操作");
                list(a, "supplements").add(obj("id", st.hex(4), "userId", uid, "content", r.need("content"), "created", Store.now()));
                return Req.ok(q.getIntValue("userId") == uid ? "追问已发送" : "补充成功", answer(a, q, me));
            }
            case "askSetPublic": {
                JSONObject q = own(question(r), uid);
                q.put("public", r.i("menuStatus", 1));
                return Req.ok(q.getIntValue("public") == 1 ? "已公开" : "已设为仅自己可见", obj("menuInfo", menu(q, uid)));
            }
            case "sendNotification": {
                JSONObject u = st.need("users", r.s("userId"), "用户不存在");
                st.add("notifications", obj("from", uid, "to", u.get("id"), "created", Store.now()));
                return Req.ok("已提醒" + u.getString("nickname"), "");
            }
            case "askDetails": {
                JSONObject q = question(r), asker = st.user(q.get("userId"));
                if (q.getIntValue("public") == 0 && q.getIntValue("userId") != uid && !list(q, "invited").contains(uid)) throw Req.fail("1", "该问题仅提问者可见");
                list(q, "readBy").add(uid);
                JSONObject study = q.getJSONObject("studyInfo") == null ? new JSONObject() : q.getJSONObject("studyInfo");
                boolean self = q.getIntValue("userId") == uid;
                return Req.ok(obj("status", q.get("status"), "self", self ? 1 : 0,
                        "isAddAnswer", !self && q.getIntValue("status") == 0 && st.rows("answers", a -> a.get("askid").equals(q.get("id")) && a.getIntValue("userId") == uid).isEmpty() ? 1 : 0,
                        "examine", q.getOrDefault("examine", 1), "examineText", q.getOrDefault("examineText", ""), "titleTime", Store.time(q.getLongValue("created")),
                        "userData", obj("userId", asker.getString("id"), "userAvatar", asker.get("avatar"), "userNickname", asker.get("nickname"), "userClick", self ? 0 : 1),
                        "content", q.get("content"), "appendContent", q.getOrDefault("appendContent", ""), "labelText", q.get("label"), "labelGroup", arr(q.get("label"), q.get("state")),
                        "studyInfo", obj("education", study.getOrDefault("education", ""), "goAbroadTime", study.getOrDefault("goAbroadTime", ""), "gpa", shown("average", study.get("gpa")), "etapp", shown("etapp", study.get("etapp"))),
                        "backReason", q.getOrDefault("backReason", ""), "menuInfo", menu(q, uid)));
            }
            case "askArticle": {
                JSONObject q = question(r);
                List<JSONObject> arts = st.rows("articles", a -> a.getString("title").contains(q.getString("label")) || a.getString("text").contains(q.getString("label"))
                        || a.getString("title").contains(q.getString("state")));
                JSONArray list = new JSONArray();
                for (JSONObject a : Store.page(arts.isEmpty() ? newest(st.rows("articles")) : arts, 1, 3)) {
                    JSONObject u = st.user(a.get("userId"));
                    list.add(obj("articleId", a.get("id"), "articleImg", first(a), "articleTitle", a.get("title"), "userAvatar", u.get("avatar"), "userCompany", u.getOrDefault("company", "")));
                }
                return Req.ok(obj("titleTxt", "相关文章", "list", list));
            }
            case "askAddAnswer": {
                JSONObject q = question(r);
                if (q.getIntValue("status") == 1) throw Req.fail("1", "问题已关闭");
                if (q.getIntValue("userId") == uid) throw Req.fail("1", "不能回答自己的问题");
                st.add("answers", obj("askid", q.get("id"), "userId", uid, "content", r.need("content"), "likes", new JSONArray(), "created", Store.now()));
                Im.notice(st, Im.SYSTEM, q.get("userId"), me.getString("nickname") + "回答了你的问题", "jumpType", 3, "targetId", q.getString("id"));
                return Req.ok("回答成功", "");
            }
            case "askEditAnswer": {
                JSONObject a = st.need("answers", r.s("answerId"), "回答不存在");
                if (a.getIntValue("userId") != uid) throw Req.fail("1", "只能修改自己的回答");
                a.put("content", r.need("content"));
                return Req.ok("修改成功", "");
            }
            case "askAnswerLike": {
                JSONObject a = st.need("answers", r.s("answerId"), "回答不存在");
                JSONArray likes = list(a, "likes");
                boolean changed = r.i("type", 1) == 1 ? !likes.contains(uid) && likes.add(uid) : likes.remove((Object) uid);
                return Req.ok(changed ? obj("answerLike", likes.contains(uid) ? 1 : 0, "footNum", likes.size()) : "");
            }
            case "askQuestion": case "askEditQuestion": {
                JSONObject q = r.action.equals("askQuestion") ? null : own(question(r), uid);
                r.need("content");
                JSONObject expert = r.s("userId").isEmpty() ? null : st.need("users", r.s("userId"), "老师不存在");
                if (q == null && st.rows("questions", x -> x.getIntValue("userId") == uid && x.getIntValue("status") == 0 && x.getString("content").equals(r.s("content"))).size() > 0)
                    throw Req.fail("3", "你已经提过相同的问题，请等待老师回答");
                if (q == null) q = st.add("questions", obj("userId", uid, "status", 0, "public", 1, "created", Store.now()));
                q.put("content", r.need("content"));
                q.put("label", r.s("label"));
                q.put("state", r.s("state"));
                q.put("studyInfo", obj("education", r.s("education"), "goAbroadTime", r.s("goAbroadTime"), "gpa", r.s("gpa"), "etapp", r.s("etapp")));
                if (expert != null) list(q, "invited").add(expert.getIntValue("id"));
                return Req.ok(r.action.equals("askQuestion") ? "提问成功" : "修改成功", obj("askid", q.get("id")));
            }
            case "askInvitedAnswer": {
                JSONObject q = question(r);
                for (String id : r.need("userData").split(",")) if (st.user(id) != null && !list(q, "invited").contains(Integer.parseInt(id))) {
                    list(q, "invited").add(Integer.parseInt(id));
                    Im.notice(st, Im.SYSTEM, id, me.getString("nickname") + "邀请你回答问题", "jumpType", 3, "targetId", q.getString("id"));
                }
                return Req.ok("邀请已发送", "");
            }
            case "sendQuestion": {
                String label = r.s("label"), state = r.s("state");
                JSONObject q = st.add("consults", obj("userId", uid, "label", label, "state", state, "description", r.need("description"), "created", Store.now()));
                JSONArray members = new JSONArray();
                for (JSONObject e : experts(label)) members.add(obj("user", st.card(e).fluentPut("details", obj("articles", GroupApi.articlesRow(st, e)))
                        .fluentPut("footerBtn", GroupApi.footer(st, e)).fluentPut("brandData", GroupApi.brand(st, e)), "firendinfo", obj("relationship", st.relationship(uid, e.getIntValue("id"))),
                        "button", arr(obj("state", 3, "stateText", "预约咨询"), obj("state", 1, "stateText", "聊天"))));
                return Req.ok(obj("qid", q.get("id"), "memberList", members));
            }
            case "questionReport": {
                JSONObject q = st.need("consults", r.s("qid"), "咨询不存在");
                for (String id : r.need("user").split(",")) if (st.user(id) != null) lead(Integer.parseInt(id), uid, "咨询：" + q.getString("description"));
                return Req.ok("已发送给老师", "");
            }
            // ---- pickers and sharing
            case "checkUserChat": {
                JSONArray list = new JSONArray();
                JSONObject q = st.get("questions", r.s("askid"));
                for (String id : r.s("userData").split(",")) {
                    JSONObject u = st.user(id);
                    JSONObject g = id.startsWith("gid!") ? st.get("groups", id.substring(4)) : null;
                    if (u != null) list.add(pick(u, q, 0));
                    else if (g != null) list.add(obj("userId", g.getString("id"), "chatType", 1, "send", 1, "nickname", g.get("name"), "avatar", g.get("avatar"), "company", ""));
                }
                return Req.ok(obj("showSearch", 1, "showContact", 1, "showGroup", 1, "searchHint", "搜索用户", "list", list));
            }
            case "contactList": {
                JSONObject q = st.get("questions", r.s("askid"));
                JSONArray lists = new JSONArray(), star = new JSONArray();
                for (JSONObject f : st.rows("friends", f -> f.getIntValue("owner") == uid && f.getIntValue("status") == 2)) {
                    JSONObject u = st.user(f.get("other"));
                    (f.getIntValue("star") == 1 ? star : lists).add(pick(u, q, 1));
                }
                return Req.ok(obj("lists", lists, "star", star));
            }
            case "searchUser": {
                String k = r.s("keyword");
                JSONObject q = st.get("questions", r.s("askid"));
                List<JSONObject> found = st.rows("users", u -> u.getIntValue("id") != uid && (u.getString("nickname").contains(k) || k.equals(u.getString("account"))
                        || u.getString("company") != null && u.getString("company").contains(k)));
                if (r.controller.equals("Information")) {
                    JSONArray users = new JSONArray();
                    for (JSONObject u : Store.page(st.rows("users", u -> u.getIntValue("identity") == 1 && (u.getString("nickname").contains(k) || String.valueOf(u.get("skills")).contains(k))), r.i("page", 1), 20)) {
                        JSONObject c = st.card(u);
                        c.put("askfirst", 1);
                        c.put("stateText", LoginApi.identityMsg(u));
                        c.put("bodies", u.getOrDefault("company", ""));
                        users.add(c);
                    }
                    return Req.ok(users.size() < 20 ? "没有更多了" : "", obj("userList", users));
                }
                JSONArray out = new JSONArray();
                for (JSONObject u : Store.page(found, r.i("page", 1), 20)) {
                    JSONObject c = pick(u, q, 0);
                    c.put("askfirst", u.getIntValue("identity") == 1 ? 1 : 0);
                    out.add(c);
                }
                return Req.ok(out);
            }
            case "shareInformation": {
                // userShareType 1 (from a chat: its send-articles and strategy screens) sends the items in userData to the user shareId.
                boolean fromChat = r.i("userShareType", 0) == 1;
                String items = fromChat ? r.need("userData") : r.s("shareId");
                for (String to : (fromChat ? r.need("shareId") : r.need("userData")).split(",")) {
                    if (to.isBlank()) continue;
                    if (to.startsWith("gid!")) {
                        JSONObject g = st.need("groups", to.substring(4), "群不存在");
                        if (!list(g, "members").contains(uid)) throw Req.fail("1", "你不在该群中");
                        GroupApi.addShare(st, g, uid, r.i("type", 0), r.s("shareId"), "");
                    } else {
                        st.add("shares", obj("from", uid, "to", to, "type", r.s("type"), "userShareType", r.s("userShareType"), "shareId", items, "created", Store.now()));
                        for (String item : items.split(",")) sendCard(uid, to, r.i("type", 0), item);
                    }
                }
                return Req.ok("分享成功", "");
            }
            case "chatCopy": {
                JSONObject u = st.need("users", r.s("userId"), "用户不存在");
                if (st.relationship(u.getIntValue("id"), uid) == -1) throw Req.fail("1", "对方已将你加入黑名单，消息无法送达");
                st.add("chats", obj("from", uid, "to", u.get("id"), "type", r.s("type"), "message", r.s("message"), "time", r.s("currentTimeStr")));
                return Req.ok("");
            }
            case "chatStatus": {
                JSONObject u = st.need("users", r.s("userId"), "用户不存在");
                JSONObject o = r.s("startOrderId").isEmpty() ? lastOrder(st, uid, u.getIntValue("id")) : order(r, "startOrderId", uid);
                if (o != null && o.getIntValue("status") == 1 && !r.s("startOrderId").isEmpty()) {
                    o.put("status", 2);
                    log(o, uid, "开始咨询", "");
                }
                int status = o == null ? -3 : o.getIntValue("status");
                JSONArray buttons = new JSONArray();
                if (status == 1) buttons.add(obj("state", 6, "stateText", "开始咨询", "icon", ""));
                else if (status == 0 || status == 2) buttons.add(obj("state", 4, "stateText", "查看预约", "icon", ""));
                else if (status == -4 && o.getIntValue("userId") == uid) buttons.add(obj("state", 2, "stateText", "评价", "icon", ""));
                else if (u.getIntValue("identity") == 1) buttons.add(obj("state", 3, "stateText", "预约咨询", "icon", ""));
                if (st.relationship(uid, u.getIntValue("id")) != 2) buttons.add(obj("state", 1, "stateText", "加好友", "icon", ""));
                return Req.ok(obj("orderId", o == null || status < 0 && status != -4 ? "" : o.getString("id"), "endButton", status == 2 ? 1 : 0, "button", buttons));
            }
            // ---- appointments
            case "getEvaluateLabelV3": {
                // A chat asks for the labels after its state, with an empty orderId when there is no booking.
                JSONObject o = r.s("orderId").isEmpty() ? null : order(r, "orderId", uid);
                int friend = o != null && st.relationship(uid, other(o, uid)) == 2 ? 1 : 0;
                JSONObject out = Req.ok(obj("label", st.conf.get("evaluateLabels"), "text", st.conf.get("evaluateTexts"), "isfriend", friend));
                out.put("isfriend", friend);
                return out;
            }
            case "memberEvaluate": {
                JSONObject o = order(r, "orderid", uid);
                if (o.getIntValue("userId") != uid) throw Req.fail("1", "只有预约者可以评价");
                if (o.getIntValue("status") != -4) throw Req.fail("1", "当前状态不能评价");
                int rating = r.i("reliable", 0);
                if (rating < 1 || rating > 5) throw Req.fail("1", "请选择评分");
                o.put("rating", rating);
                o.put("evaluation", r.s("content"));
                o.put("labels", new JSONArray(new ArrayList<>(Arrays.asList(r.s("label").trim().split("\\s+")))));
                o.put("anonymous", r.i("type", 0));
                o.put("status", -3);
                if (r.i("sendType", 0) == 1 && st.relationship(uid, o.getIntValue("expertId")) != 2)
                    st.add("invites", obj("from", uid, "to", o.get("expertId"), "info", "评价后申请加为好友", "accepted", 0, "read", 0, "created", Store.now()));
                JSONArray buttons = buttons(o, uid);
                return Req.ok("评价成功", obj("detailButton", buttons, "chatButton", arr(obj("state", 1, "stateText", "聊天", "icon", "")), "orderButton", buttons));
            }
            case "findPeopleInfo":
                return Req.ok(obj("education", arr(obj("title", "学历", "text", st.conf.get("education"))), "goabroadtime", st.conf.get("goabroadtime"), "averageTextV2", st.conf.get("average"),
                        "etappTextV2", st.conf.get("etapp"), "studentInfo", studyOf(me, null)));
            case "findPeopleInfoV2": {
                JSONObject o = st.get("orders", r.s("orderid")), q = st.get("questions", r.s("askid"));
                JSONArray types = new JSONArray(), countries = new JSONArray();
                String label = q != null ? q.getString("label") : o != null ? o.getString("label") : "", state = q != null ? q.getString("state") : o != null ? o.getString("state") : "";
                for (Object t : st.conf.getJSONArray("questionTypes")) types.add(obj("show_type", 1, "name", t, "select", label.contains(String.valueOf(t)) ? 1 : 0));
                for (Object c : st.conf.getJSONObject("survey").getJSONArray("country")) countries.add(obj("name", c, "select", state.contains(String.valueOf(c)) ? 1 : 0));
                return Req.ok(obj("whenToConsult", days(o != null ? o.getIntValue("expertId") : 0, true), "maxCount", 500, "minCount", 10,
                        "content", q != null ? q.get("content") : o != null ? o.get("content") : "", "contentFooter", "请描述你的问题（10-500字）",
                        "goabroadtime", st.conf.get("goabroadtime"), "averageTextV2", st.conf.get("average"), "etappTextV2", st.conf.get("etapp"),
                        "education", arr(obj("title", "学历", "text", st.conf.get("education"))), "studentInfo", studyOf(me, q != null ? q.getJSONObject("studyInfo") : o),
                        "questionType", types, "country", countries, "labelFooter", "选择问题类型", "stateFooter", "选择意向国家"));
            }
            case "getInviteTime": {
                JSONObject e = st.need("users", r.s("userId"), "老师不存在");
                return Req.ok(e.getIntValue("holidaySet") == 1 ? "<font color='#F56264'>老师休假中，可以先预约</font>" : "请选择咨询时间（每次1小时）", days(e.getIntValue("id"), false));
            }
            case "sendReserveInviteV2": case "saveOrderV2": {
                boolean create = r.action.equals("sendReserveInviteV2");
                JSONObject o = create ? null : order(r, "orderid", uid);
                int expertId = create ? st.need("users", r.s("uid"), "老师不存在").getIntValue("id") : o.getIntValue("expertId");
                if (expertId == uid) throw Req.fail("2", "不能预约自己");
                if (me.getString("mobile") == null) throw Req.fail("3", "预约前请先绑定手机号");
                if (!create && o.getIntValue("status") != 0) throw Req.fail("2", "预约已不能修改");
                // The app sends the chosen hours as "t1,t2,": the first free one is booked.
                long at = 0;
                for (String t : r.s("confirmTime").split(",")) if (t.trim().matches("\\d+") && (at <= Store.now() || booked(expertId, at, o))) at = Long.parseLong(t.trim());
                if (at <= Store.now() || booked(expertId, at, o)) throw new Req.Fail("1", "该时间已被预约，请重新选择", days(expertId, false));
                if (st.user(expertId).getIntValue("holidaySet") == 1 && create) throw Req.fail("4", "老师休假中，暂不接受预约");
                if (o == null) {
                    o = st.add("orders", obj("userId", uid, "expertId", expertId, "qid", r.s("qid"), "source", r.s("source"), "status", 0, "created", Store.now(), "dynamic", new JSONArray()));
                    lead(expertId, uid, "预约咨询");
                }
                for (String k : FORM) if (r.p.containsKey(k)) o.put(k, r.s(k));
                o.put("confirmTime", at);
                log(o, uid, create ? "发起预约" : "修改预约", Store.time(at));
                return Req.ok(create ? "预约已发送，等待老师确认" : "修改成功", obj("orderid", o.get("id")));
            }
            case "inviteOrderList": {
                int type = r.i("type", 0);
                List<JSONObject> all = newest(st.rows("orders", o -> (o.getIntValue("userId") == uid || o.getIntValue("expertId") == uid)
                        && (type == 0 || type == 1 && o.getIntValue("status") >= 0 || type == 2 && o.getIntValue("status") < 0)));
                JSONArray list = new JSONArray();
                for (JSONObject o : Store.after(all, r.s("lastId"), 10)) {
                    JSONObject u = st.user(other(o, uid));
                    list.add(obj("orderid", o.get("id"), "lable", o.getOrDefault("label", ""), "nickname", u.get("nickname"), "avatar", u.get("avatar"), "identityText", LoginApi.identityMsg(u),
                            "time", Store.time(o.getLongValue("confirmTime")), "stateText", state(o), "status", o.get("status"), "sex", u.getOrDefault("sex", ""),
                            "type", o.getIntValue("expertId") == uid ? 1 : 0, "title", o.getIntValue("expertId") == uid ? "收到的预约" : "我的预约", "grade", u.getIntValue("grade"), "lastId", o.get("id")));
                }
                return Req.ok(obj("proceedList", list));
            }
            case "inviteOrderDetail": return Req.ok(detail(order(r, "orderid", uid), uid));
            case "confirmOrder": {
                JSONObject o = order(r, "orderid", uid);
                if (o.getIntValue("expertId") != uid || o.getIntValue("status") != 0) throw Req.fail("2", "预约状态已变化");
                long at = r.i("acceptTime", o.getIntValue("confirmTime"));
                if (booked(uid, at, o)) throw new Req.Fail("1", "该时间已有其他预约", obj("timeList", hours(uid, LocalDate.ofInstant(Instant.ofEpochSecond(at), ZoneId.systemDefault()), o)));
                o.put("confirmTime", at);
                o.put("status", 1);
                log(o, uid, "老师确认了预约", Store.time(at));
                JSONObject out = detail(o, uid);
                out.put("popUpText", at - Store.now() < 3600 ? "预约时间快到了，现在开始咨询吗？" : "");
                return Req.ok("已确认预约", out);
            }
            case "recallOrder": case "rejectOrder": case "closeOrder": {
                JSONObject o = order(r, "orderid", uid);
                boolean allowed = switch (r.action) {
                    case "recallOrder" -> o.getIntValue("userId") == uid && o.getIntValue("status") == 0;
                    case "rejectOrder" -> o.getIntValue("expertId") == uid && o.getIntValue("status") == 0;
                    default -> o.getIntValue("status") == 0 || o.getIntValue("status") == 1;
                };
                if (!allowed) throw Req.fail("1", "当前状态不能进行此操作");
                o.put("status", r.action.equals("recallOrder") ? -1 : -2);
                o.put("reason", r.s("reason"));
                log(o, uid, state(o), r.s("reason"));
                return Req.ok(state(o), "");
            }
            case "discussOrder": {
                JSONObject o = order(r, "orderid", uid);
                if (o.getIntValue("status") != 0) throw Req.fail("1", "当前状态不能协商");
                log(o, uid, "协商", r.need("content"));
                return Req.ok("已发送", detail(o, uid));
            }
            case "endOrder": {
                JSONObject o = order(r, "orderid", uid);
                if (o.getIntValue("status") != 2 && o.getIntValue("status") != 1) throw Req.fail("1", "当前状态不能结束咨询");
                o.put("status", -4);
                log(o, uid, "咨询结束", "");
                return Req.ok("咨询已结束", "");
            }
            case "chekStartOrder": {
                JSONObject o = order(r, "orderid", uid);
                if (o.getIntValue("status") == 1) o.put("status", 2);
                if (o.getIntValue("status") != 2) throw Req.fail("1", "预约状态已变化");
                return Req.ok("");
            }
            case "getCloseReason": order(r, "orderid", uid); return Req.ok(st.conf.get("closeReasons"));
            case "send":
                if (!r.s("sid").equals(st.conf.getJSONObject("customerService").getString("id"))) throw Req.fail("1", "会话已结束");
                return Req.ok("");
            // ---- experts and articles
            case "teacherIndex": {
                JSONArray top = new JSONArray(), arts = new JSONArray();
                for (JSONObject e : st.rows("users", eq("identity", 1))) top.add(obj("topType", 2, "topId", e.getString("id"), "topImg", e.get("avatar"), "topText", e.get("nickname")));
                for (JSONObject a : Store.page(newest(st.rows("articles")), r.i("page", 1), 10)) arts.add(art(a));
                int orders = st.rows("orders", o -> o.getIntValue("expertId") == uid && o.getIntValue("status") == 0).size();
                return Req.ok(obj("redDotNum", orders, "business", obj("isBusiness", me.getIntValue("identity") == 1 ? 1 : 0, "tipData", tip(me, "business", "在这里管理你的咨询线索")),
                        "tipData", tip(me, "teacher", "找到合适的老师，预约一对一咨询"), "topList", obj("topTitle", "推荐老师", "topData", top),
                        "videoList", teachers(1, 0), "articleList", obj("artTitle", "老师文章", "pageMax", 10, "artData", arts)));
            }
            case "changeTeacher": return Req.ok(teachers(r.i("batch", 1) + 1, r.i("userGroup", 0)));
            case "consultIndex": {
                List<JSONObject> all = newest(st.rows("orders", o -> o.getIntValue("userId") == uid || o.getIntValue("expertId") == uid));
                JSONArray list = new JSONArray();
                List<JSONObject> page = Store.after(all, r.s("lastId"), 10);
                for (JSONObject o : page) {
                    JSONObject u = st.user(other(o, uid));
                    list.add(obj("orderType", o.getIntValue("status") >= 0 ? 1 : 2, "orderid", o.get("id"), "isClear", 0, "orderTitle", o.getIntValue("status") >= 0 ? "进行中" : "已结束",
                            "orderText", o.getOrDefault("content", ""), "orderTime", Store.time(o.getLongValue("confirmTime")), "userImg", u.get("avatar"), "orderStatus", o.get("status"),
                            "statusText", state(o), "redDot", o.getIntValue("expertId") == uid && o.getIntValue("status") == 0 ? 1 : 0, "isFault", 0, "userName", u.get("nickname"),
                            "userText", LoginApi.identityMsg(u), "orderMsg", o.getOrDefault("label", ""), "labelData", arr(o.getOrDefault("state", ""))));
                }
                return Req.ok(obj("redDotNum", st.rows("orders", o -> o.getIntValue("expertId") == uid && o.getIntValue("status") == 0).size(), "tipData", tip(me, "consult", "预约记录都在这里"),
                        "orderList", list, "pageMax", 10, "lastId", page.isEmpty() ? r.s("lastId") : page.get(page.size() - 1).getString("id")));
            }
            case "columnList": {
                JSONArray list = new JSONArray(); // the one-minute list: video articles (type 0 is a text article)
                for (JSONObject a : Store.page(newest(st.rows("articles", x -> x.getIntValue("type") != 0)), r.i("page", 1), 10))
                    list.add(obj("topId", a.get("id"), "topType", a.getIntValue("type") == 2 ? 1 : 0, "topImg", first(a), "videoTime", "", "topText", a.get("title"), "topTime", Store.time(a.getLongValue("created"))));
                return Req.ok(obj("pageMax", 10, "list", list));
            }
            case "handbookList": {
                JSONArray out = new JSONArray();
                for (JSONObject h : Store.after(newest(st.rows("handbooks")), r.s("lastId"), 10)) out.add(obj("handbookId", h.get("id"), "image", h.get("image")));
                return Req.ok(out);
            }
            case "myHandbook": {
                JSONArray out = new JSONArray();
                for (JSONObject h : st.rows("handbooks", eq("userId", uid))) out.add(obj("handbookId", h.get("id"), "image", h.get("image")));
                return Req.ok(obj("handbookList", out, "notHandbook", out.isEmpty() ? obj("uid", uid, "nickname", me.get("nickname"), "avatar", me.get("avatar"),
                        "note", "还没有攻略", "isClick", 0, "notImg", "") : obj()));
            }
            case "handbookDetails": {
                // A strategy's articles: those it lists, else its author's.
                JSONObject h = st.need("handbooks", r.s("handbookId"), "攻略不存在");
                JSONArray ids = h.getJSONArray("articles"), out = new JSONArray();
                for (JSONObject a : st.rows("articles", a -> ids != null ? ids.contains(a.get("id")) : a.get("userId").equals(h.get("userId"))))
                    out.add(obj("artId", a.get("id"), "artTitle", a.get("title"), "artImage", a.getJSONArray("images") == null || a.getJSONArray("images").isEmpty() ? "" : a.getJSONArray("images").get(0)));
                return Req.ok(obj("title", h.get("title"), "image", h.get("image"), "articles", out));
            }
            case "delHandbook": {
                JSONObject h = st.need("handbooks", r.s("handbookId"), "攻略不存在");
                if (h.getIntValue("userId") != uid) throw Req.fail("1", "只能删除自己的攻略");
                st.remove("handbooks", h.get("id"));
                return Req.ok("已删除", "");
            }
            case "likeArticle": {
                JSONArray likes = list(st.need("articles", r.s("articleId"), "文章不存在"), "likes");
                likes.remove((Object) uid);
                if (r.i("type", 1) == 1) likes.add(uid);
                return Req.ok(obj("likeNum", likes.size(), "islike", likes.contains(uid) ? 1 : 0));
            }
            // ---- chat helpers: cooperating teachers ("backers") and privacy numbers
            case "urgedOnlineSms": {
                JSONObject u = st.need("users", r.s("userId"), "用户不存在");
                if (u.getString("mobile") == null) throw Req.fail("1", "对方未绑定手机号，无法发送短信");
                st.add("notifications", obj("from", uid, "to", u.get("id"), "kind", "sms", "created", Store.now()));
                return Req.ok("短信已发送", "");
            }
            case "backerList": {
                JSONObject u = st.need("users", r.s("userId"), "用户不存在");
                JSONArray list = new JSONArray();
                for (JSONObject e : st.rows("users", x -> x.getIntValue("identity") == 1 && x != u && x != me))
                    list.add(obj("backerId", e.get("id"), "backerMsg", e.getOrDefault("introduction", ""), "backerName", e.get("nickname"), "backerNote", e.getOrDefault("company", ""),
                            "backerMode", 1, "backerText", "请TA协助", "backerHours", 24));
                return Req.ok(obj("titleText", "合作老师", "titleTip", "选择一位老师协助服务" + u.getString("nickname"), "list", list));
            }
            case "requestForBinding": {
                st.need("users", r.s("backerId"), "老师不存在");
                JSONObject b = st.add("bindings", obj("from", uid, "backerId", r.s("backerId"), "userId", r.s("userId"), "accepted", 0));
                return Req.ok("请求已发送", obj("reqId", b.get("id")));
            }
            case "acceptBinding": {
                JSONObject b = st.need("bindings", r.s("reqId"), "请求不存在");
                if (!b.getString("backerId").equals(String.valueOf(uid))) throw Req.fail("1", "无权操作");
                b.put("accepted", 1);
                b.put("privacyNum", "95" + String.format("%09d", st.random.nextInt(1_000_000_000)));
                return Req.ok("");
            }
            case "checkNumberStatus": {
                JSONObject b = st.need("bindings", r.s("reqId"), "请求不存在");
                if (b.getIntValue("accepted") != 1 || !r.s("privacyNum").equals(b.getString("privacyNum"))) throw Req.fail("1", "号码已失效");
                return Req.ok("");
            }
            case "getDelAccount": return Req.ok(st.conf.get("delAccount"));
            case "delAccount": {
                st.endSessions(me, null);
                st.remove("users", uid);
                st.add("deleted", obj("userId", uid, "reason", r.s("reason"), "created", Store.now()));
                return Req.ok("账号已注销", "");
            }
            default: return null;
        }
    }

    // ---- questions

    private JSONObject question(Req r) {
        return st.need("questions", r.s("askid"), "问题不存在");
    }

    private static JSONObject own(JSONObject row, int uid) {
        if (row.getIntValue("userId") != uid) throw Req.fail("1", "只能操作自己的问题");
        return row;
    }

    private List<JSONObject> answeredBy(int uid) {
        return st.rows("questions", q -> !st.rows("answers", a -> a.get("askid").equals(q.get("id")) && a.getIntValue("userId") == uid).isEmpty());
    }

    private List<JSONObject> invitedTo(int uid) {
        return st.rows("questions", q -> list(q, "invited").contains(uid));
    }

    private boolean unread(int uid) {
        return invitedTo(uid).stream().anyMatch(q -> !list(q, "readBy").contains(uid));
    }

    private static List<JSONObject> newest(List<JSONObject> rows) {
        List<JSONObject> out = new ArrayList<>(rows);
        Collections.reverse(out);
        return out;
    }

    private JSONObject squareItem(JSONObject q, int uid) {
        JSONObject u = st.user(q.get("userId"));
        return obj("askid", q.get("id"), "sourceType", 0, "titleText", q.get("label"), "content", q.get("content"), "avatar", u == null ? "" : u.get("avatar"),
                "footText", st.rows("answers", eq("askid", q.get("id"))).size() + "个回答", "isMy", q.getIntValue("userId") == uid ? 1 : 0,
                "labelDataV2", arr(obj("labelText", q.get("label"), "icon", 0), obj("labelText", q.get("state"), "icon", 1)));
    }

    private JSONObject answer(JSONObject a, JSONObject q, JSONObject me) {
        int uid = me.getIntValue("id");
        JSONObject u = st.user(a.get("userId"));
        JSONArray likes = list(a, "likes"), more = new JSONArray(), buttons = new JSONArray();
        for (Object o : list(a, "supplements")) {
            JSONObject s = (JSONObject) o, su = st.user(s.get("userId"));
            boolean own = s.getIntValue("userId") == uid; // its author can edit it (btnType 1, by its id)
            more.add(obj("answerId", s.get("id"), "answerContent", s.get("content"), "userAvatar", su == null ? "" : su.get("avatar"),
                    "answerTitle", s.getIntValue("userId") == q.getIntValue("userId") ? "追问" : "补充", "footTime", Store.time(s.getLongValue("created")), "btnType", own ? 1 : 0, "btnText", own ? "编辑" : ""));
        }
        boolean mine = a.getIntValue("userId") == uid;
        if (mine) buttons.add(obj("btnType", 1, "btnText", "编辑", "answerId", a.get("id"), "btnRequest", 0));
        if (mine || q.getIntValue("userId") == uid) buttons.add(obj("btnType", 2, "btnText", mine ? "补充" : "追问", "answerId", a.get("id"), "btnRequest", 0));
        if (!mine && u.getIntValue("identity") == 1)
            buttons.add(obj("btnType", 4, "btnText", "预约咨询", "answerId", a.get("id"), "btnRequest", 1, "dialog", arr(obj("-2", 1, "title", "请先登录"))));
        buttons.add(obj("btnType", 6, "btnText", String.valueOf(likes.size()), "answerId", a.get("id"), "btnRequest", 1));
        return obj("answerId", a.get("id"), "answerContent", a.get("content"), "userId", u.getString("id"), "answerSelf", mine ? 1 : 0, "userAvatar", u.get("avatar"),
                "userNickname", u.get("nickname"), "examine", 1, "isInvite", list(q, "invited").contains(u.getIntValue("id")) ? 1 : 0,
                "passerbyIcon", u.getIntValue("identity") == 1 ? 0 : 1, "answerLike", likes.contains(uid) ? 1 : 0, "footPopup", 0, "isExtend", more.isEmpty() ? 0 : 1,
                "answerData", more, "footTime", Store.time(a.getLongValue("created")), "footNum", likes.size(), "footButton", buttons, "tipData", obj());
    }

    private JSONArray menu(JSONObject q, int uid) {
        if (q.getIntValue("userId") != uid) return arr(obj("menuType", 8, "menuStatus", -1, "menuText", "分享", "menuColor", 0));
        return arr(obj("menuType", 3, "menuStatus", -1, "menuText", "邀请回答", "menuColor", 0),
                obj("menuType", 7, "menuStatus", 1 - q.getIntValue("public"), "menuText", q.getIntValue("public") == 1 ? "设为仅自己可见" : "设为公开", "menuColor", 0),
                obj("menuType", 4, "menuStatus", q.get("status"), "menuText", q.getIntValue("status") == 1 ? "重新打开问题" : "关闭问题", "menuColor", 0),
                obj("menuType", 2, "menuStatus", -1, "menuText", "删除", "menuColor", 1));
    }

    /** A row of the pickers: "send" 1 lets it be picked (the app's rows take taps only then); one already invited to the question is 0. */
    private JSONObject pick(JSONObject u, JSONObject q, int chatType) {
        boolean sent = q != null && list(q, "invited").contains(u.getIntValue("id"));
        return obj("userId", u.getString("id"), "chatType", chatType, "send", sent ? 0 : 1, "nickname", u.get("nickname"), "avatar", u.get("avatar"), "company", u.getOrDefault("company", ""));
    }

    static JSONArray values(JSONArray words) {
        JSONArray out = new JSONArray();
        for (Object w : words) out.add(obj("value", w));
        return out;
    }

    private static JSONObject tip(JSONObject me, String tag, String text) {
        JSONArray closed = me.getJSONArray("closedTips");
        return closed != null && closed.contains(tag) ? obj() : obj("tipsTag", tag, "tipsText", text);
    }

    // ---- experts

    /** Experts whose skills match a label (all of them when none does). */
    private List<JSONObject> experts(String label) {
        List<JSONObject> all = st.rows("users", eq("identity", 1));
        List<JSONObject> match = all.stream().filter(e -> e.getJSONArray("skills") != null && e.getJSONArray("skills").stream().anyMatch(s -> label.contains(String.valueOf(s)))).toList();
        return match.isEmpty() ? all : match;
    }

    /** A batch of two experts (batches wrap around), as the teacher page's video strip shows them. */
    private JSONObject teachers(int batch, int group) {
        List<JSONObject> all = st.rows("users", eq("identity", 1));
        JSONArray data = new JSONArray();
        for (int i = 0; i < Math.min(2, all.size()); i++) {
            JSONObject e = all.get(Math.floorMod((batch - 1) * 2 + i, all.size()));
            List<JSONObject> arts = st.rows("articles", eq("userId", e.get("id")));
            JSONObject a = arts.isEmpty() ? null : arts.get(0);
            data.add(obj("videoType", a == null ? 2 : 0, "artId", a == null ? e.get("id") : a.get("id"), "videoImg", e.get("avatar"), "videoTime", "",
                    "videoName", a == null ? e.get("nickname") : a.get("title"), "videoText", e.getOrDefault("introduction", ""), "videoAuthor", e.get("nickname")));
        }
        return obj("videoTitle", "认识老师", "batch", batch, "userGroup", group, "videoData", data);
    }

    private JSONObject art(JSONObject a) {
        return obj("artType", a.get("type"), "artId", a.get("id"), "artImg", first(a), "videoImg", first(a), "artName", a.get("title"), "artText", a.get("text"),
                "artAuthor", st.user(a.get("userId")).get("nickname"), "videoTime", "");
    }

    private void lead(int expertId, int userId, String source) {
        if (st.rows("business", b -> b.getIntValue("expertId") == expertId && b.getIntValue("userId") == userId).isEmpty())
            st.add("business", obj("expertId", expertId, "userId", userId, "source", source, "column", "new", "status", "待跟进", "labels", new JSONArray(), "seen", 0, "created", Store.now()));
    }

    // ---- appointments

    private JSONObject order(Req r, String key, int uid) {
        JSONObject o = st.need("orders", r.s(key), "预约不存在");
        if (o.getIntValue("userId") != uid && o.getIntValue("expertId") != uid) throw Req.fail("1", "预约不存在");
        return o;
    }

    private static int other(JSONObject o, int uid) {
        return o.getIntValue(o.getIntValue("userId") == uid ? "expertId" : "userId");
    }

    private static String state(JSONObject o) {
        return STATE_TEXT[o.getIntValue("status") + 4];
    }

    /** The latest appointment between two users, either way round. */
    static JSONObject lastOrder(Store st, int a, int b) {
        return st.rows("orders", o -> o.getIntValue("userId") == a && o.getIntValue("expertId") == b || o.getIntValue("userId") == b && o.getIntValue("expertId") == a)
                .stream().reduce((x, y) -> y).orElse(null);
    }

    private boolean booked(int expertId, long at, JSONObject except) {
        return st.rows("orders", o -> o != except && o.getIntValue("expertId") == expertId && o.getIntValue("status") >= 0 && o.getLongValue("confirmTime") == at).size() > 0;
    }

    /**
     * Logs a step of the appointment; a change of it reaches the other side as a notice that opens the appointment
     * (a new booking reaches the expert as the teachers tab's dot instead).
     */
    private void log(JSONObject o, int uid, String title, String text) {
        list(o, "dynamic").add(obj("day", Store.time(Store.now()).substring(0, 10), "title", title, "text", text, "time", Store.time(Store.now()).substring(11), "by", uid));
        if (o.getJSONArray("dynamic").size() > 1) Im.notice(st, Im.CONSULTING, other(o, uid), "预约动态：" + title, "jumpType", 1, "targetId", o.getString("id"));
    }

    /**
     * The next seven days with hourly slots 9:00-20:00; booked or past hours are not selectable. The time screen's
     * list (not compact) holds no day at all when none of the week's hours is free.
     */
    private JSONArray days(int expertId, boolean compact) {
        JSONArray out = new JSONArray();
        boolean anyFree = false;
        LocalDate day = LocalDate.now();
        for (int d = 0; d < 7; d++, day = day.plusDays(1)) {
            JSONArray hours = hours(expertId, day, null);
            if (compact) {
                JSONArray h = new JSONArray();
                for (Object o : hours) h.add(obj("time", ((JSONObject) o).get("hourTimestamp"), "text", ((JSONObject) o).get("hourText")));
                out.add(obj("day", day.toString(), "hour", h));
            } else {
                JSONArray groups = new JSONArray();
                for (int[] part : new int[][] {{0, 3}, {3, 9}, {9, 12}}) {
                    List<Object> slots = hours.subList(part[0], part[1]);
                    boolean free = slots.stream().anyMatch(h -> ((JSONObject) h).getIntValue("hourSelect") == 1);
                    anyFree |= free;
                    groups.add(obj("timeText", part[0] == 0 ? "上午" : part[0] == 3 ? "下午" : "晚上", "timeText2", ((JSONObject) slots.get(0)).get("hourText") + "-" + (9 + part[1]) + ":00",
                            "timeSelect", free ? 1 : 0, "timeDetail", free ? 1 : 0, "timeList", new JSONArray(new ArrayList<>(slots))));
                }
                // The day as the time screen's one-line day chip holds it (a third of the width, 34dp high).
                out.add(obj("dayText", day.getMonthValue() + "月" + day.getDayOfMonth() + "日", "dayList", groups));
            }
        }
        return compact || anyFree ? out : new JSONArray();
    }

    private JSONArray hours(int expertId, LocalDate day, JSONObject except) {
        JSONArray out = new JSONArray();
        for (int h = 9; h <= 20; h++) {
            long at = day.atTime(h, 0).atZone(ZoneId.systemDefault()).toEpochSecond();
            boolean free = at > Store.now() && !booked(expertId, at, except);
            out.add(obj("hourTimestamp", at, "hourText", h + ":00", "hourSelect", free ? 1 : 0));
        }
        return out;
    }

    private JSONObject studyOf(JSONObject me, JSONObject source) {
        JSONObject info = source != null ? source : me.getJSONObject("studentInfo") != null ? me.getJSONObject("studentInfo") : new JSONObject();
        return obj("education", info.getOrDefault("education", ""), "goAbroadTime", info.getOrDefault("goAbroadTime", ""), "average", info.getOrDefault("gpa", ""),
                "gpa", info.getOrDefault("gpa", ""), "etapp", info.getOrDefault("etapp", ""), "school", info.getOrDefault("school", ""), "city", info.getOrDefault("city", ""));
    }

    /** A stored grade (the number the app sends for GPA or a language test) as the label its list gives it; any other value as it is. */
    private Object shown(String list, Object grade) {
        for (Object o : st.conf.getJSONArray(list))
            if (String.valueOf(((JSONObject) o).get("grade")).equals(String.valueOf(grade))) return ((JSONObject) o).get("value");
        return grade == null ? "" : grade;
    }

    /** Study info as a details page shows it: GPA and language grades by their labels. */
    private JSONObject shown(JSONObject study) {
        study.put("gpa", shown("average", study.get("gpa")));
        study.put("etapp", shown("etapp", study.get("etapp")));
        return study;
    }

    /** The buttons a side sees for an appointment in its state. */
    private JSONArray buttons(JSONObject o, int uid) {
        boolean expert = o.getIntValue("expertId") == uid;
        JSONArray b = new JSONArray();
        switch (o.getIntValue("status")) {
            case 0 -> {
                if (expert) { b.add(button(10, "拒绝", o)); b.add(button(5, "协商", o)); b.add(button(6, "确认", o)); }
                else { b.add(button(1, "撤回预约", o)); b.add(button(2, "修改预约", o)); b.add(button(7, "聊天", o)); }
            }
            case 1 -> { b.add(button(3, "关闭预约", o)); b.add(button(7, "开始咨询", o)); }
            case 2 -> { b.add(button(7, "聊天", o)); b.add(button(12, "结束咨询", o)); }
            case -4 -> b.add(expert ? button(13, "商机标记", o) : button(9, "评价", o));
            default -> {
                if (expert) b.add(button(13, "商机标记", o));
                else if (st.relationship(uid, o.getIntValue("expertId")) != 2) b.add(button(4, "加好友", o));
            }
        }
        return b;
    }

    private JSONObject button(int type, String text, JSONObject o) {
        JSONObject lead = st.rows("business", x -> x.getIntValue("expertId") == o.getIntValue("expertId") && x.getIntValue("userId") == o.getIntValue("userId")).stream().findFirst().orElse(null);
        return obj("type", type, "distinction", 0, "bid", lead == null ? "" : lead.get("id"), "isClick", 1, "text", text);
    }

    private JSONObject detail(JSONObject o, int uid) {
        JSONObject u = st.user(other(o, uid));
        JSONArray dyn = new JSONArray(), fast = new JSONArray();
        for (Object d : list(o, "dynamic")) dyn.add(obj("day", ((JSONObject) d).get("day"), "title", ((JSONObject) d).get("title"), "text", ((JSONObject) d).get("text"),
                "time", ((JSONObject) d).get("time"), "redDot", 0));
        for (String f : List.of("这个时间可以吗？", "能否换个时间？")) fast.add(obj("title", f, "content", f, "ending", ""));
        String when = Store.time(o.getLongValue("confirmTime"));
        return obj("list", obj("userId", u.getString("id"), "identity", u.get("identity"), "nickname", u.get("nickname"), "avatar", u.get("avatar"), "identityText", LoginApi.identityMsg(u),
                        "content", o.getOrDefault("content", ""), "stateText", state(o), "status", o.get("status"), "confirmTime", when,
                        "isEditOrder", o.getIntValue("userId") == uid && o.getIntValue("status") == 0 ? 1 : 0, "remarkTitle", "备注", "remark", o.getOrDefault("reason", ""),
                        "sourceText", o.getOrDefault("source", ""), "numTitle", "预约编号", "numContent", o.get("id"), "timeTitle", "咨询时间", "timeContent", when,
                        "labelData", arr(o.getOrDefault("label", "")), "isFault", 0, "sex", u.getOrDefault("sex", ""), "grade", u.getIntValue("grade"),
                        "tip", "请确认咨询时间", "inviteTime", when),
                "studentInfo", shown(studyOf(st.user(o.get("userId")), null)), "dynamic", dyn, "button", buttons(o, uid),
                "menu", arr(obj("menuType", 1, "menuText", "分享")), "fastList", fast,
                "timeList", hours(o.getIntValue("expertId"), LocalDate.ofInstant(Instant.ofEpochSecond(o.getLongValue("confirmTime")), ZoneId.systemDefault()), o));
    }
}
