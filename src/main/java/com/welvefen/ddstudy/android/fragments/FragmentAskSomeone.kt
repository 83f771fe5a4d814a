/*
 * Shows a question feed whose row 0 is a banner header (rotating images, page dots and three tab
 * cards) and whose later rows are questions with label chips. AskSomeoneViewModel sends three
 * request kinds through AskSomeoneRequest, picked by an integer method id: 0 for header data, 1
 * for a page of questions and 2 for closing a tip. Header replies go straight to handleHeaderData,
 * while question pages are handed to a runnable on the main thread. Cached JSON is read on a
 * worker thread, and both that path and the list path first wait until onResume has finished
 * padding the title text. The fragment and view model talk through LiveData observers and through
 * integer or string messages handled in RefreshCallback and dispatchMessage2.
 */
package com.welvefen.ddstudy.android.fragments

import app.ui.base.BaseActivity

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.core.app.ComponentActivity
import androidx.core.graphics.ColorUtils
import androidx.databinding.BaseObservable
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableArrayList
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welvefen.ddstudy.R
import app.gallery.SingleImageAdapter as ImagesAdapter
import app.gallery.SingleTextAdapter2 as TextsAdapter
import com.welvefen.ddstudy.android.activity.ActivityArticleDetail
import com.welvefen.ddstudy.android.activity.ActivityAskSearch
import com.welvefen.ddstudy.android.activity.ActivityCollectingRequirementsInfo2
import com.welvefen.ddstudy.android.activity.ActivityMain
import com.welvefen.ddstudy.android.activity.ActivityQuestionList
import com.welvefen.ddstudy.android.activity.ActivityStrategyDetails
import com.welvefen.ddstudy.android.activity.ActivityUserInfoDetails
import app.ui.callbacks.ApplyJsonRunnable
import app.ui.callbacks.ApplyCachedDataRunnable
import app.ui.callbacks.ShowTipRunnable2
import app.ui.callbacks.AskSomeoneDialogObserver
import app.ui.callbacks.AskSomeoneRecordTask as AskSomeoneHeaderCacheTask
import app.ui.callbacks.AskSomeoneLoadRunnable as AskSomeoneHideTipRunnable
import app.ui.callbacks.AskSomeoneRecordAltTask as AskSomeoneListCacheTask
import app.ui.callbacks.AskSomeoneLoadRunnable
import app.ui.callbacks.AskSomeoneRecordTask
import app.ui.callbacks.AskSomeoneStartAnimRunnable
import app.ui.callbacks.AskSomeoneStateObserver
import app.ui.callbacks.AskSomeoneSwipeRefreshListener
import app.ui.callbacks.PageSwapListener
import app.ui.callbacks.PagerPositionObserver
import app.ui.callbacks.ApplyJsonRunnable as QuestionListRunnable
import app.ui.callbacks.TouchToggleListener
import app.dialog.DialogViewModel2
import app.ui.contact.ListItemViewModel
import app.ui.contact.ListViewModel
import app.network.request.DataRequest
import app.network.request.JsonDataRequest
import app.dialog.BaseImageViewModel
import app.dialog.BindableItem
import app.ui.base.BaseListAdapter
import app.ui.base.RetainingFragment
import app.ui.base.Invocable
import app.ui.base.WeakViewHolder
import app.ui.base.ViewModelHostFragment.BaseViewModel
import app.databinding.AskSomeoneBinding
import app.databinding.AskSomeoneBinding2
import app.databinding.AskSomeoneBinding3
import app.databinding.ProfileEditBinding as DialogIdentityPromptBinding
import app.databinding.AskSomeoneBinding5
import app.util.AccountInfo
import app.util.MessageSummaryHelper
import app.util.HandlerHolder
import app.util.PrefsHelper
import app.io.serialization.SerializationUtil
import app.ui.dialog.IdentityPromptDialog
import app.ui.decoration.SpaceItemDecoration
import app.util.ScreenUtils
import app.permission.ui.TaskExecutor
import org.json.JSONObject
import java.util.Timer
import java.util.TimerTask

/**
 * The base class is typed with the generic view model and binding, so every screen-specific access
 * goes through the askBinding and askViewModel casts below.
 */
class FragmentAskSomeone : RetainingFragment<BaseActivity.BaseViewModel<*>, ViewDataBinding>() {

    /**
     * The cast runs on each access and throws ClassCastException if the inflated layout's binding
     * is of a different type.
     */
    private val askBinding: AskSomeoneBinding
        get() = binding as AskSomeoneBinding

    /**
     * The cast matches what instantiateViewModel creates, so it holds as long as that factory is
     * unchanged.
     */
    private val askViewModel: AskSomeoneViewModel
        get() = viewModel as AskSomeoneViewModel

    /**
     * Built lazily on first access, so requireActivity() is called only once the fragment is
     * attached; the builder gets the view model's wrapper, which lazily wraps the same view model.
     */
    val promptDialog: DialogIdentityPromptBinding by lazy {
        app.dialog2.BaseDialog.DefaultBuilder(askViewModel.viewModelWrapper, requireActivity()).getBinding<DialogIdentityPromptBinding>()
    }

    /**
     * One instance is kept so that onPause can remove exactly the callback that onResume posted.
     */
    private val hideTipRunnable: Runnable = AskSomeoneHideTipRunnable(this)

    /**
     * A single set is shared: startTipAnimation configures it and hideTip cancels it.
     */
    @JvmField
    val tipAnimator = AnimatorSet()

    /**
     * Arguments and params are ignored; each call returns a new AskSomeoneViewModel.
     */
    override fun instantiateViewModel(application: Application, arguments: Bundle?, params: Map<*, *>?): BaseActivity.BaseViewModel<*> {
        return AskSomeoneViewModel(application)
    }

    /**
     * Messages are not handled here; they are wrapped in a callback that runs when the returned
     * Invocable is invoked.
     */
    override fun dispatchMessage(vararg messages: Any?): Invocable = RefreshCallback(messages, this)

