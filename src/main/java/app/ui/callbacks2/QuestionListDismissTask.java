/*
 * Runnable that ends a load on the question list screen by closing the loading dialog and stopping
 * the pull-to-refresh spinner of the binding it captured.
 */
package app.ui.callbacks2;

import app.databinding.RefreshListBinding;
import app.ui.base.BaseActivity;
import com.welvefen.ddstudy.android.activity.ActivityQuestionList;

import kotlin.jvm.internal.Intrinsics;

public final class QuestionListDismissTask implements Runnable {
    public final ActivityQuestionList f$0;
    public final RefreshListBinding f$1;

    public QuestionListDismissTask(ActivityQuestionList activityQuestionList, RefreshListBinding refreshListBinding) {
        this.f$0 = activityQuestionList;
        this.f$1 = refreshListBinding;
    }

    public final void run() {
        BaseActivity baseActivity = this.f$0;
        RefreshListBinding refreshListBinding = this.f$1;
        Intrinsics.checkNotNullParameter(baseActivity, "this$0");
        // Both indicators are cleared on each run, whichever of the two was showing.
        baseActivity.dismissLoadingDialog();
        refreshListBinding.refreshLayout.setRefreshing(false);
    }
}
