/*
 * Runs the account registration screen, where the user enters a mobile number or email, requests a
 * verification code, types a password twice and submits. initUI works out a device UUID and
 * connects observers to the view model's text fields. Taps go to RegisterViewModel.onClick, which
 * sets urlType and calls getData. getArgs turns urlType into an argument array, RegisterModel maps
 * that array to a URL and parameters, and onLoadingSuccessful handles each reply according to its
 * tag. The token from a type-0 reply feeds the check value of a type-1 request. A successful
 * type-2 reply starts ActivityFinishRegister.
 */
package com.welvefen.ddstudy.android.activity

import androidx.databinding.ViewDataBinding

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import app.ui.base.BaseActivity
import app.ui.base.ImmersiveActivity
import app.ui.base.WeakViewHolder
import app.ui.callbacks2.RegisterButtonObserver
import app.ui.callbacks2.RegisterFormObserver
import app.ui.callbacks2.RegisterFormObserver2
import app.ui.callbacks2.RegisterInputWatcher
import app.ui.callbacks2.VerifyCodeCountdownTimer
import app.forward.FormViewModel
import app.databinding.PersonalFormBinding
import app.util.AccountInfo
import app.util.DeviceUuidFactory
import app.util.MessageSummaryHelper
import app.text.TextHelper
import support.binding.BindingAdapters
import app.dialog.TitleBarModel
import app.network.request.DataRequest
import app.network.request.JsonDataRequest
import com.welvefen.ddstudy.R
import org.json.JSONObject
import androidx.lifecycle.MutableLiveData
import java.util.regex.Pattern

class ActivityRegister: ImmersiveActivity<ActivityRegister.RegisterViewModel, PersonalFormBinding>() {
    /**
     * Every instance uses the class hash code as its tag, so all instances of this screen share
     * the same tag.
     */
    override fun getTag(): Any = ActivityRegister::class.java.hashCode()
    override fun getName() = "注册"
    /**
     * The view model keeps this as its callback, typed as FormViewModel.WechatCallback, and initUI
     * casts it back to read the UUID.
     */
    interface DeviceUuidProvider: FormViewModel.WechatCallback {
        fun getDeviceUuid(): String
    }

    companion object {
        /**
         * Type 0 is the token request, which sends only the UUID. The same number serves as
         * urlType, as args[0] and as the reply tag.
         */
        const val defaultType = 0
    }

    /**
     * The callback must be assigned before the last line of this method calls it, or deviceUuid
     * would stay empty.
     */
    override fun initUI() {
        (viewModel as RegisterViewModel).callback = object : DeviceUuidProvider {
            override fun getDeviceUuid():String {
                var boolean = true
                // Only the first entry of ActivitySplashNew.PERMISSIONS is checked; any denial makes
                // DeviceUuidFactory build the UUID without that permission.
                for (eachPermission in arrayOf(ActivitySplashNew.PERMISSIONS[0])) {
                    if (ContextCompat.checkSelfPermission(this@ActivityRegister, eachPermission) != PackageManager.PERMISSION_GRANTED) {
                        boolean = false
                        break
                    }
                }
                // Builds a new factory on every call, passing whether the checked permission is
                // granted.
                return DeviceUuidFactory(applicationContext, boolean).deviceUuid.toString()
            }
        }
        (viewModel as RegisterViewModel).okText.observe(this, RegisterInputWatcher(this))
        (viewModel as RegisterViewModel).errorText.observe(this, RegisterFormObserver(this))
        (viewModel as RegisterViewModel).linkText.observe(this, RegisterFormObserver2(this))
        (viewModel as RegisterViewModel).footerText.observe(this, RegisterButtonObserver(this))
        (binding as PersonalFormBinding).toolbar.setViewModel((viewModel as RegisterViewModel).titleBar)
        (binding as PersonalFormBinding).toolbar.setLifecycleOwner(this)
        val registerViewModel = viewModel as RegisterViewModel
        // Falls back to an empty string if the callback is null or is not a DeviceUuidProvider.
        registerViewModel.deviceUuid = (registerViewModel.callback as DeviceUuidProvider?)?.getDeviceUuid() ?: ""
    }

    override fun setViewModel(): RegisterViewModel {
        return RegisterViewModel(application, intent)
    }

