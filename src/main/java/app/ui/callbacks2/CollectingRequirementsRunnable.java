/*
 * Posted work that asks its activity's requirements view model to load data.
 */
package app.ui.callbacks2;

import app.ui.base.BaseActivity;
import com.welvefen.ddstudy.android.activity.ActivityCollectingRequirementsInfo;

import kotlin.jvm.internal.Intrinsics;

public final class CollectingRequirementsRunnable implements Runnable {
    public final ActivityCollectingRequirementsInfo activity;

    @Override
    public final void run() {
        BaseActivity baseActivity = activity;
        // checkNotNullParameter throws NullPointerException if the activity reference is null,
        // before any view model access.
        Intrinsics.checkNotNullParameter(baseActivity, "this$0");
        ((ActivityCollectingRequirementsInfo.RequirementsViewModel) baseActivity.getViewModel()).loadData();
    }

    public CollectingRequirementsRunnable(ActivityCollectingRequirementsInfo this$0) {
        this.activity = this$0;
    }
}
