/*
 * Shows a paged list of recommended group chats with a blurred, transparent title bar. initUI
 * checks both location permissions. If both are granted, it looks up the last known location on a
 * background executor. Otherwise it posts a refresh task. GroupViewModel loads pages through
 * GroupRequestParams using a positional argument array whose first element, 0, is both the request
 * selector and its tag. The adapter posts a load-more runnable when one of the last two rows
 * attaches. Group clicks travel from the view model to this activity as an "onGroupClick" message.
 */
package com.welvefen.ddstudy.android.activity

import app.ui.base.BaseActivity

import android.Manifest
import android.app.Application
import android.content.Context
import android.content.Intent
import android.util.TypedValue
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ProfileEditBinding
import app.databinding.RecommendedGroupsBinding
import app.dialog.BindableItem
import app.dialog.TitleBarModel
import app.dialog2.BaseDialog
import app.file.GroupChatIndexTask
import app.network.request.JsonDataRequest
import app.permission.ui.TaskExecutor
import app.ui.base.BaseListAdapter
import app.ui.base.SwipeBackActivity
import app.ui.base.WeakViewHolder
import app.ui.callbacks2.LocationUpdateListener2
import app.ui.callbacks2.RecommendedGroupsDialogObserver
import app.ui.callbacks2.RecommendedGroupsRefreshTask
import app.ui.callbacks2.RecommendedGroupsRunnable
import app.util.AccountInfo
import app.util.MessageSummaryHelper
import app.util.LastLocationFinder
import app.viewmodel.group.ContactViewModel
import com.welvefen.ddstudy.R
import androidx.core.content.ContextCompat
import androidx.databinding.BaseObservable
import androidx.databinding.ObservableArrayList
import eightbitlab.com.blurview.RenderScriptBlur
import org.json.JSONObject

class ActivityRecommendedGroups : SwipeBackActivity<BaseActivity.BaseViewModel<*>, ViewDataBinding>() {
    /**
     * Built on first access from the view model's footerItem, so it must not be read before the
     * view model exists.
     */
    val dialogBinding by lazy {
        val viewModel = viewModelOf()
        BaseDialog.DefaultBuilder(viewModel.footerItem, this).getBinding<ProfileEditBinding>()
    }


    override fun setDefaultObservers() {
        super.setDefaultObservers()
        viewModelOf().loginTipVisible.observe(this, RecommendedGroupsDialogObserver(this))
    }

    /**
     * The empty check comes first so that params[0] is never read from an empty array. Only
     * "onGroupClick" is handled here, with its map expected at params[1].
     */
    override fun sendMessageToViewModel(vararg params: Any?): Any? {
        when {
            params.isEmpty() -> return super.sendMessageToViewModel(*params)
            params[0] == "onGroupClick" -> {
                GroupChatIndexTask(this, params[1] as Map<String, Any?>).run()
                return null
            }
            else -> return super.sendMessageToViewModel(*params)
        }
    }

    override fun getName() = "为你推荐"
    override fun getTag(): Any = ActivityRecommendedGroups::class.java.hashCode()


    override fun getLayoutId() = R.layout.activity_recommended_groups


    override fun setViewModel() = GroupViewModel(application, intent)

    override fun initUI() {
        val groupsBinding = binding as RecommendedGroupsBinding
        groupsBinding.toolbar.setViewModel(viewModelOf().headerViewModel)
        groupsBinding.toolbar.setLifecycleOwner(this)
        groupsBinding.blurView.setupWith(groupsBinding.container).run {
            this.windowBackground(groupsBinding.container.background)
            this.blurAlgorithm(RenderScriptBlur(this@ActivityRecommendedGroups, true))
            this.blurRadius(2f)
        }
        // Removing the animator makes rows appended or removed during paging (such as the loading
        // row) change without animation.
        groupsBinding.groupList.itemAnimator = null
        groupsBinding.groupList.adapter = GroupListAdapter(applicationContext, viewModelOf().items)

        // checkSelfPermission returns 0 for a granted permission, so right stays true only when
        // every entry in permission8 is granted. If either one is missing, the location lookup is
        // skipped and a refresh task is posted to the container instead.
        var right = true
        for (item in permission8) {
            if (ContextCompat.checkSelfPermission(this, item) != 0) {
                right = false
                break
            }
        }
        if (right) {
            TaskExecutor.execute(LastLocationFinder(this, LocationUpdateListener2(this)))
        } else {
            groupsBinding.container.post(RecommendedGroupsRefreshTask(this))
        }
    }


