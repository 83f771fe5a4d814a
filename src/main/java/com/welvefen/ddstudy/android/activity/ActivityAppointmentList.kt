/*
 * Shows a list of appointment orders fetched from the inviteOrderList endpoint as four swipeable
 * pages, each a pull-to-refresh list, with a tab strip above that follows the current page.
 * AppointmentListViewModel builds one TabItem and one AppointmentPageViewModel per entry in
 * statusTabNames, and all pages share a single AppointmentDataModel. Each page's index is the type
 * it sends with its request. A page fetches through loadMore, and parseJSONObjectData turns the
 * proceedList array into AppointmentItem rows, using lastId as the paging cursor. The activity's
 * adapters bind these models to layouts, and the pager callbacks keep tabIndex, the selected tab
 * and page loading in step.
 */
package com.welvefen.ddstudy.android.activity

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.text.Html
import android.view.View
import android.view.ViewGroup
import androidx.databinding.BaseObservable
import androidx.databinding.ObservableArrayList
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.AppointmentListBinding
import app.databinding.AppointmentListBinding3
import app.databinding.AppointmentListBinding4
import app.databinding.RefreshListBinding
import app.dialog.TitleBarModel
import app.util.ScreenUtils
import app.extensions.dpToPx
import app.network.request.DataRequest
import app.network.request.JsonDataRequest
import app.ui.base.BaseActivity
import app.ui.base.ViewModelHostFragment
import app.ui.base.BaseActivity.IntentViewModel
import app.ui.base.BaseListAdapter
import app.ui.base.ViewModelHostFragment.BaseViewModel
import app.ui.base.WeakViewHolder
import app.ui.callbacks2.AppointmentListObserver
import app.ui.callbacks2.AppointmentListRefreshListener
import app.ui.callbacks2.AppointmentPageObserver
import app.ui.callbacks2.AppointmentScrollListener
import app.ui.callbacks2.SpaceItemDecoration
import app.util.MessageSummaryHelper
import app.util.PrefsHelper
import com.welvefen.ddstudy.R
import com.welvefen.ddstudy.view.recyclerview.RecyclerViewAsViewPager
import org.json.JSONObject

/**
 * All state lives in the nested view models; the activity only wires bindings, adapters and pager
 * callbacks to the AppointmentListViewModel created in setViewModel.
 */
class ActivityAppointmentList : BaseActivity<BaseActivity.BaseViewModel<*>, ViewDataBinding>() {
    /**
     * Title bar for this screen; every size is converted from dp to pixels with dpToPx, so it
     * scales with screen density.
     */
    class AppointmentToolbarModel(
        override val viewModel: AppointmentListViewModel
    ) : TitleBarModel(viewModel) {

        /**
         * Passes only the clicked view's id on, so AppointmentListViewModel.onClick decides what
         * each button does.
         */
        override fun onClick(viewWrapper: WeakViewHolder) {
            viewModel.onClick(viewWrapper.viewId)
        }

        init {
            // The application context is the only context reachable from the view model, so it is
            // used for the dp conversions.
            val context = viewModel.mApplication.applicationContext
            layoutHeight.value = context.dpToPx(44.0)
            setBackground(R.color.transparent)
            leftImageWidth.value = context.dpToPx(40.0)
            setPaddingsOfLeftImage(
                context.dpToPx(16.0),
                context.dpToPx(13.0),
                context.dpToPx(14.0),
                context.dpToPx(13.0)
            )
            setLeftSrc(R.drawable.dark_gray_icon_back)
            textSizeOfTitle.value = resources.getDimensionPixelOffset(R.dimen.sp_18)
            titleColor.value = resources.getColor(R.color.dark_blue_263035)
            title.value = "预约咨询历史"
        }
    }

