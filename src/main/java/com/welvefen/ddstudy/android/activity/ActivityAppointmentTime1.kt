/*
 * Drives a screen where the user picks a consultation start time and then submits it. On load it
 * fetches the bookable times (request type 0), and buildTimeGroups turns the reply into day tabs,
 * time groups and hour chips held in the view model's observable lists. DayItemViewModel,
 * TimeGroupItem and HourItemViewModel share the view model's dayItems, timeGroups, selectedIndex
 * and hintText, and update them when tapped. The next-step click collects the hours of the single
 * expanded group and sends request type 1 (invitation) or 2 (order save); getArgs builds a
 * positional array that AppointmentRequestModel.getParams reads slot by slot. Result codes in the
 * reply choose which dialog appears, and those dialogs lead to goToNextPage, to finishing the
 * screen or to binding a phone number.
 */
package com.welvefen.ddstudy.android.activity

import android.app.Application
import android.content.Context
import android.content.Intent
import android.text.Html
import android.util.TypedValue
import android.view.Gravity
import androidx.databinding.BaseObservable
import androidx.databinding.ObservableArrayList
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import app.permission.ui.NotificationSettingsUtils
import com.welvefen.ddstudy.AppContext
import com.welvefen.ddstudy.R
import app.gallery.SingleTextAdapter2
import com.welvefen.ddstudy.android.fragments.FragmentFindSomeone
import app.ui.base.BaseActivity
import app.ui.base.BaseListAdapter
import app.ui.base.ImmersiveActivity
import app.ui.base.WeakViewHolder
import app.databinding.AppointmentTimeBinding
import app.databinding.AppointmentTimeBinding2
import app.databinding.ImageTextBinding
import app.databinding.ProfileEditBinding
import app.ui.dialog.DualOptionDialog
import app.ui.dialog.IdentityPromptDialog
import app.ui.dialog.SingleSelectionDialogViewModel
import app.ui.callbacks2.AppointmentTimeObserver
import app.ui.callbacks2.AppointmentTimeSecondObserver
import app.ui.callbacks2.IdentificationDialogObserver
import app.network.request.DataRequest
import app.network.request.JsonDataRequest
import app.dialog.BindableItem
import app.dialog.TitleBarModel
import app.util.PrefsHelper
import app.util.MessageSummaryHelper
import app.dialog2.BaseDialog
import app.ui.decoration.SpaceItemDecoration
import app.util.ScreenUtils
import org.json.JSONArray
import org.json.JSONObject

/**
 * Activity shell: binds the view model, its toolbar and the two lists, and runs the page-level
 * actions the view model asks for through sendMessageToViewModel.
 */
class ActivityAppointmentTime1:ImmersiveActivity<ImmersiveActivity.ImmersiveViewModel<*>, ViewDataBinding>(){
    @JvmField
    var presenter: ProfileEditBinding? = null
    @JvmField
    var footerBinding:ImageTextBinding? = null
    /**
     * Built on first access from the view model's confirm dialog model, so the dialog binding is
     * only inflated when it is first needed.
     */
    val presenterLazy = lazy {
        with((viewModel as AppointmentTimeViewModel).confirmDialogLazy){
            BaseDialog.DefaultBuilder(value,this@ActivityAppointmentTime1).getBinding<ProfileEditBinding>()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_appointment_time1
    }

    /**
     * Tags this page with its class hashCode, the same scheme the -1 branch below uses to address
     * other pages.
     */
    override fun getTag(): Any = ActivityAppointmentTime1::class.java.hashCode()

    override fun getName(): String {
        // The caller can pass a title in the "title" extra; without one the default Chinese title
        // is used.
        return this.intent.getStringExtra("title") ?: "咨询开始时间"
    }

    /**
     * Every binding and view model access casts to the appointment-specific types, so this
     * activity only works with the layout that produces AppointmentTimeBinding.
     */
    override fun initUI() {
        (binding as AppointmentTimeBinding).viewModel = viewModel as AppointmentTimeViewModel

        //标题栏
        (binding as AppointmentTimeBinding).toolbar.viewModel = (viewModel as AppointmentTimeViewModel).titleBar
        (binding as AppointmentTimeBinding).toolbar.lifecycleOwner = this

        //天列表
        (binding as AppointmentTimeBinding).listView.itemAnimator = null
        (binding as AppointmentTimeBinding).listView.adapter = SingleTextAdapter2<DayItemViewModel>(this@ActivityAppointmentTime1, (viewModel as AppointmentTimeViewModel).dayItems)
        (binding as AppointmentTimeBinding).listView.addItemDecoration(SpaceItemDecoration(resources.getColor(R.color.transparent), TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 22f, resources.displayMetrics).toInt()))

        //时间列表
        (binding as AppointmentTimeBinding).gridView.itemAnimator = null
        (binding as AppointmentTimeBinding).gridView.adapter = TimeAdapter(applicationContext, (viewModel as AppointmentTimeViewModel).timeGroups)
    }

    //setViewModel
    override fun setViewModel(): ImmersiveActivity.ImmersiveViewModel<*> {
        // A new view model is created from the launching intent, so every extra read later in
        // getArgs comes from this intent.
        return AppointmentTimeViewModel(application, this.intent)
    }

