/*
 * Syncs the P2P message menu's notifySwitch with the messaging SDK's notify setting for the viewed
 * user. That user's account id is the cloud id prefix followed by the view model's userId.
 */
package app.ui.callbacks2;

import app.databinding.ActivityP2PMessageMenuBinding;
import app.util.AccountInfo;
import com.welvefen.ddstudy.android.activity.ActivityP2PMessageMenu;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.friend.FriendService;

public final class NotifyStateRunnable implements Runnable {
    public final ActivityP2PMessageMenu this$0;

    public NotifyStateRunnable(ActivityP2PMessageMenu activityP2PMessageMenu) {
        this.this$0 = activityP2PMessageMenu;
    }

    @Override
    public final void run() {
        ActivityP2PMessageMenu activityP2PMessageMenu = this.this$0;
        // The switch is inverted relative to the SDK flag: when message notify is needed it is
        // shown closed, and when it is not needed it is shown open.
        if (NIMClient.getService(FriendService.class).isNeedMessageNotify(AccountInfo.getCloudIdPrefix() + ((ActivityP2PMessageMenu.P2PMessageMenuViewModel) activityP2PMessageMenu.getViewModel()).userId)) {
            ((ActivityP2PMessageMenuBinding) activityP2PMessageMenu.getBinding()).notifySwitch.setOpened(false);
        } else {
            ((ActivityP2PMessageMenuBinding) activityP2PMessageMenu.getBinding()).notifySwitch.setOpened(true);
        }
    }
}