    /**
     * Starts with URL type -1 and switches to 0 on the first page load. Request outcomes are
     * routed by the obj tag, where 0 marks the group search request.
     */
    class GroupViewModel(mApplication: Application, intent: Intent) : ContactViewModel(mApplication, intent) {

        val model = GroupRequestParams()
        val headerViewModel = HeaderViewModel(this)

        init {
            setUrlType(-1)
        }

        /**
         * An empty call yields null rather than an empty array; otherwise the arguments are copied
         * into a new array.
         */
        override fun getArgs(vararg args: Any?): Array<Any?>? {
            return if (args.isEmpty()) null else arrayOf(*args)
        }
        override fun getModelOfActivity() = model

        /**
         * Returns early when the list already ends with a BindableItem, the row type the adapter
         * renders with the single-text layout. This keeps a second page request from starting
         * while that row is shown.
         */
        fun loadFirstPage() {
            if (items.isNotEmpty() && items[items.size - 1] is BindableItem<*>) return
            setUrlType(0)
            getData(getDefaultArguments())
        }

        /**
         * The positions match GroupRequestParams.getParams: 0 selects the search request, then
         * login id, keyword "", source 0, and page pageIndex + 1, so pageIndex 0 requests page 1.
         * Positions 5 and 6 (keyword and searchText here) are sent as "lat" and "lng".
         */
        override fun getDefaultArguments() =
            arrayOf<Any?>(0, AccountInfo.getLoginId(), "", 0, pageIndex + 1, this.keyword, searchText)

        override fun onReload(obj: Any?) {
            super.onReload(obj)
            if (obj == 0) {
                loadFirstPage()
            }
        }

        /**
         * A failed first page (pageIndex 0 or below) shows the full network error view. A failed
         * later page only removes the loading row, so already loaded groups stay visible.
         */
        override fun onLoadingFailed(
            message: String, key: String?, map: Map<*, *>?, obj: Any?, vararg others: Any?
        ) {
            super.onLoadingFailed(message, key, map, obj, *others)
            if (obj == 0) {
                if (pageIndex <= 0) {
                    showFragmentNetworkError(obj)
                } else {
                    removeLoadingItem()
                }
            }
        }

        /**
         * For the search request, the first page uses the base loading UI while later pages append
         * loadingItem to the list. The return keeps super from also showing its loader for those
         * pages.
         */
        override fun onStartLoading(key: String?, map: Map<*, *>?, obj: Any?, vararg others: Any?) {
            if (obj == 0) {
                if (pageIndex <= 0) {
                    super.onStartLoading(key, map, obj, *others)
                } else {
                    items.add(loadingItem)
                }
                return
            }
            super.onStartLoading(key, map, obj, *others)
        }


        /**
         * A "result" of "0" means success. Only the search request's "data" object is turned into
         * groups, and a missing object is skipped. Any other result shows the server "msg" as a
         * toast.
         */
        override fun parseJSONObjectData(
            data: JSONObject, key: String?, map: Map<*, *>?, obj: Any?, vararg others: Any?
        ) {
            if (data.optString("result") == "0") {
                if (obj == 0) {
                    val optJSONObject = data.optJSONObject("data")
                    if (optJSONObject != null) {
                        loadGroups(optJSONObject)
                    }
                }
                dismissLoadingDialog()
            } else {
                showShortToast(data.optString("msg"))
            }
        }

        fun onClick(viewId: Int) {
            if (viewId == R.id.ib_back) {
                finish()
            } else if (viewId == R.id.linearLayout_search) {
                intentOfStartingActivity.setValue(Intent(mApplication.applicationContext, ActivitySearchGroups::class.java))
            }
        }

        /**
         * Source 1 is sent with the group id and login id. The "onGroupClick" key matches the
         * branch in the activity's sendMessageToViewModel, which runs GroupChatIndexTask with this
         * map.
         */
        override fun sendGroupClick(group: ContactViewModel.GroupItemViewModel) {
            val map = HashMap<String, Any?>()
            map["login_id"] = AccountInfo.getLoginId()
            map["groupId"] = group.groupId
            map["source"] = 1
            sendMessageToContext("onGroupClick", map)
        }


