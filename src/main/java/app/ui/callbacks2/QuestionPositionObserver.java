/*
 * Keeps the question pager in step with an observed position. When the Integer differs from the
 * pager's current position, a QuestionPagerSwitcher for that position is posted to the pager.
 */
package app.ui.callbacks2;

import com.welvefen.ddstudy.android.activity.ActivityQuestionList;
import app.databinding.QuestionListBinding;

public final class QuestionPositionObserver implements androidx.lifecycle.Observer {
    public final ActivityQuestionList activity;

    public QuestionPositionObserver(ActivityQuestionList activityQuestionList) {
        this.activity = activityQuestionList;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        ActivityQuestionList activity = this.activity;
        Number number = (Integer) obj;
        if (number != null) {
            int intValue = number.intValue();
            // Equal positions post nothing, and null is ignored. For example, 3 while the pager
            // shows 3 does nothing, while 4 posts a switch to 4.
            if (intValue != ((QuestionListBinding) activity.getBinding()).pagerView.getCurrentPosition()) {
                ((QuestionListBinding) activity.getBinding()).pagerView.post(new QuestionPagerSwitcher(activity, intValue));
            }
        }
    }
}
