/*
 * Shows the details of one invitation order, lets the user pick one of the offered time slots and
 * confirms that slot with the server. AppointmentViewModel builds the request arguments.
 * AppointmentModel turns them into a URL and parameters. parseJSONObjectData then fills the
 * LiveData fields, the slot list or the result intent according to the request tag. A successful
 * confirmation either closes the screen with a result or, on the first confirmation only, first
 * shows a dialog offering to open notification settings. Closing and opening settings are both
 * routed back to the activity through sendMessageToContext and handled in sendMessageToViewModel.
 */
package com.welvefen.ddstudy.android.activity

import androidx.databinding.ViewDataBinding

import android.app.Application
import android.content.Intent
import android.util.TypedValue
import android.view.Gravity
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData
import app.databinding.ChangeAppointmentInfoBinding
import app.databinding.ProfileEditBinding
import app.dialog.BindableItem
import app.dialog.TitleBarModel
import app.ui.dialog.DualOptionDialog
import app.gallery.SingleTextAdapter2
import app.network.request.DataRequest
import app.network.request.JsonDataRequest
import app.permission.ui.NotificationSettingsUtils
import app.ui.base.BaseActivity
import app.ui.base.BaseActivity.IntentViewModel
import app.ui.base.SwipeBackActivity
import app.ui.base.WeakViewHolder
import app.ui.base.BaseListAdapter
import app.ui.callbacks2.AppointmentDialogObserver2
import app.util.MessageSummaryHelper
import app.util.PrefsHelper
import com.welvefen.ddstudy.R
import org.json.JSONArray
import org.json.JSONObject

class ActivityChangeAppointmentInfo : SwipeBackActivity<BaseActivity.BaseViewModel<*>, ViewDataBinding>() {

    /**
     * Request model for both calls of this screen; the first argument selects the call, 0 for
     * order details and 1 for confirming a time.
     */
    class AppointmentModel : JsonDataRequest() {
        override var updateIsPriority: Boolean = false

        override var onlyUpdate: Boolean = false

        override var needAccount: Boolean = true

        /**
         * The tag is the first argument, so it is 0 or 1, the same values parseJSONObjectData
         * branches on.
         */
        override fun getTag(vararg args: Any?) = args[0]

        override fun getUrl(vararg args: Any?): String = when (args[0]) {
            0 -> MessageSummaryHelper.rootDir + "Message/inviteOrderDetail"
            1 -> MessageSummaryHelper.rootDir + "Message/confirmOrder"
            else -> ""
        }

        /**
         * Arguments arrive in the order built by AppointmentViewModel.getArgs: type, login id,
         * order id and, for a confirmation only, the chosen slot.
         */
        override fun getParams(application: Application, vararg args: Any?): MutableMap<String, Any?> = HashMap<String, Any?>().apply {
            when (args[0]) {
            //1.获取邀约订单详情
                0 -> {
                    put("login_id", args[1])
                    put("orderid", args[2])
                }
            //2.确认预约
                1 -> {
                    put("login_id", args[1])
                    put("orderid", args[2])
                    // The chosen slot's hourTimestamp string is sent as acceptTime.
                    put("acceptTime", args[3])
                    // Only confirmation requests set onlyUpdate to true, and nothing shown sets it
                    // back.
                    onlyUpdate = true
                }
            }
        }
    }

    override fun getName(): String = "确认预约"

    /**
     * The class hash code also serves as the message key that closes this screen in
     * sendMessageToViewModel.
     */
    override fun getTag(): Any = ActivityChangeAppointmentInfo::class.java.hashCode()

    override fun setViewModel(): BaseActivity.BaseViewModel<*> = AppointmentViewModel(application, intent)

