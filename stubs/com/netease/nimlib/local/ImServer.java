/* Stand-in for the unserved IM SDK (NetEase nimlib): written from the app's calls; works locally, in memory. */
package com.netease.nimlib.local;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.mixpush.MixPushService;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.TeamServiceObserver;
import com.netease.nimlib.sdk.team.constant.TeamMemberType;
import com.netease.nimlib.sdk.team.model.IMMessageFilter;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The IM server and this device's database in one: accounts and their tokens, each account's
 * messages and recent contacts (its inbox), teams, blacklists and muted accounts. One account
 * at a time is logged in on the device; messages reach the others' inboxes and show when they log
 * in. NIMClient.init starts a fresh one (a new process). The public static methods are what the
 * vendor's server does on its own (accounts, teams, blacklists, messages of its notice accounts, pushed notifications): the app's
 * stand-in server and tests call them.
 */
public class ImServer {
    /** Messages older than this can't be revoked. */
    static final long REVOKE_LIMIT_MILLIS = 2 * 60 * 1000;

    private static ImServer instance;
    private static Handler mainHandler;

    Context context;
    final Map<Class<?>, Object> services = new ConcurrentHashMap<>();
    final Map<String, String> tokens = new ConcurrentHashMap<>();
    final Map<String, Inbox> inboxes = new ConcurrentHashMap<>();
    final Map<String, TeamData> teams = new ConcurrentHashMap<>();
    volatile String loggedIn;
    volatile String cacheAccount;
    volatile StatusCode status = StatusCode.UNLOGIN;
    volatile MsgAttachmentParser attachmentParser;
    volatile IMMessageFilter messageFilter;
    long lastServerId;

    final Observers<StatusCode> onlineStatus = new Observers<>();
    final Observers<List<IMMessage>> receiveMessage = new Observers<>();
    final Observers<IMMessage> msgStatus = new Observers<>();
    final Observers<List<RecentContact>> recentContact = new Observers<>();
    final Observers<RecentContact> recentDeleted = new Observers<>();
    final Observers<CustomNotification> customNotification = new Observers<>();
    final Observers<List<Team>> teamUpdate = new Observers<>();
    final Observers<Team> teamRemove = new Observers<>();
    final Observers<List<TeamMember>> memberUpdate = new Observers<>();
    final Observers<List<TeamMember>> memberRemove = new Observers<>();

    /** One account's data on this device. */
    static class Inbox {
        final List<MessageImpl> messages = new CopyOnWriteArrayList<>();
        final Map<String, RecentImpl> recents = new ConcurrentHashMap<>();
        final Set<String> blackList = ConcurrentHashMap.newKeySet();
        final Set<String> muteList = ConcurrentHashMap.newKeySet();
        volatile String chattingAccount = MsgService.MSG_CHATTING_ACCOUNT_NONE;
    }

    private ImServer() {
        MsgServiceImpl msg = new MsgServiceImpl(this);
        TeamServiceImpl team = new TeamServiceImpl(this);
        FriendServiceImpl friend = new FriendServiceImpl(this);
        AuthServiceImpl auth = new AuthServiceImpl(this);
        services.put(AuthService.class, auth);
        services.put(AuthServiceObserver.class, auth);
        services.put(MsgService.class, msg);
        services.put(MsgServiceObserve.class, msg);
        services.put(TeamService.class, team);
        services.put(TeamServiceObserver.class, team);
        services.put(FriendService.class, friend);
        services.put(MixPushService.class, new MixPushService() {
            @Override public boolean isFCMIntent(Intent intent) { return false; }

            @Override public String parseFCMPayload(Intent intent) { return null; }
        });
    }

    public static synchronized ImServer get() {
        if (instance == null) {
            instance = new ImServer();
        }
        return instance;
    }

    /**
     * A new process: nobody is logged in. It finds what the vendor's server holds when the app's backend started
     * (startServer) just before it, and else nothing.
     */
    public static synchronized ImServer start(Context context) {
        if (instance == null || instance.context != null) {
            instance = new ImServer();
        }
        instance.context = context;
        return instance;
    }

