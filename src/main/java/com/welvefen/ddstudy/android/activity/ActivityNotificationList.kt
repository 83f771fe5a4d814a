/*
 * Shows the server's notices for the logged-in user and lets the user delete one.
 * NotificationListViewModel fetches the list with the stored login_id and turns each JSON notice
 * into a NotificationItem. It publishes the load state, a scroll-to-top request and the unread
 * count as LiveData. The activity observes these: the count fills a tip and slides it in, and a
 * tap on the tip scrolls up and slides it out. The delete dialog's handler calls deleteSelected,
 * which removes the selected notice on the server and drops its row at once.
 */
package com.welvefen.ddstudy.android.activity

import android.app.Application
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.animation.TranslateAnimation
import android.widget.TextView
import androidx.databinding.BaseObservable
import androidx.databinding.ObservableArrayList
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.NotificationItemBinding
import app.databinding.NotificationListBinding3
import app.dialog.DialogViewModel2
import app.dialog.TitleBarModel
import app.dialog2.BaseDialog
import app.network.request.DataRequest
import app.ui.base.BaseActivity
import app.ui.base.BaseListAdapter
import app.ui.base.SwipeBackActivity
import app.ui.base.WeakViewHolder
import app.ui.callbacks2.NewNotificationTipAnimationListener
import app.ui.callbacks2.NewNotificationTipRunnable
import app.ui.callbacks2.NotificationListScrollObserver
import app.ui.callbacks2.NotificationStateObserver
import app.util.MessageSummaryHelper
import app.util.NetworkHelper
import app.util.PrefsHelper
import app.web.cache.CachedAjaxCallback
import com.androidquery.callback.AjaxStatus
import com.welvefen.ddstudy.R
import org.json.JSONArray
import org.json.JSONObject

/**
 * The notification list: the notices the server keeps for the user (Login/noticeList), newest first;
 * a long press deletes one by its tagId (Login/delNotice). Opened from the messages tab.
 */
class ActivityNotificationList : SwipeBackActivity<BaseActivity.BaseViewModel<*>, ViewDataBinding>() {

	companion object {
		const val NO_FLAG = 0
		const val clinitTrigger = 0
	}

	/** How long the new-notification tip takes to slide in, and stays. */
	@JvmField
	var duration = 500L

	/** The new-notification tip. */
	val marqueeView: TextView
		get() = (binding as NotificationListBinding3).emptyText

	inner class NotificationAdapter(context: Context,
	                                items: ObservableArrayList<NotificationItem>
	): BaseListAdapter(context, items) {

		override fun getLayoutResId(position: Int) = R.layout.viewholder_notification_list_item

		/**
		 * The item becomes the row's view model with this activity as lifecycle owner, so its
		 * LiveData fields update the row. executePendingBindings applies them now instead of on
		 * the next frame, so a recycled row does not show the previous item. A null binding binds
		 * nothing.
		 */
		override fun onBindItem(binding0: ViewDataBinding?, item0: Any?, position: Int) {
			val binding = binding0 as NotificationItemBinding?
			binding?.setViewModel(item0 as NotificationItem?)
			binding?.lifecycleOwner = this@ActivityNotificationList
			binding?.executePendingBindings()
		}
	}

	class ToolbarViewModel(viewModelOfActivity: NotificationListViewModel
	): TitleBarModel(viewModelOfActivity) {

		override val viewModel = viewModelOfActivity

		init {
			// The title 通知 means notifications and sits beside the back icon. Clicks go by view id
			// to the list model's onClick, where ib_back closes the screen.
			title.setValue("通知")
			setLeftSrc(R.drawable.dark_gray_icon_back)
		}

		override fun onClick(holder: WeakViewHolder) {
			viewModel.onClick(holder.viewId)
		}
	}

	/** One part of a notification row. */
	class NotificationEntry(@JvmField val content: String?)

