/*
 * Lets the user edit a group notice and optionally attach a file. NoticeViewModel reads "groupId"
 * and a JSON "dataStr" extra to fill in the content, attachment type, file id and label. The
 * attachment views open ActivityGroupShare, and onActivityResult copies the chosen file back into
 * those same fields. The send click posts code 1 through NoticeModel. On success, the view model
 * sends "editSuccessfully" to the activity, which relays the new notice to ActivityGroupNotice and
 * ActivityGroupInfo via AppContext.sendMessage2, then hides the keyboard and finishes.
 * attachmentType 0 always pairs with fileId "", addLabel and hasAttachment false.
 */
package com.welvefen.ddstudy.android.activity

import androidx.databinding.ViewDataBinding

import android.app.Application
import android.content.Intent
import android.graphics.Typeface
import android.text.Html
import android.text.Spanned
import android.util.TypedValue
import androidx.lifecycle.MutableLiveData
import app.dialog.TitleBarModel
import app.network.request.DataRequest
import app.network.request.JsonDataRequest
import app.databinding.EditGroupNoticeBinding
import app.ui.base.BaseActivity
import app.ui.base.SwipeBackActivity
import app.ui.base.WeakViewHolder
import app.ui.callbacks2.EditGroupNoticeKeyboardTask
import app.ui.callbacks2.EditNoticeCursorTask
import app.util.AccountInfo
import app.util.MessageSummaryHelper
import com.welvefen.ddstudy.AppContext
import com.welvefen.ddstudy.R
import org.json.JSONObject

/**
 * 群公告编辑
 */
class ActivityEditGroupNotice : SwipeBackActivity<BaseActivity.BaseViewModel<*>, ViewDataBinding>() {

    /**
     * The cursor task runs on the next pass of the UI queue. The keyboard task waits a further 400
     * ms.
     */
    override fun initUI() {
        (binding as EditGroupNoticeBinding).toolbarLayout.setViewModel((viewModel as NoticeViewModel).titleBar)
        (binding as EditGroupNoticeBinding).toolbarLayout.setLifecycleOwner(this)
        (binding as EditGroupNoticeBinding).noticeEdit.post(EditNoticeCursorTask(this))
        (binding as EditGroupNoticeBinding).noticeEdit.postDelayed(EditGroupNoticeKeyboardTask(this), 400)
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a result whose code equals ActivityGroupShare's class hashCode and that carries
        // data is applied. Any other result is ignored.
        if (resultCode == ActivityGroupShare::class.java.hashCode() && data != null) {
            (viewModel as NoticeViewModel).run {
                val type = data.getIntExtra("attachmentType", 0)
                // Missing extras fall back to type 0, an empty id and empty text.
                val id = data.getStringExtra("attachmentId") ?: ""
                val text = data.getCharSequenceExtra("attachmentText") ?: ""
                attachmentType = type
                fileId = id
                // Wraps the returned text in gray brackets. For example, "a.pdf" is shown as
                // [a.pdf]. hasAttachment is set from the type alone, so type 0 still sets the
                // label but reports no attachment.
                attachmentLabel.value = Html.fromHtml("<font color='#C2C9CC'>[</font>$text<font color='#C2C9CC'>]</font>")
                hasAttachment.value = type != 0
            }
        }
    }
    override fun sendMessageToViewModel(vararg params: Any?): Any? {
        // An empty params array goes straight to the base class, so params[0] is never read out of
        // range.
        if (params.isEmpty()) {
            return super.sendMessageToViewModel(*params)
        }
        when (params[0]) {
            "editSuccessfully" -> {
                // 数据修改成功，把返回结果交给 跳转前的界面
                val s = "" + ActivityGroupNotice::class.java.hashCode() + (viewModel as NoticeViewModel).groupId
                // 更新 公告内容
                AppContext.getInstance().sendMessage2(0, s, "notice", params[1])
                // Each key is a class hashCode concatenated with groupId. For example, a hash of
                // 123 and groupId "g1" gives "123g1", and a null groupId appends "null". This call
                // passes the content and the has-attachment flag, while the call before it passes
                // the returned data object.
                val s2 = "" + ActivityGroupInfo::class.java.hashCode() + (viewModel as NoticeViewModel).groupId
                AppContext.getInstance().sendMessage2(0, s2, "notice", params[2], params[3])
                hideKeyboard()
                finish()
                // Returns without calling the base class, so "editSuccessfully" is not forwarded
                // further.
                return null
            }
        }
        return super.sendMessageToViewModel(*params)
    }

