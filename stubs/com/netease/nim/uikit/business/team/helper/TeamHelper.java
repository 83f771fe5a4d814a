/* Stand-in for the unserved IM UI kit (com.netease.nim.uikit): only the members the app calls, written from its calls. */
package com.netease.nim.uikit.business.team.helper;

import android.text.TextUtils;

import com.netease.nim.uikit.business.uinfo.UserInfoHelper;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nimlib.sdk.team.model.TeamMember;

/** Names of team members. */
public class TeamHelper {
    /** The member's nickname in the team, else the user's display name. */
    public static String getDisplayNameWithoutMe(String teamId, String account) {
        TeamMember member = NimUIKitImpl.getTeamProvider().getTeamMember(teamId, account);
        if (member != null && !TextUtils.isEmpty(member.getTeamNick())) return member.getTeamNick();
        return UserInfoHelper.getUserDisplayName(account);
    }

    /** As getDisplayNameWithoutMe, but the user's own account reads "我" (me). */
    public static String getTeamMemberDisplayName(String teamId, String account) {
        if (account != null && account.equals(NimUIKitImpl.getAccount())) return "我";
        return getDisplayNameWithoutMe(teamId, account);
    }
}
