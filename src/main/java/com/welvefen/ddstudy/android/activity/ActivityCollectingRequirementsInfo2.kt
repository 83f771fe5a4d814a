/*
 * Drives a multi-step form for posting a question: question category, destination, description and
 * student status, all held by one RequirementsViewModel. The activity creates one fragment per
 * step and gives each its sub-viewmodel. It observes currentStep, picker and dialog LiveData, and
 * starts a last-location lookup when location permission is held, otherwise posting a refresh
 * task. RequirementsViewModel keeps the chosen label, destination and content, and moves
 * currentStep forward or back under per-category skip flags. It sends requests through
 * RequirementsRequest, whose type code (0, 1, 11, 12) selects the URL, the parameter layout and
 * the branch taken in parseJSONObjectData.
 */
package com.welvefen.ddstudy.android.activity

import androidx.databinding.ViewDataBinding

import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Message
import android.text.Html
import android.view.Gravity
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import app.ui.base.BaseActivity
import app.ui.base.SwipeBackActivity
import app.ui.base.WeakViewHolder
import app.ui.base.BaseListAdapter
import app.ui.callbacks.CollectingInfoFragment
import app.ui.callbacks.StudentInfoFragment
import app.ui.callbacks.ConsultationFragment
import app.ui.callbacks.EducationalAttainmentFragment
import app.ui.callbacks2.RequirementsPickerObserver
import app.ui.callbacks2.CollectingInfoRefreshTask
import app.ui.callbacks2.RequirementsLocationListener
import app.ui.callbacks2.CollectingStepObserver
import app.ui.callbacks2.CollectingRequirementsDialogObserver
import app.ui.dialog.DualOptionDialog
import app.databinding.TwoButtonsBinding
import app.databinding.ProfileEditBinding
import app.databinding.WheelDialogBinding
import app.util.AccountInfo
import app.util.HandlerHolder
import app.util.NetworkHelper
import app.util.PrefsHelper
import app.util.LastLocationFinder
import app.dialog.TitleBarModel
import app.extensions.dpToPx as dp2px
import app.permission.ui.NotificationSettingsUtils
import app.permission.ui.TaskExecutor
import app.network.request.JsonDataRequest
import com.welvefen.ddstudy.AppContext
import com.welvefen.ddstudy.R
import com.welvefen.ddstudy.android.fragments.FragmentAskSomeone
import org.json.JSONObject

/**
 * 发布问题：选择问题类别、目的地，填写问题描述与学生现状
 */
class ActivityCollectingRequirementsInfo2 : SwipeBackActivity<BaseActivity.BaseViewModel<*>, ViewDataBinding>() {

    /**
     * Exposed as plain JVM fields, so Java code can read and write them directly without
     * accessors.
     */
    @JvmField
    var dialogBinding: ProfileEditBinding? = null
    @JvmField
    var pickerBinding: WheelDialogBinding? = null

    /**
     * All four constants hold the same value, DEFAULT_CODE, which is zero.
     */
    companion object {
        @JvmField
        val DEFAULT_CODE = 0
        // The names under which the picker and dialog observers read it.
        @JvmField
        val DEFAULT_INDEX = DEFAULT_CODE
        @JvmField
        val DEFAULT_VALUE = DEFAULT_CODE
        @JvmField
        val clinitTrigger = DEFAULT_CODE

        /**
         * Returns the activity's view model already cast to RequirementsViewModel; the cast throws
         * if setViewModel ever returns another type.
         */
        fun viewModelOf(activity: ActivityCollectingRequirementsInfo2) = activity.viewModel as RequirementsViewModel
    }

    /**
     * A new RequirementsViewModel is built from the application and this activity's launching
     * intent, so intent extras such as questionId are read when it is constructed.
     */
    override fun setViewModel(): BaseActivity.BaseViewModel<*> = RequirementsViewModel(application, intent)
    override fun getLayoutId() = R.layout.activity_collecting_student_info
    /**
     * Uses the "title" extra when present and 发布问题 otherwise, so an intent without a title yields
     * 发布问题-问题类别.
     */
    override fun getName() = "${intent.getStringExtra("title") ?: "发布问题"}-问题类别"

    /**
     * The tag comes from the class's hashCode, not the instance, so every instance reports the
     * same tag.
     */
    override fun getTag(): Any = ActivityCollectingRequirementsInfo2::class.java.hashCode()

