/*
 * Handles pull-to-refresh on the question details screen by showing the refresh indicator and
 * asking the view model to reload.
 */
package app.ui.callbacks2;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.databinding.QuestionDetailsActivityBinding;

import com.welvefen.ddstudy.android.activity.ActivityQuestionDetails;

public final class QuestionRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
  public final ActivityQuestionDetails activity;

  public QuestionRefreshListener(ActivityQuestionDetails activity) {
    this.activity = activity;
  }

  @Override
  public void onRefresh() {
    // This listener only turns the indicator on and never turns it off.
    activity.getBinding().swipeRefreshLayout.setRefreshing(true);
    activity.getViewModel().refresh();
  }
}
