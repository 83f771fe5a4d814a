/*
 * Shows and edits a user's profile settings: contact bindings, account, password and a summary of
 * identity verification. The activity wires its toolbar and a list to PersonalInfoViewModel, which
 * reads cached user fields through UserInfoLoader and fetches verification data through
 * PersonalInfoRequest. The view model's urlType picks the request, where 0 is verification info
 * and 1 is WeChat binding. A successful WeChat auth response with the expected state switches
 * urlType to 1 and fetches again, and the reply's WeChat id is stored. Results from child screens
 * and update callbacks reset urlType to DEFAULT_TYPE before reloading both sources.
 */
package com.welvefen.ddstudy.android.activity

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.util.TypedValue
import android.view.Gravity
import androidx.databinding.BaseObservable
import androidx.databinding.ObservableArrayList
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import app.databinding.ProfileEditBinding
import app.databinding.PersonalInfoBinding
import app.databinding.PersonalInfoSettingsBinding2
import app.ui.dialog.DualOptionDialog
import app.network.request.DataRequest
import app.network.request.JsonDataRequest
import app.ui.callbacks2.PersonalInfoDialogObserver
import app.dialog.TitleBarModel
import app.ui.base.BaseListAdapter
import app.ui.base.SwipeBackActivity
import app.ui.base.BaseActivity
import app.ui.base.WeakViewHolder
import app.util.MessageSummaryHelper
import app.util.PrefsHelper
import app.util.UserInfoLoader
import app.util.UserInfoSync
import app.share.wechat.WeChatManager
import app.ui.decoration.ColorDividerDecoration
import com.welvefen.ddstudy.R
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import org.json.JSONObject
import app.permission.ui.TaskExecutor

/**
 * Every cast of binding and viewModel below assumes the layout inflates
 * PersonalInfoSettingsBinding2 and setViewModel returns a PersonalInfoViewModel; any other type
 * throws ClassCastException.
 */
class ActivityPersonalInfoSettings2 : SwipeBackActivity<BaseActivity.BaseViewModel<*>, ViewDataBinding>() {

    companion object {

        /**
         * The request-type code shared by urlType, the first element of getArgs, the switches in
         * getUrl and getParams, and the type switch in parseJSONObjectData; the WeChat binding
         * type is written as the literal 1.
         */
        const val DEFAULT_TYPE = 0

    }

