/*
 * Switches the given list binding's refresh layout into its refreshing state.
 */
package app.ui.callbacks2;

import app.databinding.RefreshListBinding;

public final class QuestionListRefreshStartTask implements Runnable {
    public final RefreshListBinding binding;
    public QuestionListRefreshStartTask(RefreshListBinding binding) {this.binding = binding;
    }
    @Override
    public final void run() {binding.refreshLayout.setRefreshing(true);
    }
}
