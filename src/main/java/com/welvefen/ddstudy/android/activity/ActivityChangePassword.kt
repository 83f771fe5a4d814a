/*
 * Lets the signed-in user set or change the account password through two server round trips. A
 * valid Send click issues a type-0 request carrying the login id. Its reply yields an optional
 * token, a temporary token and a salt. These feed a type-1 request carrying the salted MD5 of the
 * new password and, when a token exists, a SHA-1 proof built from the old password. The URL type
 * set before getData() comes back as the request tag, so onLoadingSuccessful can tell which step
 * answered. On success the view model sends -1, and the activity then finishes with RESULT_OK.
 */
package com.welvefen.ddstudy.android.activity

import androidx.databinding.ViewDataBinding

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.res.ColorStateList
import android.view.View
import androidx.lifecycle.MutableLiveData
import app.ui.base.BaseActivity
import app.ui.base.SwipeBackActivity
import app.ui.base.WeakViewHolder
import app.databinding.ChangePasswordBinding
import app.network.request.DataRequest
import app.network.request.JsonDataRequest
import app.dialog.TitleBarModel
import app.util.PrefsHelper
import app.util.MessageSummaryHelper
import app.util.UserInfoSync
import com.welvefen.ddstudy.R
import app.permission.ui.DimensionHolder.DimensionConverter
import tools.md5
import tools.sha1
import org.json.JSONObject
import app.ui.callbacks2.PasswordPatternValidator

class  ActivityChangePassword : SwipeBackActivity<BaseActivity.BaseViewModel<*>, ViewDataBinding>(){

