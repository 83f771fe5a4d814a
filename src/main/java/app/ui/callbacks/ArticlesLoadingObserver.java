/*
 * Maps an integer load status from LiveData onto the articles list's pull-to-refresh spinner and
 * the fragment's loading overlay and toast. Status -1 starts the spinner. Statuses 0 and 1 both
 * end loading, and 1 also shows the view model's network tip when one exists.
 */
package app.ui.callbacks;

import app.databinding.RefreshListBinding;

import com.welvefen.ddstudy.android.fragments.FragmentArticles;

import androidx.lifecycle.Observer;

/**
 * 文章列表加载状态观察器。
 */
public final class ArticlesLoadingObserver implements Observer {
	public final RefreshListBinding binding;
	public final FragmentArticles fragment;
	public final FragmentArticles.ForumTabViewModel state;

	public ArticlesLoadingObserver(
		RefreshListBinding binding,
		FragmentArticles fragment,
		FragmentArticles.ForumTabViewModel state
	) {
		this.binding = binding;
		this.fragment = fragment;
		this.state = state;
	}

	@Override
	public final void onChanged(Object t) {
		var binding = this.binding;
		var fragment = this.fragment;
		var state = this.state;
		var status = (Integer) t;

		// Each check tests for null first because the value is boxed; a null or any other code
		// leaves the UI unchanged.
		if (status != null && status == -1) {
			binding.refreshLayout.setRefreshing(true);
			return;
		}

		if (status != null && status == 0) {
			fragment.dismissLoading();
			binding.refreshLayout.setRefreshing(false);
			return;
		}

		if (status != null && status == 1) {
			fragment.dismissLoading();
			// A null tip skips the toast, but the spinner still stops.
			var tip = state.getNetworkTip();
			if (tip != null) {
				fragment.showToast(tip);
			}
			binding.refreshLayout.setRefreshing(false);
		}
	}
}
