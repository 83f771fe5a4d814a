/*
 * Shows one group member's profile and lets the viewer act on that member. The activity creates a
 * MemberInfoViewModel, which parses the JSON passed in the intent on TaskExecutor and posts the
 * result to the main handler. ModelOfActivity describes three requests (load info, mute, remove
 * from group), each picked by a type code that is the first argument. Menu entries from the server
 * become MenuItemViewModel rows in MenuClickHandler; choosing one either opens another screen or
 * calls setUrlType and getData. parseJSONObjectData sends outcome bundles under the
 * "sendMessageToGroupMembers" key, and the activity's sendMessageToViewModel merges them into one
 * result Intent.
 */
package com.welvefen.ddstudy.android.activity

import android.app.Application
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import androidx.annotation.Keep
import androidx.databinding.BaseObservable
import androidx.databinding.ObservableArrayList
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.dialog.BindableItem
import app.dialog.TitleBarModel
import app.dialog3.RecyclerDialogFactory
import app.databinding.ConstraintListBinding
import app.databinding.GroupMemberInfoBinding
import app.databinding.GroupMemberInfoBinding3
import app.file.UserDetailsTask
import app.gallery.SingleTextAdapter2
import app.network.request.DataRequest
import app.network.request.JsonDataRequest
import app.permission.ui.DimensionHolder
import app.permission.ui.TaskExecutor
import app.text.TextHelper
import app.ui.base.BaseActivity
import app.ui.base.BaseListAdapter
import app.ui.base.SwipeBackActivity
import app.ui.base.WeakViewHolder
import app.ui.callbacks2.GroupMemberDialogObserver
import app.ui.callbacks2.GroupMemberInfoTask
import app.ui.callbacks2.ParseMenuInfoAction
import app.ui.callbacks2.UpdateContactNoteAction
import app.ui.dialog.OptionListDialog
import app.util.AccountInfo
import app.util.MessageSummaryHelper
import app.util.NetworkHelper
import com.alibaba.fastjson.JSON as JsonUtil
import com.welvefen.ddstudy.R
import com.welvefen.nim.session.SessionHelper
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import org.json.JSONObject
import java.util.HashMap

class ActivityGroupMemberInfo:SwipeBackActivity<BaseActivity.BaseViewModel<*>, ViewDataBinding>(){
    /**
     * The Intent is created lazily on the first reported outcome. The same instance then collects
     * extras from every later report, so an earlier key such as isMute survives a later
     * sawActionsRecord report unless the later bundle reuses that key.
     */
    private val resultIntentLazy =  lazy { Intent() }
    val resultIntent:Intent
        get() = resultIntentLazy.value

    /**
     * This is built on first access from the view model's menuClickHandler. Because it casts
     * viewModel to MemberInfoViewModel, it must only be read after setViewModel has supplied that
     * instance.
     */
    val actionSheet: ConstraintListBinding by lazy {
        RecyclerDialogFactory((viewModel as MemberInfoViewModel).menuClickHandler, this)
                .getBinding<ConstraintListBinding>()
    }

    /**
     * This single request description serves all three calls. The first vararg is a type code that
     * picks the URL, and it is also returned as the tag, so one code identifies both the endpoint
     * and the response branch.
     */
    @Keep
    class ModelOfActivity : JsonDataRequest(){
        override var needAccount: Boolean = true
        override var updateIsPriority: Boolean = true
        override var onlyUpdate: Boolean = true

        /**
         * Callers must pass at least one argument, because args[0] on an empty vararg array throws
         * ArrayIndexOutOfBoundsException.
         */
        override fun getTag(vararg args: Any?): Any ?{
            return args[0]
        }
        @Keep
        data class GroupMemberInfo(val btnInfo: BtnInfo?=null,
                              val introduction:Introduction?=null,
                              val isAdmin:Int=0,
                              val joinTime:String?=null,
                              val userDynamic: UserDynamic?=null,
                              val userInfo:UserInfo?=null,
                              val menuInfo: List<MenuInfo>?=null,
                              val userInterest: UserInterest?=null)
        /**
         * listsV2 is a list of interest groups, and entries inside it may themselves be null.
         */
        @Keep
        data class UserInterest(
            val strTitle:String?=null,
            val listsV2: List<InterestItem?>?=null
        )
        @Keep
        data class InterestItem(
            val title:String?=null,
            val list: List<InterestText?>?=null
        )

