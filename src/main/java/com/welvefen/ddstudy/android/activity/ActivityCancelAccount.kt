/*
 * Runs the account-cancellation screen. On load it fetches a title and HTML content (request type
 * 0). The toolbar's cancel button raises dialogEvent, which CancelAccountObserver watches. The
 * reason dialog's confirm button sends a type 1 request with the login id and reason; on success
 * it shows the server message and logs out. AccountRequestParams picks the URL, params and tag
 * from the first argument, and the view model sets urlType to the same type before each getData
 * call.
 */
package com.welvefen.ddstudy.android.activity

import androidx.databinding.ViewDataBinding

import android.app.Application
import android.content.Intent
import android.graphics.Typeface
import android.text.Html
import android.util.TypedValue
import android.view.Gravity
import androidx.lifecycle.MutableLiveData
import app.databinding.CancelAccountBinding
import app.databinding.ProfileEditBinding
import app.dialog.TitleBarModel
import app.dialog2.BaseDialog
import app.network.request.DataRequest
import app.network.request.JsonDataRequest
import app.ui.base.BaseActivity
import app.ui.base.BaseActivity.BaseViewModel
import app.ui.base.BaseActivity.IntentViewModel
import app.ui.base.SwipeBackActivity
import app.ui.base.WeakViewHolder
import app.ui.callbacks2.CancelAccountObserver
import app.ui.callbacks2.InputLengthObserver3
import app.ui.dialog.DualOptionDialog
import app.util.AccountInfo
import app.util.MessageSummaryHelper
import com.welvefen.ddstudy.R
import org.json.JSONObject

class ActivityCancelAccount : SwipeBackActivity<BaseActivity.BaseViewModel<*>, ViewDataBinding>() {
    // Builds the reason dialog and keeps its input observed
    val bindingLazy = lazy {
        // The cast assumes setViewModel has already produced the CancelAccountViewModel, so this
        // lazy block must not run before the view model exists.
        val dialogViewModel = ((viewModel as CancelAccountViewModel).dialogViewModel)
        BaseDialog.DefaultBuilder(dialogViewModel, this@ActivityCancelAccount).getBinding<ProfileEditBinding>().also {
            val binding = it as ProfileEditBinding
            // The lazy block runs only once, so the input-length observer is registered once and
            // lives as long as the activity.
            dialogViewModel.editText.observe(this@ActivityCancelAccount, InputLengthObserver3(binding))
        }
    }

    /**
     * Both casts need the layout from getLayoutId to inflate into a CancelAccountBinding. Setting
     * the lifecycle owner lets the toolbar model's LiveData update the header.
     */
    override fun initUI() {
        (binding as CancelAccountBinding).headerBinding.setViewModel((viewModel as CancelAccountViewModel).toolbar)
        (binding as CancelAccountBinding).headerBinding.setLifecycleOwner(this)
    }

    override fun setDefaultObservers() {
        // Calling super first keeps the base observers before the dialog event observer is added.
        super.setDefaultObservers()
        (viewModel as CancelAccountViewModel).dialogEvent.observe(this, CancelAccountObserver(this))
    }

    override fun getName(): String = "注销账号"

    /**
     * The tag is the hash of the class object, so every instance of this screen shares it.
     */
    override fun getTag(): Any = ActivityCancelAccount::class.java.hashCode()

    override fun getLayoutId(): Int = R.layout.activity_cancel_account

    override fun setViewModel(): BaseViewModel<*> {
        return CancelAccountViewModel(application, intent)
    }

    ///viewModel
    class CancelAccountViewModel(application: Application, intent: Intent) :
            IntentViewModel(application, intent) {
        /**
         * Created on first access, which happens through bindingLazy in the activity.
         */
        val dialogViewModel by lazy { ReasonDialogViewModel(this@CancelAccountViewModel) }
        val toolbar = CancelAccountToolbar(this)
        @JvmField val title = MutableLiveData<CharSequence>()
        @JvmField val content = MutableLiveData<CharSequence>()
        val dialogEvent = MutableLiveData<Boolean>()

        /**
         * One request model serves both the content load and the cancellation; the type argument
         * tells them apart.
         */
        val requestModel: JsonDataRequest = AccountRequestParams()

        override fun getModelOfActivity(): DataRequest<JSONObject> = requestModel

        override fun onReload(type: Any?) {
            super.onReload(type)
            // Only the content request reloads; urlType is set to match the first argument passed
            // to getData.
            if (type == DEFAULT_TYPE) {
                urlType = DEFAULT_TYPE
                getData(getDefaultArguments())
            }
        }

        override fun onLoadingFailed(message: String, url: String?, params: Map<*, *>?, type: Any?, vararg others: Any?) {
            super.onLoadingFailed(message, url, params, type, *others)
            // Only a failed content load shows the full-screen network error. A failed
            // cancellation request gets only the base handling.
            if (type == DEFAULT_TYPE)
                showFragmentNetworkError(type)
        }


        override fun parseJSONObjectData(data: JSONObject, url: String?, params: Map<*, *>?, type: Any?, vararg others: Any?) {
            // Success needs result to equal "0". A missing result gives optString an empty string,
            // which takes the else branch and toasts msg.
            if (data.optString("result") == "0") {
                val dataObject = data.optJSONObject("data")
                if (type == DEFAULT_TYPE) {
                    // A missing data object leaves the earlier title and content unchanged.
                    if (dataObject != null) {
                        title.value = dataObject.optString("title")
                        // Html.fromHtml turns the server markup into styled text for the content
                        // view.
                        content.value = Html.fromHtml(dataObject.optString("content"))
                    }
                } else if (type == DEFAULT_TYPE + 1) {
                    val msg = data.optString("msg")
                    showShortToast(msg)
                    // Logout runs right after the success toast of a cancellation.
                    tools.logout(mApplication)
                }
                dismissLoadingDialog()
            } else {
                val msg = data.optString("msg")
                showShortToast(msg)
            }
        }

        override fun getArgs(vararg args: Any?): Array<Any?> {
            return arrayOf(*args)
        }

        override fun getDefaultArguments(): Array<Any?> {
            // For example, this yields [0, loginId], which selects the getDelAccount URL and a
            // login_id-only parameter map.
            return arrayOf<Any?>(DEFAULT_TYPE, AccountInfo.getLoginId())
        }

        fun onClick(id: Int) {
            when (id) {
                R.id.textView_cancelAccount -> {
                    // Each click sets true again; LiveData notifies observers on every set, even
                    // when the value is unchanged.
                    dialogEvent.value = true
                }
                R.id.ib_back -> finish()
            }
        }
    }