	/** A row: one notice, from its notification account. */
	class NotificationItem(@JvmField val listViewModel: NotificationListViewModel) : BaseObservable() {
		@JvmField val avatarImageVisible = MutableLiveData<Boolean>()
		@JvmField val avatarVisible = MutableLiveData<Boolean>()
		@JvmField val titleLive = MutableLiveData<String?>()
		@JvmField val contentLive = MutableLiveData<String?>()
		@JvmField val countLive = MutableLiveData<String?>()
		@JvmField val timeLive = MutableLiveData<String?>()
		/**
		 * True for a notice whose read value was 0 when it was loaded, which marks it as new.
		 */
		@JvmField val dividerVisible = MutableLiveData<Boolean>()
		@JvmField val entries = ObservableArrayList<NotificationEntry>()
		@JvmField val imageUrls = ObservableArrayList<String>()
		@JvmField var jumpType = 0
		@JvmField var needsLogin = false
		@JvmField var tabType = 0
		@JvmField var tabsData: String? = null
		@JvmField var tagId: String? = null
		@JvmField var targetId: String? = null
		@JvmField var toFirstComment = false
	}

	/** The delete dialog (dialog_delete): its first text deletes the selected notice's row. */
	class NotificationListHandler(@JvmField val listViewModel: NotificationListViewModel
	) : DialogViewModel2(listViewModel.mApplication) {

		override fun getDefaultLayoutRes() = R.layout.dialog_delete

		override fun onClick(view: WeakViewHolder) {
			// Any click closes the dialog; only slot_1 also deletes.
			if (view.viewId == R.id.slot_1) listViewModel.deleteSelected()
			showDialog.setValue(false)
		}
	}

	class NotificationListViewModel(application: Application,
	                                intent: Intent): BaseActivity.IntentViewModel(application, intent) {

		val titleBar: TitleBarModel = ToolbarViewModel(this)
		val items = ObservableArrayList<NotificationItem>()
		/** 0 done, -1 pull refresh, -2 blocking dialog, 1 done with a network tip. */
		val loadingState = MutableLiveData<Int>()
		val scrollToTop = MutableLiveData<Boolean>()
		/** Count of unread notifications found by the last load; the tip shows when above 0. */
		val newCount = MutableLiveData<Int>()
		val hideTip = MutableLiveData<Boolean>()
		@JvmField val dialogState = NotificationListHandler(this)
		@JvmField var selectedTagId: String? = null
		/** The base's networkTip, in the call form NotificationStateObserver uses. */
		@JvmName("networkTipOfList")
		fun getNetworkTip(): String? = networkTip

		override fun getModelOfActivity(): DataRequest<JSONObject>? = null

		override fun getArgs(vararg args: Any?): Array<Any?>? = null

		fun onClick(id: Int) {
			when (id) {
				R.id.ib_back -> finish()
				// the new-notification tip: back to the top, and the tip slides out
				R.id.textView_newNotificationTip -> {
					scrollToTop.setValue(true)
					hideTip.setValue(true)
				}
			}
		}

		fun loadData(state: Int) {
			// The state is set before the request so the observer shows the matching indicator: -1
			// for a pull refresh, -2 for the first load.
			loadingState.setValue(state)
			NetworkHelper.requestWithDefaults(MessageSummaryHelper.rootDir + "Login/noticeList", true,
				object : CachedAjaxCallback<JSONObject>(mapOf("login_id" to PrefsHelper.getValue(mApplication, "login_id", "")), mApplication) {
					override fun welveFenCallback(url: String?, json: JSONObject?, status: AjaxStatus?) {
						val notices = json?.optJSONArray("data")
						// A missing data array, which includes a null json, sets the network tip
						// (network error, try again later) and state 1, and leaves the current
						// rows untouched. A present array clears the tip, rebuilds the rows and
						// ends with state 0.
						networkTip = if (notices == null) "网络异常，请稍后重试" else null
						notices?.let { showNotices(it) }
						loadingState.setValue(if (notices == null) 1 else 0)
					}
				}, true, true)
		}

		private fun showNotices(notices: JSONArray) {
			// Rows are rebuilt from scratch on each load. Absent string fields read as empty
			// strings, and absent numbers and booleans read as 0 and false.
			items.clear()
			var unread = 0
			for (i in 0 until notices.length()) {
				val notice = notices.getJSONObject(i)
				val item = NotificationItem(this)
				item.tagId = notice.optString("tagId")
				item.jumpType = notice.optInt("jumpType")
				item.targetId = notice.optString("targetId")
				item.tabType = notice.optInt("tabType")
				item.tabsData = notice.optString("tabsData")
				item.toFirstComment = notice.optBoolean("toFirstComment")
				item.needsLogin = notice.optBoolean("needsLogin")
				item.titleLive.setValue(notice.optString("title"))
				item.contentLive.setValue(notice.optString("content"))
				item.timeLive.setValue(notice.optString("time"))
				item.avatarVisible.setValue(true)
				val avatar = notice.optString("avatar")
				// With no avatar the image is hidden and no URL is added.
				item.avatarImageVisible.setValue(avatar.isNotEmpty())
				if (avatar.isNotEmpty()) item.imageUrls.add(avatar)
				// a notice not read before this load is marked
				item.dividerVisible.setValue(notice.optInt("read") == 0)
				if (notice.optInt("read") == 0) unread++
				items.add(item)
			}
			// Each successful load asks the list to scroll back to the top.
			scrollToTop.setValue(true)
			// Example: three notices with read values 0, 1 and 0 give 2, and the tip then reads
			// 你有2条新通知, meaning you have 2 new notices.
			newCount.setValue(unread)
		}

		/** Deletes the long-pressed notice (its tagId) on the server, and its row. */
		fun deleteSelected() {
			// Nothing happens when no notice is selected.
			val tagId = selectedTagId ?: return
			NetworkHelper.requestWithDefaults(MessageSummaryHelper.rootDir + "Login/delNotice", true,
				CachedAjaxCallback<JSONObject>(mapOf("login_id" to PrefsHelper.getValue(mApplication, "login_id", ""), "tagId" to tagId), mApplication), true, true)
			// The row goes at once, without waiting for the server's answer, and every row with
			// that tagId is removed. The selection is then cleared, so a second tap sends nothing.
			items.removeAll { it.tagId == tagId }
			selectedTagId = null
		}
	}

