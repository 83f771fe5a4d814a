/*
 * Collects a student's profile (nickname, education, school, residence, grades, time abroad) and
 * then either posts or edits a question, or opens the appointment-time screen. The activity builds
 * each dialog binding lazily and attaches observer classes to the LiveData of
 * CollectingStudentInfoViewModel. The view model reads everything from the launching intent and
 * keeps the activityInfo and organizationInfo JSON objects in step with the user's edits. It sends
 * string actions back to the activity, "setResultAndFinish" and "updateQuestionDetails", which
 * sendMessageToViewModel carries out. Every result it sets uses this class's hash code as the
 * result code.
 */
package com.welvefen.ddstudy.android.activity

import androidx.databinding.ViewDataBinding

import android.app.Application
import android.content.Intent
import android.view.Gravity
import app.gallery.SingleTextAdapter2
import app.ui.base.BaseActivity
import app.ui.base.SwipeBackActivity
import app.ui.base.WeakViewHolder
import app.databinding.ActivityCollectingStudentInfoBinding2
import app.databinding.DoubleWheelBinding
import app.databinding.EditTextBinding
import app.databinding.EditTextBinding2
import app.databinding.InputStudentInfo2Binding
import app.databinding.ProfileEditBinding
import app.databinding.SingleWheelBinding
import app.ui.callbacks2.CollectingStudentInfoObserver
import app.ui.callbacks2.CollectingStudentInfoObserver2
import app.ui.callbacks2.CollectingStudentInfoObserver3
import app.ui.callbacks2.CollectingTipDialogObserver
import app.ui.callbacks2.EducationDialogObserver
import app.ui.callbacks2.InputLengthObserver2
import app.ui.callbacks2.InputStudentInfoEditorListener
import app.ui.callbacks2.InputStudentInfoTextObserver2
import app.ui.callbacks2.StudentInfoChangeObserver
import app.ui.callbacks2.StudentInfoChangeObserver2
import app.ui.callbacks2.StudentInfoDialogObserver2
import app.ui.callbacks2.StudentInfoObserver
import app.ui.callbacks2.StudentInfoObserver3
import app.ui.callbacks2.StudentInfoRefreshTask
import app.ui.callbacks2.StudentInfoTextObserver
import app.ui.callbacks2.WheelViewDialogObserver
import app.ui.dialog.DualOptionDialog
import app.network.request.JsonDataRequest
import app.dialog.TitleBarModel
import app.util.AccountInfo
import app.util.MessageSummaryHelper
import app.dialog2.BaseDialog
import app.dialog3.WheelOptionsBinder
import app.dialog3.WheelPickerDialogFactory
import app.ui.wheel.adapter.ListWheelAdapter
import com.welvefen.ddstudy.AppContext
import com.welvefen.ddstudy.R
import com.welvefen.ddstudy.android.fragments.FragmentAskSomeone
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.SimpleItemAnimator
import org.json.JSONArray
import org.json.JSONObject

/**
 * Swipe-back screen whose view model is always a CollectingStudentInfoViewModel, so the casts
 * below assume the one returned by setViewModel.
 */
class ActivityCollectingStudentInfoNew : SwipeBackActivity<BaseActivity.BaseViewModel<*>, ViewDataBinding>() {

    override fun getName(): String {
        // A missing "title" extra becomes an empty string, so the name is then just the suffix;
        // with title "Essay" it is "Essay-学生信息".
        return (intent.getStringExtra("title") ?: "") + "-学生信息"
    }

    override fun getTag(): Any {
        // The tag is the class's hash code, so every instance of this screen shares the same tag.
        return this@ActivityCollectingStudentInfoNew.javaClass.hashCode()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The regions screen is recognised by a result code equal to the ActivityRegions class
        // hash code, not by requestCode; a result without data is ignored.
        if (resultCode == ActivityRegions::class.java.hashCode() && data != null) {
            (viewModel as CollectingStudentInfoViewModel).applyLocationResult(data)
        }
    }