        /**
         * TagViewModel reads textType: 1 gives the lighter gray text, and every other value gives
         * the dark gray.
         */
        @Keep
        data class InterestText(
            val text:String?=null,
            val textType:Int=0
        )
        @Keep
        data class Introduction(
            val label:List<String?>?=null,
            val tabTitle: String?=null,
            val text:String?=null
        )
        @Keep
        data class UserDynamic(
            val images:List<String?>?=null,
            val tabTitle: String?=null,
            val text:String?=null,
            val type:Int=-1
        )
        @Keep
        data class UserInfo(
            val avatar:String?=null,
            val grade:String?=null,
            val liveness:String?=null,
            val nickname:String?=null,
            val sign:String?=null,
            val note:String?=null,
            val remark:String?=null,
            val logAuth:Int=0
        )
        @Keep
        data class BtnInfo(
            val btnType:Int=0,
            val btnText:String?=null,
            val friendText:String?=null
        )
        /**
         * buildMenu maps menuColor 1 to red and any other value to blue. menuType selects the
         * branch in MenuClickHandler.onOptionSelected, and relationship is forwarded to the
         * complaints screen.
         */
        @Keep
        data class MenuInfo(val menuText:String?=null,
                       val menuType:Int=-1,
                       val menuColor:Int=0,
                       val relationship:Int=0)
        /**
         * The type code is compared by boxed equality with Int literals, so a code passed as a
         * Long or a String matches nothing and yields "". For example, args (1, loginId, groupId,
         * userId) select the gcUserBan endpoint.
         */
        override fun getUrl(vararg args: Any?):String{
            val type = args[0]
            return if(type == 0)MessageSummaryHelper.rootDir + "Authentication/groupChatMyInfo"
            else if(type == 1)MessageSummaryHelper.rootDir + "Authentication/gcUserBan"//mute
            else if(type == 2)MessageSummaryHelper.rootDir + "Authentication/groupChatQuit"//kick off
            else ""
        }

        /**
         * All three known types send the same three keys, taken from args[1..3], so those calls
         * need at least four arguments. Any other type adds nothing to the map returned by
         * newHashMapChecked.
         */
        override fun getParams(application: Application, vararg args: Any?): Map<String, Any?> {
            val map: MutableMap<String, Any?> = TextHelper.newHashMapChecked(application,
                    "application",
                    args,
                    "args") as MutableMap<String, Any?>

            val type = args[0]
            if(type == 0){
                map["login_id"] = args[1]
                map["groupId"] = args[2]
                map["userId"] = args[3]
            }
            else if(type == 1){
                map["login_id"] = args[1]
                map["groupId"] = args[2]
                map["userId"] = args[3]
            }
            else if(type == 2){
                map["login_id"] = args[1]
                map["groupId"] = args[2]
                map["userId"] = args[3]
            }
            return map
        }
    }

