/*
 * Shows a screen for marking a business lead with tag groups and contact fields, then submitting
 * them. The nested view model loads request type 0 first, and BusinessMarksModel maps the first
 * request argument to the URL, the params and the response tag, so parseJSONObjectData branches on
 * 0 (load), 1 (save one group's edited tags) and 2 (submit). The loaded JSON fills
 * ObservableArrayLists of TagGroupItem and ContactInfoItem, which the inner adapters render; each
 * group holds TagItem entries plus, while editing, one AddTagItem. Edit state is shared through
 * isEditingTags, currentTagItem and each group's editingTag. Results reach the activity through
 * sendMessageToContext, which ends in setResult and finish or in a forward to another screen.
 */
package com.welvefen.ddstudy.android.activity

import android.app.Application
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup

import androidx.databinding.BaseObservable
import androidx.databinding.ObservableArrayList
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import app.databinding.BusinessMarksActivityBinding
import app.databinding.BusinessMarksBinding2
import app.databinding.BusinessMarksBinding5
import app.dialog.DialogViewModel2
import app.ui.dialog.DualOptionDialog
import app.network.request.DataRequest
import app.network.request.JsonDataRequest
import app.ui.base.BaseActivity
import app.ui.base.BaseListAdapter
import app.ui.base.SwipeBackActivity
import app.ui.base.WeakViewHolder
import app.ui.callbacks2.BusinessMarksObserver
import app.ui.callbacks2.BusinessMarksObserver2
import app.ui.callbacks2.ClearableTextWatcher
import app.ui.callbacks2.EditTextFocusListener
import app.dialog.BindableItem
import app.dialog.TitleBarModel
import app.dialog2.BaseDialog
import app.util.AccountInfo
import app.util.MessageSummaryHelper
import app.util.ScreenUtils

import com.welvefen.ddstudy.AppContext
import com.welvefen.ddstudy.R

import org.json.JSONObject

import java.io.Serializable

/**
 * 商机标注页面
 */
class ActivityBusinessMarks : SwipeBackActivity<ActivityBusinessMarks.BusinessMarksViewModel, BusinessMarksActivityBinding>() {

    /**
     * Passed as the first argument when sendMessageToViewModel forwards the refreshTags message.
     */
    companion object {
        const val ZERO_TYPE = 0
    }

    // dialog bindings, created on first use
    val tagDialogBinding: BaseDialog by lazy {
        // Reading this creates viewModel.tagDialogModel if needed, so the dialog and the view
        // model share one CustomTagDialog instance.
        BaseDialog.DefaultBuilder(viewModel.tagDialogModel, this).build()
    }
    /**
     * Likewise shares the view model's single TagConfirmDialog instance.
     */
    val confirmDialogBinding: BaseDialog by lazy {
        BaseDialog.DefaultBuilder(viewModel.confirmDialogModel, this).build()
    }

    /**
     * Both adapters hold the view model's live lists, so later resetList calls and in-place item
     * changes reach the screen without setting new adapters; item animators are removed from both
     * lists.
     */
    override fun initUI() {
        binding.toolbarLayout.viewModel = viewModel.titleBar
        binding.toolbarLayout.lifecycleOwner = this
        binding.recyclerView.itemAnimator = null
        binding.recyclerView.adapter = BusinessTagGroupAdapter(this, (viewModel as BusinessMarksViewModel).tagGroups)
        binding.secondRecyclerView.itemAnimator = null
        binding.secondRecyclerView.adapter = ContactInfoAdapter(this, (viewModel as BusinessMarksViewModel).contactInfos)
        (binding as BusinessMarksActivityBinding).scrollView.isNestedScrollingEnabled = false
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_business_marks
    }

    override fun getName(): String = "商机标注"

    override fun getTag(): Any = ActivityBusinessMarks::class.java.hashCode()

    /**
     * The launching intent goes to the view model, which reads businessId, userId and column from
     * it.
     */
    override fun setViewModel() = BusinessMarksViewModel(application, intent)

    /**
     * The two observers run when the view model sets showEditDialog or showConfirmDialog.
     */
    override fun setDefaultObservers() {
        super.setDefaultObservers()
        (viewModel as BusinessMarksViewModel).showEditDialog.observe(this, BusinessMarksObserver(this))
        (viewModel as BusinessMarksViewModel).showConfirmDialog.observe(this, BusinessMarksObserver2(this))
    }

