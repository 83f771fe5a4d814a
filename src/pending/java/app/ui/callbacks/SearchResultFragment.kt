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

/**
 * Search result list that loads the next page when the user scrolls to the bottom.
 */
open class SearchResultFragment : ViewModelHostFragment<BaseActivity.BaseViewModel<*>, ViewDataBinding>() {
    lateinit var viewModel: ActivitySearch.SearchViewModel
    // reads the base class's binding field directly
    private val binding get() = dataBinding as SearchBinding3
    override fun setupView(inflater: LayoutInflater, container: ViewGroup?) {
        binding.resultModel = getViewModel<ActivitySearch.ResultModel>()
        binding.lifecycleOwner = this
        binding.list.adapter = SearchResultAdapter(
            activity,
            getViewModel<ActivitySearch.ResultModel>().resultItems
        )
        binding.list.layoutManager = LinearLayoutManager(activity)
        binding.list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // dy is 0 on layout passes with no real scroll, so those never trigger a page
                // load.
                if(dy != 0)
                    if(!recyclerView.canScrollVertically(1)) {
                        // The page number goes up before the request, so getData fetches the next
                        // page with URL type 2.
                        getViewModel<ActivitySearch.ResultModel>().viewModel.resultModel.page++
                        getViewModel<ActivitySearch.ResultModel>().viewModel.setUrlType(2)
                        getViewModel<ActivitySearch.ResultModel>().viewModel.getData()
                    }
            }
        })
        binding.list.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                // Only the first item gets a top offset, which puts a gap above the list without
                // adding space between rows.
                if (parent.getChildAdapterPosition(view) == 0) {
                    val dp32 =
                        TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP, 10F,
                            resources.displayMetrics
                        )
                    // 10dp in pixels, rounded down by toInt; left, right and bottom stay at zero.
                    outRect[0, dp32.toInt(), 0] = 0
                }
            }
        })
    }

    /**
     * viewModel is lateinit and must be assigned before this runs, or reading it throws.
     */
    override fun createViewModel(): BaseActivity.BaseViewModel<*> = viewModel.resultModel
    override fun getLayoutId2(): Int = R.layout.fragment_search_result
}
