package com.welvefen.ddstudy.android.activity

import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager
import android.text.Html
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.databinding.TwoButtonsBinding
import app.feature.forward.ForwardActionListener
import app.network.request.DataRequest
import app.network.request.JsonDataRequest
import app.permission.ui.TaskExecutor
import app.ui.base.BaseActivity
import app.ui.base.BaseListAdapter
import app.ui.base.SwipeBackActivity
import app.ui.base.ViewModelHostFragment
import app.ui.base.WeakViewHolder
import app.ui.callbacks.CollectingInfoFragment
import app.ui.callbacks.ConsultationContentFragment
import app.ui.callbacks2.CollectingRequirementsRunnable
import app.ui.callbacks2.LocationUpdater
import app.ui.callbacks2.RequirementsStepObserver
import app.util.HandlerHolder
import app.util.LastLocationFinder
import app.util.MessageSummaryHelper
import app.util.PrefsHelper
import com.welvefen.ddstudy.R
import org.json.JSONObject

/**
 * 描述需求：问题类别、目的地、问题描述三步；之后搜索老师（ActivityChooseExpertsToConsult），
 * 或向指定老师咨询、修改预约（ActivityCollectingStudentInfo）
 */
class ActivityCollectingRequirementsInfo : SwipeBackActivity<ActivityCollectingRequirementsInfo.RequirementsViewModel, TwoButtonsBinding>() {

    companion object {
        const val INITIAL_STEP = 0

        @JvmStatic
        fun viewModelOf(activity: ActivityCollectingRequirementsInfo): RequirementsViewModel = activity.viewModel
    }

    override fun getLayoutId() = R.layout.activity_collecting_student_info
    override fun setViewModel() = RequirementsViewModel(application, intent)
    override fun getName(): String = intent.getStringExtra("title") ?: "搜索老师"
    override fun getTag(): Any = ActivityCollectingRequirementsInfo::class.java.hashCode()

    override fun initUI() {
        val collectingInfo = CollectingInfoFragment().also { it.questionSelection = viewModel.questionSelection }
        val supplement = ConsultationContentFragment().also { it.contentModel = viewModel.contentViewModel }
        supportFragmentManager.beginTransaction()
            .add(R.id.frameLayout_container, collectingInfo)
            .add(R.id.frameLayout_container, supplement)
            .hide(supplement)
            .commit()
        binding.buttonFirst.text = "上一步"
        viewModel.currentStep.observe(this, RequirementsStepObserver(this, collectingInfo, supplement))
        // The options load after a last-known location when location is granted, at once otherwise.
        val granted = arrayOf(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION)
            .all { ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED }
        if (granted) TaskExecutor.execute(LastLocationFinder(this, LocationUpdater(this)))
        else HandlerHolder.mainHandler.post(CollectingRequirementsRunnable(this))
    }

    override fun onBackPressed() {
        viewModel.previousStep()
    }

    /** ActivityAppointmentTime1 sends "finish" once the appointment is made. */
    override fun setOnUpdate(vararg messages: Any?): () -> Unit =
        if (messages.isNotEmpty() && messages[0] == "finish") { { finish() } } else super.setOnUpdate(*messages)

    /** An option of the question-type (listType 0) or destination (listType 1) list. */
    class BindableItem(viewModel: QuestionSelectionViewModel, var listType: Int = 0) : app.dialog.BindableItem<QuestionSelectionViewModel>(viewModel) {
        var showType = 0

        override fun onClick(viewWrapper: WeakViewHolder) {
            viewModel.onItemClicked(this, listType)
        }
    }

    /** The option list of steps 0 and 1: one question type, up to two destinations. */
    open class QuestionSelectionViewModel(mApplication: Application, val parentViewModel: AndroidViewModel?) : ViewModelHostFragment.BaseViewModel(mApplication, null) {
        val items = ObservableArrayList<BindableItem>()
        val questionTypes = ArrayList<BindableItem>()
        val countries = ArrayList<BindableItem>()
        val selectedQuestionTypes = arrayOfNulls<BindableItem>(1)
        val selectedCountries = arrayOfNulls<BindableItem>(2)
        var mode = -1
        val refresh = MutableLiveData<Boolean>()
        val resetFlag = MutableLiveData<Boolean>()
        /** The text above the list. */
        @JvmField
        val goalText = MutableLiveData<CharSequence>()
        val footer: MutableLiveData<CharSequence> get() = goalText
        fun getGoalText() = goalText
        var labelFooter: CharSequence? = null
        var stateFooter: CharSequence? = null