    /**
     * Receives messages the view model sends through sendMessageToContext, with params[0] naming
     * the action; empty params and unknown names fall through to the base class.
     */
    override fun sendMessageToViewModel(vararg params: Any?): Any? {
        if (params.isEmpty()) {
            return super.sendMessageToViewModel(*params)
        }
        when {
            // params[1] and params[2] are the added and deleted tag name lists from the tag-save
            // response, forwarded to ActivityBusinessManagement, which is addressed by its class
            // hash code.
            params[0] == "refreshTags" -> {
                AppContext.getInstance().sendMessage2(ZERO_TYPE
                        , ActivityBusinessManagement::class.java.hashCode(), "refreshTags", params[1], params[2])
                return null
            }
            // Sent after a successful submit; params[1] must be an Int and params[2] an Intent,
            // otherwise these casts throw ClassCastException.
            params[0] == "setResultAndFinish" -> {
                val resultCode = params[1] as Int
                val data = params[2] as Intent
                setResult(resultCode, data)
                finish()
                return null
            }
        }
        return super.sendMessageToViewModel(*params)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // ActivityEditNotes reports back with its own class hash code as the result code, not
        // RESULT_OK; only that code with a non-null description extra replaces the shown
        // description, and any other result is ignored.
        if (resultCode == ActivityEditNotes::class.java.hashCode()) {
            if (data != null) {
                val description = data.getStringExtra("description")
                if (description != null) {
                    (viewModel as BusinessMarksViewModel).description.value = description
                }
            }
        }
    }

    /**
     * Holds all screen state; businessId and userId are read once from the intent, may be null,
     * and are sent to the server as they are.
     */
    class BusinessMarksViewModel(mApplication: Application, intent: Intent) : BaseActivity.IntentViewModel(mApplication, intent) {

        /**
         * Returned by getModelOfActivity, so every getData call of the base class goes through
         * BusinessMarksModel.
         */
        private val model: DataRequest<JSONObject> = BusinessMarksModel()
        val titleBar: TitleBarModel = BusinessMarksTitleBar(this)
        val businessId: String? = intent.getStringExtra("businessId")
        val userId: String? = intent.getStringExtra("userId")
        val avatarUrl = MutableLiveData<String>()
        val nicknameText = MutableLiveData<CharSequence>()
        val contactInfoKeys = MutableLiveData<CharSequence>()
        val description = MutableLiveData<CharSequence>()
        val logAuthFlag = MutableLiveData<CharSequence>()
        /**
         * Plain fields rather than live data: note and canViewLogs are never shown here and are
         * only passed to ActivityEditNotes.
         */
        var note = ""
        var canViewLogs = false
        val tagGroups = ObservableArrayList<TagGroupItem>()
        val contactInfos = ObservableArrayList<ContactInfoItem>()
        val showEditDialog = MutableLiveData<Boolean>()
        val tagDialogModel by lazy {
            CustomTagDialog(this)
        }
        val showConfirmDialog = MutableLiveData<Boolean>()
        val confirmDialogModel by lazy {
            TagConfirmDialog(this)
        }
        /**
         * True from the moment a group enters edit mode until its save response arrives;
         * currentTagItem is the group being saved.
         */
        var isEditingTags = false
        var currentTagItem: TagGroupItem? = null

        /**
         * 刷新标题栏右侧按钮状态
         */
        fun refreshRightButton() {
            // Submit is enabled whenever no group is editing; BusinessMarksTitleBar starts it
            // disabled, so only a tag tap or a finished save enables it.
            titleBar.rightTextIsEnabled.value = !isEditingTags
        }

        override fun getModelOfActivity(): DataRequest<JSONObject> {
            return model
        }

