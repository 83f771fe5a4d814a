/* Stand-in for the unserved IM SDK (NetEase nimlib): written from the app's calls; works locally, in memory. */
package com.netease.nimlib.local;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.HashMap;
import java.util.Map;

/** A stored recent contact; callers get copies. */
class RecentImpl implements RecentContact {
    final String contactId;
    final SessionTypeEnum sessionType;
    String recentMessageId;
    String fromAccount;
    MsgTypeEnum msgType;
    MsgStatusEnum msgStatus;
    String content;
    MsgAttachment attachment;
    long time;
    int unreadCount;
    long tag;
    Map<String, Object> extension;

    RecentImpl(String contactId, SessionTypeEnum sessionType) {
        this.contactId = contactId;
        this.sessionType = sessionType;
    }

    static String key(String contactId, SessionTypeEnum sessionType) {
        return sessionType + "/" + contactId;
    }

    /** Takes the message as the session's latest when it is not older than the one held. */
    void update(MessageImpl message) {
        if (recentMessageId != null && !recentMessageId.equals(message.uuid) && message.time < time) {
            return;
        }
        recentMessageId = message.uuid;
        fromAccount = message.fromAccount;
        msgType = message.msgType;
        msgStatus = message.status;
        content = message.content;
        attachment = message.attachment;
        time = message.time;
    }

    RecentImpl copy() {
        RecentImpl copy = new RecentImpl(contactId, sessionType);
        copy.recentMessageId = recentMessageId;
        copy.fromAccount = fromAccount;
        copy.msgType = msgType;
        copy.msgStatus = msgStatus;
        copy.content = content;
        copy.attachment = attachment;
        copy.time = time;
        copy.unreadCount = unreadCount;
        copy.tag = tag;
        copy.extension = extension == null ? null : new HashMap<>(extension);
        return copy;
    }

    @Override public String getContactId() { return contactId; }

    @Override public SessionTypeEnum getSessionType() { return sessionType; }

    @Override public String getRecentMessageId() { return recentMessageId; }

    @Override public String getFromAccount() { return fromAccount; }

    @Override public MsgTypeEnum getMsgType() { return msgType; }

    @Override public MsgStatusEnum getMsgStatus() { return msgStatus; }

    @Override public void setMsgStatus(MsgStatusEnum status) { msgStatus = status; }

    @Override public String getContent() { return content; }

    @Override public MsgAttachment getAttachment() { return attachment; }

    @Override public long getTime() { return time; }

    @Override public int getUnreadCount() { return unreadCount; }

    @Override public long getTag() { return tag; }

    @Override public void setTag(long tag) { this.tag = tag; }

    @Override public Map<String, Object> getExtension() { return extension; }

    @Override public void setExtension(Map<String, Object> extension) { this.extension = extension; }
}
