/*
 * Shows a paged list of the user's published articles and shares the chosen ones with another
 * user. The activity binds a SendArticlesViewModel, whose titleBar drives the header and whose
 * articles list feeds the RecyclerView adapter. Scrolling to the bottom sets urlType to 0 and
 * calls getData, and the send button sets urlType to 1 and calls getData. getArgs puts urlType
 * first in its argument array, and ArticleListRequest reads that first entry to pick the URL,
 * parameters and tag. Replies reach parseJSONObjectData with the same urlType, so urlType is
 * shared state that must be set before each getData call.
 */
package com.welvefen.ddstudy.android.activity

import androidx.databinding.ViewDataBinding

import android.app.Application
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import androidx.databinding.BaseObservable
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import app.dialog.TitleBarModel
import app.network.request.DataRequest
import app.network.request.JsonDataRequest
import app.databinding.SendingArticlesBinding
import app.databinding.SendingArticlesBinding2
import app.ui.base.BaseActivity
import app.ui.base.BaseListAdapter
import app.ui.base.SwipeBackActivity
import app.ui.base.WeakViewHolder
import app.util.MessageSummaryHelper
import app.util.PrefsHelper
import com.welvefen.ddstudy.R
import org.json.JSONObject

class ActivitySendingArticles : SwipeBackActivity<BaseActivity.BaseViewModel<*>, ViewDataBinding>() {
    override fun setViewModel(): BaseActivity.BaseViewModel<*> {
        // The launch intent is passed on so the view model can read the "userId" extra.
        return SendArticlesViewModel(application, intent)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_sending_articles
    }

    /**
     * The class object's hash is the same for every instance of this screen.
     */
    override fun getTag(): Any = ActivitySendingArticles::class.java.hashCode()

    override fun getName(): String {
        return "发送文章"
    }

    companion object {
        /**
         * Used as urlType 0, the list-loading branch of getArgs, getUrl and parseJSONObjectData.
         */
        const val START_INDEX = 0
    }

    /**
     * Configures the header's sizes, colours and texts, and turns its button clicks into
     * view-model actions; the right "发送" text starts disabled.
     */
    class TitleBarViewModel(val viewModelOfActivity: SendArticlesViewModel) : TitleBarModel(viewModelOfActivity) {
        init {
            // Converts 44dp to pixels and truncates, e.g. 132 px at a display density of 3.0.
            layoutHeight.value = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 44f,
                resources.displayMetrics
            ).toInt()
            setBackground(R.color.white)
            leftTextSize.value = resources.getDimensionPixelOffset(R.dimen.sp_16)
            leftTextColor.value = resources.getColorStateList(R.color.gray_888d8f)
            leftText.value = resources.getString(R.string.cancel)
            rightTextSize.value = resources.getDimensionPixelOffset(R.dimen.sp_16)
            rightTextColor.value =
                resources.getColorStateList(R.color.selector_enabled_blue_1582e8_disabled_translucent_blue_801582e8)
            rightText.value = "发送"
            rightTextIsEnabled.value = false
            textSizeOfTitle.value = resources.getDimensionPixelOffset(R.dimen.sp_18)
            titleColor.value = resources.getColor(R.color.dark_blue_263035)
            title.value = "文章收藏"
        }

