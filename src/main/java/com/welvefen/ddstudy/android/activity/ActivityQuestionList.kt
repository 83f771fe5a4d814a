/*
 * Shows a row of tabs above a horizontally paged list, where each page is a pull-to-refresh list
 * of questions loaded in chunks from a JSON endpoint. QuestionListViewModel reads the "tabsData"
 * intent extra and creates one TabItem and one QuestionPage per entry, so tabs and pages always
 * share an index. TabAdapter and QuestionPageAdapter bind those two lists, and each page's
 * RecyclerView gets a QuestionAdapter over that page's items. Pages fetch through the shared
 * QuestionListRequest with url type 0, using lastId as the cursor, while the activity view model
 * uses url type 1 to clear red dots. When the pager settles, it sets selectedTab, loads that page
 * and rewrites pageTitle.
 */
package com.welvefen.ddstudy.android.activity

import androidx.databinding.ViewDataBinding

import android.app.Application
import android.content.Context
import android.content.Intent
import android.text.Html
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.databinding.BaseObservable
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.callbacks2.QuestionListDialogObserver
import app.ui.callbacks2.QuestionListRefreshListener
import app.ui.callbacks2.QuestionListScrollListener
import app.ui.callbacks2.QuestionListSpacing
import app.ui.callbacks2.QuestionListStatusObserver
import app.ui.callbacks2.QuestionPositionObserver
import app.ui.dialog.DualOptionDialog
import app.ui.contact.OptionViewModel
import app.network.request.DataRequest
import app.network.request.JsonDataRequest
import app.dialog.TitleBarModel
import app.ui.base.BaseActivity
import app.ui.base.BaseListAdapter
import app.ui.base.SwipeBackActivity
import app.ui.base.ViewModelHostFragment
import app.ui.base.WeakViewHolder
import app.databinding.ItemTextBinding2
import app.databinding.ProfileEditBinding
import app.databinding.QuestionListBinding
import app.databinding.QuestionListBinding2
import app.databinding.RefreshListBinding
import app.util.MessageSummaryHelper
import app.util.PrefsHelper
import com.welvefen.ddstudy.R
import com.welvefen.ddstudy.android.fragments.FragmentAskSomeone
import com.welvefen.ddstudy.view.recyclerview.RecyclerViewAsViewPager
import org.json.JSONArray
import org.json.JSONObject

class ActivityQuestionList : SwipeBackActivity<BaseActivity.BaseViewModel<*>, ViewDataBinding>() {

	/**
	 * Returned by getName and rewritten in onItemSettled, where the settled tab's label is
	 * appended after a slash.
	 */
	var pageTitle = "我的问答"
	var profileEditBinding: ProfileEditBinding? = null

	companion object {
		const val DEFAULT_TAB_INDEX = 0

		/**
		 * The cast holds because setViewModel always creates a QuestionListViewModel.
		 */
		fun getQuestionViewModel(list: ActivityQuestionList): QuestionListViewModel {
			return list.viewModel as QuestionListViewModel
		}
	}

	inner class TabAdapter(context: Context,
	                       items: ObservableArrayList<TabItem>
	): BaseListAdapter(context, items) {

		override fun getLayoutResId(position: Int)= R.layout.viewholder_questions_tab

		/**
		 * Setting the lifecycle owner lets the row follow changes to the TabItem's LiveData fields
		 * after the first bind.
		 */
		override fun onBindItem(binding0: ViewDataBinding?, item0: Any?, position: Int) {
		    val binding = binding0 as ItemTextBinding2?
		    val item = item0 as TabItem?
			binding?.item = item
			binding?.lifecycleOwner = this@ActivityQuestionList
			binding?.executePendingBindings()
		}
	}

	inner class QuestionAdapter(context: Context,
	                            items: ObservableArrayList<QuestionItem>
	): BaseListAdapter(context, items) {

		override fun getLayoutResId(position: Int)= R.layout.viewholder_question_list_item

		override fun onBindItem(binding0: ViewDataBinding?, item0: Any?, position: Int) {
		    val binding = binding0 as QuestionListBinding2?
		    val item = item0 as QuestionItem?
			binding?.item = item
			binding?.lifecycleOwner = this@ActivityQuestionList
			binding?.executePendingBindings()
		}
	}

