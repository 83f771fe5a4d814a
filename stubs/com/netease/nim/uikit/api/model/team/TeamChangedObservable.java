/* Stand-in for the unserved IM UI kit (com.netease.nim.uikit): only the members the app calls, written from its calls. */
package com.netease.nim.uikit.api.model.team;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.team.TeamServiceObserver;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;

import java.util.ArrayList;
import java.util.List;

/** Passes the SDK's team and member changes on to the kit's observers. */
public class TeamChangedObservable {
    private final List<TeamDataChangedObserver> teamObservers = new ArrayList<>();
    private final List<TeamMemberDataChangedObserver> memberObservers = new ArrayList<>();

    private final Observer<List<Team>> teamUpdate = teams -> {
        for (TeamDataChangedObserver o : new ArrayList<>(teamObservers)) o.onUpdateTeams(teams);
    };
    private final Observer<Team> teamRemove = team -> {
        for (TeamDataChangedObserver o : new ArrayList<>(teamObservers)) o.onRemoveTeam(team);
    };
    private final Observer<List<TeamMember>> memberUpdate = members -> {
        for (TeamMemberDataChangedObserver o : new ArrayList<>(memberObservers)) o.onUpdateTeamMember(members);
    };
    private final Observer<List<TeamMember>> memberRemove = members -> {
        for (TeamMemberDataChangedObserver o : new ArrayList<>(memberObservers)) o.onRemoveTeamMember(members);
    };

    public TeamChangedObservable() {
        TeamServiceObserver service = NIMClient.getService(TeamServiceObserver.class);
        service.observeTeamUpdate(teamUpdate, true);
        service.observeTeamRemove(teamRemove, true);
        service.observeMemberUpdate(memberUpdate, true);
        service.observeMemberRemove(memberRemove, true);
    }

    public synchronized void registerTeamDataChangedObserver(TeamDataChangedObserver o, boolean register) {
        if (register) {
            if (!teamObservers.contains(o)) teamObservers.add(o);
        } else {
            teamObservers.remove(o);
        }
    }

    public synchronized void registerTeamMemberDataChangedObserver(TeamMemberDataChangedObserver o, boolean register) {
        if (register) {
            if (!memberObservers.contains(o)) memberObservers.add(o);
        } else {
            memberObservers.remove(o);
        }
    }
}
