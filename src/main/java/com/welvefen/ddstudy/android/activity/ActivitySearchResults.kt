/*
 * Shows a paged list of search results for a keyword taken from the starting intent. The activity
 * hands the toolbar binding to the view model's search box presenter and binds the result list to
 * an adapter that picks an expert or article row layout for each item. It asks for the next page
 * when the list is scrolled to the bottom. The view model builds request arguments from the url
 * type, the stored login id, the keyword and the page, and SearchRequest turns these into
 * parameters and a URL. On a failed or rejected response the page counter is stepped back. The
 * presenter restarts the search at page 1 and hands the keyword to a SearchHistoryTask on
 * TaskExecutor.
 */
package com.welvefen.ddstudy.android.activity

import android.app.Application
import android.content.Context
import android.content.Intent
import android.view.View

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.ui.callbacks2.CaretToEndRunnable
import app.ui.callbacks2.SearchKeyListener
import app.ui.callbacks2.SearchResultsTitleObserver
import app.ui.callbacks2.SearchHistoryTask
import app.ui.base.BaseActivity.BaseViewModel
import app.ui.base.BaseActivity.IntentViewModel
import app.ui.base.SwipeBackActivity
import app.ui.base.BaseListAdapter
import app.databinding.SearchResultsBinding
import app.databinding.SearchResultsBinding3
import app.databinding.SearchResultsBinding4
import app.util.PrefsHelper
import app.util.MessageSummaryHelper
import app.network.request.DataRequest
import app.network.request.JsonDataRequest
import app.forward.ChildViewModel
import app.permission.ui.TaskExecutor

import com.welvefen.ddstudy.R

import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData

import org.json.JSONObject

/**
 * 显示搜索结果的专家和文章的列表
 */
class ActivitySearchResults : SwipeBackActivity<ActivitySearchResults.SearchResultsViewModel, SearchResultsBinding>()
{
    companion object
    {
        // Url type the view model sends as the first request argument; getArgs, getParams and
        // getUrl only handle this value.
        const val DEFAULT_INDEX = 0
    }

    override fun getName(): String = "搜索结果"

    /**
     * The tag is the class object's hash code, so every instance of this screen in the process
     * shares it.
     */
    override fun getTag(): Any = ActivitySearchResults::class.java.hashCode()

    override fun getLayoutId(): Int
    {
        return R.layout.activity_search_results
    }

    override fun setViewModel(): SearchResultsViewModel
    {
        return SearchResultsViewModel(application, intent)
    }

