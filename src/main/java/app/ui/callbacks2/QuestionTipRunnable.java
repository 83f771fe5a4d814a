/*
 * When run, stores a tip position on the question details view model and then sends it the message
 * showTip1.
 */
package app.ui.callbacks2;

import com.welvefen.ddstudy.android.activity.ActivityQuestionDetails;

/**
 * a runnable for Updating Tips
 */
public final class QuestionTipRunnable implements Runnable {
    public final ActivityQuestionDetails.QuestionDetailsViewModel2 activity;
    public final int position;

    @Override
    public final void run() {
        ActivityQuestionDetails.QuestionDetailsViewModel2 target = this.activity;
        int i = this.position;
        // The stored position is shifted up by one before it is set, so position 0 is passed as 1.
        target.setTip1Position(i + 1);
        target.sendMessageToContext("showTip1");
    }

    public QuestionTipRunnable(ActivityQuestionDetails.QuestionDetailsViewModel2 questionDetailsViewModel1, int i) {
        this.activity = questionDetailsViewModel1;
        this.position = i;
    }
}
