/* Stand-in for the unserved IM SDK (NetEase nimlib): written from the app's calls; works locally, in memory. */
package com.netease.nimlib.local;

import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

/** User info as the server keeps it. */
class UserImpl implements NimUserInfo {
    final String account;
    final String name;
    final String avatar;
    final String signature;
    final String extension;

    UserImpl(String account, String name, String avatar, String signature, String extension) {
        this.account = account;
        this.name = name;
        this.avatar = avatar;
        this.signature = signature;
        this.extension = extension;
    }

    @Override public String getAccount() { return account; }

    @Override public String getName() { return name; }

    @Override public String getAvatar() { return avatar; }

    @Override public String getSignature() { return signature; }

    @Override public String getExtension() { return extension; }
}
