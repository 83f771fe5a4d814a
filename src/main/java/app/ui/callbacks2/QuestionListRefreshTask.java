/*
 * Ends a question-list load: it dismisses the loading dialog, shows any network tip from the
 * question page as a toast, and stops the refresh spinner.
 */
package app.ui.callbacks2;

import com.welvefen.ddstudy.android.activity.ActivityQuestionList;

import app.databinding.RefreshListBinding;
import app.ui.base.BaseActivity;

import kotlin.jvm.internal.Intrinsics;

public final class QuestionListRefreshTask implements Runnable {
    public final ActivityQuestionList activity;
    public final ActivityQuestionList.QuestionPage viewModel;
    public final RefreshListBinding binding;
    @Override
    public final void run() {
        BaseActivity baseActivity = activity;
        ActivityQuestionList.QuestionPage questionPage = viewModel;
        RefreshListBinding refreshListBinding = binding;
        Intrinsics.checkNotNullParameter(baseActivity, "this$0");
        // The dialog is dismissed first, so it is already gone when any toast appears.
        baseActivity.dismissLoadingDialog();
        String networkTip = questionPage.getNetworkTip();
        // A null tip means there is nothing to report and no toast is shown; the spinner is
        // stopped either way.
        if (networkTip != null) {
            baseActivity.showShortToast(networkTip);
        }
        refreshListBinding.refreshLayout.setRefreshing(false);
    }
    public QuestionListRefreshTask(ActivityQuestionList activity, ActivityQuestionList.QuestionPage viewModel, RefreshListBinding binding) {this.activity = activity; this.viewModel = viewModel; this.binding = binding;}
}