    /**
     * The caret runnable is queued on the input's handler rather than run here, so it runs after
     * initUI returns.
     */
    override fun initUI()
    {
        (binding as SearchResultsBinding).toolbar.model = (viewModel as SearchResultsViewModel).presenter
        (binding as SearchResultsBinding).toolbar.setLifecycleOwner(this)
        (binding as SearchResultsBinding).toolbar.searchInput.post(
            CaretToEndRunnable((binding as SearchResultsBinding).toolbar.searchInput)
        )
        (viewModel as SearchResultsViewModel).resultListener = object : OnResultListener {
            override fun onResultSelected(index: Int)
            {
                this@ActivitySearchResults.setResult(index)
            }
        }
        (viewModel as SearchResultsViewModel).presenter.searchHint.observe(this, SearchResultsTitleObserver(this))
        (binding as SearchResultsBinding).recyclerView.adapter =
            SearchResultAdapter(applicationContext, (viewModel as SearchResultsViewModel).resultItems)
        (binding as SearchResultsBinding).recyclerView.layoutManager = LinearLayoutManager(applicationContext)
        (binding as SearchResultsBinding).recyclerView
            .addOnScrollListener(object : RecyclerView.OnScrollListener() {
                // A dy of zero is ignored, which also skips the callback RecyclerView sends after
                // a layout pass with no real scroll.
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int)
                {
                    if (dy == 0)
                    {
                        return
                    }
                    // 滚动到底部时加载下一页, unless a page is still loading (isLoading -1)
                    if (!recyclerView.canScrollVertically(1) && (viewModel as SearchResultsViewModel).isLoading.value != -1)
                    {
                        // The page is raised before getData because getArgs reads it. If that load
                        // fails or is rejected, the load callbacks lower it again. At page 2, a
                        // bottom scroll requests page 3; a failure puts the counter back to 2, so
                        // the next bottom scroll asks for 3 again.
                        val resultsViewModel = viewModel as SearchResultsViewModel
                        ++resultsViewModel.page
                        resultsViewModel.getData()
                    }
                }
            })
        (binding as SearchResultsBinding).toolbar.searchInput.setOnKeyListener(
            SearchKeyListener(this)
        )
    }

    class SearchResultsViewModel(mApplication: Application, intent: Intent) :
        IntentViewModel(mApplication, intent)
    {
        /**
         * One request object serves the first search and every later page.
         */
        private val modelOfActivity: JsonDataRequest = SearchRequest()
        @JvmField
        val presenter: SearchBoxPresenter = SearchBoxPresenter(this)
        /**
         * Holds ExpertViewModel and ArticleViewModel rows. The adapter is given this same list,
         * and search() clears it before a new search.
         */
        val resultItems: ObservableArrayList<androidx.databinding.BaseObservable> = ObservableArrayList()
        val loadingState: MutableLiveData<Boolean> = MutableLiveData()
        var resultListener: OnResultListener? = null

        /**
         * One-based page number, sent as the "page" parameter.
         */
        var page: Int = 1

        /**
         * The keyword extra seeds the search box. If the extra is missing, the hint stays null and
         * the history task gets an empty string.
         */
        init
        {
            presenter.searchHint.setValue(intent.getStringExtra("keyword"))
            loadingState.setValue(false)
            TaskExecutor.execute(
                SearchHistoryTask(this, intent.getStringExtra("keyword") ?: "")
            )
        }

        /**
         * Returns urlType, the "login_id" preference (default empty), the current search box text
         * and the page, in the index order SearchRequest.getParams reads them. Any other url type
         * gives null.
         */
        override fun getArgs(vararg args: Any?): Array<Any?>?
        {
            if (urlType == DEFAULT_INDEX)
            {
                return arrayOf(
                    urlType,
                    PrefsHelper.getValue(getApplication(), "login_id", ""),
                    presenter.searchHint.getValue(),
                    page
                )
            }
            return null
        }

        override fun getModelOfActivity(): DataRequest<JSONObject>
        {
            return modelOfActivity
        }

        fun onClick(view: View)
        {

        }

        override fun onLoadingComplete(
            url: String?,
            params: Map<*, *>?,
            tag: Any?,
            vararg others: Any?
        )
        {
        }

        /**
         * A "result" of "0" counts as success and sets isLoading to 0. Any other value steps the
         * page back, keeps the server's "msg" in networkTip and sets isLoading to 1.
         */
        override fun onLoadingSuccessful(
            data: JSONObject,
            url: String?,
            params: Map<*, *>?,
            tag: Any?,
            vararg others: Any?
        )
        {
            if (data.optString("result") == "0")
            {
                data.optJSONObject("data")
                isLoading.setValue(0)
            }
            else
            {
                --page
                networkTip = data.optString("msg")
                isLoading.setValue(1)
            }
        }

        /**
         * After the base class handles the failure, the page is stepped back so the next load
         * repeats the page that failed.
         */
        override fun onLoadingFailed(
            message: String,
            url: String?,
            params: Map<*, *>?,
            tag: Any?,
            vararg others: Any?
        )
        {
            super.onLoadingFailed(message, url, params, tag)
            --page
        }
    }

    class SearchBoxPresenter(viewModelOfActivity: SearchResultsViewModel) :
        ChildViewModel<SearchResultsViewModel>(viewModelOfActivity)
    {
        init
        {
            // The toolbar's right-hand text starts as the cancel string.
            rightText.setValue(parentViewModel.getApplication<Application>().resources.getString(R.string.cancel))
        }

        /**
         * The list is cleared and the page reset to 1 before getData, so the new search starts
         * fresh. getArgs reads the keyword from searchHint, not from value; value only goes to the
         * history task.
         */
        fun search(value: String)
        {
            parentViewModel.resultListener?.onResultSelected(
                ActivitySearchResults::class.java.canonicalName!!.length
            )
            parentViewModel.resultItems.clear()
            parentViewModel.page = 1
            parentViewModel.getData()
            TaskExecutor.execute(SearchHistoryTask(parentViewModel, value))
        }

        /**
         * With no keyword, the cancel button posts a null intent to intentOfStartingActivity.
         * Otherwise it searches the trimmed text: "  tea " becomes "tea".
         */
        override fun onClick(viewId: Int)
        {
            if (viewId == R.id.textView_cancel)
            {
                val keyword: CharSequence? = searchHint.getValue()
                if (keyword == null || keyword.isEmpty())
                {
                    parentViewModel.intentOfStartingActivity.setValue(null)
                }
                else
                {
                    search(keyword.trim().toString())
                }
            }
        }
    }

    /**
     * Declared inner so each bound row can use the activity as its lifecycle owner.
     */
    inner class SearchResultAdapter(context: Context, items: ObservableArrayList<androidx.databinding.BaseObservable>) :
        BaseListAdapter(context, items)
    {
        private val expertViewType: Int = 1

        /**
         * ExpertViewModel items get view type 1 and the expert layout. Any other item gets type 0
         * and the article layout.
         */
        override fun getItemViewType(position: Int): Int
        {
            return if (data[position] is ExpertViewModel) expertViewType else 0
        }

        override fun getLayoutResId(viewType: Int): Int
        {
            return if (viewType == expertViewType)
            {
                R.layout.viewholder_search_result_of_experts
            }
            else
            {
                R.layout.viewholder_search_result_of_articles
            }
        }

        /**
         * The binding's class decides which handler cast runs. This relies on getLayoutResId
         * pairing expert items with the expert row binding and article items with the article row
         * binding.
         */
        override fun onBindItem(binding: ViewDataBinding?, item: Any?, position: Int)
        {
            val viewModel = item as androidx.databinding.BaseObservable?
            if (binding is SearchResultsBinding4)
            {
                binding.handler = viewModel as ExpertViewModel
            }
            else if (binding is SearchResultsBinding3)
            {
                binding.handler = viewModel as ArticleViewModel
            }
            binding?.setLifecycleOwner(this@ActivitySearchResults)
            binding?.executePendingBindings()
        }
    }

    /**
     * Each search request is marked as needing an account. The other two flags are passed to
     * JsonDataRequest as they stand.
     */
    class SearchRequest : JsonDataRequest()
    {
        override var onlyUpdate = false
        override var needAccount = true
        override var updateIsPriority = true

        override fun getTag(vararg args: Any?): Any?
        {
            // The tag is the url type, the first argument.
            return args[0]
        }

        /**
         * Reads the arguments by index in the order getArgs builds them. Any other url type yields
         * an empty map.
         */
        override fun getParams(application: Application, vararg args: Any?): Map<String, Any?>
        {
            val hashMap = HashMap<String, Any?>()
            when (args[0])
            {
                DEFAULT_INDEX ->
                {
                    hashMap["login_id"] = args[1]
                    hashMap["keyword"] = args[2]
                    hashMap["page"] = args[3]
                }
            }
            return hashMap
        }

        override fun getUrl(vararg args: Any?): String
        {
            // For the default type the URL is MessageSummaryHelper.rootDir followed by
            // "Index/Search"; any other type gives an empty string.
            when (args[0])
            {
                DEFAULT_INDEX -> return MessageSummaryHelper.rootDir + "Index/Search"
            }
            return ""
        }






    }

    /**
     * Row data for an article result. Every field starts empty except isFavorite, which starts
     * false.
     */
    class ArticleViewModel(val viewModelOfActivity: IntentViewModel) :
        androidx.databinding.BaseObservable()
    {
        var articleId: String = ""

        val title: MutableLiveData<CharSequence> = MutableLiveData()
        val summary: MutableLiveData<CharSequence> = MutableLiveData()
        val url: MutableLiveData<String> = MutableLiveData()
        val imageUrl: MutableLiveData<String> = MutableLiveData()
        val isFavorite: MutableLiveData<Boolean> = MutableLiveData()

        init
        {
            isFavorite.setValue(false)
        }
    }

    /**
     * 专家信息对应的项目
     */
    class ExpertViewModel(
        val viewModelOfActivity: IntentViewModel,
        val keyword: String
    ) : androidx.databinding.BaseObservable()
    {
        /**
         * Sent as "userId" when the row opens ActivityUserInfoDetails.
         */
        var userId: String = ""
        @JvmField
        val name: MutableLiveData<String> = MutableLiveData()
        @JvmField
        val introduction: MutableLiveData<CharSequence> = MutableLiveData()
        @JvmField
        val fansCount: MutableLiveData<Int> = MutableLiveData()
        @JvmField
        val scoreText: MutableLiveData<CharSequence> = MutableLiveData()
        @JvmField
        val answerCount: MutableLiveData<CharSequence> = MutableLiveData()
        @JvmField
        val priceText: MutableLiveData<CharSequence> = MutableLiveData()
        @JvmField
        val tagsText: MutableLiveData<CharSequence> = MutableLiveData()
        @JvmField
        val hasPhone: MutableLiveData<Boolean> = MutableLiveData()
        @JvmField
        val hasVideo: MutableLiveData<Boolean> = MutableLiveData()
        @JvmField
        val isFollowed: MutableLiveData<Boolean> = MutableLiveData()
        @JvmField
        val isVerified: MutableLiveData<Boolean> = MutableLiveData()
        /** The row divider (shown) and the date line (hidden), as the row binding reads them. */
        @JvmField
        val dividerVisible: MutableLiveData<Boolean> = MutableLiveData(true)
        @JvmField
        val dateVisible: MutableLiveData<Boolean> = MutableLiveData(false)

        /**
         * The four flags start false so the row binding never reads a null Boolean.
         */
        init
        {
            isVerified.setValue(false)
            isFollowed.setValue(false)
            hasVideo.setValue(false)
            hasPhone.setValue(false)
        }

        /**
         * "More" only acts when the owning view model is ActivitySearch.SearchViewModel. It opens
         * ActivityMoreExpert with that screen's keyword, longitude, latitude and raw response. A
         * tap on the row opens ActivityUserInfoDetails with this expert's userId, a source of 4
         * and the keyword as sourceVal.
         */
        fun onClick(viewId: Int)
        {
            when (viewId)
            {
                R.id.textView_more ->
                {
                    if (viewModelOfActivity is ActivitySearch.SearchViewModel)
                    {
                        viewModelOfActivity.intentOfStartingActivity
                            .setValue(
                                Intent(viewModelOfActivity.mApplication, ActivityMoreExpert::class.java)
                                    .putExtra("key", viewModelOfActivity.presenter.searchHint.getValue())
                                    .putExtra("lng", viewModelOfActivity.longitude)
                                    .putExtra("lat", viewModelOfActivity.latitude)
                                    .putExtra("data", viewModelOfActivity.rawResponse)
                            )
                    }
                }
                R.id.relativeLayout_result ->
                {
                    viewModelOfActivity.intentOfStartingActivity.setValue(
                        Intent(viewModelOfActivity.getApplication<Application>().applicationContext, ActivityUserInfoDetails::class.java)
                            .putExtra("userId", userId)
                            .putExtra("source", 4)
                            .putExtra("sourceVal", keyword)
                    )
                }
            }
        }
    }

    /**
     * Set by initUI, where a selection is passed on to the activity's setResult.
     */
    interface OnResultListener
    {
        fun onResultSelected(index: Int)
    }
}
