/*
 * Shows a group's shared items in a paged list and lets the user delete one or return a result to
 * the caller. The activity builds a ShareViewModel from the launching intent and binds its items
 * list to the RecyclerView. Scrolling near the end calls loadMore, which sends a list request
 * using the number 0 and page pageIndex + 1; a successful response is handed to
 * GroupShareLoadTask2 on TaskExecutor. Footer items (loading, no more data) sit at the end of
 * items and stop further paging while present. To delete, the action sheet copies its shareId into
 * the confirm dialog and signals refreshList; confirming sends a request using the number 1, and
 * its response removes the matching ShareItem.
 */
package com.welvefen.ddstudy.android.activity

import android.app.Application
import android.content.Context
import android.content.Intent
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.Typeface
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import androidx.databinding.BaseObservable
import androidx.databinding.ObservableArrayList
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.BaseActivity
import app.ui.base.BaseListAdapter
import app.ui.base.SwipeBackActivity
import app.ui.base.WeakViewHolder
import app.databinding.ProfileEditBinding
import app.databinding.GroupShareBinding
import app.databinding.ConstraintListBinding
import app.ui.callbacks2.GroupShareClickHandler
import app.ui.callbacks2.GroupShareDialogObserver
import app.ui.callbacks2.GroupShareItem
import app.ui.callbacks2.GroupShareLoadTask2
import app.ui.callbacks2.GroupShareObserver
import app.ui.dialog.DualOptionDialog
import app.ui.dialog.OptionListDialog
import app.dialog.BindableItem
import app.dialog.TitleBarModel
import app.network.request.DataRequest
import app.network.request.JsonDataRequest
import app.util.AccountInfo
import app.util.MessageSummaryHelper
import app.dialog2.BaseDialog
import app.dialog3.RecyclerDialogFactory
import app.ui.decoration.ColorDividerDecoration
import com.welvefen.ddstudy.R
import app.permission.ui.TaskExecutor
import org.json.JSONObject

/**
 * 共享内容界面
 */
class ActivityGroupShare : SwipeBackActivity<BaseActivity.BaseViewModel<*>, ViewDataBinding>() {

    /**
     * Built on first access from the view model's single action sheet, then reused, so vmShare
     * must already hold a ShareViewModel.
     */
    val actionSheetBinding: ConstraintListBinding by lazy {
        RecyclerDialogFactory(vmShare.getActionSheet(), this).getBinding<ConstraintListBinding>()
    }

    /**
     * Lazily wraps the view model's single ConfirmDeleteDialog, so the shareId set on it by the
     * action sheet is the one this binding shows.
     */
    val confirmDialogBinding: ProfileEditBinding by lazy {
        BaseDialog.DefaultBuilder(vmShare.getConfirmDialog(), this).getBinding<ProfileEditBinding>()
    }

    /**
     * Every step casts binding to GroupShareBinding and reads vmShare, so getLayoutId and
     * setViewModel must already have supplied that layout and a ShareViewModel.
     */
    public override fun initUI() {
        (binding as GroupShareBinding).toolbar.setViewModel(vmShare.titleBar)
        (binding as GroupShareBinding).toolbar.setLifecycleOwner(this)

        (binding as GroupShareBinding).recyclerView.addItemDecoration(object : ColorDividerDecoration(
            resources.getColor(R.color.gray_f0f0f0),
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0.5f, resources.displayMetrics).toInt()
        ) {

            // Insets each divider line by 16dp from the list's left and right padding.
            private val sidePadding: Int = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 16f, this@ActivityGroupShare.resources.displayMetrics
            ).toInt()

            // Reserves dividerWidth below every adapter position except the last two. For example,
            // with 5 items positions 0 to 2 get the offset and 3 and 4 get none. With no adapter,
            // outRect is left as it was.
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                val adapter = parent.adapter
                if (null != adapter) {
                    val itemCount: Int = adapter.itemCount
                    // the last two items get no divider
                    if (parent.getChildAdapterPosition(view) < itemCount - 2) {
                        outRect.set(0, 0, 0, dividerWidth)
                    } else {
                        outRect.set(0, 0, 0, 0)
                    }
                }
            }

