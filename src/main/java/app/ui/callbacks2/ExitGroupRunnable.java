/*
 * Carries out the client-side steps of leaving a team: stop observing it, notify the user, clear
 * local history and the session entry, and tell the hosting context.
 */
package app.ui.callbacks2;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.welvefen.ddstudy.android.activity.ActivityGroupInfo;

/**
 * Posted two seconds after the server accepted a quit: when the team observer has not seen the
 * membership change by then, this does the same exit work (the observer removes it otherwise).
 */
public final class ExitGroupRunnable implements Runnable {
    public final ActivityGroupInfo.GroupInfoViewModel viewModel;

    public ExitGroupRunnable(ActivityGroupInfo.GroupInfoViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void run() {
        // The id is read once, and that same id keys both IM SDK calls below.
        String groupId = viewModel.getGroupId();
        // The team observer is switched off before any of the team's local data is cleared.
        viewModel.registerTeamObserver(false);
        viewModel.showShortToast("已退群");
        viewModel.clearChatHistory();
        // Both calls treat the id as a Team session: the session is removed from the recent list
        // and its unread count is cleared.
        NIMClient.getService(MsgService.class).deleteRecentContact2(groupId, SessionTypeEnum.Team);
        NIMClient.getService(MsgService.class).clearUnreadCount(groupId, SessionTypeEnum.Team);
        // The context receives the string key exitGroupSuccessfully as its signal.
        viewModel.sendMessageToContext("exitGroupSuccessfully");
    }
}
