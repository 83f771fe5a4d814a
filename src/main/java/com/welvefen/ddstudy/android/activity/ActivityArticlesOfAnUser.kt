/*
 * Shows one user's articles as a single list: row 0 is a horizontal carousel of handbook cards (or
 * a card for the user when there are none), and the rows after it are paged article results.
 * ArticlesViewModel.urlType selects the request. getArgs turns it into an argument array, and
 * ArticlesModel builds the URL and params from that array. Its tag routes the reply back into
 * parseJSONObjectData. onReload runs type 0, and its successful reply chains type 1 for page 1. A
 * scroll to the bottom raises page and repeats type 1. A long press on a card stores the
 * selection, and the dialog's option then sends type 2 and removes that card from the carousel.
 */
package com.welvefen.ddstudy.android.activity

import android.app.Application
import android.content.Context
import android.content.Intent
import android.util.TypedValue
import android.view.View

import androidx.databinding.BaseObservable
import androidx.databinding.ObservableArrayList
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.ui.callbacks2.ArticlesOfUserObserver
import app.ui.callbacks2.HorizontalSpacingDecoration
import app.ui.base.BaseActivity
import app.ui.base.SwipeBackActivity
import app.ui.base.WeakViewHolder
import app.ui.base.BaseListAdapter
import app.databinding.ArticlesOfUserBinding
import app.databinding.ViewPagerBinding2
import app.databinding.ConstraintListBinding
import app.databinding.ArticlesOfUserBinding3
import app.databinding.SearchResultsBinding3
import app.util.AccountInfo
import app.util.PrefsHelper
import app.util.MessageSummaryHelper
import app.network.request.DataRequest
import app.network.request.JsonDataRequest
import app.dialog.TitleBarModel
import app.ui.contact.ListItemViewModel
import app.ui.contact.ListViewModel
import app.ui.dialog.OptionListDialog
import app.permission.ui.DimensionHolder

import com.welvefen.ddstudy.R
import com.welvefen.nim.cache.ContactInfo
import com.welvefen.nim.cache.ContactsInfoCache
import com.welvefen.nim.session.SessionHelper

import org.json.JSONObject

/*
收藏界面
 */
class ActivityArticlesOfAnUser : SwipeBackActivity<BaseActivity.BaseViewModel<*>, ViewDataBinding>() {
    /**
     * get tag of this activity
     */
    override fun getTag(): Any =
            ActivityArticlesOfAnUser::class.java.hashCode().toString() + (viewModel as ArticlesViewModel).userId
    /**
     * Nothing shown here assigns panel, and reading an unassigned lateinit property throws, so
     * callers should check isPanelBuilt first.
     */
    lateinit var panel: ConstraintListBinding
    fun isPanelBuilt() = this::panel.isInitialized