    class ReasonDialogViewModel(parentViewModel: CancelAccountViewModel) :
            DualOptionDialog<CancelAccountViewModel>(parentViewModel) {
        init {
            showEditText.value = true
            title.value = "注销原因"
            titleTypeface.value = Typeface.DEFAULT_BOLD
            editTextHint.value = "原因不少于5个字"
            gravity.value = Gravity.CENTER
            leftTextColor.value = resources.getColorStateList(R.color.selector_disabled_gray_cccccc_default_blue_097be6)
            leftText.value = "确认注销"
            rightText.value = "放弃"
            rightTypeface.value = Typeface.DEFAULT_BOLD
        }

        override fun onDismiss() {
            super.onDismiss()
            // The keyboard is hidden whenever the dialog closes, whichever button closed it.
            showKeyboard.value = false
        }

        override fun onLeftClicked() {
            val content: CharSequence? = editText.value

            // A null or short reason is rejected. "abcd" (length 4) only shows a toast, while
            // "abcde" sends the request.
            if (content != null && content.length >= 5) {
                // Arguments become [1, loginId, reason], which choose the delAccount URL and add
                // the reason parameter.
                parentViewModel.urlType = DEFAULT_TYPE + 1
                parentViewModel.getData(arrayOf<Any?>(DEFAULT_TYPE + 1, AccountInfo.getLoginId(), content.toString()))
                // The dialog closes as soon as the request is sent, before any response arrives.
                showDialog.value = false
            } else parentViewModel.showShortToast("字数不足")
        }


        override fun onRightClicked() {
            showDialog.value = false
        }

        override fun onShow() {
            super.onShow()
            // Clearing the text on every show stops a reason from an earlier opening from being
            // reused.
            editText.value = null
            showKeyboard.value = true
        }
    }

    ///toolbar
    class CancelAccountToolbar(viewModel: CancelAccountViewModel) : TitleBarModel(viewModel) {
        val cancelAccountViewModel: CancelAccountViewModel

        init {
            // Uses the private Int.dp extension below, which converts with the current display
            // density.
            layoutHeight.value = 44.dp
            setBackground(R.color.white)
            textSizeOfTitle.value = resources.getDimensionPixelOffset(R.dimen.sp_18)
            titleTypeface.value = Typeface.DEFAULT_BOLD
            titleColor.value = resources.getColor(R.color.dark_blue_263035)
            title.value = "注销账号"
            leftImageWidth.value = 40.dp
            setPaddingsOfLeftImage(16.dp, 13.dp, 14.dp, 13.dp)
            setLeftSrc((R.drawable.dark_gray_icon_back))
            this.cancelAccountViewModel = viewModel
        }

        // dp to px
        private val Int.dp: Int
            get() = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, toFloat(), resources.displayMetrics).toInt()

        override fun onClick(viewWrapper: WeakViewHolder) {
            // Forwards the clicked view id; R.id.ib_back finishes the screen and
            // R.id.textView_cancelAccount opens the reason dialog.
            cancelAccountViewModel.onClick(viewWrapper.viewId)
        }
    }

    class AccountRequestParams : JsonDataRequest() {
        override var needAccount: Boolean = true
        override var onlyUpdate: Boolean = true

        override var updateIsPriority: Boolean = true

        override fun getParams(application: Application, vararg args: Any?): MutableMap<String, Any> {
            return mutableMapOf<String, Any>().also {
                // args[0] is the request type. Any type other than 0 or 1 yields an empty
                // parameter map.
                val type = args[0]
                if (type == DEFAULT_TYPE) {
                    it["login_id"] = args[1] as Any
                } else if (type == DEFAULT_TYPE + 1) {
                    it["login_id"] = args[1] as Any
                    // The cancellation request needs a third argument holding the reason text.
                    it["reason"] = args[2] as Any
                }
            }
        }


        override fun getTag(vararg args: Any?): Any? {
            // The tag is the request type, the same first argument that selects URL and
            // parameters.
            return args[0]
        }

        override fun getUrl(vararg args: Any?): String {
            return when (args[0]) {
                DEFAULT_TYPE -> MessageSummaryHelper.rootDir + "Information/getDelAccount"
                DEFAULT_TYPE + 1 -> MessageSummaryHelper.rootDir + "Information/delAccount"
                else -> ""
            }
        }

    }

    companion object {
        /**
         * Type 0 loads the explanatory content, and DEFAULT_TYPE + 1 submits the cancellation.
         */
        const val DEFAULT_TYPE = 0
    }
}
