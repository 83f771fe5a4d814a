/*
 * Shows one user's operations log as a paged list under a profile header, and lets the viewer
 * share that log after a confirm dialog. LogViewModel builds argument arrays whose first element
 * is the request type: 0 loads a page of the log and 1 shares it. ModelOfActivity uses that type
 * to choose the URL and parameters, and parseJSONObjectData switches on it. Each successful page
 * becomes LogHeadItem and LogItem objects in the shared items list, which LogAdapter renders. The
 * top bar's more button sets moreClicked, and confirming ShareConfirmViewModel sends the share
 * request.
 */
package com.welvefen.ddstudy.android.activity

import android.app.Application
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import androidx.annotation.Keep
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.BaseActivity
import app.ui.base.BaseListAdapter
import app.ui.base.SwipeBackActivity
import app.ui.base.WeakViewHolder
import app.databinding.ProfileEditBinding
import app.databinding.SecondaryListBinding
import app.ui.dialog.DualOptionDialog
import app.ui.callbacks2.OperationsLogDialogObserver
import app.network.request.DataRequest
import app.network.request.JsonDataRequest
import app.dialog.TitleBarModel
import app.util.MessageSummaryHelper
import app.util.PrefsHelper
import app.dialog2.BaseDialog
import com.welvefen.ddstudy.R
import app.permission.ui.DimensionHolder.DimensionConverter
import androidx.databinding.BaseObservable
import androidx.databinding.ObservableArrayList
import org.json.JSONObject

class ActivityOperationsLog : SwipeBackActivity<BaseActivity.BaseViewModel<*>, ViewDataBinding>() {
    companion object {
        public const val REQUEST_TYPE_DEFAULT = 0
    }
    /**
     * Built on first access from the view model's lazily created ShareConfirmViewModel, so the
     * dialog and its model are made at most once per activity.
     */
    val shareDialogBinding: ProfileEditBinding by lazy {
        BaseDialog.DefaultBuilder(
            (viewModel as LogViewModel).shareDialogViewModel,
            this
        ).getBinding<ProfileEditBinding>()
    }

    // 操作日志
    override fun getName() = "操作日志"
    override fun getLayoutId() = R.layout.activity_operations_log
    /**
     * Every instance returns the same tag, because it comes from the class object's hash code
     * rather than from the activity instance.
     */
    override fun getTag(): Any = ActivityOperationsLog::class.java.hashCode()

    override fun setDefaultObservers() {
        super.setDefaultObservers()
        (viewModel as LogViewModel).moreClicked.observe(this, OperationsLogDialogObserver(this))
    }