        /**
         * Gets view ids from BusinessMarksTitleBar.onClick and from the notes views.
         */
        fun onClick(res: Int) {
            when (res) {
                R.id.btn_back -> {
                    finish()
                }
                R.id.btn_send -> {
                    // Set to the same request type as the first getData argument below.
                    urlType = 2
                    val params = HashMap<String, Any?>()
                    params["login_id"] = AccountInfo.getLoginId()
                    params["bid"] = businessId
                    params["userId"] = userId
                    params["column"] = intent.getStringExtra("column")
                    // Each group key is always sent: selected tags A and C give "A,C," trimmed to
                    // "A,C", and no selection gives "". Equal keys in two groups, or in a group
                    // and a contact field, overwrite earlier map entries.
                    for (e in tagGroups) {
                        val key = e.key
                        var tagText = ""
                        for (f in e.items) {
                            if (f is TagItem) {
                                if (f.isSelected.value == true) {
                                    tagText += "${f.text.value?.toString() ?: ""},"
                                }
                            }
                        }
                        if (tagText.isNotEmpty()) {
                            tagText = tagText.substring(0, tagText.length - 1)
                        }
                        params[key] = tagText
                    }
                    // Contact fields are sent under their keyText with the current typed content,
                    // or "" when it is null.
                    for (e in contactInfos) {
                        params[e.key] = e.content.value?.toString() ?: ""
                    }
                    // Type 2 passes the whole map as one argument; BusinessMarksModel.getParams
                    // copies it unchanged.
                    getData(arrayOf<Any?>(2, params))
                }
                // Opens the notes editor with the current values; the edited description returns
                // through onActivityResult.
                R.id.imageView_edit, R.id.view_note -> {
                    intentOfStartingActivity.value = Intent(mApplication.applicationContext, ActivityEditNotes::class.java)
                            .putExtra("userId", userId)
                            .putExtra("canViewLogs", canViewLogs)
                            .putExtra("note", note)
                            .putExtra("description", description.value?.toString() ?: "")
                }
            }
        }

        /**
         * Request type 0 followed by the three values that getParams maps to login_id, bid and
         * userId.
         */
        override fun getDefaultArguments(): Array<Any?>? {
            return arrayOf(0, AccountInfo.getLoginId(), businessId, userId)
        }

        override fun getArgs(vararg args: Any?): Array<Any?> {
            return arrayOf(*args)
        }

        /**
         * Only a failed initial load swaps the page for the network error view; failed saves and
         * submits get only the base handling.
         */
        override fun onLoadingFailed(message: String, url: String?, params: Map<*, *>?, tag: Any?, vararg others: Any?) {
            super.onLoadingFailed(message, url, params, tag, *others)
            if (tag == 0) {
                showFragmentNetworkError(tag)
            }
        }

        /**
         * Only the initial load is retried; urlType is reset because an earlier save or submit may
         * have left it at 1 or 2.
         */
        override fun onReload(tag: Any?) {
            super.onReload(tag)
            if (tag == 0) {
                urlType = 0
                getData(getDefaultArguments())
            }
        }

