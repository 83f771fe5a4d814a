/*
 * Runs the complaint screen for one target user: it loads complaint categories and the user's
 * relationship status, lets the user toggle the blacklist switch, and submits a complaint with a
 * chosen category and description. The view model sets a request type with setUrlType and then
 * calls getData, in that order. getArgs puts that type first in the argument array, and
 * ComplaintModel turns it into a URL, parameters and a tag. parseJSONObjectData and
 * onLoadingFailed branch on that same tag. Results reach the activity through
 * sendMessageToContext, which the activity answers in sendMessageToViewModel, either by setting
 * the switch or by forwarding the new relationship to other screens.
 */
package com.welvefen.ddstudy.android.activity

import androidx.databinding.ViewDataBinding

import android.app.Application
import android.content.Intent
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData
import app.databinding.ComplaintsBinding2
import app.dialog.BaseDialogViewModel
import app.dialog.BindableItem
import app.dialog.TitleBarModel
import app.network.request.DataRequest
import app.network.request.JsonDataRequest
import app.ui.base.BaseActivity
import app.ui.base.SwipeBackActivity
import app.ui.base.WeakViewHolder
import app.ui.callbacks2.ComplaintsBlacklistObserver
import app.ui.callbacks2.ComplaintsObserver
import app.util.MessageSummaryHelper
import app.util.PrefsHelper
import app.util.UserInfoSync
import com.welvefen.ddstudy.AppContext
import com.welvefen.ddstudy.R
import com.welvefen.ddstudy.view.SwitchView
import com.welvefen.nim.business.session.activity.P2PMessageActivity
import org.json.JSONObject

class ActivityComplaints : SwipeBackActivity<BaseActivity.BaseViewModel<*>, ViewDataBinding>() {

    /**
     * Every override reads args[0] as the request type (0, 1 or 2), args[1] as the login id and
     * args[2] as the target user id; type 2 also carries category, description and page path in
     * args[3] to args[5].
     */
    class ComplaintModel : JsonDataRequest() {

        override var needAccount: Boolean = true

        override var onlyUpdate: Boolean = true

        override fun getParams(application: Application, vararg args: Any?): MutableMap<String, Any?> {
            val params = HashMap<String, Any?>()
            // A type outside 0..2 matches no branch, so the request is sent with an empty
            // parameter map.
            when (args[0]) {
                0 -> {
                    params["login_id"] = args[1]
                    params["userId"] = args[2]
                }
                1 -> {
                    params["login_id"] = args[1]
                    params["id"] = args[2]
                    // The status request always sends type 0; only the id and login id change
                    // between calls.
                    params["type"] = 0
                }
                2 -> {
                    params["login_id"] = args[1]
                    params["id"] = args[2]
                    params["complaint"] = args[3]
                    params["content"] = args[4]
                    params["pagePath"] = args[5]
                }
            }
            return params
        }

        /**
         * The tag equals the request type, so the success and failure handlers can tell which of
         * the three requests answered.
         */
        override fun getTag(vararg args: Any?): Any? {
            return args[0]
        }

        override var updateIsPriority: Boolean = true

        // 0: complaint categories, 1: blacklist toggle, 2: submit complaint
        override fun getUrl(vararg args: Any?): String {
            // An unknown type yields an empty URL.
            return when (args[0]) {
                0 -> MessageSummaryHelper.rootDir + "Login/complainData"
                1 -> MessageSummaryHelper.rootDir + "Login/friendStatus"
                2 -> MessageSummaryHelper.rootDir + "Login/Complaint"
                else -> ""
            }
        }
    }

    class ComplaintsViewModel(mApplication: Application, intent: Intent) : BaseActivity.IntentViewModel(mApplication, intent) {

        /**
         * May be null when the launching intent has no "userId" extra; it is passed on unchanged
         * in every request.
         */
        val targetUserId: String? = intent.getStringExtra("userId")
        val model: JsonDataRequest = ComplaintModel()
        /**
         * A value of -1 means blacklisted; every assignment to blacklisted below is derived as
         * relationshipType == -1. It defaults to 0 when the intent has no extra.
         */
        var relationshipType: Int = intent.getIntExtra("relationship", 0)

        val selectedCategory = MutableLiveData<CharSequence>()
        val descriptionText = MutableLiveData<CharSequence>()
        val blacklisted = MutableLiveData<Boolean>()
        val complainRequested = MutableLiveData<Boolean>()

