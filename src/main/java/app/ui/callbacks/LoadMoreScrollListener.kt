/*
 * Scroll listener for the Find Someone teacher list. It hides an image view while the first row is
 * visible and requests the next page when the user nears the end. The binding and view model are
 * cast to FindSomeoneBinding2 and TeacherViewModel on every scroll.
 */
package app.ui.callbacks

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.FragmentFindSomeoneBinding2
import app.ui.base.ViewModelHostFragment.BaseViewModel
import app.util.PrefsHelper
import com.welvefen.ddstudy.R
import com.welvefen.ddstudy.android.fragments.FragmentFindSomeone

class LoadMoreScrollListener(
    val binding: ViewDataBinding,
    val viewModel: BaseViewModel
) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        if (layoutManager.findFirstVisibleItemPosition() == 0) {
            (binding as FragmentFindSomeoneBinding2).imageView.visibility = View.GONE
        } else {
            (binding as FragmentFindSomeoneBinding2).imageView.visibility = View.VISIBLE
        }
        val lastVisiblePos = layoutManager.findLastVisibleItemPosition()
        val totalItemCount = recyclerView.adapter?.itemCount ?: 0
        // Fires while the list scrolls down or stays still and the last visible row is within the
        // final two. For example, with 20 items, a last visible index of 18 satisfies 18 >= 18.
        if (totalItemCount > 0 && dy >= 0
            && lastVisiblePos >= totalItemCount - 2
        ) {
            val viewModel = viewModel as FragmentFindSomeone.TeacherViewModel
            val loading = viewModel.isLoading.value
            // A loading state of -1 blocks requests; null or any other value allows them.
            if (loading == null || loading != -1) {
                if (viewModel.items.size > 0) {
                    val lastItemViewModel = viewModel.items[viewModel.items.size - 1]
                    if (lastItemViewModel is FragmentFindSomeone.TeacherArticleViewModel) {
                        val vm = lastItemViewModel
                        // A last item with reachedBottom set stops paging; otherwise its footer
                        // shows the loading text.
                        if (vm.reachedBottom) {
                            return
                        }
                        vm.footerText.value = viewModel.mApplication.resources
                                .getString(R.string.isLoading)
                        vm.showFooter.value = true
                    }
                }
                // Requests page + 1 with urlType 0 and the stored login id.
                viewModel.urlType = 0
                viewModel.getData(arrayOf<Any?>(
                    0,
                    PrefsHelper.getValue(viewModel.mApplication, "login_id", ""),
                    viewModel.page + 1
                ))
            }
        }
    }
}