    /**
     * Treats the first message element as a sender id, compared against class hash codes. The
     * fragment's own id sets forceRefresh, so the header reply only clears the loading state and
     * requests no list page. The requirements-info screen's id leaves forceRefresh false, so the
     * header reply also asks for list page 1, and the list is scrolled to the top first.
     */
    class RefreshCallback(val os: Array<out Any?>, val someone: FragmentAskSomeone) : () -> Unit {
        override fun invoke() {
            // 接收到刷新消息时的处理
            if (os.isNotEmpty()) {
                val viewModel = someone.viewModel as AskSomeoneViewModel
                when (os[0]) {
                    FragmentAskSomeone::class.java.hashCode() -> {
                        // needsReload makes loadDataIfStale fetch even when the last load was less
                        // than 20 minutes ago.
                        viewModel.needsReload = true
                        viewModel.forceRefresh = true
                        viewModel.loadDataIfStale()
                    }
                    ActivityCollectingRequirementsInfo2::class.java.hashCode() -> {
                        viewModel.needsReload = true
                        viewModel.forceRefresh = false
                        (someone.binding as AskSomeoneBinding).recyclerView.scrollToPosition(0)
                        viewModel.loadDataIfStale()
                    }
                }
            }
        }
    }

    /**
     * A result code of 1001 with a "deletedId" extra removes that question locally and then forces
     * a header-only reload; any other result is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == 1001 && data != null) {
            val deletedId: String? = data.getStringExtra("deletedId")
            if (deletedId != null) {
                // 移除相应qid的问题
                val viewModel = askViewModel
                val items = viewModel.questions
                val listSize = items.size
                // The loop keeps going after a match, so delIndex ends as the last matching index,
                // or -1 when none matches.
                var delIndex = -1
                if (listSize > 0) {
                    for (i in 0 until listSize) {
                        val item = items[i]
                        if (item is QuestionViewModel && item.questionId == deletedId) {
                            delIndex = i
                        }
                    }
                }

                // handleHeaderData keeps the banner at position 0, so this test removes only
                // question rows; when nothing matches, the list is left unchanged.
                if (delIndex > 0) {
                    items.removeAt(delIndex)
                }
                // The reload runs whether or not a row was removed, since the deletion may also
                // change the header counts.
                askViewModel.needsReload = true
                askViewModel.forceRefresh = true
                askViewModel.loadDataIfStale()
            }
        }
    }

    /**
     * Cancelling leaves the bubble at whatever scale the bounce had reached, so the scale is reset
     * to 1 by hand.
     */
    fun hideTip() {
        tipAnimator.cancel()
        askBinding.textTitle.scaleX = 1f
        askBinding.textTitle.scaleY = 1f
    }