    /**
     * One page of the pager. type is the page index, 0 to 3, assigned in the parent's init and
     * sent as the request's type parameter.
     */
    class AppointmentPageViewModel(
        val parentViewModel: AppointmentListViewModel,
        val dataModel: JsonDataRequest,
        val type: Int
    ) : ViewModelHostFragment.BaseViewModel(parentViewModel.mApplication, null) {
        /**
         * Rows of this page; PageAdapter gives this same list to the inner AppointmentAdapter, so
         * changes here are what that list shows.
         */
        val items = ObservableArrayList<AppointmentItem>()

        /**
         * Paging cursor. When it is empty, the next response replaces the list; otherwise it holds
         * the lastId of the last row received, so the next request continues after that row.
         */
        var lastId = ""

        /**
         * Starts true so the first loadMore fetches. It is cleared when a fetch starts and set
         * again on a failure or a non-zero result, which lets the next loadMore or onReload retry
         * from an empty cursor.
         */
        @JvmField
        var needsReload: Boolean = true

        // Record scroll position of RecyclerView.
        var scrollPosition: Int = -1
        /**
         * Pixels by which the row at scrollPosition sits past the top edge. PageAdapter negates it
         * when restoring, and a scrollPosition of -1 means nothing is saved, so the list opens at
         * the top.
         */
        var scrollOffset: Int = 0

        /**
         * Hands the shared request model to the base class as a DataRequest<Any?>; the cast is
         * unchecked and only changes the type parameter.
         */
        override fun getModelOfActivity(): DataRequest<Any?> {
            return dataModel as DataRequest<Any?>
        }

        /**
         * The argument order matches the indices AppointmentDataModel reads: [0] picks the URL,
         * params and tag, [1] is the login id, [2] is the page type and [3] is the cursor. For
         * example, page 1 after one load sends 0, the id, 1 and the stored lastId. Any other
         * urlType gives null.
         */
        override fun getArgs(vararg args: Any?): Array<Any?>? = when (urlType) {
            0 -> {
                arrayOf(
                    urlType,
                    PrefsHelper.getValue(mApplication, "login_id", ""),
                    type,
                    lastId
                )
            }
            else -> null
        }

        /**
         * The tag is args[0] from AppointmentDataModel.getTag, and only tag 0 is parsed. A result
         * of "0" means success; any other result sets needsReload and shows msg.
         */
        override fun parseJSONObjectData(
            data: JSONObject,
            url: String?,
            params: Map<*, *>?,
            tag: Any?,
            vararg others: Any?
        ) {
            if (data.optString("result") == "0") {
                val dataObject = data.optJSONObject("data")
                when (tag) {
                    0 -> {
                        // If proceedList is missing, the list is not touched, but the loading
                        // dialog is still dismissed below.
                        val dataArr = dataObject.optJSONArray("proceedList")
                        if (dataArr != null) {
                            // There are three cases. Rows received are appended or replace the
                            // list. No rows on a first request replace the list with an empty one,
                            // so emptyState turns true. No rows while paging show noMoreData and
                            // keep the list.
                            if (dataArr.length() != 0 || lastId == "") {
                                // Captured before the loop because each parsed row overwrites
                                // lastId.
                                val reset = lastId == ""
                                val itemList = arrayListOf<AppointmentItem>()
                                var i = 0
                                val length = dataArr.length()
                                while (i < length) {
                                    val itemData = dataArr.optJSONObject(i)
                                    val item = AppointmentItem(parentViewModel).apply {
                                        orderId = itemData.optString("orderid")
                                        // The key is read as "lable", exactly as the server data
                                        // is expected to spell it.
                                        label.value = itemData.optString("lable")
                                        nickname.value = itemData.optString("nickname")
                                        avatar.value = itemData.optString("avatar")
                                        identityText.value = itemData.optString("identityText")
                                        time.value = itemData.optString("time")
                                        stateText.value = itemData.optString("stateText")
                                        val status = itemData.optInt("status")
                                        // Maps the numeric status to a badge drawable: 2 gives
                                        // red, 1 gives green, -1 and -2 give grey, -3 and -4 give
                                        // two blues. Any other value, including a missing status
                                        // read as 0, gives yellow.
                                        statusIcon.value = when (status) {
                                            2 -> R.drawable.rectangle_red_f56264_corners_2dp
                                            1 -> R.drawable.rectangle_green_40d661_corners_2dp
                                            -1 -> R.drawable.rectangle_gray_c2c9cc_corners_2dp
                                            -2 -> R.drawable.rectangle_gray_c2c9cc_corners_2dp
                                            -3 -> R.drawable.rectangle_blue_1582e8_corners_2dp
                                            -4 -> R.drawable.rectangle_blue_4094ed_corners_2dp
                                            else -> R.drawable.rectangle_yellow_ffc44d_corners_2dp
                                        }
                                        // Only the two listed values set sexIcon; any other value
                                        // leaves it unset.
                                        when (itemData.optString("sex")) {
                                            "男" -> {
                                                sexIcon.value = R.drawable.icon_gender_male
                                            }
                                            "女" -> {
                                                sexIcon.value = R.drawable.icon_gender_female
                                            }
                                        }
                                        // Types 0 and 1 give the title different font colours
                                        // through Html.fromHtml; other types leave the title
                                        // unset.
                                        when (itemData.optInt("type")) {
                                            0 -> {
                                                title.value = Html.fromHtml(
                                                    "<font color='#1582E8'>" + itemData.optString("title") + "</font>"
                                                )
                                            }
                                            1 -> {
                                                title.value = Html.fromHtml(
                                                    "<font color='#C76612'>" + itemData.optString("title") + "</font>"
                                                )
                                            }
                                        }
                                        // Indexes the parent's five grade names by the row's
                                        // grade. A missing grade reads as 0 and picks the first
                                        // name, and grade 3 picks the fourth.
                                        grade.value = parentViewModel.gradeNames[itemData.optInt(
                                            "grade"
                                        )]
                                        // Overwritten for every row, so after the loop lastId
                                        // holds the last row's value, which becomes the cursor for
                                        // the next request.
                                        lastId = itemData.optString("lastId")
                                    }
                                    itemList.add(item)
                                    i++
                                }

                                // Appending keeps rows from earlier requests. resetList is used
                                // when the request started from an empty cursor, so a reload
                                // replaces the old rows.
                                if (!reset) {
                                    items.addAll(itemList)
                                } else {
                                    BaseListAdapter.resetList(itemList, items)
                                }

                                // emptyState belongs to the parent and is shared by all pages, so
                                // it reflects whichever page last loaded.
                                parentViewModel.emptyState.value = items.size == 0
                            } else {
                                parentViewModel.showShortToast(
                                    mApplication.resources.getString(R.string.noMoreData)
                                )
                            }
                        }
                    }
                }
                // Reached only when result is "0", whether or not any rows were parsed.
                dismissLoadingDialog()
            } else {
                // The next loadMore then clears the cursor and fetches again from the start.
                needsReload = true
                showShortToast(data.optString("msg"))
            }
        }

        override fun onLoadingFailed(
            message: String,
            url: String?,
            params: Map<*, *>?,
            tag: Any?,
            vararg others: Any?
        ) {
            // Marks the page for retry and has the parent show its network error with this
            // request's tag. onReload later calls loadMore on the current page, which refetches
            // because needsReload is true.
            super.onLoadingFailed(message, url, params, tag)
            needsReload = true
            parentViewModel.showFragmentNetworkError(tag)
        }

        /**
         * Does nothing, so all result handling happens in parseJSONObjectData and onLoadingFailed.
         */
        override fun onLoadingComplete(
            url: String?,
            params: Map<*, *>?,
            tag: Any?,
            vararg others: Any?
        ) {
        }

        /**
         * Called on first show, when a swipe settles and on reload. It fetches only when
         * needsReload is set; otherwise it just updates the shared emptyState for this page, so
         * returning to a page with 0 rows turns emptyState true again.
         */
        fun loadMore() {
            // While isLoading holds -1 the call is ignored, with no fetch and no emptyState
            // update.
            if (isLoading.value == -1) {
                return
            }
            if (needsReload) {
                needsReload = false
                // Clearing the cursor makes the coming response replace the list instead of
                // appending to it.
                lastId = ""
                getData()
            } else {
                parentViewModel.emptyState.value = items.size == 0
            }
        }
    }

