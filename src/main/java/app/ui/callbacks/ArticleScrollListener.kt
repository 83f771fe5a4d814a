/*
 * Handles scrolling of the article list: while the list moves vertically it stops the refresh
 * layout's parent from intercepting touches, releases it when scrolling stops, and loads the next
 * page whenever a vertical scroll reaches the bottom.
 */
package app.ui.callbacks

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.RefreshListBinding
import com.welvefen.ddstudy.android.fragments.FragmentArticles

class ArticleScrollListener(val binding: RefreshListBinding, val articlesViewModel: FragmentArticles.ForumTabViewModel) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(rv: RecyclerView, newState: Int) {
        super.onScrollStateChanged(rv, newState)
        when (newState) {
            RecyclerView.SCROLL_STATE_IDLE -> {
                binding.refreshLayout.parent?.requestDisallowInterceptTouchEvent(false)
                // Throws ClassCastException unless the list uses a LinearLayoutManager; the offset
                // runnable is posted to the list's queue instead of running inline.
                val manager = rv.layoutManager as LinearLayoutManager
                binding.recyclerView.post(ArticlesScrollOffsetRunnable(articlesViewModel, manager, rv))
            }
        }
    }

    override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
        binding.refreshLayout.parent?.requestDisallowInterceptTouchEvent(dy != 0)
        // reached the bottom: request the next page
        if (dy != 0 && !rv.canScrollVertically(1) &&
                articlesViewModel.isLoading.getValue() != -1) {
            // Each qualifying onScrolled call adds one page; the lambda is invoked immediately, so
            // getData runs inside the scroll callback.
            articlesViewModel.page++
            articlesViewModel.lastUpdateTime = System.currentTimeMillis()
            val runnable = {
                articlesViewModel.getData()
            }
            runnable()
        }
    }

}
