/*
 * Shows a group's member list with search, a swipe menu and a remove-member confirmation, and
 * reports changes back to the caller when it closes. GroupMembersViewModel fetches the list
 * through ModelOfActivity with tag 0, parses it on a background task and posts a
 * GroupMembersUpdateRunnable to the main thread. Responses to mute (tag 1) and remove (tag 2)
 * requests then edit the MemberItemViewModel objects held in allMembers and displayedMembers. The
 * activity binds displayedMembers to GroupMemberAdapter, and the view model asks it to redraw rows
 * by sending "notifyItemChanged" through sendMessageToContext. Results from screens opened here
 * are keyed by this class's hash code, and onActivityResult applies them to both lists before
 * updating the title count.
 */
package com.welvefen.ddstudy.android.activity

import android.app.Application
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.graphics.Typeface
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import androidx.databinding.BaseObservable
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableArrayList
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import app.ui.callbacks2.GroupMemberMenuCreator
import app.ui.callbacks2.GroupMembersActionListener
import app.ui.callbacks2.GroupMembersDialogObserver
import app.ui.callbacks2.GroupMembersFilterObserver
import app.ui.callbacks2.GroupMembersKeyListener
import app.ui.callbacks2.GroupMembersUpdateRunnable
import app.ui.dialog.DualOptionDialog
import app.network.request.DataRequest
import app.network.request.JsonDataRequest
import app.file.UserDetailsTask
import app.dialog.TitleBarModel
import app.ui.base.BaseListAdapter
import app.ui.base.SwipeBackActivity
import app.ui.base.BaseActivity
import app.ui.base.BaseActivity.IntentViewModel
import app.ui.base.WeakViewHolder
import app.databinding.ProfileEditBinding
import app.databinding.GroupMembersBinding
import app.databinding.GroupMembersItemBinding
import app.dialog2.BaseDialog
import app.util.AccountInfo
import app.util.MessageSummaryHelper
import app.util.HandlerHolder
import app.util.PrefsHelper
import com.alibaba.fastjson.JSON as JsonUtil
import com.welvefen.ddstudy.R
import app.permission.ui.TaskExecutor
import app.permission.ui.DimensionHolder.DimensionConverter
import org.json.JSONObject

class ActivityGroupMembers : SwipeBackActivity<ActivityGroupMembers.GroupMembersViewModel, GroupMembersBinding>() {
    companion object {
        const val INITIAL_POSITION = 0
    }
    /**
     * Built lazily on first access, after the view model exists, from a dialog builder wrapping
     * removeDialog; the value is the ProfileEditBinding that builder produces.
     */
    val actionsViewModel: ProfileEditBinding by lazy {
        val removeDialog = (viewModel as GroupMembersViewModel).removeDialog
        BaseDialog.DefaultBuilder(removeDialog, this).getBinding<ProfileEditBinding>()
    }

    override fun getLayoutId() = R.layout.activity_group_members

    override fun setViewModel() = GroupMembersViewModel(application,intent)

    /**
     * Besides the base observers, edits to searchText go to GroupMembersFilterObserver and changes
     * to actionsVisible go to GroupMembersDialogObserver, both tied to this activity's lifecycle.
     */
    override fun setDefaultObservers() {
        super.setDefaultObservers()
        (viewModel as GroupMembersViewModel).searchText.observe(this,
            GroupMembersFilterObserver(
                this
            )
        )
        (viewModel as GroupMembersViewModel).actionsVisible.observe(this,
            GroupMembersDialogObserver(
                this
            )
        )
    }

