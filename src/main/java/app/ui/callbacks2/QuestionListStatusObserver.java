/*
 * Maps an Integer refresh status to a task posted on the list's RecyclerView. A value of -1 posts
 * QuestionListRefreshStartTask, 0 posts QuestionListDismissTask and 1 posts
 * QuestionListRefreshTask. Any other value, null included, posts nothing. Posting queues the work
 * on the view, so it runs after this call returns.
 */
package app.ui.callbacks2;

import com.welvefen.ddstudy.android.activity.ActivityQuestionList;

import app.databinding.RefreshListBinding;
import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

public final class QuestionListStatusObserver implements Observer {
    public final RefreshListBinding binding;
    public final ActivityQuestionList activity;
    public final ActivityQuestionList.QuestionPage page;

    public QuestionListStatusObserver(final RefreshListBinding binding, final ActivityQuestionList activity, final ActivityQuestionList.QuestionPage page) {
        this.binding = binding;
        this.activity = activity;
        this.page = page;
    }

    @Override
    public final void onChanged(final Object value) {
        final RefreshListBinding binding = this.binding;
        final ActivityQuestionList activity = this.activity;
        final ActivityQuestionList.QuestionPage questionPage = this.page;
        final Integer n = (Integer)value;
        Intrinsics.checkNotNullParameter((Object)activity, "this$0");
        // The nested checks test -1 first, then 0, then 1. A value of 2 passes the first two
        // checks, fails the third, and so posts nothing.
        if (n == null || n != -1) {
            if (n == null || n != 0) {
                if (n != null && n == 1) {
                    binding.recyclerView.post((Runnable)new QuestionListRefreshTask(activity, questionPage, binding));
                }
            }
            else {
                binding.recyclerView.post((Runnable)new QuestionListDismissTask(activity, binding));
            }
        }
        else {
            binding.recyclerView.post((Runnable)new QuestionListRefreshStartTask(binding));
        }
    }
}
