/*
 * Shows a strip of forum-column tabs above a horizontally paged list, where each page is a
 * pull-to-refresh feed of articles mixed with user action records. ArticlesViewModel loads the
 * column list first. It rebuilds two parallel lists, tabs and forumTabs, which share indexes. Each
 * ForumTabViewModel then loads its own pages through the one ArticlesRequest they all share, and
 * that request picks URL, parameters and tag from its first argument (0 columns, 1 feed page, 2
 * mark record read). Swiping the pager selects a tab, scrolls the strip and slides an indicator,
 * while selectedTab moves the pager. Messages of type 10, 11 and "toImagePreview" that the view
 * models send come back here through dispatchMessage2.
 */
package com.welvefen.ddstudy.android.fragments

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Rect
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.BaseObservable
import androidx.databinding.ObservableArrayList
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welvefen.ddstudy.R
import com.welvefen.ddstudy.android.activity.ActivityArticleDetail
import com.welvefen.ddstudy.android.activity.ActivityArticles
import com.welvefen.ddstudy.android.activity.ActivityMain
import com.welvefen.ddstudy.android.activity.ActivitySearch
import com.welvefen.ddstudy.android.activity.ActivitySplashNew
import app.network.request.JsonDataRequest
import app.network.request.DataRequest
import app.ui.callbacks2.ImagePreviewActivity2
import com.welvefen.ddstudy.android.activity.ActivityUserActionsRecordImagePreview
import app.ui.dialog.ChoiceDialog as DialogViewModel
import com.welvefen.ddstudy.android.ui.dialog.PermissionRequest
import app.ui.dialog.PermissionDialogViewModel as TipViewModel
import app.ui.base.BaseFragment
import app.ui.base.BaseListAdapter
import app.ui.base.ViewModelHostFragment
import app.ui.base.RetainingFragment
import app.databinding.ProfileEditBinding as ChoiceDialogBinding
import app.databinding.ArticlesBinding4 as FragmentArticlesBinding
import app.databinding.ProgressBinding as LoadingDialogBinding
import app.databinding.ArticlesBinding2 as ViewholderArticlesTabBinding
import app.databinding.RefreshListBinding as ViewholderSwipeRefreshLayoutBinding
import com.welvefen.ddstudy.twodimensioncode.CaptureActivity
import app.util.AccountInfo
import app.util.PrefsHelper
import app.util.UserInfoSync
import app.util.MessageSummaryHelper
import com.welvefen.ddstudy.view.recyclerview.RecyclerViewAsViewPager
import app.ui.dialog.ChoiceDialog
import app.dialog2.LoadingDialog2
import app.dialog2.BaseDialog
import app.ui.base.BaseActivity
import app.permission.ui.PermissionHelper
import org.json.JSONObject

/**
 * Fragment for displaying "文章" Tab view
 */
class FragmentArticles : RetainingFragment<FragmentArticles.ArticlesViewModel, FragmentArticlesBinding>() {

    fun getViewModel() = viewModel

    fun getBinding() = binding

    override fun getViewModel2() = viewModel

    /** The view model that the privacy-update dialog is opened for. */
    fun getParentViewModel() = viewModel

    @JvmField
    var choiceDialogBinding: ChoiceDialogBinding? = null
    @JvmField
    var tipDialogBinding: ChoiceDialogBinding? = null

    /**
     * Built lazily from the view model's scanDialogModel the first time tipVisible turns true.
     * requireActivity throws when the fragment is detached, so this must only be read while it is
     * attached.
     */
    val scanDialogBinding: ChoiceDialogBinding by lazy {
        BaseDialog.DefaultBuilder(getViewModel().scanDialogModel, requireActivity()).getBinding<ChoiceDialogBinding>()
    }