    override fun initUI() {
        (binding as ChangePasswordBinding).titleBarLayout.setViewModel((viewModel as ChangePasswordViewModel).titleBar)
        (binding as ChangePasswordBinding).titleBarLayout.lifecycleOwner = this
        // A stored value of 1 means the account already has a password. In that case the
        // old-password field is shown and focused, and the change title is used. Any other value
        // hides that field and focuses the new password instead.
        val hasPassword = UserInfoSync.getUserValue(application, "password", 0)
        if (hasPassword == 1) {
            (binding as ChangePasswordBinding).oldPasswordInput.visibility = View.VISIBLE
            (binding as ChangePasswordBinding).oldPasswordInput.requestFocus()
            (viewModel as ChangePasswordViewModel).titleBar.title.value = "修改密码"
        } else {
            (binding as ChangePasswordBinding).oldPasswordInput.visibility = View.GONE
            (binding as ChangePasswordBinding).newPasswordInput.requestFocus()
            (viewModel as ChangePasswordViewModel).titleBar.title.value = "设置密码"
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any screen started for a result that returns RESULT_OK also closes this one, passing
        // RESULT_OK on to this screen's caller.
        if(resultCode==Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    override fun sendMessageToViewModel(vararg args: Any?): Any? {
        // -1 is the success signal from the view model; the message still reaches the base class
        // after finish() is called.
        if(args.isNotEmpty()&&args[0]==-1){
            setResult(Activity.RESULT_OK)
            finish()
        }
        return super.sendMessageToViewModel(*args)
    }

    override fun setViewModel(): BaseActivity.BaseViewModel<*> = ChangePasswordViewModel(application,intent)

    class ChangePasswordDataModel : JsonDataRequest() {
        // args[0] is the step: 0 asks for the token and salt, 1 submits the new password, and any
        // other value yields an empty URL.
        override fun getUrl(vararg args: Any?): String = when(args[0]){
            0 -> MessageSummaryHelper.rootDir+"Member/check1"
            1 -> MessageSummaryHelper.rootDir+"Member/check2"
            else -> ""
        }

        override var onlyUpdate = true

        override var updateIsPriority = true

        override var needAccount = true

        // The step number doubles as the tag, so the response handler can branch on it.
        override fun getTag(vararg args: Any?): Any? = args[0]

        override fun getParams(application: Application, vararg args: Any?): Map<String, Any?>? =
            HashMap<String, Any?>().apply {
                when(args[0]){
                    0 -> {
                        put("login_id", args[1])
                    }
                    // The positions follow getArgs in the view model: step, login id, salt, hashed
                    // new password, then the old-password proof or null.
                    1 -> {
                        put("login_id", args[1])
                        put("var1", args[2])
                        put("var2", args[3])
                        put("var3", args[4])
                    }
                }
            }

    }

    class ChangePasswordViewModel(mApplication: Application, intent: Intent) : BaseActivity.IntentViewModel(mApplication, intent){
        val model: JsonDataRequest = ChangePasswordDataModel()
        val titleBar = TitleBar(this)
        val oldPassword = MutableLiveData<CharSequence>()
        val newPassword = MutableLiveData<CharSequence>()
        val confirmPassword = MutableLiveData<CharSequence>()
        /**
         * Stays null until a type-0 reply contains var3, because optString with a null fallback
         * returns null when the key is absent. A non-null token makes the old password required
         * and adds the proof to step 1.
         */
        var token = MutableLiveData<String>()

        /**
         * Both are filled by a later type-0 reply and are read only when building the type-1
         * arguments.
         */
        var tmpToken = ""
        var salt = ""
        /**
         * The first type-0 reply only records the token and clears loading; each later one
         * continues on to step 1.
         */
        var firstRequest = true
        val loginId = PrefsHelper.getDefaultValue("login_id", "")

        override fun getModelOfActivity(): DataRequest<JSONObject> = model

        override fun getArgs(vararg args: Any?): Array<Any?>? = when(getUrlType()){
            0 -> arrayOf(getUrlType(), loginId)
            // For new password abc and salt s1 the hash is md5("abcs1"). The proof instead salts
            // the old password with the token, not with the salt.
            1 -> arrayOf(getUrlType(), loginId, salt, hashPassword("${newPassword.value}", salt),
                if(token.value!=null)
                    // SHA-1 of the prefix, account, temporary token and the salted old password
                    sha1("ddstudy903${loginId}${tmpToken}${hashPassword("${oldPassword.value}", "${token.value}")}")
                else null)
            else -> null
        }

        override fun onLoadingSuccessful(
            result: JSONObject, url: String?, params: Map<*, *>?, tag: Any?, vararg args: Any?) {
            // A result of "0" means success. Failed replies, and a successful step 1, fall through
            // and show the server's msg as a toast; a successful step 0 returns early with no
            // toast.
            if(result.optString("result") == "0") {
                val data = result.optJSONObject("data")
                when (tag) {
                    0 -> {
                        token.value = data.optString("var3", null)
                        if (firstRequest) {
                            firstRequest = false
                            isLoading.setValue(0)
                        } else {
                            tmpToken = data.optString("var1")
                            salt = data.optString("var2")
                            setUrlType(1)
                            getData()
                        }
                        return
                    }
                    1 -> {
                        // Marks, under a key prefixed with the stored server address, that the
                        // account now has a password.
                        PrefsHelper.putValue(
                            mApplication,
                            "${PrefsHelper.getValue(mApplication, "SERVER_ADDRESS", "") as String}User0password", 1
                        )
                        sendMessageToContext(-1)
                    }

                }
            }
            showShortToast(result.optString("msg"))
        }

        override fun onLoadingComplete(url: String?, params: Map<*, *>?, tag: Any?, vararg args: Any?) {
        }

        fun onClick(buttonId: Int) {
            when(buttonId){
                R.id.btn_back -> {
                    intentOfStartingActivity.value = null
                }
                R.id.btn_send -> {
                    val newPassword = newPassword.value
                    // The checks run in order, and the first failure shows its toast and blocks
                    // the request. The old password is demanded only when a token exists.
                    val isValid = if(token.value!=null&&oldPassword.value.isNullOrBlank()){
                        showShortToast("请输入符合要求的旧密码")
                        false
                    }
                    else if(newPassword.isNullOrBlank()){
                        showShortToast("请输入符合要求的新密码")
                        false
                    }
                    else if(newPassword==confirmPassword.value){
                        // When both entries match, the pattern validator's result decides whether
                        // the request is sent.
                        PasswordPatternValidator(newPassword, this).invoke()
                    }
                    else{
                        showShortToast("两次输入的密码不一致")
                        false
                    }
                    if(isValid){
                        setUrlType(0)
                        getData()
                    }
                }
                R.id.tv_change_password_forget -> {
                    intentOfStartingActivity.value = Intent(mApplication.applicationContext, ActivityForgetPassword::class.java)
                }
            }
        }

        // MD5 of password + salt
        fun hashPassword(password : String?, salt : String?): String = md5(password + salt)
    }

    /**
     * Sets fixed label texts, colours and sizes, with paddings converted from dp to pixels. Every
     * click is forwarded by view id to the view model, so the bar's buttons and the form share one
     * handler.
     */
    class TitleBar(override val viewModel: ChangePasswordViewModel): TitleBarModel(viewModel){
        init {
            layoutHeight.value = DimensionConverter.toPixels(resources, 44f)
            setBackground(R.color.white)
            leftText.value = "取消"
            leftTextColor.value = ColorStateList.valueOf(resources.getColor(R.color.gray_888d8f))
            leftTextSize.value = resources.getDimensionPixelOffset(R.dimen.sp_16)
            setPaddingsOfLeftButton(*arrayOf(DimensionConverter.toPixels(resources, 16f), DimensionConverter.toPixels(resources, 11f), DimensionConverter.toPixels(resources, 16f), DimensionConverter.toPixels(resources, 11f)))

            rightText.value = "完成"
            rightTextColor.value = resources.getColorStateList(R.color.blue_1582e8)
            rightTextIsEnabled.value = true
            setPaddingsOfRightButton(*arrayOf(DimensionConverter.toPixels(resources, 16f), DimensionConverter.toPixels(resources, 11f), DimensionConverter.toPixels(resources, 16f), DimensionConverter.toPixels(resources, 11f)))
            rightTextSize.value = resources.getDimensionPixelOffset(R.dimen.sp_16)

            textSizeOfTitle.value = resources.getDimensionPixelOffset(R.dimen.sp_18)
            titleColor.value = resources.getColor(R.color.dark_blue_263035)
            // initUI overwrites this title according to whether the account already has a
            // password.
            title.value = "修改密码"
        }

        override fun onClick(viewWrapper: WeakViewHolder) {
            viewModel.onClick(viewWrapper.viewId)
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_change_password

    /**
     * Uses the class object's hash code, so every instance of this screen gets the same tag.
     */
    override fun getTag(): Any = ActivityChangePassword::class.java.hashCode()

    override fun getName(): String = "修改密码"
}