        /**
         * tag is the request type, because BusinessMarksModel.getTag returns args[0]. Only result
         * "0" counts as success, anything else shows msg as a toast, and an absent data object
         * skips the branch silently.
         */
        override fun parseJSONObjectData(data: JSONObject, url: String?, params: Map<*, *>?, tag: Any?, vararg others: Any?) {
            if (data.optString("result") == "0") {
                val businessData = data.optJSONObject("data")
                if (tag == 0) {
                    if (businessData != null) {
                        avatarUrl.value = businessData.optString("avatar")
                        nicknameText.value = businessData.optString("nickname")
                        // Each labelList entry becomes one group: showNum gives the column count
                        // and maxNum the item limit, both 3 by default, isEdit of 1 makes the
                        // group editable, and keyText is the submit key.
                        val positions = businessData.optJSONArray("labelList")
                        val newItems = ArrayList<TagGroupItem>()
                        if (positions != null) {
                            for (i in 0 until positions.length()) {
                                val tagItemData = positions.optJSONObject(i)
                                // The group is built before its tags because TagItem reads
                                // columnCount from it for its width.
                                val tagGroup = TagGroupItem(this,
                                        tagItemData.optString("title"),
                                        tagItemData.optInt("isEdit") == 1,
                                        tagItemData.optInt("showNum", 3),
                                        tagItemData.optInt("maxNum", 3),
                                        tagItemData.optInt("selType"),
                                        tagItemData.optString("keyText")
                                )
                                val tags = tagItemData.optJSONArray("list")
                                if (tags != null) {
                                    for (n in 0 until tags.length()) {
                                        val tagData = tags.optJSONObject(n)
                                        // The JSON fields shift places here: name becomes the
                                        // shown text, text becomes tip, and tip becomes dialogTip.
                                        val tag = TagItem(tagGroup,
                                                tagData.optString("name"),
                                                tagData.optString("text"),
                                                tagData.optString("tip")
                                        )
                                        if (tagData.optInt("select") == 1) {
                                            // Server-selected tags are also stored by text, so
                                            // CustomTagDialog can mark a re-added custom tag with
                                            // the same text as selected.
                                            tagGroup.selectedTags.add(tag.text.value?.toString() ?: "")
                                            tag.isSelected.value = true
                                        }
                                        tagGroup.items.add(tag)
                                    }
                                }
                                newItems.add(tagGroup)
                            }
                        }
                        // The groups are built in a separate list and handed to resetList in one
                        // call.
                        BaseListAdapter.resetList(newItems, tagGroups)
                        val inputList = businessData.optJSONObject("inputList")
                        // When inputList or its list is absent, contactInfos keep what they held
                        // before.
                        if (inputList != null) {
                            contactInfoKeys.value = inputList.optString("title")
                            val inputs = inputList.optJSONArray("list")
                            if (inputs != null) {
                                val newItems2 = ArrayList<ContactInfoItem>()
                                for (i in 0 until inputs.length()) {
                                    val contactInfoData = inputs.optJSONObject(i)
                                    newItems2.add(ContactInfoItem(this,
                                            contactInfoData.optString("text"),
                                            contactInfoData.optString("content"),
                                            contactInfoData.optString("tips"),
                                            contactInfoData.optString("keyText")))
                                }
                                BaseListAdapter.resetList(newItems2, contactInfos)
                            }
                        }
                        // Key spelled as the server sends it; a logAuth of 1 sets canViewLogs.
                        val firendinfo = businessData.optJSONObject("firendinfo")
                        if (firendinfo != null) {
                            description.value = firendinfo.optString("description")
                            note = firendinfo.optString("note")
                            logAuthFlag.value = firendinfo.optString("hint")
                            canViewLogs = firendinfo.optInt("logAuth") == 1
                        }
                    }
                } else if (tag == 1) {
                    // Tag-save response: list and delList hold the added and removed tag names,
                    // which go to the activity as the refreshTags message.
                    if (businessData != null) {
                        val tags = ArrayList<String>()
                        val addedTagArray = businessData.optJSONArray("list")
                        if (addedTagArray != null) {
                            for (i in 0 until addedTagArray.length()) {
                                tags.add(addedTagArray.optString(i))
                            }
                        }
                        val deletedTags = ArrayList<String>()
                        val deletedTagArray = businessData.optJSONArray("delList")
                        if (deletedTagArray != null) {
                            for (i in 0 until deletedTagArray.length()) {
                                deletedTags.add(deletedTagArray.optString(i))
                            }
                        }
                        sendMessageToContext("refreshTags", tags, deletedTags)
                        isEditingTags = false
                        // Undoes what TagGroupItem.onClick did for imageView_edit on the saved
                        // group: tags lose edit mode, the add item is removed and the group's edit
                        // button returns.
                        currentTagItem?.apply {
                            showEditing.value = false
                            for (e in items) {
                                if (e is TagItem) {
                                    e.isEditable.value = false
                                }
                            }
                            items.remove(addItem)
                            editable.value = true
                        }
                        // Must run after isEditingTags is cleared, so submit becomes enabled
                        // again.
                        refreshRightButton()
                        currentTagItem = null
                    }
                } else if (tag == 2) {
                    // Submit response: the screen finishes only when data.list is an object,
                    // returning it as a JSON string with businessId under this class's hash code
                    // as the result code.
                    if (businessData != null) {
                        val result = businessData.optJSONObject("list")
                        if (result != null) {
                            sendMessageToContext("setResultAndFinish", ActivityBusinessMarks::class.java.hashCode()
                                    , Intent().putExtra("businessId", businessId)
                                    .putExtra("businessItemData", result.toString()))
                        }
                    }
                }
                // Reached for every result "0", even when the data object is absent.
                dismissLoadingDialog()
            } else {
                showShortToast(data.optString("msg"))
            }
        }
    }

