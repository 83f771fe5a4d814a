/*
 * Drives a one-to-one chat screen. It loads the peer's contact details and the chat's order state
 * from the server, and turns the response into footer buttons, a rating dialog and permission to
 * send. It also reports every sent message back to the server. Each server call follows one
 * pattern: set urlType, call getData, let getArgs build the parameter array from urlType, then
 * handle the outcome in parseJSONObjectData, onStartLoading or onLoadingFailed, which switch on a
 * tag using the same request numbers. Because urlType is shared by all requests, it is set right
 * before every getData call. Audio and video calls start only after their report (request 1 with
 * an empty currentTimeStr) succeeds, through the stored AVCallback.
 */
package com.welvefen.nim.business.session.activity

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.util.TypedValue
import androidx.lifecycle.MutableLiveData
import app.network.request.DataRequest
import app.network.request.JsonDataRequest
import app.ui.base.BaseListAdapter
import app.util.AccountInfo
import app.util.PrefsHelper
import com.welvefen.ddstudy.AppContext
import com.welvefen.ddstudy.BuildConfig
import com.welvefen.ddstudy.R
import com.welvefen.ddstudy.android.activity.ActivityAppointmentDetails
import com.welvefen.ddstudy.android.activity.ActivityBusinessMarks
import com.welvefen.ddstudy.android.activity.ActivityCollectingRequirementsInfo
import com.welvefen.ddstudy.android.activity.ActivityCooperativeTeachers
import com.welvefen.ddstudy.android.activity.ActivityFindSomeone
import com.welvefen.ddstudy.android.fragments.FragmentFindSomeone
import com.welvefen.ddstudy.android.activity.ActivityFriendVerification
import com.welvefen.ddstudy.android.activity.ActivityP2PMessageMenu
import com.welvefen.ddstudy.android.activity.ActivityUserInfoDetails
import com.welvefen.nim.cache.ContactInfo
import com.welvefen.nim.cache.ContactsInfoCache
import com.welvefen.nim.session.extension.DarenCardAttachment
import com.welvefen.nim.session.extension.ProjectAttachment
import com.welvefen.nim.session.extension.StickerAttachment
import com.netease.nim.uikit.business.uinfo.UserInfoHelper
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.avchat.constant.AVChatRecordState
import com.netease.nimlib.sdk.avchat.constant.AVChatType
import com.netease.nimlib.sdk.avchat.model.AVChatAttachment
import com.netease.nimlib.sdk.friend.FriendService
import com.netease.nimlib.sdk.msg.attachment.AudioAttachment
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment
import com.netease.nimlib.sdk.msg.attachment.LocationAttachment
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import org.json.JSONArray
import org.json.JSONObject

/**
 * Acts as the rating dialog's parent: commit sends the rating and getEvaluationData loads the
 * dialog content, both through the same request pipeline as everything else.
 */
