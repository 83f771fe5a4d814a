/*
 * Scroll listener for the Find Someone consultation list that loads more orders and imitates a
 * sticky section header. When the last visible row is within two of the end and loading is not -1,
 * it requests more data from lastId, unless the final item reports noMoreData. It then shows the
 * first visible row's title in an overlay (emptyView, emptyText and leftIcon) once that row has
 * scrolled more than 10dp above the top. It also sets a bottom margin on spacer as the next titled
 * row approaches.
 */
package app.ui.callbacks

import android.util.TypedValue
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.FindSomeoneBinding6
import app.ui.base.ViewModelHostFragment.BaseViewModel
import app.util.PrefsHelper
import com.welvefen.ddstudy.R
import com.welvefen.ddstudy.android.fragments.FragmentFindSomeone

class StickyHeaderScrollListener(
    val viewModel: BaseViewModel,
    val fragment: FragmentFindSomeone,
    val binding: ViewDataBinding
) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        val binding = binding as FindSomeoneBinding6
        val viewModel = viewModel as FragmentFindSomeone.ConsultationViewModel

        val lastVisiblePos = layoutManager.findLastVisibleItemPosition()
        val totalItemCount = recyclerView.adapter?.itemCount ?: 0
        if (totalItemCount > 0 && dy >= 0
            && lastVisiblePos >= totalItemCount - 2
        ) {
            val loading = viewModel.isLoading.value
            if (loading == null || loading != -1) {
                if (viewModel.orderItems.size > 0) {
                    val viewModel1 = viewModel.orderItems[viewModel.orderItems.size - 1]
                    // The cast requires the last order item to be an AppointmentViewModel.
                    val vm = viewModel1 as FragmentFindSomeone.AppointmentViewModel
                    if (!vm.noMoreData) {
                        vm.footerText.value = viewModel.mApplication.resources
                                .getString(R.string.isLoading)
                        vm.showFooter.value = true
                        viewModel.urlType = 1
                        viewModel.getData(arrayOf<Any?>(
                            1,
                            PrefsHelper.getValue(viewModel.mApplication, "login_id", ""),
                            viewModel.lastId
                        ))
                    }
                } else {
                    // An empty list still sends a request, starting from lastId.
                    viewModel.urlType = 1
                    viewModel.getData(arrayOf<Any?>(
                        1,
                        PrefsHelper.getValue(viewModel.mApplication, "login_id", ""),
                        viewModel.lastId
                    ))
                }
            }
        }

        //吸顶效果
        val first = layoutManager.findFirstVisibleItemPosition()
        val fv = layoutManager.findViewByPosition(first)
        // With no visible row, or no laid-out view for it, the header logic is skipped.
        if (first < 0 || fv == null) {
            return
        }
        val topTransition = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 10f, fragment.resources
                .displayMetrics
        ).toInt()
        // Adapter positions are used directly as indexes into orderItems, so the rows must map
        // one-to-one onto that list.
        val firstItemViewModel = viewModel.orderItems[first]
        if (firstItemViewModel.showTitle.value == true) {
            val top = layoutManager.getDecoratedTop(fv) + layoutManager.getTopDecorationHeight(fv)
            // top includes the decoration height. At density 3, topTransition is 30px: a top of
            // -20 hides the overlay and a top of -40 shows it.
            if (top > -topTransition) {
                binding.emptyView.visibility = View.GONE
                binding.emptyText.visibility = View.GONE
                binding.leftIcon.visibility = View.GONE
            } else {
                val text = binding.emptyText.text
                // Setting the text only when it changed avoids resetting it on every scroll event.
                if (text != firstItemViewModel.title.value) {
                    binding.emptyText.text = firstItemViewModel.title.value
                }
                binding.emptyView.visibility = View.VISIBLE
                binding.emptyText.visibility = View.VISIBLE
                // Only orderType 0 shows the left icon.
                if (firstItemViewModel.orderType == 0) {
                    binding.leftIcon.visibility = View.VISIBLE
                } else {
                    binding.leftIcon.visibility = View.GONE
                }
            }
        }
        val secondVisiblePos = first + 1
        val sv = layoutManager.findViewByPosition(secondVisiblePos)
        // When there is no next row, the spacer margin is reset to zero.
        if (secondVisiblePos >= viewModel.orderItems.size || sv == null) {
            support.binding.BindingAdapters.setMargins(binding.spacer, arrayOf<Int>(0, 0, 0, 0))
            return
        }
        val headerHeight = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 34f, fragment.resources
                .displayMetrics
        ).toInt()
        val secondItemViewModel = viewModel.orderItems[secondVisiblePos]
        if (secondItemViewModel.showTitle.value == true) {
            // When the next row starts a new section, the overlay shows the title for the current
            // row's orderType, except while the first row is at position 0.
            if (first > 0) {
                binding.emptyView.visibility = View.VISIBLE
                binding.emptyText.text = viewModel.orderTitles[firstItemViewModel.orderType]
                binding.emptyText.visibility = View.VISIBLE
                if (firstItemViewModel.orderType == 0) {
                    binding.leftIcon.visibility = View.VISIBLE
                } else {
                    binding.leftIcon.visibility = View.GONE
                }
            }
            // At density 3, headerHeight is 102px and topTransition is 30px. A next row whose top
            // is at 50 gives i = 22, which becomes the spacer's bottom margin; a top at 80 gives
            // -8, so the margin falls back to zero.
            val i = (headerHeight
                    - (layoutManager.getDecoratedTop(sv)
                    + layoutManager.getTopDecorationHeight(sv))) - topTransition
            if (i > 0) {
                support.binding.BindingAdapters.setMargins(binding.spacer, arrayOf<Int>(0, 0, 0, i))
                return
            }
        }
        // Any case not handled above leaves the spacer with zero margins.
        support.binding.BindingAdapters.setMargins(binding.spacer, arrayOf<Int>(0, 0, 0, 0))
    }
}