    /**
     * Holds the observable profile fields read by data binding and starts the initial load when
     * constructed. It also handles clicks and server responses for the screen.
     */
    class MemberInfoViewModel(mApplication: Application, intent: Intent)
        : BaseActivity.IntentViewModel(mApplication, intent) {

        // The member-info binding reads these through getters; Java helpers read the fields.
        fun getJoinTimeText() = joinTimeText
        fun getIntroText() = introText
        fun getNoteText() = noteText
        fun getLabels() = labels
        fun getLivenessText() = livenessText
        fun getInterestTitle() = interestTitle
        fun getMuteState() = muteState
        fun getSignText() = signText
        fun getFriendTextLive() = friendTextLive
        fun getNicknameText() = nicknameText
        fun getRemarkText() = remarkText
        fun getDescriptionText() = descriptionText
        fun getGradeText() = gradeText
        fun getDynamicText() = dynamicText
        fun getInterestItems() = interestItems
        fun getSharingText() = sharingText
        fun getDynamicCount() = dynamicCount
        fun getNicknameData() = nicknameData

        /**
         * Returns a new ModelOfActivity on every call rather than a shared instance.
         */
        override fun getModelOfActivity(): DataRequest<JSONObject>? = ModelOfActivity()
        @JvmField
        val titleBarViewModel = TitleBarViewModel(this)
        /**
         * groupId and userId are read once from the intent. If an extra is absent the value stays
         * null, and it is passed as-is into request parameters and result bundles.
         */
        val groupId:String? = intent.getStringExtra("groupId")
        @JvmField
        val userId:String? = intent.getStringExtra("userId")
        @JvmField
        val nicknameData = MutableLiveData<String>()
        /**
         * nickname and note decide which name is shown first. In onActivityResult an empty note
         * makes the nickname the primary text; otherwise the note leads and the nickname moves to
         * nicknameText with a prefix.
         */
        @JvmField
        var nickname = ""
        @JvmField
        var note = ""
        /**
         * Forwarded unchanged to ActivityEditNotes when menu type 1 is chosen.
         */
        @JvmField
        var canViewLogs = false
        @JvmField
        val noteText: MutableLiveData<CharSequence?> = MutableLiveData()
        @JvmField
        val nicknameText: MutableLiveData<CharSequence?> = MutableLiveData()
        @JvmField
        val signText: MutableLiveData<CharSequence?> = MutableLiveData()
        @JvmField
        val gradeText: MutableLiveData<CharSequence?> = MutableLiveData()
        @JvmField
        val livenessText: MutableLiveData<CharSequence?> = MutableLiveData()
        @JvmField
        val joinTimeText: MutableLiveData<CharSequence?> = MutableLiveData()
        @JvmField
        val introText: MutableLiveData<CharSequence?> = MutableLiveData()
        @JvmField
        val labels: ObservableArrayList<String?> = ObservableArrayList()
        @JvmField
        val dynamicText: MutableLiveData<CharSequence?> = MutableLiveData()
        /**
         * A value of -1 makes the record click show a toast instead of opening the records screen.
         * Null or any other count opens the screen.
         */
        @JvmField
        val dynamicCount: MutableLiveData<Int?> = MutableLiveData()
        @JvmField
        val interestTitle: MutableLiveData<CharSequence?> = MutableLiveData()
        @JvmField
        val interestItems: ObservableArrayList<InterestGroupViewModel> = ObservableArrayList()
        @JvmField
        val remarkText: MutableLiveData<CharSequence?> = MutableLiveData()
        @JvmField
        val sharingText: MutableLiveData<CharSequence?> = MutableLiveData()
        /**
         * Chooses the action of textView_btn in onClick: 0 opens friend verification, 1 starts a
         * P2P session, and other values do nothing.
         */
        @JvmField
        var btnType = 0
        @JvmField
        val friendTextLive: MutableLiveData<CharSequence?> = MutableLiveData()
        @JvmField
        val muteState = MutableLiveData<Boolean?>()
        /**
         * Passed as the friendText extra to ActivityFriendVerification.
         */
        @JvmField
        var friendText: String? = null
        @JvmField
        val descriptionText: MutableLiveData<CharSequence?> = MutableLiveData()
        /**
         * Owns the option rows that buildMenu rebuilds and that the action sheet displays.
         */
        val menuClickHandler = MenuClickHandler(this)
        /**
         * onClick sets this to true for ib_more. setDefaultObservers attaches
         * GroupMemberDialogObserver to it.
         */
        val showMenu = MutableLiveData<Boolean?>()
        /**
         * Clears the options and then appends one row per entry in the given order, so repeated
         * calls replace the menu instead of growing it. An empty list leaves an empty menu. For
         * example, an entry {menuText, menuType=3, menuColor=1} becomes a red row that triggers
         * the mute request.
         */
        fun buildMenu(menuInfo: List<ModelOfActivity.MenuInfo>){
            menuClickHandler.options.clear()
            for (info in menuInfo) {
                val f = MenuItemViewModel(
                        menuClickHandler, info.menuType)
                f.text.value = info.menuText
                f.textColor.value = if (info.menuColor == 1) mApplication!!.resources
                        .getColorStateList(R.color.red_f56264) else mApplication!!
                        .resources
                        .getColorStateList(R.color.blue_007aff)
                f.relationship = info.relationship
                menuClickHandler.options.add(f)
            }
        }

        /**
         * Uses the message key that the activity's sendMessageToViewModel recognises, so the
         * bundle ends up in the activity result.
         */
        fun sendBundleToGroupMembers(bundle: Bundle){
            sendMessageToContext("sendMessageToGroupMembers", bundle)
        }
        /**
         * When the response passes TextHelper's check, this dispatches on tag, which
         * ModelOfActivity.getTag sets to the type code. A failed check only shows the server msg.
         * Tag 0 and any other code reach the else branch and just dismiss the loading dialog.
         */
        override fun parseJSONObjectData(responseData: JSONObject,
                                         url: String?,
                                         requestData: Map<*,*>?,
                                         tag: Any?,
                                         vararg args: Any?) {
            if (TextHelper.checkJsonStringMatches(
                            responseData,
                            "data", args, "others",
                            "result",
                            "data.optString(\"result\")",
                            "0")) {
                when (tag) {
                    1 -> {//mute
                        showShortToast(responseData.optString("msg"))
                        // Without a data object, no mute bundle is sent and the menu is not
                        // rebuilt; only the toast and the dialog dismissal happen.
                        val data = responseData.optJSONObject("data")
                        val muteBundle: Bundle
                        if (data != null) {
                            muteBundle = Bundle()
                            // 设置更多按钮数据
                            val arr = data.optJSONArray("menuInfo")

                            if (arr != null) {
                                // The new menuInfo array is parsed on TaskExecutor, so the menu
                                // can reflect the member's changed state after muting.
                                TaskExecutor.execute(ParseMenuInfoAction(arr, this))
                            }
                            // optInt returns 0 for a missing key, so an absent shutupIcon is
                            // reported as isMute=false.
                            val muteState = data.optInt("shutupIcon") == 1
                            muteBundle.putBoolean("isMute", muteState)
                            muteBundle.putString("userId", userId)

                            sendBundleToGroupMembers(muteBundle)
                        }
                    }
                    2 -> {//kick off
                        showShortToast(responseData.optString("msg"))

                        val kickBundle = Bundle()
                        kickBundle.putBoolean("isKicked", true)
                        kickBundle.putString("userId", userId)

                        sendBundleToGroupMembers(kickBundle)

                        // finish() followed by return skips dismissLoadingDialog below, because
                        // the screen is closing anyway.
                        finish()
                        return
                    }
                    else -> {
                    }
                }
                dismissLoadingDialog()
            } else showShortToast(responseData.optString("msg"))
        }

        /**
         * TitleBarViewModel.onClick forwards the clicked view id here, which is how ib_back and
         * ib_more arrive.
         */
        fun onClick(id: Int) {
            when (id) {
                R.id.ib_back -> intentOfStartingActivity.value = null
                R.id.ib_more -> showMenu.setValue(true)
                R.id.relativeLayout_userRecord -> {
                    val dynamicCount = dynamicCount.getValue()
                    // Example: a count of -1 shows the "no dynamics" toast, while null or 5 opens
                    // ActivityUserActionsRecord.
                    if (dynamicCount == null || dynamicCount != -1) {
                        intentOfStartingActivity.value = Intent(
                                mApplication!!.applicationContext,
                                ActivityUserActionsRecord::class.java)
                                .putExtra("userId", userId)
                    } else showShortToast("该用户暂无动态")

                    // This bundle is sent even when the toast branch ran, so the caller is told
                    // the record was viewed in both cases.
                    val b = Bundle()
                    b.putBoolean("sawActionsRecord", true)
                    b.putString("userId",userId)
                    sendBundleToGroupMembers(b)
                }
                R.id.textView_btn -> when (btnType) {
                    0 -> intentOfStartingActivity.value = Intent(mApplication!!.applicationContext,
                            ActivityFriendVerification::class.java)
                            .putExtra("id", userId)
                            .putExtra("friendText", friendText)
                    // The session id is the account's cloud id prefix concatenated with userId.
                    1 -> sendMessageToContext(
                            "startP2PSession",
                            AccountInfo.getCloudIdPrefix() + userId)
                    else -> {
                    }
                }
                else -> {
                }
            }
        }

        /**
         * Returns null when there are no arguments. Otherwise it returns a fresh array copying the
         * given arguments.
         */
        override fun getArgs(vararg args: Any?): Array<Any?>? {
            if (args.isEmpty()) return null
            return arrayOf(*args)
        }

        /**
         * This block comes after every property initializer, so menuClickHandler, the LiveData
         * fields and the lists already exist when the load task is scheduled. The loading dialog
         * is shown before parsing begins.
         */
        init {
            setUrlType(-1)
            showLoadingDialog()
            TaskExecutor.execute(LoadMemberInfoTask(intent, this))
        }

        /**
         * Parses activityDataStr into GroupMemberInfo off the caller and posts a
         * GroupMemberInfoTask to NetworkHelper.mainHandler so the fields are filled on the main
         * thread. Any exception, such as malformed JSON, is printed and the loading dialog is
         * dismissed.
         */
        class LoadMemberInfoTask(
                private val intent: Intent,
                private val viewModel: MemberInfoViewModel)
            : () -> Unit {

            override fun invoke() {
                try {
                    val json = intent.getStringExtra("activityDataStr")

                    val info = JsonUtil.parseObject(
                            json,
                            ModelOfActivity.GroupMemberInfo::class.java)
                    NetworkHelper.mainHandler.post(GroupMemberInfoTask(viewModel, info))
                }
                catch (e: Exception) {
                    e.printStackTrace()
                    viewModel.dismissLoadingDialog()
                }
            }
        }


    }

