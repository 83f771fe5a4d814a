/*
 * Runs a phone verification-code screen with four single-character boxes. Each box's text watcher
 * moves extra pasted characters into the next boxes, and calls verifyCode once every box holds one
 * character. The view model runs a chain of requests chosen by urlType: 0 fetches a token, 1 or 3
 * sends the SMS, and 2 or 4 submits the code. SecurityCodeRequest turns each urlType into a URL
 * and a parameter map, and parseJSONObjectData reads each reply and picks the next step. On
 * success the view model reports RESULT_OK, and the activity then tells the login and
 * phone-binding screens to finish before closing itself.
 */
package com.welvefen.ddstudy.android.activity

import androidx.databinding.ViewDataBinding

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager
import android.provider.Settings
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import app.ui.base.BaseActivity
import app.ui.base.ImmersiveActivity
import app.ui.base.SwipeBackActivity
import app.ui.base.WeakViewHolder
import app.databinding.SecurityCodeBinding
import app.ui.callbacks2.BackspaceKeyListener
import app.ui.callbacks2.SecurityCodeBackspaceListener
import app.ui.callbacks2.SecurityCodeFocusListener5
import app.ui.callbacks2.SecurityCodeFocusListener6
import app.ui.callbacks2.SecurityCodeFocusListener7
import app.ui.callbacks2.SecurityCodeFocusListener8
import app.ui.callbacks2.SecurityCodeFocusRunnable4
import app.ui.callbacks2.SecurityCodeFocusTask2
import app.ui.callbacks2.SecurityCodeFocusTask3
import app.ui.callbacks2.SecurityCodeFocusTask4
import app.ui.callbacks2.SecurityCodeKeyListener4
import app.ui.callbacks2.SecurityCodeLocationListener
import app.ui.callbacks2.SecurityCodeResultTask
import app.network.request.JsonDataRequest
import app.dialog.TitleBarModel
import app.util.AccountInfo
import app.util.MessageSummaryHelper
import app.util.DeviceUuidFactory
import app.util.LocationStopListener
import app.util.PrefsHelper
import app.util.UserInfoSync
import com.welvefen.ddstudy.AppContext
import com.welvefen.ddstudy.R
import com.welvefen.nim.login.LogoutHelper
import app.call.screen.ActivityStack
import org.json.JSONObject
import tools.runOnUiThread
import java.util.HashMap

/**
 * The view model and data binding are declared with generic types here but used as
 * SecurityCodeViewModel and SecurityCodeBinding. So setViewModel and getLayoutId must keep
 * returning those exact kinds.
 */
class ActivitySecurityCode : SwipeBackActivity<BaseActivity.BaseViewModel<*>, ViewDataBinding>() {

    override fun initUI() {
        // These casts throw if the layout from getLayoutId or the model from setViewModel stops
        // matching these types.
        val binding = this.binding as SecurityCodeBinding
        val viewModel = this.viewModel as SecurityCodeViewModel
        binding.headerBinding.setViewModel(viewModel.navBar)
        binding.headerBinding.lifecycleOwner = this

        /**
         * 打开验证码界面的时候就定位
         */
        val permissions = arrayOf(ActivitySplashNew.PERMISSIONS[2], ActivitySplashNew.PERMISSIONS[3])
        // Location is requested only when both listed permissions are granted. Otherwise nothing
        // in this method touches lat and lng, and they keep their starting values when sent with
        // the urlType 2 request.
        if (permissions.all { ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED }) {
            val applicationContext = viewModel.mApplication.applicationContext
            val listener = SecurityCodeLocationListener(viewModel)
            val locationClient = AMapLocationClient(applicationContext)
            val locationOption = AMapLocationClientOption()
            locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving)
            locationOption.setInterval(1000L)
            // setOnceLocation(true) asks the client for a single fix, not a repeating stream at
            // the 1000 ms interval.
            locationOption.setOnceLocation(true)
            locationClient.setLocationOption(locationOption)
            locationClient.setLocationListener(LocationStopListener(listener, locationClient))
            locationClient.startLocation()
        }

