/*
 * Runs a post-registration interest survey. The view model first loads topic, country and time
 * labels (request type 0) and shows them as selectable chips in three lists. When the user taps
 * finish, it posts the chosen values (type 1). urlType picks the request that getData sends;
 * getArgs builds its arguments, SurveyRequestConfig turns them into a URL and parameters, and the
 * reply reaches parseJSONObjectData tagged with the same type. If neither a topic nor a country is
 * chosen, showDialog raises a confirmation dialog instead of submitting. After a successful
 * submit, the authentication flag and needToLogin decide whether the screen opens student
 * identification, hands user data to FinishRegisterTask, or syncs user info and closes.
 */
package com.welvefen.ddstudy.android.activity

import androidx.databinding.ViewDataBinding

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Typeface
import android.util.TypedValue
import android.view.Gravity
import app.gallery.SingleTextAdapter2
import app.ui.base.BaseActivity
import app.ui.base.SwipeBackActivity
import app.ui.base.WeakViewHolder
import app.databinding.FinishRegisterBinding
import app.databinding.ProfileEditBinding
import app.ui.callbacks2.FinishRegisterDialogObserver
import app.ui.callbacks2.FinishRegisterTask
import app.dialog.BindableItem
import app.network.request.DataRequest
import app.network.request.JsonDataRequest
import app.ui.dialog.DualOptionDialog
import app.util.PrefsHelper
import app.util.MessageSummaryHelper
import app.util.UserInfoSync
import com.welvefen.ddstudy.R
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData
import org.json.JSONObject
import app.util.ScreenUtils
import tools.runOnUiThread

/**
 * Casts binding to FinishRegisterBinding and viewModel to FinishRegisterViewModel throughout, so
 * the layout and setViewModel must keep producing those types.
 */
