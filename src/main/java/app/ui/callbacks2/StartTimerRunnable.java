/*
 * Starts the question details screen's tipOneAnimator when run, so the start can be handed to
 * anything that accepts a Runnable.
 */
package app.ui.callbacks2;

import com.welvefen.ddstudy.android.activity.ActivityQuestionDetails;

public final class StartTimerRunnable implements Runnable {
    public final ActivityQuestionDetails this$0;

    public StartTimerRunnable(ActivityQuestionDetails activityQuestionDetails) {
        this.this$0 = activityQuestionDetails;
    }

    @Override
    public final void run() {
        ActivityQuestionDetails activityQuestionDetails = this.this$0;
        int i = ActivityQuestionDetails.defaultTipIndex;
        // The animator field must be set before this runs; a null field would throw here.
        activityQuestionDetails.tipOneAnimator.start();
    }
}