    /**
     * banding the view with the viewModel after including layout
     */
    override fun initUI() {
        (binding as ArticlesOfUserBinding).viewModel = viewModel as ArticlesViewModel
        (binding as ArticlesOfUserBinding).toolbar.setViewModel((viewModel as ArticlesViewModel).titleBar)
        (binding as ArticlesOfUserBinding).toolbar.lifecycleOwner = this
        (binding as ArticlesOfUserBinding).recyclerView.let {
            // The adapter is built over the view model's items list, whose index 0 is expected to
            // hold the carousel row.
            it.adapter = ArticleAdapter(applicationContext, (viewModel as ArticlesViewModel).items)
            it.layoutManager = LinearLayoutManager(applicationContext)
        }
        (binding as ArticlesOfUserBinding).recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            // dy is 0 for layout-only callbacks, so only real vertical scrolling can trigger a
            // page load; canScrollVertically(1) is false once the list cannot move further down.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (dy != 0) {
                    if (!recyclerView.canScrollVertically(1)) {
                        // reached the bottom: load the next page of articles
                        val articlesViewModel = viewModel as ArticlesViewModel
                        // page is raised before the request; parseJSONObjectData and
                        // onLoadingFailed lower it again when the page comes back empty or fails.
                        articlesViewModel.page++
                        articlesViewModel.urlType = 1
                        articlesViewModel.getData()
                    }
                }
            }
        })
    }

    /**
     * 10 is the code that ViewPagerViewModel.onItemClicked passes with the user id to
     * sendMessageToContext; params[1] must then be a String.
     */
    override fun sendMessageToViewModel(vararg params: Any?): Any? {
        // 10: open a chat session with the given user id
        if (params.isNotEmpty() && params[0] == 10) {
            SessionHelper.startP2PSession(this, params[1] as String)
            return null
        }
        return super.sendMessageToViewModel(*params)
    }

    override fun setDefaultObservers() {
        // The base observers are set up first; showDialog, set by a long press on a card, is then
        // watched by ArticlesOfUserObserver.
        super.setDefaultObservers()
        (viewModel as ArticlesViewModel).showDialog.observe(this, ArticlesOfUserObserver(this))
    }

    /**
     * The returned lambda repeats the first-page article request without refetching the carousel
     * row.
     */
    override fun setOnUpdate(vararg messages: Any?): () -> Unit {
        // 21: reload the article list from the first page
        if (messages.isNotEmpty() && messages[0] == 21) {
            return {
                val articlesViewModel = viewModel as ArticlesViewModel
                articlesViewModel.page = 1
                articlesViewModel.urlType = 1
                articlesViewModel.getData()
            }
        }
        return super.setOnUpdate(*messages)
    }

    inner class ArticleAdapter(context: Context, items: ObservableArrayList<BaseObservable>)
        : BaseListAdapter(context, items) {

        /**
         * Row 0 binds to ViewPagerBinding2 and every other row to SearchResultsBinding3, as chosen
         * by getItemViewType and getLayoutResId.
         */
        override fun onBindItem(binding: ViewDataBinding?, item: Any?, position: Int) {

            val i = item as BaseObservable?
            binding?.lifecycleOwner = this@ActivityArticlesOfAnUser

            when (binding) {
                is SearchResultsBinding3 -> {
                    // Rows after row 0 must hold ActivitySearchResults.ArticleViewModel, which is
                    // what parseJSONObjectData builds for request type 1.
                    binding.handler = item as ActivitySearchResults.ArticleViewModel
                }
                is ViewPagerBinding2 -> {
                    val v = item as? ViewPagerViewModel?
                    if (v != null) {
                        // The adapter and spacing decoration are attached only on the first bind;
                        // without this check every rebind of the recycled row would stack another
                        // decoration.
                        if (binding.recyclerView.adapter == null) {
                            binding.recyclerView.adapter =
                                    StrategyCardAdapter(this@ActivityArticlesOfAnUser, v.items)
                            // 16dp and 4dp are converted to pixels, for example 32 and 8 pixels at
                            // density 2.
                            val horizontalGap = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                                    16F, this@ActivityArticlesOfAnUser.resources.displayMetrics)
                                    .toInt()
                            val verticalGap = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                                    4F, this@ActivityArticlesOfAnUser.resources.displayMetrics)
                                    .toInt()
                            binding.recyclerView
                                    .addItemDecoration(HorizontalSpacingDecoration(horizontalGap,
                                            verticalGap))
                        }
                        binding.setData(v)
                    }
                }
            }
            // Bindings run at once so that the row shows the new item before it is laid out.
            binding?.executePendingBindings()
            i?.notifyChange()
        }

        override fun getItemViewType(position: Int): Int {
            // Position 0 gets type -1, for example positions 0,1,2 give -1,0,0; getLayoutResId
            // maps -1 to the carousel layout and 0 to the article layout.
            return if (position == 0) -1 else 0
        }

        override fun getLayoutResId(viewType: Int): Int {
            return if (viewType == -1) R.layout.viewholder_recycler_view_as_view_pager
            else R.layout.viewholder_search_result_of_articles
        }
    }

    /**
     * Binds each handbook or user card of the carousel to the strategy card layout; there is one
     * view type.
     */
    inner class StrategyCardAdapter(context: Context, items: ObservableArrayList<ArticleItemViewModel>)
        : BaseListAdapter(context, items) {
        override fun getLayoutResId(viewType: Int): Int {
            return R.layout.viewholder_strategy_card
        }

        override fun onBindItem(binding: ViewDataBinding?, item: Any?, position: Int) {
            val cardBinding = binding as ArticlesOfUserBinding3?
            cardBinding?.article = item as ArticleItemViewModel?
            cardBinding?.lifecycleOwner = this@ActivityArticlesOfAnUser
            cardBinding?.executePendingBindings()
        }
    }

    /**
     * define the layout id of the layout of this activity
     */
    override fun getLayoutId(): Int = R.layout.activity_articles_of_an_user

    /**
     * define the name name of this activity
     */
    override fun getName(): String = "文章收藏"

    /**
     * define the viewModel of this activity
     */
    override fun setViewModel(): BaseActivity.BaseViewModel<*> = ArticlesViewModel(application, intent)

    /**
     * Holds the page counter, the card selection and the list that the screen shows, and runs all
     * three request types through the shared urlType.
     */
    class ArticlesViewModel(mApplication: Application, intent: Intent) : BaseActivity.IntentViewModel(mApplication, intent) {
        // When the intent has no userId extra, this becomes the empty string.
        var userId = intent.getStringExtra("userId") ?: ""
        // -1 means no card is selected; onItemLongClicked sets it and a successful type 2 reply
        // resets it.
        var selectedIndex = -1
        var selectedStrategyId = ""
        /**
         * Define a model
         *
         */
        val request: JsonDataRequest = ArticlesModel()
        override fun getModelOfActivity(): DataRequest<JSONObject>? = request

        // A reload always starts again from type 0, the carousel request, which in turn fetches
        // the first article page.
        override fun onReload(data: Any?) {
            super.onReload(data)
            urlType = MODEL_ARTICLES_NORMAL
            getData()
        }

        /**
         * Define an title bar model
         */
        val titleBar = TitleBarViewModel(this)
        fun onClick(view: View) {
        }

        // Index 0 holds the ViewPagerViewModel carousel; indexes 1 and up hold article view models
        // in page order.
        val items = ObservableArrayList<BaseObservable>()
        // Pages start at 1; a value of 1 or less means the list is being refreshed, not extended.
        var page = 1
        val showEmptyView = MutableLiveData<Boolean>()
        val showDialog = MutableLiveData<Boolean>()
        val deleteAction = DeleteViewModel(this)

        /**
         * update ui after receive json data
         * @param data json data
         * @param tag used to identity which way of request and enable different way to parse json data
         */
        override fun parseJSONObjectData(data: JSONObject, url: String?, apps: Map<*, *>?,
                                         tag: Any?, vararg others: Any?) {
            // Only a result of "0" counts as success; any other value shows the server's msg.
            if (data.optString("result") == "0") {
                when (tag) {
                    MODEL_ARTICLES_NORMAL -> {
                        // The first article page is requested before the carousel is built, and
                        // the loop below fills the carousel while that request is pending.
                        page = 1
                        urlType = 1
                        getData()
                        data.optJSONObject("data")?.let {
                            val array = it.optJSONArray("handbookList")
                            val dataItem = ViewPagerViewModel(this)
                            // If notHandbook is missing, an empty object is used, so every field
                            // read from it becomes the empty string.
                            val obj = it.optJSONObject("notHandbook") ?: JSONObject()
                            val id = obj.optString("uid")
                            val name = obj.optString("nickname")
                            val image = obj.optString("avatar")
                            val note = arrayOf<Any>(obj.optString("note"))
                            val user = ContactInfo(id, name, image)
                            user.setNote("" + note[0])
                            // The user is stored in ContactsInfoCache under uid with nickname,
                            // avatar and note.
                            ContactsInfoCache.addContact(id, user)
                            val notOfficial = obj.optString("uid")
                            val isClickable = obj.optInt("isClick") == 1
                            // viewType -1 marks the card for the user; it opens a chat only when
                            // isClick is 1.
                            val dataItem1 = ArticleItemViewModel(dataItem, -1, notOfficial, isClickable)
                            dataItem1.imageUrl.value = obj.optString("notImg")
                            dataItem.headerItem = dataItem1
                            // With no handbooks, the user card is the only carousel entry;
                            // otherwise only handbook cards (type 0, always clickable) are added.
                            // headerItem keeps the user card either way so it can be restored
                            // later.
                            if (array == null || array.length() == 0) dataItem.items.add(dataItem1)
                            else for (i in 0 until array.length()) {
                                val json = array.optJSONObject(i)
                                val officialId = json.optString("handbookId")
                                val dataItem2 = ArticleItemViewModel(dataItem, 0, officialId, true)
                                dataItem2.imageUrl.value = json.optString("image")
                                dataItem.items.add(dataItem2)
                            }
                            items.add(dataItem)
                        }
                        // This return skips dismissLoadingDialog below; the chained article
                        // request reaches it when it succeeds.
                        return
                    }
                    1 -> {
                        val array = data.optJSONArray("data")
                        // Only the first page of the signed-in user's own articles clears
                        // ActivityMain.articlesChanged.
                        if (userId == AccountInfo.getUserId() && page <= 1) {
                            ActivityMain.articlesChanged = false
                        }
                        // A missing or empty array on a later page undoes the page++ from
                        // scrolling. For example, a request for page 3 that returns nothing sets
                        // page back to 2, so the next scroll asks for page 3 again.
                        if (array == null) {
                            if (page > 1) page-- else
                                showShortToast(mApplication.resources
                                        .getString(R.string.noMoreData))
                        } else if (array.length() == 0 && page > 1) {
                            page--
                        } else {

                            // Only a first-page empty array reaches here; it shows the toast and
                            // then falls through, trimming the old rows.
                            if (array.length() == 0) {
                                showShortToast(mApplication.resources
                                        .getString(R.string.noMoreData))
                            }
                            val dataList = ArrayList<ActivitySearchResults.ArticleViewModel>()
                            for (i in 0 until array.length()) {
                                val item = array.optJSONObject(i)
                                val articleItem = ActivitySearchResults.ArticleViewModel(this)
                                articleItem.articleId = item.optString("tid")
                                articleItem.imageUrl.value = item.optString("image")
                                articleItem.title.value = item.optString("title")
                                articleItem.url.value = item.optString("avatar")
                                articleItem.summary.value = item.optString("text")
                                dataList.add(articleItem)
                            }
                            // A refresh overwrites rows from index 1 in place and keeps row 0. For
                            // example, with header plus 5 rows and 3 new articles, rows 1 to 3 are
                            // replaced and rows 5 and 4 are removed, leaving 4 items.
                            if (page <= 1) {
                                val count = dataList.count()
                                if (count > 0) {
                                    for (i in 0 until count) {
                                        if (i < items.size - 1) {
                                            items[i + 1] = dataList[i]
                                        } else
                                            items.add(dataList[i])
                                    }
                                }
                                if (items.size > dataList.size + 1) {
                                    // Rows are removed from the end backwards, so lower indexes
                                    // stay valid during the loop.
                                    for (i in items.size - 1 downTo dataList.size + 1) {
                                        items.removeAt(i)
                                    }
                                }
                            } else {
                                items.addAll(dataList)
                            }
                            // The empty view shows when only the carousel row, or nothing at all,
                            // remains.
                            showEmptyView.value = items.size <= 1
                        }
                    }
                    // The reply to type 2 removes the long-pressed card at selectedIndex from the
                    // carousel and clears the selection.
                    2 -> if (items[0] is ViewPagerViewModel && selectedIndex >= 0) {
                        val vp = (items[0] as ViewPagerViewModel)
                        vp.items.removeAt(selectedIndex)
                        selectedIndex = -1
                        selectedStrategyId = ""
                        // If removing the card empties the carousel, the saved user card is put
                        // back so the row is never blank.
                        if (vp.items.size == 0) vp.headerItem?.let {
                            vp.items.add(it)
                        }
                    }
                }
                dismissLoadingDialog()
            } else {
                val msg = data.optString("msg")
                showShortToast(msg)
                // A failed article page lowers page again so the same page is asked for next time.
                if (tag == 1) page--
            }
        }

        /**
         * if request data failed
         */
        override fun onLoadingFailed(message: String, url: String?, apps: Map<*, *>?,
                                     tag: Any?, vararg others: Any?) {
            super.onLoadingFailed(message, url, apps, tag)
            // Only a failed carousel request shows the full network error view; a failed article
            // page just lowers page.
            if (tag == MODEL_ARTICLES_NORMAL)
                showFragmentNetworkError(tag)
            if (tag == 1) {
                --page
            }
        }

        // Every array starts with the request type and login_id, which ArticlesModel reads as
        // args[0] and args[1]. Type 1 adds userId and page, and type 2 adds selectedStrategyId; an
        // unknown type gives null.
        override fun getArgs(vararg args: Any?): Array<Any?>? {
            return when (urlType) {
                MODEL_ARTICLES_NORMAL -> arrayOf(urlType, PrefsHelper.getValue(
                        getApplication(), "login_id", ""), userId)
                1 -> arrayOf(urlType, PrefsHelper.getValue(
                        getApplication(), "login_id", ""), userId, page)
                2 -> arrayOf(urlType, PrefsHelper.getValue(
                        getApplication(), "login_id", ""), selectedStrategyId)
                else -> null
            }
        }

        init {
            showEmptyView.value = false

        }
    }

    /**
     * Holds the carousel cards and routes their clicks.
     */
    class ViewPagerViewModel(viewModelOfActivity: ArticlesViewModel) : ListViewModel<ArticlesViewModel, ArticleItemViewModel>(viewModelOfActivity) {
        var headerItem: ArticleItemViewModel? = null

        /**
         * The user card (-1) opens a chat only when isClickable; every other card starts
         * ActivityStrategyDetails with its id as strategyId.
         */
        override fun onItemClicked(position: Int, item: ArticleItemViewModel) {
            val parent = this.parent as ArticlesViewModel
            if (item.viewType == -1 && item.isClickable) {
                parent.sendMessageToContext(10, item.id)
            } else if (item.viewType != -1) {
                parent.intentOfStartingActivity.value = Intent(parent.mApplication.applicationContext,
                        ActivityStrategyDetails::class.java).putExtra("strategyId", item.id)
            }
        }

        /**
         * Long presses on the user card are ignored; for other cards the position and id are
         * stored for the type 2 request, then the dialog is shown.
         */
        override fun onItemLongClicked(position: Int, item: ArticleItemViewModel) {
            val parent = this.parent as ArticlesViewModel
            if (item.viewType != -1) {
                parent.selectedIndex = position
                parent.selectedStrategyId = item.id
                parent.showDialog.value = true
            }
        }
    }

    /**
     * viewType is -1 for the user card and 0 for a handbook card; id is the uid or handbookId.
     */
    class ArticleItemViewModel(viewModel: ViewPagerViewModel, val viewType: Int,
                               val id: String, val isClickable: Boolean)
        : ListItemViewModel(viewModel) {
        val imageUrl = MutableLiveData<String>()
        val dimension = MutableLiveData<Int>()

        init {
            // The card width is the screen width minus 32dp, for example 1080 - 96 = 984 pixels at
            // density 3.
            dimension.value = app.util.ScreenUtils.getScreenWidth(context) -
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32F, resources.displayMetrics).toInt()
        }
    }

    /**
     * A dialog with a single option; choosing it sends request type 2 for the stored card.
     */
    class DeleteViewModel(viewModelOfActivity: ArticlesViewModel)
        : OptionListDialog<ArticlesViewModel>(viewModelOfActivity) {

        /**
         * if itm clicked
         * @param index index of item that clicked
         * @param item item that clicked
         */
        override fun onOptionSelected(index: Int, item: OptionListDialog.OptionItem) {
            // index is not checked because only one option exists; the dialog closes before the
            // request goes out.
            showDialog.value = false
            parentViewModel.urlType = 2
            parentViewModel.getData()
        }

        init {
            val item = OptionListDialog.OptionItem(this)
            item.textWidth.value = -1
            val padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16F, resources.displayMetrics).toInt()
            item.setTextPaddings(0, padding, 0, padding)
            // 17 is the value of Android's Gravity.CENTER, so the option text is centred.
            item.gravity.value = 17
            item.textSize.value = resources.getDimensionPixelOffset(R.dimen.sp_20)
            item.textColor.value = resources.getColorStateList(R.color.red_f56264)
            item.text.value = "删除"
            options.add(item)
        }
    }

    class ArticlesModel : JsonDataRequest() {
        override var needAccount = true
        override var onlyUpdate = false
        override var updateIsPriority = true

        // 0: own handbooks, 1: articles published by the user, 2: delete a handbook
        override fun getUrl(vararg args: Any?): String {
            return when (args[0]) {
                MODEL_ARTICLES_NORMAL -> MessageSummaryHelper.rootDir + "Information/myHandbook"
                1 -> MessageSummaryHelper.rootDir + "Login/userPublishedArticles"
                2 -> MessageSummaryHelper.rootDir + "Information/delHandbook"
                else -> ""
            }
        }

        /**
         * Parameters are read by position from getArgs' array; an unknown type returns an empty
         * map.
         */
        override fun getParams(application: Application, vararg args: Any?): Map<String, Any?> {
            val data: MutableMap<String, Any?> = HashMap()
            when (args[0]) {
                MODEL_ARTICLES_NORMAL -> data.put("login_id", args[1])
                1 -> data.putAll(arrayOf("login_id" to args[1], "userId" to args[2],
                        "page" to args[3]))
                2 -> data.putAll(arrayOf("login_id" to args[1], "handbookId" to args[2]))
            }
            return data
        }

        /**
         * The tag is the request type, which is the value parseJSONObjectData and onLoadingFailed
         * compare tag against.
         */
        override fun getTag(vararg args: Any?): Any? = args[0]

    }

    class TitleBarViewModel(viewModelOfActivity: ArticlesViewModel) : TitleBarModel(viewModelOfActivity) {
        override fun onClick(viewWrapper: WeakViewHolder) {
            (viewModel as ArticlesViewModel).intentOfStartingActivity.value = null
        }

        init {
            // The bar is 44dp high, with a 40dp back icon padded 16dp, 13dp, 14dp and 13dp.
            layoutHeight.value = support.binding.BindingAdapters.dp2px(context, 44.0)
            setBackground(R.color.white)
            leftImageWidth.value = support.binding.BindingAdapters.dp2px(context, 40.0)
            setPaddingsOfLeftImage(support.binding.BindingAdapters.dp2px(context, 16.0), support.binding.BindingAdapters.dp2px(context, 13.0),
                    support.binding.BindingAdapters.dp2px(context, 14.0), support.binding.BindingAdapters.dp2px(context, 13.0))
            setLeftSrc(R.drawable.dark_gray_icon_back)
            textSizeOfTitle.value = resources.getDimensionPixelOffset(R.dimen.sp_18)
            titleColor.value = resources.getColor(R.color.dark_blue_263035)
            title.value = "文章收藏"
        }
    }

    companion object {
        /**
         * Type 0 is the carousel request; types 1 and 2 are written as literals throughout the
         * class.
         */
        const val MODEL_ARTICLES_NORMAL = 0
    }
}