        val titleBar: TitleBarModel = ComplaintsTitleBar(this)
        val dialog = ComplaintsDialog(this)
        /**
         * Element 0 is always the current url type, so the model's URL, parameters and tag agree.
         * Types 0 and 1 build the same three-element array, and any other type returns null.
         */
        override fun getArgs(vararg args: Any?): Array<Any?>? {
            val array = when (getUrlType()) {
                0 -> Array(3) {
                    when (it) {
                        0 -> getUrlType()
                        1 -> PrefsHelper.getValue(getApplication(), "login_id", "")
                        2 -> targetUserId
                        else -> null
                    }
                }
                1 -> Array(3) {
                    when (it) {
                        0 -> getUrlType()
                        1 -> PrefsHelper.getValue(getApplication(), "login_id", "")
                        2 -> targetUserId
                        else -> null
                    }
                }
                2 -> {
                    // This asks the activity for its page path through a message round trip before
                    // reading the reply, which becomes element 5 of the submit arguments.
                    sendMessageToContext2("activityPath", "activityPath")
                    val path = getMessageFromContext("activityPath")
                    Array(6) {
                        when (it) {
                            0 -> getUrlType()
                            1 -> PrefsHelper.getValue(getApplication(), "login_id", "")
                            2 -> targetUserId
                            3 -> selectedCategory.value
                            4 -> descriptionText.value
                            5 -> path
                            else -> null
                        }
                    }

                }
                else -> null
            }
            return array as Array<Any?>?
        }

        override fun getModelOfActivity(): DataRequest<JSONObject>? {
            return model
        }

        /**
         * Dispatches on view ids from the title bar, the layout and the switch. Submitting first
         * checks that a category is chosen and then checks the description length; only when both
         * pass does it switch to type 2 and send.
         */
        fun onClick(i: Int) {
            when (i) {
                R.id.textView_commit -> {
                    if (selectedCategory.value.isNullOrEmpty()) {
                        showShortToast("请选择投诉类别。")
                    } else if (descriptionText.value?.length ?: 0 < 5) {
                        showShortToast("投诉说明至少需要五个字符。")
                    } else {
                        setUrlType(2)
                        getData()
                    }
                }
                // This is the same signal sent after a successful submit in parseJSONObjectData.
                R.id.ib_back -> intentOfStartingActivity.value = null
                R.id.textView_complain -> complainRequested.value = true
                R.id.switchView_blacklist -> {
                    // Sets the switch to the opposite of the last known state before the request.
                    // For example, relationshipType -1 gives false, and any other value gives
                    // true. onLoadingFailed and the non-"0" result branch put it back.
                    blacklisted.value = relationshipType != -1
                    setUrlType(1)
                    getData()
                }
            }
        }

        /**
         * A failed category load (tag 0) shows the network error view. A failed toggle (tag 1)
         * resets the switch from relationshipType, which the failed request did not change.
         */
        override fun onLoadingFailed(
            message: String,
            errorMessage: String?,
            errorFields: Map<*, *>?,
            tag: Any?,
            vararg others: Any?
        ) {
            super.onLoadingFailed(message, errorMessage, errorFields, tag, *others)
            when (tag) {
                0 -> showFragmentNetworkError(tag)
                1 -> blacklisted.value = relationshipType == -1
            }
        }

        /**
         * Repeats the request whose type was carried as the tag.
         */
        override fun onReload(tag: Any?) {
            super.onReload(tag)
            if (tag is Int) {
                setUrlType(tag)
                getData()
            }
        }

