/*
 * Runs account-and-password login and WeChat login: the activity links view-model LiveData to
 * observers, LoginViewModel drives the requests, and LoginRequestModel turns them into URLs and
 * parameters. The integer urlType selects the step: 0 fetches a one-time token and salt for the
 * account, 1 sends the signed password, and 2 sends a WeChat authorization. getArgs builds an
 * array whose first element is that step, and getUrl, getParams and getTag all switch on that
 * element. parseJSONObjectData either chains step 0 into step 1 or sends the user on to student
 * identification, the registration form, or a finished login. The value -1 finishes the flow: the
 * activity sends a "finish" message keyed by ActivityLoginFirst's class hash, returns RESULT_OK
 * and closes.
 */
package com.welvefen.ddstudy.android.activity

import androidx.databinding.ViewDataBinding

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.provider.Settings
import app.ui.base.BaseActivity
import app.ui.base.SwipeBackActivity
import app.databinding.ActivityLoginBinding
import app.ui.callbacks2.EditTextSelectToEnd
import app.ui.callbacks2.LoginButtonStateObserver
import app.ui.callbacks2.LoginDataRunnable
import app.ui.callbacks2.LoginInputObserver
import app.ui.callbacks2.LoginInputTypeObserver
import app.ui.callbacks2.LoginKeyboardCheckTask
import app.ui.callbacks2.LoginLocationListener
import app.forward.FormViewModel
import app.network.request.DataRequest
import app.network.request.JsonDataRequest
import app.util.AccountInfo
import app.util.DeviceUuidFactory
import app.util.LastLocationFinder
import app.util.MessageSummaryHelper
import app.util.PrefsHelper
import app.util.UserInfoSync
import app.share.wechat.WeChatManager
import com.welvefen.ddstudy.AppContext
import com.welvefen.ddstudy.R
import com.welvefen.nim.login.LogoutHelper
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import app.call.screen.ActivityStack
import app.permission.ui.TaskExecutor
import org.json.JSONObject
import tools.runOnUiThread

class ActivityLogin : SwipeBackActivity<ActivityLogin.LoginViewModel, ActivityLoginBinding>() {
    /**
     * The tag is the class hash code, the same kind of key this file uses to address
     * ActivityLoginFirst through sendMessage2.
     */
    override fun getTag(): Any = ActivityLogin::class.java.hashCode()

    override fun getName(): String = "密码登录"

    override fun getLayoutId(): Int {
        return R.layout.activity_login_with_password
    }

    override fun setViewModel(): LoginViewModel {
        return LoginViewModel(application, intent)
    }

    override fun initUI() {

        val fineLocationPermission = Manifest.permission.ACCESS_FINE_LOCATION
        val coarseLocationPermission = Manifest.permission.ACCESS_COARSE_LOCATION

        // Both fine and coarse location must be granted. If either is missing, no location lookup
        // runs and longitude and latitude stay empty strings in the step 1 and step 2 requests.
        val locationPermissionGranted =
            if (arrayOf(fineLocationPermission, coarseLocationPermission).all {
                    ContextCompat.checkSelfPermission(
                        this,
                        it
                    ) == PackageManager.PERMISSION_GRANTED
                }) {
                true
            } else {
                false
            }

        if (locationPermissionGranted) {

            TaskExecutor.execute(LastLocationFinder(this, LoginLocationListener(this)))
        }

        val loginViewModel = viewModel as LoginViewModel
        // Pre-fills the account with the value stored under "loginAccount", which
        // parseJSONObjectData writes only after a successful password login.
        loginViewModel.okText.setValue(PrefsHelper.getValue(application, "loginAccount", ""))

        val nameView = (binding as ActivityLoginBinding).accountEdit
        // Posted rather than run directly so the cursor is placed after the view has taken the
        // pre-filled text.
        nameView.post(EditTextSelectToEnd(nameView))

        val root = window.decorView
        // The keyboard check runs 40 ms after posting, giving the window time to lay out.
        // onConfigurationChanged repeats it after rotation.
        root.postDelayed(LoginKeyboardCheckTask(this), 40)
    }

