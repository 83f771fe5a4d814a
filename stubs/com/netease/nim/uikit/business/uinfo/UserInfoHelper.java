/* Stand-in for the unserved IM UI kit (com.netease.nim.uikit): only the members the app calls, written from its calls. */
package com.netease.nim.uikit.business.uinfo;

import android.text.TextUtils;

import com.netease.nim.uikit.api.model.contact.ContactProvider;
import com.netease.nim.uikit.api.model.user.IUserInfoProvider;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;

/** Names of users and sessions as the screens show them. */
public class UserInfoHelper {
    /** The user's own name, else the account. */
    public static String getUserName(String account) {
        IUserInfoProvider provider = NimUIKitImpl.getUserInfoProvider();
        UserInfo info = provider == null ? null : provider.getUserInfo(account);
        return info != null && !TextUtils.isEmpty(info.getName()) ? info.getName() : account;
    }

    /** The remark the user gave this contact, else the user's name. */
    public static String getUserDisplayName(String account) {
        ContactProvider contacts = NimUIKitImpl.getContactProvider();
        String alias = contacts == null ? null : contacts.getAlias(account);
        return !TextUtils.isEmpty(alias) ? alias : getUserName(account);
    }

    /** A chat's title: the peer's display name, or the team's name. */
    public static String getUserTitleName(String id, SessionTypeEnum sessionType) {
        if (sessionType == SessionTypeEnum.Team) {
            Team team = NimUIKitImpl.getTeamProvider().getTeamById(id);
            return team != null && !TextUtils.isEmpty(team.getName()) ? team.getName() : id;
        }
        return getUserDisplayName(id);
    }
}