	inner class QuestionPageAdapter(context: Context,
	                                items: ObservableArrayList<QuestionPage>
	): BaseListAdapter(context, items) {

		// shared by the lists of all pages
		val viewPool = RecyclerView.RecycledViewPool()

		// the page whose observer drives each holder's binding
		private val boundPages = HashMap<RefreshListBinding, QuestionPage>()

		override fun getLayoutResId(position: Int) = R.layout.viewholder_swipe_refresh_layout

		/**
		 * Page holders are recycled across tabs, so each bind moves the observer, the refresh
		 * listener, the scroll listener and the list contents from the page the holder showed
		 * before to the page it shows now.
		 */
		override fun onBindItem(binding0: ViewDataBinding?, item0: Any?, position: Int) {
		    val binding = binding0 as RefreshListBinding?
		    val item = item0 as QuestionPage?
			if(binding != null && item != null) {
				// Removes any older mapping of this page to a different holder, so a page drives
				// at most one binding at a time.
				boundPages.values.remove(item)
				// put returns the page this holder showed before, or null on its first bind.
				val oldItem = boundPages.put(binding, item)
				binding.setItem(item)
				binding.lifecycleOwner = this@ActivityQuestionList
				// removeObservers(owner) drops every observer this activity registered, so the
				// previous page stops updating this binding.
				oldItem?.isLoading?.removeObservers(this@ActivityQuestionList)
				// Clearing this page's observers first keeps a rebind of the same page from
				// stacking a second status observer.
				item.isLoading.removeObservers(this@ActivityQuestionList)
				item.isLoading.observe(this@ActivityQuestionList,
					QuestionListStatusObserver(binding, this@ActivityQuestionList, item))
				binding.refreshLayout.setOnRefreshListener(QuestionListRefreshListener(item))
				// Each holder creates its QuestionAdapter once; later binds swap in the new page's
				// item list instead of creating another adapter.
				if(binding.recyclerView.adapter == null) {
					binding.recyclerView.adapter = QuestionAdapter(context, item.items)
				}else{
					(binding.recyclerView.adapter as QuestionAdapter).resetItems(item.items)
				}
				// Guarded so that repeated binds of a recycled holder do not stack the spacing
				// decoration.
				if(binding.recyclerView.itemDecorationCount == 0) {
					binding.recyclerView.addItemDecoration(
						QuestionListSpacing(this@ActivityQuestionList))
				}
				// Only the current page's scroll listener may stay attached; otherwise a recycled
				// holder would keep the listener of the page it showed before.
				binding.recyclerView.clearOnScrollListeners()
				binding.recyclerView.addOnScrollListener(QuestionListScrollListener(item, binding))
				val manager = binding.recyclerView.layoutManager as LinearLayoutManager
				// scrollPosition starts at NO_POSITION (-1), so a page that was never positioned
				// opens at the top. For example, position 5 with offset 30 places item 5's top 30
				// px above the list's top edge.
				if(item.scrollPosition >= 0) {
					manager.scrollToPositionWithOffset(item.scrollPosition, -item.scrollOffset)
				}else{
					manager.scrollToPositionWithOffset(0, 0)
				}
				binding.executePendingBindings()
			}
		}

		/**
		 * Runs once per created holder. All page lists share viewPool so item views can move
		 * between pages, and a null itemAnimator turns off change animations.
		 */
		override fun onCreateBindingViewHolder(parent: ViewGroup, holder: BaseListAdapter.ItemViewHolder,
		                                       binding0: ViewDataBinding, viewType: Int) {
		    val binding = binding0 as RefreshListBinding
			binding.refreshLayout.setColorSchemeResources(R.color.blue_097be6)
			binding.recyclerView.itemAnimator = null
			binding.recyclerView.setRecycledViewPool(viewPool)
		}
	}

	//--- Models ---------------------------------------------------------------

