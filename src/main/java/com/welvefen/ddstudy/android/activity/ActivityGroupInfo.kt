/*
 * Shows and edits the information screen for one group chat, whose team id comes from the
 * "groupId" intent extra. GroupInfoViewModel holds LiveData fields that the layouts bind to, and
 * sends network calls through ModelOfActivity, where the first argument is a request type that
 * picks the URL and parameters and is handed back as the response tag. Clicks from the title bar
 * model and the layout arrive at the view model's onClick. Each click either posts an Intent for
 * another screen or sets one of three visibility flags, which the activity observes to show the
 * lazily built dialogs. Leaving the group ends in one of two ways. The quit request registers a
 * team observer when it starts, and either that observer or a delayed runnable closes the screen.
 * The observer's path clears local history and the recent session, and the activity then messages
 * the chat and group-list screens.
 */
package com.welvefen.ddstudy.android.activity

import android.app.Application
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.graphics.Typeface
import android.util.TypedValue
import android.view.View
import androidx.annotation.Keep
import androidx.databinding.BaseObservable
import androidx.databinding.ObservableArrayList
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import app.ui.callbacks2.ExitGroupRunnable
import app.ui.callbacks2.GroupInfoDialogObserver
import app.ui.callbacks2.GroupInfoDialogObserver2
import app.ui.callbacks2.GroupInfoDialogObserver3
import app.ui.callbacks2.TeamNotifyCallback
import app.ui.dialog.BottomDialog
import app.ui.dialog.DualOptionDialog
import app.network.request.DataRequest
import app.network.request.JsonDataRequest
import app.file.GroupChatIndexTask
import app.dialog.TitleBarModel
import app.ui.base.BaseListAdapter
import app.ui.base.SwipeBackActivity
import app.ui.base.BaseActivity
import app.ui.base.WeakViewHolder
import app.databinding.BaseGroupInfoBinding
import app.databinding.GroupInfoBinding2
import app.databinding.TextInputBinding
import app.util.AccountInfo
import app.util.HandlerHolder
import app.util.MessageSummaryHelper
import app.util.PrefsHelper
import app.dialog2.BaseDialog
import com.welvefen.ddstudy.AppContext
import com.welvefen.ddstudy.R
import com.welvefen.ddstudy.view.SwitchView
import com.welvefen.nim.business.session.activity.TeamMessageActivity
import com.netease.nim.uikit.api.NimUIKit
import com.netease.nim.uikit.api.model.team.TeamDataChangedObserver
import com.netease.nim.uikit.business.session.helper.MessageListPanelHelper
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.RecentContact
import com.netease.nimlib.sdk.team.TeamService
import com.netease.nimlib.sdk.team.constant.TeamMessageNotifyTypeEnum
import com.netease.nimlib.sdk.team.model.Team
import org.json.JSONObject
import app.permission.ui.DimensionHolder.DimensionConverter
import app.permission.ui.TaskExecutor

/**
 * The view model and binding types are fixed by the SwipeBackActivity type parameters, so
 * viewModel and binding below are already typed for this screen.
 */
class ActivityGroupInfo : SwipeBackActivity<ActivityGroupInfo.GroupInfoViewModel, BaseGroupInfoBinding>() {
    companion object {
        const val DEFAULT_TYPE = 0
        @JvmStatic fun viewModelOf(activity: ActivityGroupInfo) = activity.viewModel
    }

    /**
     * Describes every network call of this screen. args[0] must always be present, because it is
     * read as the request type by getParams, getUrl and getTag.
     */
    @Keep
    class ModelOfActivity : JsonDataRequest() {
        override var onlyUpdate: Boolean = false
        override var needAccount: Boolean = true
        override var updateIsPriority: Boolean = true

        override fun getParams(application: Application, vararg args: Any?): Map<String, Any?> {
            val map = HashMap<String, Any?>()

            // Type 1 (quit) needs args[1] and args[2]. Type 2 (signature edit) also reads args[3],
            // so it needs at least four entries. Type 0 and any other type get an empty map.
            when (args[0]) {
                1 -> {
                    map["login_id"] = args[1]
                    map["groupId"] = args[2]
                }
                2 -> {
                    map["login_id"] = args[1]
                    map["groupId"] = args[2]
                    map["sign"] = args[3]
                }
            }

            return map
        }

