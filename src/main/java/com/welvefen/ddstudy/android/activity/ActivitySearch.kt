/*
 * Runs the search screen: a search bar over two fragments in one container, the keyword history
 * and the results. SearchViewModel owns the bar presenter, the history model and the result model.
 * performSearch saves the keyword and clears the results. It then fires an articles request and an
 * experts request through one SearchRequest, switching the url type between them.
 * parseJSONObjectData sorts each answer by that type, appending articles and putting experts in
 * front. searchIdle decides which fragment shows, and searches wait for isLocationReady, which is
 * set at once when location permission is missing.
 */
package com.welvefen.ddstudy.android.activity

import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData
import androidx.sqlite.db.SimpleSQLiteQuery
import app.dao.QueriedKeyword
import app.databinding.PlaceholderLayoutBinding
import app.dialog.BindableItem
import app.forward.ChildViewModel
import app.network.request.DataRequest
import app.network.request.JsonDataRequest
import app.permission.ui.TaskExecutor
import app.ui.base.BaseActivity
import app.ui.base.SwipeBackActivity
import app.ui.base.ViewModelHostFragment
import app.ui.callbacks.SearchFragment
import app.ui.callbacks.SearchResultFragment
import app.ui.callbacks2.FragmentSwapObserver
import app.ui.callbacks2.SaveSearchHistoryAction
import app.ui.callbacks2.SearchButtonTextObserver
import app.ui.callbacks2.SearchFocusRunnable
import app.ui.callbacks2.SearchKeyListener3
import app.ui.callbacks2.SearchLocationListener
import app.ui.contact.ListItemAction
import app.util.AccountInfo
import app.util.LastLocationFinder
import app.util.MessageSummaryHelper
import app.util.PrefsHelper
import com.welvefen.ddstudy.R
import com.welvefen.ddstudy.persistence.DDStudyDatabase
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject

/**
 * 搜索文章、留学达人：输入框下是搜索历史，搜索后是结果（达人在前，文章在后）
 */
class ActivitySearch : SwipeBackActivity<ActivitySearch.SearchViewModel, PlaceholderLayoutBinding>() {

    companion object {
        const val INITIAL_STATE = 0
        /** Url types of SearchRequest: articles (Index/Search, paged) and experts (Information/searchUser). */
        const val URL_ARTICLES = 2
        const val URL_EXPERTS = 3

        /**
         * Gives Java callers the typed view model of an activity.
         */
        @JvmStatic
        fun viewModelOf(activity: ActivitySearch): SearchViewModel = activity.viewModel
    }

    val resultFragment = SearchResultFragment()
    val suggestionFragment = SearchFragment()
    /** Runs the search of the typed text (SearchRunnable). */
    val searchController: SearchViewModel get() = viewModel

    override fun getName(): String = "搜索"
    override fun getTag(): Any = ActivitySearch::class.java.hashCode()
    override fun getLayoutId() = R.layout.activity_search
    override fun setViewModel() = SearchViewModel(application, intent)

    override fun initUI() {
        binding.placeholder.model = viewModel.presenter
        binding.placeholder.lifecycleOwner = this
        binding.placeholder.searchInput.setOnKeyListener(SearchKeyListener3(this))
        binding.placeholder.searchInput.post(SearchFocusRunnable(this))
        resultFragment.searchViewModel = viewModel
        suggestionFragment.suggestionModel = viewModel.suggestion
        // Both fragments are added to the same container, and FragmentSwapObserver switches
        // between them.
        supportFragmentManager.beginTransaction()
            .add(R.id.fragment_search, resultFragment)
            .add(R.id.fragment_search, suggestionFragment)
            .commit()
        viewModel.presenter.titleText.observe(this, SearchButtonTextObserver(this))
        val swap = FragmentSwapObserver(this)
        // The observer gets true while a search is shown (searchIdle false) and false while the
        // history is shown.
        viewModel.searchIdle.observe(this) { idle -> swap.onChanged(idle != true) }
        // Expert results wait for a last-known location when location is granted.
        val granted = arrayOf(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION)
            .all { ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED }
        // Both fine and coarse location must be granted before the last-known location is looked
        // up. Otherwise the screen counts as ready at once.
        if (granted) TaskExecutor.execute(LastLocationFinder(this, SearchLocationListener(this)))
        else viewModel.isLocationReady = true
        viewModel.loadHistory()
    }