	class ToolbarViewModel(viewModelOfActivity: QuestionListViewModel
	): TitleBarModel(viewModelOfActivity) {

		/**
		 * Narrowed to QuestionListViewModel so that onClick can call its onClick(id).
		 */
		override val viewModel = viewModelOfActivity

		//--- Init -------------------------------------------------------------

		init {
			// Every size is given in dp and converted to pixels with this application context.
			val context = viewModelOfActivity.mApplication.applicationContext
			layoutHeight.setValue(support.binding.BindingAdapters.dp2px(context, 44.0))
			setBackground(R.color.transparent)
			leftImageWidth.setValue(support.binding.BindingAdapters.dp2px(context, 40.0))
			setPaddingsOfLeftImage(support.binding.BindingAdapters.dp2px(context, 16.0), support.binding.BindingAdapters.dp2px(context, 13.0),
				support.binding.BindingAdapters.dp2px(context, 14.0), support.binding.BindingAdapters.dp2px(context, 13.0))
			setLeftSrc(R.drawable.dark_gray_icon_back)
			textSizeOfTitle.setValue(resources.getDimensionPixelOffset(R.dimen.sp_18))
			titleColor.setValue(resources.getColor(R.color.dark_blue_263035))
		}

		/**
		 * Forwards the clicked view's id, which the activity view model matches against ib_back
		 * and imageView_clearRedDots.
		 */
		override fun onClick(viewWrapper: WeakViewHolder) {
			viewModel.onClick(viewWrapper.viewId)
		}
	}

	class TabItem(val viewModel: ActivityQuestionList.QuestionListViewModel
	): OptionViewModel() {

		/**
		 * Stores this tab's index in selectedTab, which the activity observes through
		 * QuestionPositionObserver.
		 */
		override fun onClick(id: Int) {
			viewModel.selectedTab.setValue(viewModel.tabs.indexOf(this))
		}

		/**
		 * Unchecks every other tab before checking this one, so at most one tab ends up checked.
		 */
		fun select() {
			for(i in viewModel.tabs) {
				if(i != this) {
					i.checked.setValue(false)
				}
			}
			checked.setValue(true)
		}
	}

	/**
	 * itemId is the list cursor (the server's "lastId"). askId is matched against the id returned
	 * when a question is deleted on the detail screen.
	 */
	class QuestionItem(val page: QuestionPage,
	                   val itemId: String,
	                   val sourceType: Int): BaseObservable() {

		var askId = ""
		val answerTagged = MutableLiveData<Boolean>()
		val avatarUrl = MutableLiveData<String?>()
		val redDot = MutableLiveData<Boolean>()
		val userName = MutableLiveData<CharSequence>()
		val titleText = MutableLiveData<CharSequence>()
		val footHeart = MutableLiveData<Boolean>()
		val titleHtml = MutableLiveData<CharSequence>()
		val content = MutableLiveData<CharSequence>()
		val footText = MutableLiveData<CharSequence>()
		val footTime = MutableLiveData<CharSequence>()
		/**
		 * Set to true only on the last item, once no further chunk is expected.
		 */
		val loadingMore = MutableLiveData<Boolean>()

		//--- Init -------------------------------------------------------------

		init {
			loadingMore.setValue(false)
		}
	}

