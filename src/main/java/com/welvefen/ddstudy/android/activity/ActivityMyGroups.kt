/*
 * Shows the signed-in user's groups and, when opened with a nonzero "condition" extra, shares
 * content or forwards an IM message to the groups the user selects. MyGroupsViewModel loads the
 * list through GroupRequestModel with tag 0 and turns each returned entry into a
 * GroupItemViewModel. It copies those into the observable groupItems list, which GroupListAdapter
 * renders. Pressing send either posts a tag-1 share request, which finishes the activity with
 * result 1 on success, or forwards the message through AppContext. The view model reaches the
 * activity by string keys, which sendMessageToViewModel and setOnUpdate switch on.
 */
package com.welvefen.ddstudy.android.activity

import android.app.Application
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.util.TypedValue
import androidx.databinding.ViewDataBinding
import app.ui.base.BaseActivity
import app.ui.base.BaseListAdapter
import app.ui.base.SwipeBackActivity
import app.ui.base.WeakViewHolder
import app.ui.callbacks2.MyGroupsFilterObserver
import app.ui.callbacks2.MyGroupsKeyListener
import app.databinding.MyGroupsBinding
import app.databinding.ActivityMyGroupsBinding as ViewholderMyGroupBinding
import app.dialog.TitleBarModel
import app.network.request.DataRequest
import app.network.request.JsonDataRequest
import app.util.AccountInfo
import app.util.MessageSummaryHelper
import com.alibaba.fastjson.util.TypeUtils
import com.welvefen.ddstudy.AppContext
import com.welvefen.ddstudy.R
import com.welvefen.nim.business.session.activity.P2PMessageActivity
import com.welvefen.nim.business.session.activity.TeamMessageActivity
import com.welvefen.nim.session.SessionHelper
import com.welvefen.nim.session.extension.NewCustomAttachment
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData
import java.util.ArrayList
import org.json.JSONObject

class ActivityMyGroups : SwipeBackActivity<BaseActivity.BaseViewModel<*>, ViewDataBinding>() {

    override fun getLayoutId(): Int = R.layout.activity_my_groups

    override fun getTag(): Any = ActivityMyGroups::class.java.hashCode()

    override fun getName(): String = "我的圈子"


    /**
     * All intent extras are read here or at send time, so the screen's mode is fixed when the view
     * model is created.
     */
    class MyGroupsViewModel(application: Application, intent: Intent) : BaseActivity.IntentViewModel(application, intent) {

        /**
         * Defaults to 0 when the extra is missing. 0 is the plain list, 1 shares the content
         * described by intent extras, and 2 forwards the "IMMessage" extra. Other nonzero values
         * still get the done text, but pressing send does nothing for them.
         */
        @JvmField
        val condition: Int

        /**
         * One instance serves both the list load and the share. The first element of each argument
         * array selects the URL, the parameters and the urlTag that the callbacks below compare
         * against.
         */
        val requestModel: JsonDataRequest = GroupRequestModel()

        /**
         * Set to null by the clear-text button; setDefaultObservers observes it with
         * MyGroupsFilterObserver.
         */
        val clearTextEvent = MutableLiveData<CharSequence>()

        /**
         * Working list rebuilt on each successful load. The adapter watches groupItems, which
         * BaseListAdapter.resetList refreshes from this list, and removals through "removeGroup"
         * touch only groupItems.
         */
        @JvmField
        val groups = ArrayList<GroupItemViewModel>()

        @JvmField
        val groupItems = ObservableArrayList<GroupItemViewModel>()

        @JvmField
        val toolbar: ToolbarViewModel
        /**
         * Set to false when a list load starts, then recomputed from groupItems after parsing or
         * after a group is removed.
         */
        val isEmpty = MutableLiveData<Boolean>()