    /**
     * Built lazily. Only the second entry of loadingArgs is filled, with 120dp turned into pixels
     * (for example 360 px at density 3.0); the other three entries stay null.
     */
    val loadingDialogModel: BaseActivity.LoadingDialogViewModel<ArticlesViewModel> by lazy {
        val model = BaseActivity.LoadingDialogViewModel(getViewModel())
        val marginTop = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 120.0f, resources.displayMetrics
        ).toInt()
        model.loadingArgs.setValue(arrayOf<Int?>(null, marginTop, null, null))
        model
    }

    /**
     * Created only when showLoading reads it. dismissLoading changes just the model flag, so
     * hiding the dialog never forces it to be built.
     */
    private val loadingDialogBinding: LoadingDialogBinding by lazy {
        LoadingDialog2.LoadingDialogFactory(loadingDialogModel, requireActivity()).getBinding<LoadingDialogBinding>()
    }

    /**
     * The application, activity arguments and argument map passed in are all ignored; the model
     * always gets the host activity's application.
     */
    override fun instantiateViewModel(application: Application, actArgs: Bundle?, args: Map<*, *>?): ArticlesViewModel {
        return ArticlesViewModel(requireActivity().application)
    }

    /**
     * Turns each permission in permissionState.permissions into a description by finding its index
     * in ActivitySplashNew.PERMISSIONS and taking the same index from PERMISSION_DESCRIPTIONS, so
     * the two arrays must stay aligned. Permissions not in the array add nothing, and a permission
     * listed twice is described twice. Setting tipVisible afterwards makes the observer build the
     * scan dialog binding.
     */
    fun showPermissionTip() {
        val descriptions = ArrayList<String>()
        for (permission in getViewModel().permissionState.permissions) {
            for (i in ActivitySplashNew.PERMISSIONS.indices) {
                if (ActivitySplashNew.PERMISSIONS[i] == permission) {
                    descriptions.add(ActivitySplashNew.PERMISSION_DESCRIPTIONS[i])
                }
            }
        }
        val description = ActivitySplashNew.joinDescriptions(descriptions)
        val displayText = java.lang.StringBuilder(description)
        // Only the first separator is replaced by "or"
        val separator = description.indexOf("、")
        if (separator >= 0) {
            displayText.replace(separator, separator + 1, "或")
        }

        getViewModel().permissionDialog.title.setValue("${displayText}权限尚未开启。")

        getViewModel().tipVisible.setValue(true)
    }

    /**
     * The reset is returned as a deferred action instead of being run here, so the caller decides
     * when it happens. With lastUpdateTime at 0, the gap to the current time is far above the
     * limit in refreshIfNeeded, so every tab qualifies on its next check.
     */
    override fun dispatchMessage(vararg messages: Any?): (() -> Unit)? {
        if (messages.isNotEmpty() && messages[0] == "refreshAllItemsOnResume") {
            return {
                // Forces every tab to reload on its next refresh check
                for (forumTab in getViewModel().forumTabs) {
                    forumTab.lastUpdateTime = 0L
                }
            }
        }
        return super.dispatchMessage(*messages)
    }

    override fun dismissLoading() {
        loadingDialogModel.showDialog.setValue(false)
    }

    /**
     * The request code is not checked, so an OK result from any activity started by this fragment
     * sets the main page index to 2.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            ActivityMain.currentPage = 2
        }
    }

    /**
     * Request code 8888 is the one used by the permissionRequest observer. A single denied entry
     * shows the tip, while an empty grantResults array passes the loop as granted and opens the
     * camera. Any other request code always shows the tip, whatever the results.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        if (requestCode == 8888) {
            var allGranted = true
            for (result in grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    allGranted = false
                    break
                }
            }
            if (!allGranted) {
                showPermissionTip()
                return
            }
            getViewModel().openCamera()
            return
        }
        showPermissionTip()
    }

    /**
     * Only the column now shown by the pager is checked for a reload. The size guard matters
     * because the column list may not have loaded yet, and indexing an empty list would throw.
     */
    override fun onResume() {
        super.onResume()
        if (getViewModel().forumTabs.size > 0) {
            getViewModel().forumTabs[getBinding().pager.currentPosition].refreshIfNeeded()
        }
    }

    /**
     * Wires both adapters to the view model's lists, adds the tab inset and the pager listener,
     * and then starts the column-list load. setUrlType(0) has to come before getData because
     * ArticlesViewModel.getArgs reads the url type to build the request arguments.
     */
    override fun setupView(inflater: LayoutInflater, container: ViewGroup?) {
        getBinding().tabList.itemAnimator = null
        getBinding().tabList.adapter = ArticleTabAdapter(requireContext(), getViewModel().tabs)
        // The dp2px value for 8 is applied only as the left inset of adapter position 0, so only
        // the first tab is pushed away from the edge.
        val firstTabOffset = support.binding.BindingAdapters.dp2px(context, 8.0)
        getBinding().tabList.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                super.getItemOffsets(outRect, view, parent, state)
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.set(firstTabOffset, 0, 0, 0)
                }
            }
        })
        getBinding().pager.itemAnimator = null
        getBinding().pager.adapter = ForumTabAdapter(requireContext(), getViewModel().forumTabs)
        // Ties the pager to the tab strip: a page change selects and scrolls to the tab, a swipe
        // in progress moves the floating indicator, and settling hands over to the tab's own blue
        // bar.
        getBinding().pager.setOnItemChangeListener(object : RecyclerViewAsViewPager.OnItemChangeListener {
            // 3dp is cut from each side of a label, so the sliding indicator is 6dp narrower than
            // the label text.
            val indicatorInset = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 3.0f, resources.displayMetrics
            ).toInt()

            // select() clears every other tab's flag. The scroll is posted so it runs after the
            // current message, not in the middle of the pager callback.
            override fun onItemChanged(from: Int, to: Int) {
                getViewModel().tabs[to].select()
                val tabList = getBinding().tabList
                tabList.post { getBinding().tabList.smoothScrollToPosition(to) }
            }

            // The settled tab shows its own blue bar and the floating indicator is hidden. If that
            // tab's view holder is not laid out, no bar is shown. The size guard stops indexing
            // into an empty forumTabs.
            override fun onItemSettled(position: Int) {
                val holder = getBinding().tabList.findViewHolderForLayoutPosition(position)
                val blueBar = holder?.itemView?.findViewById<View>(R.id.view_blueBar)
                blueBar?.visibility = View.VISIBLE
                getBinding().indicator.visibility = View.GONE
                if (getViewModel().forumTabs.size == 0) {
                    return
                }
                getViewModel().forumTabs[position].refreshIfNeeded()
            }

            // The sign of offset picks the neighbour: positive uses position - 1, negative uses
            // position + 1, and zero returns without any change. Both tab views must be laid out,
            // or nothing happens. While sliding, both blue bars are hidden and the floating
            // indicator takes their place.
            override fun onItemScrolled(position: Int, offset: Float, offsetPixels: Int) {
                val currentView = getBinding().tabList.findViewHolderForLayoutPosition(position)?.itemView
                val targetView: View?
                if (offset > 0.0f) {
                    targetView = getBinding().tabList.findViewHolderForLayoutPosition(position - 1)?.itemView
                } else {
                    if (!(offset < 0.0f)) {
                        return
                    }
                    targetView = getBinding().tabList.findViewHolderForLayoutPosition(position + 1)?.itemView
                }
                if (currentView != null && targetView != null) {
                    currentView.findViewById<View>(R.id.view_blueBar)?.visibility = View.INVISIBLE
                    targetView.findViewById<View>(R.id.view_blueBar)?.visibility = View.INVISIBLE
                    val currentText = currentView.findViewById<View>(R.id.textView)
                    val targetText = targetView.findViewById<View>(R.id.textView)
                    if (currentText != null && targetText != null) {
                        val currentLocation = IntArray(2)
                        currentText.getLocationInWindow(currentLocation)
                        val targetLocation = IntArray(2)
                        targetText.getLocationInWindow(targetLocation)
                        val currentLeft = currentLocation[0] + indicatorInset
                        val currentRight = currentLocation[0] + currentText.measuredWidth - indicatorInset
                        val targetLeft = targetLocation[0] + indicatorInset
                        val targetRight = targetLocation[0] + targetText.measuredWidth - indicatorInset
                        // Moves the indicator between the two tab labels in step with the swipe
                        val left = (Math.abs(offset) * (targetLeft - currentLeft) + currentLeft).toInt()
                        val width = (Math.abs(offset) * (targetRight - currentRight) + currentRight).toInt() - left
                        val params = getBinding().indicator.layoutParams as ViewGroup.MarginLayoutParams
                        params.width = width
                        params.setMargins(left, params.topMargin, params.rightMargin, params.bottomMargin)
                        getBinding().indicator.layoutParams = params
                        getBinding().indicator.visibility = View.VISIBLE
                    }
                }
            }
        })
        getViewModel().setUrlType(0)
        getViewModel().getData()
    }

    /**
     * hideProgress, marginTop and cancelable are all ignored; the top margin comes from the fixed
     * loadingArgs. The lazy binding is read before the flag is set, so the dialog exists when
     * showDialog turns true.
     */
    override fun showLoading(hideProgress: Boolean, marginTop: Int?, cancelable: Boolean) {
        // Creates the dialog on first use
        val binding = loadingDialogBinding
        loadingDialogModel.showDialog.setValue(true)
    }

    /**
     * Dispatches on params[0] and always returns null. Type 10 carries a tab position in
     * params[1], which ArticlesViewModel sends as (10, 0) after the columns load. Type 11 is the
     * scan request. "toImagePreview" expects the map, image list, content text and record id in
     * the order UserActionRecord.openImagePreview sends them. An empty array or any other type
     * goes to super.
     */
    @Suppress("UNCHECKED_CAST")
    override fun dispatchMessage2(vararg params: Any?): Any? {
        if (params.isEmpty()) {
            super.dispatchMessage2(*params)
            return null
        }
        val type = params[0]
        if (type == 10) {
            val position = params[1] as Int
            getBinding().tabList.post { getBinding().tabList.smoothScrollToPosition(position) }
            return null
        }
        if (type == 11) {
            // The checker is stored in permissionState only the first time, so later requests keep
            // the first one. Setting permissionRequest makes the observer call requestPermissions
            // with code 8888, and the answer arrives in onRequestPermissionsResult.
            val activity = activity ?: return null
            val checker = PermissionHelper(activity.parent)
            if (checker.hasPermissions("android.permission.CAMERA")) {
                getViewModel().openCamera()
            } else {
                if (getViewModel().permissionState.checker == null) {
                    getViewModel().permissionState.checker = checker
                }
                getViewModel().permissionRequest.setValue(true)
            }
            return null
        }
        // When the host is not ActivityArticles, nothing is launched at all. params[4] is cast to
        // a non-null String while params[3] may be null, which matches a record whose content
        // value is null.
        if (type == "toImagePreview") {
            val activity = activity
            if (activity !is ActivityArticles) {
                return null
            }
            val map = params[1] as HashMap<String, Any?>
            map["pagePath"] = activity.path
            ActivityUserActionsRecordImagePreview.launchFromFragment(this, params[2] as List<*>, params[3] as String?, 0, params[4] as String)
            return null
        }
        super.dispatchMessage2(*params)
        return null
    }

    /**
     * Any observers that super.observeLiveData attached to isLoading are removed, so this view
     * model's isLoading changes no longer reach the base-class handling here.
     */
    override fun observeLiveData() {
        super.observeLiveData()
        getViewModel().isLoading.removeObservers(this)
        getViewModel().selectedTab.observe(this) { position ->
            if (position != null) {
                getBinding().pager.setCurrentItem(position)
            }
        }
        // permissionRequest is never set back to false in this code, so any new observation that
        // receives the held true value asks for the camera again.
        getViewModel().permissionRequest.observe(this) { requested ->
            if (requested == true) {
                requestPermissions(arrayOf("android.permission.CAMERA"), 8888)
            }
        }
        getViewModel().tipVisible.observe(this) { visible ->
            if (visible == true) {
                // The only effect is to touch the lazy scanDialogBinding, which builds it on the
                // first true, and to tie it to this fragment's lifecycle.
                scanDialogBinding.setLifecycleOwner(this)
            }
        }
        getViewModel().scanForbidden.observe(this) { forbidden ->
            if (forbidden == true) {
                startActivity(Intent(requireContext(), ActivityMain::class.java))
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_articles
    }

    override val viewModelClass: Class<ArticlesViewModel> get() {
        return ArticlesViewModel::class.java
    }

    /**
     * Binds each TabViewModel to the tab layout. Setting the lifecycle owner lets the label and
     * selected LiveData update the view after binding.
     */
    inner class ArticleTabAdapter(context: Context, items: ObservableArrayList<TabViewModel>) :
        BaseListAdapter(context, items) {

        override fun onBindItem(binding0: ViewDataBinding?, item0: Any?, position: Int) {
            val binding = binding0 as ViewholderArticlesTabBinding?
            val item = item0 as TabViewModel?
            binding?.setItem(item)
            binding?.setLifecycleOwner(this@FragmentArticles)
            binding?.executePendingBindings()
        }

        override fun getLayoutResId(viewType: Int): Int {
            return R.layout.viewholder_articles_tab
        }
    }

    /**
     * One page per forum column, each holding a SwipeRefreshLayout and a RecyclerView. Page views
     * are recycled across columns, so onBindItem resets observers, listeners, list contents and
     * scroll position on every bind. The inner lists share recycledViewPool, so article item views
     * can move between pages.
     */
    inner class ForumTabAdapter(context: Context, items: ObservableArrayList<ForumTabViewModel>) :
        BaseListAdapter(context, items) {

        val recycledViewPool = RecyclerView.RecycledViewPool()

        override fun onBindItem(binding0: ViewDataBinding?, item0: Any?, position: Int) {
            val binding = binding0 as ViewholderSwipeRefreshLayoutBinding?
            val item = item0 as ForumTabViewModel?
            if (binding != null && item != null) {
                binding.setItem(item)
                binding.setLifecycleOwner(this@FragmentArticles)
                // All of this fragment's observers on the item's isLoading are removed before one
                // is added, so rebinding does not stack them. Any value posted to isLoading stops
                // the refresh spinner.
                item.isLoading.removeObservers(this@FragmentArticles)
                item.isLoading.observe(this@FragmentArticles) {
                    binding.refreshLayout.isRefreshing = false
                }
                // Pull to refresh always restarts at page 1, which makes parseJSONObjectData merge
                // the result into the list in place instead of appending.
                binding.refreshLayout.setOnRefreshListener {
                    item.page = 1
                    item.getData()
                }
                if (binding.recyclerView.itemAnimator != null) {
                    binding.recyclerView.itemAnimator = null
                }
                // An existing inner adapter is kept and only handed the new column's list, so a
                // recycled page shows the right column.
                if (binding.recyclerView.adapter == null) {
                    binding.recyclerView.adapter = ArticleAdapter(context, item.articles)
                } else {
                    (binding.recyclerView.adapter as ArticleAdapter).resetItems(item.articles)
                }
                // The decoration is added only once per RecyclerView, which gives every article
                // item a 1dp bottom gap however often the page is rebound.
                if (binding.recyclerView.itemDecorationCount == 0) {
                    binding.recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
                        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                            super.getItemOffsets(outRect, view, parent, state)
                            outRect.bottom = TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP, 1.0f, context.resources.displayMetrics
                            ).toInt()
                        }
                    })
                }
                // The old listener holds the column it was bound for. Clearing it stops a recycled
                // page from saving scroll state into, or loading more for, the previous column.
                binding.recyclerView.clearOnScrollListeners()
                binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        super.onScrolled(recyclerView, dx, dy)
                        // Remembers the scroll position so it can be restored on rebind
                        val firstChild = recyclerView.getChildAt(0) ?: return
                        // Example: if the first visible child is adapter position 5 with top -40,
                        // the stored values are 5 and 40, and a rebind restores them with
                        // scrollToPositionWithOffset(5, -40).
                        item.lastScrollPosition = recyclerView.getChildAdapterPosition(firstChild)
                        item.lastScrollOffset = -firstChild.top
                    }

                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        super.onScrollStateChanged(recyclerView, newState)
                        // Reaching the bottom and stopping asks for the next page. If that load
                        // fails or returns nothing, ForumTabViewModel moves page back by one, so
                        // the next try asks for the same page.
                        if (newState == RecyclerView.SCROLL_STATE_IDLE && !recyclerView.canScrollVertically(1)) {
                            item.page++
                            item.getData()
                        }
                    }
                })
                binding.executePendingBindings()
                val manager = binding.recyclerView.layoutManager as LinearLayoutManager
                val scrollPosition = item.lastScrollPosition
                // -1 is the initial value and means no position has been saved, so a page never
                // scrolled starts at the top.
                if (scrollPosition >= 0) {
                    manager.scrollToPositionWithOffset(scrollPosition, -item.lastScrollOffset)
                } else {
                    manager.scrollToPositionWithOffset(0, 0)
                }
            }
        }

        /**
         * Runs once per new page view, so the spinner colour, disabled animator and shared pool
         * are set there and not on every bind.
         */
        override fun onCreateBindingViewHolder(
            parent: ViewGroup,
            holder: BaseListAdapter.ItemViewHolder,
            binding0: ViewDataBinding,
            viewType: Int
        ) {
            val binding = binding0 as ViewholderSwipeRefreshLayoutBinding
            binding.refreshLayout.setColorSchemeResources(R.color.blue_1582e8)
            binding.recyclerView.itemAnimator = null
            binding.recyclerView.setRecycledViewPool(recycledViewPool)
        }

        override fun getLayoutResId(viewType: Int): Int {
            return R.layout.viewholder_swipe_refresh_layout
        }
    }

    /**
     * Shows a mixed list of articles and user action records. A UserActionRecord with style 2 gets
     * type 4 and any other style gets type 3. An ArticleViewModel whose type is 2 gets type 2, and
     * everything else, including an article with a null type, gets type 0.
     */
    inner class ArticleAdapter(context: Context, items: ObservableArrayList<BaseObservable>) :
        BaseListAdapter(context, items) {

        override fun getItemViewType(position: Int): Int {
            if (data[position] is UserActionRecord) {
                if ((data[position] as UserActionRecord).style == 2) {
                    return 4
                }
                return 3
            }
            if (data[position] is ArticleViewModel) {
                val type = (data[position] as ArticleViewModel).type.value
                if (type != null && type == 2) {
                    return 2
                }
            }
            return 0
        }

        override fun onBindItem(binding: ViewDataBinding?, item0: Any?, position: Int) {
            val item = item0 as BaseObservable?
            if (binding != null && item != null) {
                // The same variable id is set for all four layouts. setVariable returns false for
                // a layout that does not declare it, and the item then shows no data.
                binding.setVariable(2, item)
                binding.setLifecycleOwner(this@FragmentArticles)
                binding.executePendingBindings()
            }
        }

        override fun getLayoutResId(viewType: Int): Int {
            return when (viewType) {
                2 -> R.layout.viewholder_article2_of_fragment_article
                3 -> R.layout.viewholder_user_action_record_in_fragment_articles
                4 -> R.layout.viewholder_user_action_record2_in_fragment_articles
                else -> R.layout.viewholder_article_of_fragment_article
            }
        }
    }

    /**
     * View model
     */
    class ArticlesViewModel(mApplication: Application) : ViewModelHostFragment.BaseViewModel(mApplication, null) {

        /**
         * This one instance is passed to every ForumTabViewModel, so its updateIsPriority flag is
         * shared. The first refreshIfNeeded on any tab clears it for all of them.
         */
        val request: JsonDataRequest = ArticlesRequest()

        /**
         * Set to 0 only on the first successful column load; the observer uses it to move the
         * pager.
         */
        var selectedTab = MutableLiveData<Int>()

        /**
         * tabs and forumTabs are cleared and filled together in parseJSONObjectData, so index i in
         * one always belongs to index i in the other.
         */
        val tabs = ObservableArrayList<TabViewModel>()

        val forumTabs = ObservableArrayList<ForumTabViewModel>()

        @JvmField
        val permissionState = PermissionRequest<ArticlesViewModel>(this)

        val permissionRequest = MutableLiveData<Boolean>()

        @JvmField
        val permissionDialog = TipViewModel<ArticlesViewModel>(this)

        val tipVisible = MutableLiveData<Boolean>()

        val scanForbidden = MutableLiveData<Boolean>()

        val scanDialogModel by lazy { ScanDialogViewModel(this) }

        /**
         * Hands an intent for CaptureActivity to intentOfStartingActivity. It is reached either
         * directly when the camera permission is held, or after code 8888 is fully granted.
         */
        fun openCamera() {
            intentOfStartingActivity.setValue(
                Intent(
                    mApplication.applicationContext,
                    CaptureActivity::class.java
                )
            )
        }

        /**
         * Url type 0 gives [0, login_id] for the column list, with login_id read from prefs and
         * falling back to the default given. Type 2 passes the caller's args through unchanged, as
         * openImagePreview needs. Any other type returns null.
         */
        override fun getArgs(vararg args: Any?): Array<Any?>? {
            val urlType = getUrlType()
            if (urlType != 0) {
                return if (urlType != 2) null else arrayOf(*args)
            }
            return arrayOf(getUrlType(), PrefsHelper.getValue(getApplication<Application>(), "login_id", ""))
        }

        override fun getModelOfActivity(): DataRequest<Any?>? {
            return request as DataRequest<Any?>
        }

        /**
         * Example trace: isVisitor 1 turns into identity -2 and sets scanForbidden. isVisitor 0 or
         * null with a stored identity of 3 sends message 11. A missing identity reads as -1, so
         * scanning is still allowed.
         */
        fun onClick(id: Int) {
            when (id) {
                R.id.imageView_scan -> {
                    val isVisitor: Int? = UserInfoSync.getUserValue(mApplication, "isVisitor", 0)
                    val identity: Int? = if (isVisitor == null || isVisitor != 1) {
                        UserInfoSync.getUserValue(mApplication, "identity", -1)
                    } else {
                        -2
                    }
                    // Visitors (-2) and identity 5 may not scan
                    if (identity != -2 && identity != 5) {
                        sendMessageToContext(11)
                    } else {
                        scanForbidden.setValue(true)
                    }
                }
                R.id.textView_search -> {
                    intentOfStartingActivity.setValue(
                        Intent(mApplication.applicationContext, ActivitySearch::class.java)
                    )
                }
            }
        }

        /**
         * Failures of the mark-read call (tag 2) are silent. Only a failed column-list load (tag
         * 0) shows the network error view, and other tags get just the base handling.
         */
        override fun onLoadingFailed(message: String, url: String?, params: Map<*, *>?, tag: Any?, vararg others: Any?) {
            if (tag == 2) {
                return
            }
            super.onLoadingFailed(message, url, params, tag, *others)
            if (tag == 0) {
                showFragmentNetworkError(tag)
            }
        }

        /**
         * The url type is set back to 0 because openImagePreview may have left this same model at
         * type 2.
         */
        override fun onReload(tag: Any?) {
            super.onReload(tag)
            if (tag == 0) {
                setUrlType(0)
                getData()
            }
        }

        /**
         * A "result" of "0" counts as success. For tag 0, each entry's "second" becomes a tab
         * label and its "code" becomes the column code. The first tab is selected, the strip
         * scrolled and the first column loaded only while selectedTab is still null, so a reload
         * rebuilds the lists without resetting it. isLoading gets 0 on any success. On failure,
         * tag 2 is silent and other tags show the server's "msg".
         */
        override fun parseJSONObjectData(data: JSONObject, url: String?, params: Map<*, *>?, tag: Any?, vararg others: Any?) {
            if (data.optString("result") == "0") {
                val tabArray = data.optJSONArray("data")
                if (tag == 0 && tabArray != null) {
                    tabs.clear()
                    forumTabs.clear()
                    for (i in 0 until tabArray.length()) {
                        val tabData = tabArray.optJSONObject(i)
                        val tab = TabViewModel(this)
                        tab.label.setValue(tabData.optString("second"))
                        val forumTab = ForumTabViewModel(this, request)
                        forumTab.code = tabData.optString("code")
                        tabs.add(tab)
                        forumTabs.add(forumTab)
                    }
                    if (selectedTab.value == null && tabs.isNotEmpty()) {
                        selectedTab.setValue(0)
                        tabs[0].select()
                        sendMessageToContext(10, 0)
                        forumTabs[0].refreshIfNeeded()
                    }
                }
                isLoading.setValue(0)
            } else {
                if (tag == 2) {
                    return
                }
                showShortToast(data.optString("msg"))
            }
        }

        /**
         * Empty, so no start-of-load handling runs for the column list.
         */
        override fun onStartLoading(url: String?, params: Map<*, *>?, tag: Any?, vararg others: Any?) {
        }
    }

    /**
     * Holds one column's feed state: its code, the page to load, the time of its last reload and
     * the saved scroll position. It is bound to the url type 1 request shared with the parent.
     */
    class ForumTabViewModel(val parentViewModel: ArticlesViewModel, val request: JsonDataRequest?) :
        ViewModelHostFragment.BaseViewModel(parentViewModel.getApplication<Application>(), null) {

        var code: String? = null

        @JvmField
        var lastScrollOffset = 0

        /**
         * Starts at 0, so the first refreshIfNeeded on a new column always loads.
         */
        var lastUpdateTime = 0L

        /**
         * 1-based page number. It is raised before a load-more and lowered again on failure, an
         * empty result or an error reply, but never below 1.
         */
        var page = 1

        @JvmField
        var lastScrollPosition = -1

        val articles = ObservableArrayList<BaseObservable>()

        init {
            setUrlType(1)
        }

        // Reloads the first page when forced or when the last load is at least 30 minutes old
        fun refreshIfNeeded() {
            val currentTimeMillis = System.currentTimeMillis()
            // Example: a new request has updateIsPriority true, so the first call loads and clears
            // it. A later call loads again only if lastUpdateTime is at least 1,800,000 ms in the
            // past.
            if (request?.updateIsPriority == true || currentTimeMillis - lastUpdateTime >= 1800000L) {
                page = 1
                lastUpdateTime = currentTimeMillis
                getData()
                request?.updateIsPriority = false
            }
        }

        /**
         * Example: page 3 of column code "x" gives [1, login_id, 3, "x"]. ArticlesRequest maps
         * this to login_id, page and code for the ForumListV2 URL.
         */
        override fun getArgs(vararg args: Any?): Array<Any?>? {
            if (getUrlType() == 1) {
                return arrayOf(
                    getUrlType(),
                    PrefsHelper.getValue(getApplication<Application>(), "login_id", ""),
                    page,
                    code
                )
            }
            return null
        }

        override fun getModelOfActivity(): DataRequest<Any?>? {
            return request as DataRequest<Any?>
        }

        /**
         * Undoing the page increment lets the next scroll to the bottom ask for the same page
         * again.
         */
        override fun onLoadingFailed(message: String, url: String?, params: Map<*, *>?, tag: Any?, vararg others: Any?) {
            if (page > 1) {
                page--
            }
            showShortToast(message)
        }

        /**
         * An empty or missing artList on page 1 leaves the current articles unchanged and only
         * sets the parent's networkTip. Because records are inserted by position into the article
         * list, a page that has no articles shows no records either.
         */
        override fun parseJSONObjectData(data: JSONObject, url: String?, params: Map<*, *>?, tag: Any?, vararg others: Any?) {
            if (data.optString("result") == "0") {
                val content = data.optJSONObject("data")
                if (tag == 1) {
                    val articleArray = content?.optJSONArray("artList")
                    val recordArray = content?.optJSONArray("dynamic")
                    if (articleArray == null || articleArray.length() == 0) {
                        if (page > 1) {
                            page--
                        }
                        parentViewModel.networkTip = (
                            parentViewModel.getApplication<Application>().resources.getString(R.string.noMoreData)
                        )
                        dismissLoadingDialog()
                        return
                    }
                    val list = ArrayList<BaseObservable>()
                    for (i in 0 until articleArray.length()) {
                        val articleData = articleArray.optJSONObject(i)
                        val article = ArticleViewModel(parentViewModel)
                        article.id = articleData.optString("tid")
                        article.type.setValue(articleData.optInt("type"))
                        article.isForumType.setValue(articleData.optInt("forumType") == 1)
                        val images = articleData.optJSONArray("images")
                        if (images != null) {
                            for (j in 0 until images.length()) {
                                article.images.add(images.optString(j))
                            }
                        }
                        article.title.setValue(articleData.optString("title"))
                        article.text.setValue(articleData.optString("text"))
                        article.avatar.setValue(articleData.optString("avatar"))
                        list.add(article)
                    }
                    // Each position is checked against the list size at that moment, so later
                    // records see earlier insertions. Example: articles A, B, C with a record at
                    // position 1 give A, R, B, C. A record is inserted only when it has at least
                    // one image.
                    if (recordArray != null && recordArray.length() > 0) {
                        for (i in 0 until recordArray.length()) {
                            val recordData = recordArray.optJSONObject(i)
                            val position = recordData.optInt("position")
                            if (position >= 0 && position < list.size) {
                                val record = UserActionRecord(
                                    parentViewModel,
                                    recordData.optString("userId"),
                                    recordData.optString("did"),
                                    recordData.optInt("style")
                                )
                                record.title.setValue(recordData.optString("title"))
                                record.content.setValue(recordData.optString("content"))
                                val images = recordData.optJSONArray("images")
                                if (images != null && images.length() != 0) {
                                    for (j in 0 until images.length()) {
                                        record.allImages.add(images.optString(j))
                                        // Style 1 shows only the first image
                                        if (record.style == 1 && j == 0 || record.style != 1) {
                                            record.images.add(images.optString(j))
                                        }
                                    }
                                    record.isAdd.setValue(recordData.optString("isAdd"))
                                    list.add(position, record)
                                }
                            }
                        }
                    }
                    // Later pages are appended. Page 1 is merged in place: existing slots are
                    // overwritten, extra items appended, and surplus items removed from the end
                    // backward so the indexes stay valid. Example: 5 old items and 3 new ones set
                    // slots 0 to 2, then remove 4 and then 3.
                    if (page > 1) {
                        articles.addAll(list)
                    } else {
                        for (i in 0 until list.size) {
                            if (i < articles.size) {
                                articles[i] = list[i]
                            } else {
                                articles.add(list[i])
                            }
                        }
                        if (articles.size > list.size) {
                            for (i in articles.size - 1 downTo list.size) {
                                articles.removeAt(i)
                            }
                        }
                    }
                }
                dismissLoadingDialog()
            } else {
                // An error reply puts the server "msg" on the parent's networkTip and posts 1 to
                // isLoading, which the page observer uses to stop the spinner.
                if (page > 1) {
                    page--
                }
                parentViewModel.networkTip = (data.optString("msg"))
                isLoading.setValue(1)
            }
        }

        /**
         * Empty, so no end-of-load handling runs here.
         */
        override fun onLoadingComplete(url: String?, params: Map<*, *>?, tag: Any?, vararg others: Any?) {
        }
    }

    /**
     * List item for one article. openDetail puts an intent for ActivityArticleDetail on the
     * parent's intentOfStartingActivity, adding articleType 1 only when isForumType is true. A
     * null isForumType counts as false.
     */
    class ArticleViewModel(val parentViewModel: ArticlesViewModel) : BaseObservable() {

        var id: String = ""

        val type = MutableLiveData<Int>()

        val title = MutableLiveData<CharSequence>()

        val avatar = MutableLiveData<String>()

        val text = MutableLiveData<CharSequence>()

        val images = ObservableArrayList<String>()

        val isForumType = MutableLiveData<Boolean>()

        fun openDetail() {
            if (isForumType.value == true) {
                parentViewModel.intentOfStartingActivity.setValue(
                    Intent(parentViewModel.getApplication<Application>().applicationContext, ActivityArticleDetail::class.java)
                        .putExtra("id", id).putExtra("articleType", 1)
                )
            } else {
                parentViewModel.intentOfStartingActivity.setValue(
                    Intent(parentViewModel.getApplication<Application>().applicationContext, ActivityArticleDetail::class.java)
                        .putExtra("id", id)
                )
            }
        }
    }

    /**
     * List item for one user action record. style picks its view type (2 gives the second record
     * layout) and whether only the first image is shown.
     */
    class UserActionRecord(
        val parentViewModel: ArticlesViewModel,
        val userId: String,
        val recordId: String,
        val style: Int
    ) : BaseObservable() {

        val title = MutableLiveData<CharSequence>()

        val content = MutableLiveData<CharSequence>()

        val images = ObservableArrayList<String>()

        /**
         * A plain list holding every image, used for the preview; images is the observable subset
         * that the layout shows.
         */
        val allImages = ArrayList<String>()

        val isAdd = MutableLiveData<CharSequence>()

        /**
         * Builds the preview message from all images. The mark-read call then runs on the parent
         * with [2, login id, recordId], which getArgs passes through and ArticlesRequest sends as
         * login_id and did under tag 2. The parent's url type stays 2 until setupView or onReload
         * sets it back to 0.
         */
        fun openImagePreview() {
            val viewModel: ViewModelHostFragment.BaseViewModel = parentViewModel
            val map = HashMap<String, Any?>()
            map["login_id"] = AccountInfo.getLoginId()
            map["userId"] = userId
            val list = ArrayList<ImagePreviewActivity2.ImageInfo>()
            for (image in allImages) {
                list.add(ImagePreviewActivity2.ImageInfo(image))
            }
            // The map gets a "pagePath" entry added in receiveMessage, only when the host is
            // ActivityArticles.
            viewModel.sendMessageToContext("toImagePreview", map, list, content.value?.toString(), recordId)
            // Marks the record as read
            viewModel.setUrlType(2)
            viewModel.getData(arrayOf<Any?>(2, AccountInfo.getLoginId(), recordId))
        }
    }

    /**
     * Tab strip item. Every tab starts unselected, and select() keeps exactly one selected tab
     * across the parent's tabs.
     */
    class TabViewModel(val parentViewModel: ArticlesViewModel) : BaseObservable() {

        val selected = MutableLiveData<Boolean>()

        val label = MutableLiveData<CharSequence>()

        init {
            selected.setValue(false)
        }

        fun select() {
            for (tab in parentViewModel.tabs) {
                if (tab != this) {
                    tab.selected.setValue(false)
                }
            }
            selected.setValue(true)
        }
    }

    /**
     * Adds no members; it exists so scanDialogBinding has a model typed to ArticlesViewModel.
     */
    class ScanDialogViewModel(viewModel: ArticlesViewModel) : DialogViewModel<ArticlesViewModel>(viewModel)

    /**
     * args[0] acts as the url type and chooses the parameters, the URL and the tag together: 0 is
     * the column list, 1 a feed page and 2 marking a record read.
     */
    class ArticlesRequest : JsonDataRequest() {

        override var needAccount: Boolean = true

        /**
         * Starts true and is read and cleared by ForumTabViewModel.refreshIfNeeded, so the first
         * refresh after the request is created always loads.
         */
        override var updateIsPriority: Boolean = true

        override var onlyUpdate: Boolean = true

        /**
         * An unknown type gives an empty map. Types 1 and 2 rely on the argument order built by
         * ForumTabViewModel.getArgs and UserActionRecord.openImagePreview.
         */
        override fun getParams(application: Application, vararg args: Any?): Map<String, Any?> {
            val map = HashMap<String, Any?>()
            when (args[0]) {
                0 -> {
                    map["login_id"] = args[1]
                }
                1 -> {
                    map["login_id"] = args[1]
                    map["page"] = args[2]
                    map["code"] = args[3]
                }
                2 -> {
                    map["login_id"] = args[1]
                    map["did"] = args[2]
                }
            }
            return map
        }

        /**
         * The tag is the url type itself, which is why the load handlers compare tag with 0, 1 and
         * 2.
         */
        override fun getTag(vararg args: Any?): Any? {
            return args[0]
        }

        override fun getUrl(vararg args: Any?): String {
            return when (args[0]) {
                0 -> MessageSummaryHelper.rootDir + "Common/getForumColumn"
                1 -> MessageSummaryHelper.rootDir + "Common/ForumListV2"
                2 -> MessageSummaryHelper.rootDir + "Login/dynamicRead"
                else -> ""
            }
        }
    }
}
