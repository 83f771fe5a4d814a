/* Stand-in for the unserved IM SDK (NetEase nimlib): written from the app's calls; works locally, in memory. */
package com.netease.nimlib.local;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.MemberPushOption;
import com.netease.nimlib.sdk.team.constant.TeamMessageNotifyTypeEnum;

/** Shows an incoming message of the logged-in account in the status bar, as the app's settings ask; an @-mention passes a muted team. */
class StatusBarNotifier {
    private static final String CHANNEL = "nim_message_channel";

    static void notify(ImServer server, ImServer.Inbox inbox, MessageImpl message) {
        StatusBarNotificationConfig config = NIMClient.getStatusBarNotificationConfig();
        Context context = server.context;
        MemberPushOption option = message.memberPushOption;
        boolean forced = option != null && option.getForcePushList() != null && option.getForcePushList().contains(server.loggedIn);
        boolean muted = message.sessionType == SessionTypeEnum.Team
                ? server.teams.get(message.sessionId).notifyTypes.get(server.loggedIn) == TeamMessageNotifyTypeEnum.Mute && !forced
                : inbox.muteList.contains(message.sessionId);
        if (context == null || config == null || !NIMClient.isNotificationEnabled() || muted
                || (message.config != null && !message.config.enablePush)
                || MsgService.MSG_CHATTING_ACCOUNT_ALL.equals(inbox.chattingAccount)
                || message.sessionId.equals(inbox.chattingAccount)) {
            return;
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.createNotificationChannel(new NotificationChannel(CHANNEL, "IM", NotificationManager.IMPORTANCE_DEFAULT));
        String text = forced && !TextUtils.isEmpty(option.getForcePushContent()) ? option.getForcePushContent()
                : !TextUtils.isEmpty(message.pushContent) ? message.pushContent
                : !TextUtils.isEmpty(message.content) ? message.content : message.msgType.getSendMessageTip();
        Notification.Builder builder = new Notification.Builder(context, CHANNEL)
                .setSmallIcon(config.notificationSmallIconId != 0 ? config.notificationSmallIconId : android.R.drawable.stat_notify_chat)
                .setContentTitle(message.fromAccount)
                .setContentText(text)
                .setAutoCancel(true);
        if (config.notificationEntrance != null) {
            Intent intent = new Intent(context, config.notificationEntrance).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            builder.setContentIntent(PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE));
        }
        manager.notify(message.sessionId.hashCode(), builder.build());
    }
}
