/* Stand-in for the unserved IM UI kit (com.netease.nim.uikit): only the members the app calls, written from its calls. */
package com.netease.nim.uikit.api.model.user;

import com.netease.nimlib.sdk.uinfo.model.UserInfo;

/** The app's source of user names and avatars. */
public interface IUserInfoProvider {
    UserInfo getUserInfo(String account);
}