    override fun initUI() {
        (binding as ActivityCollectingStudentInfoBinding2).toolbarBinding.apply {
            // Binds the toolbar to the view model's TopBarViewModel; the lifecycle owner is needed
            // so its LiveData values reach the views.
            this.viewModel = (this@ActivityCollectingStudentInfoNew.viewModel as CollectingStudentInfoViewModel).topBar
            this.lifecycleOwner = this@ActivityCollectingStudentInfoNew
        }
        (binding as ActivityCollectingStudentInfoBinding2).root.post(StudentInfoRefreshTask(this))
    }

    override fun getLayoutId(): Int = R.layout.activity_collecting_student_info_new

    override fun setViewModel(): BaseActivity.BaseViewModel<*> {
        // The view model reads all of its extras from this intent in its init block, so the extras
        // must be present at creation.
        return CollectingStudentInfoViewModel(application, intent)
    }

    override fun onBackPressed() {
        (viewModel as CollectingStudentInfoViewModel).finishWithResult()
    }

    /**
     * params[0] names the action. For "setResultAndFinish", params[1] is the Int result code and
     * params[2] an optional Intent; finishActivity sends two values, so it takes the
     * setResult(code) branch with no data.
     */
    override fun sendMessageToViewModel(vararg params: Any?): Any? {
        if (params.isNotEmpty()) {
            val action = params[0]
            if (action == "setResultAndFinish") {
                if (params.size > 2) {
                    setResult(params[1] as Int, params[2] as Intent)
                } else {
                    setResult(params[1] as Int)
                }
                finish()
                return null
            } else if (action == "updateQuestionDetails") {
                // Without a "questionId" extra an empty id is used, so the key below is then just
                // the class hash code.
                val questionId = intent.getStringExtra("questionId") ?: ""
                // Notifies the question-details screen using a key made of its class hash code
                // followed by the question id.
                AppContext.getInstance().sendMessage2(
                    1,
                    ActivityQuestionDetails::class.java.hashCode().toString() + questionId,
                    questionId
                )
                // Reaches the ask-someone fragment only if an ActivityAskSomeone instance can
                // still be obtained; otherwise nothing is sent.
                val fragment = ActivityAskSomeone.instance?.get()?.fragment
                fragment?.sendMessage(0, FragmentAskSomeone::class.java.hashCode())
                return null
            }
        }
        // Empty params and any other action go to the base class.
        return super.sendMessageToViewModel(*params)
    }

    /**
     * Each view-model LiveData gets an observer bound to this activity, with the activity as
     * lifecycle owner, so updates stop once it is destroyed.
     */
    override fun setDefaultObservers() {
        super.setDefaultObservers()
        (viewModel as CollectingStudentInfoViewModel).apply {
            showWheelDialog.observe(this@ActivityCollectingStudentInfoNew, WheelViewDialogObserver(this@ActivityCollectingStudentInfoNew))
            showPickerDialog.observe(this@ActivityCollectingStudentInfoNew, StudentInfoDialogObserver2(this@ActivityCollectingStudentInfoNew))
            showNameDialog.observe(this@ActivityCollectingStudentInfoNew, StudentInfoObserver(this@ActivityCollectingStudentInfoNew))
            showEducationDialog.observe(this@ActivityCollectingStudentInfoNew, EducationDialogObserver(this@ActivityCollectingStudentInfoNew))
            showBindingDialog.observe(this@ActivityCollectingStudentInfoNew, CollectingStudentInfoObserver3(this@ActivityCollectingStudentInfoNew))
            showNoticeLiveData.observe(this@ActivityCollectingStudentInfoNew, CollectingTipDialogObserver(this@ActivityCollectingStudentInfoNew))
            nickname.observe(this@ActivityCollectingStudentInfoNew, StudentInfoChangeObserver2(this@ActivityCollectingStudentInfoNew))
            education.observe(this@ActivityCollectingStudentInfoNew, CollectingStudentInfoObserver2(this@ActivityCollectingStudentInfoNew))
            school.observe(this@ActivityCollectingStudentInfoNew, CollectingStudentInfoObserver(this@ActivityCollectingStudentInfoNew))
            studentInfoText.observe(this@ActivityCollectingStudentInfoNew, StudentInfoTextObserver(this@ActivityCollectingStudentInfoNew))
            studentInfoState.observe(this@ActivityCollectingStudentInfoNew, StudentInfoObserver3(this@ActivityCollectingStudentInfoNew))
            goAbroadTime.observe(this@ActivityCollectingStudentInfoNew, StudentInfoChangeObserver(this@ActivityCollectingStudentInfoNew))
        }
    }

