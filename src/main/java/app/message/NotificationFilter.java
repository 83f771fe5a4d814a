/*
 * Tells the IM SDK which incoming messages to drop: shouldIgnore returning true ignores the
 * message and false keeps it. The attachment checks run only while the user's message-ignore
 * preference is on. Every other case comes down to the message type.
 */
package app.message;

import com.welvefen.nim.config.preference.UserPreferences;
import com.netease.nimlib.sdk.avchat.model.AVChatAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.team.constant.TeamFieldEnum;
import com.netease.nimlib.sdk.team.model.IMMessageFilter;
import com.netease.nimlib.sdk.team.model.UpdateTeamAttachment;

import java.util.Map;

// 自定义消息过滤，可在这里判断是否要过滤掉某条消息
public final class NotificationFilter implements IMMessageFilter {

    /**
     * Shared stateless instance, so one filter can be registered and reused.
     */
    public static final NotificationFilter INSTANCE = new NotificationFilter();

    @Override
    public boolean shouldIgnore(IMMessage message) {
        // With the preference off, or with no attachment, only the notification-type check below
        // decides.
        if (UserPreferences.getMsgIgnore()
                && message.getAttachment() != null) {
            if (message.getAttachment() instanceof UpdateTeamAttachment) {
                // Any updated field keyed ICON drops a team update at once. A team update without
                // an icon change falls through to the type check.
                for (Map.Entry<TeamFieldEnum, Object> e : ((UpdateTeamAttachment) message.getAttachment()).getUpdatedFields().entrySet()) {
                    if (e.getKey() == TeamFieldEnum.ICON) {
                        return true;
                    }
                }
            } else if (message.getAttachment() instanceof AVChatAttachment) {
                // Call attachments are always kept while the preference is on, even if their type
                // is notification.
                return false;
            }
        }
        // The fallback: notification messages are ignored and all other types are kept.
        return message.getMsgType() == MsgTypeEnum.notification;
    }
}