    /**
     * Tab header whose width is a quarter of the screen: a screen 1080 px wide gives tabs 270 px
     * wide, one for each of the four names.
     */
    class TabItem(val parentViewModel: AppointmentListViewModel) : BaseObservable() {
        val tabWidth = MutableLiveData<Int>()
        val tabTitle = MutableLiveData<CharSequence>()
        val selected = MutableLiveData<Boolean>()

        init {
            tabWidth.value = ScreenUtils.getScreenWidth(parentViewModel.mApplication.applicationContext) / 4
            selected.value = false
        }

        /**
         * Keeps a single tab selected: every other tab in the parent's list is cleared first, then
         * this one is set.
         */
        fun select() {
            parentViewModel.tabItems.filter { it != this }.forEach { it.selected.value = false }
            selected.value = true
        }
    }

    /**
     * One row's bound data. The display fields are LiveData so the row layout updates through its
     * lifecycleOwner, while orderId is a plain field.
     */
    class AppointmentItem(
        val parentViewModel: AppointmentListViewModel
    ) : BaseObservable() {
        val title = MutableLiveData<CharSequence>()
        val label = MutableLiveData<CharSequence>()
        val avatar = MutableLiveData<String>()
        val nickname = MutableLiveData<CharSequence>()
        val sexIcon = MutableLiveData<Int>()
        val stateText = MutableLiveData<CharSequence>()
        val statusIcon = MutableLiveData<Int>()
        val identityText = MutableLiveData<CharSequence>()
        val time = MutableLiveData<CharSequence>()
        val grade = MutableLiveData<CharSequence>()
        var orderId = ""
    }

