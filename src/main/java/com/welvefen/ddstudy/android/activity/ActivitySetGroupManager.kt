/*
 * Shows the members of one group over a blurred background and lets the user pick administrators.
 * The view model loads members with request type 0 (login id, group id) and lays them out for the
 * adapter as a header item, then the members, then the same header item again. The toolbar's done
 * button gathers members whose isAdmin is true, fills the confirm dialog's title and user ids, and
 * sets confirmSelection. Confirming sends request type 1 with those ids, and a successful reply
 * messages the activity, which sets a result carrying canManageGroup and finishes.
 */
package com.welvefen.ddstudy.android.activity

import android.app.Application
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.graphics.Typeface
import android.text.Html
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import androidx.databinding.BaseObservable
import androidx.databinding.ObservableArrayList
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.BaseActivity
import app.ui.base.BaseListAdapter
import app.ui.base.SwipeBackActivity
import app.ui.base.WeakViewHolder
import app.ui.callbacks2.SetGroupManagerDialogObserver
import app.network.request.DataRequest
import app.network.request.JsonDataRequest
import app.dialog.TitleBarModel
import app.ui.dialog.DualOptionDialog
import app.databinding.ActivityBlurredListBinding
import app.databinding.ProfileEditBinding
import app.dialog2.BaseDialog
import app.util.AccountInfo
import app.util.MessageSummaryHelper
import com.welvefen.ddstudy.R
import app.permission.ui.DimensionHolder
import eightbitlab.com.blurview.RenderScriptBlur
import org.json.JSONObject

/**
 * Throughout, binding is cast to ActivityBlurredListBinding and viewModel to
 * SetGroupManagerViewModel, so the layout and setViewModel must keep producing those types or the
 * casts throw.
 */
class ActivitySetGroupManager : SwipeBackActivity<BaseActivity.BaseViewModel<*>, ViewDataBinding>() {
    companion object {
        /**
         * Serves both as the url type of the member list request and as the view type of member
         * rows in the adapter.
         */
        const val DEFAULT_TYPE = 0
    }

    /**
     * Built only on first access, so the confirm dialog's view model and binding are not created
     * until needed; by then viewModel must already hold a SetGroupManagerViewModel.
     */
    val lazyBinding: Lazy<ProfileEditBinding> = lazy {
        val viewModel = viewModel as SetGroupManagerViewModel
        val confirmDialog = viewModel.confirmDialog
        BaseDialog.DefaultBuilder(confirmDialog, this).getBinding<ProfileEditBinding>()
    }

