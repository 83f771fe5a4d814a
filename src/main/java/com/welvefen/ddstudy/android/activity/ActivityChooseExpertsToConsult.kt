/*
 * Shows a horizontally paged list of expert cards built from a question-submission response, where
 * each card holds its own vertical list of detail rows, and routes card actions into navigation,
 * chat, image preview and reporting. ChooseExpertsViewModel reads the question fields from the
 * launching intent and builds ChooseExpertsRequest arguments in getArgs according to urlType. For
 * urlType 0, parseJSONObjectData fills experts and one tabs entry per expert; for urlType 11, it
 * updates the selected expert's relationship. ExpertItem cards forward clicks to the shared view
 * model, which either posts to intentOfStartingActivity or sends numbered messages (100, 101, 102,
 * "setName") back to the activity. Card user ids that settle on screen are collected in
 * viewedUserIds and reported with urlType 1 from onDestroy.
 */
package com.welvefen.ddstudy.android.activity

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.core.app.SharedElementCallback
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.callbacks2.ExpertListDividerDecoration
import app.ui.callbacks2.ExpertListScrollListener
import app.ui.callbacks2.ExpertTransitionRunnable
import app.ui.callbacks2.ExpertsLayoutListener
import app.ui.callbacks2.ImagePreviewActivity2
import app.dialog.BaseImageViewModel
import app.dialog.TitleBarModel
import app.network.request.DataRequest
import app.network.request.JsonDataRequest
import app.databinding.ChooseExpertsBinding
import app.databinding.RecyclerBinding
import app.gallery.SingleImageAdapter
import app.ui.base.BaseActivity
import app.ui.base.BaseListAdapter
import app.ui.base.ImmersiveActivity
import app.ui.base.ImmersiveBaseActivity
import app.ui.base.WeakViewHolder
import app.util.MessageSummaryHelper
import app.util.PrefsHelper
import app.util.ScreenUtils
import com.welvefen.ddstudy.BuildConfig
import com.welvefen.ddstudy.R
import com.welvefen.ddstudy.android.activity.ActivityUserInfoDetails.ArticlesItem
import com.welvefen.ddstudy.android.activity.ActivityUserInfoDetails.BaseItem
import com.welvefen.ddstudy.android.activity.ActivityUserInfoDetails.ComplaintsItem
import com.welvefen.ddstudy.android.activity.ActivityUserInfoDetails.HeadItem
import com.welvefen.ddstudy.android.activity.ActivityUserInfoDetails.ItemsAdapter
import com.welvefen.ddstudy.android.activity.ActivityUserInfoDetails.NotesItem
import com.welvefen.ddstudy.android.activity.ActivityUserInfoDetails.PhotosItem
import com.welvefen.ddstudy.android.activity.ActivityUserInfoDetails.UserInfoViewModel
import com.welvefen.ddstudy.android.activity.ActivityUserInfoDetails.UserRatingsItem
import com.welvefen.ddstudy.view.recyclerview.RecyclerViewAsViewPager
import com.welvefen.nim.cache.ContactInfo
import com.welvefen.nim.cache.ContactsInfoCache
import com.welvefen.nim.session.SessionHelper
import java.util.ArrayList
import java.util.HashMap
import org.json.JSONObject