    /**
     * Returns a callback instead of acting at once: "finish" closes the screen and
     * "refreshTopUIData" asks the view model to request personal info again.
     */
    override fun setOnUpdate(vararg messages: Any?): Function0<Unit> {
        if (messages.isEmpty()) {
            return super.setOnUpdate(*messages)
        }
        val action = messages[0]
        if (action == "finish") {
            return { finish() }
        } else if (action == "refreshTopUIData") {
            return { (viewModel as CollectingStudentInfoViewModel).requestPersonalInfo() }
        }
        return super.setOnUpdate(*messages)
    }

    /**
     * Created on first access: builds the single-wheel dialog with 20sp text and an adapter over
     * pickerDialogViewModel.options.
     */
    @JvmField
    val wheelViewDialogBindingDelegate: Lazy<SingleWheelBinding> = lazy {
        val viewModel = viewModel as CollectingStudentInfoViewModel
        WheelOptionsBinder(viewModel.pickerDialogViewModel, this).getBinding<SingleWheelBinding>().apply {
            wheelViewOptions1.setTextSize(20f)
            wheelViewOptions1.setAdapter(ListWheelAdapter(viewModel.pickerDialogViewModel.options))
        }
    }

    @JvmField
    val residenceDialogBindingDelegate: Lazy<DoubleWheelBinding> = lazy {
        val viewModel = viewModel as CollectingStudentInfoViewModel
        WheelPickerDialogFactory(viewModel.regionDialogViewModel, this).getBinding<DoubleWheelBinding>().apply {
            viewModel.regionDialogViewModel.options.addAll(
                viewModel.regions.map { it.name },
            )
            viewModel.selectRegion(viewModel.regionCodeSelected)
        }
    }

    /**
     * Nickname dialog: the editor action listener and the inputText observer are both tied to the
     * same dialog view model.
     */
    val nameDialogBinding: EditTextBinding by lazy {
        val viewModelOfDialog = (viewModel as CollectingStudentInfoViewModel).nicknameDialogViewModel
        BaseDialog.DefaultBuilder(viewModelOfDialog, this).getBinding<EditTextBinding>().apply {
            editText.setOnEditorActionListener(InputStudentInfoEditorListener(viewModelOfDialog))
            viewModelOfDialog.inputText.observe(this@ActivityCollectingStudentInfoNew, InputStudentInfoTextObserver2(viewModelOfDialog))
        }
    }

    @JvmField
    val educationDialogBindingDelegate: Lazy<InputStudentInfo2Binding> = lazy {
        val viewModel = viewModel as CollectingStudentInfoViewModel
        BaseDialog.DefaultBuilder(viewModel.educationDialogViewModel, this).getBinding<InputStudentInfo2Binding>().apply {
            recyclerView.layoutManager = FlexboxLayoutManager(this@ActivityCollectingStudentInfoNew, FlexDirection.ROW, FlexWrap.WRAP).apply {
                justifyContent = JustifyContent.FLEX_START
            }
            // 关闭条目变化动画
            recyclerView.itemAnimator?.let {
                // Change animations can only be switched off on a SimpleItemAnimator; any other
                // animator is left as it is.
                if (it is SimpleItemAnimator) it.supportsChangeAnimations = false
            }
            recyclerView.adapter = SingleTextAdapter2(this@ActivityCollectingStudentInfoNew, viewModel.educationDialogViewModel.options)
        }
    }

    /**
     * Complaint dialog: every change to complaintDialogModel.text is passed to
     * InputLengthObserver2 together with this binding.
     */
    val complaintDialogBinding: EditTextBinding2 by lazy {
        val viewModel = viewModel as CollectingStudentInfoViewModel
        BaseDialog.DefaultBuilder(viewModel.complaintDialogModel, this).getBinding<EditTextBinding2>().apply {
            viewModel.complaintDialogModel.text.observe(this@ActivityCollectingStudentInfoNew, InputLengthObserver2(this))
        }
    }

