package app.ui.callbacks2;

import app.databinding.UserInfoDetailsBinding13;

import com.welvefen.ddstudy.android.activity.ActivityUserInfoDetails;

/**
 * Posted when a request of the user info screen ends with a message (isLoading 1): the loading
 * dialog goes, the pull-to-refresh spinner stops and the message shows as a short toast, as the
 * base screen's loading observer does, which this screen's replaces.
 */
public final class UserInfoRefreshRunnable3 implements Runnable {
    public final ActivityUserInfoDetails activity;

    public UserInfoRefreshRunnable3(ActivityUserInfoDetails activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.dismissLoadingDialog();
        activity.getBinding().refreshLayout.setRefreshing(false);
        String tip = activity.getViewModel().getNetworkTip();
        if (tip != null) {
            activity.showShortToast(tip);
        }
    }
}
