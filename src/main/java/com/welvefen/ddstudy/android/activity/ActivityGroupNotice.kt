/*
 * Shows a group's notice: the view model fetches it, fills LiveData with the author, the text and
 * any attached article or question, and turns taps into navigation intents. getDefaultArguments
 * builds the argument array, and NoticeRequest maps its slots to request params and a URL, using
 * slot 0 as the tag. parseJSONObjectData checks the result and hands the "data" object to
 * bindData. The activity also routes a "notice" update message to bindData, and carries out the
 * view model's "toMemberInfo" message. NoticeTitleBar forwards its taps to
 * NoticeViewModel.onClick.
 */
package com.welvefen.ddstudy.android.activity

import androidx.databinding.ViewDataBinding

import android.app.Application
import android.content.Intent
import android.graphics.Typeface
import androidx.lifecycle.MutableLiveData
import app.databinding.GroupNoticeBinding
import app.dialog.TitleBarModel
import app.file.UserDetailsTask
import app.network.request.JsonDataRequest
import app.permission.ui.DimensionHolder
import app.ui.base.BaseActivity
import app.ui.base.SwipeBackActivity
import app.ui.base.WeakViewHolder
import app.util.AccountInfo
import app.util.MessageSummaryHelper
import com.welvefen.ddstudy.R
import org.json.JSONObject

class ActivityGroupNotice : SwipeBackActivity<BaseActivity.BaseViewModel<*>, ViewDataBinding>(){
    companion object{
        const val DEFAULT_TYPE = 0
    }

    /**
     * Appending groupId after the class hash gives screens for different groups different tags; a
     * null groupId is appended as the text "null".
     */
    override fun getTag(): Any = "" + ActivityGroupNotice::class.java.hashCode() + (viewModel as NoticeViewModel).groupId
    override fun getLayoutId() = R.layout.activity_group_notice
    override fun getName(): String = "圈子公告"

    override fun setViewModel() = NoticeViewModel(application, intent)

    override fun initUI() {
        (binding as GroupNoticeBinding).mIncludeBinding.setViewModel((viewModel as NoticeViewModel).titleBar)
        (binding as GroupNoticeBinding).mIncludeBinding.lifecycleOwner = this
    }

    /**
     * params[0] names the command; for "toMemberInfo", params[1] must be a HashMap of String keys,
     * and the cast is unchecked.
     */
    override fun sendMessageToViewModel(vararg params: Any?): Any? {
        if (params.isEmpty()) {
            return super.sendMessageToViewModel(*params)
        }
        if (params[0] == "toMemberInfo") {
            // open the member's details, remembering the page it was opened from
            val map = params[1] as HashMap<String, Any?>
            // This writes into the map the view model built in onClick, so the user-details task
            // gets the caller's fields plus this page's path.
            map["pagePath"] = path
            UserDetailsTask(this, map).run()
            return null
        }
        return super.sendMessageToViewModel(*params)
    }

    /**
     * For "notice", messages[1] must be a JSONObject; the cast runs only when the returned lambda
     * is invoked, not here.
     */
    override fun setOnUpdate(vararg messages: Any?): (() -> Unit) {
        if (messages.isEmpty()) {
            return super.setOnUpdate(*messages)
        }
        if (messages[0] == "notice") {
            return {
                (viewModel as NoticeViewModel).bindData(messages[1] as JSONObject)
            }
        }
        return super.setOnUpdate(*messages)
    }

