/*
 * Resets the question details view model's URL type to 0, then asks the activity to fetch its data
 * again.
 */
package app.ui.callbacks2;

import com.welvefen.ddstudy.android.activity.ActivityQuestionDetails;

import kotlin.jvm.internal.Intrinsics;

public final class QuestionDetailsRefreshTask
    implements  Runnable {
    public final ActivityQuestionDetails activity;

    public QuestionDetailsRefreshTask(ActivityQuestionDetails activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        ActivityQuestionDetails this_ = activity;
        int defaultIndex = ActivityQuestionDetails.defaultTipIndex;
        Intrinsics.checkNotNullParameter(this_, "this$0");
        ActivityQuestionDetails.QuestionDetailsViewModel2 vModel = this_.getViewModel();
        // The type is set before getData, so the fetch runs with type 0 already in place.
        vModel.setUrlType(0);
        this_.getData();
    }
}
