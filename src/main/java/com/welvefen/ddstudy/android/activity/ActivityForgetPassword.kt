/*
 * Runs the forgot-password screen, which makes sure a fresh app token exists and then sends the
 * typed mobile number or email to request a security code. The view model's urlType picks the
 * request kind: getArgs turns it into an argument array led by that kind, and
 * ForgetPasswordRequest reads args[0] to choose the URL, the params and the tag. urlType must be
 * set before each getData call. On startup, a server check (20) leads to a token fetch (0). A
 * click either sends the code request (1) at once or fetches a token first, and the token response
 * then continues to 1. The tokenValid and serverUnavailable LiveData values carry the state
 * between these steps.
 */
package com.welvefen.ddstudy.android.activity

import androidx.databinding.ViewDataBinding

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import app.databinding.ForgetPasswordBinding
import app.dialog.TitleBarModel
import app.network.request.JsonDataRequest
import app.ui.base.BaseActivity
import app.ui.base.ImmersiveActivity
import app.ui.base.SwipeBackActivity
import app.ui.base.WeakViewHolder
import app.ui.callbacks2.ForgetPasswordRunnable
import app.util.DeviceUuidFactory
import app.util.MessageSummaryHelper
import app.util.NetworkHelper
import app.util.PrefsHelper
import com.welvefen.ddstudy.R
import org.json.JSONObject
import app.util.UserInfoSync
import app.network.request.DataRequest

