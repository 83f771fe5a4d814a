/*
 * A student edits their current status, which covers education, time to go abroad, average grade
 * and English grade, and the result is sent back to the calling screen. ChangeStudentInfoViewModel
 * holds the option lists and the chosen values as LiveData. It loads them with request type 0, and
 * on the send button it validates them and submits them with request type 1. OptionDialogViewModel
 * shows the bottom picker and writes the confirmed choice back into the parent model.
 * TitleBarViewModel styles the toolbar and forwards its clicks to the parent's onClick.
 * StudentInfoRequest maps the request type in args[0] to the URL and parameters.
 */
package com.welvefen.ddstudy.android.activity

import androidx.databinding.ViewDataBinding

import android.app.Application
import android.content.Intent
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import app.ui.base.BaseActivity.BaseViewModel
import app.ui.base.BaseActivity.IntentViewModel
import app.ui.base.SwipeBackActivity
import app.ui.base.WeakViewHolder
import app.databinding.ChangeStudentInfoBinding
import app.databinding.WheelDialogBinding
import app.ui.callbacks2.ChangeStudentInfoObserver
import app.ui.callbacks2.ChangeStudentInfoObserver2
import app.ui.callbacks.EducationalAttainmentFragment2
import app.network.request.JsonDataRequest
import app.dialog.BaseDialogViewModel
import app.dialog.TitleBarModel
import app.util.MessageSummaryHelper
import app.util.PrefsHelper
import com.welvefen.ddstudy.R
import com.welvefen.ddstudy.android.activity.ActivityCollectingStudentInfo.GradeData as GradeItem
import app.ui.base.BaseActivity
import org.json.JSONObject

class ActivityChangeStudentInfo : SwipeBackActivity<BaseActivity.BaseViewModel<*>, ViewDataBinding>() {

    companion object {
        /**
         * The request type for the initial load; 1 is the submit type, written as a literal
         * throughout.
         */
        const val ZERO = 0
    }

    internal var titleBar: EducationalAttainmentFragment2? = null
    internal lateinit var pageView: WheelDialogBinding

    override fun initUI() {
        // The layout is assumed to inflate as ChangeStudentInfoBinding, and the cast throws
        // otherwise.
        val dataBinding = binding as ChangeStudentInfoBinding
        dataBinding.toolbar.viewModel = (viewModel as ChangeStudentInfoViewModel).titleBar
        dataBinding.toolbar.lifecycleOwner = this
    }

    /**
     * 向Context共享的ViewModel传递消息
     */
    override fun sendMessageToViewModel(vararg params: Any?): Any? {
        // Handles the message name that the view model sends after a successful submit: params[1]
        // is the result code and params[2] is the Intent carrying the student info, so both must
        // be present with those types or the casts throw.
        if (params.isNotEmpty()) {
            if (params[0] == "setResultAndFinish") {
                val result = params[1] as Int
                setResult(result, params[2] as Intent)
                finish()
                return null
            }
        }
        return super.sendMessageToViewModel(*params)
    }

    override fun setDefaultObservers() {
        super.setDefaultObservers()
        val activityViewModel = viewModel as ChangeStudentInfoViewModel
        // The two observers react to picker requests and to page switches, and they receive the
        // activity so they can reach its views.
        activityViewModel.updated.observe(this, ChangeStudentInfoObserver(this))
        //更改页面显示
        activityViewModel.pageIndex.observe(this, ChangeStudentInfoObserver2(this))
    }

    override fun setViewModel(): BaseViewModel<*> {
        return ChangeStudentInfoViewModel(application, intent)
    }

    override fun getLayoutId(): Int = R.layout.activity_change_student_info

    override fun getName(): String = "我的现状"

    /**
     * The tag is the class hash, and the same value is used as the result code in the
     * setResultAndFinish message.
     */
    override fun getTag(): Any = ActivityChangeStudentInfo::class.java.hashCode()


    // =============================================================================================

