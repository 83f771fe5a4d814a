/*
 * Shows one user's activity records as a paged, date-grouped list and lets each row be deleted,
 * marked read or opened. The activity binds a RecyclerView to ActionsViewModel.items through
 * ActionsListAdapter, and asks for a list page (urlType 0) when scrolled to the bottom or when the
 * add-record screen returns. ActionsViewModel.getArgs builds a positional argument array for the
 * current urlType. ActionsRequestConfig maps its first element to an endpoint, parameters and tag,
 * and parseJSONObjectData handles replies by name 0 and 1 and silences failures for 2. Rows raise
 * the delete dialog through selectedIndex and deleteDialogState, or send a read request and
 * navigate by their type.
 */
package com.welvefen.ddstudy.android.activity

import android.app.Application
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.view.Gravity
import android.view.View
import androidx.databinding.ObservableArrayList
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ActivityUserActionsRecordBinding
import app.databinding.ProfileEditBinding
import app.databinding.UserActionsRecordBinding
import app.dialog.TitleBarModel
import app.network.request.DataRequest
import app.network.request.JsonDataRequest
import app.ui.base.BaseActivity
import app.ui.base.BaseListAdapter
import app.ui.base.SwipeBackActivity
import app.ui.base.WeakViewHolder
import app.ui.callbacks2.ImagePreviewActivity2
import app.ui.callbacks2.UserActionsRecordDialogObserver
import app.ui.dialog.DualOptionDialog
import app.util.AccountInfo
import support.binding.BindingAdapters
import app.util.MessageSummaryHelper
import app.util.PrefsHelper
import com.welvefen.ddstudy.R
import org.json.JSONObject

/**
 * The view model and binding types are the nested ActionsViewModel and the generated layout
 * binding, and the rest of this class casts to them.
 */
class ActivityUserActionsRecord : SwipeBackActivity<ActivityUserActionsRecord.ActionsViewModel, ActivityUserActionsRecordBinding>() {

    @JvmField
    var dialogBinding: ProfileEditBinding? = null

    /**
     * Only the "imagePreview" key is handled here. It expects params as [key, image list, text,
     * recordId], the layout sent by RecordItemViewModel for type 1 rows, and opens the preview at
     * START_INDEX, the first image. Other keys and empty params go to the base class.
     */
    override fun sendMessageToViewModel(vararg params: Any?): Any? {
        if (params.isNotEmpty()) {
            return when (params[0]) {
                "imagePreview" -> {
                    ActivityUserActionsRecordImagePreview.launchFromActivity(this, params[1] as List<ImagePreviewActivity2.ImageInfo?>, params[2] as String?, START_INDEX, params[3] as String)
                    null
                }
                else -> super.sendMessageToViewModel(*params)
            }
        }
        return super.sendMessageToViewModel(*params)
    }

    /**
     * The base observers are registered first. Setting deleteDialogState to true from a row is
     * what brings up the delete confirmation through UserActionsRecordDialogObserver.
     */
    override fun setDefaultObservers() {
        super.setDefaultObservers()
        (viewModel as ActionsViewModel).deleteDialogState.observe(this, UserActionsRecordDialogObserver(this))
    }

    override fun getName(): String = "用户动态"

    override fun getTag(): Any = ActivityUserActionsRecord::class.java.hashCode()

    override fun getLayoutId() = R.layout.activity_user_actions_record

    override fun setViewModel() = ActionsViewModel(application, intent)

