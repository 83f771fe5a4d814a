/*
 * Lists the users on the signed-in account's blacklist and loads them from the server page by page
 * as the list is scrolled to its end. The activity connects a BlacklistViewModel to a RecyclerView
 * through BlacklistAdapter. The view model owns the item list, the page counter and the
 * end-of-data flag, and the scroll listener asks it for the next page. Every request goes through
 * BlacklistRequest, whose first argument (0 for the list, 1 for a friend-status call) picks the
 * URL, the parameters and the tag that parseJSONObjectData and onLoadingFailed branch on. A
 * successful type 1 response removes the matching user and sends a message addressed to
 * ActivityMyContact.
 */
package com.welvefen.ddstudy.android.activity

import android.app.Application
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.text.Html
import android.util.TypedValue
import android.view.View
import androidx.databinding.BaseObservable
import androidx.databinding.ObservableArrayList
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.BlacklistBinding
import app.databinding.BlacklistBinding2
import app.network.request.DataRequest
import app.network.request.JsonDataRequest
import app.dialog.TitleBarModel
import app.ui.base.BaseActivity.BaseViewModel
import app.ui.base.BaseActivity
import app.ui.base.BaseActivity.IntentViewModel
import app.ui.base.BaseListAdapter
import app.ui.base.SwipeBackActivity
import app.ui.base.WeakViewHolder
import app.util.MessageSummaryHelper
import app.util.PrefsHelper
import com.welvefen.ddstudy.AppContext
import com.welvefen.ddstudy.R
import org.json.JSONObject

/**
 * 黑名单列表的界面
 */
