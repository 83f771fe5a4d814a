/*
 * Drives the recent-chat screen. A header shows recommended groups and users fetched from the
 * server, followed by pinned and ordinary SDK recent contacts and a bouncing tip that points at
 * the first recommended user. The fragment owns the views, adapters and SDK observers, registering
 * them in observeLiveData and unregistering them in onDestroy. RecentContactsViewModel keeps all
 * row state in items and rebuilds it in resetItems. Server calls go through
 * ModelFragmentRecentContacts and are keyed by a request type: 0 for groups data, 10 for contact
 * names and avatars, 11 for closing the tip. Each type is set with setUrlType before getData and
 * is routed back by that type in parseJSONObjectData. Item models reach the fragment through
 * string messages that dispatchMessage2 handles.
 */
package com.welvefen.ddstudy.android.fragments

import app.ui.base.BaseActivity

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Application
import android.content.Context
import android.content.Intent
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.annotation.Keep
import androidx.databinding.BaseObservable
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableArrayList
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import app.ui.callbacks.CachedGroupsDataRunnable
import app.ui.callbacks.DefaultDataLoadedRunnable
import app.ui.callbacks.GroupsDataRunnable
import app.ui.callbacks.RecentContactClickListener
import app.ui.callbacks.RecentContactClickListener2
import app.ui.callbacks.RecentContactComparator
import app.ui.callbacks.RecentContactRemovedObserver
import app.ui.callbacks.RecentContactSwipeCreator
import app.ui.callbacks.RecentContactTeamRefreshCallback
import app.ui.callbacks.RecentContactsDialogObserver
import app.ui.callbacks.RecentContactsItemClickListener
import app.ui.callbacks.RecentContactsLoadCallback
import app.ui.callbacks.RecentContactsLoadRunnable2
import app.ui.callbacks.RecentContactsMessageObserver
import app.ui.callbacks.RecentContactsRefreshListener
import app.ui.callbacks.RecentContactsRefreshRunnable
import app.ui.callbacks.RecentContactsRefreshRunnable2
import app.ui.callbacks.RecentContactsRequestCallback
import app.ui.callbacks.RecentContactsStateObserver
import app.ui.callbacks.RecentContactsTipRunnable
import app.ui.callbacks.StartRecentAnimationRunnable
import app.ui.callbacks.UserInfoResultCallback
import app.network.request.JsonDataRequest as DataJsonRequest
import app.network.request.DataRequest as DataModel
import app.dialog.BindableItem as ClickableItem
import app.file.GroupChatIndexTask
import app.file.UserDetailsTask
import app.dialog.DialogViewModel2
import app.ui.base.BaseListAdapter
import app.ui.dialog.IdentityPromptDialog
import app.ui.base.ViewModelHostFragment
import app.ui.base.WeakViewHolder
import app.databinding.ProgressBinding
import app.databinding.RecentContactItemBinding
import app.databinding.RecentContactsBinding2 as RecentContactsBinding
import app.databinding.ProfileEditBinding
import app.databinding.RecentContactsBinding4
import app.databinding.RecentContactsBindingBase
import app.util.AccountInfo
import app.util.MessageSummaryHelper
import app.util.NetworkHelper
import app.util.PrefsHelper
import app.util.UserInfoSync
import app.io.serialization.SerializationUtil
import app.dialog2.BaseDialog
import app.dialog2.LoadingDialog2
import com.welvefen.ddstudy.R
import com.welvefen.ddstudy.android.activity.ActivityMain
import com.welvefen.ddstudy.android.activity.ActivityMyContact
import com.welvefen.ddstudy.android.activity.ActivityNotificationList
import com.welvefen.ddstudy.android.activity.ActivityRecentContacts
import com.welvefen.nim.cache.ContactInfo
import com.welvefen.nim.cache.ContactsInfoCache
import com.welvefen.nim.session.SessionHelper
import com.netease.nim.uikit.api.NimUIKit
import com.netease.nim.uikit.api.model.team.TeamDataChangedObserver
import com.netease.nim.uikit.business.recent.TeamMemberAitHelper
import com.netease.nim.uikit.business.uinfo.UserInfoHelper
import com.netease.nim.uikit.common.ui.dialog.CustomAlertDialog
import com.netease.nim.uikit.common.util.sys.TimeUtil
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.friend.FriendService
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.MsgServiceObserve
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum
import com.netease.nimlib.sdk.msg.model.RecentContact
import com.netease.nimlib.sdk.team.constant.TeamMessageNotifyTypeEnum
import com.netease.nimlib.sdk.team.model.Team
import app.permission.ui.TaskExecutor
import eightbitlab.com.blurview.RenderScriptBlur
import java.util.Collections
import org.json.JSONObject

/**
 * The view model is always the RecentContactsViewModel from createViewModel, which is why the
 * fragment casts viewModel to it throughout.
 */
class FragmentRecentContacts : ViewModelHostFragment<BaseActivity.BaseViewModel<*>, ViewDataBinding>() {

    /**
     * One AnimatorSet is shared: startTipAnimation fills and reuses it, and dismissTip cancels it,
     * so there is a single tip bounce to stop.
     */
    @JvmField
    val animatorSet = AnimatorSet()
    val loadingDialogViewModel by lazy {
        val loadingDialogViewModel = BaseActivity.LoadingDialogViewModel(viewModel)

        // The second slot of loadingArgs gets 50dp converted to pixels, for example 150 px at
        // density 3; the other slots stay null.
        loadingDialogViewModel.loadingArgs.value = arrayOf(null, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50F, resources.displayMetrics).toInt(), null, null)