    override fun setViewModel(): BaseActivity.BaseViewModel<*> {
        return NoticeViewModel(application, intent)
    }

    override fun getName(): String = "公告编辑"
    override fun getTag(): Any = ActivityEditGroupNotice::class.java.hashCode()
    companion object {
        const val DEFAULT_CODE = 0
    }
    override fun getLayoutId(): Int = R.layout.activity_edit_group_notice
    class NoticeViewModel(application: Application, intent: Intent) : BaseActivity.IntentViewModel(application, intent) {
        val activityModel: JsonDataRequest = NoticeModel()
        override fun getModelOfActivity() : DataRequest<JSONObject> { return activityModel }
        override fun getArgs(vararg args: Any?): Array<Any?>? {
            // Turns an empty argument list into null and copies any other list.
            return if(args.isEmpty()) null else arrayOf(*args)
        }
        val titleBar: TitleBarModel = NoticeTitleBarConfig(this)
        /**
         * May be null. It is used both in the request and in the message keys built in
         * sendMessageToViewModel.
         */
        val groupId: String? = intent.getStringExtra("groupId")

        val contentText: MutableLiveData<CharSequence> = MutableLiveData()
        val attachmentLabel = MutableLiveData<CharSequence>()
        @JvmField
        var attachmentType = 0
        @JvmField
        var fileId: String = ""

        /**
         * Built once: the localized add text in blue between gray brackets. It is reused whenever
         * no file is attached.
         */
        val addLabel: Spanned = Html.fromHtml(StringBuilder("<font color='#C2C9CC'>[</font><font color='#097BE6'>")
            .append(resources.getString(R.string.addAttachment))
            .append("</font><font color='#C2C9CC'>]</font>").toString())
        val deleteLabel: Spanned = Html.fromHtml(StringBuilder("<font color='#C2C9CC'>[</font>")
            .append(mApplication.resources.getString(R.string.delete))
            .append("<font color='#C2C9CC'>]</font>").toString())

        val hasAttachment= MutableLiveData<Boolean>()