    /**
     * Request definition shared by all pages. Each method switches on args[0], and only 0 is
     * handled.
     */
    class AppointmentDataModel : JsonDataRequest() {
        override var needAccount = true
        override var updateIsPriority = true
        override var onlyUpdate = true

        /**
         * For type 0, builds the login_id, type and lastId parameters from args[1] to args[3]; any
         * other type gives an empty map.
         */
        override fun getParams(
            application: Application,
            vararg args: Any?
        ): MutableMap<String, Any?> {
            val result = HashMap<String, Any?>()
            when (args[0]) {
                0 -> {
                    result["login_id"] = args[1]
                    result["type"] = args[2]
                    result["lastId"] = args[3]
                }
            }
            return result
        }

        /**
         * Type 0 appends the inviteOrderList path to MessageSummaryHelper.rootDir.
         */
        override fun getUrl(vararg args: Any?) =
            when (args[0]) {
                0 -> MessageSummaryHelper.rootDir + "Message/inviteOrderList"
                else -> ""
            }

        /**
         * Returns args[0] as the request tag, which is the value parseJSONObjectData switches on.
         */
        override fun getTag(vararg args: Any?): Any? {
            return args[0]
        }

    }

    /**
     * Owns the tabs, the pages, the toolbar and the shared request model; setViewModel builds it
     * from the launching intent.
     */
    class AppointmentListViewModel(
        application: Application,
        intent: Intent
    ) : IntentViewModel(application, intent) {
        /**
         * Drives the empty-state view; it is written by whichever page last loaded or last ran
         * loadMore.
         */
        val emptyState = MutableLiveData<Boolean>()

        val dataModel: JsonDataRequest = AppointmentDataModel()

        /**
         * One name per tab and page. The list's size sets how many of each init creates, and each
         * index is the type that page sends.
         */
        val statusTabNames = arrayListOf("全部", "进行中", "评价", "已结束")

        /**
         * Indexed by the grade value of each row in parseJSONObjectData.
         */
        val gradeNames = arrayListOf("游客", "新手", "铜牌", "银牌", "金牌")

        /**
         * Index of the current page. It is set from the intent, then by onItemSettled, and
         * observed in setDefaultObservers.
         */
        val tabIndex = MutableLiveData<Int>()

        val toolbarModel: TitleBarModel = AppointmentToolbarModel(this)

        // Observable list for tab recycler view.
        val tabItems = ObservableArrayList<TabItem>()

        // Observable list for page recycler view.
        val tabPages = ObservableArrayList<AppointmentPageViewModel>()

        override fun getModelOfActivity(): DataRequest<JSONObject> = dataModel

        /**
         * This view model builds no request arguments of its own; requests come from the pages.
         */
        override fun getArgs(vararg args: Any?): Array<Any?>? {
            return null
        }

        override fun onLoadingComplete(
            url: String?,
            params: Map<*, *>?,
            tag: Any?,
            vararg others: Any?
        ) {
        }

        /**
         * Retries the visible page through loadMore; if tabIndex is unset, page 0 is used.
         */
        override fun onReload(reloadTag: Any?) {
            super.onReload(reloadTag)
            val index = tabIndex.value ?: 0
            tabPages[index].loadMore()
        }

        /**
         * Both known view ids write null to intentOfStartingActivity; any other id is ignored.
         */
        fun onClick(viewId: Int) {
            when (viewId) {
                R.id.ib_back -> {
                    intentOfStartingActivity.value = null
                }
                R.id.button_findSomeone -> {
                    intentOfStartingActivity.value = null
                }
                else -> {
                }
            }
        }

        init {
            urlType = -1
            // Clearing first leaves the lists with exactly one tab and one page per status name.
            tabItems.clear()
            tabPages.clear()
            (0 until statusTabNames.size).forEach {
                tabItems.add(TabItem(this).apply {
                    tabTitle.value = statusTabNames[it]
                })
                tabPages.add(
                    AppointmentPageViewModel(
                        this,
                        dataModel,
                        it
                    )
                )
            }
            // The starting page comes from the intent's position extra and defaults to 0. Only for
            // 0 does init select the tab and load the page; for other indexes this is left to the
            // tabIndex observer and the pager callbacks.
            val clickedIndex = intent.getIntExtra("position", 0)
            tabIndex.value = clickedIndex
            if (clickedIndex == 0) {
                // Tab item of 全部.
                tabItems[0].select()
                // Load data of 全部.
                tabPages[0].loadMore()
            }
        }
    }

