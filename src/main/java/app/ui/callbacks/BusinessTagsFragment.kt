/*
 * Shows a tag-picking panel over the business management screen and, when it closes, writes the
 * chosen tags back to the current subpage. The fragment holds two lazy translationX animators for
 * the panel layout; hideTags cancels the enter one and starts the exit one. The view model's
 * onClick joins the selected tag texts with commas, records whether any tag is selected, refreshes
 * the subpage only when the joined string changed, and then tells the parent view model to hide
 * the panel. Adapter setup is posted to the panel layout when the activity is created and again
 * each time the fragment is shown.
 */
package app.ui.callbacks

import android.animation.ObjectAnimator
import android.app.Application
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import app.databinding.ContentLayoutBinding
import app.network.request.DataRequest
import app.ui.base.BaseActivity
import app.ui.base.BaseListAdapter
import app.ui.base.ChildScopedFragment
import app.ui.base.ViewModelHostFragment
import com.welvefen.ddstudy.R
import com.welvefen.ddstudy.android.activity.ActivityBusinessManagement
import androidx.databinding.ObservableArrayList
import support.binding.BindingAdapters
import app.util.ScreenUtils
import java.io.Serializable

class BusinessTagsFragment : ChildScopedFragment<BusinessTagsFragment.TagsViewModel, ContentLayoutBinding>() {
    /**
     * Lazy, so the start offset is the panel's measuredWidth at first access and never changes
     * after; it must first be read after the panel has been measured.
     */
    val enterAnimator by lazy {
        ObjectAnimator.ofFloat(
            binding.relativeLayout,
            "translationX",
            binding.relativeLayout.measuredWidth.toFloat(),
            0F
        ).apply {
            duration = 260
            interpolator = AccelerateDecelerateInterpolator()
        }
    }
    /**
     * Both the start translationX and the end width are captured once at first access, so every
     * later start replays that same range.
     */
    val exitAnimator by lazy {
        ObjectAnimator.ofFloat(
            binding.relativeLayout,
            "translationX",
            binding.relativeLayout.translationX,
            binding.relativeLayout.measuredWidth.toFloat()
        ).apply {
            duration = 260
            interpolator = AccelerateDecelerateInterpolator()
        }
    }

    /**
     * The parent view model is required and is what onClick uses to close the panel; selectedState
     * must point at the subpage being filtered, or onClick writes nothing back and only closes the
     * panel.
     */
    class TagsViewModel(
        mApplication: Application,
        val parentViewModel: ActivityBusinessManagement.ViewModel
    ) : ViewModelHostFragment.BaseViewModel(mApplication, null) {
        var selectedState: ActivityBusinessManagement.SubpageViewModel? = null
        override fun getModelOfActivity(): DataRequest<Any?>? = null
        override fun getArgs(vararg args: Any?): Array<Any?>? = null
        @JvmField
        val tags = ObservableArrayList<ActivityBusinessManagement.DialogTagViewModel>()

        /**
         * Only the root frame and the finish text react; any other id is ignored.
         */
        fun onClick(id: Int) {
            when(id) {
                R.id.frameLayout_root, R.id.textView_finish -> {
                    selectedState?.let { state ->
                        BaseListAdapter.resetList(tags, state.header.tags)
                        var currentTags = ""
                        // A null isSelected counts as not selected, and a selected tag with null
                        // text adds an empty string. Example: with "A" and "C" selected, the loop
                        // builds "A,C,".
                        tags.forEach {
                            if(it.isSelected.value == true)
                            currentTags = "$currentTags${it.text.value?.toString() ?: ""},"
                        }
                        // Any selected tag makes the string non-empty, even one with null text,
                        // which yields "," and is trimmed to "" while hasSelectedTags is still set
                        // to true.
                        when(currentTags.isNotEmpty()) {
                            true -> {
                                // Drops the trailing comma, so "A,C," becomes "A,C".
                                currentTags = currentTags.substring(0, currentTags.length-1)
                                state.header.hasSelectedTags.value = true
                            }
                            else -> state.header.hasSelectedTags.value = false
                        }

                        // Reopening the panel and closing it without changing the selection does
                        // not reload the subpage.
                        if(state.currentTags != currentTags) {
                            state.currentTags = currentTags
                            state.parentViewModel.refreshData()
                        }
                    }
                    // Runs even when selectedState is null, so either click always closes the
                    // panel.
                    parentViewModel.showBusinessTagsFragment.value = false
                }
            }

        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun instantiateViewModel(application: Application, arguments: Bundle?, params: Map<*, *>?): TagsViewModel = createTagsViewModel(application, params)
    /**
     * Needs params to hold a "parentViewModel" entry of the activity's view model type. A missing
     * entry or null params makes the cast throw, and so does a value of another type.
     */
    fun createTagsViewModel(application: Application ,initialValues: Map<*, *>?) = TagsViewModel(
        application,
        initialValues?.get("parentViewModel") as ActivityBusinessManagement.ViewModel
    )

    override val viewModelClass: Class<TagsViewModel> = TagsViewModel::class.java
    override fun getLayoutId(): Int = R.layout.fragment_business_tags
    override fun getViewModel2() = viewModel

    override fun setupView(inflater: LayoutInflater, container: ViewGroup?) {
        // The top padding is the status bar height, so the panel content starts below it; the
        // other three entries are null.
        BindingAdapters.setPaddings(binding.relativeLayout, arrayOf(null, ScreenUtils.getStatusBarHeight(requireContext()), null, null))
        binding.recyclerView.itemAnimator = null
        // Clears any touch listener on the frame layout.
        binding.frameLayout.setOnTouchListener(null)

    }
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Posting queues the adapter setup on the panel's view, so it runs on a later UI loop pass
        // rather than inline during activity creation.
        binding.relativeLayout.post(AdapterSetupRunnable(this@BusinessTagsFragment))
    }

    override fun onHiddenChanged(hidden: Boolean) {
        // Hiding and showing the fragment keeps its views, so the adapter setup is posted again
        // each time the panel becomes visible.
        if(!hidden) {
            binding.relativeLayout.post(AdapterSetupRunnable(this@BusinessTagsFragment))
        }
    }

    /** Slides the panel out; the screen hides the fragment once the animation is over. */
    fun hideTags() {
        binding.titleView.isEnabled = true
        // Cancelling first stops both animators from driving translationX at once.
        enterAnimator.cancel()
        exitAnimator.start()
    }

    companion object {
        const val TYPE_ENTER = 0
    }

}
