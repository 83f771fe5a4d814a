/*
 * Shows a paged list of short video articles and loads the next page as the user scrolls. The
 * activity binds its OneMinuteViewModel to the layout and a RecyclerView, and a scroll listener
 * asks that view model for page + 1. ColumnListRequest builds each request from one argument array
 * whose order is load type, login id, then page. parseJSONObjectData turns each reply into
 * ArticleItemViewModel rows and either replaces or extends the shared items list. The last row's
 * footerTip and reachedEnd flags carry the "loading" and "no more data" state between the listener
 * and the parser.
 */
package com.welvefen.ddstudy.android.activity

import androidx.databinding.ViewDataBinding

import android.app.Application
import android.content.Context
import android.content.Intent
import android.util.TypedValue
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.network.request.DataRequest
import app.network.request.JsonDataRequest
import app.dialog.TitleBarModel
import app.databinding.MaskVideoBinding
import app.databinding.OneMinuteVideoBinding
import app.ui.base.BaseActivity
import app.ui.base.BaseListAdapter
import app.ui.base.SwipeBackActivity
import app.ui.base.WeakViewHolder
import app.util.PrefsHelper
import app.util.MessageSummaryHelper
import com.welvefen.ddstudy.R
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData
import app.extensions.dpToPx
import org.json.JSONObject

class ActivityOneMinuteVideo : SwipeBackActivity<ActivityOneMinuteVideo.OneMinuteViewModel, OneMinuteVideoBinding>() {

    override fun getLayoutId() = R.layout.activity_one_minute_video

    override fun getName(): String = "一分钟留学列表"

    /**
     * The tag is the class's hash code, so every instance of this screen returns the same value.
     */
    override fun getTag(): Any = ActivityOneMinuteVideo::class.java.hashCode()

