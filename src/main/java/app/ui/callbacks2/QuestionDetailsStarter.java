/*
 * Starts the activity's tipTwoAnimator when the task runs. The activity is checked for null first,
 * so a null one throws before the animator is touched.
 */
package app.ui.callbacks2;

import com.welvefen.ddstudy.android.activity.ActivityQuestionDetails;

import kotlin.jvm.internal.Intrinsics;

public final class QuestionDetailsStarter implements Runnable
{
    public final ActivityQuestionDetails activity;
    
    public QuestionDetailsStarter(final ActivityQuestionDetails activity) {
        this.activity = activity;
    }
    
    @Override
    public final void run() {
        final ActivityQuestionDetails activity = this.activity;
        final int defaultTipIndex = ActivityQuestionDetails.defaultTipIndex;
        Intrinsics.checkNotNullParameter((Object)activity, "this$0");
        activity.tipTwoAnimator.start();
    }
}