    /**
     * The adapter is given the same ObservableArrayList the view model edits, so rows added or
     * removed in parseJSONObjectData show up without manual notifies.
     */
    override fun initUI() {
        (binding as ActivityUserActionsRecordBinding).toolbarBinding.viewModel = (viewModel as ActionsViewModel).titleBar
        (binding as ActivityUserActionsRecordBinding).toolbarBinding.setLifecycleOwner(this)
        (binding as ActivityUserActionsRecordBinding).recordList.adapter = ActionsListAdapter(applicationContext, (viewModel as ActionsViewModel).items)
        (binding as ActivityUserActionsRecordBinding).recordList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // A dy of 0 comes from calls without a real scroll. canScrollVertically(1)
                // returning false means the bottom is reached. lastId is kept, so the request
                // continues after the last loaded record.
                if (dy != 0) {
                    if (!recyclerView.canScrollVertically(1)) {
                        (viewModel as ActionsViewModel).urlType = START_INDEX
                        (viewModel as ActionsViewModel).getData()
                    }
                }
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The add-record screen's class hashCode is used as the result code. Clearing lastId makes
        // the next list reply replace the whole list instead of appending, and setResult passes
        // the same code on to this screen's caller.
        if (resultCode == ActivityAddUserActionRecord::class.java.hashCode()) {
            (viewModel as ActionsViewModel).lastId = ""
            (viewModel as ActionsViewModel).urlType = START_INDEX
            (viewModel as ActionsViewModel).getData()
            setResult(resultCode, data)
        }
    }

    /**
     * It is inner so that rows can use the activity as lifecycle owner for their LiveData fields.
     */
    inner class ActionsListAdapter(context: Context, items: ObservableArrayList<RecordItemViewModel>) : BaseListAdapter(context, items) {

        override fun getLayoutResId(position: Int) = R.layout.viewholder_user_action_record

        /**
         * executePendingBindings applies the new item at once, so a recycled view does not briefly
         * show the previous row.
         */
        override fun onBindItem(binding: ViewDataBinding?, item0: Any?, position: Int) {
            val item = item0 as RecordItemViewModel?
            (binding as UserActionsRecordBinding?)?.setHandler(item)
            (binding as UserActionsRecordBinding?)?.setLifecycleOwner(this@ActivityUserActionsRecord)
            (binding as UserActionsRecordBinding?)?.executePendingBindings()
        }

    }

    /**
     * Holds the list, the paging cursor and the row selected for deletion, and turns server
     * replies into RecordItemViewModel rows.
     */
    class ActionsViewModel constructor(application: Application, intent: Intent) : BaseActivity.IntentViewModel(application, intent) {

        /**
         * May be null if the extra is missing. It is sent as the list's userId parameter and
         * passed to the consultation overview screen.
         */
        val userId = intent.getStringExtra("userId")

        private val modelOfActivity = ActionsRequestConfig()

        val emptyState = MutableLiveData<Boolean>()

        val items = ObservableArrayList<RecordItemViewModel>()

        /**
         * Paging cursor. Empty means the next list reply replaces the list, otherwise it is
         * appended. After each non-empty load it becomes the recordId of the last row.
         */
        var lastId = ""

        /**
         * A reply with fewer items than this is treated as the last page.
         */
        val pageSize = 10

        /**
         * -1 means no row is selected. onButtonClicked sets it, DeleteDialogViewModel reads it,
         * and delete reply handling resets it to -1.
         */
        var selectedIndex = -1

        /**
         * Declared before the init block, so its constructor sets the default title first and the
         * source check below can overwrite it.
         */
        val titleBar = TitleBarViewModel(this)

        val deleteDialogState = MutableLiveData<Boolean>()

        val deleteDialog = DeleteDialogViewModel(this)

        init {
            // The same source extra is also sent with every list request.
            if (intent.getIntExtra("source", 0) == 1) {
                titleBar.title.value = "问答咨询清单"
            }
        }

        override fun getModelOfActivity(): DataRequest<JSONObject> = modelOfActivity

        /**
         * Argument layouts that getParams reads by index. For 0 it is [0, login_id pref, userId,
         * lastId, pageSize, source]. For 1 it is [1, login_id pref, recordId, btnType], taken from
         * the dialog's args. For 2 the caller's array, already [2, loginId, recordId], is passed
         * through.
         */
        override fun getArgs(vararg args: Any?): Array<Any?>? {
            return when (urlType) {
                0 -> arrayOf(urlType, PrefsHelper.getValue(getApplication<Application>(), "login_id", ""), userId, lastId, pageSize, intent.getIntExtra("source", 0))
                1 -> arrayOf(urlType, PrefsHelper.getValue(getApplication<Application>(), "login_id", ""), args[0], args[1])
                2 -> arrayOf(*args)
                else -> null
            }
        }