    @JvmField
    val dialogViewModel: Lazy<ProfileEditBinding> = lazy {
        BaseDialog.DefaultBuilder((viewModel as CollectingStudentInfoViewModel).dialogViewModel, this).getBinding<ProfileEditBinding>()
    }

    /**
     * Maps positional arguments to request parameter names. args[0] picks the request type, so the
     * order of values in submitStudentInfo must match these positions exactly.
     */
    class AskQuestionRequest : ActivityInputStudentInfo.InputStudentInfoModel() {
        override fun getParams(application: Application, vararg args: Any?): Map<String, Any?>? {
            // Type 5 posts a new question and reads positions 1 to 24, with lng, lat and userId at
            // 9 to 11.
            if (args[0] == 5) {
                val map: MutableMap<String, Any?> = HashMap()
                map["login_id"] = args[1]
                map["label"] = args[2]
                map["state"] = args[3]
                map["content"] = args[4]
                map["education"] = args[5]
                map["goAbroadTime"] = args[6]
                map["gpa"] = args[7]
                map["etapp"] = args[8]
                map["lng"] = args[9]
                map["lat"] = args[10]
                map["userId"] = args[11]
                map["nickname"] = args[12]
                map["school"] = args[13]
                map["country"] = args[14]
                map["province"] = args[15]
                map["city"] = args[16]
                map["cityCode"] = args[17]
                map["district"] = args[18]
                map["address"] = args[19]
                map["poi"] = args[20]
                map["category"] = args[21]
                map["schLng"] = args[22]
                map["schLat"] = args[23]
                map["residence"] = args[24]
                return map
            } else if (args[0] == 6) {
                val map: MutableMap<String, Any?> = HashMap()
                map["login_id"] = args[1]
                map["label"] = args[2]
                map["state"] = args[3]
                map["content"] = args[4]
                map["education"] = args[5]
                map["goAbroadTime"] = args[6]
                map["gpa"] = args[7]
                map["etapp"] = args[8]
                map["askid"] = args[9]
                map["nickname"] = args[10]
                map["school"] = args[11]
                map["country"] = args[12]
                map["province"] = args[13]
                map["city"] = args[14]
                map["cityCode"] = args[15]
                map["district"] = args[16]
                map["address"] = args[17]
                map["poi"] = args[18]
                map["category"] = args[19]
                map["schLng"] = args[20]
                map["schLat"] = args[21]
                map["residence"] = args[22]
                return map
            }
            // Any other request type keeps the parameters of InputStudentInfoModel.
            return super.getParams(application, *args)
        }

        override fun getUrl(vararg args: Any?): String {
            // The same selector picks the endpoint under MessageSummaryHelper.rootDir; other types
            // use the base URL.
            if (args[0] == 5) {
                return MessageSummaryHelper.rootDir + "Message/askQuestion"
            } else if (args[0] == 6) {
                return MessageSummaryHelper.rootDir + "Message/askEditQuestion"
            }
            return super.getUrl(*args)
        }
    }

    /**
     * Title bar for this screen: 44dp high and transparent, with no left icon and a 40dp-wide
     * cancel icon on the right. Its clicks are handed to the activity's view model.
     */
    class TopBarViewModel(viewModelOfActivity: CollectingStudentInfoViewModel) :
        TitleBarModel(viewModelOfActivity) {

        val viewModelOfObserver: CollectingStudentInfoViewModel = viewModelOfActivity

        init {
            val applicationContext = viewModelOfActivity.getApplication<Application>().applicationContext
            layoutHeight.setValue(support.binding.BindingAdapters.dp2px(applicationContext, 44.0))
            setBackground(R.color.transparent)
            setLeftSrc(null)
            rightImageWidth.setValue(support.binding.BindingAdapters.dp2px(applicationContext, 40.0))
            setPaddingsOfRightImage(support.binding.BindingAdapters.dp2px(applicationContext, 10.0), support.binding.BindingAdapters.dp2px(applicationContext, 15.0), support.binding.BindingAdapters.dp2px(applicationContext, 16.0), support.binding.BindingAdapters.dp2px(applicationContext, 15.0))
            setRightSrc(R.drawable.blue_icon_cancel)
            // Title size and colours come from resources; the left text starts disabled and is
            // filled from the "title" extra by the view model.
            textSizeOfTitle.setValue(resources.getDimensionPixelOffset(R.dimen.sp_18))
            titleColor.setValue(resources.getColor(R.color.gray_4a4a4a))
            leftTextIsEnabled.setValue(false)
            leftTextSize.setValue(resources.getDimensionPixelOffset(R.dimen.sp_16))
            leftTextColor.setValue(resources.getColorStateList(R.color.gray_888d8f))
            setPaddingsOfLeftButton(support.binding.BindingAdapters.dp2px(applicationContext, 16.0), support.binding.BindingAdapters.dp2px(applicationContext, 10.0), support.binding.BindingAdapters.dp2px(applicationContext, 16.0), support.binding.BindingAdapters.dp2px(applicationContext, 10.0))
        }

        override fun onClick(viewWrapper: WeakViewHolder) {
            // Passes the clicked view's id to CollectingStudentInfoViewModel.onClick, which
            // handles back, next and more.
            viewModelOfObserver.onClick(viewWrapper.viewId)
        }
    }