    /**
     * Hides the dialog first, then acts on menuType: 0 opens user details, 1 opens note editing, 2
     * opens complaints, 3 mutes, 4 removes from the group, and any other value shows a toast. An
     * item that is not a MenuItemViewModel only closes the dialog.
     */
    class MenuClickHandler(viewModelOfActivity: MemberInfoViewModel)
        : OptionListDialog<MemberInfoViewModel>(viewModelOfActivity) {
        override fun onOptionSelected(position: Int, item: OptionItem) {
            showDialog.setValue(false)
            if (item is MenuItemViewModel) {
                when (item.menuType) {
                    0 -> {
                        val map = HashMap<String, Any?>()
                        map["login_id"] = AccountInfo.getLoginId()
                        map["userId"] = parentViewModel!!.userId
                        // This map is handed to the activity's "toUserInfoDetails" branch, which
                        // adds pagePath before running UserDetailsTask.
                        parentViewModel!!.sendMessageToContext("toUserInfoDetails", map)
                    }
                    1 -> parentViewModel!!.intentOfStartingActivity.value = Intent(
                            parentViewModel!!.mApplication!!.applicationContext,
                            ActivityEditNotes::class.java)
                            .putExtra("userId", parentViewModel!!.userId)
                            .putExtra("note", parentViewModel!!.note)
                            .putExtra("description", parentViewModel
                                                                !!.descriptionText.value?.toString() ?: "")
                            .putExtra("canViewLogs", parentViewModel!!.canViewLogs)
                    2 -> {
                        val b = item.relationship
                        parentViewModel!!.intentOfStartingActivity.value = Intent(parentViewModel!!.mApplication!!.applicationContext,
                            ActivityComplaints::class.java)
                            .putExtra("userId", parentViewModel!!.userId)
                            .putExtra("relationship", b)
                    }
                    3 -> {
                        // The getData arguments follow the layout that getParams expects: type
                        // code, login id, groupId, userId. Here code 1 selects gcUserBan, and the
                        // response returns with tag 1.
                        parentViewModel!!.setUrlType(1)
                        parentViewModel!!.getData(arrayOf<Any?>(1, AccountInfo.getLoginId(), parentViewModel!!.groupId, parentViewModel!!.userId))
                    }
                    4 -> {
                        parentViewModel!!.setUrlType(2)
                        // Code 2 selects groupChatQuit. A successful response reports isKicked and
                        // finishes this screen.
                        parentViewModel!!.getData(arrayOf<Any?>(2, AccountInfo.getLoginId(), parentViewModel!!.groupId, parentViewModel!!.userId))
                    }
                    else -> parentViewModel!!.showShortToast(resources!!.getString(R.string.unsupportedTip))
                }
            }
        }
    }
    /**
     * Each menu row is a full-width, centered option with 16dp of vertical padding. For example,
     * at density 2.0 that is 32px above and below the text.
     */
    class MenuItemViewModel(parentViewModel: MenuClickHandler, val menuType: Int)
        : OptionListDialog.OptionItem(parentViewModel) {
        var relationship = 0
        init {

            textWidth.value = ViewGroup.LayoutParams.MATCH_PARENT
            gravity.setValue(Gravity.CENTER)
            val paddingVertical = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    16f,
                    resources!!.displayMetrics).toInt()
            setTextPaddings(0, paddingVertical, 0, paddingVertical)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_group_member_info
    }

