/*
 * The last step of a password reset, run by one view model. The view model keeps the typed
 * password, its visibility and a tip text, all bound from the layout. Confirm runs the format
 * check and, if it passes, sets urlType to the set-password request and calls getData, which reads
 * getArgs for the values and NewPasswordRequest for the URL and form fields. The answer comes back
 * in parseJSONObjectData. A failure shows the server's message; a success stores the login state,
 * queues the main screen and sends RESULT_OK, which the activity's sendMessageToViewModel turns
 * into its result before it finishes.
 */
package com.welvefen.ddstudy.android.activity

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.provider.Settings
import androidx.lifecycle.MutableLiveData
import app.databinding.SetNewPasswordBinding
import app.dialog.TitleBarModel
import app.network.request.DataRequest
import app.network.request.JsonDataRequest
import app.ui.base.BaseActivity
import app.ui.base.SwipeBackActivity
import app.ui.base.WeakViewHolder
import app.ui.callbacks2.NewPasswordValidObserver
import app.ui.callbacks2.PasswordFormatValidator
import app.ui.callbacks2.PasswordVisibilityObserver
import app.util.DeviceUuidFactory
import app.util.MessageSummaryHelper
import app.util.PrefsHelper
import app.util.UserInfoSync
import com.welvefen.ddstudy.R
import com.welvefen.nim.login.LogoutHelper
import org.json.JSONObject
import tools.md5

/**
 * Forgotten password, last step: ActivitySecurityCode2 opens it with the verified "mobile" and the
 * "salt" that Member/authCheckCode answered. The new password goes up as md5(password + salt), as
 * the change-password screen sends it; the answer logs the account in, so the screen opens the main
 * screen and answers RESULT_OK, which closes the forgotten-password screens and the login screen.
 */
class ActivitySetNewPassword : SwipeBackActivity<ActivitySetNewPassword.SetNewPasswordViewModel, SetNewPasswordBinding>() {
    override fun getName(): String = "忘记密码-设置新密码"

    /**
     * The tag is the class's hash code, so every instance of this screen shares one tag.
     */
    override fun getTag(): Any = ActivitySetNewPassword::class.java.hashCode()

    override fun getLayoutId(): Int = R.layout.activity_set_new_password

    /**
     * The launching intent is handed over so that the view model can read the mobile and salt
     * extras itself.
     */
    override fun setViewModel() = SetNewPasswordViewModel(application, intent)

    override fun initUI() {
        binding.header.setViewModel(viewModel.titleBar)
        binding.header.lifecycleOwner = this
    }

    override fun setDefaultObservers() {
        super.setDefaultObservers()
        viewModel.passwordVisible.observe(this, PasswordVisibilityObserver(this))
        viewModel.phoneNumber.observe(this, NewPasswordValidObserver(this))
    }