    /**
     * Two-button dialog: the left button only closes it, and the right button also opens
     * ActivityBindingPhoneNumber with source 1.
     */
    class UnbindPhoneDialogViewModel(viewModelOfActivity: CollectingStudentInfoViewModel) :
        DualOptionDialog<CollectingStudentInfoViewModel>(viewModelOfActivity) {
        override fun onLeftClicked() {
            showDialog.setValue(false)
        }

        override fun onRightClicked() {
            showDialog.setValue(false)
            val participantsWrapper = parentViewModel
            // The start intent is posted through the parent view model's intentOfStartingActivity
            // LiveData rather than started from here.
            participantsWrapper.intentOfStartingActivity.setValue(
                Intent(participantsWrapper.mApplication.applicationContext, ActivityBindingPhoneNumber::class.java)
                    .putExtra("source", 1)
            )
        }

        override fun getDefaultLayoutRes(): Int {
            return R.layout.dialog_dual_option
        }

        init {
            // Neither a touch outside nor back closes it, so the user must press one of the two
            // buttons.
            canceledOnTouchOutside.setValue(false)
            cancelable.setValue(false)
            gravity.setValue(Gravity.CENTER)
            leftText.setValue(resources.getString(R.string.cancel))
            rightText.setValue("去绑定")
        }
    }

    /**
     * Holds the form state for this screen. Its submit branch depends on isPostingQuestion, and it
     * keeps activityInfo up to date so it can be returned as the result.
     */
    class CollectingStudentInfoViewModel(mApplication: Application, intent: Intent) : ActivityInputStudentInfo.InputStudentInfoViewModel(mApplication, intent) {
        /**
         * getModelOfActivity returns this, so getData calls go through AskQuestionRequest's params
         * and URLs.
         */
        val questionModel: JsonDataRequest = AskQuestionRequest()
        private val userId = intent.getStringExtra("userId")
        private val recordId: String? = intent.getStringExtra("recordId")
        private val orderId: String? = intent.getStringExtra("orderId")
        /**
         * Defaults to 1 and is passed on unchanged to the appointment screen.
         */
        val appointmentType = intent.getIntExtra("appointmentType", 1)
        /**
         * Chooses between posting or editing a question and going on to pick an appointment time;
         * it also sets the next button's text.
         */
        private val isPostingQuestion = intent.getBooleanExtra("isPostingQuestion", false)
        val nextButtonText = MutableLiveData<CharSequence>()
        val topBar: TitleBarModel = TopBarViewModel(this)
        /**
         * Set to true when a type 5 or 6 request returns result "3", which shows the notice
         * dialog.
         */
        val showNoticeLiveData = MutableLiveData<Boolean>()

