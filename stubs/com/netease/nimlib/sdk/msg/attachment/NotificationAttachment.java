/* Stand-in for the unserved IM SDK (NetEase nimlib): written from the app's calls; works locally, in memory. */
package com.netease.nimlib.sdk.msg.attachment;

import com.netease.nimlib.sdk.msg.constant.NotificationType;

/** The attachment of a team event message (msg type notification). */
public abstract class NotificationAttachment implements MsgAttachment {
    private final NotificationType type;

    protected NotificationAttachment(NotificationType type) {
        this.type = type;
    }

    public NotificationType getType() { return type; }

    @Override
    public String toJson(boolean send) {
        return "{\"id\":" + type.ordinal() + "}";
    }
}