    /**
     * Lateinit, so reading it before anything assigns it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var dialogBinding: ProfileEditBinding

    override fun getTag(): Any? {
        // The hash code of the class object, so every instance of this activity in one process
        // returns the same tag.
        return ActivityPersonalInfoSettings2::class.java.hashCode()
    }

    override fun getLayoutId(): Int = R.layout.activity_personal_info_settings2

    override fun getName(): String {
        return "个人资料设置"
    }

    /**
     * The divider is 0.5dp converted to pixels and truncated by toInt(), so at density 1.0 it
     * becomes 0 px and at density 3.0 it becomes 1 px.
     */
    override fun initUI() {

        (binding as PersonalInfoSettingsBinding2).toolbar.viewModel = (viewModel as PersonalInfoViewModel).headerBar
        (binding as PersonalInfoSettingsBinding2).toolbar.lifecycleOwner = this
        (binding as PersonalInfoSettingsBinding2).recyclerView.adapter =
            ItemAdapter(applicationContext, (viewModel as PersonalInfoViewModel).authItems)
        (binding as PersonalInfoSettingsBinding2).recyclerView.addItemDecoration(ColorDividerDecoration(
            resources.getColor(R.color.gray_e5e5e5),
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, .5f, resources.displayMetrics).toInt()
        ))
        (viewModel as PersonalInfoViewModel).loadPersonalInfo()

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        super.onActivityResult(requestCode, resultCode, data)
        // RESULT_OK refreshes both the server data and the cached fields. A result code equal to
        // either identification activity's class hash code reloads only the cached fields, and any
        // other code does nothing.
        when {
            resultCode == Activity.RESULT_OK -> {
                (viewModel as PersonalInfoViewModel).urlType = DEFAULT_TYPE
                (viewModel as PersonalInfoViewModel).getData()
                (viewModel as PersonalInfoViewModel).loadPersonalInfo()
            }
            resultCode == ActivityExpertIdentification::class.java.hashCode() ||
            resultCode == ActivityStudentIdentification::class.java.hashCode() ->
                (viewModel as PersonalInfoViewModel).loadPersonalInfo()
        }

    }

    override fun sendMessageToViewModel(vararg params: Any?): Any? {

        params.firstOrNull()?.let {



        }

        // The arguments are passed on individually.
        return super.sendMessageToViewModel(*params)

    }

    /**
     * The base observers are registered first, then the WeChat dialog flag is observed for this
     * activity's lifecycle.
     */
    override fun setDefaultObservers() {

        super.setDefaultObservers()
        (viewModel as PersonalInfoViewModel).showWeChatDialog.observe(this, PersonalInfoDialogObserver(this))

    }

    /**
     * Returns the work as a lambda rather than running it, and each call of the lambda repeats the
     * same reset-and-reload sequence as the RESULT_OK path.
     */
    override fun setOnUpdate(vararg messages: Any?): () -> Unit {

        return {
            (viewModel as PersonalInfoViewModel).urlType = DEFAULT_TYPE
            (viewModel as PersonalInfoViewModel).getData()
            (viewModel as PersonalInfoViewModel).loadPersonalInfo()
        }

    }

    override fun setViewModel(): BaseActivity.BaseViewModel<*> {
        return PersonalInfoViewModel(application, intent)
    }

    /**
     * Every row uses the same layout, and each item is an AuthItem from the view model's
     * authItems.
     */
    inner class ItemAdapter(context: Context, items: ObservableArrayList<AuthItem>) : BaseListAdapter(context, items) {

        override fun getLayoutResId(position: Int): Int {

            return R.layout.viewholder_simple_identification_info

        }

        override fun onBindItem(
            binding: ViewDataBinding?,
            item: Any?,
            position: Int
        ) {

            // These are nullable casts: a null binding or item passes through and the ?. calls are
            // skipped, but an object of another type throws ClassCastException.
            val itemBinding = binding as PersonalInfoBinding?
            val authItem = item as AuthItem?
            itemBinding?.viewModel = authItem
            // The lifecycle owner lets the row follow the AuthItem LiveData, and
            // executePendingBindings applies values at once so a recycled row does not show the
            // previous item's text.
            itemBinding?.lifecycleOwner = this@ActivityPersonalInfoSettings2
            itemBinding?.executePendingBindings()

        }

    }

    class PersonalInfoViewModel(
        mApplication: Application, intent: Intent
    ) : BaseActivity.IntentViewModel(mApplication, intent), WeChatManager.AuthCallback {

        /**
         * The expression body builds a new PersonalInfoRequest on each call.
         */
        override fun getModelOfActivity(): DataRequest<JSONObject> = PersonalInfoRequest()

        val headerBar = TitleBarViewModel(this)
        val changeWeChatDialog = ChangeWeChatDialog(this)
        /**
         * Set to true only when the WeChat row is tapped while an id is already bound.
         */
        val showWeChatDialog = MutableLiveData<Boolean>()
        val mobile = MutableLiveData<CharSequence>()
        val email = MutableLiveData<CharSequence>()
        val wechat = MutableLiveData<CharSequence>()
        val account = MutableLiveData<CharSequence>()

        /**
         * Comes from editAccount in loadPersonalInfo and stays false until that callback runs, so
         * tapping the account row earlier shows the toast.
         */
        var canEditAccount = false

        /**
         * Chooses which branch of the verification response is parsed: the item list when true,
         * the status summary otherwise.
         */
        val passed = MutableLiveData<Boolean>()
        val studentIdentity = MutableLiveData<Boolean>()
        val authItems = ObservableArrayList<AuthItem>()

        val identityText = MutableLiveData<CharSequence>()
        val identityMessage = MutableLiveData<CharSequence>()
        val statusText = MutableLiveData<CharSequence>()
        val statusBackground = MutableLiveData<Int>()

        val checkText = MutableLiveData<CharSequence>()
        val passwordText = MutableLiveData<CharSequence>()
        val hasExpertsEntrance = MutableLiveData<Boolean>()
        val mobileTip = MutableLiveData<CharSequence>()

        /**
         * Only successful SendAuth responses are handled, and only when their state matches the
         * string passed to sendAuthRequest in onClick and ChangeWeChatDialog; getData then sends
         * the pending state as the code.
         */
        override fun onResult(baseResp: BaseResp) {

            if (baseResp.errCode == BaseResp.ErrCode.ERR_OK) {

                (baseResp as? SendAuth.Resp)?.let {
                    if (it.state == "wechat_sdk_binding") {
                        this.urlType = 1
                        this.getData()
                    }
                }

            }

        }

        override fun onError(message: String) {
            this.showShortToast(message)
        }

        /**
         * UserInfoLoader runs on TaskExecutor, and its callback copies the returned map into the
         * LiveData fields.
         */
        fun loadPersonalInfo() {

            TaskExecutor.execute(UserInfoLoader(getApplication<Application>(), object : UserInfoSync.UserInfoCallback {

                override fun onResult(params: Map<String, Any?>) {

                    // A missing or null map value becomes the text "null" through toString(), not
                    // null, and isNullOrEmpty() treats that text as non-empty.
                    this@PersonalInfoViewModel.mobile.value = params["mobile"].toString()
                    this@PersonalInfoViewModel.mobileTip.value = params["mobileTip"].toString()
                    this@PersonalInfoViewModel.email.value = params["email"].toString()
                    this@PersonalInfoViewModel.wechat.value = params["wechat"].toString()
                    this@PersonalInfoViewModel.account.value = params["account"].toString()
                    // The comparison is true only when the value equals the Int 1; a String "1" or
                    // a Long 1L gives false. The password check below works the same way.
                    this@PersonalInfoViewModel.canEditAccount = params["editAccount"] == 1
                    if (params["password"] == 1) passwordText.value = "修改密码"
                    else passwordText.value = "设置密码"

                }

            }))

        }

        /**
         * urlType always goes first, because getUrl, getParams and getTag read it as args[0]. The
         * stored login id comes second, and for type 1 the pending WeChat state comes third and is
         * sent as "code". Any other urlType returns null.
         */
        override fun getArgs(vararg args: Any?): Array<Any?>? {

            return when(urlType) {
                DEFAULT_TYPE -> arrayOf<Any?>(urlType, PrefsHelper.getValue(getApplication<Application>(), "login_id", ""))
                1 -> arrayOf<Any?>(urlType, PrefsHelper.getValue(getApplication<Application>(), "login_id", ""), WeChatManager.getInstance().pendingState)
                else -> null
            }

        }

        /**
         * Navigation works by posting to intentOfStartingActivity: the back button posts null, and
         * the other rows post an Intent. Ids not listed are ignored.
         */
        fun onClick(viewId: Int) {

            when(viewId) {

                R.id.ib_back -> intentOfStartingActivity.value = null

                // When studentIdentity is true this opens student identification with isNewUser
                // false; when it is false or not yet loaded (null), it opens expert
                // identification.
                R.id.linearLayout_identification, R.id.textView_edit ->
                    if (studentIdentity.value == true) {
                        intentOfStartingActivity.value = Intent(
                            getApplication<Application>().applicationContext,
                            ActivityStudentIdentification::class.java
                        ).putExtra("isNewUser", false)
                    } else intentOfStartingActivity.value = Intent(
                        getApplication<Application>().applicationContext,
                        ActivityExpertIdentification::class.java
                    )
                R.id.linearLayout_expert -> intentOfStartingActivity.value = Intent(
                    getApplication<Application>().applicationContext,
                    ActivityExpertIdentification::class.java
                )
                R.id.relativeLayout_mobile -> intentOfStartingActivity.value = Intent(
                    mApplication, ActivityBindingPhone::class.java
                )
                R.id.relativeLayout_email -> intentOfStartingActivity.value = Intent(
                    mApplication, ActivityBindingEmail::class.java
                )
                // With no WeChat id bound, the auth request starts directly; otherwise the user is
                // asked to confirm the change first.
                R.id.relativeLayout_weChat -> if (wechat.value.isNullOrEmpty()) {
                    WeChatManager.getInstance().sendAuthRequest(this, "wechat_sdk_binding")
                } else showWeChatDialog.value = true
                R.id.relativeLayout_changePassword ->
                    intentOfStartingActivity.value = Intent(
                        getApplication<Application>().applicationContext,
                        ActivityChangePassword::class.java
                    )
                R.id.relativeLayout_cancelAccount -> intentOfStartingActivity.value = Intent(
                    getApplication<Application>().applicationContext,
                    ActivityCancelAccount::class.java
                )
                // Passes type 0 and the current account, or an empty string when none is loaded.
                R.id.relativeLayout_account ->
                    if (canEditAccount) intentOfStartingActivity.value = Intent(
                        getApplication<Application>().applicationContext,
                        ActivityModifyAccount::class.java
                    ).putExtra("type", 0).putExtra("account", account.value?.toString() ?: "")
                    else showShortToast("您无法再修改帐号。")

            }

        }

        /**
         * A response counts as success only when "result" is the string "0"; any other value just
         * shows "msg" as a toast.
         */
        override fun parseJSONObjectData(
            data: JSONObject,
            tag: String?,
            map: Map<*, *>?,
            type: Any?,
            vararg others: Any?
        ) {

            val dataObject = data.optJSONObject("data")
            if (data.optString("result") == "0") {

                when(type) {

                    DEFAULT_TYPE -> dataObject?.let {

                        passed.value = dataObject.optInt("pass") == 1
                        // An identity of 0 marks a student, which onClick uses to choose the
                        // identification screen.
                        this.studentIdentity.value = dataObject.optInt("identity") == 0
                        dataObject.optInt("canEdit")
                        this.hasExpertsEntrance.value = dataObject.optInt("expertsEntrance") == 1
                        if (passed.value == true) {

                            val array = dataObject.optJSONArray("userAuthInfo")
                            val items = arrayListOf<AuthItem>()
                            // Each entry of userAuthInfo becomes one AuthItem, with "text" as its
                            // label and "val" as its value.
                            for (index in 0 until array.length()) {

                                val `object` = array.optJSONObject(index)
                                items += AuthItem().apply {

                                    this@apply.text.value = `object`.optString("text")
                                    this@apply.value.value = `object`.optString("val")

                                }

                            }
                            // Updates authItems in place instead of replacing it. With 5 old items
                            // and 3 new ones, indexes 0–2 are set and then 4 and 3 are removed;
                            // with 2 old and 4 new, indexes 0–1 are set and 2–3 are added.
                            // Removing from the end keeps the remaining indexes valid.
                            with(authItems) {

                                for (index in 0 until items.size) if (index < size) set(index, items[index])
                                else add(items[index])
                                if (size > items.size) for (index in size - 1 downTo items.size) removeAt(index)

                            }
                            this.checkText.value = null

                        } else {

                            // When not passed, the item list is emptied and the screen shows the
                            // verification status from authinfo instead.
                            this.authItems.clear()
                            val `object` = dataObject.optJSONObject("authinfo")
                            this.identityText.value = `object`.optString("identityText")
                            this.identityMessage.value = `object`.optString("identityMsg")
                            // Statuses 0, 1 and 2 each pick a colored HTML font tag and a matching
                            // outlined background; any other status leaves the previous text and
                            // background unchanged.
                            when(`object`.optInt("status")) {
                                0 -> {

                                    this.statusText.value = "<font color='#1582E8'>" + `object`.optString("statusText") + "</font>"
                                    this.statusBackground.value = R.drawable.rectangle_transparent_00000000_stroke_blue_1582e8_1dp_corners_17dp

                                }
                                1 -> {

                                    this.statusText.value = "<font color='#FFC44D'>" + `object`.optString("statusText") + "</font>"
                                    this.statusBackground.value = R.drawable.rectangle_transparent_00000000_stroke_yellow_ffc44d_1dp_corners_17dp

                                }
                                2 -> {

                                    this.statusText.value = "<font color='#F56264'>" + `object`.optString("statusText") + "</font>"
                                    this.statusBackground.value = R.drawable.rectangle_transparent_00000000_stroke_red_f56264_1dp_corners_17dp

                                }

                            }
                            val checkText = `object`.optString("checkText")
                            // An empty checkText is stored as null.
                            if (checkText.isEmpty()) this.checkText.value = null else this.checkText.value = checkText

                        }

                    }
                    // The binding result is written both to the LiveData and to the preference
                    // cache, and the message is toasted. The early return means this path does not
                    // reset isLoading.
                    1 -> {

                        dataObject?.let {

                            val wechat = it.optString("wechat")
                            this.wechat.value = wechat

                            val userInfo = hashMapOf<String, Any?>()
                            userInfo["wechat"] = wechat

                            val mApplication = getApplication<Application>()
                            // Cached user fields are stored under the server address plus "User0" and the field name.
                            userInfo.keys.forEach {

                                PrefsHelper.putValue(
                                    mApplication, PrefsHelper.getValue(mApplication, "SERVER_ADDRESS", "")
                                            + "User0" + it, userInfo[it] ?: ""
                                )

                            }

                        }
                        this.showShortToast(data.optString("msg"))
                        return

                    }

                }
                // Reached only on success for type 0 or an unmatched type; the failure branch
                // leaves isLoading as it is.
                this.isLoading.value = 0

            } else this.showShortToast(data.optString("msg"))

        }

        /**
         * Intentionally a no-op, since all handling happens in parseJSONObjectData.
         */
        override fun onLoadingComplete(
            s: String?,
            map: Map<*, *>?,
            type: Any?,
            vararg others: Any?
        ) {

        }

    }

    class PersonalInfoRequest : JsonDataRequest() {

        override var onlyUpdate: Boolean = false
        override var needAccount: Boolean = true
        override var updateIsPriority: Boolean = true

        override fun getUrl(vararg args: Any?): String {

            // Type 0 maps to the verification endpoint and type 1 to the WeChat login endpoint,
            // both under rootDir; other types give an empty URL. An empty args array throws
            // ArrayIndexOutOfBoundsException.
            return when(args[0]) {
                DEFAULT_TYPE -> MessageSummaryHelper.rootDir + "Authentication/getSimpleIdentificationInfo"
                1 -> MessageSummaryHelper.rootDir + "Login/wechat"
                else -> ""
            }

        }

        /**
         * Besides building the parameters, this sets onlyUpdate on the request: false for type 0
         * and true for type 1. The flag therefore reflects the most recent getParams call.
         */
        override fun getParams(
            application: Application, vararg args: Any?
        ): Map<String, Any?>? {

            return hashMapOf<String, Any?>().apply {

                when(args[0]) {

                    DEFAULT_TYPE -> {

                        this["login_id"] = args[1]
                        onlyUpdate = false

                    }
                    1 -> {

                        this["login_id"] = args[1]
                        this["code"] = args[2]
                        onlyUpdate = true

                    }

                }

            }

        }

        /**
         * The tag is the request type code, the same value that getUrl and getParams switch on.
         */
        override fun getTag(vararg args: Any?): Any? {
            return args[0]
        }

    }

    class AuthItem : BaseObservable() {

        @JvmField val text = MutableLiveData<CharSequence?>()
        @JvmField val value = MutableLiveData<CharSequence?>()

    }

    class TitleBarViewModel(val viewModelOfActivity: PersonalInfoViewModel
                            ) : TitleBarModel(viewModelOfActivity) {

        init {

            // Sizes are given in dp and converted to pixels; for example, 44dp at density 3.0
            // gives a 132 px bar.
            layoutHeight.value = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 44f, resources.displayMetrics
            ).toInt()
            setBackground(R.color.white)
            leftImageWidth.value = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 40f, resources.displayMetrics
            ).toInt()
            setPaddingsOfLeftImage(
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, resources.displayMetrics).toInt(),
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 13f, resources.displayMetrics).toInt(),
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14f, resources.displayMetrics).toInt(),
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 13f, resources.displayMetrics).toInt()
            )
            setLeftSrc(R.drawable.dark_gray_icon_back)
            textSizeOfTitle.value = resources.getDimensionPixelOffset(R.dimen.sp_18)
            titleColor.value = resources.getColor(R.color.dark_blue_263035)
            title.value = "个人资料设置"

        }

        /**
         * Toolbar clicks are forwarded by view id, so ib_back reaches the back branch of
         * PersonalInfoViewModel.onClick.
         */
        override fun onClick(viewWrapper: WeakViewHolder) {

            viewModelOfActivity.onClick(viewWrapper.viewId)

        }

    }

    /**
     * A centered confirmation with cancel and change buttons, shown when the user taps an
     * already-bound WeChat row.
     */
    class ChangeWeChatDialog(viewModelOfActivity: PersonalInfoViewModel) : DualOptionDialog<PersonalInfoViewModel>(viewModelOfActivity) {

        init {

            gravity.value = Gravity.CENTER
            title.value = "要更换绑定的微信号吗"
            titleTypeface.value = Typeface.DEFAULT_BOLD
            leftText.value = resources.getString(R.string.cancel)
            rightText.value = "更换"
            rightTypeface.value = Typeface.DEFAULT_BOLD

        }

        override fun onLeftClicked() {
            showDialog.value = false
        }

        /**
         * Hides the dialog and then restarts WeChat auth with the same state string that onResult
         * checks, so the reply is handled as a binding.
         */
        override fun onRightClicked() {
            showDialog.value = false
            WeChatManager.getInstance().sendAuthRequest(parentViewModel, "wechat_sdk_binding")
        }

    }

}
