/*
 * Shows one appointment order and lets the user act on it. The view model loads the order by its
 * orderId, fills LiveData fields and observable lists that the layouts bind to, and turns each
 * server button into a ButtonItem. Clicking that item opens a dialog, starts another screen or
 * sends a request. Each request is chosen by the number in urlType: getArgs builds the argument
 * array, RequestParams maps its first element to a URL and parameters, and parseJSONObjectData
 * branches on that same number as its tag. Dialog view models reach the activity through
 * sendMessageToContext, and the activity answers in sendMessageToViewModel.
 */
package com.welvefen.ddstudy.android.activity

import android.app.Application
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.TypedValue

import androidx.databinding.BaseObservable
import androidx.databinding.ObservableArrayList
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData

import app.ui.dialog.BottomDialog
import app.gallery.SingleTextAdapter2
import app.ui.base.BaseListAdapter
import app.ui.base.SwipeBackActivity
import app.ui.base.BaseActivity
import app.ui.base.WeakViewHolder
import app.databinding.AppointmentDetailsBinding as ActivityAppointmentDetailsBinding
import app.databinding.AppointmentDetailsBinding5
import app.databinding.AppointmentDetailsBinding7
import app.databinding.ListItemBinding2
import app.databinding.ConstraintListBinding as MenuDialogBinding
import app.databinding.EditTextBinding as NegotiationDialogBinding
import app.databinding.ProfileEditBinding
import app.databinding.RatingBinding
import app.databinding.ToolbarBinding
import app.databinding.AppointmentDetailsBinding3
import app.dialog2.BaseDialog
import app.dialog2.BaseDialog.DefaultBuilder as OptionDialogBuilder
import app.ui.callbacks2.AppointmentDetailsDialogObserver
import app.ui.callbacks2.AppointmentDetailsDialogObserver2
import app.ui.callbacks2.AppointmentDetailsObserver
import app.ui.callbacks2.AppointmentDetailsObserver2
import app.ui.callbacks2.AppointmentDetailsObserver3
import app.ui.callbacks2.AppointmentDialogObserver
import app.ui.callbacks2.AppointmentDialogObserver3
import app.ui.callbacks2.AppointmentEditorActionListener
import app.ui.callbacks2.AppointmentLocationListener
import app.ui.callbacks2.AppointmentRefreshListener
import app.ui.callbacks2.AppointmentStateObserver
import app.ui.callbacks2.AppointmentTextObserver
import app.ui.callbacks2.FocusEditTextRunnable
import app.ui.callbacks2.LoadingStateRunnable
import app.network.request.JsonDataRequest as DataModel
import app.network.request.DataRequest
import app.permission.ui.TaskExecutor
import app.network.request.JsonDataRequest
import app.dialog.BaseDialogViewModel
import app.dialog.BindableItem
import app.dialog.TitleBarModel
import app.ui.dialog.DualOptionDialog
import app.ui.dialog.OptionListDialog
import app.util.AccountInfo
import app.util.CustomTagHandler
import app.util.LastLocationFinder
import app.util.HandlerHolder
import app.util.NetworkHelper
import app.util.PrefsHelper

import com.welvefen.ddstudy.R
import com.welvefen.ddstudy.android.fragments.FragmentFindSomeone
import com.welvefen.nim.business.session.activity.DialogViewModel
import com.welvefen.nim.business.session.activity.ItemViewModel
import com.welvefen.nim.business.session.activity.ParentViewModelOfRatingDialog
import com.welvefen.nim.cache.ContactInfo
import com.welvefen.nim.cache.ContactsInfoCache
import com.welvefen.nim.session.SessionHelper

import org.json.JSONArray
import org.json.JSONObject

/**
 * 预约详情
 */
class ActivityAppointmentDetails : SwipeBackActivity<BaseActivity.BaseViewModel<*>, ViewDataBinding>() {
    lateinit var headerBinding: ProfileEditBinding
    lateinit var contentBinding: AppointmentDetailsBinding7
    lateinit var footerBinding: RatingBinding
    lateinit var toolbarBinding: AppointmentDetailsBinding3
    /**
     * Built on first access from the menu dialog view model. The lazy delegate keeps that one
     * binding for the life of this activity instance, so later uses get the same object.
     */
    val menuDialogBinding: MenuDialogBinding by lazy {
        OptionDialogBuilder(requireViewModel().menuDialogViewModel, this).getBinding<MenuDialogBinding>()
    }
    /**
     * The first access creates the negotiation dialog binding and registers its editor-action
     * listener and the title observer, once only. Reading this property from the
     * onQuickInputDialogDismiss message is enough to trigger that setup.
     */
    val negotiationDialogBinding: NegotiationDialogBinding by lazy {
        val binding = BaseDialog.DefaultBuilder(requireViewModel().negotiationDialogViewModel, this).getBinding<NegotiationDialogBinding>()
        val negotiationBinding = binding as NegotiationDialogBinding
        val dialogViewModel = requireViewModel().negotiationDialogViewModel
        negotiationBinding.editText.setOnEditorActionListener(
            AppointmentEditorActionListener(dialogViewModel)
        )
        // The observer is bound to this activity's lifecycle, so it is removed with the activity,
        // not with the dialog.
        dialogViewModel.title.observe(this@ActivityAppointmentDetails,
            AppointmentTextObserver(dialogViewModel))
        negotiationBinding
    }
    /**
     * Lazily built binding for the start-consult confirmation. onActivityResult fills its view
     * model's title and raises showStartConsultDialog when the returned order carries popUpText.
     */
    val startConsultDialogBinding: ProfileEditBinding by lazy {
        BaseDialog.DefaultBuilder(requireViewModel().startConsultDialogViewModel, this).getBinding<ProfileEditBinding>()
    }

    companion object {
        @JvmField
        val ZERO_FLAG = 0
    }

    /**
     * Casts the base class's viewModel to the type that setViewModel creates; every member of the
     * activity reaches the screen state through this call.
     */
    fun requireViewModel(): AppointmentDetailsViewModel {
        return viewModel as AppointmentDetailsViewModel
    }

    /**
     * extras is the order id, and path appends it after a '#'. For example, a base path "p" and
     * order "88" give "p#88"; a missing orderId gives "p#null".
     */
    override val extras: String? get() {
        return requireViewModel().orderId
    }

    override val path: String get() {
        return super.path + "#" + extras
    }

    /**
     * Joins this class's hash code and the order id as plain strings, with no separator. For
     * example, hash 12345 and order "88" give the tag "1234588".
     */
    override fun getTag(): Any {
        return "" + ActivityAppointmentDetails::class.java.hashCode() + requireViewModel().orderId
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_appointment_details
    }

    override fun getName(): String {
        return "预约详情"
    }

    /**
     * Wires the layout to the view model: toolbar model, pull-to-refresh, the label and record
     * lists, and clickable links. It then selects the details request and shows loading. A
     * last-location lookup starts only when both location permissions are already granted; this
     * method never asks for them.
     */
    override fun initUI() {
        val detailsBinding = binding as ActivityAppointmentDetailsBinding
        // 更新toolbar信息
        detailsBinding.headerView.setViewModel(requireViewModel().titleBarItem)
        // With a lifecycle owner set, the header binding follows the LiveData in the title bar
        // model.
        detailsBinding.headerView.lifecycleOwner = this
        // 使下拉刷新圈变成蓝色
        detailsBinding.refreshLayout.setColorSchemeResources(R.color.blue_1582e8)
        // 定义下拉刷新来更新状态
        detailsBinding.refreshLayout.setOnRefreshListener(AppointmentRefreshListener(this))
        // Item animations are off for both lists, which parseDetails refills from new item lists
        // on each reload.
        detailsBinding.recyclerView.itemAnimator = null
        detailsBinding.recyclerView.adapter = SingleTextAdapter2(
            this, requireViewModel().labels
        )
        detailsBinding.memberList.itemAnimator = null
        detailsBinding.memberList.adapter = AppointmentRecordAdapter(
            applicationContext, requireViewModel().dynamicRecords
        )
        detailsBinding.statusIcon.isLongClickable = false
        // 让文本中的链接可以点击
        detailsBinding.textDescription.movementMethod = LinkMovementMethod.getInstance()
        // Selects the order-details request (tag 0) before anything here can call getData.
        requireViewModel().urlType = 0
        requireViewModel().showLoadingDialog()
        val permissions = arrayOf(
            "android.permission.ACCESS_FINE_LOCATION",
            "android.permission.ACCESS_COARSE_LOCATION"
        )
        // Stops at the first permission that is not granted. ContextCompat reports a granted
        // permission as 0, so any other value clears allGranted.
        var allGranted = true
        for (permission in permissions) {
            if (androidx.core.content.ContextCompat.checkSelfPermission(this, permission) != 0) {
                allGranted = false
                break
            }
        }
        // 已有定位权限时获取位置
        if (allGranted) {
            // LastLocationFinder is handed to TaskExecutor and reports to
            // AppointmentLocationListener. The view model's firstLng and firstLat stay empty
            // strings unless something else writes them, and the edit-order request sends them as
            // they are.
            val listener = AppointmentLocationListener(this)
            TaskExecutor.execute(LastLocationFinder(this, listener))
        }
    }

