/* Stand-in for the unserved IM UI kit (com.netease.nim.uikit): only the members the app calls, written from its calls. */
package com.netease.nim.uikit.business.session.helper;

import com.netease.nim.uikit.business.team.helper.TeamHelper;
import com.netease.nimlib.sdk.msg.attachment.NotificationAttachment;
import com.netease.nimlib.sdk.msg.constant.NotificationType;
import com.netease.nimlib.sdk.team.constant.TeamFieldEnum;
import com.netease.nimlib.sdk.team.model.UpdateTeamAttachment;

import java.util.Map;

/** The line a team event shows as: who did what. */
public class TeamNotificationHelper {
    public static String getTeamNotificationText(String tid, String fromAccount, NotificationAttachment attachment) {
        String who = TeamHelper.getTeamMemberDisplayName(tid, fromAccount);
        NotificationType type = attachment == null ? NotificationType.undefined : attachment.getType();
        switch (type) {
            case InviteMember:
                return who + "邀请了新成员加入群";
            case KickMember:
                return who + "将成员移出了群";
            case LeaveTeam:
                return who + "离开了群";
            case DismissTeam:
                return who + "解散了群";
            case MuteTeamMember:
                return who + "设置了成员禁言";
            case UpdateTeam:
                return who + updateText((UpdateTeamAttachment) attachment);
            default:
                return "[群通知]";
        }
    }

    private static String updateText(UpdateTeamAttachment attachment) {
        StringBuilder text = new StringBuilder();
        for (Map.Entry<TeamFieldEnum, Object> field : attachment.getUpdatedFields().entrySet()) {
            text.append(text.length() == 0 ? "" : "，");
            switch (field.getKey()) {
                case Name:
                    text.append("将群名称更新为").append(field.getValue());
                    break;
                case ICON:
                    text.append("更新了群头像");
                    break;
                case Announcement:
                    text.append("更新了群公告");
                    break;
                case Introduce:
                    text.append("更新了群介绍");
                    break;
                default:
                    text.append("更新了群信息");
                    break;
            }
        }
        return text.length() == 0 ? "更新了群信息" : text.toString();
    }
}
