/* Stand-in for the unserved IM SDK (NetEase nimlib): written from the app's calls; works locally, in memory. */
package com.netease.nimlib.sdk.team;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;

import java.util.List;

public interface TeamServiceObserver {
    void observeTeamUpdate(Observer<List<Team>> observer, boolean register);

    /** The team was dismissed, or the account left it. */
    void observeTeamRemove(Observer<Team> observer, boolean register);

    void observeMemberUpdate(Observer<List<TeamMember>> observer, boolean register);

    void observeMemberRemove(Observer<List<TeamMember>> observer, boolean register);
}
