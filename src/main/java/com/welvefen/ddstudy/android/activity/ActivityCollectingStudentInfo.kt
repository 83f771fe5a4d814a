/*
 * Drives a multi-step consultation request screen. Step 0 collects free-text content, step 1 the
 * student's current status and step 2 an appointment time range; step 3 is an education list that
 * hands its choice back to step 1. The activity hosts three fragments fed by child view models
 * that ConsultationViewModel owns, and the step value clickEvent decides what is shown.
 * ConsultationViewModel fills every child model from one JSON object, taken either from the
 * launching intent or from a network call that is followed by a city-list call. Moving on from
 * step 0 or 1 launches another activity instead of advancing locally, and results and finishing
 * reach the activity as string-keyed messages that carry class hash codes as result codes.
 */
package com.welvefen.ddstudy.android.activity

import androidx.databinding.ViewDataBinding

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.text.Html
import android.view.Gravity
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData
import app.ui.base.BaseActivity
import app.ui.base.SwipeBackActivity
import app.ui.base.ViewModelHostFragment
import app.ui.base.WeakViewHolder
import app.databinding.ImageTextBinding
import app.databinding.ProfileEditBinding
import app.databinding.StudentInfoBinding2
import app.databinding.TwoButtonsBinding
import app.databinding.WheelDialogBinding
import app.util.AccountInfo
import app.util.LastLocationFinder
import app.util.MessageSummaryHelper
import app.util.HandlerHolder
import app.ui.callbacks2.CollectingInfoObserver
import app.ui.callbacks2.CollectingInfoObserver2
import app.ui.callbacks2.CollectingStudentInfoDialogObserver
import app.ui.callbacks2.CollectingStudentInfoSubmitTask
import app.ui.callbacks2.CollectingStudentSubmitTask
import app.ui.callbacks2.StudentInfoLocationListener
import app.ui.callbacks2.TabSwitchObserver
import app.common.core.view.forward.ForwardViewModel
import app.forward.StudentInfoDialogViewModel
import app.ui.dialog.DualOptionDialog
import app.ui.dialog.SingleSelectionDialogViewModel
import app.ui.callbacks.ConsultationFragment
import app.ui.callbacks.EducationalAttainmentFragment
import app.ui.callbacks.FocusAndSelectRunnable
import app.ui.callbacks.StudentInfoFragment
import app.dialog.BindableItem
import app.dialog.TitleBarModel
import app.network.request.DataRequest
import app.network.request.JsonDataRequest
import com.welvefen.ddstudy.R
import com.welvefen.ddstudy.android.fragments.FragmentFindSomeone
import app.permission.ui.TaskExecutor
import org.json.JSONArray
import org.json.JSONObject

class ActivityCollectingStudentInfo : SwipeBackActivity<BaseActivity.BaseViewModel<*>, ViewDataBinding>() {

    companion object {
        /**
         * Step index the flow starts at. setInitialStep writes the same value, 0, straight into
         * clickEvent instead of reading this constant.
         */
        const val INITIAL_STEP = 0

        /**
         * Unchecked cast: it throws ClassCastException if the activity's view model is of another
         * type. setViewModel in this class creates a ConsultationViewModel.
         */
        fun viewModelOf(info: ActivityCollectingStudentInfo): ConsultationViewModel = info.viewModel as ConsultationViewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_collecting_student_info
    }

    override fun getName(): String {
        // A missing title extra becomes an empty string, so the name then begins with the dash and
        // the fixed suffix.
        val title = intent.getStringExtra("title").orEmpty()
        return "$title-咨询内容"
    }

    override fun getTag(): Any {
        // The same class hash code is the result code that finishWithResult and goBack at step 0
        // pass to setResult.
        return ActivityCollectingStudentInfo::class.java.hashCode()
    }

    override fun setViewModel(): BaseActivity.BaseViewModel<*> {
        return ConsultationViewModel(application, intent)
    }