    /**
     * Title bar with cancel text on the left and OK on the right; OK starts disabled, and every
     * click goes to the view model by view id.
     */
    class BusinessMarksTitleBar(viewModelOfActivity: BusinessMarksViewModel)
        : TitleBarModel(viewModelOfActivity) {
        val marksViewModel = viewModelOfActivity

        init {
            // 44dp in pixels, for example 132 px at a density of 3.0.
            layoutHeight.value = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 44f, resources.displayMetrics).toInt()
            setBackground(R.color.white)
            textSizeOfTitle.value = resources.getDimensionPixelOffset(R.dimen.sp_18)
            titleTypeface.value = Typeface.DEFAULT_BOLD
            titleColor.value = resources.getColor(R.color.dark_blue_263035)
            title.value = "商机标注"
            leftTextColor.value = resources.getColorStateList(R.color.gray_888d8f)
            leftTextSize.value = resources.getDimensionPixelOffset(R.dimen.sp_16)
            leftText.value = resources.getString(R.string.cancel)
            setLeftSrc(null) // use left text
            rightTextColor.value = resources.getColorStateList(R.color.selector_enabled_blue_1582e8_disabled_translucent_blue_801582e8)
            rightTextSize.value = resources.getDimensionPixelOffset(R.dimen.sp_16)
            rightText.value = resources.getString(R.string.ok)
            rightTextIsEnabled.value = false
        }

