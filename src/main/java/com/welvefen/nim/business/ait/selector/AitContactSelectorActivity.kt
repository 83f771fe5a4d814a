/*
 * Shows a list of a team's members fetched from a server, lets the user filter it by nickname, and
 * returns the chosen member to the calling activity as a result. The static start method passes
 * the team id in. The ViewModel builds the positional request arguments, ModelOfActivity turns
 * them into the URL and parameters, and the response flows through parseJSONObjectData into
 * parseMembersData. That fills allItems, the full list, and copies it into items, the list the
 * adapter shows. Typing or clearing the search text re-filters items, and tapping a row sends the
 * member back via a message to the activity, which sets the result and finishes.
 */
package com.welvefen.nim.business.ait.selector

import androidx.databinding.ViewDataBinding

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.graphics.Typeface
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import androidx.databinding.BaseObservable
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import app.databinding.AitContactItemBinding
import app.databinding.AitContactSelectorBinding
import app.dialog.TitleBarModel
import app.network.request.DataRequest
import app.network.request.JsonDataRequest
import app.ui.base.BaseListAdapter
import app.ui.base.BaseActivity
import app.ui.base.SwipeBackActivity
import app.ui.base.WeakViewHolder
import app.util.AccountInfo
import app.util.MessageSummaryHelper
import app.call.screen.CallScreenHelpers
import com.welvefen.ddstudy.R
import com.netease.nimlib.sdk.team.constant.TeamMemberType
import com.netease.nimlib.sdk.team.model.TeamMember
import org.json.JSONArray
import org.json.JSONObject

class AitContactSelectorActivity : SwipeBackActivity<AitContactSelectorActivity.ViewModel, AitContactSelectorBinding>() {

    override fun getName() = "选择提醒的人"