        override fun parseJSONObjectData(
            data: JSONObject,
            url: String?,
            fields: Map<*, *>?,
            tag: Any?,
            vararg others: Any?
        ) {
            // A "result" of "0" is success. Any other value restores the switch, keeps the server
            // "msg" as networkTip and sets isLoading to 1.
            if (data.optString("result") == "0") {
                val dataObject = data.optJSONObject("data")
                when (tag) {
                    0 -> {
                        // A missing "friendinfo" object gives 0, so the user is treated as not
                        // blacklisted.
                        relationshipType = dataObject.optJSONObject("friendinfo")?.optInt("relationship") ?: 0
                        // The activity handles "setOpened" by setting the switch directly.
                        sendMessageToContext("setOpened", relationshipType == -1)
                        val complaintsArray = dataObject.optJSONArray("complaint")
                        complaintsArray?.run {
                            // The list is cleared and refilled only when the "complaint" array is
                            // present. Each string becomes one selectable ComplaintItem.
                            dialog.items.clear()
                            val length = length()
                            if (length > 0) {
                                for (i in 0 until length) {
                                    val itemText =
                                        ComplaintItem(this@ComplaintsViewModel, complaintsArray.optString(i))
                                    dialog.items.add(itemText)
                                }
                            }
                        }
                    }
                    1 -> {
                        // Without data the loading state is left untouched
                        if (dataObject == null) {
                            return
                        }
                        dataObject.run {
                            relationshipType = optInt("relationship")
                            blacklisted.value = relationshipType == -1
                            val button = optJSONArray("button")?.toString()
                            // The activity class hash code is the message key.
                            // sendMessageToViewModel then forwards this intent with userId,
                            // relationship and buttons to other screens.
                            sendMessageToContext(ActivityComplaints::class.java.hashCode(), Intent().putExtra("userId", targetUserId).putExtra("relationship", relationshipType).putExtra("buttons", button))
                            // Notifies ActivityMyContact, keyed by its class hash code, with the
                            // value 1.
                            AppContext.getInstance().sendMessage2(0, ActivityMyContact::class.java.hashCode().toString() + "", 1)
                        }
                    }
                    2 -> {
                        // The server message is shown as a toast before the screen is told to
                        // leave.
                        val msg = data.optString("msg")
                        showShortToast(msg)
                        intentOfStartingActivity.value = null
                    }
                }
                // This runs after every success branch except a type 1 response without data,
                // which returns early.
                isLoading.value = 0
            } else {
                blacklisted.value = relationshipType == -1
                networkTip = data.optString("msg")
                isLoading.value = 1
            }
        }
    }

    /**
     * Sets up a 44dp white title bar with a back icon. Its clicks pass the view id to
     * ComplaintsViewModel.onClick, so the back button ends up in the R.id.ib_back branch.
     */
    class ComplaintsTitleBar(val viewModelOfActivity: ComplaintsViewModel) : TitleBarModel(viewModelOfActivity) {

        init {
            layoutHeight.value = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 44f, resources.displayMetrics).toInt()
            setBackground(R.color.white)
            textSizeOfTitle.value = resources.getDimensionPixelOffset(R.dimen.sp_18)
            titleColor.value = resources.getColor(R.color.dark_blue_263035)
            title.value = "投诉"
            leftImageWidth.value = support.binding.BindingAdapters.dp2px(context, 40.0)
            setPaddingsOfLeftImage(support.binding.BindingAdapters.dp2px(context, 16.0), support.binding.BindingAdapters.dp2px(context, 13.0), support.binding.BindingAdapters.dp2px(context, 14.0), support.binding.BindingAdapters.dp2px(context, 13.0))
            setLeftSrc(R.drawable.dark_gray_icon_back)
        }