	/**
	 * Holds the paging state of one tab. lastId "" means the next request fetches the first chunk
	 * and replaces the list instead of appending.
	 */
	class QuestionPage(val viewModel: QuestionListViewModel,
	                   val model: JsonDataRequest,
	                   val tabType: Int): ViewModelHostFragment.BaseViewModel(viewModel.mApplication, null) {

		/**
		 * scrollOffset and scrollPosition are read in onBindItem to restore this page's position
		 * when a holder binds it.
		 */
		@JvmField
		var scrollOffset = 0
		var lastId = ""
		@JvmField
		var scrollPosition = RecyclerView.NO_POSITION
		val items = ObservableArrayList<QuestionItem>()
		/**
		 * Gates loadData so that only the first call fetches. onLoadingFailed sets it back to true
		 * so a later loadData retries.
		 */
		@JvmField
		var firstLoad = true

		//--- Overrides --------------------------------------------------------

		override fun getModelOfActivity(): DataRequest<Any?> {
			return model as DataRequest<Any?>
		}

		/**
		 * Builds arguments only for url type 0. Their order matches the indexes read by
		 * QuestionListRequest: type, login_id, tabType, lastId.
		 */
		override fun getArgs(vararg args: Any?): Array<Any?>? {
			return when {
				urlType == 0 -> return arrayOf(
					urlType,
					PrefsHelper.getValue(mApplication, "login_id", ""),
					tabType,
					lastId)
				else -> null
			}
		}

		//--- Set Data --------------------------------------------------------

		override fun onLoadingFailed(message: String, tag: String?, header: Map<*, *>?,
		                             type: Any?, vararg args: Any?) {
			super.onLoadingFailed(message, tag, header, type)
			// Allows the next loadData, for example from onReload, to fetch again from the first
			// chunk.
			firstLoad = true
			viewModel.showFragmentNetworkError(type)

		}

		override fun onLoadingComplete(tag: String?, header: Map<*, *>?, type: Any?, vararg args: Any?) {
		}

		override fun parseJSONObjectData(json: JSONObject, tag: String?, header: Map<*, *>?,
		                                 type: Any?, vararg args: Any?) {
			// Only a "result" of "0" is parsed; any other result shows the server's "msg" as a
			// toast.
			if(json.optString("result") == "0") {
				when(type) {
					0 -> {
						val data = json.optJSONObject("data")
						// The tab flag is written to the tab at selectedTab's index, not looked up
						// from this page's tabType.
						viewModel.selectedTab.value?.let {
							viewModel.tabs[it].visible.setValue(data.optInt("tabRedDot") == 1)
						}
						data.optJSONArray("list")?.let { array ->
							val maxCount = data.optInt("maxCount")
							// An empty array while lastId is set means the end of the list was
							// reached, so no items change. An empty array on the first chunk goes
							// to the else branch, which empties the list and shows the empty view.
							if(array.length() == 0 && lastId != "") {
								viewModel.showShortToast(mApplication.resources.getString(R.string.noMoreData))
								if(items.size > 0) {
									items[items.size - 1].loadingMore.setValue(true)
								}
							}else{
								var unreadMessage = false
								val loadedItems = ArrayList<QuestionItem>().apply {
									for(i in 0 until array.length()) {
										val itemData = array.optJSONObject(i)
										val itemId = itemData.optString("lastId")
										val sourceType = itemData.optInt("sourceType", -1)
										val item = QuestionItem(this@QuestionPage, itemId, sourceType).apply {
											askId = itemData.optString("askid")
											answerTagged.setValue(itemData.optInt("answerTag") == 1)
											avatarUrl.setValue(itemData.optString("userAvatar", null))
											redDot.setValue(itemData.optInt("redDot") == 1)
											if(this.redDot.value == true) {
												unreadMessage = true
											}
											userName.setValue(itemData.optString("userName"))
											titleText.setValue(itemData.optString("titleText"))
											footHeart.setValue(itemData.optInt("footHeart") == 1)
											// Joins the title and appendContent into one HTML
											// string, with appendContent wrapped in a colored font
											// tag.
											titleHtml.setValue(Html.fromHtml("${itemData.optString("title")} <font color='#3D6C99'>${itemData.optString("appendContent")}</font>"))
											content.setValue(itemData.optString("content"))
											footText.setValue(itemData.optString("footText"))
											footTime.setValue(itemData.optString("footTime"))
										}
										add(item)
									}
								}
								// The tab's enabled flag is true when any item in this chunk has a
								// red dot or the tab's visible flag is already true.
								viewModel.selectedTab.value?.let {
									viewModel.tabs[it].enabled.setValue(
										unreadMessage || viewModel.tabs[it].visible.value == true)
								}
								// Later chunks are appended; the first chunk (lastId "") goes
								// through resetList into items.
								if(lastId != "") {
									items.addAll(loadedItems)
								}else{
									BaseListAdapter.resetList(loadedItems, items)
								}
								// lastId moves to the last item so the next request continues
								// after it. For example, with maxCount 20, a chunk of 12 items
								// gives 12 < 20, so the last item is marked loadingMore.
								if(items.size > 0) {
									viewModel.showEmpty.setValue(false)
									lastId = items[items.size - 1].itemId
									if(loadedItems.size < maxCount) {
										items[items.size - 1].loadingMore.setValue(true)
									}
								} else {
									viewModel.showEmpty.setValue(true)
								}
							}
						}
					}
				}
				dismissLoadingDialog()
			}else{
				showShortToast(json.optString("msg"))
			}
		}

		/**
		 * Only the first call, or the first call after a failure, requests data. Revisiting a tab
		 * afterwards only updates showEmpty from the items already held.
		 */
		fun loadData() {
			if(firstLoad) {
				firstLoad = false
				lastId = ""
				getData()
			}else{
				viewModel.showEmpty.setValue(items.size == 0)
			}
		}
	}

