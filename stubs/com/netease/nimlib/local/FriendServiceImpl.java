/* Stand-in for the unserved IM SDK (NetEase nimlib): written from the app's calls; works locally, in memory. */
package com.netease.nimlib.local;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.friend.FriendService;

import java.util.ArrayList;
import java.util.List;

class FriendServiceImpl implements FriendService {
    private final ImServer server;

    FriendServiceImpl(ImServer server) {
        this.server = server;
    }

    @Override public boolean isInBlackList(String account) { return server.current().blackList.contains(account); }

    /**
     * The real SDK asks the server; here the change is made before the future is returned.
     */
    @Override
    public InvocationFuture<Void> removeFromBlackList(String account) {
        server.current().blackList.remove(account);
        return LocalFuture.of(null);
    }

    @Override public boolean isNeedMessageNotify(String account) { return !server.current().muteList.contains(account); }

    @Override
    public InvocationFuture<Void> setMessageNotify(String account, boolean notify) {
        if (notify) {
            server.current().muteList.remove(account);
        } else {
            server.current().muteList.add(account);
        }
        return LocalFuture.of(null);
    }

    @Override public List<String> getMuteList() { return new ArrayList<>(server.current().muteList); }

}
