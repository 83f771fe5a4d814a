/*
 * Runs a group-chat search screen. The default request arguments select a hot-search request (kind
 * 0). Its terms become buttons in the fragment view model's list, next to the account's saved
 * search history read from the local database. Submitting text sends a keyword search (kind 1) for
 * page one, and scrolling near the end of the list asks for the next page, which shows a trailing
 * loading item. The shared loadingFlag gates submission: a user edit sets it true and a search
 * sets it false, so an immediate resubmit sends nothing.
 */
package com.welvefen.ddstudy.android.activity

import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher

import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.sqlite.db.SimpleSQLiteQuery

import com.welvefen.ddstudy.R
import app.ui.callbacks2.GroupsLocationListener
import app.ui.callbacks2.SaveSearchRecordTask
import app.ui.callbacks2.SearchGroupsCursorRunnable
import app.ui.callbacks2.SearchGroupsDialogObserver
import app.ui.callbacks2.SearchGroupsKeyListener
import app.ui.callbacks2.SearchGroupsObserver
import app.ui.callbacks2.SearchGroupsRefreshTask
import app.ui.callbacks2.SearchGroupsViewModelFactory
import app.ui.callbacks.SearchGroupsFragment as FragmentSearchGroups
import app.ui.callbacks.QueriedGroupsSubscriber
import app.dialog.BindableItem
import app.network.request.DataRequest
import app.network.request.JsonDataRequest
import app.file.GroupChatIndexTask
import app.forward.ChildViewModel as ClickHandler
import app.viewmodel.group.ContactViewModel
import app.ui.base.BaseActivity
import app.ui.base.BaseListAdapter
import app.ui.base.SwipeBackActivity
import app.databinding.ProfileEditBinding
import app.databinding.SearchGroupsBinding
import app.dialog2.BaseDialog
import com.welvefen.ddstudy.persistence.DDStudyDatabase
import app.util.AccountInfo
import app.util.MessageSummaryHelper
import app.util.LastLocationFinder

import app.permission.ui.TaskExecutor

import androidx.databinding.ObservableArrayList

import eightbitlab.com.blurview.RenderScriptBlur

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import org.json.JSONArray
import org.json.JSONObject

class ActivitySearchGroups : SwipeBackActivity<ActivitySearchGroups.SearchViewModel, SearchGroupsBinding>() {
    val fragmentLazy = lazy { FragmentSearchGroups() }
    /**
     * Built through SearchGroupsViewModelFactory on first access and returned for the
     * "fragmentViewModel" message, so every request for it here gets the same instance that
     * ViewModelProvider keeps for this activity.
     */
    val fragmentViewModelLazy = lazy {
        ViewModelProvider(this, SearchGroupsViewModelFactory(this))
            .get(FragmentSearchGroups.SearchViewModel::class.java)
    }

    val fragmentModel: FragmentSearchGroups get() = fragmentLazy.value
    /**
     * The dialog binding is built from the view model's footerItem only when it is first read.
     */
    val resultsLazy = lazy {
        BaseDialog.DefaultBuilder(viewModel.footerItem, this).getBinding<ProfileEditBinding>()
    }

    companion object {
        const val defaultCoordinate = 0
        /**
         * JvmStatic lets Java callers reach the view model as a static method on the activity
         * class.
         */
        @JvmStatic fun viewModelOf(activity: ActivitySearchGroups) = activity.viewModel
    }

    override fun getLayoutId(): Int = R.layout.activity_search_groups
    override fun getName(): String = "搜索留学圈"
    /**
     * The tag is the class's hash code, so every instance of this activity shares the same tag.
     */
    override fun getTag(): Any = ActivitySearchGroups::class.java.hashCode()

    override fun setViewModel(): SearchViewModel = SearchViewModel(application, intent)

    @Suppress("UNCHECKED_CAST")
    override fun sendMessageToViewModel(vararg params: Any?): Any? {
        // Dispatches on the first argument as a message name; an empty call or an unknown name
        // falls through to the base class.
        if (params.isEmpty()) return super.sendMessageToViewModel(*params)
        return when (params[0]) {
            "onGroupClick" -> {
                // The cast checks only that params[1] is a Map; its key and value types are not
                // verified here.
                GroupChatIndexTask(this, params[1] as Map<String, Any?>).run()
                null
            }
            "fragmentViewModel" -> fragmentViewModelLazy.value
            else -> super.sendMessageToViewModel(*params)
        }
    }