    /**
     * Binds each TabItem into a tab row, with the activity as lifecycle owner so LiveData such as
     * selected updates the row.
     */
    inner class TabAdapter(
        context: Context,
        items: ObservableArrayList<TabItem>
    ) : BaseListAdapter(context, items) {
        override fun getLayoutResId(position: Int): Int {
            return R.layout.viewholder_appointments_tab
        }

        override fun onBindItem(v: ViewDataBinding?, item: Any?, position: Int) {
            v as AppointmentListBinding4?
            v?.apply {
                handler = item as TabItem?
                lifecycleOwner = this@ActivityAppointmentList
                executePendingBindings()
            }
        }
    }

    /**
     * Binds each AppointmentItem into a row layout of a page's inner list.
     */
    inner class AppointmentAdapter(
        context: Context,
        items: ObservableArrayList<AppointmentItem>
    ) : BaseListAdapter(context, items) {

        override fun getLayoutResId(position: Int): Int {
            return R.layout.viewholder_appointment_list_item
        }

        override fun onBindItem(
            v: ViewDataBinding?,
            item: Any?,
            position: Int
        ) {
            v as AppointmentListBinding3?
            val it = item as AppointmentItem?
            v?.apply {
                appointment = it
                lifecycleOwner = this@ActivityAppointmentList
                executePendingBindings()
            }
            // notifyChange makes any binding that observes the item as an Observable refresh as
            // well.
            it?.notifyChange()
        }
    }