        // Posts a task built from this activity to run 400 ms later on the first box. The delay
        // gives the screen time to settle first.
        binding.codeDigit1.postDelayed(SecurityCodeFocusTask2(this), 400)
        binding.codeDigit1.onFocusChangeListener = SecurityCodeFocusListener8(this)
        // Box 1's watcher reads the other three digits from the view model's LiveData, not from
        // the views. Those LiveData values must stay in step with the boxes, or the check below
        // fails.
        binding.codeDigit1.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Verification fires only when this box holds exactly one character and the other
                // three are non-empty. Any empty box stops it.
                if (s?.length == 1) {
                    if (viewModel.secondDigit.value.isNullOrEmpty()) {
                        return
                    }

                    if (viewModel.thirdDigit.value.isNullOrEmpty()) {
                        return
                    }

                    if (viewModel.fourthDigit.value.isNullOrEmpty()) {
                        return
                    }

                    viewModel.verifyCode()
                }
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // When two or more characters arrive, they cascade forward. Example: pasting
                // "1234" clears boxes 3 and 4, leaves "1" here and puts "234" in box 2. Box 2's
                // watcher keeps "2" and sends "34" to box 3, which keeps "3" and sends "4" to box
                // 4.
                if (s != null && s.isNotEmpty() && s.length >= 2) {
                    if (s.length >= 3) {
                        binding.codeDigit3.setText("")
                    }

                    if (s.length >= 4) {
                        binding.codeDigit4.setText("")
                    }

                    // setText here re-enters this same watcher with one character. That pass takes
                    // the else branch, and the nested afterTextChanged returns early because box 2
                    // is still empty at that moment.
                    binding.codeDigit1.setText(s.subSequence(0, 1))
                    binding.codeDigit2.setText(s.subSequence(1, s.length))
                } else if (s?.length == 1) {
                    binding.codeDigit2.post(SecurityCodeFocusTask3(this@ActivitySecurityCode))
                }
            }
        })
        binding.codeDigit2.onFocusChangeListener = SecurityCodeFocusListener5(this)
        binding.codeDigit2.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Box 2 does nothing until box 1 has a value. This stops a code from being checked
                // while the first digit is missing.
                if (viewModel.firstDigit.value.isNullOrEmpty()) {
                    return
                }

                if (s?.length == 1) {
                    if (viewModel.thirdDigit.value.isNullOrEmpty()) {
                        return
                    }

                    if (viewModel.fourthDigit.value.isNullOrEmpty()) {
                        return
                    }

                    viewModel.verifyCode()
                }
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Same cascade shifted by one box. The first character stays, the rest go to box
                // 3, and box 4 is cleared when three or more characters arrive.
                if (s != null && s.isNotEmpty() && s.length >= 2) {
                    if (s.length >= 3) {
                        binding.codeDigit4.setText("")
                    }

                    binding.codeDigit2.setText(s.subSequence(0, 1))
                    binding.codeDigit3.setText(s.subSequence(1, s.length))
                } else if (s?.length == 1) {
                    binding.codeDigit3.post(SecurityCodeFocusTask4(this@ActivitySecurityCode))
                }
            }
        })
        // Boxes 2 to 4 each get a key listener built from this activity. Box 1 gets none.
        binding.codeDigit2.setOnKeyListener(SecurityCodeKeyListener4(this))
        binding.codeDigit3.onFocusChangeListener = SecurityCodeFocusListener6(this)
        binding.codeDigit3.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (viewModel.firstDigit.value.isNullOrEmpty()) {
                    return
                }

                if (viewModel.secondDigit.value.isNullOrEmpty()) {
                    return
                }

                if (s?.length == 1) {
                    if (viewModel.fourthDigit.value.isNullOrEmpty()) {
                        return
                    }

                    viewModel.verifyCode()
                }
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Box 3 only splits its text: the first character stays and the rest go to box 4.
                // It clears nothing.
                if (s != null && s.isNotEmpty() && s.length >= 2) {
                    binding.codeDigit3.setText(s.subSequence(0, 1))
                    binding.codeDigit4.setText(s.subSequence(1, s.length))
                } else if (s?.length == 1) {
                    binding.codeDigit4.post(SecurityCodeFocusRunnable4(this@ActivitySecurityCode))
                }
            }
        })
        binding.codeDigit3.setOnKeyListener(BackspaceKeyListener(this))
        binding.codeDigit4.onFocusChangeListener = SecurityCodeFocusListener7(this)
        // The last box has no cascade in onTextChanged, so extra characters stay in it.
        // Verification then needs exactly one character and all earlier digits filled.
        binding.codeDigit4.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (viewModel.firstDigit.value.isNullOrEmpty()) {
                    return
                }

                if (viewModel.secondDigit.value.isNullOrEmpty()) {
                    return
                }

                if (viewModel.thirdDigit.value.isNullOrEmpty()) {
                    return
                }

                if (s?.length == 1) {
                    viewModel.verifyCode()
                }
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        binding.codeDigit4.setOnKeyListener(SecurityCodeBackspaceListener(this))
    }

    /**
     * Any activity started from here that returns RESULT_OK closes this screen as well, whatever
     * the requestCode.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            finish()
        }
    }

    override fun sendMessageToViewModel(vararg params: Any?): Any? {
        // RESULT_OK as the first parameter means verification succeeded. The "finish" messages are
        // addressed by the class hashCode of the login and phone-binding activities, the same key
        // style getTag uses. Other parameters go to the base handling.
        if (params.isNotEmpty() && params[0] == Activity.RESULT_OK) {
            AppContext.getInstance().sendMessage2(1, ActivityLoginFirst::class.java.hashCode(), "finish")
            AppContext.getInstance().sendMessage2(1, ActivityBindingPhoneNumber::class.java.hashCode(), "finish")
            setResult(Activity.RESULT_OK)
            finish()
        } else {
            return super.sendMessageToViewModel(*params)
        }
        return null
    }

    override fun setViewModel(): BaseActivity.BaseViewModel<*> {
        // The launching intent carries the extras the view model reads: "mobile", "isRegistered",
        // "tip" and "isBindingPhoneNumber".
        return SecurityCodeViewModel(application, intent)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_security_code
    }

    override fun getName(): String {
        return "输入验证码"
    }

    override fun getTag(): Any = ActivitySecurityCode::class.java.hashCode()

    /**
     * Holds all request state. urlType decides which request getData builds next, and it is set by
     * verifyCode, onClick and the reply handler.
     */
    open class SecurityCodeViewModel(mApplication: Application, intent: Intent) : ImmersiveActivity.JsonIntentViewModel(mApplication, intent) {

        override fun getModelOfActivity(): JsonDataRequest = SecurityCodeRequest()

        // Computed once per view model. It is sent as "UUID" in requests 0 to 3 and is also an
        // input to the check value.
        val deviceUuid: String = DeviceUuidFactory(mApplication).deviceUuid.toString()
        // May be null. It is sent only with the urlType 2 code submission, as "androidid".
        val androidId: String? = Settings.Secure.getString(
                getApplication<Application>().contentResolver,
                Settings.Secure.ANDROID_ID)
        // lat and lng start as empty strings and are sent unchanged in urlType 2 unless something
        // assigns them first.
        var lng: String? = ""
        var lat: String? = ""
        // Starts from the intent's "isRegistered" extra. A urlType 1 reply overwrites it.
        var registered = false

        val mobile = MutableLiveData<CharSequence>()
        val tipText = MutableLiveData<CharSequence>()
        // The four digit values are joined in order to form the code for urlType 2 and 4.
        val firstDigit = MutableLiveData<CharSequence>()
        val secondDigit = MutableLiveData<CharSequence>()
        val thirdDigit = MutableLiveData<CharSequence>()
        val fourthDigit = MutableLiveData<CharSequence>()
        val navBar = TitleBarViewModel(this)

        // Builds four step flags: the first is true and the other three are false.
        val stepStates = ObservableArrayList<Boolean>().apply {
            add(true)
            repeat(3) { i ->
                add(false)
            }
        }

        // urlType starts at -1, so getArgs returns null until a real step is chosen.
        init {
            urlType = -1
            statusBarColor.value = -1
            backgroundColor.value = R.color.white
            mobile.value = intent.getStringExtra("mobile")
            registered = intent.getBooleanExtra("isRegistered", false)
            val tip = intent.getStringExtra("tip")
            // A tip from the intent takes priority. The default unregistered notice appears only
            // when there is no tip and the number is not registered.
            if (!tip.isNullOrEmpty()) {
                tipText.value = Html.fromHtml("<font color='#F56264'>$tip</font>")
            }
            if (tip.isNullOrEmpty() && !registered) {
                tipText.value = Html.fromHtml("<font color='#888D8F'>该手机号尚未注册，验证后将自动注册</font>")
            }
        }

        // Slot 0 is always urlType, and SecurityCodeRequest reads the other slots by position.
        // Example: for type 2 with digits 1, 2, 3, 4 the array is [2, mobile, "1234", androidId,
        // lat, lng, deviceUuid], which getParams maps to mobile, code, androidid, lat, lng and
        // UUID. Any change in order here must be made in getParams too.
        override fun getArgs(vararg args: Any?): Array<Any?>? {
            return when (urlType) {
                0 -> arrayOf<Any?>(urlType, deviceUuid)
                1 -> {
                    val mobile = mobile.value.toString()
                    // The check value combines the appToken read back through UserInfoSync with
                    // the mobile and the device UUID. Without a stored token, an empty string is
                    // passed in its place.
                    val check = tools.createCheck(UserInfoSync.getMsgValue(mApplication, "appToken", "").toString(), mobile, deviceUuid)

                    arrayOf<Any?>(urlType, deviceUuid, mobile, check)
                }
                2 -> {
                    val firstDigit = firstDigit.value.toString()
                    val secondDigit = secondDigit.value.toString()
                    val thidDigit = thirdDigit.value.toString()
                    val fourthDigit = fourthDigit.value.toString()
                    val mobile = mobile.value.toString()
                    val code = "$firstDigit$secondDigit$thidDigit$fourthDigit"

                    arrayOf<Any?>(urlType, mobile, code, androidId, lat, lng, deviceUuid)
                }
                3 -> {
                    val mobile = mobile.value.toString()
                    val check = tools.createCheck(UserInfoSync.getMsgValue(mApplication, "appToken", "").toString(), mobile, deviceUuid)

                    // The binding-flow SMS request also sends the current login id, placed before
                    // the UUID.
                    arrayOf<Any?>(urlType, AccountInfo.getLoginId(), deviceUuid, mobile, check)
                }
                4 -> {
                    val firstDigit = firstDigit.value.toString()
                    val secondDigit = secondDigit.value.toString()
                    val thidDigit = thirdDigit.value.toString()
                    val fourthDigit = fourthDigit.value.toString()
                    val mobile = mobile.value.toString()
                    val code = "$firstDigit$secondDigit$thidDigit$fourthDigit"

                    // Binding submits only login id, mobile and code. It sends no device or
                    // location data.
                    arrayOf<Any?>(urlType, AccountInfo.getLoginId(), mobile, code)
                }
                else -> null
            }
        }

        // Submits the code only while the stored token is fresh. Example: with a token saved 5
        // hours ago, 5 × 3600000 = 18,000,000 ms is more than 14,400,000, so urlType 0 fetches a
        // new token. The default of -1 when no time is stored also takes that branch.
        fun verifyCode() {
            val appTokenTime = UserInfoSync.getMsgValue(mApplication, "appTokenTime", -1L)

            if (appTokenTime != null && System.currentTimeMillis() - appTokenTime <= 4 * 3600000) { // 4小时有效
                tipText.value = ""

                // The binding flow submits through urlType 4, and normal login through urlType 2.
                if (intent.getBooleanExtra("isBindingPhoneNumber", false)) {
                    urlType = 4
                } else {
                    urlType = 2
                }
                getData()
            } else {
                // A token refresh does not resend the code. Its reply moves on to the SMS request
                // (1 or 3), so the user gets a new code to enter.
                urlType = 0
                getData()
            }
        }

        // Saves data.user.login_id when it is present, then passes the whole reply to UserInfoSync
        // no matter what.
        fun saveJsonObjectToSharedPreferences(data: JSONObject) {
            data.optJSONObject("data")?.optJSONObject("user")?.let {
                PrefsHelper.putValue(mApplication, "login_id", it.optString("login_id"))
            }
            UserInfoSync.parseMsgResponse(data, mApplication)
        }

        // Branches on the urlType argument given with the reply, not on the field. Assigning
        // this.urlType here only picks the next request.
        override fun parseJSONObjectData(msgInfo: JSONObject, tag: String?, args: Map<*, *>?, urlType: Any?, vararg extras: Any?) {
            when (msgInfo.optString("result").trim()) {
                "0" -> {
                    // Saves the time and token under keys made of the stored SERVER_ADDRESS plus
                    // "Msg0" and the name, for example that address + "Msg0appToken". It then
                    // chains straight into the SMS request.
                    if (urlType == 0) {
                        val token = msgInfo.optJSONObject("data")?.optString("token") ?: ""
                        val params = HashMap<String, Any>()
                        params["appTokenTime"] = System.currentTimeMillis()
                        params["appToken"] = token
                        val keyPrefix = "${PrefsHelper.getValue(mApplication, "SERVER_ADDRESS", "")}Msg0"
                        for (key in params.keys) {
                            PrefsHelper.putValue(mApplication, keyPrefix + key, params[key] ?: "")
                        }

                        if (intent.getBooleanExtra("isBindingPhoneNumber", false)) {
                            this.urlType = 3
                        } else {
                            this.urlType = 1
                        }

                        getData()
                    } else if (urlType == 1) {
                        val tip = msgInfo.optString("msg")
                        // registered becomes true only when mobileReg equals 0. A missing data
                        // object gives null, so registered is false.
                        registered = msgInfo.optJSONObject("data")?.optInt("mobileReg") == 0

                        if (tip.isNotEmpty()) {
                            tipText.value = Html.fromHtml("<font color='#F56264'>$tip</font>")
                        } else if (registered) {
                            tipText.value = ""
                        } else {
                            tipText.value = Html.fromHtml("<font color='#888D8F'>该手机号尚未注册，验证后将自动注册</font>")
                        }
                    } else if (urlType == 2) {
                        val dataObject = msgInfo.optJSONObject("data")
                        // Logout is skipped only when isChange is 2 and a login id already exists.
                        // Any other isChange value logs the user out.
                        val isUserStudent = dataObject?.optInt("isChange") == 2
                        val shouldLogout = if (isUserStudent) {
                            AccountInfo.getLoginId().isEmpty()
                        } else {
                            true
                        }

                        if (shouldLogout) {
                            // Logs out and closes every other activity in the stack, keeping this
                            // screen alive to show the result. Without logout, the personal-info
                            // screen is refreshed if it is open.
                            LogoutHelper.logout(mApplication)
                            ActivityStack.finishAllExcept(ActivitySecurityCode::class.java)
                        } else {
                            ActivityPersonalInfoDetails.current()?.detailsFragment?.refreshUserInfo()
                        }

                        val isValidated = dataObject?.optInt("authentication") == 1
                        val needSurvey = dataObject?.optInt("needSurvey") == 1

                        // The order decides the outcome: needSurvey comes first, then
                        // authentication, then the logout case, then the plain success. The first
                        // two start a new activity and report RESULT_OK. needToLogin passes
                        // shouldLogout for the survey screen and is always true for
                        // identification.
                        if (needSurvey) {
                            val user = dataObject?.optJSONObject("user")
                            user?.run {
                                PrefsHelper.putValue(mApplication, "login_id", optString("login_id"))
                            }
                            dismissLoadingDialog()
                            intentOfStartingActivity.value = Intent(mApplication.applicationContext,
                                    ActivityFinishRegister::class.java)
                                    .putExtra("data", msgInfo.toString())
                                    .putExtra("needToLogin", shouldLogout)
                            sendMessageToContext(Activity.RESULT_OK)
                        } else if (isValidated) {
                            saveJsonObjectToSharedPreferences(msgInfo)
                            dismissLoadingDialog()
                            intentOfStartingActivity.value = Intent(mApplication, ActivityStudentIdentification::class.java)
                                    .putExtra("needToLogin", true)
                            sendMessageToContext(Activity.RESULT_OK)
                        } else if (shouldLogout) {
                            (mApplication).runOnUiThread(SecurityCodeResultTask(this, msgInfo))
                        } else {
                            saveJsonObjectToSharedPreferences(msgInfo)
                            dismissLoadingDialog()
                            sendMessageToContext(Activity.RESULT_OK)
                        }
                        // loginMode is stored as 1 after every successful code submission,
                        // whichever branch ran above.
                        PrefsHelper.putValue(mApplication, "loginMode", 1)
                    } else if (urlType == 3) {
                        val tip = msgInfo.optString("msg")
                        if (tip.isNotEmpty()) {
                            tipText.value = Html.fromHtml("<font color='#F56264'>$tip</font>")
                        } else {
                            tipText.value = ""
                        }
                    } else if (urlType == 4) {
                        // A successful binding only closes the loading dialog and reports success.
                        dismissLoadingDialog()
                        sendMessageToContext(Activity.RESULT_OK)
                    }
                }
                "1" -> {
                    // Result "1" shows the server message as a toast for any request type.
                    showShortToast(msgInfo.optString("msg"))
                }
                "-2" -> {
                    // Result "-2" is shown in the tip area only for code submission and the
                    // binding SMS. For other types it is ignored.
                    if (urlType == 2 || urlType == 3) {
                        tipText.value = Html.fromHtml("<font color='#F56264'>" + msgInfo.optString("msg") + "</font>")
                    }
                }
            }

            // Runs for every reply, including unknown result codes, so the loading dialog never
            // stays open after a response.
            dismissLoadingDialog()
        }

        open fun onClick(id: Int) {
            when (id) {
                R.id.ib_back -> {
                    intentOfStartingActivity.value = null
                }

                // Resending the SMS uses the current stored token without checking its age, unlike
                // verifyCode.
                R.id.textView_tip2 -> {
                    if (intent.getBooleanExtra("isBindingPhoneNumber", false)) {
                        urlType = 3
                    } else {
                        urlType = 1
                    }
                    getData()
                }
            }
        }
    }

    /**
     * Sizes the header in dp converted to pixels: 44 high, a 40-wide back icon and 16/13/14/13
     * padding. It forwards clicks to the parent view model by view id.
     */
    class TitleBarViewModel(val parentViewModel: SecurityCodeViewModel) : TitleBarModel(parentViewModel) {
        init {
            layoutHeight.value = support.binding.BindingAdapters.dp2px(context, 44.0)
            background.value = R.color.transparent
            leftImageWidth.value = support.binding.BindingAdapters.dp2px(context, 40.0)
            setPaddingsOfLeftImage(support.binding.BindingAdapters.dp2px(context, 16.0), support.binding.BindingAdapters.dp2px(context, 13.0), support.binding.BindingAdapters.dp2px(context, 14.0), support.binding.BindingAdapters.dp2px(context, 13.0))
            leftSrc.value = R.drawable.dark_gray_icon_back
        }

        override fun onClick(viewWrapper: WeakViewHolder) {
            parentViewModel.onClick(viewWrapper.viewId)
        }
    }

    /**
     * Defaults: no account needed, update has priority and only-update is on.
     */
    class SecurityCodeRequest : JsonDataRequest() {
        /**
         * args[0] is the urlType placed first by getArgs. An unknown type gives an empty URL.
         */
        override fun getUrl(vararg args: Any?): String {
            return when (args[0]) {
                0 -> MessageSummaryHelper.rootDir + "Adv/wantToken"
                1 -> MessageSummaryHelper.rootDir + "Member/userMbsms"
                2 -> MessageSummaryHelper.rootDir + "Member/userRegisterLogin"
                3 -> MessageSummaryHelper.rootDir + "Login/getUserMbsms"
                4 -> MessageSummaryHelper.rootDir + "Login/bindContactInfo"
                else -> ""
            }
        }

        /**
         * Each case reads the positions getArgs filled for that type. An unknown type returns an
         * empty map.
         */
        override fun getParams(mApplication: Application, vararg args: Any?): Map<String, Any?> {
            val httpRequestParameters = HashMap<String, Any?>()
            when (args[0]) {
                0 -> httpRequestParameters.put("UUID", args[1])

                1 -> {
                    httpRequestParameters.put("UUID", args[1])
                    httpRequestParameters.put("mobile", args[2])
                    httpRequestParameters.put("check", args[3])
                }

                2 -> {
                    httpRequestParameters.put("mobile", args[1])
                    httpRequestParameters.put("code", args[2])
                    httpRequestParameters.put("androidid", args[3])
                    httpRequestParameters.put("lat", args[4])
                    httpRequestParameters.put("lng", args[5])
                    httpRequestParameters.put("UUID", args[6])
                }

                3 -> {
                    httpRequestParameters.put("login_id", args[1])
                    httpRequestParameters.put("UUID", args[2])
                    httpRequestParameters.put("mobile", args[3])
                    httpRequestParameters.put("check", args[4])
                }

                4 -> {
                    httpRequestParameters.put("login_id", args[1])
                    httpRequestParameters.put("mobile", args[2])
                    httpRequestParameters.put("code", args[3])
                }
            }

            return httpRequestParameters
        }

        override fun getTag(vararg args: Any?): Any? {
            // The tag is the urlType itself, so the step that made a request stays attached to
            // that request.
            return args[0]
        }

        override var needAccount = false
        override var updateIsPriority = true
        override var onlyUpdate = true
    }

    companion object {
        @JvmField
        val DEFAULT_VALUE = 0
    }
}
