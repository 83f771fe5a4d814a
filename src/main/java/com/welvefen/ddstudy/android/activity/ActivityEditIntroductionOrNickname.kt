/*
 * Reuses the introduction editor in two modes, chosen by whether the intent carries an
 * "introduction" extra: introduction editing with a 400 limit, or nickname editing with a 15
 * limit. Unlike the base screen, saving posts to the server. onClick sets urlType to 0 and calls
 * getData, getArgs builds the argument array, and EditProfileModel turns it into params, a URL and
 * a tag of 0. parseJSONObjectData handles the reply and on success reports the saved value through
 * resultCallback, which initUI wires to setResult. For nicknames it also updates the contacts
 * cache and a preference. A needReview extra relabels the done button and starts it disabled.
 */
package com.welvefen.ddstudy.android.activity

import androidx.databinding.ViewDataBinding

import android.app.Application
import android.content.Intent
import android.util.TypedValue
import app.ui.callbacks2.EditTextSelectionTask
import app.ui.callbacks2.IntroductionTextObserver2
import app.ui.callbacks2.NicknameLengthObserver
import app.network.request.JsonDataRequest
import app.dialog.TitleBarModel
import app.databinding.EditIntroductionBinding
import app.ui.base.BaseActivity
import app.ui.base.SwipeBackActivity
import app.ui.base.WeakViewHolder
import app.util.AccountInfo
import app.util.MessageSummaryHelper
import app.util.PrefsHelper
import app.permission.ui.TaskExecutor
import com.welvefen.ddstudy.R
import com.welvefen.nim.cache.ContactsInfoCache
import org.json.JSONObject

/**
 * The generic types are the base ones, so the view model and binding are cast to their concrete
 * types at each use.
 */
class ActivityEditIntroductionOrNickname : SwipeBackActivity<BaseActivity.BaseViewModel<*>, ViewDataBinding>() {

    interface ResultCallback {
        fun onResult(resultCode: Int, intent: Intent?)
    }

    class IntroductionOrNicknameViewModel(mApplication: Application, intent: Intent) :
        ActivityEditIntroduction.EditIntroductionViewModel(mApplication, intent) {
        /**
         * Assigned in initUI; results arriving before then are dropped by the safe calls.
         */
        var resultCallback: ResultCallback? = null
        /**
         * The binding is given titleBar3, although the parent constructor still builds its own
         * IntroductionTitleBar for the base property.
         */
        override val titleBar: TitleBarModel
            get() = titleBar3
        val model: JsonDataRequest
        val hasIntroduction: Boolean
        val initialText: String
        val needReview: Boolean
        val titleBar3: TitleBarModel

        init {
            // This init runs after the parent init, so it and the setValue calls below replace the
            // parent's urlType, hint, text and limit.
            urlType = -1

            // Only the presence of the extra decides the mode, so an empty "introduction" string
            // still selects introduction editing.
            hasIntroduction = null != intent.getStringExtra("introduction")
            initialText =
                if (hasIntroduction) intent.getStringExtra("introduction")
                    .toString() else ""
            needReview = intent.getBooleanExtra("needReview", false)
            model = ActivityEditIntroductionOrNickname.EditProfileModel()
            // Must follow the needReview assignment because IntroductionOrNicknameTitleBar reads
            // it in its init; an unassigned Boolean field would read as false.
            titleBar3 = IntroductionOrNicknameTitleBar(this)


            hint.setValue(
                if (hasIntroduction) "请输入个人简介。(400个字符)" else "昵称不可超过15字符。"
            )
            // Set here because the title bar's own init sets no title.
            titleBar3.title.setValue(if (hasIntroduction) "个人简介" else "个人昵称")

            // In nickname mode the text is null when no "nickname" extra is given.
            text.setValue(
                if (hasIntroduction) intent.getStringExtra("introduction") else intent.getStringExtra(
                    "nickname"
                )
            )
            // The limit comes from the mode: 400 for an introduction, 15 for a nickname.
            maxLength.setValue(
                if (hasIntroduction) 400 else 15
            )
        }

        override fun getArgs(vararg args: Any?): Array<Any?>? {
            // Arguments are built only for urlType 0, in the order EditProfileModel.getParams
            // reads them: [0, login id, introduction, nickname], with one of the last two null.
            // For example, nickname "Tom" gives [0, id, null, "Tom"].
            if (urlType == 0) {
                return arrayOf(
                    urlType,
                    PrefsHelper.getValue(
                        mApplication,
                        "login_id",
                        ""
                    ),
                    if (hasIntroduction) text.getValue() else null,
                    if (!hasIntroduction) text.getValue() else null
                )
            }
            return null
        }

        override fun onClick(id: Int) {
            when (id) {
                R.id.btn_back -> intentOfStartingActivity.setValue(null)
                R.id.btn_send -> {
                    // Only nicknames are checked for null or blank text; an empty introduction is
                    // still sent.
                    if (!hasIntroduction && text.getValue().isNullOrBlank()) {
                        showShortToast("昵称不能为空")
                        return
                    }
                    // urlType must be 0 before getData, otherwise getArgs returns null.
                    urlType = 0
                    getData()
                }
            }
        }

        override fun parseJSONObjectData(
            data: JSONObject,
            url: String?,
            params: Map<*, *>?,
            tag: Any?,
            vararg others: Any?
        ) {
            // Only a "result" of "0" counts as success; any other value just shows the server's
            // "msg".
            if (data.optString("result") == "0") {
                // The tag is args[0] from EditProfileModel.getTag, so 0 marks the reply to the
                // save request.
                if (tag == 0) {
                    val msg = data.optString("msg")
                    showShortToast(msg)
                    if (hasIntroduction) {
                        // The introduction returned to the caller is the string form of the
                        // response's data.introduction object, not the text that was typed.
                        resultCallback?.onResult(
                            ActivityEditIntroductionOrNickname::class.java.hashCode(),
                            Intent().putExtra(
                                "introduction",
                                data.optJSONObject("data")
                                    .optJSONObject("introduction")
                                    .toString()
                            )
                        )
                    } else {
                        // The nickname is taken from the params that were sent, or an empty string
                        // if it is missing.
                        val nickname = params?.get("nickname")?.toString() ?: ""
                        val account = AccountInfo.getUserId()
                        // The cache lookup and update run through TaskExecutor; if no cached
                        // contact exists for the account, nothing is written.
                        TaskExecutor.execute {
                            val contact = ContactsInfoCache.getContactFromCache(account)
                            if (contact != null) {
                                contact.setNickname(nickname)
                                ContactsInfoCache.addContact(contact.getAccount(), contact)
                            }
                        }
                        // The preference key starts with the stored "SERVER_ADDRESS" value, so
                        // each server address keeps its own nickname entry.
                        PrefsHelper.putValue(
                            mApplication,
                            PrefsHelper.getValue(mApplication, "SERVER_ADDRESS", "") + "User0nickname",
                            nickname
                        )
                        resultCallback?.onResult(
                            ActivityEditIntroductionOrNickname::class.java.hashCode(),
                            Intent().putExtra("nickname", nickname)
                        )
                    }
                    // Same null post the back button uses, made after the result has been set.
                    intentOfStartingActivity.setValue(null)
                }
            }
            else showShortToast(data.optString("msg"))
        }

        override fun getModelOfActivity(): JsonDataRequest {
            return model
        }

        override fun onLoadingComplete(
            url: String?,
            params: Map<*, *>?,
            tag: Any?,
            vararg others: Any?
        ) {
        }
    }