        override fun getUrl(vararg args: Any?): String {
            // An unknown type such as -1 maps to an empty URL, not to an exception.
            return when (args[0]) {
                0 -> "${MessageSummaryHelper.rootDir}Authentication/groupChatIndex"
                1 -> "${MessageSummaryHelper.rootDir}Authentication/groupChatQuit"
                2 -> "${MessageSummaryHelper.rootDir}Authentication/groupChatEdit"
                else -> ""
            }
        }

        /**
         * Returning the type as the tag lets parseJSONObjectData, onStartLoading and
         * onLoadingFailed use tag == 1 for quit and tag == 2 for signature edit.
         */
        override fun getTag(vararg args: Any?): Any? {
            return args[0]
        }

        @Keep
        data class GroupData(
            val btnInfo: BtnInfo? = null,
            val groupId: String? = null,
            val groupInfo: GroupInfo? = null,
            val introInfo: IntroInfo? = null,
            val isAdmin: Int = 0,
            val memberInfo: MemberInfo? = null,
            val nickname: String? = null,
            val noticeInfo: NoticeInfo? = null,
            val pageShow: Int = 0,
            val shareBtn: Int = 0,
            val shareInfo: ShareInfo? = null,
            val sign: String? = null,
            val tipInfo: TipInfo? = null,
            val title: String? = null,
            val source: Int = 0,
            val sourceId: String? = null,
        )

        @Keep
        data class BtnInfo(
            val btnText: String? = null,
            val isClick: Int = 0,
            val style: Int = 0,
            val isAuth: Int = 0,
            val tipText: String? = null,
        )

        @Keep
        data class GroupInfo(
            val avatar: String? = null,
            val count: String? = null,
            val dynamicNum: String? = null,
            val dynamicTxt: String? = null,
            val image: String? = null,
            val intro: String? = null,
            val isAdd: Int = 0,
            val name: String? = null,
        )

        @Keep
        data class IntroInfo(
            val content: String? = null,
            val joinTxt: String? = null,
            val label: List<String>? = null,
            val tabTitle: String? = null,
        )

        @Keep
        data class MemberInfo(
            val count: String? = null,
            val isAdd: Int? = null,
            val list: List<GroupMember>? = null,
            val tabTitle: String? = null,
            val isClick: Int = 0,
        )

        /**
         * userId is non-nullable and defaults to an empty string, unlike the nullable avatar and
         * nickname.
         */
        @Keep
        data class GroupMember(
            val avatar: String? = null,
            val nickname: String? = null,
            val userId: String = "",
        )

        @Keep
        data class NoticeInfo(
            val content: String? = null,
            val tabTitle: String? = null,
            val icon: Int = 0,
        )

        @Keep
        data class ShareInfo(
            val list: List<SharedCard>? = null,
            val tabTitle: String? = null,
        )

        /**
         * A missing type defaults to -1, not 0, and a missing jumpId defaults to an empty string.
         */
        @Keep
        data class SharedCard(
            val content: String? = null,
            val image: String? = null,
            val jumpId: String = "",
            val type: Int = -1,
            val avatar: String? = null,
        )

        @Keep
        data class TipInfo(
            val footerTip: String? = null,
            val linkText: String? = null,
            val serviceId: String = "",
            val style: Int = 0,
        )
    }

    /**
     * One entry of the horizontal shared list. type and itemId are fixed at construction, while
     * the three LiveData fields are what the item layout reads. The adapter sets the activity as
     * lifecycle owner, so later value changes reach the view.
     */
    class GroupItem(
        val parentViewModel: GroupInfoViewModel,
        val type: Int,
        val itemId: String
    ) : BaseObservable() {
        val labelText = MutableLiveData<String>()
        val valueText = MutableLiveData<CharSequence>()
        val imageUrl = MutableLiveData<String>()
    }

