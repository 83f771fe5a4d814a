package app.ui.callbacks2;

import com.welvefen.ddstudy.android.activity.ActivityUserInfoDetails;

/**
 * Starts the user info details page's tip pulse (its animator set) when run.
 */
public final class UserInfoPlayerStarter implements Runnable {

    public final ActivityUserInfoDetails activity;

    public UserInfoPlayerStarter(ActivityUserInfoDetails activityUserInfoDetails) {
        this.activity = activityUserInfoDetails;
    }

    @Override
    public final void run() {
        activity.getTipAnimatorSet().start();
    }
}