    /**
     * The header binding gets topBar and this activity as lifecycle owner, so the MutableLiveData
     * fields set in TopBarViewModel's init show up in the title bar.
     */
    override fun initUI() {
        (binding as SecondaryListBinding).header.viewModel = (viewModel as LogViewModel).topBar
        (binding as SecondaryListBinding).header.lifecycleOwner = this
        with((binding as SecondaryListBinding).recyclerView) {
            // The adapter wraps the view model's own ObservableArrayList, so items that
            // parseJSONObjectData resets or appends are the ones listed.
            adapter = LogAdapter(applicationContext, (viewModel as LogViewModel).items)
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    (recyclerView.layoutManager as? LinearLayoutManager)?.also {
                        val lastVisibleItemPosition = it.findLastVisibleItemPosition()
                        val itemCount = recyclerView.adapter?.itemCount ?: 0
                        // 向下滑到倒数第二条时加载下一页
                        if (itemCount > 0 && dy > 0 && lastVisibleItemPosition >= itemCount - 2) {
                            (viewModel as LogViewModel).loadData()
                        }
                    }
                }
            })
        }
    }

    inner class LogAdapter(context: Context, items: ObservableArrayList<BaseObservable>) : BaseListAdapter(
        context,
        items
    ) {

        /**
         * The header row uses view type -1 and every other row uses 0; getItemViewType below picks
         * the type.
         */
        override fun getLayoutResId(itemType: Int) = when (itemType) {
            -1 -> R.layout.viewholder_operations_log_head
            else -> R.layout.viewholder_operation_log
        }

        override fun onBindItem(binding: ViewDataBinding?, item0: Any?, position: Int) {
            val item = item0 as BaseObservable?
            binding?.setVariable(2, item)
            binding?.lifecycleOwner = this@ActivityOperationsLog
            binding?.executePendingBindings()
        }

        override fun getItemViewType(position: Int): Int {
            // The type depends only on the item's class, so the header row can sit at any
            // position.
            return when (data[position]) {
                is LogHeadItem -> {
                    -1
                }
                else -> 0
            }
        }
    }

    override fun setViewModel() = LogViewModel(application, intent)

    public class LogViewModel(mApplication: Application, intent: Intent): BaseActivity.IntentViewModel(mApplication, intent) {
        // Holds the number of log pages loaded so far and stays 0 until the first successful page;
        // only parseJSONObjectData changes it.
        var pageIndex = 0
            private set
        // Once set, every later loadData call returns without asking for more pages.
        public var noMoreData = false
        private val modelOfActivity: JsonDataRequest = ModelOfActivity()
        // Read from the starting intent; it is null when the extra is absent, and it is sent as is
        // in both request types.
        val userId = intent.getStringExtra("userId")
        public val topBar = TopBarViewModel(this)
        public val items = ObservableArrayList<BaseObservable>()
        // 右上角更多点击
        public val moreClicked = MutableLiveData<Boolean>()
        // 分享日志
        val shareDialogViewModel by lazy {
            ShareConfirmViewModel(this)
        }

        // Returns early when no pages remain or when isLoading holds -1. Otherwise it asks for
        // page pageIndex + 1 with type 0, the stored login id (empty when unset) and userId.
        public fun loadData() {
            if (noMoreData) return
            if (isLoading.value == -1) return
            urlType = 0
            getData(arrayOf<Any?>(
                0,
                PrefsHelper.getValue(getApplication(), "login_id", ""),
                userId,
                pageIndex + 1
            ))
        }

        override fun getArgs(vararg args: Any?): Array<Any?>? {
            // An empty call yields null; otherwise the arguments are copied into a new array.
            return if (args.isEmpty()) null else arrayOf(*args)
        }

        // Matches the array loadData sends, so a default request also fetches the next list page.
        override fun getDefaultArguments(): Array<Any?> {
            return arrayOf(
                0,
                PrefsHelper.getValue(getApplication(), "login_id", ""),
                userId,
                pageIndex + 1
            )
        }

        override fun getModelOfActivity(): DataRequest<JSONObject> {
            return modelOfActivity
        }

        override fun onLoadingFailed(
            message: String,
            url: String?,
            params: Map<*, *>?,
            tag: Any?,
            vararg others: Any?
        ) {
            super.onLoadingFailed(message, url, params, tag, *others)
            // 首次加载失败时显示错误界面
            if (pageIndex <= 0 && tag == 0) {
                showFragmentNetworkError(tag)
            }
        }

        override fun onReload(requestType: Any?) {
            super.onReload(requestType)
            // Only the list request is retried; a failed share has to be confirmed again from the
            // dialog.
            if (requestType == 0) {
                loadData()
            }
        }

        override fun parseJSONObjectData(
            data: JSONObject,
            url: String?,
            params: Map<*, *>?,
            requestType: Any?,
            vararg others: Any?
        ) {
            // The server reports success with result "0"; any other value takes the else branch
            // below, which skips dismissLoadingDialog.
            if (data.optString("result") == "0") {
                when (requestType) {
                    0 -> {
                        // fastjson maps the "data" object onto LogData by field name, so the JSON
                        // keys must match the LogData property names.
                        val serviceData = com.alibaba.fastjson.JSON.parseObject(data.optJSONObject("data").toString(), ModelOfActivity.LogData::class.java)
                        val logList = ArrayList<BaseObservable>()
                        // The header is built only for the first page, so later pages add rows
                        // without another header.
                        if (pageIndex <= 0) {
                            serviceData.apply {
                                if (shareIcon != null && shareIcon == 1) {
                                    // The share icon is set only when shareIcon is exactly 1; null
                                    // or other values leave the right image unchanged.
                                    topBar.setRightSrc(R.drawable.dark_gray_icon_forwarding)
                                }
                                LogHeadItem().apply {
                                    this.avatar.value = userImg
                                    this.userName.value = serviceData.userName
                                    // A userSex of 1 gives the male icon and 2 the female icon;
                                    // anything else, including null, clears the icon.
                                    this.genderIcon.value = when (userSex) {
                                        1 -> R.drawable.icon_gender_male
                                        2 -> R.drawable.icon_gender_female
                                        else -> null
                                    }
                                    this.msg.value = userMsg
                                    this.agent.value = userAgent
                                    this.text1.value = userText1
                                    this.value1.value = userval1
                                    this.text2.value = userText2
                                    this.value2.value = userval2
                                    this.text3.value = userText3
                                    this.value3.value = userval3

                                    this.title.value = serviceData.title
                                }.run {
                                    logList.add(this)
                                }
                            }
                        }

                        // A null list sets neither noMoreData nor adds rows; only an empty list
                        // marks the end.
                        if (serviceData.list != null) {
                            if (serviceData.list.isEmpty()) {
                                noMoreData = true
                                val moreStr =
                                    resources.getString(R.string.noMoreData)
                                showShortToast(moreStr)
                            } else {
                                for (i in serviceData.list.indices) {
                                    // Null entries are skipped, so a page of n entries can add
                                    // fewer than n rows.
                                    val model = serviceData.list[i] ?: continue
                                    val logModel = LogItem().apply {
                                        this.firstTxt.value = model.firstTxt
                                        this.secondTxt.value =
                                            model.secondTxt
                                    }
                                    logList.add(logModel)
                                }

                            }
                        }
                        // On the first page the header alone makes logList non-empty, so the list
                        // is replaced and pageIndex becomes 1 even when there are no rows. On
                        // later pages, a page with rows is appended and pageIndex goes up by one,
                        // for example 1 to 2; an empty page leaves pageIndex unchanged.
                        if (logList.isNotEmpty()) {
                            if (pageIndex <= 0) {
                                BaseListAdapter.resetList(logList, items)
                                pageIndex = 1
                            } else {
                                items.addAll(logList)
                                pageIndex++
                            }
                        }
                    }
                    1 -> {
                        showShortToast(data.optString("msg"))
                    }
                }
                dismissLoadingDialog()
            } else {
                // On a failed result the server's msg is kept in networkTip and isLoading is set
                // to 1; items and pageIndex stay as they were.
                networkTip = data.optString("msg")
                isLoading.value = 1
            }
        }
    }
    /**
     * One log row. arrowVisible is never set in this view model, so it stays empty unless
     * something else writes it.
     */
    public class LogItem(): BaseObservable() {
        val firstTxt = MutableLiveData<CharSequence>()
        val secondTxt = MutableLiveData<CharSequence>()
        val arrowVisible = MutableLiveData<Boolean>()
    }

    /**
     * The single header row built from the first page's LogData; every field is a MutableLiveData,
     * so the bound views update when the values change.
     */
    public class LogHeadItem(): BaseObservable() {
        // 头像、用户名
        val avatar = MutableLiveData<String>()
        val userName = MutableLiveData<CharSequence>()
        val genderIcon = MutableLiveData<Int>()
        val msg = MutableLiveData<CharSequence>()
        // 代理人
        val agent = MutableLiveData<CharSequence>()
        val text1 = MutableLiveData<CharSequence>()
        val value1 = MutableLiveData<CharSequence?>()
        val text2 = MutableLiveData<CharSequence>()
        val value2 = MutableLiveData<CharSequence?>()
        val text3 = MutableLiveData<CharSequence>()
        val value3 = MutableLiveData<CharSequence?>()
        val title = MutableLiveData<CharSequence?>()
    }

    public class TopBarViewModel(viewModelOfActivity: LogViewModel)
        : TitleBarModel(viewModelOfActivity) {
        /**
         * Kept as the concrete LogViewModel so onClick can reach moreClicked and
         * intentOfStartingActivity.
         */
        val logViewModel = viewModelOfActivity

        init {
        // DimensionConverter.toPixels takes values in dp; its result is used as pixel sizes for the
        // title bar.
        layoutHeight.value = DimensionConverter.toPixels(resources, 44.0F)
        setBackground(R.color.white)
        textSizeOfTitle.value = resources.getDimensionPixelOffset(R.dimen.sp_18)
        titleColor.value = resources.getColor(R.color.dark_blue_263035)
        title.value = "操作日志"
        leftImageWidth.value = DimensionConverter.toPixels(resources, 40.0F)
        val leftVerticalPadding = DimensionConverter.toPixels(resources, 13.0F)
        setPaddingsOfLeftImage(
            DimensionConverter.toPixels(resources, 16.0F),
            leftVerticalPadding,
            DimensionConverter.toPixels(resources, 14.0F),
            leftVerticalPadding
        )
        setLeftSrc(R.drawable.dark_gray_icon_back)
        rightImageWidth.value = DimensionConverter.toPixels(resources, 46.0F)
        val rightVerticalPadding = DimensionConverter.toPixels(resources, 2.0F)
        setPaddingsOfRightImage(
            0,
            rightVerticalPadding,
            DimensionConverter.toPixels(resources, 6.0F),
            rightVerticalPadding
        )
        }

        override fun onClick(viewWrapper: WeakViewHolder) {
            when (viewWrapper.viewId) {
                R.id.ib_back -> {
                    // Clicking back writes null to intentOfStartingActivity. Only the base view
                    // model's handling of that value decides what happens next.
                    logViewModel.intentOfStartingActivity.value = null
                }
                R.id.ib_more -> {
                    // Each click writes true again, so the observer is notified on every tap.
                    logViewModel.moreClicked.value = true
                }
                else -> {}
            }
        }
    }

    @Keep
    public class ModelOfActivity: JsonDataRequest() {

        override var needAccount: Boolean = true

        override var updateIsPriority: Boolean = true

        override var onlyUpdate: Boolean = true

        override fun getTag(vararg args: Any?): Any? {
            // The request type is used as the tag, so tags are the same 0 or 1 that
            // onLoadingFailed and parseJSONObjectData compare against.
            return args[0]
        }

        /**
         * Reads arguments by position: [0] type, [1] login id, [2] userId, [3] page. The share
         * request (type 1) sends no page, and an unknown type returns an empty map.
         */
        override fun getParams(application: Application, vararg args: Any?): Map<String, Any?> {
            HashMap<String, Any?>().apply {
                when(args[0]) {
                    0 -> {
                        put("login_id", args[1])
                        put("userId", args[2])
                        put("page", args[3])
                    }
                    1 -> { // 添加分享日志
                        put("login_id", args[1])
                        put("userId", args[2])
                    }
                }
                // This return leaves getParams from inside apply and hands back the filled map.
                return this
            }
        }

        override fun getUrl(vararg args: Any?): String {
            // Both paths are appended to MessageSummaryHelper.rootDir; any other type gives an
            // empty URL.
            return when(args[0]) {
                0 -> {
                    MessageSummaryHelper.rootDir + "Login/userLogList"
                }
                1 -> {
                    MessageSummaryHelper.rootDir + "Login/shareUserLog"
                }
                else -> {
                    ""
                }
            }
        }

        @Keep
        public data class LogData(
                // 操作日志列表
                val list: List<LogModel>? = null,
                // 分享图标，为1时显示
                val shareIcon: Int? = null,
                val title: String? = null,
                // 代理人
                val userAgent: String? = null,
                // 头像
                val userImg: String? = null,
                val userMsg: String? = null,
                // 用户名
                val userName: String? = null,
                // 性别，1：男，2：女
                val userSex: Int? = null,
                val userText1: String? = null,
                val userText2: String? = null,
                val userText3: String? = null,
                val userval1: String? = null,
                val userval2: String? = null,
                val userval3: String? = null,
        )

        /**
         * One log entry; null fields simply leave the matching LogItem text empty.
         */
        @Keep
        public data class LogModel(
                val firstTxt: String? = null,
                val secondTxt: String? = null
        )
    }

    /**
     * The confirm dialog for sharing; cancelling only hides it.
     */
    class ShareConfirmViewModel(viewModelOfActivity: LogViewModel)
        : DualOptionDialog<LogViewModel>(viewModelOfActivity) {
        init {
            titleTypeface.value = Typeface.DEFAULT_BOLD
            title.value = "是否将该用户的操作日志发到企业号？"
            leftText.value = resources.getString(R.string.cancel)
            rightText.value = resources.getString(R.string.ok)
            rightTypeface.value = Typeface.DEFAULT_BOLD
        }


        override fun onLeftClicked() {
            showDialog.value = false
        }

        override fun onRightClicked() {
            // Hides the dialog and sends the share request: type 1, login id and userId, with no
            // page. On success the reply's msg is shown as a toast.
            showDialog.value = false
            parentViewModel.urlType = 1
            parentViewModel.getData(arrayOf<Any?>(
                1,
                PrefsHelper.getValue(parentViewModel.getApplication(), "login_id", ""),
                parentViewModel.userId
            ))
        }

        override fun getDefaultLayoutRes() = R.layout.dialog_dual_option
    }
}