    //sendMessageToViewModel
    override fun sendMessageToViewModel(vararg objects: Any?): Any? {
        // With no arguments there is nothing to switch on, so the base handling is used.
        if(objects.isEmpty())
            return super.sendMessageToViewModel(*objects)
        // The first argument picks the action. -1 closes the earlier pages of the booking flow and
        // then this one, 100 opens the notification settings, and 102 returns the page path.
        return when(objects[0]){
            -1 -> {
                //结束之前的页面
                AppContext.getInstance().sendMessage2(1, ActivityCollectingStudentInfoNew::class.java.hashCode(), "finish")
                // The student-info, expert and requirements pages are addressed by their class
                // hashCode. The expert page's key is passed as a string, so its receiver must
                // match on the string form.
                AppContext.getInstance().sendMessage2(1, ActivityCollectingStudentInfo::class.java.hashCode(), "finish")
                AppContext.getInstance().sendMessage2(1, ActivityChooseExpertsToConsult::class.java.hashCode().toString()+"", "finish")
                AppContext.getInstance().sendMessage2(1, ActivityCollectingRequirementsInfo::class.java.hashCode(), "finish")
                // The details page is addressed by its class hashCode joined with the current
                // orderId, so only the details page for this order gets message 0.
                AppContext.getInstance().sendMessage2(0,ActivityAppointmentDetails::class.java.hashCode().toString()+"" + (viewModel as AppointmentTimeViewModel).orderId, 0)

                // The earlier pages are told to finish before this one finishes, and null tells
                // the caller nothing is returned.
                finish()
                null
            }
            // Reached when the notification prompt's confirm button sends 100.
            100 -> {
                NotificationSettingsUtils.openNotificationSettings(this@ActivityAppointmentTime1)
                null
            }
            // Gives the page path back to the view model, where getArgs sends it as pagePath.
            102 -> return path
            else -> super.sendMessageToViewModel(*objects)
        }
    }

    /**
     * Connects each dialog trigger to its observer: loadingFlag for result code 2 on the
     * invitation request, reminderShown for the reminder dialog and dualOptionShown for the
     * two-button dialog.
     */
    override fun setDefaultObservers() {
        super.setDefaultObservers()
        with(viewModel as AppointmentTimeViewModel){
            loadingFlag.observe(this@ActivityAppointmentTime1, IdentificationDialogObserver(this@ActivityAppointmentTime1))
            reminderShown.observe(this@ActivityAppointmentTime1, AppointmentTimeObserver(this@ActivityAppointmentTime1))
            dualOptionShown.observe(this@ActivityAppointmentTime1, AppointmentTimeSecondObserver(this@ActivityAppointmentTime1))
        }
    }

    //AppointmentTimeViewModel
    class AppointmentTimeViewModel(application: Application, intent: Intent): ImmersiveActivity.JsonIntentViewModel(application, intent) {
        /**
         * The view model holds the request, the selection state and the dialogs. message holds the
         * HTML-parsed notice from the time list reply, and buildTimeGroups copies it into the last
         * group of each day, so it has to be set before that method runs.
         */
        var message: CharSequence? = null
        val request: JsonDataRequest = AppointmentRequestModel()
        override fun getModelOfActivity(): DataRequest<JSONObject> = request

        //标题栏
        val titleBar = TitleBarViewModel(this)

        /**
         * Groups of the day that is currently selected. It is the list TimeAdapter shows, and its
         * contents are swapped whenever a different day is picked.
         */
        val timeGroups = ObservableArrayList<TimeGroupItem>()
        /**
         * One entry per day from the last time list reply; each entry keeps its own groups in
         * timeItems.
         */
        val dayItems = ObservableArrayList<DayItemViewModel>()

        /**
         * Summary line shown to the user in the form "day，time". Day, group and hour clicks all
         * rewrite it.
         */
        val hintText = MutableLiveData<CharSequence>()//提示文本

        /**
         * Set to true only when an invitation request gets result code 2, which makes the
         * identification prompt observer react.
         */
        val loadingFlag = MutableLiveData<Boolean>()

        //确认提示对话框
        val confirmDialogLazy = lazy { ConfirmDialogViewModel(this) }

        //订单id
        var orderId:String? = null

        //浮框提示
        val reminderShown = MutableLiveData<Boolean>()
        @JvmField
        val reminderDialog = ReminderDialogViewModel(this)

        //双选框
        val dualOptionShown = MutableLiveData<Boolean>()
        @JvmField
        val dualOptionDialog = DualOptionDialogViewModel(this)

        /**
         * Index in dayItems of the day whose groups are in timeGroups. Hour and group clicks read
         * it to build the hint, so it must stay within dayItems while any group is showing.
         */
        var selectedIndex = 0

        init {
            iconResLiveData.value = -1
            titleResLiveData.value = R.color.blue_097be6
        }

        override fun getDefaultArguments(): Array<Any?>? =
            arrayOf(0)

        /**
         * Called with a freshly built list and one of the observable lists that the adapters
         * display.
         */
        fun <T> replaceItems(src: List<T>, dest: MutableList<T>) {
            BaseListAdapter.resetList(src, dest)
        }