    /**
     * Wires the title bar to its model, then adds the bottom-gap decoration, the search key
     * listener, the swipe menu with its click listener, and finally an adapter that reads from
     * displayedMembers.
     */
    override fun initUI() {
        (binding as GroupMembersBinding).titleBar.lifecycleOwner = this
        (binding as GroupMembersBinding).titleBar.viewModel = (viewModel as GroupMembersViewModel).titleBar
        (binding as GroupMembersBinding).recyclerView.addItemDecoration(object: RecyclerView.ItemDecoration() {
            // 16dp converted to pixels once per decoration; on a density-3 screen this is 48 px.
            val offset: Int = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, resources.displayMetrics).toInt()
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State) {
                // Only the last item gets a bottom gap
                val itemCount = (parent.adapter?.itemCount ?: 0) - 1
                val pos = parent.getChildAdapterPosition(view)
                // With 5 items the last index is 4, so only the view at adapter position 4 gets
                // the bottom inset; every other view gets an explicit zero inset.
                if (pos == itemCount)
                    outRect.set(0, 0, 0, offset)
                else
                    outRect.set(0,0,0,0)
            }

        })
        (binding as GroupMembersBinding).searchInput.setOnKeyListener(GroupMembersKeyListener(this))
        (binding as GroupMembersBinding).recyclerView.setSwipeMenuCreator(GroupMemberMenuCreator(this))
        (binding as GroupMembersBinding).recyclerView.setOnItemMenuClickListener(GroupMembersActionListener(this))
        (binding as GroupMembersBinding).recyclerView.setAdapter(GroupMemberAdapter(applicationContext, (viewModel as GroupMembersViewModel).displayedMembers))
    }

    /**
     * Builds the caller's result from the full member list, not the filtered one, and hands it
     * over before the activity actually finishes.
     */
    override fun finish() {
        val viewModelOfActivity = viewModel as GroupMembersViewModel
        val intent = Intent()
        var newActionsNumber = 0
        // Counts members whose sawActionsRecord is true; with 3 such members out of 10,
        // newActionsNumber is 3 and membersCount is 10.
        for (member in viewModelOfActivity.allMembers) {
            if (member.sawActionsRecord.value == true) {
                newActionsNumber++
            }
        }
        intent.putExtra("newActionsNumber", newActionsNumber)
        intent.putExtra("membersCount", viewModelOfActivity.allMembers.size)
        // The class hash code serves as the result code, the same value onActivityResult and
        // getTag use. It is sent before super.finish so the result is in place when the activity
        // finishes.
        viewModelOfActivity.sendMessageToContext("setResult", ActivityGroupMembers::class.java.hashCode(), intent)
        super.finish()
    }

    /**
     * Dispatches on the string in args[0]. With no arguments or an unknown command it defers to
     * the base class and returns its value; handled commands return null. The view model in this
     * file sends "notifyItemChanged" from refreshItem and "setResult" from finish.
     */
    override fun sendMessageToViewModel(vararg args: Any?): Any? {
        if (args.isEmpty()) {
            return super.sendMessageToViewModel(*args)
        } else {
            when (args[0]) {
                "toMemberInfo" -> {
                    // args[1] must be a HashMap; it is changed in place to add pagePath before
                    // UserDetailsTask runs with it.
                    val map = args[1] as HashMap<String, Any?>
                    map.put("pagePath", path)
                    val getUserInfoTask = UserDetailsTask(
                        this, map)
                    getUserInfoTask.run()
                }
                "setResult" -> {
                    val vmCode = args[1] as Int
                    val intent = args[2] as Intent
                    setResult(vmCode, intent)
                }
                "notifyItemChanged" -> {
                    (binding as GroupMembersBinding).recyclerView.adapter?.notifyItemChanged(args[1] as Int)
                }
                else -> return super.sendMessageToViewModel(*args)
            }
        }
        return null
    }

    /**
     * Applies a member change returned by another screen, but only when the result code is this
     * class's hash code and data is present.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == ActivityGroupMembers::class.java.hashCode() && data != null) {
            val viewmodel = viewModel as GroupMembersViewModel
            val userId = data.getStringExtra("userId")
            if (userId != null) {
                // The first member with a matching userId is removed if isKicked is true.
                // Otherwise isMuted and sawActionsRecord change only when their extras are
                // present, so absent extras leave the values as they were. sawActionsRecord is set
                // to the negation of the returned extra.
                for (i in 0 until viewmodel.allMembers.size) {
                    val member = viewmodel.allMembers[i]
                    if (userId == member.userId) {
                        if (data.getBooleanExtra("isKicked", false)) {
                            viewmodel.allMembers.removeAt(i)
                            break
                        }
                        if (data.hasExtra("isMute"))
                            member.isMuted.value = data.getBooleanExtra("isMute", false)
                        if (data.hasExtra("sawActionsRecord")) {
                            member.sawActionsRecord.value =
                                !data.getBooleanExtra("sawActionsRecord", false)
                        }
                        break
                    }
                }
                // The displayed list is searched separately because a member's index there can
                // differ from its index in allMembers. The row is removed, or redrawn through
                // refreshItem.
                for (i in 0 until viewmodel.displayedMembers.size) {
                    if (userId == viewmodel.displayedMembers[i].userId) {
                        if (data.getBooleanExtra("isKicked", false)) {
                            viewmodel.displayedMembers.removeAt(i)
                            break
                        }
                        if (data.hasExtra("isMute") || data.hasExtra("sawActionsRecord")) {
                            viewmodel.refreshItem(i)
                            break
                        }
                    }
                }
            }
            // The title always reflects the full list, e.g. 12 remaining members give 圈友(12).
            viewmodel.titleBar.title.value = "圈友(${viewmodel.allMembers.size})"
        }
    }

    override fun getName(): String = "圈友"
    /**
     * Same class hash code used as the result code in finish and onActivityResult.
     */
    override fun getTag(): Any = ActivityGroupMembers::class.java.hashCode()
    /**
     * Both bind paths funnel into bindMember, which attaches the activity as lifecycle owner so
     * each row's LiveData fields keep updating the views.
     */
    inner class GroupMemberAdapter(
        context: Context,
        source: ObservableArrayList<MemberItemViewModel>)
        : BaseListAdapter(context, source) {
        override fun getLayoutResId(viewType: Int): Int = R.layout.viewholder_group_member

        override fun onBindItem(binding: ViewDataBinding?, data: Any?, position: Int) {
            bindMember(binding as GroupMembersItemBinding, data as MemberItemViewModel?)
        }

        override fun onBindViewHolder(holder: BaseListAdapter.ItemViewHolder, position: Int) {
            // The binding is looked up on the first child of the item view's second child, so the
            // row layout must nest its bound content at exactly that place.
            val binding: GroupMembersItemBinding? = DataBindingUtil.getBinding(((holder.itemView as ViewGroup).getChildAt(1) as ViewGroup).getChildAt(0))
            // An out-of-range position binds null, which clears the row's view model instead of
            // throwing.
            if (position >= 0 && position < data.size) {
                bindMember(binding, data[position] as MemberItemViewModel?)
            } else {
                bindMember(binding, null)
            }
        }
        fun bindMember(binding: GroupMembersItemBinding?, memberItem: MemberItemViewModel?) {
            binding?.apply {
                lifecycleOwner = this@ActivityGroupMembers
                setViewModel(memberItem)
                // Applies the new view model immediately, so a recycled row does not briefly show
                // the previous member.
                executePendingBindings()
            }
        }
    }
    /**
     * Holds the full and displayed member lists, the search text and the management flag, and
     * turns request responses into changes on shared member objects.
     */
    class GroupMembersViewModel(mApplication: Application, intent: Intent): IntentViewModel(mApplication, intent) {
        var hasLoaded = false
        private val modelOfActivity: JsonDataRequest = ModelOfActivity()
        override fun getModelOfActivity(): DataRequest<JSONObject> = modelOfActivity

        /**
         * Arguments for the initial list request: tag 0, the stored login_id (an empty string if
         * none is stored) and groupId. These match ModelOfActivity.getParams for tag 0.
         */
        override fun getDefaultArguments(): Array<Any?> = arrayOf(0, PrefsHelper.getValue(mApplication, "login_id", ""), groupId)

        /**
         * No arguments yields null; otherwise the arguments are copied into a new array.
         */
        override fun getArgs(vararg args: Any?): Array<Any?>? = if (args.isEmpty()) null else arrayOf(*args)

        override fun onLoadingFailed(message: String, detail: String?, map: Map<*, *>?, tag: Any?, vararg others: Any?) {
            super.onLoadingFailed(message, detail, map, tag, *others)
            // Only a failed list load (tag 0) shows the network error view; failed mute or remove
            // requests get only the base handling.
            if (tag == 0) {
                showFragmentNetworkError(tag)
            }
        }

        override fun onReload(tag: Any?) {
            super.onReload(tag)
            // Resets urlType to 0 before re-requesting, since a remove sets it to 2.
            if (tag == 0) {
                urlType = 0
                getData(getDefaultArguments())
            }
        }

        // Tags: 0 loads the member list, 1 updates a member's mute state, 2 removes a member
        override fun parseJSONObjectData(jsonObject: JSONObject, detail: String?, reqMap: Map<*, *>?, tag: Any?, vararg others: Any?) {
            // The payload is handled only when result is the string "0"; any other result shows
            // msg as a short toast and leaves the lists untouched.
            if (jsonObject.optString("result") == "0") {
                if (tag == 0) {
                    val data = jsonObject.optJSONObject("data")
                    if (data != null) {
                        val json = data.toString()
                        if (json != null) {
                            try {
                                // Parsing runs off the main thread, and the parsed data is posted
                                // to the main handler for GroupMembersUpdateRunnable. The return
                                // means this path skips dismissLoadingDialog below.
                                TaskExecutor.execute {
                                    val memberData = JsonUtil.parseObject(json, ModelOfActivity.GroupChatMemberData::class.java)
                                    HandlerHolder.mainHandler.post(GroupMembersUpdateRunnable(this, memberData))
                                }
                                return
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                } else if (tag == 1) {
                    val data = jsonObject.optJSONObject("data")
                    if (data != null && reqMap != null) {
                        // The userId comes from the request map, not the response. A shutupIcon of
                        // 1 means muted; any other value, including a missing key read as 0, means
                        // not muted.
                        val userId = reqMap["userId"]?.toString() ?: ""
                        val isMuted = data.optInt("shutupIcon") == 1
                        for (member in allMembers) {
                            if (userId == member.userId) {
                                member.isMuted.value = isMuted
                                break
                            }
                        }
                        // The row is redrawn through refreshItem because only a LiveData value
                        // changed, not the list itself.
                        for (i in 0 until displayedMembers.size) {
                            if (userId == displayedMembers[i].userId) {
                                refreshItem(i)
                                break
                            }
                        }
                    }
                } else if (tag == 2 && reqMap != null) {
                    val userId = reqMap["userId"]?.toString()
                    if (userId != null) {
                        // displayedMembers.remove uses the instance found in allMembers, so both
                        // lists must hold the same member objects. The title count is refreshed
                        // even when no member matched.
                        val memberItem = allMembers.firstOrNull { it.userId == userId }
                        if (memberItem != null) {
                            allMembers.remove(memberItem)
                            displayedMembers.remove(memberItem)
                        }
                        titleBar.title.value = "圈友(${allMembers.size})"
                    }
                }
                dismissLoadingDialog()
            } else {
                showShortToast(jsonObject.optString("msg"))
            }
        }

        @JvmField
        val titleBar: TitleBarModel = TitleBarViewModel(this)
        val removeDialog:RemoveMemberDialog by lazy { RemoveMemberDialog(this) }
        /**
         * Takes a view id. Back clears intentOfStartingActivity; more sets a share intent carrying
         * groupId; clear text sets searchText to null, which reaches the filter observer. Other
         * ids are ignored.
         */
        fun onClick(v: Int) {
            when(v) {
                R.id.ib_back -> intentOfStartingActivity.value = null
                R.id.ib_more -> intentOfStartingActivity.value =
                    Intent(mApplication.applicationContext, ActivityShareRecentContacts::class.java)
                                .putExtra("type", 4)
                                .putExtra("shareType", -11)
                                .putExtra("shareId", groupId)
                R.id.imageView_clearText -> searchText.setValue(null)
                else->{}
            }
        }
        /**
         * Read from the launching intent and null when the extra is absent. It is initialized
         * after titleBar, so any earlier initializer would see null.
         */
        val groupId = intent.getStringExtra("groupId")
        val searchText:MutableLiveData<CharSequence?> = MutableLiveData<CharSequence?>()
        @JvmField
        val allMembers = ArrayList<MemberItemViewModel>()
        @JvmField
        val displayedMembers = ObservableArrayList<MemberItemViewModel>()
        /** Set from the member list's isAdmin: an admin gets the mute and remove swipe menu. */
        @JvmField
        var canManageMembers = false
        /**
         * Observed by GroupMembersDialogObserver in the activity.
         */
        val actionsVisible:MutableLiveData<Boolean> = MutableLiveData<Boolean>()
        /**
         * The index refers to displayedMembers, the list the adapter shows.
         */
        fun refreshItem(index:Int) {
            sendMessageToContext("notifyItemChanged", index)
        }
    }
    /**
     * Holds per-member state as LiveData, so a bound row follows changes such as isMuted without
     * rebinding; parentViewModel links back to the owning screen's model.
     */
    class MemberItemViewModel(
        val parentViewModel: GroupMembersViewModel,
        val userId:String): BaseObservable() {
        val nickname:MutableLiveData<CharSequence> = MutableLiveData<CharSequence>()
        val sign:MutableLiveData<CharSequence> = MutableLiveData<CharSequence>()
        val avatar = MutableLiveData<String>()
        val sawActionsRecord = MutableLiveData<Boolean?>()
        val isAdmin = MutableLiveData<Boolean?>()
        val isAskFirst = MutableLiveData<Boolean?>()
        val isMuted = MutableLiveData<Boolean?>()
        /** The remark the member search also matches; the member list sends none. */
        val remark = MutableLiveData<CharSequence>()
    }
    /**
     * Fixes the title bar's look in init and forwards its clicks by view id to
     * GroupMembersViewModel.onClick.
     */
    class TitleBarViewModel(
        viewModelOfActivity: GroupMembersViewModel): TitleBarModel(viewModelOfActivity) {
        override val viewModel:GroupMembersViewModel = viewModelOfActivity
        init {
            layoutHeight.value = DimensionConverter.toPixels(resources, 44f)
            setBackground(R.color.white)
            textSizeOfTitle.value = resources.getDimensionPixelOffset(R.dimen.sp_18)
            titleTypeface.value = Typeface.DEFAULT_BOLD
            titleColor.value = resources.getColor(R.color.dark_blue_263035)
            title.value = "圈友"
            leftImageWidth.value = DimensionConverter.toPixels(resources, 40f)
            // Left image paddings are 16dp left, 13dp top and bottom and 14dp right, each
            // converted to pixels.
            setPaddingsOfLeftImage(*DimensionConverter.toPixels(resources, 16f).let {
                val paddingVertical = DimensionConverter.toPixels(resources, 13f)
                intArrayOf(it, paddingVertical, DimensionConverter.toPixels(resources, 14f), paddingVertical)
            })
            setLeftSrc(R.drawable.dark_gray_icon_back)
            val paddingVertical = DimensionConverter.toPixels(resources, 2f)
            rightImageWidth.value = DimensionConverter.toPixels(resources, 45f)
            setPaddingsOfRightImage(0,paddingVertical,DimensionConverter.toPixels(resources, 5f),paddingVertical)

        }
        override fun onClick(viewWrapper: WeakViewHolder) {
            viewModel.onClick(viewWrapper.viewId)
        }
    }
    /**
     * Confirms removing one member; the left option only hides the dialog and the right one issues
     * the tag-2 request.
     */
    class RemoveMemberDialog(
        viewModelOfActivity: GroupMembersViewModel
    ): DualOptionDialog<GroupMembersViewModel>(viewModelOfActivity) {
        init {
            titleTypeface.value = Typeface.DEFAULT_BOLD
            title.value = "是否将该成员移除出圈子？"
            leftText.value = resources.getString(R.string.cancel)
            rightText.value = resources.getString(R.string.ok)
            rightTypeface.value = Typeface.DEFAULT_BOLD
        }
        /**
         * Must be set to the target member before the dialog is shown; onRightClicked sends
         * whatever value it holds then.
         */
        var userId = ""
        override fun onLeftClicked() {
            showDialog.value = false
        }

        /**
         * Hides the dialog, then requests removal with tag 2, the login id, groupId and userId;
         * the response is handled in parseJSONObjectData under tag 2.
         */
        override fun onRightClicked() {
            showDialog.value = false
            parentViewModel.run {
                urlType = 2
                getData(arrayOf<Any?>(2, AccountInfo.getLoginId(), groupId, userId))
            }
        }

        override fun getDefaultLayoutRes(): Int = R.layout.dialog_dual_option

    }
    @Keep
    class ModelOfActivity : JsonDataRequest() {
        override fun getParams(
            application: Application,
            vararg args: Any?
        ): Map<String, Any?> {
            val map = HashMap<String, Any?>()
            // args[0] is the tag, args[1] the login id and args[2] groupId; tags 1 and 2 also send
            // args[3] as userId. Any other tag yields an empty map.
            val tag = args[0]
            if (tag == 0) {
                map.put("login_id", args[1])
                map.put("groupId", args[2])
                map.put("source", 0)
            }
            else if (tag == 1) {
                map.put("login_id", args[1])
                map.put("groupId", args[2])
                map.put("userId", args[3])
            }
            else if (tag == 2){
                map.put("login_id", args[1])
                map.put("groupId", args[2])
                map.put("userId", args[3])
            }
            return map
        }

        /**
         * This tag is the value parseJSONObjectData and onLoadingFailed compare with 0, 1 and 2.
         */
        override fun getTag(vararg args: Any?): Any? = args[0]
        override fun getUrl(vararg args: Any?): String {
            val tag = args[0]
            var url = ""
            // An unknown tag leaves the URL as an empty string.
            when(tag) {
                0-> url= MessageSummaryHelper.rootDir + "Authentication/groupChatMember"
                1-> url= MessageSummaryHelper.rootDir + "Authentication/gcUserBan"
                2-> url= MessageSummaryHelper.rootDir + "Authentication/groupChatQuit"
            }
            return url
        }

        override var needAccount: Boolean = true
        override var onlyUpdate: Boolean = true
        override var updateIsPriority: Boolean = true

        /**
         * Every field has a default, so fastjson can build the object when the response omits
         * keys; flags such as isAdmin are integers, not booleans.
         */
        @Keep
        data class GroupChatMemberData(
            val isAdmin: Int = 0,
            val isAdd: Int = 0,
            val list: List<MemberData>? = null,
            val title: String? = null
        )

        /**
         * Per-member record from the list response; shutupIcon is nullable, unlike the other
         * integer flags, and userId defaults to an empty string.
         */
        @Keep
        data class MemberData(
            val askfirst: Int = 0,
            val avatar:String?=null,
            val blueCircle: Int = 0,
            val isAdmin:Int=0,
            val memberType: Int = 0,
            val nickname:String?=null,
            val sign:String?=null,
            val userId:String="",
            val shutupIcon: Int? = 0
        )
    }
}