    class NoticeViewModel(mApplication: Application, intent: Intent) :
            BaseActivity.IntentViewModel(mApplication, intent) {
        override fun getModelOfActivity(): JsonDataRequest = NoticeRequest()
        val titleBar: TitleBarModel = NoticeTitleBar(this)
        val avatar = MutableLiveData<String>()
        val nickname = MutableLiveData<CharSequence>()
        val timeText = MutableLiveData<CharSequence>()
        /**
         * Read once from the launch intent; may be null if the extra is missing.
         */
        val groupId: String? = intent.getStringExtra("groupId")
        val content = MutableLiveData<CharSequence>()
        val isContentEmpty = MutableLiveData<Boolean>()
        val fileName = MutableLiveData<CharSequence>()
        // "fileType" of the notice: 0 none, 1 article, 2 question
        private var attachmentType = 0
        /**
         * Set only when bindData sees a nonzero fileType; otherwise it keeps the value from the
         * previous bind.
         */
        private var fileId = ""
        var userId = ""
        /**
         * Snapshot of the notice passed to the edit screen as "dataStr"; it starts as an empty
         * JSON object and is refreshed only when editAuth is 1.
         */
        private var dataJson = "{}"

        /**
         * No arguments yield null; otherwise the arguments are copied into a new array unchanged.
         */
        override fun getArgs(vararg args: Any?): Array<Any?>? {
            if (args.isEmpty()) {
                return null
            }
            return arrayOf(*args)
        }

        /**
         * Slot order must match NoticeRequest: index 0 is the tag and type, and indexes 1 to 3 are
         * login_id, groupId and barId.
         */
        override fun getDefaultArguments(): Array<Any?> = arrayOf(DEFAULT_TYPE, AccountInfo.getLoginId(), groupId,intent.getStringExtra("barId"))

        /**
         * Only the notice request (tag DEFAULT_TYPE) swaps in the network-error view; other tags
         * get just the base handling.
         */
        override fun onLoadingFailed(message: String, url: String?, params: Map<*, *>?, tag: Any?, vararg others: Any?) {
            super.onLoadingFailed(message, url, params, tag, *others)
            when (tag) {
                DEFAULT_TYPE -> {
                    showFragmentNetworkError(tag)
                }
            }
        }

        override fun onReload(tag: Any?) {
            super.onReload(tag)
            when (tag) {
                DEFAULT_TYPE -> {
                    // Resets urlType before refetching, so the reload goes through the
                    // DEFAULT_TYPE request again.
                    urlType = DEFAULT_TYPE
                    getData(getDefaultArguments())
                }
            }
        }

        override fun parseJSONObjectData(data: JSONObject, url: String?, params: Map<*, *>?, tag: Any?, vararg others: Any?) {
            // optString gives "" when "result" is absent, so a missing result is also toasted with
            // "msg". This early return skips dismissLoadingDialog.
            if (data.optString("result") != "0") {
                val msg = data.optString("msg")
                showShortToast(msg)
                return
            }
            when (tag) {
                DEFAULT_TYPE -> {
                    val dataObject = data.optJSONObject("data")
                    if (dataObject != null) {
                        bindData(dataObject)
                    }
                }
            }
            // Reached on any result of "0", even when "data" is absent and nothing is bound.
            dismissLoadingDialog()
        }

        fun bindData(dataObject: JSONObject) {
            // editAuth 1 shows the edit icon and keeps the snapshot. Any other value hides the
            // icon but leaves dataJson as it was.
            if (dataObject.optInt("editAuth") == 1) {
                dataJson = dataObject.toString()
                titleBar.setRightSrc(R.drawable.gray_icon_edit)
            } else {
                titleBar.setRightSrc(null)
            }
            val userInfo = dataObject.optJSONObject("userInfo")
            if (userInfo != null) {
                avatar.value = userInfo.optString("avatar")
                timeText.value = userInfo.optString("timeTxt")
                nickname.value = userInfo.optString("nickname")
                userId =userInfo.optString("userId")
            } else {
                // Without userInfo only the nickname is cleared; avatar, timeText and userId keep
                // their previous values.
                nickname.value = null
            }
            content.value = dataObject.optString("content")
            attachmentType = dataObject.optInt("fileType")
            // For example, fileName "Intro" is shown as "[Intro]" with the brackets drawn in a
            // grey font colour.
            if (attachmentType != 0) {
                fileId = dataObject.optString("fileId")
                fileName.value = android.text.Html.fromHtml("<font color='#C2C9CC'>[</font>" + dataObject.optString("fileName") + "<font color='#C2C9CC'>]</font>")
            } else {
                // isContentEmpty is updated only when there is no attachment. Because content
                // comes from optString, a missing "content" gives "" and counts as empty.
                isContentEmpty.value = content.value == null || content.value?.isEmpty() == true
            }

        }

        fun onClick(id: Int) {
            when (id) {
                R.id.ib_back -> finish()
                // Opens the edit screen with the group id and the last editable snapshot.
                R.id.ib_more -> {
                    intentOfStartingActivity.value = Intent(mApplication.applicationContext, ActivityEditGroupNotice::class.java)
                            .putExtra("groupId", groupId)
                            .putExtra("dataStr",dataJson)
                }
                // The image and the text of the attachment share this path, which branches on the
                // fileType stored by bindData.
                R.id.imageView_attachment,R.id.textView_attachment -> {
                    when (attachmentType) {
                        1 -> {
                            intentOfStartingActivity.value = Intent(mApplication.applicationContext, ActivityArticleDetail::class.java)
                                    .putExtra("id", fileId)
                        }
                        2 -> {
                            intentOfStartingActivity.value = Intent(mApplication.applicationContext, ActivityQuestionDetails::class.java).putExtra("questionId", fileId).putExtra("source", 6)

                        }
                        else -> {
                            this.showShortToast("当前版本暂不支持查看")
                        }
                    }
                }
                // The map's keys become the member-details parameters. The message name matches
                // the "toMemberInfo" branch of the activity's sendMessageToViewModel.
                R.id.relativeLayout_userInfo -> {
                    val intent = HashMap<String, Any?>()
                    intent["login_id"] = AccountInfo.getLoginId()
                    intent["userId"] = userId
                    intent["groupId"] = groupId
                    sendMessageToContext("toMemberInfo",intent)
                }
            }
        }

    }