        override fun onStartLoading(urlType: String?, args: Map<*, *>?, name: Any?, vararg others: Any?) {
            // Read-mark requests (2) skip the base start handling.
            if (name == 2) {
                return
            }
            super.onStartLoading(urlType, args, name, *others)
        }

        override fun onLoadingFailed(message: String, code: String?, args: Map<*, *>?, name: Any?, vararg others: Any?) {
            // Read-mark failures are not passed to the base failure handling.
            if (name == 2) {
                return
            }
            super.onLoadingFailed(message, code, args, name, *others)
        }

        override fun parseJSONObjectData(content: JSONObject, fromServer: String?, args: Map<*, *>?, name: Any?, vararg others: Any?) {
            // Only result "0" is processed. Otherwise the reply's msg is toasted, except for
            // read-mark replies, which are dropped.
            if (content.optString("result") == "0") {
                when (name) {
                    0 -> {
                        // data is a list of year groups, each holding "content" date groups, each
                        // holding an "item" array. All three levels are flattened into one row
                        // list in order.
                        val dataArray = content.optJSONArray("data")
                        if (dataArray != null) {
                            val list = mutableListOf<RecordItemViewModel>()
                            // Counts only this reply's rows, unlike items.size, which includes
                            // earlier pages.
                            var itemCount = 0
                            for (i in 0 until dataArray.length()) {
                                val dateInfo = dataArray.optJSONObject(i)
                                val content = dateInfo.optJSONArray("content")
                                for (j in 0 until content.length()) {
                                    val info = content.optJSONObject(j)
                                    val item = info.optJSONArray("item")
                                    for (k in 0 until item.length()) {
                                        val itemInfo = item.optJSONObject(k)
                                        val recordItemViewModel = RecordItemViewModel(this@ActionsViewModel, itemInfo.optString("did"), itemInfo.optInt("btnType"))
                                        recordItemViewModel.type.value = itemInfo.optInt("type")
                                        recordItemViewModel.year.value = dateInfo.optString("year")
                                        recordItemViewModel.month.value = info.optString("month")
                                        recordItemViewModel.date.value = info.optString("date")
                                        recordItemViewModel.topVisibility.value = View.GONE
                                        // Headers are shown only on the first row of a date group:
                                        // the date header if the date is non-empty, plus the year
                                        // header if it is also the first date group of its year
                                        // and the year is non-empty. For example, with a year
                                        // holding dates A (two items) and B (one item), row A1
                                        // shows year and date, A2 shows neither, and B1 shows only
                                        // the date.
                                        if (k == 0) {
                                            if (!recordItemViewModel.date.value.isNullOrEmpty()) {
                                                recordItemViewModel.dateVisibility.value = View.VISIBLE
                                                if (j == 0) {
                                                    if (!recordItemViewModel.year.value.isNullOrEmpty()) {
                                                        recordItemViewModel.topVisibility.value = View.VISIBLE
                                                    }
                                                }
                                            }
                                        }
                                        val images = itemInfo.optJSONArray("images")
                                        for (l in 0 until images.length()) {
                                            recordItemViewModel.images.add(images.optString(l))
                                        }
                                        recordItemViewModel.text.value = itemInfo.optString("text")
                                        recordItemViewModel.title.value = itemInfo.optString("title")
                                        recordItemViewModel.thumb.value = itemInfo.optString("thumb")
                                        recordItemViewModel.targetId = itemInfo.optString("tid")
                                        itemCount++
                                        if (recordItemViewModel.btnType == 0) {
                                            recordItemViewModel.buttonText.value = null
                                        } else {
                                            recordItemViewModel.buttonText.value = itemInfo.optString("btnText")
                                        }
                                        recordItemViewModel.tip = itemInfo.optString("btnTip")
                                        // A missing jumpType gives -1, which matches no branch in
                                        // onButtonClicked.
                                        recordItemViewModel.jumpType = itemInfo.optInt("jumpType", -1)
                                        list.add(recordItemViewModel)
                                    }
                                }
                            }
                            // A first page or a refresh replaces the rows. Later pages are
                            // appended.
                            if (lastId.isEmpty()) {
                                BaseListAdapter.resetList(list, items)
                            } else {
                                items.addAll(list)
                            }
                            if (items.isEmpty()) {
                                emptyState.value = true
                            } else {
                                lastId = items.last().recordId
                                // For example, a reply of 7 rows with pageSize 10 marks the last
                                // row with the end-of-list subtitle. A full reply of 10 leaves it
                                // unmarked, so the next bottom scroll asks again.
                                if (itemCount < pageSize) {
                                    items.last().subtitle.value = "— 我是有底线的 —"
                                }
                            }
                        }
                    }
                    1 -> {
                        val data = content.optJSONObject("data")
                        // Delete reply. It is ignored unless a row is still selected.
                        if (data != null && selectedIndex >= 0) {
                            val resDynamic = data.optJSONObject("resDynamic")
                            if (resDynamic == null || resDynamic.length() == 0) {
                                // the removed record carried the end-of-list line, so the previous one takes it over
                                if (!items[selectedIndex].subtitle.value.isNullOrEmpty() && selectedIndex > 0) {
                                    items[selectedIndex - 1].subtitle.value = "— 我是有底线的 —"
                                }
                                items.removeAt(selectedIndex)
                                // After removeAt, the row at selectedIndex is the one that
                                // followed the deleted row, so its headers are recomputed. At
                                // index 0 it gets a date header and no year header.
                                when {
                                    selectedIndex == 0 && items.isNotEmpty() -> {
                                        items[selectedIndex].dateVisibility.value = View.VISIBLE
                                        items[selectedIndex].topVisibility.value = View.GONE
                                    }
                                    // Compares with the new previous row. For example, previous
                                    // (year X, month 3, date 5) and next (year X, month 3, date 6)
                                    // hide the year header and show the date header. A different
                                    // month always shows the date header.
                                    selectedIndex != 0 && selectedIndex < items.size -> {
                                        items[selectedIndex].topVisibility.value = if (items[selectedIndex].year.value == items[selectedIndex - 1].year.value) {
                                            View.GONE
                                        } else {
                                            View.VISIBLE
                                        }
                                        items[selectedIndex].dateVisibility.value = if (items[selectedIndex].month.value == items[selectedIndex - 1].month.value) {
                                            if (items[selectedIndex].date.value == items[selectedIndex - 1].date.value) {
                                                View.GONE
                                            } else {
                                                View.VISIBLE
                                            }
                                        } else {
                                            View.VISIBLE
                                        }
                                    }
                                }
                            } else {
                                // A non-empty resDynamic means the record was kept with a new
                                // state. Only button type, text, title, button text and tip are
                                // updated; images, dates and headers stay as they were.
                                items[selectedIndex].btnType = resDynamic.optInt("btnType")
                                items[selectedIndex].text.value = resDynamic.optString("text")
                                items[selectedIndex].title.value = resDynamic.optString("title")
                                if (items[selectedIndex].btnType == 0) {
                                    items[selectedIndex].buttonText.value = null
                                } else {
                                    items[selectedIndex].buttonText.value = resDynamic.optString("btnText")
                                }
                                items[selectedIndex].tip = resDynamic.optString("btnTip")
                            }
                            selectedIndex = -1
                        }
                    }
                }
                // The loading dialog is dismissed only on a successful result.
                dismissLoadingDialog()
            } else {
                if (name == 2) {
                    return
                }
                val msg = content.optString("msg")
                showShortToast(msg)
            }
        }

    }

