/*
 * Collects a feedback message and optional contact text and submits them to the server. The title
 * bar's send handler checks that the content is not blank, hides the keyboard and calls getData
 * with the code 1, the login id, the content and the contact. FeedbackRequest turns that argument
 * array into request parameters and the "Index/feedback" URL under MessageSummaryHelper.rootDir.
 * The reply reaches parseJSONObjectData, which shows the server's "msg" as a toast and closes the
 * screen on success. initUI binds the title bar model to the toolbar and posts a focus task for
 * the content input.
 */
package com.welvefen.ddstudy.android.activity

import androidx.databinding.ViewDataBinding

import android.app.Application
import android.content.Intent
import android.graphics.Typeface
import android.util.TypedValue
import androidx.lifecycle.MutableLiveData
import app.dialog.TitleBarModel
import app.network.request.DataRequest
import app.network.request.JsonDataRequest
import app.ui.base.BaseActivity
import app.ui.base.SwipeBackActivity
import app.ui.base.WeakViewHolder
import app.ui.callbacks2.FeedbackFocusTask
import app.databinding.FeedbackBinding
import app.util.AccountInfo
import app.util.MessageSummaryHelper
import com.welvefen.ddstudy.R
import org.json.JSONObject

class ActivityFeedback : SwipeBackActivity<BaseActivity.BaseViewModel<*>, ViewDataBinding>() {
    override fun getName(): String = "意见反馈"

    override fun getTag(): Any = ActivityFeedback::class.java.hashCode()

    /**
     * Request parameters and URL are chosen by the first argument, and only the code 1 produces a
     * real request.
     */
    class FeedbackRequest : JsonDataRequest() {
        override var needAccount: Boolean = true

        override var onlyUpdate: Boolean = true

        override var updateIsPriority: Boolean = true

        override fun getParams(
            application: Application, vararg args: Any?
        ): Map<String, Any?> {
            val ret: MutableMap<String, Any?> = mutableMapOf()
            // For code 1 the array must hold at least four elements, in the order the send button
            // builds it. Any other code returns an empty map. An empty array throws here.
            if (args[0] == 1) {
                ret["login_id"] = args[1]
                ret["content"] = args[2]
                ret["contact"] = args[3]
            }
            return ret
        }

        override fun getUrl(vararg args: Any?): String {
            // Any code other than 1 yields an empty URL.
            return if (args[0] == 1) MessageSummaryHelper.rootDir + "Index/feedback" else ""
        }

        override fun getTag(vararg args: Any?): Any? {
            // The first argument, such as 1 for a send, serves as the request tag.
            return args[0]
        }

    }

    class FeedbackViewModel(application: Application, intent: Intent) :
        BaseActivity.IntentViewModel(application, intent) {
        override fun getModelOfActivity(): DataRequest<JSONObject> {
            return model
        }

        /**
         * Built once per view model, and getModelOfActivity always returns this same instance.
         */
        val model: JsonDataRequest = FeedbackRequest()

        override fun parseJSONObjectData(
            data: JSONObject, key: String?, map: Map<*, *>?, position: Any?, vararg others: Any?
        ) {
            // A result of "0" counts as success. On success the toast and finish happen only when
            // position is 1, the same code the send button passes first. Any other result shows
            // the server message and keeps the screen open.
            if (data.optString("result") == "0") {
                if (position == 1) {
                    val msg = data.optString("msg")
                    showShortToast(msg)
                    finish()
                }
            } else {
                val msg = data.optString("msg")
                showShortToast(msg)
            }
        }

        /**
         * The title bar keeps this view model so its click handler can read the inputs and trigger
         * the request.
         */
        val titleBar: TitleBarModel = FeedbackTitleBar(this)


        override fun getArgs(vararg args: Any?): Array<Any?> {
            // The spread copies the arguments into a fresh array.
            return arrayOf(*args)
        }

        /**
         * Read by the send handler, and it must be non-blank before a request is made.
         */
        val content: MutableLiveData<CharSequence> = MutableLiveData()

        val contact: MutableLiveData<CharSequence> = MutableLiveData()
    }

    override fun setViewModel(): BaseActivity.BaseViewModel<*> {
        return FeedbackViewModel(application, intent)
    }

    class FeedbackTitleBar(private val feedbackViewModel: FeedbackViewModel) :
        TitleBarModel(feedbackViewModel) {

        init {
            // 44dp is converted to pixels for the current density, so at density 3.0 the height
            // becomes 132 px.
            layoutHeight.value =
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 44f, resources.displayMetrics).toInt()
            setBackground(R.color.white)
            // getDimensionPixelOffset truncates the scaled size to whole pixels.
            textSizeOfTitle.value = resources.getDimensionPixelOffset(R.dimen.sp_18)
            titleTypeface.value = Typeface.DEFAULT_BOLD
            titleColor.value = resources.getColor(R.color.dark_blue_263035)
            title.value = "意见反馈"

            leftImageWidth.value =
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40f, resources.displayMetrics).toInt()
            // left, top, right, bottom in dp
            setPaddingsOfLeftImage(
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, resources.displayMetrics).toInt(),
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 13f, resources.displayMetrics).toInt(),
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14f, resources.displayMetrics).toInt(),
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 13f, resources.displayMetrics).toInt()
            )
            setLeftSrc(R.drawable.dark_gray_icon_back)
            rightTextSize.value = resources.getDimensionPixelOffset(R.dimen.sp_16)
            rightTextColor.value =
                resources.getColorStateList(R.color.selector_disabled_gray_cccccc_default_blue_097be6)
            rightText.value = resources.getString(R.string.send)
        }

        override fun onClick(holder: WeakViewHolder) {
            // Clicks are told apart by view id, and ids that match neither branch are ignored.
            when (holder.viewId) {
                R.id.btn_send -> {
                    val content = feedbackViewModel.content.value
                    // isBlank treats text made only of whitespace as empty, so "   " still shows
                    // the prompt.
                    if (content == null || content.isBlank()) {
                        feedbackViewModel.showShortToast("请输入遇到的问题或建议")
                    } else {
                        feedbackViewModel.hideKeyboard()
                        // The element order must match the indices that FeedbackRequest.getParams
                        // reads: code, login id, content, contact. A null contact is passed
                        // through as null.
                        feedbackViewModel.getData(arrayOf<Any?>(
                            1,
                            AccountInfo.getLoginId(),
                            feedbackViewModel.content.value?.toString(),
                            feedbackViewModel.contact.value?.toString()
                        ))
                    }
                }
                R.id.ib_back -> feedbackViewModel.finish()
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_feedback
    }

    /**
     * The casts assume the inflated layout produces a FeedbackBinding. Setting the lifecycle owner
     * lets the toolbar observe the title bar's LiveData. Posting the focus task delays it until
     * the input has been attached and laid out.
     */
    override fun initUI() {
        (binding as FeedbackBinding).toolbar.setViewModel((viewModel as FeedbackViewModel).titleBar)
        (binding as FeedbackBinding).toolbar.setLifecycleOwner(this)
        (binding as FeedbackBinding).contentInput.post(FeedbackFocusTask(this))
    }

    companion object {
        const val DEFAULT_CODE: Int = 0
    }
}