        override fun onClick(viewWrapper: WeakViewHolder) {
            viewModelOfActivity.onClick(viewWrapper.viewId)
        }
    }

    /**
     * A full-width sheet at the bottom of the screen that lists the complaint categories. Only the
     * cancel view closes it from here; choosing an item closes it in ComplaintItem.
     */
    class ComplaintsDialog(viewModelOfActivity: ComplaintsViewModel) : BaseDialogViewModel<ComplaintsViewModel>(viewModelOfActivity) {

        init {
            gravity.value = Gravity.BOTTOM
            width.value = ViewGroup.LayoutParams.MATCH_PARENT
        }

        /**
         * Filled by parseJSONObjectData for type 0, which clears it first on each load.
         */
        val items = ObservableArrayList<BindableItem<*>>()

        override fun onClick(viewWrapper: WeakViewHolder) {
            if (viewWrapper.viewId == R.id.textView_cancel) {
                showDialog.value = false
            }
        }

        override fun getDefaultLayoutRes(): Int {
            return R.layout.dialog_complaints
        }
    }

    /**
     * One category row in the dialog. Tapping it copies its text into selectedCategory, which is
     * what the submit check reads, and hides the dialog.
     */
    class ComplaintItem(viewModelOfActivity: ComplaintsViewModel, complaintText: CharSequence) : BindableItem<ComplaintsViewModel>(viewModelOfActivity) {

        init {
            textWidth.value = ViewGroup.LayoutParams.MATCH_PARENT
            text.value = complaintText
            textSize.value = resources.getDimensionPixelOffset(R.dimen.sp_15)
            textColor.value = resources.getColorStateList(R.color.dark_blue_263035)
            gravity.value = Gravity.CENTER
            // Only top and bottom padding are set, 12dp each converted to pixels; left and right
            // are passed as null.
            setTextPaddings(null, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, resources.displayMetrics).toInt(), null, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, resources.displayMetrics).toInt())
        }

        override fun onClick(viewWrapper: WeakViewHolder) {
            viewModel.selectedCategory.value = text.value
            viewModel.dialog.showDialog.value = false
        }
    }

    var complaintsBinding: ComplaintsBinding2? = null

    companion object {
        const val ZERO = 0
    }

    /**
     * Binds the title bar model and routes both switch callbacks to onClick with the switch's id.
     * Open and close therefore act the same way, and the view model picks the new state from
     * relationshipType.
     */
    override fun initUI() {
        (binding as ComplaintsBinding2).toolbar.setViewModel((viewModel as ComplaintsViewModel).titleBar)
        (binding as ComplaintsBinding2).toolbar.setLifecycleOwner(this)
        (binding as ComplaintsBinding2).switchView.setOnStateChangedListener(object : SwitchView.OnStateChangedListener {
            override fun onOpen(v: View?) {
                if (v != null) {
                    (viewModel as ComplaintsViewModel).onClick(v!!.getId())
                }
            }

            override fun onClose(v: View?) {
                if (v != null) {
                    (viewModel as ComplaintsViewModel).onClick(v!!.getId())
                }
            }
        })
    }

    override fun getName(): String {
        return "投诉"
    }
    /**
     * This is the same hash code the view model uses as the key for the relationship broadcast.
     */
    override fun getTag(): Any = ActivityComplaints::class.java.hashCode()

    override fun getLayoutId(): Int {
        return R.layout.activity_complaints
    }

    override fun setViewModel(): BaseActivity.BaseViewModel<*> {
        return ComplaintsViewModel(application, intent)
    }

    /**
     * blacklisted and complainRequested are observed with this activity as lifecycle owner, so
     * their updates are handled by ComplaintsBlacklistObserver and ComplaintsObserver.
     */
    override fun setDefaultObservers() {
        super.setDefaultObservers()
        (viewModel as ComplaintsViewModel).blacklisted.observe(this, ComplaintsBlacklistObserver(this))
        (viewModel as ComplaintsViewModel).complainRequested.observe(this, ComplaintsObserver(this))
    }

    /**
     * Handles messages from the view model, keyed by the first parameter. Keys it does not know,
     * and calls with no parameters, go to the superclass.
     */
    override fun sendMessageToViewModel(vararg params: Any?): Any? {
        if (params!!.isEmpty()) {
            return super.sendMessageToViewModel()
        }
        when (params!!.get(0)) {
            ActivityComplaints::class.java.hashCode() -> {
                // Sends the relationship intent to the user details screen, keyed by class hash
                // plus target id, and to the experts screen. It also sends 10 to the chat screen,
                // keyed by class hash, "cloudIdPre" and target id.
                AppContext.getInstance().sendMessage2(0, ActivityUserInfoDetails::class.java.hashCode().toString() + "" + (viewModel as ComplaintsViewModel).targetUserId, params!!.get(0), params!!.get(1))
                AppContext.getInstance().sendMessage2(0, ActivityChooseExpertsToConsult::class.java.hashCode().toString() + "", params!!.get(0), params!!.get(1))
                AppContext.getInstance().sendMessage2(0, P2PMessageActivity::class.java.hashCode().toString() + "" + UserInfoSync.getMsgValue(application, "cloudIdPre", "").toString() + "" + (viewModel as ComplaintsViewModel).targetUserId, 10)
            }
            "setOpened" -> (binding as ComplaintsBinding2).switchView.setOpened(params!!.get(1) as Boolean)
            "activityPath" -> return path
            else -> return super.sendMessageToViewModel(*params)
        }
        // Every handled key except "activityPath" returns null.
        return null
    }
}
