/*
 * When run, ends a refresh of the user details screen by dismissing the loading dialog and
 * stopping the pull-to-refresh spinner. The activity must not be null, because
 * checkNotNullParameter throws in that case.
 */
package app.ui.callbacks2;

import app.databinding.UserInfoDetailsBinding13;
import app.ui.base.BaseActivity;

import com.welvefen.ddstudy.android.activity.ActivityUserInfoDetails;

public final class UserInfoDetailsRefreshRunnable implements Runnable {
    public final ActivityUserInfoDetails activity;

    @Override
    public final void run() {
        BaseActivity activity2 = activity;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity2, "this$0");
        // Both indicators are cleared together, so neither stays on screen, whichever of them
        // started the load.
        activity2.dismissLoadingDialog();
        ((UserInfoDetailsBinding13) activity2.getBinding()).refreshLayout.setRefreshing(false);
    }

    public UserInfoDetailsRefreshRunnable(ActivityUserInfoDetails activityUserInfoDetails) {
        this.activity = activityUserInfoDetails;
    }
}