    /**
     * Constructing this view model already starts work. The recent contact is queried once, and
     * init shows the loading dialog and runs GroupDataParser.
     */
    class GroupInfoViewModel(
        mApplication: Application,
        intent: Intent
    ) : BaseActivity.IntentViewModel(mApplication, intent) {
        val activityModel: JsonDataRequest = ModelOfActivity()
        /**
         * Title bar clicks come back into this view model's onClick through ClickAdapterCallback.
         */
        val titleBarModel: TitleBarModel = ClickAdapterCallback(this)
        /**
         * Null when the intent has no "groupId" extra. It is passed unchanged to every SDK call
         * and request below.
         */
        val groupId: String? = intent.getStringExtra("groupId")
        val groupPicUrl = MutableLiveData<String>()
        val groupName = MutableLiveData<CharSequence>()
        val hasNewActions = MutableLiveData<Boolean>()
        val membersCountText = MutableLiveData<CharSequence>()
        val newActionsTitle = MutableLiveData<CharSequence>()
        val newActionsCount = MutableLiveData<CharSequence>()
        val showNewActionsBadge = MutableLiveData<Boolean>()
        val introText = MutableLiveData<CharSequence>()
        val shareItems = ObservableArrayList<GroupItem>()
        val nicknameText = MutableLiveData<CharSequence>()
        val showEditButton = MutableLiveData<Boolean>()
        val noticeText = MutableLiveData<CharSequence>()
        val tipText = MutableLiveData<CharSequence>()
        val signatureText = MutableLiveData<CharSequence>()
        val exitDialogVisible = MutableLiveData<Boolean>()
        /**
         * Each dialog is created on first access. onClick touches signatureDialog before
         * signatureDialogVisible is set, so the dialog exists when the observer reacts.
         */
        val leaveDialogLazy by lazy { LeaveGroupDialog(this) }
        val clearDialogVisible = MutableLiveData<Boolean>()
        val clearDialogLazy by lazy { ClearHistoryDialog(this) }
        val signatureDialogVisible = MutableLiveData<Boolean>()
        val signatureDialog by lazy { SignatureEditDialog(this) }
        /**
         * Read once at construction. When no recent session exists this is null, and the pin
         * switch listeners then skip setting the tag through ?. assignments.
         */
        val recentContact: RecentContact? =
            NIMClient.getService(MsgService::class.java).queryRecentContact(
                groupId,
                SessionTypeEnum.Team
            )
        val canManageGroup = MutableLiveData<Boolean>()
        // The names the group-info binding reads these by (the quit row and the pin switch show
        // only while there is a recent session to act on).
        @JvmField
        val membersCount = membersCountText
        @JvmField
        val intro = introText
        @JvmField
        val notice = noticeText
        @JvmField
        val groupPic = groupPicUrl
        @JvmField
        val hasNewActionsFromOthers = hasNewActions
        @JvmField
        val isAdmin = canManageGroup
        @JvmField
        val quitGroup = recentContact

        // 自己已不在该群时，清理本地会话并通知界面退出
        val teamObserver: TeamDataChangedObserver = object : TeamDataChangedObserver {
            // Only acts on the entry for this group whose isMyTeam has become false, then breaks
            // out of the loop. dismissTask is removed first so it cannot also close the screen
            // afterwards. The observer then unregisters itself so a later update cannot repeat the
            // cleanup.
            override fun onUpdateTeams(list: MutableList<Team>?) {
                if (list.isNullOrEmpty()) return

                for (team in list) {
                    if (groupId == team.id && !team.isMyTeam) {
                        HandlerHolder.mainHandler.removeCallbacks(dismissTask)
                        registerTeamObserver(false)
                        showShortToast("已退群")
                        clearChatHistory()
                        NIMClient.getService(MsgService::class.java)
                            .deleteRecentContact2(groupId, SessionTypeEnum.Team)
                        NIMClient.getService(MsgService::class.java)
                            .clearUnreadCount(groupId, SessionTypeEnum.Team)
                        // The activity's sendMessageToViewModel handles this key by closing the
                        // group's chat screen, asking the group list to drop the group and
                        // finishing itself.
                        sendMessageToContext("exitGroupSuccessfully")
                        break
                    }
                }
            }

            // Removal events are ignored here; only onUpdateTeams reacts to leaving the group.
            override fun onRemoveTeam(team: Team?) {
            }
        }
        /**
         * Posted two seconds after a successful quit response. It is removed again if the team
         * observer sees the exit first.
         */
        val dismissTask: Runnable = ExitGroupRunnable(this)

        /**
         * setUrlType(-1) comes before the parser is handed to TaskExecutor, which receives both
         * the intent and this view model.
         */
        init {
            setUrlType(-1)
            showLoadingDialog()
            TaskExecutor.execute(GroupDataParser(intent, this))
        }

        /**
         * Clears the stored team session messages through the SDK first. It then notifies
         * MessageListPanelHelper with the same group id, so a message list already showing this
         * group can drop its messages. Both the clear dialog and the team observer use this
         * method.
         */
        fun clearChatHistory() {
            NIMClient.getService(MsgService::class.java).clearChattingHistory(
                groupId,
                SessionTypeEnum.Team
            )
            MessageListPanelHelper.getInstance().notifyClearMessages(groupId)
        }

        /**
         * true registers and false unregisters the same teamObserver instance. Registration
         * happens only in onStartLoading for the quit request. Unregistration happens on quit
         * failure, on a non-zero quit result, when the exit is detected, and in the activity's
         * onDestroy.
         */
        fun registerTeamObserver(register: Boolean) {
            NimUIKit.getTeamChangedObservable().registerTeamDataChangedObserver(
                teamObserver,
                register
            )
        }

        /**
         * No arguments yields null. Otherwise the arguments are spread into a fresh array.
         */
        override fun getArgs(vararg args: Any?): Array<Any?>? {
            if (args.isEmpty()) return null
            return arrayOf(*args)
        }

        override fun getModelOfActivity(): DataRequest<JSONObject> = activityModel

        /**
         * Takes a view id rather than a View, so the title bar model and the layout can share it.
         * Navigation works by setting intentOfStartingActivity; ib_back sets it to null.
         */
        fun onClick(view: Int) {
            when (view) {
                R.id.ib_back -> intentOfStartingActivity.value = null

                // Opens the share picker for this group with fixed type values: type 1, share type
                // 6 and user share type DEFAULT_TYPE.
                R.id.ib_more -> intentOfStartingActivity.value = Intent(
                    mApplication.applicationContext, ActivityShareRecentContacts::class.java
                ).putExtra("type", 1)
                    .putExtra("shareId", groupId)
                    .putExtra("userShareType", DEFAULT_TYPE)
                    .putExtra("shareType", 6)

                R.id.imageView_all -> intentOfStartingActivity.value = Intent(
                    mApplication.applicationContext, ActivityGroupShare::class.java
                ).putExtra("groupId", groupId)
                    .putExtra("source", DEFAULT_TYPE)

                R.id.linearLayout_manage -> intentOfStartingActivity.value = Intent(
                    mApplication.applicationContext, ActivityGroupManagement::class.java
                ).putExtra("groupId", groupId)

                R.id.linearLayout_nickname -> intentOfStartingActivity.value = Intent(
                    mApplication.applicationContext, ActivityGroupNickname::class.java
                ).putExtra("groupId", groupId)

                // Copies the current signature into the dialog's editable title before showing it,
                // so the editor opens prefilled.
                R.id.linearLayout_signature -> {
                    signatureDialog.title.value = signatureText.value
                    signatureDialogVisible.value = true
                }

                R.id.relativeLayout_group -> intentOfStartingActivity.value = Intent(
                    mApplication.applicationContext, ActivityGroupMembers::class.java
                ).putExtra("groupId", groupId)

                // No activity is started here. The map is sent under "toGroupIntroduction", which
                // the activity's sendMessageToViewModel handles by running GroupChatIndexTask with
                // this map.
                R.id.relativeLayout_introduction -> {
                    val args = HashMap<String, Any?>()
                    args["login_id"] = PrefsHelper.getValue(mApplication, "login_id", "")
                    args["groupId"] = groupId
                    args["source"] = 5
                    sendMessageToContext("toGroupIntroduction", args)
                }

                // Only flips the flag; the observer registered in setDefaultObservers shows the
                // dialog.
                R.id.textView_clear -> clearDialogVisible.value = true

                R.id.textView_exit -> exitDialogVisible.value = true

                // 点击查看群公告
                R.id.textView_notice -> intentOfStartingActivity.value = Intent(
                    mApplication.applicationContext, ActivityGroupNotice::class.java
                ).putExtra("groupId", groupId)
            }
        }

        /**
         * A result of "0" means success. For a quit response (tag 1), success only schedules
         * dismissTask 2000 ms later, and the still-registered team observer may close the screen
         * before then. For a signature response (tag 2), the new text is read back from reference
         * under "sign", and the dialog and loading dialog are hidden. Any other result shows msg
         * as a toast, and a failed quit also unregisters the observer.
         */
        override fun parseJSONObjectData(
            data: JSONObject, params: String?, reference: Map<*, *>?, tag: Any?,
            vararg args: Any?
        ) {
            if (data.optString("result") == "0") {
                if (tag == 1) HandlerHolder.mainHandler.postDelayed(dismissTask, 2000L)
                else if (tag == 2) {
                    signatureText.value = reference?.get("sign")?.toString()
                    signatureDialogVisible.value = false
                    dismissLoadingDialog()
                }
            } else {
                if (tag == 1) registerTeamObserver(false)
                showShortToast(data.optString("msg"))
            }
        }

        /**
         * A transport failure on the quit request must unregister the observer too, otherwise it
         * would stay registered until onDestroy.
         */
        override fun onLoadingFailed(
            message: String,
            data: String?,
            reference: Map<*, *>?,
            tag: Any?,
            vararg args: Any?
        ) {
            super.onLoadingFailed(message, data, reference, tag, *args)
            if (tag == 1) registerTeamObserver(false)
        }

        /**
         * Registering as the quit request starts lets a team update from the SDK drive the exit
         * even before the HTTP response arrives.
         */
        override fun onStartLoading(
            params: String?,
            reference: Map<*, *>?,
            tag: Any?,
            vararg args: Any?
        ) {
            super.onStartLoading(params, reference, tag, *args)
            if (tag == 1) registerTeamObserver(true)
        }
    }

