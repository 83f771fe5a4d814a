/* Stand-in for the unserved IM SDK (NetEase nimlib): written from the app's calls; works locally, in memory. */
package com.netease.nimlib.sdk.auth;

import com.netease.nimlib.sdk.InvocationFuture;

public interface AuthService {
    /** Logs in (status CONNECTING, LOGINING, then LOGINED or a failure); another logged-in account is switched out. */
    InvocationFuture<LoginInfo> login(LoginInfo info);

    void logout();

    /** Opens the account's local store for queries without logging in. */
    boolean openLocalCache(String account);
}
