/* Stand-in for the unserved IM SDK (NetEase nimlib): written from the app's calls; works locally, in memory. */
package com.netease.nimlib.sdk.friend;

import com.netease.nimlib.sdk.InvocationFuture;

import java.util.List;

/** Blacklist and message-notify settings of the logged-in account (the app's backend blacklists: ImServer.addToBlackList). */
public interface FriendService {
    /** Messages of a blacklisted account are refused (code 7101 to its sender). */
    boolean isInBlackList(String account);

    InvocationFuture<Void> removeFromBlackList(String account);

    boolean isNeedMessageNotify(String account);

    InvocationFuture<Void> setMessageNotify(String account, boolean notify);

    /** The accounts whose messages don't notify. */
    List<String> getMuteList();
}