	class ClearRedDotDialog(viewModelOfActivity: QuestionListViewModel
	): DualOptionDialog<QuestionListViewModel>(viewModelOfActivity) {

		init {
			gravity.setValue(Gravity.CENTER)
			title.setValue("清除所有红点？")
			leftText.setValue(viewModelOfActivity.mApplication.resources.getString(R.string.cancel))
			rightText.setValue(viewModelOfActivity.mApplication.resources.getString(R.string.ok))
		}

		override fun onLeftClicked() { showDialog.setValue(false) }

		/**
		 * Switches the activity view model to url type 1, so getArgs supplies login_id and the
		 * request posts to clearRedDot.
		 */
		override fun onRightClicked() {
			showDialog.setValue(false)
			parentViewModel.setUrlType(1)
			parentViewModel.getData()
		}
	}

	class QuestionListViewModel(application: Application,
	                            intent: Intent): BaseActivity.IntentViewModel(application, intent) {

		/**
		 * Every QuestionPage receives this same request instance and passes it as its own model.
		 */
		val model: JsonDataRequest = QuestionListRequest()
		val titleBar: TitleBarModel = ToolbarViewModel(this)
		val showEmpty = MutableLiveData<Boolean>()
		val selectedTab = MutableLiveData<Int>()
		val tabs = ObservableArrayList<TabItem>()
		val pages = ObservableArrayList<QuestionPage>()
		@JvmField
		val clearDialog = ClearRedDotDialog(this)
		val clearRedDotEvent = MutableLiveData<Boolean>()

		override fun getModelOfActivity(): DataRequest<JSONObject> {
			return model
		}

		override fun getArgs(vararg args: Any?): Array<Any?>? {
			return when {
				urlType == 1 -> return arrayOf(urlType, PrefsHelper.getValue(mApplication, "login_id", ""))
				else -> null
			}
		}

		//--- Init & Refresh ---------------------------------------------------

		init {
			// With url type -1, getArgs returns null until the clear dialog sets the type to 1.
			setUrlType(-1)
			tabs.clear()
			pages.clear()
			// A missing extra becomes an empty array, which leaves both tabs and pages empty.
			val tabsData = intent.getStringExtra("tabsData") ?: "[]"
			val tabsJson = JSONArray(tabsData)
			if(tabsJson.length() > 0) {
				val defaultTabType = intent.getIntExtra("tabType", DEFAULT_TAB_INDEX)
				for(i in 0 until tabsJson.length()) {
					val tabItem = tabsJson.optJSONObject(i)
					val tabType = tabItem.optInt("tabType")
					tabs.add(TabItem(this).apply {
						// iconRes holds the screen width divided by the tab count. For example, a
						// 1080 px screen with 3 tabs gives 360.
						iconRes.setValue(app.util.ScreenUtils.getScreenWidth(mApplication.applicationContext) / tabsJson.length())
						label.setValue(tabItem.optString("tabText"))
						enabled.setValue(tabItem.optInt("tabRedDot") == 1)
						visible.setValue(false)
					})
					pages.add(QuestionPage(this, model, tabType))
					// When the default tab matches at index 0, it is selected and loaded right
					// away. At any other index, only selectedTab is set here.
					if(tabType == defaultTabType) {
						selectedTab.setValue(i)
						if(i == 0) {
							tabs[i].select()
							pages[i].loadData()
						}
					}
				}
			}
		}

		//--- Click Events -----------------------------------------------------

		fun onClick(id: Int) {
			// Back sets intentOfStartingActivity to null. The clear-dots button raises
			// clearRedDotEvent, which QuestionListDialogObserver receives.
			return when(id) {
				R.id.ib_back -> {
					intentOfStartingActivity.setValue(null)
					Unit
				}
				R.id.imageView_clearRedDots -> {
					clearRedDotEvent.setValue(true)
					Unit
				}
				else -> {
				}
			}
		}

		//--- Set Data ---------------------------------------------------------

		override fun onReload(type: Any?) {
			super.onReload(type)
			// Falls back to index 0 when no tab is selected. loadData only refetches if a failure
			// reset firstLoad.
			val index = selectedTab.value ?: DEFAULT_TAB_INDEX
			pages[index].loadData()
		}

		override fun onLoadingComplete(tag: String?, header: Map<*, *>?, type: Any?, vararg args: Any?) {
		}

		override fun parseJSONObjectData(json: JSONObject, tag: String?, header: Map<*, *>?,
		                                 type: Any?, vararg args: Any?) {
			if(json.optString("result") == "0") {
				when(type) {
					// After a successful clear, every item's red dot and every tab's enabled flag
					// become false, and FragmentAskSomeone is sent message 0 through
					// ActivityAskSomeone.
					1 -> {
						for(page in pages) {
							page.items.forEach {
								it.redDot.setValue(false)
							}
						}
						tabs.forEach {
							it.enabled.setValue(false)
						}
						ActivityAskSomeone.getInstance()?.fragment?.sendMessage(0,
							FragmentAskSomeone::class.java.hashCode())
					}
					else -> {
					}
				}
				dismissLoadingDialog()
			}else{
				showShortToast(json.optString("msg"))
			}
		}
	}

