/*
 * Backs the team chat screen. On creation it loads the team and then its member list, showing a
 * retry error if either fails, and registers observers that keep the team title and message list
 * current. Server replies are routed by a numeric tag to parseJSONObjectData: the share and notice
 * floating bars, closing a bar, sharing to the group, leaving the group, custom expressions and
 * image preview. Results reach the screen through sendMessageToContext keys and LiveData fields.
 * Leaving the group finishes either in the team-update observer or in a delayed fallback check,
 * whichever runs first.
 */
package com.welvefen.nim.business.session.activity

import android.app.Application
import android.content.Intent
import android.graphics.Typeface
import com.welvefen.ddstudy.R
import app.network.request.DataRequest
import app.ui.dialog.DualOptionDialog
import app.util.AccountInfo
import app.util.NetworkHelper
import app.util.PrefsHelper
import com.welvefen.ddstudy.android.activity.ActivityGroupNotice
import com.welvefen.ddstudy.android.activity.ActivityGroupShare
import com.welvefen.nim.session.extension.NewCustomAttachment
import com.netease.nim.uikit.api.NimUIKit
import com.netease.nim.uikit.api.model.team.TeamDataChangedObserver
import com.netease.nim.uikit.api.model.team.TeamMemberDataChangedObserver
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.team.model.Team
import com.netease.nimlib.sdk.team.model.TeamMember
import androidx.lifecycle.MutableLiveData
import org.json.JSONObject

