/*
 * Receives team info for the group info screen. It sets muteSwitch to open whenever the team's
 * message notify type is anything other than All.
 */
package app.ui.callbacks2;

import app.databinding.BaseGroupInfoBinding;
import com.welvefen.ddstudy.android.activity.ActivityGroupInfo;
import com.netease.nim.uikit.api.model.SimpleCallback;
import com.netease.nimlib.sdk.team.constant.TeamMessageNotifyTypeEnum;
import com.netease.nimlib.sdk.team.model.Team;

public final class TeamNotifyCallback implements SimpleCallback<Team> {
    public final ActivityGroupInfo this$0;

    public TeamNotifyCallback(ActivityGroupInfo activityGroupInfo) {
        this.this$0 = activityGroupInfo;
    }

    @Override
    public final void onResult(boolean z, Team team, int i) {
        ActivityGroupInfo activityGroupInfo = this.this$0;
        // A failed call or a missing team returns early and leaves the switch as it was; the int
        // code is not examined.
        if (!z || team == null) {
            return;
        }
        activityGroupInfo.getBinding().muteSwitch.setOpened(team.getMessageNotifyType() != TeamMessageNotifyTypeEnum.All);
    }
}