    override fun getName(): String {
        return "圈友信息"
    }

    /**
     * The class hash is concatenated with groupId, so screens for different groups get different
     * tags. A null groupId appends the text "null".
     */
    override fun getTag(): Any {
        return ("" + ActivityGroupMemberInfo::class.java.hashCode()
                + (viewModel as MemberInfoViewModel?)!!.groupId)
    }

    /**
     * Binds the toolbar to the title-bar model and shows interestItems through InterestAdapter,
     * one row per interest group.
     */
    override fun initUI() {
        val b = binding as GroupMemberInfoBinding
        b.toolbar.setLifecycleOwner(this)
        b.toolbar.setViewModel((this.viewModel as MemberInfoViewModel).titleBarViewModel)
        b.memberList.adapter = InterestAdapter((this.viewModel as MemberInfoViewModel).interestItems)
    }

    /**
     * params[0] is the message key and params[1] its payload. An empty call or an unknown key goes
     * to super.
     */
    override fun sendMessageToViewModel(vararg params: Any?): Any? {
        if (params.isEmpty()) return super.sendMessageToViewModel(*params)
        when (params[0]) {
            "startP2PSession" -> {
                SessionHelper.startP2PSession(this, params[1] as String)
                return null
            }
            "toUserInfoDetails" -> {
                @Suppress("UNCHECKED_CAST")
                val map = params[1] as MutableMap<String, Any?>
                // This mutates the map the caller passed, adding this screen's path before
                // UserDetailsTask reads it.
                map["pagePath"] = path
                UserDetailsTask(this, map).run()
                return null
            }
            "sendMessageToGroupMembers" -> {
                val bundle = params[1] as Bundle
                // Only Int, Boolean and String values are copied, so other value types are
                // dropped. setResult runs on every report with the same accumulating Intent, so
                // the latest result carries every key reported so far.
                for (key in bundle.keySet()) {
                    val value = bundle.get(key)
                    if (value is Int) resultIntent.putExtra(key, value)
                    else if (value is Boolean) resultIntent.putExtra(key, value)
                    else if (value is String) resultIntent.putExtra(key, value)
                }
                // The result code is ActivityGroupMembers' class hash, the same convention
                // onActivityResult uses to recognise ActivityEditNotes.
                setResult(ActivityGroupMembers::class.java.hashCode(), resultIntent)
                return null
            }
        }
        return super.sendMessageToViewModel(*params)
    }