    /**
     * Reacts to any request code. Only RESULT_OK is passed on and closes this screen, so a
     * cancelled follow-up screen leaves registration open.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_login2
    }

    /**
     * args[0] selects the request type. getUrl and getParams read the remaining positions, which
     * must match the arrays built in RegisterViewModel.getArgs.
     */
    class RegisterModel: JsonDataRequest() {
        override var updateIsPriority = true
        override var onlyUpdate = true
        override var needAccount = false

        /**
         * For example, getUrl(1, …) gives rootDir + "Member/mbsms". Any type other than 0, 1 or 2
         * gives an empty URL.
         */
        override fun getUrl(vararg args: Any?): String =
            when (args[0]) {
                defaultType -> MessageSummaryHelper.rootDir+"Adv/wantToken"
                1 -> MessageSummaryHelper.rootDir+"Member/mbsms"
                2 -> MessageSummaryHelper.rootDir+"Member/reg_check"
                else -> ""
            }

        /**
         * Type 1 reads mobile, UUID and check from positions 1 to 3. Type 2 reads mobile and code
         * from positions 1 and 2. An unknown type returns an empty map.
         */
        override fun getParams(application: Application, vararg args: Any?): MutableMap<String, Any?> {
            val map = HashMap<String, Any?>()
            when (args[0]) {
                defaultType -> {
                    map["UUID"] = args[1]
                }
                1 -> {
                    map["mobile"] = args[1]
                    map["UUID"] = args[2]
                    map["check"] = args[3]
                }
                2 -> {
                    map["mobile"] = args[1]
                    map["code"] = args[2]
                }
            }
            return map
        }

        /**
         * Using the request type as the tag lets onLoadingSuccessful tell token, code and check
         * replies apart.
         */
        override fun getTag(vararg args: Any?): Any? = args[0]
    }

    /**
     * Sets up a 44 dp transparent toolbar with a back icon and passes every click to the view
     * model by view id.
     */
    class TitleBarView(viewModelOfActivity: RegisterViewModel): TitleBarModel(viewModelOfActivity) {
        val registerViewModel = viewModelOfActivity

        init {
            layoutHeight.setValue(BindingAdapters.dp2px(context, 44.0))
            setBackground(R.color.transparent)
            leftImageWidth.setValue(BindingAdapters.dp2px(context, 40.0))
            setPaddingsOfLeftImage(BindingAdapters.dp2px(context, 16.0), BindingAdapters.dp2px(context, 13.0), BindingAdapters.dp2px(context, 14.0), BindingAdapters.dp2px(context, 13.0))
            setLeftSrc(R.drawable.white_icon_back)
        }

        /**
         * ib_back ends up in the view model's ib_back branch.
         */
        override fun onClick(viewWrapper: WeakViewHolder) {
            registerViewModel.onClick(viewWrapper.viewId)
        }
    }

    class RegisterViewModel: FormViewModel {
        val model: JsonDataRequest = RegisterModel()
        override fun getModelOfActivity(): DataRequest<JSONObject> = model
        val titleBar: TitleBarModel = TitleBarView(this)
        /**
         * Set to true when the verification code countdown starts.
         */
        var isCountingDown: Boolean = false
        /** Whether the "get code" button takes a tap (off while the 60 s countdown runs). */
        val codeButtonEnabled = labelTwoEnabled
        /** Whether "next" takes a tap: mobile, code, password and its repeat all filled. */
        val submitEnabled = labelFiveEnabled
        var deviceUuid = ""
        /**
         * Empty until a type-0 reply stores a token, so before that createCheck receives an empty
         * token.
         */
        var token = ""

        constructor(mApplication: Application, intent: Intent) : super(mApplication, intent) {
            titleText.setValue("帐号注册")
            cancelText.setValue("中国大陆手机号码")
            tipText.setValue("请输入验证码")
            noticeText.setValue("请输入密码")
            emptyText.setValue("确认密码")
            subtitleText.setValue("获取验证码")
            buttonText.setValue("下一步")
        }

