/*
 * A form screen for a student's study situation, run by InputStudentInfoViewModel: each field is a
 * LiveData read by the layout and by the activity's observers, and title-bar clicks reach onClick
 * by view id, which either raises a show* flag that an observer turns into a dialog or sends a
 * request. Request 1 brings the option lists, the status text and the saved values, and only its
 * success fires request 2 for provinces and cities. Each dialog's view model writes its pick back
 * into the owner, validateInput recomputes submitEnabled, and request 3 saves and closes the
 * screen.
 */
package com.welvefen.ddstudy.android.activity

import android.app.Application
import android.content.Intent
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.SimpleItemAnimator
import app.databinding.DoubleWheelBinding
import app.databinding.EditTextBinding
import app.databinding.InputStudentInfo2Binding
import app.databinding.ProfileEditBinding
import app.databinding.SingleWheelBinding
import app.databinding.StudentInfoBinding
import app.dialog.BindableItem
import app.dialog.TitleBarModel
import app.dialog2.BaseDialog
import app.dialog3.WheelOptionsBinder
import app.dialog3.WheelPickerDialogFactory
import app.gallery.SingleTextAdapter2
import app.network.request.JsonDataRequest
import app.permission.ui.TaskExecutor
import app.ui.base.BaseActivity
import app.ui.base.SwipeBackActivity
import app.ui.base.WeakViewHolder
import app.ui.callbacks2.InputStudentInfoChangeObserver
import app.ui.callbacks2.InputStudentInfoDialogObserver
import app.ui.callbacks2.InputStudentInfoDialogObserver2
import app.ui.callbacks2.InputStudentInfoHideDialogTask
import app.ui.callbacks2.InputStudentInfoObserver
import app.ui.callbacks2.InputStudentInfoObserver2
import app.ui.callbacks2.InputStudentInfoObserver3
import app.ui.callbacks2.InputStudentInfoObserver4
import app.ui.callbacks2.InputStudentInfoTask
import app.ui.callbacks2.InputStudentInfoTextObserver
import app.ui.callbacks2.InputStudentInfoTextObserver2
import app.ui.callbacks2.InputStudentObserver
import app.ui.callbacks2.StudentInfoDialogObserver
import app.ui.callbacks2.StudentInfoEditorActionListener
import app.ui.callbacks2.StudentInfoInputObserver
import app.ui.callbacks2.StudentInfoLocationListener2
import app.ui.dialog.BottomDialog
import app.ui.dialog.DualOptionDialog
import app.ui.dialog.TextInputDialog
import app.ui.dialog.WheelDialog
import app.ui.dialog.WheelDialogViewModel
import app.ui.wheel.adapter.ListWheelAdapter
import app.util.AccountInfo
import app.util.LastLocationFinder
import app.util.NetworkHelper
import app.util.MessageSummaryHelper
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.welvefen.ddstudy.R
import org.json.JSONArray
import org.json.JSONObject

/**
 * "学生信息": the student's current situation (nickname, education, when abroad, GPA, language test,
 * school, residence), read from Message/findPeopleInfoV2 and saved with Login/submitMyActuality.
 * Missing from the first commit; written from its callers: the InputStudentInfo and StudentInfo
 * helpers in app/ui/callbacks2, its binding (activity_input_student_info) and
 * ActivityCollectingStudentInfoNew, whose models extend InputStudentInfoViewModel and InputStudentInfoModel.
 */
class ActivityInputStudentInfo : SwipeBackActivity<ActivityInputStudentInfo.InputStudentInfoViewModel, StudentInfoBinding>() {

    override fun getName(): String = "学生信息"

    /**
     * javaClass is the runtime class, so every instance of this screen, or of a given subclass,
     * returns the same tag.
     */
    override fun getTag(): Any = javaClass.hashCode()

    override fun getLayoutId(): Int = R.layout.activity_input_student_info

    override fun setViewModel(): InputStudentInfoViewModel = InputStudentInfoViewModel(application, intent)

