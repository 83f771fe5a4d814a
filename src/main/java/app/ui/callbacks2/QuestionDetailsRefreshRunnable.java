/*
 * When run, cancels the first tip animation on the question details screen after checking that the
 * activity reference is non-null. Nothing else is changed.
 */
package app.ui.callbacks2;

import com.welvefen.ddstudy.android.activity.ActivityQuestionDetails;

import kotlin.jvm.internal.Intrinsics;

public final class QuestionDetailsRefreshRunnable implements Runnable {
    public final ActivityQuestionDetails activity;

    public QuestionDetailsRefreshRunnable(ActivityQuestionDetails activityQuestionDetails) {
        this.activity = activityQuestionDetails;
    }

    @Override
    public final void run() {
        ActivityQuestionDetails activityQuestionDetails = this.activity;
        Intrinsics.checkNotNullParameter(activityQuestionDetails, "this$0");
        activityQuestionDetails.cancelTipOneAnimation();
    }
}