    /**
     * The left button confirms leaving and the right button only closes, the reverse of
     * ClearHistoryDialog.
     */
    class LeaveGroupDialog(
        viewModelOfActivity: GroupInfoViewModel
    ) : DualOptionDialog<GroupInfoViewModel>(viewModelOfActivity) {
        init {
            titleTypeface.value = Typeface.DEFAULT_BOLD
            title.value = "请注意\n退出圈子将同时将删除聊天记录！"
            leftText.value = "退出圈子"

            rightText.value = resources.getString(R.string.back)
            leftTypeface.value = Typeface.DEFAULT_BOLD
        }

        /**
         * Hides the dialog, sets URL type 1, then sends type 1 with the stored login id and
         * groupId. These arguments match the parameters ModelOfActivity builds for type 1, and
         * onStartLoading then registers the team observer.
         */
        override fun onLeftClicked() {
            showDialog.value = false
            parentViewModel.apply {
                setUrlType(1)
                getData(arrayOf<Any?>(
                    1,
                    PrefsHelper.getValue(getApplication<Application>(), "login_id", ""),
                    groupId
                ))
            }
        }

        override fun onRightClicked() {
            showDialog.value = false
        }

        override fun getDefaultLayoutRes() = R.layout.dialog_dual_option
    }

    /**
     * Here the right button confirms and the left one cancels.
     */
    class ClearHistoryDialog(
        viewModelOfActivity: GroupInfoViewModel
    ) : DualOptionDialog<GroupInfoViewModel>(viewModelOfActivity) {
        init {
            titleTypeface.value = Typeface.DEFAULT_BOLD
            title.value = "是否清空聊天记录？"
            leftText.value = resources.getString(R.string.cancel)
            rightText.value = resources.getString(R.string.ok)
            rightTypeface.value = Typeface.DEFAULT_BOLD
        }

        override fun onLeftClicked() {
            showDialog.value = false
        }

        /**
         * Clearing is purely local through clearChatHistory; no network request is sent.
         */
        override fun onRightClicked() {
            showDialog.value = false
            parentViewModel.clearChatHistory()
        }

        override fun getDefaultLayoutRes() = R.layout.dialog_dual_option
    }