        override fun getModelOfActivity(): DataRequest<Any?>? = null
        override fun getArgs(vararg arg: Any?): Array<Any?>? = null

        /** Toggles the item; a full selection drops its oldest entry. The parent gets the joined texts. */
        open fun onItemClicked(item: BindableItem, listType: Int) {
            val selected = if (listType == 1) selectedCountries else selectedQuestionTypes
            val index = selected.indexOf(item)
            if (index >= 0) {
                for (j in index until selected.size - 1) selected[j] = selected[j + 1]
                selected[selected.size - 1] = null
                select(item, false)
            } else {
                val free = selected.indexOf(null)
                if (free >= 0) selected[free] = item
                else {
                    select(selected[0]!!, false)
                    for (j in 0 until selected.size - 1) selected[j] = selected[j + 1]
                    selected[selected.size - 1] = item
                }
                select(item, true)
            }
            (parentViewModel as? RequirementsViewModel)?.onSelectionChanged()
        }

        fun select(item: BindableItem, selected: Boolean) {
            item.isSelected.value = selected
            item.textColor.value = mApplication.resources.getColorStateList(if (selected) R.color.white else R.color.gray_808080)
            item.textBackground.value = if (selected) R.drawable.rectangle_blue_0aaafa_to_2565fa_corners_8dp else R.drawable.rectangle_blue_gray_ebf3fa_corners_8dp
        }

        /** Selected texts joined by spaces, null when none. */
        fun joined(selected: Array<BindableItem?>): String? =
            selected.filterNotNull().joinToString(" ") { it.text.value?.toString() ?: "" }.trim().ifEmpty { null }
    }

    class RequirementsViewModel(mApplication: Application, intent: Intent) : BaseActivity.IntentViewModel(mApplication, intent), ForwardActionListener {
        @JvmField
        val stepTitles = arrayListOf("问题类别", "目的地", "问题描述")
        @JvmField
        val stepHints = arrayListOf("请选择咨询问题的类别", "可选择1或2个目的地", "请输入问题的具体内容")
        val userId: String? = intent.getStringExtra("userId")
        val orderId: String? = intent.getStringExtra("orderId")
        @JvmField
        val stepButtons = arrayListOf("下一步", "下一步", if (userId.isNullOrEmpty()) "搜索老师" else "下一步")
        val currentStep = MutableLiveData<Int>(INITIAL_STEP)
        var firstLng: String = intent.getStringExtra("firstLng") ?: ""
        var firstLat: String = intent.getStringExtra("firstLat") ?: ""
        val questionSelection = QuestionSelectionViewModel(mApplication, this)
        val contentViewModel = ActivityCollectingStudentInfo.ContentViewModel(mApplication)
        var question: String? = null
        var goal: String? = null
        private val request = RequirementsRequest()

        init {
            // No request on create: initUI loads the options once, after the location when it is granted.
            urlType = -1
        }

        override fun getModelOfActivity(): DataRequest<JSONObject> = request
        override fun getArgs(vararg arg: Any?): Array<Any?> =
            arrayOf(PrefsHelper.getValue(mApplication, "login_id", ""), orderId, firstLng, firstLat)
        override fun getDefaultData() {}

        fun loadData() {
            getData()
        }

        fun onSelectionChanged() {
            question = questionSelection.joined(questionSelection.selectedQuestionTypes)
            goal = questionSelection.joined(questionSelection.selectedCountries)
        }

        /** Shows the options of the current step. */
        fun refreshStep() {
            val step = currentStep.value ?: return
            if (questionSelection.mode == step) return
            questionSelection.mode = step
            BaseListAdapter.resetList(if (step == 0) questionSelection.questionTypes else questionSelection.countries, questionSelection.items)
            questionSelection.goalText.value = if (step == 0) questionSelection.labelFooter else questionSelection.stateFooter
            questionSelection.refresh.value = true
            questionSelection.resetFlag.value = true
        }