        init {
            condition = intent.getIntExtra("condition", 0)
            toolbar = ToolbarViewModel(this)
            // Null right text in plain mode, and the "done" string in every other mode.
            // ToolbarViewModel starts that text disabled.
            toolbar.rightText.setValue(
                    if (condition == 0) null
                    else resources.getString(R.string.done))
        }

        /**
         * The activity handles the same key in sendMessageToViewModel by calling setResult(1) and
         * then finish().
         */
        fun finishWithResult() {
            sendMessageToContext("setResultAndFinish", 1)
        }

        override fun getArgs(vararg args: Any?): Array<Any?>? {
            // An empty argument list gives null; otherwise the arguments are copied into a new
            // array.
            if (args.isEmpty()) return null
            return arrayOf(*args)
        }

        override fun getDefaultArguments(): Array<Any?> {
            // Tag 0 plus the login id: GroupRequestModel sends only login_id, to the myGroupChat
            // endpoint.
            return arrayOf(0, AccountInfo.getLoginId())
        }

        override fun getModelOfActivity(): DataRequest<JSONObject> {
            return requestModel
        }

        /**
         * Receives view ids from ToolbarViewModel.onClick as well as from the layout. Back and
         * clear-text only post null events for observers to act on.
         */
        fun onClick(id: Int) {
            when (id) {
                R.id.ib_back ->
                    intentOfStartingActivity.setValue(null)

                R.id.imageView_clearText ->
                    clearTextEvent.setValue(null)

                R.id.btn_send -> {
                    // Selected groups are joined as "gid!<id>,". For example, selected ids 7 and 9
                    // give "gid!7,gid!9,". With nothing selected the string stays empty, and a
                    // share request is still sent.
                    var gids = ""
                    var hasSendSuccess = false
                    when (condition) {
                        1 -> {
                            for (vm in groupItems)
                                if (vm.isSelected.getValue() == true)
                                    gids = gids + "gid!" + vm.groupId + ','
                            // Tag 1 arguments in order: login id, gids, shareType (-1 if absent),
                            // shareId, and isShare (0 if absent). getParams maps them to login_id,
                            // userData, type, shareId and userShareType.
                            getData(arrayOf(1, AccountInfo.getLoginId(),
                                    gids,
                                    intent.getIntExtra("shareType", -1),
                                    intent.getStringExtra("shareId"),
                                    intent.getIntExtra("isShare", 0)
                            ))
                        }
                        2 -> {
                            // Custom attachments are shared through their menuList, robot messages
                            // are refused, and any other IMMessage is forwarded as a team message
                            // to each selected group. An extra of any other kind only shows the
                            // toast.
                            val serializable = intent.getSerializableExtra("IMMessage")
                            if (serializable is IMMessage) {
                                val message = serializable as IMMessage
                                if (message.getAttachment() is NewCustomAttachment) {
                                    val customAttachment = message.getAttachment() as NewCustomAttachment
                                    val menuList = customAttachment.getValue().getJSONArray("menuList")
                                    if (menuList != null && !menuList.isEmpty()) {
                                        // share the first menu entry of type 1
                                        for (i in 0 until menuList.size) {
                                            val item = menuList.getJSONObject(i)
                                            val type = TypeUtils.castToInt(item.get("type"))
                                            if (type == 1) {
                                                for (vm in groupItems)
                                                    if (vm.isSelected.getValue() == true)
                                                        gids = gids + "gid!" + vm.groupId + ','
                                                // When the entry has an attachData object, shareType
                                                // and shareId come from it; otherwise they are read
                                                // from the entry itself.
                                                val attachData = item.getJSONObject("attachData")
                                                if (attachData != null)
                                                    getData(arrayOf(1, AccountInfo.getLoginId(),
                                                            gids,
                                                            attachData.getIntValue("shareType"),
                                                            attachData.getString("shareId"),
                                                            intent.getIntExtra("isShare", 0)
                                                    ))
                                                else
                                                    getData(arrayOf(1, AccountInfo.getLoginId(),
                                                            gids,
                                                            item.getIntValue("shareType"),
                                                            item.getString("shareId"),
                                                            intent.getIntExtra("isShare", 0)
                                                    ))
                                                // Records only that a type-1 entry was found and its
                                                // request issued. The outcome arrives later in
                                                // parseJSONObjectData.
                                                hasSendSuccess = true
                                                break
                                            }
                                        }
                                    }
                                    if (!hasSendSuccess) showShortToast("无法转发")
                                } else if (message.getMsgType() === MsgTypeEnum.robot) {
                                    showShortToast("无法转发")
                                } else {
                                    // Only rows whose isSelected is exactly true count. Rows never
                                    // toggled hold no value and are skipped.
                                    for (vm in groupItems) {
                                        if (vm.isSelected.getValue() == true)
                                            run {
                                                // Each forward targets the selected group as a Team
                                                // session. It is handed to AppContext.sendMessage2
                                                // under a key made of a message activity's class
                                                // hashCode plus the original message's session id.
                                                // The activity is P2P or Team, matching the original
                                                // message's session type.
                                                val forwardMessage = MessageBuilder.createForwardMessage(message, vm.groupId, SessionTypeEnum.Team)
                                                if (SessionTypeEnum.P2P == message.getSessionType()) {
                                                    AppContext.getInstance().sendMessage2(1,
                                                            "" + P2PMessageActivity::class.java.hashCode() + message.getSessionId(),
                                                            "sendMessage", forwardMessage)
                                                } else if (SessionTypeEnum.Team == message.getSessionType()) {
                                                    AppContext.getInstance().sendMessage2(1,
                                                            "" + TeamMessageActivity::class.java.hashCode() + message.getSessionId(),
                                                            "sendMessage", forwardMessage)
                                                }
                                                showShortToast("已转发")
                                                finishWithResult()
                                            }
                                    }
                                }
                            } else showShortToast("无法转发")
                        }
                    }

                }
            }
        }