    override fun initUI() {
        // The last known location is looked up through TaskExecutor, with
        // StudentInfoLocationListener2 bound to this activity as the receiver of the result.
        TaskExecutor.execute(LastLocationFinder(this, StudentInfoLocationListener2(this)))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The region screen's answer counts only when its result code equals the hash code of the
        // ActivityRegions class and data is present; any other result leaves the form unchanged.
        if (resultCode == ActivityRegions::class.java.hashCode() && data != null) {
            viewModel.applyLocationResult(data)
        }
    }

    override fun setDefaultObservers() {
        super.setDefaultObservers()
        // Each watcher is a helper from app.ui.callbacks2 that holds this activity; the show*
        // flags they watch are raised by onClick and showPicker in the view model.
        viewModel.apply {
            showWheelDialog.observe(this@ActivityInputStudentInfo, InputStudentInfoDialogObserver(this@ActivityInputStudentInfo))
            showPickerDialog.observe(this@ActivityInputStudentInfo, InputStudentInfoDialogObserver2(this@ActivityInputStudentInfo))
            showNameDialog.observe(this@ActivityInputStudentInfo, InputStudentInfoObserver2(this@ActivityInputStudentInfo))
            showEducationDialog.observe(this@ActivityInputStudentInfo, InputStudentInfoObserver(this@ActivityInputStudentInfo))
            showBindingDialog.observe(this@ActivityInputStudentInfo, StudentInfoDialogObserver(this@ActivityInputStudentInfo))
            nickname.observe(this@ActivityInputStudentInfo, InputStudentInfoChangeObserver(this@ActivityInputStudentInfo))
            education.observe(this@ActivityInputStudentInfo, InputStudentInfoTextObserver(this@ActivityInputStudentInfo))
            school.observe(this@ActivityInputStudentInfo, InputStudentInfoObserver3(this@ActivityInputStudentInfo))
            goAbroadTime.observe(this@ActivityInputStudentInfo, InputStudentInfoObserver4(this@ActivityInputStudentInfo))
            studentInfoText.observe(this@ActivityInputStudentInfo, InputStudentObserver(this@ActivityInputStudentInfo))
            studentInfoState.observe(this@ActivityInputStudentInfo, StudentInfoInputObserver(this@ActivityInputStudentInfo))
        }
    }

    /**
     * The single-wheel picker (when abroad, GPA, language test). It is built when first shown, after
     * showPicker filled its options, so it takes them as its adapter at once.
     */
    @JvmField
    val wheelViewDialogBinding: Lazy<SingleWheelBinding> = lazy {
        // The adapter receives the list object that pickerDialogViewModel.options returns, which
        // is the dialog's items list itself, the one showPicker clears and refills.
        WheelOptionsBinder(viewModel.pickerDialogViewModel, this).getBinding<SingleWheelBinding>().apply {
            wheelViewOptions1.setAdapter(app.ui.wheel.adapter.ListWheelAdapter(viewModel.pickerDialogViewModel.options))
        }
    }

    /** The province and city wheels of the residence. */
    @JvmField
    val residenceDialogBinding: Lazy<DoubleWheelBinding> = lazy {
        WheelPickerDialogFactory(viewModel.regionDialogViewModel, this).getBinding<DoubleWheelBinding>().apply {
            // Provinces are copied in only here, on the binding's first build, so regions must
            // already have been parsed from request 2 by then.
            viewModel.regionDialogViewModel.options.addAll(viewModel.regions.map { it.name })
            viewModel.selectRegion(viewModel.regionCodeSelected)
        }
    }

