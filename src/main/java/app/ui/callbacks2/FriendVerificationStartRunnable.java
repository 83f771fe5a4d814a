/*
 * Resets the friend verification view model's start-activity intent value to null when run, so no
 * intent is held there afterwards.
 */
package app.ui.callbacks2;

import com.welvefen.ddstudy.android.activity.ActivityFriendVerification;

public final class FriendVerificationStartRunnable implements Runnable {
    public final ActivityFriendVerification.FriendVerificationViewModel viewModel;

    public FriendVerificationStartRunnable(ActivityFriendVerification.FriendVerificationViewModel friendVerificationViewModel) {
        this.viewModel = friendVerificationViewModel;
    }

    @Override
    public final void run() {
        this.viewModel.getIntentOfStartingActivity().setValue(null);
    }
}