        override fun onClick(viewWrapper: WeakViewHolder) {
            marksViewModel.onClick(viewWrapper.viewId)
        }
    }

    /**
     * Outer list: one row per TagGroupItem, and each row holds its own grid RecyclerView of tags.
     */
    inner class BusinessTagGroupAdapter(c: Context, newItems: ObservableArrayList<TagGroupItem>)
        : BaseListAdapter(c, newItems) {
        /**
         * One pool for all inner grids, so tag views from one group can be reused by another.
         */
        val recycledPool = RecyclerView.RecycledViewPool()

        override fun getLayoutResId(viewType: Int): Int {
            return R.layout.viewholder_business_tags_item
        }

        override fun onBindItem(viewDataBinding: ViewDataBinding?, item: Any?, position: Int) {
            viewDataBinding as BusinessMarksBinding5?
            item as TagGroupItem?
            viewDataBinding?.viewModel = item
            viewDataBinding?.lifecycleOwner = this@ActivityBusinessMarks
            if (item != null) {
                // A new GridLayoutManager is set on every bind because a recycled row may have
                // shown a group with a different columnCount.
                viewDataBinding?.recyclerView?.layoutManager = GridLayoutManager(this@ActivityBusinessMarks, item.columnCount, RecyclerView.VERTICAL, false)
                val adapter = viewDataBinding?.recyclerView?.adapter
                // A recycled row keeps its adapter and only gets the new group's list.
                if (adapter is BusinessTagAdapter) {
                    adapter.resetItems(item.items)
                } else {
                    viewDataBinding?.recyclerView?.adapter = BusinessTagAdapter(this@ActivityBusinessMarks, item.items)
                }
            }
            viewDataBinding?.executePendingBindings()
        }

        override fun onCreateBindingViewHolder(parent: ViewGroup, holder: BaseListAdapter.ItemViewHolder, viewDataBinding: ViewDataBinding, viewType: Int) {
            viewDataBinding as BusinessMarksBinding5
            // Runs once per created row, so every inner grid uses the shared pool and redraws
            // changed tags without a change animation.
            viewDataBinding.recyclerView.setRecycledViewPool(recycledPool)
            val itemAnimator = viewDataBinding.recyclerView.itemAnimator
            if (itemAnimator is SimpleItemAnimator) {
                itemAnimator.supportsChangeAnimations = false
            }
        }
    }

    /**
     * Inner grid: TagItem and AddTagItem share one list, and AddTagItem gets view type 1 and its
     * own layout.
     */
    inner class BusinessTagAdapter(c: Context, newItems: ObservableArrayList<BaseObservable>)
        : BaseListAdapter(c, newItems) {
        override fun getItemViewType(position: Int): Int {
            return if (data[position] is AddTagItem) 1 else 0
        }

        override fun getLayoutResId(viewType: Int): Int {
            return when (viewType) {
                1 -> R.layout.viewholder_adding_business_tag
                else -> R.layout.viewholder_business_tag
            }
        }

        override fun onBindItem(viewDataBinding: ViewDataBinding?, item: Any?, position: Int) {
            item as BaseObservable?
            viewDataBinding?.setVariable(2, item)
            viewDataBinding?.lifecycleOwner = this@ActivityBusinessMarks
            viewDataBinding?.executePendingBindings()
        }
    }

    inner class ContactInfoAdapter(c: Context, newItems: ObservableArrayList<ContactInfoItem>)
        : BaseListAdapter(c, newItems) {
        override fun getLayoutResId(viewType: Int): Int {
            return R.layout.viewholder_business_contact_info
        }

        override fun onBindItem(viewDataBinding: ViewDataBinding?, item: Any?, position: Int) {
            viewDataBinding as BusinessMarksBinding2?
            item as ContactInfoItem?
            viewDataBinding?.viewModel = item
            viewDataBinding?.lifecycleOwner = this@ActivityBusinessMarks
            if (viewDataBinding != null) {
                // searchInput may be null on the binding, and then no listeners are attached;
                // otherwise a focus listener and a text watcher are added on each bind.
                viewDataBinding.searchInput?.apply {
                    onFocusChangeListener = EditTextFocusListener(this, viewDataBinding)
                    addTextChangedListener(ClearableTextWatcher(this, viewDataBinding, item))
                }
            }
            viewDataBinding?.executePendingBindings()
        }
    }

    /**
     * One tag chip: text is shown, tip becomes the group's selectedText on a single-choice tap,
     * and a non-empty dialogTip means deleting asks first.
     */
    class TagItem(val parentTagGroup: TagGroupItem, text: CharSequence,
                  val tip: String, val dialogTip: String) : BindableItem<BusinessMarksViewModel>(parentTagGroup.viewModel) {
        val isEditable = MutableLiveData<Boolean>()

        init {
            val paddingLeftRight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, resources.displayMetrics).toInt()
            // For example, screen 1080 px at density 3.0: (1080 - 66) / 3 columns = 338, minus 30
            // = 308 px.
            textWidth.value = (ScreenUtils.getScreenWidth(context)
                    - TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 22f, resources.displayMetrics).toInt()) / parentTagGroup.columnCount - paddingLeftRight
            this.text.value = text
        }

        override fun onClick(viewWrapper: WeakViewHolder) {
            when (viewWrapper.viewId) {
                R.id.imageView_cancel -> {
                    // Marks this tag as the one restoreAddButton removes, either now or after the
                    // confirm dialog.
                    parentTagGroup.editingTag = this
                    // Tags from CustomTagDialog have an empty dialogTip, so they are deleted at
                    // once.
                    if (dialogTip.isEmpty()) {
                        parentTagGroup.restoreAddButton()
                    } else {
                        val viewModel = parentTagGroup.viewModel
                        viewModel.confirmDialogModel.targetTagGroup = parentTagGroup
                        viewModel.confirmDialogModel.title.value = dialogTip
                        viewModel.showConfirmDialog.value = true
                    }
                }
                R.id.relativeLayout_text -> {
                    // In edit mode taps on the text do nothing; only the delete icon acts.
                    if (isEditable.value == true) return
                    when (parentTagGroup.selectType) {
                        // selectType 0 is single choice: tapping the selected tag does nothing, so
                        // a choice can be changed but never cleared.
                        0 -> {
                            if (isSelected.value != true) {
                                isSelected.value = true
                                for (e in parentTagGroup.items) {
                                    if (e != this && e is TagItem) {
                                        e.isSelected.value = false
                                    }
                                }
                                parentTagGroup.selectedText.value = tip
                                parentTagGroup.viewModel.refreshRightButton()
                            }
                        }
                        // selectType 1 toggles this tag alone; other selectType values ignore
                        // taps.
                        1 -> {
                            isSelected.value = isSelected.value != true
                            parentTagGroup.viewModel.refreshRightButton()
                        }
                    }
                }
            }
        }
    }

    /**
     * Dialog for a custom tag: the input allows at most 4 characters and OK demands at least 2.
     */
    class CustomTagDialog(viewModelOfActivity: BusinessMarksViewModel)
        : DualOptionDialog<BusinessMarksViewModel>(viewModelOfActivity) {
        /**
         * Target group for the new tag; when it is null, OK just closes the dialog and the text is
         * dropped.
         */
        var editingTag: TagGroupItem? = null

        init {
            showEditText.value = true
            maxLength.value = 4
            title.value = "输入自定义标签"
            titleTypeface.value = Typeface.DEFAULT_BOLD
            description.value = "2-4个字符"
            editTextHint.value = "自定义标签"
            gravity.value = Gravity.CENTER
            leftText.value = resources.getString(R.string.cancel)
            rightText.value = resources.getString(R.string.ok)
            rightTypeface.value = Typeface.DEFAULT_BOLD
        }

        override fun onLeftClicked() {
            showDialog.value = false
        }

        override fun onRightClicked() {
            editText.value.let {
                // With fewer than two characters the dialog stays open and editingTag is kept.
                if (it == null || it.length < 2) {
                    parentViewModel.showShortToast("字数不足")
                    return
                }
                editingTag?.apply {
                    // Empty tip and dialogTip: the custom tag sets no selectedText and is deleted
                    // without a confirm dialog.
                    val newTag = TagItem(this, it, "", "")
                    for (item in selectedTags) {
                        if (item == newTag.text.value) {
                            newTag.isSelected.value = true
                            break
                        }
                    }
                    newTag.isEditable.value = true
                    // items.size counts the add item: with maxCount 3, [A, +] becomes [A, new, +];
                    // a later add then replaces + to give [A, new, new2]; a full group without +
                    // drops the text.
                    if (items.size < maxCount) {
                        if (items.isEmpty()) {
                            items.add(newTag)
                        } else {
                            items.add(items.size - 1, newTag)
                        }
                    } else {
                        if (items.last() is AddTagItem) {
                            items[items.size - 1] = newTag
                        }
                    }
                }
            }
            editingTag = null
            showDialog.value = false
        }

        /**
         * Each opening starts with an empty input.
         */
        override fun onShow() {
            super.onShow()
            editText.value = null
            showKeyboard.value = true
        }

        override fun onDismiss() {
            super.onDismiss()
            showKeyboard.value = false
        }
    }

    /**
     * One tag group: titleText, the selection hint, the edit switch and the item list shown by the
     * inner grid.
     */
    class TagGroupItem(parentViewModel: BusinessMarksViewModel, title: CharSequence, canEdit: Boolean
                       , val columnCount: Int, val maxCount: Int, val selectType: Int
                       , val key: String) : BaseObservable() {
        val viewModel = parentViewModel
        val titleText = MutableLiveData<CharSequence>()
        val selectedText = MutableLiveData<CharSequence>()
        val editable = MutableLiveData<Boolean>()
        /**
         * Filled only from the loaded data; later taps do not change it.
         */
        val selectedTags = ArrayList<String>()
        val items = ObservableArrayList<BaseObservable>()
        /**
         * One AddTagItem per group, re-added each time the add button comes back.
         */
        val addItem = AddTagItem(this, columnCount)
        val showEditing = MutableLiveData<Boolean>()
        /**
         * The TagItem whose delete was tapped, removed by restoreAddButton.
         */
        var editingTag: TagItem? = null

        init {
            titleText.value = title
            editable.value = canEdit
        }

        /**
         * Removes editingTag, if any, and puts the add item last, without checking maxCount: with
         * maxCount 3, deleting B from [A, B, C] gives [A, C, +].
         */
        fun restoreAddButton() {
            editingTag?.let { items.remove(it) }
            editingTag = null
            if (items.isEmpty() || items.last() !is AddTagItem) {
                items.add(addItem)
            }
        }

        fun onClick(id: Int) {
            when (id) {
                // Enters edit mode: the group's edit button is hidden, every tag shows delete, and
                // submit is disabled.
                R.id.imageView_edit -> {
                    editable.value = false
                    viewModel.isEditingTags = true
                    viewModel.titleBar.rightTextIsEnabled.value = false
                    for (item in items) {
                        if (item is TagItem) {
                            item.isEditable.value = true
                        }
                    }
                    // The add item is added only with room: with maxCount 3, [A, B] becomes [A, B,
                    // +], while [A, B, C] stays as it is.
                    if (items.size < maxCount && (items.isEmpty() || items.last() !is AddTagItem)) {
                        items.add(addItem)
                    }
                    showEditing.value = true
                }
                // Saves all of this group's tag texts, selected or not, as request type 1; the
                // tag-1 response uses currentTagItem to leave edit mode.
                R.id.view_finish -> {
                    viewModel.currentTagItem = this
                    viewModel.urlType = 1
                    // comma separated texts of all tags in this group
                    var labels = ""
                    for (item in items) {
                        if (item is TagItem) {
                            labels += "${item.text.value?.toString() ?: ""},"
                        }
                    }
                    // Drops the last comma, for example "A,B," becomes "A,B"; a group without tags
                    // sends "".
                    if (labels.isNotEmpty()) {
                        labels = labels.substring(0, labels.length - 1)
                    }
                    viewModel.getData(arrayOf<Any?>(1, AccountInfo.getLoginId(), viewModel.userId, labels))
                }
            }
        }
    }

    /**
     * Add button cell; its width uses the same formula as TagItem, but takes the screen width from
     * ScreenUtils.getScreenSize.
     */
    class AddTagItem(val parentTagGroup: TagGroupItem, columnCount: Int) : BaseObservable() {
        val itemWidth = MutableLiveData<Int>()

        init {
            val applicationContext = parentTagGroup.viewModel.getApplication<Application>().applicationContext
            val resources = applicationContext.resources
            val paddingLeftRight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, resources.displayMetrics).toInt()
            val screenWidth = ScreenUtils.getScreenSize(applicationContext)[0]
            itemWidth.value = (screenWidth
                    - TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 22f, resources.displayMetrics).toInt()) / columnCount - paddingLeftRight
        }
    }

    /**
     * Asks before deleting a tag with a dialogTip; TagItem sets the title and target group before
     * showing it.
     */
    class TagConfirmDialog(viewModelOfActivity: BusinessMarksViewModel)
        : DualOptionDialog<BusinessMarksViewModel>(viewModelOfActivity) {
        var targetTagGroup: TagGroupItem? = null

        init {
            gravity.value = Gravity.CENTER
            leftText.value = resources.getString(R.string.cancel)
            rightText.value = resources.getString(R.string.ok)
            rightTypeface.value = Typeface.DEFAULT_BOLD
        }
        override fun onLeftClicked() {
            showDialog.value = false
        }

        /**
         * On confirm the group removes its editingTag and gets its add item back.
         */
        override fun onRightClicked() {
            targetTagGroup?.restoreAddButton()
            targetTagGroup = null
            showDialog.value = false
        }
    }

    /**
     * One contact field: content is changed through the bound input and read by btn_send under
     * key.
     */
    class ContactInfoItem(val viewModel: BusinessMarksViewModel, title: CharSequence, content: CharSequence, hint: CharSequence
                          , val key: String) : BaseObservable() {
        val titleText = MutableLiveData<CharSequence>()
        val content = MutableLiveData<CharSequence>()
        val hintText = MutableLiveData<CharSequence>()

        init {
            titleText.value = title
            this.content.value = content
            hintText.value = hint
        }

    }

    /**
     * Request definition: args[0] picks the URL, the response tag and the parameter layout.
     */
    class BusinessMarksModel : JsonDataRequest() {
        override var needAccount: Boolean = true

        override var updateIsPriority: Boolean = true

        override var onlyUpdate: Boolean = true

        /**
         * The tag that parseJSONObjectData, onLoadingFailed and onReload compare with 0, 1 and 2.
         */
        override fun getTag(vararg args: Any?): Any? {
            return args[0]
        }

        /**
         * Any other request type gives an empty URL.
         */
        override fun getUrl(vararg args: Any?): String {
            return when (args[0]) {
                0 -> MessageSummaryHelper.rootDir + "Login/getBusinessLabel"
                1 -> MessageSummaryHelper.rootDir + "Login/editLabel"
                2 -> MessageSummaryHelper.rootDir + "Login/submitBusiness"
                else -> ""
            }
        }

        /**
         * Types 0 and 1 read positional arguments, type 2 needs a ready map in args[1] (unchecked
         * cast), and any other type gives an empty map.
         */
        @Suppress("UNCHECKED_CAST")
        override fun getParams(application: Application, vararg args: Any?): Map<String, Any?> {
            val params = HashMap<String, Any?>()
            when (args[0]) {
                0 -> {
                    params["login_id"] = args[1]
                    params["bid"] = args[2]
                    params["userId"] = args[3]
                }
                1 -> {
                    params["login_id"] = args[1]
                    params["userId"] = args[2]
                    params["label"] = args[3]
                }
                2 -> {
                    params.putAll(args[1] as Map<String, Any?>)
                }
            }
            return params
        }
    }
}
