/*
 * Each run asks the requirements view model of the collecting-info activity to load its data
 * again.
 */
package app.ui.callbacks2;

import com.welvefen.ddstudy.android.activity.ActivityCollectingRequirementsInfo2;

import kotlin.jvm.internal.Intrinsics;

public final class CollectingInfoRefreshTask
    implements Runnable {

    public final ActivityCollectingRequirementsInfo2 activity;

    public CollectingInfoRefreshTask(ActivityCollectingRequirementsInfo2 activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        ActivityCollectingRequirementsInfo2 this_ = activity;
        // A Kotlin null check on the activity fails before the view model is read or cast.
        Intrinsics.checkNotNullParameter(this_, "this$0");
        ActivityCollectingRequirementsInfo2.RequirementsViewModel vModel =
        (ActivityCollectingRequirementsInfo2.RequirementsViewModel) this_.getViewModel();
        vModel.loadData();
    }
}