    /**
     * Builds the member_edit request from getArgs' array; any first argument other than 0 gives
     * empty params and an empty URL.
     */
    class EditProfileModel : JsonDataRequest() {
        override var needAccount = true
        override var updateIsPriority = true
        override var onlyUpdate = true
        override fun getParams(application: Application, vararg args: Any?): Map<String, Any?> {
            val params: MutableMap<String, Any?> = HashMap()
            // Indices 1 to 3 are read only for request 0, and either "introduction" or "nickname"
            // may be null.
            if (args[0] == 0) {
                params["login_id"] = args[1]
                params["introduction"] = args[2]
                params["nickname"] = args[3]
            }
            return params
        }

        override fun getTag(vararg args: Any?): Any? {
            return args[0]
        }

        override fun getUrl(vararg args: Any?): String {
            return if (args[0] == 0) MessageSummaryHelper.rootDir + "Login/member_edit" else {
                ""
            }
        }
    }

    class IntroductionOrNicknameTitleBar(override val viewModel: IntroductionOrNicknameViewModel) :
        TitleBarModel(
            viewModel
        ) {
        init {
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

            leftTextSize.setValue(resources.getDimensionPixelOffset(R.dimen.sp_16))
            leftTextColor.setValue(resources.getColorStateList(R.color.gray_888d8f))
            leftText.setValue(resources.getString(R.string.cancel))

            rightTextSize.setValue(resources.getDimensionPixelOffset(R.dimen.sp_16))
            // With needReview the label changes and the button starts disabled; without it the
            // button is enabled from the start.
            rightText.setValue(if (viewModel.needReview) "提交审核" else "完成")
            rightTextIsEnabled.setValue(!viewModel.needReview)
            rightTextColor.setValue(resources.getColorStateList(R.color.selector_enabled_blue_1582e8_disabled_gray_888d8f))
        }

        override fun onClick(viewWrapper: WeakViewHolder) {
            viewModel.onClick(viewWrapper.viewId)
        }
    }

    override fun setViewModel(): BaseActivity.BaseViewModel<*> {
        return IntroductionOrNicknameViewModel(application, intent)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_edit_introduction
    }

    override fun getTag(): Any = ActivityEditIntroductionOrNickname::class.java.hashCode()

    /**
     * Uses the same extra test as hasIntroduction, read straight from the intent.
     */
    override fun getName(): String {
        return if (intent.getStringExtra("introduction") != null) "个人简介" else "个人昵称"
    }

    /**
     * Besides binding the header, initUI sets resultCallback, so a save reply that arrives before
     * this gets no result.
     */
    override fun initUI() {
        (binding as EditIntroductionBinding).headerBinding.setViewModel((viewModel as IntroductionOrNicknameViewModel).titleBar3)
        (binding as EditIntroductionBinding).headerBinding.setLifecycleOwner(this)
        (binding as EditIntroductionBinding).introductionInput.post(EditTextSelectionTask(this))

        (viewModel as IntroductionOrNicknameViewModel).resultCallback = object : ResultCallback {
            // The result code passed here is the class hash that parseJSONObjectData supplies.
            override fun onResult(resultCode: Int, intent: Intent?) {
                this@ActivityEditIntroductionOrNickname.setResult(resultCode, intent)
            }

        }
    }

    /**
     * The length observer is attached in both modes. IntroductionTextObserver2 is added only for
     * introductions with needReview, the case where the done button starts disabled.
     */
    override fun setDefaultObservers() {
        super.setDefaultObservers()
        (viewModel as IntroductionOrNicknameViewModel).maxLength.observe(this, NicknameLengthObserver(this))
        if ((viewModel as IntroductionOrNicknameViewModel).hasIntroduction) {// 展示个人简介
            if ((viewModel as IntroductionOrNicknameViewModel).needReview) {
                (viewModel as IntroductionOrNicknameViewModel).text.observe(this, IntroductionTextObserver2(this));
            }
        }
    }

    companion object {
        const val REQUEST_CODE = 0
    }
}