        // The names under which the screen's binding (StudentInfoBinding4) and its helpers read
        // the form, row by row as in activity_input_student_info; every value stored is a String.
        @Suppress("UNCHECKED_CAST")
        @JvmField val addressText = nickname as LiveData<String>
        @Suppress("UNCHECKED_CAST")
        @JvmField val emailText = education as LiveData<String>
        @Suppress("UNCHECKED_CAST")
        @JvmField val nameText = goAbroadTime as LiveData<String>
        @Suppress("UNCHECKED_CAST")
        @JvmField val ageText = averageText as LiveData<String>
        @Suppress("UNCHECKED_CAST")
        @JvmField val genderText2 = etappText as LiveData<String>
        @Suppress("UNCHECKED_CAST")
        @JvmField val phoneText = school as LiveData<String>
        @Suppress("UNCHECKED_CAST")
        @JvmField val regionText = residence as LiveData<String>
        @Suppress("UNCHECKED_CAST")
        @JvmField val textView13 = studentInfoText as LiveData<String>
        @Suppress("UNCHECKED_CAST")
        @JvmField val schoolText = studentInfoState as LiveData<String>
        /**
         * The same LiveData object as submitEnabled, exposed under another name.
         */
        @JvmField val sectionVisible = submitEnabled
        val educationDialog get() = educationDialogViewModel
        val wheelViewDialog get() = pickerDialogViewModel
        /**
         * updateState returns validateInput's result, while checkInput and onInputChanged both
         * just call updateSubmitState.
         */
        fun updateState() = validateInput()
        fun checkInput() = updateSubmitState()
        fun onInputChanged() = updateSubmitState()
        /**
         * Created only on first use, i.e. when the notice is shown or the profile-edit binding is
         * read.
         */
        private val dialogViewModelLazy by lazy {
            UnbindPhoneDialogViewModel(this@CollectingStudentInfoViewModel)
        }
        val dialogViewModel: UnbindPhoneDialogViewModel
            get() = dialogViewModelLazy
        /**
         * Parsed from the "activityInfo" extra, or empty if there is none; it is changed in place
         * and sent back in finishWithResult.
         */
        val activityInfo: JSONObject =
            if (intent.getStringExtra("activityInfo") != null) JSONObject(intent.getStringExtra("activityInfo")!!) else JSONObject()
        /**
         * Parsed the same way from "organizationInfo"; applyLocationResult overwrites its location
         * fields.
         */
        private val organizationInfo =
            if (intent.getStringExtra("organizationInfo") != null)
                JSONObject(intent.getStringExtra("organizationInfo")!!) else JSONObject()

        init {
            // The source type is written into the intent: 1 when posting a question, 2 otherwise.
            if (isPostingQuestion) {
                intent.putExtra("sourceType", 1)
            } else {
                intent.putExtra("sourceType", 2)
            }
            nextButtonText.setValue(if (isPostingQuestion) "发布问题" else "下一步")
            // Runs the override below on activityInfo itself, so its own keys are parsed into the
            // form fields and put back unchanged.
            parseStudentInfo(activityInfo)
            // The organization's location fields replace the inherited ones only when that object
            // has at least one key.
            if (organizationInfo.length() > 0) {
                district = organizationInfo.optString("district")
                address = organizationInfo.optString("address")
                poi = organizationInfo.optString("poi")
                category = organizationInfo.optString("category")
            }
            val title = intent.getStringExtra("title")
            if (title != null) {
                topBar.leftText.setValue(title)
            }
            // Missing coordinates become empty strings; they are sent as lng and lat only in type
            // 5 requests.
            firstLng = intent.getStringExtra("firstLng") ?: ""
            firstLat = intent.getStringExtra("firstLat") ?: ""
            // With toAppointment set, submission runs straight from init. The flag is then cleared
            // in the intent so the same intent does not trigger it again.
            if (intent.getBooleanExtra("toAppointment", false)) {
                submitStudentInfo()
                intent.putExtra("toAppointment", false)
            }
        }

        override fun requestRegions() {
            // Regions come from the "citiesData" extra instead of a request; if it is missing, an
            // empty array leaves the list empty.
            parseRegions(JSONArray(intent.getStringExtra("citiesData") ?: "[]"))
        }

        /**
         * After the base class applies the location, the student location and organization fields
         * are copied into both JSON objects so the result carries them.
         */
        override fun applyLocationResult(intent: Intent) {
            super.applyLocationResult(intent)
            activityInfo.put("studentLocation", studentLocationJson)
            organizationInfo.put("district", district)
            organizationInfo.put("address", address)
            organizationInfo.put("poi", poi)
            organizationInfo.put("category", category)
        }