    /**
     * Reacts only to a result code equal to ActivityChangeAppointmentInfo's class hash code. Such
     * a return first refreshes the find-someone list and marks this screen's result. If the
     * returned data is missing, empty or not valid JSON, a full details reload follows; otherwise
     * the returned JSON is applied directly.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == ActivityChangeAppointmentInfo::class.java.hashCode()) {
            val viewModel = requireViewModel()
            viewModel.notifyFindSomeoneList()
            // Message 0 reaches sendMessageToViewModel, which calls setResult(-1), the value of
            // Activity.RESULT_OK.
            viewModel.sendMessageToContext(0, -1)
            if (data == null) {
                viewModel.loadDetails()
                return
            }
            val jsonData = data.getStringExtra("data")
            if (jsonData.isNullOrEmpty()) {
                viewModel.loadDetails()
                return
            }
            val jsonObject: JSONObject
            // Malformed JSON is printed and handled like a missing extra: a full reload.
            try {
                jsonObject = JSONObject(jsonData)
            } catch (e: Exception) {
                e.printStackTrace()
                viewModel.loadDetails()
                return
            }
            // The returned object goes through the same parser as a details response. parseDetails
            // returns without changes when the object has no list.
            viewModel.parseDetails(jsonObject)
            // optString gives "" for a missing key, so only a real popUpText becomes the dialog
            // title and opens the start-consult dialog.
            val popUpText = jsonObject.optString("popUpText")
            if (!popUpText.isNullOrEmpty()) {
                viewModel.startConsultDialogViewModel.title.value = popUpText
                viewModel.showStartConsultDialog.value = true
            }
        }
    }

    /**
     * Answers messages that the view model sends through sendMessageToContext. Message 0 passes a
     * result code to setResult, 1 opens a one-to-one chat with an optional order id,
     * "setSourceText" converts HTML, and "onQuickInputDialogDismiss" focuses the negotiation
     * input. Other first values, and a call with no values, go to the base class.
     */
    override fun sendMessageToViewModel(vararg params: Any?): Any? {
        if (params.isNotEmpty()) {
            when (params[0]) {
                0 -> {
                    // params[1] must be an Int; every sender in this file passes -1.
                    val resultCode = params[1] as Int
                    setResult(resultCode)
                    return null
                }
                1 -> {
                    val userId = params[1] as String
                    // Chat buttons with distinction 1 and button type 8 send null here, so the
                    // chat opens without an order id.
                    val orderId = params[2] as String? // 可为null
                    SessionHelper.startP2PSession(this, userId, orderId)
                    return null
                }
                "setSourceText" -> {
                    val sourceText = params[1]
                    if (sourceText is String && sourceText.isNotEmpty()) {
                        // Parsing runs here, where CustomTagHandler can be built with the activity
                        // as its Context. An empty or non-string value clears sourceText instead.
                        val spanned = Html.fromHtml(sourceText, null,
                            CustomTagHandler(this))
                        requireViewModel().sourceText.value = spanned
                    } else {
                        requireViewModel().sourceText.value = null
                    }
                    return null
                }
                "onQuickInputDialogDismiss" -> {
                    val editText = negotiationDialogBinding.editText
                    // postDelayed runs FocusEditTextRunnable on the main thread 100 ms later,
                    // after the current dismiss handling has finished, not inside it.
                    editText.postDelayed(FocusEditTextRunnable(editText, this), 100L)
                    return null
                }
            }
        }
        return super.sendMessageToViewModel(*params)
    }

    /**
     * super runs first so the base observers exist before this method changes the isLoading ones.
     * After that, each show* LiveData gets one observer; view-model code opens a dialog by writing
     * true to its flag.
     */
    override fun setDefaultObservers() {
        super.setDefaultObservers()
        // 加载状态
        requireViewModel().isLoading.removeObservers(this)
        requireViewModel().isLoading.observe(this, AppointmentStateObserver(this))
        // 评价对话框
        requireViewModel().showRatingDialog.observe(this, AppointmentDialogObserver(this))
        requireViewModel().showAbortDialog.observe(this, AppointmentDetailsObserver2(this))
        requireViewModel().showQuickInputDialog.observe(this, AppointmentDetailsDialogObserver(this))
        requireViewModel().showCancelConsultDialog.observe(this, AppointmentDetailsObserver3(this))
        requireViewModel().showMenuDialog.observe(this, AppointmentDialogObserver3(this))
        requireViewModel().showNegotiationDialog.observe(this, AppointmentDetailsDialogObserver2(this))
        requireViewModel().showStartConsultDialog.observe(this, AppointmentDetailsObserver(this))
    }

    /**
     * Message 0 returns a task that reloads the details. Other first values, and an empty call,
     * use the base behaviour.
     */
    override fun setOnUpdate(vararg messages: Any?): () -> Unit {
        if (messages.isEmpty()) return super.setOnUpdate(*messages)
        return when (messages[0]) {
            0 -> {{ requireViewModel().loadDetails() }}
            else -> super.setOnUpdate(*messages)
        }
    }

    /**
     * Builds the view model from the launching Intent. Without an orderId extra, orderId is null
     * and every request sends null as the order.
     */
    override fun setViewModel(): BaseActivity.BaseViewModel<*> {
        return AppointmentDetailsViewModel(application, intent)
    }

