/*
 * Records the list's first visible item and its pixel offset into the tab view model when run. The
 * scroll position can then be restored later from those two fields.
 */
package app.ui.callbacks;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welvefen.ddstudy.android.fragments.FragmentArticles;

/**
 * 文章列表滚动状态保存器。
 */
public final class ArticlesScrollOffsetRunnable implements Runnable {
	public final FragmentArticles.ForumTabViewModel state;
	public final LinearLayoutManager layoutManager;
	public final RecyclerView recyclerView;

	public ArticlesScrollOffsetRunnable(
		FragmentArticles.ForumTabViewModel state,
		LinearLayoutManager layoutManager,
		RecyclerView recyclerView
	) {
		this.state = state;
		this.layoutManager = layoutManager;
		this.recyclerView = recyclerView;
	}

	@Override
	public final void run() {
		final var state = this.state;
		final var layoutManager = this.layoutManager;
		final var recyclerView = this.recyclerView;

		state.lastScrollPosition = layoutManager.findFirstVisibleItemPosition();
		final var view = layoutManager.findViewByPosition(state.lastScrollPosition);
		if (view != null) {
			// The offset is how far the item's decorated top sits above the padded top. With
			// padding 8 and a decorated top of -40, the stored offset is 48.
			state.lastScrollOffset = recyclerView.getPaddingTop() - layoutManager.getDecoratedTop(view);
		} else {
			// No view is laid out at that position, so the offset falls back to 0.
			state.lastScrollOffset = 0;
		}
	}
}