        init {
            urlType = -1
            try {
                // A missing extra parses as "{}", which yields empty content and type 0. If
                // parsing throws, loadAttachment is skipped and contentText, attachmentLabel and
                // hasAttachment keep no value.
                val jsonObject = JSONObject(intent.getStringExtra("dataStr") ?: "{}")
                loadAttachment(jsonObject)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        fun loadAttachment(dataObject: JSONObject) {
            contentText.value = dataObject.optString("content")
            attachmentType = dataObject.optInt("fileType")
            // Any nonzero fileType counts as an attachment. For example, fileType 3 with fileName
            // "a.pdf" shows [a.pdf].
            if (attachmentType != 0) {
                fileId = dataObject.optString("fileId")
                attachmentLabel.value = Html.fromHtml("<font color='#C2C9CC'>[</font>" + dataObject.optString("fileName") + "<font color='#C2C9CC'>]</font>")
                hasAttachment.value = true
            } else {
                fileId = ""
                attachmentLabel.value = addLabel
                hasAttachment.value = false
            }
        }

        fun onClick(viewId: Int) {
            when (viewId) {
                R.id.btn_back -> {
                    hideKeyboard()
                    finish()
                }
                R.id.btn_send -> {
                    hideKeyboard()
                    urlType = 1
                    // Positions 1 to 5 line up with the indexes NoticeModel reads. Empty content
                    // is sent as "".
                    getData(arrayOf<Any?>(1, AccountInfo.getLoginId(), groupId, contentText.value
                        ?: "", attachmentType, fileId))
                }
                R.id.imageView_attachment,
                R.id.textView_attachment -> {
                    // Opens ActivityGroupShare with the group id, isAddingAttachment true and
                    // source 2. Its answer arrives in the activity's onActivityResult.
                    intentOfStartingActivity.value = Intent(mApplication.applicationContext, ActivityGroupShare::class.java).putExtra("groupId", groupId).putExtra("isAddingAttachment", true).putExtra("source", 2)
                }
                // Resets the state exactly as loadAttachment's no-file branch does.
                R.id.textView_delete -> {
                    // 将附件变成添加文件
                    attachmentType = 0
                    fileId = ""
                    attachmentLabel.value = addLabel
                    hasAttachment.value = false
                }
                else -> {
                }
            }
        }

        override fun parseJSONObjectData(data: JSONObject, url: String?, parameters: Map<*, *>?, urlType: Any?, vararg others: Any?) {
            if (data.optString("result") == "0") {
                when (urlType) {
                    1 -> {
                        val data1 = data.optJSONObject("data")
                        if (data1 != null) {
                            // Sent only when the reply contains a "data" object. It carries the
                            // content as it stands when the reply arrives, plus whether a file is
                            // attached.
                            sendMessageToContext("editSuccessfully", data1, contentText.value, attachmentType != 0)
                        }
                    }
                }
                // Runs on every successful result, including one with an unexpected urlType or
                // without "data".
                dismissLoadingDialog()
            } else {
                val s = data.optString("msg")
                showShortToast(s)
            }
        }

        class NoticeTitleBarConfig(viewModelOfActivity: NoticeViewModel): TitleBarModel(viewModelOfActivity) {
            @JvmField
            val ownerViewModel: NoticeViewModel = viewModelOfActivity

            init {
                // 设置高度
                val height = 44f
                // 44 dp becomes 88 px on a density 2.0 display.
                layoutHeight.value = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, height, resources.displayMetrics).toInt()
                // 设置背景颜色
                setBackground(R.color.white)
                // 标题
                run {
                    textSizeOfTitle.value = resources.getDimensionPixelOffset(R.dimen.sp_18)
                    titleTypeface.value = Typeface.DEFAULT_BOLD
                    titleColor.value = resources.getColor(R.color.dark_blue_263035)
                    title.value = "公告编辑"
                }
                // 设置左边按钮
                setLeftSrc(null)
                // The 16 dp value is used for the left button's horizontal padding and the right
                // button's end margin. At density 2.0 that is 32 px.
                val margin= TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, resources.displayMetrics).toInt()
                run {
                    setPaddingsOfLeftButton(margin, 0, margin, 0)
                    leftTextColor.value = resources.getColorStateList(R.color.gray_888d8f)
                    leftText.value = resources.getString(R.string.cancel)
                }
                // 右边按钮
                run {
                    // The right button gets 8 dp top and bottom margins and 10 dp horizontal
                    // padding inside its rounded blue background.
                    val margin8= TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, resources.displayMetrics).toInt()
                    val padding= TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, resources.displayMetrics).toInt()
                    setMarginsOfRightButton(0, margin8, margin, margin8)
                    setPaddingsOfRightButton(padding, 0, padding, 0)
                    rightTextSize.value = resources.getDimensionPixelOffset(R.dimen.sp_14)
                    rightButtonBackground.value = R.drawable.rectangle_blue_097be6_corners_6dp
                    rightText.value = "发布"
                }
            }

            override fun onClick(viewWrapper: WeakViewHolder) {
                ownerViewModel.onClick(viewWrapper.viewId)
            }
        }

        class NoticeModel : JsonDataRequest() {
            override var needAccount = true
            override var onlyUpdate = true

            override fun getParams(application: Application, vararg args: Any?): MutableMap<String, Any?> {
                val map = HashMap<String, Any?>()
                // Fills the map only for code 1, reading indices 1 to 5 in the order onClick
                // builds them. An empty args array throws here.
                if (args[0] == 1) {
                    map["login_id"] = args[1]
                    map["groupId"] = args[2]
                    map["content"] = args[3]
                    // 附件类型
                    map["fileType"] = args[4]
                    // 附件id
                    map["fileId"] = args[5]
                }
                return map
            }
            override fun getTag(vararg args: Any?): Any? {
                return args[0]
            }
            override fun getUrl(vararg args: Any?): String {
                return when (args[0]) {
                    // Code 1 maps to the notice edit endpoint under the shared root directory. Any
                    // other code gives an empty URL.
                    1 -> MessageSummaryHelper.rootDir + "Authentication/gcNoticeEdit"
                    else -> ""
                }
            }

            override var updateIsPriority = true
        }
    }
}