        /**
         * Receives the toolbar ids forwarded by TitleBarViewModel.onClick and the step buttons.
         */
        fun onClick(id: Int) {
            when(id){
                // Only the first expanded group counts. TimeGroupItem.onClick collapses the other
                // groups of the shown day, so at most one group is expanded there.
                R.id.textView_nextStep -> {
                    //下一步
                    //将选中的时间返回
                    var flagA = ""
                    // flagB gathers every hour of that group and flagA only the selected ones,
                    // each value followed by a comma. With hours t1, t2, t3 and only t2 selected,
                    // flagA becomes "t2," and flagB "t1,t2,t3,".
                    var flagB = ""
                    for (group in timeGroups) {
                        var flag1 = ""
                        var flag2 = ""
                        if(group.expanded.value == true){
                            group.hours.forEach {
                                flag1 = if(it.isSelected.value == true) flag1 + it.timeValue + ',' else flag1
                                flag2 = flag2 + it.timeValue + ','
                            }
                            flagA = flag1
                            flagB = flag2
                            break
                        }
                    }
                    // flagB is empty when no group in the shown day is expanded, or when the
                    // expanded group has no hours. In both cases no request is sent.
                    if(flagB.isEmpty()){
                        //未选择时间
                        showShortToast("请选择咨询开始时间。")
                        return
                    }

                    // If the group is expanded but no hour is picked, all of its hours are sent.
                    // In the example above, with nothing selected, "t1,t2,t3," is sent.
                    flagA = if(!flagA.isEmpty()) flagA else flagB
                    // The "appointmentType" extra picks request type 1 or 2, and 1 is the default.
                    // The selected hours go as the second element and end up in the confirmTime
                    // slot.
                    setUrlType(intent.getIntExtra("appointmentType", 1))
                    getData(arrayOf(urlType, flagA))
                }
                // The toolbar back icon and the previous-step button share this branch.
                R.id.ib_back,
                R.id.textView_lastStep -> {
                    //上一步
                    intentOfStartingActivity.value = null
                }
            }
        }

        /**
         * Builds the positional array for each request type. Element 0 is the type, and each later
         * index must match the index that AppointmentRequestModel.getParams reads for the same
         * type.
         */
        override fun getArgs(vararg obj: Any?): Array<Any?>? {
            return if(obj.isEmpty()) null else when(obj[0]){
                // Type 0 only needs the stored login id and the "userId" extra of the person being
                // booked.
                0 -> arrayOf<Any?>(0, PrefsHelper.getValue(mApplication, "login_id", ""), intent.getStringExtra("userId") ?: "")
                1 -> {
                    //发送预约邀请
                    sendMessageToContext2("path", 102)
                    // "newStudentInfo" is a JSON string. When the extra is absent, jsonObject
                    // stays null and every location field below is sent as null.
                    val info = intent.getStringExtra("newStudentInfo")
                    // The JSONObject constructor throws JSONException on malformed text, and
                    // nothing here catches it.
                    val jsonObject = info?.run{ JSONObject(info) }
                    // Slot 11 is the selected hour list passed from onClick as obj[1], and slot 14
                    // is the page path. GPA and TOEFL default to -1 when they were not passed.
                    arrayOf<Any?>(1,
                            PrefsHelper.getValue<String>(mApplication, "login_id", ""),
                            intent.getStringExtra("userId") ?: "",
                            intent.getStringExtra("recordId") ?: "",

                            intent.getStringExtra("content") ?: "",
                            intent.getStringExtra("educationalAttainment") ?: "",
                            intent.getStringExtra("whenToGoAbroad") ?: "",
                            intent.getIntExtra("GPA", -1),
                            intent.getIntExtra("TOEFL", -1),
                            intent.getStringExtra("question") ?: "",
                            intent.getStringExtra("goal"),
                            obj[1],
                            intent.getIntExtra("source", 0),
                            intent.getStringExtra("sourceVal"),

                            getMessageFromContext("path"),
                            jsonObject?.optString("nickname"),
                            jsonObject?.optString("school"),
                            jsonObject?.optString("country"),
                            jsonObject?.optString("province"),
                            jsonObject?.optString("city"),
                            jsonObject?.optString("cityCode"),
                            jsonObject?.optString("district"),
                            jsonObject?.optString("address"),
                            jsonObject?.optString("poi"),
                            jsonObject?.optString("category"),
                            jsonObject?.optString("schLng"),
                            jsonObject?.optString("schLat"),
                            jsonObject?.optString("residence"),
                            jsonObject?.optString("residenceCode"))
                }
                // Same payload as type 1, but keyed by the intent's orderId and without the
                // userId, recordId, source, sourceVal and page path slots. Every later field
                // therefore sits four indices lower than in type 1.
                2 -> {
                    //带订单id提交
                    val info = intent.getStringExtra("newStudentInfo")
                    val jsonObject = info?.run{ JSONObject(info) }
                    arrayOf<Any?>(2,
                            PrefsHelper.getValue<String>(mApplication, "login_id", ""),
                            intent.getStringExtra("orderId") ?: "",

                            intent.getStringExtra("content") ?: "",
                            intent.getStringExtra("educationalAttainment") ?: "",
                            intent.getStringExtra("whenToGoAbroad") ?: "",
                            intent.getIntExtra("GPA", -1),
                            intent.getIntExtra("TOEFL", -1),
                            intent.getStringExtra("question") ?: "",
                            intent.getStringExtra("goal"),
                            obj[1],
                            jsonObject?.optString("nickname"),
                            jsonObject?.optString("school"),
                            jsonObject?.optString("country"),
                            jsonObject?.optString("province"),
                            jsonObject?.optString("city"),
                            jsonObject?.optString("cityCode"),
                            jsonObject?.optString("district"),
                            jsonObject?.optString("address"),
                            jsonObject?.optString("poi"),
                            jsonObject?.optString("category"),
                            jsonObject?.optString("schLng"),
                            jsonObject?.optString("schLat"),
                            jsonObject?.optString("residence"),
                            jsonObject?.optString("residenceCode"))
                }
                else -> null
            }
        }


