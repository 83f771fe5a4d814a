/*
 * Provides a screen for editing a group's introduction text. GroupIntroViewModel takes the current
 * text from the launching Intent's "introduction" extra. A click with id btn_send, whether from
 * the layout or forwarded by IntroTitleBarConfig, makes the view model call getData with
 * positional arguments. IntroModel turns those arguments into the request map and URL. When the
 * JSON reply succeeds, the view model shows the reply message and sends "setResultAndFinish" to
 * the activity, which returns the new text and closes.
 */
package com.welvefen.ddstudy.android.activity

import androidx.databinding.ViewDataBinding

import android.app.Application
import android.content.Intent
import android.util.TypedValue
import app.databinding.EditIntroductionBinding
import app.dialog.TitleBarModel
import app.network.request.JsonDataRequest
import app.ui.base.BaseActivity
import app.ui.base.SwipeBackActivity
import app.ui.base.WeakViewHolder
import app.ui.callbacks2.EditIntroCursorTask
import app.ui.callbacks2.GroupIntroLengthObserver
import app.ui.callbacks2.GroupIntroductionInputObserver
import app.util.AccountInfo
import app.util.MessageSummaryHelper
import com.welvefen.ddstudy.R
import org.json.JSONObject

/**
 * 修改群介绍界面
 */
class ActivityEditGroupIntroduction : SwipeBackActivity<BaseActivity.BaseViewModel<*>, ViewDataBinding>() {
    /**
     * Casts binding and viewModel to their concrete types. EditIntroCursorTask is queued with post
     * so that it runs after the current UI work rather than inside initUI.
     */
    override fun initUI() {
        (binding as EditIntroductionBinding).headerBinding.setViewModel((viewModel as GroupIntroViewModel).titleBar2)
        (binding as EditIntroductionBinding).headerBinding.setLifecycleOwner(this)
        (binding as EditIntroductionBinding).introductionInput.post(EditIntroCursorTask(this))
    }

    override fun sendMessageToViewModel(vararg params: Any?): Any? {
        // params[1] must be an Int and params[2] an Intent, or the casts throw. The view model
        // passes the activity class's hashCode as the result code.
        if (params.isNotEmpty() && params[0] == "setResultAndFinish") {
            setResult(params[1] as Int, params[2] as Intent)
            finish()
        }
        // Runs for every message, including after finish, so the base class still receives
        // "setResultAndFinish".
        return super.sendMessageToViewModel(*params)
    }

    /**
     * The base observers are registered first. The maxLength and text observers are then attached
     * to this activity's lifecycle.
     */
    override fun setDefaultObservers() {
        super.setDefaultObservers()
        (viewModel as GroupIntroViewModel).maxLength.observe(this, GroupIntroLengthObserver(this))
        (viewModel as GroupIntroViewModel).text.observe(this, GroupIntroductionInputObserver(this))
    }

    override fun setViewModel(): BaseActivity.BaseViewModel<*> {
        return GroupIntroViewModel(application, intent)
    }

    override fun getLayoutId(): Int = R.layout.activity_edit_introduction

    /**
     * getTag returns the same class hashCode that parseJSONObjectData sends as the result code.
     */
    override fun getName(): String = "修改圈子简介"
    override fun getTag(): Any = ActivityEditGroupIntroduction::class.java.hashCode()

    class GroupIntroViewModel(application: Application, intent: Intent) : ActivityEditIntroduction.EditIntroductionViewModel(application, intent) {
        // Returning titleBar2 means the parent's titleBar and the header binding set up in initUI
        // use the same instance.
        override val titleBar: TitleBarModel get() = titleBar2

        val titleBar2: TitleBarModel = IntroTitleBarConfig(this)
        val activityModel: JsonDataRequest = IntroModel()
        override fun getModelOfActivity() : JsonDataRequest { return activityModel }

        init {
            // -1 matches no branch of the when in parseJSONObjectData. onClick sets urlType to 1
            // before sending the request.
            urlType = -1
            hint.value = "请填写圈子简介。"
            // Becomes null when the launching Intent has no "introduction" extra.
            text.value = intent.getStringExtra("introduction")
        }