            // Unlike getItemOffsets, this counts attached child views, not adapter positions. With
            // 7 visible children, lines are drawn under the first 5; with 2 or fewer, nothing is
            // drawn.
            override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
                val left: Int = parent.paddingLeft + sidePadding
                val right: Int = parent.measuredWidth - parent.paddingRight - sidePadding
                val childCount = parent.childCount - 2
                if (childCount > 0) {
                    for (i in 0 until childCount) {
                        val child: View = parent.getChildAt(i)
                        val params: RecyclerView.LayoutParams = child.layoutParams as RecyclerView.LayoutParams
                        // The line's y is the child's bottom plus its bottom margin plus half the
                        // stroke, which centres it in the gap reserved by getItemOffsets.
                        val top: Float = child.bottom + params.bottomMargin + dividerWidth / 2.0f
                        c.drawLine(left.toFloat(), top, right.toFloat(), top, paint)
                    }
                }
            }
        })
        (binding as GroupShareBinding).recyclerView.setAdapter(ShareListAdapter(applicationContext, vmShare.items))
        (binding as GroupShareBinding).recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            // Paging fires only on downward scrolls with more than one item. For example, with 12
            // items it triggers once position 10 is visible. Repeated calls while scrolling are
            // absorbed by the footer check in loadMore.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val layoutManager = recyclerView.getLayoutManager()
                (layoutManager as? LinearLayoutManager)?.also(fun(linearLayoutManager: LinearLayoutManager) {
                    val lastVisiblePosition: Int = linearLayoutManager.findLastVisibleItemPosition()
                    val itemCount: Int = recyclerView.getAdapter()?.run { getItemCount() } ?: 0
                    // load the next page when scrolling down near the end of the list
                    if (itemCount > 1 && dy > 0 && lastVisiblePosition >= itemCount - 2) {
                        vmShare.loadMore()
                    }
                })
            }
        })
    }

    /**
     * An empty params array goes straight to super, so params[0] is never read on it.
     */
    override fun sendMessageToViewModel(vararg params: Any?): Any? {
        if (params.isEmpty()) {
            return super.sendMessageToViewModel(*params)
        }
        return when (params[0]) {
            "addAttachment" -> {
                // For "addAttachment", params[1] must be an Int result code and params[2] an
                // Intent, or the casts throw.
                setResult(params[1] as Int, params[2] as Intent)
                finish()
                null
            }
            else -> super.sendMessageToViewModel(*params)
        }
    }

    /**
     * Both observers receive this activity, so dialog visibility and list refresh signals are
     * handled on the UI side.
     */
    override fun setDefaultObservers() {
        super.setDefaultObservers()
        vmShare.dialogVisible.observe(this, GroupShareDialogObserver(this))
        vmShare.refreshList.observe(this, GroupShareObserver(this))
    }

    /**
     * The vmShare extension casts viewModel to ShareViewModel, which relies on this returning one.
     */
    override fun setViewModel(): BaseActivity.BaseViewModel<*> {
        return ShareViewModel(application, intent)
    }

    public override fun getLayoutId(): Int {
        return R.layout.activity_group_share
    }

    public override fun getName(): String {
        return "共享内容"
    }
    /**
     * Uses the hash of the class object, so every instance of this screen gets the same tag.
     */
    override fun getTag(): Any = ActivityGroupShare::class.java.hashCode()

    inner class ShareListAdapter(context: Context, items: ObservableArrayList<BaseObservable>) :
        BaseListAdapter(context, items) {

        // Footer BindableItems get view type -1, and getLayoutResId maps it to the single text
        // view layout. Every other item uses DEFAULT_VIEW_TYPE.
        override fun getItemViewType(position: Int): Int {
            // footer items (loading / no more data) use their own view type
            return if (data.get(position) is BindableItem<*>) {
                -1
            } else {
                DEFAULT_VIEW_TYPE
            }
        }

        // Puts the item into binding variable id 2 and sets the activity as lifecycle owner so its
        // LiveData fields update the views. executePendingBindings applies the values at once, so
        // a recycled view does not briefly show the previous row.
        override fun onBindItem(binding: ViewDataBinding?, data: Any?, position: Int) {
            val item = data as BaseObservable?
            binding?.setVariable(2, item)
            binding?.setLifecycleOwner(this@ActivityGroupShare)
            binding?.executePendingBindings()
        }

        override fun getLayoutResId(itemViewType: Int): Int {
            return if (itemViewType == -1) {
                R.layout.viewholder_single_text_view
            } else {
                R.layout.viewholder_group_shared_item_of_activity_group_share
            }
        }

    }

    class ShareViewModel(mApplication: Application, intent: Intent) :
        BaseActivity.IntentViewModel(mApplication, intent) {

        /**
         * 0 means the first page has not loaded yet. Requests ask for pageIndex + 1, and loading
         * and failure handling branch on pageIndex <= 0.
         */
        var pageIndex: Int = 0
        val requestModel: JsonDataRequest = ModelOfActivity()
        val titleBar: TitleBarModel = ToolbarViewModel(this)
        /**
         * Sent with both the list request and the delete request. A missing extra gives null.
         */
        val groupId: String? = intent.getStringExtra("groupId")
        val isAddingAttachment: Boolean = intent.getBooleanExtra("isAddingAttachment", false)
        /**
         * Shared by the adapter and the paging logic: ShareItem rows, optionally followed by one
         * footer at the end.
         */
        val items = ObservableArrayList<BaseObservable>()
        /**
         * Set to true when no rows remain, either after updateEmptyState or after the last row is
         * deleted.
         */
        val emptyState = MutableLiveData<Boolean>()
        @get:JvmName("lazyNoMoreFooter")
        private val noMoreFooter: BindableItem<ShareViewModel> by lazy {
            val viewModel: BaseActivity.BaseViewModel<*> = this
            GroupShareClickHandler(this).apply {
                textWidth.setValue(ViewGroup.LayoutParams.MATCH_PARENT)
                textHeight.setValue(
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 52f, viewModel.resources.displayMetrics
                    ).toInt()
                )
                gravity.setValue(Gravity.CENTER)
                textSize.setValue(viewModel.resources.getDimensionPixelOffset(R.dimen.sp_14))
                textColor.setValue(viewModel.resources.getColorStateList(R.color.gray_bdc4c7))
                text.setValue(viewModel.resources.getString(R.string.noMoreData))
            }
        }
        /**
         * The single instance added in onStartLoading and removed by removeLoadingFooter. Using
         * the same instance lets remove find it.
         */
        private val loadingFooter: BindableItem<ShareViewModel> by lazy {
            val viewModel: BaseActivity.BaseViewModel<*> = this
            GroupShareItem(this).apply {
                textWidth.setValue(ViewGroup.LayoutParams.MATCH_PARENT)
                textHeight.setValue(
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 52f, viewModel.resources.displayMetrics
                    ).toInt()
                )
                gravity.setValue(Gravity.CENTER)
                textSize.setValue(viewModel.resources.getDimensionPixelOffset(R.dimen.sp_14))
                textColor.setValue(viewModel.resources.getColorStateList(R.color.gray_bdc4c7))
                text.setValue(viewModel.resources.getString(R.string.isLoading))
            }
        }
        /**
         * Set to true by the action sheet when delete is chosen; the activity's GroupShareObserver
         * reacts to it.
         */
        val refreshList = MutableLiveData<Boolean>()
        @get:JvmName("lazyConfirmDialog")
        private val confirmDialog by lazy {
            ConfirmDeleteDialog(this)
        }
        val dialogVisible = MutableLiveData<Boolean>()
        @get:JvmName("lazyActionSheet")
        private val actionSheet by lazy {
            ActionSheetViewModel(this)
        }

        fun getActionSheet(): ActionSheetViewModel {
            return actionSheet
        }

        fun getConfirmDialog(): ConfirmDeleteDialog {
            return confirmDialog
        }

        fun getNoMoreFooter(): BindableItem<ShareViewModel> {
            return noMoreFooter
        }

        /**
         * Returns null for no arguments; otherwise copies the varargs into a new array.
         */
        override fun getArgs(vararg args: Any?): Array<Any?>? {
            return if (args.isEmpty()) null else arrayOf(*args)
        }

        /**
         * The positions match the 0 branch of ModelOfActivity.getParams: 0, login id, groupId,
         * page, source (default 0), barId. For example, with pageIndex 0 the request asks for page
         * 1.
         */
        override fun getDefaultArguments(): Array<Any?> {
            return arrayOf(0, AccountInfo.getLoginId(), groupId, pageIndex + 1, intent.getIntExtra("source", 0),
                    intent.getStringExtra("barId"))
        }

        override fun getModelOfActivity(): DataRequest<JSONObject> {
            return requestModel
        }

        /**
         * For a list request (0), a failure on the first page shows the network error view. On
         * later pages the loading footer is removed; otherwise it would stay last and loadMore
         * would refuse every retry.
         */
        override fun onLoadingFailed(message: String, url: String?, params: Map<*, *>?, requester: Any?, vararg others: Any?) {
            super.onLoadingFailed(message, url, params, requester, *others)
            if (requester == 0) {
                if (pageIndex <= 0) {
                    showFragmentNetworkError(requester)
                } else {
                    removeLoadingFooter()
                }
            }
        }

        /**
         * A reload of the list request runs loadMore again, which rebuilds the default arguments.
         */
        override fun onReload(requester: Any?) {
            super.onReload(requester)
            if (requester == 0) {
                loadMore()
            }
        }

        /**
         * For the list request, later pages add loadingFooter instead of the regular loading view
         * and return without calling super. Other requests always use super.
         */
        override fun onStartLoading(url: String?, params: Map<*, *>?, requester: Any?, vararg others: Any?) {
            if (requester == 0) {
                // the first page shows the regular loading view, later pages a loading footer
                if (pageIndex <= 0) {
                    super.onStartLoading(url, params, requester, *others)
                } else {
                    items.add(loadingFooter)
                }
                return
            }
            super.onStartLoading(url, params, requester, *others)
        }

        override fun parseJSONObjectData(data: JSONObject, url: String?, map: Map<*, *>?, requester: Any?, vararg others: Any?) {
            // Only "0" in result counts as success; any other value, including a missing field,
            // shows msg as a toast.
            if (data.optString("result") == "0") {
                if (requester == 0) {
                    // The data object is serialised back to a string and parsed by
                    // GroupShareLoadTask2 on TaskExecutor, away from this callback.
                    data.optJSONObject("data")?.also(fun(shareData: JSONObject) {
                        val dataStr: String = shareData.toString()
                        TaskExecutor.execute(GroupShareLoadTask2(dataStr, this))
                    })
                } else if (requester == 1) {
                    // For the delete request (1), the shareId sent in the request params selects
                    // the row. Only the first ShareItem with that id is removed.
                    if (null != map) {
                        val shareIdValue: Any? = map["shareId"]
                        if (null != shareIdValue) {
                            val shareId: String = shareIdValue.toString()
                            exclude@ for (i: Int in 0 until items.size) {
                                val shareItem: BaseObservable = items.get(i)
                                if (shareItem is ShareItem && shareItem.shareId == shareId) {
                                    items.remove(shareItem)
                                    break@exclude
                                }
                            }
                            // If only the no-more footer is left, the list counts as empty. For
                            // example, [item A, footer] becomes [footer] after deleting A, then []
                            // with emptyState set to true.
                            if (items.size == 1 && items.get(0) == getNoMoreFooter()) {
                                items.remove(getNoMoreFooter())
                                emptyState.setValue(true)
                            }
                        }
                    }
                    // The server message is shown whether or not a matching row was found.
                    val msg: String = data.optString("msg")
                    showShortToast(msg)
                }
            } else {
                val msg: String = data.optString("msg")
                showShortToast(msg)
            }
        }

        /**
         * 加载更多数据
         */
        fun loadMore() {
            // A footer at the end (loading or no-more) means a request is running or paging is
            // finished, so nothing is sent. This also covers the case where updateEmptyState
            // appended the no-more footer.
            if (items.isNotEmpty() && items.get(items.size - 1) is BindableItem<*>) {
                return
            }
            // Selects the list URL type before getData builds the request from
            // getDefaultArguments.
            setUrlType(0)
            getData(getDefaultArguments())
        }

        /**
         * Removes by instance; if the footer is not in the list, nothing changes.
         */
        fun removeLoadingFooter() {
            items.remove(loadingFooter)
        }

        /**
         * A non-empty result gets the no-more footer appended, which then blocks further loadMore
         * calls.
         */
        fun updateEmptyState() {
            if (items.isEmpty()) {
                emptyState.setValue(true)
            } else {
                emptyState.setValue(false)
                items.add(getNoMoreFooter())
            }
        }

    }

    /**
     * Title bar for this screen: 44dp tall, transparent background, a back icon with 16/13/14/13dp
     * padding, and the title set in init.
     */
    class ToolbarViewModel(val viewModelOfActivity: ShareViewModel) : TitleBarModel(viewModelOfActivity) {

        init {
            layoutHeight.setValue(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 44f, resources.displayMetrics).toInt())
            setBackground(R.color.transparent)
            textSizeOfTitle.setValue(resources.getDimensionPixelOffset(R.dimen.sp_18))
            titleColor.setValue(resources.getColor(R.color.dark_blue_263035))
            title.setValue("共享内容")
            leftImageWidth.setValue(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40f, resources.displayMetrics).toInt())
            val verticalPadding: Int =
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 13f, resources.displayMetrics).toInt()
            setPaddingsOfLeftImage(
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, resources.displayMetrics).toInt(),
                verticalPadding,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14f, resources.displayMetrics).toInt(),
                verticalPadding
            )
            setLeftSrc(R.drawable.dark_gray_icon_back)
        }

        /**
         * Only ib_back reacts; it finishes the screen through the view model. Other ids are
         * ignored.
         */
        override fun onClick(viewWrapper: WeakViewHolder) {
            val viewModel: BaseActivity.BaseViewModel<*> = viewModelOfActivity
            when (viewWrapper.viewId) {
                R.id.ib_back -> {
                    viewModel.finish()
                }
                else -> {}
            }
        }
    }

    /**
     * Two-button confirm dialog. Its shareId stays empty until the action sheet copies in the
     * selected row's id.
     */
    class ConfirmDeleteDialog(viewModelOfActivity: ShareViewModel) :
        DualOptionDialog<ShareViewModel>(viewModelOfActivity) {

        var shareId: String = ""

        init {
            title.setValue("确定删除分享吗？")
            leftText.setValue(resources.getString(R.string.cancel))
            rightTypeface.setValue(Typeface.DEFAULT_BOLD)
            rightText.setValue(resources.getString(R.string.ok))
        }

        override fun onLeftClicked() {
            showDialog.setValue(false)
        }

        /**
         * Hides the dialog, then sends the delete request. The argument order (1, login id,
         * groupId, shareId) matches the 1 branch of ModelOfActivity.getParams, and the response is
         * handled by parseJSONObjectData under requester 1.
         */
        override fun onRightClicked() {
            showDialog.setValue(false)
            val viewModel: ShareViewModel = parentViewModel
            viewModel.setUrlType(1)
            viewModel.getData(arrayOf<Any?>(1, AccountInfo.getLoginId(), viewModel.groupId, shareId))
        }
    }

    /**
     * Option sheet for one shared item. shareId must be set before an option is chosen, since it
     * is passed on to the confirm dialog.
     */
    class ActionSheetViewModel(viewModelOfActivity: ShareViewModel) :
        OptionListDialog<ShareViewModel>(viewModelOfActivity) {

        @JvmField
        var shareId: String = ""

        /**
         * Adds a single red "delete" option with action code 0 to the options list.
         */
        init {
            DeleteActionItem(this, 0).apply {
                text.setValue(this@ActionSheetViewModel.resources.getString(R.string.delete))
                textBackground.setValue(R.drawable.selector_pressed_rectangle_translucent_black_33000000_corners_12dp_default_transparent_00000000)
                textColor.setValue(this@ActionSheetViewModel.resources.getColorStateList(R.color.red_f56264))
                (this@ActionSheetViewModel.options as ObservableArrayList<Any>).add(this)
            }
        }

        /**
         * Closes the sheet first. For the delete option, it copies shareId to the confirm dialog
         * before signalling refreshList, so the dialog already holds the id when the observer
         * reacts.
         */
        override fun onOptionSelected(position: Int, item: OptionItem) {
            showDialog.setValue(false)
            if (item is DeleteActionItem && item.action == 0) {
                val viewModel: ShareViewModel = parentViewModel
                viewModel.getConfirmDialog().shareId = shareId
                viewModel.refreshList.setValue(true)
            }
        }
    }

    /**
     * Option row: full width, centred text, 16dp top and bottom padding. action identifies which
     * option was picked.
     */
    class DeleteActionItem(parentViewModel: ActionSheetViewModel, val action: Int) :
        OptionListDialog.OptionItem(parentViewModel) {

        init {
            textWidth.setValue(ViewGroup.LayoutParams.MATCH_PARENT)
            gravity.setValue(Gravity.CENTER)
            val padding: Int = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, resources.displayMetrics).toInt()
            setTextPaddings(0, padding, 0, padding)
        }
    }

    /**
     * 分享内容
     */
    class ShareItem(
            val parentViewModel: ShareViewModel,
            val shareId: String,
            val itemType: Int,
            val toId: String,
            val isOwn: Boolean) : BaseObservable() {

        /**
         * Row fields are LiveData, so with the lifecycle owner set in onBindItem the bound views
         * update when a value changes.
         */
        val contentText = MutableLiveData<CharSequence>()
        val subtitle = MutableLiveData<CharSequence>()
        val publisher = MutableLiveData<Any>()
        val visible = MutableLiveData<Boolean>()
        val imageUrl = MutableLiveData<String>()
        val jumpUrl = MutableLiveData<String>()
    }

    /**
     * Describes both requests. The first argument chooses the case: 0 for the share list, 1 for
     * deleting a share.
     */
    @Keep
    class ModelOfActivity : JsonDataRequest() {

        override var needAccount: Boolean = true

        override var updateIsPriority: Boolean = true

        override var onlyUpdate: Boolean = true

        /**
         * Returns the first argument, 0 for the list or 1 for delete, so the two requests get
         * different tags.
         */
        override fun getTag(vararg args: Any?): Any? {
            return args[0]
        }

        /**
         * Both endpoints sit under MessageSummaryHelper.rootDir. Any other first argument gives an
         * empty URL.
         */
        override fun getUrl(vararg args: Any?): String {
            return when (args[0]) {
                0 -> {
                    MessageSummaryHelper.rootDir + "Authentication/groupChatShare"
                }
                1 -> {
                    MessageSummaryHelper.rootDir + "Authentication/gcShareDel"
                }
                else -> ""
            }
        }

        override fun getParams(application: Application, vararg args: Any?): Map<String, Any?> {
            // LinkedHashMap keeps the parameters in insertion order. A first argument other than 0
            // or 1 yields an empty map.
            val params: MutableMap<String, Any?> = LinkedHashMap()
            with(args) {
                when (args[0]) {
                    0 -> {
                        params["login_id"] = args[1]
                        params["groupId"] = args[2]
                        params["page"] = args[3]
                        params["source"] = args[4]
                        params["barId"] = args[5]
                    }
                    1 -> {
                        params["login_id"] = args[1]
                        params["groupId"] = args[2]
                        params["shareId"] = args[3]
                    }
                }
            }
            return params
        }

        /**
         * Fields missing from the response fall back to these defaults; max defaults to 10.
         */
        @Keep
        data class GroupShareData(val list: List<SharedItemData>? = null,
                                  val row: Int = 0,
                                  val title: String? = null,
                                  val max: Int = 10)

        /**
         * jumpId and shareId default to empty strings, so they are never null; the text fields may
         * be null.
         */
        @Keep
        data class SharedItemData(val avatar: String? = null,
                                  val content: String? = null,
                                  val image: String? = null,
                                  val isAuth: Int = 0,
                                  val isRead: Int = 0,
                                  val jumpId: String = "",
                                  val shareId: String = "",
                                  val title: String? = null,
                                  val type: Int = 0)

    }

    companion object {
        const val DEFAULT_VIEW_TYPE = 0

        /**
         * Casts the activity's viewModel on every access and throws ClassCastException if it is
         * not a ShareViewModel.
         */
        private val ActivityGroupShare.vmShare: ShareViewModel
            get() {
                return viewModel as ShareViewModel
            }
    }

}
