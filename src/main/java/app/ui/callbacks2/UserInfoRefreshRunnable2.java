/*
 * Shows the refresh spinner on the user info details screen by setting its refresh layout to
 * refreshing, reached through the activity's binding after a not-null check.
 */
package app.ui.callbacks2;

import app.databinding.UserInfoDetailsBinding13;
import app.ui.base.BaseActivity;
import com.welvefen.ddstudy.android.activity.ActivityUserInfoDetails;

import kotlin.jvm.internal.Intrinsics;

public final class UserInfoRefreshRunnable2 implements Runnable {
    public final ActivityUserInfoDetails activity;

    @Override
    public final void run() {
        BaseActivity baseActivity = this.activity;
        Intrinsics.checkNotNullParameter(baseActivity, "this$0");
        ((UserInfoDetailsBinding13) baseActivity.getBinding()).refreshLayout.setRefreshing(true);
    }

    public UserInfoRefreshRunnable2(ActivityUserInfoDetails this$0) {
        this.activity = this$0;
    }
}