        //JSONObjectData被解析
        override fun parseJSONObjectData(response: JSONObject, result: String?, status: Map<*, *>?, tag: Any?, vararg objects: Any?) {
            // Result "0" is success, and tag is the request type the reply belongs to.
            if(response.optString("result").trim() == "0"){
                //请求状态
                when(tag){
                    // The notice is parsed before the groups are rebuilt, because buildTimeGroups
                    // reads message.
                    0 -> {
                        //显示消息
                        message = Html.fromHtml(response.optString("msg"))

                        // A reply without a "data" array leaves the current lists unchanged.
                        response.optJSONArray("data")?.run { buildTimeGroups(this) }
                    }
                    // Both submit types keep the returned order id for goToNextPage and show the
                    // reminder at step 0. Its confirm then continues to the next page or to the
                    // notification prompt.
                    1,
                    2 -> {
                        //返回订单id
                        val data = response.optJSONObject("data")
                        // When "data" is missing, orderId becomes null.
                        orderId = data?.optString("orderid")

                        //显示消息
                        reminderDialog.title.value = response.optString("msg")
                        reminderDialog.step = 0
                        reminderShown.value = true
                    }
                }

                // The loading dialog is closed only after the success branch has run for any tag.
                dismissLoadingDialog()
            } else when(response.optString("result").trim()){
                "2" -> {
                    // Code "2" opens the prompt only for the invitation request (tag 1). For other
                    // tags the server's message is shown, which also closes the loading dialog.
                    if(tag == 1) {
                        dismissLoadingDialog()
                        loadingFlag.value = true
                    } else showShortToast(response.optString("msg"))
                }
                //显示后台返回的信息（直接输出msg字段）
                "1" -> {
                    // Code 1 shows the server's message. For a submit it also rebuilds the times
                    // from the reply's "data", so slots taken in the meantime show up. message is
                    // not updated here, so the last groups keep the earlier notice.
                    showShortToast(response.optString("msg"))
                    if(tag == 1 || tag == 2){
                        response.optJSONArray("data")?.run { buildTimeGroups(this) }
                    }
                }
                //去绑定手机号，显示对话框
                "3" -> {
                    // actionType 3 makes the cancel button just close the dialog, and the confirm
                    // button opens the phone binding page.
                    dualOptionDialog.actionType = 3
                    dualOptionDialog.title.value = response.optString("msg")
                    dualOptionDialog.rightText.value = "去绑定"

                    dismissLoadingDialog()
                    dualOptionShown.value = true
                }
                //直接显示对话框
                "4" -> {
                    // Step 4 makes the reminder's confirm button finish the screen instead of
                    // moving on.
                    reminderDialog.step = 4
                    reminderDialog.title.value = response.optString("msg")

                    dismissLoadingDialog()
                    reminderShown.value = true
                }
                //显示后台返回的消息
                else -> {
                    // Any other code only shows the message; this branch itself leaves loadingFlag
                    // and the dialog triggers unchanged.
                    showShortToast(response.optString("msg"))
                }
            }
        }



        /**
         * Only a failed time list load (tag 0) swaps in the network error view. A failed submit
         * gets the base handling alone.
         */
        override fun onLoadingFailed(message: String, result: String?, requestStatus: Map<*, *>?, tag: Any?, vararg objects: Any?) {
            super.onLoadingFailed(message, result, requestStatus, tag, *objects)
            if(tag == 0)
                showFragmentNetworkError(tag)
        }

        //刷新
        override fun onReload(obj: Any?) {
            // Reloading always fetches the time list again (type 0), whatever request failed.
            super.onReload(obj)
            setUrlType(0)
            getData(arrayOf(urlType))
        }

