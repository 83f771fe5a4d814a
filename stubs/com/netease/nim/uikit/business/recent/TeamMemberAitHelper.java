/* Stand-in for the unserved IM UI kit (com.netease.nim.uikit): only the members the app calls, written from its calls. */
package com.netease.nim.uikit.business.recent;

import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * @-mentions of the user in team chats: a message mentions the user when its member push option
 * lists the user's account (MessageFragment.appendTeamMemberPush puts the mentioned members there);
 * a recent contact keeps the mark in its extension until the chat is read.
 */
public class TeamMemberAitHelper {
    private static final String KEY_AIT = "ait";

    public static boolean isAitMessage(IMMessage message) {
        if (message == null || message.getSessionType() != SessionTypeEnum.Team || message.getMemberPushOption() == null) {
            return false;
        }
        List<String> accounts = message.getMemberPushOption().getForcePushList();
        return accounts != null && accounts.contains(NimUIKitImpl.getAccount());
    }

    public static boolean hasAitExtension(RecentContact recent) {
        if (recent == null || recent.getExtension() == null) {
            return false;
        }
        return Boolean.TRUE.equals(recent.getExtension().get(KEY_AIT));
    }

    /** Marks the recent contact when one of these messages mentions the user. */
    public static void setRecentContactAited(RecentContact recent, Set<IMMessage> messages) {
        if (recent == null || messages == null) {
            return;
        }
        for (IMMessage message : messages) {
            if (isAitMessage(message)) {
                setAitMark(recent, true);
                return;
            }
        }
    }

    public static void clearRecentContactAited(RecentContact recent) {
        if (hasAitExtension(recent)) {
            setAitMark(recent, false);
        }
    }

    private static void setAitMark(RecentContact recent, boolean aited) {
        Map<String, Object> extension = recent.getExtension() == null ? new HashMap<>() : new HashMap<>(recent.getExtension());
        if (aited) {
            extension.put(KEY_AIT, true);
        } else {
            extension.remove(KEY_AIT);
        }
        recent.setExtension(extension);
        NIMClient.getService(MsgService.class).updateRecent(recent);
    }
}