class ViewModelOfP2PMessageActivity(mApplication: Application, intent: Intent) :
    BaseMessageActivityViewModel(mApplication, intent), ParentViewModelOfRatingDialog {

    /**
     * True only when the last button list from the server was null or empty; becoming true also
     * takes the peer out of the blacklist.
     */
    var allowedToChat: Boolean = false
    /**
     * Set by startAudioVideoCall and used once by parseData1 after the call-start report succeeds;
     * it is cleared on that success and whenever that report fails, so a failed report never
     * starts the call.
     */
    private var callback: AVCallback? = null
    private val modelOfActivity: JsonDataRequest = ModelOfP2PMessageActivity()

    override fun getModelOfActivity(): DataRequest<JSONObject> = modelOfActivity
    /**
     * The last message passed to sendMessage and its numeric code; getArgs reads both when
     * building request 1, so sendMessage sets them before fetching.
     */
    var message: IMMessage? = null
    var messageType: Int = 0
    /**
     * Starts from the orderId extra, or empty when it is missing, and is overwritten by every
     * successful request 0 or 10 response.
     */
    var orderId: String
    /**
     * Mirrors endButton == 1 from the latest request 0 or 10 response and is forwarded to the menu
     * screen.
     */
    var showBtnEnd: Boolean = false
    /**
     * Every use is null-checked, so navigation actions are skipped until the screen sets this.
     */
    var viewModelNavigator: P2PMessageActivity.ViewModelNavigator? = null

    /**
     * The rating dialog; this view model is passed as both constructor arguments.
     */
    val dialogViewModel: DialogViewModel = DialogViewModel(this, this)

    val viewModelOfDialogSendingSMS: ViewModelOfDialogSendingSMS = ViewModelOfDialogSendingSMS(this)
    /**
     * Set to true when request 20 starts loading; the outcome then goes to
     * viewModelOfDialogSendingSMS.
     */
    val showDialogSendingSMS: MutableLiveData<Boolean> = MutableLiveData()

    val viewModelOfHeader: HeaderViewModelOfMessageActivity = HeaderViewModelOfMessageActivity(this)
    /**
     * Holds the chat buttons plus errorTag and isLoading, where 1 means loading, 0 done and -1
     * failed.
     */
    val footerViewModel: FooterViewModel = FooterViewModel(this)

    /**
     * The account extra with the cloud id prefix removed from its start, or empty when the extra
     * is missing; used as the peer id in most requests.
     */
    val userId: String
    /**
     * Millisecond timestamp of the last non-negative message report, starting at "-1"; call-start
     * reports send an empty string instead, which the loading callbacks test in params.
     */
    var currentTimeStr: String

    init {

        var s = intent.getStringExtra("orderId")
        if (s == null) {
            s = ""
        }
        orderId = s
        // The prefix becomes a regex anchored with ^, so only a leading occurrence is removed:
        // with prefix "ab", "abab12" becomes "ab12".
        userId = intent.getStringExtra("account")?.replaceFirst(("^" + AccountInfo.getCloudIdPrefix()).toRegex(), "") ?: ""

        // Request 4 loads contact details for the peer; urlType is then reset to 0 so the next
        // plain getData fetches the chat state.
        urlType = 4
        getData()

        urlType = 0
        currentTimeStr = "-1"
    }

    private fun parseButtonsData(buttonsData: JSONArray?) {
        // Any buttons from the server mean chat is restricted; only a null or empty list allows
        // it.
        allowedToChat = buttonsData == null || buttonsData.length() == 0
        if (allowedToChat) {
            val friendService = NIMClient.getService(FriendService::class.java)
            val account = intent.getStringExtra("account")
            // The full account extra is used here, not userId, so the prefix stays. Success of the
            // removal is ignored and failures are only logged in debug and beta builds.
            if (friendService.isInBlackList(account)) {
                friendService.removeFromBlackList(account).setCallback(
                    object : RequestCallback<Void> {
                        override fun onSuccess(aVoid: Void?) {

                        }

                        override fun onFailed(i: Int) {
                            if ("debug" == BuildConfig.BUILD_TYPE || "beta" == BuildConfig.BUILD_TYPE) {
                                Log.e("DevPath", "移出黑名单失败,错误码：$i")
                            }
                        }

                        override fun onException(throwable: Throwable?) {
                            if ("debug" == BuildConfig.BUILD_TYPE || "beta" == BuildConfig.BUILD_TYPE) {
                                Log.e("DevPath", "移出黑名单失败,错误原因：$throwable")
                            }
                        }
                    }
                )
            }
        }

        // A null array leaves the current buttons untouched, while an empty array clears them.
        if (buttonsData != null) {
            footerViewModel.buttons.clear()

            val length = buttonsData.length()
            for (i in 0 until length) {
                val obj = buttonsData.optJSONObject(i)

                val buttonViewModel = ButtonViewModel(footerViewModel)
                buttonViewModel.type = obj.optInt("state")
                buttonViewModel.text.value = obj.optString("stateText")
                // Buttons of state 5 get gray text and every other state blue; the icon is read
                // the same way in both branches.
                if (buttonViewModel.type == 5) {
                    buttonViewModel.iconUrl.value = obj.optString("icon")
                    buttonViewModel.textColor.value = mApplication.resources.getColor(R.color.gray_888d8f)
                } else {
                    buttonViewModel.iconUrl.value = obj.optString("icon")
                    buttonViewModel.textColor.value = mApplication.resources.getColor(R.color.blue_1582e8)
                }

                footerViewModel.buttons.add(buttonViewModel)
            }
        }
    }

    private fun parseDialogData(data: JSONObject) {
        val arrayOfLabel = data.optJSONArray("label")
        val items1 = ArrayList<ItemViewModel>()
        var length = arrayOfLabel.length()
        for (i in 0 until length) {
            val itemViewModel = ItemViewModel(dialogViewModel)
            // Unit 1 is dip, so each label is 91 dp wide, converted to pixels for the current
            // screen density.
            itemViewModel.textWidth.value =
                TypedValue.applyDimension(1, 91f, mApplication.resources.displayMetrics).toInt()
            itemViewModel.text.value = arrayOfLabel.optString(i)
            items1.add(itemViewModel)
        }
        BaseListAdapter.resetList(items1, dialogViewModel.items1)

        // The empty first entry shifts the server texts by one, so text[0] becomes remarks1[1].
        dialogViewModel.remarks1.clear()
        dialogViewModel.remarks1.add("")

        val arrayOfText = data.optJSONArray("text")
        val ssLength = arrayOfText.length()
        for (i in 0 until ssLength) {
            dialogViewModel.remarks1.add(arrayOfText.optString(i))
        }
        // Index 5 is the fifth server text, text[4]; the response must carry at least five texts
        // or this access throws.
        dialogViewModel.remark1.value = dialogViewModel.remarks1[5]

        // A peer who is not yet a friend gets two buttons, one of which also adds the friend;
        // otherwise a single rating button is shown.
        if (data.optInt("isfriend") == 0) {
            dialogViewModel.showButtons.value = true
            dialogViewModel.buttonText1.value = "仅评价"
            dialogViewModel.buttonText2.value = "评价并加好友"
        } else {
            dialogViewModel.showButtons.value = false
            dialogViewModel.buttonText.value = "仅评价"
        }
    }

    /**
     * Request 22 checks a phone number for reqId; on success parseJSONObjectData dials the
     * privacyNum read from the request params.
     */
    fun checkPhoneNumber(reqId: String, phoneNumber: String) {
        urlType = 22
        getData(
            arrayOf<Any?>(
                22,
                PrefsHelper.getValue<Any>(mApplication, "login_id", ""),
                reqId,
                phoneNumber
            )
        )
    }

    /**
     * Builds request 3 from the dialog state. isContinue is 1 only for button type 2, isFriend
     * follows the checkbox, and each selected label is followed by a space, so labels A and B give
     * "A B ".
     */
    override fun commit(dialogViewModel: DialogViewModel, buttonType: Int) {
        val isContinue = if (buttonType == 2) 1 else 0
        val isFriend = if (dialogViewModel.isChecked.value == true) 1 else 0

        var s = ""
        for (o in dialogViewModel.selectedItems) {
            s = StringBuilder().append(s).append("").append(o.text.value).append(' ').toString()
        }

        // The eight values are copied in order by getArgs case 3, so this order must match that
        // case.
        urlType = 3
        getData(
            arrayOf<Any?>(
                3,
                PrefsHelper.getValue<Any>(mApplication, "login_id", ""),
                orderId,
                isFriend,
                dialogViewModel.rating,
                s,
                dialogViewModel.remark3.value,
                isContinue
            )
        )
    }

    /**
     * Request 21 for reqId; getArgs copies the three arguments, and a successful response only
     * dismisses the loading dialog.
     */
    fun generatePhoneNumber(reqId: String) {
        urlType = 21
        getData(arrayOf<Any?>(21, PrefsHelper.getValue<Any>(mApplication, "login_id", ""), reqId))
    }

    /**
     * Returns the parameter array for the current urlType, or null for unknown request types and
     * unknown message codes.
     */
    override fun getArgs(vararg args: Any?): Array<Any?>? {
        when (urlType) {
            // Request 0 loads the chat's order state and buttons for the peer, including the
            // groupId extra.
            0 -> return arrayOf(
                urlType,
                PrefsHelper.getValue<Any>(mApplication, "login_id", ""),
                userId,
                intent.getStringExtra("groupId")
            )
            // Type 1 reports a sent message as a JSON text summary plus currentTimeStr. The
            // summary is inserted without escaping, except for text message content, which is
            // quoted as a JSON string.
            1 -> {
                // Starting empty means an attachment of an unexpected class yields an empty
                // summary rather than a failure.
                var s: String? = ""
                when (messageType) {
                    1 -> {
                        val attachment = message?.attachment
                        if (attachment is ImageAttachment) {
                            // For example, a 640 by 480 image gives a summary ending in 640x480.
                            s = StringBuilder("图片大小:").append(attachment.width).append('x')
                                .append((attachment).height).toString()
                        }
                        return arrayOf(
                            urlType,
                            PrefsHelper.getValue<Any>(mApplication, "login_id", ""),
                            userId,
                            messageType,
                            { string: String? -> "{\"message\":\"$string\"}" }.invoke(
                                s
                            ),
                            currentTimeStr
                        )
                    }
                    2 -> {
                        var attachment = message?.attachment
                        if (attachment is AudioAttachment) {
                            // Integer division truncates, so a duration of 4500 becomes 4.
                            s = StringBuilder("语音").append(attachment.duration / 1000).append('秒')
                                .toString()
                        }
                        return arrayOf(
                            urlType,
                            PrefsHelper.getValue<Any>(mApplication, "login_id", ""),
                            userId,
                            messageType,
                            { string: String? -> "{\"message\":\"$string\"}" }.invoke(
                                s
                            ),
                            currentTimeStr
                        )
                    }
                    3 -> {
                        var attachment = message?.attachment
                        if (attachment is LocationAttachment) {
                            s = StringBuilder("lat=").append((attachment).latitude).append(";lng=")
                                .append(attachment.longitude).toString()
                        }
                        return arrayOf(
                            urlType,
                            PrefsHelper.getValue<Any>(mApplication, "login_id", ""),
                            userId,
                            messageType,
                            { string: String? -> "{\"message\":\"$string\"}" }.invoke(
                                s
                            ),
                            currentTimeStr
                        )
                    }
                    // Business card, project card, file, video and sticker codes send a fixed
                    // summary with no attachment data.
                    4 -> return arrayOf(
                        urlType,
                        PrefsHelper.getValue<Any>(mApplication, "login_id", ""),
                        userId,
                        messageType,
                        { string: String? -> "{\"message\":\"$string\"}" }.invoke(
                            "名片"
                        ),
                        currentTimeStr
                    )
                    5 -> return arrayOf(
                        urlType,
                        PrefsHelper.getValue<Any>(mApplication, "login_id", ""),
                        userId,
                        messageType,
                        { string: String? -> "{\"message\":\"$string\"}" }.invoke(
                            "项目卡"
                        ),
                        currentTimeStr
                    )
                    6 -> {
                        val attachment = message?.attachment
                        if (attachment is AVChatAttachment && attachment.type == AVChatType.AUDIO) {
                            // A successful record with duration 0 marks the call start and a
                            // positive duration reports the end with its length; any other state
                            // reports that the peer did not answer.
                            s = if (attachment.state == AVChatRecordState.Success) {
                                if (attachment.duration == 0) "语音聊天开始"
                                else StringBuilder("语音聊天结束：").append(attachment.duration).append('秒')
                                    .toString()
                            } else {
                                "语音聊天结束：对方未接听"
                            }
                        }
                        return arrayOf(
                            urlType,
                            PrefsHelper.getValue<Any>(mApplication, "login_id", ""),
                            userId,
                            messageType,
                            { string: String? -> "{\"message\":\"$string\"}" }.invoke(
                                s
                            ),
                            currentTimeStr
                        )
                    }
                    7 -> {
                        val attachment = message?.attachment
                        // Same rules as code 6, applied only to video records.
                        if (attachment is AVChatAttachment && attachment.type == AVChatType.VIDEO) {
                            s = if (attachment.state == AVChatRecordState.Success) {
                                if (attachment.duration == 0) "视频聊天开始"
                                else StringBuilder("视频聊天结束：").append(attachment.duration).append('秒')
                                    .toString()
                            } else {
                                "视频聊天结束：对方未接听"
                            }
                        }
                        return arrayOf(
                            urlType,
                            PrefsHelper.getValue<Any>(mApplication, "login_id", ""),
                            userId,
                            messageType,
                            { string: String? -> "{\"message\":\"$string\"}" }.invoke(
                                s
                            ),
                            currentTimeStr
                        )
                    }
                    8 -> return arrayOf(
                        urlType,
                        PrefsHelper.getValue<Any>(mApplication, "login_id", ""),
                        userId,
                        messageType,
                        { string: String? -> "{\"message\":\"$string\"}" }.invoke(
                            "文件"
                        ),
                        currentTimeStr
                    )
                    9 -> return arrayOf(
                        urlType,
                        PrefsHelper.getValue<Any>(mApplication, "login_id", ""),
                        userId,
                        messageType,
                        { string: String? -> "{\"message\":\"$string\"}" }.invoke(
                            "视频"
                        ),
                        currentTimeStr
                    )
                    13 -> {
                        s = "表情贴图"
                        return arrayOf(
                            urlType,
                            PrefsHelper.getValue<Any>(mApplication, "login_id", ""),
                            userId,
                            messageType,
                            { string: String? -> "{\"message\":\"$string\"}" }.invoke(
                                s
                            ),
                            currentTimeStr
                        )
                    }
                    // For example, content a"b becomes {"message":"a\"b"}. Code 0 also comes from
                    // custom attachments that sendMessage does not recognise.
                    0 -> {
                        s = message?.content
                        return arrayOf(
                            urlType,
                            PrefsHelper.getValue<Any>(mApplication, "login_id", ""),
                            userId,
                            messageType,
                            { string: String? -> "{\"message\":${JSONObject.quote(string)}}" }.invoke(
                                s
                            ),
                            currentTimeStr
                        )
                    }
                    -1 -> return arrayOf(
                        urlType,
                        PrefsHelper.getValue<Any>(mApplication, "login_id", ""),
                        userId,
                        messageType,
                        { string: String? -> "{\"message\":\"$string\"}" }.invoke(
                            "发起语音聊天"
                        ),
                        ""
                    )
                    -2 -> return arrayOf(
                        urlType,
                        PrefsHelper.getValue<Any>(mApplication, "login_id", ""),
                        userId,
                        -1,
                        { string: String? -> "{\"message\":\"$string\"}" }.invoke(
                            "发起视频聊天"
                        ),
                        ""
                    )
                    else -> return null
                }
            }
            // Request 2 loads the rating dialog content for the current orderId.
            2 -> return arrayOf(
                urlType,
                PrefsHelper.getValue<Any>(mApplication, "login_id", ""),
                orderId
            )
            // Request 3 is built entirely by commit, so its eight arguments are copied as given.
            3 -> return arrayOf(
                args[0],
                args[1],
                args[2],
                args[3],
                args[4],
                args[5],
                args[6],
                args[7]
            )
            // Request 4 fetches contact details for the peer; its response data is an array,
            // parsed by parseUserInfo.
            4 -> return arrayOf(
                urlType,
                PrefsHelper.getValue<Any>(mApplication, "login_id", ""),
                userId
            )
            // Requests 30, 31 and 40 come with the full array from the caller; 30 and 31 results
            // go to addMyCustomExpression and 40 to toImagePreview.
            30, 31, 40 -> return args as Array<Any?>
            // Request 10 is started by footer button type 6, and its success notifies other
            // screens.
            10 -> return arrayOf(
                urlType,
                PrefsHelper.getValue<Any>(mApplication, "login_id", ""),
                userId,
                orderId
            )
            // Request 20 is started by sendSMS; its outcome drives the SMS dialog.
            20 -> return arrayOf(
                urlType,
                PrefsHelper.getValue<Any>(mApplication, "login_id", ""),
                userId
            )
            // Requests 21, 22 and 23 take their arrays from generatePhoneNumber, checkPhoneNumber
            // and getCooperativeTeachers, which place the request number first.
            21 -> return arrayOf(
                args[0],
                args[1],
                args[2]
            )
            22 -> return arrayOf(
                args[0],
                args[1],
                args[2],
                args[3]
            )
            23 -> return arrayOf(
                args[0],
                args[1],
                args[2]
            )
            else -> return null
        }

    }

    /**
     * Request 23; on success the cooperative teachers screen opens with the response data object
     * as a string.
     */
    fun getCooperativeTeachers() {
        urlType = 23
        getData(arrayOf<Any?>(23, PrefsHelper.getValue<Any>(mApplication, "login_id", ""), userId))
    }

    /**
     * Ignores its argument and loads for the current orderId, with parseDialogData filling the
     * dialog on success. It also runs after every successful request 0 or 10.
     */
    override fun getEvaluationData(dialogViewModel: DialogViewModel) {
        urlType = 2
        getData()
    }

    fun makePhoneCall(phoneNumber: String) {
        // ACTION_DIAL only opens the dialer with the number filled in; the user still places the
        // call.
        intentOfStartingActivity.value = Intent("android.intent.action.DIAL")
            .setData(Uri.parse("tel:$phoneNumber"))
    }

    /**
     * Maps a footer button's server state to an action; state 5 and any unlisted state do nothing.
     */
    fun onButtonClicked(type: Int) {
        when (type) {
            0 -> if (viewModelNavigator != null) {
                viewModelNavigator!!.chatWithCustomerService()
            }
            1 -> intentOfStartingActivity.value = Intent(mApplication.applicationContext, ActivityFriendVerification::class.java)
                .putExtra("id", userId)
            2 -> {
                // Clearing the remark-appending flag opens the dialog in plain rating mode.
                dialogViewModel.isAppendingRemark.value = false
                dialogViewModel.showDialog.value = true
            }
            3 -> intentOfStartingActivity.value =
               Intent(mApplication.applicationContext, ActivityCollectingRequirementsInfo::class.java)
                    .putExtra("userId", userId)
            4 -> intentOfStartingActivity.value = Intent(mApplication.applicationContext, ActivityAppointmentDetails::class.java)
                .putExtra("orderId", orderId)
            6 -> {
                urlType = 10
                getData()
            }
        }
    }

    override fun onClick(viewId: Int) {
        when (viewId) {
            R.id.ib_back -> intentOfStartingActivity.value = null
            R.id.ib_more -> intentOfStartingActivity.value = Intent(mApplication.applicationContext, ActivityP2PMessageMenu::class.java)
                .putExtra("showBtnEnd", showBtnEnd)
                .putExtra("userId", userId)
                .putExtra("orderId", orderId)
            // Scrolls to the message whose uuid is held in newMessagesTipUuid.
            R.id.textView_newMessagesTip -> scrollToMessage(newMessagesTipUuid)
            // Retries the request whose number was stored as errorTag when loading failed; a tag
            // that is not an Int is ignored.
            R.id.textView_reload -> if (footerViewModel.errorTag is Int) {
                urlType = footerViewModel.errorTag as Int
                getData()
            }
        }
    }

    override fun onLoadingFailed(
        message: String, url: String?, params: Map<*, *>?,
        tag: Any?, vararg others: Any?
    ) {
        // Requests 30 and 31 skip the base failure handling, so their failures show nothing from
        // here.
        if (tag != 30 && tag != 31) super.onLoadingFailed(message, url, params, tag, *others)

        when (tag) {
            // Records the failed request so the reload view can retry it, and puts the footer into
            // its failed state.
            0, 10 -> {
                footerViewModel.errorTag = tag
                footerViewModel.isLoading.value = -1
            }
            // A failed call-start report drops the callback, so the call does not begin.
            1 -> if (params != null && params["currentTimeStr"] == "") callback = null
        }
    }

    /**
     * Same retry as the reload view: the error tag becomes the next urlType.
     */
    override fun onReload(errorTag: Any?) {
        super.onReload(errorTag)
        if (errorTag is Int) {
            urlType = errorTag
            getData()
        }
    }

    override fun onStartLoading(url: String?, params: Map<*, *>?, tag: Any?, vararg others: Any?) {
        // Tags 0, 1, 4, 20, 30 and 31 replace the base loading UI; every other tag, including 10,
        // falls back to the base handler.
        if (tag == 0 || tag == 1 || tag == 20 || tag == 4 || tag == 30 || tag == 31) {
            when (tag) {
                0, 10 -> footerViewModel.isLoading.value = 1
                // Only a call-start report shows the blocking loading dialog; ordinary message
                // reports load silently.
                1 -> if (params != null && params["currentTimeStr"] == "") showLoadingDialog()
                20 -> showDialogSendingSMS.value = true
            }
        } else {
            super.onStartLoading(url, params, tag, *others)
        }
    }

    /**
     * Handles a successful request 1: a call-start report triggers the stored callback once, and
     * every successful report re-enables sending.
     */
    fun parseData1(data: JSONObject, params: Map<*, *>?) {
        if (params != null && params["currentTimeStr"] == "") {
            if (callback != null) {
                callback!!.startAudioVideoCall()
            }
            callback = null
        }

        if (viewModelNavigator != null) {
            viewModelNavigator!!.allowSendMessage(true)
        }
    }

    /**
     * Handles a submitted rating: marks the dialog button as submitted, rebuilds the chat buttons
     * from chatButton and closes the dialog. It then opens the business marks screen for the first
     * orderButton entry of type 13, if any, passing its bid.
     */
    fun parseData3(dataObject: JSONObject) {
        dialogViewModel.buttonText.value = "已提交"
        parseButtonsData(dataObject.optJSONArray("chatButton"))

        dialogViewModel.showDialog.value = false

        val orderButtonData = dataObject.optJSONArray("orderButton") ?: return

        val length = orderButtonData.length()
        for (i in 0 until length) {
            val data = orderButtonData.optJSONObject(i)
            if (data.optInt("type") == 13) {
                intentOfStartingActivity.value = Intent(mApplication.applicationContext, ActivityBusinessMarks::class.java)
                    .putExtra("userId", userId)
                    .putExtra("businessId", data.optString("bid"))
                break
            }
        }
    }

    override fun parseJSONObjectData(data: JSONObject, url: String?, params: Map<*, *>?, tag: Any?, vararg others: Any?) {
        val dataObject = data.optJSONObject("data")
        // Only result "0", after trimming, counts as success; every other value takes the failure
        // branch.
        val result = data.optString("result").trim()
        if (result == "0") {
            when (tag) {
                0, 10 -> {
                    if (dataObject != null) {
                        // optString yields an empty orderId when the key is missing, replacing the
                        // previous one.
                        orderId = dataObject.optString("orderId")
                        showBtnEnd = dataObject.optInt("endButton") == 1
                        parseButtonsData(dataObject.optJSONArray("button"))
                    }
                    if (viewModelNavigator != null) {
                        viewModelNavigator!!.allowSendMessage(true)
                    }
                    // Type 10 changes the order, so it notifies the open user-details and
                    // appointment screens, keyed by class hash code plus id. It also tells the
                    // find page to reload its lists.
                    if (tag == 10) {
                        val key1 = ActivityUserInfoDetails::class.java.hashCode().toString() + userId
                        AppContext.getInstance().sendMessage2(0, key1, 21)

                        val key2 = ActivityAppointmentDetails::class.java.hashCode().toString() + orderId
                        AppContext.getInstance().sendMessage2(0, key2, 0)

                        val instance = ActivityFindSomeone.getInstance()
                        if (instance != null) {
                            val fragment = instance.fragment
                            fragment?.sendMessage(1, FragmentFindSomeone::class.java.hashCode())
                        }
                    }
                    // Each successful state load chains request 2, so the rating dialog content
                    // follows the latest order.
                    getEvaluationData(dialogViewModel)

                    // Clearing errorTag and setting 0 ends the footer's loading or error state.
                    footerViewModel.errorTag = null
                    footerViewModel.isLoading.value = 0
                }
                3 -> {
                    if (dataObject != null) {
                        parseData3(dataObject)
                    }
                    showShortToast(data.optString("msg"))
                }
                2 -> if (dataObject != null) {
                    parseDialogData(dataObject)
                }
                4 -> {
                    val dataArray = data.optJSONArray("data")
                    if (dataArray != null) {
                        parseUserInfo(dataArray)
                    }
                }
                1 -> parseData1(data, params)
                40 -> toImagePreview(dataObject)
                30, 31 -> {
                    // The early return skips dismissLoadingDialog, matching onStartLoading, which
                    // never showed it for these tags.
                    addMyCustomExpression(data)
                    return
                }
                // A sending value of 1 marks the SMS as sent for the dialog.
                20 -> viewModelOfDialogSendingSMS.sending.value = 1
                22 -> if (params != null) {
                    // The number comes from the params sent with the request, not from the
                    // response.
                    makePhoneCall(params["privacyNum"].toString())
                }
                23 -> intentOfStartingActivity.value = Intent(mApplication.applicationContext, ActivityCooperativeTeachers::class.java)
                    .putExtra("dataObject", dataObject?.toString())
                    .putExtra("userId", userId)
            }
            // Runs after every successful tag except 30 and 31.
            dismissLoadingDialog()
        } else {
            when (tag) {
                // Failures of requests 0 and 2 put the footer into its retry state; other failures
                // only show the message.
                0, 2 -> {
                    footerViewModel.errorTag = tag
                    footerViewModel.isLoading.value = -1
                }
                // SMS failures keep the message inside the dialog as failureText and skip the
                // toast.
                20 -> {
                    viewModelOfDialogSendingSMS.failureText = data.optString("msg")
                    viewModelOfDialogSendingSMS.sending.value = 2
                    return
                }
            }
            showShortToast(data.optString("msg"))
            // A failed call-start report drops the callback, so the call is not started.
            if (tag == 1 && params != null && params["currentTimeStr"] == "") callback = null
            // Result "1" for a message report disables sending and reloads the chat state with
            // request 0, which re-enables sending when it succeeds.
            if (tag == 1 && result == "1") {
                if (viewModelNavigator != null) {
                    viewModelNavigator!!.allowSendMessage(false)
                }

                urlType = 0
                getData()
            }
        }
    }

    /**
     * Caches each contact under its id with nickname, avatar1, note and company, then sends one
     * refreshUserInfo message after the loop, even for an empty array.
     */
    fun parseUserInfo(dataArray: JSONArray) {
        val length = dataArray.length()
        for (i in 0 until length) {
            val contact = dataArray.optJSONObject(i)

            val id = contact.optString("id")
            val name = contact.optString("nickname")
            val avatar = contact.optString("avatar1")
            val extension = arrayOf<Any>(contact.optString("note"), contact.optString("company"))
            val contactInfo = ContactInfo(id, name, avatar)
            // extension always has two elements, so note and organization are always set.
            if (extension.isNotEmpty()) {
                contactInfo.note = extension[0].toString() + ""
            }
            if (extension.size > 1) {
                contactInfo.organization = extension[1].toString() + ""
            }

            ContactsInfoCache.addContact(id, contactInfo)
        }


        sendMessageToContext("refreshUserInfo")
    }

    /**
     * Converts the SDK message type to the server's numeric code, stores the message and sends
     * request 1. A null message reaches the else branch and uses the given type, which is how call
     * starts report -1 and -2.
     */
    fun sendMessage(message: IMMessage?, type: Int?) {
        val messageType: Int
        when (message?.msgType) {
            MsgTypeEnum.image -> messageType = 1
            MsgTypeEnum.audio -> messageType = 2
            MsgTypeEnum.location -> messageType = 3
            MsgTypeEnum.text -> messageType = 0
            MsgTypeEnum.avchat -> {
                val attachment = message!!.attachment
                if (attachment !is AVChatAttachment) return
                // A call record with the same uuid and the same duration as the last reported
                // message is not reported again.
                if (message.uuid == this.message?.uuid && attachment.getDuration() == (this.message?.attachment as? AVChatAttachment)?.duration) return

                // Video calls map to 7; every other call type maps to 6.
                messageType = if (attachment.type == AVChatType.VIDEO) 7 else 6
            }
            MsgTypeEnum.custom -> {
                val customAttachment = message!!.attachment
                if (customAttachment is DarenCardAttachment) {
                    messageType = 4
                } else if (customAttachment is ProjectAttachment) {
                    messageType = 5
                } else if (customAttachment is StickerAttachment) {
                    messageType = 13
                } else {
                    messageType = 0
                }
            }
            MsgTypeEnum.file -> messageType = 8
            MsgTypeEnum.video -> messageType = 9
            else -> messageType = type ?: 0
        }

        this.messageType = messageType
        this.message = message

        // Negative codes keep the previous timestamp, since getArgs sends an empty currentTimeStr
        // for call starts.
        if (messageType >= 0) {
            this.currentTimeStr = System.currentTimeMillis().toString()
        }

        urlType = 1
        getData()
    }

    fun sendSMS() {
        urlType = 20
        getData()
    }

    fun setTitle() {
        // The title comes from UserInfoHelper for the peer in a P2P session.
        viewModelOfHeader.title.value = UserInfoHelper.getUserTitleName(userId, SessionTypeEnum.P2P)
    }

    /**
     * Stores the callback and reports the call start: type 1 as audio (-1) and type 2 as video
     * (-2). Other types store the callback but send nothing; the callback runs only after the
     * report succeeds.
     */
    fun startAudioVideoCall(type: Int, callback: AVCallback) {
        this.callback = callback

        when (type) {
            1 -> sendMessage(null, -1)
            2 -> sendMessage(null, -2)
        }

    }
}