        fun nextStep() {
            when (currentStep.value) {
                0 -> if (question == null) showShortToast("请选择问题类别") else currentStep.value = 1
                1 -> if (goal == null) showShortToast("请选择目的地") else {
                    contentViewModel.questionText.value = "$question $goal"
                    currentStep.value = 2
                }
                else -> {
                    val content = contentViewModel.contentText.value?.toString() ?: ""
                    if (content.length < contentViewModel.minCount) showShortToast("请输入不少于${contentViewModel.minCount}个字符的内容")
                    else intentOfStartingActivity.value = nextIntent(content)
                }
            }
        }

        /** The layout's two buttons, through its binding. */
        override fun onClick(id: Int) {
            when (id) {
                R.id.button_lastStep -> previousStep()
                R.id.button_nextStep -> nextStep()
            }
        }

        fun previousStep() {
            val step = currentStep.value ?: 0
            if (step == 0) finish() else currentStep.value = step - 1
        }

        /** Without a teacher the matching teachers are searched; with one the consultation goes on to the student's info. */
        private fun nextIntent(content: String): Intent = if (userId.isNullOrEmpty())
            Intent(mApplication, ActivityChooseExpertsToConsult::class.java)
                .putExtra("question", question).putExtra("goal", goal).putExtra("supplement", content)
                .putExtra("lng", firstLng).putExtra("lat", firstLat)
        else Intent(mApplication, ActivityCollectingStudentInfo::class.java)
            .putExtras(intent)
            .putExtra("question", question).putExtra("goal", goal).putExtra("content", content)
            .putExtra("firstLng", firstLng).putExtra("firstLat", firstLat)

        override fun parseJSONObjectData(data: JSONObject, tag: String?, params: Map<*, *>?, extra: Any?, vararg others: Any?) {
            dismissLoadingDialog()
            if (data.optString("result") != "0") {
                showShortToast(data.optString("msg"))
                return
            }
            val dataObject = data.optJSONObject("data") ?: return
            options(dataObject, "questionType", 0, questionSelection.questionTypes, questionSelection.selectedQuestionTypes)
            options(dataObject, "country", 1, questionSelection.countries, questionSelection.selectedCountries)
            onSelectionChanged()
            if (dataObject.has("labelFooter")) questionSelection.labelFooter = Html.fromHtml(dataObject.optString("labelFooter"))
            if (dataObject.has("stateFooter")) questionSelection.stateFooter = Html.fromHtml(dataObject.optString("stateFooter"))
            contentViewModel.maxCount = dataObject.optInt("maxCount", contentViewModel.maxCount)
            contentViewModel.minCount = dataObject.optInt("minCount", contentViewModel.minCount)
            contentViewModel.contentText.value = dataObject.optString("content")
            contentViewModel.footerText.value = dataObject.optString("contentFooter")
            questionSelection.mode = -1
            refreshStep()
        }

        /** Fills one option list; options marked select=1 are selected while there is room. */
        private fun options(dataObject: JSONObject, key: String, listType: Int, list: ArrayList<BindableItem>, selected: Array<BindableItem?>) {
            list.clear()
            val array = dataObject.optJSONArray(key) ?: return
            for (i in 0 until array.length()) {
                val option = array.optJSONObject(i)
                val item = BindableItem(questionSelection, listType)
                item.showType = option.optInt("show_type")
                item.text.value = option.optString("name")
                val free = selected.indexOf(null)
                questionSelection.select(item, option.optInt("select") == 1 && free >= 0)
                if (option.optInt("select") == 1 && free >= 0) selected[free] = item
                list.add(item)
            }
        }
    }

    /** Message/findPeopleInfoV2: the options, and the order's content when an appointment is changed. */
    class RequirementsRequest : JsonDataRequest() {
        override var needAccount = true
        override var updateIsPriority = true
        override var onlyUpdate = true

        override fun getUrl(vararg params: Any?) = MessageSummaryHelper.rootDir + "Message/findPeopleInfoV2"

        override fun getParams(context: Application, vararg params: Any?): MutableMap<String, Any>? {
            val map = HashMap<String, Any>()
            map["login_id"] = params[0] ?: ""
            params[1]?.let { map["orderid"] = it }
            map["type"] = if (params[1] == null) 2 else 0
            map["lng"] = params[2] ?: ""
            map["lat"] = params[3] ?: ""
            return map
        }

        override fun getTag(vararg params: Any?): Any? = "requirements"
    }
}
