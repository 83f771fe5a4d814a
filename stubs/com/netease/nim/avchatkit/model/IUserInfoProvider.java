/* Stand-in for the unserved audio/video-call kit (NetEase avchatkit): no call engine is rebuilt; it keeps its options and hands outgoing calls to the app's starter. */
package com.netease.nim.avchatkit.model;

import com.netease.nimlib.sdk.uinfo.model.UserInfo;

public abstract class IUserInfoProvider {
    public abstract UserInfo getUserInfo(String account);

    public abstract String getUserDisplayName(String account);
}
