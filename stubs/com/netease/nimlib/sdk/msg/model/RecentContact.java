/* Stand-in for the unserved IM SDK (NetEase nimlib): written from the app's calls; works locally, in memory. */
package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import java.util.Map;

/** A session in the recent-contacts list, summarised by its last message. */
public interface RecentContact {
    String getContactId();

    SessionTypeEnum getSessionType();

    String getRecentMessageId();

    String getFromAccount();

    MsgTypeEnum getMsgType();

    MsgStatusEnum getMsgStatus();

    void setMsgStatus(MsgStatusEnum status);

    String getContent();

    MsgAttachment getAttachment();

    long getTime();

    int getUnreadCount();

    /** App-defined flags (the app uses 1 for pinned); kept by updateRecent. */
    long getTag();

    void setTag(long tag);

    /** Local extension (for example the @-mention mark); kept by updateRecent. */
    Map<String, Object> getExtension();

    void setExtension(Map<String, Object> extension);
}
