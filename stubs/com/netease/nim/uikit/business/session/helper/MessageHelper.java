/* Stand-in for the unserved IM UI kit (com.netease.nim.uikit): only the members the app calls, written from its calls. */
package com.netease.nim.uikit.business.session.helper;

import com.netease.nim.uikit.business.team.helper.TeamHelper;
import com.netease.nim.uikit.business.uinfo.UserInfoHelper;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;

public class MessageHelper {
    private static final MessageHelper INSTANCE = new MessageHelper();

    public static MessageHelper getInstance() {
        return INSTANCE;
    }

    /** Leaves a tip where the revoked message was: "你撤回了一条消息", or who revoked it. */
    public void onRevokeMessage(IMMessage item, String revokeAccount) {
        if (item == null) {
            return;
        }
        String who;
        if (revokeAccount != null && revokeAccount.equals(item.getFromAccount())) {
            who = "你";
        } else if (item.getSessionType() == SessionTypeEnum.Team) {
            who = TeamHelper.getDisplayNameWithoutMe(item.getSessionId(), item.getFromAccount());
        } else {
            who = UserInfoHelper.getUserDisplayName(item.getFromAccount());
        }
        IMMessage tip = MessageBuilder.createTipMessage(item.getSessionId(), item.getSessionType());
        tip.setContent(who + "撤回了一条消息");
        tip.setStatus(MsgStatusEnum.success);
        CustomMessageConfig config = new CustomMessageConfig();
        config.enableUnreadCount = false;
        tip.setConfig(config);
        NIMClient.getService(MsgService.class).saveMessageToLocal(tip, true);
    }
}