        override fun getArgs(vararg args: Any?): Array<Any?>? {
            // Always returns a fresh copy of the arguments, even an empty one.
            return arrayOf(*args)
        }

        override fun onClick(viewId: Int) {
            when(viewId) {
                R.id.btn_send->{
                    urlType = 1
                    // The order is fixed by IntroModel. Index 0 holds the request code 1, which
                    // selects the URL and parameters. Indices 1 to 3 are the login id, groupId and
                    // current text.
                    getData(arrayOf<Any?>(
                        1
                        , AccountInfo.getLoginId()
                        , intent.getStringExtra("groupId")
                        , text.value
                    ))
                }
                R.id.btn_back->{
                    intentOfStartingActivity.value = null
                }
            }
        }

        override fun parseJSONObjectData(data: JSONObject, url: String?, parameters: Map<*, *>?, urlType: Any?, vararg others: Any?) {
            // Only a "result" of "0" counts as success, and only urlType 1 is acted on. Any other
            // result shows its "msg" as a toast and leaves the screen open.
            if (data.optString("result") == "0") {
                when (urlType) {
                    1 -> {
                        val s = data.optString("msg")
                        showShortToast(s)
                        // The extra may carry null if text has no value.
                        sendMessageToContext("setResultAndFinish", ActivityEditGroupIntroduction::class.java.hashCode()
                            , Intent().putExtra("introduction", text.value?.toString()))
                    }
                }
            } else {
                val s = data.optString("msg")
                showShortToast(s)
            }
        }
        // 顶部操作栏
        class IntroTitleBarConfig(viewModelOfActivity: GroupIntroViewModel) : TitleBarModel(viewModelOfActivity) {
            @JvmField
            val ownerViewModel: GroupIntroViewModel = viewModelOfActivity

            init {
                // 设置高度
                val height = 44f
                // Converts 44 dp to whole pixels. On a display with density 3.0 this gives 132 px.
                layoutHeight.value = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, height, resources.displayMetrics).toInt()
                // 设置背景颜色
                setBackground(R.color.white)
                // 标题
                run {
                    textSizeOfTitle.value = resources.getDimensionPixelOffset(R.dimen.sp_18)
                    titleColor.value = resources.getColor(R.color.dark_blue_263035)
                    title.value = "圈子简介"
                }
                // 设置左边按钮
                run {
                    leftTextSize.value = resources.getDimensionPixelOffset(R.dimen.sp_16)
                    leftTextColor.value = resources.getColorStateList(R.color.gray_888d8f)
                    leftText.value = resources.getString(R.string.cancel)
                }
                // 右边按钮
                rightTextSize.value = resources.getDimensionPixelOffset(R.dimen.sp_16)
                rightText.value = resources.getString(R.string.done)
                rightTextColor.value = resources.getColorStateList(R.color.selector_enabled_blue_1582e8_disabled_gray_888d8f)
            }

            override fun onClick(viewWrapper: WeakViewHolder) {
                // Forwards only the view id, so both title bar buttons are handled by the view
                // model's when.
                ownerViewModel.onClick(viewWrapper.viewId)
            }
        }
        class IntroModel : JsonDataRequest() {
            override var needAccount = true
            override var onlyUpdate = true

            override fun getParams(application: Application, vararg args: Any?): MutableMap<String, Any?> {
                val map = HashMap<String, Any?>()
                // args must contain at least one element, or indexing throws. Any request code
                // other than 1 yields an empty map.
                if (args[0] == 1) {
                    map["login_id"] = args[1]
                    map["groupId"] = args[2]
                    map["intro"] = args[3]
                }
                return map
            }

            override fun getTag(vararg args: Any?): Any? {
                // The request code itself is used as the request's tag.
                return args[0]
            }

            override fun getUrl(vararg args: Any?): String {
                return when (args[0]) {
                    // Any request code other than 1 yields an empty URL.
                    1 -> MessageSummaryHelper.rootDir + "Authentication/gcManageEdit"
                    else -> ""
                }
            }

            override var updateIsPriority = true
        }
    }

    companion object {
        const val DEFAULT_CODE = 0
    }
}
