/*
 * Shows a scrolling list of strategy images and lets the title bar's right button send a share
 * request. StrategyViewModel holds the items, the paging cursor lastId, the selected ids and a
 * urlType switch: 0 loads a page of the list, 1 shares. Callers must set urlType before getData,
 * because getArgs reads it to build the argument array. StrategyRequestParams turns that array
 * into request params, URL and tag. parseJSONObjectData then branches on the tag, which equals the
 * urlType, to either merge the page into strategyItems or report the share result.
 */
package com.welvefen.ddstudy.android.activity

import android.app.Application
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import androidx.databinding.BaseObservable
import androidx.databinding.ObservableArrayList
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import app.databinding.StrategyListBinding
import app.databinding.StrategyListBinding3
import app.dialog.TitleBarModel
import app.network.request.DataRequest
import app.network.request.JsonDataRequest
import app.ui.base.BaseActivity
import app.ui.base.BaseActivity.BaseViewModel
import app.ui.base.BaseActivity.IntentViewModel
import app.ui.base.BaseListAdapter
import app.ui.base.SwipeBackActivity
import app.ui.base.WeakViewHolder
import app.util.MessageSummaryHelper
import app.util.PrefsHelper
import com.welvefen.ddstudy.R
import org.json.JSONObject

class ActivityStrategyList : SwipeBackActivity<BaseActivity.BaseViewModel<*>, ViewDataBinding>() {
    companion object {
        const val PAGE_START = 0
    }

