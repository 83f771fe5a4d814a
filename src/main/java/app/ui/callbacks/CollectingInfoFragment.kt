/*
 * Shows the options from a question selection view model in a three-column, vertically staggered
 * grid, and shows or hides a divider depending on whether the list can scroll further down. The
 * host must set questionSelection before the view model is created, because createViewModel takes
 * it as it is. The adapter binds each item into the same single-text row layout, tied to the
 * fragment's lifecycle. Every scroll calls updateScrollIndicator, and observeLiveData adds a
 * PersonalInfoPostObserver on the view model's resetFlag.
 */
package app.ui.callbacks

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.databinding.CollectingRequirementsInfoBinding
import app.databinding.ListItemBinding2
import app.ui.base.BaseActivity
import app.ui.base.BaseListAdapter
import app.ui.base.ViewModelHostFragment
import com.welvefen.ddstudy.R
import com.welvefen.ddstudy.android.activity.ActivityCollectingRequirementsInfo
import androidx.databinding.ObservableList
import app.extensions.dpToPx

class CollectingInfoFragment : ViewModelHostFragment<ActivityCollectingRequirementsInfo.QuestionSelectionViewModel, CollectingRequirementsInfoBinding>() {
    var questionSelection: ActivityCollectingRequirementsInfo.QuestionSelectionViewModel? = null
    inner class RequirementsAdapter(context: Context, items: ObservableList<ActivityCollectingRequirementsInfo.BindableItem>) : BaseListAdapter(context, items) {
        /**
         * A null binding or item skips the binding, but a binding of any other class makes the
         * cast throw.
         */
        override fun onBindItem(binding: ViewDataBinding?, item: Any?, position: Int) {
            val v = binding as ListItemBinding2?
            val s = item as ActivityCollectingRequirementsInfo.BindableItem?
            v?.viewModel = s
            v?.lifecycleOwner = this@CollectingInfoFragment
            v?.executePendingBindings()
        }

        /**
         * Every position uses the same row layout.
         */
        override fun getLayoutResId(position: Int): Int = R.layout.viewholder_single_text_view

    }
    override fun setupView(inflater: LayoutInflater, container: ViewGroup?) {
        binding.recyclerView.itemAnimator = null
        binding.recyclerView.adapter = RequirementsAdapter(requireContext(),
            viewModel.items)
        binding.recyclerView.layoutManager =
            StaggeredGridLayoutManager(3,RecyclerView.VERTICAL)
        // Adds 6dp left and right and 4dp above and below each item, so neighbouring items sit
        // 12dp apart across and 8dp apart down; onDraw draws nothing.
        binding.recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                outRect.set(
                    this@CollectingInfoFragment.requireContext().dpToPx(6.0),
                    this@CollectingInfoFragment.requireContext().dpToPx(4.0),
                    this@CollectingInfoFragment.requireContext().dpToPx(6.0),
                    this@CollectingInfoFragment.requireContext().dpToPx(4.0)
                )
            }

            override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {}
        })
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                updateScrollIndicator()
            }
        })
    }

    /**
     * Throws unless the host assigned questionSelection before the view model was requested.
     */
    override fun createViewModel(): ActivityCollectingRequirementsInfo.QuestionSelectionViewModel = questionSelection ?: throw RuntimeException("Cannot create an instance of ViewModelOfFragmentCollectingInfo.")
    override fun getViewModel2() = viewModel
    override fun observeLiveData() {
        super.observeLiveData()
        // The observer is registered with the fragment itself as lifecycle owner.
        viewModel.resetFlag.observe(this, PersonalInfoPostObserver(this@CollectingInfoFragment))
    }
    override fun getLayoutId(): Int = R.layout.fragment_collecting_info

    fun updateScrollIndicator() {
        // canScrollVertically(1) is false at the bottom, or when all the content fits, and then
        // the divider is removed from layout; otherwise ShowViewRunnable is posted to the divider.
        if(!binding.recyclerView.canScrollVertically(1))
            binding.divider.visibility = View.GONE
        else
            binding.divider.post(ShowViewRunnable(this))
    }

    companion object {
        const val TYPE_REQUIREMENTS = 0
    }


}