    /**
     * Only a first parameter equal to RESULT_OK is handled here: it sets that result and finishes,
     * and returns null without calling the base handler. Anything else, including an empty call,
     * is passed on unchanged.
     */
    override fun sendMessageToViewModel(vararg params: Any?): Any? {
        if (params.isNotEmpty() && params[0] == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK)
            finish()
            return null
        }
        return super.sendMessageToViewModel(*params)
    }

    class SetNewPasswordViewModel(mApplication: Application, intent: Intent) : BaseActivity.IntentViewModel(mApplication, intent) {
        /** The new password as typed (the binding's two-way text). */
        @JvmField
        val phoneNumber = MutableLiveData<CharSequence>()
        @JvmField
        val passwordVisible = MutableLiveData<Boolean>()
        /** Whether the submit button is enabled: six characters at least. */
        @JvmField
        val passwordValid = MutableLiveData<Boolean>()
        @JvmField
        val tipMessage = MutableLiveData<CharSequence>()
        /** The binding reads these through getters, other Java through the fields. */
        fun getPhoneNumber(): MutableLiveData<CharSequence> = phoneNumber
        fun getPasswordVisible(): MutableLiveData<Boolean> = passwordVisible
        fun getPasswordValid(): MutableLiveData<Boolean> = passwordValid
        fun getTipMessage(): MutableLiveData<CharSequence> = tipMessage
        val titleBar = TitleBar(this)
        /**
         * A missing extra becomes an empty string. The request then goes out with an empty mobile,
         * and the password is hashed with an empty salt.
         */
        val mobile: String = intent.getStringExtra("mobile") ?: ""
        val salt: String = intent.getStringExtra("salt") ?: ""
        /**
         * Read once when the view model is built and sent as the "UUID" field.
         */
        val deviceUuid = DeviceUuidFactory(mApplication).deviceUuid.toString()
        val model = NewPasswordRequest()

        init {
            // -1 matches no request here, so getArgs returns null until confirm sets
            // URL_SET_PASSWORD.
            urlType = -1
            // The password starts hidden and the submit button disabled, before the user types
            // anything.
            passwordVisible.value = false
            passwordValid.value = false
        }

        override fun getModelOfActivity(): DataRequest<JSONObject> = model

        /**
         * The array's positions are the ones NewPasswordRequest.getParams reads: [0] the urlType,
         * also used as the tag; [1] mobile; [2] salt, sent as var1; [3] the hash, sent as var2;
         * [4] UUID; [5] the Android ID. For example, password "abc123" with salt "x9" sends
         * md5("abc123x9") as var2.
         */
        override fun getArgs(vararg arg: Any?): Array<Any?>? = if (urlType == URL_SET_PASSWORD) {
            // The Android ID is read at send time from the secure settings, not cached with the
            // UUID.
            val androidId = Settings.Secure.getString(mApplication.contentResolver, Settings.Secure.ANDROID_ID)
            arrayOf(urlType, mobile, salt, md5(phoneNumber.value.toString() + salt), deviceUuid, androidId)
        } else null

        fun onClick(id: Int) {
            when (id) {
                R.id.ib_back -> finish()
                // A null value counts as hidden, so the first tap always shows the password.
                R.id.imageView_password -> passwordVisible.value = passwordVisible.value != true
                // Only a password that passes PasswordFormatValidator clears the old tip and
                // starts the request; otherwise nothing else happens here.
                R.id.textView_confirm -> if (PasswordFormatValidator(phoneNumber.value?.toString() ?: "", this).invoke()) {
                    tipMessage.value = ""
                    urlType = URL_SET_PASSWORD
                    getData()
                }
            }
        }

        /**
         * The result is trimmed before the comparison. Any value other than "0", including a
         * missing result (optString gives ""), counts as a failure, and the message is shown both
         * as the tip and as a toast.
         */
        override fun parseJSONObjectData(data: JSONObject, tag: String?, params: Map<*, *>?, extra: Any?, vararg others: Any?) {
            dismissLoadingDialog()
            if (data.optString("result").trim() != "0") {
                tipMessage.value = data.optString("msg")
                showShortToast(data.optString("msg"))
                return
            }
            // The previous session is logged out before any of the new account's data is stored.
            LogoutHelper.logout(mApplication)
            // login_id is stored only when the answer carries data.user; otherwise the stored
            // value is left as it was.
            data.optJSONObject("data")?.optJSONObject("user")?.let {
                PrefsHelper.putValue(mApplication, "login_id", it.optString("login_id"))
            }
            UserInfoSync.parseMsgResponse(data, mApplication)
            // The verified mobile becomes the saved login account.
            PrefsHelper.putValue(mApplication, "loginAccount", mobile)
            PrefsHelper.putValue(mApplication, "loginMode", 3)
            // The main screen is queued first, and only then does RESULT_OK end this screen.
            intentOfStartingActivity.value = Intent(mApplication.applicationContext, ActivityMain::class.java).putExtra("fromActivity", true)
            sendMessageToContext(Activity.RESULT_OK)
        }
    }

    /**
     * Shows the back icon; any tap on the bar finishes the screen through the view model.
     */
    class TitleBar(val passwordViewModel: SetNewPasswordViewModel) : TitleBarModel(passwordViewModel) {
        init {
            title.value = "设置新密码"
            setLeftSrc(R.drawable.dark_gray_icon_back)
        }

        override fun onClick(holder: WeakViewHolder) {
            passwordViewModel.finish()
        }
    }

    class NewPasswordRequest : JsonDataRequest() {
        /**
         * The request is sent without requiring a signed-in account.
         */
        override var needAccount = false
        override var onlyUpdate = true
        override var updateIsPriority = true

        /**
         * The tag is params[0], the urlType that getArgs puts first.
         */
        override fun getTag(vararg params: Any?): Any? = params[0]

        override fun getUrl(vararg params: Any?): String = MessageSummaryHelper.rootDir + "Member/authSetPassword"

        /**
         * Each form field takes a fixed slot of the array built by getArgs, so the two must change
         * together.
         */
        override fun getParams(context: Application, vararg params: Any?): Map<String, Any?> = hashMapOf(
            "mobile" to params[1], "var1" to params[2], "var2" to params[3], "UUID" to params[4], "androidid" to params[5])
    }

    companion object {
        const val DEFAULT_CODE = 0
        private const val URL_SET_PASSWORD = 1
    }
}