    /**
     * Calls super first, then adds the picker-event observer and the first-post notification
     * dialog observer, each constructed with this activity.
     */
    override fun setDefaultObservers() {
        super.setDefaultObservers()
        (viewModel as RequirementsViewModel).pickerEvent.observe(this, RequirementsPickerObserver(this))
        (viewModel as RequirementsViewModel).showNotifyDialog.observe(this, CollectingRequirementsDialogObserver(this)) // 对话框
    }

    /**
     * Wires the screen in order: initialize the view model, bind the title bar, build one fragment
     * per form step, show only the category fragment, then start the location check.
     */
    override fun initUI() {
        val vm = viewModel as RequirementsViewModel
        vm.initialize()
        (binding as TwoButtonsBinding).header.setViewModel(vm.titleBarViewModel)
        (binding as TwoButtonsBinding).header.setLifecycleOwner(this)
        // Each fragment receives its sub-viewmodel before the transaction below adds anything, so
        // none is attached without its model.
        val e1 = vm.optionSelectionViewModel
        val a1 = CollectingInfoFragment()
        a1.questionSelection = e1
        val l1 = vm.contentViewModel
        val c1 = ConsultationFragment()
        c1.contentModel = l1
        val m1 = vm.studentStatusViewModel
        val b1 =
            StudentInfoFragment()
        b1.conditionModel = m1
        val o = vm.educationViewModel
        val d2 = EducationalAttainmentFragment()
        d2.educationModel = o
        // Only the category fragment is added here. The other three are passed, together with it,
        // to CollectingStepObserver, which observes currentStep.
        val transaction = supportFragmentManager.beginTransaction()
        transaction.add(R.id.frameLayout_container, a1)
        transaction.commit()
        (binding as TwoButtonsBinding).buttonFirst.text = vm.lastStepTexts[0]
        vm.currentStep.observe(this, CollectingStepObserver(this, a1, c1, b1, d2))

        // The loading dialog is shown before either branch below, and neither branch is waited on
        // here.
        showLoadingDialog()
        // 权限判断
        val granted = arrayOf(
            android.Manifest.permission.ACCESS_FINE_LOCATION,
            android.Manifest.permission.ACCESS_COARSE_LOCATION
        ).all { ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED }
        // Both fine and coarse location must be granted. If either is missing, no location is
        // requested and the refresh task is posted to the main handler instead.
        if (granted) {
            val kj1 = RequirementsLocationListener(this)
            // The last-location lookup runs through TaskExecutor, with
            // RequirementsLocationListener as its callback.
            TaskExecutor.execute(LastLocationFinder(this, kj1))
        } else {
            HandlerHolder.mainHandler.post(CollectingInfoRefreshTask(this))
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        super.onActivityResult(requestCode, resultCode, data)
        // The student-info screen signals its result through resultCode set to
        // ActivityCollectingStudentInfoNew's class hash code, and any other code is ignored here.
        // A matching result without data finishes this activity; otherwise the data goes to
        // onStudentInfoResult.
        if (resultCode == ActivityCollectingStudentInfoNew::class.java.hashCode()) {
            if (data == null) {
                finish()
                return
            }
            (viewModel as RequirementsViewModel).onStudentInfoResult(data)
        }
    }

    /**
     * The back key moves back one form step through previousStep instead of calling super. At step
     * 0 that sets the starting-activity intent to null, as the close icon does.
     */
    override fun onBackPressed() {

        (viewModel as RequirementsViewModel).previousStep()
    }

    override fun sendMessageToViewModel(vararg params: Any?): Any? {
        if (params.isEmpty()) return super.sendMessageToViewModel(*params)
        // A first parameter of 100 opens the system notification settings and returns null.
        // NotifyDialogViewModel's right button passes the same code to sendMessageToContext. Any
        // other first parameter falls through to super.
        if (params[0] == 100) {
            NotificationSettingsUtils.openNotificationSettings(this)
            return null
        } else {

            return super.sendMessageToViewModel(*params)
        }
    }

    /** 问题选择ViewModel */
    class OptionSelectionViewModel(parentViewModel: RequirementsViewModel) :
        ActivityCollectingRequirementsInfo.QuestionSelectionViewModel(
            parentViewModel.mApplication, parentViewModel
        ) {

        /**
         * Toggles the clicked chip and keeps the matching selection array packed, with filled
         * slots at the front in click order and nulls at the end. listType 1 uses countries; any
         * other value uses question types. The loop either fills the first null slot, removes the
         * item by shifting later entries left, or, when every slot holds another item, evicts the
         * oldest.
         */
        override fun onItemClicked(item: ActivityCollectingRequirementsInfo.BindableItem, listType: Int) {

            item.isSelected.value = !(item.isSelected.value == true)
            val selected = if (listType == 1) selectedCountries else selectedQuestionTypes
            // With a two-slot array [A, B] and a click on C, neither slot is null or C. At the
            // last index A is deselected, the entries shift to [B, B], and the last slot becomes
            // C, giving [B, C].
            for (i in selected.indices) {
                if (selected[i] == null) {
                    selected[i] = item
                    break
                }
                // Because nulls only trail, an item that is already selected is met before any
                // null slot, so it is removed here and never appended twice. Removing A from [A,
                // B] gives [B, null].
                if (item == selected[i]) {
                    if (i < selected.size - 1) {
                        for (j in i until selected.size - 1) {
                            selected[j] = selected[j + 1]
                        }
                        selected[selected.size - 1] = null
                    } else selected[i] = null
                    break
                }
                // 已选满时移除最早选中的一项
                if (i == selected.size - 1) {
                    selected[0]?.isSelected?.value = false
                    for (j in 0 until selected.size - 1) {
                        selected[j] = selected[j + 1]
                    }
                    selected[i] = item
                }
            }
            // Every item in the shown list is restyled, not just the clicked one, so a chip
            // evicted above also loses its selected colors.
            for (item in items) {
                if (item.isSelected.value == true) {
                    item.textColor.value =
                        mApplication.getResources().getColorStateList(
                            com.welvefen.ddstudy.R.color.white
                        )
                    item.textBackground.value = com.welvefen.ddstudy.R.drawable.rectangle_blue_0aaafa_to_2565fa_corners_8dp
                } else {
                    item.textColor.value =
                        mApplication.getResources().getColorStateList(
                            R.color.gray_808080
                        )
                    item.textBackground.value =
                        R.drawable.rectangle_blue_gray_ebf3fa_corners_8dp
                }
            }
            // Joins the selected texts with spaces in selection order, so [A, B] gives "A B" after
            // trim. An empty selection yields null rather than an empty string.
            var str: String? = ""
            for (item1 in selected) {
                if (item1 == null) continue
                str = str + (item1.text.value?.toString() ?: "") + ' '
            }
            str = str?.trim()
            if (str.isNullOrEmpty()) {
                str = null
            }
            // On step 0 the text becomes questionLabel and the clicked item's showType resets the
            // skip flags. On step 1 it becomes destination. Other steps ignore it.
            val vm = this.parentViewModel as RequirementsViewModel?
            if (vm != null) {
                val type = item.showType
                when (vm.currentStep.value) {
                    0 -> {
                        vm.questionLabel = str
                        vm.applyShowType(type)
                    }
                    1 -> {
                        vm.destination = str
                    }
                }
            }
        }

    }

    /**
     * Holds the form state and the step machine. stepTitles, stepHints and the button-text lists
     * are indexed by currentStep from 0 to 4, with index 4 left empty.
     */
    class RequirementsViewModel(mApplication: Application, intent: Intent) :
        ActivityCollectingStudentInfo.ConsultationViewModel(mApplication, intent) {

        /**
         * One request object serves every call; the type code in args[0] selects its endpoint and
         * parameters.
         */
        val requirementsRequest: JsonDataRequest = RequirementsRequest()
        override val stepTitles = arrayListOf("问题类别", "目的地", "问题描述", "学生现状", "")
        @JvmField
        val stepHints = arrayListOf("请选择咨询问题的类别", "可选择1或2个目的地", "请输入问题的具体内容", "本次咨询需要提供学生现状信息", "")
        val lastStepTexts = arrayListOf("返回", "上一步", "上一步", "上一步", "")
        val nextStepTexts = arrayListOf("下一步", "下一步", "下一步", "发布问题", "")
        val titleBarViewModel: TitleBarModel = TitleBarViewModel(this)
        val optionSelectionViewModel = OptionSelectionViewModel(this)
        /**
         * Set to true only after the first successful create, and observed by
         * CollectingRequirementsDialogObserver in the activity.
         */
        val showNotifyDialog = MutableLiveData<Boolean>()
        val notifyDialogViewModel = NotifyDialogViewModel(this)

        var questionLabel: String? = null // 选中的问题类别
        var destination: String? = null // 选中的目的地
        var questionContent: String? = null // 问题具体内容
        var skipDestination = false // 为 true 时跳过目的地选择
        /**
         * An empty id means a new question. A non-empty id switches submission to the edit request
         * and is sent as askid.
         */
        val questionId = intent.getStringExtra("questionId") ?: "" // 问题id

        /**
         * The form opens on its first step, the question category.
         */
        override fun setInitialStep() {
            currentStep.value = 0
        }

        /**
         * Requests type 0 with the login id, question id, longitude and latitude. getArgs passes
         * these through unchanged, and getParams maps them to login_id, askid, lng and lat.
         */
        override fun loadData() {
            setUrlType(0)
            getData(arrayOf<Any?>(0, AccountInfo.getLoginId(), questionId, longitude, latitude))
        }

        /**
         * Builds the positional array that getParams reads. For type 11 the order is type,
         * login_id, label, state, content, education, goAbroadTime, gpa, etapp, lng, lat, userId
         * (indices 0 to 11). Type 12 keeps indices 0 to 8 and puts questionId at 9 as askid.
         * Unknown types give an empty array.
         */
        override fun getArgs(vararg args: Any?): Array<Any?>? {
            return when (getUrlType()) {
                0, 1 -> arrayOf(*args)
                11 -> arrayOf(
                    getUrlType(),
                    PrefsHelper.getValue(getApplication<Application>(), "login_id", ""),
                    questionLabel,
                    destination,
                    questionContent,
                    studentStatusViewModel.education.value,
                    studentStatusViewModel.goAbroadTime.value,
                    studentStatusViewModel.average,
                    studentStatusViewModel.etapp,
                    longitude,
                    latitude,
                    userId
                )
                12 -> arrayOf(
                    getUrlType(),
                    PrefsHelper.getValue(getApplication<Application>(), "login_id", ""),
                    questionLabel,
                    destination,
                    questionContent,
                    studentStatusViewModel.education.value,
                    studentStatusViewModel.goAbroadTime.value,
                    studentStatusViewModel.average,
                    studentStatusViewModel.etapp,
                    questionId
                )
                else -> arrayOf<Any?>()
            }
        }

        fun submitQuestion() {
            // Chooses create (11) or edit (12) from questionId, then calls getData with no
            // arguments, leaving the field list to getArgs for those types.
            setUrlType(if (questionId.isEmpty()) 11 else 12) // 有问题 id 时为编辑问题
            getData()
        }

        override fun getModelOfActivity(): JsonDataRequest = requirementsRequest

        /**
         * The title bar's back icon and the last-step button both move back one step. The more
         * icon clears the starting-activity intent whatever the step.
         */
        override fun onClick(widgetId: Int) {
            when (widgetId) {
                R.id.ib_back -> previousStep()
                R.id.ib_more -> { // 关闭页面
                    getIntentOfStartingActivity().value = null
                }
                R.id.button_lastStep -> previousStep()
                R.id.button_nextStep -> nextStep()
            }
        }

        /**
         * Checks the current step before advancing. A failed check posts a tip and sets isLoading
         * to 1, the same value used for request failures, and leaves the step unchanged.
         */
        override fun nextStep() {
            when (currentStep.value) {
                0 -> { // 问题类别选择
                    val label = questionLabel
                    if (label == null) {
                        setNetworkTip("请选择问题类别")
                        isLoading.value = 1
                    } else {
                        // When the category skips the destination, the description header is
                        // filled with the label alone and step 1 is jumped over, going from 0
                        // straight to 2.
                        if (skipDestination) {
                            contentViewModel.questionText.value = label
                            currentStep.value = currentStep.value?.plus(2)
                        } else {
                            currentStep.value = currentStep.value?.plus(1)
                        }
                    }
                }
                1 -> {  // 选择目的地
                    // The header is set before validation. With label A and destination B it reads
                    // "A B"; with no destination it reads "A " with a trailing space.
                    contentViewModel.questionText.value = "$questionLabel ${destination ?: ""}"
                    if (!skipDestination && destination == null) {
                        setNetworkTip("请选择目的地")
                        isLoading.value = 1
                    } else {
                        currentStep.value = currentStep.value?.plus(1)
                    }
                }
                2 -> { // 问题描述
                    // Null content counts as empty text. The content is stored before the length
                    // check, so a short draft is still kept in questionContent.
                    val text = contentViewModel.contentText.value?.toString() ?: ""
                    questionContent = text
                    if (text.length < contentViewModel.minCount) {
                        showShortToast("请输入不少于${contentViewModel.minCount}个字符的内容")
                    } else if (skipStudentInfo) {
                        submitQuestion()
                    } else {
                        startStudentInfoActivity()
                    }
                }
                3 -> { // 学业信息
                    // Missing education or departure time, or an average or etapp of -1, counts as
                    // unfilled. skipStudentInfo bypasses the whole check.
                    if (!skipStudentInfo && (studentStatusViewModel.education.value == null
                                || studentStatusViewModel.goAbroadTime.value == null
                                || studentStatusViewModel.average == -1
                                || studentStatusViewModel.etapp == -1)
                    ) {
                        setNetworkTip("仍有内容未填")
                        isLoading.value = 1
                    } else {
                        submitQuestion()
                    }
                }
                else -> {
                    // Any other step just advances by one.
                    currentStep.value = currentStep.value?.plus(1)
                }
            }
        }

        /** 按当前步骤刷新选项列表 */
        fun refreshOptions() {

            // Step 0 always reloads the category list. Step 1 reloads countries only when
            // switching into country mode, so coming back to step 1 with mode already 1 keeps the
            // list unchanged. The footer is reset on every call.
            when (currentStep.value) {
                0 -> { // 问题类别
                    optionSelectionViewModel.mode = 0
                    BaseListAdapter.resetList(optionSelectionViewModel.questionTypes, optionSelectionViewModel.items)
                    optionSelectionViewModel.refresh.value = true
                    optionSelectionViewModel.footer.value = optionSelectionViewModel.labelFooter
                }
                1 -> { // 目的地
                    if (optionSelectionViewModel.mode != 1) {
                        optionSelectionViewModel.mode = 1
                        destination = ""
                        // Rebuilds destination from selectedCountries when entering the country
                        // list. [X, null] gives "X" after trim, and an all-null array gives null.
                        for (item in optionSelectionViewModel.selectedCountries) {
                            destination = destination + (item?.text?.value?.toString() ?: "") + ' '
                        }
                        destination = if (destination.isNullOrBlank()) null else destination?.trim()
                        BaseListAdapter.resetList(optionSelectionViewModel.countries, optionSelectionViewModel.items)
                        optionSelectionViewModel.refresh.value = true
                    }
                    optionSelectionViewModel.footer.value = optionSelectionViewModel.stateFooter
                }
                else -> {}
            }
        }

        /** 返回上一步 */
        override fun previousStep() {
            // Mirrors the skips in nextStep, so a step hidden on the way forward is also hidden on
            // the way back.
            when (currentStep.value) {
                0 -> { // 返回的上一层
                    // Step 0 has no earlier step, so the starting-activity intent is cleared
                    // instead.
                    getIntentOfStartingActivity().value = null
                }
                1 -> currentStep.value = currentStep.value?.minus(1) // 上一页
                2 -> {
                    currentStep.value = currentStep.value?.minus(1)
                    // Going back from 2 lands on 1. When the destination is skipped, the recursive
                    // call moves on from 1 to 0, so step 1 is never shown.
                    if (skipDestination) previousStep() // 跳过了目的地选择时再退一步
                }
                4 -> {
                    // Before leaving step 4, the education picker's selectedText is copied into
                    // the student status.
                    studentStatusViewModel.education.value = educationViewModel.selectedText
                    currentStep.value = currentStep.value?.minus(1)
                }
                else -> currentStep.value = currentStep.value?.minus(1)
            }
        }

        /**
         * Passes everything collected so far to ActivityCollectingStudentInfoNew. City, activity
         * and organization data are sent as their toString text, and isPostingQuestion is set to
         * true.
         */
        override fun startStudentInfoActivity() {
            getIntentOfStartingActivity().value =
                Intent(mApplication, ActivityCollectingStudentInfoNew::class.java)
                    .putExtra("userId", userId)
                    .putExtra("questionId", questionId)
                    .putExtra("question", questionLabel)
                    .putExtra("goal", destination)
                    .putExtra("content", questionContent)
                    .putExtra("title", "发布问题")
                    .putExtra("firstLng", longitude)
                    .putExtra("firstLat", latitude)
                    .putExtra("citiesData", citiesData.toString())
                    .putExtra("activityInfo", activityInfo.toString())
                    .putExtra("organizationInfo", organizationInfo.toString())
                    .putExtra("isPostingQuestion", true)
        }

        override fun getStepHints(): ArrayList<String> {

            return stepHints
        }

        override fun getTitleBarModel(): TitleBarModel {

            return titleBarViewModel
        }

        /**
         * Only a result of "0" counts as success; anything else shows the server msg as a tip and
         * sets isLoading to 1. On success it branches on method using the same codes
         * RequirementsRequest uses: 0, 1, 11 and 12.
         */
        override fun parseJSONObjectData(
            data: JSONObject,
            response: String?,
            errors: Map<*, *>?,
            method: Any?,
            vararg others: Any?
        ) {
            if (data.optString("result") == "0") {
                val dataObject = data.optJSONObject("data")
                when (method) {
                    0 -> {
                        // 问题类别
                        val questionType = dataObject.optJSONArray("questionType")
                        // Categories that the server marks with select=1 go into the first free
                        // slot of selectedQuestionTypes and are styled as selected. Once every
                        // slot is taken, later marked entries stay unselected. Each placed item
                        // also applies its showType, so the last one placed decides the skip
                        // flags.
                        val items = optionSelectionViewModel.selectedQuestionTypes
                        for (i in 0 until questionType.length()) {
                            val categoryItem = questionType.optJSONObject(i)
                            val item = ActivityCollectingRequirementsInfo.BindableItem(optionSelectionViewModel)
                            item.showType = categoryItem.optInt("show_type")
                            item.text.value = categoryItem.optString("name")
                            if (categoryItem.optInt("select") == 1) {
                                for (j in 0..items.size - 1) {
                                    if (items[j] == null) {
                                        item.isSelected.value = true
                                        item.textColor.value =
                                            mApplication.getResources().getColorStateList(
                                                R.color.white
                                            )
                                        item.textBackground.value =
                                            R.drawable.rectangle_blue_0aaafa_to_2565fa_corners_8dp
                                        items[j] = item
                                        applyShowType(item.showType)
                                        break
                                    }
                                }
                            }
                            optionSelectionViewModel.questionTypes.add(item)
                        }
                        // Rebuilds questionLabel from the preselected slots with the same rule as
                        // onItemClicked: join with spaces, trim, and use null when blank.
                        questionLabel = ""
                        for (item in items) {
                            questionLabel = questionLabel + (item?.text?.value?.toString() ?: "") + ' '
                        }
                        questionLabel = if (questionLabel.isNullOrBlank()) null else questionLabel?.trim()
                        //目的地
                        val country = dataObject.optJSONArray("country")
                        // Countries follow the same preselection rule into selectedCountries, but
                        // they do not change the skip flags.
                        val c = optionSelectionViewModel.selectedCountries
                        for (i in 0 until country.length()) {
                            val categoryItem = country.optJSONObject(i)
                            val item = ActivityCollectingRequirementsInfo.BindableItem(optionSelectionViewModel)
                            item.text.value = categoryItem.optString("name")
                            if (categoryItem.optInt("select") == 1) {
                                for (j in 0..c.size - 1) {
                                    if (c[j] == null) {
                                        item.isSelected.value = true
                                        item.textColor.value =
                                            mApplication.getResources().getColorStateList(
                                                R.color.white
                                            )
                                        item.textBackground.value =
                                            R.drawable.rectangle_blue_0aaafa_to_2565fa_corners_8dp
                                        c[j] = item
                                        break
                                    }
                                }
                            }
                            optionSelectionViewModel.countries.add(item)
                        }
                        // 默认为问题类别显示的所有项
                        optionSelectionViewModel.items.clear()
                        // The shown list starts as the category list, matching step 0 and mode 0.
                        optionSelectionViewModel.items.addAll(optionSelectionViewModel.questionTypes)
                        // Each footer is parsed from HTML only when its key is present; an absent
                        // key keeps the earlier value.
                        if (dataObject.has("labelFooter")) optionSelectionViewModel.labelFooter = Html.fromHtml(dataObject.optString("labelFooter"))
                        if (dataObject.has("stateFooter")) optionSelectionViewModel.stateFooter = Html.fromHtml(dataObject.optString("stateFooter"))
                        optionSelectionViewModel.footer.value = optionSelectionViewModel.labelFooter
                        // The superclass runs after the option lists, label and footers are
                        // filled.
                        super.parseJSONObjectData(data, response, errors, method)

                    }
                    1 -> { // 城市数据
                        super.parseJSONObjectData(data, response, errors, method)
                    }
                    11 -> { // 问题发布成功
                        showShortToast(data.optString("msg"))
                        // The flag is stored only on the first successful create, so the
                        // notification dialog appears while the flag is unset. Its buttons then
                        // call finishPosting, and later creates call finishPosting directly.
                        if (PrefsHelper.getValue(mApplication, "isNotFirstQuestion", false) == true) {
                            finishPosting()
                        } else {
                            // 首次发布问题时弹出开启通知对话框
                            showNotifyDialog.value = true
                            PrefsHelper.putValue(mApplication, "isNotFirstQuestion", true)
                        }
                    }
                    // An edit refreshes the ask list and the question details, then clears the
                    // starting-activity intent directly, without the first-post dialog.
                    12 -> {
                        showShortToast(data.optString("msg"))
                        // 刷新用户提问界面
                        ActivityAskSomeone.getInstance()?.fragment?.sendMessage(
                            0,
                            FragmentAskSomeone::class.java.hashCode()
                        )
                        // The details message carries what 0, an obj key made of
                        // ActivityQuestionDetails's class hash followed by the question id, and
                        // the id list under "messages". It is sent through the application
                        // handler.
                        val questionDetailMsg = Message.obtain()
                        questionDetailMsg.what = 0
                        questionDetailMsg.obj = ActivityQuestionDetails::class.java.hashCode().toString() + questionId
                        val messagesBundle = Bundle()
                        messagesBundle.putSerializable("messages", arrayListOf(questionId))
                        questionDetailMsg.data = messagesBundle
                        AppContext.getInstance().handler.sendMessage(questionDetailMsg) // 刷新问题详情
                        getIntentOfStartingActivity().value = null
                    }
                }
                // Reached on every successful method, including 11 while the notification dialog
                // is still open.
                isLoading.value = 0
            } else {
                setNetworkTip(data.optString("msg"))
                isLoading.value = 1
            }
        }

        /**
         * Has an empty body and does not call super, so nothing runs here when loading completes.
         */
        override fun onLoadingComplete(data: String?, errors: Map<*, *>?, method: Any?, vararg others: Any?) {
        }

        /**
         * Maps the category's showType to the skip flags. 1 skips nothing. 2 skips both steps and
         * clears destination. 3 skips only student info. 4 skips only the destination and clears
         * it. Any other value leaves all three untouched.
         */
        fun applyShowType(position: Int) {
            when (position) {
                1 -> {
                    skipDestination = false
                    skipStudentInfo = false
                }
                2 -> {
                    skipDestination = true
                    skipStudentInfo = true
                    destination = null
                }
                3 -> {
                    skipDestination = false
                    skipStudentInfo = true
                }
                4 -> {
                    skipDestination = true
                    skipStudentInfo = false
                    destination = null
                }
            }
        }

        /**
         * Notifies the ask list's fragment using this activity's class hash as the key, whereas
         * the edit path uses FragmentAskSomeone's hash. Then it clears the starting-activity
         * intent.
         */
        fun finishPosting() {
            // 刷新用户提问界面
            ActivityAskSomeone.getInstance()?.fragment?.sendMessage(
                0,
                ActivityCollectingRequirementsInfo2::class.java.hashCode()
            )
            getIntentOfStartingActivity().value = null
        }

    }

    /** 标题栏ViewModel */
    class TitleBarViewModel(val requirementsViewModel: RequirementsViewModel) : TitleBarModel(requirementsViewModel) {

        init {
            val context = requirementsViewModel.getApplication<Application>().applicationContext
            // Sizes are converted from dp: a 44dp bar and 40dp-wide icons, with the left and right
            // icon paddings set as mirror images of each other.
            layoutHeight.value = context.dp2px(44.toDouble())
            setBackground(R.color.transparent)
            leftImageWidth.value = context.dp2px(40.toDouble())
            setPaddingsOfLeftImage(
                context.dp2px(16.toDouble()),
                context.dp2px(15.toDouble()),
                context.dp2px(10.toDouble()),
                context.dp2px(15.toDouble())
            )
            val cancelIcon = R.drawable.blue_icon_cancel
            setLeftSrc(cancelIcon)
            rightImageWidth.value = context.dp2px(40.toDouble())
            setPaddingsOfRightImage(
                context.dp2px(10.toDouble()),
                context.dp2px(15.toDouble()),
                context.dp2px(16.toDouble()),
                context.dp2px(15.toDouble())
            )
            // Both sides show the same cancel icon.
            setRightSrc(cancelIcon)
            textSizeOfTitle.value = resources.getDimensionPixelOffset(R.dimen.sp_18)
            titleColor.value = resources.getColor(R.color.gray_4a4a4a)
            leftText.value = "发布问题"
            leftTextSize.value = resources.getDimensionPixelOffset(R.dimen.sp_16)
            leftTextColor.value = resources.getColorStateList(R.color.gray_888d8f)
            setPaddingsOfLeftButton(
                context.dp2px(16.toDouble()),
                context.dp2px(10.toDouble()),
                context.dp2px(16.toDouble()),
                context.dp2px(10.toDouble())
            )
        }

        override fun onClick(viewWrapper: WeakViewHolder) {
            // Forwards the clicked view id to RequirementsViewModel.onClick, so ib_back and
            // ib_more are handled there.
            requirementsViewModel.onClick(viewWrapper.viewId)
        }
    }

    /** 发布问题，Dialog使用的ViewModel */
    class NotifyDialogViewModel(viewModelOfActivity: RequirementsViewModel) : DualOptionDialog<RequirementsViewModel>(viewModelOfActivity) {

        init {
            // With outside touches and the back key disabled, only the two buttons close the
            // dialog, and both end in finishPosting.
            canceledOnTouchOutside.value = false // 点击外部不消失
            cancelable.value = false // 返回键不可用
            gravity.value = Gravity.CENTER
            title.value = "开启推送通知以免错过精彩回答。"
            leftText.value = resources.getString(R.string.cancel)
            rightText.value = "去开启"
        }

        override fun getDefaultLayoutRes(): Int = R.layout.dialog_dual_option

        override fun onLeftClicked() {
            showDialog.value = false
            parentViewModel.finishPosting()
        }

        override fun onRightClicked() {
            showDialog.value = false
            // finishPosting runs before code 100 is sent. Code 100 matches the branch in the
            // activity's sendMessageToViewModel that opens notification settings.
            parentViewModel.finishPosting()
            //开启通知权限
            parentViewModel.sendMessageToContext(100)
        }
    }

    /** 发布问题 */
    class RequirementsRequest : JsonDataRequest() {

        /** 默认需要登陆账号 */
        override var needAccount: Boolean = true
        override var updateIsPriority = true
        override var onlyUpdate = true

        override fun getUrl(vararg args: Any?): String {
            // args[0] is the type code; unknown codes give an empty URL.
            return when (args[0]) {
                0 -> NetworkHelper.baseUrl + "Message/findPeopleInfoV2"
                1 -> NetworkHelper.baseUrl + "Authentication/getChinaCity"
                11 -> NetworkHelper.baseUrl + "Message/askQuestion"
                12 -> NetworkHelper.baseUrl + "Message/askEditQuestion"
                else -> ""
            }
        }

        override fun getParams(application: Application, vararg args: Any?): Map<String, Any?> {
            val params = HashMap<String, Any?>()
            // Field names follow the positions built by loadData and getArgs. onlyUpdate is set on
            // every known type and is false only for the city-data request (1). Unknown types
            // leave it unchanged and return an empty map.
            when (args[0]) {
                0 -> {
                    params["login_id"] = args[1]
                    params["askid"] = args[2]
                    params["lng"] = args[3]
                    params["lat"] = args[4]
                    params["type"] = 1
                    this.onlyUpdate = true
                }
                1 -> { // 城市数据
                    params["login_id"] = args[1]
                    this.onlyUpdate = false
                }
                11 -> {
                    params["login_id"] = args[1]
                    params["label"] = args[2]
                    params["state"] = args[3]
                    params["content"] = args[4]
                    params["education"] = args[5]
                    params["goAbroadTime"] = args[6]
                    params["gpa"] = args[7]
                    params["etapp"] = args[8]
                    params["lng"] = args[9]
                    params["lat"] = args[10]
                    params["userId"] = args[11]
                    this.onlyUpdate = true
                }
                12 -> {
                    params["login_id"] = args[1]
                    params["label"] = args[2]
                    params["state"] = args[3]
                    params["content"] = args[4]
                    params["education"] = args[5]
                    params["goAbroadTime"] = args[6]
                    params["gpa"] = args[7]
                    params["etapp"] = args[8]
                    params["askid"] = args[9]
                    this.onlyUpdate = true
                }
            }
            return params
        }

        /**
         * The tag is the type code itself, so it takes the same values 0, 1, 11 and 12 that
         * parseJSONObjectData branches on.
         */
        override fun getTag(vararg args: Any?) = args[0]
    }
}
