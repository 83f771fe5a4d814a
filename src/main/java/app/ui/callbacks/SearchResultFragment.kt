/*
 * Lists search results from the search screen's result model and loads the next page when the list
 * is scrolled to its end. setupView binds the result model, puts a SearchResultAdapter over
 * resultItems in a vertical linear list, and gives the first row extra top space. Paging goes
 * through the nested view model: the scroll listener raises resultModel.page, calls setUrlType(2)
 * and then getData. The host must assign searchViewModel before the view model is created.
 */
package app.ui.callbacks

import androidx.databinding.ViewDataBinding

import android.graphics.Rect
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.SearchBinding3
import app.ui.base.BaseActivity
import app.ui.base.ViewModelHostFragment
import com.welvefen.ddstudy.R
import com.welvefen.ddstudy.android.activity.ActivitySearch
import app.adapters.SearchResultAdapter

open class SearchResultFragment : ViewModelHostFragment<ActivitySearch.ResultModel, SearchBinding3>() {
    /** The search screen's view model; set before the fragment is attached. */
    lateinit var searchViewModel: ActivitySearch.SearchViewModel
    override fun setupView(inflater: LayoutInflater, container: ViewGroup?) {
        binding.resultModel = viewModel
        binding.lifecycleOwner = this
        binding.recyclerSearchLog.adapter = SearchResultAdapter(
            requireActivity(),
            viewModel.resultItems
        )
        binding.recyclerSearchLog.layoutManager = LinearLayoutManager(activity)
        binding.recyclerSearchLog.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // dy is 0 on layout passes with no real scroll, so those never trigger a page
                // load; nor does the bottom while a request is loading (isLoading -1).
                if(dy != 0)
                    if(!recyclerView.canScrollVertically(1) && viewModel.viewModel.isLoading.value != -1) {
                        // The page number is raised before the request is made, so getData asks
                        // for the next page.
                        viewModel.viewModel.resultModel.page++
                        viewModel.viewModel.setUrlType(2)
                        viewModel.viewModel.getData()
                    }
            }
        })
        binding.recyclerSearchLog.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                // Only the first row gets an offset; every other position leaves outRect
                // unchanged.
                if (parent.getChildAdapterPosition(view) == 0) {
                    // Converts 10dp to pixels, so at a density of 3 this is 30f and the top offset
                    // becomes 30px.
                    val dp32 =
                        TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP, 10F,
                            resources.displayMetrics
                        )
                    // Kotlin maps this indexed assignment to Rect.set(0, top, 0, 0).
                    outRect[0, dp32.toInt(), 0] = 0
                }
            }
        })
    }

    /**
     * searchViewModel is lateinit and must be assigned before this runs, or reading it throws.
     */
    override fun createViewModel(): ActivitySearch.ResultModel = searchViewModel.resultModel
    override fun getViewModel2() = viewModel
    override fun getLayoutId(): Int = R.layout.fragment_search_result
}
