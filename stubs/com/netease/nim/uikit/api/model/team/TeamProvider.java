/* Stand-in for the unserved IM UI kit (com.netease.nim.uikit): only the members the app calls, written from its calls. */
package com.netease.nim.uikit.api.model.team;

import com.netease.nim.uikit.api.model.SimpleCallback;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;

import java.util.List;

/** Teams and members as the SDK holds them. */
public class TeamProvider {
    private static TeamService service() {
        return NIMClient.getService(TeamService.class);
    }

    public Team getTeamById(String teamId) {
        return service().queryTeamBlock(teamId);
    }

    public TeamMember getTeamMember(String teamId, String account) {
        return service().queryTeamMemberBlock(teamId, account);
    }

    public void fetchTeamById(String teamId, SimpleCallback<? super Team> callback) {
        service().queryTeam(teamId).setCallback(answer(callback));
    }

    public void searchTeam(String teamId, SimpleCallback<? super Team> callback) {
        service().searchTeam(teamId).setCallback(answer(callback));
    }

    public void fetchTeamMemberList(String teamId, SimpleCallback<? super List<TeamMember>> callback) {
        service().queryMemberList(teamId).setCallback(answer(callback));
    }

    private static <T> RequestCallbackWrapper<T> answer(final SimpleCallback<? super T> callback) {
        return new RequestCallbackWrapper<T>() {
            @Override
            public void onResult(int code, T result, Throwable exception) {
                if (callback != null) {
                    callback.onResult(code == ResponseCode.RES_SUCCESS && exception == null, result, code);
                }
            }
        };
    }
}