    /**
     * args[0] picks the request for all three overrides: 0 list, 1 delete, 2 mark read.
     */
    class ActionsRequestConfig : JsonDataRequest() {

        override var needAccount = true

        override var updateIsPriority = true

        override var onlyUpdate = true




        override fun getUrl(vararg args: Any?) = when (args[0]) {
            0 -> MessageSummaryHelper.rootDir + "Login/dynamicList"
            1 -> MessageSummaryHelper.rootDir + "Login/delDynamic"
            2 -> MessageSummaryHelper.rootDir + "Login/dynamicRead"
            else -> ""
        }

        /**
         * Indices follow the array layouts built in ActionsViewModel.getArgs. Any other type gives
         * an empty map.
         */
        override fun getParams(application: Application, vararg args: Any?): Map<String, Any?> {
            val map = HashMap<String, Any?>()
            when (args[0]) {
                0 -> {
                    map["login_id"] = args[1]
                    map["userId"] = args[2]
                    map["lastId"] = args[3]
                    map["pageSize"] = args[4]
                    map["source"] = args[5]
                }
                1 -> {
                    map["login_id"] = args[1]
                    map["did"] = args[2]
                    map["btnType"] = args[3]
                }
                2 -> {
                    map["login_id"] = args[1]
                    map["did"] = args[2]
                }
            }
            return map
        }