    override fun initUI() {
        with(binding) {
            setItem(this@ActivityOneMinuteVideo.viewModel)
            lifecycleOwner = this@ActivityOneMinuteVideo
            // The header layout gets its own view model, the title bar config, and its own
            // lifecycle owner so its LiveData fields update.
            header.viewModel = (this@ActivityOneMinuteVideo.viewModel as OneMinuteViewModel).titleBar

            header.lifecycleOwner = this@ActivityOneMinuteVideo

            // Clearing the animator turns off the default item change animations when rows are
            // added or replaced.
            recyclerOneMinuteVideoList.itemAnimator = null
            // The adapter is given the view model's items list itself, so the adapter and the
            // parser work on the same list.
            recyclerOneMinuteVideoList.adapter = VideoArticleAdapter(applicationContext, (this@ActivityOneMinuteVideo.viewModel as OneMinuteViewModel).items)
            recyclerOneMinuteVideoList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    recyclerView.run {
                        (layoutManager as? LinearLayoutManager)?.run {

                            // The next page is requested once the last visible position reaches
                            // the second-to-last item while scrolling down or standing still. With
                            // 10 items this happens at position 8 or 9.
                            val lastVisibleItem = findLastVisibleItemPosition()
                            val totalItemCount = recyclerView.adapter?.itemCount ?: 0

                            // 滑动到倒数第二项时加载下一页
                            if (totalItemCount > 0 && dy >= 0) {
                                if (lastVisibleItem >= totalItemCount - 2) {
                                    LOAD_TYPE_LIST.let { type ->
                                        (this@ActivityOneMinuteVideo.viewModel as OneMinuteViewModel).run {
                                            // A loading value of -1 blocks new requests.
                                            if (isLoading.getValue() != -1) {
                                                items.run {
                                                    if (size > 0) {
                                                        this[size - 1].run {
                                                            // This return leaves onScrolled itself, because run
                                                            // and let are inline, so no request is made once the
                                                            // end has been reached.
                                                            if (reachedEnd) {
                                                                return
                                                            }
                                                            // The loading tip is shown on the current last row.
                                                            // The parser clears it or replaces it when the reply
                                                            // arrives.
                                                            footerTip.setValue(mApplication.resources.getString(R.string.isLoading))
                                                        }
                                                    }
                                                }
                                                urlType = type

                                                // The array order (type, login id, page) matches
                                                // getDefaultArguments and the order
                                                // ColumnListRequest.getParams reads.
                                                getData(arrayOf<Any?>(type, PrefsHelper.getValue(mApplication, "login_id", ""), page + 1))
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            })
        }
    }

    inner class VideoArticleAdapter(context: Context, items: ObservableArrayList<ArticleItemViewModel>)
        : BaseListAdapter(context, items) {
        override fun getLayoutResId(viewType: Int) = R.layout.viewholder_one_minute_video_article
        /**
         * The binding and item arrive untyped and are cast to this screen's row binding and row
         * view model. A null binding is skipped.
         */
        override fun onBindItem(binding0: ViewDataBinding?, item0: Any?, position: Int) {
            val binding = binding0 as MaskVideoBinding?
            val item = item0 as ArticleItemViewModel?
            binding?.run {
                setItem(item)
                lifecycleOwner = this@ActivityOneMinuteVideo
                // Bindings are run at once, so a recycled row shows the new item's data before it
                // is drawn.
                executePendingBindings()
            }
        }
    }

    override fun setViewModel(): OneMinuteViewModel {
        return OneMinuteViewModel(application, intent)
    }

    /**
     * 一分钟留学
     */
    class OneMinuteViewModel(application: Application, intent: Intent) : BaseActivity.IntentViewModel(application, intent) {

        override fun getArgs(vararg defaultArguments: Any?): Array<Any?>? {
            // Only the list load type gives an argument array. Any other type gives null.
            return when (defaultArguments[0]) {

                LOAD_TYPE_LIST -> arrayOf(defaultArguments[0], defaultArguments[1],
                        defaultArguments[2])

                else -> null
            }
        }

        override fun getDefaultArguments(): Array<Any?> {
            // The first load always asks for page 1 with the stored login id, or an empty string
            // if none is stored.
            return arrayOf(LOAD_TYPE_LIST, PrefsHelper.getValue(mApplication, "login_id", ""), 1)
        }

        override fun getModelOfActivity(): DataRequest<JSONObject> = model

        override fun onLoadingFailed(message: String, msg: String?, params: Map<*, *>?, err: Any?, vararg args: Any?) {
            super.onLoadingFailed(message, msg, params, err)

            when (err) {

                // The network error view is shown only when err equals the list load type.
                LOAD_TYPE_LIST -> this.showFragmentNetworkError(err)
            }
        }

        override fun onReload(argument: Any?) {
            super.onReload(argument)

            // Only an Int argument is taken as a load type. Any other argument reloads nothing
            // here.
            if (argument is Int) {

                urlType = argument

                this.getData()
            }
        }

        //请求数据成功，解析json,为我填充数据
        override fun parseJSONObjectData(json: JSONObject, tag: String?, params: Map<*, *>?, option: Any?, vararg others: Any?) {

            // A result of "0" means success. Any other result shows the server's msg as a toast,
            // and the loading dialog is left as it is.
            if (json.optString("result") == "0") {

                val data = json.optJSONObject("data")

                when (option) {

                    LOAD_TYPE_LIST -> {

                        if (params != null) {

                            // page is taken from the request parameters, not from the reply, so it
                            // tracks the page that was actually requested.
                            if (params["page"] is Int) {
                                page = params["page"] as Int
                            }
                        }
                        data?.run {

                            val pageMax = optInt("pageMax")

                            val listArray = optJSONArray("list")

                            val tempList = ObservableArrayList<ArticleItemViewModel>()

                            listArray?.run {

                                var i = 0
                                val length = length()
                                // The do-while runs only when the array is not empty, because its
                                // body runs at least once.
                                if (length > 0) {
                                    do {

                                        val itemData = optJSONObject(i++)

                                        val item = ArticleItemViewModel(this@OneMinuteViewModel,
                                                itemData.optString("topId"),
                                                itemData.optInt("topType"))

                                        with(item) {

                                            imageUrl.setValue(itemData.optString("topImg"))

                                            videoTime.setValue(itemData.optString("videoTime"))

                                            text.setValue(itemData.optString("topText"))

                                            publishTime.setValue(itemData.optString("topTime"))
                                        }

                                        tempList.add(item)

                                    } while (i < length)
                                }
                            }

                            // A page shorter than pageMax is treated as the last page. For
                            // example, with pageMax 10 and 4 rows returned, the "no more data" tip
                            // moves to the new fourth row and that row is marked reachedEnd.
                            if (tempList.size < pageMax) {

                                when {

                                    tempList.size > 0 -> {

                                        if (items.size > 0) {

                                            // The old last row loses its footer, so only one row
                                            // shows a tip after the append.
                                            items[items.size - 1].footerTip.setValue(null)
                                        }

                                        tempList[tempList.size - 1].footerTip
                                                .setValue(mApplication.resources.getString(R.string.noMoreData))

                                        tempList[tempList.size - 1]
                                                .also { it.reachedEnd = true }
                                    }

                                    // An empty page after earlier pages marks the row that is
                                    // already last as the end.
                                    items.size > 0 -> {

                                        items[items.size - 1].footerTip.setValue(mApplication.resources.getString(R.string.noMoreData))

                                        items[items.size - 1].reachedEnd = true
                                    }
                                }
                            } else {

                                // A full page clears the loading tip on the old last row, so
                                // scrolling can ask for the next page.
                                if (items.size > 0) {

                                    items[items.size - 1].footerTip.setValue(null)
                                }
                            }

                            // Pages after the first are appended. Page 1 replaces the whole list
                            // through resetList, so a reload starts again from the first rows.
                            if (page > 1) {
                                items.addAll(tempList)

                            } else {

                                BaseListAdapter.resetList(tempList, items)
                            }
                        }
                    }
                }

                this@OneMinuteViewModel.dismissLoadingDialog()

            } else {

                json.optString("msg")
                        .run { this@OneMinuteViewModel.showShortToast(this) }
            }
        }

        /**
         * One request object serves every load of this view model.
         */
        val model: JsonDataRequest = ColumnListRequest()

        val titleBar: TitleBarModel = TitleBarConfig(this)

        val items = ObservableArrayList<ArticleItemViewModel>()

        /**
         * page holds the last page parsed. The scroll listener asks for page + 1.
         */
        var page = 1

    }

    /**
     * 一分钟留学 title bar
     * @param viewModel 一分钟留学页面view model
     */
    class TitleBarConfig(viewModel: OneMinuteViewModel)
        : TitleBarModel(viewModel) {

        /**
         * Only the back button's id is handled. It posts null to intentOfStartingActivity.
         */
        override fun onClick(viewHolder: WeakViewHolder) {

            with(viewModel as OneMinuteViewModel) {

                when (viewHolder.viewId) {

                    R.id.ib_back -> intentOfStartingActivity.setValue(null)
                }
            }
        }

        init {


            with(resources) {

                // The bar height is 44dp, converted to whole pixels for the current display
                // density.
                layoutHeight.setValue(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                        44f, displayMetrics).toInt())

                setBackground(R.color.transparent)

                leftImageWidth.setValue(context.dpToPx(40.0))

                // The paddings around the back icon are 16dp, 13dp, 14dp and 13dp, each converted
                // by dpToPx.
                setPaddingsOfLeftImage(context.dpToPx(16.0),
                        context.dpToPx(13.0),
                        context.dpToPx(14.0),
                        context.dpToPx(13.0))

                setLeftSrc(R.drawable.dark_gray_icon_back)

                textSizeOfTitle.setValue(getDimensionPixelOffset(R.dimen.sp_18))

                titleColor.setValue(getColor(R.color.dark_blue_263035))

                title.setValue("一分钟留学")
            }
        }
    }

    /**
     * 列表项 view model
     */
    class ArticleItemViewModel(val viewModelOfActivity: OneMinuteViewModel,
                               val articleId: String, val topType: Int)
        : androidx.databinding.BaseObservable() {

        /**
         * Each field is LiveData, so the row binding updates when the parser sets a value.
         */
        val imageUrl = MutableLiveData<String>()

        val videoTime = MutableLiveData<CharSequence>()

        val text = MutableLiveData<CharSequence>()

        val publishTime = MutableLiveData<CharSequence>()

        /**
         * footerTip holds the text shown under the row: the loading tip, the no-more-data tip, or
         * nothing when null.
         */
        val footerTip = MutableLiveData<CharSequence>()

        /**
         * reachedEnd is set only on the last row of the final page. The scroll listener checks it
         * before asking for more.
         */
        var reachedEnd = false
    }

    /**
     * 一分钟留学列表 请求model
     */
    class ColumnListRequest : JsonDataRequest() {

        /**
         * These flags override JsonDataRequest settings for this request.
         */
        override var needAccount = true

        override var onlyUpdate = false

        override var updateIsPriority = true

        override fun getUrl(vararg args: Any?): String {
            return when (args[0]) {

                // Any load type other than LOAD_TYPE_LIST gets an empty URL.
                LOAD_TYPE_LIST -> MessageSummaryHelper.rootDir + "Information/columnList"

                else -> ""
            }
        }

        override fun getTag(vararg arguments: Any?): Any? {
            // The tag is the load type, the first argument.
            return arguments[0]
        }

        override fun getParams(application: Application, vararg args: Any?): MutableMap<String, Any?> {

            val params = HashMap<String, Any?>()

            when (args[0]) {

                LOAD_TYPE_LIST -> params.apply {

                    // login_id and page come from positions 1 and 2 of the same argument array
                    // that getArgs passes through.
                    put("login_id", args[1])
                    put("page", args[2])
                }
            }

            return params
        }

    }

    companion object {

        /**
         * LOAD_TYPE_LIST is the only load type. As the first argument it selects the URL, the
         * request parameters and the branch taken when parsing the reply.
         */
        const val LOAD_TYPE_LIST = 0
    }

}
