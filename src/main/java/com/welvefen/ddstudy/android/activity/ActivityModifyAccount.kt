/*
 * Screen for setting an account once. The view model reads "type" and "account" from the launching
 * Intent and fills the label, hint, tip and max-length LiveData that the activity's observers and
 * bindings show. Pressing done in the title bar sets urlType to 0 and calls getData. getArgs packs
 * urlType, the stored login_id and the trimmed account, and ModifyAccountModel builds the URL,
 * params and tag from that array by switching on its first element. On result "0" the reply is
 * saved to prefs and the ActivityPersonalInfoSettings2 class hash is sent to the context;
 * sendMessageToViewModel matches that hash, sets RESULT_OK and finishes.
 */
package com.welvefen.ddstudy.android.activity

import androidx.databinding.ViewDataBinding

import android.app.Application
import android.content.Intent
import android.util.TypedValue
import androidx.lifecycle.MutableLiveData
import app.databinding.ModifyAccountBinding
import app.dialog.TitleBarModel
import app.network.request.DataRequest
import app.network.request.JsonDataRequest
import app.ui.base.BaseActivity
import app.ui.base.SwipeBackActivity
import app.ui.base.WeakViewHolder
import app.ui.callbacks2.ModifyAccountCursorRunnable
import app.ui.callbacks2.ModifyAccountInputObserver
import app.ui.callbacks2.ModifyAccountLengthFilterObserver
import app.util.MessageSummaryHelper
import app.util.PrefsHelper
import com.welvefen.ddstudy.R
import org.json.JSONObject

/**修改账号的界面*/
class ActivityModifyAccount: SwipeBackActivity<BaseActivity.BaseViewModel<*>, ViewDataBinding>() {

    /**
     * Binding and viewModel are cast to their concrete types. The toolbar gets a lifecycle owner
     * so its LiveData can update the view. The cursor runnable is queued with post instead of
     * being run right away.
     */
    override fun initUI() {
        (binding as ModifyAccountBinding).toolbar.setViewModel((viewModel as ModifyAccountViewModel).titleBar)
        (binding as ModifyAccountBinding).toolbar.lifecycleOwner = this

        (binding as ModifyAccountBinding).inputField.post(ModifyAccountCursorRunnable(this))
    }

    override fun sendMessageToViewModel(vararg args: Any?): Any? {
        // Only the hash that parseJSONObjectData sends after a successful save closes the screen.
        // Every message, matched or not, is still passed on to super.
        if(args.isNotEmpty() && args[0] == ActivityPersonalInfoSettings2::class.java.hashCode()) {
            setResult(RESULT_OK)
            finish()
        }
        return super.sendMessageToViewModel(*args)
    }

    override fun setDefaultObservers() {
        // The base observers are registered before the max-length and account observers.
        super.setDefaultObservers()

        (viewModel as ModifyAccountViewModel).maxLength.observe(this, ModifyAccountLengthFilterObserver(this))
        (viewModel as ModifyAccountViewModel).account.observe(this, ModifyAccountInputObserver(this))
    }

    override fun setViewModel(): BaseActivity.BaseViewModel<*> {
        return ModifyAccountViewModel(application, intent)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_modify_account
    }

    /**
     * The tag uses the same class-hashCode scheme as the message that closes the screen.
     */
    override fun getTag(): Any = ActivityModifyAccount::class.java.hashCode()

    override fun getName(): String? {
        return "设置帐号"
    }

    internal class ModifyAccountViewModel(application: Application, intent: Intent): BaseActivity.IntentViewModel(application, intent) {
        private val modelOfActivity = ModifyAccountModel()

        val accountLabel = MutableLiveData<CharSequence>()
        val account = MutableLiveData<CharSequence>()
        val accountHint = MutableLiveData<CharSequence>()
        val accountTip = MutableLiveData<CharSequence>()
        val maxLength = MutableLiveData<Int>()

        override fun getModelOfActivity(): DataRequest<JSONObject> {
            return modelOfActivity
        }

        val titleBar: TitleBarModel
        val type: Int

        init{
            titleBar = ModifyAccountTitleBarModel(this)

            type = intent.getIntExtra("type", 0)

            // A urlType of -1 makes getArgs return null until done sets it to 0.
            urlType = -1

            // A missing "type" extra defaults to 0, so it takes this branch. Any other type leaves
            // the fields and the title unset. Done starts disabled.
            if(type == TYPE_DEFAULT) {
                accountLabel.value = "帐号"
                accountHint.value = "请输入您的帐号"
                account.value = intent.getStringExtra("account")
                accountTip.value = "账号只能设置一次，由4-16位字母和数字组成，且必须以字母开头。"

                maxLength.value = 16

                titleBar.rightTextIsEnabled.value = false
            }
        }