        /**
         * Dispatches on the clicked view's id; ids other than the two below are ignored.
         */
        override fun onClick(viewWrapper: WeakViewHolder) {
            when (viewWrapper.viewId) {
                R.id.btn_back ->
                    viewModelOfActivity.intentOfStartingActivity.value = null
                R.id.btn_send -> {
                    // urlType has to change before getData so that getArgs and the request take
                    // the share branch.
                    viewModelOfActivity.urlType = 1
                    viewModelOfActivity.getData()
                }
            }
        }
    }

    /**
     * One list row; articlesId holds the "tid" from the server, and the LiveData fields feed the
     * row binding.
     */
    class ArticleItemViewModel(val viewModelOfActivity: SendArticlesViewModel, val articlesId: String) :
        BaseObservable() {
        val selected = MutableLiveData<Boolean>()
        val image = MutableLiveData<String>()
        val title = MutableLiveData<String>()
        val showDivider = MutableLiveData<Boolean>()

        init {
            // Rows start unselected and with a divider; the parser hides the divider on the last
            // row of each page.
            selected.value = false
            showDivider.value = true
        }
    }

    class SendArticlesViewModel(mApplication: Application, intent: Intent) :
        BaseActivity.IntentViewModel(mApplication, intent) {
        /**
         * One request object serves both the list call and the share call.
         */
        val request: JsonDataRequest = ArticleListRequest()
        val titleBar = TitleBarViewModel(this)
        val articles = ObservableArrayList<ArticleItemViewModel>()
        val isEmpty = MutableLiveData<Boolean>()
        /**
         * The next page to fetch; it starts at 1 and grows only after a non-empty page.
         */
        var page = 1
        /**
         * Sent as "shareId" when sharing; a missing extra becomes an empty string.
         */
        val userId: String = intent.getStringExtra("userId") ?: ""
        val selectedIds = ArrayList<String>()

        /**
         * Returns urlType first, then the values that ArticleListRequest.getParams reads by
         * position; any other urlType gives null.
         */
        override fun getArgs(vararg args: Any?): Array<Any?>? {
            return when (urlType) {
                0 -> {
                    arrayOf<Any?>(
                        urlType,
                        PrefsHelper.getValue(getApplication(), "login_id", ""),
                        page
                    )
                }
                1 -> {
                    // Joins the ids with commas, e.g. ["12","34"] builds "12,34," and the trim
                    // below gives "12,34".
                    var data = ""
                    for (id in selectedIds) {
                        data += "$id,"
                    }
                    // 去掉末尾的逗号
                    val index = data.lastIndexOf(",")
                    // With no selected ids, data stays "" and lastIndexOf returns -1, so nothing
                    // is cut.
                    if (index >= 0)
                        data = data.substring(0, index)
                    val res = arrayOf<Any?>(
                        urlType,
                        PrefsHelper.getValue(getApplication(), "login_id", ""),
                        userId,
                        data
                    )
                    return res
                }
                else -> null
            }
        }

        override fun getModelOfActivity(): DataRequest<JSONObject>? {
            return request
        }

        override fun parseJSONObjectData(
            data: JSONObject, url: String?, params: Map<*, *>?, urlType: Any?, vararg others: Any?
        ) {
            // "result" equal to "0" counts as success; any other value only toasts the server
            // "msg".
            if (data.optString("result") == "0") {
                when (urlType) {
                    0 -> {
                        // If "data" is missing, no rows are added but the loading dialog is still
                        // dismissed.
                        val dataArray = data.optJSONArray("data")
                        dataArray?.apply {
                            if (length() == 0) {
                                showShortToast(mApplication.resources.getString(R.string.noMoreData))
                                // isEmpty is only updated when the first page comes back empty,
                                // not when a later page does.
                                if (page <= 1)
                                    isEmpty.value = articles.size == 0
                            } else {
                                for (i in 0 until length()) {
                                    val itemData = optJSONObject(i)
                                    val newsId = itemData.optString("tid")
                                    val itemViewModel = ArticleItemViewModel(this@SendArticlesViewModel, newsId).apply {
                                        title.value = itemData.optString("title")
                                        image.value = itemData.optString("image")
                                        // Hides the divider under the last row of this page, e.g.
                                        // row index 9 of a 10-item page.
                                        if(i == length() - 1) {
                                            showDivider.value = false
                                        }
                                    }
                                    articles.add(itemViewModel)
                                }
                                // Advancing only after a non-empty page means the next scroll asks
                                // for the following page.
                                page++
                            }
                        }
                        dismissLoadingDialog()
                    }
                    // On a successful share, shows the server message and sets the same null
                    // intent value as the back button.
                    1 -> {
                        val msg = data.optString("msg")
                        showShortToast(msg)
                        intentOfStartingActivity.value = null
                    }
                }
            }else{
                val msg = data.optString("msg")
                showShortToast(msg)
            }
        }
    }

    /**
     * Serves both endpoints; args[0] is the urlType that getArgs puts first.
     */
    class ArticleListRequest : JsonDataRequest() {
        override var onlyUpdate = false
        override var needAccount = true
        override var updateIsPriority = true

        /**
         * Key layout: 0 sends login_id and page; 1 sends login_id, shareId (userId) and userData
         * (joined ids), with userShareType and type fixed at 1; other values give an empty map.
         */
        override fun getParams(application: Application, vararg args: Any?): MutableMap<String, Any?> {
            val params = HashMap<String, Any?>()
            when (args[0]) {
                0 -> {
                    params["login_id"] = args[1]
                    params["page"] = args[2]
                }
                1 -> {
                    params["login_id"] = args[1]
                    params["shareId"] = args[2]
                    params["userData"] = args[3]
                    params["userShareType"] = 1
                    params["type"] = 1
                }
            }
            return params
        }

        /**
         * Tagging by urlType keeps the list call and the share call apart.
         */
        override fun getTag(vararg args: Any?): Any? {
            return args[0]
        }

        /**
         * Both paths hang off MessageSummaryHelper.rootDir; an unknown urlType gives an empty URL.
         */
        override fun getUrl(vararg args: Any?): String {
            return when (args[0]) {
                0 -> MessageSummaryHelper.rootDir + "Login/userPublishedArticles"
                1 -> MessageSummaryHelper.rootDir + "Message/shareInformation"
                else -> ""
            }
        }

    }

    /**
     * Binds the view model to the layout and the header, sets up the list, and gives the header a
     * lifecycle owner so its LiveData fields update the views.
     */
    override fun initUI() {
        (binding as SendingArticlesBinding).setSendingArticles(viewModel as SendArticlesViewModel)
        (binding as SendingArticlesBinding).header.setViewModel((viewModel as SendArticlesViewModel).titleBar)
        (binding as SendingArticlesBinding).header.lifecycleOwner = this
        (binding as SendingArticlesBinding).recyclerView.apply {
            adapter = ArticleAdapter(applicationContext, (viewModel as SendArticlesViewModel).articles)
            // Adds 16dp of space above the first row only; every other row keeps zero offsets.
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    val position = parent.getChildAdapterPosition(view)
                    if (position == 0) {
                        outRect.set(
                            0,
                            TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP,
                                16f,
                                this@ActivitySendingArticles.resources.displayMetrics
                            ).toInt(),
                            0,
                            0
                        )
                    }
                }
            })
            // Loads more when a real scroll (dy != 0) leaves the list unable to scroll further
            // down.
            addOnScrollListener(
                object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        super.onScrolled(recyclerView, dx, dy)
                        // 是否滚动到底部
                        if (dy != 0 && !recyclerView.canScrollVertically(1)) {
                            (viewModel as SendArticlesViewModel).run {
                                // Switches back to the list branch, since an earlier send may have
                                // left urlType at 1.
                                urlType = START_INDEX
                                getData()
                            }
                        }
                    }
                }
            )
        }
    }

    /**
     * Binds each ArticleItemViewModel to one row of the shared article list.
     */
    inner class ArticleAdapter(
        context: Context,
        items: ObservableArrayList<ArticleItemViewModel>
    ) :
        BaseListAdapter(context, items) {
        /**
         * Sets the row's item and lifecycle owner, then runs the bindings at once so a recycled
         * row shows the new item's values rather than the old ones.
         */
        override fun onBindItem(binding0: ViewDataBinding?, item0: Any?, position: Int) {
            val binding = binding0 as SendingArticlesBinding2?
            val item = item0 as ArticleItemViewModel?
            binding?.article = item
            binding?.lifecycleOwner = this@ActivitySendingArticles
            binding?.executePendingBindings()
        }

        /**
         * Every position uses the same row layout.
         */
        override fun getLayoutResId(position: Int): Int {
            return R.layout.viewholder_send_articles
        }
    }
}
