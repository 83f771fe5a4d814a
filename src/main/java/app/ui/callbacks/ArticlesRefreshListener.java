/*
 * Handles a pull-to-refresh gesture on the articles tab by marking the pending request as priority
 * and asking the tab view model to refresh.
 */
package app.ui.callbacks;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.welvefen.ddstudy.android.fragments.FragmentArticles;

/**
 * 下拉刷新时提高更新优先级并刷新文章列表。
 */
public final class ArticlesRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
	public final FragmentArticles.ForumTabViewModel fragment;

	public ArticlesRefreshListener(FragmentArticles.ForumTabViewModel fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onRefresh() {
		final var fragment = this.fragment;

		final var request = fragment.getRequest();
		// With no request yet, the refresh is still asked for, just without the priority flag.
		if (request != null) {
			request.setUpdateIsPriority(true);
		}
		fragment.refreshIfNeeded();
	}
}