        /**
         * The tag is the request type, the same 0/1/2 values that the reply handlers branch on.
         */
        override fun getTag(vararg args: Any?) = args[0]

    }

    /**
     * Styles the toolbar once in init: transparent background, title size and color, and a padded
     * back icon.
     */
    class TitleBarViewModel(private val actionsViewModel: ActionsViewModel) : TitleBarModel(actionsViewModel) {

        init {
            val application = actionsViewModel.getApplication<Application>().applicationContext
            setBackground(R.color.transparent)
            textSizeOfTitle.value = resources.getDimensionPixelSize(R.dimen.sp_18)
            titleColor.value = resources.getColor(R.color.dark_blue_263035)
            title.value = "用户动态"
            leftImageWidth.value = BindingAdapters.dp2px(application, 40.0)
            setPaddingsOfLeftImage(
                BindingAdapters.dp2px(application, 16.0),
                BindingAdapters.dp2px(application, 13.0),
                BindingAdapters.dp2px(application, 14.0),
                BindingAdapters.dp2px(application, 13.0)
            )
            setLeftSrc(R.drawable.dark_gray_icon_back)
        }

        /**
         * Only the back button is handled. It posts null to intentOfStartingActivity; other ids
         * are ignored.
         */
        override fun onClick(view: WeakViewHolder) {
            with(actionsViewModel) {
                when (view.viewId) {
                    R.id.ib_back -> {
                        intentOfStartingActivity.value = null
                    }
                }
            }
        }

    }

    /**
     * One row of the list. btnType is mutable because a delete reply can change it in place.
     */
    class RecordItemViewModel constructor(val parentViewModel: ActionsViewModel, val recordId: String, var btnType: Int) {

        var tip: String? = null

        val year = MutableLiveData<CharSequence>()

        val month = MutableLiveData<CharSequence>()

        val date = MutableLiveData<CharSequence>()

        val type = MutableLiveData<Int>()

        val images = ObservableArrayList<String>()

        val title = MutableLiveData<CharSequence>()

        val text = MutableLiveData<CharSequence>()

        val thumb = MutableLiveData<String>()

        val subtitle = MutableLiveData<CharSequence>()

        var targetId = ""

        val buttonText = MutableLiveData<String?>()

        var jumpType = -1

        val topVisibility = MutableLiveData<Int>()

        val dateVisibility = MutableLiveData<Int>()

        /**
         * Headers and the button stay hidden until parsing sets them.
         */
        init {
            topVisibility.value = View.GONE
            dateVisibility.value = View.GONE
            buttonText.value = null
        }