    override fun initUI() {
        (binding as ActivityBlurredListBinding).toolbarBinding.run {
            setLifecycleOwner(this@ActivitySetGroupManager)
            setViewModel((this@ActivitySetGroupManager.viewModel as SetGroupManagerViewModel).toolbarModel)
        }

        // The blur view samples the root layout, takes the root's background as its window
        // background, and blurs with radius 8.
        val blurSettings = (binding as ActivityBlurredListBinding).blurView.setupWith((binding as ActivityBlurredListBinding).root as android.view.ViewGroup)
        val background = (binding as ActivityBlurredListBinding).root.background
        blurSettings.windowBackground(background)
        val blurAlgorithm = RenderScriptBlur(this, true)
        blurSettings.blurAlgorithm(blurAlgorithm)
        blurSettings.blurRadius(8f)

        (binding as ActivityBlurredListBinding).listView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            // Spacing in dp converted to pixels once per decoration: 20dp below the last row, 64dp
            // above the first.
            private val bottomSpace = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20f, resources.displayMetrics).toInt()
            private val topSpace = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 64f, resources.displayMetrics).toInt()

            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                val pos = parent.getChildAdapterPosition(view)
                val totalItemCount = parent.adapter?.itemCount ?: 0

                // The last-item case is tested first but needs pos > 0, so a single-item list gets
                // the top space. With 5 items, position 0 gets 64dp above and position 4 gets 20dp
                // below. A view with no adapter position (-1) gets no offsets.
                when {
                    pos > 0 && pos == totalItemCount - 1 -> outRect.set(0, 0, 0, bottomSpace)
                    pos == 0 -> outRect.set(0, topSpace, 0, 0)
                    else -> outRect.set(0, 0, 0, 0)
                }
            }
        })

        (binding as ActivityBlurredListBinding).listView.adapter = GroupMemberAdapter(applicationContext, (viewModel as SetGroupManagerViewModel).items)
    }

    /**
     * Handles "setResultAndFinish" with an Int result code at index 1 and an Intent at index 2;
     * the casts throw if other types arrive. Every other message, and an empty call, goes to the
     * superclass.
     */
    override fun sendMessageToViewModel(vararg params: Any?): Any? {
        if (params.isEmpty()) return super.sendMessageToViewModel(*params)

        when (params[0]) {
            "setResultAndFinish" -> {
                val requestCode = params[1] as Int
                val intent = params[2] as Intent
                setResult(requestCode, intent)
                finish()
                return null
            }
            else -> return super.sendMessageToViewModel(*params)
        }
    }

    /**
     * The toolbar writes true to confirmSelection only after filling the dialog; the observer
     * receives this activity.
     */
    override fun setDefaultObservers() {
        super.setDefaultObservers()
        (viewModel as SetGroupManagerViewModel).confirmSelection.observe(this, SetGroupManagerDialogObserver(this))
    }

    override fun setViewModel(): BaseActivity.BaseViewModel<*> = SetGroupManagerViewModel(application, intent)

    override fun getLayoutId() = R.layout.activity_set_group_manager

    /**
     * Holds the member list, the toolbar and the confirm dialog; every request goes through
     * requestModel, and each response is routed by url type in parseJSONObjectData.
     */
    class SetGroupManagerViewModel(mApplication: Application, intent: Intent) : BaseActivity.IntentViewModel(mApplication, intent) {
        val requestModel: JsonDataRequest = GroupMemberRequest()
        val toolbarModel: TitleBarModel = SelectMembersToolbarViewModel(this)

        /**
         * May be null when the extra is missing; it is passed unchanged into both requests.
         */
        val groupId: String? = intent.getStringExtra("groupId")
        val isMultiple = intent.getBooleanExtra("isMultiple", false)

        /**
         * One placeholder object sits at both ends of items; the adapter tells the two ends apart
         * by position, not by object.
         */
        val headerItem = BaseObservable()
        /**
         * Members only, without the placeholders, rebuilt on each successful type 0 response.
         */
        val members = ArrayList<MemberItem>()

        val items = ObservableArrayList<BaseObservable>()

        val confirmSelection = MutableLiveData<Boolean>()

        val confirmDialog: ConfirmAdminDialogViewModel by lazy { ConfirmAdminDialogViewModel(this) }

        /**
         * With no args it returns null; otherwise the args are copied into a new array.
         */
        override fun getArgs(vararg args: Any?): Array<Any?>? = if (args.isEmpty()) null else arrayOf(*args)

        /**
         * Laid out as GroupMemberRequest expects: index 0 picks the url, index 1 is login_id,
         * index 2 is groupId.
         */
        override fun getDefaultArguments(): Array<Any?> = arrayOf(DEFAULT_TYPE, AccountInfo.getLoginId(), groupId)

        override fun getModelOfActivity(): DataRequest<JSONObject> = requestModel

        override fun onLoadingFailed(message: String, url: String?, params: Map<*, *>?, urlType: Any?, vararg others: Any?) {
            super.onLoadingFailed(message, url, params, urlType, *others)

            // Only the member list shows the network error view; a failed type 1 request gets just
            // the superclass handling.
            if (urlType == DEFAULT_TYPE) showFragmentNetworkError(urlType)
        }

        override fun onReload(urlType: Any?) {
            super.onReload(urlType)

            // Reload reruns only the member list request, using the default arguments.
            if (urlType == DEFAULT_TYPE) {
                setUrlType(DEFAULT_TYPE)
                getData(getDefaultArguments())
            }
        }

        override fun parseJSONObjectData(data: JSONObject, url: String?, params: Map<*, *>?, urlType: Any?, vararg others: Any?) {
            // The result field is compared as a string. Anything other than "0" shows the msg
            // field as a toast, and this method then does not call dismissLoadingDialog.
            if (data.optString("result") == "0") {
                when (urlType) {
                    DEFAULT_TYPE -> {
                        data.optJSONObject("data")?.apply {
                            toolbarModel.title.value = optString("title")
                            optJSONArray("list")?.apply {
                                // Cleared before the length check, so an empty list leaves members
                                // empty while items keeps its previous rows.
                                members.clear()

                                if (length() > 0) {
                                    val list = ArrayList<BaseObservable>()

                                    // the same item fills the top and the bottom row around the members
                                    list.add(headerItem)

                                    for (i in 0 until length()) {
                                        val memberData = optJSONObject(i)
                                        val userId = memberData.optString("userId")
                                        val m = MemberItem(this@SetGroupManagerViewModel, userId)
                                        m.nickname.value = memberData.optString("nickname")
                                        m.avatar.value = memberData.optString("avatar")
                                        // Only the int 1 counts as admin. These flags are what the
                                        // done button later reads as the selection.
                                        m.isAdmin.value = memberData.optInt("isAdmin") == 1
                                        // True only for the last member, e.g. index 2 of 3.
                                        m.isLast.value = i == length() - 1

                                        members.add(m)
                                        list.add(m)
                                    }

                                    list.add(headerItem)

                                    BaseListAdapter.resetList(list, items)
                                }
                            }
                        }
                    }
                    1 -> {
                        data.optJSONObject("data")?.apply {
                            // Reports back to the activity with the class hash code as the result
                            // code; canManageGroup is true only when the response data has a
                            // btnInfo key.
                            sendMessageToContext("setResultAndFinish", ActivitySetGroupManager::class.java.hashCode(), Intent().putExtra("canManageGroup", has("btnInfo")))
                        }
                    }
                }

                dismissLoadingDialog()
            } else {
                data.optString("msg").run { showShortToast(this) }
            }
        }
    }

    /**
     * Styles the title bar and handles its back and done buttons. Sizes are given in dp and
     * converted to pixels: a 44dp bar and a 40dp-wide back icon padded 16/13/14/13.
     */
    class SelectMembersToolbarViewModel(val viewModelOfActivity: SetGroupManagerViewModel) : TitleBarModel(viewModelOfActivity) {
        init {
            layoutHeight.value = DimensionHolder.DimensionConverter.toPixels(resources, 44f)
            setBackground(R.color.transparent)

            textSizeOfTitle.value = resources.getDimensionPixelOffset(R.dimen.sp_18)
            titleTypeface.value = Typeface.DEFAULT_BOLD
            titleColor.value = resources.getColor(R.color.dark_blue_263035)

            leftImageWidth.value = DimensionHolder.DimensionConverter.toPixels(resources, 40f)
            val leftImageVertical = DimensionHolder.DimensionConverter.toPixels(resources, 13f)
            setPaddingsOfLeftImage(
                    DimensionHolder.DimensionConverter.toPixels(resources, 16f),
                    leftImageVertical,
                    DimensionHolder.DimensionConverter.toPixels(resources, 14f),
                    leftImageVertical)

            setLeftSrc(R.drawable.dark_gray_icon_back)

            val horizontal = DimensionHolder.DimensionConverter.toPixels(resources, 16f)
            val vertical = DimensionHolder.DimensionConverter.toPixels(resources, 8f)
            val innerH = DimensionHolder.DimensionConverter.toPixels(resources, 10f)

            // The right button gets 8dp top and bottom margins, a 16dp end margin and 10dp
            // horizontal padding.
            setMarginsOfRightButton(0, vertical, horizontal, vertical)
            setPaddingsOfRightButton(innerH, 0, innerH, 0)

            rightTextSize.value = resources.getDimensionPixelOffset(R.dimen.sp_14)
            rightButtonBackground.value = R.drawable.selector_rectangle_corners_6dp_disabled_gray_c2c9cc_pressed_blue_52a2ed_default_blue_097be6
            rightText.value = resources.getString(R.string.done)
        }

        override fun onClick(viewWrapper: WeakViewHolder) {
            when (viewWrapper.viewId) {
                R.id.ib_back -> viewModelOfActivity.intentOfStartingActivity.value = null

                R.id.btn_send -> {
                    val selected = ArrayList<BaseObservable>()

                    // The selection is the isAdmin flag of each member row; the header
                    // placeholders are skipped by the type check.
                    for (item in viewModelOfActivity.items) {
                        if (item is MemberItem && item.isAdmin.value == true) selected.add(item)
                    }

                    if (selected.isEmpty()) {
                        viewModelOfActivity.showShortToast("请选定成员")
                    } else {
                        var userId = ""
                        var names: CharSequence = ""

                        // The first name is added bare, the last is prefixed with 和 and the rest
                        // with 、. For A, B, C this gives userId "a,b,c" and names A、B和C. Because
                        // index 0 is matched first, one selection gives just A, and two give A和B.
                        for (i in 0 until selected.size) {
                            val member = selected[i] as MemberItem

                            when (i) {
                                0 -> {
                                    userId += member.userId
                                    // Nicknames are HTML-encoded so markup characters in a name
                                    // show as text inside the coloured font tag.
                                    names = TextUtils.concat(names, Html.fromHtml("<font color='#097BE6'>" + TextUtils.htmlEncode(member.nickname.value.toString()) + "</font>"))
                                }
                                selected.size - 1 -> {
                                    userId += ",${member.userId}"
                                    names = TextUtils.concat(names, Html.fromHtml("和<font color='#097BE6'>" + TextUtils.htmlEncode(member.nickname.value.toString()) + "</font>"))
                                }
                                else -> {
                                    userId += ",${member.userId}"
                                    names = TextUtils.concat(names, Html.fromHtml("、<font color='#097BE6'>" + TextUtils.htmlEncode(member.nickname.value.toString()) + "</font>"))
                                }
                            }
                        }

                        // The id and title are set before confirmSelection, so the dialog opens
                        // with them already filled.
                        viewModelOfActivity.run {
                            confirmDialog.selectedUserId = userId
                            confirmDialog.title.value = TextUtils.concat("确定选择", names, "为管理员吗？")
                            confirmSelection.value = true
                        }
                    }
                }
            }
        }
    }

    /**
     * Two-button dialog: cancel just closes it, and ok closes it and sends the admin change
     * request.
     */
    class ConfirmAdminDialogViewModel(viewModelOfActivity: SetGroupManagerViewModel) : DualOptionDialog<SetGroupManagerViewModel>(viewModelOfActivity) {
        /**
         * Comma-separated user ids, written by the toolbar before the dialog is shown.
         */
        var selectedUserId = ""

        init {
            titleTypeface.value = Typeface.DEFAULT_BOLD

            leftText.value = resources.getString(R.string.cancel)
            rightText.value = resources.getString(R.string.ok)
            rightTypeface.value = Typeface.DEFAULT_BOLD
        }

        override fun onLeftClicked() {
            showDialog.value = false
        }

        /**
         * Sends request type 1 with login id, group id and the selected ids; the reply is handled
         * in parseJSONObjectData.
         */
        override fun onRightClicked() {
            showDialog.value = false

            parentViewModel.run {
                setUrlType(1)
                getData(arrayOf<Any?>(1, AccountInfo.getLoginId(), groupId, selectedUserId))
            }
        }

        override fun getDefaultLayoutRes() = R.layout.dialog_dual_option
    }

    class MemberItem(val parentViewModel: SetGroupManagerViewModel, val userId: String) : BaseObservable() {
        val avatar = MutableLiveData<String>()
        val nickname = MutableLiveData<CharSequence>()
        val isAdmin = MutableLiveData<Boolean>()

        val isLast = MutableLiveData<Boolean>()
    }

    override fun getName(): String = "选择新管理员"
    /**
     * The same class hash code is used as the result code when the type 1 reply finishes the
     * screen.
     */
    override fun getTag(): Any = ActivitySetGroupManager::class.java.hashCode()

    /**
     * Builds the url and parameters from the argument array, where index 0 is the url type.
     */
    class GroupMemberRequest : JsonDataRequest() {
        override var needAccount = true

        override var onlyUpdate = true

        override var updateIsPriority = true

        // The tag is the url type, so the two requests are tagged 0 and 1.
        override fun getTag(vararg args: Any?) = args[0]

        override fun getUrl(vararg args: Any?): String {
            return when (args[0]) {
                // Any url type other than 0 and 1 yields an empty url.
                DEFAULT_TYPE -> MessageSummaryHelper.rootDir + "Authentication/groupChatMember"
                1 -> MessageSummaryHelper.rootDir + "Authentication/gcManageEdit"
                else -> ""
            }
        }

        override fun getParams(application: Application, vararg args: Any?): Map<String, Any?> {
            val params = HashMap<String, Any?>()

            // Type 0 sends login_id, groupId and source 2. Type 1 sends login_id, groupId and the
            // comma-joined userId. Other types send no params.
            if (args[0] == DEFAULT_TYPE) {
                params["login_id"] = args[1]
                params["groupId"] = args[2]
                params["source"] = 2
            } else if (args[0] == 1) {
                params["login_id"] = args[1]
                params["groupId"] = args[2]
                params["userId"] = args[3]
            }

            return params
        }
    }

    /**
     * An inner class, so rows can use the activity as their lifecycle owner.
     */
    inner class GroupMemberAdapter(context: Context, items: ObservableArrayList<BaseObservable>) : BaseListAdapter(context, items) {
        private val topViewType = -1
        private val bottomViewType = 1

        /**
         * Position 0 is matched first, so a one-item list shows only the top layout. Members
         * always fall between the two placeholders.
         */
        override fun getItemViewType(position: Int): Int {
            return when (position) {
                0 -> topViewType
                data.size - 1 -> bottomViewType
                else -> DEFAULT_TYPE
            }
        }

        /**
         * Matches its argument against the two view type values: -1 gives the top layout, 1 the
         * bottom layout, and anything else the member row.
         */
        override fun getLayoutResId(position: Int): Int {
            return when (position) {
                topViewType -> R.layout.viewholder_top_of_set_group_manager
                bottomViewType -> R.layout.viewholder_bottom_of_set_group_manager
                else -> R.layout.viewholder_set_group_manager
            }
        }

        override fun onBindItem(cacheBinding: ViewDataBinding?, cacheObject: Any?, position: Int) {
            (cacheObject as BaseObservable?).apply {
                // With a lifecycle owner set, the item's LiveData fields update the row.
                // executePendingBindings applies them at once instead of on the next frame.
                cacheBinding?.setLifecycleOwner(this@ActivitySetGroupManager)
                cacheBinding?.setVariable(2, this)
                cacheBinding?.executePendingBindings()
            }
        }
    }
}
