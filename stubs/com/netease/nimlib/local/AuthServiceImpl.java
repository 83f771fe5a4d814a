/* Stand-in for the unserved IM SDK (NetEase nimlib): written from the app's calls; works locally, in memory. */
package com.netease.nimlib.local;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.auth.LoginInfo;

class AuthServiceImpl implements AuthService, AuthServiceObserver {
    private final ImServer server;

    AuthServiceImpl(ImServer server) {
        this.server = server;
    }

    @Override
    public InvocationFuture<LoginInfo> login(LoginInfo info) {
        LocalFuture<LoginInfo> future = new LocalFuture<>();
        server.login(info, future);
        return future;
    }

    @Override
    public void logout() {
        server.logout();
    }

    /**
     * The real SDK opens the account's on-device database here; this only records the account,
     * returning true when it isn't null.
     */
    @Override
    public boolean openLocalCache(String account) {
        server.cacheAccount = account;
        return account != null;
    }

    @Override
    public void observeOnlineStatus(Observer<StatusCode> observer, boolean register) {
        server.onlineStatus.register(observer, register);
    }
}
