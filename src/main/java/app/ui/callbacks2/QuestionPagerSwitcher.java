/*
 * Runnable that moves the question list pager to a page index fixed at construction, so the switch
 * can be posted to run after other pending UI work.
 */
package app.ui.callbacks2;

import app.databinding.QuestionListBinding;
import com.welvefen.ddstudy.android.activity.ActivityQuestionList;

public final class QuestionPagerSwitcher implements Runnable {

    public final ActivityQuestionList activity;

    public final int position;

    public QuestionPagerSwitcher(ActivityQuestionList activityQuestionList, int i) {
        this.activity = activityQuestionList;
        this.position = i;
    }

    @Override
    public final void run() {
        ((QuestionListBinding) activity.getBinding()).pagerView.setCurrentItem(position);
    }
}
