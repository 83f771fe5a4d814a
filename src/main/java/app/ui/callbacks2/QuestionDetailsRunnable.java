/*
 * Starts answer editing on the question details page by calling the view model's editAnswer when
 * run, so the call can be deferred by posting this runnable.
 */
package app.ui.callbacks2;

import com.welvefen.ddstudy.android.activity.ActivityQuestionDetails;

public final class QuestionDetailsRunnable implements Runnable {
    public final ActivityQuestionDetails activity;

    public QuestionDetailsRunnable(ActivityQuestionDetails activityQuestionDetails) {
        this.activity = activityQuestionDetails;
    }

    @Override
    public final void run() {
        ActivityQuestionDetails activityQuestionDetails = this.activity;
        activityQuestionDetails.getViewModel().editAnswer();
    }
}