    /** The search bar: titleText is the typed text, rightText "取消" or "搜索". */
    class SearchBarPresenter(parentViewModel: SearchViewModel) : ChildViewModel<SearchViewModel>(parentViewModel) {
        override fun onClick(viewId: Int) {
            // The right-hand text both cancels and searches: search() closes the screen when the
            // bar is empty.
            if (viewId == R.id.textView_cancel) parentViewModel.search()
        }
    }

    /** A keyword searched before. */
    class HistoryKeywordItem(val searchViewModel: SearchViewModel, @JvmField val keyword: QueriedKeyword) : ListItemAction() {
        init {
            title.value = keyword.keyword
        }

        override fun onClick2() {
            // Tapping a history keyword runs the same search as typing it, and a long press does
            // nothing.
            searchViewModel.performSearch(keyword.keyword)
        }

        override fun onLongClick() {}
    }

    /** The view model of the history fragment (SearchFragment). */
    class SuggestionModel(mApplication: Application, @JvmField val searchViewModel: SearchViewModel) : ViewModelHostFragment.BaseViewModel(mApplication, null) {
        @JvmField
        val historyItems = ObservableArrayList<HistoryKeywordItem>()
        @JvmField
        val suggestionItems = ObservableArrayList<BindableItem<*>>()

        override fun getModelOfActivity(): DataRequest<Any?>? = null
        override fun getArgs(vararg arg: Any?): Array<Any?>? = null
    }

    /** The view model of the result fragment (SearchResultFragment). */
    class ResultModel(mApplication: Application, val viewModel: SearchViewModel) : ViewModelHostFragment.BaseViewModel(mApplication, null) {
        val resultItems = ObservableArrayList<androidx.databinding.BaseObservable>()
        @JvmField
        val emptyState = MutableLiveData<Boolean>(false)
        /**
         * The articles page asked for in the next request. It is reset to 1 on every new search.
         */
        var page = 1

        override fun getModelOfActivity(): DataRequest<Any?>? = null
        override fun getArgs(vararg arg: Any?): Array<Any?>? = null
    }

    class SearchViewModel(mApplication: Application, intent: Intent) : BaseActivity.IntentViewModel(mApplication, intent) {
        val presenter = SearchBarPresenter(this)
        val suggestion = SuggestionModel(mApplication, this)
        val resultModel = ResultModel(mApplication, this)
        /** True while no search is shown: the history is. */
        @JvmField
        val searchIdle = MutableLiveData<Boolean>(true)
        /**
         * Both coordinates stay empty strings until set, and are sent that way to the experts
         * search.
         */
        var longitude = ""
        var latitude = ""
        var isLocationReady = false
        /** A search waits for the location. */
        var isPendingLoad = false
        /** The last expert answer, handed to ActivityMoreExpert. */
        var rawResponse: String? = null
        private var keyword = ""
        private val request = SearchRequest()

        init {
            presenter.rightText.value = resources.getString(R.string.cancel)
        }

        override fun getModelOfActivity(): DataRequest<JSONObject> = request
        override fun getDefaultData() {}
        /**
         * The positions match SearchRequest: 0 url type, 1 login_id, 2 keyword, 3 page, 4
         * latitude, 5 longitude. Only articles use the current page; experts always ask for page
         * 1.
         */
        override fun getArgs(vararg arg: Any?): Array<Any?> =
            arrayOf(urlType, PrefsHelper.getValue(mApplication, "login_id", ""), keyword,
                if (urlType == URL_ARTICLES) resultModel.page else 1, latitude, longitude)

        /** Searches the typed text; with none the screen closes. */
        fun search() {
            // Whitespace counts as empty: a bar holding only spaces trims to nothing, so the
            // screen finishes.
            val text = presenter.titleText.value?.toString()?.trim() ?: ""
            if (text.isEmpty()) finish() else performSearch(text)
        }

        fun performSearch(text: String) {
            // keyword must be set before the requests, because getArgs sends it and expert rows
            // are built with it.
            keyword = text
            presenter.titleText.value = text
            presenter.searchHint.value = text
            hideKeyboard()
            // History is saved before any result arrives, including when the search then waits for
            // a location.
            TaskExecutor.execute(SaveSearchHistoryAction(this, text))
            resultModel.resultItems.clear()
            resultModel.page = 1
            searchIdle.value = false
            // Without a location the search is only marked pending. The results are already
            // cleared and the result view shown, and the requests wait.
            if (!isLocationReady) {
                isPendingLoad = true
                return
            }
            // getArgs puts urlType first, where SearchRequest picks the url, so it is set before
            // each getData. The first request goes to Index/Search, the second to
            // Information/searchUser.
            setUrlType(URL_ARTICLES)
            getData()
            setUrlType(URL_EXPERTS)
            getData()
        }