        loadingDialogViewModel
    }
    /**
     * The binding is lazy, so the loading dialog is only built when showLoading first touches it.
     */
    private val loadingDialogBinding by lazy { LoadingDialog2.LoadingDialogFactory(loadingDialogViewModel, requireActivity()).getBinding<ProgressBinding>() }
    val recentContactsBinding by lazy { BaseDialog.DefaultBuilder((viewModel as RecentContactsViewModel).dialogViewModel, requireActivity()).getBinding<ProfileEditBinding>() }
    /**
     * These observer instances are created once and passed to registerObservers for both
     * registering and unregistering, so the SDK gets the same objects back when they are removed.
     */
    private val refreshRunnable = RecentContactsRefreshRunnable(this)
    private val statusObserver = RecentContactsMessageObserver(this) as Observer<IMMessage>
    private val removedObserver = RecentContactRemovedObserver(this) as Observer<RecentContact>
    /**
     * A null team or list is ignored; otherwise only rows whose contact id equals a team id get
     * their title re-read.
     */
    private val teamObserver = object : TeamDataChangedObserver {
        override fun onRemoveTeam(team: Team?) {
            team ?: return

            (viewModel as RecentContactsViewModel).updateTeamNames(listOf(team))
        }

        override fun onUpdateTeams(list: List<Team>?) {
            list ?: return

            (viewModel as RecentContactsViewModel).updateTeamNames(list)
        }
    }

    override fun getLayoutId() = R.layout.fragment_recent_contacts

    override fun getViewModel2() = viewModel

    /** The view model that the privacy-update dialog is opened for. */
    fun getParentViewModel() = viewModel

    override fun createViewModel() = RecentContactsViewModel(requireActivity().application)

    /**
     * The notifications badge shows when either unread flag on ActivityMain is set; the contacts
     * badge is then switched on, and onResume may switch it off right after.
     */
    fun onLoadingVisibility() {

        (viewModel as RecentContactsViewModel).notificationsBadgeVisible.value = ActivityMain.hasUnreadNotice || ActivityMain.hasUnreadSystemMessage

        showLoadingState()
    }

    fun showLoadingState() {

        (viewModel as RecentContactsViewModel).contactsBadgeVisible.value = true
    }

    /**
     * Hides the dialog by flag only; the lazily built binding is kept for the next showLoading.
     */
    override fun dismissLoading() {

        loadingDialogViewModel.showDialog.value = false
    }

    override fun onDestroy() {

        // Unregisters before super, undoing the registration made in observeLiveData.
        registerObservers(false)

        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()

        // Cancels the 2-second refresh posted in onResume so that it cannot run while the fragment
        // is paused.
        NetworkHelper.mainHandler.removeCallbacks(refreshRunnable)

        (binding as RecentContactsBinding).layoutTip.post(RecentContactsLoadRunnable2(this))
    }

    override fun onResume() {
        super.onResume()

        // With fewer than 3 entries in AccountInfo.users the message config is reloaded; a missing
        // activity skips it.
        if (AccountInfo.users.size < 3) {

            activity?.let {

                UserInfoSync.loadMsgConfig(it.application)
            }
        }

        onLoadingVisibility()

        // This runs after onLoadingVisibility, so it decides the final contacts badge: on only
        // while a friend request is pending.
        if (ActivityMain.hasNewFriendRequest) {

            showLoadingState()
        } else {

            (viewModel as RecentContactsViewModel).contactsBadgeVisible.value = false
        }

        (viewModel as RecentContactsViewModel).run {

            val state = isLoading.value

            // While isLoading holds -1, no groups, contact info or mute states are refreshed on
            // resume.
            if (state != -1) {

                // 15 * 60 * 1000 = 900000 ms. lastFetchTime starts at 0, so the first resume that
                // reaches this line reloads groups. Later resumes reload them only 15 minutes
                // after setGroupsData last stored groups.
                if (System.currentTimeMillis() - lastFetchTime >= 15 * 60 * 1000) {

                    loadGroupsData()
                }

                refreshContactInfo()

                refreshMuteStatus()
            }
        }

        // It is posted on each resume and removed in onPause, so the 2-second delay restarts every
        // time the screen comes back.
        NetworkHelper.mainHandler.postDelayed(refreshRunnable, 2000)
    }

    /**
     * The arguments are not used; only the dialog's visibility flag is set.
     */
    override fun showLoading(hideProgress: Boolean, marginTop: Int?, cancelable: Boolean) {

        // Reading the lazy property creates the dialog before showDialog becomes true, so the flag
        // has a dialog to show.
        loadingDialogBinding

        loadingDialogViewModel.showDialog.value = true
    }

    override fun setupView(inflater: LayoutInflater, container: ViewGroup?) {

        with(binding as RecentContactsBinding) {

            // Blurs over layoutContent with radius 25, using that layout's own background as the
            // window background.
            val settings = blurView.setupWith(layoutContent)

            settings.windowBackground(layoutContent.background)

            settings.blurAlgorithm(RenderScriptBlur(this@FragmentRecentContacts.activity, true))

            settings.blurRadius(25F)
        }

        with(binding as RecentContactsBinding) {

            swipeRefreshLayout.setColorSchemeResources(R.color.blue_097be6)

            // The refresh spinner stops 100dp down, which is 300 px at density 3.
            swipeRefreshLayout.setProgressViewEndTarget(true, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 100F, this@FragmentRecentContacts.resources.displayMetrics).toInt())

            swipeRefreshLayout.setOnRefreshListener(RecentContactsRefreshListener(this@FragmentRecentContacts))
        }

        with(binding as RecentContactsBinding) {

            recyclerView.setSwipeMenuCreator(RecentContactSwipeCreator(this@FragmentRecentContacts))

            recyclerView.setOnItemMenuClickListener(RecentContactsItemClickListener(this@FragmentRecentContacts))

            // With no item animator, rows are redrawn without change animations when the items
            // list is replaced.
            recyclerView.itemAnimator = null

            // The adapter is only set when the fragment has an activity; it wraps the view model's
            // items list, so changes to that list drive the rows.
            this@FragmentRecentContacts.activity?.let {

                recyclerView.setAdapter(RecentContactsAdapter(it.applicationContext, (this@FragmentRecentContacts.viewModel as RecentContactsViewModel).items))
            }

            // While showTip is set, every scroll repositions the tip so it follows the first
            // user's avatar, and positionTip hides the tip once that avatar is gone.
            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {

                    if ((this@FragmentRecentContacts.viewModel as RecentContactsViewModel).showTip) {

                        positionTip()
                    }
                }
            })
        }
    }

    /**
     * Only "refreshData" is handled here, and it is returned as a lambda instead of being run now;
     * empty or other messages go to super.
     */
    override fun dispatchMessage(vararg messages: Any?): (() -> Unit)? {
        if (messages.isEmpty()) return super.dispatchMessage(*messages)

        if (messages[0] == "refreshData") {

            return { refreshData() }
        }

        return super.dispatchMessage(*messages)
    }

    /**
     * Reloads the groups header and re-queries the SDK's recent contacts; that result reaches
     * RecentContactsLoadCallback together with this view model.
     */
    fun refreshData() {

        (viewModel as RecentContactsViewModel).run {

            loadGroupsData()

            NIMClient.getService(MsgService::class.java).queryRecentContacts().setCallback(RecentContactsLoadCallback(this))
        }
    }

    fun positionTip() {

        // Adapter position 0 of the main list is the header row; position 0 of its nested users
        // list is the first recommended user.
        val holder = (binding as RecentContactsBinding).recyclerView.findViewHolderForAdapterPosition(0)

        // The result is null whenever the header or the first user row is not laid out, for
        // example when the header has scrolled away or there are no users.
        val view = holder?.itemView?.findViewById<RecyclerView>(R.id.recyclerView_users)?.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<View>(
                R.id.circleImageView)

        if (view != null) {

            val layout = intArrayOf(0, 0)

            // Screen coordinates are used. Below, y is lowered by the status bar height and raised
            // by 2dp: with an avatar at y=300, height 60, a 50 px status bar and 2dp = 4 px,
            // translationY = 300 + 60 - 50 + 4 = 314.
            view.getLocationOnScreen(layout)

            // The tip's right edge ends 20dp past the avatar's centre. With the avatar at x=100,
            // width 60, a tip 200 px wide and a 40 px margin, translationX = 100 - 200 + 30 + 40 =
            // -30, so the right edge sits at 170.
            val margin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20F, resources.displayMetrics).toInt()

            (binding as RecentContactsBinding).layoutTip.translationX =
                    layout[0].toFloat() - (binding as RecentContactsBinding).layoutTip.measuredWidth + view.measuredWidth / 2 + margin

            (binding as RecentContactsBinding).layoutTip.translationY = layout[1].toFloat() + view.measuredHeight - app.util.ScreenUtils.getStatusBarHeight(requireActivity().applicationContext) +
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2F, resources.displayMetrics).toInt()

            // The position is updated in any lifecycle state, but the tip only becomes visible
            // while the fragment is resumed.
            if (lifecycle.currentState == Lifecycle.State.RESUMED) {

                (binding as RecentContactsBinding).layoutTip.visibility = View.VISIBLE
            }
        } else {

            (binding as RecentContactsBinding).layoutTip.visibility = View.INVISIBLE

            // With no avatar to point at, any bounce is stopped and the scale is reset.
            dismissTip()
        }
    }

    fun startTipAnimation() {

        // The bounce needs a resumed fragment and a tip that positionTip has already made visible.
        if (lifecycle.currentState != Lifecycle.State.RESUMED) return

        if ((binding as RecentContactsBinding).layoutTip.visibility != View.VISIBLE) return

        // Scale keyframes shared by both axes: grow to 1.2, dip to 0.9, then settle through
        // smaller swings back to 1 over 800 ms.
        val animations = floatArrayOf(1F, 1.2F, 0.9F, 1.15F, 0.95F, 1.02F, 1F)

        val x = ObjectAnimator.ofFloat((binding as RecentContactsBinding).layoutTip, "scaleX", *animations)

        val y = ObjectAnimator.ofFloat((binding as RecentContactsBinding).layoutTip, "scaleY", *animations)

        animatorSet.playTogether(x, y)

        animatorSet.duration = 800

        // The start is not done here; StartRecentAnimationRunnable is posted to the tip view's
        // queue instead.
        animatorSet.interpolator = AccelerateDecelerateInterpolator()

        (binding as RecentContactsBinding).layoutTip.post(StartRecentAnimationRunnable(this))
    }

    /**
     * Scale is reset to 1 because cancelling an ObjectAnimator leaves the view at whatever scale
     * the bounce had reached.
     */
    fun dismissTip() {

        animatorSet.cancel()

        (binding as RecentContactsBinding).layoutTip.scaleX = 1F

        (binding as RecentContactsBinding).layoutTip.scaleY = 1F
    }

    override fun observeLiveData() {
        super.observeLiveData()

        (viewModel as RecentContactsViewModel).run {

            // Drops any observers this fragment already has on isLoading, so repeated calls do not
            // stack a second RecentContactsStateObserver.
            isLoading.removeObservers(this@FragmentRecentContacts)

            isLoading.observe(this@FragmentRecentContacts, RecentContactsStateObserver(this@FragmentRecentContacts))

            showLoginDialog.observe(this@FragmentRecentContacts, RecentContactsDialogObserver(this@FragmentRecentContacts))
        }

        // This registration is undone by registerObservers(false) in onDestroy.
        registerObservers(true)
    }

    override fun dispatchMessage2(vararg params: Any?): Any? {
        if (params.isNotEmpty()) {

            when (params[0]) {

                "onSessionClick" -> {
                    // params[1] must be a RecentContact; only P2P and Team sessions open a chat,
                    // and other session types do nothing.
                    val contact = params[1] as RecentContact

                    if (contact.sessionType == SessionTypeEnum.P2P) {

                        SessionHelper.startP2PSession(activity, contact.contactId)
                    } else if (contact.sessionType == SessionTypeEnum.Team) {

                        SessionHelper.startTeamSession(activity, contact.contactId)
                    }

                    return null
                }

                "onSessionLongClick" -> {
                    val menuItem = params[1] as ItemViewModel

                    val menuDialog = CustomAlertDialog(activity)

                    menuDialog.setTitle(menuItem.title.value.toString())

                    val menuText = getString(R.string.main_msg_list_delete_chatting)

                    // The delete item is left out for the account whose id is the cloud id prefix
                    // plus the default login id. The sticky item is always added, with its label
                    // following isSticky.
                    if (menuItem.recentContact.contactId != AccountInfo.getCloudIdPrefix() + AccountInfo.Defaults.defaultLoginId) {

                        menuDialog.addItem(menuText, RecentContactClickListener(this, menuItem))
                    }

                    val word = if (menuItem.isSticky.value == true) {

                        getString(R.string.main_msg_list_clear_sticky_on_top)
                    } else {

                        getString(R.string.main_msg_list_sticky_on_top)
                    }

                    menuDialog.addItem(word, RecentContactClickListener2(this, menuItem))

                    menuDialog.show()

                    return null
                }

                "onGroupClick" -> {
                    // params[1] must be a map; it is handed unchanged to GroupChatIndexTask.
                    val map = params[1] as Map<String, Any?>

                    GroupChatIndexTask(this, map).run()

                    return null
                }

                "onUserClick" -> {
                    val activity = activity

                    // Acts only when the host is ActivityRecentContacts. Its path is written into
                    // the caller's map, so that map must be a mutable HashMap, which
                    // RecentContactsHandler.onClick supplies.
                    if (activity !is ActivityRecentContacts) return null

                    val map = params[1] as HashMap<String, Any?>

                    map["pagePath"] = activity.path

                    // The callback gets a copy of every param, including the handler that
                    // RecentContactsHandler passes at index 2.
                    val callback = UserInfoResultCallback(arrayOf(*params), this)

                    UserDetailsTask(this, map, callback).run()

                    return null
                }

                "backToTop" -> {

                    (binding as RecentContactsBinding).recyclerView.smoothScrollToPosition(0)

                    return null
                }

                "showTip" -> {

                    // Positioning goes first because startTipAnimation returns early unless
                    // positionTip has made the tip visible.
                    positionTip()

                    startTipAnimation()

                    return null
                }

                "hideTip" -> {

                    (binding as RecentContactsBinding).layoutTip.visibility = View.INVISIBLE

                    // Hiding the tip also stops any running bounce and restores scale 1.
                    dismissTip()

                    return null
                }
            }
        }

        // Empty or unmatched messages go to super; this method returns null in every path.
        super.dispatchMessage2(*params)

        return null
    }

    /**
     * One flag registers or unregisters the message-status, recent-contact-deleted and team
     * observers together, using the fragment's fixed instances.
     */
    fun registerObservers(register: Boolean) {

        with(NIMClient.getService(MsgServiceObserve::class.java)) {

            observeMsgStatus(statusObserver, register)

            observeRecentContactDeleted(removedObserver, register)
        }

        NimUIKit.getTeamChangedObservable().registerTeamDataChangedObserver(teamObserver, register)
    }

    /**
     * Holds the list rows, header data, tip state and server requests. Request results come back
     * by type through parseJSONObjectData, onLoadingFailed and onReload.
     */
    class RecentContactsViewModel(mApplication: Application) : ViewModelHostFragment.BaseViewModel(mApplication, null) {

        override fun getModelOfActivity() = model as DataModel<Any?>

        /**
         * hasTip is set by setGroupsData when a user brings tip data; showTip gates tip
         * repositioning on scroll. getDefaultData clears showTip, and the hide-tip button clears
         * both.
         */
        var hasTip = false

        var showTip = false

        /**
         * It is stamped by setGroupsData and compared by onResume against a 15-minute window.
         */
        var lastFetchTime = 0L // 上次联网拉取筛选用户的时间

        val model: DataModel<JSONObject> = ModelFragmentRecentContacts()

        val contactsBadgeVisible = MutableLiveData<Boolean>()

        val notificationsBadgeVisible = MutableLiveData<Boolean>()

        /**
         * Rows of the main list: the header first, then pinned rows, an optional subtitleItem,
         * ordinary rows and finally bottomItem, as resetItems builds them.
         */
        @JvmField
        val items = ObservableArrayList<BaseObservable>()

        val header = HeaderItem(this)

        /**
         * subtitleItem and bottomItem are plain markers; the adapter tells them apart only by
         * position.
         */
        val subtitleItem = BaseObservable()

        val bottomItem = BaseObservable()

        val showLoginDialog = MutableLiveData<Boolean>()

        val dialogViewModel by lazy { ViewModelRef(this) }

        val comparator: Comparator<ItemViewModel> = RecentContactComparator.INSTANCE as Comparator<ItemViewModel>

        val tipText = MutableLiveData<CharSequence>()

        /**
         * Holds the tag of the last user that brought tip data; it is sent back in the type-11
         * request.
         */
        var tipsTag = ""

        /**
         * The header is added up front, so the adapter has its header row before any data arrives.
         */
        init {

            setUrlType(-1)

            items.add(header)
        }

        /**
         * Accepts only request types 0, 10 and 11 in args[0] and returns a copy of the args;
         * getArgs(5), or no args at all, gives null.
         */
        override fun getArgs(vararg args: Any?): Array<Any?>? {
            if (args.isEmpty()) return null

            return if (args[0] == 0 || args[0] == 10 || args[0] == 11) arrayOf(*args) else null
        }

        override fun onStartLoading(s: String?, map: Map<*, *>?, o1: Any?, vararg others: Any?) {

            // Type-10 lookups skip the base start-of-loading handling entirely.
            if (o1 == 10) return

            super.onStartLoading(s, map, o1, *others)
        }

        override fun parseJSONObjectData(data: JSONObject, s: String?, map: Map<*, *>?, o1: Any?, vararg others: Any?) {

            // A result of "0" counts as success. Any other result shows msg as a toast, except for
            // type 10, which fails silently.
            if (data.optString("result") == "0") {

                dismissLoadingDialog()

                if (o1 == 0) {

                    val json = data.optJSONObject("data")?.toString() ?: return

                    // Parsing and caching run on a background task; only GroupsDataRunnable is
                    // posted back to the main handler.
                    TaskExecutor.execute {

                        try {

                            val groupsData = com.alibaba.fastjson.JSON.parseObject(json, ModelFragmentRecentContacts.GroupsData::class.java)

                            NetworkHelper.mainHandler.post(GroupsDataRunnable(this, groupsData))
                        } catch (e: Exception) {

                            e.printStackTrace()

                            // A parse failure returns before the cache is written, so the cache
                            // keeps the last data that did parse.
                            return@execute
                        }

                        val applicationContext = mApplication.applicationContext

                        // The cache key hashes the view model's class name, rootDir, the groups
                        // path and the user id; getDefaultData must build the same string to read
                        // it back.
                        val path = javaClass.name + MessageSummaryHelper.rootDir.toString() + "Authentication/groupChatRecomm" + AccountInfo.getUserId()

                        SerializationUtil.writeObject(applicationContext, json, path.hashCode().toString())
                    }

                    // This is posted on the calling thread right after the task is queued, so it
                    // runs 2 seconds later whether or not parsing succeeded.
                    NetworkHelper.mainHandler.postDelayed(RecentContactsRefreshRunnable2(this), 2000)
                } else if (o1 == 10) {
                    val array = data.optJSONArray("data")

                    if (array != null) {

                        for (i in 0 until array.length()) {
                            // optString returns a string even for a missing key, so note and
                            // organization always end up as strings, never null.
                            val contact = array.optJSONObject(i)

                            val id = contact.optString("id")

                            val nickname = contact.optString("nickname")

                            val avatar = contact.optString("avatar1")

                            val args = arrayOf<Any?>(contact.optString("note"), contact.optString("company"))

                            val info = ContactInfo(id, nickname, avatar)

                            info.note = "" + args[0]

                            info.organization = "" + args[1]

                            ContactsInfoCache.addContact(id, info)
                        }

                        // Rows re-read titles and avatars only after every returned contact is
                        // cached.
                        refreshContactInfo()
                    }
                }

                // A type-11 success needs nothing more; every success path ends here.
                return
            } else if (o1 != 10) {
                val msg = data.optString("msg")

                showShortToast(msg)
            }
        }

        /**
         * Shows the header from cached groups data and never touches the network; the tip stays
         * off until showTip is set again.
         */
        override fun getDefaultData() {

            showTip = false

            showLoadingDialog()

            TaskExecutor.execute {

                val applicationContext = mApplication.applicationContext

                val name = javaClass.name

                val url = MessageSummaryHelper.rootDir.toString()

                // Reads the entry written under the same key in parseJSONObjectData.
                val cache = SerializationUtil.readObject<String>(applicationContext, (name + url + "Authentication/groupChatRecomm" + AccountInfo.getUserId()).hashCode().toString()) as String?

                val groupsData = try {

                    // A parse exception becomes a null groupsData rather than failing the task.
                    com.alibaba.fastjson.JSON.parseObject(cache, ModelFragmentRecentContacts.GroupsData::class.java)
                } catch (e: Exception) {

                    e.printStackTrace()

                    null
                }

                val handler = NetworkHelper.mainHandler

                // The cached data is posted at once and DefaultDataLoadedRunnable 500 ms later, so
                // the cached data is handled first.
                handler.postDelayed(CachedGroupsDataRunnable(groupsData, this), 0)

                handler.postDelayed(DefaultDataLoadedRunnable(this), 500)
            }
        }

        override fun onLoadingFailed(message: String, s: String?, map: Map<*, *>?, o1: Any?, vararg others: Any?) {
            // Only groups requests (type 0) report failures; failures of types 10 and 11 are
            // ignored.
            if (o1 == 0) {
                super.onLoadingFailed(message, s, map, o1, *others)

                // The network error screen appears only while header.groups is empty, so groups
                // already on screen stay visible after a failure.
                if (header.groups.size <= 0) showFragmentNetworkError(o1)
            }
        }

        override fun onReload(o1: Any?) {
            super.onReload(o1)

            // Only the groups request is retried on reload.
            if (o1 == 0) {

                loadGroupsData()
            }
        }

        fun loadGroupsData() {

            // setUrlType(0) has to precede getData, as with types 10 and 11; login_id is read from
            // prefs.
            setUrlType(0)

            getData(arrayOf<Any?>(0, PrefsHelper.getValue(mApplication, "login_id", "")))
        }

        fun setGroupsData(groupsData: ModelFragmentRecentContacts.GroupsData) {

            header.title.value = groupsData.title

            header.msgTitle.value = groupsData.msgTitle

            // Titles update even when list is null, but the method then stops before groups,
            // lastFetchTime or users change.
            val groupsList = groupsData.list ?: return

            val list = ArrayList<BaseObservable>()

            // map is used only for its side effect; each GroupItem lands in list through apply.
            groupsList.map {

                GroupItem(this, it.groupId).apply {

                    image.value = it.image

                    avatar.value = it.avatar

                    name.value = it.name

                    count.value = it.count

                    list.add(this)
                }
            }

            BaseListAdapter.resetList(list, header.groups)

            // lastFetchTime is stamped only after groups are reset, so a response without a list
            // is fetched again on the next resume.
            lastFetchTime = System.currentTimeMillis()

            val users = groupsData.userList ?: return

            val list2 = ArrayList<BaseObservable>()

            users.map {

                RecentContactsHandler(this, it.userId, it.groupId).apply {

                    avatar.value = it.avatar

                    blueCircle.value = it.blueCircle == 1

                    // When several users carry tipData, the last one's tag and text win; hasTip is
                    // only ever set to true here.
                    it.tipData?.let {

                        tipsTag = it.tipsTag

                        tipText.value = it.tipsText

                        hasTip = true
                    }

                    list2.add(this)
                }
            }

            BaseListAdapter.resetList(list2, header.users)

            // The tip near the first user shows once the users are in place, if one of them brought tip data.
            NetworkHelper.mainHandler.post(RecentContactsTipRunnable(this))
        }

        fun deleteRecentContact(item: ItemViewModel) {

            // The contact is removed from the SDK and its row is dropped from items directly,
            // without going through resetItems.
            NIMClient.getService(MsgService::class.java).deleteRecentContact(item.recentContact)

            NIMClient.getService(MsgService::class.java).clearChattingHistory(item.recentContact.contactId, item.recentContact.sessionType)

            items.remove(item)
        }

        /**
         * Merges changed contacts into the current rows, queues lookups for rows without avatars,
         * and hands both sections to resetItems.
         */
        fun updateRecentContacts(recentContacts: List<RecentContact>) {
            val topSessions = ArrayList<ItemViewModel>()

            val commonSessions = ArrayList<ItemViewModel>()

            // The current rows are split by tag: 0 means ordinary, any other value means pinned.
            items.forEach {

                if (it is ItemViewModel) {

                    if (it.recentContact.tag == 0L) {

                        commonSessions.add(it)
                    } else {

                        topSessions.add(it)
                    }
                }
            }

            val p2pSessions = ArrayList<String>()

            val tSessions = ArrayList<String>()

            for (recentContact in recentContacts) {

                var find = false

                run found@{

                    // Contacts listed in AccountInfo.users are skipped and never shown as rows
                    // here.
                    for (session in AccountInfo.users) {

                        if (recentContact.contactId == session.userId) {

                            find = true

                            return@found
                        }
                    }
                }

                if (find) {

                    continue
                }

                // An incoming contact replaces its old row, which is searched for among pinned
                // rows first and only then among ordinary ones, so a contact whose tag changed
                // moves to the other section.
                var index = -1

                run found@{

                    topSessions
                            .forEachIndexed { findIndex, contact ->

                                if (recentContact.contactId == contact.recentContact.contactId) {

                                    index = findIndex

                                    return@found
                                }
                            }
                }

                if (index >= 0) {

                    topSessions.removeAt(index)
                } else {

                    run found@{

                        commonSessions
                                .forEachIndexed { findIndex, contact ->

                                    if (recentContact.contactId == contact.recentContact.contactId) {

                                        index = findIndex

                                        return@found
                                    }
                                }
                    }

                    if (index >= 0) {

                        commonSessions.removeAt(index)
                    }
                }

                // A fresh ItemViewModel is built for every incoming contact, so its title,
                // summary, unread count and @ marks are recomputed.
                val contact = ItemViewModel(this, recentContact)

                queryAitMessages(contact)

                // With no avatar, the id is queued for lookup (P2P ids with the account prefix
                // stripped, team ids as they are) and a placeholder image is shown meanwhile.
                if (contact.avatar.value.isNullOrEmpty()) {

                    if (recentContact.sessionType == SessionTypeEnum.P2P) {

                        p2pSessions.add(MessageSummaryHelper.stripAccountPrefix(recentContact.contactId))
                    } else if (recentContact.sessionType == SessionTypeEnum.Team) {

                        tSessions.add(recentContact.contactId)
                    }

                    contact.avatar.value = MessageSummaryHelper.rootDir + "Study/Upload/visitors_img.jpg"
                }

                // A new row goes to the front of its section before resetItems sorts both
                // sections. For example, rows A (tag 0) and B (tag 1) plus an incoming A with tag
                // 1 give pinned [A, B] and ordinary [].
                if (recentContact.tag == 0L) {

                    commonSessions.add(0, contact)
                } else {

                    topSessions.add(0, contact)
                }
            }

            resetItems(topSessions, commonSessions, p2pSessions, tSessions)
        }

        /**
         * Decides what happens to a contact once its latest message is known; the decision itself
         * is made asynchronously in DeleteRecentCallback.
         */
        fun checkRecentContact(recentContact: RecentContact): Boolean {
            val uuids = ArrayList<String>(1).apply {

                add(recentContact.recentMessageId)
            }

            // Blocking lookup of the latest message by uuid; with no match, true is returned and
            // no query is made.
            val messages = NIMClient.getService(MsgService::class.java).queryMessageListByUuidBlock(uuids)

            if (messages?.size ?: 0 < 1) return true

            val message = messages!![0]

            // Up to 20 older messages go to DeleteRecentCallback, which deletes the contact or
            // refreshes its row; true is returned in both paths.
            NIMClient.getService(MsgService::class.java).queryMessageListEx(message, QueryDirectionEnum.QUERY_OLD, 20, false)
                    .setCallback(DeleteRecentCallback(recentContact, this))

            return true
        }

        fun resetItems(
            topSessions: List<ItemViewModel>,
            commonSessions: List<ItemViewModel>,
            accounts: List<String>?,
            tids: List<String>?
        ) {

            // Each section is sorted with comparator on its own, so pinned rows never mix with
            // ordinary ones.
            if (topSessions.isNotEmpty()) {

                Collections.sort(topSessions, comparator)
            }

            if (commonSessions.isNotEmpty()) {

                Collections.sort(commonSessions, comparator)
            }

            val list = ArrayList<BaseObservable>()

            // With 2 pinned and 3 ordinary rows the list becomes [header, p1, p2, subtitle, o1,
            // o2, o3, bottom], 8 rows; with no pinned rows it is [header, o1, o2, o3, bottom].
            list.add(header)

            // The section title and pin icon follow whether any pinned row exists.
            if (topSessions.size > 0) {

                header.sectionTitle.value = "置顶"

                header.sectionIcon.value = R.drawable.icon_gray_pin

                list.addAll(topSessions)

                if (commonSessions.isNotEmpty()) {

                    list.add(subtitleItem)
                }
            } else {

                header.sectionTitle.value = "最新消息"

                header.sectionIcon.value = R.drawable.icon_gray_message
            }

            list.addAll(commonSessions)

            list.add(bottomItem)

            BaseListAdapter.resetList(list, items)

            refreshMuteStatus()

            // Ids are joined with a trailing comma, so ["a", "b"] is sent as "a,b,"; an empty or
            // null list sends nothing.
            if (accounts?.isNotEmpty() == true) {

                var result = ""

                accounts.forEach {

                    result = "$result$it,"
                }

                setUrlType(10)

                getData(arrayOf<Any?>(10, PrefsHelper.getValue(getApplication<Application>(), "login_id", ""), result))
            }

            // Each queued team id gets its own searchTeam call, answered through
            // RecentContactTeamRefreshCallback.
            tids?.forEach {

                NimUIKit.getTeamProvider().searchTeam(it, RecentContactTeamRefreshCallback(this))
            }
        }

        fun refreshMuteStatus() {
            // If the SDK returns no mute list, every row keeps its current mute state.
            val muteList = NIMClient.getService(FriendService::class.java).muteList ?: return

            items.forEach {

                if (it is ItemViewModel) {

                    val isTeam = it.recentContact.sessionType == SessionTypeEnum.Team

                    // A team counts as muted unless its notify type is All, and an unknown team
                    // (null) also counts as muted; a P2P row is muted when its id is in the mute
                    // list.
                    it.isMuted.value = if (isTeam) NimUIKit.getTeamProvider().getTeamById(it.recentContact.contactId)?.messageNotifyType != TeamMessageNotifyTypeEnum.All else muteList.contains(
                            it.recentContact.contactId
                    )
                }
            }
        }

        /**
         * Checks every row against every team; matching rows re-read their title from
         * UserInfoHelper.
         */
        fun updateTeamNames(teams: List<Team>) {

            items.forEach {

                if (it is ItemViewModel) {

                    teams.forEach { team ->

                        if (team.id == it.recentContact.contactId) {

                            it.title.value = UserInfoHelper.getUserTitleName(it.recentContact.contactId, it.recentContact.sessionType)
                        }
                    }
                }
            }
        }

        /**
         * An avatar is replaced only when the lookup finds a non-empty path, so the placeholder
         * set in updateRecentContacts stays until then; titles are always re-read.
         */
        fun refreshContactInfo() {

            items.forEach {

                if (it is ItemViewModel) {
                    val avatarPath = RecentContactsHelper.getAvatar(it.recentContact)

                    if (!avatarPath.isNullOrEmpty()) {

                        it.avatar.value = avatarPath
                    }

                    it.title.value = RecentContactsHelper.getTitle(it.recentContact)
                }
            }
        }

        fun startNotificationList() {

            intentOfStartingActivity.value = Intent(mApplication.applicationContext, ActivityNotificationList::class.java)
        }

        fun onClick(id: Int) {

            when (id) {

                R.id.imageView_notifications -> startNotificationList()

                R.id.imageView_contacts -> {
                    val visitor = UserInfoSync.getUserValue(mApplication, "isVisitor", 0)

                    // Visitors count as identity -2; a stored identity of -2 also opens the login
                    // dialog instead of the contacts screen.
                    val identity = if (visitor == 1) -2 else UserInfoSync.getUserValue(mApplication, "identity", -1)

                    if (identity == -2) {

                        showLoginDialog.value = true
                    } else {

                        intentOfStartingActivity.value = Intent(mApplication, ActivityMyContact::class.java)
                    }
                }

                R.id.imageView_backToTop -> sendMessageToContext("backToTop")

                // Hides the tip locally at once, then tells the server with a type-11 request
                // carrying tipsTag.
                R.id.imageView_hideTip -> {

                    showTip = false

                    hasTip = false

                    sendMessageToContext("hideTip")

                    setUrlType(11)

                    getData(arrayOf<Any?>(11, AccountInfo.getLoginId(), tipsTag))
                }
            }
        }

        fun queryAitMessages(item: ItemViewModel) {
            val contact = item.recentContact

            // Only team contacts with unread messages are checked for @-mentions.
            if (contact.sessionType != SessionTypeEnum.Team || contact.unreadCount <= 0) return

            val uuids = ArrayList<String>(1).apply {

                add(contact.recentMessageId)
            }

            val messages = NIMClient.getService(MsgService::class.java).queryMessageListByUuidBlock(uuids)

            if (messages?.size ?: 0 < 1) return

            val message = messages!![0]

            // The anchor is itself one of the unread messages, so unreadCount - 1 older ones are
            // fetched: with 5 unread, the anchor plus 4 older messages are checked.
            val count = contact.unreadCount - 1

            NIMClient.getService(MsgService::class.java).queryMessageListEx(message, QueryDirectionEnum.QUERY_OLD, count, false).setCallback(
                    AitMessageCallback(message, contact, item))
        }
    }

    class ViewModelRef(viewModel: RecentContactsViewModel) : IdentityPromptDialog<RecentContactsViewModel>(viewModel)

    object RecentContactsHelper {

        /**
         * Team rows use rootDir without its last character followed by team.icon, and give null
         * for an unknown team or an empty icon; P2P rows use the user info provider's avatar.
         */
        fun getAvatar(recentContact: RecentContact): String? {

            if (recentContact.sessionType == SessionTypeEnum.Team) {
                val team = NimUIKit.getTeamProvider().getTeamById(recentContact.contactId) ?: return null

                if (team.icon.isNullOrEmpty()) return null

                return MessageSummaryHelper.rootDir.substring(0, MessageSummaryHelper.rootDir.length - 1) + team.icon
            }

            return NimUIKit.getUserInfoProvider().getUserInfo(recentContact.contactId)?.avatar
        }

        fun getTitle(recentContact: RecentContact): String? {

            return UserInfoHelper.getUserTitleName(recentContact.contactId, recentContact.sessionType)
        }
    }

    /**
     * Row model for one recent contact; all of its fields are filled once in init from the
     * contact.
     */
    class ItemViewModel(val parentViewModel: RecentContactsViewModel, @JvmField val recentContact: RecentContact) : BaseObservable() {

        val avatar = MutableLiveData<String>()
        val title = MutableLiveData<CharSequence>()
        val isMuted = MutableLiveData<Boolean>()
        val time = MutableLiveData<CharSequence>()
        @JvmField
        val msgStatus = MutableLiveData<MsgStatusEnum>()
        val summary = MutableLiveData<CharSequence>()
        val unreadCount = MutableLiveData<CharSequence>()
        val isSticky = MutableLiveData<Boolean>()

        init {

            // Read contacts get no unread label and lose any team @ mark.
            if (recentContact.unreadCount > 0) {

                unreadCount.value = recentContact.unreadCount.toString()
            } else {

                unreadCount.value = null

                // 清除已读消息的群@标记
                TeamMemberAitHelper.clearRecentContactAited(recentContact)
            }

            avatar.value = RecentContactsHelper.getAvatar(recentContact)

            title.value = RecentContactsHelper.getTitle(recentContact)

            msgStatus.value = recentContact.msgStatus

            val messageSummary = MessageSummaryHelper.getRecentContactText(recentContact)

            // With an empty summary, up to 10 messages older than the contact's time are queried
            // from an empty anchor message and handed to RecentContactsRequestCallback.
            if (messageSummary.isNullOrEmpty()) {

                val emptyMessage = MessageBuilder.createEmptyMessage(recentContact.contactId, recentContact.sessionType, recentContact.time)

                NIMClient.getService(MsgService::class.java).queryMessageListEx(emptyMessage, QueryDirectionEnum.QUERY_OLD, 10, false)
                        .setCallback(RecentContactsRequestCallback(this, parentViewModel))
            } else {

                summary.value = messageSummary
            }

            // A time of 0 or 1 shows no time at all.
            if (recentContact.time > 1) {

                time.value = TimeUtil.getTimeShowString(recentContact.time, true)
            } else {

                time.value = null
            }

            // Only a tag of exactly 1 reads as sticky.
            isSticky.value = recentContact.tag == 1L
        }
    }

    @Keep
    class ModelFragmentRecentContacts : DataJsonRequest() {

        /**
         * A type-11 request sets onlyUpdate to true in getParams, and nothing in this class sets
         * it back to false.
         */
        override var onlyUpdate = false

        override var updateIsPriority = true
        override var needAccount = true

        /**
         * The request type passed in args[0] doubles as the tag.
         */
        override fun getTag(vararg args: Any?) = args[0]

        override fun getParams(
            application: Application, vararg args: Any?
        ): Map<String, Any?> {

            val map = HashMap<String, Any?>()

            // Types 10 and 11 read args[2]; any other type sends an empty map.
            when (args[0]) {

                0 -> {

                    map["login_id"] = args[1]
                }
                10 -> {

                    map["login_id"] = args[1]

                    map["uid"] = args[2]
                }
                11 -> {

                    map["login_id"] = args[1]

                    map["tipsTag"] = args[2]

                    onlyUpdate = true
                }
            }

            return map
        }

        /**
         * A type other than 0, 10 or 11 gets an empty URL.
         */
        override fun getUrl(vararg args: Any?) =
            when (args[0]) {

                0 -> MessageSummaryHelper.rootDir + "Authentication/groupChatRecomm"

                10 -> MessageSummaryHelper.rootDir + "Index/GetAvatar"

                11 -> MessageSummaryHelper.rootDir + "Login/closeTips"

                else -> ""
            }

        /**
         * The defaults apply when the JSON omits a field, so title and msgTitle fall back to these
         * strings, while list and userList stay null.
         */
        @Keep data class GroupsData(
            val list: List<GroupData>? = null,
            val title: String? = "留学圈",
            val userList: List<User>? = null,
            val msgTitle: String? = "聊天消息"
        )

        @Keep data class GroupData(
            val groupId: String = "",
            val name: String = "",
            val count: String = "",
            val image: String = "",
            val avatar: String = ""
        )

        /**
         * tipData is null unless the server sends it; setGroupsData reads the tip only from users
         * that carry it.
         */
        @Keep data class User(
            val groupId: String = "",
            val avatar: String = "",
            val userId: String = "",
            val blueCircle: Int = 0,
            val tipData: TipData? = null
        )

        @Keep data class TipData(val tipsTag: String = "", val tipsText: String = "")
    }

    class GroupItem(val parentViewModel: RecentContactsViewModel, val groupId: String) : BaseObservable() {

        val name = MutableLiveData<CharSequence>()
        val count = MutableLiveData<CharSequence>()
        val avatar = MutableLiveData<String>()
        val image = MutableLiveData<String>()
    }

    /**
     * groups and users feed the nested adapters, which bindItem creates once.
     */
    class HeaderItem(val parentViewModel: RecentContactsViewModel) : BaseObservable() {

        val title = MutableLiveData<CharSequence>()

        val msgTitle = MutableLiveData<CharSequence>()

        val sectionIcon = MutableLiveData<Int>()

        val sectionTitle = MutableLiveData<CharSequence>()

        val groups = ObservableArrayList<GroupItem>()

        val users = ObservableArrayList<RecentContactsHandler>()

        // Set up the nested lists only on the first bind
        var isFirstBind = true

        init {

            sectionTitle.value = "最新消息"

            sectionIcon.value = R.drawable.icon_gray_message
        }
    }

    class RecentContactsHandler(
        viewModel: RecentContactsViewModel,
        val userId: String,
        val groupId: String
    ) : ClickableItem<RecentContactsViewModel>(viewModel) {

        val blueCircle = MutableLiveData<Boolean>()

        val avatar = MutableLiveData<String>()

        /**
         * Sends a HashMap because dispatchMessage2 casts params[1] to HashMap and adds pagePath to
         * it.
         */
        override fun onClick(viewWrapper: WeakViewHolder) {
            val viewModel = this.viewModel as RecentContactsViewModel

            val map = HashMap<String, Any?>()

            map["login_id"] = AccountInfo.getLoginId()

            map["userId"] = userId

            map["groupId"] = groupId

            viewModel.sendMessageToContext("onUserClick", map, this)
        }
    }

    inner class RecentContactsAdapter(
        context: Context,
        items: ObservableArrayList<BaseObservable>
    ) : BaseListAdapter(context, items) {

        /**
         * Contact rows use view type 0, which none of these three constants takes.
         */
        val headerType = -1

        val subtitleType = 1

        val bottomType = 2

        /**
         * The top bar is hidden while the header row is attached and shown again once it scrolls
         * off and is detached.
         */
        override fun onViewAttachedToWindow(holder: BaseListAdapter.ItemViewHolder) {

            if (holder.adapterPosition == 0) {

                (this@FragmentRecentContacts.binding as RecentContactsBinding).layoutTopBar.visibility = View.GONE
            }
        }

        override fun onViewDetachedFromWindow(holder: BaseListAdapter.ItemViewHolder) {

            if (holder.adapterPosition == 0) {

                (this@FragmentRecentContacts.binding as RecentContactsBinding).layoutTopBar.visibility = View.VISIBLE
            }
        }

        override fun getLayoutResId(position: Int) =
            when (position) {

                headerType -> R.layout.viewholder_header_of_recent_contacts

                subtitleType -> R.layout.viewholder_subtitle_of_recent_contacts

                bottomType -> R.layout.viewholder_bottom_of_recent_contacts

                else -> R.layout.viewholder_recent_contact
            }

        /**
         * The header gives -1, a contact row 0, the last non-contact row 2 and any other marker 1;
         * in [header, p1, subtitle, o1, bottom], subtitle at index 2 gets 1 and bottom at index 4
         * gets 2.
         */
        override fun getItemViewType(position: Int) =
            if (data[position] is HeaderItem) headerType else if (data[position] is ItemViewModel) 0 else if (position == data.size - 1) bottomType else subtitleType

        override fun onBindItem(binding: ViewDataBinding?, item: Any?, position: Int) {

            bindItem(binding, item as BaseObservable?)
        }

        override fun onBindViewHolder(holder: BaseListAdapter.ItemViewHolder, position: Int) {

            val view = holder.itemView as ViewGroup

            // Expects the item view's second child to be a ViewGroup whose first child carries the
            // data binding.
            val binding = DataBindingUtil.getBinding<ViewDataBinding>((view.getChildAt(1) as ViewGroup).getChildAt(0))

            // An out-of-range position binds null instead of throwing.
            bindItem(binding, if (position >= 0 && position < this.data.size) this.data[position] as BaseObservable else null)
        }

        fun bindItem(binding: ViewDataBinding?, item: BaseObservable?) {

            // Any binding other than the header's first bind just sets variable 2 to the item and
            // rebinds.
            if (binding !is RecentContactsBindingBase || item !is HeaderItem || !item.isFirstBind) {

                binding?.setLifecycleOwner(this@FragmentRecentContacts)

                binding?.setVariable(2, item)

                binding?.executePendingBindings()

                return
            }

            binding.setLifecycleOwner(this@FragmentRecentContacts)

            binding.setHeader(item)

            binding.recyclerViewGroups.itemAnimator = null

            binding.recyclerViewUsers.itemAnimator = null

            this@FragmentRecentContacts.activity?.let {

                // Nested adapters share the header's lists, so resetting header.groups or
                // header.users updates the nested rows.
                binding.recyclerViewGroups.setAdapter(GroupAdapter(it.applicationContext, item.groups))

                binding.recyclerViewUsers.setAdapter(UserActionsAdapter(it.applicationContext, item.users))
            }

            binding.recyclerViewGroups.addItemDecoration(SpacingItemDecoration(this@FragmentRecentContacts))

            // Cleared after the first header bind, so the adapters and spacing decoration are not
            // added a second time.
            item.isFirstBind = false

            binding.executePendingBindings()
        }
    }

    inner class GroupAdapter(
        context: Context,
        items: ObservableArrayList<GroupItem>
    ) : BaseListAdapter(context, items) {

        override fun getLayoutResId(position: Int) = R.layout.viewholder_group_card

        /**
         * Binds one group card; a null binding or item is passed through by the safe calls.
         */
        override fun onBindItem(binding: ViewDataBinding?, item: Any?, position: Int) {
            val groupBinding = binding as RecentContactItemBinding?

            val group = item as GroupItem?

            groupBinding?.setLifecycleOwner(this@FragmentRecentContacts)

            groupBinding?.setGroup(group)

            groupBinding?.executePendingBindings()
        }
    }

    inner class UserActionsAdapter(
        context: Context,
        items: ObservableArrayList<RecentContactsHandler>
    ) : BaseListAdapter(context, items) {

        override fun getLayoutResId(
            position: Int
        ) = R.layout.viewholder_user_actions_record_in_fragment_recent_contacts

        /**
         * Binds one recommended user row through setUser.
         */
        override fun onBindItem(
            binding: ViewDataBinding?, item: Any?, position: Int
        ) {
            val userBinding = binding as RecentContactsBinding4?

            val user = item as RecentContactsHandler?

            userBinding?.setLifecycleOwner(this@FragmentRecentContacts)

            userBinding?.setUser(user)

            userBinding?.executePendingBindings()
        }
    }
}