    /**
     * Holds all screen state and drives every request. A refresh runs loadDetails (urlType 0),
     * then the tag 0 response, then parseDetails, which fills fields, lists and buttons;
     * getEvaluationData then requests the rating labels (21). Button clicks arrive through
     * onClick(type, distinction, id); each either raises a show* flag, starts a screen, or sets
     * urlType and calls getData.
     */
    class AppointmentDetailsViewModel(mApplication: Application, intent: Intent)
        : BaseActivity.IntentViewModel(mApplication, intent), ParentViewModelOfRatingDialog {
        // 请求参数
        val dataRequest: DataModel = RequestParams()
        // 订单ID
        val orderId: String? = intent.getStringExtra("orderId")
        // 用户ID
        var userId: String = ""
        // 接受时间
        var acceptTime: Long = -1L
        // 身份为0或1
        val isIdentityVerified = MutableLiveData<Boolean>()
        // 头像
        val avatar = MutableLiveData<String>()
        // 名字
        val nickname = MutableLiveData<CharSequence>()
        // 身份
        val identityText = MutableLiveData<CharSequence>()
        // 学历
        val education = MutableLiveData<CharSequence>()
        // 留学时间
        val goAbroadTime = MutableLiveData<CharSequence>()
        // gpa
        val gpa = MutableLiveData<CharSequence>()
        /**
         * Filled from studentInfo together with education, goAbroadTime and gpa, and cleared with
         * them.
         */
        val etapp = MutableLiveData<CharSequence>()
        // 标签
        val labels = ObservableArrayList<LabelItem>()
        // 预约服务
        val content = MutableLiveData<CharSequence>()
        // 备注
        val remark = MutableLiveData<CharSequence>()
        // 源文本
        val sourceText = MutableLiveData<CharSequence>()
        // 状态
        val stateText = MutableLiveData<CharSequence>()
        // 状态背景
        val stateBackground = MutableLiveData<Int>()
        // 确认时间
        val confirmTime = MutableLiveData<CharSequence>()
        // 是否可修改预约
        val isEditOrder = MutableLiveData<Boolean>()
        /**
         * True only when the list's isFault is 1; the binding reads it as avatarVisible.
         */
        val isFault = MutableLiveData<Boolean>()
        // 动态
        val dynamicRecords = ObservableArrayList<DynamicRecordItem>()
        // 预约次数
        val numText = MutableLiveData<CharSequence>()
        /**
         * A bold, dark-blue timeTitle followed by timeContent, built the same way as numText in
         * parseDetails.
         */
        val timeText = MutableLiveData<CharSequence>()
        // 按钮
        val buttons = ObservableArrayList<ButtonItem>()
        // The details layout's binding (AppointmentDetailsBinding2) reads the fields above under
        // these names.
        @JvmField val header = stateText
        /**
         * Each alias holds the same object as its source field, so a write through either name
         * reaches the same observers.
         */
        @JvmField val status = stateBackground
        @JvmField val note = sourceText
        @JvmField val buttonItems = buttons
        @JvmField val title = education
        @JvmField val subtitle = goAbroadTime
        @JvmField val realName = gpa
        @JvmField val titleAltView = etapp
        @JvmField val identityVerified = isIdentityVerified
        @JvmField val avatarUrl = avatar
        @JvmField val avatarVisible = isFault
        @JvmField val statusIconVisible = isEditOrder
        @JvmField val headerOwnerName = numText
        @JvmField val tagText = timeText
        @JvmField val extraText = remark
        @JvmField val schedule = confirmTime
        @JvmField val locationText = content
        // 评价对话框是否显示
        val showRatingDialog = MutableLiveData<Boolean>()
        // 原因对话框是否显示
        val showAbortDialog = MutableLiveData<Boolean>()
        // 快速输入对话框是否显示
        val showQuickInputDialog = MutableLiveData<Boolean>()
        // 评价对话框视图模型
        val ratingDialogViewModel: DialogViewModel = DialogViewModel(this, this)
        /**
         * The same rating dialog instance, exposed under the name dialogViewModel.
         */
        @JvmField val dialogViewModel = ratingDialogViewModel
        // 原因对话框视图模型
        val abortDialogViewModel = CloseDialogItem(this)
        // 快速输入对话框视图模型
        @JvmField
        val quickInputDialogViewModel = AbortAppointmentDialogViewModel2(this)
        // 协商对话框是否显示
        val showNegotiationDialog = MutableLiveData<Boolean>()
        // 协商对话框视图模型
        val negotiationDialogViewModel: NegotiationDialogViewModel by lazy { NegotiationDialogViewModel(this) }
        // 开始咨询对话框是否显示
        val showStartConsultDialog = MutableLiveData<Boolean>()
        // 开始咨询对话框视图模型
        val startConsultDialogViewModel: StartConsultDialogViewModel by lazy { StartConsultDialogViewModel(this) }
        // 结束咨询对话框视图模型
        val cancelConsultDialogViewModel = CancelConsultDialogViewModel(this)
        // 结束咨询对话框是否显示
        val showCancelConsultDialog = MutableLiveData<Boolean>()
        // 菜单对话框视图模型
        val menuDialogViewModel: MenuDialogViewModel by lazy { MenuDialogViewModel(this) }
        // 菜单对话框是否显示
        val showMenuDialog = MutableLiveData<Boolean>()
        // 按状态排列的状态背景
        val stateBackgrounds = arrayListOf(
            R.drawable.bg_to_be_evaluated,
            R.drawable.bg_order_finished,
            R.drawable.bg_order_finished,
            R.drawable.bg_order_finished,
            R.drawable.bg_in_negotiation,
            R.drawable.bg_appointment_confirmed,
            R.drawable.bg_in_consultation
        )
        // 按按钮类型排列的按钮背景
        val buttonBackgrounds = arrayListOf(
            R.drawable.selector_bg_green_button,
            R.drawable.selector_bg_button_gray_border,
            R.drawable.selector_bg_gray_button,
            R.drawable.selector_bg_button_gray_border,
            R.drawable.selector_bg_blue_button,
            R.drawable.selector_bg_gray_button,
            R.drawable.selector_bg_blue_button,
            R.drawable.selector_bg_button_start_chatting,
            R.drawable.selector_bg_gray_button,
            R.drawable.selector_bg_button_evaluation,
            R.drawable.selector_bg_button_gray_border,
            R.drawable.selector_bg_red_button,
            R.drawable.selector_bg_button_gray_border,
            R.drawable.selector_bg_button_gray_border
        )
        /**
         * parseDetails sets its right icon to the ellipsis when a menu exists and clears it
         * otherwise. Its clicks come back to onClick(id).
         */
        val titleBarItem = StartConsultTitleBarItem(this)
        /**
         * Coordinates sent with the edit-order request (100). Inside the view model they are
         * written only here, as empty strings.
         */
        var firstLng: String = ""
        var firstLat: String = ""
        // 城市数据
        var citiesData: JSONArray = JSONArray()

        /**
         * Returns the single RequestParams instance. Its onlyUpdate and updateIsPriority flags
         * change with each getParams call.
         */
        override fun getModelOfActivity(): DataModel {
            return dataRequest
        }

        /**
         * Sets isLoading to -2 directly on the main thread and through postValue on other threads,
         * because LiveData.setValue may only be called on the main thread.
         */
        fun showLoading() {
            if (app.util.ScreenUtils.isMainThread()) {
                isLoading.value = -2
            } else {
                isLoading.postValue(-2)
            }
        }

        /**
         * Ignores the dialog model passed in and always requests the rating labels for this order
         * (21). The tag 21 response fills ratingDialogViewModel.
         */
        override fun getEvaluationData(dialogViewModel: DialogViewModel) {
            urlType = 21
            getData()
        }

        /**
         * Submits the rating. sendType is 1 only when uniform is 2, and reliable is 1 when the
         * dialog's check box is on. Each selected label is followed by one space, so labels "A"
         * and "B" give "A B ". urlType becomes -1 when a remark is being appended and 9 otherwise,
         * and that value also leads the argument array.
         */
        override fun commit(dialogViewModel: DialogViewModel, uniform: Int) {
            showLoading()
            val sendType = if (uniform == 2) 1 else 0
            val reliable = if (dialogViewModel.isChecked.value == true) 1 else 0
            var contentLabel = ""
            for (item in dialogViewModel.selectedItems) {
                contentLabel = "$contentLabel${item.text.value} "
            }
            urlType = if (dialogViewModel.isAppendingRemark.value == true) {
                -1
            } else {
                9
            }
            getData(arrayOf<Any?>(urlType, PrefsHelper.getValue(getApplication<Application>(), "login_id", ""),
                orderId, reliable, dialogViewModel.rating, contentLabel,
                dialogViewModel.remark3.value, sendType))
        }

        /**
         * Handles toolbar and header clicks by view id. Back clears intentOfStartingActivity, more
         * opens the menu dialog, and the personal-info area opens the peer's profile with userId.
         * Edit-time starts a two-step flow that fetches city data first.
         */
        fun onClick(id: Int) {
            when (id) {
                R.id.ib_back -> intentOfStartingActivity.value = null
                R.id.ib_more -> {
                    showMenuDialog.value = true
                }
                // 编辑时间
                R.id.imageView_editTime -> {
                    showLoading()
                    urlType = 101
                    // The 101 response does not end loading; parseJSONObjectData stores the city
                    // array and goes straight on to request 100.
                    getData(arrayOf<Any?>(101, AccountInfo.getLoginId()))
                }
                R.id.relativeLayout_personalInfo1 -> {
                    intentOfStartingActivity.value =
                        Intent(mApplication.applicationContext,
                            ActivityUserInfoDetails::class.java)
                            .putExtra("userId", userId)
                }
            }
        }

        /**
         * When a find-someone instance and its fragment both exist, sends that fragment message 1
         * with the fragment class's hash code; otherwise nothing happens.
         */
        fun notifyFindSomeoneList() {
            val someone = ActivityFindSomeone.getInstance()
            if (someone != null) {
                val fragment = someone.fragment
                fragment?.sendMessage(1, FragmentFindSomeone::class.java.hashCode())
            }
        }

        /**
         * Builds the argument array for the current urlType, with the request number first. 0, 12,
         * 21 and 22 send the login id and orderId. 1, 3 and 10 add the selected reason, and 6 adds
         * acceptTime. 9 copies eight caller values, while 5, 13, 100 and 101 pass the caller's
         * array through unchanged. Any other urlType gives null.
         */
        override fun getArgs(vararg args: Any?): Array<Any?>? {
            when (urlType) {
                0 -> {
                    return arrayOf(urlType, PrefsHelper.getValue(getApplication<Application>(),
                        "login_id", ""), orderId)
                }
                1, 3, 10 -> {
                    // selectedReason is whatever ReasonItem last stored, and it is null until a
                    // reason is tapped.
                    return arrayOf(urlType, PrefsHelper.getValue(getApplication<Application>(),
                        "login_id", ""), orderId, abortDialogViewModel.selectedReason)
                }
                6 -> {
                    return arrayOf(urlType, PrefsHelper.getValue(getApplication<Application>(),
                        "login_id", ""), orderId, acceptTime)
                }
                9 -> {
                    // Expects the eight values that commit passes; a shorter array throws
                    // ArrayIndexOutOfBoundsException.
                    return arrayOf(args[0], args[1], args[2], args[3], args[4], args[5],
                        args[6], args[7])
                }
                12 -> {
                    return arrayOf(urlType, PrefsHelper.getValue(getApplication<Application>(),
                        "login_id", ""), orderId)
                }
                21 -> {
                    return arrayOf(urlType, PrefsHelper.getValue(getApplication<Application>(),
                        "login_id", ""), orderId)
                }
                22 -> {
                    return arrayOf(urlType, PrefsHelper.getValue(getApplication<Application>(),
                        "login_id", ""), orderId)
                }
                5, 13, 100, 101 -> {
                    // The vararg array is returned as given, so for these requests the caller must
                    // supply the number and all parameters itself.
                    @Suppress("UNCHECKED_CAST")
                    return args as Array<Any?>
                }
                else -> {
                    return null
                }
            }
        }

        /**
         * Left empty, so starting a request changes no state here; the callers that need it call
         * showLoading themselves.
         */
        override fun onStartLoading(url: String?, params: Map<*, *>?, tag: Any?, vararg others: Any?) {
        }

        /**
         * Handles every response. When result is "0", it branches on tag, which
         * RequestParams.getTag takes from args[0]. Afterwards isLoading becomes 0 on success, or 1
         * with networkTip set to msg on any other result, and LoadingStateRunnable runs 500 ms
         * later. Tags 21 and 22 return before those steps, as does 101 when city data arrives.
         */
        override fun parseJSONObjectData(data: JSONObject, url: String?, params: Map<*, *>?, tag: Any?,
                                         vararg others: Any?) {
            if (data.optString("result").trim() == "0") {
                // jsonObject is null when data is not an object. The city list in tag 101 is an
                // array, so that branch reads it separately.
                val jsonObject = data.optJSONObject("data")
                when (tag) {
                    // 预约详情
                    0 -> {
                        parseDetails(jsonObject)
                        // The rating labels are fetched after every details load, so a reload also
                        // refreshes the rating dialog's options.
                        getEvaluationData(ratingDialogViewModel)
                    }
                    // Tags 1, 3 and 10 close the reason dialog, show msg, set the result, refresh
                    // the find-someone list and reload the details; tag 12 does the same without
                    // touching the reason dialog.
                    1 -> {
                        showAbortDialog.value = false
                        showShortToast(data.optString("msg"))
                        sendMessageToContext(0, -1)
                        notifyFindSomeoneList()
                        loadDetails()
                    }
                    3 -> {
                        showAbortDialog.value = false
                        showShortToast(data.optString("msg"))
                        sendMessageToContext(0, -1)
                        notifyFindSomeoneList()
                        loadDetails()
                    }
                    // The negotiation response carries fresh details, which are parsed directly
                    // instead of reloaded; the find-someone list is not refreshed here.
                    5 -> {
                        parseDetails(jsonObject)
                        showAbortDialog.value = false
                        showShortToast(data.optString("msg"))
                        sendMessageToContext(0, -1)
                    }
                    // 评价
                    9 -> {
                        // On success the dialog button reads as submitted, and the returned
                        // orderButton array replaces the buttons. The rating dialog closes only
                        // when that array is present.
                        if (jsonObject != null) {
                            ratingDialogViewModel.buttonText.value = "已提交"
                            val jsonArray = jsonObject.optJSONArray("orderButton")
                            if (jsonArray != null) {
                                parseButtonsData(jsonArray)
                                showRatingDialog.value = false
                                for (index in 0 until jsonArray.length()) {
                                    val item = jsonArray.optJSONObject(index)
                                    // optInt reads the raw JSON type, so a type-13 button sent
                                    // with isClick 0 still opens ActivityBusinessMarks here,
                                    // although parseButtonsData shows it as type 0. Only the first
                                    // such button counts, because of the break.
                                    if (item.optInt("type") == 13) {
                                        intentOfStartingActivity.value =
                                            Intent(mApplication.applicationContext,
                                                ActivityBusinessMarks::class.java)
                                                .putExtra("userId", userId)
                                                .putExtra("businessId", item.optString("bid"))
                                        break
                                    }
                                }
                            }
                        }
                        showShortToast(data.optString("msg"))
                    }
                    10 -> {
                        showAbortDialog.value = false
                        showShortToast(data.optString("msg"))
                        sendMessageToContext(0, -1)
                        notifyFindSomeoneList()
                        loadDetails()
                    }
                    12 -> {
                        showShortToast(data.optString("msg"))
                        sendMessageToContext(0, -1)
                        notifyFindSomeoneList()
                        loadDetails()
                    }
                    // The start check succeeded, so message 1 opens the chat tied to this order.
                    13 -> {
                        sendMessageToContext(1, userId, orderId)
                    }
                    // 评价标签
                    21 -> {
                        // Each label becomes an ItemViewModel 91 dp wide, converted to pixels; at
                        // density 2.0 that is 182 px.
                        val jsonLabelArray = jsonObject.optJSONArray("label")
                        val items = ArrayList<ItemViewModel>()
                        for (index in 0 until jsonLabelArray.length()) {
                            val item = ItemViewModel(ratingDialogViewModel)
                            item.textWidth.value = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                                91.0f, mApplication.resources.displayMetrics).toInt()
                            item.text.value = jsonLabelArray.optString(index)
                            items.add(item)
                        }
                        BaseListAdapter.resetList(items, ratingDialogViewModel.items1)
                        val jsonTextArray = jsonObject.optJSONArray("text")
                        // remarks1 is rebuilt with an empty string at index 0 followed by the text
                        // entries, so the server's entries start at index 1. remark1 then takes
                        // index 5, the fifth text entry, so the text array needs at least five
                        // entries.
                        ratingDialogViewModel.remarks1.clear()
                        ratingDialogViewModel.remarks1.add("")
                        for (index in 0 until jsonTextArray.length()) {
                            ratingDialogViewModel.remarks1.add(jsonTextArray.optString(index))
                        }
                        ratingDialogViewModel.remark1.value = ratingDialogViewModel.remarks1[5]
                        // isfriend 0 shows two buttons, rate only and rate-and-add-friend. Any
                        // other value shows a single rate-only button.
                        if (jsonObject.optInt("isfriend") == 0) {
                            ratingDialogViewModel.showButtons.value = true
                            ratingDialogViewModel.buttonText1.value = "仅评价"
                            ratingDialogViewModel.buttonText2.value = "评价并加好友"
                        } else {
                            ratingDialogViewModel.showButtons.value = false
                            ratingDialogViewModel.buttonText.value = "仅评价"
                        }
                        // Returns before the shared ending, so this response leaves isLoading and
                        // the delayed LoadingStateRunnable untouched.
                        return
                    }
                    // 原因列表
                    22 -> {
                        // Each reason list is stored under the request type that uses it: recall
                        // under 1, close under 3, reject under 10. An absent array keeps that
                        // type's earlier list.
                        val jsonRecallArray = jsonObject.optJSONArray("recall")
                        if (jsonRecallArray != null) {
                            val items = ArrayList<ReasonItem>()
                            for (index in 0 until jsonRecallArray.length()) {
                                val item = ReasonItem(abortDialogViewModel)
                                item.text.value = jsonRecallArray.optString(index)
                                items.add(item)
                            }
                            abortDialogViewModel.reasonsByType[1] = items
                        }
                        val jsonCloseArray = jsonObject.optJSONArray("close")
                        if (jsonCloseArray != null) {
                            val items = ArrayList<ReasonItem>()
                            for (index in 0 until jsonCloseArray.length()) {
                                val item = ReasonItem(abortDialogViewModel)
                                item.text.value = jsonCloseArray.optString(index)
                                items.add(item)
                            }
                            abortDialogViewModel.reasonsByType[3] = items
                        }
                        val jsonRejectArray = jsonObject.optJSONArray("reject")
                        if (jsonRejectArray != null) {
                            val items = ArrayList<ReasonItem>()
                            for (index in 0 until jsonRejectArray.length()) {
                                val item = ReasonItem(abortDialogViewModel)
                                item.text.value = jsonRejectArray.optString(index)
                                items.add(item)
                            }
                            abortDialogViewModel.reasonsByType[10] = items
                        }
                        return
                    }
                    // 修改预约
                    100 -> {
                        // Opens the edit form with the returned data, the cached city array, the
                        // stored coordinates and userId. Nothing opens when data is not an object.
                        if (jsonObject != null) {
                            intentOfStartingActivity.value =
                                Intent(mApplication.applicationContext,
                                    ActivityCollectingRequirementsInfo::class.java)
                                    .putExtra("data", jsonObject.toString())
                                    .putExtra("orderId", orderId)
                                    .putExtra("title", "修改预约")
                                    .putExtra("citiesData", citiesData.toString())
                                    .putExtra("firstLng", firstLng)
                                    .putExtra("firstLat", firstLat)
                                    .putExtra("userId", userId)
                                    .putExtra("toAppointment", true)
                        }
                    }
                    // 城市数据
                    101 -> {
                        // City data arrives as an array under data. When present, it is kept in
                        // citiesData and request 100 starts at once with the stored coordinates.
                        // When absent, the branch falls through and loading ends in the normal
                        // way.
                        val jsonAddressArray = data.optJSONArray("data")
                        if (jsonAddressArray != null) {
                            citiesData = jsonAddressArray
                            urlType = 100
                            getData(arrayOf<Any?>(100, AccountInfo.getLoginId(), orderId, firstLng, firstLat))
                            return
                        }
                    }
                }
                // Every success branch that does not return ends here with isLoading 0, and so
                // does a tag with no branch.
                isLoading.value = 0
            } else {
                // On failure the server's msg is kept in networkTip before isLoading becomes 1.
                networkTip = data.optString("msg")
                isLoading.value = 1
            }
            // LoadingStateRunnable gets this view model and runs on the main handler after 500 ms,
            // on success and failure alike.
            HandlerHolder.mainHandler.postDelayed(LoadingStateRunnable(this), 500L)
            // A result of "1" for the start check (13) is handled like a changed order: set the
            // result, refresh the find-someone list and reload. This runs after the failure steps
            // above.
            if (data.optString("result").trim() == "1" && tag == 13) {
                sendMessageToContext(0, -1)
                notifyFindSomeoneList()
                loadDetails()
            }
        }