    class ChangeStudentInfoViewModel(mApplication: Application, intent: Intent) : IntentViewModel(mApplication, intent) {
        // Although named for education, this holds the selected position in goAbroadTimes, because
        // picker page 1 is the go-abroad list.
        var educationIndex = 0
        var gpaIndex = 0
        var englishIndex = 0
        // Returns the single StudentInfoRequest, which serves both the load (urlType 0) and the
        // submit (urlType 1).
        override fun getModelOfActivity() = request
        val request: JsonDataRequest = StudentInfoRequest()
        //标题栏视图Model
        val titleBar: TitleBarModel = TitleBarViewModel(this)
        val updated = MutableLiveData<Boolean>()
        @JvmField
        val optionDialog = OptionDialogViewModel(this)
        //显示不同页面试图的指示
        val pageIndex = MutableLiveData<Int>()
        //文字内容
        //学历
        val educationText = MutableLiveData<CharSequence>()
        // The raw JSON text of the education array from the load response, kept as a string; it
        // stays "[]" if the response has no such array.
        var educationJson = "[]"
        //出国时间
        val goAbroadText = MutableLiveData<CharSequence>()
        val goAbroadTimes = ArrayList<String>()
        //GPA
        var gpaGrade = -1
        val gpaText = MutableLiveData<CharSequence>()
        val gpaLabels = ArrayList<String>()
        val gpaItems = ArrayList<GradeItem>()
        //english
        var etappGrade = -1
        val englishText = MutableLiveData<CharSequence>()
        val englishLabels = ArrayList<String>()
        val englishItems = ArrayList<GradeItem>()

        // Restores the main page: text buttons instead of the cancel icon, the default title, and
        // pageIndex 0. This undoes what the view_educationalAttainment click sets up.
        fun resetTitleBar() {
            titleBar.setLeftSrc(null)
            titleBar.leftText.value = mApplication.resources.getString(R.string.cancel)
            titleBar.rightText.value = mApplication.resources.getString(R.string.done)
            titleBar.title.value = "我的现状"
            pageIndex.value = ZERO
        }

        /**
         * 点击事件回调
         */
        fun onClick(viewId: Int) {
            when (viewId) {
                R.id.ib_back ->  {
                    resetTitleBar()
                }
                R.id.btn_send -> {
                    val education = educationText.value
                    // The fields are checked in a fixed order (education, go-abroad time, average
                    // grade, English grade), and only the first empty one raises a toast, so one
                    // tap reports one missing field.
                    if (education.isNullOrEmpty()) {
                        showShortToast("请选择目前学历")
                        return
                    } else {
                        val whenToGoAbroad = goAbroadText.value
                        if (whenToGoAbroad.isNullOrEmpty()) {
                            showShortToast("请选择出国时间")
                            return
                        } else {
                            val gpaGrade = gpaText.value
                            if (gpaGrade.isNullOrEmpty()) {
                                showShortToast("请选择平均成绩")
                                return
                            }
                            val englishScores = englishText.value
                            if (englishScores.isNullOrEmpty()) {
                                showShortToast("请选择英语成绩")
                                return
                            }
                        }
                    }
                    // Switching urlType to 1 before getData makes getArgs build the submit
                    // argument array instead of the load array.
                    urlType = 1
                    getData()
                }
                R.id.btn_back -> intentOfStartingActivity.value = null

                R.id.view_educationalAttainment -> {
                    // Enters sub-page 1: the text buttons are cleared and replaced by a cancel
                    // icon, and ib_back later returns to page 0 through resetTitleBar.
                    titleBar.leftText.value = null
                    titleBar.rightText.value = null
                    titleBar.setLeftSrc(R.drawable.blue_icon_cancel)
                    titleBar.title.value = "目前学历"
                    pageIndex.value = 1
                }
                R.id.view_GPA -> showOptionDialog(2)
                R.id.view_englishScores -> showOptionDialog(3)
                R.id.view_whenToGoAbroad -> showOptionDialog(1)
            }
        }

        // Prepares the bottom picker for a field: 1 is go-abroad time, 2 is average grade, 3 is
        // English grade.
        fun showOptionDialog(pageNumber: Int) {
            val optionDialog = this.optionDialog
            // If the dialog is already on this page, the label list is kept and only the stored
            // index is reused; otherwise the labels are cleared and refilled from this page's list
            // before the index is chosen. Any other page number gives index 0 and, on the refill
            // path, an empty label list.
            val index = if (optionDialog.selectedOption == pageNumber) when (pageNumber) {
                1 -> educationIndex
                2 -> gpaIndex
                3 -> englishIndex
                else -> ZERO
            } else optionDialog.let {
                it.optionLabels.clear()
                when (pageNumber) {
                    1 -> {
                        it.optionLabels.addAll(goAbroadTimes)
                        educationIndex
                    }
                    2 -> {
                        it.optionLabels.addAll(gpaLabels)
                        gpaIndex
                    }
                    3 -> {
                        it.optionLabels.addAll(englishLabels)
                        englishIndex
                    }
                    else -> ZERO
                }
            }
            //选中下标左移8位，低8位为选项类型
            optionDialog.confirmedIndex.value = (index shl 8) + pageNumber
            // Signals the observer registered in setDefaultObservers that the picker should be
            // shown.
            updated.value = true
        }


