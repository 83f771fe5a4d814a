/*
 * Smoothly scrolls the articles list to a position fixed at construction, packaged as a Runnable
 * so the scroll can be run later.
 */
package app.ui.callbacks;

import app.databinding.ArticlesBinding;

import com.welvefen.ddstudy.android.fragments.FragmentArticles;

/**
 * 文章列表滚动到指定项。
 */
public final class ArticlesScrollRunnable implements Runnable {
	public final FragmentArticles fragment;
	/**
	 * Adapter position to scroll to; it is captured when the runnable is created, not read at run
	 * time.
	 */
	public final int position;

	public ArticlesScrollRunnable(FragmentArticles fragment, int position) {
		this.fragment = fragment;
		this.position = position;
	}

	@Override
	public final void run() {
		final var fragment = this.fragment;
		final int position = this.position;
		fragment.getBinding().listView.smoothScrollToPosition(position);
	}
}