/**选择专家进行咨询*/
class ActivityChooseExpertsToConsult
    : ImmersiveBaseActivity<ImmersiveActivity.ImmersiveViewModel<*>, ViewDataBinding>() {
    override fun getLayoutId() = R.layout.activity_choose_experts_to_consult
    // Page name returned by getName; the "setName" message replaces it with this prefix plus "·"
    // and the selected expert's userId.
    private var name: String = "搜索老师-浏览结果"
    override fun getName(): String? = name
    // The tag comes from the class hash, so every instance of this activity reports the same tag.
    override fun getTag(): Any = javaClass.hashCode().toString()
    private var userDragged = false

    /** True until the pager's first layout, which starts the one-time peek scroll (ExpertsLayoutListener). */
    @JvmField var firstLayout = true

    // Returns the update callback for the kind named by the first argument. For the
    // ActivityComplaints class hash, the callback reads the Intent at index 1 and hands it to the
    // expert whose userId matches the extra. Every other kind, "finish" included, goes to the base
    // implementation.
    override fun setOnUpdate(vararg objects: Any?): Function0<Unit> {
        return when (objects.firstOrNull()) {
            ActivityComplaints::class.java.hashCode() -> {
                {
                    val intent = objects[1] as Intent
                    val userId = intent.getStringExtra("userId")
                    viewModelOf(this@ActivityChooseExpertsToConsult).applyEditResult(userId, intent)
                }
            }
            "finish" -> {
                super.setOnUpdate(*objects)
            }
            else -> super.setOnUpdate(*objects)
        }
    }

    // Handles messages sent from the view model through sendMessageToContext. For 100, the
    // argument layout is [100, imageInfos, start index, WeakViewHolder, module, type], exactly as
    // openPhotoPreview sends it.
    override fun sendMessageToViewModel(vararg objects: Any?): Any? {
        return when {
            objects.firstOrNull() == 100 -> {
                val viewHolder = objects[3] as WeakViewHolder?
                val sharedElement: View? = viewHolder?.getViewIfAlive(this)
                // The map is rebuilt on each preview, so it holds at most one view, stored under
                // "img", or nothing when the view holder's view is no longer alive.
                sharedElementViews.clear()
                sharedElement?.let {
                    sharedElementViews["img"] = it
                }
                // When the exit transition maps shared elements, this callback replaces the
                // framework's own matches with the contents of sharedElementViews at that moment.
                // Only the tapped image is animated this way.
                setExitSharedElementCallback(object : SharedElementCallback() {
                    override fun onMapSharedElements(names: MutableList<String>,
                                                     sharedElements: MutableMap<String, View>) {
                        sharedElements.also {
                            it.clear()
                            it.putAll(sharedElementViews)
                        }
                    }
                })
                ImagePreviewActivityNew.startPreview(
                        this,
                        objects[1] as List<ImagePreviewActivity2.ImageInfo>,
                        objects[2] as Int,
                        sharedElement,
                        objects[4] as String,
                        objects[5] as Int?)
                null
            }
            // Message 101 comes from ExpertItem.startP2PChat and opens a one-to-one chat with the
            // given account.
            objects.firstOrNull() == 101 -> {
                val account = objects[1] as String
                SessionHelper.startP2PSession(this, account)
                null
            }
            // Message 102 returns path. reportPhotoView sends it under the key "path" and reads
            // "path" back as the last report argument.
            objects.firstOrNull() == 102 -> {
                path
            }
            // Sent by onItemSelected so that the page name follows the expert currently shown.
            objects.firstOrNull() == "setName" -> {
                name = objects[1].toString()
                null
            }
            else -> super.sendMessageToViewModel(*objects)
        }
    }

    // The view model takes the launching intent, from which it reads question, goal, supplement,
    // lng, lat and skipCollecting.
    override fun setViewModel(): ImmersiveActivity.ImmersiveViewModel<*> {
        return ChooseExpertsViewModel(application, intent)
    }

    // Time of the previous onItemSettled call, used for the 1000 ms gate that decides whether a
    // settled card is recorded.
    private var lastClickTime = 0L

    companion object {
        const val INITIAL_POSITION = 0

        /**
         * The cast relies on setViewModel always creating a ChooseExpertsViewModel; any other
         * model would throw ClassCastException here.
         */
        fun viewModelOf(activity: ActivityChooseExpertsToConsult): ChooseExpertsViewModel {
            return activity.viewModel as ChooseExpertsViewModel
        }

        /**
         * The cast assumes the binding inflated from getLayoutId is a RecyclerBinding.
         */
        fun bindingOf(activity: ActivityChooseExpertsToConsult): RecyclerBinding {
            return activity.binding as RecyclerBinding
        }
    }

    override fun finish() {
        super.finish()
    }

    // Connects the pager and the parser to the activity. onItemSelected receives (from, to)
    // positions from the pager, and onUserDrag is called when a urlType 0 response carries a
    // memberList.
    interface ItemSelectListener {
        fun onItemSelected(position: Int, selectPosition: Int)
        fun onUserDrag()
    }

    // Wires the views to the view model. The wiring covers the header bar, the first-layout
    // listener, the selection listener, the card adapter over experts, card spacing, the
    // page-change callbacks and the adapter over tabs.
    override fun initUI() {
        bindingOf(this).apply {
            includedBinding.viewModel = viewModelOf(this@ActivityChooseExpertsToConsult).headBarModel
            includedBinding.lifecycleOwner = this@ActivityChooseExpertsToConsult
            viewPagerList.viewTreeObserver.addOnGlobalLayoutListener(ExpertsLayoutListener(this@ActivityChooseExpertsToConsult))
            // Stored on the view model so that both the pager callback below and
            // parseJSONObjectData can reach the same listener.
            viewModelOf(this@ActivityChooseExpertsToConsult).selectionListener =
                    object : ItemSelectListener {
                        override fun onItemSelected(position: Int, selectPosition: Int) {
                            viewModelOf(this@ActivityChooseExpertsToConsult).apply {
                                // Sets every tab except selectPosition to invisible, then shows
                                // the selected one. For example, with 3 experts and selectPosition
                                // 2, tabs 0 and 1 become false and tab 2 becomes true.
                                // selectPosition must be a valid index into both tabs and experts.
                                tabs.forEachIndexed { index, viewModel ->
                                    if (index != selectPosition) {
                                        viewModel.visible.setValue(false)
                                    }
                                }
                                tabs[selectPosition].visible.setValue(true)
                                val title = "搜索老师-浏览结果·" + experts[selectPosition].userId
                                sendMessageToContext("setName", title)
                            }
                        }

                        override fun onUserDrag() {
                            userDragged = true
                        }
                    }
            viewPagerList.setAdapter(
                    ExpertCardAdapter(
                            this@ActivityChooseExpertsToConsult.applicationContext,
                            viewModelOf(this@ActivityChooseExpertsToConsult).experts))
            // Adds itemSpacing pixels between cards. The first card gets only a right offset, the
            // last only a left offset, and middle cards get both, so neighbouring cards sit 2 ×
            // itemSpacing apart. With a single card, position 0 takes the first branch, and it
            // gets only the right offset.
            viewPagerList.addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
                }

                override fun getItemOffsets(outRect: Rect,
                                            view: View,
                                            parent: RecyclerView,
                                            state: RecyclerView.State) {
                    val position = parent.getChildLayoutPosition(view)
                    if (position == 0) {
                        outRect.set(0, 0, viewModelOf(this@ActivityChooseExpertsToConsult).itemSpacing, 0)
                    } else if (position == (parent.adapter?.itemCount
                                    ?: 0) - 1) {
                        outRect.set(viewModelOf(this@ActivityChooseExpertsToConsult).itemSpacing, 0, 0, 0)
                    } else {
                        outRect.set(viewModelOf(this@ActivityChooseExpertsToConsult).itemSpacing, 0, viewModelOf(
                                this@ActivityChooseExpertsToConsult).itemSpacing, 0)
                    }
                }
            })
            viewPagerList.setOnItemChangeListener(object : RecyclerViewAsViewPager.OnItemChangeListener {
                override fun onItemChanged(fromPosition: Int, toPosition: Int) {
                    viewModelOf(this@ActivityChooseExpertsToConsult).selectionListener?.onItemSelected(
                            fromPosition,
                            toPosition)
                }

                // Records each card's userId at most once, and only when at least 1000 ms have
                // passed since the previous settle. lastClickTime is updated on every call, so in
                // a quick burst only the first settle counts. For example, settles at t=0, t=600
                // and t=1500 ms: the first is recorded, the second is skipped, and the third is
                // skipped too, because it comes 900 ms after the second.
                override fun onItemSettled(position: Int) {
                    val currentTime = System.currentTimeMillis()
                    if (currentTime-lastClickTime>=1000) {
                        viewModelOf(this@ActivityChooseExpertsToConsult).apply {
                            // The range check skips positions that fall outside experts, for
                            // example while the list is cleared and reloaded.
                            if (position<experts.size&&position>=0) {
                                val userId = experts[position].userId
                                // Keeps viewedUserIds free of duplicates, so the comma-joined
                                // report sent with urlType 1 lists each id once.
                                if (!viewedUserIds.contains(userId)) {
                                    viewedUserIds.add(userId)
                                }
                            }
                        }
                    }
                    lastClickTime = currentTime
                }

                override fun onItemScrolled(currentPosition: Int, positionOffset: Float, scroll: Int) {
                }
            })
            // Shows the tabs models that parseJSONObjectData builds one per expert and
            // onItemSelected toggles.
            recyclerViewDisabled.setAdapter(
                    SingleImageAdapter(this@ActivityChooseExpertsToConsult, viewModelOf(this@ActivityChooseExpertsToConsult).tabs))
        }
    }

    // Model of a single expert card: a UserInfoViewModel built with an empty Intent whose actions
    // go through the shared ChooseExpertsViewModel. Navigation is posted to its
    // intentOfStartingActivity, and activity work is sent as context messages.
    class ExpertItem(private val viewModel: ChooseExpertsViewModel)
        : UserInfoViewModel(viewModel.mApplication,
            Intent()) {
        @JvmField val screenWidth = ScreenUtils.getScreenSize(viewModel.mApplication)[0]
        /**
         * Chooses the action by the subclass of the clicked row. A PhotosItem row does nothing
         * here, and a HeadItem row is further dispatched by the id of the clicked view.
         */
        override fun onItemClicked(viewHolder: WeakViewHolder, item: BaseItem) {
            if (item is ArticlesItem) {
                viewModel.intentOfStartingActivity.setValue(
                        Intent(mApplication.applicationContext,
                                ActivityArticlesOfAnUser::class.java)
                                .putExtra("userId", userId)
                )
            } else
                if (item is NotesItem) {
                    viewModel.intentOfStartingActivity.setValue(
                            Intent(mApplication.applicationContext,
                                    ActivityEditNotes::class.java)
                                    .putExtra("userId", userId)
                                    .putExtra("note", note)
                                    .putExtra("description", item.note.getValue())
                                    .putExtra("canViewLogs", logAuthorized)
                    )
                } else
                    if (item is ComplaintsItem) {
                        viewModel.intentOfStartingActivity.setValue(
                                Intent(mApplication.applicationContext,
                                        ActivityComplaints::class.java)
                                        .putExtra("userId", userId).putExtra(
                                                "relationship", relationship)
                        )
                    } else
                        if (item is UserRatingsItem) {
                            viewModel.intentOfStartingActivity.setValue(
                                    Intent(mApplication.applicationContext,
                                            ActivityConsultationOverview::class.java)
                                            .putExtra("userId", userId)
                            )
                        } else
                            if (item is PhotosItem) {
                            } else
                                if (item is HeadItem) {
                                    when (viewHolder.viewId) {
                                        R.id.iv_profilePicture -> {
                                            // Previews the avatar as a single image starting at
                                            // index 0 with no original URL. The thumbnail URL
                                            // appends "!thumb=" and the clicked view's measured
                                            // width "x" height, using 0 when the view is gone. For
                                            // example, "a.jpg" on a 120×120 view gives
                                            // "a.jpg!thumb=120x120".
                                            openPhotoPreview(listOf(item.avatarUrl.getValue()) as List<String>,
                                                    listOf(item.avatarUrl.getValue().plus("!thumb=")
                                                            .plus(viewHolder.viewRef.get()?.measuredWidth
                                                                    ?: 0).plus("x")
                                                            .plus(viewHolder.viewRef.get()?.measuredHeight
                                                                    ?: 0)),
                                                    null,
                                                    0,
                                                    viewHolder,
                                                    "查看头像",
                                                    null)
                                        }
                                        // Finds this card's index by equality and stores it in
                                        // selectedIndex, which getArgs and parseJSONObjectData use
                                        // for urlType 11. If no card matches, selectedIndex keeps
                                        // its previous value.
                                        R.id.imageView_star -> {
                                            for (index in 0 until viewModel.experts.size) {
                                                if (viewModel.experts[index] == this) {
                                                    viewModel.selectedIndex = index
                                                    break
                                                }
                                            }
                                            item.fetchCardData(viewModel)
                                        }
                                        R.id.imageView_share -> {
                                            item.shareCard(viewModel, userId)
                                        }
                                        // All three stat views open the same actions-record
                                        // screen, with source 1.
                                        R.id.view_text1, R.id.view_text2, R.id.view_text3 -> {
                                            viewModel.intentOfStartingActivity.setValue(
                                                    Intent(mApplication.applicationContext,
                                                            ActivityUserActionsRecord::class.java)
                                                            .putExtra("userId", userId)
                                                            .putExtra("source", 1)
                                            )
                                        }
                                        // Opens the brand-story web page with share extras and a
                                        // report description. The description is built as "品牌故事" +
                                        // identityMessage + userId + "·" + nickname.
                                        R.id.view_brandStory -> {
                                            viewModel.intentOfStartingActivity.setValue(
                                                    Intent(mApplication.applicationContext,
                                                            ActivityWebView::class.java)
                                                            .putExtra("webTitle",
                                                                    "品牌故事")
                                                            .putExtra("webUrl", item.brandUrl)
                                                            .putExtra("webpageUrl", item.brandWcUrl)
                                                            .putExtra("title", item.brandWcTitle)
                                                            .putExtra("icon", item.brandWcImg)
                                                            .putExtra("description",
                                                                    item.brandWcText)
                                                            .putExtra("sourceId", userId)
                                                            .putExtra("reportDescription",
                                                                    StringBuilder("品牌故事")
                                                                            .append(identityMessage)
                                                                            .append(userId).append(
                                                                                    '·')
                                                                            .append(nickname)
                                                                            .toString()
                                                            )
                                                            .putExtra("activityName",
                                                                    "品牌故事")
                                                            .putExtra("activityTag",
                                                                    "BRAND_STORY")
                                                            .putExtra("userId",
                                                                    userId)
                                            )
                                        }
                                    }
                                }
        }

        /**
         * Cards issue no request of their own; loading runs through
         * ChooseExpertsViewModel.dataRequest.
         */
        override fun getModelOfActivity(): JsonDataRequest? {
            return null
        }

        /**
         * Each order button passes its own state code and order id to handleButtonClick, which
         * picks the action from the state.
         */
        override fun onClick(resId: Int) {
            when (resId) {
                R.id.button1 -> {
                    viewModel.handleButtonClick(state1, this, orderId1)
                }
                R.id.button2 -> {
                    viewModel.handleButtonClick(state2, this, orderId2)
                }
                R.id.relativeLayout_articles -> {
                    viewModel.intentOfStartingActivity.setValue(
                            Intent(viewModel.mApplication.applicationContext,
                                    ActivityArticlesOfAnUser::class.java)
                                    .putExtra("userId", userId)
                    )
                }
            }
        }

        /**
         * Sends message 101 so that the activity opens the chat session.
         */
        override fun startP2PChat(account: String) {
            viewModel.sendMessageToContext(101, account)
        }

        /**
         * Reports a photo view through urlType 100. The 12-element array holds, in order: urlType,
         * login id, event time in seconds, ANDROID_ID, lng, lat, module, action, level 2,
         * description, userId and page path. getArgs passes it through unchanged for 100, and
         * getParams maps indices 1 to 11 onto its keys. The position is 0-based, so position 0 is
         * reported as "照片1". An ANDROID_ID equal to the one literal shown is sent as null. urlType
         * stays 100 afterwards until something else sets it.
         */
        override fun reportPhotoView(position: Int) {
            viewModel.apply {
                urlType = 100
                sendMessageToContext2("path", 102)
                val itemPosition = position+1
                getData(arrayOf(urlType,
                        PrefsHelper.getValue(mApplication, "login_id", ""),
                        System.currentTimeMillis()/1000,
                        Settings.Secure.getString(mApplication.applicationContext.contentResolver,
                                Settings.Secure.ANDROID_ID)
                                .takeIf { it!="9774d56d682e549c" },
                        lng,
                        lat,
                        "名片",
                        "查看档案",
                        2,
                        "[档案]照片$itemPosition $identityMessage$userId·$nickname",
                        userId,
                        getMessageFromContext("path")))
            }
        }

        /**
         * After the base binding, copies headerTitle into the head row's extraText, so the head
         * shows whatever headerTitle holds at bind time.
         */
        override fun bindHeadState(headItem: HeadItem,
                                   userInfo: JSONObject,
                                   friendInfo: JSONObject?) {
            super.bindHeadState(headItem, userInfo, friendInfo)
            headItem.extraText.setValue(headerTitle.getValue())
        }

        /**
         * Builds one ImageInfo per photo URL, pairing thumbnails and originals by index; a list
         * that is missing or shorter gives null at that index. For example, 3 photos with 2
         * thumbnails give the third image a null thumbnail. A null or empty photo list returns
         * without sending anything; otherwise message 100 carries the list to the activity.
         */
        override fun openPhotoPreview(photoUrls: List<String?>?,
                                      thumbUrls: List<String?>?,
                                      originalUrls: List<String?>?,
                                      resId: Int,
                                      viewHolder: WeakViewHolder?,
                                      module: String,
                                      type: Int?) {
            if (photoUrls == null || photoUrls.isEmpty()) {
                return
            } else {
                val imageInfos = ArrayList<ImagePreviewActivity2.ImageInfo>()
                for (index in 0..photoUrls.lastIndex) {
                    imageInfos.add(ImagePreviewActivity2
                            .ImageInfo(
                                    photoUrls[index],
                                    if (thumbUrls!=null&&index<thumbUrls.size) thumbUrls[index] else null,
                                    if (originalUrls!=null&&index<originalUrls.size) originalUrls[index] else null))
                }
                viewModel.sendMessageToContext(100, imageInfos, resId, viewHolder, module, type)
            }
        }

        /**
         * Restored by onBindItem: when it is 0 or more, the card's list scrolls to this row,
         * shifted up by scrollOffset; -1 means the card starts at the top.
         */
        @JvmField var scrollPosition = -1
        @JvmField var scrollOffset = 0

        /** Image shown in the card head (HeadItem.extraText); no response sets it yet. */
        val headerTitle = MutableLiveData<Int>()

        // The card layout (ChooseExpertsBinding) names the two order buttons confirm and cancel.
        @JvmField val confirmText = stateText1
        /**
         * Like confirmText, each of these aliases is read from its inherited field once, when the
         * card is constructed. If the inherited field is later reassigned, the alias keeps the
         * first value.
         */
        @JvmField val confirmTextColor = button1Background
        @JvmField val confirmTextColorRes = button1TextColor
        @JvmField val confirmVisibility = footer1VisibleFlag
        @JvmField val cancelText = stateText2
        @JvmField val cancelTextColor = button2Background
        @JvmField val cancelTextColorRes = button2TextColor
        @JvmField val cancelVisibility = bottomBarVisible
        @JvmField val expertLayoutVisibility = footer2VisibleFlag
    }

    // Shared state for the whole screen: the question context read from the intent, the experts
    // and tabs lists, the viewed ids, the selection index and the request that serves every
    // urlType.
    class ChooseExpertsViewModel(application: Application, intent: Intent) :
            ImmersiveActivity.JsonIntentViewModel(application, intent) {
        val dataRequest: JsonDataRequest = ChooseExpertsRequest()
        /**
         * 5 dp converted to pixels and truncated; at density 2.75 this is 13.75, which becomes 13.
         */
        val itemSpacing =
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                        5f,
                        application.resources.displayMetrics)
                        .toInt()
        /**
         * The same observable list is handed to ExpertCardAdapter, so changes here reach the
         * pager.
         */
        val experts = androidx.databinding.ObservableArrayList<ExpertItem>()

        override fun getModelOfActivity(): DataRequest<JSONObject> {
            return dataRequest
        }

        /**
         * A response counts as successful only when "result" is the string "0"; success sets
         * isLoading to 0. On failure, "msg" is kept in networkTip and isLoading is set to 1.
         * Successful responses for urlTypes other than 0 and 11 only clear the loading state.
         */
        override fun parseJSONObjectData(jsonObject: JSONObject,
                                         url: String?,
                                         extraData: Map<*, *>?,
                                         current: Any?,
                                         vararg otherObjects: Any?) {
            if (jsonObject.optString("result") == "0") {
                val data = jsonObject.optJSONObject("data")
                when (urlType) {
                    0 -> {
                        recordId = data.optString("qid")
                        // experts is cleared before parsing. If the response has no memberList,
                        // both experts and the tabs rebuilt below end up empty.
                        experts.clear()
                        data.optJSONArray("memberList")?.let {
                            selectionListener?.onUserDrag()
                            // Cards are collected in a local list and added with a single addAll,
                            // so observers of experts see one insertion instead of one per expert.
                            val loadedExperts = ArrayList<ExpertItem>()
                            for (memberIndex in 0 until it.length()) {
                                val any = it.optJSONObject(memberIndex)
                                val user = any.optJSONObject("user")
                                loadedExperts.add(ExpertItem(this).apply {
                                    val avatar = user.optString("avatar")
                                    val nickname = user.optString("nickname")
                                    // userId must be set before the contact cache entry and
                                    // bindUserInfo, which both use it; the friend info is read
                                    // from the key "firendinfo" as it stands.
                                    userId = user.optString("userId")
                                    ContactsInfoCache.addContact(userId,
                                            ContactInfo(userId, nickname, avatar))
                                    bindUserInfo(user, any.optJSONObject("firendinfo"))
                                    parseButtonsData(any.optJSONArray("button"))
                                })
                            }
                            experts.addAll(loadedExperts)
                        }
                        // Rebuilds tabs with exactly one entry per expert so that indices match
                        // the pager positions; only the entry at index 0 starts visible.
                        tabs.clear()
                        for (index in 0..experts.lastIndex) {
                            tabs.add(object : BaseImageViewModel<ChooseExpertsViewModel>(this@ChooseExpertsViewModel) {
                                init {
                                    val context = this@ChooseExpertsViewModel.mApplication.applicationContext
                                    layoutHeight.setValue(support.binding.BindingAdapters.dp2px(context, 6.0))
                                    textSize.setValue(support.binding.BindingAdapters.dp2px(context, 6.0))
                                    support.binding.BindingAdapters.dp2px(context, 3.0).also {
                                        setMargins(it, 0, it, 0)
                                    }
                                    background.setValue(R.drawable.selector_expert_card_dot)
                                    visible.setValue(index==0)
                                }

                                override fun onClick(viewHolder: WeakViewHolder) {

                                }
                            })
                        }
                    }
                    11->{
                        // selectedIndex is set by the star click. getArgs returns null for urlType
                        // 11 when selectedIndex is out of range.
                        val user = experts[selectedIndex]
                        user.updateRelationship(data)
                        val message = jsonObject.optString("msg")
                        showShortToast(message)
                    }
                }
                isLoading.setValue(0)
            } else {
                networkTip = jsonObject.optString("msg")
                isLoading.setValue(1)
            }
        }

        /**
         * getTag returns the urlType. When the result passed here is 100, the base handling is
         * skipped, so the photo-view report runs without it; the same applies to onLoadingFailed
         * below.
         */
        override fun onStartLoading(url: String?,
                                    map: Map<*, *>?, result: Any?, vararg others: Any?) {
            if (result != 100) {
                super.onStartLoading(url, map, result, *others)
            }
        }

        override fun onLoadingFailed(message: String,
                                     url: String?,
                                     map: Map<*, *>?,
                                     result: Any?,
                                     vararg others: Any?) {
            if (result != 100) {
                super.onLoadingFailed(message, url, map, result, *others)
            }
        }

        /**
         * Updates only the first expert whose userId equals the given one. The return inside the
         * inline forEach exits applyEditResult itself; a null userId matches only an expert whose
         * userId is null.
         */
        fun applyEditResult(userId: String?, data: Intent) {
            experts.forEach { expertItem ->
                if (userId==expertItem.userId) {
                    expertItem.applyResultData(data)
                    return
                }
            }
        }

        /**
         * Maps a button state code to an action: 1 opens chat, 7 the question form, 3 the
         * consultation form with the stored question context and recordId, 4 the appointment for
         * buttonId, and 5 friend verification. Any other state does nothing.
         */
        fun handleButtonClick(state: Int, viewModel: ExpertItem, buttonId: String) {
            when (state) {
                1 -> {
                    viewModel.startP2PChat(viewModel.userId)
                }
                7 -> {
                    intentOfStartingActivity.setValue(
                            Intent(mApplication.applicationContext,
                                    ActivityCollectingRequirementsInfo2::class.java)
                                    .putExtra("userId", viewModel.userId)
                                    .putExtra("title", "问TA")
                    )
                }
                3 -> {
                    intentOfStartingActivity.setValue(
                            Intent(mApplication.applicationContext,
                                    ActivityCollectingStudentInfo::class.java)
                                    .putExtra("skipCollecting", skipCollecting)
                                    .putExtra("recordId", recordId)
                                    .putExtra("userId", viewModel.userId)
                                    .putExtra("question", question)
                                    .putExtra("goal", goal)
                                    .putExtra("title", "在线咨询")
                    )
                }
                4 -> {
                    intentOfStartingActivity.setValue(
                            Intent(mApplication.applicationContext,
                                    ActivityAppointmentDetails::class.java)
                                    .putExtra("orderId", buttonId)
                    )
                }
                5 -> {
                    intentOfStartingActivity.setValue(
                            Intent(mApplication.applicationContext,
                                    ActivityFriendVerification::class.java)
                                    .putExtra("id", viewModel.userId)
                    )
                }
            }
        }

        /**
         * Builds the positional arguments that ChooseExpertsRequest.getParams reads by index for
         * the current urlType. Unknown types give null.
         */
        override fun getArgs(vararg objects: Any?): Array<Any?>? {
            return when (urlType) {
                0 -> {
                    arrayOf(urlType,
                            PrefsHelper.getValue(mApplication, "login_id", ""),
                            question,
                            goal,
                            supplement,
                            lng,
                            lat)
                }
                // The viewed ids are joined with a trailing comma: ["12", "34"] gives "12,34,",
                // and an empty list gives "".
                1 -> {
                    arrayOf(urlType,
                            PrefsHelper.getValue(mApplication, "login_id", ""),
                            recordId,
                            viewedUserIds.fold("") { acc, i -> acc+i+"," })
                }
                11->{
                    if (selectedIndex in 0 until experts.size) {
                        arrayOf(urlType,
                                PrefsHelper.getValue(mApplication, "login_id", ""),
                                experts[selectedIndex].userId)
                    } else {
                        null
                    }
                }
                // For the photo-view report, the caller's own array is returned unchanged.
                100 -> {
                    objects as Array<Any?>
                }
                else -> {
                    null
                }
            }
        }

        /**
         * Bound to the included header layout in initUI.
         */
        val headBarModel = HeadBarModel(this)
        var viewedUserIds = ArrayList<String>()
        var selectionListener: ItemSelectListener? = null

        val question: String
        val goal: String
        val supplement: String
        val lng: String
        val lat: String
        /**
         * Set from "qid" in the urlType 0 response and sent with the urlType 1 report and the
         * consultation intent.
         */
        var recordId=""
        val skipCollecting=intent.getBooleanExtra("skipCollecting", false)
        /**
         * Stays -1 until a card's star is tapped.
         */
        var selectedIndex=-1
        val tabs = androidx.databinding.ObservableArrayList<BaseImageViewModel<*>>()
        /**
         * Missing intent extras become empty strings, so getArgs never sends null for these
         * fields.
         */
        init {
            question=intent.getStringExtra("question")?:""
            goal=intent.getStringExtra("goal")?:""
            supplement=intent.getStringExtra("supplement")?:""
            lng=intent.getStringExtra("lng")?:""
            lat=intent.getStringExtra("lat")?:""
            iconResLiveData.setValue(-1)
            colorLiveData.setValue(ScreenUtils.getStatusBarColor(application.applicationContext))
            titleResLiveData.setValue(R.drawable.rectangle_blue_gray_cfdde6)
            paddingLiveData.setValue(R.drawable.rectangle_gradient_translucent_black_80000000_to_bf000000_angle_90)
        }
    }

    // Maps each urlType to an endpoint under MessageSummaryHelper.rootDir and to named parameters.
    // An unknown type gives an empty URL and an empty parameter map.
    class ChooseExpertsRequest : JsonDataRequest() {
        override fun getUrl(vararg objects: Any?): String {
            return when (objects[0]) {
                0 -> {
                    "${MessageSummaryHelper.rootDir}Message/sendQuestion"
                }
                1->{
                    "${MessageSummaryHelper.rootDir}Message/questionReport"
                }
                11->{
                    "${MessageSummaryHelper.rootDir}Login/friendStatus"
                }
                100 -> {
                    "${MessageSummaryHelper.rootDir}Login/actionReport"
                }
                else -> {
                    ""
                }
            }
        }

        override var needAccount = true
        override var onlyUpdate = true

        private var updatePriority = true
        override var updateIsPriority: Boolean
            get() = updatePriority
            set(value) {
                updatePriority = value
            }

        /**
         * Indices match the arrays built in getArgs and reportPhotoView. For urlType 0, label,
         * state and description receive question, goal and supplement. For urlType 1, user
         * receives the comma-joined viewed ids.
         */
        override fun getParams(application: Application,
                               vararg objects: Any?): Map<String, Any?> {
            val parameterMap = HashMap<String, Any?>()
            when (objects[0]) {
                0 -> {
                    parameterMap["login_id"] = objects[1]
                    parameterMap["label"] = objects[2]
                    parameterMap["state"] = objects[3]
                    parameterMap["description"] = objects[4]
                    parameterMap["lng"] = objects[5]
                    parameterMap["lat"] = objects[6]
                }
                1 -> {
                    parameterMap["login_id"] = objects[1]
                    parameterMap["qid"] = objects[2]
                    parameterMap["user"] = objects[3]
                    parameterMap["type"] = 1
                    updatePriority = true
                    onlyUpdate = true
                }
                11 -> {
                    parameterMap["login_id"] = objects[1]
                    parameterMap["id"] = objects[2]
                    parameterMap["type"] = 1
                    onlyUpdate = true
                }
                100 -> {
                    parameterMap["login_id"] = objects[1]
                    parameterMap["eventTime"] = objects[2]
                    parameterMap["androidid"] = objects[3]
                    parameterMap["lng"] = objects[4]
                    parameterMap["lat"] = objects[5]
                    parameterMap["module"] = objects[6]
                    parameterMap["action"] = objects[7]
                    parameterMap["level"] = objects[8]
                    parameterMap["des"] = objects[9]
                    parameterMap["sourceId"] = objects[10]
                    parameterMap["pagePath"] = objects[11]
                    updatePriority = true
                    onlyUpdate = true
                }
            }
            return parameterMap
        }

        /**
         * The urlType becomes the request tag, which is the value onStartLoading and
         * onLoadingFailed compare with 100.
         */
        override fun getTag(vararg objects: Any?) = objects[0]
    }

    // Header bar model; only the back button is handled, and it posts null to
    // intentOfStartingActivity.
    class HeadBarModel(private val activity: ChooseExpertsViewModel): TitleBarModel(activity) {
        override fun onClick(viewHolder: WeakViewHolder)  {
            when (viewHolder.viewId) {
                R.id.ib_back -> {
                    activity.intentOfStartingActivity.setValue(
                            null)
                }
            }
        }

        init {
            layoutHeight.setValue(support.binding.BindingAdapters.dp2px(context, 44.0))
            leftImageWidth.setValue(support.binding.BindingAdapters.dp2px(context, 40.0))
            setPaddingsOfLeftImage(support.binding.BindingAdapters.dp2px(context, 16.0),
                    support.binding.BindingAdapters.dp2px(context, 15.0), support.binding.BindingAdapters.dp2px(context, 10.0), support.binding.BindingAdapters.dp2px(context, 15.0))
            setBackground(R.drawable.rectangle_gradient_transparent_to_translucent_black_80000000_angle_90)
            setLeftSrc(R.drawable.white_icon_cancel)
            setRightSrc(null)
        }
    }

    // Acts only when the preview returns with the ImagePreviewActivityNew class hash, request code
    // 100 and a position of 0 or more. It finds the first PhotosItem row of the current card and
    // its nested photo list. If any view along that chain is missing, it returns before postponing
    // the transition. Otherwise it postpones the enter transition, scrolls the photo list to the
    // returned position and posts ExpertTransitionRunnable. The pager's currentPosition must be a
    // valid index into experts.
    private fun onActivityReenterInternal(resultCode: Int, data: Intent?) {
        if (resultCode==ImagePreviewActivityNew::class.java.hashCode()) {
            val returnedRequestCode = data?.getIntExtra(
                    "requestCode",
                    -1)
            if (returnedRequestCode==100 && data != null) {
                val position = data.getIntExtra("position", -1)
                if (position<0) {
                    return
                } else {
                    val expertIndex = bindingOf(this).viewPagerList.currentPosition
                    val expertInfo = viewModelOf(this).experts[expertIndex]
                    expertInfo.items.forEachIndexed { index, baseItem ->
                        if (baseItem is PhotosItem) {
                            (bindingOf(this@ActivityChooseExpertsToConsult)
                                    .viewPagerList.findViewHolderForLayoutPosition(expertIndex)
                                    ?.itemView?.findViewById<RecyclerView>(
                                            R.id.recyclerView)?.findViewHolderForLayoutPosition(
                                            index)?.itemView?.findViewById<RecyclerView>(
                                            R.id.recyclerView_photos) ?: return).let {
                                supportPostponeEnterTransition()
                                it.scrollToPosition(position)
                                it.post(ExpertTransitionRunnable(it, position, this@ActivityChooseExpertsToConsult))
                                return
                            }
                        }
                    }
                }
            }
        }
    }

    // Filled by message 100 and read by the exit SharedElementCallback when shared elements are
    // mapped.
    @JvmField val sharedElementViews: HashMap<String, View> = HashMap()
    override fun onActivityReenter(resultCode: Int, data: Intent?) {
        onActivityReenterInternal(resultCode, data)
    }

    // RESULT_OK closes this screen as well. A result code equal to the ActivityEditNotes class
    // hash applies the returned data to the expert named by its "userId" extra. The logging runs
    // only in debug and beta builds.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if ("debug" == BuildConfig.BUILD_TYPE||"beta" == BuildConfig.BUILD_TYPE) {
            Log.e("DevPath", "onActivityResult")
        }
        if (resultCode == Activity.RESULT_OK) {
            super.finish()
        } else if (resultCode == ActivityEditNotes::class.java.hashCode()) {
            data?.let { viewModelOf(this).applyEditResult(it.getStringExtra("userId"), it) }
        }
    }

    override fun onResume() {
        super.onResume()
        if ("debug" == BuildConfig.BUILD_TYPE||"beta" == BuildConfig.BUILD_TYPE) {
            Log.e("DevPath", "onResume")
        }
    }

    // In debug and beta builds, logs whether the screen starts without saved state.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ("" + (savedInstanceState == null || savedInstanceState.isEmpty)).apply {
            if ("debug" == BuildConfig.BUILD_TYPE||"beta" == BuildConfig.BUILD_TYPE) {
                Log.e("DevPath", this)
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Makes the saved Bundle non-empty, so after a restore the check in onCreate logs false.
        outState.putInt("test", 2)
    }

    // Sends the viewed-ids report with urlType 1 before the base teardown runs.
    override fun onDestroy() {
        viewModelOf(this).apply {
            urlType = 1
            getData()
        }
        super.onDestroy()
    }

    // Pager adapter over experts; each card page holds its own vertical list of detail rows.
    inner class ExpertCardAdapter(context: Context, data: androidx.databinding.ObservableArrayList<ExpertItem>)
        : BaseListAdapter(context,
            data) {

        override fun getLayoutResId(viewType: Int): Int {
            return R.layout.viewholder_expert_card2
        }

        /**
         * Binds a card to its ExpertItem. An existing DetailsAdapter is reused through resetItems;
         * a new one gets the adapter's shared pools. Old scroll listeners are removed first so
         * that a recycled page does not keep the previous item's listener. executePendingBindings
         * runs before the saved scroll position is restored; with none saved, the list goes back
         * to the top.
         */
        override fun onBindItem(binding: ViewDataBinding?, data: Any?, position: Int) {
            (binding as ChooseExpertsBinding?)?.apply {
                (data as ExpertItem?)?.also { viewModel ->
                    this.viewModel = viewModel
                    this.lifecycleOwner = this@ActivityChooseExpertsToConsult
                    if (expertList.adapter==null) {
                        expertList.setAdapter(DetailsAdapter(viewModel.items).apply {
                            photosPool = photoPool
                            skillsPool = ratingPool
                            workPool = skillPool
                        })
                    } else {
                        (expertList.adapter as DetailsAdapter<BaseItem>).resetItems(viewModel.items)
                    }
                    expertList.clearOnScrollListeners()
                    expertList.addOnScrollListener(ExpertListScrollListener(this, viewModel))
                    executePendingBindings()
                    val layoutManager = expertList.layoutManager as LinearLayoutManager
                    if (viewModel.scrollPosition >= 0) {
                        layoutManager.scrollToPositionWithOffset(viewModel.scrollPosition,
                                -viewModel.scrollOffset)
                    } else {
                        layoutManager.scrollToPositionWithOffset(0, 0)
                    }
                }
            }
        }

        /**
         * One pool for every card's list, so detail row views can be recycled between cards.
         */
        private val recycledViewPool = RecyclerView.RecycledViewPool()
        val skillPool = RecyclerView.RecycledViewPool()
        val ratingPool = RecyclerView.RecycledViewPool()
        val photoPool = RecyclerView.RecycledViewPool()
        /**
         * Runs once per created page, so the divider decoration and pool are attached once per
         * view holder and do not pile up on rebinds.
         */
        override fun onCreateBindingViewHolder(parent: ViewGroup,
                                               viewHolder: BaseListAdapter.ItemViewHolder,
                                               viewDataBinding: ViewDataBinding,
                                               position: Int) {
            (viewDataBinding as ChooseExpertsBinding).apply {
                expertList.itemAnimator = null
                expertList.setRecycledViewPool(
                        recycledViewPool)
                expertList.addItemDecoration(
                        ExpertListDividerDecoration(this@ActivityChooseExpertsToConsult))
            }
        }
    }

    // Maps detail row view types 1 to 12 to their layouts; any other type, 0 included, uses the
    // card head layout.
    inner class DetailsAdapter<M : BaseItem>(
            data: androidx.databinding.ObservableArrayList<M>) : ItemsAdapter<M>(
                this@ActivityChooseExpertsToConsult,
                data) {
        override fun getLayoutResId(viewType: Int): Int {
            return when (viewType) {
                1 -> {
                    R.layout.viewholder_photos
                }
                2 -> {
                    R.layout.viewholder_user_ratings
                }
                3 -> {
                    R.layout.viewholder_skills
                }
                4 -> {
                    R.layout.viewholder_introduction
                }
                5 -> {
                    R.layout.viewholder_working_experiences
                }
                6 -> {
                    R.layout.viewholder_records
                }
                7 -> {
                    R.layout.viewholder_articles
                }
                8 -> {
                    R.layout.viewholder_notes
                }
                9 -> {
                    R.layout.viewholder_complaints
                }
                10 -> {
                    R.layout.viewholder_consultant_introduction
                }
                11 -> {
                    R.layout.viewholder_interests
                }
                12 -> {
                    R.layout.viewholder_student_info
                }
                else -> {
                    R.layout.viewholder_head_of_expert_card
                }
            }
        }
    }
}
