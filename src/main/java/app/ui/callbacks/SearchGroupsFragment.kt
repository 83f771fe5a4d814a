/*
 * Shows group search results in two lists: a flex-wrapped row of keyword buttons backed by
 * queriedGroups, and a vertical list of group items backed by groupItems. Both are bound from a
 * SearchViewModel that wraps the hosting activity's search view model. Searching from either list,
 * by clicking a button or long-pressing an item, goes through SearchViewModel.search, which passes
 * the keyword to the parent view model. The parent must be supplied in the args map under
 * "parentViewModel" before the fragment creates its view model.
 */
package app.ui.callbacks

import android.app.Application
import android.content.Context
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.dao.QueriedGroup
import app.databinding.DualListBinding
import app.databinding.GroupSearchItemBinding
import app.dialog.BindableItem
import app.gallery.SingleTextAdapter2
import app.network.request.DataRequest
import app.ui.base.BaseActivity
import app.ui.base.BaseListAdapter
import app.ui.base.ChildScopedFragment
import app.ui.base.ViewModelHostFragment
import app.ui.base.WeakViewHolder
import app.ui.contact.ListItemAction
import com.welvefen.ddstudy.R
import com.welvefen.ddstudy.android.activity.ActivitySearchGroups
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent

class SearchGroupsFragment: ChildScopedFragment<SearchGroupsFragment.SearchViewModel, DualListBinding> (){
    override fun instantiateViewModel(application: Application, bundle: Bundle?,
                                      args: Map<*, *>?): SearchViewModel {
        @Suppress("UNCHECKED_CAST")
        return buildViewModel(application, args as Map<String, Any?>?)
    }
    /**
     * The "parentViewModel" entry is required: if args is null or lacks it, the non-null cast
     * throws.
     */
    fun buildViewModel(application: Application,
                                args: Map<String, Any?>?): SearchViewModel {
        val baseViewModel = args?.get("parentViewModel")
        val parentViewModel = baseViewModel as ActivitySearchGroups.SearchViewModel
        return SearchViewModel (application, parentViewModel)
    }
    
    /**
     * Each time the fragment is shown again, the group list returns to its first row.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        if (!hidden) {
            (binding as DualListBinding).listView.scrollToPosition(0)
        }
    }
    
    override fun getLayoutId(): Int {
        return R.layout.fragment_search_groups
    }
    override fun getViewModel2() = viewModel
    
    override fun setupView(inflater: LayoutInflater, container: ViewGroup?) {
        // Buttons flow left to right and wrap onto new lines, packed at the start of each line.
        val layoutManager = FlexboxLayoutManager(context, FlexDirection.ROW, FlexWrap.WRAP)
        layoutManager.justifyContent = JustifyContent.FLEX_START
        (binding as DualListBinding).secondListView.layoutManager = layoutManager
        (binding as DualListBinding).secondListView.adapter = SingleTextAdapter2(activity!!, (viewModel as SearchViewModel).queriedGroups)
        (binding as DualListBinding).secondListView.itemAnimator = null
        
        (binding as DualListBinding).listView.adapter = GroupsAdapter (activity!!.applicationContext, (viewModel as SearchViewModel).groupItems)
        (binding as DualListBinding).listView.itemAnimator = null
    }
    
    /**
     * Holds the two observable lists the adapters watch, plus a no-results flag set by the
     * subscriber. It loads no data itself, since both data hooks return null.
     */
    class SearchViewModel (application: Application, val parentViewModel: ActivitySearchGroups.SearchViewModel): ViewModelHostFragment.BaseViewModel (application, null) {
        val queriedGroups = androidx.databinding.ObservableArrayList<SearchButtonViewModel>()
        val groupItems = androidx.databinding.ObservableArrayList<GroupKeywordItem> ()
        val noResults = androidx.lifecycle.MutableLiveData <Boolean> ()
        /**
         * A null or empty keyword only shows a toast. Otherwise the keyword becomes the parent's
         * title text and the parent runs the search.
         */
        fun search (keyword: CharSequence?) {
            if (keyword.isNullOrEmpty()) {
                parentViewModel.showShortToast("请输入搜索内容")
            } else {
                // Set before the title changes, so the flag is already true when the title's
                // observers run.
                parentViewModel.suppressTextWatcher = true
                parentViewModel.clickHandler.titleText.setValue(keyword)
                parentViewModel.search(keyword)
            }
        }
        override fun getModelOfActivity(): DataRequest<Any?>? {
            return null
        }
        
        override fun getArgs(vararg args: Any?): Array<Any?>? {
            return null
        }
        
    }
    
    override val viewModelClass: Class<SearchViewModel> get() {
        return SearchViewModel::class.java
    }
    /**
     * Binds each GroupKeywordItem into the queried-group row; every view type uses that one
     * layout.
     */
    inner class GroupsAdapter (context: Context, groups: androidx.databinding.ObservableArrayList<GroupKeywordItem>): BaseListAdapter (context, groups) {
        override fun getLayoutResId(viewType: Int): Int {
            return R.layout.viewholder_queried_group
        }
        override fun onBindItem(binding: ViewDataBinding?, data: Any?, layoutId: Int) {
            val groupsBinding = binding as GroupSearchItemBinding?
            val groupItem = data as GroupKeywordItem?
            groupsBinding?.setItem(groupItem)
            // The fragment is the lifecycle owner, so LiveData fields such as the title update the
            // row while it is active. Executing pending bindings right away keeps a recycled row
            // from showing the previous item for a frame.
            groupsBinding?.setLifecycleOwner(this@SearchGroupsFragment)
            groupsBinding?.executePendingBindings()
        }
    }
    /**
     * Row model for one queried group. Its title is the group's keyword, a plain click does
     * nothing, and a long press searches that title again.
     */
    class GroupKeywordItem (val parentViewModel: SearchViewModel, val keyword: QueriedGroup): ListItemAction () {
        init {
            title.setValue(keyword.keyword)
        }
        override fun onClick2() {
            // Ignore
        }
        override fun onLongClick() {
            parentViewModel.search(title.getValue())
        }
    }
    /**
     * Styles a keyword button as single-line centered gray text, 33dp high, with 13dp side
     * padding, margins (0, 12dp, 12dp, 0) and a rounded gray background.
     */
    class SearchButtonViewModel (viewModel: SearchViewModel): BindableItem<SearchViewModel> (viewModel) {
        init {
            textColor.setValue(resources.getColorStateList(R.color.dark_gray_43474a))
            textSize.setValue(resources.getDimensionPixelOffset(R.dimen.sp_15))
            // Dip values are scaled by the display density and truncated. At density 3.0, 33dp
            // gives 99px and 13dp padding gives 39px.
            textHeight.setValue(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 33f,
                    resources.displayMetrics).toInt())
            gravity.setValue(Gravity.CENTER)
            val padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 13f, resources.displayMetrics).toInt()
            textPaddings.value = arrayOf<Int?>(padding, 0, padding, 0)
            val margin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, resources.displayMetrics).toInt()
            setTextMargins(0, margin, margin, 0)
            textBackground.setValue(R.drawable.rectangle_gray_f5f6f7_corners_16_5dp)
            maxLines.setValue(1)
        }
    
        /**
         * Searches with the button's own text; a null text ends in the empty-keyword toast.
         */
        override fun onClick(viewWrapper: WeakViewHolder) {
            viewModel.search(text.getValue() as CharSequence?)
        }
    
    }
}
