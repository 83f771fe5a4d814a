/*
 * Dialog item listener that revokes a sent message. With no network it only shows a toast for 2000
 * ms. Otherwise it calls the custom push content provider, if one is set, with the message. It
 * then looks up the current account's membership in the message's session. Team owners and
 * managers revoke through an HTTP request to the server's Authentication/revokeMessage endpoint.
 * Everyone else, including a null member, revokes through the SDK's revokeMessageEx. Each path
 * reports back through a callback class of the panel's item listener.
 */
package app.session.ui.action;

import app.util.AccountInfo;
import app.util.MessageSummaryHelper;
import app.util.NetworkHelper;
import app.util.ToastUtils;

import app.text.TextHelper;

import com.welvefen.ddstudy.R;
import com.welvefen.nim.business.session.module.list.MyMessageListPanelEx;
import com.welvefen.nim.business.session.module.list.MyMessageListPanelEx$MsgItemEventListener$1;
import com.welvefen.nim.business.session.module.list.MyMessageListPanelEx$MsgItemEventListener$2;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.model.main.CustomPushContentProvider;
import com.netease.nim.uikit.common.ui.dialog.CustomAlertDialog;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.team.constant.TeamMemberType;
import com.netease.nimlib.sdk.team.model.TeamMember;

import java.util.HashMap;
import java.util.Objects;

public final class RevokeMessageClickListener implements CustomAlertDialog.onSeparateItemClickListener {
    
    public final MyMessageListPanelEx.MsgItemEventListener listener;
    public final IMMessage message;

    @Override
    public final void onClick() {
        MyMessageListPanelEx.MsgItemEventListener listener = this.listener;
        IMMessage message = this.message;
        // Fails fast with NullPointerException if the listener is null.
        Objects.requireNonNull(listener);
        if (!NetworkHelper.INSTANCE.isNetworkConnected((listener.panel
                .container.activity.getApplicationContext()))) ToastUtils.showToastRes(listener
                .panel.container.activity.getApplicationContext(), R.string.network_is_not_available, 2000L);
        else {
            CustomPushContentProvider provider = NimUIKitImpl.getCustomPushContentProvider();
            if (provider != null) provider.getPushPayload(message);
            // The session id is used as the team id. When no member is found, the result is null
            // and the SDK branch is taken.
            TeamMember member = NimUIKit.getTeamProvider().getTeamMember(message.getSessionId(), 
                    NimUIKit.getAccount());
            // team owners and managers revoke through the server, everyone else through the SDK
            if (member != null && (member.getType() == TeamMemberType.Owner || 
                    member.getType() == TeamMemberType.Manager)){
                // The request carries the login id, the team id, the message's server id, the
                // sender's account with its prefix stripped, and the time in seconds.
                HashMap hashMap = new HashMap<>();
                hashMap.put("login_id", AccountInfo.getLoginId());
                hashMap.put("groupId", message.getSessionId());
                hashMap.put("msgId", message.getServerId());
                hashMap.put("userId", MessageSummaryHelper.stripAccountPrefix(message.getFromAccount()));
                // getTime is in milliseconds, and dividing by 1000.0 gives fractional seconds, so
                // 1500 ms becomes 1.5.
                hashMap.put("timetag", message.getTime() * 1.0 / 1000.0);
                // The URL is rootDir with Authentication/revokeMessage appended. Callback $1
                // receives the listener, the request map, the application context and the message
                // to finish the revoke.
                NetworkHelper.INSTANCE.requestWithDefaults(TextHelper.appendTwo(new StringBuilder(),
                        MessageSummaryHelper.rootDir, "Authentication/revokeMessage"),
                        true, new MyMessageListPanelEx$MsgItemEventListener$1
                        (listener, hashMap, listener.panel.container.activity
                        .getApplicationContext(),message), true, true);
            }
            else NIMClient.getService(MsgService.class).revokeMessageEx(message, null, null)
                    .setCallback(new MyMessageListPanelEx$MsgItemEventListener$2(listener, message));
        }
    }

    public RevokeMessageClickListener(MyMessageListPanelEx.MsgItemEventListener listener, IMMessage message) {
        this.listener = listener;
        this.message = message;
    }
}
