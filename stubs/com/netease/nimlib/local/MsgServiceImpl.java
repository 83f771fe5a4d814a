/* Stand-in for the unserved IM SDK (NetEase nimlib): written from the app's calls; works locally, in memory. */
package com.netease.nimlib.local;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.team.model.IMMessageFilter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

class MsgServiceImpl implements MsgService, MsgServiceObserve {
    private static final Comparator<MessageImpl> BY_TIME = (a, b) ->
            a.time != b.time ? Long.compare(a.time, b.time) : Long.compare(a.seq, b.seq);

    private final ImServer server;

    MsgServiceImpl(ImServer server) {
        this.server = server;
    }

    /** Puts the message in the inbox in place of a stored one with its uuid; returns the stored object. */
    private MessageImpl keep(ImServer.Inbox inbox, IMMessage message) {
        MessageImpl impl = (MessageImpl) message;
        for (MessageImpl stored : inbox.messages) {
            if (stored.uuid.equals(impl.uuid)) {
                inbox.messages.remove(stored);
            }
        }
        inbox.messages.add(impl);
        return impl;
    }

    private MessageImpl find(ImServer.Inbox inbox, String uuid) {
        for (MessageImpl stored : inbox.messages) {
            if (stored.uuid.equals(uuid)) {
                return stored;
            }
        }
        return null;
    }

    /**
     * The resend flag is ignored here, so a resend is handled exactly like a first send, whereas
     * the real SDK uses it to mark the message as a resend of a failed one.
     */
    @Override
    public InvocationFuture<Void> sendMessage(IMMessage message, boolean resend) {
        LocalFuture<Void> future = new LocalFuture<>();
        MessageImpl impl = (MessageImpl) message;
        impl.status = MsgStatusEnum.sending;
        if (server.loggedIn != null) {
            impl.fromAccount = server.loggedIn;
        }
        if (impl.fromAccount == null) {
            impl.status = MsgStatusEnum.fail;
            future.fail(ResponseCode.RES_ETIMEOUT);
            return future;
        }
        ImServer.Inbox inbox = server.inbox(impl.fromAccount);
        server.store(inbox, keep(inbox, impl), false);
        ImServer.post(() -> server.deliver(impl, future, false));
        return future;
    }

    @Override
    public InvocationFuture<Void> saveMessageToLocal(IMMessage message, boolean notify) {
        ImServer.Inbox inbox = server.current();
        MessageImpl impl = keep(inbox, message);
        boolean counted = impl.direct == MsgDirectionEnum.In && (impl.config == null || impl.config.enableUnreadCount);
        RecentImpl recent = server.store(inbox, impl, counted);
        if (notify) {
            server.receiveMessage.fire(Collections.singletonList(impl));
            server.recentContact.fire(Collections.singletonList(recent.copy()));
        }
        return LocalFuture.of(null);
    }

    @Override
    public void updateIMMessageStatus(IMMessage message) {
        ImServer.Inbox inbox = server.current();
        MessageImpl stored = find(inbox, message.getUuid());
        if (stored == null) {
            return;
        }
        stored.status = message.getStatus();
        stored.attachStatus = message.getAttachStatus();
        stored.attachment = message.getAttachment();
        RecentImpl recent = inbox.recents.get(RecentImpl.key(stored.sessionId, stored.sessionType));
        if (recent != null && stored.uuid.equals(recent.recentMessageId)) {
            recent.msgStatus = stored.status;
        }
    }

    @Override
    public void deleteChattingHistory(IMMessage message) {
        ImServer.Inbox inbox = server.current();
        MessageImpl stored = find(inbox, message.getUuid());
        if (stored != null) {
            inbox.messages.remove(stored);
        }
    }

    @Override
    public void clearChattingHistory(String account, SessionTypeEnum sessionType) {
        ImServer.Inbox inbox = server.current();
        for (MessageImpl stored : inbox.messages) {
            if (stored.sessionId.equals(account) && stored.sessionType == sessionType) {
                inbox.messages.remove(stored);
            }
        }
    }

    @Override
    public InvocationFuture<Void> revokeMessageEx(IMMessage message, String postscript, Map<String, Object> pushPayload) {
        // The postscript and push payload are ignored, so a revoke here carries neither, unlike
        // the real SDK, which passes them on with the revoke.
        int code = server.revoke(message);
        return code == ResponseCode.RES_SUCCESS ? LocalFuture.of(null) : LocalFuture.failed(code);
    }

    /** The anchor's session, oldest first. */
    private List<MessageImpl> session(IMMessage anchor) {
        List<MessageImpl> list = new ArrayList<>();
        for (MessageImpl stored : server.current().messages) {
            if (stored.sessionId.equals(anchor.getSessionId()) && stored.sessionType == anchor.getSessionType()) {
                list.add(stored);
            }
        }
        list.sort(BY_TIME);
        return list;
    }

    /**
     * The messages before (old) or after the anchor: by position when the anchor is stored (it is
     * left out), else by time, where a message of the anchor's very time counts.
     */
    private List<MessageImpl> around(List<MessageImpl> session, IMMessage anchor, boolean old) {
        for (int i = 0; i < session.size(); i++) {
            if (session.get(i).uuid.equals(anchor.getUuid())) {
                return old ? session.subList(0, i) : session.subList(i + 1, session.size());
            }
        }
        List<MessageImpl> list = new ArrayList<>();
        for (MessageImpl stored : session) {
            if (old ? stored.time <= anchor.getTime() : stored.time >= anchor.getTime()) {
                list.add(stored);
            }
        }
        return list;
    }