         /**
          * Each branch checks its input before it changes urlType, so invalid input never sends a
          * request.
          */
         override fun onClick(int:Int) {
            when (int) {
                R.id.ib_back -> {
                    intentOfStartingActivity.setValue(null)
                }
                R.id.imageView_weChat -> {
                    loginWithWechat()
                }
                R.id.textView_weChat -> {
                    loginWithWechat()
                }
                // Requesting a code needs only a valid mobile number or email.
                R.id.textView2 -> {
                    if (validateAccount()) {
                        setUrlType(1)
                        getData()
                    }
                }
                // Checks run in this order: the account, then whether both password fields match,
                // then each password rule in turn. Only the first rule that fails is reported.
                // With no rules, any matching pair passes. For example, "abc" and "abd" show
                // "密码输入不一致" and send nothing.
                R.id.textView5 -> {
                    if (validateAccount()) {
                        var correctPassword = true
                        if (linkText.getValue().toString() == footerText.getValue().toString()) {
                            // each rule holds a regex under "value" and its error text under "text"
                            val size = AccountInfo.passwordRules.size
                            if (size > 0) {
                                for (index in 0 until size) {
                                    // matches() requires the whole password to fit the rule's
                                    // regex, not just part of it.
                                    if (!Pattern.compile(AccountInfo.passwordRules[index]["value"]).matcher(
                                            linkText.getValue().toString()
                                        ).matches()
                                    ) {
                                        correctPassword = false
                                        showTip(AccountInfo.passwordRules[index]["text"] ?: "密码格式不符")
                                        break
                                    }
                                }
                            }
                        } else {
                            correctPassword = false
                            showTip("密码输入不一致")
                        }
                        if (correctPassword) {
                            setUrlType(2)
                            getData()
                        }
                    }
                }
                else -> {
                }
            }
        }

        /**
         * Accepts any text that tools treats as a mobile number or an email. Otherwise it shows a
         * tip and returns false.
         */
        fun validateAccount(): Boolean {
            val item = okText.getValue().toString()
            return if (tools.isMobileNumber(item) || tools.isEmail(item)) {
                true
            } else {
                showTip("手机或邮箱格式不符")
                false
            }
        }

        /**
         * The hint gets a leading "*" and the toast does not. For example, "密码输入不一致" becomes the
         * hint "*密码输入不一致".
         */
        fun showTip(tip: String) {
            hintText.setValue("*$tip")
            showShortToast(tip)
        }

        /**
         * The array layout mirrors RegisterModel. Type 1 adds a check built from the token, the
         * account and the UUID. Type 2 sends errorText's value as the code. Any other type returns
         * null.
         */
        override fun getArgs(vararg args: Any?): Array<Any?>? {
            return when (urlType) {
                defaultType -> {
                    arrayOf(urlType, deviceUuid)
                }
                1 -> arrayOf(urlType, okText.getValue().toString(), deviceUuid, tools.createCheck(token, okText.getValue().toString(), deviceUuid))
                2 -> {
                    arrayOf(urlType, okText.getValue().toString(), errorText.getValue().toString())
                }
                else -> null
            }
        }

        /**
         * Only a "result" of "0" counts as success. Kotlin == on the tag calls equals, so a boxed
         * Int tag matches 0, 1 and 2.
         */
        override fun onLoadingSuccessful(data: JSONObject, response: String?, resultMap: Map<*, *>?, tag: Any?, vararg others: Any?) {
            if (data.optString("result") == "0") {
                val dataObject = data.optJSONObject("data")
                if (tag == defaultType) {
                    token = dataObject?.optString("token") ?: ""
                } else if (tag == 1) {
                    // A 60 000 ms countdown starts with the code button disabled.
                    val timer = VerifyCodeCountdownTimer(this, 60000L)
                    isCountingDown = true
                    codeButtonEnabled.setValue(false)
                    timer.start()
                    showShortToast(data.optString("msg"))
                } else if (tag == 2) {
                    // password is taken from the entered field; mobile is read from resultMap, and
                    // if that key is absent, toString on null puts the text "null" into the extra.
                    intentOfStartingActivity.setValue(Intent(mApplication.applicationContext, ActivityFinishRegister::class.java)
                        .putExtra("password", linkText.getValue().toString())
                        .putExtra("mobileNumber", resultMap?.get("mobile").toString()))
                }
                // Only the success branch sets isLoading to 0.
                isLoading.setValue(0)
            } else {
                // A non-zero result shows the server's "msg" text through showTip.
                showTip(data.optString("msg"))
            }
        }

        /**
         * Deliberately empty. All handling happens in onLoadingSuccessful.
         */
        override fun onLoadingComplete(response: String?, resultMap: Map<*, *>?, tag: Any?, vararg others: Any?) {}
    }
}