	override fun getName() = "通知"

	/**
	 * The tag is the class's hash code, the same for every instance of this screen.
	 */
	override fun getTag(): Any = ActivityNotificationList::class.java.hashCode()

	override fun setViewModel(): BaseActivity.BaseViewModel<*> = NotificationListViewModel(application, intent)

	override fun getLayoutId() = R.layout.activity_notification_list

	override fun setDefaultObservers() {
		super.setDefaultObservers()
		val model = viewModel as NotificationListViewModel
		model.loadingState.observe(this, NotificationStateObserver(this))
		model.scrollToTop.observe(this, NotificationListScrollObserver(this))
		model.newCount.observe(this) {
			// A null or zero count leaves the tip as it is.
			if ((it ?: 0) > 0) {
				marqueeView.text = "你有${it}条新通知"
				// Posted to the tip view, so it runs on a later pass of the main loop, after the
				// new text is set.
				marqueeView.post(NewNotificationTipRunnable(this))
			}
		}
		model.hideTip.observe(this) {
			// Only a visible tip slides out, moving right by its own measured width.
			// clearAnimation first stops any slide still running.
			if (it == true && marqueeView.visibility == View.VISIBLE) {
				val animation = TranslateAnimation(0.0f, marqueeView.measuredWidth.toFloat(), 0.0f, 0.0f)
				animation.duration = duration
				animation.setAnimationListener(NewNotificationTipAnimationListener(this))
				marqueeView.clearAnimation()
				marqueeView.startAnimation(animation)
			}
		}
		// Builds the delete dialog on dialogState. Its handler sets showDialog to false after any
		// click.
		BaseDialog.DefaultBuilder(model.dialogState, this).getBinding<ViewDataBinding>()
	}

	override fun initUI() {
		val model = viewModel as NotificationListViewModel
		val binding = binding as NotificationListBinding3
		binding.headerBinding.viewModel = model.titleBar
		binding.setVariable(2, model)
		binding.lifecycleOwner = this
		// the tip shows only when a load finds unread notifications
		binding.emptyText.visibility = View.GONE
		binding.recyclerView.layoutManager = LinearLayoutManager(this)
		binding.recyclerView.adapter = NotificationAdapter(this, model.items)
		// A pull refresh loads with state -1. The first load below uses -2, the blocking dialog.
		binding.refreshLayout.setOnRefreshListener { model.loadData(-1) }
		model.loadData(-2)
	}
}
