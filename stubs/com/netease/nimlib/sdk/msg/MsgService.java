/* Stand-in for the unserved IM SDK (NetEase nimlib): written from the app's calls; works locally, in memory. */
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.team.model.IMMessageFilter;

import java.util.List;
import java.util.Map;

/** Messages and recent contacts of the account logged in on this device. */
public interface MsgService {
    /** setChattingAccount: the user is in no session, every incoming message counts as unread. */
    String MSG_CHATTING_ACCOUNT_NONE = "";
    /** setChattingAccount: the user is in the app, no incoming message notifies in the status bar. */
    String MSG_CHATTING_ACCOUNT_ALL = "all";

    /** Sends to the peer or to every team member; fails 7101 when the peer blacklisted the sender, 802 outside the team. */
    InvocationFuture<Void> sendMessage(IMMessage message, boolean resend);

    /** Stores a message without sending it; notify: receive observers hear of it. */
    InvocationFuture<Void> saveMessageToLocal(IMMessage message, boolean notify);

    /** Stores the message's changed status, attachment status and attachment. */
    void updateIMMessageStatus(IMMessage message);

    void deleteChattingHistory(IMMessage message);

    void clearChattingHistory(String account, SessionTypeEnum sessionType);

    /** Takes a sent message back from its receivers; fails 508 once it is older than two minutes. */
    InvocationFuture<Void> revokeMessageEx(IMMessage message, String postscript, Map<String, Object> pushPayload);

    /**
     * Up to limit messages of the anchor's session, older (QUERY_OLD) or newer (QUERY_NEW) than the
     * anchor, which is left out; the nearest to the anchor are taken. asc: oldest first, else newest first.
     */
    InvocationFuture<List<IMMessage>> queryMessageListEx(IMMessage anchor, QueryDirectionEnum direction, int limit, boolean asc);

    /** Up to limit messages of one type older than the anchor, newest first. */
    InvocationFuture<List<IMMessage>> queryMessageListByType(MsgTypeEnum type, IMMessage anchor, int limit);

    List<IMMessage> queryMessageListByUuidBlock(List<String> uuids);

    /** The recent contacts, latest first. */
    InvocationFuture<List<RecentContact>> queryRecentContacts();

    RecentContact queryRecentContact(String contactId, SessionTypeEnum sessionType);

    RecentContact createEmptyRecentContact(String contactId, SessionTypeEnum sessionType, long tag, long time, boolean saveToDB);

    void deleteRecentContact(RecentContact recent);

    void deleteRecentContact2(String contactId, SessionTypeEnum sessionType);

    /** The server keeps no roaming list here: answers success. */
    InvocationFuture<Void> deleteRoamingRecentContact(String contactId, SessionTypeEnum sessionType);

    void clearUnreadCount(String contactId, SessionTypeEnum sessionType);

    /** Stores the tag and extension of the recent contact. */
    void updateRecent(RecentContact recent);

    /** updateRecent, then recent-contact observers hear of it. */
    void updateRecentAndNotify(RecentContact recent);

    /** The session the user is looking at (or NONE / ALL): its unread count is cleared and stays 0 while it is set. */
    void setChattingAccount(String account, SessionTypeEnum sessionType);

    void registerCustomAttachmentParser(MsgAttachmentParser parser);

    void registerIMMessageFilter(IMMessageFilter filter);
}