        /**
         * With tv_delete, the dialog opens only when the row has a tip. It fills the dialog text
         * from the row and finds the index by indexOf, which matches by reference because no
         * equals is defined. Any other id marks the record read, then navigates by type.
         */
        fun onButtonClicked(id: Int) {
            if (id == R.id.tv_delete) {
                if (!tip.isNullOrEmpty()) {
                    parentViewModel.deleteDialog.description.value = tip
                    parentViewModel.deleteDialog.leftText.value = buttonText.value
                    parentViewModel.selectedIndex = parentViewModel.items.indexOf(this)
                    parentViewModel.deleteDialogState.value = true
                }
                return
            }
            // urlType must be 2 before getData so getArgs passes this array through unchanged.
            parentViewModel.urlType = 2
            parentViewModel.getData(arrayOf<Any?>(2, AccountInfo.getLoginId(), recordId))
            // Type 0 opens the add-record screen, 1 previews the row's images, 2 an article and 4
            // a question by targetId. Type 3 depends on jumpType. Other types only mark the record
            // read.
            when (type.value) {
                0 -> parentViewModel.intentOfStartingActivity.value = Intent(parentViewModel.mApplication.applicationContext, ActivityAddUserActionRecord::class.java)
                1 -> {
                    val images = arrayListOf<ImagePreviewActivity2.ImageInfo>().apply {
                        this@RecordItemViewModel.images.forEach {
                            add(ImagePreviewActivity2.ImageInfo(it))
                        }
                    }
                    parentViewModel.sendMessageToContext("imagePreview", images, text.value?.toString(), recordId)
                }
                2 -> {
                    if (targetId.isNotEmpty()) {
                        parentViewModel.intentOfStartingActivity.value = Intent(parentViewModel.getApplication<Application>().applicationContext, ActivityArticleDetail::class.java).putExtra("id", targetId)
                    }
                }
                // jumpType 0 opens an appointment by targetId, and 1 opens the consultation
                // overview for this list's userId.
                3 -> when (jumpType) {
                    0 -> {
                        if (targetId.isNotEmpty()) {
                            parentViewModel.intentOfStartingActivity.value = Intent(parentViewModel.getApplication<Application>().applicationContext, ActivityAppointmentDetails::class.java).putExtra("orderId", targetId)
                        }
                    }
                    1 -> {
                        parentViewModel.intentOfStartingActivity.value = Intent(parentViewModel.mApplication.applicationContext, ActivityConsultationOverview::class.java).putExtra("userId", parentViewModel.userId)
                    }
                }
                4 -> {
                    if (targetId.isNotEmpty()) {
                        parentViewModel.intentOfStartingActivity.value = Intent(parentViewModel.getApplication<Application>().applicationContext, ActivityQuestionDetails::class.java).putExtra("questionId", targetId)
                    }
                }
            }
        }

    }

    /**
     * Confirmation dialog for a row action. Its description and left button text are replaced per
     * row in onButtonClicked.
     */
    class DeleteDialogViewModel(viewModel: ActionsViewModel) : DualOptionDialog<ActionsViewModel>(viewModel) {

        init {
            gravity.value = Gravity.CENTER
            title.value = "提示"
            description.value = "是否确认删除动态？"
            rightText.value = resources.getString(R.string.cancel)
            leftTypeface.value = Typeface.DEFAULT_BOLD
            leftText.value = "删除"
        }

        override fun getDefaultLayoutRes() = R.layout.dialog_dual_option

        /**
         * selectedIndex must already be set by onButtonClicked. getData here goes through getArgs
         * case 1, giving [1, login_id, recordId, btnType], and selectedIndex is left set so the
         * reply handler can find the row.
         */
        override fun onLeftClicked() {
            with(parentViewModel) {
                val item = items[selectedIndex]
                val tempSelectedIndex = selectedIndex
                item.parentViewModel.urlType = 1
                item.parentViewModel.urlType = 1
                item.parentViewModel.getData(arrayOf<Any?>(item.recordId, item.btnType))
                // When the acted-on row is at index 1, the current ActivityPersonalInfoDetails, if
                // any, is also asked to refresh user info.
                if (tempSelectedIndex == 1) {
                    ActivityPersonalInfoDetails.current()?.detailsFragment?.refreshUserInfo()
                }
            }
            showDialog.value = false
        }

        /**
         * Cancel only hides the dialog; selectedIndex keeps its value.
         */
        override fun onRightClicked() {
            showDialog.value = false
        }

    }

    companion object {
        /**
         * Used both as the list request type and as the preview's starting image index.
         */
        const val START_INDEX = 0
    }

}
