/*
 * A strategy's detail screen. The view model loads Information/handbookDetails with its default
 * arguments (tag 0, login id, strategyId), and parseJSONObjectData sets the title and rebuilds the
 * articles list. ArticleAdapter holds that same ObservableArrayList and binds each item to
 * viewholder_strategy_article with the activity as lifecycle owner, so the items' LiveData fields
 * reach the rows. Taps on the title bar finish the screen.
 */
package com.welvefen.ddstudy.android.activity

import android.app.Application
import android.content.Intent
import androidx.databinding.BaseObservable
import androidx.databinding.ObservableArrayList
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.StrategyDetailsBinding
import app.dialog.TitleBarModel
import app.network.request.JsonDataRequest
import app.ui.base.BaseActivity
import app.ui.base.BaseListAdapter
import app.ui.base.SwipeBackActivity
import app.ui.base.WeakViewHolder
import app.util.AccountInfo
import app.util.MessageSummaryHelper
import com.welvefen.ddstudy.R
import org.json.JSONObject

/**
 * A study strategy ("攻略", a handbook): its title, cover and articles, read from
 * Information/handbookDetails; an article opens ActivityArticleDetail. Missing from the first commit;
 * written from its starters (strategyId extra) and its bindings (activity_strategy_details,
 * viewholder_strategy_article).
 */
class ActivityStrategyDetails : SwipeBackActivity<ActivityStrategyDetails.StrategyDetailsViewModel, StrategyDetailsBinding>() {

    override fun getName(): String = "攻略详情"

    /**
     * The tag is the class's hash code, so every instance of this screen shares one tag.
     */
    override fun getTag(): Any = ActivityStrategyDetails::class.java.hashCode()

    override fun getLayoutId(): Int = R.layout.activity_strategy_details

    override fun setViewModel(): StrategyDetailsViewModel = StrategyDetailsViewModel(application, intent)

    override fun initUI() {
        binding.headerBinding.setViewModel(viewModel.titleBar)
        binding.headerBinding.lifecycleOwner = this
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        // The adapter gets the view model's list itself, not a copy, so every refill in
        // parseJSONObjectData goes to the same list the grid shows.
        binding.recyclerView.adapter = ArticleAdapter(viewModel.articles)
    }

    inner class ArticleAdapter(items: ObservableArrayList<ArticleItemViewModel>) : BaseListAdapter(this@ActivityStrategyDetails, items) {
        override fun getLayoutResId(viewType: Int): Int = R.layout.viewholder_strategy_article

        /**
         * Each row gets its item and this activity as lifecycle owner, and binds at once, so a
         * recycled row does not keep the previous item's values until the next frame.
         */
        override fun onBindItem(binding: ViewDataBinding?, item: Any?, position: Int) {
            binding?.setVariable(2, item)
            binding?.lifecycleOwner = this@ActivityStrategyDetails
            binding?.executePendingBindings()
        }
    }

    class TitleViewModel(private val owner: StrategyDetailsViewModel) : TitleBarModel(owner) {
        init {
            setLeftSrc(R.drawable.dark_gray_icon_back)
            // The bar's height: left unset, the wrap_content title bar took the whole screen and the list got no room.
            layoutHeight.value = support.binding.BindingAdapters.dp2px(owner.getApplication<Application>(), 44.0)
        }

        override fun onClick(holder: WeakViewHolder) {
            owner.finish()
        }
    }

    /** One article of the strategy; the first one shows the strategy's cover above it. */
    class ArticleItemViewModel(@JvmField val viewModel: StrategyDetailsViewModel, @JvmField val artId: String) : BaseObservable() {
        /**
         * True only for the item built from index 0 of the articles array.
         */
        @JvmField val isFirst = MutableLiveData<Boolean>()
        /**
         * True when the article has an image of its own.
         */
        @JvmField val isOneImage = MutableLiveData<Boolean>()
        /**
         * The strategy's cover; every item holds the same value, and isFirst decides where it
         * shows.
         */
        @JvmField val image = MutableLiveData<String>()
        @JvmField val artImage = MutableLiveData<String>()
        @JvmField val artTitle = MutableLiveData<CharSequence>()
    }

    class StrategyRequest : JsonDataRequest() {
        /**
         * The request needs a signed-in account; the login id goes out as params[1].
         */
        override var needAccount = true
        override var updateIsPriority = true
        override var onlyUpdate = true

        /**
         * The tag is params[0], which is 0 for the default load.
         */
        override fun getTag(vararg params: Any?): Any? = params[0]

        override fun getUrl(vararg params: Any?): String = MessageSummaryHelper.rootDir + "Information/handbookDetails"

        /**
         * login_id comes from slot 1 and handbookId from slot 2 of getDefaultArguments.
         */
        override fun getParams(context: Application, vararg params: Any?): Map<String, Any?>? =
            mapOf("login_id" to params[1], "handbookId" to params[2])
    }

    class StrategyDetailsViewModel(mApplication: Application, intent: Intent) : BaseActivity.IntentViewModel(mApplication, intent) {
        /**
         * A missing extra becomes an empty string, which is then sent as handbookId.
         */
        @JvmField val strategyId: String = intent.getStringExtra("strategyId") ?: ""
        private val request = StrategyRequest()
        val titleBar: TitleBarModel = TitleViewModel(this)
        val articles = ObservableArrayList<ArticleItemViewModel>()

        override fun getModelOfActivity(): JsonDataRequest = request

        /**
         * Arguments are passed through as given, with no defaults added.
         */
        override fun getArgs(vararg arg: Any?): Array<Any?>? = arrayOf(*arg)

        override fun getDefaultArguments(): Array<Any?>? = arrayOf(0, AccountInfo.getLoginId(), strategyId)

        override fun parseJSONObjectData(data: JSONObject, tag: String?, params: Map<*, *>?, extra: Any?, vararg others: Any?) {
            // On a failure, the message is toasted and the current title and list stay as they
            // were.
            if (data.optString("result") != "0") {
                showShortToast(data.optString("msg"))
                return
            }
            // An answer without a data object changes nothing.
            val strategy = data.optJSONObject("data") ?: return
            titleBar.title.value = strategy.optString("title")
            val list = strategy.optJSONArray("articles")
            // The list is cleared before it is refilled, so each load replaces the articles
            // instead of adding to them.
            articles.clear()
            // A missing articles array leaves the list empty after the clear.
            for (i in 0 until (list?.length() ?: 0)) {
                // An entry that is not an object is skipped, but the index still counts it.
                // isFirst follows the array index, not the number of items added.
                val article = list!!.optJSONObject(i) ?: continue
                articles.add(ArticleItemViewModel(this, article.optString("artId")).apply {
                    isFirst.value = i == 0
                    isOneImage.value = article.optString("artImage").isNotEmpty()
                    image.value = strategy.optString("image")
                    artImage.value = article.optString("artImage")
                    artTitle.value = article.optString("artTitle")
                })
            }
        }
    }
}