    /**
     * The dialog's title LiveData holds the text being edited, and subtitle holds the prompt.
     */
    class SignatureEditDialog(
        viewModelOfActivity: GroupInfoViewModel
    ) : BottomDialog<GroupInfoViewModel>(viewModelOfActivity) {
        init {
            subtitle.value = "请输入心情签名"
        }

        /**
         * Null or blank input falls through to a toast that repeats the prompt, and nothing is
         * sent. Otherwise the text is trimmed and sent as type 2; for example "  hi  " is sent as
         * "hi". The dialog stays open until a successful response hides it in parseJSONObjectData.
         */
        override fun onClick(view: WeakViewHolder) {
            when (view.viewId) {
                R.id.textView_confirm -> {
                    title.value?.let { value ->
                        if (value.isNotBlank()) {
                            val signature = title.value?.trim()?.toString() ?: ""
                            parentViewModel.apply {
                                setUrlType(2)
                                getData(arrayOf<Any?>(
                                    2,
                                    AccountInfo.getLoginId(),
                                    groupId,
                                    signature
                                ))
                            }

                            return@onClick
                        }
                    }

                    parentViewModel.showShortToast("${subtitle.value}")
                }
            }
        }

        /**
         * The keyboard flag follows the dialog: it is cleared on dismiss and set on show.
         */
        override fun onDismiss() {
            super.onDismiss()
            showKeyboard.value = false
        }

        override fun onShow() {
            super.onShow()
            showKeyboard.value = true
        }

        override fun getDefaultLayoutRes() = R.layout.dialog_edit_name
    }

