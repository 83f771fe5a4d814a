/*
 * When run, makes the group nickname screen's title view visible after checking that the activity
 * reference is non-null. No other view is touched.
 */
package app.ui.callbacks2;

import com.welvefen.ddstudy.android.activity.ActivityGroupNickname;

import app.databinding.GroupNicknameBinding;
import kotlin.jvm.internal.Intrinsics;
import android.view.View;

public final class NicknameVisibilityRunnable implements Runnable {
    public final ActivityGroupNickname activity;

    public NicknameVisibilityRunnable(ActivityGroupNickname activityGroupNickname) {
        this.activity = activityGroupNickname;
    }

    @Override
    public final void run() {
        ActivityGroupNickname activityGroupNickname = this.activity;
        Intrinsics.checkNotNullParameter(activityGroupNickname, "this$0");
        activityGroupNickname.getBinding().titleView.setVisibility(View.VISIBLE);
    }
}
