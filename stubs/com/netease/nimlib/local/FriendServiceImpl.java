/* Stand-in for the unserved IM SDK (NetEase nimlib): written from the app's calls; works locally, in memory. */
package com.netease.nimlib.local;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.friend.FriendServiceObserve;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

class FriendServiceImpl implements FriendService, FriendServiceObserve {
    private final ImServer server;

    FriendServiceImpl(ImServer server) {
        this.server = server;
    }

    @Override public List<String> getFriendAccounts() { return new ArrayList<>(server.current().friends); }

    @Override public boolean isMyFriend(String account) { return server.current().friends.contains(account); }

    @Override public boolean isInBlackList(String account) { return server.current().blackList.contains(account); }

    @Override public List<String> getBlackList() { return new ArrayList<>(server.current().blackList); }

    @Override
    public InvocationFuture<Void> addToBlackList(String account) {
        return change(server.current().blackList, account, true, server.blackListChanged);
    }

    @Override
    public InvocationFuture<Void> removeFromBlackList(String account) {
        return change(server.current().blackList, account, false, server.blackListChanged);
    }

    @Override public boolean isNeedMessageNotify(String account) { return !server.current().muteList.contains(account); }

    @Override
    public InvocationFuture<Void> setMessageNotify(String account, boolean notify) {
        return change(server.current().muteList, account, !notify, server.muteListChanged);
    }

    @Override public List<String> getMuteList() { return new ArrayList<>(server.current().muteList); }

    private InvocationFuture<Void> change(Set<String> set, String account, boolean add, Observers<List<String>> observers) {
        if (add ? set.add(account) : set.remove(account)) {
            observers.fire(Collections.singletonList(account));
        }
        return LocalFuture.of(null);
    }

    @Override
    public void observeBlackListChangedNotify(Observer<List<String>> observer, boolean register) {
        server.blackListChanged.register(observer, register);
    }

    @Override
    public void observeMuteListChangedNotify(Observer<List<String>> observer, boolean register) {
        server.muteListChanged.register(observer, register);
    }
}