    /**
     * Configures the title bar's size, colours, title and left and right images once, in init.
     * Every click is forwarded by view id to the view model.
     */
    class ClickAdapterCallback(
        override val viewModel: GroupInfoViewModel
    ) : TitleBarModel(viewModel) {
        init {
            val r = resources

            layoutHeight.value = DimensionConverter.toPixels(r, 44F)

            setBackground(R.color.white)
            textSizeOfTitle.value = r.getDimensionPixelOffset(R.dimen.sp_18)
            titleTypeface.value = Typeface.DEFAULT_BOLD
            titleColor.value = r.getColor(R.color.dark_blue_263035)
            title.value = "圈子信息"

            leftImageWidth.value = DimensionConverter.toPixels(r, 40F)
            // The left image uses the same value for its second and fourth padding entries, and
            // the right image does the same with topSpace.
            val space = DimensionConverter.toPixels(r, 13F)
            setPaddingsOfLeftImage(*intArrayOf(
                DimensionConverter.toPixels(r, 16F), space,
                DimensionConverter.toPixels(r, 14F), space
            ))
            setLeftSrc(R.drawable.dark_gray_icon_back)

            rightImageWidth.value = DimensionConverter.toPixels(r, 45F)
            val topSpace = DimensionConverter.toPixels(r, 2F)
            setPaddingsOfRightImage(*intArrayOf(
                0, topSpace,
                DimensionConverter.toPixels(r, 5F), topSpace
            ))
        }

        override fun onClick(view: WeakViewHolder) {
            viewModel.onClick(view.viewId)
        }
    }

