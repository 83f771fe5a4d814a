/* Stand-in for the unserved IM SDK (NetEase nimlib): written from the app's calls; works locally, in memory. */
package com.netease.nimlib.sdk.team.model;

import com.netease.nimlib.sdk.msg.attachment.NotificationAttachment;
import com.netease.nimlib.sdk.msg.constant.NotificationType;
import com.netease.nimlib.sdk.team.constant.TeamFieldEnum;

import java.util.Map;

/** A team's fields were changed: which, and their new values. */
public class UpdateTeamAttachment extends NotificationAttachment {
    private final Map<TeamFieldEnum, Object> updatedFields;

    public UpdateTeamAttachment(Map<TeamFieldEnum, Object> updatedFields) {
        super(NotificationType.UpdateTeam);
        this.updatedFields = updatedFields;
    }

    public Map<TeamFieldEnum, Object> getUpdatedFields() { return updatedFields; }
}