	class QuestionListRequest: JsonDataRequest() {

		override var needAccount = true
		override var onlyUpdate = true
		override var updateIsPriority = true

		/**
		 * The url type in args[0] is used as the request tag.
		 */
		override fun getTag(vararg args: Any?): Any? = args[0]

		/**
		 * args[0] selects the endpoint: 0 loads the list, 1 clears red dots, and any other value
		 * yields an empty url.
		 */
		override fun getUrl(vararg args: Any?) = when {
			args[0] == 0 -> MessageSummaryHelper.rootDir + "Information/askListV2"
			args[0] == 1 -> MessageSummaryHelper.rootDir + "Information/clearRedDot"
			else -> ""
		}

		override fun getParams(application: Application, vararg args: Any?): MutableMap<String,
				Any?> {
			return HashMap<String, Any?>().apply {
				when {
					args[0] == 0 -> {
						put("login_id", args[1])
						put("tabType", args[2])
						put("lastId", args[3])
					}
					args[0] == 1 -> {
						put("login_id", args[1])
					}
				}
			}
		}
	}

	//--- Implementations ------------------------------------------------------

	override fun getName() = pageTitle

	/**
	 * The tag is the hash code of this class, so every instance returns the same value.
	 */
	override fun getTag(): Any = ActivityQuestionList::class.java.hashCode()

	override fun setViewModel(): BaseActivity.BaseViewModel<*> = QuestionListViewModel(application, intent)

	override fun getLayoutId() = R.layout.activity_question_list