        /**
         * For example, with urlType 0 and account "  ab12 ", this returns [0, login_id, "ab12"].
         */
        override fun getArgs(vararg args: Any?): Array<Any?>? {
            return when (urlType) {
                0 -> { //编辑会员资料
                    arrayOf(
                        urlType,
                        PrefsHelper.getValue(mApplication, "login_id", ""),
                        account.value?.trim()
                    )
                }
                else -> {
                    null
                }
            }
        }

        override fun parseJSONObjectData(json: JSONObject, url: String?, params: Map<*, *>?, arg: Any?, vararg args: Any?) {
            // The result is trimmed, so " 0" also counts as success.
            val result = json.optString("result").trim()
            val info = json.optJSONObject("data")

            if (result == "0") {
                when (arg) {
                    0 -> { // 编辑会员资料
                        val keyAndValueList = hashMapOf<String, Any>()

                        val account = params?.get("account").toString()

                        // editAccount is stored only when the reply has a data object.
                        info?.let { keyAndValueList["editAccount"] = it.optInt("editAccount") }
                        keyAndValueList["account"] = account

                        val context = mApplication
                        // With a stored server address S, the keys become "SUser0editAccount" and
                        // "SUser0account".
                        val dir = "${PrefsHelper.getValue(context, "SERVER_ADDRESS", "")}User0"

                        keyAndValueList.forEach { (key, value) ->
                            PrefsHelper.putValue(context, "$dir$key", value)
                        }

                        val msg = json.optString("msg")
                        showShortToast(msg)

                        sendMessageToContext(ActivityPersonalInfoSettings2::class.java.hashCode())
                    }
                    else -> {
                        // For any other tag value, isLoading is only reset to 0.
                        isLoading.value = 0
                    }
                }
            } else {
                // Any result other than "0" only shows the server's msg.
                val msg = json.optString("msg")
                showShortToast(msg)
            }
        }

        override fun onLoadingComplete(response: String?, params: Map<*, *>?, arg: Any?, vararg args: Any?) {
        }
    }

    internal class ModifyAccountTitleBarModel(override val viewModel: ModifyAccountViewModel): TitleBarModel(viewModel){
        init{
            // 44dp is converted to pixels, so a density of 3.0 gives 132 px.
            layoutHeight.value = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 44.0f, resources.displayMetrics).toInt()
            setBackground(R.color.white)

            textSizeOfTitle.value = resources.getDimensionPixelOffset(R.dimen.sp_18)
            titleColor.value = resources.getColor(R.color.dark_blue_263035)
            if(viewModel.type == TYPE_DEFAULT) {
                title.value = "设置账号"
            }

            leftTextSize.value = resources.getDimensionPixelOffset(R.dimen.sp_16)
            leftTextColor.value = resources.getColorStateList(R.color.gray_888d8f)
            leftText.value = resources.getString(R.string.cancel)

            rightTextSize.value = resources.getDimensionPixelOffset(R.dimen.sp_16)
            rightText.value = resources.getString(R.string.done)
            rightTextColor.value = resources.getColorStateList(R.color.selector_enabled_blue_1582e8_disabled_gray_888d8f)
        }

        /**
         * Back posts null to intentOfStartingActivity. Done validates the input before sending.
         */
        override fun onClick(mWrapper: WeakViewHolder){
            when (mWrapper.viewId) {
                R.id.btn_back -> {
                    viewModel.intentOfStartingActivity.value = null
                }
                R.id.btn_send -> {
                    val value = viewModel.account.value?.trim()
                    // The value is trimmed first, so an account of only spaces is rejected.
                    if (value.isNullOrEmpty()) {
                        viewModel.showShortToast("请设置账号")
                    } else {
                        // urlType must be set before getData so that getArgs builds the
                        // member-edit array.
                        viewModel.urlType = 0
                        viewModel.getData()
                    }
                }
            }
        }
    }

    class ModifyAccountModel: JsonDataRequest(){
        override fun getUrl(vararg args: Any?): String {
            // args[0] is the urlType from getArgs. Any value other than 0 gives an empty URL.
            return when (args[0]) {
                0 -> { //编辑会员信息
                    MessageSummaryHelper.rootDir + "Login/member_edit"
                }
                else -> {
                    ""
                }
            }
        }

        override fun getParams(application: Application, vararg args: Any?): MutableMap<String, Any?>? {
            val map = mutableMapOf<String, Any?>()

            // For any value other than 0, an empty map is returned.
            when (args[0]) {
                0 -> { //编辑会员信息
                    map["login_id"] = args[1]
                    map["account"] = args[2]
                }
            }

            return map
        }

        override fun getTag(vararg args: Any?): Any? {
            // The tag is the urlType, so 0 marks a member-edit request.
            return args[0]
        }

        override var needAccount: Boolean = true

        override var onlyUpdate: Boolean = true

        override var updateIsPriority: Boolean = true
    }

    companion object {
        /**
         * This equals the getIntExtra default, so a missing extra is treated as the default type.
         */
        const val TYPE_DEFAULT = 0
    }
}