    /** The vendor's server starts afresh with the app's backend, before the app's process starts; the backend then makes its teams. */
    public static synchronized void startServer() {
        instance = new ImServer();
    }

    static void post(Runnable runnable) {
        if (mainHandler == null || mainHandler.getLooper() != Looper.getMainLooper()) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        mainHandler.post(runnable);
    }

    public <T> T service(Class<T> clazz) {
        Object service = services.get(clazz);
        if (service == null) {
            throw new IllegalArgumentException("no such service: " + clazz.getName());
        }
        return clazz.cast(service);
    }

    /** The account whose store the app reads: the logged-in one, else the one opened by openLocalCache. */
    public String currentAccount() {
        return loggedIn != null ? loggedIn : cacheAccount;
    }

    Inbox inbox(String account) {
        return inboxes.computeIfAbsent(account, a -> new Inbox());
    }

    /** The current account's inbox, or an empty one when there is no account. */
    Inbox current() {
        String account = currentAccount();
        return account == null ? new Inbox() : inbox(account);
    }

    boolean isCurrent(String account) {
        return account != null && account.equals(loggedIn);
    }

    void setStatus(StatusCode code) {
        status = code;
        onlineStatus.fire(code);
    }

    // ---- login ----

    /** Logs the account in after CONNECTING and LOGINING; a first login registers its token. */
    void login(LoginInfo info, LocalFuture<LoginInfo> future) {
        // The real server refuses an account it doesn't know, but here the first login of any
        // account is accepted and its token kept. Only a later login with a different token gets
        // PWD_ERROR and RES_EPASSWORD. A null token is kept as "", so if the first login had no
        // token, a later one without a token fails too.
        if (loggedIn != null && !loggedIn.equals(info.getAccount())) {
            loggedIn = null;
        }
        setStatus(StatusCode.CONNECTING);
        post(() -> {
            setStatus(StatusCode.LOGINING);
            String token = tokens.putIfAbsent(info.getAccount(), info.getToken() == null ? "" : info.getToken());
            if (token != null && !token.equals(info.getToken())) {
                setStatus(StatusCode.PWD_ERROR);
                future.fail(ResponseCode.RES_EPASSWORD);
                return;
            }
            loggedIn = info.getAccount();
            cacheAccount = loggedIn;
            setStatus(StatusCode.LOGINED);
            future.success(info);
        });
    }

    void logout() {
        loggedIn = null;
        setStatus(StatusCode.UNLOGIN);
    }

    // ---- messages ----

    /** Marks the (stored) message sent or failed, delivers it and tells the sender; on the main looper. */
    void deliver(MessageImpl message, LocalFuture<Void> future, boolean fromServer) {
        String from = message.fromAccount;
        int code = fromServer ? ResponseCode.RES_SUCCESS : checkSend(message);
        if (code != ResponseCode.RES_SUCCESS) {
            finishSend(message, MsgStatusEnum.fail);
            future.fail(code);
            return;
        }
        synchronized (this) {
            message.serverId = ++lastServerId;
        }
        List<String> receivers = new ArrayList<>();
        if (message.sessionType == SessionTypeEnum.Team) {
            receivers.addAll(teams.get(message.sessionId).members.keySet());
        } else {
            receivers.add(message.sessionId);
        }
        receivers.remove(from);
        for (String receiver : receivers) {
            String sessionId = message.sessionType == SessionTypeEnum.Team ? message.sessionId : from;
            receive(receiver, message.copyFor(sessionId, received(message)));
        }
        finishSend(message, MsgStatusEnum.success);
        future.success(null);
    }

    private int checkSend(MessageImpl message) {
        if (!isCurrent(message.fromAccount)) {
            return ResponseCode.RES_ETIMEOUT;
        }
        if (message.sessionType == SessionTypeEnum.Team) {
            TeamData team = teams.get(message.sessionId);
            return team != null && team.members.containsKey(message.fromAccount)
                    ? ResponseCode.RES_SUCCESS : ResponseCode.RES_TEAM_ENACCESS;
        }
        return inbox(message.sessionId).blackList.contains(message.fromAccount)
                ? ResponseCode.RES_IN_BLACK_LIST : ResponseCode.RES_SUCCESS;
    }