	/**
	 * On an "updateTabsRedDot" message, each tab's enabled flag is recomputed from its page's
	 * items. This relies on tabs and pages having been filled in step in init.
	 */
	override fun setOnUpdate(vararg messages: Any?): () -> Unit = {
		if(messages.isNotEmpty() && messages[0] == "updateTabsRedDot") {
			getQuestionViewModel(this).apply {
				if(tabs.size >= 1) {
					for(i in 0 until tabs.size) {
						val tab = tabs[i]
						val page = pages[i]
						val hasDot = page.items.any { it.redDot.value == true }
						tab.enabled.setValue(hasDot || tab.visible.value == true)
					}
				}
			}
		}
	}

	override fun setDefaultObservers() {
		super.setDefaultObservers()
		(viewModel as QuestionListViewModel).selectedTab.observe(this, QuestionPositionObserver(this))
		(viewModel as QuestionListViewModel).clearRedDotEvent.observe(this, QuestionListDialogObserver(this))
	}

	override fun initUI() {
		(binding as QuestionListBinding).headerBinding.viewModel = (viewModel as QuestionListViewModel).titleBar
		(binding as QuestionListBinding).headerBinding.lifecycleOwner = this
		(binding as QuestionListBinding).questionList.adapter =
			TabAdapter(applicationContext, (viewModel as QuestionListViewModel).tabs)
		(binding as QuestionListBinding).pagerView.adapter =
			QuestionPageAdapter(applicationContext, (viewModel as QuestionListViewModel).pages)
		(binding as QuestionListBinding).pagerView.setOnItemChangeListener(object : RecyclerViewAsViewPager.OnItemChangeListener {
			override fun onItemScrolled(position: Int, positionOffset: Float,
			                            positionOffsetPixels: Int) { }
			// Checks the tab under the new position. The imageView stays enabled only while a page
			// with tabType 3 is shown.
			override fun onItemChanged(oldPosition: Int, currentPosition: Int) {
				with(getQuestionViewModel(this@ActivityQuestionList)) {
					tabs[currentPosition].select()
					pages[currentPosition].apply {
						(binding as QuestionListBinding).imageView.isEnabled = tabType == 3
					}
				}
			}
			override fun onItemSettled(position: Int) {
				with(getQuestionViewModel(this@ActivityQuestionList)) {
					// Guards against the empty-tabs case, where any index into pages would throw.
					if(pages.size == 0) {
						return
					}
					// Setting selectedTab before loadData lets a page's response apply its tab
					// flags to this tab.
					selectedTab.setValue(position)
					pages[position].loadData()
					pageTitle = "我的问答/${tabs[position].label.value?.toString() ?: ""}"
				}
			}
		})
		(binding as QuestionListBinding).pagerView.addOnScrollListener(object: RecyclerView.OnScrollListener() {
			override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
				// Any drag or fling of the pager hides contentLayout. Nothing in this listener
				// shows it again.
				if(newState != RecyclerView.SCROLL_STATE_IDLE) {
					(binding as QuestionListBinding).contentLayout.visibility = View.GONE
				}
			}
		})
	}

	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)
		// Result code 1001 carries the id of the question deleted on the detail screen, in the
		// "deletedId" extra.
		when(resultCode) {
			// a question was deleted on the detail screen
			1001 -> {
				data?.let {
					(viewModel as QuestionListViewModel).apply {
						val deletedId = it.getStringExtra("deletedId") ?: ""
						for(page in pages) {
							for(i in 0 until page.items.size) {
								if(deletedId == page.items[i].askId) {
									// Removing the last item moves the cursor back to the item
									// before it. For example, with 3 items, removing index 2 sets
									// lastId to items[1].itemId; a single item resets it to "".
									if(i == page.items.size - 1) {
										page.lastId = if(page.items.size > 1) {
											page.items[page.items.size - 2].itemId
										}else{
											""
										}
									}
									page.items.removeAt(i)
									// Stops after the first match within this page but keeps
									// searching the remaining pages.
									break
								}
							}
						}
						// Notifies FragmentAskSomeone with message 0 through the weak reference
						// held by ActivityAskSomeone.instance.
						ActivityAskSomeone.instance?.get()?.fragment?.sendMessage(
							0, FragmentAskSomeone::class.java.hashCode())
					}
				}
			}
		}
	}

	override fun onResume() {
		super.onResume()
	}
}