    override fun onResume() {
        super.onResume()
        // Pads titleText with trailing spaces until textContent is at least 22dp wide (66 px on a
        // density-3 screen). Each set of new text causes another layout pass and another callback,
        // so the loop runs one space per pass. addQuestions puts titleText before each question's
        // content, so content text starts with the same blank run.
        if (!askViewModel.titleMeasured) {
            val width = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 22f, resources.displayMetrics).toInt()
            askBinding.textContent.text = askViewModel.titleText
            askBinding.textContent.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    if (askBinding.textContent.measuredWidth < width) {
                        askViewModel.titleText = askViewModel.titleText + " "
                        askBinding.textContent.text = askViewModel.titleText
                        return
                    }
                    // Setting titleMeasured releases the worker threads in getDefaultData and
                    // parseJSONObjectData, which sleep in 5 ms steps until it is true; removing
                    // the listener stops further padding.
                    askViewModel.titleMeasured = true
                    askBinding.textContent.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            })
        }

        // On later resumes, any loading state other than -1 requests a header-only refresh;
        // loadDataIfStale still fetches only when needsReload is set or 20 minutes have passed.
        if (!askViewModel.firstLoad) {
            val state = askViewModel.isLoading.value as Int?
            if (state == null || state != -1) {
                askViewModel.forceRefresh = true
                askViewModel.loadDataIfStale()
            }
        }
        // Schedules the tip hide 2 seconds after resume; onPause removes this same runnable if it
        // has not yet run.
        HandlerHolder.mainHandler.postDelayed(hideTipRunnable, 2000)
    }

    override fun onPause() {
        super.onPause()
        HandlerHolder.mainHandler.removeCallbacks(hideTipRunnable)
        // After cancelling the delayed one, a new runnable of the same type is posted to
        // textTitle's queue, so it runs without the 2-second wait.
        askBinding.textTitle.post(AskSomeoneHideTipRunnable(this))
    }

    /**
     * textTitle serves as the tip bubble. Its arrow sits 20dp from its left edge, so X is the
     * anchor's centre minus that margin; for example, an anchor at x 300 and 100 px wide at
     * density 2 gives 300 + 50 − 40 = 310. Y is the anchor's bottom minus the status bar height,
     * turning screen coordinates into offsets within the content area.
     */
    fun showTip() {
        // 根据列表第一项中的文本定位提示框
        val holder = askBinding.recyclerView.findViewHolderForAdapterPosition(0)
        val anchorView = holder?.itemView?.findViewById<View>(R.id.textView_text2)
        if (anchorView != null) {
            val location = IntArray(2)
            anchorView.getLocationOnScreen(location)
            val arrowLeftMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20f, resources.displayMetrics).toInt()
            askBinding.textTitle.translationX = location[0].toFloat() + anchorView.measuredWidth / 2 - arrowLeftMargin
            askBinding.textTitle.translationY = location[1].toFloat() + anchorView.measuredHeight - ScreenUtils.getStatusBarHeight(requireActivity().applicationContext)
            // The position is updated in any lifecycle state, but the bubble is made visible only
            // while the fragment is resumed.
            if (lifecycle.currentState == Lifecycle.State.RESUMED) {
                askBinding.textTitle.visibility = View.VISIBLE
            }
        } else {
            // When row 0 has no bound view (for example, scrolled away), the bubble is hidden and
            // its bounce stopped; onScrolled calls this repeatedly while tipsVisibleFlag is set.
            askBinding.textTitle.visibility = View.INVISIBLE
            hideTip()
        }
    }

    fun startTipAnimation() {
        // No animation is built unless the fragment is resumed and showTip has made the bubble
        // visible.
        if (lifecycle.currentState != Lifecycle.State.RESUMED) {
            return
        }
        if (askBinding.textTitle.visibility != View.VISIBLE) {
            return
        }

        // The keyframes overshoot to 1.2, dip to 0.9 and settle through smaller swings back to 1,
        // giving an 800 ms elastic pulse on both axes.
        val scaleXAnimator = ObjectAnimator.ofFloat(askBinding.textTitle, "scaleX", 1f, 1.2f, 0.9f, 1.15f, 0.95f, 1.02f, 1f)
        val scaleYAnimator = ObjectAnimator.ofFloat(askBinding.textTitle, "scaleY", 1f, 1.2f, 0.9f, 1.15f, 0.95f, 1.02f, 1f)
        tipAnimator.playTogether(scaleXAnimator, scaleYAnimator)
        tipAnimator.duration = 800
        tipAnimator.interpolator = AccelerateDecelerateInterpolator()
        // The start is deferred by posting a runnable to textTitle's queue, after the pending
        // layout of the bubble.
        askBinding.textTitle.post(AskSomeoneStartAnimRunnable(this))
    }

    override fun observeLiveData() {
        super.observeLiveData()
        // Clearing isLoading's observers for this owner first keeps a repeated observeLiveData
        // call from attaching a second state observer.
        askViewModel.isLoading.removeObservers(this)
        askViewModel.isLoading.observe(this, AskSomeoneStateObserver(this))
        askViewModel.showPromptDialog.observe(this, AskSomeoneDialogObserver(this))
    }

    override fun getViewModel2() = viewModel

    /** The view model that the privacy-update dialog is opened for. */
    fun getParentViewModel() = viewModel
    override fun getLayoutId(): Int = R.layout.fragment_ask_someone

    /**
     * An unchecked cast that lets the base class see the screen's view model class under its
     * generic type.
     */
    override val viewModelClass: Class<BaseActivity.BaseViewModel<*>> = AskSomeoneViewModel::class.java as Class<BaseActivity.BaseViewModel<*>>

    /**
     * Adapter for the feed: getLayoutResId gives the header layout for -1, the value
     * getItemViewType returns for position 0, and the question layout for everything else.
     */
    inner class QuestionListAdapter(val supportActivity: ComponentActivity, items: ObservableArrayList<BaseObservable>) : BaseListAdapter(supportActivity.applicationContext, items) {
        override fun getLayoutResId(position: Int): Int {
            return when (position) {
                -1 -> R.layout.viewholder_head_of_question_square
                else -> R.layout.viewholder_question_square
            }
        }

        // Each question row's nested label list gets no item animator and uses the one pool below,
        // so label views are reused across rows.
        override fun onCreateBindingViewHolder(parent: ViewGroup, holder: BaseListAdapter.ItemViewHolder, binding: ViewDataBinding, position: Int) {
            if (binding is AskSomeoneBinding2) {
                // 问题标签列表
                binding.listView.itemAnimator = null
                binding.listView.setRecycledViewPool(recycledViewPool)
            }
        }

        override fun getItemViewType(position: Int): Int {
            return if (position == 0) -1 else 0
        }

        // One pool per adapter, shared by every nested label list it creates.
        val recycledViewPool: RecyclerView.RecycledViewPool = RecyclerView.RecycledViewPool()

        override fun onBindItem(binding: ViewDataBinding?, itemModel: Any?, position: Int) {
            // Each row's binding uses the activity as lifecycle owner, so the MutableLiveData
            // fields in its item model update the row.
            val item = itemModel as BaseObservable?
            binding?.setLifecycleOwner(supportActivity)
            if (binding is AskSomeoneBinding5) {
                // 轮播图
                if (item is BannerViewModel) {
                    // handleHeaderData creates a new BannerViewModel on every header reply, so
                    // this setup runs once per banner instance; later binds of the same instance
                    // skip it.
                    if (item.firstBind) {
                        // Drops this fragment's earlier observer on currentDot before
                        // PagerPositionObserver is attached below, so the dot is never observed
                        // twice.
                        item.currentDot.removeObservers(this@FragmentAskSomeone)
                        binding.handler = item
                        // The first header bind creates the pager and dot adapters and adds the
                        // 4dp spacing decoration; later banners reuse them with resetItems, so the
                        // decoration is not added again.
                        if (binding.mboundView4.adapter == null) {
                            binding.mboundView4.adapter = ImageAdapter(supportActivity.applicationContext, item.items)
                            binding.list.adapter = ImagesAdapter(supportActivity, item.dots)
                            binding.list.addItemDecoration(SpaceItemDecoration(this@FragmentAskSomeone.resources.getColor(R.color.transparent), TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4f, this@FragmentAskSomeone.resources.displayMetrics).toInt()))
                        } else {
                            (binding.mboundView4.adapter as ImageAdapter).resetItems(item.items)
                            @Suppress("UNCHECKED_CAST")
                            (binding.list.adapter as ImagesAdapter<DotViewModel>).resetItems(item.dots)
                        }

                        // Passes 8dp for the current dot and 3dp for the rest, the same sizes that
                        // DotViewModel and handleHeaderData give the dots.
                        val widthSp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, this@FragmentAskSomeone.resources.displayMetrics).toInt()
                        val widthSm = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3f, this@FragmentAskSomeone.resources.displayMetrics).toInt()
                        binding.mboundView4.setOnItemChangeListener(PageSwapListener(item, widthSm, widthSp))

                        binding.mboundView4.setOnTouchListener(TouchToggleListener(item))

                        item.currentDot.observe(this@FragmentAskSomeone, PagerPositionObserver(binding))
                        item.firstBind = false
                        binding.executePendingBindings()
                        item.notifyChange()
                        // startAutoScroll cancels any earlier timer on this banner before
                        // scheduling a new one.
                        item.startAutoScroll()
                    }
                }
            } else if (binding is AskSomeoneBinding2 && item is QuestionViewModel) {
                // 问题
                binding.askHandler = item
                // A recycled question row keeps its label adapter and only swaps in the new
                // question's labels; if the fragment is detached, no adapter is created.
                if (binding.listView.adapter == null) {
                    this@FragmentAskSomeone.activity?.let {
                        binding.listView.adapter = TextsAdapter(it, item.labels)
                    }
                } else {
                    @Suppress("UNCHECKED_CAST")
                    (binding.listView.adapter as TextsAdapter<LabelViewModel>).resetItems(item.labels)
                }
                binding.executePendingBindings()
                item.notifyChange()
            }
        }

        // Attach and detach start and stop the banner timer, so the images rotate only while the
        // header row is on screen; handler is the banner set at first bind.
        override fun onViewAttachedToWindow(holder: BaseListAdapter.ItemViewHolder) {
            val itemBinding = DataBindingUtil.getBinding<ViewDataBinding>(holder.itemView)
            if (itemBinding != null && itemBinding is AskSomeoneBinding5) {
                itemBinding.handler?.startAutoScroll()
            }
        }

        override fun onViewDetachedFromWindow(holder: BaseListAdapter.ItemViewHolder) {
            val itemBinding = DataBindingUtil.getBinding<ViewDataBinding>(holder.itemView)
            if (itemBinding != null && itemBinding is AskSomeoneBinding5) {
                itemBinding.handler?.stopAutoScroll()
            }
        }
    }

    /**
     * Binds each banner image to its ImageViewModel; the lifecycle owner is the activity, or null
     * when detached.
     */
    inner class ImageAdapter(context: Context, items: ObservableArrayList<ImageViewModel>) : BaseListAdapter(context, items) {
        override fun getLayoutResId(position: Int): Int = R.layout.viewholder_image_question_square

        override fun onBindItem(binding: ViewDataBinding?, itemModel: Any?, position: Int) {
            val imageBinding = binding as AskSomeoneBinding3?
            val itemModel1 = itemModel as ImageViewModel?
            imageBinding?.viewModel = itemModel1
            imageBinding?.setLifecycleOwner(this@FragmentAskSomeone.activity)
            imageBinding?.executePendingBindings()
            itemModel1?.notifyChange()
        }
    }

    /**
     * Holds the feed state shared by the fragment, adapters and item models, and turns request
     * replies into rows. Row 0 of questions is the banner and every later row is a
     * QuestionViewModel; the casts on the last row rely on this.
     */
    class AskSomeoneViewModel(mApplication: Application) : BaseViewModel(mApplication, null) {

        // 弹框数据，按身份决定是否弹出
        var dialogData: JSONObject? = null
        // 标题文本宽度是否已测量完成
        var titleMeasured = false
        /**
         * Read by onScrolled to keep the tip bubble under its anchor; cleared when the tip's close
         * icon is tapped.
         */
        var tipsVisibleFlag = false
        /**
         * Set by messages, by a deletion result and by a failed load, and cleared when a non-2
         * request starts; while true, loadDataIfStale skips its time check.
         */
        @JvmField
        var needsReload = false
        /**
         * Millisecond time of the last fetch started by loadDataIfStale; starting at 0 makes the
         * first call fetch.
         */
        var lastLoadTime = 0L
        /**
         * When true, the next header reply clears it and sets the loading state to 0 instead of
         * requesting list page 1.
         */
        @JvmField
        var forceRefresh = false

        val request: JsonDataRequest = AskSomeoneRequest()
        val viewModelWrapper: ViewModelHolder by lazy { ViewModelHolder(this) }

        /**
         * Set true by openPostQuestion when the dialog settings say the user's identity must be
         * prompted first.
         */
        val showPromptDialog = MutableLiveData<Boolean>()

        // 问题列表
        val questions: ObservableArrayList<BaseObservable> = ObservableArrayList()

        // 发问题按钮是否显示
        val postEnabled = MutableLiveData<Boolean>()
        /**
         * True only while the header background is fully opaque, as computed in onScrolled.
         */
        @JvmField
        val newNoticeHint = MutableLiveData<Boolean>()

        // 问题页数
        var page: Int = 1

        /**
         * Raw JSON text of tabInfo, passed to the question list screen; stays "[]" until a header
         * has been handled. The page field, which getArgs sends with method 1, starts at 1, is
         * reset to 1 by loadDataIfStale and is advanced by addQuestions.
         */
        var tabsData: String = "[]"

        // 标题栏文本
        var titleText: String = " "

        val tipText = MutableLiveData<CharSequence>()
        /**
         * Tag from the last header's tipData, sent back with the close-tip request.
         */
        var tipsTag: String = ""

        /**
         * While true, addQuestions neither caches page 1 nor advances page, and handleHeaderData
         * does not cache the header.
         */
        @JvmField
        var firstLoad = true

        /**
         * Does nothing until the header row exists. The old last row's footer status is cleared
         * first. Page 1 overwrites rows in place, appends extras and trims leftovers: with the
         * banner plus four questions and two new ones, rows 1 and 2 are replaced and indices 4 and
         * 3 removed, leaving three rows. Later pages append. Fewer items than maxCount marks the
         * end: with maxCount 10 and 7 items, the last row shows noMoreData.
         */
        fun addQuestions(data: JSONObject) {
            if (questions.size != 0) {
                // optInt gives 0 when maxCount is missing, and then no list size is below it, so
                // no end marker is set.
                val maxCount = data.optInt("maxCount")
                val array = data.optJSONArray("list")
                if (array != null && array.length() != 0) {
                    if (questions.size > 1) {
                        (questions[questions.size - 1] as QuestionViewModel).statusText.setValue(null)
                    }
                    val list = ArrayList<QuestionViewModel>()
                    val length = array.length()
                    for (i in 0 until length) {
                        val qData = array.optJSONObject(i)
                        // A missing sourceType becomes -1.
                        val question = QuestionViewModel(this, qData.optString("askid"), qData.optInt("sourceType", -1))
                        question.titleText.setValue(qData.optString("titleText"))
                        val content = qData.optString("content")
                        // With empty content, contentText is left unset; otherwise the padded
                        // title text and a space come before it.
                        if (!content.isNullOrEmpty()) {
                            question.contentText.setValue(titleText + " " + content)
                        }
                        question.avatar.setValue(qData.optString("avatar"))
                        question.footText.setValue(qData.optString("footText"))
                        question.isMy.setValue(qData.optInt("isMy") == 1)
                        val labelData = qData.optJSONArray("labelDataV2")
                        if (labelData != null) {
                            val labelCount = labelData.length()
                            for (k in 0 until labelCount) {
                                val label = labelData.optJSONObject(k)
                                val labelVM = LabelViewModel(this)
                                labelVM.text.setValue(label.optString("labelText"))
                                // An icon value of 1 gives the chip the alternate background; any
                                // other value keeps the default.
                                if (label.optInt("icon") == 1) {
                                    labelVM.textBackground.setValue(R.drawable.bg_question_label2)
                                } else {
                                    labelVM.textBackground.setValue(R.drawable.bg_question_label)
                                }
                                question.labels.add(labelVM)
                            }
                        }
                        list.add(question)
                    }
                    if (page <= 1) {
                        // 第一页时替换已有问题，表头占第0项
                        for (i in 0 until list.size) {
                            // Row i + 1 holds the i-th new question because row 0 is the banner.
                            if (i < questions.size - 1) {
                                questions[i + 1] = list[i]
                            } else {
                                questions.add(list[i])
                            }
                        }
                        // Removing from the end down to list.size + 1 keeps indices valid while
                        // shrinking.
                        if (questions.size > list.size + 1) {
                            for (i in questions.size - 1 downTo list.size + 1) {
                                questions.removeAt(i)
                            }
                        }
                    } else {
                        questions.addAll(list)
                    }
                    if (list.size < maxCount) {
                        (questions[questions.size - 1] as QuestionViewModel).statusText.setValue(mApplication.resources.getString(R.string.noMoreData))
                    }
                    // Only page 1 is cached, and only after the first load.
                    if (!firstLoad && page == 1) {
                        TaskExecutor.execute(AskSomeoneListCacheTask(this, data))
                    }
                    // page moves on only once firstLoad is false, so the next method-1 request
                    // asks for the following page.
                    if (!firstLoad) {
                        page++
                    }
                } else if (questions.size > 1) {
                    (questions[questions.size - 1] as QuestionViewModel).statusText.setValue(mApplication.resources.getString(R.string.noMoreData))
                }
            }
        }

        /**
         * Expects both topList and tabInfo arrays to be present, since their lengths are read
         * directly. Builds a new banner with one image and one dot per topList entry; only the
         * first dot is widened to 8dp, marking it current.
         */
        fun handleHeaderData(data: JSONObject) {
            // 封装轮播图
            val bannerVM = BannerViewModel(this)
            val topList = data.optJSONArray("topList")
            val outsideCount = topList.length()
            for (i in 0 until outsideCount) {
                val json = topList.optJSONObject(i)
                val itemVM = ImageViewModel(bannerVM, json.optInt("type"), json.optString("clickid"))
                itemVM.imageUrl.setValue(json.optString("image"))
                bannerVM.items.add(itemVM)

                val dotView = DotViewModel(this)
                if (i == 0) {
                    dotView.imageWidth.setValue(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, mApplication.resources.displayMetrics).toInt())
                }

                bannerVM.dots.add(dotView)
            }
            val tabInfo = data.optJSONArray("tabInfo")
            tabsData = tabInfo.toString()
            val firstTab = tabInfo.optJSONObject(0)
            bannerVM.countNum1.setValue(firstTab.optString("countNum"))
            bannerVM.countText1.setValue(firstTab.optString("countText"))
            bannerVM.tabTypes[0] = firstTab.optInt("tabType")

            val secondTab = tabInfo.optJSONObject(1)
            // 如果数组长度为2，则第二个卡片位置改为发布问题
            if (tabInfo.length() == 2) {
                bannerVM.countNum2.setValue(null)
                bannerVM.countText2.setValue("发布问题")
                bannerVM.tabTypes[1] = -1
                bannerVM.countNum3.setValue(secondTab.optString("countNum"))
                bannerVM.countText3.setValue(secondTab.optString("countText"))
                bannerVM.tabRedDot.setValue(secondTab.optInt("tabRedDot") == 1)// 红点
                bannerVM.tabTypes[2] = secondTab.optInt("tabType")
            } else {
                bannerVM.countNum2.setValue(secondTab.optString("countNum"))
                bannerVM.countText2.setValue(secondTab.optString("countText"))
                bannerVM.tabTypes[1] = secondTab.optInt("tabType")
                val thirdTab = tabInfo.optJSONObject(2)
                bannerVM.countNum3.setValue(thirdTab.optString("countNum"))
                bannerVM.countText3.setValue(thirdTab.optString("countText"))
                bannerVM.tabRedDot.setValue(thirdTab.optInt("tabRedDot") == 1)// 红点
                bannerVM.tabTypes[2] = thirdTab.optInt("tabType")
            }

            // Maps identity values, as strings, to 1 when the post-question prompt must be shown;
            // read by openPostQuestion.
            dialogData = data.optJSONObject("dialog")

            // 发问题按钮是否显示
            postEnabled.setValue(data.optInt("status") == 1)
            ActivityMain.getInstance().setAskRed(data.optInt("redDot") == 1)

            // The banner always goes to row 0; an old banner's timer is stopped before it is
            // replaced so it cannot keep posting dot changes.
            if (questions.size == 0) {
                questions.add(bannerVM)
            } else {
                val first = questions[0]
                if (first is BannerViewModel) {
                    first.stopAutoScroll()
                }
                questions[0] = bannerVM
            }

            // Header JSON is cached only after the first load, keyed as getDefaultData reads it.
            if (!firstLoad) {
                TaskExecutor.execute(AskSomeoneHeaderCacheTask(this, data))
            }
        }

        /**
         * Fetches the header when needsReload is set or at least 20 minutes (1,200,000 ms) have
         * passed: a load 10 minutes ago is skipped, 25 minutes ago refetches. page is reset to 1
         * right after the header request, so the list request made from the header reply starts
         * from page 1.
         */
        fun loadDataIfStale() {
            val now = System.currentTimeMillis()
            val timeInterval = now - lastLoadTime
            val CACHE_DURATION_MS = 20 * 60 * 1000L
            if (needsReload || timeInterval >= CACHE_DURATION_MS) {
                lastLoadTime = now
                getData(arrayOf(0))
                // 必须重置第几页
                page = 1
            }
        }

        fun openPostQuestion() {
            val dialogData = this.dialogData
            if (dialogData != null) {
                // 游客使用-2作为身份
                val visitor: Int? = PrefsHelper.getValue(mApplication, "isVisitor", 0)
                // Visitors (isVisitor 1) use -2 as identity; others use the stored identity, with
                // -1 when none is stored.
                val state = if (visitor == null || visitor != 1) PrefsHelper.getValue(mApplication, "identity", -1) as Int? else -2
                // For example, identity 3 with dialogData {"3":1} shows the prompt instead of
                // opening the requirements screen; any other value, or no dialog data, opens it
                // directly.
                if (dialogData.optInt(state.toString()) == 1) {
                    showPromptDialog.setValue(true)
                    return
                }
            }

            intentOfStartingActivity.setValue(Intent(mApplication.applicationContext, ActivityCollectingRequirementsInfo2::class.java))
        }

        /**
         * Builds the argument arrays in the shape AskSomeoneRequest reads: [0, login_id] for the
         * header, [1, login_id, page] for a list page, and method-2 arguments passed through
         * unchanged; empty or unknown input gives null.
         */
        override fun getArgs(vararg args: Any?): Array<Any?>? {
            if (args.isEmpty()) {
                return null
            }
            return when (args[0]) {
                0 -> {
                    val application: Application = getApplication()
                    arrayOf(0, PrefsHelper.getValue(application, "login_id", ""))
                }
                1 -> {
                    val application: Application = getApplication()
                    arrayOf(1, PrefsHelper.getValue(application, "login_id", ""), page)
                }
                2 -> arrayOf(*args)
                else -> null
            }
        }

        /**
         * Without explicit arguments, the header request is the default.
         */
        override fun getDefaultArguments(): Array<Any?>? {
            return arrayOf(0)
        }

        /**
         * Shows the loading dialog, then reads the cached header and list strings on a worker
         * thread. It waits until onResume has finished padding the title, because content text is
         * built with the padded title, and then posts both strings to the main thread.
         */
        override fun getDefaultData() {
            showLoadingDialog()
            TaskExecutor.execute {
                val appContext = mApplication.applicationContext
                val canonicalName = javaClass.canonicalName ?: "null"
                // The header key uses '0' and the list key uses '1', each combined with the cloud
                // id prefix and user id, as the cache tasks write them, so accounts never share cached data.
                val hashCode = (canonicalName + '0' + AccountInfo.getCloudIdPrefix() + AccountInfo.getUserId()).hashCode().toString()
                val beforeObjectLiveData = SerializationUtil.readObject(appContext, hashCode) as String?
                val appContext2 = mApplication.applicationContext
                val canonicalName2 = javaClass.canonicalName ?: "null"
                val hashCode2 = (canonicalName2 + '1' + AccountInfo.getCloudIdPrefix() + AccountInfo.getUserId()).hashCode().toString()
                val afterObjectLiveData = SerializationUtil.readObject(appContext2, hashCode2) as String?
                // 等待标题文本测量完成
                while (!titleMeasured) {
                    Thread.sleep(5)
                }
                HandlerHolder.mainHandler.post(ApplyCachedDataRunnable(beforeObjectLiveData, afterObjectLiveData, this))
            }
        }

        /**
         * Exposes the screen's request object under the generic DataRequest type.
         */
        override fun getModelOfActivity(): DataRequest<Any?> = request as DataRequest<Any?>

        /**
         * Back-to-top sends message 10, which dispatchMessage2 handles with a smooth scroll to row
         * 0. Closing the tip hides the bubble and sends a method-2 request carrying tipsTag.
         */
        fun onClick(id: Int) {
            when (id) {
                R.id.imageView_backToTop -> {
                    sendMessageToContext(10)
                }
                R.id.imageView_hideTip -> {
                    tipsVisibleFlag = false
                    sendMessageToContext("hideTip")
                    setUrlType(2)
                    getData(arrayOf(2, AccountInfo.getLoginId(), tipsTag))
                }
                R.id.imageView_postQuestion -> {
                    openPostQuestion()
                }
                R.id.imageView_search, R.id.imageView_search2 -> {
                    intentOfStartingActivity.setValue(Intent(mApplication.applicationContext, ActivityAskSearch::class.java))
                }
            }
        }

        /**
         * Method-2 (close tip) failures are silent. With no rows at all, the network error view is
         * shown; otherwise the last row shows loadingFailed, which onScrolled treats as retryable.
         * needsReload ensures the next loadDataIfStale fetches.
         */
        override fun onLoadingFailed(message: String, url: String?, params: Map<*, *>?, method: Any?, vararg others: Any?) {
            if (method == 2) {
                return
            }
            super.onLoadingFailed(message, url, params, method)
            if (questions.size <= 0) {
                showFragmentNetworkError(method)
            }
            if (questions.size > 1) {
                (questions[questions.size - 1] as QuestionViewModel).statusText.setValue(mApplication.resources.getString(R.string.loadingFailed))
            }
            needsReload = true
        }

        /**
         * Any reload retries the header request, whatever method failed.
         */
        override fun onReload(method: Any?) {
            super.onReload(method)
            getData(arrayOf(0))
        }

        /**
         * Close-tip requests neither start the loading UI nor clear needsReload.
         */
        override fun onStartLoading(url: String?, params: Map<*, *>?, method: Any?, vararg others: Any?) {
            if (method == 2)
                return
            super.onStartLoading(url, params, method)
            needsReload = false
        }

        /**
         * A result of "0" means success. A header reply requests list page 1 unless forceRefresh
         * is set, then builds the header and schedules the tip 2 seconds later when tipData is
         * present. A list reply waits on a worker thread for the title padding before handing the
         * data object to the main thread. On failure, the server message is shown as a toast,
         * except for method 2.
         */
        override fun parseJSONObjectData(data: JSONObject, url: String?, params: Map<*, *>?, method: Any?, vararg others: Any?) {
            // 处理网络响应
            if (data.optString("result") == "0") {
                val d: JSONObject? = data.optJSONObject("data")
                if (method == 0) {
                    if (!forceRefresh) {
                        getData(arrayOf(1))
                    } else {
                        forceRefresh = false
                        isLoading.setValue(0)
                    }
                    if (d != null) {
                        handleHeaderData(d)
                        val tipData = d.optJSONObject("tipData")
                        if (tipData != null) {
                            tipsTag = tipData.optString("tipsTag")
                            tipText.setValue(tipData.optString("tipsText"))
                            HandlerHolder.mainHandler.postDelayed(ShowTipRunnable2(this), 2000)
                        }
                    }
                } else if (method == 1) {
                    TaskExecutor.execute {
                        // 等待标题文本测量完成
                        while (!titleMeasured) {
                            Thread.sleep(5)
                        }
                        HandlerHolder.mainHandler.post(QuestionListRunnable(d, this))
                    }
                }
            } else {
                if (method == 2)
                    return
                val message = data.optString("msg")
                showShortToast(message)
            }
        }
    }

    /**
     * Holds the banner's images (items), their dots, the current dot index, three tab cards and
     * the timer that rotates the images.
     */
    class BannerViewModel(viewModel: AskSomeoneViewModel) : ListViewModel<AskSomeoneViewModel, ImageViewModel>(viewModel) {
        /**
         * At most one timer per banner; startAutoScroll cancels the old one before replacing it.
         */
        var timer: Timer? = null

        /**
         * One entry per tab card: -2 does nothing on tap, -1 opens post question, and 0 or more
         * opens the question list for that tab type.
         */
        val tabTypes: Array<Int> = arrayOf(-2, -2, -2)

        val countNum1 = MutableLiveData<CharSequence>()
        val countText1 = MutableLiveData<CharSequence>()
        val countNum2 = MutableLiveData<CharSequence>()
        val countText2 = MutableLiveData<CharSequence>()
        val countNum3 = MutableLiveData<CharSequence>()
        val countText3 = MutableLiveData<CharSequence>()
        val tabRedDot = MutableLiveData<Boolean>()

        val dots: ObservableArrayList<DotViewModel> = ObservableArrayList()

        /**
         * Index of the shown image; the timer thread writes it with postValue, and
         * PagerPositionObserver reacts on the main thread.
         */
        val currentDot = MutableLiveData<Int>()

        /**
         * Cleared after the adapter's one-time setup for this banner instance.
         */
        var firstBind = true

        init {
            currentDot.setValue(0)
        }

        override fun onItemLongClicked(position: Int, item: ImageViewModel) {
            openItem(item as ImageViewModel)
        }

        override fun onItemClicked(position: Int, item: ImageViewModel) {
            openItem(item as ImageViewModel)
        }

        /**
         * Type 1 opens a user profile, 2 an article and 3 a strategy, each with targetId under a
         * different extra key; other types do nothing.
         */
        fun openItem(item: ImageViewModel) {
            val askViewModel = parent
            val application: Application = askViewModel.getApplication()
            when (item.type) {
                1 -> {
                    askViewModel.intentOfStartingActivity.setValue(Intent(application.applicationContext, ActivityUserInfoDetails::class.java).putExtra("userId", item.targetId))
                }
                2 -> {
                    askViewModel.intentOfStartingActivity.setValue(Intent(application.applicationContext, ActivityArticleDetail::class.java).putExtra("id", item.targetId))
                }
                3 -> {
                    askViewModel.intentOfStartingActivity.setValue(Intent(application.applicationContext, ActivityStrategyDetails::class.java).putExtra("strategyId", item.targetId))
                }
            }
        }

        /**
         * Expects a card position from 0 to 2, as indexes into tabTypes.
         */
        fun onTabClick(position: Int) {
            val askViewModel = parent
            val tabType = tabTypes[position]
            if (tabType == -1) {
                askViewModel.openPostQuestion()
            } else if (tabType >= 0) {
                askViewModel.intentOfStartingActivity.setValue(Intent(askViewModel.mApplication.applicationContext, ActivityQuestionList::class.java).putExtra("tabType", tabType).putExtra("tabsData", askViewModel.tabsData))
            }
        }

        /**
         * With zero or one image, no timer runs. Otherwise the dot advances every 5 seconds, after
         * a first 5-second delay, and wraps: with three images it goes 0, 1, 2, 0. postValue is
         * used because TimerTask runs on the timer's own thread.
         */
        fun startAutoScroll() {
            stopAutoScroll()
            if (items.size <= 1) {
                return
            }
            val newTimer = Timer()
            timer = newTimer
            newTimer.schedule(object : TimerTask() {
                override fun run() {
                    val lastDot = currentDot.value ?: 0
                    val newDot = if (lastDot < items.size - 1) lastDot + 1 else 0
                    currentDot.postValue(newDot)
                }
            }, 5000, 5000)
        }

        fun stopAutoScroll() {
            timer?.cancel()
            timer = null
        }

        fun onClick(view: View) {
        }
    }

    /**
     * type and targetId decide which screen openItem opens; itemWidth is the screen width, so each
     * pager page spans the screen.
     */
    class ImageViewModel(viewModel: BannerViewModel, val type: Int, val targetId: String) : ListItemViewModel(viewModel) {
        val imageHeight = 4
        val imageUrl = MutableLiveData<String>()
        val itemWidth = MutableLiveData<Int>()

        init {
            itemWidth.setValue(ScreenUtils.getScreenWidth(context))
        }
    }

    /**
     * Dots default to a 3dp square; handleHeaderData widens the first to 8dp, the same current
     * width PageSwapListener is given.
     */
    class DotViewModel(viewModel: AskSomeoneViewModel) : BaseImageViewModel<AskSomeoneViewModel>(viewModel) {
        init {
            imageHeight.setValue(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3f, resources.displayMetrics).toInt())
            imageWidth.setValue(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3f, resources.displayMetrics).toInt())
            background.setValue(R.drawable.rectangle_translucent_blue_gray_99e6f3ff_corners_1_5dp)
        }

        override fun onClick(viewWrapper: WeakViewHolder) {
        }
    }

    // 问题模型
    class QuestionViewModel(val parentViewModel: AskSomeoneViewModel, val questionId: String, val sourceType: Int) : BaseObservable() {
        val titleText = MutableLiveData<CharSequence>()
        val contentText = MutableLiveData<CharSequence>()
        val avatar = MutableLiveData<String>()
        val footText = MutableLiveData<CharSequence>()
        /**
         * On the last row, this acts as the list footer: null means idle, and the isLoading,
         * loadingFailed and noMoreData strings drive whether onScrolled requests another page.
         */
        val statusText = MutableLiveData<CharSequence>()
        val isMy = MutableLiveData<Boolean>()
        val labels: ObservableArrayList<LabelViewModel> = ObservableArrayList()
    }

    /**
     * Chip style: 28dp tall, vertically centred text, 26dp left and 8dp right padding, and a 10dp
     * right margin; addQuestions may swap the background afterwards.
     */
    class LabelViewModel(viewModel: AskSomeoneViewModel) : BindableItem<AskSomeoneViewModel>(viewModel) {
        init {
            textHeight.setValue(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 28f, resources.displayMetrics).toInt())
            gravity.setValue(Gravity.CENTER_VERTICAL)
            textSize.setValue(resources.getDimensionPixelOffset(R.dimen.sp_14))
            textColor.setValue(resources.getColorStateList(R.color.dark_blue_263035))
            setTextPaddings(*arrayOf(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 26f, resources.displayMetrics).toInt(), 0, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, resources.displayMetrics).toInt(), 0))
            setTextMargins(*arrayOf(0, 0, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, resources.displayMetrics).toInt(), 0))
            textBackground.setValue(R.drawable.bg_question_label)
        }

        override fun onClick(viewWrapper: WeakViewHolder) {
        }
    }

    /**
     * Dialog wrapper around the view model, created lazily by viewModelWrapper and handed to the
     * prompt dialog builder.
     */
    class ViewModelHolder(viewModel: AskSomeoneViewModel) : IdentityPromptDialog<AskSomeoneViewModel>(viewModel)

    class AskSomeoneRequest : JsonDataRequest() {
        override var onlyUpdate = false
        override var needAccount = true
        override var updateIsPriority = true

        /**
         * args[0] is the method id and args[1] the login id in every case; method 1 adds page and
         * method 2 adds tipsTag, and any other id gives an empty map.
         */
        override fun getParams(application: Application, vararg args: Any?): Map<String, Any?> {
            val mapOf = mutableMapOf<String, Any?>()
            when (args[0]) {
                0 -> {
                    mapOf["login_id"] = args[1]
                }
                1 -> {
                    mapOf["login_id"] = args[1]
                    mapOf["page"] = args[2]
                }
                2 -> {
                    mapOf["login_id"] = args[1]
                    mapOf["tipsTag"] = args[2]
                }
            }
            return mapOf
        }

        /**
         * The tag is the method id from the arguments.
         */
        override fun getTag(vararg args: Any?): Any? = args[0]

        /**
         * Each method id maps to an endpoint under rootDir; any other id gives an empty string.
         */
        override fun getUrl(vararg args: Any?): String = when (args[0]) {
            0 -> MessageSummaryHelper.rootDir + "Information/askInfoV2"
            1 -> MessageSummaryHelper.rootDir + "Information/askSquareList"
            2 -> MessageSummaryHelper.rootDir + "Login/closeTips"
            else -> ""
        }
    }

    /**
     * Sets the refresh spinner colour, a 100dp pull distance and the refresh listener, then
     * attaches the feed adapter only when an activity is present.
     */
    override fun setupView(inflater: LayoutInflater, container: ViewGroup?) {
        askBinding.refreshLayout.setColorSchemeResources(R.color.blue_097be6)
        askBinding.refreshLayout.setProgressViewEndTarget(true, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 100f, resources.displayMetrics).toInt())
        askBinding.refreshLayout.setOnRefreshListener(AskSomeoneSwipeRefreshListener(this))

        activity?.let { askBinding.recyclerView.adapter = QuestionListAdapter(it, askViewModel.questions) }

        // Handles three jobs on every scroll: fading the header background, showing layoutEmpty
        // whenever row 0 is not the first visible row, and loading more rows near the end. It then
        // repositions the tip while tipsVisibleFlag is set.
        askBinding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val layoutManager = recyclerView.layoutManager as? LinearLayoutManager
                layoutManager?.let {
                    val position = it.findFirstVisibleItemPosition()
                    if (position == 0) {
                        val firstView = it.findViewByPosition(position)
                        if (firstView != null) {
                            // Header background fades in over the first 150dp of scroll. For
                            // example, a 75dp scroll gives alpha 0.5, which is 127 of 255;
                            // newNoticeHint becomes true only at full opacity.
                            val maxScrollDistance = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 150f, resources.displayMetrics).toInt()
                            val scrollDistance = Math.abs(it.getDecoratedTop(firstView))
                            val alpha = Math.min(scrollDistance * 1.0 / maxScrollDistance, 1.0)
                            val alpha2 = (255 * alpha).toInt()
                            askBinding.divider2.setBackgroundColor(ColorUtils.setAlphaComponent(resources.getColor(R.color.white), alpha2))
                            askViewModel.newNoticeHint.setValue(alpha >= 1.0)
                        }
                        askBinding.layoutEmpty.visibility = View.GONE
                    } else {
                        askBinding.layoutEmpty.visibility = View.VISIBLE
                    }

                    val lastVisible = it.findLastVisibleItemPosition()

                    // More rows are requested when not scrolling up and the last visible row is
                    // one of the final two: with 12 items, last visible index 10 triggers it.
                    val rItemCount = askBinding.recyclerView.adapter?.itemCount ?: 0
                    if (rItemCount > 0 && dy >= 0) {
                        if (lastVisible >= rItemCount - 2) {
                            with(askViewModel) {
                                val state = isLoading.value as Int?
                                if ((state == null || state != -1) && questions.size > 1) {
                                    val statusText = (questions[questions.size - 1] as QuestionViewModel).statusText.value
                                    // Only an idle or failed footer starts a request; the
                                    // isLoading text set just below makes later scroll events skip
                                    // until the page reply changes it.
                                    if (statusText == null || statusText == mApplication.resources.getString(R.string.loadingFailed)) {
                                        // 滑动到底部时自动加载更多
                                        (questions[questions.size - 1] as QuestionViewModel).statusText.setValue(mApplication.resources.getString(R.string.isLoading))
                                        getData(arrayOf(1))
                                    }
                                }
                            }
                        }
                    }
                }

                if (askViewModel.tipsVisibleFlag) {
                    showTip()
                }
            }
        })
        // Disabling item animations keeps in-place row replacement on page 1 from animating.
        askBinding.recyclerView.itemAnimator = null
    }

    /**
     * Handles 10 (smooth scroll to top), "showTip" (position and bounce the bubble) and "hideTip"
     * (hide it and stop the bounce) here; any other message goes to the base class, and the result
     * is null in every case.
     */
    override fun dispatchMessage2(vararg messages: Any?): Any? {
        if (messages.isNotEmpty()) {
            when (messages[0]) {
                10 -> {
                    askBinding.recyclerView.smoothScrollToPosition(0)
                    return null
                }
                "showTip" -> {
                    showTip()
                    startTipAnimation()
                    return null
                }
                "hideTip" -> {
                    askBinding.textTitle.visibility = View.INVISIBLE
                    hideTip()
                    return null
                }
            }
        }
        super.dispatchMessage2(*messages)
        return null
    }
}
