/* Stand-in for the unserved IM SDK (NetEase nimlib): written from the app's calls; works locally, in memory. */
package com.netease.nimlib.local;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.MemberPushOption;

import java.util.Map;
import java.util.UUID;

public class MessageImpl implements IMMessage {
    private static long lastSeq;

    String uuid = UUID.randomUUID().toString();
    String sessionId;
    SessionTypeEnum sessionType;
    MsgTypeEnum msgType;
    MsgDirectionEnum direct = MsgDirectionEnum.Out;
    String fromAccount;
    String content;
    MsgAttachment attachment;
    MsgStatusEnum status = MsgStatusEnum.sending;
    AttachStatusEnum attachStatus = AttachStatusEnum.def;
    long time;
    /** Tie-break of equal times: the order in which messages were made or arrived. */
    long seq = ++lastSeq;
    long serverId;
    CustomMessageConfig config;
    String pushContent;
    Map<String, Object> pushPayload;
    MemberPushOption memberPushOption;

    /** A new outgoing message of the account logged in on this device. */
    public MessageImpl(String sessionId, SessionTypeEnum sessionType, MsgTypeEnum msgType, long time) {
        this.sessionId = sessionId;
        this.sessionType = sessionType;
        this.msgType = msgType;
        this.time = time;
        this.fromAccount = ImServer.get().currentAccount();
    }

    /** The copy that the receiver stores: same uuid, incoming, in the receiver's session. */
    MessageImpl copyFor(String receiverSessionId, MsgAttachment receivedAttachment) {
        MessageImpl copy = new MessageImpl(receiverSessionId, sessionType, msgType, time);
        copy.uuid = uuid;
        copy.direct = MsgDirectionEnum.In;
        copy.fromAccount = fromAccount;
        copy.content = content;
        copy.attachment = receivedAttachment;
        copy.status = MsgStatusEnum.success;
        copy.serverId = serverId;
        copy.config = config;
        copy.pushContent = pushContent;
        copy.pushPayload = pushPayload;
        copy.memberPushOption = memberPushOption;
        return copy;
    }

    @Override public String getUuid() { return uuid; }

    @Override public boolean isTheSame(IMMessage other) { return other != null && uuid.equals(other.getUuid()); }

    @Override public String getSessionId() { return sessionId; }

    @Override public SessionTypeEnum getSessionType() { return sessionType; }

    @Override public MsgTypeEnum getMsgType() { return msgType; }

    @Override public MsgDirectionEnum getDirect() { return direct; }

    @Override public String getFromAccount() { return fromAccount; }

    @Override public String getContent() { return content; }

    @Override public void setContent(String content) { this.content = content; }

    @Override public MsgAttachment getAttachment() { return attachment; }

    @Override public void setAttachment(MsgAttachment attachment) { this.attachment = attachment; }

    @Override public MsgStatusEnum getStatus() { return status; }

    @Override public void setStatus(MsgStatusEnum status) { this.status = status; }

    @Override public AttachStatusEnum getAttachStatus() { return attachStatus; }

    @Override public void setAttachStatus(AttachStatusEnum attachStatus) { this.attachStatus = attachStatus; }

    @Override public long getTime() { return time; }

    @Override public long getServerId() { return serverId; }

    @Override public void setConfig(CustomMessageConfig config) { this.config = config; }

    @Override public String getPushContent() { return pushContent; }

    @Override public void setPushContent(String pushContent) { this.pushContent = pushContent; }

    @Override public Map<String, Object> getPushPayload() { return pushPayload; }

    @Override public void setPushPayload(Map<String, Object> pushPayload) { this.pushPayload = pushPayload; }

    @Override public MemberPushOption getMemberPushOption() { return memberPushOption; }

    @Override public void setMemberPushOption(MemberPushOption option) { this.memberPushOption = option; }
}