        /** The keywords this account searched, newest last. */
        fun loadHistory() {
            val account = AccountInfo.getCloudId()
            // The account is bound as a query argument. The query runs on the io scheduler, and
            // the history list is rebuilt on the main thread.
            DDStudyDatabase.getDatabase(mApplication).getOrganizationDao()
                .query(SimpleSQLiteQuery("SELECT * FROM QueriedKeywords WHERE account = ?", arrayOf<Any>(account)))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe { keywords ->
                    suggestion.historyItems.clear()
                    keywords.forEach { suggestion.historyItems.add(HistoryKeywordItem(this, it)) }
                }
        }

        override fun parseJSONObjectData(data: JSONObject, tag: String?, params: Map<*, *>?, extra: Any?, vararg others: Any?) {
            dismissLoadingDialog()
            // Only result "0" counts as success for both request types. extra holds the url type,
            // which picks the branch.
            val ok = data.optString("result") == "0"
            when (extra) {
                URL_ARTICLES -> {
                    // Example: page 3 returning no articles sets page back to 2.
                    if (!ok) {
                        // No more articles: the next scroll asks for this page again.
                        if (resultModel.page > 1) resultModel.page--
                    } else {
                        val array = data.optJSONArray("data")
                        // A missing data array gives no rows, and array!! is reached only when its
                        // length is above 0.
                        for (i in 0 until (array?.length() ?: 0)) {
                            val article = array!!.optJSONObject(i)
                            val item = ActivitySearchResults.ArticleViewModel(this)
                            item.articleId = article.optString("tid")
                            item.title.value = article.optString("title")
                            item.summary.value = article.optString("text")
                            item.imageUrl.value = article.optString("image")
                            // Articles are appended at the end.
                            resultModel.resultItems.add(item)
                        }
                    }
                }
                URL_EXPERTS -> if (ok) {
                    // The whole answer is kept as a string for ActivityMoreExpert.
                    rawResponse = data.toString()
                    val users = data.optJSONObject("data")?.optJSONArray("userList")
                    for (i in 0 until (users?.length() ?: 0)) {
                        val user = users!!.optJSONObject(i)
                        val item = ActivitySearchResults.ExpertViewModel(this, keyword)
                        item.userId = user.optString("userId")
                        // As ActivityMoreExpert fills them: name holds the avatar, introduction the nickname.
                        item.name.value = user.optString("avatar")
                        item.introduction.value = user.optString("nickname")
                        item.tagsText.value = user.optString("introduction")
                        // The experts' last row offers 更多: all of them, page by page, in ActivityMoreExpert.
                        item.dateVisible.value = i == users.length() - 1
                        // Experts are inserted from index 0 up, so they come before any articles
                        // already listed. With 2 articles shown, 3 experts take positions 0, 1 and
                        // 2, and the articles move to 3 and 4.
                        resultModel.resultItems.add(i, item)
                    }
                }
            }
            // Checked after every answer, so after the first of the two answers the flag may read
            // true until the second one adds rows.
            resultModel.emptyState.value = resultModel.resultItems.isEmpty()
        }
    }

    /** Index/Search {login_id, keyword, page}; Information/searchUser {login_id, keyword, page, lat, lng}. */
    class SearchRequest : JsonDataRequest() {
        override var needAccount = true
        override var updateIsPriority = true
        override var onlyUpdate = true

        override fun getUrl(vararg params: Any?) =
            MessageSummaryHelper.rootDir + if (params[0] == URL_ARTICLES) "Index/Search" else "Information/searchUser"

        override fun getParams(context: Application, vararg params: Any?): MutableMap<String, Any>? {
            // Absent values fall back to an empty login_id or keyword and to page 1.
            val map = hashMapOf<String, Any>("login_id" to (params[1] ?: ""), "keyword" to (params[2] ?: ""), "page" to (params[3] ?: 1))
            // Only expert searches send lat and lng.
            if (params[0] == URL_EXPERTS) {
                map["lat"] = params[4] ?: ""
                map["lng"] = params[5] ?: ""
            }
            return map
        }

        /**
         * Tags each request with its url type, so the articles and experts requests carry
         * different tags.
         */
        override fun getTag(vararg params: Any?): Any? = params[0]
    }
}
