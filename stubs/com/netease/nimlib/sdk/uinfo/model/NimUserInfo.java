/* Stand-in for the unserved IM SDK (NetEase nimlib): written from the app's calls; works locally, in memory. */
package com.netease.nimlib.sdk.uinfo.model;

/** The user info the IM server keeps for an account. */
public interface NimUserInfo extends UserInfo {
    String getSignature();

    String getExtension();
}