    /**
     * The menu observer is registered after the base observers are set up.
     */
    override fun setDefaultObservers() {
        super.setDefaultObservers()
        (viewModel as MemberInfoViewModel).showMenu.observe(this,
                GroupMemberDialogObserver(this))
    }

    /**
     * The view model receives the activity's intent, which supplies groupId, userId and
     * activityDataStr.
     */
    override fun setViewModel(): BaseActivity.BaseViewModel<*> =
            MemberInfoViewModel(application, intent)

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results whose code equals ActivityEditNotes' class hash and that carry data are
        // handled.
        if (resultCode == ActivityEditNotes::class.java.hashCode()) if (data != null) {
            val vm: MemberInfoViewModel = viewModel as MemberInfoViewModel
            vm.note = data.getStringExtra("note") ?: ""
            vm.descriptionText.value = data.getStringExtra("description")

            // Example: if the returned note is "", noteText becomes the nickname and nicknameText
            // is cleared. If the note is "A", noteText is "A" and the nickname moves to the
            // prefixed second line.
            if (vm.note.isEmpty()) {
                vm.noteText.value = vm.nickname
                vm.nicknameText.value = null
            } else {
                vm.noteText.value = vm.note
                vm.nicknameText.value = "昵称：" + vm.nickname
            }
            // The displayed texts are updated first, and then UpdateContactNoteAction runs on
            // TaskExecutor with the updated view model.
            TaskExecutor.execute(UpdateContactNoteAction(vm))
        }
    }

    inner class InterestAdapter(items: ObservableArrayList<InterestGroupViewModel>
    ) : BaseListAdapter(this@ActivityGroupMemberInfo, items) {

        /**
         * One pool is shared by every row's nested tag list, so chip views can be reused across
         * interest groups.
         */
        private val recycledViewPool =  RecyclerView.RecycledViewPool()

        override fun getLayoutResId(viewType: Int): Int {
            return R.layout.viewholder_interest_item_of_group_member_info
        }

        override fun onCreateBindingViewHolder(parent: ViewGroup, holder: ItemViewHolder, _binding: ViewDataBinding, viewType: Int) {
            val binding = _binding as GroupMemberInfoBinding3
            binding.recyclerView.setRecycledViewPool(recycledViewPool)
            val animator = binding.recyclerView.getItemAnimator()
            // Change animations are disabled so a rebind does not cross-fade the chips.
            if(animator is SimpleItemAnimator)animator.supportsChangeAnimations = false

            // The chips flow left to right and wrap onto new lines, aligned to the start.
            val layoutManager = FlexboxLayoutManager(this@ActivityGroupMemberInfo, FlexDirection.ROW, FlexWrap.WRAP)
            layoutManager.justifyContent = JustifyContent.FLEX_START
            binding.recyclerView.layoutManager = layoutManager

        }

        /**
         * Each bind installs a new SingleTextAdapter2 over the group's tags, then sets the member
         * and lifecycle owner. executePendingBindings applies the row's bindings immediately
         * instead of waiting for the next frame.
         */
        override fun onBindItem(binding: ViewDataBinding?, item: Any?, position: Int) {
            val b = binding as GroupMemberInfoBinding3?
            val d = item as InterestGroupViewModel?
            if (b != null && d != null) b.recyclerView.adapter = SingleTextAdapter2(this@ActivityGroupMemberInfo, d.tags)
            if (b != null) {
                b.setMember(d)
            }
            if (b != null) {
                b.setLifecycleOwner(this@ActivityGroupMemberInfo)
            }
            if (b != null) {
                b.executePendingBindings()
            }
        }
    }
    /**
     * Styles one interest chip: 14sp text, color chosen by textType, a rounded gray background,
     * 10dp by 5dp padding, an 8dp top margin and a right margin equal to the horizontal padding.
     * At density 3.0 that gives 30px by 15px padding, a 24px top margin and a 30px right margin.
     * Its onClick is empty, so chips do not respond to taps.
     */
    class TagViewModel internal constructor(s: CharSequence?, textType: Int, viewModel: AndroidViewModel)
        : BindableItem<AndroidViewModel>(viewModel) {

        override fun onClick(viewWrapper: WeakViewHolder) {
        }



        init {
            textSize.value = resources!!.getDimensionPixelOffset(R.dimen.sp_14)
            if (textType == 1) textColor.value = (resources!!.getColorStateList(R.color.gray_888d8f))
            else textColor.value = (resources!!.getColorStateList(R.color.dark_gray_43474a))
            textBackground.value = R.drawable.rectangle_gray_f5f5f5_corners_6dp
            val paddingHorizontal = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    10f,
                    resources!!.displayMetrics).toInt()
            val paddingVertical = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    5f,
                    resources!!.displayMetrics).toInt()
            setTextPaddings(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical)

            val margin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    8f,
                    resources!!.displayMetrics).toInt()
            setTextMargins(0, margin, paddingHorizontal, 0)
            text.setValue(s)

        }

    }

    /**
     * title is initialised from s. tags starts empty and is the list the adapter passes to
     * SingleTextAdapter2.
     */
    class InterestGroupViewModel internal constructor(s: String?,
                                                      parentViewModel: MemberInfoViewModel,
                                                      tagNum: Int,
                                                      type: Int
                                                      ) : BaseObservable() {
        val title = MutableLiveData<CharSequence>().apply{value = s}
        @JvmField
        val tags: ObservableArrayList<TagViewModel> = ObservableArrayList()
    }

    /**
     * Configures a 44dp white bar with a bold title, a back icon on the left and a wider right
     * image. Every size is converted with DimensionConverter.toPixels. Clicks are passed by view
     * id to MemberInfoViewModel.onClick.
     */
    class TitleBarViewModel(override val viewModel: MemberInfoViewModel)
        : TitleBarModel(viewModel) {

        init {
            layoutHeight.value = DimensionHolder.DimensionConverter.toPixels(resources, 44f)

            setBackground(R.color.white)



            leftImageWidth.value = DimensionHolder.DimensionConverter.toPixels(resources, 40f)
            val paddingVertical = DimensionHolder.DimensionConverter.toPixels(resources, 13f)
            setPaddingsOfLeftImage(DimensionHolder.DimensionConverter.toPixels(resources, 16f), paddingVertical, DimensionHolder.DimensionConverter.toPixels(resources, 14f), paddingVertical)
            setLeftSrc(R.drawable.dark_gray_icon_back)

            rightImageWidth.value = DimensionHolder.DimensionConverter.toPixels(resources, 45f)
            setPaddingsOfRightImage(DimensionHolder.DimensionConverter.toPixels(resources, 12f), 0, DimensionHolder.DimensionConverter.toPixels(resources, 15f), 0)

            textSizeOfTitle.value = resources!!.getDimensionPixelOffset(R.dimen.sp_18)
            titleTypeface.value = Typeface.DEFAULT_BOLD
            titleColor.value = (resources!!.getColor(R.color.dark_blue_263035))
            title.value = "圈友信息"
        }

        override fun onClick(viewWrapper: WeakViewHolder) {
            viewModel.onClick(viewWrapper.viewId)
        }
    }

    companion object {
        const val defaultType = 0
    }

}
