/*
 * Runs the login screen: the activity chooses and restores the server, fills the form from saved
 * values and carries out messages sent to it, while LoginViewModel keeps the form state in
 * LiveData and drives a chain of network requests. Each request kind is set in urlType before
 * getData, and getArgs turns it into an argument array whose first item is that kind. LoginModel
 * maps the array to an endpoint and parameters and returns the kind as the tag, so
 * parseJSONObjectData, onLoadingFailed and onStartLoading branch on it. Two-step flows (server
 * check then token then SMS code, signature then password or guest login, link info then link
 * login) go forward by setting urlType again and calling getData from inside the response handler.
 * The view model reaches the activity only through sendMessageToContext, which lands in
 * sendMessageToViewModel.
 */
package com.welvefen.ddstudy.android.activity

import androidx.databinding.ViewDataBinding

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Bundle
import android.os.Message
import android.provider.Settings
import android.view.View
import android.widget.AdapterView
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import app.ui.base.BaseActivity
import app.ui.base.BaseActivity.IntentViewModel
import app.ui.base.SwipeBackActivity
import app.databinding.LoginFirstBinding
import app.dialog3.ApkDownloadDialog
import app.ui.callbacks2.EditTextCursorToEndTask
import app.ui.callbacks2.FirstLoginLocationListener
import app.ui.callbacks2.KeyboardVisibilityRunnable
import app.ui.callbacks2.LoginCursorTask2
import app.ui.callbacks2.LoginFirstButtonObserver
import app.ui.callbacks2.LoginFirstDataRunnable
import app.ui.callbacks2.LoginFirstObserver
import app.ui.callbacks2.LoginFirstToastRunnable
import app.ui.callbacks2.LoginPasswordVisibilityObserver
import app.ui.callbacks2.LoginPrivacyToastRunnable
import app.ui.callbacks2.LoginPrivacyToastRunnable2
import app.ui.callbacks2.LoginRetryRunnable
import app.ui.callbacks2.SpinnerResetRunnable
import app.ui.callbacks2.SpinnerSelectTask
import app.ui.callbacks2.SpinnerSelectionRunnable
import app.network.request.DataRequest
import app.network.request.JsonDataRequest
import app.util.AccountInfo
import app.util.DeviceUuidFactory
import app.util.LastLocationFinder
import app.util.MessageSummaryHelper
import app.util.NetworkHelper
import app.util.PrefsHelper
import app.util.UserInfoSync
import app.share.wechat.WeChatManager
import com.welvefen.ddstudy.AppContext
import com.welvefen.ddstudy.BuildConfig
import com.welvefen.ddstudy.R
import com.welvefen.nim.login.LogoutHelper
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import app.call.screen.ActivityStack
import app.permission.ui.TaskExecutor
import org.json.JSONObject
import tools.createCheck
import tools.isMobileNumber
import tools.md5
import tools.runOnUiThread
import tools.sha1

class ActivityLoginFirst : SwipeBackActivity<BaseActivity.BaseViewModel<*>, ViewDataBinding>() {

    override fun getLayoutId() = R.layout.activity_login1_new

    override fun getName() = "登录"

    /**
     * The tag is the class object's hash code, the same kind of value onCreate puts in message.obj
     * to address the splash screen through the shared handler.
     */
    override fun getTag(): Any = ActivityLoginFirst::class.java.hashCode()