        override fun getToolbarViewModel() = topBar

        /**
         * Nothing is sent unless validateInput passes. When posting, a non-empty questionId
         * selects an edit (type 6) and no questionId selects a new post (type 5). Otherwise the
         * appointment screen is opened.
         */
        override fun submitStudentInfo() {
            if (!validateInput()) {
                showShortToast("请填写好所有信息")
                return
            }
            if (isPostingQuestion) {
                val questionId = intent.getStringExtra("questionId")

                if (questionId != null && questionId.isNotEmpty()) {
                    // 修改问题
                    urlType = 6
                    // Values follow AskQuestionRequest's type 6 positions: questionId at 9, then
                    // nickname to residence at 10 to 22.
                    getData(arrayOf<Any?>(
                        6,
                        AccountInfo.getLoginId(),
                        intent.getStringExtra("question"),
                        intent.getStringExtra("goal"),
                        intent.getStringExtra("content"),
                        education.getValue()?.toString(),
                        goAbroadTime.getValue()?.toString(),
                        averageGradeIndex,
                        etappGradeIndex,
                        questionId,
                        nickname.getValue()?.toString(),
                        school.getValue()?.toString(),
                        country,
                        province,
                        city,
                        cityCode,
                        district,
                        address,
                        poi,
                        category,
                        schoolLng,
                        schoolLat,
                        residence.getValue()?.toString(),
                        regionCodeSelected
                    ))
                } else {
                    // 发布问题
                    urlType = 5
                    // Values follow the type 5 positions: firstLng, firstLat and userId at 9 to
                    // 11, then nickname to residence at 12 to 24.
                    getData(arrayOf<Any?>(
                        5,
                        AccountInfo.getLoginId(),
                        intent.getStringExtra("question"),
                        intent.getStringExtra("goal"),
                        intent.getStringExtra("content"),
                        education.getValue()?.toString(),
                        goAbroadTime.getValue()?.toString(),
                        averageGradeIndex,
                        etappGradeIndex,
                        firstLng,
                        firstLat,
                        userId,
                        nickname.getValue()?.toString(),
                        school.getValue()?.toString(),
                        country,
                        province,
                        city,
                        cityCode,
                        district,
                        address,
                        poi,
                        category,
                        schoolLng,
                        schoolLat,
                        residence.getValue()?.toString(),
                        regionCodeSelected
                    ))
                }
            } else {
                // With no order id the title reads "consultation start time"; with one it reads
                // "change appointment time".
                val title = if (orderId.isNullOrEmpty()) {
                    "咨询开始时间"
                } else {
                    "修改预约时间"
                }
                // The edited location and profile values are passed as a JSON string, using the
                // same keys as the question request plus residenceCode.
                val newStudentInfo = JSONObject()
                newStudentInfo.put("nickname", this@CollectingStudentInfoViewModel.nickname.getValue())
                newStudentInfo.put("school", this@CollectingStudentInfoViewModel.school.getValue())
                newStudentInfo.put("country", country)
                newStudentInfo.put("province", province)
                newStudentInfo.put("city", city)
                newStudentInfo.put("cityCode", cityCode)
                newStudentInfo.put("district", district)
                newStudentInfo.put("address", address)
                newStudentInfo.put("poi", poi)
                newStudentInfo.put("category", category)
                newStudentInfo.put("schLng", schoolLng)
                newStudentInfo.put("schLat", schoolLat)
                newStudentInfo.put("residence", residence.getValue())
                newStudentInfo.put("residenceCode", regionCodeSelected)
                // The intent is posted through intentOfStartingActivity; GPA and TOEFL carry the
                // selected grade indexes, not grade text.
                intentOfStartingActivity.setValue(
                    Intent(mApplication, ActivityAppointmentTime1::class.java)
                        .putExtra("userId", userId)
                        .putExtra("recordId", recordId)
                        .putExtra("orderId", orderId)
                        .putExtra("content", intent.getStringExtra("content"))
                        .putExtra("educationalAttainment", education.getValue()?.toString())
                        .putExtra("whenToGoAbroad", goAbroadTime.getValue()?.toString())
                        .putExtra("GPA", averageGradeIndex)
                        .putExtra("TOEFL", etappGradeIndex)
                        .putExtra("question", intent.getStringExtra("question") ?: "")
                        .putExtra("goal", intent.getStringExtra("goal") ?: "")
                        .putExtra("appointmentType", appointmentType)
                        .putExtra("title", title)
                        .putExtra("source", intent.getIntExtra("source", 0))
                        .putExtra("sourceVal", intent.getStringExtra("sourceVal"))
                        .putExtra("newStudentInfo", newStudentInfo.toString())
                )
            }
        }

