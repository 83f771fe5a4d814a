/*
 * Stand-in for the app's backend: what it does on the IM side (the IM stand-in, com.netease.nimlib.local), as the
 * real backend does through the IM vendor's server: each group's IM team (the team id is the group id) kept with
 * the group's members, owner and name, and the notices its notice accounts send on the events it handles.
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
     * Sends the user a notice from notice account `box` (SYSTEM, CONSULTING, FRIENDS): a custom message whose text
     * the notification list shows and whose value carries the jump its row opens (jumpType, targetId, ...).
     */
    static void notice(Store st, int box, Object userId, String text, Object... jump) {
        JSONArray boxes = st.conf.getJSONArray("notificationAccount");
        if (st.user(userId) == null || box >= boxes.size()) return;
        String card = obj("type", 0, "data", obj("value", obj(jump))).toJSONString();
        ImServer.sendMessage(boxes.getJSONObject(box).getString("id"), MessageBuilder.createCustomMessage(
                st.conf.getString("cloudIdPre") + userId, SessionTypeEnum.P2P, text, (MsgAttachment) send -> card));
    }
}