        //显示时间组
        fun buildTimeGroups(array: JSONArray){
            // The reply has three levels: days, each with "dayList" groups, and each group with
            // "timeList" hours. Every level becomes its own view model.
            val items = ArrayList<DayItemViewModel>()
            for (i in 0 until array.length()) {
                val dayData = array.optJSONObject(i)
                val timeItems = ArrayList<TimeGroupItem>()
                val dayItem = DayItemViewModel(this, timeItems)
                dayItem.text.value = dayData.optString("dayText")
                val dayList = dayData.optJSONArray("dayList")
                // Each group is flagged selectable or with details when the server sends 1 for
                // "timeSelect" or "timeDetail".
                for (j in 0 until dayList.length()) {
                    val time1Data = dayList.optJSONObject(j)
                    val timeGroup = TimeGroupItem(this, time1Data.optString("timeText"), time1Data.optString("timeText2"),
                            time1Data.optInt("timeSelect") == 1, time1Data.optInt("timeDetail") == 1)
                    val timeList = time1Data.optJSONArray("timeList")
                    for (k in 0 until timeList.length()) {
                        val time2Data = timeList.optJSONObject(k)
                        // hourTimestamp becomes the timeValue that onClick sends. hourText is only
                        // the label.
                        val hourItem = HourItemViewModel(timeGroup, time2Data.optString("hourTimestamp"))
                        hourItem.text.value = time2Data.optString("hourText")
                        // Only hours marked 1 in "hourSelect" are enabled.
                        hourItem.isEnabled.value = time2Data.optInt("hourSelect") == 1
                        timeGroup.hours.add(hourItem)
                    }
                    //最后一项显示消息
                    timeGroup.isLastItem.value = j == dayList.length() - 1
                    // Only the last group of each day shows the notice. For a day with three
                    // groups, only j = 2 gets messageText.
                    if (timeGroup.isLastItem.value == true)
                        timeGroup.messageText.value = message
                    timeItems.add(timeGroup)
                }
                // The first day starts selected, which matches selectedIndex being reset to 0
                // below.
                dayItem.isSelected.value = i == 0
                items.add(dayItem)
            }
            // With no day in the array, no groups and no hint are shown.
            selectedIndex = 0
            // The days are replaced first, because the next line reads the new dayItems to fill
            // timeGroups.
            replaceItems(items, dayItems)
            // getOrNull keeps an empty reply from throwing and leaves timeGroups empty instead.
            replaceItems(dayItems.getOrNull(selectedIndex)?.timeItems ?: listOf(), timeGroups)
            hintText.value = dayItems.getOrNull(selectedIndex)?.text?.value
        }


        //转到下一个页面
        fun goToNextPage(){
            // Tells the find-someone fragment to react with message 1, if that activity instance
            // still exists.
            ActivityFindSomeone.getInstance()?.fragment?.sendMessage(1, FragmentFindSomeone::class.java.hashCode())
            // The details page is only opened for a new booking. When the intent already carried
            // an orderId, this page just closes.
            if( intent.getStringExtra("orderId").isNullOrEmpty())
                intentOfStartingActivity.value = Intent(mApplication, ActivityAppointmentDetails::class.java)
                        .putExtra("orderId", orderId)
            // -1 is the code the activity handles by finishing the earlier booking pages and then
            // itself.
            sendMessageToContext(-1)
        }
    }