    override fun setDefaultObservers() {
        super.setDefaultObservers()

        viewModel.loginTipVisible.observe(this, SearchGroupsDialogObserver(this))

        viewModel.loadingFlag.observe(this, SearchGroupsObserver(this))

        binding.emptyState.input.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // A pending suppressTextWatcher is consumed by exactly one text change, which then
                // does not re-arm searching; SearchGroupsCursorRunnable is posted to run after
                // this change is handled. Any other edit sets loadingFlag true, which is what lets
                // search send a request; the check avoids re-emitting an unchanged true to
                // observers.
                if (viewModel.suppressTextWatcher) {
                    viewModel.suppressTextWatcher = false
                    binding.emptyState.input.post(SearchGroupsCursorRunnable(this@ActivitySearchGroups))
                } else if (viewModel.loadingFlag.value != true) viewModel.loadingFlag.value = true
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }

    // 搜索请求
    class SearchRequestModel : JsonDataRequest() {
        override var needAccount = true
        override var updateIsPriority = true
        override var onlyUpdate = true

        /**
         * The tag is the kind passed first, 0 for hot search and 1 for keyword search, and every
         * loading callback below branches on it.
         */
        override fun getTag(vararg args: Any?): Any? = args[0]

        override fun getUrl(vararg args: Any?): String {
            // Any kind other than 0 or 1 yields an empty URL.
            return when (args[0]) {
                0 -> MessageSummaryHelper.rootDir + "Authentication/groupHotSearch"
                1 -> MessageSummaryHelper.rootDir + "Authentication/groupChatSearch"
                else -> ""
            }
        }

        override fun getParams(application: Application, vararg args: Any?): MutableMap<String, Any?> {
            val param = HashMap<String, Any?>()
            // Arguments are read by position, so callers pass kind, login id, keyword, source,
            // page, lat, lng in that order. Kind 0 reads only the login id, and any other kind
            // returns an empty map.
            when(args[0]) {
                0 -> param["login_id"] = args[1]
                1 -> {
                    param["login_id"] = args[1]
                    param["keyword"] = args[2]
                    param["source"] = args[3]
                    param["page"] = args[4]
                    param["lat"] = args[5]
                    param["lng"] = args[6]
                }
            }
            return param
        }
    }

    // 搜索栏的点击事件处理器
    class ResultClickHandler(parent: SearchViewModel) : ClickHandler<SearchViewModel>(parent) {
        init { searchHint.value = "搜索群聊" } // the base's hint names the article search
        override fun onClick(id: Int) {
            when (id) {
                // Clearing sets the bound text to null, which loadNextPage then sends as an empty
                // keyword.
                R.id.imageView_clearText -> titleText.value = null
                R.id.textView_cancel -> parentViewModel.finish()
            }
        }
    }