        override fun onLoadingFailed(url: String, result: String?, headers: Map<*, *>?,
                                     urlTag: Any?, vararg args: Any?) {
            super.onLoadingFailed(url, result, headers, urlTag, *args)
            // Only a failed list load (tag 0) shows the network-error fragment; a failed share
            // gets only the base handling.
            if (urlTag == 0) {
                showFragmentNetworkError(urlTag)
            }
        }

        override fun onReload(urlTag: Any?) {
            super.onReload(urlTag)
            // Reloading tag 0 resets the url type to 0 and repeats the default list request.
            if (urlTag == 0) {
                setUrlType(0)
                getData(getDefaultArguments())
            }
        }

        override fun onStartLoading(url: String?, body: Map<*, *>?, urlTag: Any?, vararg args: Any?) {
            super.onStartLoading(url, body, urlTag, *args)
            if (urlTag == 0)
                isEmpty.setValue(false)
        }

        override fun parseJSONObjectData(jo: JSONObject, url: String?,
                                         headers: Map<*, *>?, urlTag: Any?, vararg args: Any?) {
            // A result of "0" marks success. Any other value toasts the server's "msg" and skips
            // dismissLoadingDialog.
            if (jo.optString("result") == "0") {
                if (urlTag == 0) {
                    val ja = jo.optJSONArray("data")
                    // A missing "data" array leaves both lists and isEmpty unchanged.
                    if (ja != null) {
                        groups.clear()
                        for (i in 0 until ja.length()) {
                            val itemJO = ja.optJSONObject(i)
                            val vm = GroupItemViewModel(this, itemJO.optString("groupId"), condition != 0)
                            vm.avatarUrl.setValue(itemJO.optString("avatar"))
                            vm.nickname.setValue(itemJO.optString("nickname"))
                            vm.intro.setValue(itemJO.optString("intro"))
                            // Only the final row is flagged. With 3 entries, index 2 is the one
                            // where i == ja.length() - 1.
                            vm.isLast.setValue(i == ja.length() - 1)
                            groups.add(vm)
                        }
                        BaseListAdapter.resetList(groups, groupItems)
                        isEmpty.setValue(groupItems.isEmpty())
                    }
                } else if (urlTag == 1) {
                    // A successful share (tag 1) ends the screen with result 1.
                    finishWithResult()
                }
                dismissLoadingDialog()
            } else {
                showShortToast(jo.optString("msg"))
            }
        }
    }

