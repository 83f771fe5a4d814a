/*
 * Pages a list of recommended groups into the bound items list. Each call to loadGroups turns the
 * JSON "list" array into GroupItemViewModel rows and decides whether the title, bottom-line or
 * empty state should show. pageIndex tells the first page apart from later pages. A row's click
 * goes back to this class, which either reports the group to the context or, after checkLoginState
 * passes, opens the group nickname screen. The title, bottom-line and loading rows are lazy
 * singletons, so each is added or removed as the same object each time.
 */
package app.viewmodel.group

import android.app.Application
import android.content.Intent
import android.graphics.Typeface
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import app.text.TextHelper
import app.ui.base.BaseActivity
import app.ui.base.BaseListAdapter
import app.ui.dialog.IdentityPromptDialog
import app.util.AccountInfo
import app.util.UserInfoSync
import com.welvefen.ddstudy.R
import com.welvefen.ddstudy.android.activity.ActivityGroupNickname
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData
import org.json.JSONObject

abstract class ContactViewModel(mApplication: Application, intent: Intent) :
    BaseActivity.IntentViewModel(mApplication, intent) {

    /**
     * Holds a mix of row types: the title row, group rows, the bottom line and the loading row,
     * all as BaseObservable.
     */
    val items = ObservableArrayList<androidx.databinding.BaseObservable>()

    var keyword: String? = ""

    /**
     * Zero means the next loadGroups call rebuilds the list from scratch. Every call increments
     * it, even one that returns no groups.
     */
    var pageIndex = 0

    var searchText:String ="";

    val footerItem by lazy {
        FooterItem(this)
    }


    val loginTipVisible = MutableLiveData<Boolean>()

    val emptyVisible = MutableLiveData<Boolean>()

    /**
     * Sends "onGroupClick" to the context with the login id, the group id and source 2.
     * openGroupNickname uses the same source value.
     */
    open fun sendGroupClick(group: GroupItemViewModel) {
        val map = HashMap<String, Any?>()
        map["login_id"] = AccountInfo.getLoginId()
        map["groupId"] = group.groupId
        map["source"] = 2
        sendMessageToContext("onGroupClick", map)
    }

    /**
     * Touching bottomLineItem here creates the lazy row on the first call, if it does not exist
     * yet.
     */
    fun loadGroups(data: JSONObject) {
        val groups = TextHelper.optJsonArrayWithCallback(
            data, "footText", bottomLineItem.text, "list"
        )
        // On the first page, an empty result clears the list, and updateBottomLine then shows the
        // empty state. On a later page, the existing rows stay and the bottom line is appended.
        if (groups == null || groups.length() == 0) {
            removeLoadingItem()
            if (pageIndex == 0) items.clear()
            updateBottomLine()
            ++pageIndex
            dismissLoadingDialog()
            return
        }
        var position = 0
        val count = groups.length()
        val temp = mutableListOf<GroupItemViewModel>()
        // The post-increment comparison walks the indexes 0 to count-1. For count 3 it reads
        // indexes 0, 1 and 2, then stops when 3 < 3 fails.
        while (position++ < count) {
            val item = groups.optJSONObject(position - 1)
            val id = item.optString("groupId")
            val viewModel = GroupItemViewModel(this, id)
            viewModel.intro.setValue(item.optString("intro"))
            viewModel.groupName.setValue(item.optString("name"))
            viewModel.memberCount.setValue(item.optString("count"))
            viewModel.avatar.setValue(item.optString("avatar"))
            viewModel.isClicked.setValue(item.optInt("isClick") == 1)
            temp.add(viewModel)
        }
        removeLoadingItem()
        // Later pages append to the list. Page 0 rebuilds the list from temp through resetList and
        // then puts the title row at index 0, above the groups.
        if (pageIndex > 0) {
            items.addAll(temp)
        } else {
            recommendTitleItem.text.setValue(data.optString("title"))
            BaseListAdapter.resetList(temp, items)
            items.add(0, recommendTitleItem)
        }
        // A short page marks the end. For example, max 20 with 7 groups returned appends the
        // bottom line. If "max" is absent, optInt gives 0, so no bottom line is added here.
        if (temp.size < data.optInt("max")) updateBottomLine()
        ++pageIndex
        dismissLoadingDialog()
    }


    /**
     * Shows the empty view when there are no rows; otherwise it hides the empty view and appends
     * the bottom-line row.
     */
    fun updateBottomLine() {
        if (items.isEmpty()) {
            emptyVisible.setValue(true)
        } else {
            emptyVisible.setValue(false)
            items.add(bottomLineItem)
        }
    }

    /**
     * Removing the row when it is not in the list leaves the list unchanged.
     */
    fun removeLoadingItem() {
        items.remove(loadingItem)
    }

    /**
     * Both stored values fall back to defaults: isVisitor 0 and identity -1. A fresh install with
     * neither value set therefore passes the check.
     */
    fun checkLoginState(): Boolean {
        val isVisitor = UserInfoSync.getUserValue(
            mApplication, "isVisitor", 0
        )
        // Visitors count as identity -2; identities -2 and 5 get the login tip instead
        val userState = if (isVisitor == 1) {
            -2
        } else {
            UserInfoSync.getUserValue(mApplication, "identity", -1)
        }
        return if (-2 == userState ||
            5 == userState
        ) {
            loginTipVisible.setValue(true)
            return false
        } else true
    }

    /**
     * When the check fails, no activity starts and only loginTipVisible changes.
     */
    open fun openGroupNickname(group: GroupItemViewModel) {
        if (checkLoginState()) {
            intentOfStartingActivity.setValue(
                Intent(mApplication.applicationContext, ActivityGroupNickname::class.java)
                    .putExtra("groupId", group.groupId)
                    .putExtra("source", 2)
            )
        }
    }

    /**
     * The sizes are converted from dp to pixels using the display density. For example, 96dp at
     * density 3.0 gives a height of 288px. The padding array holds 16dp first, 9dp last and zeros
     * in between.
     */
    protected val recommendTitleItem by lazy {
        RecommendTitleItem(this).apply {
            textWidth.setValue(ViewGroup.LayoutParams.MATCH_PARENT)
            textHeight.setValue(
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 96f,
                    this@ContactViewModel.resources.displayMetrics
                ).toInt()
            )
            gravity.setValue(Gravity.BOTTOM)
            textPaddings.value = arrayOf<Int?>(
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 16f,
                    this@ContactViewModel.resources.displayMetrics
                ).toInt(),
                0, 0,
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 9f,
                    this@ContactViewModel.resources.displayMetrics
                ).toInt()
            )
            textSize.setValue(this@ContactViewModel.resources.getDimensionPixelOffset(R.dimen.sp_18))
            textColor.setValue(this@ContactViewModel.resources.getColorStateList(R.color.dark_blue_263035))
            typeface.setValue(Typeface.DEFAULT_BOLD)
            text.setValue("为你推荐")
        }
    }

    protected val bottomLineItem by lazy {
        BottomLineItem(this).apply {
            textWidth.setValue(ViewGroup.LayoutParams.MATCH_PARENT)
            textHeight.setValue(
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 42f,
                    this@ContactViewModel.resources.displayMetrics
                ).toInt()
            )
            gravity.setValue(Gravity.CENTER)
            textSize.setValue(this@ContactViewModel.resources.getDimensionPixelOffset(R.dimen.sp_14))
            textColor.setValue(this@ContactViewModel.resources.getColorStateList(R.color.gray_bdc4c7))
            text.setValue("厉害，你刷到了我的底线")
        }
    }

    protected val loadingItem by lazy {
        LoadingItem(this).apply {
            textWidth.setValue(ViewGroup.LayoutParams.MATCH_PARENT)
            textHeight.setValue(
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 52f,
                    this@ContactViewModel.resources.displayMetrics
                ).toInt()
            )
            gravity.setValue(Gravity.CENTER)
            textSize.setValue(this@ContactViewModel.resources.getDimensionPixelOffset(R.dimen.sp_14))
            textColor.setValue(this@ContactViewModel.resources.getColorStateList(R.color.gray_bdc4c7))
            text.setValue(this@ContactViewModel.resources.getString(R.string.isLoading))
        }
    }

    class GroupItemViewModel(val parentViewModel: ContactViewModel, val groupId: String) :
        androidx.databinding.BaseObservable() {

        val intro = MutableLiveData<CharSequence>()

        val groupName = MutableLiveData<CharSequence>()

        val memberCount = MutableLiveData<CharSequence>()

        val avatar = MutableLiveData<String>()

        val isClicked = MutableLiveData<Boolean>()

        /**
         * Only the group body and the join button react; clicks on any other view id are ignored.
         */
        fun onClick(viewId: Int) {
            when (viewId) {
                R.id.relativeLayout_group -> parentViewModel.sendGroupClick(this)
                R.id.textView_join -> parentViewModel.openGroupNickname(this)
            }
        }

    }

    class FooterItem(viewModel: ContactViewModel) : IdentityPromptDialog<ContactViewModel>(viewModel)

}