    /**
     * Declared inner so onBindItem can use the enclosing activity as the item binding's lifecycle
     * owner.
     */
    inner class SharedItemAdapter(
        context: Context, items: ObservableArrayList<GroupItem>
    ) : BaseListAdapter(context, items) {
        override fun getLayoutResId(i: Int) = R.layout.viewholder_group_shared_item

        override fun onBindItem(binding: ViewDataBinding?, item: Any?, index: Int) {
            val itemBinding = binding as GroupInfoBinding2?
            val groupItem = item as GroupItem?
            itemBinding?.lifecycleOwner = this@ActivityGroupInfo
            // executePendingBindings applies the new item immediately, so a recycled row never
            // shows the previous item's values.
            itemBinding?.item = groupItem
            itemBinding?.executePendingBindings()
        }

    }

    val bindingLazy = lazy(GroupInfoViewModelCreator(0, this))

    val viewModelLazy = lazy(GroupInfoViewModelCreator(1, this))

    /**
     * Built on first access from the signature dialog, with the activity passed to the builder.
     */
    val dialogEditNameBinding: TextInputBinding by lazy {
        BaseDialog.DefaultBuilder(
            viewModel.signatureDialog, this
        ).getBinding<TextInputBinding>()
    }

    override fun getLayoutId() = R.layout.activity_group_info

    override fun getName(): String {
        return "圈子信息"
    }