    /**
     * Per-row state that the row layout binds through setHandler. The third constructor argument
     * receives condition != 0, so it is true in every selection mode.
     */
    class GroupItemViewModel(
            val parent: MyGroupsViewModel,
            val groupId: String,
            val isOwner: Boolean) : androidx.databinding.BaseObservable() {
        val avatarUrl = MutableLiveData<String>()
        val nickname = MutableLiveData<CharSequence>()
        val intro = MutableLiveData<CharSequence>()
        val isLast = MutableLiveData<Boolean>()
        val isSelected = MutableLiveData<Boolean>()
    }

    /**
     * Applies a fixed title-bar style and forwards its clicks to MyGroupsViewModel.onClick.
     */
    class ToolbarViewModel(viewModel: MyGroupsViewModel) : TitleBarModel(viewModel) {

        override val viewModel: MyGroupsViewModel

        init {
            this.viewModel = viewModel
            // Dip sizes are converted to pixels and truncated by toInt. For example, 44dp at
            // density 2.0 gives 88 px, and at 1.5 gives 66 px.
            layoutHeight.setValue(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 44f, resources.getDisplayMetrics()).toInt())
            setBackground(R.color.white)
            textSizeOfTitle.setValue(resources.getDimensionPixelOffset(R.dimen.sp_18))
            titleTypeface.setValue(Typeface.DEFAULT_BOLD)
            titleColor.setValue(resources.getColor(R.color.dark_blue_263035))
            title.setValue("我的圈子")
            leftImageWidth.setValue(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40f, resources.getDisplayMetrics()).toInt())
            val padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 13f, resources.getDisplayMetrics()).toInt()
            // Four paddings for the left image: 16dp, 13dp, 14dp and 13dp, with the shared 13dp
            // value used in the second and fourth positions.
            setPaddingsOfLeftImage(*intArrayOf(
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, resources.getDisplayMetrics()).toInt(),
                    padding,
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14f, resources.getDisplayMetrics()).toInt(),
                    padding))

            setLeftSrc(R.drawable.dark_gray_icon_back)
            rightTextColor.setValue(resources.getColorStateList(R.color.selector_enabled_blue_1582e8_disabled_translucent_blue_801582e8))
            rightTextIsEnabled.setValue(false)
        }

        override fun onClick(v: WeakViewHolder) {
            viewModel.onClick(v.viewId)
        }
    }

    /**
     * The binding is cast to MyGroupsBinding, so the layout must generate that class. The adapter
     * holds groupItems itself, so list changes reach the view without rebinding.
     */
    override fun initUI() {
        val binding = this.binding as MyGroupsBinding
        binding.header.setLifecycleOwner(this)
        binding.header.setViewModel((viewModel as MyGroupsViewModel).toolbar)

        binding.groupList.setAdapter(GroupListAdapter(applicationContext, (viewModel as MyGroupsViewModel).groupItems))

        binding.searchBox.setOnKeyListener(MyGroupsKeyListener(this))
    }

    /**
     * Keys are at index 0 and their argument at index 1. "onGroupClick" returns null without
     * calling super, while "setResultAndFinish" and "startTeamSession" fall through to super after
     * acting.
     */
    override fun sendMessageToViewModel(vararg objs: Any?): Any? {
        if (objs.isEmpty()) return super.sendMessageToViewModel(*objs)
        when (objs[0]) {
            "onGroupClick" -> {SessionHelper.startTeamSession(this, objs[1] as String); return null}
            "setResultAndFinish" -> {setResult(objs[1] as Int); finish()}
            "startTeamSession" -> SessionHelper.startTeamSession(this, objs[1] as String)
        }
        return super.sendMessageToViewModel(*objs)
    }


    /**
     * For "removeGroup" this returns a deferred action rather than acting at once.
     */
    override fun setOnUpdate(vararg objs: Any?): (() -> Unit) {
        if (objs.isEmpty()) return super.setOnUpdate(*objs)
        when (objs[0]) {
            "removeGroup" -> {
                // When run, the action removes the first row whose groupId equals objs[1] and then
                // recomputes isEmpty. An unknown id removes nothing, but isEmpty is still
                // refreshed.
                return {
                    val vm = (viewModel as MyGroupsViewModel)
                    val id = objs[1] as String
                    val index = vm.groupItems.indexOfFirst { id == it.groupId }
                    if (index >= 0) vm.groupItems.removeAt(index)
                    vm.isEmpty.setValue(vm.groupItems.isEmpty())
                }
            }
        }
        return super.setOnUpdate(*objs)
    }

    /**
     * The view model gets the activity's application and launching intent, which it reads in its
     * init block.
     */
    override fun setViewModel(): BaseActivity.BaseViewModel<*> {
        return MyGroupsViewModel(application, intent)
    }

    override fun setDefaultObservers() {
        super.setDefaultObservers()

        (viewModel as MyGroupsViewModel).clearTextEvent.observe(this, MyGroupsFilterObserver(this))
    }

    inner class GroupListAdapter(
            context: Context,
            items: ObservableArrayList<GroupItemViewModel>) :
            BaseListAdapter(context, items) {

        /**
         * Every row uses the same layout, whatever urlType is passed.
         */
        override fun getLayoutResId(urlType: Int): Int {
            return R.layout.viewholder_my_group
        }

        /**
         * Setting the activity as lifecycle owner lets the row's LiveData fields update the view.
         * executePendingBindings applies the new item at once, so a recycled row does not show the
         * previous item's values.
         */
        override fun onBindItem(binding: ViewDataBinding?, item0: Any?, position: Int) {
            val item = item0 as GroupItemViewModel?
            val myGroupBinding = binding as ViewholderMyGroupBinding?
            myGroupBinding?.setLifecycleOwner(this@ActivityMyGroups)
            myGroupBinding?.setHandler(item)
            myGroupBinding?.executePendingBindings()
        }
    }

    /**
     * Every call expects args[0] to be the tag 0 or 1. That value picks the URL, the parameter set
     * and the urlTag seen in the callbacks.
     */
    class GroupRequestModel : JsonDataRequest() {
        override var updateIsPriority: Boolean = true

        override var onlyUpdate: Boolean = true

        override var needAccount: Boolean = true

        override fun getTag(vararg args: Any?): Any? {
            // The tag is the first argument, which is why the view model's callbacks compare
            // urlTag with 0 and 1.
            return args[0]
        }

        override fun getParams(application: Application, vararg args: Any?): Map<String, Any?> {
            val params = LinkedHashMap<String, Any?>()
            // Any tag other than 0 or 1 yields an empty parameter map.
            when (args[0]) {
                0 -> {
                    params["login_id"] = args[1]
                }
                1 -> {
                    params["login_id"] = args[1]
                    params["userData"] = args[2]
                    params["type"] = args[3]
                    params["shareId"] = args[4]
                    params["userShareType"] = args[5]
                }
            }
            return params
        }

        override fun getUrl(vararg args: Any?): String {
            if (args[0] == 0) return MessageSummaryHelper.rootDir + "Authentication/myGroupChat"
            if (args[0] == 1) return MessageSummaryHelper.rootDir + "Message/shareInformation"
            // Tags other than 0 and 1 produce an empty URL.
            return ""
        }
    }

    companion object {

        const val INITIAL_INDEX = 0
    }
}
