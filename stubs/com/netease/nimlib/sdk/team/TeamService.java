/* Stand-in for the unserved IM SDK (NetEase nimlib): written from the app's calls; works locally, in memory. */
package com.netease.nimlib.sdk.team;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.team.constant.TeamMessageNotifyTypeEnum;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;

import java.util.List;

/** Teams of the logged-in account. Teams are made and joined on the server side (ImServer here). */
public interface TeamService {
    /** The teams the account is in. */
    InvocationFuture<List<Team>> queryTeamList();

    InvocationFuture<Team> queryTeam(String tid);

    /** The team, or null when there is none. */
    Team queryTeamBlock(String tid);

    /** Any team by id, whether the account is in it or not (fails with 404 when none). */
    InvocationFuture<Team> searchTeam(String tid);

    InvocationFuture<List<TeamMember>> queryMemberList(String tid);

    /** The member, or null. */
    TeamMember queryTeamMemberBlock(String tid, String account);

    /** Sets which of the team's messages notify this account; team observers hear of it. */
    InvocationFuture<Void> muteTeam(String tid, TeamMessageNotifyTypeEnum notifyType);
}
