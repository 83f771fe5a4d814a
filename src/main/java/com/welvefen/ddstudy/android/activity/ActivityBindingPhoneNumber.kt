/*
 * Lets the signed-in user bind a mobile number or, when the overseas option is ticked, report a
 * location instead. BindingViewModel drives a chain of numbered requests through
 * BindingRequestModel. On creation a stale stored app token triggers the check-service request and
 * then the token request, whose result is saved with its time. Tapping the security-code button
 * validates the number and, with a fresh token, requests an SMS and opens ActivitySecurityCode.
 * The overseas path gets location permission and a fix through the activity before submitting
 * coordinates, and an OK result from a started screen is returned to the caller.
 */
package com.welvefen.ddstudy.android.activity

import androidx.databinding.ViewDataBinding

import android.Manifest
import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager
import android.util.TypedValue
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import app.databinding.PhoneNumberBinding
import app.databinding.ProfileEditBinding
import app.ui.dialog.PermissionDialogViewModel
import app.network.request.DataRequest
import app.network.request.JsonDataRequest
import app.ui.callbacks2.BindingPhoneDialogObserver
import app.ui.callbacks2.LocationPermissionObserver
import app.ui.callbacks2.LocationUpdateListener
import app.dialog.TitleBarModel
import app.ui.base.BaseActivity
import app.ui.base.SwipeBackActivity
import app.ui.base.WeakViewHolder
import app.util.AccountInfo
import app.util.DeviceUuidFactory
import app.util.LastLocationFinder
import app.util.LocationCallback
import app.util.LocationStopListener
import app.util.UserInfoSync
import app.util.MessageSummaryHelper.rootDir
import app.dialog2.BaseDialog
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.welvefen.ddstudy.R
import app.permission.ui.TaskExecutor
import org.json.JSONObject

/**
 * 绑定手机号的界面。绑定成功会返回结果。
 */
class ActivityBindingPhoneNumber : SwipeBackActivity<ActivityBindingPhoneNumber.BindingViewModel, PhoneNumberBinding>() {

    /**
     * Each call's first argument is the request id: it selects the endpoint, becomes the tag and
     * decides how the remaining positional arguments are read as parameters.
     */
    class BindingRequestModel : JsonDataRequest() {

        override var needAccount: Boolean = false

        override var updateIsPriority: Boolean = true

        override var onlyUpdate: Boolean = true

        /**
         * Ids 0, 1, 2 and 20 match the view model's UPDATE_TOKEN, VERIFY, SUBMIT_LOCATION and
         * TOKEN_INFO constants; for example, getData with first element 1 posts to rootDir +
         * "Login/getUserMbsms".
         */
        override fun getUrl(vararg args: Any?): String = when (args[0]) {
            0 -> rootDir + "Adv/wantToken"
            1 -> rootDir + "Login/getUserMbsms"
            2 -> rootDir + "Login/noBinding"
            20 -> rootDir + "Index/checkSrvAvailable"
            else -> ""
        }

        override fun getTag(vararg args: Any?): Any? = args[0]