    @Override
    public InvocationFuture<List<IMMessage>> queryMessageListEx(IMMessage anchor, QueryDirectionEnum direction, int limit, boolean asc) {
        boolean old = direction == QueryDirectionEnum.QUERY_OLD;
        List<MessageImpl> candidates = around(session(anchor), anchor, old);
        int count = Math.max(0, Math.min(limit, candidates.size()));
        List<IMMessage> result = new ArrayList<>(old
                ? candidates.subList(candidates.size() - count, candidates.size()) : candidates.subList(0, count));
        if (!asc) {
            Collections.reverse(result);
        }
        return LocalFuture.of(result);
    }

    @Override
    public InvocationFuture<List<IMMessage>> queryMessageListByType(MsgTypeEnum type, IMMessage anchor, int limit) {
        List<IMMessage> result = new ArrayList<>();
        List<MessageImpl> candidates = around(session(anchor), anchor, true);
        for (int i = candidates.size() - 1; i >= 0 && result.size() < limit; i--) {
            if (candidates.get(i).msgType == type) {
                result.add(candidates.get(i));
            }
        }
        return LocalFuture.of(result);
    }

    @Override
    public List<IMMessage> queryMessageListByUuidBlock(List<String> uuids) {
        List<IMMessage> result = new ArrayList<>();
        ImServer.Inbox inbox = server.current();
        for (String uuid : uuids) {
            MessageImpl stored = find(inbox, uuid);
            if (stored != null) {
                result.add(stored);
            }
        }
        return result;
    }

    @Override
    public InvocationFuture<List<RecentContact>> queryRecentContacts() {
        List<RecentImpl> list = new ArrayList<>();
        for (RecentImpl recent : server.current().recents.values()) {
            list.add(recent.copy());
        }
        list.sort((a, b) -> Long.compare(b.time, a.time));
        return LocalFuture.of(new ArrayList<>(list));
    }

    @Override
    public RecentContact queryRecentContact(String contactId, SessionTypeEnum sessionType) {
        RecentImpl recent = server.current().recents.get(RecentImpl.key(contactId, sessionType));
        return recent == null ? null : recent.copy();
    }

    @Override
    public RecentContact createEmptyRecentContact(String contactId, SessionTypeEnum sessionType, long tag, long time, boolean saveToDB) {
        ImServer.Inbox inbox = server.current();
        RecentImpl recent = inbox.recents.get(RecentImpl.key(contactId, sessionType));
        if (recent == null) {
            recent = new RecentImpl(contactId, sessionType);
            recent.tag = tag;
            recent.time = time;
            if (saveToDB) {
                inbox.recents.put(RecentImpl.key(contactId, sessionType), recent);
            }
        }
        return recent.copy();
    }

    @Override
    public void deleteRecentContact(RecentContact recent) {
        deleteRecentContact2(recent.getContactId(), recent.getSessionType());
    }

    @Override
    public void deleteRecentContact2(String contactId, SessionTypeEnum sessionType) {
        RecentImpl removed = server.current().recents.remove(RecentImpl.key(contactId, sessionType));
        if (removed != null) {
            server.recentDeleted.fire(removed);
        }
    }

    @Override
    public InvocationFuture<Void> deleteRoamingRecentContact(String contactId, SessionTypeEnum sessionType) {
        // Succeeds at once and removes nothing, whereas the real SDK deletes the roaming
        // (server-side) recent contact.
        return LocalFuture.of(null);
    }

    @Override
    public void clearUnreadCount(String contactId, SessionTypeEnum sessionType) {
        RecentImpl recent = server.current().recents.get(RecentImpl.key(contactId, sessionType));
        if (recent != null && recent.unreadCount != 0) {
            recent.unreadCount = 0;
            server.recentContact.fire(Collections.singletonList(recent.copy()));
        }
    }

    @Override
    public void updateRecent(RecentContact recent) {
        save(recent);
    }

    @Override
    public void updateRecentAndNotify(RecentContact recent) {
        if (recent != null) {
            server.recentContact.fire(Collections.singletonList(save(recent).copy()));
        }
    }

    private RecentImpl save(RecentContact recent) {
        RecentImpl stored = server.current().recents.computeIfAbsent(RecentImpl.key(recent.getContactId(), recent.getSessionType()),
                k -> ((RecentImpl) recent).copy());
        stored.tag = recent.getTag();
        stored.extension = recent.getExtension();
        stored.msgStatus = recent.getMsgStatus();
        return stored;
    }

    @Override
    public void setChattingAccount(String account, SessionTypeEnum sessionType) {
        server.current().chattingAccount = account == null ? MSG_CHATTING_ACCOUNT_NONE : account;
        if (account != null && sessionType != SessionTypeEnum.None) {
            clearUnreadCount(account, sessionType);
        }
    }

    @Override
    public void registerCustomAttachmentParser(MsgAttachmentParser parser) {
        server.attachmentParser = parser;
    }

    @Override
    public void registerIMMessageFilter(IMMessageFilter filter) {
        server.messageFilter = filter;
    }

    @Override
    public void observeReceiveMessage(Observer<List<IMMessage>> observer, boolean register) {
        server.receiveMessage.register(observer, register);
    }

    @Override
    public void observeMsgStatus(Observer<IMMessage> observer, boolean register) {
        server.msgStatus.register(observer, register);
    }

    @Override
    public void observeRecentContact(Observer<List<RecentContact>> observer, boolean register) {
        server.recentContact.register(observer, register);
    }

    @Override
    public void observeRecentContactDeleted(Observer<RecentContact> observer, boolean register) {
        server.recentDeleted.register(observer, register);
    }

    @Override
    public void observeCustomNotification(Observer<CustomNotification> observer, boolean register) {
        server.customNotification.register(observer, register);
    }
}
