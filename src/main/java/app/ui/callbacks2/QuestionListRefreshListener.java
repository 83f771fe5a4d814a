/*
 * Reloads the question page on swipe-to-refresh, first setting firstLoad so that the loadData call
 * that follows sees it as true.
 */
package app.ui.callbacks2;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.welvefen.ddstudy.android.activity.ActivityQuestionList;

public final class QuestionListRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final ActivityQuestionList.QuestionPage page;

    public QuestionListRefreshListener(ActivityQuestionList.QuestionPage questionPage) {
        this.page = questionPage;
    }

    public final void onRefresh() {
        ActivityQuestionList.QuestionPage questionPage = this.page;
        questionPage.firstLoad = true;
        questionPage.loadData();
    }
}