class ActivityFinishRegister : SwipeBackActivity<BaseActivity.BaseViewModel<*>, ViewDataBinding>() {
    var dialogBinding: ProfileEditBinding? = null
    /**
     * The adapters are bound to the view model's ObservableArrayLists, which parseJSONObjectData
     * fills after the type 0 reply.
     */
    override fun initUI() {
        (binding as FinishRegisterBinding).mFirstList.adapter = SingleTextAdapter2(this, (viewModel as FinishRegisterViewModel).topicOptions)
        (binding as FinishRegisterBinding).mSecondList.adapter = SingleTextAdapter2(this, (viewModel as FinishRegisterViewModel).countryOptions)
        // The time list is looked up by id rather than through the binding.
        findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView2).adapter = SingleTextAdapter2(this, (viewModel as FinishRegisterViewModel).timeOptions)
    }


    /**
     * Holds the survey state; urlType decides which request getData sends, 0 to load the labels
     * and 1 to submit the answers.
     */
    class FinishRegisterViewModel(mApplication: Application, intent: Intent) : BaseActivity.IntentViewModel(mApplication, intent) {
        val model: JsonDataRequest = SurveyRequestConfig()
        val titleText = MutableLiveData<CharSequence>()
        val footText = MutableLiveData<CharSequence>()
        val footHint = MutableLiveData<CharSequence>()
        val footShow = MutableLiveData<Boolean>()
        val topicOptions = ObservableArrayList<TopicOptionItem>()
        val countryOptions = ObservableArrayList<TopicOptionItem>()
        val timeOptions = ObservableArrayList<TopicOptionItem>()
        val showEmptyError = MutableLiveData<Boolean>()
        val showDialog = MutableLiveData<Boolean>()
        val dialog = FinishRegisterDialog(this)
        /**
         * Starts as the intent's data extra and is replaced in onActivityResult; the type 1 branch
         * of parseJSONObjectData and openUserInfo read authentication and user data from here.
         */
        var responseJson: JSONObject
        /**
         * Rebuilt on every finish tap: topics become comma-terminated text and country and time
         * plain concatenation, so topics A and B give "A,B,".
         */
        var topicSelection = ""
        var countrySelection = ""
        var timeSelection = ""
        /**
         * Read from the intent in init, defaulting to true; it chooses between openUserInfo and
         * syncing then closing.
         */
        val needToLogin: Boolean

        override fun getModelOfActivity(): DataRequest<JSONObject> = model

        fun onClick(viewId: Int) {
            when (viewId) {
                // Starts expert identification through the shared intentOfStartingActivity live
                // data rather than by starting it directly.
                R.id.linearLayout_expert -> {
                    intentOfStartingActivity.setValue(Intent(mApplication.applicationContext, ActivityExpertIdentification::class.java))
                }
                R.id.textView_finish -> {
                    // Selections are cleared first so repeated taps do not append to text from an
                    // earlier tap.
                    topicSelection = ""
                    countrySelection = ""
                    timeSelection = ""
                    // With showEmptyError set, submits at once with the cleared strings and status
                    // 1 from getArgs, skipping both selection collection and the dialog.
                    if (showEmptyError.getValue() == true) {
                        submitSurvey()
                        return
                    }
                    for (i in topicOptions.indices) {
                        val item = topicOptions[i]
                        if (item.isSelected.getValue() == true) {
                            val text = item.text.getValue() ?: ""
                            topicSelection += "$text,"
                        }
                    }
                    for (i in countryOptions.indices) {
                        val item = countryOptions[i]
                        if (item.isSelected.getValue() == true) {
                            val text = item.text.getValue() ?: ""
                            countrySelection += text
                        }
                    }
                    for (i in timeOptions.indices) {
                        val item = timeOptions[i]
                        if (item.isSelected.getValue() == true) {
                            val text = item.text.getValue() ?: ""
                            timeSelection += text
                        }
                    }
                    // Only topic and country count here; a chosen time alone still raises the
                    // dialog, whose done button submits with all three cleared.
                    if (topicSelection.isEmpty() && countrySelection.isEmpty()) {
                        showDialog.setValue(true)
                        return
                    }
                    submitSurvey()
                }
            }
        }

        override fun onLoadingFailed(message: String, method: String?, params: Map<*, *>?, tag: Any?, vararg others: Any?) {
            super.onLoadingFailed(message, method, params, tag, *others)
            // Only a failed label load (tag 0) shows the network error view; a failed submit gets
            // just the base handling.
            if (0 == tag) {
                showFragmentNetworkError(tag)
            }
        }

        override fun onReload(tag: Any?) {
            super.onReload(tag)
            // The tag carries the request type, so a reload repeats the request that failed.
            if (tag is Int) {
                urlType = tag
                getData()
            }
        }

        /**
         * Every argument array starts with urlType, which SurveyRequestConfig reads at index 0 for
         * the tag, URL and parameters; other types return null.
         */
        override fun getArgs(vararg tags: Any?): Array<Any?>? {
            return when (urlType) {
                0 -> arrayOf<Any?>(urlType, PrefsHelper.getDefaultValue("login_id", ""))
                // The order must match the indices read in getParams: type, login id, status,
                // topic, state and time.
                1 -> arrayOf<Any?>(urlType, PrefsHelper.getDefaultValue("login_id", ""), if (true == showEmptyError.getValue()) 1 else 0, topicSelection, countrySelection, timeSelection)
                else -> null
            }
        }

        override fun parseJSONObjectData(obj: JSONObject, method: String?, params: Map<*, *>?, tag: Any?, vararg args: Any?) {
            // A result of "0" means success; anything else only shows the reply's msg as a toast.
            if (obj.optString("result") == "0") {
                val data = obj.optJSONObject("data")
                if (0 == tag) {
                    data?.apply {
                        titleText.setValue(optString("titleText"))
                        // A footShow of 0 shows the footer with its text, and since optInt reads a
                        // missing key as 0, a missing key shows it too.
                        if (0 == optInt("footShow")) {
                            footShow.setValue(true)
                            footText.setValue(optString("footText"))
                        } else footShow.setValue(false)
                        footHint.setValue(optString("footHint"))
                        val screenWidth = ScreenUtils.getScreenWidth(mApplication.applicationContext)
                        // Worked example at 360px wide and density 1: padding 40 and spacing 12
                        // give a three-column width of (360-40-36)/3 = 94 and a four-column width
                        // of (360-40-48)/4 = 68.
                        val itemWidthDefaultPadding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40f, mApplication.resources.displayMetrics).toInt()
                        val itemSpacing = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, mApplication.resources.displayMetrics).toInt()
                        // topic and country use three columns, time uses four
                        var itemWidth = (screenWidth - itemWidthDefaultPadding - itemSpacing * 3) / 3
                        var jsonArray = optJSONObject("topic").optJSONArray("label")
                        // Each list is cleared before refilling so a reload does not duplicate
                        // chips; the second constructor argument marks the list (1 topic, 3
                        // country, 4 time), and only 4 changes click behaviour.
                        topicOptions.clear()
                        for (i in 0 until jsonArray.length()) {
                            topicOptions.add(TopicOptionItem(this@FinishRegisterViewModel, 1).apply {
                                text.setValue(jsonArray.optString(i))
                                textWidth.setValue(itemWidth)
                            })
                        }
                        jsonArray = optJSONObject("country").optJSONArray("label")
                        countryOptions.clear()
                        for (i in 0 until jsonArray.length()) {
                            countryOptions.add(TopicOptionItem(this@FinishRegisterViewModel, 3).apply {
                                text.setValue(jsonArray.optString(i))
                                textWidth.setValue(itemWidth)
                            })
                        }
                        itemWidth = (screenWidth - itemWidthDefaultPadding - itemSpacing * 4) / 4
                        jsonArray = optJSONObject("time").optJSONArray("label")
                        timeOptions.clear()
                        for (i in 0 until jsonArray.length()) {
                            timeOptions.add(TopicOptionItem(this@FinishRegisterViewModel, 4).apply {
                                text.setValue(jsonArray.optString(i))
                                textWidth.setValue(itemWidth)
                            })
                        }
                    }
                } else if (1 == tag) {
                    // The authentication flag is read from responseJson, the data handed to this
                    // screen, not from the submit reply obj.
                    val authentication = responseJson.optJSONObject("data")?.optInt("authentication")
                    // Authentication 1 opens student identification, passes needToLogin on, and
                    // closes this screen.
                    if (1 == authentication) {
                        UserInfoSync.parseMsgResponse(responseJson, mApplication)
                        dismissLoadingDialog()
                        intentOfStartingActivity.setValue(Intent(mApplication.applicationContext, ActivityStudentIdentification::class.java).putExtra("needToLogin", needToLogin))
                        finish()
                        return
                    } else if (needToLogin) {
                        // Returns without dismissing the loading dialog here; FinishRegisterTask
                        // receives the user object instead.
                        openUserInfo()
                    } else {
                        UserInfoSync.parseMsgResponse(responseJson, mApplication)
                        dismissLoadingDialog()
                        finish()
                        // After closing, refreshes the personal-info details screen if one is
                        // current, so it shows the synced data.
                        ActivityPersonalInfoDetails.current()?.detailsFragment?.refreshUserInfo()
                    }
                    return
                }
                // Reached only after the label load, because every type 1 branch returns above.
                dismissLoadingDialog()
            } else {
                showShortToast(obj.optString("msg"))
            }
        }

        /**
         * Sends whatever the three selection strings hold at that moment, so callers set or clear
         * them first.
         */
        fun submitSurvey() {
            urlType = 1
            getData()
        }

        fun openUserInfo() {
            // Does nothing when the data or user object is absent; otherwise posts
            // FinishRegisterTask with the user object onto the UI thread.
            responseJson.optJSONObject("data")?.optJSONObject("user")?.let {
                (mApplication).runOnUiThread(FinishRegisterTask(this, it))
            }
        }

        /**
         * A missing data extra becomes an empty JSON object, so later optJSONObject calls on it
         * return null instead of failing to parse.
         */
        init {
            showEmptyError.setValue(false)
            needToLogin = intent.getBooleanExtra("needToLogin", true)
            responseJson = JSONObject(intent.getStringExtra("data") ?: "{}")
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK replaces responseJson with the returned data extra and repeats the
        // needToLogin split from the submit reply, without the authentication check.
        if (resultCode == Activity.RESULT_OK) {
            (viewModel as FinishRegisterViewModel).apply {
                responseJson = JSONObject(data?.getStringExtra("data") ?: "{}")
                if (needToLogin) {
                    openUserInfo()
                } else {
                    UserInfoSync.parseMsgResponse(responseJson, mApplication)
                    finish()
                    ActivityPersonalInfoDetails.current()?.detailsFragment?.refreshUserInfo()
                }
            }
        }
    }

    /**
     * A selectable chip: optionType 4 (time) acts as a single choice, and the other types toggle
     * freely.
     */
    class TopicOptionItem(viewModel: FinishRegisterViewModel, val optionType: Int) : BindableItem<FinishRegisterViewModel>(viewModel) {
        override fun onClick(viewWrapper: WeakViewHolder) {
            with(viewModel) {
                if (optionType == 4) {
                    for (i in timeOptions.indices) {
                        val item = timeOptions[i]
                        // Deselects every other time chip before selecting this one, so at most
                        // one time is chosen, and tapping the selected time chip keeps it
                        // selected.
                        if (this@TopicOptionItem != item) {
                            item.isSelected.setValue(false)
                        }
                    }
                    isSelected.setValue(true)
                } else isSelected.setValue(isSelected.getValue() != true)
            }
        }

        init {
            // Uses a fixed 40dp height with 6dp and 4dp margin pairs; the width comes from
            // parseJSONObjectData.
            textHeight.setValue(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40f, resources.displayMetrics).toInt())
            val margin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6f, resources.displayMetrics).toInt()
            val margin2 = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4f, resources.displayMetrics).toInt()
            setTextMargins(margin, margin2, margin, margin2)
            gravity.setValue(Gravity.CENTER)
            textSize.setValue(resources.getDimensionPixelOffset(R.dimen.sp_14))
            textBackground.setValue(R.drawable.selector_rectangle_corners_8dp_disabled_gray_f2f5f7_selected_blue_0aaafa_to_2565fa_default_blue_gray_e0f0ff)
            textColor.setValue(resources.getColorStateList(R.color.selector_disabled_gray_c2c9cc_selected_white_ffffff_default_gray_888d8f))
        }
    }

    /**
     * Adds the dialog observer after the base observers, so changes to showDialog in the view
     * model open and close the dialog.
     */
    override fun setDefaultObservers() {
        super.setDefaultObservers()
        (viewModel as FinishRegisterViewModel).showDialog.observe(this, FinishRegisterDialogObserver(this))
    }

    override fun getLayoutId() = R.layout.activity_finish_register

    class FinishRegisterDialog(viewModelOfActivity: FinishRegisterViewModel) : DualOptionDialog<FinishRegisterViewModel>(viewModelOfActivity) {
        init {
            gravity.setValue(Gravity.CENTER)
            title.setValue("兴趣设置有助于提高\n“留学头条”的阅读体验")
            leftText.setValue(resources.getString(R.string.done))
            rightText.setValue(resources.getString(R.string.back))
            rightTypeface.setValue(Typeface.DEFAULT_BOLD)
        }

        /**
         * Confirms submitting with no interests: hides the dialog, clears all three selections and
         * submits.
         */
        override fun onLeftClicked() {
            showDialog.setValue(false)
            with(parentViewModel as FinishRegisterViewModel) {
                topicSelection = ""
                countrySelection = ""
                timeSelection = ""
                submitSurvey()
            }
        }

        override fun onRightClicked() {
            // Only hides the dialog, so the user can go on choosing.
            showDialog.setValue(false)
        }

        override fun getDefaultLayoutRes() = R.layout.dialog_dual_option

    }

    /**
     * Passes the activity intent so the view model can read needToLogin and data in its init.
     */
    override fun setViewModel(): BaseActivity.BaseViewModel<*> = FinishRegisterViewModel(application, intent)

    override fun getName(): String = "登录调查"

    override fun getTag(): Any = ActivityFinishRegister::class.java.hashCode()

    class SurveyRequestConfig : JsonDataRequest() {
        override var needAccount = true
        override var updateIsPriority = true
        override var onlyUpdate = true

        // The tag is the request type, which parseJSONObjectData, onLoadingFailed and onReload
        // compare against 0 and 1.
        override fun getTag(vararg tags: Any?): Any? = tags[0]

        // Type 0 loads the survey labels and type 1 commits the answers; any other type gives an
        // empty URL.
        override fun getUrl(vararg tags: Any?): String = when (tags[0]) {
            0 -> MessageSummaryHelper.rootDir + "Authentication/getSurveyData"
            1 -> MessageSummaryHelper.rootDir + "Authentication/commitSurvey"
            else -> ""
        }

        /**
         * Type 1 reads indices 1 to 5: login id, status, topic, state and time.
         */
        override fun getParams(context: Application, vararg args: Any?): Map<String, Any?> = HashMap<String, Any?>().apply {
            // Both types send login_id; any other type yields an empty map.
            when (args[0]) {
                0 -> {
                    this["login_id"] = args[1]
                }
                1 -> {
                    this["login_id"] = args[1]
                    this["status"] = args[2]
                    this["topic"] = args[3]
                    this["state"] = args[4]
                    this["time"] = args[5]
                }
            }
        }
    }

    companion object {
        const val defaultCode = 0
    }
}