class ActivityBlacklist : SwipeBackActivity<BaseActivity.BaseViewModel<*>, ViewDataBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.activity_blacklist
    }

    override fun setViewModel(): BaseViewModel<*> {
        return BlacklistViewModel(application, intent)
    }

    /**
     * The adapter is given the view model's own items list, which is the same list that
     * parseJSONObjectData appends to and removes from.
     */
    override fun initUI() {
        (binding as BlacklistBinding2).toolbar.setViewModel((viewModel as BlacklistViewModel).titleBar)
        (binding as BlacklistBinding2).toolbar.setLifecycleOwner(this)

        (binding as BlacklistBinding2).recyclerView.adapter = BlacklistAdapter(applicationContext, (viewModel as BlacklistViewModel).items)

        (binding as BlacklistBinding2).recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            // Only the item at adapter position 0 gets a 16 dp top offset, so there is a gap above
            // the first row. Every other row gets no extra space.
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.set(0,
                            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, resources.displayMetrics).toInt(),
                            0, 0)
                } else {
                    outRect.set(0, 0, 0, 0)
                }
            }
        })

        (binding as BlacklistBinding2).recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Requests the next page when the user scrolls downward (dy > 0) and the very last
            // item is visible. For example, with 20 items loaded, lastVisibleIndex 19 triggers a
            // load, but only while isLoading is not -1 and hasNoMoreData is still false. urlType
            // is set to 0 so that getArgs builds the list request.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val layoutManager = recyclerView.layoutManager
                if (layoutManager is LinearLayoutManager) {
                    val lastVisibleIndex = layoutManager.findLastVisibleItemPosition()
                    val itemCount = if (recyclerView.adapter == null) 0 else recyclerView.adapter!!.itemCount
                    if (itemCount > 0 && dy > 0 && lastVisibleIndex == itemCount - 1) {
                        val viewModel = viewModel as BlacklistViewModel
                        val isLoading = viewModel.isLoading.value
                        val hasNoMoreData = viewModel.hasNoMoreData
                        if ((isLoading == null || isLoading != -1) && !hasNoMoreData) {
                            viewModel.urlType = 0
                            viewModel.getData()
                        }
                    }
                }
            }
        })
    }

    override fun getName(): String {
        return "黑名单"
    }
    /**
     * The class hash code serves as this screen's tag. The same scheme names ActivityMyContact
     * when a message is sent to it after a status change.
     */
    override fun getTag(): Any = ActivityBlacklist::class.java.hashCode()

    /**
     * Every row uses the same layout, and its binding receives both the activity and its
     * BlacklistItem as handler.
     */
    inner class BlacklistAdapter(context: Context, items: ObservableArrayList<BlacklistItem>) : BaseListAdapter(context, items) {

        override fun onBindItem(binding: ViewDataBinding?, item: Any?, position: Int) {
            val itemBinding = binding as BlacklistBinding?
            val item1 = item as BlacklistItem?
            itemBinding?.setActivity(this@ActivityBlacklist)
            itemBinding?.handler = item1
            // executePendingBindings applies the new values at once, so a recycled row shows the
            // new user immediately instead of on a later frame.
            itemBinding?.executePendingBindings()
        }

        override fun getLayoutResId(position: Int): Int {
            return R.layout.viewholder_blacklist
        }
    }

    /**
     * page counts the list pages loaded so far and is 0 before the first success. hasNoMoreData
     * stops scroll-triggered loading once an empty page has arrived.
     */
    class BlacklistViewModel(mApplication: Application, intent: Intent) : IntentViewModel(mApplication, intent) {
        internal var page = 0
        internal var hasNoMoreData = false

        internal val model: JsonDataRequest = BlacklistRequest()

        val titleBar: TitleBarViewModel
        val items: ObservableArrayList<BlacklistItem>
        val emptyState = MutableLiveData<Boolean>()

        init {
            titleBar = TitleBarViewModel(this)
            items = ObservableArrayList()
        }

        /**
         * For urlType 0 this builds (0, login id from prefs, page + 1), the order
         * BlacklistRequest.getParams reads. A fresh model therefore asks for page 1, and after
         * three successful pages it asks for page 4. urlType 1 passes the caller's arguments
         * through unchanged, and any other value yields null.
         */
        override fun getArgs(vararg args: Any?): Array<Any?>? {
            when (urlType) {
                0 -> return arrayOf(urlType, PrefsHelper.getValue(mApplication, "login_id", ""), page + 1)
                1 -> return arrayOf(*args)
            }
            return null
        }

        override fun getModelOfActivity(): DataRequest<JSONObject> {
            return model
        }

        /**
         * Only a failed first-page list request (tag 0 while page is still 0) replaces the screen
         * with the network error view. A failed later page leaves the loaded rows in place.
         */
        override fun onLoadingFailed(message: String, result: String?, headers: Map<*, *>?, tag: Any?, vararg others: Any?) {
            super.onLoadingFailed(message, result, headers, tag)
            if (tag == 0 && page == 0) {
                showFragmentNetworkError(tag)
            }
        }

        /**
         * Retrying from the error view repeats the list request for page + 1, which is page 1 when
         * nothing has loaded yet.
         */
        override fun onReload(tag: Any?) {
            super.onReload(tag)
            urlType = 0
            getData()
        }

        /**
         * A result of "0" means success. tag is the request's first argument, as returned by
         * BlacklistRequest.getTag.
         */
        override fun parseJSONObjectData(data: JSONObject, url: String?, header: Map<*, *>?, tag: Any?, vararg others: Any?) {
            if (data.optString("result") == "0") {
                if (tag == 0) {
                    val array = data.optJSONArray("data")
                    // A missing or empty data array marks the end of the list. emptyState becomes
                    // true only when nothing was ever loaded, and hasNoMoreData blocks further
                    // scroll loads.
                    if (array != null && array.length() != 0) {
                        val list = ArrayList<BlacklistItem>()
                        val length = array.length()
                        if (length > 0) {
                            for (i in 0 until length) {
                                val userData = array.optJSONObject(i)
                                val userId = userData.optString("id")
                                val resultsBean = BlacklistItem(this, userId)
                                resultsBean.avatar.value = userData.optString("avatar")
                                resultsBean.nickname.value = userData.optString("nickname")
                                // statusText is parsed as HTML, so markup in it appears as styled
                                // text.
                                resultsBean.statusText.value = Html.fromHtml(userData.optString("statusText"))
                                list.add(resultsBean)
                            }
                        }
                        items.addAll(list)
                        // page advances only after the new rows have been appended.
                        page += 1
                    } else {//再没有数据
                        emptyState.value = items.isEmpty()
                        hasNoMoreData = true
                    }
                } else if (tag == 1 && header != null) {
                    val id = header["id"].toString()
                    var index = -1
                    var i1 = 0
                    val len = items.size
                    if (len > 0) {
                        // The post-increment tests i1 and then raises it, so i1 - 1 walks from 0
                        // to len - 1. With len 3 it checks indices 0, 1 and 2 and stops at the
                        // first match.
                        while (i1++ < len) {
                            if (items[i1 - 1].userId == id) {
                                index = i1 - 1
                                break
                            }
                        }
                    }

                    // index stays -1 when no row matches, and then nothing is removed.
                    if (index >= 0) {
                        items.removeAt(index)
                    }
                    emptyState.value = items.isEmpty()
                    val name = ActivityMyContact::class.java.hashCode().toString() + ""
                    AppContext.getInstance().sendMessage2(0, name, 1)
                }
                // In this method the loading dialog is dismissed only after result "0". Any other
                // result shows the server's msg as a toast.
                dismissLoadingDialog()
            } else {
                showShortToast(data.optString("msg"))
            }
        }
    }

    /**
     * Sets up the toolbar: 44 dp tall, a white background, a 40 dp back icon padded 16/13/14/13
     * dp, and the title text. A click on ib_back finishes the activity through the view model.
     */
    class TitleBarViewModel(val viewModelOfActivity: BlacklistViewModel) : TitleBarModel(viewModelOfActivity) {

        override fun onClick(viewWrapper: WeakViewHolder) {
            val id = viewWrapper.viewId
            when (id) {
                R.id.ib_back -> {
                    viewModelOfActivity.finish()
                }
            }
        }

        init {
            layoutHeight.value = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 44f, resources.displayMetrics).toInt()
            setBackground(R.color.white)
            leftImageWidth.value = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40f, resources.displayMetrics).toInt()
            setPaddingsOfLeftImage(*intArrayOf(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, resources.displayMetrics).toInt(),
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 13f, resources.displayMetrics).toInt(),
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14f, resources.displayMetrics).toInt(),
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 13f, resources.displayMetrics).toInt()))
            setLeftSrc(R.drawable.dark_gray_icon_back)
            textSizeOfTitle.value = resources.getDimensionPixelOffset(R.dimen.sp_18)
            titleColor.value = resources.getColor(R.color.dark_blue_263035)
            title.value = "黑名单"
        }
    }

    /**
     * One row of the list. userId is kept so that a row can be matched for removal. avatar,
     * nickname and statusText are LiveData filled from the list response.
     */
    class BlacklistItem(val parentViewModel: BlacklistViewModel, val userId: String) : BaseObservable() {
        val avatar = MutableLiveData<String>()
        val nickname = MutableLiveData<CharSequence>()
        val statusText = MutableLiveData<CharSequence>()
    }

    /**
     * Maps the first argument to an endpoint and parameters. 0 is the paged blacklist (login_id,
     * page), and 1 is the friend-status call (login_id, id, type 0). Any other first argument
     * yields an empty URL and no parameters.
     */
    class BlacklistRequest : JsonDataRequest() {

        override var needAccount: Boolean = true
        override var updateIsPriority: Boolean = true
        override var onlyUpdate: Boolean = true

        override fun getUrl(vararg args: Any?): String {
            return when (args[0]) {
                0 -> MessageSummaryHelper.rootDir + "Login/BlackList"
                1 -> MessageSummaryHelper.rootDir + "Login/friendStatus"
                else -> ""
            }
        }

        override fun getParams(application: Application, vararg args: Any?): Map<String, Any?> {
            val params = HashMap<String, Any?>()
            when (args[0]) {
                0 -> {
                    params["login_id"] = args[1]
                    params["page"] = args[2]
                    // Both branches set updateIsPriority and onlyUpdate back to true on every
                    // call.
                    updateIsPriority = true
                    onlyUpdate = true
                }
                1 -> {
                    params["login_id"] = args[1]
                    params["id"] = args[2]
                    params["type"] = 0
                    updateIsPriority = true
                    onlyUpdate = true
                }
            }
            return params
        }

        /**
         * Returning args[0] makes the request type (0 or 1) the tag that parseJSONObjectData and
         * onLoadingFailed receive.
         */
        override fun getTag(vararg args: Any?): Any? {
            return args[0]
        }
    }

    companion object {
        const val FIRST_PAGE_INDEX = 0
    }

}