        override fun parseJSONObjectData(data: JSONObject, module: String?, subContent: Map<*, *>?, urlType: Any?, vararg others: Any?) {
            // The server signals success with the string "0" in "result"; any other value shows
            // the server's "msg" as a toast.
            if (data.optString("result") == "0") {
                val dataObject = data.optJSONObject("data")
                when(urlType){
                    0->{
                        dataObject?.let { it ->
                            val educationArray = it.optJSONArray("education")
                            if (educationArray != null) {
                                // The education array is stored only as text, not parsed into
                                // options here.
                                educationJson = educationArray.toString()
                            }
                            //出国时间
                            val goabroadtimeArray = it.optJSONArray("goabroadtime")
                            if (goabroadtimeArray != null) {
                                // Each load replaces the go-abroad options, so the indexes stored
                                // into goAbroadTimes refer to the newest list.
                                goAbroadTimes.clear()
                                var l = goabroadtimeArray.length()
                                if (l > 0) {
                                    for (i in 0 until l) {
                                        goAbroadTimes.add(goabroadtimeArray.optString(i))
                                    }
                                }
                            }
                            //平均成绩
                            val averageTextArray = it.optJSONArray("averageTextV2")
                            if (averageTextArray != null) {
                                gpaLabels.clear()
                                val l = averageTextArray.length()
                                if (l > 0) {
                                    for (i in 0 until l) {
                                        // Each GPA entry adds a GradeItem and its label at
                                        // matching positions, so an index into gpaLabels also
                                        // selects the grade in gpaItems. The "explain" field is
                                        // read but not kept.
                                        val item = averageTextArray.optJSONObject(i)
                                        val gradeItem = GradeItem()
                                        val explain = item.optString("explain")
                                        gradeItem.grade = item.optInt("grade")
                                        val value = item.optString("value")
                                        gradeItem.value = value
                                        gpaItems.add(gradeItem)
                                        gpaLabels.add(gradeItem.value)
                                    }
                                }
                            }
                            val etappText = it.optJSONArray("etappTextV2")
                            if (etappText != null) {
                                englishLabels.clear()
                                val l = etappText.length()
                                if (l > 0) {
                                    for (i in 0 until l) {
                                        // The English options are built the same way as the GPA
                                        // options, filling englishItems and englishLabels in step.
                                        val item = etappText.optJSONObject(i)
                                        val gradeItem = GradeItem()
                                        val explain = item.optString("explain")
                                        gradeItem.grade = item.optInt("grade")
                                        val value = item.optString("value")
                                        gradeItem.value = value
                                        englishItems.add(gradeItem)
                                        englishLabels.add(gradeItem.value)
                                    }
                                }
                            }
                            //当前信息
                            val studentInfo = it.optJSONObject("studentInfo")
                            if (studentInfo != null) {
                                val education = studentInfo.optString("education")
                                // A blank education from the server leaves any existing text
                                // alone.
                                if (education.isNotBlank()) {
                                    educationText.value = education
                                }
                                val goAbroadTime = studentInfo.optString("goAbroadTime")
                                if (goAbroadTime.isNotBlank()) {
                                    // Finds the position of the saved go-abroad time in the option
                                    // list. The text is shown even when no option matches, and in
                                    // that case educationIndex keeps its previous value.
                                    for (i in goAbroadTimes) {
                                        if (i == goAbroadTime) {
                                            educationIndex = goAbroadTimes.indexOf(i)
                                            break
                                        }
                                    }
                                    goAbroadText.value = goAbroadTime
                                }
                                // A missing "average" gives -1. The first item whose grade equals
                                // it sets both the index and the shown label; with no match, the
                                // text and index keep their earlier values.
                                gpaGrade = studentInfo.optInt("average", -1)
                                for (item in gpaItems) {
                                    if (item.grade == gpaGrade) {
                                        gpaIndex = gpaItems.indexOf(item)
                                        gpaText.value = gpaLabels[gpaIndex]
                                        break
                                    }
                                }
                                // English matching works the same way as the average grade, keyed
                                // on "etapp".
                                etappGrade = studentInfo.optInt("etapp", -1)
                                for (item in englishItems) {
                                    if (item.grade == etappGrade) {
                                        englishIndex = englishItems.indexOf(item)
                                        englishText.value = englishLabels[englishIndex]
                                        break
                                    }
                                }
                            }
                        }
                    }
                    1->{
                        if (dataObject != null) {
                            val studentInfo = dataObject.optJSONObject("studentInfo")
                            if (studentInfo != null) {
                                // After a successful submit, the returned studentInfo JSON is
                                // passed as an Intent extra in the setResultAndFinish message. The
                                // result code is the same class hash the activity uses as its tag.
                                sendMessageToContext("setResultAndFinish",
                                        ActivityChangeStudentInfo::class.java.hashCode(),
                                        Intent().putExtra("studentInfo", studentInfo.toString()))
                            }
                        }
                    }
                }
                // The loading dialog is dismissed only on a successful response.
                dismissLoadingDialog()
            }else {
                val msg = data.optString("msg")
                showShortToast(msg)
            }
        }