    class NoticeRequest : JsonDataRequest() {

        override fun getParams(application: Application, vararg args: Any?): Map<String, Any?> {
            val params = HashMap<String, Any?>()
            // An unknown type in args[0] leaves the map empty, and getUrl returns "" for it.
            when (args[0]) {
                DEFAULT_TYPE -> {
                    params["login_id"] = args[1]
                    params["groupId"] = args[2]
                    params["barId"] = args[3]
                }
            }
            return params
        }

        override fun getUrl(vararg args: Any?): String {
            return when (args[0]) {
                DEFAULT_TYPE -> {
                    MessageSummaryHelper.rootDir + "Authentication/groupChatNotice"
                }
                else -> ""
            }
        }

        /**
         * Using args[0] as the tag is what lets parseJSONObjectData, onLoadingFailed and onReload
         * tell this request apart by DEFAULT_TYPE.
         */
        override fun getTag(vararg args: Any?) = args[0]
        override var onlyUpdate = true
        override var updateIsPriority = true
        override var needAccount = true
    }

    class NoticeTitleBar(viewModelOfActivity: NoticeViewModel) : TitleBarModel(viewModelOfActivity) {
        override val viewModel: NoticeViewModel = viewModelOfActivity
        /**
         * Passes only the tapped view's id, so the back and more buttons are handled by the same
         * onClick as the content views.
         */
        override fun onClick(viewWrapper: WeakViewHolder) {
            viewModel.onClick(viewWrapper.viewId)
        }

        init {
            // Sizes in this block are given in dp and converted to pixels for the current screen
            // density, so the bar's height here is 44 dp.
            layoutHeight.value = DimensionHolder.DimensionConverter.toPixels(resources, 44F)
            setBackground(R.color.transparent)
            textSizeOfTitle.value = resources.getDimensionPixelOffset(R.dimen.sp_18)
            titleTypeface.value = Typeface.DEFAULT_BOLD
            titleColor.value = resources.getColor(R.color.dark_blue_263035)
            title.value ="圈子公告"
            leftImageWidth.value = DimensionHolder.DimensionConverter.toPixels(resources, 40F)
            val icUpDownPadding = DimensionHolder.DimensionConverter.toPixels(resources, 13F)
            setPaddingsOfLeftImage(DimensionHolder.DimensionConverter.toPixels(resources, 16F), icUpDownPadding, DimensionHolder.DimensionConverter.toPixels(resources, 14F), icUpDownPadding)
            setLeftSrc(R.drawable.dark_gray_icon_back)
            rightImageWidth.value = DimensionHolder.DimensionConverter.toPixels(resources, 45F)
            // The same 2 dp is used as both vertical paddings of the right image.
            val upDownPadding = DimensionHolder.DimensionConverter.toPixels(resources, 2F)

            setPaddingsOfRightImage(0, upDownPadding, DimensionHolder.DimensionConverter.toPixels(resources, 5F), upDownPadding)
        }
    }
}
