package app.ui.callbacks2;

import app.ui.base.BaseActivity;
import com.welvefen.ddstudy.android.activity.ActivityRegions;

import kotlin.jvm.internal.Intrinsics;

/**
 * Posted task that sets the region view model's refreshing flag to true.
 */
public final class RegionsRefreshRunnable implements Runnable {
    public final ActivityRegions activity;

    @Override
    public final void run() {
        // The keyboard had time to close; the location permission dialog comes up now.
        activity.getViewModel().getShowPermissionDialog().setValue(Boolean.TRUE);
    }

    public RegionsRefreshRunnable(ActivityRegions this$0) {
        this.activity = this$0;
    }
}
