/*
 * Sets the view model's isLoading value to 0 when run, reaching the field through the
 * BaseViewModel type, so the reset can be posted and applied later.
 */
package app.ui.callbacks2;

import com.welvefen.ddstudy.android.activity.ActivityQuestionDetails;

import app.ui.base.BaseActivity;

/**
 * 重置加载
 * A runnable for reset loading state
 */
public final class QuestionDetailsLoadingReset implements Runnable {
    public final ActivityQuestionDetails.QuestionDetailsViewModel2 activity;

    @Override
    public final void run() {
        BaseActivity.BaseViewModel target = this.activity;
        target.isLoading().setValue(0);
    }

    public QuestionDetailsLoadingReset(ActivityQuestionDetails.QuestionDetailsViewModel2 questionDetailsViewModel1) {
        this.activity = questionDetailsViewModel1;
    }
}
