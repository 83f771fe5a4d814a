/*
 * When scrolling stops, posts a QuestionListScrollTask with the list's LinearLayoutManager. When a
 * vertical scroll can go no further down, it asks the page to load more data.
 */
package app.ui.callbacks2

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.RefreshListBinding
import com.welvefen.ddstudy.android.activity.ActivityQuestionList

class QuestionListScrollListener(
    private val adapter: ActivityQuestionList.QuestionPage,
    private val binding: RefreshListBinding
) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            val manager = recyclerView.layoutManager as LinearLayoutManager
            binding.recyclerView.post(QuestionListScrollTask(adapter, manager, recyclerView))
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // Asks the parent not to intercept touches on every scroll callback, so an enclosing
        // container does not take over the gesture.
        recyclerView.parent?.requestDisallowInterceptTouchEvent(true)

        if (dy != 0 && !recyclerView.canScrollVertically(1)) {
            val items = adapter.items
            // Skipped when the list is empty or the last item is already loading more; a null
            // loadingMore counts as not loading.
            if (items.isNotEmpty() && items[items.size - 1].loadingMore.value != true) {
                adapter.getData()
            }
        }
    }
}