    override fun initUI() {
        binding.toolbar.setViewModel(viewModel.viewModelOfHeader)
        binding.toolbar.lifecycleOwner = this@AitContactSelectorActivity

        // Adds bottom spacing below the last item only
        binding.listView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            // Computed once when the decoration is created; at a density of 2.0 this gives 32 px.
            val dp16 = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, resources.displayMetrics).toInt()

            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                val count = parent.adapter?.itemCount ?: 0
                when (parent.getChildAdapterPosition(view)) {
                    // Only the view at the adapter's last position gets the 16dp bottom offset.
                    // All others are reset to zero, because RecyclerView reuses the same Rect
                    // across views.
                    count - 1 -> outRect.set(0, 0, 0, dp16)
                    else -> outRect.set(0, 0, 0, 0)
                }
            }
        })
        // The adapter shares the ViewModel's items list, so resetList calls on that list drive
        // what is displayed.
        binding.listView.adapter = ContactAdapter(applicationContext, viewModel.items)

        // Enter is consumed on both key down and key up, but the keyboard is hidden only on up, so
        // each press hides it once. Other keys return false so the input still handles them.
        binding.searchInput.setOnKeyListener { _, keyCode, event ->
            when (keyCode) {
                KeyEvent.KEYCODE_ENTER -> {
                    if (event.action == KeyEvent.ACTION_UP) {
                        hideKeyboard()
                    }
                    true
                }
                else -> false
            }
        }
    }

    override fun getLayoutId() = R.layout.ait_contact_selector_activity

    override fun getTag() = CallScreenHelpers.identityHash(this)

    override fun setViewModel(): ViewModel {
        return ViewModel(application, intent)
    }

    /**
     * Receives commands sent from the ViewModel. params[0] names the command, and
     * "setResultAndFinish" expects an Int at index 1 and an Intent at index 2; the casts throw if
     * those types differ. Empty or unknown commands fall through to super.
     */
    override fun sendMessageToViewModel(vararg params: Any?): Any? {
        return when (params.isEmpty()) {
            true -> super.sendMessageToViewModel(*params)
            else -> when (params[0]) {
                "setResultAndFinish" -> {
                    val resultCode = params[1] as Int
                    val data = params[2] as Intent
                    setResult(resultCode, data)
                    finish()
                    null
                }
                else -> super.sendMessageToViewModel(*params)
            }
        }
    }

    override fun setDefaultObservers() {
        super.setDefaultObservers()
        // Each new search value re-runs the filter, including the null set by the clear button,
        // which restores the full list.
        viewModel.searchText.observe(this@AitContactSelectorActivity) {
            viewModel.search(it)
        }
    }


    /**
     * Declared inner so rows can use the activity as their lifecycle owner.
     */
    inner class ContactAdapter(context: Context, items: ObservableArrayList<ItemViewModel>)
        : BaseListAdapter(context, items) {

        override fun getLayoutResId(viewType: Int) = R.layout.viewholder_ait_contact

        override fun onBindItem(binding0: ViewDataBinding?, item0: Any?, position: Int) {
            // If either the binding or the item fails to cast or is null, the row is left unbound.
            val binding = binding0 as AitContactItemBinding?
            val item = item0 as ItemViewModel?
            binding?.let {
                item?.let {
                    binding.viewModel = item
                    binding.setLifecycleOwner(this@AitContactSelectorActivity)
                    // Applies the new item at once so a recycled row does not briefly show the
                    // previous member.
                    binding.executePendingBindings()
                }
            }
        }
    }

    companion object {
        fun start(activity: Activity, teamId: String) {
            val intent = Intent(activity.applicationContext, AitContactSelectorActivity::class.java)
            intent.putExtra("teamId", teamId)
            // Request code 16. The result carries extra "type" = 2 and extra "data" = the chosen
            // TeamMember.
            activity.startActivityForResult(intent, 16)
        }
    }

    class ViewModel(mApplication: Application, intent: Intent) : BaseActivity.IntentViewModel(mApplication, intent) {
        val viewModelOfHeader = HeaderViewModel(this@ViewModel)
        val searchText = MutableLiveData<CharSequence>()
        /**
         * allItems keeps every parsed member, while items holds only the subset currently shown
         * after filtering.
         */
        val allItems = ArrayList<ItemViewModel>()
        val items = ObservableArrayList<ItemViewModel>()
        /**
         * Stays null if the launching intent lacks the extra, and is passed on unchanged in the
         * request.
         */
        val teamId = intent.getStringExtra("teamId")

        fun ait(item: ItemViewModel) {
            val result = Intent()
            result.putExtra("type", 2)
            result.putExtra("data", item.member)
            setResultAndFinish(Activity.RESULT_OK, result)
        }

        override fun getModelOfActivity(): DataRequest<JSONObject> {
            return ModelOfActivity()
        }

        override fun onReload(tag: Any?) {
            super.onReload(tag)
            when (tag) {
                // A reload for tag 0 repeats the member fetch.
                0 -> fetchTeamMembers()
            }
        }

        override fun onLoadingFailed(message: String, url: String?, params: Map<*, *>?, tag: Any?, vararg others: Any?) {
            super.onLoadingFailed(message, url, params, tag, *others)
            when (tag) {
                0 -> showFragmentNetworkError(tag)
            }
        }

        fun fetchTeamMembers() {
            urlType = 0
            // The default arguments start with 0, which selects the member-list request in
            // ModelOfActivity, so the response and any failure come back with tag 0.
            getData(getDefaultArguments())
        }

        override fun getDefaultArguments(): Array<Any?>? {
            // A positional array: index 0 is the request kind, 1 the login id and 2 the team id.
            // ModelOfActivity.getParams reads the same indexes.
            return Array<Any?>(3, {
                when (it) {
                    0 -> 0
                    1 -> AccountInfo.getLoginId()
                    2 -> teamId
                    else -> null
                }
            })
        }

        override fun getArgs(vararg args: Any?): Array<Any?>? {
            // No arguments yields null; otherwise the arguments are copied into a new array.
            return when (args.isEmpty()) {
                true -> null
                else -> arrayOf(*args)
            }
        }

        override fun parseJSONObjectData(data: JSONObject, url: String?, params: Map<*, *>?, tag: Any?, vararg others: Any?) {
            // Success is only a "result" equal to "0"; a numeric 0 also passes, since optString
            // renders it as "0". The loading dialog is dismissed only on success, while a failure
            // shows the server's "msg" as a toast.
            if (data.optString("result") == "0") {
                when (tag) {
                    0 -> {
                        data.optJSONObject("data")?.let { body ->
                            body.optJSONArray("list")?.let { list ->
                                parseMembersData(list)
                            }
                        }
                    }
                }
                dismissLoadingDialog()
            } else {
                val errorMessage = data.optString("msg")
                showShortToast(errorMessage)
            }
        }

        /**
         * Appends one ItemViewModel per JSON entry to allItems and then shows all of them.
         */
        fun parseMembersData(list: JSONArray) {
            var index = 0
            val size = list.length()
            if (size > 0) {
                // The index is advanced on each read, and the loop breaks once it reaches size.
                // For size 3 it reads entries 0, 1 and 2, then stops. With size 0 the loop is
                // skipped, but items is still reset.
                loop@ do {
                    val data = list.optJSONObject(index++)
                    // The account id is the cloud prefix joined with the server's userId.
                    val accid = AccountInfo.getCloudIdPrefix() + data.optString("userId")
                    val fakeMember = FakeTeamMember(
                        nimId = accid,
                        teamId = teamId,
                        nickname = data.optString("groupName")
                    )
                    ItemViewModel(this, fakeMember).run {
                        profilePicUrl.value = data.optString("avatar")
                        nickname.value = data.optString("nickname")
                        // Each flag is true only when its field is exactly 1. A missing field
                        // gives 0, and so false.
                        this.isAdministrator.value = data.optInt("isAdmin") == 1
                        this.isVIP.value = data.optInt("askfirst") == 1
                        this.isMute.value = data.optInt("shutupIcon") == 1
                        allItems.add(this)
                    }
                    when (index) {
                        in size..Int.MAX_VALUE -> break@loop
                    }
                } while (true)
            }
            BaseListAdapter.resetList(allItems, items)
        }

        fun search(text: CharSequence?) {
            // Null or empty text shows everything. Otherwise each nickname is matched by
            // case-insensitive substring, so "an" matches "Anna". Items with a null nickname never
            // match.
            when (text == null || text.isEmpty()) {
                true -> BaseListAdapter.resetList(allItems, items)
                else -> {
                    val results = ArrayList<ItemViewModel>()
                    for (item in allItems) {
                        item.nickname.value.let { name ->
                            if (name?.contains(text, true) == true) {
                                results.add(item)
                            }
                        }
                    }
                    BaseListAdapter.resetList(results, items)
                }
            }
        }

        fun setResultAndFinish(resultCode: Int, intent: Intent) {
            // The ViewModel has no activity reference, so it sends a named message, which the
            // activity's sendMessageToViewModel handles.
            sendMessageToContext("setResultAndFinish", resultCode, intent)
        }

        fun onClick(viewId: Int) {
            when (viewId) {
                R.id.ib_back -> finish()
                // Setting null here triggers the searchText observer, which restores the
                // unfiltered list.
                R.id.imageView_clearText -> {
                    searchText.value = null
                }
            }
        }
    }

    class HeaderViewModel(viewModelOfActivity: ViewModel) : TitleBarModel(viewModelOfActivity) {
        init {
            run {
                // Each dp size is converted to pixels with the current display metrics before
                // being set. At density 2.0, the 44dp header height becomes 88 px.
                layoutHeight.value = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 44f, resources.displayMetrics).toInt()
                setBackground(R.color.white)
                val sizeOfLeftImage = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40f, resources.displayMetrics).toInt()
                val leftPadding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, resources.displayMetrics).toInt()
                val topPadding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 13f, resources.displayMetrics).toInt()
                val rightPadding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14f, resources.displayMetrics).toInt()
                val bottomPadding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 13f, resources.displayMetrics).toInt()
                leftImageWidth.value = sizeOfLeftImage
                setPaddingsOfLeftImage(leftPadding, topPadding, rightPadding, bottomPadding)
                setLeftSrc(R.drawable.dark_gray_icon_back)
                textSizeOfTitle.value = resources.getDimensionPixelOffset(R.dimen.sp_18)
                titleTypeface.value = Typeface.DEFAULT_BOLD
                titleColor.value = resources.getColor(R.color.dark_blue_263035)
                title.value = "选择提醒的人"
            }
        }

        /**
         * Forwards header clicks with their view id to the screen's ViewModel. The cast requires
         * that the model passed in was that ViewModel.
         */
        override fun onClick(viewWrapper: WeakViewHolder) {
            (viewModel as ViewModel).onClick(viewWrapper.viewId)
        }
    }

    /**
     * One row's observable state. onClick ignores the view id, so any click inside the row selects
     * this member.
     */
    class ItemViewModel(private val parentViewModel: ViewModel, val member: TeamMember) : BaseObservable() {
        val profilePicUrl = MutableLiveData<String?>()
        val nickname = MutableLiveData<CharSequence?>()
        val isAdministrator = MutableLiveData<Boolean>()
        val isVIP = MutableLiveData<Boolean>()
        val isMute = MutableLiveData<Boolean>()
        fun onClick(viewId: Int) {
            parentViewModel.ait(this)
        }
    }

    /**
     * A TeamMember built from server data with fixed values: normal type, in the team, join time 0
     * and never muted. The server's mute flag is kept only on ItemViewModel.isMute.
     */
    class FakeTeamMember(val nimId: String, val teamId: String?, val nickname: String) : TeamMember {
        override fun getTeamNick(): String = nickname
        override fun getExtension(): MutableMap<String, Any?> = HashMap()
        override fun getJoinTime() = 0L
        override fun getType() = TeamMemberType.Normal
        override fun isInTeam() = true
        override fun getTid() = teamId
        override fun getInvitorAccid() = ""
        override fun isMute() = false
        override fun getAccount() = nimId
    }

    class ModelOfActivity : JsonDataRequest() {
        override var needAccount = true

        override var updateIsPriority = true

        override var onlyUpdate = true

        override fun getParams(application: Application, vararg args: Any?): Map<String, Any?> {
            val map = HashMap<String, Any?>()
            // Only request kind 0 fills parameters: login_id, groupId and source 0. Any other kind
            // yields an empty map.
            when (args[0]) {
                0 -> {
                    map["login_id"] = args[1]
                    map["groupId"] = args[2]
                    map["source"] = 0
                }
            }
            return map
        }

        override fun getUrl(vararg args: Any?): String {
            return when (args[0]) {
                // Any other request kind returns an empty URL.
                0 -> MessageSummaryHelper.rootDir + "Authentication/groupChatMember"
                else -> ""
            }
        }

        override fun getTag(vararg args: Any?): Any? {
            // The tag is the request kind, so kind 0 reaches the tag 0 branches in the ViewModel.
            return args[0]
        }
    }
}