    override fun sendMessageToViewModel(vararg params: Any?): Any? {
        // A first parameter of -1 is the same value the view model passes to sendMessageToContext
        // once login is complete. Any other message falls through to the base class.
        if (params.isNotEmpty() && params[0] == -1) {
            AppContext.getInstance()
                .sendMessage2(
                    1,
                    ActivityLoginFirst::class.java.hashCode(),
                    "finish"
                )
            setResult(Activity.RESULT_OK)
            finish()
            return null
        }
        return super.sendMessageToViewModel(*params)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val root = window.decorView
        root.postDelayed(LoginKeyboardCheckTask(this), 40)
    }

    /**
     * The account text decides the login button state, the password text feeds LoginInputObserver,
     * and the visibility flag switches the password input type.
     */
    override fun setDefaultObservers() {
        super.setDefaultObservers()
        val loginViewModel = viewModel as LoginViewModel
        loginViewModel.okText.observe(this, LoginButtonStateObserver(this))
        loginViewModel.passwordText.observe(this, LoginInputObserver(this))
        loginViewModel.passwordVisible.observe(this, LoginInputTypeObserver(this))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any screen started from here that returns RESULT_OK, such as the registration or
        // identification pages, also closes the login screen with RESULT_OK.
        if (resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    class LoginViewModel(mApplication: Application, intent: Intent) : FormViewModel(mApplication, intent) {

        /**
         * This single request model serves all three steps. The urlType placed first in getArgs
         * chooses which endpoint it calls.
         */
        val requestModel: JsonDataRequest = LoginRequestModel()
        override fun getModelOfActivity(): DataRequest<JSONObject> {
            return requestModel
        }

        /**
         * tmpToken and salt start empty and are filled from the step 0 response before step 1 uses
         * them to build the secret.
         */
        var tmpToken = ""
        var salt = ""
        var longitude = ""
        var latitude = ""
        /**
         * uuid and androidId are read once, when the view model is built, and reused by both the
         * password and the WeChat requests.
         */
        val uuid = DeviceUuidFactory(getApplication()).deviceUuid.toString()
        val androidId = Settings.Secure.getString(getApplication<Application>().contentResolver, Settings.Secure.ANDROID_ID)

        // The login binding reads these through getters; Java helpers read the fields.
        fun getPasswordText() = passwordText
        fun getLoginEnabled() = loginEnabled

        val passwordVisible = MutableLiveData<Boolean>()
        val pendingState = MutableLiveData<Boolean>()
        @JvmField
        val passwordText = MutableLiveData<CharSequence>()
        @JvmField
        val loginEnabled = MutableLiveData<Boolean>()
        val keyboardShown = MutableLiveData<Boolean>()

        init {
            // -1 makes getArgs return null until a click or a WeChat result sets a real step.
            urlType = -1
            passwordVisible.setValue(false)
        }

        override fun onClick(viewId: Int) {
            when (viewId) {
                R.id.ib_back -> {
                    intentOfStartingActivity.setValue(null)
                }
                R.id.imageView_password -> {
                    // A null value counts as hidden, so the first tap always shows the password.
                    passwordVisible.setValue(passwordVisible.getValue() != true)
                }
                R.id.textView_forgetPassword -> {
                    intentOfStartingActivity.setValue(
                        Intent(
                            mApplication.applicationContext,
                            ActivityForgetPassword::class.java
                        )
                    )
                }
                R.id.relativeLayout_userAgreement, R.id.relativeLayout_userAgreementOne-> {
                    intentOfStartingActivity.setValue(
                        Intent(
                            mApplication.applicationContext,
                            ActivityUserxieyi::class.java
                        )
                    )

                }
                R.id.relativeLayout_weChat, R.id.relativeLayout_weChat1 -> {
                    loginWithWechat()
                }
                R.id.textView_login -> {
                    // Login always starts at step 0. Step 1 is started only from the step 0
                    // response in parseJSONObjectData.
                    urlType = 0
                    getData()
                }
                R.id.textView_loginWithSecurityCode -> {
                    intentOfStartingActivity.setValue(null)
                }
            }
        }

        override fun onResult(baseResp: BaseResp) {
            if (baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
                if (baseResp is SendAuth.Resp) {
                    // Only a successful authorization response whose state is "wechat_sdk_login"
                    // starts step 2. Errors, other response types and other states are ignored.
                    if (baseResp.state == "wechat_sdk_login") {
                        urlType = 2
                        getData()
                    }
                }
            }
        }

        /**
         * Stores the user's login_id when data.user exists, then passes the whole response, not
         * just the user object, to UserInfoSync.
         */
        fun saveLoginData(data: JSONObject) {
            val dataObject = data.optJSONObject("data")
            if (dataObject != null) {
                val user = dataObject.optJSONObject("user")
                if (user != null) {
                    PrefsHelper.putValue(mApplication, "login_id", user.optString("login_id"))
                }
            }
            UserInfoSync.parseMsgResponse(data, mApplication)
        }

        override fun getArgs(vararg args: Any?): Array<Any?>? {
            when (urlType) {
                0 -> {
                    return arrayOf(urlType, okText.getValue())
                }
                // Example: for account A, a token T and salt S from step 0, and password P, the
                // secret is sha1 of the fixed prefix followed by A, T and md5(P + S). The raw
                // password is never placed in the array.
                1 -> {
                    // secret = sha1(prefix + account + tmpToken + md5(password + salt))
                    return arrayOf(
                        urlType,
                        okText.getValue(),
                        tools.sha1(("SIGN_SALT_PLACEHOLDER" + okText.getValue() + tmpToken + tools.md5(
                            (passwordText.getValue().toString() + salt))
                        )),
                        androidId,
                        longitude,
                        latitude,
                        uuid
                    )
                }
                // The WeChat step sends WeChatManager's pending state in the position that
                // getParams maps to "code".
                2 -> {
                    return arrayOf(
                        urlType,
                        WeChatManager.getInstance().pendingState,
                        androidId,
                        longitude,
                        latitude,
                        uuid
                    )
                }
                else -> {
                    return null
                }
            }
        }

        /**
         * diff is compared with the same 0, 1 and 2 step values that getArgs puts first and
         * LoginRequestModel.getTag returns.
         */
        override fun parseJSONObjectData(
            jsonObject: JSONObject,
            fragmentName: String?,
            params: Map<*, *>?,
            diff: Any?,
            vararg otherArgs: Any?
        ) {
            // Any result other than the string "0" counts as failure and takes the false branch.
            when (jsonObject.optString("result") == "0") {
                true -> {
                    val dataJsonObject = jsonObject.optJSONObject("data")
                    when (diff) {
                        // A successful step 0 does not finish login. It stores var1 as the token
                        // and var2 as the salt, switches to step 1 and requests again, returning
                        // before any routing.
                        0 -> {
                            tmpToken = dataJsonObject.optString("var1")
                            salt = dataJsonObject.optString("var2")
                            urlType = 1
                            getData()
                            return
                        }
                    }
                    // optInt gives 0 for a missing key, so this is null only when data itself is
                    // absent.
                    val isChangeNumber = dataJsonObject?.optInt("isChange")
                    val isChangeUserInfo: Boolean
                    // Example: isChange 2 with a stored login id means the same user, so
                    // isChangeUserInfo is false. isChange 2 with no stored id, or any other value,
                    // means a different user.
                    if (isChangeNumber != null && isChangeNumber == 2) {
                        isChangeUserInfo = AccountInfo.getLoginId().isEmpty()
                    } else {
                        isChangeUserInfo = true
                    }
                    // For a new user the current session is logged out and every other activity is
                    // closed. For the same user only the open personal-info details page, if any,
                    // reloads.
                    if (isChangeUserInfo) {
                        LogoutHelper.logout(mApplication)
                        ActivityStack.finishAllExcept(ActivityLogin::class.java)
                    } else {
                        val f = ActivityPersonalInfoDetails.current()
                        if (f != null) {
                            val df = f.detailsFragment
                            if (df != null) {
                                df.refreshUserInfo()
                            }
                        }
                    }
                    val authenticationState = dataJsonObject?.optInt("authentication")
                    val needAuthentication = authenticationState != null && authenticationState == 1
                    dismissLoadingDialog()
                    // needSurvey equal to 1 takes priority over the authentication flag and sends
                    // the user to the registration form.
                    val registerState = dataJsonObject?.optInt("needSurvey")
                    if (registerState == null || registerState != 1) {
                        // Authentication 1 leads to student identification after saving the data.
                        // A changed user saves through LoginDataRunnable on the UI thread.
                        // Otherwise the data is saved here and the login closes.
                        if (needAuthentication) {
                            // 登录成功,去学生认证页面
                            saveLoginData(jsonObject)
                            intentOfStartingActivity.setValue(
                                Intent(mApplication, ActivityStudentIdentification::class.java)
                                    .putExtra("needToLogin", true)
                            )
                            sendMessageToContext(-1)
                        } else if (isChangeUserInfo) {
                            (mApplication).runOnUiThread(LoginDataRunnable(this, jsonObject))
                        } else {
                            saveLoginData(jsonObject)
                            sendMessageToContext(-1)
                        }
                    } else {
                        // Only login_id is stored before registration. The full response travels
                        // to ActivityFinishRegister as a string extra instead.
                        dataJsonObject.optJSONObject("user")?.apply {
                            PrefsHelper.putValue(mApplication, "login_id", this.optString("login_id"))
                        }
                        // 登录成功,去注册页面
                        intentOfStartingActivity.setValue(
                            Intent(mApplication.applicationContext, ActivityFinishRegister::class.java)
                                .putExtra("data",jsonObject.toString())
                                .putExtra("needToLogin", isChangeUserInfo)
                        )
                        sendMessageToContext(-1)
                    }
                    // Runs after every successful routing above. A password login remembers the
                    // account and records mode 3, and a WeChat login records mode 2.
                    if (diff == 1) {
                        PrefsHelper.putValue(
                            mApplication,
                            "loginAccount",
                            okText.getValue() ?: ""
                        )
                        PrefsHelper.putValue(mApplication, "loginMode", 3)
                    } else if (diff == 2) {
                        PrefsHelper.putValue(mApplication, "loginMode", 2)
                    }
                }

                false -> {
                    // The server message is shown both as a toast and in noticeText.
                    val msg = jsonObject.optString("msg")
                    showShortToast(msg)
                    noticeText.setValue(msg)
                }

            }
        }
    }

    class LoginRequestModel : JsonDataRequest() {
        override var updateIsPriority: Boolean = true
        override var onlyUpdate: Boolean = true
        override var needAccount: Boolean = false

        /**
         * An unknown step yields an empty URL.
         */
        override fun getUrl(vararg args: Any?): String {
            when (args[0]) {
                0 -> return MessageSummaryHelper.rootDir + "Member/loginSignature"
                1 -> return MessageSummaryHelper.rootDir + "Member/userLogin"
                2 -> return MessageSummaryHelper.rootDir + "Common/userWechat"
            }
            return ""
        }

        /**
         * Each key reads the array position that getArgs uses for the same step. For example, step
         * 1 takes the secret from index 2 and the UUID from index 6. Any other step yields an
         * empty map.
         */
        override fun getParams(application: Application, vararg args: Any?): Map<String, Any?> {
            val map = mutableMapOf<String, Any?>()
            if (args[0] == 0) {
                map["mobile"] = args[1]
            } else if (args[0] == 1) {
                map["mobile"] = args[1]
                map["secret"] = args[2]
                map["androidid"] = args[3]
                map["lng"] = args[4]
                map["lat"] = args[5]
                map["UUID"] = args[6]
            } else if (args[0] == 2) {
                map["code"] = args[1]
                map["androidid"] = args[2]
                map["lng"] = args[3]
                map["lat"] = args[4]
                map["UUID"] = args[5]
            }
            return map
        }

        /**
         * Returns the step number, which is the value parseJSONObjectData compares as diff.
         */
        override fun getTag(vararg args: Any?): Any? {
            return args[0]
        }
    }

    companion object {
        const val DEFAULT_MODE = 0
    }
}
