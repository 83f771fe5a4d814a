/* Stand-in for the unserved IM SDK (NetEase nimlib): written from the app's calls; works locally, in memory. */
package com.netease.nimlib.local;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.TeamServiceObserver;
import com.netease.nimlib.sdk.team.constant.TeamMessageNotifyTypeEnum;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

class TeamServiceImpl implements TeamService, TeamServiceObserver {
    private final ImServer server;

    TeamServiceImpl(ImServer server) {
        this.server = server;
    }

    @Override
    public InvocationFuture<List<Team>> queryTeamList() {
        String account = server.currentAccount();
        List<Team> list = new ArrayList<>();
        for (TeamData team : server.teams.values()) {
            if (account != null && team.members.containsKey(account)) {
                list.add(team.viewOf(account));
            }
        }
        return LocalFuture.of(list);
    }

    @Override
    public InvocationFuture<Team> queryTeam(String tid) {
        Team team = queryTeamBlock(tid);
        return team == null ? LocalFuture.failed(ResponseCode.RES_ENONEXIST) : LocalFuture.of(team);
    }

    @Override
    public Team queryTeamBlock(String tid) {
        TeamData team = tid == null ? null : server.teams.get(tid);
        return team == null ? null : team.viewOf(server.currentAccount());
    }

    @Override
    public InvocationFuture<Team> searchTeam(String tid) {
        return queryTeam(tid);
    }

    @Override
    public InvocationFuture<List<TeamMember>> queryMemberList(String tid) {
        TeamData team = server.teams.get(tid);
        if (team == null) {
            return LocalFuture.failed(ResponseCode.RES_ENONEXIST);
        }
        synchronized (team.members) {
            return LocalFuture.of(new ArrayList<>(team.members.values()));
        }
    }

    @Override
    public TeamMember queryTeamMemberBlock(String tid, String account) {
        TeamData team = server.teams.get(tid);
        return team == null ? null : team.members.get(account);
    }

    @Override
    public InvocationFuture<Void> muteTeam(String tid, TeamMessageNotifyTypeEnum notifyType) {
        TeamData team = server.teams.get(tid);
        String account = server.currentAccount();
        if (team == null || account == null || !team.members.containsKey(account)) {
            return LocalFuture.failed(ResponseCode.RES_ENONEXIST);
        }
        team.notifyTypes.put(account, notifyType);
        server.teamUpdate.fire(Collections.singletonList(team.viewOf(account)));
        return LocalFuture.of(null);
    }

    @Override
    public void observeTeamUpdate(Observer<List<Team>> observer, boolean register) {
        server.teamUpdate.register(observer, register);
    }

    @Override
    public void observeTeamRemove(Observer<Team> observer, boolean register) {
        server.teamRemove.register(observer, register);
    }

    @Override
    public void observeMemberUpdate(Observer<List<TeamMember>> observer, boolean register) {
        server.memberUpdate.register(observer, register);
    }

    @Override
    public void observeMemberRemove(Observer<List<TeamMember>> observer, boolean register) {
        server.memberRemove.register(observer, register);
    }
}