        // Builds the argument array for the current urlType. Position 0 is the request type, and
        // the later positions match the indexes that StudentInfoRequest.getParams reads (login id,
        // education, go-abroad time, gpa, etapp). The login id defaults to "" in the preferences
        // lookup.
        override fun getArgs(vararg args: Any?): Array<Any?>? {
            if (args.isEmpty()) {
                return null
            }
            return when (urlType) {
                0 -> arrayOf(ZERO, PrefsHelper.getValue(mApplication, "login_id", ""))
                1 -> arrayOf(1, PrefsHelper.getValue(mApplication, "login_id", ""),
                        educationText.value, goAbroadText.value, gpaGrade, etappGrade)
                else -> null
            }
        }

        // A single 0, matching the load-type layout for urlType 0.
        override fun getDefaultArguments() = arrayOf<Any?>(0)

    }

    // =============================================================================================

    class TitleBarViewModel(val activityViewModel: ChangeStudentInfoViewModel) : TitleBarModel(activityViewModel) {

        init {
            // applyDimension converts dp to pixels using the display density, and toInt truncates:
            // 44dp at density 3.0 gives 132px.
            layoutHeight.value =
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 44.0f, resources.displayMetrics).toInt()
            setBackground(R.color.white)
            val textPadding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16.0f, resources.displayMetrics).toInt()
            leftTextSize.value = resources.getDimensionPixelOffset(R.dimen.sp_16)
            // The left and right text buttons share the 16dp horizontal padding; the null
            // arguments are passed through to the base model unchanged.
            setPaddingsOfLeftButton(textPadding, null, textPadding, null)
            leftTextColor.value = resources.getColorStateList(R.color.gray_888d8f)
            leftText.value = resources.getString(R.string.cancel)
            rightTextSize.value = resources.getDimensionPixelOffset(R.dimen.sp_16)
            setPaddingsOfRightButton(textPadding, null, textPadding, null)
            rightTextColor.value = resources.getColorStateList(R.color.blue_097be6)
            rightText.value = resources.getString(R.string.done)
            textSizeOfTitle.value = resources.getDimensionPixelOffset(R.dimen.sp_18)
            titleColor.value = resources.getColor(R.color.dark_blue_263035)
            title.value = "我的现状"