        /**
         * Navigation happens only when checkLoginState passes; otherwise nothing is started here.
         */
        override fun openGroupNickname(group: ContactViewModel.GroupItemViewModel) {
            if (checkLoginState())
                intentOfStartingActivity.setValue(
                    Intent(mApplication.applicationContext, ActivityGroupNickname::class.java).putExtra("groupId", group.groupId).putExtra("source", 1)
                )
        }

    }

    /**
     * Sizes are given in dp and converted to pixels with the current display metrics. For example,
     * at a density of 2 the 44dp bar height becomes 88px. The four left-image paddings 16, 13, 15
     * and 13 dp are passed in that order.
     */
    class HeaderViewModel(viewModelOfActivity: GroupViewModel) : TitleBarModel(viewModelOfActivity) {

        private val parentViewModel = viewModelOfActivity

        init {
            layoutHeight.setValue(
                resources.run {
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 44f, displayMetrics).toInt()
                }
            )
            setBackground(R.color.transparent)
            leftImageWidth.setValue(
                resources.run {
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 41f, displayMetrics).toInt()
                }
            )

            setPaddingsOfLeftImage(*
                arrayOf(16f, 13f, 15f, 13f).mapIndexed { index, i ->
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, i, resources.displayMetrics
                    ).toInt()
                }.toIntArray()
            )
            setLeftSrc(R.drawable.dark_gray_icon_back)
        }

        /**
         * Routes title bar clicks to GroupViewModel.onClick by view id, which handles the back
         * button and the search box.
         */
        override fun onClick(viewWrapper: WeakViewHolder) {
            parentViewModel.onClick(viewWrapper.viewId)
        }
    }


    /**
     * Only selector 0 is supported. Any other first argument gives an empty URL and an empty
     * parameter map, and the tag is always args[0].
     */
    class GroupRequestParams : JsonDataRequest() {
        override var needAccount = true
        override var updateIsPriority = true
        override var onlyUpdate = true

        override fun getTag(vararg args: Any?): Any? = args[0]
        override fun getUrl(vararg args: Any?) = if (args[0] == 0) MessageSummaryHelper.rootDir + "Authentication/groupChatSearch" else ""
        /**
         * Expects at least seven arguments for selector 0, in the order built by
         * getDefaultArguments.
         */
        override fun getParams(application: Application, vararg args: Any?): Map<String, Any?> {
            val map = HashMap<String, Any?>()
            if (args[0] == 0) {
                map.put("login_id", args[1])
                map.put("keyword", args[2])
                map.put("source", args[3])
                map.put("page", args[4])
                map.put("lat", args[5])
                map.put("lng", args[6])
            }
            return map
        }
    }

    /**
     * Rows that are BindableItem use view type -1 and the single-text layout. All other rows use
     * the group search result layout.
     */
    inner class GroupListAdapter(context: Context, items: ObservableArrayList<BaseObservable>) : BaseListAdapter(context, items) {
        override fun getItemViewType(position: Int) = if (data[position] is BindableItem<*>) -1 else 0
        override fun getLayoutResId(viewType: Int) = if (viewType == -1) R.layout.viewholder_single_text_view else R.layout.viewholder_search_result_as_group

        override fun onBindItem(binding: ViewDataBinding?, o: Any?, position: Int) {
            val item = o as BaseObservable
            binding?.setVariable(2, item)
            binding?.setLifecycleOwner(this@ActivityRecommendedGroups)
            binding?.executePendingBindings()
        }

        /**
         * Fires when a holder at one of the last two positions attaches, and only for lists longer
         * than two items. For example, with 10 items, positions 8 and 9 post the load-more
         * runnable.
         */
        override fun onViewAttachedToWindow(holder: BaseListAdapter.ItemViewHolder) {
            if (viewModelOf().items.size > 2 && holder.adapterPosition >= viewModelOf().items.size - 2) {
                (this@ActivityRecommendedGroups.binding as RecommendedGroupsBinding).groupList
                    .post(RecommendedGroupsRunnable(this@ActivityRecommendedGroups))
            }
        }
    }

    private fun viewModelOf() = viewModel as GroupViewModel

    companion object Extra {
        const val DEFAULT_ID = 0
        /**
         * Static accessor so that helper classes outside the activity can reach its
         * GroupViewModel.
         */
        @JvmStatic fun viewModelOf(activity: ActivityRecommendedGroups) = activity.viewModel as GroupViewModel
        /**
         * Both fine and coarse location must be granted for initUI to start the location lookup.
         */
        private val permission8 = arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION
        )
    }

}