class ViewModelOfTeamMessageActivity(mApplication: Application, intent: Intent):
    BaseMessageActivityViewModel(mApplication, intent) {

    /**
     * The team id for every NIM SDK call here, and the groupId sent in server requests and on
     * started screens.
     */
    val sessionId = intent.getStringExtra("account")

    val viewModelOfHeader = HeaderViewModelOfMessageActivity(this)

    /**
     * The last Team received. teamDataChangedObserver ignores all updates until this is set by a
     * successful fetch.
     */
    var team: Team? = null

    /**
     * Set by exitGroup() and cleared when that request fails. Both the fallback runnable and
     * onUpdateTeams require it before treating "not my team" as a successful exit.
     */
    var exitGroup = false

    /**
     * Slot 1 holds any bar type other than 0, and slot 2 holds type 0. An empty id (and -1 type)
     * means the slot is hidden. The ids filter out repeats and are sent back to the server when a
     * bar is closed.
     */
    var barType1 = -1
    var barId1: String = ""
    var barId2: String = ""

    val showDialogShare = MutableLiveData<Boolean>()
    /**
     * Created lazily, so a dialog model exists only once sharing is first used.
     */
    val dialogShare: ViewModelOfDialogShareSomethingToGroup by lazy {
        ViewModelOfDialogShareSomethingToGroup(this) }

    val showDialogExitGroup = MutableLiveData<Boolean>()
    val dialogExitGroup: ViewModelOfDialogExit by lazy { ViewModelOfDialogExit(this) }

    /**
     * Fallback run 2000 ms after the server accepts the exit. It checks the cached team itself in
     * case no team update arrived. If onUpdateTeams has already handled the exit, it removes this
     * callback first.
     */
    private val runnableExitGroup = Runnable {
        val team = NimUIKit.getTeamProvider().getTeamById(sessionId)
        if (team?.isMyTeam == false && exitGroup) {
            showShortToast("已退群")
            sendMessageToContext("exitGroupSuccessfully")
            NIMClient.getService(MsgService::class.java)
                .clearChattingHistory(sessionId, SessionTypeEnum.Team)
            NIMClient.getService(MsgService::class.java)
                .deleteRecentContact2(sessionId, SessionTypeEnum.Team)
            NIMClient.getService(MsgService::class.java)
                .clearUnreadCount(sessionId, SessionTypeEnum.Team)
        } else {
            exitGroup = false
            showShortToast("退出失败,请稍后重试")
        }
    }

    /**
     * Pending delayed bar posts. They are kept so that a newer bar for the same slot can cancel
     * one that has not yet been shown.
     */
    var delayRunnable1: Runnable? = null
    var delayRunnable2: Runnable? = null

    /**
     * Uuid of the message the @-mention tip scrolls to. It is null while the tip is hidden.
     */
    var atMessageTipUuid: String? = null
    val atMessageTipText = MutableLiveData<CharSequence>()

    /**
     * The team is stored and sent to the screen before the title is parsed. If extServer is not
     * valid JSON, the title stays unchanged, but the team is still updated.
     */
    private fun updateTeamInfo(team: Team) {
        this.team = team
        sendMessageToContext("setTeam", team)
        try {
            val obj = JSONObject(team.extServer)
            // The title is the team name plus the extServer "mn" field, or the bare name when "mn"
            // is absent.
            viewModelOfHeader.title.setValue(team.name + obj.optString("mn"))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun changeFloatingBar(dataObject: JSONObject) {
        val barType = dataObject.optInt("barType")
        val floatBar = dataObject.optInt("floatBar") == 1
        // A hidden bar maps to an empty id, so a hide message for a slot that is already empty is
        // dropped by the repeat check below.
        val barId = if (floatBar) dataObject.optString("barId") else ""
        val currentTime = System.currentTimeMillis()
        if (barType == 0) {
            // Example: a notice with barId "n7" that arrives twice is shown once. A different id,
            // or a hide, replaces it.
            if (barId2 == barId) {
                return
            }
            barId2 = barId
            val runnable = Runnable {
                sendMessageToContext(
                    "changeFloatingBar2", floatBar, dataObject.optString("content"),
                    dataObject.optInt("barType"), dataObject.optString("barText"))
            }
            // Example: the model is built at time T, so delay2 is T+3000. A type-0 bar arriving at
            // T+1000 is posted 2000 ms later, replacing any still-pending one. After T+3000 it is
            // sent at once.
            if (currentTime < delay2) {
                delayRunnable2?.let { NetworkHelper.mainHandler.removeCallbacks(it) }
                delayRunnable2 = runnable
                NetworkHelper.mainHandler.postDelayed(runnable, delay2 - currentTime)
            } else {
                sendMessageToContext(
                    "changeFloatingBar2", floatBar, dataObject.optString("content"),
                    dataObject.optInt("barType"), dataObject.optString("barText"))
            }
        } else {
            if (barId1 == barId) {
                return
            }
            barId1 = barId
            // The type is remembered so that closeFloatingBar1 can report which kind of bar was
            // dismissed.
            barType1 = barType
            val runnable = Runnable {
                sendMessageToContext(
                    "changeFloatingBar1", floatBar, dataObject.optString("content"),
                    dataObject.optInt("barType"), dataObject.optString("barText"))
            }
            if (currentTime < delay1) {
                delayRunnable1?.let { NetworkHelper.mainHandler.removeCallbacks(it) }
                delayRunnable1 = runnable
                NetworkHelper.mainHandler.postDelayed(runnable, delay1 - currentTime)
            } else {
                sendMessageToContext(
                    "changeFloatingBar1", floatBar, dataObject.optString("content"),
                    dataObject.optInt("barType"), dataObject.optString("barText"))
            }
        }
    }

    /**
     * The close is reported under tag 1, whose start, failure and success paths never show a toast
     * or the loading dialog. The bar is cleared locally at once, without waiting for the reply.
     */
    fun closeFloatingBar1() {
        urlType = 1
        getData(arrayOf<Any?>(1, AccountInfo.getLoginId(), sessionId, barType1, barId1))
        barId1 = ""
        barType1 = -1
        sendMessageToContext("changeFloatingBar1", false, "", -1, "")
    }

    fun closeFloatingBar2() {
        urlType = 1
        // Slot 2 only ever holds barType 0, so 0 is sent as the type.
        getData(arrayOf<Any?>(1, AccountInfo.getLoginId(), sessionId, 0, barId2))
        barId2 = ""
        sendMessageToContext("changeFloatingBar2", false, "", 0, "")
    }

    /**
     * The leading 3 matches the tag-3 branches. Only the server request happens here; leaving is
     * confirmed later by a team update or runnableExitGroup.
     */
    fun exitGroup() {
        urlType = 3
        exitGroup = true
        getData(arrayOf<Any?>(3, AccountInfo.getLoginId(), sessionId))
    }

    /**
     * The loading dialog shown here stays up across both steps. It is dismissed on a team failure
     * or when the member-list callback returns.
     */
    fun fetchTeamById() {
        showLoadingDialog()
        NimUIKit.getTeamProvider().fetchTeamById(sessionId) { success, team, code1 ->
            if (success && team != null) {
                updateTeamInfo(team)
                fetchTeamMemberList()
            } else {
                dismissLoadingDialog()
                // These error tags are the ones onReload matches to retry the failed step.
                showFragmentNetworkError("noTeamInfo")
            }
        }
    }

    fun fetchTeamMemberList() {
        NimUIKit.getTeamProvider().fetchTeamMemberList(sessionId) { success, members, code2 ->
            dismissLoadingDialog()
            if (!success) {
                showFragmentNetworkError("failedToFetchTeamMemberList")
                return@fetchTeamMemberList
            }
            refreshMessageList()
        }
    }

    override fun getModelOfActivity(): DataRequest<JSONObject> {
        return ModelOfTeamMessageActivity()
    }

    /**
     * Leading 0 is the floating-bar query, whose start and failure callbacks are silent and whose
     * reply feeds changeFloatingBar.
     */
    override fun getDefaultArguments(): Array<Any?>? {
        return arrayOf<Any?>(0, AccountInfo.getLoginId(), sessionId)
    }

    override fun getArgs(vararg args: Any?): Array<Any?>? {
        // Empty input yields null instead of an empty array.
        return if (args.isEmpty()) null else arrayOf(*args)
    }

    override fun onReload(errorTag: Any?) {
        super.onReload(errorTag)
        // Only the step that failed is retried: a missing team restarts the whole chain, and a
        // failed member list repeats just that fetch.
        if (errorTag == "noTeamInfo") {
            fetchTeamById()
        } else if (errorTag == "failedToFetchTeamMemberList") {
            fetchTeamMemberList()
        }
    }

    override fun onStartLoading(url: String?, params: Map<*, *>?, tag: Any?, vararg others: Any?) {
        // Tags 0, 1, 30 and 31 skip the base start handling.
        if (tag == 0) {
            return
        }
        if (tag == 1 || tag == 30 || tag == 31) {
            return
        }
        super.onStartLoading(url, params, tag, *others)
    }

    override fun onLoadingFailed(message: String, url: String?, params: Map<*, *>?, tag: Any?, vararg others: Any?) {
        // A failed exit request clears the flag, so a later team update is not mistaken for a
        // completed exit.
        if (tag == 3) {
            exitGroup = false
        }
        // Failures for these tags are dropped silently. Other tags go to the base handler.
        if (tag == 0 || tag == 1 ||tag == 30 || tag == 31) {
            return
        }
        super.onLoadingFailed(message, url, params, tag, *others)
    }

    override fun parseJSONObjectData(data: JSONObject, url: String?, params: Map<*, *>?, tag: Any?, vararg others: Any?) {
        // A result of "0" means success. Any other value shows the server msg, except for the case
        // below.
        if (data.optString("result") == "0") {
            when (tag) {
                0 -> {
                    val dataObject = data.optJSONObject("data")
                    if (dataObject != null) {
                        // Share and notice objects both pass through changeFloatingBar, which
                        // picks the slot from each object's barType.
                        dataObject.optJSONObject("share")?.let { changeFloatingBar(it) }
                        dataObject.optJSONObject("notice")?.let { changeFloatingBar(it) }
                    }
                }
                2 -> {
                    showDialogShare.setValue(false)
                    showShortToast(data.optString("msg"))
                }
                // The exit is not confirmed here. runnableExitGroup checks team membership 2000 ms
                // later unless a team update settles it first.
                3 -> NetworkHelper.mainHandler.postDelayed(runnableExitGroup, 2000)
                30, 31 -> {
                    addMyCustomExpression(data)
                    // Returns before dismissLoadingDialog, matching onStartLoading, which skipped
                    // these tags.
                    return
                }
                40 -> toImagePreview(data.optJSONObject("data"))
            }
            dismissLoadingDialog()
        } else {
            // A tag-0 reply with result "1" closes the screen.
            if (tag == 0 && data.optString("result") == "1") {
                dismissLoadingDialog()
                finish()
                return
            }
            if (tag == 3) {
                exitGroup = false
            }
            showShortToast(data.optString("msg"))
        }
    }

    override fun onClick(viewId: Int) {
        when (viewId) {
            // A null intent is posted for the back button.
            R.id.ib_back -> intentOfStartingActivity.setValue(null)
            R.id.ib_more -> {
                val map = HashMap<String, Any?>()
                map["login_id"] = PrefsHelper.getValue(mApplication, "login_id", "")
                map["groupId"] = sessionId
                map["source"] = 4
                sendMessageToContext("toGroupInfo", map)
            }

            R.id.imageView_cancel1 -> closeFloatingBar1()
            R.id.imageView_cancel2 -> closeFloatingBar2()
            R.id.relativeLayout_floatingBar1 -> onFloatingBar1Click()
            R.id.relativeLayout_floatingBar2 -> onFloatingBar2Click()
            R.id.textView_atMessageTip -> scrollToMessage(atMessageTipUuid)
            R.id.textView_newMessagesTip -> scrollToMessage(newMessagesTipUuid)
        }
    }

    /**
     * The id is copied before the slot is cleared, so ActivityGroupShare still receives it.
     */
    fun onFloatingBar1Click() {
        val barId = barId1
        barId1 = ""
        barType1 = -1
        sendMessageToContext("changeFloatingBar1", false, "", -1, "")
        intentOfStartingActivity.setValue(Intent(mApplication.applicationContext,
            ActivityGroupShare::class.java
        ).putExtra("groupId", sessionId
        ).putExtra("source", 1
        ).putExtra("barId", barId))
    }

    /**
     * Same flow as onFloatingBar1Click, but opens ActivityGroupNotice without a source extra.
     */
    fun onFloatingBar2Click() {
        val barId = barId2
        barId2 = ""
        sendMessageToContext("changeFloatingBar2", false, "", 0, "")
        intentOfStartingActivity.setValue(Intent(mApplication.applicationContext,
            ActivityGroupNotice::class.java
        ).putExtra("groupId", sessionId
        ).putExtra("barId", barId))
    }

    fun refreshMessageList() {
        sendMessageToContext("refreshMessageList")
    }

    /**
     * Registers the observers with true and removes them with false. Calls are expected to be
     * paired over the model's life.
     */
    fun registerObservers(register: Boolean) {
        NimUIKit.getTeamChangedObservable().registerTeamDataChangedObserver(teamDataChangedObserver, register)
        NimUIKit.getTeamChangedObservable().registerTeamMemberDataChangedObserver(teamMemberDataChangedObserver, register)
    }

    private val teamDataChangedObserver = object : TeamDataChangedObserver {
        override fun onUpdateTeams(teams: List<Team>) {
            if (team == null) {
                return
            }
            for (team in teams) {
                // Matching is by the cached team's id. The first matching team is applied, and
                // then the loop stops.
                if (team.id == this@ViewModelOfTeamMessageActivity.team?.id) {
                    updateTeamInfo(team)
                    // The normal exit path: once membership is gone, the fallback runnable is
                    // cancelled and the session history, recent contact and unread count are
                    // cleared.
                    if (!team.isMyTeam && exitGroup) {
                        NetworkHelper.mainHandler.removeCallbacks(runnableExitGroup)
                        showShortToast("已退群")
                        sendMessageToContext("exitGroupSuccessfully")
                        NIMClient.getService(MsgService::class.java)
                            .clearChattingHistory(sessionId, SessionTypeEnum.Team)
                        NIMClient.getService(MsgService::class.java)
                            .deleteRecentContact2(sessionId, SessionTypeEnum.Team)
                        NIMClient.getService(MsgService::class.java)
                            .clearUnreadCount(sessionId, SessionTypeEnum.Team)
                    }
                    break
                }
            }
        }
        override fun onRemoveTeam(team: Team?) {
            if (team == null) {
                return
            }
            // A removed team is still passed to updateTeamInfo, so the screen receives its final
            // state.
            if (team.id == this@ViewModelOfTeamMessageActivity.team?.id) {
                updateTeamInfo(team)
            }
        }
    }

    private val teamMemberDataChangedObserver = object : TeamMemberDataChangedObserver {
        // Any member change reloads the messages so they show current member data. Member removals
        // are ignored.
        override fun onUpdateTeamMember(members: List<TeamMember>) {
            refreshMessageList()
        }
        override fun onRemoveTeamMember(member: List<TeamMember>) {
        }
    }

    init {
        // The team fetch starts before the observers are registered. delay1 and delay2 are set
        // only after this block, about 2 and 3 seconds after construction.
        fetchTeamById()
        registerObservers(true)
    }

    // Floating bars arriving before these moments are shown only once they are reached
    private val delay1 = System.currentTimeMillis() + 2000
    private val delay2 = System.currentTimeMillis() + 3000

    fun shareSomethingToGroup(type: Int, id: String, content: String) {
        // Tag 2. A successful reply hides the share dialog and shows the server msg.
        getData(arrayOf<Any?>(2, AccountInfo.getLoginId(), sessionId, content, type, id))
    }

    /**
     * Hiding clears the uuid and the text together, so a click never scrolls to a stale message.
     */
    fun showAtMessageTip(show: Boolean, text: CharSequence?, uuid: String?) {
        if (show) {
            atMessageTipUuid = uuid
            atMessageTipText.setValue(text)
        } else {
            atMessageTipUuid = null
            atMessageTipText.setValue(null)
        }
    }

    /**
     * Uses the first menu entry of type 2. Its attachData, when present, supplies the share type
     * and id; otherwise the entry itself does. Draft text is cleared only when the target differs
     * from the last one, so reopening for the same target keeps it.
     */
    fun showDialogShare(message: IMMessage) {
        if (message.attachment is NewCustomAttachment) {
            val content = (message.attachment as NewCustomAttachment).getValue()
            val menuList = content?.getJSONArray("menuList")
            // A missing content object, a missing menuList, or an empty menuList all leave the
            // dialog closed.
            if (menuList.isNullOrEmpty()) {
                return
            }
            for (k in 0 until menuList.size) {
                val menu = menuList.getJSONObject(k)
                if (menu.getIntValue("type") == 2) {
                    val attachData = menu.getJSONObject("attachData")
                    val type: Int
                    val id: String
                    if (attachData != null) {
                        type = attachData.getIntValue("shareType")
                        id = attachData.getString("shareId")
                    } else {
                        type = menu.getIntValue("shareType")
                        id = menu.getString("shareId")
                    }
                    if (dialogShare.type != type || dialogShare.id != id) {
                        dialogShare.text.setValue(null)
                    }
                    dialogShare.type = type
                    dialogShare.id = id
                    showDialogShare.setValue(true)
                    return
                }
            }
        }
    }

    /**
     * Confirmation dialog for leaving the group. The left, bold option closes the dialog and
     * starts exitGroup; the right option only closes it.
     */
    class ViewModelOfDialogExit(viewModelOfActivity: ViewModelOfTeamMessageActivity):
        DualOptionDialog<ViewModelOfTeamMessageActivity>(viewModelOfActivity) {

        init {
            titleTypeface.setValue(Typeface.DEFAULT_BOLD)
            title.setValue("请注意\n退出圈子将同时将删除聊天记录！")
            leftText.setValue("退出圈子")
            rightText.setValue(resources.getString(R.string.back))
            leftTypeface.setValue(Typeface.DEFAULT_BOLD)
        }

        override fun getDefaultLayoutRes(): Int {
            return R.layout.dialog_dual_option
        }

        override fun onLeftClicked() {
            showDialog.setValue(false)
            parentViewModel.exitGroup()
        }

        override fun onRightClicked() {
            showDialog.setValue(false)
        }
    }
}