    // 搜索视图模型
    class SearchViewModel(mApplication: Application, intent: Intent)
        : ContactViewModel(mApplication, intent) {
        /**
         * One request object serves both the hot search and the keyword search, told apart by the
         * first argument.
         */
        val searchModel: JsonDataRequest = SearchRequestModel()
        val clickHandler = ResultClickHandler(this)
        @JvmField
        val loadingFlag = MutableLiveData<Boolean>()
        /**
         * When true, the next text change is treated as not typed by the user, and the watcher
         * resets it to false.
         */
        var suppressTextWatcher = false

        override fun getDefaultArguments(): Array<Any?> {
            // The default arguments pick kind 0, the hot search, for the current login id.
            return arrayOf<Any?>(0, AccountInfo.getLoginId())
        }

        override fun getArgs(vararg args: Any?): Array<Any?>? = if (args.isEmpty()) null else arrayOf(*args)

        override fun getModelOfActivity(): DataRequest<JSONObject> = searchModel

        // 载入下一页搜索结果
        fun loadNextPage() {
            // Skips when the list already ends in a BindableItem, the type the adapter shows as a
            // single text row, so repeated near-end triggers send no request while that row is
            // present.
            if (items.isNotEmpty() && items.last() is BindableItem<*>) return
            setUrlType(1)
            // The page is pageIndex + 1, so with pageIndex 2 this asks for page 3.
            getData(arrayOf<Any?>(1, AccountInfo.getLoginId(), clickHandler.titleText.value ?: "",
                1, pageIndex + 1, keyword, searchText))
        }

        override fun onStartLoading(url: String?, params: Map<*, *>?, tag: Any?, vararg others: Any?) {
            // Only later keyword pages append loadingItem to the list. The first page (pageIndex 0
            // or less) and the hot search keep the base loading behaviour.
            if (tag == 1) {
                if (pageIndex <= 0) super.onStartLoading(url, params, tag, *others) else
                    items += loadingItem
            } else super.onStartLoading(url, params, tag, *others)
        }

        override fun onReload(tag: Any?) {
            // A reload of kind 1 resumes with the next page; kind 0 gets only the base handling.
            super.onReload(tag)
            when(tag) {
                1 -> loadNextPage()
            }
        }

        override fun onLoadingFailed(message: String, url: String?,
                                     params: Map<*, *>?, tag: Any?, vararg others: Any?) {
            super.onLoadingFailed(message, url, params, tag, *others)
            when(tag) {
                // A first-page failure shows the fragment's network error, while a later one only
                // drops the trailing loading item. A failed hot search still calls
                // showSearchResults with null, giving no buttons but still loading the stored
                // history.
                1 -> if (pageIndex <= 0) showFragmentNetworkError(tag) else removeLoadingItem()
                0 -> showSearchResults(null)
            }
        }

        override fun parseJSONObjectData(data: JSONObject, url: String?, params: Map<*, *>?,
                                         tag: Any?, vararg others: Any?) {
            // Any "result" other than "0" is treated as an error and its "msg" is shown; a
            // trailing loading item is removed in that case.
            if (data.optString("result") == "0") {
                // Kind 0 expects a JSON array under "data" and kind 1 an object; a missing object
                // skips loadGroups.
                when (tag) {
                    0 -> showSearchResults(data.optJSONArray("data"))
                    1 -> data.optJSONObject("data")?.also { loadGroups(it) }
                }
                dismissLoadingDialog()
            } else {
                showShortToast(data.optString("msg"))
                // Only later pages have a loading item to remove, hence the pageIndex check.
                if (tag == 1 && pageIndex > 0) removeLoadingItem()
            }
        }

        // 显示从服务器下载的按钮方式搜索结果
        fun showSearchResults(array: JSONArray?) {
            // Arming the flag here lets the first submitted search go through.
            loadingFlag.value = true
            // The key is the one the activity's sendMessageToViewModel answers with
            // fragmentViewModelLazy.
            sendMessageToContext2("fragmentViewModel", "fragmentViewModel")
            val fragmentModel = getMessageFromContext("fragmentViewModel")
                    as FragmentSearchGroups.SearchViewModel
            val resultList = arrayListOf<BindableItem<FragmentSearchGroups.SearchViewModel>>()
            // Builds one SearchButtonViewModel per array element, labelled with its "value" field.
            // For [{"value":"a"},{"value":"b"}] this makes two buttons, and a null or empty array
            // makes none.
            array?.length()?.also { size ->
                if (size > 0) for (i in 0 until size) FragmentSearchGroups
                        .SearchButtonViewModel(fragmentModel).also { buttonModel ->
                            buttonModel.text.value = array.optJSONObject(i).optString("value")
                }.let { resultList += it }
            }

            // queriedGroups is replaced with the new buttons before the stored history arrives
            // asynchronously.
            BaseListAdapter.resetList(resultList, fragmentModel.queriedGroups)

            // 从数据库读取当前账号的查询记录
            val dao = DDStudyDatabase.getDatabase(fragmentModel.mApplication.applicationContext).groupDao
            // History rows are keyed by cloud id prefix plus user id, so each account reads only
            // its own records.
            val account = AccountInfo.getCloudIdPrefix() + AccountInfo.getUserId()
            val query = "SELECT * FROM QueriedGroups WHERE account = ?"
            // The account is bound as a query parameter. The query runs on the IO scheduler, and
            // QueriedGroupsSubscriber receives the rows on the main thread.
            dao.query(SimpleSQLiteQuery(query, arrayOf<Any?>(account)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(QueriedGroupsSubscriber(fragmentModel))
        }

        fun search(content: CharSequence?) {
            if (content.isNullOrEmpty()) {
                showShortToast("请输入搜索内容")
            } else {
                hideKeyboard()
                // Only an armed flag sends. pageIndex and items are reset so the request is for
                // page 1, and the flag is cleared so submitting again without an edit does
                // nothing.
                if (loadingFlag.value == true) {
                    pageIndex = 0
                    setUrlType(1)
                    items.clear()
                    loadingFlag.value = false
                    getData(arrayOf<Any?>(1, AccountInfo.getLoginId(), content.toString(),
                        1, pageIndex + 1, keyword, searchText))
                    // The submitted text is saved as a search record on a background executor.
                    TaskExecutor.execute(SaveSearchRecordTask(clickHandler, content.toString()))
                }
            }
        }
    }

    // 适配视图模型和布局资源id
    inner class GroupResultsAdapter
        (context: Context, items: ObservableArrayList<androidx.databinding.BaseObservable>) : BaseListAdapter(context, items) {
        // BindableItem entries get view type -1 and the single-text layout; every other item is
        // shown as a group result.
        override fun getItemViewType(position: Int) =
            if (data[position] is BindableItem<*>) -1 else 0

        override fun getLayoutResId(viewType: Int) = when(viewType) {
            -1 -> R.layout.viewholder_single_text_view
            else -> R.layout.viewholder_search_result_as_group
        }

        override fun onViewAttachedToWindow(holder: BaseListAdapter.ItemViewHolder) {
            // Attaching one of the last two rows of a list longer than two posts the next-page
            // task; with 10 items, positions 8 and 9 trigger it. Posting runs it after the current
            // attach callback instead of inside it.
            if (viewModel.items.size > 2 && holder.adapterPosition >=
                viewModel.items.size - 2) {
                binding.resultList.post(SearchGroupsRefreshTask(this@ActivitySearchGroups))
            }
        }

        override fun onBindItem(binding: ViewDataBinding?, item: Any?, position: Int) {
            // Each row binds its item to variable 2 with this activity as lifecycle owner, so
            // LiveData fields refresh it. executePendingBindings applies the values at once, so a
            // recycled view does not keep showing its previous item.
            val bindItem = item as androidx.databinding.BaseObservable?
            binding?.setVariable(2, bindItem)
            binding?.lifecycleOwner = this@ActivitySearchGroups
            binding?.executePendingBindings()
        }
    }

    override fun initUI() {
        binding.emptyState.setHandler(viewModel.clickHandler)
        binding.emptyState.lifecycleOwner = this
        // The root's background becomes the blur view's frame clear drawable, and root content is
        // blurred with radius 2.
        val background: Drawable? = binding.root.background
        binding.emptyState.blurView.setupWith(binding.root as android.view.ViewGroup)
            .setFrameClearDrawable(background)
            .setBlurAlgorithm(RenderScriptBlur(this, true))
            .setBlurRadius(2f)
        // With item animations off, list resets redraw without change animations.
        binding.resultList.itemAnimator = null
        // The adapter reads viewModel.items directly, the same list that the paging code appends
        // to and clears.
        binding.resultList.adapter =
            GroupResultsAdapter(
                applicationContext,
                viewModel.items
            )
        binding.emptyState.input.setOnKeyListener(SearchGroupsKeyListener(this))

        val permissionsNeeded = arrayOf(
            android.Manifest.permission.ACCESS_FINE_LOCATION,
            android.Manifest.permission.ACCESS_COARSE_LOCATION
        )

        // Both fine and coarse location must be granted. If either is missing, allowed stays false
        // and no location is requested here.
        var allowed = true
        for (permission in permissionsNeeded)
            allowed = allowed && ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED

        // 已有定位权限时获取最近位置
        if (allowed) TaskExecutor.execute(LastLocationFinder(this, GroupsLocationListener(this)))
    }

}
