/*
 * Runs the business management screen: a row of top tabs above a horizontally paged
 * RecyclerViewAsViewPager, with one page per column returned by the server. The activity's
 * ViewModel first requests the column list (request tag 0) and builds TabViewModels and pages from
 * it. A column with a pageUrl becomes a WebViewModel page, and any other column becomes a
 * PageViewModel list page with secondary tabs. Each secondary tab is backed by a SubpageViewModel
 * that keeps its own items, page number, filter condition, tags and scroll position. PageAdapter
 * sets up each list page and its scroll listener, which requests further pages (tag 1), while
 * BusinessAdapter draws the page's shared items list, which is refilled whenever the secondary tab
 * changes. Filter choices come from a conditions dialog and a tags fragment, both driven by
 * LiveData flags on the activity ViewModel that setDefaultObservers turns into view changes.
 */
package com.welvefen.ddstudy.android.activity

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Application
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.webkit.JsResult
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.databinding.BaseObservable
import androidx.databinding.ObservableArrayList
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welvefen.ddstudy.R
import app.gallery.SingleTextAdapter2
import app.ui.callbacks.BusinessTagsFragment
import app.ui.callbacks.FragmentNetworkError
import app.network.request.DataRequest
import app.network.request.JsonDataRequest
import app.dialog.BaseDialogViewModel
import app.dialog.TitleBarModel
import app.dialog.BindableItem
import app.ui.base.BaseListAdapter
import app.ui.base.ViewModelHostFragment
import app.ui.base.BaseActivity
import app.ui.base.WeakViewHolder
import app.databinding.BusinessManagementBindingBase
import app.databinding.RecyclerViewDisabledBinding
import app.databinding.BusinessManagementBinding2
import app.databinding.BusinessManagementBinding4
import app.databinding.BusinessWebBinding
import app.dialog2.BaseDialog
import app.util.AccountInfo
import app.util.MessageSummaryHelper
import com.welvefen.ddstudy.view.recyclerview.RecyclerViewAsViewPager
import app.util.ScreenUtils
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import org.json.JSONObject
import java.io.Serializable
import kotlin.math.abs

/**
 * The type parameters fix the concrete ViewModel and binding, so viewModel and binding need no
 * casts here. The companion's viewModelOf hands the same viewModel to static callers.
 */
class ActivityBusinessManagement : BaseActivity<ActivityBusinessManagement.ViewModel, BusinessManagementBindingBase>() {

    companion object {
        const val initialTag = 0

        @JvmStatic
        fun viewModelOf(activity: ActivityBusinessManagement): ViewModel = activity.viewModel
    }

    /**
     * startArrowAnimator copies its 250 ms duration and its interpolator onto each new arrow
     * animation.
     */
    @JvmField
    val animatorSet = AnimatorSet().apply {
        duration = 250
        interpolator = AccelerateDecelerateInterpolator()
    }
    /**
     * Holds the arrow animation in progress, so the next open or close of the conditions dialog
     * can cancel it before starting from wherever the arrow currently is.
     */
    private var arrowAnimator: AnimatorSet? = null

    /**
     * Plays the rotation and the translation together as one set with the shared timing, and keeps
     * the set in arrowAnimator so it can be cancelled.
     */
    private fun startArrowAnimator(rotation: ObjectAnimator, translationY: ObjectAnimator) {
        arrowAnimator = AnimatorSet().apply {
            duration = animatorSet.duration
            interpolator = animatorSet.interpolator
            play(rotation).with(translationY)
            start()
        }
    }
    /**
     * Building the dialog binds it to conditionsDialogViewModel. The lazy delegate delays this
     * until the dialog is first requested, and the showConditionsDialog observer reads the
     * property only to force that build.
     */
    val conditionsDialogBinding: RecyclerViewDisabledBinding by lazy {
        BaseDialog.DefaultBuilder(viewModel.conditionsDialogViewModel, this).build().binding as RecyclerViewDisabledBinding
    }
    /**
     * BusinessManagementFactory is the lazy initializer, so one BusinessTagsFragment is created
     * per activity on first use and is then reused for every show and hide.
     */
    val businessTagsFragment: BusinessTagsFragment by lazy(BusinessManagementFactory)
    /**
     * Scoped to this activity through ViewModelProvider. The custom factory lets the fragment
     * build its TagsViewModel with the activity ViewModel passed in as parentViewModel, and it
     * refuses any other class. The view model is created on first access, which
     * sendMessageToViewModel triggers when it is asked for businessTagsFragmentViewModel.
     */
    val businessTagsFragmentViewModel: BusinessTagsFragment.TagsViewModel by lazy {
        ViewModelProvider(this, object : ViewModelProvider.Factory {
            override fun <T : androidx.lifecycle.ViewModel?> create(modelClass: Class<T>): T {
                if (modelClass.isAssignableFrom(BusinessTagsFragment.TagsViewModel::class.java)) {
                    val params = HashMap<Serializable, Any?>()
                    params["parentViewModel"] = viewModel
                    @Suppress("UNCHECKED_CAST")
                    return businessTagsFragment.instantiateViewModel(application, null, params) as T
                }
                throw RuntimeException("Cannot create an instance of $modelClass")
            }
        }).get(BusinessTagsFragment.TagsViewModel::class.java)
    }