    override fun getTag(): Any {
        return "${ActivityGroupInfo::class.java.hashCode()}${
            viewModel.groupId
        }"
    }

    override fun initUI() {
        binding.header.lifecycleOwner = this
        binding.header.setViewModel(viewModel.titleBarModel)

        // The first item gets a 10 dp left offset, the last gets a 10 dp right offset, and the
        // rest get none. With a single item, position 0 matches the first branch, so only the left
        // offset is applied.
        binding.newActionsList.addItemDecoration(object : RecyclerView.ItemDecoration() {
            private val offset =

                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 10F, resources.displayMetrics
                ).toInt()

            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                when (parent.getChildAdapterPosition(view)) {
                    0 -> {
                        outRect.set(offset, 0, 0, 0)
                    }
                    (parent.adapter?.itemCount ?: 0) - 1 -> {
                        outRect.set(0, 0, offset, 0)
                    }
                    else -> {
                        outRect.set(0, 0, 0, 0)
                    }
                }
            }
        })

        binding.newActionsList.adapter = SharedItemAdapter(
            applicationContext, viewModel.shareItems
        )

        NimUIKit.getTeamProvider().fetchTeamById(viewModel.groupId, TeamNotifyCallback(this))

        // Opening the switch mutes team notifications, and closing it restores them to All. The
        // switch is toggled right after the SDK call is issued.
        binding.muteSwitch.setOnStateChangedListener(object : SwitchView.OnStateChangedListener {
            override fun onOpen(view: View) {
                NIMClient.getService(TeamService::class.java).muteTeam(
                    viewModel.groupId, TeamMessageNotifyTypeEnum.Mute
                )

                binding.muteSwitch.toggleSwitch(true)
            }

            override fun onClose(view: View) {
                NIMClient.getService(TeamService::class.java).muteTeam(
                    viewModel.groupId, TeamMessageNotifyTypeEnum.All
                )

                binding.muteSwitch.toggleSwitch(false)
            }
        })

        // A recent contact tag of 1L means pinned; any other value, or a null contact, shows the
        // switch off.
        binding.groupSwitch.setOpened(viewModel.recentContact?.tag == 1L)

        binding.groupSwitch.setOnStateChangedListener(object : SwitchView.OnStateChangedListener {
            override fun onOpen(view: View) {
                // The tag is written on the shared recentContact object, then
                // updateRecentAndNotify pushes that object to the SDK.
                viewModel.recentContact?.tag = 1L
                NIMClient.getService(MsgService::class.java).updateRecentAndNotify(
                    viewModel.recentContact
                )

                binding.groupSwitch.toggleSwitch(true)
            }

            override fun onClose(view: View) {
                viewModel.recentContact?.tag = 0L
                NIMClient.getService(MsgService::class.java).updateRecentAndNotify(
                    viewModel.recentContact
                )

                binding.groupSwitch.toggleSwitch(false)
            }
        })
    }

    /**
     * Result codes are the hash codes of the returning activity classes. For new actions, 150
     * gives title "新动态" and count "99", 5 gives count "5", and 0 or less clears title and count
     * and hides the flag. A member count of -3 is shown as "圈友 0".
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == ActivityGroupMembers::class.java.hashCode()) {
            if (data != null) with(viewModel) {
                val newActionsNumber = data.getIntExtra("newActionsNumber", 0)

                if (newActionsNumber <= 0) {
                    newActionsTitle.value = null
                    newActionsCount.value = null
                    hasNewActions.value = false

                } else if (newActionsNumber > 99) {
                    newActionsTitle.value = "新动态"
                    newActionsCount.value = "99"
                    hasNewActions.value = true

                } else {
                    newActionsTitle.value = "新动态"
                    newActionsCount.value = newActionsNumber.toString()
                    hasNewActions.value = false
                }

                val membersCount = data.getIntExtra("membersCount", 0)

                if (membersCount <= 0) membersCountText.value = "圈友 0"
                else membersCountText.value = "圈友 $membersCount"
            }

        } else if (resultCode == ActivityGroupManagement::class.java.hashCode() && data != null) {
            viewModel.apply {
                canManageGroup.value = data.getBooleanExtra("canManageGroup", true)
                data.getStringExtra("groupName")?.let { newName -> groupName.value = newName }
                data.getStringExtra("groupPicUrl")?.let { newUrl -> groupPicUrl.value = newUrl }
            }
        }
    }

    /**
     * Unregisters before super.onDestroy so the observer cannot fire into a destroyed screen.
     */
    override fun onDestroy() {
        viewModel.registerTeamObserver(false)
        super.onDestroy()
    }

    /**
     * "toGroupIntroduction" returns null without calling super. Its params[1] must be a Map,
     * because the cast is unchecked. The other handled keys still fall through to super.
     */
    override fun sendMessageToViewModel(vararg params: Any?): Any? {
        if (params.isEmpty()) return super.sendMessageToViewModel(*params)

        when (params[0]) {
            "toGroupIntroduction" -> {
                val extras = params[1] as Map<String, Any?>

                GroupChatIndexTask(this, extras).run()

                return null
            }
            "refreshRecentContacts" -> {
                // Refreshes the recent contacts list only if that activity's instance is still
                // referenced.
                ActivityRecentContacts.instance?.get()?.fragment?.refreshData()
            }
            "exitGroupSuccessfully" -> {
                // Tells the chat screen for this group to finish, then asks the group list to
                // remove the group, and finally finishes this screen.
                AppContext.getInstance().sendMessage2(
                    1,
                    "${TeamMessageActivity::class.java.hashCode()}${viewModel.groupId}",
                    "finish"
                )

                AppContext.getInstance().sendMessage2(
                    1, ActivityMyGroups::class.java.hashCode(),
                    "removeGroup", viewModel.groupId
                )

                finish()
            }
        }

        return super.sendMessageToViewModel(*params)
    }

    /**
     * Connects each of the three dialog visibility flags to its own observer, tied to this
     * activity's lifecycle.
     */
    override fun setDefaultObservers() {
        super.setDefaultObservers()
        viewModel.clearDialogVisible.observe(this, GroupInfoDialogObserver3(this))
        viewModel.exitDialogVisible.observe(this, GroupInfoDialogObserver(this))
        viewModel.signatureDialogVisible.observe(this, GroupInfoDialogObserver2(this))
    }

    /**
     * Returns a function for the caller to run rather than acting at once. Only "finish" is built
     * inline; "notice" and "nickname" get GroupInfoSetter with modes 0 and 1, and other keys defer
     * to super.
     */
    override fun setOnUpdate(vararg messages: Any?): (() -> Unit) {
        return if (messages.isEmpty()) {
            super.setOnUpdate(*messages)
        } else when (messages[0]) {
            "finish" -> {
                {
                    finish()
                }
            }
            "notice" -> GroupInfoSetter(0, this, messages)
            "nickname" -> GroupInfoSetter(1, this, messages)
            else -> super.setOnUpdate(*messages)
        }
    }

    override fun setViewModel(): GroupInfoViewModel {
        return GroupInfoViewModel(application, intent)
    }
}