    /**
     * 时间段条目
     */
    class TimeSlotItem(viewModelOfActivity: AppointmentViewModel, private val time: String) : BindableItem<AppointmentViewModel>(viewModelOfActivity) {
        // Each slot is styled entirely in code and starts unselected; its text and enabled state
        // are set afterwards by populateTimeSlots.
        init {
            with(textWidth) {
                // Three slots fit per row: the screen width less 10dp, divided by 3.
                // With a width of 1080px at density 3, each slot gets (1080 - 30) / 3 = 350px.
                value = (app.util.ScreenUtils.getScreenWidth(context) - TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, resources.displayMetrics).toInt()) / 3
            }
            // Each slot is 34dp high, which is 102px at density 3.
            with(textHeight) {
                value = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 34f, resources.displayMetrics).toInt()
            }
            val margin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5f, resources.displayMetrics).toInt()
            val padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 11f, resources.displayMetrics).toInt()
            // 11dp goes on the left and right sides and 5dp on the top and bottom.
            setTextMargins(padding, margin, padding, margin)
            gravity.value = Gravity.CENTER
            isSelected.value = false
            resources.let {
                textColor.value = it.getColorStateList(R.color.selector_disabled_gray_c2c9cc_selected_white_ffffff_default_blue_097be6)
                textBackground.value = R.drawable.selector_rectangle_corners_17dp_disabled_transparent_00000000_stroke_gray_c2c9cc_1dp_selected_blue_097be6_default_blue_gray_e0f0ff
                textSize.value = it.getDimensionPixelOffset(R.dimen.sp_15)
            }
        }

        // Clicking a slot that is already selected does nothing, so a selected slot cannot be
        // cleared by tapping it again.
        override fun onClick(viewWrapper: WeakViewHolder) {
            val viewModel = this.viewModel
            if (isSelected.value != true) {
                viewModel.timeSlots.forEach {
                    // Every slot is compared by identity with the clicked one, so at most one slot
                    // stays selected after the loop.
                    it.isSelected.value = it == this
                }
                viewModel.selectedTime = time
                // The displayed text is the invite time string followed directly by the slot's
                // text, with no separator added.
                viewModel.selectedTimeText.value = viewModel.inviteTime + text.value
            }
        }
    }

    /**
     * Title bar with a "取消" left button; every click on it goes to AppointmentViewModel.onClick
     * with the clicked view's id.
     */
    class TitleBarViewModel(viewModelOfActivity: AppointmentViewModel) : TitleBarModel(viewModelOfActivity) {
        private val appointmentViewModel: AppointmentViewModel = viewModelOfActivity

        override fun onClick(viewWrapper: WeakViewHolder) = appointmentViewModel.onClick(viewWrapper.viewId)

        init {
            val applicationContext = viewModelOfActivity.getApplication<Application>().applicationContext
            with(layoutHeight) {
                value = support.binding.BindingAdapters.dp2px(applicationContext, 44.0)
            }
            setBackground(R.color.white)
            with(leftTextSize) {
                value = resources.getDimensionPixelOffset(R.dimen.sp_16)
            }
            val leftPadding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, resources.displayMetrics).toInt()
            setPaddingsOfLeftButton(leftPadding, null, leftPadding, null)
            leftTextColor.value = resources.getColorStateList(R.color.gray_888d8f)
            leftText.value = "取消"
            textSizeOfTitle.value = resources.getDimensionPixelOffset(R.dimen.sp_18)
            titleColor.value = resources.getColor(R.color.dark_blue_263035)
            title.value = "接受预约"
        }

    }

    /**
     * 显示确认dialog
     */
    class ConfirmDialogViewModel(viewModelOfActivity: AppointmentViewModel) : DualOptionDialog<AppointmentViewModel>(viewModelOfActivity) {

        /**
         * 重写此函数可设置默认布局
         */
        override fun getDefaultLayoutRes(): Int = R.layout.dialog_dual_option

        /**
         * The dialog cannot be dismissed by touching outside it or by pressing back, so the user
         * must choose one of the two buttons.
         */
        init {
            canceledOnTouchOutside.value = false
            cancelable.value = false
            gravity.value = Gravity.CENTER
            title.value = "开启推送通知以免错过预约时间，把握商机诚信为先。"
            leftText.value = resources.getString(R.string.cancel)
            rightText.value = "去开启"
        }

        /**
         * Cancelling still closes the screen and returns the confirmation result.
         */
        override fun onLeftClicked() {
            showDialog.value = false
            parentViewModel.finishWithResult()

        }

        override fun onRightClicked() {
            showDialog.value = false
            parentViewModel.finishWithResult()
            // Message 100 makes the activity open the system notification settings, after
            // finishWithResult has already asked it to finish.
            parentViewModel.sendMessageToContext(100)
        }
    }

    /**
     * Holds all screen state: it receives the order id from the starting intent, keeps the
     * selected slot and invite time, and exposes the LiveData the layout binds to.
     */
    class AppointmentViewModel(mApplication: Application, intent: Intent) : IntentViewModel(mApplication, intent) {

        /**
         * The default argument 0 selects the order-detail request.
         */
        override fun getDefaultArguments(): Array<Any?> = arrayOf(0)

        /**
         * Returns null when there are no arguments or the type is neither 0 nor 1; otherwise the
         * array matches what AppointmentModel.getParams reads by index.
         */
        override fun getArgs(vararg args: Any?): Array<Any?>? {
            if (args.isEmpty()) return null
            return when (args[0]) {
                // The login id is read from preferences, with an empty string as the default, and
                // orderId may be null if the intent lacked the extra.
                0 -> arrayOf(0, PrefsHelper.getValue(getApplication(), "login_id", ""), orderId)
                1 -> arrayOf(1, PrefsHelper.getValue(getApplication(), "login_id", ""), orderId, selectedTime)
                else -> null
            }
        }

        val model: JsonDataRequest = AppointmentModel()

        override fun getModelOfActivity(): DataRequest<JSONObject> = model

        /**
         * 选择的时间，就是对应后台返回的时间戳
         */
        var selectedTime = ""

        /**
         * 邀约时间
         */
        var inviteTime = ""


        val titleBar: TitleBarModel = TitleBarViewModel(this)

        val showConfirmDialog = MutableLiveData<Boolean>()

        val confirmDialog = ConfirmDialogViewModel(this)

        val avatarUrl = MutableLiveData<String>()

        val nickname = MutableLiveData<CharSequence>()

        val genderIcon = MutableLiveData<Int>()

        val identityText = MutableLiveData<CharSequence>()

        val gradeText = MutableLiveData<CharSequence>()

        val selectedTimeText = MutableLiveData<CharSequence>()

        val tipText = MutableLiveData<CharSequence>()

        val timeSlots = ObservableArrayList<TimeSlotItem>()

        val gradeNames = arrayListOf("游客", "新手", "铜牌", "银牌", "金牌")

        /**
         * Builds one TimeSlotItem per JSON entry and hands the whole list to
         * BaseListAdapter.resetList with timeSlots as the target.
         */
        fun populateTimeSlots(timeArray: JSONArray) {
            val models = mutableListOf<BindableItem<*>>()
            val length = timeArray.length()
            // The guard is needed because the do-while would otherwise read index 0 of an empty
            // array; an empty array leads to an empty list being passed on.
            if (length > 0) {
                var i = 0
                //hourTimestamp,hourText,hourSelect
                do {
                    val timeInfo = timeArray.optJSONObject(i++)
                    //返回的是时间戳，直接作为需提交数据
                    val slot = TimeSlotItem(this, timeInfo.optString("hourTimestamp")).apply {
                        text.value = timeInfo.optString("hourText")
                        // Only hourSelect equal to 1 enables a slot; a missing value reads as 0
                        // and leaves the slot disabled.
                        isEnabled.value = timeInfo.optInt("hourSelect") == 1
                    }
                    models.add(slot)
                } while (i < length)
            }
            BaseListAdapter.resetList(models, timeSlots)
        }

        /**
         * Read once when the view model is created.
         */
        val orderId: String? = intent.getStringExtra("orderId")

        /**
         * One intent is reused across confirmation attempts; onStartLoading clears its "data"
         * extra before each confirmation.
         */
        val resultIntent = Intent()

        fun onClick(viewId: Int) {
            when (viewId) {
                R.id.btn_back -> {
                    intentOfStartingActivity.value = null
                }
                R.id.button_confirm -> {
                    // Confirmation is sent only after a slot has been chosen, since selectedTime
                    // is set only by TimeSlotItem.onClick.
                    if (selectedTime.isNotEmpty()) {
                        urlType = 1
                        getData(arrayOf(1))
                    } else {
                        showShortToast("请选择预约时间")
                    }
                }
            }
        }

        /**
         * A "result" of exactly "0" after trimming counts as success; any other value is handled
         * as a failure, showing the server's "msg" as a toast.
         */
        override fun parseJSONObjectData(data: JSONObject, dataList: String?, warpType: Map<*, *>?, tag: Any?, vararg others: Any?) {
            val result = data.optString("result").trim()
            val sResult = result == "0"
            if (sResult) {
                when (tag) {
                //1.邀约信息
                    0 -> data.optJSONObject("data")?.run {
                        optJSONObject("list").run {
                            nickname.value = optString("nickname")
                            avatarUrl.value = optString("avatar")
                            when (optString("sex")) {
                                "女" -> genderIcon.value = R.drawable.icon_gender_female
                                "男" -> genderIcon.value = R.drawable.icon_gender_male
                            }
                            identityText.value = optString("identityText")
                            // The grade is used as an index into gradeNames; for example, grade 2
                            // shows "铜牌", and a missing grade reads as 0 and shows "游客".
                            gradeText.value = gradeNames[optInt("grade")]
                            val spanStr = optString("tip")
                            tipText.value = spanStr
                            // inviteTime is kept so that later slot clicks and failed
                            // confirmations can rebuild selectedTimeText from it.
                            inviteTime = optString("inviteTime")
                            selectedTimeText.value = inviteTime
                        }
                        optJSONArray("timeList")?.run {
                            populateTimeSlots(this)
                        }
                    }
                //2.确认邀约
                    1 -> {
                        //可能要传data给上一个页面
                        data.optJSONObject("data")?.run {
                            // The whole "data" object is returned to the caller as a JSON string
                            // extra.
                            resultIntent.putExtra("data", toString())
                        }
                        //如果还未提示过，提示开启推送dialog，否则直接关闭当前页面
                        if (PrefsHelper.getValue(mApplication, "isNotFirstConfirmation", false) == true) {
                            finishWithResult()
                        } else {
                            // On the first confirmation only, the dialog is shown and the flag is
                            // stored, so later confirmations go straight to finishWithResult.
                            showConfirmDialog.value = true
                            PrefsHelper.putValue(mApplication, "isNotFirstConfirmation", true)
                        }
                    }
                }
                dismissLoadingDialog()
            } else {
                val msg = data.optString("msg")
                showShortToast(msg)
                when (tag) {
                //2.确认邀约
                    1 -> {
                        // Result "1" refreshes the slot list with the one returned by the server
                        // and resets the shown text to the invite time, while selectedTime keeps
                        // its earlier value.
                        when (result) {
                        //重新返回了时间戳列表，将其再刷新一遍
                            "1" -> {
                                with(selectedTimeText) {
                                    value = inviteTime
                                }
                                data.optJSONObject("data")?.run {
                                    optJSONArray("timeList")?.run {
                                        populateTimeSlots(this)
                                    }
                                }
                            }
                        //关闭当前页面，回到上级页面
                            "2" -> sendMessageToContext(ActivityChangeAppointmentInfo::class.java.hashCode())
                        }
                    }
                }
            }
        }

        /**
         * Without removing the extra, a confirmation that fails after an earlier success could
         * still return the earlier data.
         */
        override fun onStartLoading(result: String?, warpType: Map<*, *>?, tag: Any?, vararg others: Any?) {
            super.onStartLoading(result, warpType, tag, *others)
            if (tag == 1) resultIntent.removeExtra("data")
        }

        /**
         * The activity sets this intent as its result and finishes.
         */
        fun finishWithResult() {
            sendMessageToContext(ActivityChangeAppointmentInfo::class.java.hashCode(), resultIntent)
        }

    }

    /**
     * The title bar is bound by hand, and its lifecycle owner is set so that its LiveData fields
     * update the header views.
     */
    override fun initUI() {
        (binding as ChangeAppointmentInfoBinding).apply {
        //不通过xml，手动设置viewModel里的titleBar
            headerBinding.setViewModel((viewModel as AppointmentViewModel).titleBar)
        //设置titlebar返回事件
            headerBinding.lifecycleOwner = this@ActivityChangeAppointmentInfo
        //设置listview的适配器
            listView.adapter = SingleTextAdapter2(this@ActivityChangeAppointmentInfo, (viewModel as AppointmentViewModel).timeSlots)
        }
    }

    /**
     * Messages with the class hash code set the result and finish the screen, message 100 opens
     * the notification settings, and any other message goes to the superclass.
     */
    override fun sendMessageToViewModel(vararg params: Any?): Any? {
        if (params.isNotEmpty()) {
            when (params[0]) {
            //设置结果并关闭页面
                ActivityChangeAppointmentInfo::class.java.hashCode() -> {
                    // The message key itself becomes the result code; finishWithResult also sends
                    // the intent, while the result-"2" failure sends none.
                    if (params.size > 1) setResult(params[0] as Int, params[1] as Intent)
                    else setResult(params[0] as Int)
                    finish()
                    return null
                }
            //打开通知设置
                100 -> {
                    NotificationSettingsUtils.openNotificationSettings(this)
                    return null
                }
            }
        }
        return super.sendMessageToViewModel(*params)
    }

    /**
     * The true value that parseJSONObjectData sets after the first confirmation reaches
     * AppointmentDialogObserver2 through this observer.
     */
    override fun setDefaultObservers() {
        super.setDefaultObservers()
        (viewModel as AppointmentViewModel).showConfirmDialog.observe(this, AppointmentDialogObserver2(this))

    }

    override fun getLayoutId(): Int = R.layout.activity_change_appointment_info

    lateinit var orderDetailHeadBinding: ProfileEditBinding

    companion object {
        const val DEFAULT_RESULT_CODE = 0
    }
}