        /**
         * Argument layouts callers must follow: 0 = [id, UUID]; 1 = [id, login id, mobile, UUID,
         * check code]; 2 = [id, login id, longitude, latitude, source]; 20 = [id] with no
         * parameters.
         */
        override fun getParams(application: Application, vararg args: Any?): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
            if (args[0] == 0)
                put("UUID", args[1])
            else if (args[0] == 1) {
                put("login_id", args[1])
                put("mobile", args[2])
                put("UUID", args[3])
                put("check", args[4])
            } else if (args[0] == 2) {
                put("login_id", args[1])
                put("lng", args[2])
                put("lat", args[3])
                put("source", args[4])
            } else if (args[0] == 20) {
                // 检查服务是否可用，不需要参数
            }
        }
    }

    companion object {

        const val defaultValue = 0

        @JvmStatic
        fun getViewModel(activity: ActivityBindingPhoneNumber): BindingViewModel =
                activity.viewModel
    }

    class TitleBarViewModel(viewModelOfActivity: BindingViewModel) : TitleBarModel(viewModelOfActivity) {

        val bindingViewModel: BindingViewModel = viewModelOfActivity

        init {
            // Sizes are given in dp and converted to whole pixels for the current density; at
            // density 3.0 the 44 dp height becomes 132 px.
            layoutHeight.value = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 44f, resources.displayMetrics).toInt()
            setBackground(R.color.transparent)
            setLeftSrc(null)
            rightImageWidth.value = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 45f, resources.displayMetrics).toInt()
            val rightPadding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 13f, resources.displayMetrics).toInt()
            val bottomPadding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18f, resources.displayMetrics).toInt()
            val leftPadding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15f, resources.displayMetrics).toInt()
            setPaddingsOfRightImage(rightPadding, leftPadding, bottomPadding, leftPadding)
            setRightSrc(R.drawable.light_gray_icon_cancel)
        }

        /**
         * Every title bar click goes to BindingViewModel.onClick with the clicked view's id.
         */
        override fun onClick(viewWrapper: WeakViewHolder) {
            bindingViewModel.onClick(viewWrapper.viewId)
        }
    }

    class LocationServiceDialogModel(viewModelOfActivity: BindingViewModel) :
            PermissionDialogViewModel<BindingViewModel>(viewModelOfActivity) {

        init {
            title.value = "定位服务未开启！"
            description.value = "请在系统设置中开启定位服务。"
        }

        /**
         * Closing the notice still submits the location, using whatever longitude and latitude the
         * view model holds at that moment.
         */
        override fun onLeftClicked() {
            showDialog.value = false
            parentViewModel.submitLocation()
        }
    }

    class BindingViewModel(mApplication: Application, intent: Intent) : BaseActivity.IntentViewModel(mApplication, intent) {
        override fun getModelOfActivity(): DataRequest<JSONObject> = modelOfActivity

        override fun getArgs(vararg args: Any?): Array<Any?>? = arrayOf(*args)

        /**
         * The two token requests skip the base start handling, and every other request id goes
         * through it.
         */
        override fun onStartLoading(
            key: String?,
            principalArgs: Map<*, *>?,
            loadingId: Any?,
            vararg others: Any?
        ) {
            if (loadingId == UPDATE_TOKEN) return
            if (loadingId == TOKEN_INFO) return
            super.onStartLoading(key, principalArgs, loadingId, *others)
        }

        /**
         * Only a result of "0" counts as success. For TOKEN_INFO it chains into UPDATE_TOKEN and
         * returns early, so the loading dialog stays up until the chain ends.
         */
        override fun parseJSONObjectData(
            data: JSONObject,
            key: String?,
            principalArgs: Map<*, *>?,
            loadingId: Any?,
            vararg others: Any?
        ) {
            if (data.optString("result") == "0") {
                val jData = data.optJSONObject("data")
                if (loadingId == UPDATE_TOKEN) {
                    if (jData != null) {
                        val token = jData.optString("token")
                        // The save time in milliseconds is what checkTokenValid later compares
                        // against its four-hour limit.
                        val changes = hashMapOf<String, Any>("appTokenTime" to System.currentTimeMillis(), "appToken" to token)
                        UserInfoSync.saveMsgParams(mApplication, changes)
                        // When tokenValid is already true, the new token is used at once to
                        // request the SMS; otherwise the token is only marked valid.
                        if (tokenValid.value == true) {
                            setUrlType(VERIFY)
                            val mobile = phoneNumber.value?.toString() ?: ""
                            // The check code is built from the token just saved, the entered
                            // number and this device's UUID, the same way as in onClick.
                            val token2 = UserInfoSync.getMsgValue(mApplication, "appToken", "").toString()
                            val code = tools.createCheck(token2, mobile, deviceUuid)
                            getData(arrayOf<Any?>(VERIFY, AccountInfo.getLoginId(), mobile, deviceUuid, code))
                        } else {
                            tokenValid.value = true
                        }
                        return
                    }
                } else if (loadingId == VERIFY) {
                    intentOfStartingActivity.value = Intent(
                            mApplication.applicationContext,
                            ActivitySecurityCode::class.java
                    ).putExtra("mobile", phoneNumber.value?.toString())
                            .putExtra("isRegistered", true)
                            .putExtra("tip", data.optString("msg"))
                            .putExtra("isBindingPhoneNumber", true)
                } else if (loadingId == SUBMIT_LOCATION) {
                    // A successful location submission closes the screen.
                    finish()
                } else if (loadingId == TOKEN_INFO) {
                    setUrlType(UPDATE_TOKEN)
                    getData(arrayOf<Any?>(UPDATE_TOKEN, deviceUuid))
                    return
                }
                // Reached by VERIFY and SUBMIT_LOCATION, and by UPDATE_TOKEN when its response has
                // no data object.
                dismissLoadingDialog()
            } else {
                val msg = data.optString("msg")
                errorMessage.value = msg
                showShortToast(msg)
                // A rejected token request still sets tokenValid, as onLoadingFailed does for
                // failed loads.
                if (loadingId == UPDATE_TOKEN || loadingId == TOKEN_INFO) tokenValid.value = true
            }
        }

        override fun onLoadingFailed(
            message: String,
            key: String?,
            principalArgs: Map<*, *>?,
            loadingId: Any?,
            vararg others: Any?
        ) {
            super.onLoadingFailed(message, key, principalArgs, loadingId, *others)
            if (loadingId == UPDATE_TOKEN || loadingId == TOKEN_INFO) tokenValid.value = true
        }

        /**
         * Properties are initialised in declaration order, so everything from here through
         * deviceUuid exists before the init block sets the URL type.
         */
        private val modelOfActivity: JsonDataRequest = BindingRequestModel()

        val titleBar: TitleBarModel = TitleBarViewModel(this)

        val phoneNumber = MutableLiveData<CharSequence>()

        val errorMessage = MutableLiveData<CharSequence>()

        val tokenValid = MutableLiveData<Boolean>()

        val overseasChecked = MutableLiveData<Boolean>()

        /**
         * Computed once per view model and sent as the UUID with the token and SMS requests.
         */
        val deviceUuid = DeviceUuidFactory(getApplication()).deviceUuid.toString()

        init {
            setUrlType(-1)
        }

        fun onClick(id: Int) {
            when (id) {
                R.id.ib_more -> intentOfStartingActivity.value = null
                // An unset value counts as unchecked, so the first tap turns the option on.
                R.id.linearLayout_overseas -> overseasChecked.value = overseasChecked.value != true
                R.id.textView_SecurityCode -> if (overseasChecked.value == true) {
                    sendMessageToContext("checkLocationPermissions")
                } else {
                    val phoneNumberChecked = checkPhoneNumber()
                    if (phoneNumberChecked) {
                        showLoadingDialog()
                        // With a stale token no SMS is requested here. checkTokenValid has started
                        // the token refresh instead, and the loading dialog shown above stays up
                        // for it.
                        if (checkTokenValid()) {
                            setUrlType(VERIFY)
                            val mobile = phoneNumber.value?.toString() ?: ""
                            val token = UserInfoSync.getMsgValue(mApplication, "appToken", "").toString()
                            val code = tools.createCheck(token, mobile, deviceUuid)
                            getData(arrayOf<Any?>(VERIFY, AccountInfo.getLoginId(), mobile, deviceUuid, code))
                        }
                    }
                }
            }
        }

        /**
         * A missing time defaults to -1, which always exceeds the limit of 4 × 3,600,000 =
         * 14,400,000 ms. A token saved five hours ago gives 18,000,000 ms and is refreshed, while
         * one saved an hour ago is reported valid.
         */
        fun checkTokenValid(): Boolean {
            val lastLogin = UserInfoSync.getMsgValue(mApplication, "appTokenTime", -1L)
            val now = System.currentTimeMillis()
            if (lastLogin == null || now - lastLogin > 4 * 3_600_000) {
                setUrlType(TOKEN_INFO)
                getData(arrayOf(TOKEN_INFO))
                return false
            } else {
                tokenValid.value = true
                return true
            }
        }

        /**
         * Coordinates are sent as strings and stay empty if no fix was stored; the source comes
         * from the launching intent and defaults to 0.
         */
        fun submitLocation() {
            setUrlType(SUBMIT_LOCATION)
            getData(arrayOf<Any?>(SUBMIT_LOCATION, AccountInfo.getLoginId(), longitude, latitude, intent.getIntExtra("source", defaultValue)))
        }

        var longitude = ""

        var latitude = ""

        /**
         * Raised when location permission is missing; LocationPermissionObserver reacts to it.
         */
        val locationPermissionDenied = MutableLiveData<Boolean>()

        /**
         * Raised when permission is refused or another request code returns; it is shown through
         * BindingPhoneDialogObserver.
         */
        val locationServiceNotice = MutableLiveData<Boolean>()

        @JvmField
        val locationServiceDialog = LocationServiceDialogModel(this)

        /**
         * An unset number is passed as the text "null", since toString is called on the nullable
         * value.
         */
        private fun checkPhoneNumber(): Boolean =
                if (tools.isMobileNumber(phoneNumber.value.toString())) {
                    errorMessage.value = ""
                    true
                } else {
                    val m = "手机或邮箱格式不符"
                    errorMessage.value = m
                    showShortToast(m)
                    false
                }

        /**
         * Request ids compared with loadingId in the callbacks above; each must match a branch of
         * BindingRequestModel.
         */
        companion object {

            private const val VERIFY = 1

            private const val SUBMIT_LOCATION = 2

            private const val UPDATE_TOKEN = 0

            private const val TOKEN_INFO = 20
        }
    }

    /**
     * Handles the view model's "checkLocationPermissions" message. A fix is requested only when
     * both fine and coarse location are granted, otherwise locationPermissionDenied is raised.
     * Other messages go to the base class.
     */
    override fun sendMessageToViewModel(vararg params: Any?): Any? {
        if (!params.isNullOrEmpty()) {
            if (params[0] == "checkLocationPermissions") {
                val isGranted = arrayOf(
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                ).all { ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED }
                if (isGranted) requestLocation()
                else getViewModel(this).locationPermissionDenied.value = true
                return null
            }
        }
        return super.sendMessageToViewModel(*params)
    }

    /**
     * Tries the last known location on TaskExecutor first and falls back to a single AMap fix. A
     * usable last-known result is stored in the view model and submitted, while the fresh fix is
     * handed to LocationUpdateListener.
     */
    fun requestLocation() {
        showLoadingDialog()
        val application = applicationContext
        val lastLocationCallback = LocationCallback {
            // Null, or both coordinates exactly 0.0, means no usable fix (&& binds tighter than
            // ||); a point such as (0.0, 31.2) is still accepted.
            if (it == null || it.longitude == 0.0 && it.latitude == 0.0) {
                //获取定位
                val locationListener = LocationUpdateListener(this)
                val locationClient = AMapLocationClient(application)
                //初始化定位参数
                val locationOption = AMapLocationClientOption()
                //设置定位模式为低功耗模式
                locationOption.locationMode = AMapLocationClientOption.AMapLocationMode.Battery_Saving
                locationOption.setInterval(1000L)
                locationOption.setOnceLocation(true)
                locationClient.setLocationOption(locationOption)
                locationClient.setLocationListener(LocationStopListener(locationListener, locationClient))
                locationClient.startLocation()
            } else {
                getViewModel(this).longitude = it.longitude.toString()
                getViewModel(this).latitude = it.latitude.toString()
                getViewModel(this).submitLocation()
            }
        }
        TaskExecutor.execute(LastLocationFinder(this, lastLocationCallback))
    }

    /**
     * Any RESULT_OK from a started screen, whatever the request code, is passed on to the caller,
     * and this screen closes.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK)
            finish()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        when (requestCode) {
            8888 -> {
                // True only when at least one result came back and every one is granted; an empty
                // array, as from a cancelled prompt, leads to the notice.
                val hasPermissionDismiss = grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }
                if (hasPermissionDismiss) requestLocation() else getViewModel(this).run { locationServiceNotice.value = true }
            }
            else -> {
                // Any other request code also raises the notice before the base class sees the
                // result.
                getViewModel(this).run { locationServiceNotice.value = true }
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun setOnUpdate(vararg messages: Any?): (() -> Unit) {
        // A "finish" message maps to closing the screen; anything else is resolved by the base
        // class.
        if (!messages.isNullOrEmpty()) if (messages[0] == "finish") {
            return { finish() }
        }
        return super.setOnUpdate(*messages)
    }

    override fun setDefaultObservers() {
        super.setDefaultObservers()
        getViewModel(this).run {
            locationPermissionDenied.observe(this@ActivityBindingPhoneNumber, LocationPermissionObserver(this@ActivityBindingPhoneNumber))
            locationServiceNotice.observe(this@ActivityBindingPhoneNumber, BindingPhoneDialogObserver(this@ActivityBindingPhoneNumber))
        }
    }

    override fun doOnCreate() {
        super.doOnCreate()
        // Checking at creation lets a stale token be refreshed before the user asks for an SMS.
        getViewModel(this).checkTokenValid()
    }

    override fun getTag(): Any = ActivityBindingPhoneNumber::class.java.hashCode()

    override fun initUI() {
        (binding as PhoneNumberBinding).run {
            toolbar.run {
                val model = getViewModel(this@ActivityBindingPhoneNumber).titleBar
                // The lifecycle owner lets the toolbar's binding follow the title bar model's
                // LiveData.
                setViewModel(model)
                setLifecycleOwner(this@ActivityBindingPhoneNumber)
            }
        }
    }

    /**
     * Factory the base class uses to build the view model from the application and the launching
     * intent.
     */
    override fun setViewModel() = BindingViewModel(application, intent)

    /**
     * Built on first access from the location service dialog model; the cast throws if the builder
     * returns another binding type.
     */
    val lazyViewModel: ProfileEditBinding by lazy {
        val powerManager = BaseDialog.DefaultBuilder(getViewModel(this).locationServiceDialog, this).getBinding<ProfileEditBinding>()
        powerManager as ProfileEditBinding
    }

    override fun getLayoutId(): Int = R.layout.activity_binding_phone_number

    override fun getName(): String = "绑定手机号"
}