    @JvmField
    val educationDialogBinding: Lazy<InputStudentInfo2Binding> = lazy {
        BaseDialog.DefaultBuilder(viewModel.educationDialogViewModel, this).getBinding<InputStudentInfo2Binding>().apply {
            // Education options are laid out as chips in rows that wrap to the next line when
            // full.
            recyclerView.layoutManager = FlexboxLayoutManager(this@ActivityInputStudentInfo, FlexDirection.ROW, FlexWrap.WRAP)
            (recyclerView.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
            // The adapter is given the view model's ObservableArrayList, which parseOptions clears
            // and refills after each request 1.
            recyclerView.adapter = SingleTextAdapter2(this@ActivityInputStudentInfo, viewModel.educationDialogViewModel.options)
        }
    }

    val nameDialogBinding: EditTextBinding by lazy {
        val dialogViewModel = viewModel.nicknameDialogViewModel
        BaseDialog.DefaultBuilder(dialogViewModel, this).getBinding<EditTextBinding>().apply {
            editText.setOnEditorActionListener(StudentInfoEditorActionListener(dialogViewModel))
            dialogViewModel.inputText.observe(this@ActivityInputStudentInfo, InputStudentInfoTextObserver2(dialogViewModel))
        }
    }

    val contentBinding: ProfileEditBinding by lazy {
        BaseDialog.DefaultBuilder(viewModel.dialogModel, this).getBinding<ProfileEditBinding>()
    }

    companion object {
        const val INITIAL_VALUE = 0

        @JvmStatic
        fun requireViewModel(activity: ActivityInputStudentInfo): InputStudentInfoViewModel = activity.viewModel
    }

    /** One line of an option list: its text and, for grades, the value sent to the server. */
    class OptionItem(val text: String, val value: String)

    /**
     * A province carries its cities; a city is built with an empty list, so the tree is only two
     * levels deep.
     */
    class Region(val code: String, val name: String, val cities: List<Region>)

    /** Requests: 1 the form (Message/findPeopleInfoV2), 2 the regions, 3 save (Login/submitMyActuality). */
    open class InputStudentInfoModel : JsonDataRequest() {
        override var needAccount = true
        override var updateIsPriority = true
        override var onlyUpdate = true

        /**
         * The request number in params[0] (1, 2 or 3) is the tag, so the three requests are told
         * apart by it.
         */
        override fun getTag(vararg params: Any?): Any? = params[0]

        override fun getUrl(vararg params: Any?): String = when (params[0]) {
            1 -> MessageSummaryHelper.rootDir + "Message/findPeopleInfoV2"
            2 -> MessageSummaryHelper.rootDir + "Authentication/getChinaCity"
            3 -> MessageSummaryHelper.rootDir + "Login/submitMyActuality"
            else -> ""
        }

        override fun getParams(context: Application, vararg params: Any?): Map<String, Any?>? = when (params[0]) {
            // Positions follow requestStudentInfo's array: [0] is 1, [1] the login id, [2]
            // sourceType, [3] longitude and [4] latitude, which are empty strings until something
            // sets them.
            1 -> mapOf("login_id" to params[1], "type" to params[2], "lng" to params[3], "lat" to params[4])
            2 -> mapOf("login_id" to params[1])
            // Positions follow submitStudentInfo's array; gpa and etapp carry the grade values
            // from OptionItem.value, not the texts shown, and residenceCode carries
            // regionCodeSelected.
            3 -> mapOf("login_id" to params[1], "education" to params[2], "goAbroadTime" to params[3], "gpa" to params[4],
                "etapp" to params[5], "nickname" to params[6], "school" to params[7], "residence" to params[8], "residenceCode" to params[9])
            else -> null
        }
    }

    class TopBarViewModel(viewModel: InputStudentInfoViewModel) : TitleBarModel(viewModel) {
        private val owner = viewModel
        override fun onClick(holder: WeakViewHolder) {
            owner.onClick(holder.viewId)
        }
    }

    open class InputStudentInfoViewModel(mApplication: Application, intent: Intent) : BaseActivity.IntentViewModel(mApplication, intent) {
        private val model: JsonDataRequest = InputStudentInfoModel()
        private val titleBar: TitleBarModel by lazy { TopBarViewModel(this) }

        val nickname = MutableLiveData<CharSequence>()
        val education = MutableLiveData<CharSequence>()
        val goAbroadTime = MutableLiveData<CharSequence>()
        val averageText = MutableLiveData<CharSequence>()
        val etappText = MutableLiveData<CharSequence>()
        val school = MutableLiveData<CharSequence>()
        val residence = MutableLiveData<CharSequence>()
        /** The form's title and its state ("已填写" or "未填写"). */
        val studentInfoText = MutableLiveData<CharSequence>()
        val studentInfoState = MutableLiveData<CharSequence>()
        val submitEnabled = MutableLiveData<Boolean>()

        // The names the screen's binding reads, one per row of activity_input_student_info.
        @JvmField val phoneLiveData = nickname
        @JvmField val birthdayLiveData = education
        @JvmField val nameLiveData = goAbroadTime
        @JvmField val ageLiveData = averageText
        @JvmField val schoolLiveData = etappText
        @JvmField val gradeLiveData = school
        @JvmField val cityLiveData = residence
        @JvmField val nameLabelLiveData = studentInfoText
        @JvmField val hintLiveData = studentInfoState
        @JvmField val visibleLiveData = submitEnabled

        val showWheelDialog = MutableLiveData<Boolean>()
        val showPickerDialog = MutableLiveData<Boolean>()
        val showNameDialog = MutableLiveData<Boolean>()
        val showEducationDialog = MutableLiveData<Boolean>()
        val showBindingDialog = MutableLiveData<Boolean>()

        /**
         * All dialog view models are created together with this view model and hold it as owner,
         * writing their picks back into its fields.
         */
        val pickerDialogViewModel = OptionPickerDialogViewModel(this)
        val regionDialogViewModel = RegionPickerDialogViewModel(this)
        val nicknameDialogViewModel = NicknameDialogViewModel(this)
        val educationDialogViewModel = EducationDialogViewModel(this)
        val dialogModel = BindPhoneDialogViewModel(this)
        val complaintDialogModel = SchoolDialogViewModel(this)

        /**
         * Option lists filled by parseOptions from request 1; showPicker and the dialogs read them
         * by index.
         */
        val educations = ArrayList<String>()
        val goAbroadTimes = ArrayList<String>()
        val averageGrades = ArrayList<OptionItem>()
        val etappGrades = ArrayList<OptionItem>()
        val regions = ArrayList<Region>()

        /**
         * Hold the grade values (OptionItem.value) picked or loaded for gpa and etapp; an empty
         * string means none chosen, which keeps validateInput false.
         */
        var averageGradeIndex = ""
        var etappGradeIndex = ""
        /**
         * Code sent as residenceCode: a city's code, or its province's code when the province has
         * no city at the picked position.
         */
        var regionCodeSelected = ""
        var country = ""
        var province = ""
        var city = ""
        var cityCode = ""
        var district = ""
        var address = ""
        var poi = ""
        var category = ""
        var schoolLng = ""
        var schoolLat = ""
        var firstLng = ""
        var firstLat = ""
        /**
         * Sent as lng and lat with request 1; they start empty.
         */
        var longitude = ""
        var latitude = ""
        var studentLocationJson = JSONObject()

        /** Which list the single wheel shows: 1 when abroad, 2 GPA, 3 language test. */
        var pickerField = 0

        open fun getToolbarViewModel(): TitleBarModel = titleBar

        override fun getModelOfActivity(): JsonDataRequest = model

        override fun getArgs(vararg arg: Any?): Array<Any?>? = arrayOf(*arg)

        fun requestStudentInfo() {
            // urlType is set before each getData; the response is dispatched on extra, with 1
            // handled as the form, 2 as regions and 3 as the save.
            urlType = 1
            getData(arrayOf<Any?>(1, AccountInfo.getLoginId(), intent.getIntExtra("sourceType", 0), longitude, latitude))
        }

        open fun requestRegions() {
            urlType = 2
            getData(arrayOf<Any?>(2, AccountInfo.getLoginId()))
        }

        fun requestPersonalInfo() = requestStudentInfo()

        fun refreshStudentInfo() = requestStudentInfo()

        /** The form is complete once every field has a value. */
        fun validateInput(): Boolean {
            // Text fields only need a non-empty value, so a nickname of only spaces still counts;
            // the grades are checked by their stored values, not by averageText or etappText.
            val complete = listOf(nickname, education, goAbroadTime, school, residence).all { !it.value.isNullOrEmpty() } &&
                averageGradeIndex.isNotEmpty() && etappGradeIndex.isNotEmpty()
            // Every check also pushes the result into submitEnabled, so the submit state follows
            // each edit.
            submitEnabled.value = complete
            return complete
        }

        fun updateSubmitState() {
            validateInput()
        }

        open fun submitStudentInfo() {
            // Rechecks before saving: an incomplete form shows a toast and sends nothing.
            if (!validateInput()) {
                showShortToast("请填写好所有信息")
                return
            }
            urlType = 3
            // The order must match getParams case 3; toString on an unset LiveData would give
            // null, but validateInput has already ruled that out.
            getData(arrayOf<Any?>(3, AccountInfo.getLoginId(), education.value?.toString(), goAbroadTime.value?.toString(), averageGradeIndex,
                etappGradeIndex, nickname.value?.toString(), school.value?.toString(), residence.value?.toString(), regionCodeSelected))
        }

        open fun onClick(viewId: Int) {
            // Any id not listed here, including other title-bar buttons, finishes the screen.
            when (viewId) {
                R.id.slot_5 -> showNameDialog.value = true
                R.id.slot_7 -> showEducationDialog.value = true
                R.id.slot_9 -> showPicker(1)
                R.id.slot_11 -> showPicker(2)
                R.id.slot_13 -> showPicker(3)
                // Opens the region screen through intentOfStartingActivity; its answer comes back
                // in onActivityResult.
                R.id.slot_15 -> intentOfStartingActivity.value = Intent(mApplication, ActivityRegions::class.java)
                R.id.slot_17 -> showPickerDialog.value = true
                R.id.slot_3 -> submitStudentInfo()
                else -> finish()
            }
        }

        fun showPicker(field: Int) {
            pickerField = field
            // Field 1 shows the departure times, 2 the GPA texts, and 3 or any other number the
            // language-test texts; for example, showPicker(2) with two grades puts their two texts
            // on the wheel.
            val texts = when (field) {
                1 -> goAbroadTimes
                2 -> averageGrades.map { it.text }
                else -> etappGrades.map { it.text }
            }
            pickerDialogViewModel.items.clear()
            pickerDialogViewModel.items.addAll(texts)
            // The wheel starts on the first entry every time, not on the earlier pick.
            pickerDialogViewModel.selectedIndex.value = 0
            showWheelDialog.value = true
        }

        fun onPicked(index: Int) {
            when (pickerField) {
                // getOrNull leaves a field unchanged when the index is outside its list, and
                // validateInput still runs afterwards.
                1 -> goAbroadTimes.getOrNull(index)?.let { goAbroadTime.value = it }
                // The shown text and the value sent on save are stored apart: an item with text
                // "A" and value "4" sets averageText to "A" and averageGradeIndex to "4".
                2 -> averageGrades.getOrNull(index)?.let { averageText.value = it.text; averageGradeIndex = it.value }
                3 -> etappGrades.getOrNull(index)?.let { etappText.value = it.text; etappGradeIndex = it.value }
            }
            validateInput()
        }

        fun parseRegions(array: JSONArray) {
            regions.clear()
            for (i in 0 until array.length()) {
                // Non-object entries are skipped, and a province without pList gets an empty city
                // list.
                val p = array.optJSONObject(i) ?: continue
                val list = p.optJSONArray("pList") ?: JSONArray()
                // City codes and names come from cid and cName; province codes and names come from
                // pid and pName.
                val cities = (0 until list.length()).mapNotNull { list.optJSONObject(it) }.map { Region(it.optString("cid"), it.optString("cName"), emptyList()) }
                regions.add(Region(p.optString("pid"), p.optString("pName"), cities))
            }
        }

        /** Puts the wheels on the city of that code, or on the first province. */
        fun selectRegion(code: String) {
            // Only city codes are searched, so a code that names a province, or matches nothing,
            // puts the left wheel on the first province; with regions [P1(c1, c2), P2(c3)], code
            // c3 gives province index 1.
            var p = regions.indexOfFirst { r -> r.cities.any { it.code == code } }
            if (p < 0) p = 0
            val c = regions.getOrNull(p)?.cities?.indexOfFirst { it.code == code } ?: -1
            regionDialogViewModel.selectedCityIndex = if (c < 0) 0 else c
            regionDialogViewModel.onLeftWheelChanged(p)
            regionDialogViewModel.leftSelection.value = p
        }

        open fun applyLocationResult(intent: Intent) {
            // Every missing extra becomes an empty string, so a partial result clears fields that
            // the previous result had set.
            country = intent.getStringExtra("country") ?: ""
            province = intent.getStringExtra("province") ?: ""
            city = intent.getStringExtra("city") ?: ""
            district = intent.getStringExtra("district") ?: ""
            address = intent.getStringExtra("address") ?: ""
            poi = intent.getStringExtra("poi") ?: ""
            category = intent.getStringExtra("category") ?: ""
            schoolLng = intent.getStringExtra("lng") ?: ""
            schoolLat = intent.getStringExtra("lat") ?: ""
            cityCode = intent.getStringExtra("regionCode") ?: ""
            // The picked place's lng and lat go into schoolLng and schoolLat, apart from the
            // longitude and latitude sent with request 1.
            studentLocationJson = JSONObject().put("country", country).put("province", province).put("city", city)
                .put("district", district).put("address", address).put("poi", poi).put("category", category)
                .put("lng", schoolLng).put("lat", schoolLat).put("cityCode", cityCode)
            val title = intent.getStringExtra("title")
            // The school field changes only when the result carries a non-empty title.
            if (!title.isNullOrEmpty()) school.value = title
        }

        open fun parseStudentInfo(dataObject: JSONObject) {
            // Without a studentInfo object the fields keep their values and validateInput is not
            // run.
            val info = dataObject.optJSONObject("studentInfo") ?: return
            nickname.value = info.optString("nickname")
            education.value = info.optString("education")
            goAbroadTime.value = info.optString("goAbroadTime")
            // optString with a fallback reads the second key only when the first is absent: gpa
            // falls back to average, and residence below falls back to city.
            averageGradeIndex = info.optString("gpa", info.optString("average"))
            etappGradeIndex = info.optString("etapp")
            // The shown texts are looked up in the grade lists, so parseOptions must run first; a
            // value that no grade matches shows an empty text.
            averageText.value = averageGrades.firstOrNull { it.value == averageGradeIndex }?.text ?: ""
            etappText.value = etappGrades.firstOrNull { it.value == etappGradeIndex }?.text ?: ""
            school.value = info.optString("school")
            residence.value = info.optString("residence", info.optString("city"))
            regionCodeSelected = info.optString("residenceCode")
            validateInput()
        }

        open fun parseStatus(data: JSONObject) {
            studentInfoText.value = data.optString("topText")
            studentInfoState.value = data.optString("statusText")
        }

        private fun parseOptions(data: JSONObject) {
            // A null array clears the target list and adds nothing; the a!! calls are reached only
            // when the loop runs, so a is not null there.
            fun strings(a: JSONArray?, into: ArrayList<String>) {
                into.clear()
                for (i in 0 until (a?.length() ?: 0)) into.add(a!!.optString(i))
            }
            fun grades(a: JSONArray?, into: ArrayList<OptionItem>) {
                into.clear()
                // The item's text is read from the "value" key and its stored value from the
                // "grade" key; non-object entries are skipped.
                for (i in 0 until (a?.length() ?: 0)) a!!.optJSONObject(i)?.let { into.add(OptionItem(it.optString("value"), it.optString("grade"))) }
            }
            strings(data.optJSONArray("goabroadtime"), goAbroadTimes)
            grades(data.optJSONArray("averageTextV2"), averageGrades)
            grades(data.optJSONArray("etappTextV2"), etappGrades)
            val education = data.optJSONArray("education")
            educations.clear()
            // Entries are either groups holding a text array, which is flattened, or plain
            // strings: [{"text": ["A", "B"]}, "C"] gives A, B, C.
            for (i in 0 until (education?.length() ?: 0)) {
                val group = education!!.optJSONObject(i)
                val texts = group?.optJSONArray("text")
                if (group != null) for (j in 0 until (texts?.length() ?: 0)) educations.add(texts!!.optString(j))
                else educations.add(education.optString(i))
            }
            educationDialogViewModel.options.clear()
            // The chips are rebuilt as new items, replacing any that were marked selected before
            // this response.
            educationDialogViewModel.options.addAll(educations.map { EducationItem(educationDialogViewModel, it) })
        }

        override fun parseJSONObjectData(data: JSONObject, tag: String?, params: Map<*, *>?, extra: Any?, vararg others: Any?) {
            // result is compared as trimmed text, so a numeric 0 and " 0" both pass; any other
            // value shows msg and drops the response.
            if (data.optString("result").trim() != "0") {
                showShortToast(data.optString("msg"))
                return
            }
            when (extra) {
                1 -> {
                    // The form may arrive under data or at the top level of the response.
                    val payload = data.optJSONObject("data") ?: data
                    // Order matters: options fill the grade lists that parseStudentInfo looks
                    // texts up in, and regions are requested only after the form has loaded.
                    parseOptions(payload)
                    parseStatus(payload)
                    parseStudentInfo(payload)
                    requestRegions()
                }
                2 -> parseRegions(data.optJSONArray("data") ?: JSONArray())
                3 -> {
                    // A successful save shows the server's message and closes the screen.
                    showShortToast(data.optString("msg"))
                    finish()
                }
            }
        }
    }

    /** The single wheel of options. */
    class OptionPickerDialogViewModel(private val owner: InputStudentInfoViewModel) : WheelDialogViewModel<InputStudentInfoViewModel>(owner) {
        val options get() = items

        override fun onLeftClicked() {
            showDialog.value = false
        }

        override fun onRightClicked() {
            showDialog.value = false
            owner.onPicked(selectedIndex.value ?: 0)
        }

        override fun onWheelChanged(index: Int) {
            selectedIndex.value = index
        }
    }

    /** Residence: provinces on the left wheel, their cities on the right. */
    class RegionPickerDialogViewModel(private val owner: InputStudentInfoViewModel) : WheelDialog<InputStudentInfoViewModel>(owner) {
        @JvmField val cityPosition = rightSelection
        @JvmField var selectedCityIndex = 0
        val options get() = leftWheelValues

        override fun onLeftClicked() {
            showDialog.value = false
        }

        override fun onRightClicked() {
            showDialog.value = false
            // Closes first; with no province at the left position, nothing is written.
            val region = owner.regions.getOrNull(leftSelection.value ?: 0) ?: return
            val city = region.cities.getOrNull(rightSelection.value ?: 0)
            owner.regionCodeSelected = city?.code ?: region.code
            // A province P with city C gives "P C"; when the city's name equals the province's, or
            // there is no city, only "P" is shown.
            owner.residence.value = if (city == null || city.name == region.name) region.name else region.name + " " + city.name
        }

        override fun onLeftWheelChanged(index: Int) {
            leftSelection.value = index
            // The city wheel is refilled from the new province, and left empty when the index has
            // no province.
            rightWheelValues.clear()
            rightWheelValues.addAll(owner.regions.getOrNull(index)?.cities?.map { it.name } ?: emptyList())
            // The task is queued on the main handler rather than run here.
            NetworkHelper.mainHandler.post(InputStudentInfoTask(this))
            selectedCityIndex = 0
        }

        override fun onRightWheelChanged(index: Int) {
            rightSelection.value = index
        }
    }

    /** Nickname: at most 10 characters; Done or confirm takes it. */
    class NicknameDialogViewModel(private val owner: InputStudentInfoViewModel) : BottomDialog<InputStudentInfoViewModel>(owner) {
        /** The typed name: dialog_edit_content's binding writes the input to title (as the signature and discussion dialogs read it). */
        val inputText: MutableLiveData<CharSequence> get() = title

        override fun getDefaultLayoutRes(): Int = R.layout.dialog_edit_content

        init {
            // The binding shows subtitle as the input's hint, counter as its length limit and message on the confirm button.
            subtitle.value = "请输入昵称（最多10字）"
            counter.value = 10
            message.value = "确定"
        }

        fun validateNickname(text: CharSequence?) {
            // Trimming is only for the emptiness check; the length limit counts spaces, so two
            // spaces plus nine letters (11 characters) fail.
            confirmEnabled.value = text != null && text.trim().isNotEmpty() && text.length <= 10
        }

        fun confirm() {
            // Does nothing unless the last validation enabled confirm; an unset value counts as
            // disabled.
            if (confirmEnabled.value != true) return
            // The trimmed text is stored, so spaces around the name never reach the nickname.
            owner.nickname.value = inputText.value.toString().trim()
            showDialog.value = false
        }

        override fun onClick(viewWrapper: WeakViewHolder) {
            // Any other view closes the dialog without taking the text.
            if (viewWrapper.viewId == R.id.textView_confirm) confirm() else showDialog.value = false
        }
    }

    class EducationItem(viewModel: EducationDialogViewModel, name: String) : BindableItem<EducationDialogViewModel>(viewModel) {
        init {
            text.value = name
        }

        override fun onClick(viewWrapper: WeakViewHolder) {
            viewModel.select(this)
        }
    }

    class EducationDialogViewModel(private val owner: InputStudentInfoViewModel) : BottomDialog<InputStudentInfoViewModel>(owner) {
        val options = ObservableArrayList<EducationItem>()

        override fun getDefaultLayoutRes(): Int = R.layout.dialog_educational_attainments

        fun select(item: EducationItem) {
            // Selection is by identity, so only the clicked item is marked, even when two options
            // share a text.
            for (option in options) option.isSelected.value = option === item
            owner.education.value = item.text.value
            // The dialog is hidden by a task posted 200 ms later rather than at once.
            NetworkHelper.mainHandler.postDelayed(InputStudentInfoHideDialogTask(this), 200L)
        }

        override fun onClick(viewWrapper: WeakViewHolder) {
            showDialog.value = false
        }
    }

    /** The school typed by hand (at least 4 characters). */
    class SchoolDialogViewModel(private val owner: InputStudentInfoViewModel) : TextInputDialog<InputStudentInfoViewModel>(owner) {
        val text get() = inputText

        override fun onCommit(text: String?) {
            // Fewer than four characters after trimming leave the dialog open and the school
            // unchanged; "ab cd" (5 characters once trimmed) is taken.
            if (text == null || text.trim().length < 4) return
            owner.school.value = text.trim()
            showDialog.value = false
        }
    }

    /** Saving needs a bound phone: "去绑定" opens ActivityBindingPhoneNumber. */
    class BindPhoneDialogViewModel(private val owner: InputStudentInfoViewModel) : DualOptionDialog<InputStudentInfoViewModel>(owner) {
        override fun getDefaultLayoutRes(): Int = R.layout.dialog_dual_option

        init {
            leftText.value = resources.getString(R.string.cancel)
            rightText.value = "去绑定"
        }

        override fun onLeftClicked() {
            showDialog.value = false
        }

        override fun onRightClicked() {
            showDialog.value = false
            owner.intentOfStartingActivity.value = Intent(owner.mApplication, ActivityBindingPhoneNumber::class.java).putExtra("source", 1)
        }
    }
}