    override fun initUI() {
        // 获取最后的定位坐标（仅在定位权限均已授予时）
        val permissions = arrayOf("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION")
        // The lookup runs only when both location permissions are already granted, and nothing
        // here asks for them; without them longitude and latitude keep their empty initial values
        // and are sent empty in the WeChat, guest and password login parameters.
        if (permissions.all { ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED }) {
            TaskExecutor.execute(LastLocationFinder(this, FirstLoginLocationListener(this)))
        }
        // 服务器地址切换监听
        (binding as LoginFirstBinding).countrySpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) { }
            // Each of positions 0 to 2 sets the request root that LoginModel.getUrl reads on every
            // call and sets the cloud root, then stores that root under SERVER_ADDRESS so the
            // choice comes back on the next launch; any other position changes nothing.
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                when (position) {
                    0 -> {
                        MessageSummaryHelper.rootDir = "https://test.learnhub.example/"
                        MessageSummaryHelper.rootDir = "https://test.learnhub.example/v3.php/"
                        AccountInfo.setCloudRoot("test.learnhub.example")
                        PrefsHelper.putValue(application, "SERVER_ADDRESS", AccountInfo.cloudRoot)
                    }
                    1 -> {
                        MessageSummaryHelper.rootDir = "https://app.learnhub.example/"
                        MessageSummaryHelper.rootDir = "https://app.learnhub.example/v3.php/"
                        AccountInfo.setCloudRoot("app.learnhub.example")
                        PrefsHelper.putValue(application, "SERVER_ADDRESS", AccountInfo.cloudRoot)
                    }
                    2 -> {
                        MessageSummaryHelper.rootDir = "https://gz.learnhub.example/"
                        MessageSummaryHelper.rootDir = "https://gz.learnhub.example/v3.php/"
                        AccountInfo.setCloudRoot("gz.learnhub.example")
                        PrefsHelper.putValue(application, "SERVER_ADDRESS", AccountInfo.cloudRoot)
                    }
                }
            }
        }
        // 读取上一次对登录接口服务器的选择
        val cloudRoot = PrefsHelper.getValue(application, "SERVER_ADDRESS", "")
        // Only debug and beta builds show the selector and restore its last position. Release
        // builds just store the current cloud root, so SERVER_ADDRESS is written either way;
        // parseJSONObjectData later uses it as the prefix for the saved token keys.
        if ((viewModel as LoginViewModel).testEnvironment.value == true) {
            val spinner = (binding as LoginFirstBinding).countrySpinner
            // The stored host picks the runnable. An empty or unknown value falls back to the
            // reset runnable. Posting to the spinner defers the selection until the view has been
            // laid out.
            when (cloudRoot) {
                "app.learnhub.example" -> spinner.post(SpinnerSelectTask(spinner))
                "gz.learnhub.example" -> spinner.post(SpinnerSelectionRunnable(spinner))
                else -> spinner.post(SpinnerResetRunnable(spinner))
            }
        } else {
            PrefsHelper.putValue(application, "SERVER_ADDRESS", AccountInfo.cloudRoot)
        }
        (binding as LoginFirstBinding).emailInput.post(LoginCursorTask2(this))
        // 显示上次登录的账号
        (viewModel as LoginViewModel).loginAccount.value = PrefsHelper.getValue(application, "loginAccount", "")
        val phoneInput = (binding as LoginFirstBinding).phoneInput
        // Posted so it runs after the restored account text is in place, which leaves the cursor
        // at the end of it.
        phoneInput.post(EditTextCursorToEndTask(phoneInput))
        // The 40 ms delay lets the window settle before the keyboard runnable runs;
        // onConfigurationChanged schedules the same runnable with the same delay.
        window.decorView.postDelayed(KeyboardVisibilityRunnable(this), 40L)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // A configuration change lays the window out again, so the keyboard runnable is scheduled
        // again.
        window.decorView.postDelayed(KeyboardVisibilityRunnable(this), 40L)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any activity started from here that returns RESULT_OK closes the login screen, whatever
        // the requestCode.
        if (Activity.RESULT_OK == resultCode) finish()
    }

    /**
     * The view model gets the launching intent: init reads canReturn from it, and getArgs reads
     * the link URI and the switch-login extras.
     */
    override fun setViewModel(): BaseActivity.BaseViewModel<*> = LoginViewModel(application, intent)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 向启动页发送消息
        val message = Message.obtain()
        // The payload list holds -1, the code that makes this class's sendMessageToViewModel call
        // finish. obj carries the splash class hash as the address.
        message.what = 0
        message.obj = ActivitySplashNew::class.java.hashCode()
        val bundle = Bundle()
        val messages = ArrayList<Any>()
        messages.add(-1)
        bundle.putSerializable("messages", messages)
        message.data = bundle
        AppContext.getInstance().handler.sendMessage(message)
        // 检测用户的登录方式
        val loginMode = intent.getIntExtra("loginMode", DEFAULT_LOGIN_MODE)
        // Modes 4 and 5 skip the token and server checks. Mode 4 starts the link flow from the
        // intent URI, and mode 5 starts a switch login from the intent extras.
        when (loginMode) {
            4 -> (viewModel as LoginViewModel).run {
                urlType = URL_FOR_LINK_INFO
                getData()
            }
            5 -> (viewModel as LoginViewModel).run {
                urlType = URL_FOR_SWITCH_LOGIN
                getData()
            }
            else -> {
                // token未过期则直接允许自动登录，否则先检查服务器是否可用
                val lastRefreshTokenTime = UserInfoSync.getMsgValue<Long>(application, "appTokenTime", -1L)
                (viewModel as LoginViewModel).run {
                    // The limit is 4 × 60 × 60 × 1000 = 14,400,000 ms. Example: a token saved 5
                    // hours ago gives 18,000,000 > 14,400,000, so the server check runs and is
                    // followed by a token fetch. A missing timestamp also takes this branch.
                    if (lastRefreshTokenTime == null || System.currentTimeMillis() - lastRefreshTokenTime > 4 * 60 * 60 * 1000) {
                        checkServerAvailable()
                    } else {
                        // A fresh token means no refresh is needed, and canAutoLogin is already
                        // true. A later SMS request then goes straight to URL_FOR_MOBILE_CODE
                        // without fetching a token first.
                        needRefreshToken.value = false
                        canAutoLogin.value = true
                    }
                    // parseJSONObjectData clears the flag whenever the update response carries a
                    // data object, so the check runs at most once per process after a usable
                    // reply.
                    if (AccountInfo.checkUpgrade) {
                        urlType = URL_ANDROID_CHECK_HOTFIX0
                        getData(arrayOf(URL_ANDROID_CHECK_HOTFIX0))
                    }
                }
            }
        }
    }

    override fun setDefaultObservers() {
        super.setDefaultObservers()
        (viewModel as LoginViewModel).run {
            // The three observers tie the account, password and visibility LiveData to the
            // activity's UI callbacks for as long as the activity lifecycle lasts.
            loginAccount.observe(this@ActivityLoginFirst, LoginFirstButtonObserver(this@ActivityLoginFirst))
            password.observe(this@ActivityLoginFirst, LoginFirstObserver(this@ActivityLoginFirst))
            passwordVisible.observe(this@ActivityLoginFirst, LoginPasswordVisibilityObserver(this@ActivityLoginFirst))
        }
    }

    /**
     * Handles messages from the view model. The first item picks the action: -1 finishes the
     * screen, and "showUpdateAppDialog" expects six items in the order url, apk name, MD5, tip and
     * version after the key, as built in parseJSONObjectData. Any other message goes to the base
     * class.
     */
    override fun sendMessageToViewModel(vararg messages: Any?): Any? {
        if (messages.isNotEmpty()) {
            when (messages[0]) {
                -1 -> return null.also { finish() }
                "showUpdateAppDialog" -> {
                    // The casts follow the item order sent for URL_ANDROID_CHECK_HOTFIX0. Indexes
                    // 4 and 5 are the tip and the version, passed as CharSequence.
                    ApkDownloadDialog.show(this, messages[1] as String, messages[2] as String, messages[3] as String, messages[4] as CharSequence, messages[5] as CharSequence, viewModel)
                    return null
                }
                "scrollToBottom" -> {
                    (binding as LoginFirstBinding).scrollView.scrollTo(0, app.util.ScreenUtils.getScreenHeight(applicationContext))
                    return null
                }
            }
        }
        return super.sendMessageToViewModel(*messages)
    }

    /**
     * Returns an action rather than running it. "finish" gives a lambda that closes the screen,
     * and any other key gets the base class action.
     */
    override fun setOnUpdate(vararg messages: Any?): () -> Unit {
        if (messages.isNotEmpty()) {
            when (messages[0]) {
                "finish" -> return {
                    finish()
                }
            }
        }
        return super.setOnUpdate(*messages)
    }

    /**
     * Also acts as the WeChat authorization callback. onResult starts the WeChat login request
     * only for a successful auth response whose state matches the one sent from onClick.
     */
    class LoginViewModel(mApplication: Application, intent: Intent) : IntentViewModel(mApplication, intent), WeChatManager.AuthCallback {
        /** 模型 */
        val model = LoginModel()
        /** 是否显示测试服务器选择 */
        val testEnvironment = MutableLiveData<Boolean>()
        /** 是否可以自动登录 */
        val canAutoLogin = MutableLiveData<Boolean>()
        /** 是否需要刷新token */
        val needRefreshToken = MutableLiveData<Boolean>()
        /** 手机号（手机登录模式） */
        val mobile = MutableLiveData<CharSequence>()
        /** 设备编号 */
        val deviceUuid = DeviceUuidFactory(getApplication<Application>()).deviceUuid.toString()
        /** 登录模式切换（true为账号密码登录） */
        val securityCodeMode = MutableLiveData<Boolean>()
        /** 密码是否可见 */
        val passwordVisible = MutableLiveData<Boolean>()
        /** 登录账号（账号密码登录模式） */
        val loginAccount = MutableLiveData<CharSequence>()
        /** 密码（账号密码登录模式） */
        val password = MutableLiveData<CharSequence>()
        /** 账号密码登录失败时的提示 */
        val errorMessage = MutableLiveData<CharSequence>()

        val rememberPassword = MutableLiveData<Boolean>()
        /** 是否同意协议 */
        val privacyAgreed = MutableLiveData<Boolean>()
        /** 设备ANDROID_ID */
        val androidId: String? = Settings.Secure.getString(getApplication<Application>().contentResolver, Settings.Secure.ANDROID_ID)

        /**
         * Both start empty and are sent unchanged in the WeChat, guest and password login
         * parameters unless something sets them before those requests.
         */
        var longitude = ""
        var latitude = ""

        val loginHint = MutableLiveData<Boolean>()
        /** 是否显示返回按钮 */
        val showReturnButton = MutableLiveData<Boolean>()
        /** 是否允许返回 */
        val returnAllowed = MutableLiveData<Boolean>()

        /**
         * Setting urlType to -1 makes getArgs return null through its else branch until an action
         * picks a real request kind.
         */
        init {
            urlType = -1
            testEnvironment.value = BuildConfig.BUILD_TYPE == "debug" || BuildConfig.BUILD_TYPE == "beta"
            canAutoLogin.value = false
            needRefreshToken.value = false
            mobile.value = PrefsHelper.getValue(mApplication, "loginMobile", "")
            // 登录状态
            val loginMode = PrefsHelper.getValue(mApplication, "loginMode", 0)
            //更新登录界面的状态
            returnAllowed.value = intent.getBooleanExtra("canReturn", false)
            // Example: a stored loginMode of 0 always shows the button. A loginMode of 6 (guest)
            // with canReturn false also shows it. A loginMode of 2 in a release build with
            // canReturn false gives false || (true && false) and hides it.
            showReturnButton.value = loginMode == 0 || (returnAllowed.value == false && (loginMode == 6 || testEnvironment.value == true))
            // The mode is 3 only after a successful password login, which is saved in
            // parseJSONObjectData. In that case the screen reopens in account-and-password mode.
            securityCodeMode.value = PrefsHelper.getValue(mApplication, "loginMode", 0) == 3
            // The value compared here is the same string onClick writes every time the user goes
            // ahead with agreement, so the two must change together.
            privacyAgreed.value = PrefsHelper.getValue(mApplication, "privacyVersion", "") == "2020/08/25"
        }

        override fun onResult(baseResp: BaseResp) {
            // The state must equal the one passed to sendAuthRequest in onClick. Cancelled, failed
            // or unrelated responses are ignored. getArgs then sends the manager's pendingState as
            // the code parameter.
            if (BaseResp.ErrCode.ERR_OK == baseResp.errCode && baseResp is SendAuth.Resp && "wechat_sdk_login" == baseResp.state) {
                urlType = URL_FOR_WECHAT_INFO
                getData()
            }
        }

        override fun onError(errors: String) {
            showShortToast(errors)
        }

        override fun getModelOfActivity(): DataRequest<JSONObject> = model

        /**
         * On success parseJSONObjectData chains to the token request. On failure onLoadingFailed
         * marks the token for refresh and retries after 1000 ms.
         */
        fun checkServerAvailable() {
            urlType = URL_SRV_AVAILABLE
            getData()
        }

        /** 登录签名 */
        fun sign(account: String, tmpToken: String, password: String, salt: String): String {
            // The signature is sha1 of the fixed prefix, the account and the temporary token,
            // followed by md5 of the password plus the salt, all joined as strings. Guest login
            // passes deviceUuid as the account and the literal "nopassword" as the password.
            return sha1("SIGN_SALT_PLACEHOLDER" + account + tmpToken + md5(password + salt))
        }

        /**
         * Each action appears under two view IDs, one for each layout variant, and both IDs take
         * the same branch.
         */
        fun onClick(resourceId: Int) {
            when (resourceId) {
                // 勾选框
                R.id.imageView_checkbox, R.id.imageView_checkbox1 -> privacyAgreed.run { value = value != true }
                // 查看用户协议（页面）
                R.id.textView_userAgreement, R.id.textView_userAgreement1 -> intentOfStartingActivity.value = Intent(mApplication.applicationContext, ActivityUserAgreement::class.java)
                // 查看隐私协议（单页面）
                R.id.textView_privacy, R.id.textView_privacy1 -> intentOfStartingActivity.value = Intent(mApplication.applicationContext, ActivityUserxieyi::class.java)
                // 关闭当前界面
                R.id.imageView_return -> finish()
                // 点击微信登录
                R.id.relativeLayout_weChat, R.id.relativeLayout_weChat1 -> {
                    // Until the agreement box is checked, login is blocked. The view scrolls down
                    // to the box, and the toast is posted 300 ms after the scroll request.
                    if (privacyAgreed.value != true) {
                        scrollToBottom()
                        NetworkHelper.mainHandler.postDelayed(LoginFirstToastRunnable(this), 300L)
                    } else {
                        // Agreement is stored only when the user actually goes ahead. Just ticking
                        // the box leaves the stored value as it was.
                        PrefsHelper.putValue(mApplication, "privacyVersion", "2020/08/25")
                        WeChatManager.getInstance().sendAuthRequest(this, "wechat_sdk_login")
                    }
                }
                // 逛一逛
                R.id.textView_lookAround, R.id.textView_lookAround1 -> { urlType = URL_FOR_GETTING_GUEST_TOKEN; getData(arrayOf<Any?>(URL_FOR_GETTING_GUEST_TOKEN, deviceUuid)) }
                // 切换到账号密码登录
                R.id.textView_toLogin -> securityCodeMode.value = true
                // 忘记密码
                R.id.textView_forgetPassword -> intentOfStartingActivity.value = Intent(mApplication.applicationContext, ActivityForgetPassword::class.java)
                // 切换密码可见
                R.id.imageView_password -> passwordVisible.run { value = value != true }
                // 账号密码登录
                R.id.textView_login -> {
                    // The keyboard is hidden before the privacy check, so it closes in both
                    // branches.
                    hideKeyboard()
                    if (privacyAgreed.value != true) {
                        scrollToBottom()
                        NetworkHelper.mainHandler.postDelayed(LoginPrivacyToastRunnable(this), 300L)
                    } else {
                        PrefsHelper.putValue(mApplication, "privacyVersion", "2020/08/25")
                        urlType = URL_FOR_EMAIL_LOGIN
                        // This is step one only. The reply to URL_FOR_EMAIL_LOGIN brings back a
                        // temporary token and salt, and parseJSONObjectData uses them to sign and
                        // send URL_FOR_EMAIL_LOGIN2.
                        getData(arrayOf<Any?>(URL_FOR_EMAIL_LOGIN, loginAccount.value))
                    }
                }
                // 切换到短信验证码登录
                R.id.textView_loginWithSecurityCode -> securityCodeMode.value = false
                // 获取短信验证码
                R.id.textView_SecurityCode -> {
                    hideKeyboard()
                    if (privacyAgreed.value != true) {
                        scrollToBottom()
                        NetworkHelper.mainHandler.postDelayed(LoginPrivacyToastRunnable2(this), 300L)
                    } else {
                        PrefsHelper.putValue(mApplication, "privacyVersion", "2020/08/25")
                        // mobile.value.toString() turns a null value into the text "null", which
                        // fails the check and shows the toast.
                        if (!isMobileNumber(mobile.value.toString())) showShortToast("请填入合法的中国手机号码")
                        else {
                            // The dialog is shown by hand because onStartLoading suppresses the
                            // default one for URL_FOR_WANT_TOKEN.
                            showLoadingDialog()
                            val lastRefreshTokenTime = UserInfoSync.getMsgValue<Long>(mApplication, "appTokenTime", -1L)
                            // This uses the same 4-hour rule as onCreate. With a stale token the
                            // code is sent only once the token reply arrives, and only if
                            // canAutoLogin is already true at that point. Otherwise the reply only
                            // sets canAutoLogin, and the user has to tap again.
                            if (lastRefreshTokenTime == null || System.currentTimeMillis() - lastRefreshTokenTime > 4 * 60 * 60 * 1000) {
                                urlType = URL_FOR_WANT_TOKEN
                                getData()
                            } else {
                                urlType = URL_FOR_MOBILE_CODE
                                getData()
                            }
                        }
                    }
                }
            }
        }

        fun scrollToBottom() {
            // The activity carries this out by scrolling its ScrollView down by one screen height.
            sendMessageToContext("scrollToBottom")
        }

        /**
         * A response counts as successful only when "result", trimmed, is exactly "0". On failure,
         * only the second password-login step fills errorMessage, and every failure shows the
         * server's msg as a toast.
         */
        override fun parseJSONObjectData(data: JSONObject, url: String?, params: Map<*, *>?, tag: Any?, vararg others: Any?) {
            val dataObject = data.optJSONObject("data")
            val success = data.optString("result").trim() == "0"
            if (success) {
                // The token and its time are stored together, so the 4-hour age check in onCreate
                // and onClick measures from this moment.
                if (tag == URL_FOR_WANT_TOKEN) { // token获取成功并保存
                    // 存储token和存储时间
                    val map = HashMap<String, Any>(2).apply {
                        put("appTokenTime", System.currentTimeMillis())
                        put("appToken", dataObject?.optString("token") ?: "")
                    }
                    // Keys are the stored server address plus "Msg0" plus the field name. For a
                    // stored host h, the token goes under "hMsg0appToken", so each server keeps
                    // its own token.
                    val prefix = PrefsHelper.getValue(mApplication, "SERVER_ADDRESS", "") + "Msg0"
                    for (key in map.keys) {
                        PrefsHelper.putValue(mApplication, prefix + key, map[key] ?: "")
                    }
                    needRefreshToken.value = false
                    // If canAutoLogin was already true, this fetch was started by the SMS button
                    // and the code request goes out now. If not, this was the start-up fetch, and
                    // it only marks auto login as ready.
                    if (canAutoLogin.value == true) {
                        urlType = URL_FOR_MOBILE_CODE
                        getData()
                    } else {
                        canAutoLogin.value = true
                    }
                } else if (tag == URL_FOR_MOBILE_CODE) { // 验证码发送成功，跳转至验证码界面
                    // isRegistered is true exactly when mobileReg is 0. Any other value, or a
                    // missing data object, gives false.
                    intentOfStartingActivity.value =
                        Intent(mApplication.applicationContext, ActivitySecurityCode::class.java)
                            .putExtra("mobile", mobile.value?.toString() ?: "")
                            .putExtra("isRegistered", if (dataObject?.optInt("mobileReg") == 0) { true } else false)
                            .putExtra("tip", data.optString("msg"))
                    // The number is saved only after the code is sent. init restores it into
                    // mobile on the next launch.
                    PrefsHelper.putValue(mApplication, "loginMobile", mobile.value?.toString() ?: "")
                } else {
                    if (tag == URL_FOR_WECHAT_INFO || tag == URL_FOR_EMAIL_LOGIN2) { // 微信登录或账号密码登录
                        // needLogout is false only when isChange is 2 and a login ID is already
                        // present. In that case the existing session stays and the open profile
                        // screen refreshes. Every other reply logs out and closes every other
                        // activity.
                        val needLogout = if (dataObject?.optInt("isChange") == 2) AccountInfo.getLoginId().isEmpty() else true
                        if (needLogout) {
                            LogoutHelper.logout(mApplication)
                            // 关闭除登录页以外的所有界面
                            ActivityStack.finishAllExcept(ActivityLoginFirst::class.java)
                        } else {
                            // 个人信息界面处于活动状态时更新界面
                            ActivityPersonalInfoDetails.current()?.detailsFragment?.refreshUserInfo()
                        }
                        // The checks run in a fixed order: survey first, then authentication, then
                        // needLogout. Example: needSurvey 0 and authentication 1 open the
                        // identification screen, whatever needLogout is.
                        val authentication = if (dataObject?.optInt("authentication") == 1) { 1 } else { 0 }
                        // 登录后是否需要补全信息
                        val needSurvey = dataObject?.optInt("needSurvey")
                        if (needSurvey == 1) { // 完善账号信息界面
                            dataObject?.optJSONObject("user")?.run { PrefsHelper.putValue(mApplication, "login_id", optString("login_id")) }
                            dismissLoadingDialog()
                            // The full response goes along as text so the registration screen can
                            // finish the login itself, and needToLogin passes on whether the old
                            // session was dropped.
                            intentOfStartingActivity.value = Intent(mApplication.applicationContext, ActivityFinishRegister::class.java).putExtra("data", data.toString()).putExtra("needToLogin", needLogout)
                            finish()
                        } else if (authentication != 0) { // 身份验证界面
                            saveUserInfo(data)
                            dismissLoadingDialog()
                            intentOfStartingActivity.value = Intent(mApplication, ActivityStudentIdentification::class.java).putExtra("needToLogin", true)
                            finish()
                        } else if (needLogout) {
                            // This is the only branch that leaves the loading dialog to
                            // handleLoginData's runnable instead of dismissing it here.
                            handleLoginData(data)
                        } else {
                            saveUserInfo(data)
                            dismissLoadingDialog()
                            finish()
                        }
                        // The login mode is recorded after the branch above: 3 for password login,
                        // which init maps to account mode, and 2 for WeChat login.
                        if (tag == URL_FOR_EMAIL_LOGIN2) {
                            val account = loginAccount.value
                            PrefsHelper.putValue(mApplication, "loginAccount", account ?: "")
                            PrefsHelper.putValue(mApplication, "loginMode", 3)
                        } else if (tag == URL_FOR_WECHAT_INFO) {
                            PrefsHelper.putValue(mApplication, "loginMode", 2)
                            val isBinding = dataObject?.optInt("isMobile")
                            // When isMobile is 1, the phone-binding screen is opened with source
                            // 0, in addition to whichever screen the branches above chose.
                            if (isBinding == 1) {
                                intentOfStartingActivity.value = Intent(mApplication.applicationContext, ActivityBindingPhoneNumber::class.java).putExtra("source", 0)
                            }
                        }
                        // Returning here skips the shared dismissLoadingDialog below, so each
                        // branch above handles the dialog on its own.
                        return
                    }
                    if (tag == URL_SRV_AVAILABLE) { // 服务器可用，获取token
                        urlType = URL_FOR_WANT_TOKEN
                        getData()
                        return
                    }
                    if (tag == URL_FOR_LINK_INFO) { // 取得账号与校验码后登录
                        // The reply must carry a data object. A success without one throws here.
                        val account = dataObject!!.optString("account")
                        val checkcode = dataObject.optString("checkcode")
                        urlType = URL_FOR_LINK_LOGIN
                        // The array has exactly five items, which is the size getArgs requires for
                        // URL_FOR_LINK_LOGIN. LoginModel sends the account as the mobile
                        // parameter.
                        getData(arrayOf<Any?>(URL_FOR_LINK_LOGIN, account, checkcode, deviceUuid, androidId))
                        return
                    }
                    if (tag == URL_FOR_LINK_LOGIN || tag == URL_FOR_SWITCH_LOGIN) {
                        handleLoginData(data)
                        return
                    }
                    // Step one of guest login was sent with deviceUuid as its mobile parameter. A
                    // success without data ends the flow quietly.
                    if (tag == URL_FOR_GETTING_GUEST_TOKEN) { // 逛一逛阶段一：取得临时token后登录
                        if (dataObject != null) {
                            val tmpToken = dataObject.optString("var1")
                            val salt = dataObject.optString("var2")
                            urlType = URL_FOR_GETTING_GUEST_TOKEN2
                            // The order must match getParams for URL_FOR_GETTING_GUEST_TOKEN2:
                            // account, secret, UUID, androidid, lng, lat. The account sent is
                            // "guest", but the signature is made over deviceUuid.
                            getData(arrayOf<Any?>(URL_FOR_GETTING_GUEST_TOKEN2, "guest", sign(deviceUuid, tmpToken, "nopassword", salt), deviceUuid, androidId, longitude, latitude))
                        }
                        return
                    }
                    if (tag == URL_FOR_GETTING_GUEST_TOKEN2) { // 逛一逛阶段二：进入逛一逛
                        handleLoginData(data)
                        // Mode 6 makes init show the return button next time unless canReturn is
                        // true.
                        PrefsHelper.putValue(mApplication, "loginMode", 6)
                        return
                    }
                    if (tag == URL_FOR_EMAIL_LOGIN) { // 账号密码登录阶段一：取得临时token后登录
                        if (dataObject != null) {
                            val tmpToken = dataObject.optString("var1")
                            val salt = dataObject.optString("var2")
                            // The order must match getParams for URL_FOR_EMAIL_LOGIN2: mobile,
                            // secret, androidid, lng, lat, UUID. This differs from the guest
                            // order.
                            val args = arrayOf<Any?>(
                                URL_FOR_EMAIL_LOGIN2,
                                loginAccount.value.toString(),
                                sign(loginAccount.value.toString(), tmpToken, password.value.toString(), salt),
                                androidId, longitude, latitude, deviceUuid
                            )
                            urlType = URL_FOR_EMAIL_LOGIN2
                            getData(args)
                        }
                        return
                    }
                    if (tag == URL_ANDROID_CHECK_HOTFIX0) { // 检查更新
                        if (dataObject != null) {
                            AccountInfo.checkUpgrade = false
                            // Status 1 shows the server's tip and status 2 offers a download. Any
                            // other status does nothing beyond clearing the flag.
                            when (dataObject.optInt("status")) {
                                1 -> {
                                    val tip = dataObject.optString("tip")
                                    showShortToast(tip)
                                }
                                2 -> { // 有新版本
                                    val apkVersion = dataObject.optString("version")
                                    // Example: build type "release", version "2.1" and buildNumber
                                    // "45" give "ddStudy-release-2.1_build45.apk".
                                    val apkName = "ddStudy-${BuildConfig.BUILD_TYPE}-$apkVersion" + "_build${dataObject.optString("buildNumber")}.apk"
                                    sendMessageToContext("showUpdateAppDialog", dataObject.optString("url"), apkName, dataObject.optString("MD5Str"), dataObject.optString("tip"), apkVersion)
                                }
                            }
                        }
                        return
                    }
                }
                // Successful token and SMS-code replies, and any tag not handled above, end here
                // and close the loading dialog.
                dismissLoadingDialog()
                return
            }
            if (tag == URL_FOR_EMAIL_LOGIN2) { // 账号密码登录失败
                errorMessage.value = data.optString("msg")
            }
            showShortToast(data.optString("msg"))
        }

        /**
         * Failure handling depends on the request kind. Update-check failures are silent, and
         * token and server-check failures feed back into the retry chain.
         */
        override fun onLoadingFailed(message: String, url: String?, params: Map<*, *>?, tag: Any?, vararg others: Any?) {
            if (tag == URL_FOR_WANT_TOKEN) {
                // A failed start-up token fetch goes back to the server check, and that check
                // retries every second until it succeeds. A failed fetch started by the SMS button
                // reports the error instead.
                if (canAutoLogin.value != true) {
                    needRefreshToken.value = true
                    checkServerAvailable()
                } else {
                    dismissLoadingDialog()
                    super.onLoadingFailed(message, url, params, tag, *others)
                }
            } else if (tag == URL_SRV_AVAILABLE) { //访问失败，1000毫秒后再次尝试
                needRefreshToken.value = true
                // needRefreshToken is set before the retry is scheduled, so the flag stays true
                // until a token reply clears it.
                NetworkHelper.mainHandler.postDelayed(LoginRetryRunnable(this), 1000L)
            } else if (tag != URL_ANDROID_CHECK_HOTFIX0) {
                super.onLoadingFailed(message, url, params, tag, *others)
            }
        }

        /**
         * These three requests run in the background at start-up or from the SMS button, which
         * shows its own dialog, so the default dialog is skipped for them.
         */
        override fun onStartLoading(url: String?, params: Map<*, *>?, tag: Any?, vararg others: Any?) {
            // 这些请求不显示加载框
            if (tag == URL_FOR_WANT_TOKEN || tag == URL_SRV_AVAILABLE || tag == URL_ANDROID_CHECK_HOTFIX0) return
            super.onStartLoading(url, params, tag, *others)
        }

        /**
         * Builds the array LoginModel reads, with the request kind first. Kinds whose arrays are
         * built by the caller pass through unchanged. The result is null for urlType -1, for an
         * unknown kind, for a link request without intent data, and for a link login whose array
         * does not have exactly five items.
         */
        override fun getArgs(vararg args: Any?): Array<Any?>? {
            return when (urlType) {
                URL_FOR_WANT_TOKEN -> arrayOf<Any?>(urlType, deviceUuid)
                URL_FOR_MOBILE_CODE -> {
                    val mobileNo = mobile.value.toString()
                    // The check value combines the stored appToken, the number and the device
                    // UUID. A missing token becomes the text of the default value.
                    val check = createCheck(UserInfoSync.getMsgValue<String>(mApplication, "appToken", "").toString(), mobileNo, deviceUuid)
                    arrayOf<Any?>(urlType, deviceUuid, mobileNo, check)
                }
                // The manager's pending auth state becomes args[1], which getParams sends as the
                // code parameter.
                URL_FOR_WECHAT_INFO -> arrayOf<Any?>(urlType, WeChatManager.getInstance().pendingState, androidId, longitude, latitude, deviceUuid)
                URL_SRV_AVAILABLE -> arrayOf<Any?>(urlType)
                URL_ANDROID_CHECK_HOTFIX0, URL_FOR_GETTING_GUEST_TOKEN, URL_FOR_GETTING_GUEST_TOKEN2,
                URL_FOR_EMAIL_LOGIN, URL_FOR_EMAIL_LOGIN2 -> arrayOf(*args)
                URL_FOR_LINK_INFO -> {
                    val data = intent.data
                    if (data != null) {
                        // Any query parameter missing from the URI is passed as null.
                        arrayOf<Any?>(urlType, data.getQueryParameter("uid"), data.getQueryParameter("sid"), data.getQueryParameter("token"))
                    } else null
                }
                URL_FOR_LINK_LOGIN -> if (args.size == 5) arrayOf(*args) else null
                URL_FOR_SWITCH_LOGIN -> {
                    val masterLoginID = intent.getStringExtra("masterLoginID")
                    val masterUserId = intent.getStringExtra("masterUserId")
                    arrayOf<Any?>(urlType, masterUserId, masterLoginID, deviceUuid, androidId)
                }
                else -> null
            }
        }

        /**
         * The data is handed to a runnable on the UI thread, and that runnable does the storing
         * and finishing of the login.
         */
        fun handleLoginData(data: JSONObject) {// 储存数据
            mApplication.runOnUiThread(LoginFirstDataRunnable(this, data))
        }

        /**
         * Stores login_id only when data.user exists. The whole response is then always passed on
         * to UserInfoSync.
         */
        fun saveUserInfo(data: JSONObject) {
            data.optJSONObject("data")?.optJSONObject("user")?.let {
                PrefsHelper.putValue(mApplication, "login_id", it.optString("login_id"))
            }
            UserInfoSync.parseMsgResponse(data, mApplication)
        }
    }

    class LoginModel : JsonDataRequest() {
        override var needAccount = false
        override var onlyUpdate = true
        override var updateIsPriority = true

        /**
         * Parameter positions mirror the arrays from getArgs and parseJSONObjectData. Kinds with
         * no case, such as the update check, send an empty map. Both signature steps send their
         * identifier as mobile.
         */
        override fun getParams(application: Application, vararg args: Any?): Map<String, Any?> {
            val params = HashMap<String, Any?>()
            when (args[0]) {
                URL_FOR_WANT_TOKEN -> params["UUID"] = args[1]
                URL_FOR_MOBILE_CODE -> { params["UUID"] = args[1]; params["mobile"] = args[2]; params["check"] = args[3] }
                URL_FOR_WECHAT_INFO -> { params["code"] = args[1]; params["androidid"] = args[2]; params["lng"] = args[3]; params["lat"] = args[4]; params["UUID"] = args[5] }
                URL_SRV_AVAILABLE -> { }
                URL_FOR_LINK_INFO -> { params["uid"] = args[1]; params["sid"] = args[2]; params["token"] = args[3] }
                URL_FOR_LINK_LOGIN -> { params["mobile"] = args[1]; params["checkcode"] = args[2]; params["UUID"] = args[3]; params["androidid"] = args[4] }
                URL_FOR_SWITCH_LOGIN -> { params["userId"] = args[1]; params["masterLoginID"] = args[2]; params["UUID"] = args[3]; params["androidid"] = args[4] }
                URL_FOR_GETTING_GUEST_TOKEN -> params["mobile"] = args[1]
                URL_FOR_GETTING_GUEST_TOKEN2 -> { params["account"] = args[1]; params["secret"] = args[2]; params["UUID"] = args[3]; params["androidid"] = args[4]; params["lng"] = args[5]; params["lat"] = args[6] }
                URL_FOR_EMAIL_LOGIN -> params["mobile"] = args[1]
                URL_FOR_EMAIL_LOGIN2 -> { params["mobile"] = args[1]; params["secret"] = args[2]; params["androidid"] = args[3]; params["lng"] = args[4]; params["lat"] = args[5]; params["UUID"] = args[6] }
            }
            return params
        }

        /**
         * rootDir is read on every call, so a server change from the spinner applies to the next
         * request. An unknown kind gives an empty string.
         */
        override fun getUrl(vararg args: Any?): String {
            return when (args[0]) {
                URL_FOR_WANT_TOKEN -> MessageSummaryHelper.rootDir + "Adv/wantToken"
                URL_FOR_MOBILE_CODE -> MessageSummaryHelper.rootDir + "Member/userMbsms"
                URL_FOR_WECHAT_INFO -> MessageSummaryHelper.rootDir + "Common/userWechat"
                URL_SRV_AVAILABLE -> MessageSummaryHelper.rootDir + "Index/checkSrvAvailable"
                URL_FOR_LINK_INFO -> MessageSummaryHelper.rootDir + "Adv/getInfo"
                URL_FOR_LINK_LOGIN -> MessageSummaryHelper.rootDir + "Member/userLogin"
                URL_FOR_SWITCH_LOGIN -> MessageSummaryHelper.rootDir + "Authentication/switchLogin"
                URL_FOR_GETTING_GUEST_TOKEN -> MessageSummaryHelper.rootDir + "Member/loginSignature"
                URL_FOR_GETTING_GUEST_TOKEN2 -> MessageSummaryHelper.rootDir + "Common/visitorsLogin"
                URL_FOR_EMAIL_LOGIN -> MessageSummaryHelper.rootDir + "Member/loginSignature"
                URL_FOR_EMAIL_LOGIN2 -> MessageSummaryHelper.rootDir + "Member/userLogin"
                URL_ANDROID_CHECK_HOTFIX0 -> MessageSummaryHelper.rootDir + "Adv/checkAppUpdateV2"
                else -> ""
            }
        }

        /**
         * The request kind becomes the tag handed back to the parse and failure callbacks, which
         * is why they compare tag against the URL_ constants.
         */
        override fun getTag(vararg args: Any?): Any? = args[0]
    }

    /**
     * Request kinds are grouped in tens, and the two steps of one flow share the tens digit: 30
     * and 31 for link login, 40 and 41 for guest login, 50 and 51 for password login.
     */
    companion object {
        /** 用户的默认登录方式 */
        const val DEFAULT_LOGIN_MODE = 0

        // 请求类型
        private const val URL_FOR_WANT_TOKEN = 0
        private const val URL_FOR_MOBILE_CODE = 1
        private const val URL_FOR_WECHAT_INFO = 10
        private const val URL_SRV_AVAILABLE = 20
        private const val URL_FOR_LINK_INFO = 30
        private const val URL_FOR_LINK_LOGIN = 31
        private const val URL_FOR_SWITCH_LOGIN = 32
        private const val URL_FOR_GETTING_GUEST_TOKEN = 40
        private const val URL_FOR_GETTING_GUEST_TOKEN2 = 41
        private const val URL_FOR_EMAIL_LOGIN = 50
        private const val URL_FOR_EMAIL_LOGIN2 = 51
        private const val URL_ANDROID_CHECK_HOTFIX0 = 60
    }
}