        /**
         * Every full refresh comes here: urlType 0, then getData, answered by tag 0.
         */
        fun loadDetails() {
            urlType = 0
            getData()
        }

        /**
         * Copies one details response into the screen state. It returns without changes when the
         * response or its list object is null. Fields from list are overwritten every time, and
         * the studentInfo values are cleared when that object is missing or empty. Labels and
         * dynamic records are replaced only when their arrays are present, and labels only when
         * the array is non-empty.
         */
        fun parseDetails(jsonObject: JSONObject?) {
            if (jsonObject == null) return
            val jsonList = jsonObject.optJSONObject("list") ?: return
            // 用户ID
            userId = jsonList.optString("userId")
            val verifyStatus = jsonList.optInt("identity", -1)
            // identity 0 or 1 counts as verified; a missing key reads as -1 and counts as not
            // verified.
            isIdentityVerified.value = verifyStatus == 0 || verifyStatus == 1
            // 用户名
            nickname.value = jsonList.optString("nickname")
            // 用户头像
            avatar.value = jsonList.optString("avatar")
            // 身份
            identityText.value = jsonList.optString("identityText")
            // 预约服务
            content.value = jsonList.optString("content")
            // 状态文本描述
            stateText.value = jsonList.optString("stateText")
            // The background index is status plus 4. Status -4 gives index 0 (bg_to_be_evaluated),
            // 0 gives index 4 (bg_in_negotiation), and 2 gives index 6 (bg_in_consultation). Only
            // statuses -4 to 2 fall inside the seven entries.
            val status = jsonList.optInt("status")
            // 状态背景
            stateBackground.value = stateBackgrounds[status + 4]
            confirmTime.value = jsonList.optString("confirmTime")
            // Editing is allowed only for isEditOrder 1; any other value, or a missing key, gives
            // false.
            isEditOrder.value = jsonList.optInt("isEditOrder") == 1
            // The same bold and color span objects are attached to each string built below.
            val boldSpan = StyleSpan(Typeface.BOLD)
            val colorSpan = ForegroundColorSpan(
                mApplication.resources
                    .getColor(R.color.dark_blue_263035))
            // 标题和内容都为空时不显示
            val remarkTitle = jsonList.optString("remarkTitle")
            val remarkText: CharSequence = jsonList.optString("remark")
            // Both parts empty gives null. Otherwise bold covers exactly the title's length: title
            // "Note:" and remark "bring ID" make "Note:bring ID" with the first 5 characters bold.
            if (remarkTitle.isNullOrEmpty() && remarkText.isNullOrEmpty()) {
                remark.value = null
            } else {
                val spannableString = SpannableString(remarkTitle + remarkText)
                spannableString.setSpan(boldSpan, 0, remarkTitle.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                remark.value = spannableString
            }
            // The raw HTML goes to the activity, which parses it with an activity Context and
            // writes the result back into sourceText.
            sendMessageToContext("setSourceText", jsonList.optString("sourceText"))
            // 预约次数格式化字符串
            val numTitle = jsonList.optString("numTitle")
            val numContent = jsonList.optString("numContent")
            // numTitle is bold and dark blue, and numContent follows in the default style. The
            // string is built even when both parts are empty, so parseDetails never sets numText
            // to null.
            val numSpannableString = SpannableString(numTitle + numContent)
            numSpannableString.setSpan(boldSpan, 0, numTitle.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            numSpannableString.setSpan(colorSpan, 0, numTitle.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            numText.value = numSpannableString
            val timeTitle = jsonList.optString("timeTitle")
            val timeContent = jsonList.optString("timeContent")
            val timeSpannableString = SpannableString(timeTitle + timeContent)
            timeSpannableString.setSpan(boldSpan, 0, timeTitle.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            timeSpannableString.setSpan(colorSpan, 0, timeTitle.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            timeText.value = timeSpannableString
            // studentInfo 学生信息
            val jsonStudentInfo = jsonObject.optJSONObject("studentInfo")
            // optString with a null fallback yields null for a missing key, so the binding gets no
            // value instead of an empty string.
            if (jsonStudentInfo != null && jsonStudentInfo.length() > 0) {
                // 学历
                education.value = jsonStudentInfo.optString("education", null)
                // 留学时间
                goAbroadTime.value = jsonStudentInfo.optString("goAbroadTime", null)
                // gpa
                gpa.value = jsonStudentInfo.optString("gpa", null)
                etapp.value = jsonStudentInfo.optString("etapp", null)
            } else {
                education.value = null
                goAbroadTime.value = null
                gpa.value = null
                etapp.value = null
            }
            // 标签
            val jsonLabelArray = jsonList.optJSONArray("labelData")
            // An empty or missing labelData leaves the previous labels in place instead of
            // clearing them.
            if (jsonLabelArray != null && jsonLabelArray.length() > 0) {
                val items = ArrayList<LabelItem>()
                for (index in 0 until jsonLabelArray.length()) {
                    val item = LabelItem(this)
                    item.text.value = jsonLabelArray.optString(index)
                    items.add(item)
                }
                BaseListAdapter.resetList(items, labels)
            }
            isFault.value = jsonList.optInt("isFault") == 1
            // 动态列表, 第一条带颜色
            val jsonDynamicArray = jsonObject.optJSONArray("dynamic")
            if (jsonDynamicArray != null) {
                val items = ArrayList<DynamicRecordItem>()
                for (index in 0 until jsonDynamicArray.length()) {
                    val item = jsonDynamicArray.optJSONObject(index)
                    val dynamicItem = DynamicRecordItem()
                    if (index == 0) {
                        dynamicItem.day.value = "<font color='#5E6569'>" + item.optString("day") + "</font>"
                        dynamicItem.title.value = "<font color='#43474A'>" + item.optString("title") + "</font>"
                        dynamicItem.text.value = "<font color='#43474A'>" + item.optString("text") + "</font>"
                    } else {
                        dynamicItem.day.value = item.optString("day")
                        dynamicItem.title.value = item.optString("title")
                        dynamicItem.text.value = item.optString("text")
                    }
                    dynamicItem.time.value = item.optString("time")
                    // The red dot shows only for the value 1.
                    dynamicItem.redDot.value = item.optInt("redDot") == 1
                    items.add(dynamicItem)
                }
                BaseListAdapter.resetList(items, dynamicRecords)
            }
            // 解析按钮
            parseButtonsData(jsonObject.optJSONArray("button"))
            // The peer's id, nickname and avatar are stored in ContactsInfoCache under userId.
            val finalCloudUserId = userId
            val finalNickname = nickname.value.toString()
            val finalAvatar = avatar.value ?: ""
            val extras = arrayOf<Any?>()
            val contactInfo = ContactInfo(finalCloudUserId, finalNickname, finalAvatar)
            if (extras.isNotEmpty()) {
                contactInfo.setNote("" + extras[0])
            }
            if (extras.size > 1) {
                contactInfo.setOrganization("" + extras[1])
            }
            ContactsInfoCache.addContact(finalCloudUserId, contactInfo)
            // 解析菜单数据
            val jsonMenuArray = jsonObject.optJSONArray("menu")
            // The options are cleared first, so a response without menu leaves the menu empty. The
            // right icon appears only when at least one option arrived.
            menuDialogViewModel.options.clear()
            if (jsonMenuArray != null && jsonMenuArray.length() > 0) {
                for (index in 0 until jsonMenuArray.length()) {
                    val item = jsonMenuArray.optJSONObject(index)
                    val optionItem = OptionItem(menuDialogViewModel,
                        item.optInt("menuType"))
                    optionItem.text.value = item.optString("menuText")
                    menuDialogViewModel.options.add(optionItem)
                }
                // 显示竖向省略号
                titleBarItem.setRightSrc(R.drawable.icon_dark_gray_vertical_ellipsis)
            } else {
                titleBarItem.setRightSrc(null)
            }
            // 快速输入
            val jsonReasonArray = jsonObject.optJSONArray("fastList")
            // Each quick-input entry carries title, content and ending. An empty or missing
            // fastList clears the entries, and then button type 5 skips the quick-input dialog.
            if (jsonReasonArray != null && jsonReasonArray.length() > 0) {
                val items = ArrayList<QuickInputItem>()
                for (index in 0 until jsonReasonArray.length()) {
                    val jsonQuickInput = jsonReasonArray.optJSONObject(index)
                    val item = QuickInputItem(quickInputDialogViewModel,
                        jsonQuickInput.optString("title"),
                        jsonQuickInput.optString("content"),
                        jsonQuickInput.optString("ending"))
                    items.add(item)
                }
                BaseListAdapter.resetList(items, quickInputDialogViewModel.items)
            } else {
                quickInputDialogViewModel.items.clear()
            }
        }

        /**
         * 解析按钮数据, 并按顺序存入按钮数组 */
        fun parseButtonsData(jsonButtonArray: JSONArray?) {
            // Replaces the buttons with those in the array, in order; a null array keeps the
            // current ones. buttonBackgrounds has fourteen entries, so types 0 to 13 have a
            // background. For example, {type 5, isClick 0} becomes type 0: disabled, the green
            // selector, dark blue text, and a click that matches no onClick branch. {type 7,
            // isClick 1} keeps type 7, the start-chatting selector and white text.
            if (jsonButtonArray == null) return
            // 清除原有信息
            buttons.clear()
            for (index in 0 until jsonButtonArray.length()) {
                val item = jsonButtonArray.optJSONObject(index)
                val buttonItem = ButtonItem(this)
                // 按钮类型
                buttonItem.type = item.optInt("type")
                buttonItem.distinction = item.optInt("distinction")
                buttonItem.bid = item.optString("bid")
                // 是否可点击
                when (item.optInt("isClick")) {
                    0 -> {
                        buttonItem.type = 0 // 不可点击的按钮类型设为0
                        buttonItem.enabled.value = false
                    }
                    1 -> buttonItem.enabled.value = true
                }
                // 类型9不设置按钮文本
                if (buttonItem.type != 9)
                {buttonItem.text.value = item.optString("text")}
                // 设置按钮背景
                buttonItem.background.value = buttonBackgrounds[buttonItem.type]
                // 设置按钮字体颜色
                buttonItem.textColor.value = when (buttonItem.type) {
                    // Types 1, 3, 10, 12 and 13 get gray text, 4, 6 and 7 white, and all other
                    // types dark blue.
                    1, 10, 3 -> {
                        mApplication.resources.getColor(R.color.gray_5e6569)
                    }
                    4, 6, 7 -> {
                        mApplication.resources.getColor(R.color.white)
                    }
                    12, 13 -> {
                        mApplication.resources.getColor(R.color.gray_5e6569)
                    }
                    else -> {
                        mApplication.resources
                            .getColor(R.color.dark_blue_263035)
                    }
                }
                buttons.add(buttonItem)
            }
        }

        /**
         * Dispatches a button click by type. Types 1, 3 and 10 share one reason dialog and change
         * only its title, submit text and requestType. 9 opens the rating dialog for a first
         * rating, and 12 asks to confirm ending the consult. 2, 4, 6, 11 and 13 start screens, 7
         * and 8 open chat, and 5 opens negotiation. Type 0 and unknown types do nothing.
         */
        fun onClick(type: Int, distinction: Int, id: String) {
            when (type) {
                // 撤回预约
                1 -> {
                    val d = abortDialogViewModel
                    d.isReasonMode.value = true
                    d.titleBar.title.value = "撤回预约原因"
                    d.otherReasonHint.value = "其它原因"
                    d.commitText.value = "撤回预约"
                    // requestType is sent as urlType when CloseDialogItem commits, and it matches
                    // the keys that reasonsByType uses.
                    d.requestType.value = type
                    showAbortDialog.value = true
                }
                // 修改预约
                2 -> {
                    intentOfStartingActivity.value =
                        Intent(mApplication.applicationContext,
                            ActivityCollectingRequirementsInfo::class.java)
                            .putExtra("orderId", orderId)
                            .putExtra("userId", userId)
                            .putExtra("title", "修改预约")
                }
                // 加好友
                4 -> {
                    intentOfStartingActivity.value = Intent(
                        mApplication.applicationContext,
                        ActivityFriendVerification::class.java).putExtra("id", userId)
                }
                // 关闭预约
                3 -> {
                    val d = abortDialogViewModel
                    d.isReasonMode.value = true
                    d.titleBar.title.value = "填写原因"
                    d.otherReasonHint.value = "其它原因"
                    d.commitText.value = "关闭预约"
                    d.requestType.value = type
                    showAbortDialog.value = true
                }
                // 拒绝预约
                10 -> {
                    val d = abortDialogViewModel
                    d.isReasonMode.value = true
                    d.titleBar.title.value = "拒绝预约原因"
                    d.otherReasonHint.value = "其它原因"
                    d.commitText.value = "拒绝预约"
                    d.requestType.value = type
                    showAbortDialog.value = true
                }
                // 评价
                9 -> {
                    // With isAppendingRemark false, commit sends urlType 9 instead of -1.
                    ratingDialogViewModel.isAppendingRemark.value = false
                    showRatingDialog.value = true
                }
                13 -> {
                    intentOfStartingActivity.value =
                        Intent(mApplication.applicationContext,
                            ActivityBusinessMarks::class.java)
                            .putExtra("userId", userId).putExtra("businessId", id)
                }
                // 结束咨询
                12 -> {
                    showCancelConsultDialog.value = true
                }
                // onActivityResult reacts only to a result code equal to this started class's hash
                // code.
                6 -> {
                    intentOfStartingActivity.value =
                        Intent(mApplication.applicationContext,
                            ActivityChangeAppointmentInfo::class.java).putExtra("orderId", orderId)
                }
                // 聊天
                7 -> {
                    // distinction 1 opens the chat without the order id; any other value passes
                    // it.
                    if (distinction == 1) {
                        sendMessageToContext(1, userId, null)
                    } else {
                        sendMessageToContext(1, userId, orderId)
                    }
                }
                8 -> {
                    sendMessageToContext(1, userId, null)
                }
                // 完善信息
                11 -> {
                    // 跳转至个人信息设置页面
                    intentOfStartingActivity.value =
                        Intent(mApplication.applicationContext,
                            ActivityPersonalInfoSettings2::class.java)
                }
                // 协商, 有快速输入内容时先显示快速输入
                5 -> {
                    // The negotiation dialog opens first. When quick-input entries exist, the
                    // quick-input dialog opens as well, and its dismissal focuses the negotiation
                    // input. With no entries, the direct message below does the same.
                    showNegotiationDialog.value = true
                    if (!quickInputDialogViewModel.items.isEmpty()) {
                        showQuickInputDialog.value = true
                    } else {
                        sendMessageToContext("onQuickInputDialogDismiss")
                    }
                }
            }
        }
    }

    /**
     * Maps the request number in args[0] to a URL and a parameter map, and also returns args[0] as
     * the tag. getParams also rewrites onlyUpdate and updateIsPriority. Branches that set only one
     * flag leave the other as the previous request left it, so the order of requests decides those
     * flags.
     */
    class RequestParams : JsonDataRequest() {

        // 是否需要账号
        override var needAccount: Boolean = true
        override var onlyUpdate: Boolean = true
        override var updateIsPriority: Boolean = true
        override fun getTag(vararg args: Any?): Any? {
            // This value is the tag that parseJSONObjectData branches on.
            return args[0]
        }

        override fun getParams(application: Application, vararg args: Any?): Map<String, Any?> {
            // Numbers without a branch give an empty map and change neither flag.
            val map = HashMap<String, Any?>()
            when (args[0]) {
                0 -> {
                    map["login_id"] = args[1]
                    map["orderid"] = args[2]
                    updateIsPriority = true
                    onlyUpdate = true
                }
                6 -> {
                    map["login_id"] = args[1]
                    map["orderid"] = args[2]
                    // acceptTime starts at -1 in the view model and is sent as it is.
                    map["acceptTime"] = args[3]
                    onlyUpdate = true
                }
                1 -> {
                    map["login_id"] = args[1]
                    map["orderid"] = args[2]
                    map["reason"] = args[3]
                    onlyUpdate = true
                }
                10 -> {
                    map["login_id"] = args[1]
                    map["orderid"] = args[2]
                    map["reason"] = args[3]
                    onlyUpdate = true
                }
                3 -> {
                    map["login_id"] = args[1]
                    map["orderid"] = args[2]
                    map["reason"] = args[3]
                    onlyUpdate = true
                }
                5 -> {
                    map["login_id"] = args[1]
                    map["orderid"] = args[2]
                    map["content"] = args[3]
                    onlyUpdate = true
                }
                9 -> {
                    map["login_id"] = args[1]
                    map["orderid"] = args[2]
                    map["type"] = args[3]
                    map["reliable"] = args[4]
                    map["label"] = args[5]
                    map["content"] = args[6]
                    map["sendType"] = args[7]
                    onlyUpdate = true
                }
                12 -> {
                    map["login_id"] = args[1]
                    map["orderid"] = args[2]
                    onlyUpdate = true
                }
                13 -> {
                    map["login_id"] = args[1]
                    map["orderid"] = args[2]
                    onlyUpdate = true
                }
                21 -> {
                    map["login_id"] = args[1]
                    // This request names the order "orderId" with a capital I, unlike every other
                    // branch.
                    map["orderId"] = args[2]
                    updateIsPriority = true
                    onlyUpdate = false
                }
                22 -> {
                    map["login_id"] = args[1]
                    map["orderid"] = args[2]
                    updateIsPriority = false
                    onlyUpdate = false
                }
                100 -> {
                    map["login_id"] = args[1]
                    map["orderid"] = args[2]
                    map["lng"] = args[3]
                    map["lat"] = args[4]
                    // type is fixed at 2 for the edit-order lookup.
                    map["type"] = 2
                    updateIsPriority = true
                    onlyUpdate = true
                }
                101 -> {
                    map["login_id"] = args[1]
                    updateIsPriority = true
                    onlyUpdate = false
                }
            }
            return map
        }

        override fun getUrl(vararg args: Any?): String {
            // Numbers without a branch give an empty string.
            return when (args[0]) {
                1 -> { NetworkHelper.baseUrl + "Message/recallOrder" }
                6 -> { NetworkHelper.baseUrl + "Message/confirmOrder" }
                10 -> { NetworkHelper.baseUrl + "Message/rejectOrder" }
                9 -> { NetworkHelper.baseUrl + "Message/memberEvaluate" }
                3 -> { NetworkHelper.baseUrl + "Message/closeOrder" }
                5 -> { NetworkHelper.baseUrl + "Message/discussOrder" }
                12 -> { NetworkHelper.baseUrl + "Message/endOrder" }
                0 -> { NetworkHelper.baseUrl + "Message/inviteOrderDetail" }
                100 -> { NetworkHelper.baseUrl + "Message/findPeopleInfoV2" }
                21 -> { NetworkHelper.baseUrl + "Message/getEvaluateLabelV3" }
                22 -> { NetworkHelper.baseUrl + "Message/getCloseReason" }
                101 -> { NetworkHelper.baseUrl + "Authentication/getChinaCity" }
                13 -> { NetworkHelper.baseUrl + "Message/chekStartOrder" }
                else -> {""}
            }
        }
    }

    /**
     * Any choice closes the menu. Only options built with menuType 1 do more: they start the share
     * screen for this order with type 3, userShareType 0 and shareType 4.
     */
    class MenuDialogViewModel(viewModelOfActivity: AppointmentDetailsViewModel)
        : OptionListDialog<AppointmentDetailsViewModel>(viewModelOfActivity) {
        override fun onOptionSelected(position: Int, item: OptionListDialog.OptionItem) {
            showDialog.value = false
            // 分享预约
            if (item is ActivityAppointmentDetails.OptionItem && item.menuType == 1) {
                val parent = parentViewModel
                parent.intentOfStartingActivity.value =
                    Intent(parent.mApplication.applicationContext,
                        ActivityShareRecentContacts::class.java).putExtra("type", 3)
                        .putExtra("orderId", parent.orderId)
                        .putExtra("userShareType", 0).putExtra("shareType", 4)
            }
        }
    }

    /**
     * An inner class, so each bound row uses the activity as its lifecycle owner; rows show
     * ReasonItem models in viewholder_single_text_view.
     */
    inner class SingleTextAdapter(context: Context, items: ObservableArrayList<ReasonItem>)
        : BaseListAdapter(context, items) {
        override fun getLayoutResId(viewType: Int): Int {
            return R.layout.viewholder_single_text_view
        }

        /**
         * Both casts accept null, and every step below is skipped when the binding is null.
         */
        override fun onBindItem(binding: ViewDataBinding?, item0: Any?, position: Int) {
            val item = item0 as ReasonItem?
            val singleTextViewBinding = binding as ListItemBinding2?
            singleTextViewBinding?.setViewModel(item)
            singleTextViewBinding?.lifecycleOwner = this@ActivityAppointmentDetails
            // executePendingBindings applies the new item at once instead of on the next frame, so
            // a reused row does not briefly show the previous item.
            singleTextViewBinding?.executePendingBindings()
        }
    }

    // 快速输入对话框
    class AbortAppointmentDialogViewModel2(viewModelOfActivity: AppointmentDetailsViewModel)
        : BaseDialogViewModel<AppointmentDetailsViewModel>(viewModelOfActivity) {
        /**
         * Entries shown in dialog_quick_input; parseDetails refills or clears them.
         */
        @JvmField
        val items = ObservableArrayList<QuickInputItem>()

        init {
            width.value = -1
            gravity.value = 48
        }

        /**
         * Any click that reaches this model closes the dialog; choosing an entry goes through
         * QuickInputItem.onClick, which also closes it.
         */
        override fun onClick(viewWrapper: WeakViewHolder) {
            showDialog.value = false
        }

        /**
         * On dismissal, the activity is asked to focus the negotiation input.
         */
        override fun onDismiss() {
            super.onDismiss()
            parentViewModel.sendMessageToContext("onQuickInputDialogDismiss")
        }

        override fun getDefaultLayoutRes(): Int {
            return R.layout.dialog_quick_input
        }
    }

    // 结束咨询确认对话框
    class CancelConsultDialogViewModel(
        viewModelOfActivity: AppointmentDetailsViewModel)
        : DualOptionDialog<AppointmentDetailsViewModel>(viewModelOfActivity) {
        /**
         * Confirmation for ending a consult: the left button ("结束") sends the request, and the
         * right one only closes.
         */
        init {
            gravity.value = 17
            title.value = "确定结束该预约咨询吗？"
            description.value = "咨询结束后需加好友才能继续聊天。"
            leftText.value = "结束"
            rightText.value = "取消"
        }

        /**
         * Shows loading, sets urlType 12 and fetches. The tag 12 success branch then sets the
         * result, refreshes the find-someone list and reloads.
         */
        override fun onLeftClicked() {
            val parent = parentViewModel
            parent.showLoading()
            parent.urlType = 12
            parent.getData()
            showDialog.value = false
        }

        override fun onRightClicked() {
            showDialog.value = false
        }
    }

    // 原因选项, 在原因对话框中使用
    class ReasonItem(dialogViewModel: CloseDialogItem) : BindableItem<CloseDialogItem>(dialogViewModel) {
        /**
         * Sizes are converted from dp at the current density; at 3.0, the 20 dp height is 60 px
         * and the 41 dp margin is 123 px. Each reason starts with the unchecked ring drawable.
         */
        init {
            textWidth.value = -1
            textHeight.value = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                20.0f, resources.displayMetrics).toInt()
            drawablePadding.value = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                14.0f, resources.displayMetrics).toInt()
            setTextMargins(
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    41.0f, resources.displayMetrics).toInt(),
                0, 0,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    20.0f, resources.displayMetrics).toInt()
            )
            setDrawableResources(R.drawable.oval_18dp_transparent_00000000_stroke_gray_cccccc_1_5dp,
                null, null, null)
            resetDrawableBounds()
            gravity.value = 16
            textColor.value = resources.getColorStateList(R.color.dark_gray_43474a)
            textSize.value = resources.getDimensionPixelOffset(R.dimen.sp_14)
        }

        /**
         * Gives the first drawable 18 dp square bounds. Every setDrawableResources call in this
         * class is followed by this call.
         */
        fun resetDrawableBounds() {
            setDrawablesBounds(arrayOf(arrayOf(0, 0,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    18.0f, resources.displayMetrics).toInt(),
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    18.0f, resources.displayMetrics).toInt())))
        }

        // 选中当前原因, 取消其它原因的选中状态
        override fun onClick(viewWrapper: WeakViewHolder) {
            // Makes the choice exclusive. It clears any typed reason, stores this text as
            // selectedReason and updates the submit button. Then every other row in reasonItems
            // gets the unchecked ring and this row the checked drawable. For example, tapping
            // "Busy" after "Ill" leaves only "Busy" checked, with selectedReason "Busy".
            val dialogViewModel = viewModel
            dialogViewModel.otherReason.value = null
            val selectedText = text.value
            dialogViewModel.selectedReason = selectedText?.toString()
            dialogViewModel.resetEnabled()
            for (item in dialogViewModel.reasonItems) {
                if (item != this) {
                    item.setDrawableResources(R.drawable.oval_18dp_transparent_00000000_stroke_gray_cccccc_1_5dp)
                    item.resetDrawableBounds()
                }
            }
            setDrawableResources(R.drawable.layer_list_check_box2_checked)
            resetDrawableBounds()
        }
    }

    /**
     * Binds each DynamicRecordItem into viewholder_appointment_record with the activity as
     * lifecycle owner, so the item's LiveData fields update the row.
     */
    inner class AppointmentRecordAdapter(context: Context, items: ObservableArrayList<DynamicRecordItem>)
        : BaseListAdapter(context, items) {
        override fun getLayoutResId(viewType: Int): Int {
            return R.layout.viewholder_appointment_record
        }
        override fun onBindItem(binding: ViewDataBinding?, item0: Any?, position: Int) {
            val item = item0 as DynamicRecordItem?
            val recordBinding = binding as AppointmentDetailsBinding5?
            recordBinding?.setItem(item)
            recordBinding?.lifecycleOwner = this@ActivityAppointmentDetails
            recordBinding?.executePendingBindings()
        }
    }

    /**
     * Title bar for the details screen: back icon on the left, a right slot that stays empty until
     * parseDetails sets the ellipsis, and the title 预约咨询详情.
     */
    class StartConsultTitleBarItem(private val viewModelOfActivity: AppointmentDetailsViewModel)
        : TitleBarModel(viewModelOfActivity) {
        init {
            val applicationContext = viewModelOfActivity.getApplication<Application>().applicationContext
            // 设置高度
            layoutHeight.value = support.binding.BindingAdapters.dp2px(applicationContext, 44.0)
            // 设置背景颜色
            setBackground(R.color.white)
            // 设置左图标宽度
            leftImageWidth.value = support.binding.BindingAdapters.dp2px(applicationContext, 40.0)
            // 设置左图标内边距
            setPaddingsOfLeftImage(
                support.binding.BindingAdapters.dp2px(applicationContext, 16.0),
                support.binding.BindingAdapters.dp2px(applicationContext, 13.0),
                support.binding.BindingAdapters.dp2px(applicationContext, 14.0),
                support.binding.BindingAdapters.dp2px(applicationContext, 13.0)
            )
            // 设置左图标资源图片
            setLeftSrc(R.drawable.dark_gray_icon_back)
            // 设置右图标宽度
            rightImageWidth.value = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                36.0f, resources.displayMetrics).toInt()
            // 设置右图标内边距
            setPaddingsOfRightImage(0, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                4.0f, resources.displayMetrics).toInt(),
                0, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    4.0f, resources.displayMetrics).toInt())
            // 设置标题文字大小
            textSizeOfTitle.value = resources.getDimensionPixelOffset(R.dimen.sp_18)
            // 设置标题颜色
            titleColor.value = resources.getColor(R.color.dark_blue_263035)
            // 设置标题
            title.value = "预约咨询详情"
        }

        /**
         * The view id goes to AppointmentDetailsViewModel.onClick(id), which handles back, more,
         * edit-time and personal-info clicks.
         */
        override fun onClick(viewWrapper: WeakViewHolder) {
            viewModelOfActivity.onClick(viewWrapper.viewId)
        }
    }

    // 原因对话框
    class CloseDialogItem(viewModelOfActivity: AppointmentDetailsViewModel)
        : BaseDialogViewModel<AppointmentDetailsViewModel>(viewModelOfActivity) {
        // 选中的原因
        var selectedReason: String? = null
        // 是否为填写原因的对话框, 否则为协商
        val isReasonMode = MutableLiveData<Boolean>()
        /**
         * Rows that ReasonItem.onClick walks to uncheck every other choice.
         */
        val reasonItems = ObservableArrayList<ReasonItem>()
        /**
         * A typed reason; tapping a listed reason clears it.
         */
        val otherReason = MutableLiveData<CharSequence>()
        val otherReasonHint = MutableLiveData<CharSequence>()
        // 提交按钮是否可用
        val commitEnabled = MutableLiveData<Boolean>()
        val commitText = MutableLiveData<CharSequence>()
        // 按请求类型区分的原因列表
        val reasonsByType = HashMap<Int, List<ReasonItem>>()
        /**
         * The request number that commit sends in reason mode: 1, 3 or 10, as set by the button
         * that opened the dialog.
         */
        val requestType = MutableLiveData<Int>()
        /**
         * Its clicks come back to this model's onClick, so the title bar's back icon closes the
         * dialog.
         */
        val titleBar = DialogTitleBarItem(this)
        // The dialog's binding (AppointmentDetailsBinding4) reads these under its own names.
        @JvmField val hintText = otherReasonHint
        @JvmField val statusVisible = isReasonMode
        @JvmField val sendText = commitText
        @JvmField val inputText = otherReason
        @JvmField val sendEnabled = commitEnabled

        /**
         * Submit starts disabled. Constructing this object requests the reason lists (22), and the
         * activity view model builds it in a field initializer, so that request starts with the
         * view model.
         */
        init {
            width.value = -1
            gravity.value = 80
            commitEnabled.value = false
            viewModelOfActivity.urlType = 22
            viewModelOfActivity.getData()
        }

        /**
         * Only two ids act: back closes, and commit shows loading and fetches. Outside reason
         * mode, commit uses urlType 5. In reason mode it uses requestType, and when requestType is
         * null urlType keeps its previous value.
         */
        override fun onClick(viewWrapper: WeakViewHolder) {
            val id = viewWrapper.viewId
            if (id != R.id.button_commit) {
                if (id == R.id.ib_back) {
                    showDialog.value = false
                }
            } else {
                parentViewModel.showLoading()
                if (isReasonMode.value != true) {
                    parentViewModel.urlType = 5
                } else {
                    val type = requestType.value
                    if (type != null) {
                        parentViewModel.urlType = type
                    }
                }
                parentViewModel.getData()
            }
        }

        override fun onDismiss() {
            super.onDismiss()
            // Closing the dialog also turns the keyboard flag off.
            showKeyboard.value = false
        }

        /**
         * Submit is enabled only when selectedReason is non-null and non-empty.
         */
        fun resetEnabled() {
            val reason: CharSequence? = selectedReason
            commitEnabled.value = !(reason == null || reason.length == 0)
        }

        override fun getDefaultLayoutRes(): Int {
            return R.layout.dialog_abort_appointment
        }
    }

    // 对话框标题栏
    class DialogTitleBarItem(private val dialogViewModel: BaseDialogViewModel<*>)
        : TitleBarModel(dialogViewModel) {
        /**
         * Shared dialog title bar: a cancel icon on the left, a 16 sp gray title, and no right
         * icon set.
         */
        init {
            val applicationContext = dialogViewModel.getApplication<Application>().applicationContext
            layoutHeight.value = support.binding.BindingAdapters.dp2px(applicationContext, 44.0)
            setBackground(R.color.white)
            leftImageWidth.value = support.binding.BindingAdapters.dp2px(applicationContext, 40.0)
            setPaddingsOfLeftImage(
                support.binding.BindingAdapters.dp2px(applicationContext, 16.0),
                support.binding.BindingAdapters.dp2px(applicationContext, 15.0),
                support.binding.BindingAdapters.dp2px(applicationContext, 10.0),
                support.binding.BindingAdapters.dp2px(applicationContext, 15.0)
            )
            setLeftSrc(R.drawable.gray_icon_cancel)
            textSizeOfTitle.value = resources.getDimensionPixelOffset(R.dimen.sp_16)
            titleColor.value = resources.getColor(R.color.gray_4a4a4a)
        }

        /**
         * Clicks go to the owning dialog model, which decides what each view id means.
         */
        override fun onClick(viewWrapper: WeakViewHolder) {
            dialogViewModel.onClick(viewWrapper)
        }
    }

    /**
     * One server button. type, distinction and bid are plain fields that parseButtonsData sets.
     * text, background, enabled and textColor are LiveData for the button layout.
     */
    class ButtonItem(val viewModelOfActivity: AppointmentDetailsViewModel) : BaseObservable() {
        // 按钮类型
        var type = 0
        /**
         * Only type 7 reads this value: 1 opens the chat without the order id.
         */
        var distinction = 0
        // 按钮文字
        val text = MutableLiveData<CharSequence>()
        // 按钮背景
        val background = MutableLiveData<Int>()
        // 按钮是否可点击
        val enabled = MutableLiveData<Boolean>()
        // 按钮字体颜色
        val textColor = MutableLiveData<Int>()
        /**
         * Business id; it reaches onClick as id, where type 13 passes it to ActivityBusinessMarks.
         */
        var bid = ""

        /**
         * Forwards the type, which may already be rewritten to 0, along with distinction and bid.
         */
        fun onClick() {
            viewModelOfActivity.onClick(type, distinction, bid)
        }
    }

    // 动态item, 在viewholder_appointment_record使用
    class DynamicRecordItem : BaseObservable() {
        /**
         * For the first record only, day, title and text hold HTML font markup.
         */
        val day = MutableLiveData<CharSequence>()
        val time = MutableLiveData<CharSequence>()
        val title = MutableLiveData<CharSequence>()
        val text = MutableLiveData<CharSequence>()
        // 是否显示红点
        val redDot = MutableLiveData<Boolean>()
    }

    // 快速输入项, 点击后把内容填入协商对话框
    class QuickInputItem(dialogViewModel: AbortAppointmentDialogViewModel2,
                         title: CharSequence?, val content: CharSequence?, ending: CharSequence?)
        : BindableItem<AbortAppointmentDialogViewModel2>(dialogViewModel) {
        /**
         * The row shows title, content and ending joined by TextUtils.concat; "Hi, " + "meet at
         * 3?" + " Thanks" shows the whole line.
         */
        init {
            textWidth.value = -1
            textHeight.value = -2
            val horizontalPadding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                16.0f, resources.displayMetrics).toInt()
            val verticalPadding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                15.0f, resources.displayMetrics).toInt()
            setTextPaddings(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
            textSize.value = resources.getDimensionPixelOffset(R.dimen.sp_15)
            textColor.value = resources.getColorStateList(R.color.gray_f5f5f5)
            gravity.value = 3
            text.value = TextUtils.concat(title, content, ending)
        }

        /**
         * Copies only content into the negotiation title, which sendContent later trims and sends,
         * then closes this dialog; its onDismiss then focuses the input.
         */
        override fun onClick(viewWrapper: WeakViewHolder) {
            val dialogViewModel = viewModel
            dialogViewModel.parentViewModel.negotiationDialogViewModel.title.value = content
            dialogViewModel.showDialog.value = false
        }
    }

    class LabelItem(viewModel: AppointmentDetailsViewModel)
        : BindableItem<AppointmentDetailsViewModel>(viewModel) {
        /**
         * Label chips: 14 sp gray text, 9 dp and 4 dp padding, a 9 dp margin on one side and a
         * rounded gray background.
         */
        init {
            // 设置文字大小
            textSize.value = resources.getDimensionPixelOffset(R.dimen.sp_14)
            // 设置文字颜色
            textColor.value = resources.getColorStateList(R.color.gray_5e6569)
            // 设置文字内边距
            setTextPaddings(
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    9.0f, resources.displayMetrics).toInt(),
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    4.0f, resources.displayMetrics).toInt(),
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    9.0f, resources.displayMetrics).toInt(),
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    4.0f, resources.displayMetrics).toInt()
            )
            // 设置文字外边距
            setTextMargins(
                0, 0,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    9.0f, resources.displayMetrics).toInt(),
                0
            )
            // 设置文字背景
            textBackground.value = R.drawable.rectangle_gray_f5f5f5_corners_6dp
        }
        /**
         * Labels do not react to taps.
         */
        override fun onClick(viewWrapper: WeakViewHolder) {
        }
    }

    // 协商对话框
    class NegotiationDialogViewModel(viewModelOfActivity: AppointmentDetailsViewModel)
        : BottomDialog<AppointmentDetailsViewModel>(viewModelOfActivity) {
        /**
         * counter is set to 30, the same limit the subtitle states.
         */
        init {
            counter.value = 30
            message.value = resources.getString(R.string.send)
            subtitle.value = "请输入协商内容（最多30字符）"
        }

        /**
         * Closes the dialog, trims the typed title and sends it as request 5 with the login id and
         * order id. For example, "  OK at 3pm  " is sent as "OK at 3pm", and a null title sends an
         * empty string.
         */
        fun sendContent() {
            showDialog.value = false
            val parent = parentViewModel
            val input = title.value
            val trimmed: CharSequence? = input?.trim()
            var content = ""
            if (trimmed != null) {
                content = trimmed.toString()
            }
            parent.urlType = 5
            parent.getData(arrayOf<Any?>(5, AccountInfo.getLoginId(), parent.orderId, content))
        }

        /**
         * Only textView_confirm sends; other ids do nothing here.
         */
        override fun onClick(viewWrapper: WeakViewHolder) {
            if (viewWrapper.viewId == R.id.textView_confirm) {
                sendContent()
            }
        }

        /**
         * Dismissal turns the keyboard flag off.
         */
        override fun onDismiss() {
            super.onDismiss()
            showKeyboard.value = false
        }

        override fun getDefaultLayoutRes(): Int {
            return R.layout.dialog_edit_content
        }
    }

    // 开始咨询确认对话框
    class StartConsultDialogViewModel(viewModelOfActivity: AppointmentDetailsViewModel)
        : DualOptionDialog<AppointmentDetailsViewModel>(viewModelOfActivity) {
        /**
         * Confirms starting the consult. onActivityResult sets the title from popUpText before
         * opening the dialog.
         */
        init {
            gravity.value = 17
            titleTypeface.value = Typeface.DEFAULT_BOLD
            rightTypeface.value = Typeface.DEFAULT_BOLD
            leftText.value = resources.getString(R.string.cancel)
            rightText.value = "马上开始"
        }

        override fun onLeftClicked() {
            showDialog.value = false
        }

        /**
         * Sends the start check (13) with the login id and order id. In parseJSONObjectData,
         * success opens the chat, and a result of "1" reloads the order.
         */
        override fun onRightClicked() {
            showDialog.value = false
            val parent = parentViewModel
            parent.urlType = 13
            parent.getData(arrayOf<Any?>(13, AccountInfo.getLoginId(), parent.orderId))
        }
    }

    class OptionItem(parentViewModel: MenuDialogViewModel, val menuType: Int)
        : OptionListDialog.OptionItem(parentViewModel) {
        /**
         * Menu rows get blue text and 16 dp padding above and below. menuType decides what
         * MenuDialogViewModel does when the row is chosen.
         */
        init {
            textColor.value = resources.getColorStateList(R.color.blue_007aff)
            textWidth.value = -1
            gravity.value = 17
            val verticalPadding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                16.0f, resources.displayMetrics).toInt()
            setTextPaddings(0, verticalPadding, 0, verticalPadding)
        }
    }
}
