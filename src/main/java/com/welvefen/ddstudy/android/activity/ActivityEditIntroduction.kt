/*
 * Shows an introduction editor and hands the edited text back to the caller without any network
 * request. EditIntroductionViewModel keeps the text, hint and 400-character limit in LiveData,
 * with the text seeded from the intent's "introduction" extra. The title bar model passes its
 * clicks to the view model's onClick. The back button posts null to intentOfStartingActivity. The
 * send button puts the text in an Intent and sends it to the context, tagged with this class's
 * hash code. sendMessageToViewModel matches that tag, sets the Intent as the activity result and
 * finishes.
 */
package com.welvefen.ddstudy.android.activity

import androidx.databinding.ViewDataBinding

import android.app.Application
import android.content.Intent
import android.util.TypedValue
import app.ui.callbacks2.IntroductionCursorTask
import app.ui.callbacks2.IntroductionLengthObserver
import app.ui.callbacks2.IntroductionTextObserver
import app.network.request.DataRequest
import app.network.request.JsonDataRequest
import app.dialog.TitleBarModel
import app.databinding.EditIntroductionBinding
import app.ui.base.BaseActivity
import app.ui.base.SwipeBackActivity
import app.ui.base.WeakViewHolder
import com.welvefen.ddstudy.R
import androidx.lifecycle.MutableLiveData
import org.json.JSONObject

class ActivityEditIntroduction : SwipeBackActivity<ActivityEditIntroduction.EditIntroductionViewModel, EditIntroductionBinding>() {
    /**
     * Same class hash that onClick attaches to its message and sendMessageToViewModel matches, so
     * one value identifies this screen.
     */
    override fun getTag(): Any = ActivityEditIntroduction::class.java.hashCode()

    /**
     * Open so subclasses can overwrite hint, text and limit after this init and replace onClick,
     * titleBar and the request hooks, as ActivityEditIntroductionOrNickname does.
     */
    open class EditIntroductionViewModel(mApplication: Application, intent: Intent) :
        BaseActivity.IntentViewModel(mApplication, intent) {
        val maxLength = MutableLiveData<Int>()
        val text = MutableLiveData<CharSequence>()
        val hint = MutableLiveData<CharSequence>()
        // Read once at construction, and null when the caller passes no "headerTitle" extra, which
        // leaves the title bar title null.
        val headerTitle: String? = intent.getStringExtra("headerTitle")
        // Declared after headerTitle, so that value is already set when IntroductionTitleBar's
        // init reads it.
        open val titleBar: TitleBarModel = IntroductionTitleBar(this)

        init {
            // The request branches in this document act only on urlType 0, so -1 means no request
            // is selected yet.
            urlType = -1
            hint.setValue("请添加您的个人简介。(最多400字符)")

            // Holds null when the intent has no "introduction" extra.
            text.setValue(intent.getStringExtra("introduction"))
            // LiveData replays this latest value to IntroductionLengthObserver when
            // setDefaultObservers attaches it later.
            maxLength.setValue(400)
        }

        open fun onClick(id: Int) {
            when (id) {
                // Null names no target activity; the other editors in this document post the same
                // null after a successful save.
                R.id.btn_back -> intentOfStartingActivity.setValue(null)
                R.id.btn_send -> {
                    val intent =
                        android.content.Intent().putExtra("introduction", text.getValue())
                    // The class hash goes in params[0] and this Intent in params[1], the layout
                    // sendMessageToViewModel expects.
                    sendMessageToContext(ActivityEditIntroduction::class.java.hashCode(), intent)
                }
            }
        }

        // Both request hooks return null, so this screen returns its edit to the caller instead of
        // posting it.
        override fun getArgs(vararg args: Any?): Array<Any?>? {
            return null
        }

        override fun getModelOfActivity(): DataRequest<JSONObject>? {
            return null
        }

        override fun onLoadingComplete(
            url: String?,
            params: Map<*, *>?,
            tag: Any?,
            vararg others: Any?
        ) {
        }

        override fun parseJSONObjectData(
            data: JSONObject,
            url: String?,
            params: Map<*, *>?,
            tag: Any?,
            vararg others: Any?
        ) {
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_edit_introduction
    }

    override fun setViewModel(): EditIntroductionViewModel {
        val viewModel = EditIntroductionViewModel(
            application,
            intent
        )
        return viewModel
    }

    class IntroductionTitleBar(val introductionViewModel: EditIntroductionViewModel) :
        TitleBarModel(
            introductionViewModel
        ) {
        init {
            // 44 dp converted to pixels for the device and truncated, so a display density of 3.0
            // gives 132.
            layoutHeight.setValue(
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    44f,
                    resources.displayMetrics
                ).toInt()
            )
            setBackground(R.color.white)
            textSizeOfTitle.setValue(resources.getDimensionPixelOffset(R.dimen.sp_18))
            titleColor.setValue(resources.getColor(R.color.dark_blue_263035))
            title.setValue(introductionViewModel.headerTitle)

            leftTextSize.setValue(resources.getDimensionPixelOffset(R.dimen.sp_16))
            leftTextColor.setValue(resources.getColorStateList(R.color.gray_888d8f))
            leftText.setValue(resources.getString(R.string.cancel))

            rightTextSize.setValue(resources.getDimensionPixelOffset(R.dimen.sp_16))
            rightText.setValue(resources.getString(R.string.done))
            // A selector, so the done text colour follows the enabled state of the button.
            rightTextColor.setValue(resources.getColorStateList(R.color.selector_enabled_blue_1582e8_disabled_gray_888d8f))
        }

        override fun onClick(viewWrapper: WeakViewHolder) {
            introductionViewModel.onClick(viewWrapper.viewId)
        }
    }

    override fun getName(): String = "个人简介"

    /**
     * Only messages whose first param equals this class's hash are handled, and params[1] must
     * then be an Intent or the cast throws. An Int's hashCode is the Int itself, so the result
     * code is that class hash. Handled or not, every message is still passed to super.
     */
    override fun sendMessageToViewModel(vararg params: Any?): Any? {
        if (params.isNotEmpty() && params[0] == ActivityEditIntroduction::class.java.hashCode()) {
            val viewModelId = params[0]
            val intent = params[1] as Intent
            setResult(viewModelId.hashCode(), intent)
            finish()
        }
        return super.sendMessageToViewModel(*params)
    }

    /**
     * The header binding needs a lifecycle owner for its LiveData fields to refresh. The cursor
     * task is posted so it runs from the input view's queue, after the current layout work.
     */
    override fun initUI() {
        (binding as EditIntroductionBinding).headerBinding.setViewModel((viewModel as EditIntroductionViewModel).titleBar)
        (binding as EditIntroductionBinding).headerBinding.setLifecycleOwner(this)
        (binding as EditIntroductionBinding).introductionInput.post(IntroductionCursorTask(this))
    }

    /**
     * Calls super first so the base observers stay attached, then adds observers that receive the
     * current maxLength and text straight away.
     */
    override fun setDefaultObservers() {
        super.setDefaultObservers()
        (viewModel as EditIntroductionViewModel).maxLength.observe(this, IntroductionLengthObserver(this))
        (viewModel as EditIntroductionViewModel).text.observe(this, IntroductionTextObserver(this));
    }

    companion object {
        const val REQUEST_CODE = 0
    }
}