    /**
     * Each pager page is a swipe-refresh layout with its own RecyclerView. Holders can be reused
     * for another page, so onBindItem rebinds everything for the page it now shows.
     */
    inner class PageAdapter(
        context: Context,
        items: ObservableArrayList<AppointmentPageViewModel>
    ) : BaseListAdapter(context, items) {
        /**
         * One pool shared by all page lists, so row views can be reused across pages.
         */
        private val recycledViewPool = RecyclerView.RecycledViewPool()
        override fun getLayoutResId(position: Int): Int {
            return R.layout.viewholder_swipe_refresh_layout
        }

        override fun onCreateBindingViewHolder(
            parent: ViewGroup,
            holder: BaseListAdapter.ItemViewHolder,
            binding: ViewDataBinding,
            viewType: Int
        ) {
            binding as RefreshListBinding
            binding.apply {
                refreshLayout.setColorSchemeResources(R.color.blue_097be6)
                // Item animations are turned off for the row lists.
                recyclerView.itemAnimator = null
                recyclerView.setRecycledViewPool(recycledViewPool)
            }
        }

        override fun onBindItem(v: ViewDataBinding?, item: Any?, position: Int) {
            v as RefreshListBinding?
            val atItem = item as AppointmentPageViewModel?
            if (v != null && atItem != null) {
                v.apply {
                    setItem(atItem)
                    lifecycleOwner = this@ActivityAppointmentList
                    // Loading state changes reach this page's views through
                    // AppointmentListObserver.
                    atItem.isLoading.observe(
                        this@ActivityAppointmentList,
                        AppointmentListObserver(v, this@ActivityAppointmentList, atItem)
                    )
                    // Refresh listener.
                    refreshLayout.setOnRefreshListener(AppointmentListRefreshListener(atItem))
                    // A reused holder keeps its adapter, so its list is swapped with resetItems
                    // instead of creating a new adapter.
                    if (recyclerView.adapter == null) {
                        recyclerView.adapter = AppointmentAdapter(context, atItem.items)
                    } else {
                        (recyclerView.adapter as AppointmentAdapter)
                            .resetItems(atItem.items)
                    }
                    // The decoration is added only once, because adding it on every bind would
                    // stack the spacing.
                    if (recyclerView.itemDecorationCount == 0) {
                        recyclerView.addItemDecoration(SpaceItemDecoration(this@ActivityAppointmentList))
                    }
                    // Removes any listener left by the page this holder showed before, so scroll
                    // events drive only the current page.
                    recyclerView.clearOnScrollListeners()
                    recyclerView.addOnScrollListener(AppointmentScrollListener(atItem, v))

                    (recyclerView.layoutManager as LinearLayoutManager).run {
                        // Restores the saved position: scrollPosition 5 with scrollOffset 30 puts
                        // row 5 30 px above the top edge. A negative scrollPosition shows the top
                        // instead.
                        if (atItem.scrollPosition >= 0) {
                            scrollToPositionWithOffset(atItem.scrollPosition, -atItem.scrollOffset)
                        } else {
                            scrollToPositionWithOffset(0, 0)
                        }
                    }
                    executePendingBindings()
                }
            }
        }
    }

    companion object {
        /**
         * The cast is valid because setViewModel always creates an AppointmentListViewModel.
         */
        fun viewModelOf(activity: ActivityAppointmentList) =
            activity.viewModel as AppointmentListViewModel
    }

    override fun setViewModel(): BaseActivity.BaseViewModel<*> =
        AppointmentListViewModel(application, intent)

    override fun getLayoutId() = R.layout.activity_appointment_list

    override fun getTag(): Any = 65233429

    override fun getName(): String = "我的预约"

    /**
     * The tab strip and the pager read the same view model lists, so tab i and page i share an
     * index.
     */
    override fun initUI() {
        binding.run {
            this as AppointmentListBinding
            headerBinding.run {
                viewModel = viewModelOf(this@ActivityAppointmentList).toolbarModel
                lifecycleOwner = this@ActivityAppointmentList
            }
            recyclerView.adapter = TabAdapter(
                applicationContext,
                viewModelOf(this@ActivityAppointmentList).tabItems
            )
            // ViewPager for tab change.
            viewPager.adapter = PageAdapter(
                applicationContext,
                viewModelOf(this@ActivityAppointmentList).tabPages
            )
            // Set listener for "ViewPager".
            viewPager.setOnItemChangeListener(object : RecyclerViewAsViewPager.OnItemChangeListener {
                override fun onItemScrolled(position: Int, offset: Float, offsetPixels: Int) {

                }

                // When a swipe comes to rest, the index is published and the page is loaded if it
                // still needs it.
                override fun onItemSettled(index: Int) {
                    // Set current tab index.
                    viewModelOf(this@ActivityAppointmentList).tabIndex.value = index
                    viewModelOf(this@ActivityAppointmentList).tabPages[index].loadMore()
                }

                // The tab highlight follows the page as soon as the page changes, before the swipe
                // settles.
                override fun onItemChanged(oldIndex: Int, newIndex: Int) {
                    // Change tab.
                    viewModelOf(this@ActivityAppointmentList).tabItems[newIndex].select()
                }
            })
            // Hides the button bar as soon as the pager leaves the idle state.
            viewPager.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                        (binding as AppointmentListBinding).buttonBar.visibility = View.GONE
                    }
                }
            })
        }
    }

    /**
     * Observes tabIndex after the base observers are set, so AppointmentPageObserver sees every
     * index change, including the one made in init.
     */
    override fun setDefaultObservers() {
        super.setDefaultObservers()
        viewModelOf(this).apply {
            tabIndex.observe(this@ActivityAppointmentList, AppointmentPageObserver(this@ActivityAppointmentList))
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            viewModel as AppointmentListViewModel
        }
    }
}