    override fun initUI() {
        changeIntoLightStatusBar(true)
        // The spacer takes the status bar's height, so the header starts below the status bar.
        support.binding.BindingAdapters.setLayoutHeight(binding.viewSpace, ScreenUtils.getStatusBarHeight(applicationContext))

        binding.header.viewModel = viewModel.viewModelOfHeader
        binding.header.lifecycleOwner = this
        // Item animators are removed from the tab strip and the pager, so the resetList calls that
        // refill tabs and pages redraw rows without change animations.
        binding.recyclerViewTabs.itemAnimator = null
        binding.recyclerViewTabs.adapter = SingleTextAdapter2(this, viewModel.tabs)
        binding.businessPager.itemAnimator = null
        binding.businessPager.setOnItemChangeListener(object : RecyclerViewAsViewPager.OnItemChangeListener {
            // Every indicator position below is the horizontal centre of a tab text in the window,
            // minus 15 dp.
            val dp15 = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15f, resources.displayMetrics).toInt()

            override fun onItemChanged(previous: Int, current: Int) {
                // Keeps the tab highlight in step with swipes. onTabSelected makes the tab at
                // current bold and selected and resets all the others.
                viewModel.onTabSelected(current)
            }

            // Snaps the indicator under the settled tab. If that tab's holder is not laid out, the
            // chain yields null and the indicator stays where it is.
            override fun onItemSettled(current: Int) {
                binding.recyclerViewTabs.findViewHolderForLayoutPosition(current)
                    ?.itemView
                    ?.findViewById<View>(R.id.textView)
                    ?.let { textView ->
                        val location = IntArray(2)
                        textView.getLocationInWindow(location)
                        // Example: a text view at x 360 with measured width 120, and 15 dp = 45
                        // px, gives targetX 360 + 60 - 45 = 375.
                        val targetX = location[0] + textView.measuredWidth / 2f - dp15
                        binding.indicator.translationX = targetX
                    }
            }

            // Moves the indicator in proportion while the pager is dragged. A positive offset
            // pairs the current tab with the previous one and a negative offset pairs it with the
            // next one. An offset of zero returns at once.
            override fun onItemScrolled(current: Int, positionOffset: Float, positionOffsetPixels: Int) {
                val fromView = binding.recyclerViewTabs.findViewHolderForLayoutPosition(current)?.itemView
                val toView = when {
                    positionOffset > 0 -> binding.recyclerViewTabs.findViewHolderForLayoutPosition(current - 1)?.itemView
                    positionOffset < 0 -> binding.recyclerViewTabs.findViewHolderForLayoutPosition(current + 1)?.itemView
                    else -> return
                }
                if (fromView != null && toView != null) {
                    val fromTextView = fromView.findViewById<View>(R.id.textView)
                    val toTextView = toView.findViewById<View>(R.id.textView)
                    if (fromTextView != null && toTextView != null) {
                        val fromLocation = IntArray(2)
                        fromTextView.getLocationInWindow(fromLocation)
                        val toLocation = IntArray(2)
                        toTextView.getLocationInWindow(toLocation)
                        // Unlike onItemSettled, the width is halved in integer arithmetic here, so
                        // a 121 px view contributes 60 px.
                        val fromX = fromLocation[0] + fromTextView.measuredWidth / 2 - dp15
                        val toX = toLocation[0] + toTextView.measuredWidth / 2 - dp15
                        // Linear interpolation: fromX 100, toX 460 and offset -0.25 give 100 + 360
                        // * 0.25 = 190.
                        val targetX = fromX + (toX - fromX) * abs(positionOffset)
                        binding.indicator.translationX = targetX
                    }
                }
            }
        })
        // The adapter is set after the change listener, so the listener is already in place when
        // pages are supplied.
        binding.businessPager.adapter = PageAdapter(this, viewModel.pages)
    }

    /**
     * Handles the "refreshTags" update, whose second element is the full list of tag names and
     * whose third is the names that were removed. The returned block rebuilds the header tags of
     * every subpage of every list page from the new names, and strips removed names from the tags
     * of items already loaded. Any other message goes to the base class.
     */
    override fun setOnUpdate(vararg messages: Any?): () -> Unit {
        if (messages.isEmpty()) {
            return super.setOnUpdate(*messages)
        }
        if ("refreshTags" == messages[0]) {
            return {
                @Suppress("UNCHECKED_CAST")
                val tags = messages[1] as List<String>
                @Suppress("UNCHECKED_CAST")
                val deletedTags = messages[2] as List<String>
                // Web pages carry no tags, so only PageViewModel pages are visited.
                for (page in viewModel.pages) {
                    if (page !is PageViewModel) {
                        continue
                    }
                    for (subpage in page.subpages) {
                        // Selected tags are recorded by text before the header tags are replaced,
                        // so a tag that survives the update stays selected. A tag whose name
                        // changed comes back unselected.
                        val selectedTags = ArrayList<String>()
                        for (t in subpage.header.tags) {
                            if (t.isSelected.value == true) {
                                selectedTags.add(t.text.value?.toString() ?: "")
                            }
                        }
                        val dialogTags = ArrayList<DialogTagViewModel>()
                        for (str in tags) {
                            // The new tag models are owned by the activity ViewModel, the same
                            // owner used when the header tags were first built.
                            val dialogTag = DialogTagViewModel(subpage.parentViewModel.parentViewModel, str)
                            for (tagStr in selectedTags) {
                                if (tagStr == str) {
                                    dialogTag.isSelected.value = true
                                    break
                                }
                            }
                            dialogTags.add(dialogTag)
                        }
                        // Replaces the header's tags with the rebuilt list, in the order of tags.
                        BaseListAdapter.resetList(dialogTags, subpage.header.tags)

                        // Only ItemViewModel rows hold tags, so the header and footer entries in
                        // subpage.items are skipped.
                        for (item in subpage.items) {
                            if (item !is ItemViewModel) {
                                continue
                            }
                            // Walks backwards so that removeAt(i) never shifts an index still to
                            // be visited. For example, deleting index 2 of 4 leaves indices 0 and
                            // 1 unchanged.
                            for (i in item.tags.size - 1 downTo 0) {
                                val t = item.tags[i]
                                for (str in deletedTags) {
                                    if (str == t.text.value) {
                                        item.tags.removeAt(i)
                                        break
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return super.setOnUpdate(*messages)
    }

    /**
     * Handles a result from ActivityBusinessMarks, recognised by a result code equal to that
     * class's hash code. The extras carry the business id and its updated data as a JSON string. A
     * missing id or malformed JSON throws, the exception is only printed, and the list stays
     * unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == ActivityBusinessMarks::class.java.hashCode() && data != null) {
            try {
                viewModel.refreshBusinessItem(data.getStringExtra("businessId")!!, JSONObject(data.getStringExtra("businessItemData")))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Answers messages from view models. "scrollTo" moves the pager to the given index (sent by
     * TabViewModel.onClick) and returns null. "businessTagsFragmentViewModel" returns the tags
     * view model, creating it on the first request. Anything else goes to the base class.
     */
    override fun sendMessageToViewModel(vararg params: Any?): Any? {
        if (params.isNotEmpty()) {
            when (params[0]) {
                "scrollTo" -> {
                    binding.businessPager.setCurrentItem(params[1] as Int)
                    return null
                }
                "businessTagsFragmentViewModel" -> return businessTagsFragmentViewModel
            }
        }
        return super.sendMessageToViewModel(*params)
    }

    override fun setDefaultObservers() {
        super.setDefaultObservers()
        // Set once the tabs are built. Each tab is a third of the screen wide, so screen width / 6
        // is the first tab's centre. On a 1080 px screen at density 3 the indicator goes to 180 -
        // 45 = 135 px and then becomes visible.
        viewModel.initBlueBar.observe(this, Observer {
            if (it == true) {
                binding.indicator.translationX = ScreenUtils.getScreenWidth(applicationContext) / 6f -
                        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15f, resources.displayMetrics).toInt()
                binding.indicator.visibility = View.VISIBLE
            }
        })
        // Opening the dialog first builds it, then aligns it under the conditions label in the
        // header row (position 0) of the visible page's list. If that label cannot be found, the
        // observer returns before showDialog is set, so the dialog stays closed. A false value
        // only hides the dialog.
        viewModel.showConditionsDialog.observe(this, Observer {
            if (it == true) {
                conditionsDialogBinding
                val view = binding.businessPager.findViewHolderForLayoutPosition(
                        binding.businessPager.currentPosition)?.itemView
                        ?.findViewById<RecyclerView>(R.id.recyclerView_business)
                        ?.findViewHolderForLayoutPosition(0)?.itemView
                        ?.findViewById<View>(R.id.textView_conditions) ?: return@Observer
                val location = IntArray(2)
                view.getLocationOnScreen(location)
                // Example: a label top at 400 px on screen, a height of 60 px, 9 dp = 27 px and a
                // 72 px status bar give y = 400 + 60 - 27 - 72 = 361.
                viewModel.conditionsDialogViewModel.y.value = location[1] + view.measuredHeight -
                        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 9f, resources.displayMetrics).toInt() -
                        ScreenUtils.getStatusBarHeight(applicationContext)
            }
            viewModel.conditionsDialogViewModel.showDialog.value = it
        })
        // Shows the tags fragment in frameLayout_container. On hide, hideTags runs first and the
        // fragment itself is hidden 260 ms later.
        viewModel.showBusinessTagsFragment.observe(this, Observer {
            if (it == true) {
                showFragment(R.id.frameLayout_container, businessTagsFragment, 0, 0)
            } else {
                businessTagsFragment.hideTags()
                binding.root.postDelayed({
                    hideFragment(businessTagsFragment, 0, 0)
                }, 260)
            }
        })
        // Animates the arrow beside the conditions label of the visible page. True, sent when the
        // dialog is shown, turns the arrow to 0 degrees and lifts it 1.5 dp. False, sent on
        // dismiss, turns it to 180 degrees and lowers it back to 0. Each animation starts from the
        // arrow's current rotation and translation, so cancelling one midway and starting the
        // other does not jump. A null value does nothing.
        viewModel.startAnimator.observe(this, Observer {
            val view = binding.businessPager.findViewHolderForLayoutPosition(
                    binding.businessPager.currentPosition)?.itemView
                    ?.findViewById<RecyclerView>(R.id.recyclerView_business)
                    ?.findViewHolderForLayoutPosition(0)?.itemView
                    ?.findViewById<View>(R.id.imageView_arrow) ?: return@Observer
            val up = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, -1.5f, resources.displayMetrics).toInt()
            if (it == true) {
                arrowAnimator?.cancel()
                val rotation = ObjectAnimator.ofFloat(view, "rotation", view.rotation, 0f)
                val translationY = ObjectAnimator.ofFloat(view, "translationY", view.translationY, up.toFloat())
                startArrowAnimator(rotation, translationY)
            } else if (it == false) {
                arrowAnimator?.cancel()
                val rotation = ObjectAnimator.ofFloat(view, "rotation", view.rotation, 180f)
                val translationY = ObjectAnimator.ofFloat(view, "translationY", view.translationY, 0f)
                startArrowAnimator(rotation, translationY)
            }
        })
    }

    override fun setViewModel() = ViewModel(application, intent)

    override fun getName() = "商机管理"

    override fun getLayoutId() = R.layout.activity_business_management

    /**
     * The class hash code is this screen's tag. onActivityResult recognises ActivityBusinessMarks
     * by the same scheme.
     */
    override fun getTag() = ActivityBusinessManagement::class.java.hashCode()

    /**
     * Pages through the top-level columns. Web pages use viewholder_web_view (type 1) and list
     * pages use viewholder_business (type 0).
     */
    inner class PageAdapter(context: Context, items: ObservableArrayList<ViewModelHostFragment.BaseViewModel>) :
            BaseListAdapter(context, items) {

        // Maps each list-page holder binding to the page it currently shows. onBindItem uses this
        // map to skip rebinding the same page and to find a page that no holder shows any more.
        private val boundPages = HashMap<BusinessManagementBinding2, PageViewModel>()

        override fun getItemViewType(position: Int) = if (data[position] is WebViewModel) 1 else 0

        override fun getLayoutResId(viewType: Int) = if (viewType == 1) R.layout.viewholder_web_view else R.layout.viewholder_business

        override fun onBindItem(binding: ViewDataBinding?, item0: Any?, position: Int) {
            val item = item0 as ViewModelHostFragment.BaseViewModel?
            // This setup runs when a page is new or is bound to a holder that last showed another
            // page. Rebinding the same page into the same holder skips it, so observers and
            // listeners are not registered twice.
            if (binding is BusinessManagementBinding2 && item is PageViewModel && (item.isNew || boundPages[binding] !== item)) {
                // A page moved on from a pooled holder keeps no entry there.
                boundPages.values.remove(item)
                // put returns the page this holder showed before. That page's observers are
                // removed only when no other holder now shows it, because removeObservers with
                // this activity would also detach the other holder's observers.
                boundPages.put(binding, item)?.let { old ->
                    if (old !== item && !boundPages.containsValue(old)) {
                        old.isLoading.removeObservers(this@ActivityBusinessManagement)
                        old.stopScrolling.removeObservers(this@ActivityBusinessManagement)
                        old.positionWithOffset.removeObservers(this@ActivityBusinessManagement)
                    }
                }
                binding.setListener(item)
                item.isLoading.removeObservers(this@ActivityBusinessManagement)
                // -1 shows the pull-to-refresh spinner, and 0 or 1 hide it. Other values leave it
                // unchanged.
                item.isLoading.observe(this@ActivityBusinessManagement, Observer {
                    when (it) {
                        -1 -> binding.refreshLayout.isRefreshing = true
                        0, 1 -> binding.refreshLayout.isRefreshing = false
                    }
                })
                binding.header.setModel(item.networkErrorViewModel)
                binding.header.lifecycleOwner = this@ActivityBusinessManagement
                // Pull-to-refresh reloads page 1 of the current subpage. refreshData ignores the
                // gesture while isLoading is -1.
                binding.refreshLayout.setOnRefreshListener {
                    item.refreshData()
                }
                // A reused holder keeps its secondary-tab adapter and only swaps in this page's
                // tab list.
                if (binding.recyclerViewNoScroll.adapter == null)
                    binding.recyclerViewNoScroll.adapter = SingleTextAdapter2(this@ActivityBusinessManagement, item.secondaryTabs)
                else
                    @Suppress("UNCHECKED_CAST")
                    (binding.recyclerViewNoScroll.adapter as SingleTextAdapter2<SecondaryTabViewModel>).resetItems(item.secondaryTabs)
                item.stopScrolling.removeObservers(this@ActivityBusinessManagement)
                // Fires when the secondary tab changes and halts any fling before the list
                // contents are replaced.
                item.stopScrolling.observe(this@ActivityBusinessManagement, Observer {
                    binding.recyclerView.stopScroll()
                })
                item.positionWithOffset.removeObservers(this@ActivityBusinessManagement)
                item.positionWithOffset.observe(this@ActivityBusinessManagement, Observer {
                    // position in the upper 16 bits, pixel offset in the lower 16 bits
                    if (it != null && it >= 0) {
                        (binding.recyclerView.layoutManager as LinearLayoutManager)
                                .scrollToPositionWithOffset(it shr 16, it and 0xffff)
                    }
                })
                // Clears the listener that a previous page registered on this holder, so only the
                // bound page receives scroll callbacks.
                binding.recyclerView.clearOnScrollListeners()
                binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
                        val firstPos = layoutManager.findFirstCompletelyVisibleItemPosition()
                        val child = layoutManager.findViewByPosition(firstPos)
                        // The offset is how far the top edge of the first fully visible row sits
                        // below the list's top padding.
                        val offset = if (child != null) layoutManager.getDecoratedTop(child) - recyclerView.paddingTop else 0
                        // The value is packed as position * 65536 + offset and saved per subpage,
                        // so switching back can restore the spot. Row 3 at 20 px gives 196628,
                        // which the observer above decodes as 196628 shr 16 = 3 and 196628 and
                        // 0xffff = 20. When no row is fully visible, firstPos is -1, the packed
                        // value is negative, and the observer ignores it.
                        item.subpages[item.currentSubpagePos].positionWithOffset = (firstPos shl 16) + offset

                        val lastPos = layoutManager.findLastVisibleItemPosition()
                        val itemCount = recyclerView.adapter?.itemCount ?: 0
                        // Loads more when scrolling down with one of the last two rows visible and
                        // more than two rows present. With 12 rows, lastPos 10 or 11 triggers it.
                        if (itemCount > 2 && dy > 0 && lastPos >= itemCount - 2) {
                            // load the next page of the current subpage
                            if (item.isLoading.value == -1) {
                                return
                            }
                            // The no-more-data footer at the end means this subpage has no further
                            // pages.
                            if (item.items.last() == item.bottomText) {
                                return
                            }
                            val subpage = item.subpages[item.currentSubpagePos]
                            // The loading footer is appended only after a business row. It is
                            // therefore never added twice and never follows the header alone.
                            if (item.items.isNotEmpty() && item.items.last() is ItemViewModel) {
                                item.items.add(item.loadingText)
                            }
                            item.urlType = 1
                            // The argument order matches ModelOfActivity.getParams for type 1:
                            // page, then pageTag as column, subpageTag as status, currentCondition
                            // as type and currentTags as label.
                            val args = arrayOf<Any?>(1, AccountInfo.getLoginId(), subpage.page + 1, item.pageTag, subpage.subpageTag,
                                    subpage.currentCondition, subpage.currentTags)
                            item.getData(args)
                        }
                    }
                })
                if (binding.recyclerView.adapter == null)
                    binding.recyclerView.adapter = BusinessAdapter(context, item.items)
                else
                    (binding.recyclerView.adapter as BusinessAdapter).resetItems(item.items)
                // The first page of data for a new page is requested only after the adapter is
                // attached to item.items.
                if (item.isNew) item.getDefaultData()
                item.isNew = false
            } else if (binding is BusinessWebBinding && item is WebViewModel && item.isNew) {
                binding.setBusinessHandler(item)
                binding.headerBinding.setModel(item.networkErrorViewModel)
                binding.headerBinding.lifecycleOwner = this@ActivityBusinessManagement
                binding.webView.webViewClient = object : WebViewClient() {
                    // Only a failure of the main document replaces the page with about:blank and
                    // shows the error view. Failed sub-resources are ignored.
                    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                        if (request?.isForMainFrame == true) {
                            view?.loadUrl("about:blank")
                            item.showFragmentNetworkError(null)
                        }
                    }
                }
                item.webUrl.removeObservers(this@ActivityBusinessManagement)
                // Each non-blank URL value loads in this page's WebView. WebViewModel.onReload
                // sets the same URL again to reload it.
                item.webUrl.observe(this@ActivityBusinessManagement, Observer {
                    if (!it.isNullOrBlank()) {
                        binding.webView.loadUrl(it)
                    }
                })
                item.isNew = false
            }
            // Runs for every item type, so the LiveData-backed expressions in the binding follow
            // the activity's lifecycle.
            binding?.lifecycleOwner = this@ActivityBusinessManagement
            binding?.executePendingBindings()
        }

        // One-time setup for each created holder, independent of which page is later bound to it.
        override fun onCreateBindingViewHolder(parent: ViewGroup, holder: BaseListAdapter.ItemViewHolder,
                                               binding: ViewDataBinding, viewType: Int) {
            when (binding) {
                is BusinessManagementBinding2 -> {
                    binding.recyclerViewNoScroll.itemAnimator = null
                    binding.refreshLayout.setColorSchemeResources(R.color.blue_097be6)
                    binding.recyclerView.itemAnimator = null
                }
                is BusinessWebBinding -> {
                    // Web pages block active mixed content and have JavaScript, file access and DOM
                    // storage enabled. onJsAlert confirms every alert at once so no dialog is
                    // shown.
                    binding.webView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
                    binding.webView.settings.loadsImagesAutomatically = true
                    binding.webView.settings.allowFileAccess = true
                    binding.webView.settings.domStorageEnabled = true
                    binding.webView.settings.databaseEnabled = true
                    binding.webView.settings.setAppCacheEnabled(true)
                    binding.webView.settings.setSupportZoom(false)
                    binding.webView.settings.builtInZoomControls = true
                    binding.webView.settings.setDisplayZoomControls(false)
                    binding.webView.settings.loadWithOverviewMode = true
                    binding.webView.settings.useWideViewPort = true
                    binding.webView.settings.blockNetworkImage = false
                    binding.webView.settings.defaultTextEncodingName = "UTF-8"
                    binding.webView.settings.javaScriptEnabled = true
                    binding.webView.webChromeClient = object : WebChromeClient() {
                        override fun onJsAlert(view: WebView?, url: String?, message: String?, result: JsResult?): Boolean {
                            result?.confirm()
                            return true
                        }
                    }
                }
            }
        }
    }

    /**
     * Draws a list page's rows: the subpage header (type 1), BindableItem footers such as the
     * loading and no-more-data text (type 2), and business rows (type 0).
     */
    inner class BusinessAdapter(context: Context, items: ObservableArrayList<BaseObservable>) :
            BaseListAdapter(context, items) {

        /**
         * Shared by the tag lists of all rows, so tag chip views that scroll off in one row can be
         * reused in another.
         */
        private val tagViewPool = RecyclerView.RecycledViewPool()

        override fun getItemViewType(position: Int) = when (data[position]) {
            is PageHeaderViewModel -> 1
            is BindableItem<*> -> 2
            else -> 0
        }

        override fun onBindItem(binding: ViewDataBinding?, item0: Any?, position: Int) {
            val item = item0 as BaseObservable?
            if (binding is BusinessManagementBinding4 && item is ItemViewModel) {
                binding.viewModel = item
                val flexboxLayoutManager = FlexboxLayoutManager(this@ActivityBusinessManagement.applicationContext,
                        FlexDirection.ROW, FlexWrap.WRAP)
                flexboxLayoutManager.justifyContent = JustifyContent.FLEX_START
                binding.recyclerView.layoutManager = flexboxLayoutManager
                binding.recyclerView.setRecycledViewPool(tagViewPool)
                if (binding.recyclerView.adapter == null) {
                    binding.recyclerView.adapter = SingleTextAdapter2(this@ActivityBusinessManagement, item.tags)
                } else {
                    @Suppress("UNCHECKED_CAST")
                    (binding.recyclerView.adapter as SingleTextAdapter2<ItemTagViewModel>).resetItems(item.tags)
                }
            } else {
                binding?.setVariable(2, item) // 2: the view model variable of every binding
            }
            binding?.lifecycleOwner = this@ActivityBusinessManagement
            binding?.executePendingBindings()
        }

        override fun onCreateBindingViewHolder(parent: ViewGroup, holder: BaseListAdapter.ItemViewHolder,
                                               binding: ViewDataBinding, viewType: Int) {
            when (binding) {
                is BusinessManagementBinding4 -> {
                    binding.recyclerView.itemAnimator = null
                }
            }
        }

        override fun getLayoutResId(viewType: Int) = when (viewType) {
            1 -> R.layout.viewholder_business_header
            2 -> R.layout.viewholder_single_text_view
            else -> R.layout.viewholder_business_item
        }
    }

    /**
     * Holds the activity-level state: tabs and pages built from the column response, plus the
     * LiveData flags the activity observes for the indicator, the conditions dialog, the tags
     * fragment and the arrow animation.
     */
    class ViewModel(mApplication: Application, intent: Intent) : BaseActivity.IntentViewModel(mApplication, intent) {

        /**
         * Creates a new ModelOfActivity on each call, so every list page built in
         * parseJSONObjectData gets a request object of its own.
         */
        override fun getModelOfActivity(): JsonDataRequest = ModelOfActivity()
        val viewModelOfHeader = HeaderViewModel(this)
        val pages = ObservableArrayList<ViewModelHostFragment.BaseViewModel>()
        val tabs = ObservableArrayList<TabViewModel>()
        val initBlueBar = MutableLiveData<Boolean>()
        val conditionsDialogViewModel: BusinessConditionsDialogViewModel by lazy { BusinessConditionsDialogViewModel(this) }
        val showConditionsDialog = MutableLiveData<Boolean>()
        val showBusinessTagsFragment = MutableLiveData<Boolean>()
        val startAnimator = MutableLiveData<Boolean>()

        /**
         * Tag 0 with the login id is the column-list request that builds the tabs and pages.
         */
        override fun getDefaultArguments(): Array<Any?>? = arrayOf(0, AccountInfo.getLoginId())

        /**
         * Any failed request of this view model replaces the screen with the network error view,
         * and a reload repeats the column request.
         */
        override fun onLoadingFailed(message: String, procedureName: String?, parameters: Map<*, *>?, arguments: Any?, vararg args: Any?) {
            super.onLoadingFailed(message, procedureName, parameters, arguments, *args)
            showFragmentNetworkError(arguments)
        }

        override fun onReload(arguments: Any?) {
            super.onReload(arguments)
            getData(getDefaultArguments())
        }

        /**
         * Handles the column list (tag 0). It sets the header title, builds one tab and one page
         * for each entry of column, and publishes them together.
         */
        override fun parseJSONObjectData(data: JSONObject, procedureName: String?, parameters: Map<*, *>?, arguments: Any?, vararg args: Any?) {
            if (data.optString("result") == "0") {
                val dataObject = data.optJSONObject("data")
                if (arguments == 0 && dataObject != null) {
                    viewModelOfHeader.title.value = dataObject.optString("pageTitle")
                    val tabsData = dataObject.optJSONArray("column")
                    if (tabsData != null) {
                        // tabText and labelList are read once and shared, so every subpage header
                        // of every column gets the same title and the same tag choices.
                        val tabText = dataObject.optString("tabText")
                        val labelList = dataObject.optJSONObject("labelList")
                        val tmpTabs = ArrayList<TabViewModel>()
                        val tmpPages = ArrayList<ViewModelHostFragment.BaseViewModel>()
                        for (i in 0 until tabsData.length()) {
                            val tabData = tabsData.optJSONObject(i)
                            val tab = TabViewModel(this, tabData.optString("name"))
                            // A redDot of 1 shows the badge, and any other or missing value hides
                            // it.
                            tab.showRedDot.value = tabData.optInt("redDot") == 1
                            // The first tab starts selected and bold, which matches the indicator
                            // position set through initBlueBar.
                            if (i == 0) {
                                tab.isSelected.value = true
                                tab.typeface.value = Typeface.DEFAULT_BOLD
                            }
                            tmpTabs.add(tab)

                            val url = tabData.optString("pageUrl")
                            // optString gives "" for a missing pageUrl, so both a missing and an
                            // empty URL produce a list page keyed by the column's value. Any other
                            // URL produces a web page that loads it.
                            val page = if (url.isNullOrEmpty()) {
                                PageViewModel(this, getModelOfActivity(), tabData.optString("value")).apply {
                                    val tabList = tabData.optJSONArray("tabList")
                                    if (tabList != null) {
                                        for (j in 0 until tabList.length()) {
                                            val secondaryTabText = tabList.optString(j)
                                            // Each secondary tab gets a subpage whose subpageTag
                                            // is the same text, and only the first tab starts
                                            // selected.
                                            val secondaryTab = SecondaryTabViewModel(this, tabList.optString(j))
                                            secondaryTab.isSelected.value = j == 0
                                            secondaryTabs.add(secondaryTab)
                                            val subpage = SubpageViewModel(this, secondaryTabText)
                                            subpage.header.title.value = tabText

                                            // Condition choices come from tabSelList and are
                                            // created again for every subpage as separate
                                            // ConditionViewModel objects, with the first one
                                            // selected, so each subpage tracks its own choice.
                                            val tabSelList = tabData.optJSONObject("tabSelList")
                                            if (tabSelList != null) {
                                                subpage.header.part1OfConditionsTitle = tabSelList.optString("text") + ": "
                                                val list = tabSelList.optJSONArray("list")
                                                if (list != null) {
                                                    for (k in 0 until list.length()) {
                                                        val condition = ConditionViewModel(this, list.optString(k))
                                                        condition.isSelected.value = k == 0
                                                        subpage.header.conditions.add(condition)
                                                    }
                                                }
                                            }
                                            // With at least one condition, the title is part1 plus
                                            // the first choice; text "A" and first item "B" give
                                            // "A: B". That choice also becomes the subpage's
                                            // current request condition.
                                            if (subpage.header.conditions.isNotEmpty()) {
                                                subpage.header.conditionsTitle.value = subpage.header.part1OfConditionsTitle +
                                                        subpage.header.conditions[0].text.value
                                                subpage.currentCondition = subpage.header.conditions[0].text.value.toString()
                                            }

                                            if (labelList != null) {
                                                subpage.header.tagsTitle.value = labelList.optString("text")
                                                val list = labelList.optJSONArray("list")
                                                if (list != null) {
                                                    for (k in 0 until list.length()) {
                                                        // The tags take this@ViewModel as owner, because
                                                        // inside apply this refers to the PageViewModel.
                                                        subpage.header.tags.add(DialogTagViewModel(this@ViewModel, list.optString(k)))
                                                    }
                                                }
                                            }
                                            subpages.add(subpage)
                                        }
                                    }
                                }
                            } else {
                                WebViewModel(mApplication).apply {
                                    webUrl.value = url
                                }
                            }
                            tmpPages.add(page)
                        }
                        // Tabs are published before pages, and initBlueBar then positions the
                        // indicator.
                        BaseListAdapter.resetList(tmpTabs, tabs)
                        BaseListAdapter.resetList(tmpPages, pages)
                        initBlueBar.value = true
                    }
                }
                dismissLoadingDialog()
            } else showShortToast(data.optString("msg"))
        }

        override fun getArgs(vararg args: Any?): Array<Any?>? = arrayOf(*args)

        /**
         * Exactly one tab ends up selected and bold. index must be a valid tab index.
         */
        fun onTabSelected(index: Int) {
            val selectedTab = tabs[index]
            selectedTab.isSelected.value = true
            selectedTab.typeface.value = Typeface.DEFAULT_BOLD
            tabs.forEach {
                if (it != selectedTab) {
                    it.isSelected.value = false
                    it.typeface.value = Typeface.DEFAULT
                }
            }
        }

        /**
         * Finds the first tab that is selected and backs a list page, then updates the row with
         * the given businessId in that page's current subpage. The subpage and page.items hold the
         * same ItemViewModel objects, so setData also changes the row on screen.
         */
        fun refreshBusinessItem(businessId: String, businessItemData: JSONObject) {
            val selectedPageIndex = tabs.size.let { size ->
                var index = -1
                // return@loop leaves run, which ends the repeat at the first match.
                if (size > 0) run loop@{
                    repeat(size) {
                        if (pages[it] is PageViewModel && tabs[it].isSelected.value == true) {
                            index = it
                            return@loop
                        }
                    }
                }
                index
            }
            // When a web page or no page is selected, nothing is updated.
            if (selectedPageIndex < 0) return
            val page = pages[selectedPageIndex] as PageViewModel
            for (item in page.subpages[page.currentSubpagePos].items) {
                if (item !is ItemViewModel) {
                    continue
                }
                if (item.businessId == businessId) {
                    item.setData(businessItemData)
                    break
                }
            }
        }
    }

    /**
     * Title bar for the screen. The title set here is replaced by pageTitle when the column list
     * arrives.
     */
    class HeaderViewModel(private val viewModelOfActivity: ViewModel) : TitleBarModel(viewModelOfActivity) {
        init {
            layoutHeight.value = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 44f, resources.displayMetrics).toInt()
            setBackground(R.color.white)
            textSizeOfTitle.value = resources.getDimensionPixelOffset(R.dimen.sp_18)
            titleTypeface.value = Typeface.DEFAULT_BOLD
            titleColor.value = resources.getColor(R.color.dark_blue_263035)
            title.value = "商机管理"
            leftImageWidth.value = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40f, resources.displayMetrics).toInt()
            val dp13 = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 13f, resources.displayMetrics).toInt()
            setPaddingsOfLeftImage(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, resources.displayMetrics).toInt(), dp13,
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14f, resources.displayMetrics).toInt(), dp13)
            setLeftSrc(R.drawable.dark_gray_icon_back)
        }

        override fun onClick(viewWrapper: WeakViewHolder) {
            if (viewWrapper.viewId == R.id.ib_back) {
                viewModelOfActivity.finish()
            }
        }
    }

    /**
     * A top tab is a third of the screen wide, so three tabs span the screen.
     */
    class TabViewModel(viewModel: ViewModel, text: CharSequence) : BindableItem<ViewModel>(viewModel) {
        init {
            textWidth.value = ScreenUtils.getScreenWidth(viewModel.getApplication<Application>().applicationContext) / 3
            textHeight.value = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 36f, resources.displayMetrics).toInt()
            textSize.value = resources.getDimensionPixelOffset(R.dimen.sp_15)
            gravity.value = Gravity.CENTER
            textColor.value = resources.getColorStateList(R.color.selector_selected_blue_097be6_default_dark_gray_43474a)
            this.text.value = text
        }

        val showRedDot = MutableLiveData<Boolean>()

        override fun onClick(viewWrapper: WeakViewHolder) {
            // Selects itself and asks the activity to move the pager to its index.
            val scrollToPosition = viewModel.tabs.indexOf(this)
            viewModel.onTabSelected(scrollToPosition)
            viewModel.sendMessageToContext("scrollTo", scrollToPosition)
        }
    }

    /**
     * A page that shows a web URL. It has no request model and no arguments, and it tracks its
     * error view through its own LiveData.
     */
    class WebViewModel(mApplication: Application) : ViewModelHostFragment.BaseViewModel(mApplication, null) {
        override fun getModelOfActivity(): DataRequest<Any?>? = null
        val webUrl = MutableLiveData<String>()
        val showFragmentNetworkError = MutableLiveData<Boolean>()
        val networkErrorViewModel = FragmentNetworkError.NetworkErrorViewModel(this)
        var isNew = true

        override fun getArgs(vararg args: Any?): Array<Any?>? = null

        override fun showFragmentNetworkError(errorTag: Any?) {
            showFragmentNetworkError.value = true
        }

        override fun hideFragmentNetworkError() {
            showFragmentNetworkError.value = false
        }

        /**
         * Setting webUrl to its own value still notifies observers, which makes PageAdapter's
         * observer load the URL again.
         */
        override fun onReload(errorTag: Any?) {
            super.onReload(errorTag)
            webUrl.value = webUrl.value.toString()
        }
    }

    /**
     * Per-secondary-tab state that is kept while another tab is shown. page is the last page
     * number that returned rows (0 before any). oldCondition and oldTags hold the filters of the
     * last successful request. positionWithOffset is the packed scroll position.
     */
    class SubpageViewModel(val parentViewModel: PageViewModel, val subpageTag: String) : BaseObservable() {
        val items = ArrayList<BaseObservable>()
        var isEmptyData = false
        val header = PageHeaderViewModel(parentViewModel)
        var showFragmentNetworkError = false
        var page = 0
        var currentCondition = ""
        var oldCondition = ""
        var currentTags = ""
        var oldTags = ""
        var positionWithOffset = 0
    }

    /**
     * A list page. items is the list on screen, a copy of the current subpage's items, and
     * subpages holds one state object per secondary tab.
     */
    class PageViewModel(val parentViewModel: ViewModel, val requestModel: JsonDataRequest?, val pageTag: String) :
            ViewModelHostFragment.BaseViewModel(parentViewModel.getApplication(), null) {

        @Suppress("UNCHECKED_CAST")
        override fun getModelOfActivity(): DataRequest<Any?>? = requestModel as DataRequest<Any?>?

        val items = ObservableArrayList<BaseObservable>()
        val isEmptyData = MutableLiveData<Boolean>()
        val secondaryTabs = ObservableArrayList<SecondaryTabViewModel>()
        val subpages = ArrayList<SubpageViewModel>()
        /**
         * Footer shown once the current subpage has no more rows. The load-more check stops when
         * this footer is last.
         */
        val bottomText: BindableItem<PageViewModel> by lazy {
            object : BindableItem<PageViewModel>(this) {
                override fun onClick(viewWrapper: WeakViewHolder) {}
            }.apply {
                textWidth.value = -1
                textHeight.value = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 52f,
                        this@PageViewModel.resources.displayMetrics).toInt()
                gravity.value = Gravity.CENTER
                textSize.value = this@PageViewModel.resources.getDimensionPixelOffset(R.dimen.sp_14)
                textColor.value = this@PageViewModel.resources.getColorStateList(R.color.gray_bdc4c7)
                text.value = this@PageViewModel.resources.getString(R.string.noMoreData)
            }
        }
        /**
         * Footer shown while a further page loads. It is removed when that request succeeds or
         * fails.
         */
        val loadingText: BindableItem<PageViewModel> by lazy {
            object : BindableItem<PageViewModel>(this) {
                override fun onClick(viewWrapper: WeakViewHolder) {}
            }.apply {
                textWidth.value = -1
                textHeight.value = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 52f,
                        this@PageViewModel.resources.displayMetrics).toInt()
                gravity.value = Gravity.CENTER
                textSize.value = this@PageViewModel.resources.getDimensionPixelOffset(R.dimen.sp_14)
                textColor.value = this@PageViewModel.resources.getColorStateList(R.color.gray_bdc4c7)
                text.value = this@PageViewModel.resources.getString(R.string.isLoading)
            }
        }
        val showFragmentNetworkError = MutableLiveData<Boolean>()
        val networkErrorViewModel = FragmentNetworkError.NetworkErrorViewModel(this)
        val stopScrolling = MutableLiveData<Boolean>()
        /**
         * Index of the secondary tab on screen, used to pick from subpages throughout.
         */
        var currentSubpagePos = 0
        /**
         * Carries a packed scroll position to PageAdapter's observer when a subpage is shown
         * again.
         */
        var positionWithOffset = MutableLiveData<Int>()
        /**
         * Stays true until PageAdapter first binds the page, which then sets it up and loads its
         * first page.
         */
        var isNew = true

        override fun getArgs(vararg args: Any?): Array<Any?>? = arrayOf(*args)

        /**
         * Requests page 1 of the first subpage with that subpage's current filters.
         */
        override fun getDefaultData() {
            getData(getDefaultArguments())
        }

        override fun getDefaultArguments(): Array<Any?>? {
            val subpage = subpages[0]
            return arrayOf(1, AccountInfo.getLoginId(), 1, pageTag, subpage.subpageTag, subpage.currentCondition,
                    subpage.currentTags)
        }

        /**
         * Handles list responses (tag 1). The loading footer is removed first, whether or not the
         * result succeeded.
         */
        override fun parseJSONObjectData(data: JSONObject, procedureName: String?, parameters: Map<*, *>?, arguments: Any?, vararg args: Any?) {
            if (arguments == 1) items.remove(loadingText)
            if (data.optString("result").trim() == "0") {
                val dataObject = data.optJSONObject("data")
                if (arguments == 1) {
                    // Without data or request parameters, only the loading dialog is dismissed.
                    if (dataObject == null || parameters == null) {
                        dismissLoadingDialog()
                        return
                    }
                    @Suppress("UNCHECKED_CAST")
                    val page = (parameters as Map<String, Any?>)["page"]
                    if (page is Int) {
                        val subpage = subpages[currentSubpagePos]
                        // Records the filters this successful request used. onLoadingFailed and
                        // onReload compare against them.
                        subpage.oldCondition = subpage.currentCondition
                        subpage.oldTags = subpage.currentTags
                        val list = dataObject.optJSONArray("list")
                        val tmpItems = ArrayList<BaseObservable>()
                        // maxNum is the page size and defaults to 10. A page shorter than that is
                        // the last one.
                        val max = dataObject.optInt("maxNum", 10)
                        if (list != null && list.length() > 0) {
                            // subpage.page advances only when rows arrived, so a reload repeats
                            // the last page that had rows.
                            subpage.page = page
                            for (i in 0 until list.length()) {
                                val itemData = list.optJSONObject(i)
                                val item = ItemViewModel(this, itemData.optString("bid"), itemData.optString("userId"))
                                item.setData(itemData)
                                tmpItems.add(item)
                            }
                        }
                        // Later pages append to both lists. Page 1 replaces both lists with the
                        // header followed by the new rows.
                        if (page > 1) {
                            subpage.items.addAll(tmpItems)
                            items.addAll(tmpItems)
                        } else {
                            tmpItems.add(0, subpage.header)
                            BaseListAdapter.resetList(tmpItems, subpage.items)
                            BaseListAdapter.resetList(tmpItems, items)
                        }
                        // Example with max 10: 4 rows on page 1 give 5 items including the header,
                        // so the no-more-data footer is added. 0 rows leave only the header, so
                        // the subpage and the page are marked empty instead.
                        if (tmpItems.size < max) {
                            val currentSubpage = subpages[currentSubpagePos]
                            if (items.size <= 1) {
                                currentSubpage.isEmptyData = true
                                isEmptyData.value = true
                            } else {
                                currentSubpage.isEmptyData = false
                                currentSubpage.items.add(bottomText)
                                isEmptyData.value = false
                                items.add(bottomText)
                            }
                        } else {
                            subpage.isEmptyData = false
                            isEmptyData.value = false
                        }
                    }
                }
            } else parentViewModel.showShortToast(data.optString("msg"))
            dismissLoadingDialog()
        }

        /**
         * For list requests, the full error view appears only when the failed request used filters
         * different from those of the last success. Otherwise, as with a failed load-more under
         * unchanged filters, only the loading footer is removed. A first load with condition B
         * while oldCondition is still empty therefore shows the error view.
         */
        override fun onLoadingFailed(message: String, procedureName: String?, parameters: Map<*, *>?, arguments: Any?, vararg args: Any?) {
            super.onLoadingFailed(message, procedureName, parameters, arguments, *args)
            if (arguments == 1) {
                val subpage = subpages[currentSubpagePos]
                if (subpage.oldCondition != subpage.currentCondition || subpage.oldTags != subpage.currentTags) {
                    showFragmentNetworkError(arguments)
                }
                items.remove(loadingText)
            }
        }

        override fun onReload(arguments: Any?) {
            super.onReload(arguments)
            urlType = 1
            val subpage = subpages[currentSubpagePos]
            // The reload requests page 1 when the filters changed since the last success or nothing
            // was loaded; otherwise it repeats the last successfully loaded page of the subpage.
            val reloadPage = if (subpage.oldCondition != subpage.currentCondition || subpage.oldTags != subpage.currentTags ||
                    subpage.page < 1) 1 else subpage.page
            val args = arrayOf<Any?>(1, AccountInfo.getLoginId(), reloadPage, pageTag, subpage.subpageTag,
                    subpage.currentCondition, subpage.currentTags)
            getData(args)
        }

        /**
         * The error state is also stored per subpage, so switching secondary tabs restores it.
         */
        override fun showFragmentNetworkError(arguments: Any?) {
            subpages[currentSubpagePos].showFragmentNetworkError = true
            showFragmentNetworkError.value = true
        }

        override fun hideFragmentNetworkError() {
            subpages[currentSubpagePos].showFragmentNetworkError = false
            showFragmentNetworkError.value = false
        }

        /**
         * Reloads page 1 of the current subpage with its current filters, unless isLoading is -1.
         */
        fun refreshData() {
            if (isLoading.value == -1) {
                return
            }
            urlType = 1
            val subpage = subpages[currentSubpagePos]
            val args = arrayOf<Any?>(1, AccountInfo.getLoginId(), 1, pageTag, subpage.subpageTag, subpage.currentCondition,
                    subpage.currentTags)
            getData(args)
        }
    }

    /**
     * A secondary tab is a fifth of the screen wide.
     */
    class SecondaryTabViewModel(viewModel: PageViewModel, text: CharSequence) : BindableItem<PageViewModel>(viewModel) {
        init {
            textWidth.value = ScreenUtils.getScreenWidth(viewModel.getApplication<Application>().applicationContext) / 5
            textHeight.value = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 36f, resources.displayMetrics).toInt()
            textSize.value = resources.getDimensionPixelOffset(R.dimen.sp_15)
            gravity.value = Gravity.CENTER
            textColor.value = resources.getColorStateList(R.color.selector_selected_blue_097be6_default_gray_5e6569)
            this.text.value = text
        }

        /**
         * Ignored while isLoading is -1. Otherwise it selects this tab, and if the tab is already
         * current nothing else happens. On a real switch it stops scrolling and changes
         * currentSubpagePos. On a first visit it seeds the subpage with its header and requests
         * page 1. It then copies the subpage's items into the displayed list and restores the
         * subpage's scroll, error and empty states.
         */
        override fun onClick(viewWrapper: WeakViewHolder) {
            val parentViewModel = viewModel
            if (parentViewModel.isLoading.value == -1) {
                return
            }
            var index = -1
            for (i in 0 until parentViewModel.secondaryTabs.size) {
                val secondaryTab = parentViewModel.secondaryTabs[i]
                if (this == secondaryTab) {
                    index = i
                    secondaryTab.isSelected.value = true
                } else {
                    secondaryTab.isSelected.value = false
                }
            }
            if (index == parentViewModel.currentSubpagePos || index < 0) {
                return
            }
            parentViewModel.stopScrolling.value = true
            parentViewModel.currentSubpagePos = index
            val subpage = parentViewModel.subpages[index]
            if (subpage.items.isEmpty()) {
                subpage.items.add(subpage.header)
                parentViewModel.refreshData()
            }
            // The subpage's list is copied into the shared displayed list, and the subpage keeps
            // its own list for later visits.
            BaseListAdapter.resetList(subpage.items, parentViewModel.items)
            // Restores the spot that PageAdapter's scroll listener saved for this subpage. A
            // subpage that was never scrolled has 0, which means row 0 at offset 0.
            parentViewModel.positionWithOffset.value = subpage.positionWithOffset
            parentViewModel.showFragmentNetworkError.value = subpage.showFragmentNetworkError
            parentViewModel.isEmptyData.value = subpage.isEmptyData
        }
    }

    /**
     * The header row of a subpage: its title, its condition and tag choices, and flags showing
     * whether a non-default choice is active.
     */
    class PageHeaderViewModel(val parentViewModel: PageViewModel) : BaseObservable() {
        val title = MutableLiveData<CharSequence>()
        val conditionsTitle = MutableLiveData<CharSequence>()
        val conditions = ArrayList<ConditionViewModel>()
        val tagsTitle = MutableLiveData<CharSequence>()
        val tags = ArrayList<DialogTagViewModel>()
        val hasSelectedTags = MutableLiveData<Boolean>()
        val hasSelectedCondition = MutableLiveData<Boolean>()
        var part1OfConditionsTitle = ""

        fun onClick(viewId: Int) {
            val page = parentViewModel
            if (page.isLoading.value == -1) {
                return
            }
            when (viewId) {
                R.id.textView_conditions -> {
                    val activityViewModel = page.parentViewModel
                    // The dialog shows the current subpage's own ConditionViewModel objects, so a
                    // click there updates that subpage directly.
                    BaseListAdapter.resetList(page.subpages[page.currentSubpagePos].header.conditions,
                            activityViewModel.conditionsDialogViewModel.conditions)
                    activityViewModel.showConditionsDialog.value = true
                }
                R.id.textView_tags -> {
                    val activityViewModel = page.parentViewModel
                    val subpage = page.subpages[page.currentSubpagePos]
                    // The tags are copied together with their selection, so the fragment edits the
                    // copies and the header keeps its state until a change is applied.
                    // selectedState tells the tags view model which subpage the choice belongs to.
                    val dialogTags = ArrayList<DialogTagViewModel>()
                    for (t in subpage.header.tags) {
                        val dialogTag = DialogTagViewModel(activityViewModel, t.text.value?.toString() ?: "")
                        dialogTag.isSelected.value = t.isSelected.value
                        dialogTags.add(dialogTag)
                    }
                    // Gets the tags view model through a message round trip with the activity.
                    activityViewModel.sendMessageToContext2("businessTagsFragmentViewModel", "businessTagsFragmentViewModel")
                    val tagsViewModel = activityViewModel.getMessageFromContext("businessTagsFragmentViewModel") as
                            BusinessTagsFragment.TagsViewModel
                    BaseListAdapter.resetList(dialogTags, tagsViewModel.tags)
                    tagsViewModel.selectedState = subpage
                    activityViewModel.showBusinessTagsFragment.value = true
                }
            }
        }
    }

    /**
     * A condition option in the conditions dialog, 71 × 42 dp.
     */
    class ConditionViewModel(viewModel: PageViewModel, text: CharSequence) : BindableItem<PageViewModel>(viewModel) {
        init {
            textWidth.value = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 71f, resources.displayMetrics).toInt()
            textHeight.value = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 42f, resources.displayMetrics).toInt()
            textSize.value = resources.getDimensionPixelOffset(R.dimen.sp_15)
            gravity.value = Gravity.CENTER
            textBackground.value = R.drawable.selector_focused_or_pressed_translucent_black_33000000_default_transparent_00000000
            textColor.value = resources.getColorStateList(R.color.selector_selected_blue_097be6_default_dark_blue_263035)
            this.text.value = text
        }

        /**
         * Clicking the condition already chosen only closes the dialog. Another choice becomes
         * currentCondition and is marked selected. It sets hasSelectedCondition when it is not the
         * first option, updates the title, reloads page 1 and closes the dialog.
         */
        override fun onClick(viewWrapper: WeakViewHolder) {
            val page = viewModel
            if (isSelected.value == true) {
                page.parentViewModel.showConditionsDialog.value = false
                return
            }
            val subpage = page.subpages[page.currentSubpagePos]
            subpage.currentCondition = text.value.toString()
            val conditions = subpage.header.conditions
            for (index in 0 until conditions.size) {
                val condition = conditions[index]
                if (this == condition) {
                    condition.isSelected.value = true
                    subpage.header.hasSelectedCondition.value = index > 0
                } else {
                    condition.isSelected.value = false
                }
            }
            conditions.forEach { it.isSelected.value = this == it }
            subpage.header.conditionsTitle.value = subpage.header.part1OfConditionsTitle + subpage.currentCondition
            page.refreshData()
            page.parentViewModel.showConditionsDialog.value = false
        }
    }

    /**
     * A tag chip used in the header and in the tags fragment. A click toggles its selection, with
     * null treated as unselected.
     */
    class DialogTagViewModel(viewModel: ViewModel, text: CharSequence) : BindableItem<ViewModel>(viewModel) {
        init {
            setTextMargins(null, null,
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, resources.displayMetrics).toInt(),
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14f, resources.displayMetrics).toInt())
            textWidth.value = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 91f, resources.displayMetrics).toInt()
            textHeight.value = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 34f, resources.displayMetrics).toInt()
            textSize.value = resources.getDimensionPixelOffset(R.dimen.sp_13)
            gravity.value = Gravity.CENTER
            textColor.value = resources.getColorStateList(R.color.selector_selected_white_ffffff_default_dark_blue_263035)
            textBackground.value = R.drawable.selector_rectangle_corners_17dp_selected_blue_097be6_default_gray_f5f6f7
            this.text.value = text
        }

        override fun onClick(viewWrapper: WeakViewHolder) {
            isSelected.value = isSelected.value != true
        }
    }

    /**
     * A tag chip on a business row, selected when the label's select value is 1. Clicks do
     * nothing.
     */
    class ItemTagViewModel(viewModel: PageViewModel, text: CharSequence) : BindableItem<PageViewModel>(viewModel) {
        init {
            textHeight.value = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30f, resources.displayMetrics).toInt()
            val dp10 = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, resources.displayMetrics).toInt()
            val dp8 = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, resources.displayMetrics).toInt()
            setTextPaddings(dp10, null, dp10, null)
            setTextMargins(0, 0, dp8, dp8)
            gravity.value = Gravity.CENTER
            textSize.value = resources.getDimensionPixelOffset(R.dimen.sp_14)
            textBackground.value = R.drawable.selector_rectangle_corners_6dp_selected_blue_gray_dfebfa_default_gray_f5f6f7
            textColor.value = resources.getColorStateList(R.color.dark_gray_43474a)
            this.text.value = text
        }

        override fun onClick(viewWrapper: WeakViewHolder) {
        }
    }

    /**
     * One business row. businessId matches results coming back from ActivityBusinessMarks, and
     * userId opens the user's details.
     */
    class ItemViewModel(val parentViewModel: PageViewModel, val businessId: String, val userId: String) : BaseObservable() {
        val profilePicUrl = MutableLiveData<String>()
        val nickname = MutableLiveData<CharSequence>()
        val text1 = MutableLiveData<CharSequence>()
        val text2 = MutableLiveData<CharSequence>()
        val text3 = MutableLiveData<CharSequence>()
        val text4 = MutableLiveData<CharSequence>()
        val timeText = MutableLiveData<CharSequence>()
        val tags = ObservableArrayList<ItemTagViewModel>()
        val hasWeChat = MutableLiveData<Boolean>()
        val hasQQ = MutableLiveData<Boolean>()
        val hasMobileNumber = MutableLiveData<Boolean>()

        /**
         * Integer flags equal to 1 become true, and missing fields become empty strings or false.
         * The tags are rebuilt from label on each call and replace the old ones.
         */
        fun setData(business: JSONObject) {
            profilePicUrl.value = business.optString("avatar")
            nickname.value = business.optString("nickname")
            text1.value = business.optString("firstText")
            text2.value = business.optString("secondText")
            text3.value = business.optString("contactText")
            hasWeChat.value = business.optInt("isWechat") == 1
            hasQQ.value = business.optInt("isQq") == 1
            hasMobileNumber.value = business.optInt("isMobile") == 1
            text4.value = business.optString("timeTitle")
            timeText.value = business.optString("timeText")
            val label = business.optJSONArray("label")
            val tmpItems = ArrayList<ItemTagViewModel>()
            if (label != null && label.length() > 0) {
                for (j in 0 until label.length()) {
                    val labelData = label.optJSONObject(j)
                    val itemTag = ItemTagViewModel(parentViewModel, labelData.optString("name"))
                    itemTag.isSelected.value = labelData.optInt("select") == 1
                    tmpItems.add(itemTag)
                }
            }
            BaseListAdapter.resetList(tmpItems, tags)
        }

        /**
         * A click on the root opens ActivityUserInfoDetails. view_edit opens ActivityBusinessMarks
         * with the business, user and column, and its result comes back through onActivityResult.
         * Both requests go through intentOfStartingActivity on the activity ViewModel.
         */
        fun onClick(viewId: Int) {
            val activityViewModel = parentViewModel.parentViewModel
            when (viewId) {
                R.id.relativeLayout_root -> activityViewModel.intentOfStartingActivity.value =
                        Intent(activityViewModel.mApplication.applicationContext, ActivityUserInfoDetails::class.java)
                                .putExtra("userId", userId)
                R.id.view_edit -> activityViewModel.intentOfStartingActivity.value =
                        Intent(activityViewModel.mApplication.applicationContext, ActivityBusinessMarks::class.java)
                                .putExtra("businessId", businessId).putExtra("userId", userId)
                                .putExtra("column", parentViewModel.pageTag)
            }
        }
    }

    /**
     * Places the dialog with top-right gravity, x 76 dp and an initial y of 147 dp. The
     * showConditionsDialog observer replaces y before each show. Showing and dismissing the dialog
     * drive the arrow animation through startAnimator.
     */
    class BusinessConditionsDialogViewModel(viewModelOfActivity: ViewModel) : BaseDialogViewModel<ViewModel>(viewModelOfActivity) {
        val conditions = ObservableArrayList<ConditionViewModel>()

        init {
            gravity.value = Gravity.RIGHT or Gravity.TOP
            x.value = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 76f, resources.displayMetrics).toInt()
            y.value = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 147f, resources.displayMetrics).toInt()
        }

        override fun getDefaultLayoutRes(): Int {
            return R.layout.dialog_business_conditions
        }

        override fun onShow() {
            super.onShow()
            parentViewModel.startAnimator.value = true
        }

        override fun onDismiss() {
            super.onDismiss()
            parentViewModel.startAnimator.value = false
        }

        override fun onClick(viewWrapper: WeakViewHolder) {
        }
    }

    /**
     * Request model for this screen. Tag 0 fetches the column list with login_id, and tag 1
     * fetches one page of a column's list with page, column, status, type and label. Any other tag
     * gives an empty URL and no parameters.
     */
    class ModelOfActivity : JsonDataRequest() {
        override var needAccount: Boolean = true
        override var updateIsPriority: Boolean = true
        override var onlyUpdate: Boolean = true

        override fun getParams(application: Application, vararg args: Any?): Map<String, Any?> {
            val params = HashMap<String, Any?>()
            when (args[0]) {
                0 -> params["login_id"] = args[1]
                1 -> {
                    params["login_id"] = args[1]
                    params["page"] = args[2]
                    params["column"] = args[3]
                    params["status"] = args[4]
                    params["type"] = args[5]
                    params["label"] = args[6]
                }
            }
            return params
        }

        /**
         * The tag is the request type, which the parse and failure handlers branch on.
         */
        override fun getTag(vararg args: Any?) = args[0]

        override fun getUrl(vararg args: Any?) = when (args[0]) {
            0 -> MessageSummaryHelper.rootDir + "Login/businessColumn"
            1 -> MessageSummaryHelper.rootDir + "Login/businessList"
            else -> ""
        }
    }
}

/**
 * A Function0 used as the lazy initializer of businessTagsFragment. Each invoke creates a new
 * fragment.
 */
object BusinessManagementFactory : Function0<BusinessTagsFragment> {
    override fun invoke(): BusinessTagsFragment {
        return BusinessTagsFragment()
    }
}
