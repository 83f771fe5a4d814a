/*
 * Scroll listener for the business management list. On each scroll it records the first fully
 * visible position and offset in the current subpage, and on a downward scroll near the end it
 * requests the next page. currentSubpagePos selects which subpage's page number, tags and
 * condition go into that request.
 */
package app.ui.callbacks2

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.ViewModelHostFragment
import app.util.AccountInfo
import com.welvefen.ddstudy.android.activity.ActivityBusinessManagement

class LoadMoreScrollListener(private val item: ViewModelHostFragment.BaseViewModel) :
    RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val layoutManager = recyclerView.layoutManager
        if (layoutManager is LinearLayoutManager) {
            val firstVisibleItemPosition =
                layoutManager.findFirstCompletelyVisibleItemPosition()
            val itemView = layoutManager.findViewByPosition(firstVisibleItemPosition)
            // With no fully visible item the position is -1, no view is found and the offset falls
            // back to 0.
            val offset =
                if (itemView == null) 0 else layoutManager.getDecoratedTop(itemView) - recyclerView.paddingTop
            val pageModel = item as ActivityBusinessManagement.PageViewModel
            val subpageModel = pageModel.subpages
                .get(pageModel.currentSubpagePos) as ActivityBusinessManagement.SubpageViewModel
            // Position in the upper bits, pixel offset in the lower 16 bits
            subpageModel.positionWithOffset = (firstVisibleItemPosition shl 16) + offset
            val lastPosition =
                layoutManager.findLastVisibleItemPosition()
            val adapter = recyclerView.adapter
            val count = adapter?.itemCount ?: 0
            // Only downward scrolls of lists with more than two items count; with 10 items,
            // loading starts once the last visible position reaches 8.
            if (count > 2 && dy > 0) {
                if (lastPosition < count - 2) {
                    return
                }
                val status = pageModel.isLoading.value
                if (status != null && status == -1) {
                    return
                }
                if (pageModel.items.last() != pageModel.bottomText) {
                    val subpageModel = pageModel.subpages
                        .get(pageModel.currentSubpagePos) as ActivityBusinessManagement.SubpageViewModel
                    if (!pageModel.items.isEmpty()) {
                        if (pageModel.items
                                .last() is ActivityBusinessManagement.ItemViewModel
                        ) {
                            // The loading row is appended only after a real item, so later scroll
                            // events do not add it again.
                            pageModel.items.add(pageModel.loadingText)
                        }
                    }
                    pageModel.setUrlType(1)
                    // The request asks for the subpage's page plus one.
                    pageModel.getData(
                        arrayOf<Any?>(
                            1,
                            AccountInfo.getLoginId(),
                            subpageModel.page + 1,
                            pageModel.pageTag,
                            subpageModel.subpageTag,
                            subpageModel.currentCondition,
                            subpageModel.currentTags
                        )
                    )
                }
            }
        }
    }
}