    private void finishSend(MessageImpl message, MsgStatusEnum result) {
        message.status = result;
        Inbox inbox = inbox(message.fromAccount);
        RecentImpl recent = inbox.recents.get(RecentImpl.key(message.sessionId, message.sessionType));
        if (recent != null && message.uuid.equals(recent.recentMessageId)) {
            recent.msgStatus = result;
        }
        if (isCurrent(message.fromAccount)) {
            msgStatus.fire(message);
            if (recent != null) {
                recentContact.fire(Collections.singletonList(recent.copy()));
            }
        }
    }

    /** The attachment as the receiver gets it: a custom one through its JSON and the registered parser. */
    private MsgAttachment received(MessageImpl message) {
        MsgAttachment attachment = message.attachment;
        if (attachment == null) {
            return null;
        }
        MsgAttachmentParser parser = attachmentParser;
        if (message.msgType == MsgTypeEnum.custom && parser != null) {
            return parser.parse(attachment.toJson(true));
        }
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            new ObjectOutputStream(bytes).writeObject(attachment);
            return (MsgAttachment) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
        } catch (IOException | ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Stores an incoming message in the receiver's inbox, counts it unread and tells the receiver if logged in here. */
    void receive(String receiver, MessageImpl message) {
        IMMessageFilter filter = messageFilter;
        if (filter != null && filter.shouldIgnore(message)) {
            return;
        }
        Inbox inbox = inbox(receiver);
        inbox.messages.add(message);
        boolean counted = message.config == null || message.config.enableUnreadCount;
        boolean chatting = isCurrent(receiver) && message.sessionId.equals(inbox.chattingAccount);
        RecentImpl recent = store(inbox, message, counted && !chatting);
        if (isCurrent(receiver)) {
            StatusBarNotifier.notify(this, inbox, message);
            receiveMessage.fire(Collections.singletonList(message));
            recentContact.fire(Collections.singletonList(recent.copy()));
        }
    }

    /** Updates (or makes) the message's recent contact in the inbox. */
    RecentImpl store(Inbox inbox, MessageImpl message, boolean countUnread) {
        RecentImpl recent = inbox.recents.computeIfAbsent(RecentImpl.key(message.sessionId, message.sessionType),
                k -> new RecentImpl(message.sessionId, message.sessionType));
        recent.update(message);
        if (countUnread) {
            recent.unreadCount++;
        }
        return recent;
    }

    /** Takes a sent message back from every receiver's inbox. */
    int revoke(IMMessage message) {
        // The real SDK tells the other side of a revoke through a revoke notice. Here each copy is
        // just dropped from every other account's inbox, and the recent contact loses one unread
        // per copy. No observer fires.
        if (!message.getFromAccount().equals(loggedIn)
                || System.currentTimeMillis() - message.getTime() > REVOKE_LIMIT_MILLIS) {
            return ResponseCode.RES_OVERDUE;
        }
        for (Map.Entry<String, Inbox> entry : inboxes.entrySet()) {
            if (entry.getKey().equals(message.getFromAccount())) {
                continue;
            }
            for (MessageImpl stored : entry.getValue().messages) {
                if (stored.uuid.equals(message.getUuid())) {
                    entry.getValue().messages.remove(stored);
                    RecentImpl recent = entry.getValue().recents.get(RecentImpl.key(stored.sessionId, stored.sessionType));
                    if (recent != null && recent.unreadCount > 0) {
                        recent.unreadCount--;
                    }
                }
            }
        }
        return ResponseCode.RES_SUCCESS;
    }

    // ---- what the server does on its own ----

    /**
     * Sends a message made by MessageBuilder as fromAccount, without that account logging in here
     * (the app's backend writing as its notice or service accounts). Receivers logged in on this
     * device get it at once through the observers.
     */
    public static void sendMessage(String fromAccount, IMMessage message) {
        ImServer server = get();
        MessageImpl impl = (MessageImpl) message;
        impl.fromAccount = fromAccount;
        impl.attachment = server.received(impl); // the sender's devices, too, read a custom one through the parser
        Inbox inbox = server.inbox(fromAccount);
        inbox.messages.add(impl);
        server.store(inbox, impl, false);
        server.deliver(impl, new LocalFuture<>(), true);
    }

    /** Registers an IM account and its token (the app's login_id); a later login must give it. */
    public static void registerAccount(String account, String token) {
        get().tokens.put(account, token);
    }

    /** Puts target in account's blacklist (the app's backend does this): target's messages to account fail with 7101. */
    public static void addToBlackList(String account, String target) {
        get().inbox(account).blackList.add(target);
    }

    /** Makes (or replaces the fields of) a team; the owner and the members join it. */
    public static void createTeam(String tid, String name, String icon, String owner, List<String> members, String extServer) {
        ImServer server = get();
        TeamData team = server.teams.computeIfAbsent(tid, TeamData::new);
        team.name = name;
        team.icon = icon;
        team.extServer = extServer;
        if (owner != null && !team.members.containsKey(owner)) {
            team.members.put(owner, new TeamData.Member(tid, owner, TeamMemberType.Owner, null));
        }
        addTeamMembers(tid, members, owner);
    }

    /** Adds accounts to a team; the logged-in account hears of the new members (and of the team when it joins). */
    public static void addTeamMembers(String tid, List<String> accounts, String invitor) {
        ImServer server = get();
        TeamData team = server.teams.get(tid);
        List<TeamMember> added = new ArrayList<>();
        for (String account : accounts) {
            if (!team.members.containsKey(account)) {
                TeamData.Member member = new TeamData.Member(tid, account, TeamMemberType.Normal, invitor);
                team.members.put(account, member);
                added.add(member);
            }
        }
        if (server.loggedIn != null && team.members.containsKey(server.loggedIn)) {
            server.teamUpdate.fire(Collections.singletonList(team.viewOf(server.loggedIn)));
            server.memberUpdate.fire(added);
        }
    }

    /** The accounts in a team, in join order; none when there is no such team. */
    public static List<String> teamMembers(String tid) {
        TeamData team = get().teams.get(tid);
        if (team == null) {
            return Collections.emptyList();
        }
        synchronized (team.members) {
            return new ArrayList<>(team.members.keySet());
        }
    }

    /** Takes an account out of a team (it left or was removed). */
    public static void removeTeamMember(String tid, String account) {
        ImServer server = get();
        TeamData team = server.teams.get(tid);
        TeamData.Member member = team.members.remove(account);
        if (member == null || server.loggedIn == null) {
            return;
        }
        member.inTeam = false;
        if (server.loggedIn.equals(account)) {
            server.teamRemove.fire(team.viewOf(account));
        } else if (team.members.containsKey(server.loggedIn)) {
            server.memberRemove.fire(Collections.singletonList(member));
        }
    }

    /**
     * Pushes a custom notification from its fromAccount to its session (an account, or every member
     * of a team). A receiver logged in on this device gets it through the observers and as the
     * broadcast <package>.ACTION.RECEIVE_CUSTOM_NOTIFICATION; it is not stored.
     */
    public static void sendCustomNotification(CustomNotification notification) {
        ImServer server = get();
        String receiver = server.loggedIn;
        boolean team = notification.getSessionType() == SessionTypeEnum.Team;
        boolean reaches = receiver != null && !receiver.equals(notification.getFromAccount()) && (team
                ? server.teams.containsKey(notification.getSessionId()) && server.teams.get(notification.getSessionId()).members.containsKey(receiver)
                : receiver.equals(notification.getSessionId()));
        if (!reaches) {
            return;
        }
        CustomNotification received = new CustomNotification();
        received.setSessionId(team ? notification.getSessionId() : notification.getFromAccount());
        received.setSessionType(notification.getSessionType());
        received.setFromAccount(notification.getFromAccount());
        received.setContent(notification.getContent());
        received.setTime(notification.getTime() != 0 ? notification.getTime() : System.currentTimeMillis());
        server.customNotification.fire(received);
        Context context = server.context;
        if (context != null) {
            post(() -> context.sendBroadcast(new Intent(context.getPackageName() + ".ACTION.RECEIVE_CUSTOM_NOTIFICATION")
                    .setPackage(context.getPackageName())
                    .putExtra("com.netease.nim.EXTRA.BROADCAST_MSG", received)));
        }
    }
}