    //TitleBarViewModel
    class TitleBarViewModel(val parentViewModel: AppointmentTimeViewModel): TitleBarModel(parentViewModel) {
        /**
         * Sets up a 44dp transparent toolbar with a white back icon and a white 18sp title.
         */
        init {
            layoutHeight.value = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 44f, resources.displayMetrics).toInt()
            setBackground(R.color.transparent)
            setLeftImageWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40f, resources.displayMetrics).toInt())
            setPaddingsOfLeftImage(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15f, resources.displayMetrics).toInt(), TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 13f, resources.displayMetrics).toInt(),
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15f, resources.displayMetrics).toInt(), TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 13f, resources.displayMetrics).toInt())
            setLeftSrc(R.drawable.white_icon_back)
            textSizeOfTitle.value = resources.getDimensionPixelOffset(R.dimen.sp_18)
            titleColor.value = resources.getColor(R.color.white)
            title.value = "咨询开始时间"
        }

        /**
         * Forwards the tapped view id to AppointmentTimeViewModel.onClick, where ib_back is
         * handled.
         */
        override fun onClick(viewWrapper: WeakViewHolder) {
            parentViewModel.onClick(viewWrapper.viewId)
        }
    }

    //DayItemViewModel
    class DayItemViewModel(viewModel: AppointmentTimeViewModel, val timeItems:List<TimeGroupItem>): BindableItem<AppointmentTimeViewModel>(viewModel) {
        init {
            // Three tabs fit per row after subtracting 76dp. On a 1080px screen at density 3, 76dp
            // is 228px, so each tab is (1080 - 228) / 3 = 284px wide.
            textWidth.value = (ScreenUtils.getScreenWidth(context) - TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 76f, resources.displayMetrics).toInt()) / 3
            textHeight.value = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 34f, resources.displayMetrics).toInt()
            gravity.value = Gravity.CENTER
            isSelected.value = false
            textColor.value = resources.getColorStateList(R.color.selector_selected_white_ffffff_default_dark_blue_263035)
            textBackground.value = R.drawable.selector_rectangle_selected_blue_097be6_corners_17dp_default_transparent_00000000
            textSize.value = resources.getDimensionPixelOffset(R.dimen.sp_15)
        }

        /**
         * Tapping the day that is already selected does nothing.
         */
        override fun onClick(viewWrapper: WeakViewHolder) {
            with(viewModel){
                // The day's own groups replace timeGroups. Group objects are kept per day, so
                // their expansion and hour choices are still there when the user comes back to
                // that day.
                if(isSelected.value != true){
                    isSelected.value = true
                    //显示时间
                    replaceItems(timeItems, timeGroups)

                    //取消之前的天项的选中并保存选中索引
                    for(i in 0 until dayItems.size)
                        // Saves this day's position for the hint code and clears the selection
                        // flag on all other days.
                        if(this@DayItemViewModel == dayItems[i])
                            this.selectedIndex = i
                        else
                            dayItems[i].isSelected.value = false

                    //更新提示文本
                    var s:String? = null
                    // If one of the day's groups is still expanded, the hint shows that group's
                    // selectedText. Otherwise it shows the day label alone.
                    for (group in timeGroups) {
                        if(group.expanded.value == true) {
                            s = group.selectedText
                            break
                        }
                    }
                    // The separator is a full-width comma, the same one used in the group and hour
                    // hint code.
                    hintText.value = if(s == null)
                        text.value
                    else
                        StringBuilder("").append(text.value).append('，').append(s).toString()
                }
            }
        }
    }

    //HourItemViewModel
    class HourItemViewModel(val parent: TimeGroupItem, val timeValue:String): BindableItem<AppointmentTimeViewModel>(parent.parentViewModel) {
        init {
            // Three chips fit per row after a 10dp allowance, with 11dp side margins and 5dp top
            // and bottom margins each.
            textWidth.value = (ScreenUtils.getScreenWidth(context) - TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, resources.displayMetrics).toInt()) / 3
            textHeight.value = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 34f, resources.displayMetrics).toInt()
            val paddingV = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5f, resources.displayMetrics).toInt()
            val paddingH = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 11f, resources.displayMetrics).toInt()
            setTextMargins(paddingH, paddingV, paddingH, paddingV)
            gravity.value = Gravity.CENTER
            isSelected.value = false
            textColor.value = resources.getColorStateList(R.color.selector_disabled_gray_c2c9cc_selected_white_ffffff_default_blue_097be6)
            textBackground.value = R.drawable.selector_rectangle_corners_17dp_disabled_transparent_00000000_stroke_gray_c2c9cc_1dp_selected_blue_097be6_default_blue_gray_e0f0ff
            textSize.value = resources.getDimensionPixelOffset(R.dimen.sp_15)
        }

        override fun onClick(viewWrapper: WeakViewHolder) {
            // Each tap toggles this hour on or off, so several hours in one group can be selected.
            isSelected.value = isSelected.value != true
            //更新组文本
            var flag = ""
            // The label shows only the first selected hour's text, with "..." added if any other
            // is selected. With hours A, B, C and B, C selected, flag becomes "B...".
            for (hour in parent.hours) {
                if(hour.isSelected.value == true){
                    if(flag.isEmpty()) {
                        parent.displayText.value = parent.timeText
                        flag += hour.text.value
                    }else{
                        flag += "..."
                        break
                    }
                }
            }

            // With nothing selected, the group goes back to its full "timeText + timeText2" label,
            // the same value the constructor starts with.
            if(flag.isEmpty()) {
                parent.displayText.value = "${parent.timeText}${parent.timeText2}"
                parent.selectedText = "${parent.timeText}${parent.timeText2}"
            } else {
                parent.displayText.value = parent.timeText
                parent.selectedText = "${parent.timeText}$flag"
            }

            //更新提示文本
            val s = parent.parentViewModel
            // Indexes dayItems directly with selectedIndex. This relies on the group's day being
            // the shown one, which holds while its chips are on screen.
            s.hintText.value = StringBuilder("").append(s.dayItems[s.selectedIndex].text.value).append('，').append(parent.selectedText).toString()
        }
    }

    //TimeGroupItem
    class TimeGroupItem(val parentViewModel: AppointmentTimeViewModel, val timeText: String, val timeText2: String, val selectable: Boolean, val hasDetail: Boolean): BaseObservable() {
        /**
         * expanded marks the single open group of the shown day, and it is the flag the next-step
         * click searches for.
         */
        val expanded = MutableLiveData<Boolean>()
        val detailShown = MutableLiveData<Boolean>()
        val displayText = MutableLiveData<CharSequence>()

        //时间项列表
        val hours = ObservableArrayList<HourItemViewModel>()

        //最后一项
        val isLastItem = MutableLiveData<Boolean>()
        val messageText = MutableLiveData<CharSequence>()

        //提示文本中显示的时间
        var selectedText = "${timeText}${timeText2}"
        /**
         * Each group starts collapsed, with details hidden, and with its display text set to the
         * full label.
         */
        init {
            expanded.value = false
            detailShown.value = false
            isLastItem.value = false
            displayText.value = "${timeText}${timeText2}"
        }

        /**
         * Receives row clicks from the item layout, which binds this group as its handler.
         */
        fun onClick(id: Int){
            when(id){
                R.id.relativeLayout_time1 -> {
                    // Expanding one group collapses the other groups of the shown day and clears
                    // their hour choices and labels. Tapping a group that is already expanded does
                    // nothing.
                    if(expanded.value != true){
                        //重置其他时间组
                        expanded.value = true
                        // Only timeGroups, the groups of the shown day, are reset. Groups of other
                        // days keep their state.
                        parentViewModel.timeGroups.forEach {
                            if(it != this) {
                                it.expanded.value = false
                                it.detailShown.value = false
                                it.displayText.value = "${it.timeText}${it.timeText2}"
                                it.hours.forEach { it.isSelected.value = false }
                                it.selectedText = "${it.timeText}${it.timeText2}"
                            }
                        }

                        //更新提示文本
                        val s=parentViewModel
                        // The hint shows the day and the group's full label. An hour tap then
                        // narrows it to the selected hours.
                        s.hintText.value = StringBuilder("").append(parentViewModel.dayItems[parentViewModel.selectedIndex].text.value).append('，').append(timeText).append(timeText2).toString()
                    }
                }
                // The "show" text and the arrow both toggle the detail area.
                R.id.textView_show,
                R.id.imageView_arrow -> detailShown.value = detailShown.value != true
            }
        }
    }

    //TimeAdapter
    inner class TimeAdapter(context: Context, items: ObservableArrayList<TimeGroupItem>): BaseListAdapter(context, items) {
        override fun getLayoutResId(position: Int): Int {
            return R.layout.viewholder_appointment_time1
        }

        /**
         * Binds one time group row, and gives its nested hour list the group's hours.
         */
        override fun onBindItem(binding: ViewDataBinding?, item: Any?, position: Int) {
            val itemBinding = binding as AppointmentTimeBinding2?
            val timeGroup = item as TimeGroupItem?
            if(itemBinding != null && timeGroup != null){
                // The group is the row's click handler and data source.
                itemBinding.handler = timeGroup
                itemBinding.lifecycleOwner = this@ActivityAppointmentTime1

                //显示时间组
                if(itemBinding.recyclerView.adapter == null) {
                    //适配器为空
                    itemBinding.recyclerView.itemAnimator = null
                    // A recycled row already has a nested adapter. That adapter gets this group's
                    // hours through resetItems instead of being rebuilt.
                    itemBinding.recyclerView.adapter = SingleTextAdapter2<HourItemViewModel>(this@ActivityAppointmentTime1, timeGroup.hours)
                }else{
                    //适配器已存在，更新列表
                    (itemBinding.recyclerView.adapter as SingleTextAdapter2<HourItemViewModel>).resetItems(timeGroup.hours)
                }

                // Applies the bindings at once, so a recycled row does not show the previous
                // group's data for a frame.
                itemBinding.executePendingBindings()
            }
        }
    }

    //ConfirmDialogViewModel
    class ConfirmDialogViewModel(parentViewModel: AppointmentTimeViewModel): IdentityPromptDialog<AppointmentTimeViewModel>(parentViewModel) {
        /**
         * The confirm dialog cannot be dismissed by tapping outside it or by pressing back, so the
         * user has to press a button.
         */
        init {
            canceledOnTouchOutside.value = false
            cancelable.value = false
        }

        /**
         * Closes the dialog, then continues through goToNextPage.
         */
        override fun onLeftClicked() {
            showDialog.value = false
            parentViewModel.goToNextPage()
        }
    }

    /**
     * Reminder dialog with a single confirm button. step decides what confirming does: 0 after a
     * successful submit, 4 when the server returned code 4.
     */
    class ReminderDialogViewModel(parentViewModel: AppointmentTimeViewModel): SingleSelectionDialogViewModel<AppointmentTimeViewModel>(parentViewModel) {
        init {
            canceledOnTouchOutside.value = false
            cancelable.value = false
            gravity.value = Gravity.CENTER
            hint.value = "我知道了"
        }
        var step = 0
        override fun getDefaultLayoutRes(): Int = R.layout.dialog_single_selection

        /**
         * The dialog is closed before acting, so any dialog shown next does not stack on top of
         * it.
         */
        override fun onConfirm() {
            showDialog.value = false
            when(step){
                // The notification prompt appears only the first time. After it has been shown
                // once, the stored flag sends later confirms straight to the next page.
                0 -> {
                    //是否已经预约过
                    if(PrefsHelper.getValue(parentViewModel.mApplication, "isNotFirstAppointment", false) == true)
                        parentViewModel.goToNextPage()
                    else {
                        //显示开启推送通知的提示
                        with(parentViewModel.dualOptionDialog){
                            // actionType 0 ties this prompt to opening the notification settings
                            // on confirm.
                            actionType = 0
                            title.value = "开启推送通知以免错失预约时间。"
                            rightText.value = "去开启"
                        }
                        parentViewModel.dualOptionShown.value = true
                        // The flag is written when the prompt is shown, not when it is accepted,
                        // so cancelling still counts as seen.
                        PrefsHelper.putValue(parentViewModel.mApplication, "isNotFirstAppointment", true)
                    }
                }
                // Code 4 ends the page on confirm.
                4 -> {
                    //退出界面
                    parentViewModel.finish()
                }
            }
        }
    }

    //DualOptionDialogViewModel
    class DualOptionDialogViewModel(parentViewModel: AppointmentTimeViewModel): DualOptionDialog<AppointmentTimeViewModel>(parentViewModel) {
        /**
         * The defaults here set up the notification prompt. Code 3 replaces the title and the
         * right button text before showing the dialog.
         */
        init {
            canceledOnTouchOutside.value = false
            cancelable.value = false
            gravity.value = Gravity.CENTER

            title.value = "开启推送通知以免错失预约时间。"
            leftText.value = resources.getString(R.string.cancel)
            rightText.value = "去开启"
        }
        /**
         * 0 marks the notification prompt and 3 the phone binding prompt, and both button handlers
         * switch on it.
         */
        var actionType = 0

        /**
         * Cancel continues to the next page, except on the phone-binding prompt (actionType 3),
         * where nothing was booked and the dialog just closes.
         */
        override fun onLeftClicked() {
            //左键点击，进入下一页面（绑定手机号的提示除外）
            showDialog.value = false
            if (actionType != 3)
                parentViewModel.goToNextPage()
        }

        /**
         * The dialog is closed first in every case.
         */
        override fun onRightClicked() {
            showDialog.value = false
            when(actionType){
                // The page moves on first, and message 100 then asks the activity to open the
                // notification settings.
                0 -> {
                    //转到页面
                    parentViewModel.goToNextPage()

                    //转到通知选项
                    parentViewModel.sendMessageToContext(100)
                }
                // Opens the phone binding page with source 2. This page stays open so the user can
                // submit again afterwards.
                3 -> {
                    parentViewModel.intentOfStartingActivity.value = Intent(parentViewModel.mApplication.applicationContext, ActivityBindingPhoneNumber::class.java).putExtra("source", 2)
                }
            }
        }

        override fun getDefaultLayoutRes(): Int = R.layout.dialog_dual_option
    }

    //AppointmentRequestModel
    class AppointmentRequestModel: JsonDataRequest() {
        override var needAccount = true
        override var updateIsPriority = true
        override var onlyUpdate = true

        /**
         * objects[0] is the request type: 0 loads the times, 1 sends the invitation and 2 saves
         * the order. Any other type yields an empty URL.
         */
        override fun getUrl(vararg objects: Any?): String {
            return when(objects[0]){
                0 -> MessageSummaryHelper.rootDir + "Message/getInviteTime"
                1 -> MessageSummaryHelper.rootDir + "Message/sendReserveInviteV2"
                2 -> MessageSummaryHelper.rootDir + "Message/saveOrderV2"
                else -> return ""
            }
        }

        /**
         * Reads the positional array built by getArgs, so both sides must agree on every index for
         * each type.
         */
        override fun getParams(application: Application, vararg objects: Any?): MutableMap<String, Any?> {
            return HashMap<String, Any?>()
                    .apply {
                        when (objects[0]) {
                            //获取可预约时间
                            0 -> {
                                // Type 0 sends only the login id and the booked user's id.
                                this["login_id"] = objects[1]
                                this["userId"] = objects[2]
                                onlyUpdate = true
                            }
                            //发送预约邀请
                            1 -> {
                                // For type 1 the booked user's id is sent as "uid" and the
                                // intent's recordId as "qid".
                                this["login_id"] = objects[1]
                                this["uid"] = objects[2]
                                this["qid"] = objects[3]

                                this["content"] = objects[4]
                                this["education"] = objects[5]
                                this["goAbroadTime"] = objects[6]
                                this["gpa"] = objects[7]
                                this["etapp"] = objects[8]
                                this["label"] = objects[9]
                                this["state"] = objects[10]
                                // The comma-joined hour values chosen on this page are sent as
                                // confirmTime.
                                this["confirmTime"] = objects[11]
                                this["source"] = objects[12]
                                this["sourceVal"] = objects[13]
                                this["pagePath"] = objects[14]

                                this["nickname"] = objects[15]
                                this["school"] = objects[16]
                                this["country"] = objects[17]
                                this["province"] = objects[18]
                                this["city"] = objects[19]
                                this["cityCode"] = objects[20]
                                this["district"] = objects[21]
                                this["address"] =objects[22]
                                this["poi"] = objects[23]
                                this["category"] = objects[24]
                                this["schLng"] = objects[25]
                                this["schLat"] = objects[26]
                                this["residence"] = objects[27]
                                this["residenceCode"] = objects[28]
                            }
                            //保存订单
                            2 -> {
                                // Type 2 sends the existing order id in place of the user, record
                                // and source fields, and every later index is four lower than in
                                // type 1.
                                this["login_id"] = objects[1]
                                this["orderid"] = objects[2]

                                this["content"] = objects[3]
                                this["education"] = objects[4]
                                this["goAbroadTime"] = objects[5]
                                this["gpa"] = objects[6]
                                this["etapp"] = objects[7]
                                this["label"] = objects[8]
                                this["state"] = objects[9]
                                this["confirmTime"] = objects[10]

                                this["nickname"] = objects[11]
                                this["school"] = objects[12]
                                this["country"] = objects[13]
                                this["province"] = objects[14]
                                this["city"] = objects[15]
                                this["cityCode"] = objects[16]
                                this["district"] = objects[17]
                                this["address"] =objects[18]
                                this["poi"] = objects[19]
                                this["category"] = objects[20]
                                this["schLng"] = objects[21]
                                this["schLat"] = objects[22]
                                this["residence"] = objects[23]
                                this["residenceCode"] = objects[24]
                                onlyUpdate = true
                            }
                        }
                    }
        }

        /**
         * Uses the request type as the tag, and that tag is the value parseJSONObjectData and
         * onLoadingFailed switch on.
         */
        override fun getTag(vararg objects: Any?): Any? {
            return objects[0]
        }
    }

    companion object {
        @JvmField
        val defaultState = 0
    }
}