    override fun initUI() {
        val binding = binding as StrategyListBinding
        val viewModel = this.viewModel as StrategyViewModel
        binding.setViewModel(viewModel)
        binding.toolbar.viewModel = viewModel.titleBarViewModel
        binding.toolbar.lifecycleOwner = this
        // The adapter is handed the view model's own strategyItems object, not a copy, so the
        // items that parseJSONObjectData sets, adds or removes are the ones this list binds.
        binding.listView.adapter = StrategyImageAdapter(applicationContext, viewModel.strategyItems)
        binding.listView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                // Only the row at adapter position 0 gets a 16dp top gap. Every other row keeps
                // zero offsets.
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.set(0, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                            16f, resources.displayMetrics).toInt(), 0, 0)
                }
            }
        })
        binding.listView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (dy != 0) { //如果不是静止
                    // canScrollVertically(1) is false once the list cannot move further down. Each
                    // scroll event at the bottom then asks for the next page, and urlType is set
                    // to 0 first so getArgs builds list arguments with the current lastId.
                    if (!recyclerView.canScrollVertically(1)) {
                        viewModel.urlType = 0
                        viewModel.getData()
                    }
                }
            }
        })
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_strategy_list
    }

    override fun getTag(): Any = ActivityStrategyList::class.java.hashCode()

    override fun getName(): String {
        return "留学攻略"
    }

    inner class StrategyImageAdapter(context: Context, items: ObservableArrayList<StrategyItemViewModel>) : BaseListAdapter(context, items) {
        override fun getLayoutResId(position: Int): Int {
            return R.layout.viewholder_strategy_img
        }

        override fun onBindItem(binding: ViewDataBinding?, item: Any?, position: Int) {
            val itemBinding = binding as StrategyListBinding3?
            itemBinding?.item = item as StrategyItemViewModel?
            itemBinding?.lifecycleOwner = this@ActivityStrategyList
            // Applies the new item at once, so a recycled row does not keep showing the previous
            // item's values until a later frame.
            itemBinding?.executePendingBindings()
        }
    }

    override fun setViewModel(): BaseViewModel<*> {
        return StrategyViewModel(application, intent)
    }

    /**
     * Stores the id that parseJSONObjectData reads from handbookId. The last item's id becomes the
     * paging cursor. selected starts as false.
     */
    class StrategyItemViewModel(val viewModelOfActivity: StrategyViewModel, val strategyId: String) : BaseObservable() {
        val selected = MutableLiveData<Boolean>()
        val imageUrl = MutableLiveData<String>()

        init {
            selected.value = false
        }
    }

    class StrategyTitleBarViewModel(val viewModelOfActivity: StrategyViewModel) : TitleBarModel(viewModelOfActivity) {
        override fun onClick(viewWrapper: WeakViewHolder) {
            val viewModel: BaseViewModel<*> = viewModelOfActivity
            when (viewWrapper.viewId) {
                R.id.btn_back -> {
                    // Posts null to intentOfStartingActivity. This is the same step a successful
                    // share response takes.
                    viewModel.intentOfStartingActivity.value = null
                }
                R.id.btn_send -> {
                    // Switches to the share request before getData, so getArgs sends the user id
                    // and the joined selected ids.
                    viewModel.urlType = 1
                    viewModel.getData()
                }
            }
        }

        init {
            // Converts 44dp to pixels for the current screen density.
            layoutHeight.value = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    44f, resources.displayMetrics).toInt()
            setBackground(R.color.white)
            leftTextSize.value = resources.getDimensionPixelOffset(R.dimen.sp_16)
            leftTextColor.value = resources.getColorStateList(R.color.gray_888d8f)
            leftText.value = resources.getString(R.string.cancel)
            rightTextSize.value = resources.getDimensionPixelOffset(R.dimen.sp_16)
            rightTextColor.value = resources.getColorStateList(R.color.selector_enabled_blue_1582e8_disabled_translucent_blue_801582e8)
            rightText.value = "发送"
            rightTextIsEnabled.value = false
            textSizeOfTitle.value = resources.getDimensionPixelOffset(R.dimen.sp_18)
            titleColor.value = resources.getColor(R.color.dark_blue_263035)
            title.value = "留学攻略"
        }
    }

    class StrategyRequestParams : JsonDataRequest() {
        override var onlyUpdate = false
        override var needAccount = true
        override var updateIsPriority = true

        /**
         * The args layout comes from StrategyViewModel.getArgs. Type 0 is [0, login_id, lastId].
         * Type 1 is [1, login_id, userId, joined ids], so shareId gets the user id and userData
         * gets the id list. Any other type yields an empty map.
         */
        override fun getParams(application: Application, vararg args: Any?): Map<String, Any?> {
            val params = HashMap<String, Any?>()
            // args[0] is the url type: 0 loads the list, 1 shares
            when (args[0]) {
                0 -> {
                    params["login_id"] = args[1]
                    params["lastId"] = args[2]
                }
                1 -> {
                    params["login_id"] = args[1]
                    params["shareId"] = args[2]
                    params["userData"] = args[3]
                    params["userShareType"] = 1
                    params["type"] = 2
                }
            }
            return params
        }

        /**
         * Paths are appended to MessageSummaryHelper.rootDir. An unknown type yields an empty
         * string.
         */
        override fun getUrl(vararg args: Any?): String {
            return when (args[0]) {
                0 -> MessageSummaryHelper.rootDir + "Information/handbookList"
                1 -> MessageSummaryHelper.rootDir + "Message/shareInformation"
                else -> ""
            }
        }

        /**
         * The tag is the url type, which is what lets parseJSONObjectData tell a list response (0)
         * from a share response (1).
         */
        override fun getTag(vararg args: Any?): Any? {
            return args[0]
        }

    }

    class StrategyViewModel(mApplication: Application, intent: Intent) : IntentViewModel(mApplication, intent){
        private val handbookModel: JsonDataRequest = StrategyRequestParams()
        val titleBarViewModel = StrategyTitleBarViewModel(this)
        val strategyItems = ObservableArrayList<StrategyItemViewModel>()
        /**
         * An empty value means the next list load is the first page. After each non-empty page it
         * holds the strategyId of the last item in strategyItems.
         */
        var lastId = ""
            private set
        /**
         * Falls back to an empty string when the launching intent has no userId extra.
         */
        val userId: String = intent.getStringExtra("userId") ?: ""
        val selectedIds = ArrayList<String>()

        override fun getArgs(vararg args: Any?): Array<Any?>? {
            return when (urlType) {
                // Reads login_id from preferences on each call, with an empty string as the
                // default.
                0 -> arrayOf<Any?>(urlType, PrefsHelper.getValue(getApplication<Application>(), "login_id", ""), lastId)
                1 -> {
                    var ids = ""
                    for (id in selectedIds) {
                        // Each id gets a trailing comma, and the last one is cut below. For
                        // example, ["a","b"] becomes "a,b," and then "a,b". With no ids
                        // lastIndexOf returns -1 and ids stays empty.
                        ids += "$id,"
                    }
                    // drop the trailing comma
                    val i = ids.lastIndexOf(",")
                    if (i >= 0) {
                        ids = ids.substring(0, i)
                    }
                    arrayOf<Any?>(urlType, PrefsHelper.getValue(getApplication<Application>(), "login_id", ""), userId, ids)
                }
                else -> null
            }
        }

        override fun parseJSONObjectData(data: JSONObject, s: String?, map: Map<*, *>?, tag: Any?, vararg others: Any?) {
            // Only result "0" counts as success. Any other result just shows the server's msg and
            // leaves the list and lastId untouched.
            if (data.optString("result") == "0") {
                when (tag) {
                    0 -> {
                        val dataArray = data.optJSONArray("data")
                        if (dataArray != null) {
                            // An empty page shows "no more data" and keeps lastId, so the next
                            // bottom scroll asks with the same cursor.
                            if (dataArray.length() == 0) {
                                showShortToast(mApplication.resources.getString(R.string.noMoreData))
                            } else {
                                val newItems = ArrayList<StrategyItemViewModel>()
                                for (i in 0 until dataArray.length()) {
                                    val itemData = dataArray.optJSONObject(i)
                                    val strategyItem = StrategyItemViewModel(this, itemData.optString("handbookId"))
                                    strategyItem.imageUrl.value = itemData.optString("image")
                                    newItems.add(strategyItem)
                                }
                                // On the first page the rows are replaced in place rather than
                                // cleared. With 5 old rows and 3 new ones, indexes 0–2 are set,
                                // then 4 and 3 are removed. With 2 old rows and 3 new ones,
                                // indexes 0–1 are set and index 2 is added.
                                if (lastId == "") {
                                    for (i in newItems.indices) {
                                        if (i < strategyItems.size) {
                                            strategyItems.set(i, newItems[i])
                                        } else {
                                            strategyItems.add(newItems[i])
                                        }
                                    }
                                    if (strategyItems.size > newItems.size) {
                                        // Removing from the end downward keeps the remaining
                                        // indexes valid while the list shrinks.
                                        for (i in strategyItems.size - 1 downTo newItems.size) {
                                            strategyItems.removeAt(i)
                                        }
                                    }
                                } else {
                                    // Later pages are appended after the existing rows.
                                    strategyItems.addAll(newItems)
                                }
                                // strategyItems cannot be empty here, because newItems had at
                                // least one entry.
                                lastId = strategyItems[strategyItems.size - 1].strategyId
                            }
                        }
                        // Runs for every successful list response, including an empty page or a
                        // missing data array.
                        dismissLoadingDialog()
                    }
                    1 -> {
                        val msg = data.optString("msg")
                        showShortToast(msg)
                        // A successful share posts null to intentOfStartingActivity, the same step
                        // as the back button.
                        intentOfStartingActivity.value = null
                    }
                }
            } else {
                val msg = data.optString("msg")
                showShortToast(msg)
            }
        }

        override fun getModelOfActivity(): DataRequest<JSONObject>? {
            return handbookModel
        }

    }
}