            // Sizes for the cancel icon used on page 1: a 40dp wide image with 15dp passed in the
            // second and fourth padding slots and 10dp in the third.
            val leftImageSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40.0f, resources.displayMetrics)
                    .toInt()
            val leftPadding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10.0f, resources.displayMetrics)
                    .toInt()
            val imagePadding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15.0f, resources.displayMetrics)
                    .toInt()
            leftImageWidth.value = leftImageSize
            setPaddingsOfLeftImage(textPadding, imagePadding, leftPadding, imagePadding)
        }

        override fun onClick(viewWrapper: WeakViewHolder) {
            // Every toolbar click is forwarded by view id, so ib_back and btn_send are handled in
            // ChangeStudentInfoViewModel.onClick.
            activityViewModel.onClick(viewWrapper.viewId)
        }

    }

    class OptionDialogViewModel(parentViewModel: ChangeStudentInfoViewModel) : BaseDialogViewModel<ChangeStudentInfoViewModel>(parentViewModel) {

        /**
         * Which page the picker currently serves (1, 2 or 3). showOptionDialog compares against it
         * to decide whether to reload the labels, and confirm uses it to decide which field to
         * write.
         */
        var selectedOption = 0

        /**
         * Packs the selected index in the bits above the low 8 and the page number in the low 8
         * bits, as produced by showOptionDialog.
         */
        val confirmedIndex = MutableLiveData<Int>()

        val optionLabels = ArrayList<String>()

        init {
            // The dialog spans the full width and sits at the bottom of the screen.
            width.value = ViewGroup.LayoutParams.MATCH_PARENT
            gravity.value = Gravity.BOTTOM
        }

        override fun getDefaultLayoutRes() = R.layout.dialog_collection_student

        override fun onClick(viewWrapper: WeakViewHolder) {
            when (viewWrapper.viewId) {
                R.id.textView_cancel -> showDialog.value = false
                R.id.textView_confirm -> {
                    when (selectedOption) {
                        1 -> {
                            // A null tag means no selection was encoded, so nothing is written,
                            // but the dialog still closes below.
                            val tag = confirmedIndex.value
                            if (tag != null) {
                                val index = tag shr 8
                                parentViewModel.educationIndex = index
                                // The decoded index must be inside optionLabels, which was filled
                                // from goAbroadTimes for this page; an out-of-range index throws.
                                parentViewModel.goAbroadText.value = parentViewModel.optionDialog.optionLabels[index]
                            }
                        }
                        2 -> {
                            val tag = confirmedIndex.value
                            if (tag != null) {
                                val index = tag shr 8
                                parentViewModel.gpaIndex = index
                                parentViewModel.gpaText.value =
                                        parentViewModel.optionDialog.optionLabels[index]

                                // Besides the label, the numeric grade is copied so the submit
                                // sends gpaGrade, which relies on gpaItems and the labels sharing
                                // positions.
                                parentViewModel.gpaGrade = parentViewModel.gpaItems[index].grade
                            }
                        }
                        3 -> {
                            val tag = confirmedIndex.value
                            if (tag != null) {
                                val index = tag shr 8
                                parentViewModel.englishIndex = index
                                parentViewModel.englishText.value =
                                        parentViewModel.optionDialog.optionLabels[index]
                                // The English grade is copied the same way, so etappGrade follows
                                // the chosen label.
                                parentViewModel.etappGrade = parentViewModel.englishItems[index].grade
                            }
                        }
                    }
                    // The dialog closes after any confirm, including a selectedOption other than 1
                    // to 3, which writes nothing.
                    showDialog.value = false
                }
            }
        }

    }

    // =============================================================================================

    class StudentInfoRequest : JsonDataRequest() {

        override var onlyUpdate = false

        override var needAccount = true

        override var updateIsPriority = true

        /**
         * The tag is the request type, so a load and a submit carry different tags.
         */
        override fun getTag(vararg args: Any?) = args[0]

        override fun getUrl(vararg args: Any?): String {
            val urlType = args[0]
            // args[0] is boxed, and == compares by value, so an Int 0 here matches ZERO.
            if (urlType == ZERO) {
                return MessageSummaryHelper.rootDir + "Message/findPeopleInfo"
            }
            if (urlType == 1) {
                return MessageSummaryHelper.rootDir + "Login/submitMyActuality"
            }
            return ""
        }

        override fun getParams(application: Application, vararg args: Any?): Map<String, Any?> {
            val params = HashMap<String, Any?>()
            when (args[0]) {
                ZERO -> {
                    params["login_id"] = args[1]
                    // The load request sets onlyUpdate to false, while the submit sets it to true.
                    onlyUpdate = false
                }
                1->{
                    params["login_id"] = args[1]
                    // The submit sends the shown texts for education and go-abroad time, but the
                    // numeric grade codes for gpa and etapp, not their labels.
                    params["education"] = args[2]
                    params["goAbroadTime"] = args[3]
                    params["gpa"] = args[4]
                    params["etapp"] = args[5]
                    onlyUpdate = true
                }
            }
            return params
        }

    }
}
