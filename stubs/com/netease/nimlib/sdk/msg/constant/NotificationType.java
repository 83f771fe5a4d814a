/* Stand-in for the unserved IM SDK (NetEase nimlib): written from the app's calls; works locally, in memory. */
package com.netease.nimlib.sdk.msg.constant;

/** Kinds of team event. */
public enum NotificationType {
    undefined, InviteMember, KickMember, LeaveTeam, UpdateTeam, DismissTeam, MuteTeamMember
}
