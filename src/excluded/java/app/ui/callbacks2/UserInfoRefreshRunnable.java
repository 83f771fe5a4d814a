/*
 * Re-renders the user-info detail screen, header first and then content, but only while the
 * activity's view model has needRefresh set; otherwise run does nothing.
 */
package app.ui.callbacks2;

import com.welvefen.ddstudy.android.activity.ActivityUserInfoDetails;

public final class UserInfoRefreshRunnable implements Runnable {
    public final ActivityUserInfoDetails activity;

    public UserInfoRefreshRunnable(ActivityUserInfoDetails activityUserInfoDetails) {
        this.activity = activityUserInfoDetails;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ActivityUserInfoDetails activity = this.activity;
        // The flag is only read here and not cleared, so each run refreshes again for as long as
        // it stays true.
        if (((ActivityUserInfoDetails.UserInfoViewModel) activity.getViewModel()).needRefresh) {
            activity.refreshHeader();
            activity.refreshContent();
        }
    }
}
