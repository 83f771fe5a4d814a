/*
 * Team chat fragment that allows sending only when the team is known and isMyTeam is true, and the
 * base flag also allows it; otherwise it toasts a refusal and returns false.
 */
package com.welvefen.nim.business.session.fragment;

import app.util.ToastUtils;

import com.welvefen.ddstudy.R;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.team.model.Team;

public class MyTeamMessageFragment extends MyMessageFragment {

    private Team team;

    @Override
    public boolean isAllowSendMessage(final IMMessage message) {
        if (team == null) {
            // Looked up lazily by sessionId unless setTeam already supplied the team.
            team = NimUIKit.getTeamProvider().getTeamById(sessionId);
        }

        if (team != null && team.isMyTeam()) {
            return super.isAllowSendMessage(message);
        } else {
            if (getActivity() != null) {
                ToastUtils.showToastRes(getActivity().getApplicationContext(), R.string.team_send_message_not_allow, 2000);
            }
            return false;
        }
    }

    public void setTeam(Team team) {
        this.team = team;
    }
}