        /**
         * After the base parse, every top-level key of the data is copied into activityInfo,
         * replacing any existing value under that key.
         */
        override fun parseStudentInfo(dataObject: JSONObject) {
            super.parseStudentInfo(dataObject)
            for (key in dataObject.keys()) {
                activityInfo.put(key, dataObject.opt(key))
            }
        }

        /**
         * Back returns the full result, next submits, and more finishes with only the result code.
         */
        override fun onClick(viewId: Int) {
            when (viewId) {
                R.id.textView_back -> {
                    finishWithResult()
                }
                R.id.textView_next -> {
                    submitStudentInfo()
                }
                R.id.ib_more -> {
                    finishActivity()
                }
                else -> super.onClick(viewId)
            }
        }

        override fun parseJSONObjectData(
            data: JSONObject,
            tag: String?,
            extras: Map<*, *>?,
            requestType: Any?,
            vararg others: Any?
        ) {
            // Request types 5 and 6 are handled here, and the trimmed "result" decides the
            // outcome. "0" notifies the question screens, then closes the loading dialog and
            // finishes. "3" puts the server message into the dialog title and shows the notice.
            // Any other value shows the message as a toast.
            when (requestType) {
                5, 6 -> {
                    val state = data.optString("result").trim()
                    if (state == "0") {
                        // 成功
                        sendMessageToContext("updateQuestionDetails")
                        dismissLoadingDialog()
                        finishActivity()
                    } else if (state == "3"){
                        dialogViewModel.title.setValue(data.optString("msg"))
                        dismissLoadingDialog()
                        showNoticeLiveData.setValue(true)
                    } else {
                        // 失败
                        showShortToast(data.optString("msg"))
                    }
                }
                else -> {
                    super.parseJSONObjectData(data, tag, extras, requestType, *others)
                }
            }
        }

        /**
         * Copies the status fields into activityInfo; a missing "status" is stored as 0 by optInt.
         */
        override fun parseStatus(data: JSONObject) {
            super.parseStatus(data)
            activityInfo.put("topText", data.optString("topText"))
            activityInfo.put("status", data.optInt("status"))
            activityInfo.put("statusText", data.optString("statusText"))
        }

        /**
         * Writes the current form values into the nested studentInfo only when it exists, then
         * returns both JSON objects as strings in the result intent.
         */
        fun finishWithResult() {
            val studentInfo = activityInfo.optJSONObject("studentInfo")
            if (studentInfo != null) {
                studentInfo.put("average", averageGradeIndex)
                studentInfo.put("etapp", etappGradeIndex)
                studentInfo.put("goAbroadTime", goAbroadTime.getValue())
                studentInfo.put("education", education.getValue())
                studentInfo.put("nickname", nickname.getValue())
                studentInfo.put("residence", residence.getValue())
                studentInfo.put("residenceCode", regionCodeSelected)
            }
            sendMessageToContext(
                "setResultAndFinish",
                ActivityCollectingStudentInfoNew::class.java.hashCode(),
                Intent().putExtra("activityInfo", activityInfo.toString()).putExtra("organizationInfo", organizationInfo.toString())
            )
        }

        /**
         * Finishes with the result code only, so the caller receives no data.
         */
        fun finishActivity() {
            sendMessageToContext("setResultAndFinish", ActivityCollectingStudentInfoNew::class.java.hashCode())
        }

        /**
         * Supplies AskQuestionRequest as the request model used for this view model's getData
         * calls.
         */
        override fun getModelOfActivity(): JsonDataRequest {
            return questionModel
        }
    }

    companion object {
        /**
         * Both constants equal 0.
         */
        const val DEFAULT_VALUE = 0
        const val clinitTrigger = DEFAULT_VALUE
    }
}