    override fun initUI() {
        (viewModel as ConsultationViewModel).loadIntentData()
        (binding as TwoButtonsBinding).header.setViewModel((viewModel as ConsultationViewModel).titleBar)
        (binding as TwoButtonsBinding).header.setLifecycleOwner(this)

        // The content fragment gets its model and builds its own view model before it is added.
        // The reference is kept in consultationFragment so the setSelection message can reach its
        // input field later.
        val stdInfoContentFragment: ConsultationFragment = ConsultationFragment().also {
            it.contentModel = (viewModel as ConsultationViewModel).contentModel
            it.createViewModel()
        }
        consultationFragment = stdInfoContentFragment
        val stdInfoConditionFragment = StudentInfoFragment().also {
            it.conditionModel = (viewModel as ConsultationViewModel).conditionModel
        }
        val stdInfoEducationFragment = EducationalAttainmentFragment().also {
            it.educationModel = (viewModel as ConsultationViewModel).educationModel
        }
        // The content and condition fragments share frameLayout_container, while education sits
        // alone in frameLayout_container2 and starts hidden. Switching afterwards is left to the
        // TabSwitchObserver attached below, which receives all three fragments and observes
        // clickEvent.
        val transaction = supportFragmentManager.beginTransaction()
        transaction.add(R.id.frameLayout_container, stdInfoContentFragment)
        transaction.add(R.id.frameLayout_container, stdInfoConditionFragment)
        transaction.add(R.id.frameLayout_container2, stdInfoEducationFragment)
        transaction.hide(stdInfoEducationFragment)
        transaction.commit()

        (viewModel as ConsultationViewModel).clickEvent.observe(this, TabSwitchObserver(this, stdInfoContentFragment, stdInfoConditionFragment, stdInfoEducationFragment))
        // The view model closes this dialog through dismissLoadingDialog, either in fetchResource
        // when activityInfo already holds data or in parseJSONObjectData once the request chain
        // ends.
        showLoadingDialog()

        val needPermissions = arrayOf(
            android.Manifest.permission.ACCESS_FINE_LOCATION,
            android.Manifest.permission.ACCESS_COARSE_LOCATION
        )

        // the location is only looked up when every location permission is granted
        if (needPermissions.all { androidx.core.content.ContextCompat.checkSelfPermission(this, it) == 0 }) {
            // LastLocationFinder is handed to TaskExecutor and reports to
            // StudentInfoLocationListener. Without permission, CollectingStudentInfoSubmitTask is
            // posted to the main handler instead, so both paths continue only after initUI has
            // returned.
            TaskExecutor.execute(LastLocationFinder(this, StudentInfoLocationListener(this)))
        } else {
            HandlerHolder.mainHandler.post(CollectingStudentInfoSubmitTask(this))
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results whose code is the hash code of ActivityCollectingStudentInfoNew are
        // handled, and that is the screen startNewConsultation opens. A result without data ends
        // this screen with RESULT_OK. A result with data replaces activityInfo and
        // organizationInfo through applyResultIntent and keeps the screen open.
        if (resultCode == ActivityCollectingStudentInfoNew::class.java.hashCode()) {
            if (data == null) {
                setResult(Activity.RESULT_OK)
                finish()
            } else {
                (viewModel as ConsultationViewModel).applyResultIntent(data)
            }
        }
    }

    /**
     * super is not called, so the system back action never finishes the activity directly. goBack
     * either moves back one step or, at step 0, sends the back message that sets the result and
     * finishes.
     */
    override fun onBackPressed() {
        (viewModel as ConsultationViewModel).goBack()
    }

    /**
     * showOptionPicker also sets loadingVisible to true right before it updates the selector
     * position, so CollectingInfoObserver reacts to picker requests as well. The two other flags
     * drive the authentication and success dialogs.
     */
    override fun setDefaultObservers() {
        super.setDefaultObservers()

        (viewModel as ConsultationViewModel).loadingVisible.observe(this, CollectingInfoObserver(this))
        (viewModel as ConsultationViewModel).showAuthDialog.observe(this, CollectingInfoObserver2(this))
        (viewModel as ConsultationViewModel).showSuccessDialog.observe(this, CollectingStudentInfoDialogObserver(this))
    }

    override fun setOnUpdate(vararg messages: Any?): Function0<Unit> {
        // Only a first message equal to "finish" is handled here, by returning a function that
        // finishes the activity. Every other case, including an empty message list, goes to the
        // base class.
        if (messages.isEmpty()) {
            return super.setOnUpdate(*messages)
        } else {
            return when (messages[0]) {
                "finish" -> {
                    { finish() }
                }

                else -> super.setOnUpdate(*messages)
            }
        }
    }

    override fun sendMessageToViewModel(vararg objs: Any?): Any? {
        if (objs.isNotEmpty()) {
            // Commands come in objs[0], with their arguments at fixed positions.
            // setResultAndFinish expects an Int result code at objs[1]; back expects an Int at
            // objs[1] and an Intent at objs[2]. A missing or mistyped argument throws. Unknown
            // commands fall through to the base class.
            when (objs[0]) {
                "setResultAndFinish" -> {
                    setResult(objs[1] as Int)
                    finish()
                    return null
                }

                "back" -> {
                    setResult(objs[1] as Int, objs[2] as Intent)
                    finish()
                    return null
                }

                "setSelection" -> {
                    // Posting the runnable to valueInput defers the focus-and-select work to a
                    // later turn of the main thread instead of running it inside this call.
                    consultationFragment.let {
                        (it.binding as StudentInfoBinding2).valueInput.post(FocusAndSelectRunnable(it))
                    }
                    return null
                }
            }
        }
        return super.sendMessageToViewModel(*objs)
    }

    lateinit var contentBinding: WheelDialogBinding
    lateinit var toolbarBinding: ProfileEditBinding
    lateinit var footerBinding: ImageTextBinding
    /**
     * Assigned in initUI and read when the setSelection message arrives.
     */
    lateinit var consultationFragment: ConsultationFragment

    /**
     * Holds the step index clickEvent, inherited from its base, and the four child models. goNext
     * validates each step, goBack unwinds the steps, and bindData spreads one JSON object over all
     * children. Step 3, the education list, is reached only through reset and is left back to step
     * 1.
     */
    open class ConsultationViewModel(mApplication: Application, intent: Intent) : ForwardViewModel(mApplication, intent) {

        /**
         * One RequestConfig instance serves every request, so the onlyUpdate value its getParams
         * sets for one call is still in place for the next call.
         */
        val requestModel: JsonDataRequest = RequestConfig()

        /**
         * Indexed by step number 0 to 3, like requirementHints and buttonTexts. The entry for step
         * 3 is empty in each of them.
         */
        open val stepTitles = arrayListOf("咨询内容", "学生现状", "确定时间", "")

        @JvmField
        val requirementHints = arrayListOf("输入咨询内容 - 发出预约邀请", "本次咨询需要提供学生现状信息", "提供预约咨询开始的时间范围", "")

        open fun getRequirementHints(): ArrayList<String> {
            return requirementHints
        }

        val buttonTexts = arrayListOf("下一步", "下一步", "发出预约邀请", "")
        protected val userId: String? = intent.getStringExtra("userId")
        private val recordId: String? = intent.getStringExtra("recordId")
        private val orderId: String? = intent.getStringExtra("orderId")
        /**
         * Unlike the other extras, this flag stays writable through skipStudentInfo. When it is
         * true, goNext and goBack pass over step 1.
         */
        private var skipCollecting: Boolean = intent.getBooleanExtra("skipCollecting", false)
        /**
         * Defaults to 1. It is passed on to both follow-up screens and is also used as urlType in
         * fetchAppointmentData.
         */
        private val appointmentType: Int = intent.getIntExtra("appointmentType", 1)

        open val titleBar: TitleBarModel = TitleBarViewModel(this)

        val contentModel = ContentViewModel(mApplication)
        @JvmField
        val conditionModel = ConditionViewModel(mApplication, this)
        @JvmField
        val appointmentModel = AppointmentTimeViewModel(mApplication, this)
        val educationModel = EducationViewModel(mApplication, this)

        val loadingVisible = MutableLiveData<Boolean>()

        @JvmField
        val optionSelector = StudentInfoDialogViewModel(this)
        val showAuthDialog = MutableLiveData<Boolean>()
        @JvmField
        val authDialog = AuthRequiredDialog(this)
        val showSuccessDialog = MutableLiveData<Boolean>()
        val successDialog = AppointmentSuccessDialog(this)
        /**
         * Coordinates kept as strings. They stay empty until loadIntentData reads them or
         * longitude and latitude set them, and they are sent with the type 0 request.
         */
        var firstLng = ""
        var firstLat = ""
        /**
         * Also serves as a loaded flag: fetchResource skips the network when this object already
         * has keys.
         */
        protected var activityInfo = JSONObject()
        protected var organizationInfo = JSONObject()
        protected var citiesData = JSONArray()

        // The names in which the question form (ActivityCollectingRequirementsInfo2) reads and extends these steps.
        val contentViewModel get() = contentModel
        val studentStatusViewModel get() = conditionModel
        val educationViewModel get() = educationModel
        val pickerEvent get() = loadingVisible
        fun onStudentInfoResult(data: Intent) = applyResultIntent(data)
        var longitude: String
            get() = firstLng
            set(value) { firstLng = value }
        var latitude: String
            get() = firstLat
            set(value) { firstLat = value }
        var skipStudentInfo: Boolean
            get() = skipCollecting
            set(value) { skipCollecting = value }
        fun initialize() = loadIntentData()
        open fun setInitialStep() {
            clickEvent.setValue(0)
        }
        open fun loadData() = fetchResource()
        open fun nextStep() = goNext()
        open fun previousStep() = goBack()
        open fun startStudentInfoActivity() = startNewConsultation()
        open fun getStepHints() = getRequirementHints()
        open fun getTitleBarModel(): TitleBarModel = titleBar

        init {
            // urlType stays -1 until a request sets it to 0, 1 or the appointment type.
            urlType = -1
        }

        /**
         * TitleBarViewModel forwards its clicks here by view id. Ids not listed are ignored.
         */
        override fun onClick(id: Int) {
            when (id) {
                R.id.button_nextStep ->
                    goNext()

                R.id.button_lastStep,
                R.id.ib_back ->
                    goBack()

                R.id.ib_more ->
                    finishWithResult()

                else -> {}
            }
        }

        /**
         * Switches to the education list. ConditionViewModel calls this when the education field
         * or its edit icon is clicked, and goBack from step 3 returns to step 1.
         */
        override fun reset() {
            clickEvent.setValue(3)
        }

        fun finishWithResult() {
            // The result code is this class's hash code. The activity answers the message with
            // setResult and finish.
            sendMessageToContext("setResultAndFinish", ActivityCollectingStudentInfo::class.java.hashCode())
        }

        open fun loadIntentData() {
            setInitialStep()
            // Question and goal are joined by one space, and a missing one becomes an empty
            // string. With neither extra the text is a single space.
            contentModel.questionText.setValue("${getIntent().getStringExtra("question") ?: ""} ${getIntent().getStringExtra("goal") ?: ""}")
            val dataStr = getIntent().getStringExtra("data")
            // With a data extra the screen is filled locally from that JSON. An exception stops
            // the rest of this block, so every field set after the failing step keeps its previous
            // value; the exception is only printed.
            if (dataStr != null) {
                try {
                    bindData(JSONObject(dataStr))
                    firstLng =
                        getIntent().getStringExtra("firstLng") ?: ""
                    firstLat =
                        getIntent().getStringExtra("firstLat") ?: ""
                    val citiesDataStr = getIntent().getStringExtra("citiesData")
                    if (citiesDataStr != null) {
                        citiesData = JSONArray(citiesDataStr)
                        // A present but empty city array posts CollectingStudentSubmitTask to the
                        // main thread. A missing citiesData extra posts nothing.
                        if (citiesData.length() <= 0) {
                            HandlerHolder.mainHandler.post(CollectingStudentSubmitTask(this))
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            titleBar.leftTextIsEnabled.setValue(false)
            getIntent().getStringExtra("title")?.let { titleBar.leftText.setValue(it) }
            // toAppointment advances one step at once, and at step 0 that still requires enough
            // content. The extra is then cleared on the same Intent, so a later loadIntentData
            // call does not advance again and startNewConsultation forwards false.
            if (getIntent().getBooleanExtra("toAppointment", false)) {
                goNext()
                getIntent().putExtra("toAppointment", false)
            }
        }

        /**
         * First resets the appointment selection to nothing chosen (-1 times, 0 indices). It then
         * rebuilds the child models from dataObject in order: days with their time lists, content
         * limits and texts, going-abroad times, the two grade lists, the education grid, and
         * finally any saved studentInfo answers.
         */
        fun bindData(dataObject: JSONObject) {
            activityInfo = dataObject
            appointmentModel.selectedDayIndex = -1
            appointmentModel.startTime = -1
            appointmentModel.endTime = -1
            appointmentModel.startTimeIndex = 0
            appointmentModel.endTimeIndex = 0
            // days and timeData are appended together, so timeData[k] holds the slots for days[k].
            // selectDay depends on that pairing when it looks up slots by position.
            dataObject.optJSONArray("whenToConsult")?.let { dateList ->
                val max: Int
                appointmentModel.timeData.clear()
                appointmentModel.days.clear()
                appointmentModel.startTimeOptions.clear()
                appointmentModel.endTimeOptions.clear()

                max = dateList.length()
                var i = 0
                if (max > 0) {
                    do {
                        val dateData = dateList.optJSONObject(i)
                        // Every DayItem built here gets index 0, and selectDay only acts on items
                        // with index 0. The day's position is therefore found with days.indexOf,
                        // not from this field.
                        val day = DayItem(
                            appointmentModel,
                            0, 0L
                        )
                        day.text.setValue(dateData.optString("day"))
                        day.setTextPaddings(
                            support.binding.BindingAdapters.dp2px(mApplication.applicationContext, 16.0),
                            support.binding.BindingAdapters.dp2px(mApplication.applicationContext, 6.0),
                            support.binding.BindingAdapters.dp2px(mApplication.applicationContext, 16.0),
                            support.binding.BindingAdapters.dp2px(mApplication.applicationContext, 6.0)
                        )
                        appointmentModel.days.add(day)
                        dateData.optJSONArray("hour").let { timeList ->
                            val max1: Int
                            val times: ArrayList<TimeData> = ArrayList<TimeData>()
                            max1 = timeList.length()
                            if (max1 > 0) {
                                var j = 0
                                do {
                                    val timeData = timeList.optJSONObject(j)
                                    // text is what selectDay copies into startTimeOptions for the
                                    // picker, and time is the slot value kept next to it.
                                    TimeData().let { time ->
                                        time.time = timeData.optLong("time")
                                        time.text = timeData.optString("text")
                                        times.add(time)
                                    }
                                    j++
                                } while (j < max1)
                            }
                            appointmentModel.timeData.add(times)
                        }
                        i++
                    } while (i < max)
                }
                // selectedDayIndex was reset to -1 above, so selecting the first day always counts
                // as a change and refills the start options. An empty date array selects nothing.
                appointmentModel.days.firstOrNull()?.let { appointmentModel.selectDay(it) }
            }
            contentModel.apply {
                // Server values override the current limits, which start at 60 and 4. For example,
                // with minCount 4 the hint names 4 and goNext rejects three characters of content.
                maxCount =
                    dataObject.optInt("maxCount", maxCount)
                minCount =
                    dataObject.optInt("minCount", minCount)
                sendMessageToContext("setMaxLength")
                lengthHint.setValue("内容不少于${minCount}个字，最多${maxCount}个字")
                contentText.setValue(dataObject.optString("content"))
                // contentFooter is parsed as HTML, so markup in it shows as styled text.
                footerText.setValue(Html.fromHtml(dataObject.optString("contentFooter")))
            }
            sendMessageToContext("setSelection")

            // The list is cleared before refilling, so binding again replaces the going-abroad
            // choices.
            dataObject.optJSONArray("goabroadtime").let { timeList ->
                conditionModel.goAbroadTimes.clear()
                val max = timeList.length()
                if (max > 0) {
                    var i = 0
                    do {
                        conditionModel.goAbroadTimes.add(timeList.optString(i))
                        i++
                    } while (i < max)
                }
            }

            // Each entry appends a GradeData to averageGrades and its value text to averageTexts
            // in the same order. The studentInfo lookup below uses an index found in averageGrades
            // to read the label from averageTexts.
            dataObject.optJSONArray("averageTextV2").let { gradeList ->
                conditionModel.averageTexts.clear()
                val max = gradeList.length()
                if (max > 0) {
                    var i = 0
                    do {
                        val gradeData = gradeList.optJSONObject(i++)
                        GradeData().let { grade ->
                            grade.explain = gradeData.optString("explain")
                            grade.grade = gradeData.optInt("grade")
                            grade.value = gradeData.optString("value")
                            conditionModel.averageGrades.add(grade)
                            conditionModel.averageTexts.add(grade.value)
                        }
                    } while (i < max)
                }
            }
            // Same pattern for the second grade list, which feeds etappGrades and etappTexts.
            dataObject.optJSONArray("etappTextV2").let { gradeList ->
                conditionModel.etappTexts.clear()
                val max = gradeList.length()
                if (max > 0) {
                    var i = 0
                    do {
                        val gradeData = gradeList.optJSONObject(i++)
                        GradeData().let { grade ->
                            grade.explain = gradeData.optString("explain")
                            grade.grade = gradeData.optInt("grade")
                            grade.value = gradeData.optString("value")
                            conditionModel.etappGrades.add(grade)
                            conditionModel.etappTexts.add(grade.value)
                        }
                    } while (i < max)
                }
            }
            dataObject.optJSONArray("education").let { educationList ->
                educationModel.items.clear()
                val max = educationList.length()
                if (max > 0) {
                    var i = 0
                    do {
                        val educationData = educationList.optJSONObject(i++)
                        // Type 1 marks a cell that cannot be selected: EducationTagItem.onClick
                        // ignores it, and the selection restyling skips it. This title cell is
                        // left-aligned, overriding the centered gravity set in EducationTagItem's
                        // init.
                        object : EducationTagItem(educationModel) {
                            override fun getType(): Int {
                                return 1
                            }
                        }.let { item ->
                            item.textBackground.setValue(R.drawable.rectangle_transparent_00000000)
                            item.textColor.setValue(mApplication.resources.getColorStateList(R.color.gray_4a4a4a))
                            item.textSize.setValue(mApplication.resources.getDimensionPixelOffset(R.dimen.sp_20))
                            item.gravity.setValue(Gravity.CENTER_VERTICAL or Gravity.LEFT)
                            item.text.setValue(educationData.optString("title"))
                            educationModel.items.add(item)
                        }
                        // empty cell that fills a row of the three-column grid
                        val blankItem = object : EducationTagItem(educationModel) {
                            override fun getType(): Int {
                                return 1
                            }
                        }
                        blankItem.textBackground.setValue(R.drawable.rectangle_transparent_00000000)
                        blankItem.textColor.setValue(mApplication.resources.getColorStateList(R.color.gray_4a4a4a))
                        blankItem.textSize.setValue(mApplication.resources.getDimensionPixelOffset(R.dimen.sp_20))
                        // The same blankItem object is added twice here and reused for padding
                        // below. The title and its two blanks fill one row of three.
                        educationModel.items.add(blankItem)
                        educationModel.items.add(blankItem)
                        educationData.optJSONArray("text").let { butonsList ->
                            val length = butonsList.length()
                            if (length > 0) {
                                var j = 0
                                do {
                                    object : EducationTagItem(educationModel) {
                                        override fun getType(): Int {
                                            return 0
                                        }
                                    }.let { item ->
                                        item.textBackground.setValue(R.drawable.rectangle_blue_gray_ebf3fa_corners_4dp)
                                        item.textSize.setValue(mApplication.resources.getDimensionPixelOffset(R.dimen.sp_14))
                                        item.textColor.setValue(mApplication.resources.getColorStateList(R.color.blue_1582e8))
                                        item.text.setValue(butonsList.optString(j))
                                        educationModel.items.add(item)
                                    }
                                    j++
                                } while (j < length)
                            }
                            // Pads the options to a multiple of three. With 4 options, 4 % 3 = 1
                            // gives 2 blanks and 6 cells. With 3 or 0 options the result is 3,
                            // which the range check skips.
                            val emptyCount = 3 - length % 3
                            if (emptyCount < 3 && emptyCount > 0) {
                                var j = 0
                                do {
                                    educationModel.items.add(blankItem)
                                    j++
                                } while (j < emptyCount)
                            }
                        }
                    } while (i < max)
                }
            }
            // Restores answers saved earlier. An absent or empty studentInfo leaves the condition
            // fields as they are.
            val studentInfo = dataObject.optJSONObject("studentInfo")
            if (studentInfo != null && studentInfo.length() != 0) {
                conditionModel.education.setValue(studentInfo.optString("education", null))
                // If the saved text is not among goAbroadTimes, the index keeps its old value but
                // the text is still shown.
                val str = studentInfo.optString("goAbroadTime", null)
                for (goAbroadTime in conditionModel.goAbroadTimes) {
                    if (goAbroadTime == str) {
                        conditionModel.goAbroadTimeIndex = conditionModel.goAbroadTimes.indexOf(goAbroadTime)
                        break
                    }
                }
                conditionModel.goAbroadTime.setValue(str)
                // -1 means no saved grade. The loop then matches only if some grade equals -1;
                // otherwise averageIndex and averageText keep their values.
                conditionModel.average = studentInfo.optInt("average", -1)
                for (gradeData in conditionModel.averageGrades) {
                    if (gradeData.grade == conditionModel.average) {
                        conditionModel.averageIndex = conditionModel.averageGrades.indexOf(gradeData)
                        conditionModel.averageText.setValue(conditionModel.averageTexts[conditionModel.averageIndex])
                        break
                    }
                }
                conditionModel.etapp = studentInfo.optInt("etapp", -1)
                for (gradeData in conditionModel.etappGrades) {
                    if (gradeData.grade == conditionModel.etapp) {
                        conditionModel.etappIndex = conditionModel.etappGrades.indexOf(gradeData)
                        conditionModel.etappText.setValue(conditionModel.etappTexts[conditionModel.etappIndex])
                        // return exits bindData itself. Nothing follows this loop, so no later
                        // work is skipped.
                        return
                    }
                }
            }
        }

        /**
         * Validates the current step. On failure it sets a tip through setNetworkTip together with
         * isLoading 1; otherwise it moves on. Steps 0 and 1 hand off to another activity, step 2
         * sends the appointment request, and any other step only increments clickEvent.
         */
        open fun goNext() {
            when (clickEvent.value) {
                0 ->
                    // check content
                    if (contentModel.contentText.value?.let { it.length < contentModel.minCount } != false) {
                        setNetworkTip("内容过少")
                        isLoading.setValue(1)
                    } else if (skipCollecting)
                        startAppointmentActivity()
                    else
                        startNewConsultation()

                1 ->
                    // check condition
                    if (skipCollecting || (conditionModel.education.value != null && conditionModel.goAbroadTime.value != null && conditionModel.average != -1 && conditionModel.etapp != -1))
                        startAppointmentActivity()
                    else {
                        setNetworkTip("仍有内容未填")
                        isLoading.setValue(1)
                    }

                2 ->
                    // check appointment time
                    if (appointmentModel.startTime < 0) {
                        setNetworkTip("请选择最早开始咨询时间")
                        isLoading.setValue(1)
                    } else if (appointmentModel.endTime < 0) {
                        setNetworkTip("请选择最晚开始咨询时间")
                        isLoading.setValue(1)
                    } else
                        fetchAppointmentData()

                else -> {
                    // A null step stays null because plus is skipped by the safe call.
                    clickEvent.setValue(
                        clickEvent.value?.plus(1)
                    )
                    return
                }
            }
        }

        /**
         * Moves one step back. At step 0 it ends the screen instead, returning the current content
         * inside activityInfo together with organizationInfo and citiesData as strings.
         */
        open fun goBack() {
            when (clickEvent.value) {
                0 -> {
                    activityInfo.put("content", contentModel.contentText.value?.toString())
                    sendMessageToContext("back", ActivityCollectingStudentInfo::class.java.hashCode(), Intent().putExtra("activityInfo", activityInfo.toString()).putExtra("organizationInfo", organizationInfo.toString()).putExtra("citiesData", citiesData.toString()))
                    getIntentOfStartingActivity().setValue(null)
                }

                2 -> {
                    clickEvent.setValue(clickEvent.value?.minus(1))
                    // With skipCollecting, the recursive call runs at step 1, whose else branch
                    // steps again to 0. Step 1 is passed over: 2 becomes 0 through two clickEvent
                    // updates.
                    if (skipCollecting) {
                        goBack()
                    }
                }

                // Leaving the education list copies its selection into the condition model, null
                // if nothing was chosen, and returns to step 1 instead of step 2.
                3 -> {
                    conditionModel.education.setValue(educationModel.selectedText)
                    clickEvent.setValue(1)
                }

                else -> clickEvent.setValue(clickEvent.value?.minus(1))
            }
        }

        /**
         * options encodes the picker: 1 is going-abroad time, 2 the average grades and 3 the etapp
         * grades. Otherwise options shr 4 picks 4 for start time or 5 for end time, since
         * AppointmentTimeViewModel passes selectedDayIndex + 64 or + 80; for example 66 shr 4 is
         * 4. When optionSelector.mode already equals options, pickedItems is kept and only the
         * stored index is read. Otherwise pickedItems is refilled from the matching list.
         */
        fun showOptionPicker(options: Int) {
            val selectedIndex: Int
            if (optionSelector.mode == options) {
                selectedIndex = when (options) {
                    1 ->
                        conditionModel.goAbroadTimeIndex

                    2 ->
                        conditionModel.averageIndex

                    3 ->
                        conditionModel.etappIndex

                    else ->
                        when (options shr 4) {
                            4 ->
                                appointmentModel.startTimeIndex
                            5 ->
                                appointmentModel.endTimeIndex
                            else ->
                                0
                        }
                }
            } else {
                optionSelector.pickedItems.clear()
                val field: Int
                when (options) {
                    1 -> {
                        optionSelector.pickedItems.addAll(conditionModel.goAbroadTimes)
                        field = conditionModel.goAbroadTimeIndex
                    }
                    2 -> {
                        optionSelector.pickedItems.addAll(conditionModel.averageTexts)
                        field = conditionModel.averageIndex
                    }
                    3 -> {
                        optionSelector.pickedItems.addAll(conditionModel.etappTexts)
                        field = conditionModel.etappIndex
                    }
                    else -> {
                        when (options shr 4) {
                            4 -> {
                                optionSelector.pickedItems.addAll(appointmentModel.startTimeOptions)
                                field = appointmentModel.startTimeIndex
                            }
                            5 -> {
                                optionSelector.pickedItems.addAll(appointmentModel.endTimeOptions)
                                field = appointmentModel.endTimeIndex
                            }
                            else -> {
                                field = 0
                            }
                        }
                    }
                }
                selectedIndex = field
            }

            // Example: averageIndex 3 with options 2 gives 3 shl 8 + 2 = 770. An options value
            // above 255, such as day index 176 plus 80, would spill into the index bits.
            loadingVisible.setValue(true)
            // selected index above the low 8 bits, picker type in the low 8 bits
            optionSelector.selectedPos.setValue((selectedIndex shl 8) + options)
        }

        /**
         * Sets the start-activity value to open ActivityCollectingStudentInfoNew. It passes
         * everything gathered so far, with the loaded JSON as strings, and that screen's result,
         * keyed by its class hash code, returns through onActivityResult.
         */
        open fun startNewConsultation() {
            getIntentOfStartingActivity().setValue(
                Intent(mApplication, ActivityCollectingStudentInfoNew::class.java)
                    .putExtra("userId", userId)
                    .putExtra("recordId", recordId)
                    .putExtra("orderId", orderId)
                    .putExtra("content", contentModel.contentText.value?.toString() ?: "")
                    .putExtra("question", getIntent().getStringExtra("question") ?: "")
                    .putExtra("goal", getIntent().getStringExtra("goal") ?: "")
                    .putExtra("appointmentType", appointmentType)
                    .putExtra("title", getIntent().getStringExtra("title"))
                    .putExtra("source", getIntent().getIntExtra("source", 0))
                    .putExtra("sourceVal", getIntent().getStringExtra("sourceVal"))
                    .putExtra("firstLng", firstLng)
                    .putExtra("firstLat", firstLat)
                    .putExtra("citiesData", citiesData.toString())
                    .putExtra("activityInfo", activityInfo.toString())
                    .putExtra("organizationInfo", organizationInfo.toString())
                    .putExtra("isPostingQuestion", false)
                    .putExtra("toAppointment", getIntent().getBooleanExtra("toAppointment", false))
            )
        }

        fun startAppointmentActivity() {
            // Chooses between the two title texts by whether orderId is null or empty.
            val title = if (orderId.isNullOrEmpty()) "咨询开始时间" else "修改预约时间"
            // Passes the step 1 answers on. GPA and TOEFL carry -1 when skipCollecting left the
            // grades unset.
            getIntentOfStartingActivity().setValue(
                Intent(mApplication, ActivityAppointmentTime1::class.java)
                    .putExtra("userId", userId)
                    .putExtra("recordId", recordId)
                    .putExtra("orderId", orderId)
                    .putExtra("content", contentModel.contentText.value?.toString() ?: "")
                    .putExtra("educationalAttainment", conditionModel.education.value?.toString() ?: "")
                    .putExtra("whenToGoAbroad", conditionModel.goAbroadTime.value?.toString() ?: "")
                    .putExtra("GPA", conditionModel.average)
                    .putExtra("TOEFL", conditionModel.etapp)
                    .putExtra("question", getIntent().getStringExtra("question") ?: "")
                    .putExtra("goal", getIntent().getStringExtra("goal") ?: "")
                    .putExtra("appointmentType", appointmentType)
                    .putExtra("title", title)
                    .putExtra("source", getIntent().getIntExtra("source", 0))
                    .putExtra("sourceVal", getIntent().getStringExtra("sourceVal"))
            )
        }

        /**
         * A missing extra keeps the current object. A malformed string makes the JSONObject
         * constructor throw, and nothing here catches it.
         */
        fun applyResultIntent(intent: Intent) {
            val activityInfoStr = intent.getStringExtra("activityInfo")
            if (activityInfoStr != null)
                activityInfo = JSONObject(activityInfoStr)

            val orgInfoStr = intent.getStringExtra("organizationInfo")
            if (orgInfoStr != null)
                organizationInfo = JSONObject(orgInfoStr)
        }

        open fun fetchResource() {
            // Data is already present, from the data extra or an earlier response, so no request
            // is sent and only the loading dialog is closed.
            if (activityInfo.length() > 0) {
                dismissLoadingDialog()
                return
            }
            urlType = 0
            // Arguments by position: request type 0, login id, order id, 2 when there is no
            // recordId and 0 otherwise, then longitude and latitude. RequestConfig.getParams maps
            // them in that order, and getTag returns the first element, which
            // parseJSONObjectData's requestType cases match.
            getData(arrayOf<Any?>(0, AccountInfo.getLoginId(), orderId, if (recordId == null) 2 else 0, firstLng, firstLat))
        }

        fun fetchCities() {
            urlType = 1
            // Runs after the type 0 response has been bound. getParams sets onlyUpdate to false
            // for this type.
            getData(arrayOf<Any?>(1, AccountInfo.getLoginId()))
        }

        private fun fetchAppointmentData() {
            // Uses appointmentType as urlType and calls getData with no arguments.
            urlType = appointmentType
            getData()
        }

        override fun parseJSONObjectData(
            dataObject: JSONObject,
            locale: String?,
            dataMap: Map<*, *>?,
            requestType: Any?,
            vararg params: Any?
        ) {
            // A result of "0" counts as success. Type 0 binds the data and chains fetchCities, so
            // the loading dialog stays open until type 1 stores the cities and closes it; any
            // other success closes it at once. On failure only the server message is shown as a
            // toast.
            if (dataObject.optString("result") == "0") {
                when (requestType) {
                    0 -> {
                        // Get basic info for this consultation step
                        dataObject.optJSONObject("data")?.let { bindData(it) }
                        fetchCities()
                    }
                    1 -> {
                        // Get all the cities
                        dataObject.optJSONArray("data")?.let { citiesData = it }
                        dismissLoadingDialog()
                    }
                    else -> dismissLoadingDialog()
                }
            } else {
                val msg = dataObject.optString("msg")
                showShortToast(msg)
            }
        }

        override fun getModelOfActivity(): JsonDataRequest {
            return requestModel
        }

        override fun getArgs(vararg args: Any?): Array<Any?>? {
            // Returns the getData arguments unchanged as an array.
            return arrayOf(*args)
        }

        /**
         * Sends message 1, tagged with FragmentFindSomeone's class hash code, to the fragment that
         * ActivityFindSomeone exposes, if there is one. It then finishes this screen with its own
         * result code.
         */
        fun returnToFindSomeone() {
            ActivityFindSomeone.getInstance()?.fragment?.sendMessage(1, FragmentFindSomeone::class.java.hashCode())
            finishWithResult()
        }
    }

    /**
     * Styles the header with fixed dp sizes, the same icon on both sides and a disabled left text,
     * which loadIntentData later replaces with the title extra. Every click is passed to
     * ConsultationViewModel.onClick by view id.
     */
    class TitleBarViewModel(val mViewModel: ConsultationViewModel) : TitleBarModel(mViewModel) {
        init {
            val context: Context = mViewModel.mApplication.applicationContext
            layoutHeight.setValue(support.binding.BindingAdapters.dp2px(context, 44.0))
            setBackground(R.color.transparent)
            leftImageWidth.setValue(support.binding.BindingAdapters.dp2px(context, 40.0))
            setPaddingsOfLeftImage(
                support.binding.BindingAdapters.dp2px(context, 16.0),
                support.binding.BindingAdapters.dp2px(context, 15.0),
                support.binding.BindingAdapters.dp2px(context, 10.0),
                support.binding.BindingAdapters.dp2px(context, 15.0)
            )
            setLeftSrc(R.drawable.blue_icon_cancel)
            rightImageWidth.setValue(support.binding.BindingAdapters.dp2px(context, 40.0))
            setPaddingsOfRightImage(
                support.binding.BindingAdapters.dp2px(context, 10.0),
                support.binding.BindingAdapters.dp2px(context, 15.0),
                support.binding.BindingAdapters.dp2px(context, 16.0),
                support.binding.BindingAdapters.dp2px(context, 15.0)
            )
            setRightSrc(R.drawable.blue_icon_cancel)
            textSizeOfTitle.setValue(resources.getDimensionPixelOffset(R.dimen.sp_18))
            titleColor.setValue(resources.getColor(R.color.gray_4a4a4a))
            leftTextIsEnabled.setValue(false)
            leftText.setValue("在线咨询")
            leftTextSize.setValue(resources.getDimensionPixelOffset(R.dimen.sp_16))
            leftTextColor.setValue(resources.getColorStateList(R.color.gray_888d8f))
            setPaddingsOfLeftButton(
                support.binding.BindingAdapters.dp2px(context, 16.0),
                support.binding.BindingAdapters.dp2px(context, 10.0),
                support.binding.BindingAdapters.dp2px(context, 16.0),
                support.binding.BindingAdapters.dp2px(context, 10.0)
            )
        }

        override fun onClick(holder: WeakViewHolder) {
            mViewModel.onClick(holder.viewId)
        }
    }

    /**
     * Holds the step 0 texts for the content fragment. It sends no requests of its own, so its
     * data request and args are null. maxCount and minCount are defaults until bindData reads the
     * server values.
     */
    class ContentViewModel(mApplication: Application) : ViewModelHostFragment.BaseViewModel(mApplication, null) {
        override fun getModelOfActivity(): DataRequest<Any?>? {
            return null
        }

        override fun getArgs(vararg objs: Any?): Array<Any?>? {
            return null
        }

        val questionText = MutableLiveData<CharSequence>()
        val contentText = MutableLiveData<CharSequence>()
        val lengthHint = MutableLiveData<CharSequence>()
        val footerText = MutableLiveData<CharSequence>()
        @JvmField
        var maxCount = 60
        var minCount = 4
    }

    /**
     * Step 1 answers: text values for display, -1 in average and etapp for no grade chosen, and
     * parallel text and GradeData lists. The picker clicks cast parent to ConsultationViewModel
     * without a check, so parent must be that type for them to work.
     */
    class ConditionViewModel(mApplication: Application, val parent: androidx.lifecycle.AndroidViewModel?) : ViewModelHostFragment.BaseViewModel(mApplication, null) {
        override fun getModelOfActivity(): DataRequest<Any?>? {
            return null
        }

        override fun getArgs(vararg objs: Any?): Array<Any?>? {
            return null
        }

        val education = MutableLiveData<CharSequence>()
        val goAbroadTime = MutableLiveData<CharSequence>()
        val goAbroadTimes = ArrayList<String>()
        @JvmField
        var average = -1
        @JvmField
        var selectedGpaIndex = 0
        var averageIndex: Int
            get() = selectedGpaIndex
            set(value) { selectedGpaIndex = value }
        val averageText = MutableLiveData<CharSequence>()
        val averageTexts = ArrayList<String>()
        @JvmField
        val averageGrades = ArrayList<GradeData>()
        @JvmField
        var etapp = -1
        @JvmField
        var selectedEtappIndex = 0
        var etappIndex: Int
            get() = selectedEtappIndex
            set(value) { selectedEtappIndex = value }
        @JvmField
        val etappText = MutableLiveData<CharSequence>()
        val etappTexts = ArrayList<String>()
        @JvmField
        val etappGrades = ArrayList<GradeData>()
        @JvmField
        var selectedGoAbroadIndex = 0
        var goAbroadTimeIndex: Int
            get() = selectedGoAbroadIndex
            set(value) { selectedGoAbroadIndex = value }

        // The names in which the condition step's binding and option dialog read these values.
        @JvmField
        val educationalAttainmentText = education
        @JvmField
        val goAbroadTimeText = goAbroadTime
        @JvmField
        val gpaText = averageText
        fun getEtappText() = etappText

        /**
         * The arrow icon and the text of each field open the same picker code. The two education
         * ids call reset instead, which switches to step 3.
         */
        fun onClick(id: Int) {
            when (id) {
                R.id.imageView_edit ->
                    (parent as ForwardViewModel?)?.reset()
                R.id.imageView_blueArrowDown ->
                    (parent as ConsultationViewModel).showOptionPicker(1)
                R.id.textView_whenToGoAbroad ->
                    (parent as ConsultationViewModel).showOptionPicker(1)
                R.id.imageView_blueArrowDown1 ->
                    (parent as ConsultationViewModel).showOptionPicker(2)
                R.id.textView_GPA ->
                    (parent as ConsultationViewModel).showOptionPicker(2)
                R.id.imageView_blueArrowDown2 ->
                    (parent as ConsultationViewModel).showOptionPicker(3)
                R.id.textView_IELTS ->
                    (parent as ConsultationViewModel).showOptionPicker(3)
                R.id.textView_educationalAttainment ->
                    (parent as ForwardViewModel?)?.reset()
            }
        }
    }

    /**
     * grade is the number matched against saved studentInfo and sent on as GPA or TOEFL. value is
     * the label shown in the pickers.
     */
    class GradeData {
        var explain = ""
        @JvmField
        var grade = 0
        var value = ""
    }

    /**
     * getType 1 marks title and blank cells, and 0 marks selectable options. The init sizes every
     * cell at 100 by 36 dp and centers its text.
     */
    abstract class EducationTagItem(viewModel: EducationViewModel) : BindableItem<EducationViewModel>(viewModel) {
        abstract fun getType(): Int

        override fun onClick(holder: WeakViewHolder) {
            val educationViewModel = viewModel
            // A click on a type 0 cell whose text differs from the current selection restyles all
            // type 0 cells as unselected, highlights this cell, records its text and copies it
            // into the condition model. The step then changes: a RequirementsViewModel parent
            // steps back by one, and any other parent goes to step 1.
            if (getType() != 1 && text.value != educationViewModel.selectedText) {
                for (item in educationViewModel.items) {
                    if (item.getType() == 1)
                        continue
                    item.textColor.setValue(educationViewModel.mApplication.resources.getColorStateList(R.color.blue_1582e8))
                    item.textBackground.setValue(R.drawable.rectangle_blue_gray_ebf3fa_corners_4dp)
                }
                textColor.setValue(educationViewModel.mApplication.resources.getColorStateList(R.color.white))
                textBackground.setValue(R.drawable.rectangle_blue_1582e8_corners_4dp)
                educationViewModel.selectedText = text.value?.toString()
                val parent = educationViewModel.parentViewModel
                parent.conditionModel.education.setValue(parent.educationModel.selectedText)
                val forwardViewModel: ForwardViewModel = educationViewModel.parentViewModel
                if (forwardViewModel is ActivityCollectingRequirementsInfo2.RequirementsViewModel)
                    forwardViewModel.clickEvent.setValue(
                        forwardViewModel.clickEvent.value?.minus(1)
                    )
                else
                    forwardViewModel.clickEvent.setValue(1)
            }
        }

        init {
            textWidth.setValue(support.binding.BindingAdapters.dp2px(viewModel.mApplication, 100.0))
            textHeight.setValue(support.binding.BindingAdapters.dp2px(viewModel.mApplication, 36.0))
            gravity.setValue(Gravity.CENTER)
        }
    }

    /**
     * items is the grid that bindData rebuilds. selectedText stays null until a cell is chosen,
     * and goBack from step 3 copies it into the condition model.
     */
    class EducationViewModel(mApplication: Application, val parentViewModel: ConsultationViewModel) : ViewModelHostFragment.BaseViewModel(mApplication, null) {
        override fun getModelOfActivity(): DataRequest<Any?>? {
            return null
        }

        override fun getArgs(vararg objs: Any?): Array<Any?>? {
            return null
        }

        val items = ObservableArrayList<EducationTagItem>()
        var selectedText: String? = null
    }

    /**
     * selected is 1 for the chosen day and 0 otherwise. index is 0 for every item bindData
     * creates, and selectDay acts only on such items.
     */
    class DayItem(viewModel: AppointmentTimeViewModel, val index: Int, day: Long) : BindableItem<AppointmentTimeViewModel>(viewModel) {
        val selected = MutableLiveData<Int>()

        init {
            selected.setValue(0)
            textColor.setValue(resources.getColorStateList(R.color.gray_5e6569))
            textSize.setValue(resources.getDimensionPixelOffset(R.dimen.sp_15))
        }

        override fun onClick(holder: WeakViewHolder) {
            viewModel.selectDay(this)
        }
    }

    class TimeData {
        @JvmField
        var text = ""
        @JvmField
        var time: Long = -1
    }

    /**
     * -1 in startTime and endTime means not chosen, which goNext checks at step 2. timeData holds
     * one list of slots for each entry in days, in the same order.
     */
    class AppointmentTimeViewModel(mApplication: Application, val parent: androidx.lifecycle.AndroidViewModel?) : ViewModelHostFragment.BaseViewModel(mApplication, null) {
        override fun getModelOfActivity(): DataRequest<Any?>? {
            return null
        }

        override fun getArgs(vararg objs: Any?): Array<Any?>? {
            return null
        }

        @JvmField
        var startTime: Long = -1
        @JvmField
        val startTimeText = MutableLiveData<CharSequence>()
        val startTimeOptions = ArrayList<String>()
        @JvmField
        var selectedStartIndex = 0
        var startTimeIndex: Int
            get() = selectedStartIndex
            set(value) { selectedStartIndex = value }
        @JvmField
        var endTime: Long = -1
        @JvmField
        val endTimeText = MutableLiveData<CharSequence>()
        @JvmField
        var selectedEndIndex = 0
        var endTimeIndex: Int
            get() = selectedEndIndex
            set(value) { selectedEndIndex = value }
        /**
         * endHourLabels is bound to this same list object when the model is created. Both names
         * see the same contents as long as endTimeOptions is not reassigned.
         */
        var endTimeOptions = ArrayList<String>()
        // The end-time choices under the name the option dialog fills them in.
        @JvmField
        val endHourLabels = endTimeOptions
        @JvmField
        var selectedDayIndex = -1
        @JvmField
        val days = ObservableArrayList<DayItem>()
        @JvmField
        val timeData = ArrayList<List<TimeData>>()

        @JvmField
        val selectedDayText = MutableLiveData<CharSequence>()
        fun getStartTimeText() = startTimeText
        fun getEndTimeText() = endTimeText
        fun getSelectedDayText() = selectedDayText

        val errorText = MutableLiveData<CharSequence>()

        /**
         * Acts only for items with index 0, and only when the day's position differs from
         * selectedDayIndex, so clicking the selected day again does nothing. A change clears both
         * chosen times and texts, refills startTimeOptions, empties endTimeOptions, resets both
         * indices, marks the day and shows its text.
         */
        fun selectDay(item: DayItem) {
            // Only enabled days are reset to unselected. The clicked item is set to 1 whether it
            // is enabled or not.
            val click: (ObservableArrayList<DayItem>) -> Unit = { list ->
                // switch select status
                for (day in list) {
                    if (day != item && day.isEnabled.value == true) {
                        day.selected.setValue(0)
                    }
                }
                item.selected.setValue(1)
            }
            if (item.index == 0) {
                val position = days.indexOf(item)
                if (selectedDayIndex != position) {
                    selectedDayIndex = position
                    startTime = -1
                    endTime = -1
                    startTimeText.setValue(null)
                    endTimeText.setValue(null)

                    // Refresh time list
                    startTimeOptions.clear()
                    endTimeOptions.clear()
                    val timeList = timeData[position]
                    // The last slot is left out of the start choices: 5 slots give 4 start
                    // options, and 1 slot gives max 0 and no options.
                    val max = timeList.size - 1
                    var i = 0
                    if (max > 0) {
                        do {
                            startTimeOptions.add(timeList[i++].text)
                        } while (i < max)
                    }
                    startTimeIndex = 0
                    endTimeIndex = 0
                    click(days)
                    // set selected day text
                    selectedDayText.setValue(item.text.value ?: "")
                }
            }
        }

        fun onClick(id: Int) {
            when (id) {
                // Adding 64 or 80 puts 4 or 5 above the low four bits, which showOptionPicker
                // reads with shr 4. This holds while the day index is below 16: 15 gives 79, read
                // as 4, but 16 gives 80, read as 5.
                R.id.start_time_relative ->
                    (parent as ConsultationViewModel).showOptionPicker(selectedDayIndex + 64)
                R.id.end_time_relative ->
                    if (startTime < 0)
                        errorText.setValue("请先选择最早开始时间")
                    else
                        (parent as ConsultationViewModel).showOptionPicker(selectedDayIndex + 80)
            }
        }
    }

    /**
     * Builds the two requests by type, taken from the first argument. Types 0 and 1 each map to a
     * path under MessageSummaryHelper.rootDir, and any other type yields an empty string.
     */
    class RequestConfig : JsonDataRequest() {
        override var needAccount = true
        override var updateIsPriority = true
        override var onlyUpdate = true

        override fun getUrl(vararg params: Any?): String {
            when (params[0]) {
                0 ->
                    return MessageSummaryHelper.rootDir + "Message/findPeopleInfoV2"
                1 ->
                    return MessageSummaryHelper.rootDir + "Authentication/getChinaCity"
                else ->
                    return ""
            }
        }

        /**
         * Reads the positional arguments passed by fetchResource and fetchCities, and sets
         * onlyUpdate to true for type 0 and false for type 1. Any other type leaves onlyUpdate
         * alone and returns an empty map.
         */
        override fun getParams(context: Application, vararg args: Any?): Map<String, Any?> {
            val params = HashMap<String, Any?>()
            val type = args[0]
            if (type == 0) {
                params["login_id"] = args[1]
                params["orderid"] = args[2]
                params["type"] = args[3]
                params["lng"] = args[4]
                params["lat"] = args[5]
                onlyUpdate = true
            } else if (type == 1) {
                params["login_id"] = args[1]
                onlyUpdate = false
            }

            return params
        }

        /**
         * The request type is used as the tag.
         */
        override fun getTag(vararg objs: Any?): Any? {
            return objs[0]
        }
    }

    /**
     * Cannot be closed by touching outside or by cancel. The right button opens
     * ActivityPersonalInfoSettings2 and finishes this screen with its result code. The left button
     * goes through returnToFindSomeone.
     */
    class AuthRequiredDialog(viewModelOfActivity: ConsultationViewModel) : DualOptionDialog<ConsultationViewModel>(viewModelOfActivity) {
        override fun getDefaultLayoutRes(): Int {
            return R.layout.dialog_dual_option
        }

        override fun onRightClicked() {
            showDialog.setValue(false)
            parentViewModel.getIntentOfStartingActivity().setValue(Intent(parentViewModel.mApplication.applicationContext, ActivityPersonalInfoSettings2::class.java))
            parentViewModel.finishWithResult()
        }

        override fun onLeftClicked() {
            showDialog.setValue(false)
            parentViewModel.returnToFindSomeone()
        }

        init {
            canceledOnTouchOutside.setValue(false)
            cancelable.setValue(false)
            gravity.setValue(Gravity.CENTER)
            title.setValue("需要通过身份认证后才能使用本功能。")
            leftText.setValue(resources.getString(R.string.cancel))
            rightText.setValue("身份认证")
        }
    }

    /**
     * Cannot be closed except through its single button, which hides the dialog and runs
     * returnToFindSomeone.
     */
    class AppointmentSuccessDialog(viewModelOfActivity: ConsultationViewModel) : SingleSelectionDialogViewModel<ConsultationViewModel>(viewModelOfActivity) {
        override fun getDefaultLayoutRes(): Int {
            return R.layout.dialog_single_selection
        }

        override fun onConfirm() {
            showDialog.setValue(false)
            parentViewModel.returnToFindSomeone()
        }

        init {
            canceledOnTouchOutside.setValue(false)
            cancelable.setValue(false)
            gravity.setValue(Gravity.CENTER)
            subtitle.setValue("预约成功，您可以在找人首页看到订单信息哦！")
            hint.setValue("我知道了")
        }
    }
}