class ActivityForgetPassword : SwipeBackActivity<ActivityForgetPassword.ForgetPasswordViewModel, ForgetPasswordBinding>()
{
    /**
     * Every instance returns the same tag, the hash of this class object.
     */
    override fun getTag(): Any = ActivityForgetPassword::class.java.hashCode()

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        // a token fetched less than four hours ago is still usable
        if(UserInfoSync.getMsgValue(application, "appTokenTime", -1L) ?.let {
                System.currentTimeMillis() - it
            } ?.takeIf{it <= 1000 * 60 * 60 * 4L} != null)
        {
            (viewModel as ForgetPasswordViewModel).serverUnavailable.value = false; (viewModel as ForgetPasswordViewModel).tokenValid.value = true
        }
        else (viewModel as ForgetPasswordViewModel).checkServerAvailable()
    }

    class ForgetPasswordViewModel(application: Application, intent: Intent)
        : ImmersiveActivity.JsonIntentViewModel(application, intent)
    {
        /**
         * getModelOfActivity exposes this request, so the base class sends every getData call
         * through it.
         */
        val model = ForgetPasswordRequest()
        override fun getModelOfActivity(): DataRequest<JSONObject> = model
        val backButton: TitleBarModel = BackButtonWrapper(this)
        /**
         * errorTip holds the last format or server error; mobileInput holds the typed mobile
         * number or email.
         */
        val errorTip = MutableLiveData<CharSequence>(); val mobileInput = MutableLiveData<CharSequence>()
        /**
         * Sent as UUID with both the token and code requests, and also passed into the check
         * value.
         */
        val deviceUuid = DeviceUuidFactory(getApplication()).deviceUuid.toString()
        /**
         * tokenValid is true once a usable token is known; serverUnavailable turns true when the
         * server check or a startup token fetch fails.
         */
        val tokenValid = MutableLiveData<Boolean>(); val serverUnavailable = MutableLiveData<Boolean>()

        init
        {
            // With urlType -1, getArgs returns null until a request kind is chosen.
            urlType = -1; statusBarColor.value = -1; backgroundColor.value = R.color.white
            tokenValid.value = false; serverUnavailable.value = false
        }

        /**
         * Starts the startup chain; a successful check moves on to the token fetch in
         * parseJSONObjectData.
         */
        fun checkServerAvailable()
        {urlType = 20; getData()}

        override fun parseJSONObjectData(
            jsonObject: JSONObject,
            action: String?,
            params: Map<*, *>?,
            urlType: Any?,
            vararg otherInfo: Any?
        )
        {
            // Only a result of "0" counts as success; any other result shows its msg as errorTip
            // and as a toast.
            if(jsonObject.optString("result") == "0")
            {
                val dataObject = jsonObject.optJSONObject("data")
                when(urlType)
                {
                    0 ->
                    {
                        HashMap<String, Any>().apply {
                            put("appTokenTime", System.currentTimeMillis())
                            // If the response has no token, an empty string is stored, next to the
                            // current time.
                            put("appToken", dataObject?.optString("token") ?: "")
                        }.let {
                            UserInfoSync.saveMsgParams(mApplication, it)
                        }
                        serverUnavailable.value = false
                        // Only a click starts a token fetch while tokenValid is already true, so
                        // in that case the code request (1) follows at once; in the startup chain
                        // the token is just marked usable.
                        if(tokenValid.value == true) {this.urlType = 1; getData()}
                        else tokenValid.value = true
                    }
                    // The next screen receives the mobile text, isRegistered = true, and the
                    // server's msg as its tip.
                    1 ->
                        intentOfStartingActivity.value =
                            Intent(mApplication.applicationContext, ActivitySecurityCode2::class.java).putExtra("mobile", mobileInput.value.toString()).putExtra("isRegistered", true).putExtra(
                                "tip", jsonObject.optString("msg")
                            )
                    // The return skips the isLoading reset below, because the token fetch it
                    // starts is still running.
                    20 ->
                    {
                        this.urlType = 0; getData(); return
                    }
                }
                isLoading.value = 0
            }
            else
                jsonObject.optString("msg").let {
                    errorTip.value = it; showShortToast(it)
                }
        }

        /**
         * Element 0 is always urlType; for kind 1 the order mobile, UUID, check matches getParams
         * indices 1 to 3.
         */
        override fun getArgs(vararg args: Any?): Array<Any?>? =
            when(urlType)
            {
                0 -> arrayOf(urlType, deviceUuid)
                1 ->
                    mobileInput.value.toString().let {
                        // Reads the token saved by the kind-0 branch of parseJSONObjectData.
                        UserInfoSync.getMsgValue(mApplication, "appToken", "").toString().let{ appToken ->
                            arrayOf<Any?>(urlType, it, deviceUuid, tools.createCheck(appToken, it, deviceUuid))
                        }
                    }
                20 -> arrayOf<Any?>(urlType)
                else -> null
            }

        fun onClick(id: Int)
        {
            when(id)
            {
                R.id.ib_back -> {intentOfStartingActivity.value = null}
                R.id.textView_SecurityCode ->
                {
                    // tip is true only for a valid mobile number or email; a valid entry clears
                    // errorTip, and an invalid one sets errorTip and shows a toast.
                    val tip = mobileInput.value.toString().let{
                        when{
                            tools.isMobileNumber(it) || tools.isEmail(it) -> {errorTip.value = ""; true}
                            else -> {errorTip.value = "手机或邮箱格式不符"; showShortToast("手机或邮箱格式不符"); false}
                        }
                    }
                    if(tip)
                    {
                        showLoadingDialog()
                        // This is the same four-hour check as in onCreate: a fresh token sends the
                        // code request directly, and a stale one fetches a token first.
                        if(UserInfoSync.getMsgValue(
                                mApplication, "appTokenTime", -1L
                            ) ?.let {
                                System.currentTimeMillis() - it}
                            ?.takeIf{it <= 1000 * 60 * 60 * 4L} != null)
                        {urlType = 1; getData()}
                        else {urlType = 0; getData()}
                    }
                }
                else -> {}
            }
        }

        override fun onStartLoading(
            action: String?,
            params: Map<*, *>?,
            urlType: Any?,
            vararg otherInfo: Any?
        )
        {
            // The base start handling is skipped for the server check and the token fetch; it runs
            // only for other kinds, such as the code request.
            when(urlType)
            {
                0 -> {}
                20 -> {}
                else -> super.onStartLoading(action, params, urlType, *otherInfo)
            }
        }

        override fun onLoadingFailed(
            message: String,
            action: String?,
            params: Map<*, *>?,
            urlType: Any?,
            vararg otherInfo: Any?
        )
        {
            when(urlType)
            {
                // A token fetch that fails before any token was valid marks the server unavailable
                // and restarts from the server check; after a click, the base failure handling
                // runs instead.
                0 ->
                    if(tokenValid.value != true)
                    {serverUnavailable.value = true; checkServerAvailable()}
                    else super.onLoadingFailed(message, action, params, urlType, *otherInfo)
                20 ->
                {
                    // After 1000 ms, the main handler runs ForgetPasswordRunnable with this view
                    // model.
                    serverUnavailable.value = true; NetworkHelper.mainHandler.postDelayed(ForgetPasswordRunnable(this), 1000)
                }
                else -> super.onLoadingFailed(message, action, params, urlType, *otherInfo)
            }
        }

        /**
         * The empty body keeps the base completion handling from running; the loading state is
         * cleared in parseJSONObjectData instead.
         */
        override fun onLoadingComplete(
            action: String?,
            params: Map<*, *>?,
            urlType: Any?,
            vararg otherInfo: Any?
        ) {}
    }

    /**
     * The lifecycle owner lets the toolbar binding observe the back button's LiveData.
     */
    override fun initUI()
    {
        (binding as ForgetPasswordBinding).toolbar.setViewModel((viewModel as ForgetPasswordViewModel).backButton)
        (binding as ForgetPasswordBinding).toolbar.setLifecycleOwner(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
    {
        super.onActivityResult(requestCode, resultCode, data)
        // When a screen started from here returns RESULT_OK, this screen passes RESULT_OK up and
        // closes.
        if(resultCode == Activity.RESULT_OK)
        {setResult(Activity.RESULT_OK); finish()}
    }

    override fun getLayoutId(): Int = com.welvefen.ddstudy.R.layout.activity_forget_password_new
    override fun setViewModel() = ForgetPasswordViewModel(application, intent)
    override fun getName(): String = "忘记密码"

    /**
     * Sets up a 44 dp transparent bar with a 40 dp wide back icon, whose paddings are given as 16,
     * 13, 14 and 13 dp.
     */
    class BackButtonWrapper(val forgetPasswordViewModel: ForgetPasswordViewModel)
        : TitleBarModel(forgetPasswordViewModel)
    {
        init
        {
            layoutHeight.value = support.binding.BindingAdapters.dp2px(context, 44.0)
            setBackground(R.color.transparent)
            leftImageWidth.value = support.binding.BindingAdapters.dp2px(context, 40.0)
            setPaddingsOfLeftImage(
                    support.binding.BindingAdapters.dp2px(context, 16.0), support.binding.BindingAdapters.dp2px(context, 13.0), support.binding.BindingAdapters.dp2px(
                    context, 14.0
                ),
                    support.binding.BindingAdapters.dp2px(context, 13.0)
            )
            setLeftSrc(R.drawable.dark_gray_icon_back)
        }

        override fun onClick(viewWrapper: WeakViewHolder)
        {
            // Routes the clicked view id into the view model's onClick.
            forgetPasswordViewModel.onClick(viewWrapper.viewId)
        }
    }

    class ForgetPasswordRequest : JsonDataRequest()
    {
        override var needAccount = false
        override var onlyUpdate = true
        /**
         * The request kind serves as the tag, so each kind gets its own tag.
         */
        override fun getTag(vararg args: Any?) = args[0]
        override var updateIsPriority = true
        /**
         * Any kind other than 0, 1 or 20 gets an empty URL.
         */
        override fun getUrl(vararg args: Any?) =
            when(args[0])
            {
                0 -> MessageSummaryHelper.rootDir + "Adv/wantToken"
                1 -> MessageSummaryHelper.rootDir + "Member/authMbsms"
                20 -> "${MessageSummaryHelper.rootDir}Index/checkSrvAvailable"
                else -> ""
            }
        override fun getParams(application: Application, vararg args: Any?): Map<String, Any?> =
            HashMap<String, Any?>().apply {
                when(args[0])
                {
                    0 -> put("UUID", args[1])
                    1 ->
                    {
                        put("mobile", args[1])
                        put("UUID", args[2])
                        put("check", args[3])
                    }
                    // The server check sends no parameters.
                    20 -> {}
                }
            }
    }
}
