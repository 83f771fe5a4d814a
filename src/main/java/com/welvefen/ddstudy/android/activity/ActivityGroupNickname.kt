/*
 * Runs a screen where the user fills in a per-group profile form and submits it to join a group
 * chat. NicknameViewModel fetches the form through ModelOfActivity with tag 0, parses it off the
 * main thread and rebuilds items as InputItem or InterestItem rows, which NicknameItemAdapter
 * binds. Tapping an editable InputItem puts its position in focusedPosition, and the activity then
 * opens NicknameRollerDialog, whose confirm writes the picked option back into that item. The
 * submit button sends tag 1 with every item's key and value. Success notifies other screens
 * through sendMessageToContext, while result "2" raises NeedInfoDialog instead.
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
import androidx.databinding.ObservableArrayList
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.databinding.GroupNicknameBinding
import app.databinding.GroupNicknameBinding4
import app.databinding.ProfileEditBinding
import app.databinding.SingleWheelBinding
import app.dialog.TitleBarModel
import app.dialog2.BaseDialog
import app.dialog3.WheelOptionsBinder
import app.gallery.SingleTextAdapter2
import com.alibaba.fastjson.JSON as JsonUtil
import app.network.request.DataRequest
import app.network.request.JsonDataRequest
import app.permission.ui.TaskExecutor
import app.ui.base.BaseListAdapter
import app.ui.base.BaseActivity
import app.ui.base.SwipeBackActivity
import app.ui.base.WeakViewHolder
import app.ui.dialog.DualOptionDialog
import app.ui.dialog.WheelDialogViewModel
import app.util.HandlerHolder
import app.util.KeyboardVisibilityListener
import app.util.MessageSummaryHelper
import app.util.PrefsHelper
import com.welvefen.ddstudy.AppContext
import com.welvefen.ddstudy.R
import com.welvefen.nim.session.SessionHelper
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import org.json.JSONObject

/** * 我的圈子昵称 * */
class ActivityGroupNickname : SwipeBackActivity<ActivityGroupNickname.NicknameViewModel, GroupNicknameBinding>() {
    /**
     * Built lazily on first access from the focusedPosition observer, so the wheel dialog binding
     * exists only once a roller is first opened; it is tied to viewModel.presenter.
     */
    val groupPresenter: SingleWheelBinding by lazy { WheelOptionsBinder(viewModel.presenter, this).getBinding<SingleWheelBinding>() }
    /**
     * Lazily binds needInfoDialog to its layout; first touched when the server answers a join with
     * result "2".
     */
    val inputPresenter: ProfileEditBinding by lazy { BaseDialog.DefaultBuilder(viewModel.needInfoDialog, this).getBinding<ProfileEditBinding>() }
    override fun getName() = "我的圈子昵称"
    /**
     * The tag is the class hash code, the same scheme used below to address
     * ActivityGroupIntroduction and ActivityGroupInfo by class hash plus group id.
     */
    override fun getTag() = ActivityGroupNickname::class.java.hashCode()
    override fun getLayoutId() = R.layout.activity_group_nickname
    override fun setViewModel() = NicknameViewModel(application, intent)
    override fun initUI() {
        binding.toolbar.lifecycleOwner = this
        binding.toolbar.setViewModel(viewModel.titleBar)
        // Adds a 71dp bottom gap under the last row only, so the final item can scroll clear of
        // what sits at the bottom of the layout.
        binding.listMembers.addItemDecoration(object : RecyclerView.ItemDecoration() {
            private val offset =
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 71f, resources.displayMetrics).toInt()

            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                // Example: with 5 items, position 4 gets the bottom offset and positions 0 to 3
                // get zero, and each view gets its rect reset because recycled views keep no old
                // offset.
                val position = parent.getChildAdapterPosition(view)
                val itemCount = parent.adapter?.itemCount ?: 0
                if (position == itemCount - 1)
                    outRect.set(0, 0, 0, offset)
                else outRect.set(0, 0, 0, 0)
            }
        })
        (binding.listMembers.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        // The adapter observes viewModel.items directly, so the list refreshes when
        // parseJSONObjectData clears and refills it.
        binding.listMembers.adapter = NicknameItemAdapter(applicationContext, viewModel.items)

        // Hides the nickname view while the soft keyboard is up, so it does not get pushed up over
        // the input rows.
        KeyboardVisibilityListener(this).listeners += object : KeyboardVisibilityListener.KeyboardListener {
            override fun onKeyboardShown(keyboardHeight: Int) {
                binding.nickname.visibility = View.GONE
            }

            override fun onKeyboardHidden() {
                // Restores the view 250 ms after the keyboard closes instead of at once, giving
                // the window time to resize back first.
                binding.nickname.postDelayed({ binding.nickname.visibility = View.VISIBLE }, 250L)
            }
        }
    }

    override fun setDefaultObservers() {
        super.setDefaultObservers()
        // A non-null position means an editable InputItem was tapped. Pending bindings are flushed
        // so the lazy wheel binding exists before the dialog is told to show, and selectedRoller
        // tells the dialog which item its confirm should write to.
        viewModel.focusedPosition.observe(this, Observer { position ->
            if (position != null) {
                groupPresenter.executePendingBindings()
                viewModel.presenter.selectedRoller = position
                viewModel.presenter.showDialog.value = true
            }
        })
        // Only true opens the dialog, which the view model sets after a join answered with result
        // "2"; the title has already been set to the server message by then.
        viewModel.needPerfectInfo.observe(this, Observer { needInfo ->
            if (needInfo == true) {
                inputPresenter.executePendingBindings()
                viewModel.needInfoDialog.showDialog.value = true
            }
        })
    }

    /**
     * Handles messages from the view model's sendMessageToContext. Handled messages return null,
     * and empty or unknown ones go to the base class. The empty check must come first because
     * messages[0] would throw on an empty array.
     */
    override fun sendMessageToViewModel(vararg messages: Any?): Any? {
        if (messages.isEmpty())
            return super.sendMessageToViewModel(*messages)
        val message = messages[0]
        // messages[1] is the group id. The team session is opened, the introduction screen for
        // this group is told to finish, and the recent contacts list, if that screen still exists,
        // is refreshed so the new group shows up.
        if ("startTeamSession" == message) {
            SessionHelper.startTeamSession(this, messages[1] as String)
            AppContext.getInstance().sendMessage2(1, "${ActivityGroupIntroduction::class.java.hashCode()}${viewModel.groupId}", "finish")
            val recentList = ActivityRecentContacts.instance?.get()
            if (recentList != null) {
                val recentListFragment = recentList.fragment
                recentListFragment?.refreshData()
            }
        } else if ("nickname" == message) {
            // Passes the new nickname, messages[1], to the group info screen for the same group
            // id.
            AppContext.getInstance().sendMessage2(0, "${ActivityGroupInfo::class.java.hashCode()}${viewModel.groupId}", "nickname", messages[1])
        } else return super.sendMessageToViewModel(*messages)
        return null
    }

    /**
     * For the "refreshInterest" tag, returns a callback that reloads the form only after
     * selectedIndex has been set to 0 or more. Any other tag, or no tag, uses the base callback.
     */
    override fun setOnUpdate(vararg messages: Any?): () -> Unit {
        return if (messages.isEmpty())
            super.setOnUpdate(*messages)
        else {
            val tag = messages[0]
            if ("refreshInterest" == tag) {
                return {
                    if (viewModel.selectedIndex >= 0)
                        viewModel.refreshData()
                }
            } else super.setOnUpdate(*messages)
        }
    }

    @Keep
    class ModelOfActivity : JsonDataRequest() {
        /**
         * args[0] is the request tag. 0 loads the user's form for the group, 1 submits the join,
         * and any other value gives an empty URL.
         */
        override fun getUrl(vararg args: Any?) = when (args[0]) {
            0 -> MessageSummaryHelper.rootDir + "Authentication/groupChatMyInfo"
            1 -> MessageSummaryHelper.rootDir + "Authentication/groupChatJoin"
            else -> ""
        }

        /**
         * Tag 0 expects login id and group id at args[1] and args[2]. Tag 1 expects a ready-made
         * parameter map at args[1], which is copied in whole, so the caller's keys become the
         * request fields.
         */
        override fun getParams(application: Application, vararg args: Any?): Map<String, Any?> {
            return HashMap<String, Any?>().apply {
                when (args[0]) {
                    0 -> {
                        put("login_id", args[1])
                        put("groupId", args[2])
                    }
                    1 -> putAll(args[1] as Map<String, Any?>)
                }
            }
        }

        /**
         * Returning args[0] makes the tag passed to parseJSONObjectData and onLoadingFailed the
         * same 0 or 1 that chose the URL.
         */
        override fun getTag(vararg args: Any?) = args[0]
        override var needAccount = true
        override var updateIsPriority = true
        override var onlyUpdate = true
        /**
         * Shape of the "data" object of the tag 0 response, parsed with fastjson; btnText becomes
         * the subtitle and inputList drives the rows.
         */
        @Keep
        data class GroupChatMyInfo(
            val avatar: String? = null,
            val btnText: String? = null,
            val inputList: List<Input>? = null,
            val title: String? = null
        )

        /**
         * One form row. A non-null labelList makes it an InterestItem; otherwise it becomes an
         * InputItem, where isRoller == 1 makes it pick-from-wheel and rollerIndex is the
         * preselected option.
         */
        @Keep
        data class Input(
            val isJoin: String? = null,
            val isRoller: Int = 0,
            val postName: String = "",
            val rollerList: List<Roller>? = null,
            val tipTxt: String? = null,
            val title: String? = null,
            val value: String? = null,
            val symbol: String = "",
            val nameSort: Int = 0,
            val rollerIndex: Int = 0,
            val labelList: List<Label>? = null,
            val type: Int = 0
        )

        /**
         * showText is what the row displays after picking; valText goes into InputItem.options.
         */
        @Keep
        data class Roller(
            val showText: String = "",
            val valText: String = ""
        )

        @Keep
        data class Label(
            val text: String = "",
            val textType: Int = 0
        )
    }

    /**
     * groupId comes from the "groupId" extra. The submit also reads the "source" and "sourceId"
     * extras.
     */
    class NicknameViewModel(mApplication: Application, intent: Intent/*groupId*/) : BaseActivity.IntentViewModel(mApplication, intent) {

        // The nickname bindings read these through getters; Java helpers read the fields.
        fun getNicknameValue() = nicknameValue
        fun getSubtitle() = subtitle
        fun getHintText() = hintText
        fun getItems() = items
        fun setSelectedIndex(value: Int) {
            selectedIndex = value
        }

        /**
         * urlType is set before getData so the request is made as a tag 0 load with the default
         * arguments.
         */
        fun refreshData() {
            urlType = 0
            getData(getDefaultArguments())
        }

        /**
         * A reload for tag 0, such as a retry from the network error view, repeats the form load.
         */
        override fun onReload(tag: Any?) {
            super.onReload(tag)
            when (tag) {
                0 -> refreshData()
            }
        }

        override fun getDefaultArguments(): Array<Any?> {
            // Produces [0, login id, groupId]. The login id falls back to an empty string when
            // nothing is stored.
            return arrayOf(0, PrefsHelper.getValue(mApplication, "login_id", ""), groupId)
        }

        override fun getArgs(vararg args: Any?) = arrayOf(*args)
        override fun getModelOfActivity(): DataRequest<JSONObject> = model

        override fun parseJSONObjectData(obj: JSONObject, code: String?, info: Map<*, *>?, tag: Any?, vararg args: Any?) {
            // The response counts as a success only when "result", trimmed, is "0". Any other code
            // goes to the error branch below.
            val success = obj.optString("result").trim() == "0"
            if (success) {
                if (tag == 0) {
                    try {
                        // Parsing runs on the executor thread and items is changed only inside the
                        // mainHandler post, because the bound list must be changed on the main
                        // thread. The try covers only the hand-off to the executor.
                        TaskExecutor.execute {
                            val jsonObject = obj.optJSONObject("data")
                            val jsonString = jsonObject?.toString()
                            val myInfo = JsonUtil.parseObject(jsonString, ModelOfActivity.GroupChatMyInfo::class.java)
                            HandlerHolder.mainHandler.post {
                                subtitle.value = myInfo?.btnText
                                // The list is cleared before refilling, so a reload replaces rows
                                // instead of adding to them. Each row gets its index in inputList
                                // as its position, which equals its index in items because rows
                                // are added in the same order.
                                items.clear()
                                myInfo?.inputList?.forEachIndexed { position, input ->
                                    if (input.labelList != null) {
                                        items.add(InterestItem(this, input.postName, position).also { item ->
                                            item.title.value = input.title
                                            item.inputValue = input.value ?: ""
                                            input.labelList.forEach { label ->
                                                item.rollerOptions.add(ActivityUserInfoDetails.ViewModelOfInterestTag(this, label.textType).also { it.text.value = label.text })
                                            }
                                        })
                                    } else {
                                        // The defaultValue argument is tipTxt, and editable is
                                        // true only when isRoller is 1.
                                        items.add(InputItem(this, input.postName, input.tipTxt ?: "", input.isRoller == 1, position, input.type, input.symbol).also { item ->
                                            item.textValue.value = input.title
                                            item.errorText.value = input.tipTxt
                                            input.rollerList?.forEach { roller ->
                                                item.options.add(roller.valText)
                                                item.values.add(roller.showText)
                                            }
                                            item.selectedIndex = input.rollerIndex
                                            item.clearText.value = input.value
                                        })
                                    }
                                }
                                dismissLoadingDialog()
                            }
                        }
                        // Returning here skips the dismissLoadingDialog below, because the posted
                        // block dismisses it once the rows are built. If scheduling throws,
                        // control falls through to that dismissal.
                        return
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                } else if (tag == 1) {
                    // The join succeeded. The nickname is always reported, and a team session is
                    // opened only when data.pageType is 1. The null intent at the end is the same
                    // signal the back button sends.
                    val isJoin = obj.optJSONObject("data")?.optInt("pageType") == 1
                    sendMessageToContext("nickname", hintText.value)
                    if (isJoin) {
                        sendMessageToContext("startTeamSession", groupId)
                    }
                    intentOfStartingActivity.value = null
                }
                dismissLoadingDialog()
            } else {
                val result = obj.optString("result")
                // Result "2" for a join means the student info must be completed first. The server
                // message replaces the dialog's default title, and needPerfectInfo makes the
                // activity show it. Other failures only show the message as a toast.
                if (result.trim() == "2" && tag == 1) {
                    dismissLoadingDialog()
                    needInfoDialog.title.value = obj.optString("msg")
                    needPerfectInfo.value = true
                } else {
                    val msg = obj.optString("msg")
                    showShortToast(msg)
                }
            }
        }

        /**
         * Only a failed form load, tag 0, swaps in the network error view. A failed join gets only
         * the base handling.
         */
        override fun onLoadingFailed(message: String, retryButtonText: String?, info: Map<*, *>?, tag: Any?, vararg args: Any?) {
            super.onLoadingFailed(message, retryButtonText, info, tag, *args)
            when (tag) {
                0 -> {
                    showFragmentNetworkError(tag)
                }
            }
        }

        val needInfoDialog by lazy { NeedInfoDialog(this) }

        val needPerfectInfo = MutableLiveData<Boolean?>()
        /**
         * The wheel dialog for InputItem rows, created on first use by the activity's
         * focusedPosition observer.
         */
        val presenter by lazy { NicknameRollerDialog(this) }

        @JvmField
        val nicknameValue = MutableLiveData<String>()
        @JvmField
        val hintText = MutableLiveData<CharSequence?>()
        @JvmField
        val subtitle = MutableLiveData<CharSequence?>()
        val titleBar = NicknameTitleBar(this)
        /**
         * May be null when the extra is missing. It is still put into request parameters and
         * message keys as it is.
         */
        val groupId = intent.getStringExtra("groupId")
        @JvmField
        val items = ObservableArrayList<BaseObservable>()
        /**
         * Holds the items index of the row whose wheel should open, written by InputItem.onClick.
         */
        val focusedPosition = MutableLiveData<Int?>()
        private val model: JsonDataRequest = ModelOfActivity()
        @JvmField
        var selectedIndex = -1

        /**
         * The submit button posts tag 1 with a map of login id, groupId, source (0 when missing),
         * sourceId and one entry per row keyed by its postName. Rows are added after the fixed
         * fields in list order, so a row key such as "groupId" or a repeated key overwrites the
         * earlier value.
         */
        fun onClick(id: Int) {
            when (id) {
                R.id.textView_btn -> {
                    urlType = 1
                    getData(
                        arrayOf(
                            1,
                            HashMap<String, Any?>().also {
                                it["login_id"] = PrefsHelper.getValue(mApplication, "login_id", "")
                                it["groupId"] = groupId
                                it["source"] = intent.getIntExtra("source", 0)
                                it["sourceId"] = intent.getStringExtra("sourceId")
                                items.forEach { item ->
                                    if (item is InputItem) {
                                        it[item.key] = item.selectedValue
                                    } else if (item is InterestItem) {
                                        it[item.key] = item.inputValue
                                    }
                                }
                            })
                    )
                }
                // Back sends the same null intent that a successful join does.
                R.id.btn_back -> {
                    intentOfStartingActivity.value = null
                }
            }
        }
    }

    /**
     * Shown when a join returns result "2". The left button only closes it, and the right one
     * closes it and opens ActivityInputStudentInfo with sourceType 3.
     */
    class NeedInfoDialog(viewModelOfActivity: NicknameViewModel) : DualOptionDialog<NicknameViewModel>(viewModelOfActivity) {
        init {
            title.value = "因被投诉“学生信息存疑”，需先完善学生信息后方可加入圈子。"
            leftText.value = resources.getString(R.string.cancel)
            rightText.value = "去完善"
            rightTypeface.value = Typeface.DEFAULT_BOLD
        }

        override fun onLeftClicked() {
            showDialog.value = false
        }

        override fun onRightClicked() {
            showDialog.value = false
            parentViewModel.intentOfStartingActivity.value = Intent(parentViewModel.mApplication.applicationContext, ActivityInputStudentInfo::class.java)
                .putExtra("sourceType", 3)
        }

        override fun getDefaultLayoutRes() = R.layout.dialog_dual_option
    }

    /**
     * Changes during scrolling are ignored, and the wheel's selectedIndex is read only on confirm.
     */
    class NicknameRollerDialog(viewModelOfActivity: NicknameViewModel) : WheelDialogViewModel<NicknameViewModel>(viewModelOfActivity) {
        var selectedRoller = -1
        override fun onWheelChanged(i: Int) {}

        override fun onLeftClicked() {
            showDialog.value = false
        }

        override fun onRightClicked() {
            showDialog.value = false

            // A null selection falls back to index 0. The write happens only when selectedRoller
            // is a valid items index pointing at an InputItem, and the row then shows the display
            // text values[index] as its clearText.
            val curValue = selectedIndex.value
            val index = curValue ?: 0
            if (selectedRoller >= 0 && selectedRoller < parentViewModel.items.size) {
                val findItem = parentViewModel.items[selectedRoller]
                if (findItem is InputItem) {
                    findItem.selectedIndex = index
                    findItem.clearText.value = findItem.values[index]
                }
            }
        }
    }

    /**
     * Forwards every title bar click to NicknameViewModel.onClick by view id, so btn_back and the
     * other ids are handled in one place.
     */
    class NicknameTitleBar(override val viewModel: NicknameViewModel) : TitleBarModel(viewModel) {
        override fun onClick(viewWrapper: WeakViewHolder) {
            viewModel.onClick(viewWrapper.viewId)
        }

        init {
            layoutHeight.value = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 44f, resources.displayMetrics).toInt()
            setBackground(R.color.white)
            textSizeOfTitle.value = resources.getDimensionPixelOffset(R.dimen.sp_18)
            titleTypeface.value = Typeface.DEFAULT_BOLD
            titleColor.value = resources.getColor(R.color.dark_blue_263035)
            title.value = "我的圈子昵称"
            leftTextColor.value = resources.getColorStateList(R.color.gray_888d8f)
            leftTextSize.value = resources.getDimensionPixelOffset(R.dimen.sp_16)
            leftText.value = resources.getString(R.string.cancel)
            // Clearing the left image leaves only the cancel text as the left control.
            setLeftSrc(null)
        }
    }

    class InputItem(
        @JvmField
        val parentViewModel: NicknameViewModel,
        val key: String,
        @JvmField
        val defaultValue: CharSequence,
        @JvmField
        val editable: Boolean,
        val maxPosition: Int,
        @JvmField
        val inputType: Int,
        @JvmField
        val symbol: String
    ) : BaseObservable() {
        // The nickname bindings read these through getters; Java helpers read the fields.
        fun getClearText() = clearText
        fun getErrorText() = errorText
        fun getTextValue() = textValue
        fun getEditable() = editable

        /**
         * Tapping the field opens the wheel only for editable rows, by publishing maxPosition,
         * which is this row's index in items. The cancel icon empties clearText.
         */
        fun onClick(id: Int) {
            when (id) {
                R.id.editText -> {
                    if (editable)
                        parentViewModel.focusedPosition.value = maxPosition
                }
                R.id.imageView_cancel -> {
                    clearText.value = ""
                }
            }
        }

        @JvmField
        val textValue = MutableLiveData<CharSequence?>()
        @JvmField
        val clearText = MutableLiveData<CharSequence?>()
        @JvmField
        val errorText = MutableLiveData<CharSequence?>()
        @JvmField
        val options = ArrayList<String>()
        @JvmField
        val values = ArrayList<String>()
        @JvmField
        var selectedValue = ""
        @JvmField
        var selectedIndex = if (editable) 0 else -1
    }

    /**
     * A row of label tags. Its inputValue comes from the server value and is submitted under key
     * unchanged.
     */
    class InterestItem(val viewModel: NicknameViewModel, val key: String, val index: Int) : BaseObservable() {
        // The nickname bindings read these through getters; Java helpers read the fields.
        fun getTitle() = title

        @JvmField
        val title = MutableLiveData<CharSequence?>()
        @JvmField
        val rollerOptions = ObservableArrayList<app.dialog.BindableItem<*>>()
        @JvmField
        var inputValue = ""

        // The list populator sets it through a setter.
        fun setInputValue(value: String) {
            inputValue = value
        }
    }

    /**
     * Binds the two row kinds. Interest rows get a wrapping flexbox list of tags, and input rows
     * get one clearText observer each, tracked by key.
     */
    private inner class NicknameItemAdapter(context: Context, items: ObservableArrayList<BaseObservable>) : BaseListAdapter(context, items) {
        private val viewPool = RecyclerView.RecycledViewPool()
        private val observers = HashMap<String, Observer<*>>()
        /**
         * InterestItem rows are view type 1, and every other row is type 0.
         */
        override fun getItemViewType(position: Int) = if (data[position] is InterestItem) 1 else 0
        override fun getLayoutResId(position: Int): Int {
            return if (position == 1)
                R.layout.viewholder_interest_item_of_group_nickname
            else
                R.layout.viewholder_input_item_of_group_nickname
        }

        override fun onCreateBindingViewHolder(parent: ViewGroup, weakViewHolder: BaseListAdapter.ItemViewHolder, binding: ViewDataBinding, viewType: Int) {
            if (binding is GroupNicknameBinding4) {
                // All interest rows share one pool, so tag views can be reused across nested
                // lists. The nested list wraps tags into left-aligned rows.
                binding.recyclerView.setRecycledViewPool(viewPool)
                val flexboxLayoutManager = FlexboxLayoutManager(this@ActivityGroupNickname, FlexDirection.ROW, FlexWrap.WRAP)
                flexboxLayoutManager.justifyContent = JustifyContent.FLEX_START
                binding.recyclerView.layoutManager = flexboxLayoutManager;
                (binding.recyclerView.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
            }
        }

        @Suppress("UNCHECKED_CAST")
        override fun onBindItem(binding: ViewDataBinding?, item: Any?, viewType: Int) {
            val viewModel = item as BaseObservable?
            binding?.setVariable(2, viewModel)
            binding?.lifecycleOwner = this@ActivityGroupNickname
            when {
                binding is GroupNicknameBinding4 && viewModel is InterestItem -> binding.recyclerView.adapter = SingleTextAdapter2(this@ActivityGroupNickname, viewModel.rollerOptions)
                viewModel is InputItem -> {
                    // Any observer already registered under this key is removed before a new one
                    // is added, so rebinding a recycled row does not stack observers on the same
                    // clearText.
                    observers[viewModel.key]?.let { viewModel.clearText.removeObserver(it as Observer<in CharSequence?>) }
                    val observer = app.ui.callbacks2.NicknameSummaryObserver(viewModel) as Observer<CharSequence?>
                    observers[viewModel.key] = observer
                    viewModel.clearText.observe(this@ActivityGroupNickname, observer)
                }
            }
            // Bindings are applied at once so the row is measured with its data rather than on the
            // next frame.
            binding?.executePendingBindings()
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
