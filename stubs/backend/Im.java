/*
 * Stand-in for the app's backend: what it does on the IM side (the IM stand-in, com.netease.nimlib.local), as the
 * real backend does through the IM vendor's server: each group's IM team (the team id is the group id) kept with
 * the group's members, owner and name, and the notices its notice accounts send on the events it handles (kept on the
 * server too: the notification list reads them from Login/noticeList, as the messages tab deletes the accounts' sessions).
 */
package backend;

import static backend.Store.obj;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.local.ImServer;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import java.util.ArrayList;
import java.util.List;

/**
 * Mirrors groups and notices onto the local ImServer. team() rebuilds a group's team, prefixing
 * each id with conf cloudIdPre and then removing accounts no longer in the group. notice() stores
 * a "notices" row and sends a matching P2P custom message from the chosen account. notices()
 * returns a user's rows newest first and marks them read.
 */
final class Im {
    /** The notice accounts, as conf.notificationAccount lists them. */
    static final int SYSTEM = 0, CONSULTING = 1, FRIENDS = 2;

    private Im() {
    }

    /**
     * Makes the group's team agree with the group: its name, its owner and members (IM accounts), and extServer
     * {"mn": "(count)"}, which the chat's title shows after the name.
     */
    static void team(Store st, JSONObject g) {
        String pre = st.conf.getString("cloudIdPre"), tid = g.getString("id");
        List<String> members = new ArrayList<>();
        for (Object m : g.getJSONArray("members")) members.add(pre + m);
        ImServer.createTeam(tid, g.getString("name"), g.getString("avatar"), pre + g.get("ownerId"), members,
                obj("mn", "(" + members.size() + ")").toJSONString());
        for (String account : ImServer.teamMembers(tid)) if (!members.contains(account)) ImServer.removeTeamMember(tid, account);
    }

    /**
     * Sends the user a notice from notice account `box` (SYSTEM, CONSULTING, FRIENDS): kept as the user's row of
     * "notices" (the account's name and avatar, the text, the time, the jump its row opens: jumpType, targetId, ...),
     * and sent as a custom message from the account, whose value carries the jump.
     */
    static void notice(Store st, int box, Object userId, String text, Object... jump) {
        JSONArray boxes = st.conf.getJSONArray("notificationAccount");
        if (st.user(userId) == null || box >= boxes.size()) return;
        JSONObject from = boxes.getJSONObject(box);
        st.add("notices", obj("userId", st.user(userId).get("id"), "read", 0, "title", from.get("name"), "avatar", from.get("avatar"),
                "content", text, "time", Store.time(Store.now())).fluentPutAll(obj(jump)));
        String card = obj("type", 0, "data", obj("value", obj(jump))).toJSONString();
        ImServer.sendMessage(boxes.getJSONObject(box).getString("id"), MessageBuilder.createCustomMessage(
                st.conf.getString("cloudIdPre") + userId, SessionTypeEnum.P2P, text, (MsgAttachment) send -> card));
    }

    /** The user's notices, newest first, each with its row's id as tagId; once listed they are read. */
    static JSONArray notices(Store st, int uid) {
        JSONArray out = new JSONArray();
        for (JSONObject n : st.rows("notices", Store.eq("userId", uid))) {
            out.add(0, obj("tagId", n.get("id")).fluentPutAll(n));
            n.put("read", 1);
        }
        return out;
    }
}
