/*
 * Hosts a two-page horizontal pager: page 0 is a teacher page (a head row with one-minute videos,
 * a teacher-video strip and an article list) and page 1 is a list of appointment orders.
 * FindSomeoneViewModel creates both page view models and hands them one shared
 * FindSomeoneRequestModel, whose first argument (0 teacher index, 1 consult index, 2 change batch,
 * 10 close tip) picks both the URL and the parameters. Each page's parseJSONObjectData and
 * onLoadingFailed branch on `old` against those same codes, fill observable lists, and the nested
 * adapters bind those lists. The view models send int or string codes through
 * sendMessageToContext; dispatchMessage2 handles 101, 201, 202, setName, showTip and hideTip. On
 * resume each page reads a per-account cache on a background task the first time, and afterwards
 * reloads only once 30 minutes have passed.
 */
package com.welvefen.ddstudy.android.fragments

import android.Manifest
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Rect
import android.graphics.Typeface
import android.os.Bundle
import android.util.SparseArray
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import androidx.databinding.BaseObservable
import androidx.databinding.ObservableArrayList
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.welvefen.ddstudy.R
import app.gallery.SingleTextAdapter2
import com.welvefen.ddstudy.android.activity.ActivityArticleDetail
import com.welvefen.ddstudy.android.activity.ActivityBusinessManagement
import com.welvefen.ddstudy.android.activity.ActivityCollectingRequirementsInfo
import com.welvefen.ddstudy.android.activity.ActivityFindSomeone
import com.welvefen.ddstudy.android.activity.ActivityMain
import com.welvefen.ddstudy.android.activity.ActivityOneMinuteVideo
import com.welvefen.ddstudy.android.activity.ActivitySplashNew
import com.welvefen.ddstudy.android.activity.ActivityUserInfoDetails
import app.ui.callbacks.FindRefreshRunnable
import app.ui.callbacks.FindSomeoneInitialScrollObserver
import app.ui.callbacks.FindSomeoneJsonRunnable
import app.ui.callbacks.FindSomeoneListRefreshListener
import app.ui.callbacks.FindSomeoneLoadRunnable
import app.ui.callbacks.FindSomeoneLoadingObserver
import app.ui.callbacks.FindSomeonePermissionObserver
import app.ui.callbacks.FindSomeoneRefreshRunnable
import app.ui.callbacks.FindSomeoneRunnable
import app.ui.callbacks.FindSomeoneScrollToPositionObserver
import app.ui.callbacks.FindSomeoneSettingsObserver
import app.ui.callbacks.FindSomeoneStateObserver
import app.ui.callbacks.FindSomeoneSwipeRefreshListener
import app.ui.callbacks.TipIndexRunnable
import app.ui.callbacks.FragmentNetworkError
import app.ui.callbacks.IndexScrollObserver
import app.ui.callbacks.LoadMoreScrollListener
import app.ui.callbacks.ParseJsonRunnable
import app.ui.callbacks.SaveFindDataTask
import app.ui.callbacks.SaveSomeoneDataTask
import app.ui.callbacks.SpinIconObserver
import app.ui.callbacks.StartAnimationRunnable2
import app.ui.callbacks.StickyHeaderScrollListener
import app.network.request.DataRequest
import app.network.request.JsonDataRequest
import app.ui.dialog.ChoiceDialog
import app.ui.dialog.PermissionDialogViewModel
import app.ui.contact.ListItemViewModel
import app.ui.contact.ListViewModel
import app.dialog.BindableItem
import app.ui.base.BaseActivity
import app.ui.base.ViewModelHostFragment.BaseViewModel
import app.ui.base.BaseListAdapter
import app.ui.base.RetainingFragment
import app.ui.base.Invocable
import app.ui.base.WeakViewHolder
import app.databinding.ProfileEditBinding
import app.databinding.FragmentFindSomeoneBinding
import app.databinding.FindSomeoneBinding5
import app.databinding.FindSomeoneBinding6
import app.databinding.FindSomeoneListBinding
import app.databinding.FindSomeoneItemBinding
import app.databinding.FragmentFindSomeoneBinding2
import app.databinding.FindSomeoneBinding4
import app.databinding.FindSomeoneBinding9
import app.util.AccountInfo
import app.util.HandlerHolder
import app.util.PrefsHelper
import app.util.MessageSummaryHelper
import app.io.serialization.SerializationUtil
import com.welvefen.ddstudy.view.recyclerview.RecyclerViewAsViewPager
import app.permission.ui.TaskExecutor
import app.permission.ui.PermissionHelper
import app.util.ScreenUtils
import org.json.JSONObject

/**
 * 查找老师和申请咨询
 */
class FragmentFindSomeone : RetainingFragment<FragmentFindSomeone.FindSomeoneViewModel, FindSomeoneBinding9>() {
    @JvmField
    var tipBinding: ProfileEditBinding? = null
    @JvmField
    var tipBindingAlt: ProfileEditBinding? = null
    /**
     * Last entry name received through the setName message. It starts as 老师 and is overwritten
     * when startCollectingInfo, openArticle, openItem or the imageView_all click call
     * FindSomeoneViewModel.setName.
     */
    var displayName: String = "老师"
    /**
     * Cleared the first time message 101 finds location permission missing. After that, every
     * later 101 goes straight to startCollectingInfo whether or not the permission was granted.
     */
    var firstLoad = true
    /**
     * One set reused across startTipAnimation calls and cancelled by cancelTipAnimation, which
     * also puts the container's scale back to 1.
     */
    @JvmField
    val tipAnimatorSet = AnimatorSet()
    /**
     * Posted on the main handler 2000 ms after every onResume and removed in onPause, so it runs
     * only if the fragment stays resumed for two full seconds.
     */
    val hideTipTask: Runnable = FindSomeoneRefreshRunnable(this)

    /**
     * All three constants equal 0.
     */
    companion object {
        const val DEFAULT_INDEX = 0
        const val START_MINE = DEFAULT_INDEX
        const val NO_TIP = DEFAULT_INDEX
    }

    /**
     * Returns the same view model as the base class's viewModel field.
     */
    override fun getViewModel2() = viewModel

    /** The view model that the privacy-update dialog is opened for. */
    fun getParentViewModel() = viewModel

    override fun getLayoutId(): Int {
        return R.layout.fragment_find_someone
    }

    /**
     * Runs with the binding already inflated. The pager adapter is attached only while the
     * fragment has an activity, and it gets the application context so the adapter does not hold
     * the activity.
     */
    override fun setupView(inflater: LayoutInflater, container: ViewGroup?) {
        val binding = binding as FindSomeoneBinding9
        // Item animations are switched off because both pages are replaced in place and are never
        // animated in or out.
        binding.pager.itemAnimator = null
        activity?.let {
            // Binds the two entries that FindSomeoneViewModel's init adds, the teacher page first
            // and the consultation page second.
            binding.pager.adapter = ConsultationAdapter(it.applicationContext,
                (viewModel as FindSomeoneViewModel).items)
        }
        binding.pager.setOnItemChangeListener(object : RecyclerViewAsViewPager.OnItemChangeListener {
            override fun onItemChanged(position: Int, itemOffset: Int) {
                val binding = binding as FindSomeoneBinding9
                // Stored in a static field so other screens can read the tab that is currently
                // showing.
                ActivityFindSomeone.currentTabPos = itemOffset
                // Offset 0 makes labelOne bold and dark blue and labelTwo regular and gray. Any
                // other offset swaps the two styles.
                if (itemOffset == 0) {
                    binding.labelOne.setTextColor(
                        resources.getColorStateList(R.color.dark_blue_263035))
                    binding.labelOne.typeface = Typeface.DEFAULT_BOLD
                    binding.labelTwo.setTextColor(
                        resources.getColorStateList(R.color.dark_gray_43474a))
                    binding.labelTwo.typeface = Typeface.DEFAULT
                } else {
                    binding.labelOne.setTextColor(
                        resources.getColorStateList(R.color.dark_gray_43474a))
                    binding.labelOne.typeface = Typeface.DEFAULT
                    binding.labelTwo.setTextColor(
                        resources.getColorStateList(R.color.dark_blue_263035))
                    binding.labelTwo.typeface = Typeface.DEFAULT_BOLD
                }
            }

            override fun onItemScrolled(position: Int, offset: Float, itemOffset: Int) {
                val binding = binding as FindSomeoneBinding9
                // scaleBig and scaleSmall always add up to 1. With position 1 and offset 0.25,
                // scaleBig is 0.75 and scaleSmall is 0.25.
                val scaleBig: Float = position - offset
                val scaleSmall: Float = (1 - position + offset)

                // Text sizes are interpolated between 28 and 17. In the 0.75 example, labelOne
                // gets 7 + 12.75 = 19.75 and labelTwo gets 21 + 4.25 = 25.25. When scaleBig is 0
                // the sizes are 28 and 17, and when it is 1 they are 17 and 28.
                binding.labelOne.textSize = 28f * scaleSmall + 17f * scaleBig
                binding.labelTwo.textSize = 28f * scaleBig + 17f * scaleSmall

                // Slides the divider from 0 up to the full distance between the left edges of the
                // two labels.
                binding.divider.translationX = scaleBig * (binding.labelTwo.left - binding.labelOne.left)
                // The second slot goes from -3 (scaleBig 0) to -1 (scaleBig 1). toInt truncates
                // toward zero, so scaleBig 0.75 gives -0.75 - 0.75 = -1.5, which becomes -1. The
                // null slots are passed as null.
                support.binding.BindingAdapters.setMargins(binding.labelThree, arrayOf<Int?>(null,
                    (-1 * scaleBig + scaleSmall * -3).toInt(), null, null))
                // Scales labelThree linearly from 1 up to about 1.333 as scaleBig goes from 0 to
                // 1.
                binding.labelThree.scaleX = scaleBig * 0.33333337f + 1
                binding.labelThree.scaleY = scaleBig * 0.33333337f + 1
            }

            override fun onItemSettled(position: Int) {}
        })
    }

    override val viewModelClass: Class<FindSomeoneViewModel> = FindSomeoneViewModel::class.java

    override fun instantiateViewModel(application: Application,
                                      arguments: Bundle?,
                                      params: Map<*, *>?): FindSomeoneViewModel {
        return FindSomeoneViewModel(application)
    }

    /**
     * The returned block acts only when the first argument equals this class's hashCode and both
     * pages exist. If the fragment is not resumed, it reloads both pages right away. If it is
     * resumed, it shows an ellipsis in unreadCount and sets the consultation page's firstLoad to
     * true. The casts rely on the teacher page being at index 0 and the consultation page at index
     * 1.
     */
    override fun dispatchMessage(vararg args: Any?): Invocable {
        return {
            if (args.isNotEmpty() && args[0] == FragmentFindSomeone::class.java.hashCode()) {
                (viewModel as FindSomeoneViewModel).let {
                    if (it.items.size > 1) {
                        if (lifecycle.currentState != Lifecycle.State.RESUMED) {
                            (it.items[0] as TeacherViewModel).reloadFirstPage()
                            (it.items[1] as ConsultationViewModel).reloadFirstPage()
                        } else {
                            it.unreadCount.value = "⋯"
                            (it.items[1] as ConsultationViewModel).firstLoad.value = true
                        }
                    }
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Cancels the pending hide-tip runnable so that it cannot run while the fragment is
        // paused.
        HandlerHolder.mainHandler.removeCallbacks(hideTipTask)
        (binding as FindSomeoneBinding9).container.post(FindSomeoneLoadRunnable(this))
    }

    /**
     * 提示哪些权限尚未开启
     */
    fun showPermissionDenied() {
        // PERMISSIONS and PERMISSION_DESCRIPTIONS are parallel arrays. Each permission the dialog
        // lists picks the description at the matching index, and a permission that is not in
        // PERMISSIONS adds nothing.
        val viewModel = viewModel as FindSomeoneViewModel
        val names = ArrayList<String>()
        for (permission in viewModel.permissionDialog.items) {
            for (index in ActivitySplashNew.PERMISSIONS.indices) {
                if (ActivitySplashNew.PERMISSIONS[index] == permission) {
                    names.add(ActivitySplashNew.PERMISSION_DESCRIPTIONS[index])
                }
            }
        }
        val s: String = ActivitySplashNew.joinDescriptions(names)
        val builder = StringBuilder(s)
        // Only the first 、 is replaced with 或. If the joined text is X、Y、Z, the title becomes
        // X或Y、Z权限尚未开启。
        val index = s.indexOf("、")
        if (index >= 0) {
            builder.replace(index, index + 1, "或")
        }
        viewModel.permissionDeniedDialog.title.value = builder.toString() + "权限尚未开启。"
        // FindSomeoneSettingsObserver observes showDialog; it is registered in observeLiveData.
        viewModel.showDialog.value = true
    }

    override fun onRequestPermissionsResult(requestCode: Int,
                                            permissions: Array<out String>,
                                            grantResults: IntArray) {
        // When every grant for request code 8888 is granted, collecting starts. all() is true for
        // an empty grantResults array, so an empty result also takes this branch. Any other
        // request code always shows the denied dialog.
        if (requestCode == 8888) {
            val allGranted = grantResults.all { it == PackageManager.PERMISSION_GRANTED }
            if (allGranted) {
                (viewModel as FindSomeoneViewModel).startCollectingInfo()
            } else {
                showPermissionDenied()
            }
        } else {
            showPermissionDenied()
        }
    }

    override fun onResume() {
        super.onResume()
        (viewModel as FindSomeoneViewModel).let {
            if (it.items.size > 1) {
                // Called on every resume. On the first call getDefaultData loads the cache, and
                // after that it reloads only when the page is stale.
                it.items[0].getDefaultData()
                it.items[1].getDefaultData()
            }
        }
        // Schedules hideTipTask two seconds after each resume. onPause removes it.
        HandlerHolder.mainHandler.postDelayed(hideTipTask, 2000)
    }

    /**
     * Each handled code returns null without calling super. Unknown codes, and calls with no
     * arguments, fall through to super.dispatchMessage2.
     */
    override fun dispatchMessage2(vararg args: Any?): Any? {
        if (args.isNotEmpty()) {
            when (args[0]) {
                101 -> {
                    // The helper is built on the parent of the hosting activity, not on the
                    // hosting activity itself.
                    val permissionHelper = PermissionHelper(requireActivity().parent)
                    // Shows the permission tip only on the first request while location permission
                    // is missing. In every other case it starts collecting right away.
                    if (firstLoad && !permissionHelper.hasPermissions(
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION)) {
                        (viewModel as FindSomeoneViewModel).let {
                            // The permission helper is attached only once, so later calls keep the
                            // first helper.
                            if (it.permissionDialog.callback == null) {
                                it.permissionDialog.callback = permissionHelper
                            }
                        }
                        firstLoad = false
                        (viewModel as FindSomeoneViewModel).showPermissionTip.value = true
                    } else {
                        (viewModel as FindSomeoneViewModel).startCollectingInfo()
                    }
                    return null
                }
                201 -> {
                    // 201 and 202 switch the pager to page 0 or page 1, and the size checks skip
                    // the switch if that page does not exist.
                    if ((viewModel as FindSomeoneViewModel).items.size > 0) {
                        (binding as FindSomeoneBinding9).pager.setCurrentItem(0)
                    }
                    return null
                }
                202 -> {
                    if ((viewModel as FindSomeoneViewModel).items.size > 1) {
                        (binding as FindSomeoneBinding9).pager.setCurrentItem(1)
                    }
                    return null
                }
                "setName" -> {
                    // args[1] is turned into a string, so a null name is stored as the text null.
                    displayName = args[1].toString()
                    return null
                }
                "showTip" -> {
                    // Places the bubble first, because startTipAnimation does nothing unless the
                    // container is already visible.
                    showTipBubble()
                    startTipAnimation()
                    return null
                }
                "hideTip" -> {
                    (binding as FindSomeoneBinding9).container.visibility = View.INVISIBLE
                    // INVISIBLE keeps the container's layout space and its measured size, which
                    // showTipBubble needs for the next placement.
                    cancelTipAnimation()
                    return null
                }
            }
        }
        super.dispatchMessage2(*args)
        return null
    }

    override fun observeLiveData() {
        super.observeLiveData()
        (viewModel as FindSomeoneViewModel).let {
            // Both observers are tied to the fragment's lifecycle, so they stop when the fragment
            // is destroyed.
            it.showPermissionTip.observe(this, FindSomeonePermissionObserver(this))
            it.showDialog.observe(this, FindSomeoneSettingsObserver(this))
        }
    }

    fun showTipBubble() {
        val binding = binding as FindSomeoneBinding9
        // tipState 1 anchors the bubble under iconTwo and 2 under iconOne. Any other value, such
        // as 0 or -1, returns without moving or showing the container.
        val target: ImageView = when ((viewModel as FindSomeoneViewModel).showTip) {
            1 -> binding.iconTwo
            2 -> binding.iconOne
            else -> return
        }
        val location = IntArray(2)
        target.getLocationOnScreen(location)
        val margin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20f, resources.displayMetrics).toInt()
        // Places the container's right edge 20 dp to the right of the icon's centre. For an icon
        // at x 900 with width 60, a container 300 wide and 20 dp = 60 px, the result is 900 - 300
        // + 30 + 60 = 690. The width is halved with integer division.
        binding.container.translationX = location[0] - binding.container.measuredWidth +
                target.measuredWidth / 2 + margin.toFloat()
        // Puts the container just below the icon. The status bar height is subtracted because
        // getLocationOnScreen counts from the top of the screen.
        binding.container.translationY = location[1] + target.measuredHeight - ScreenUtils.getStatusBarHeight(
            requireActivity().applicationContext).toFloat()
        // Positions are always updated, but the bubble is made visible only while the fragment is
        // resumed.
        if (lifecycle.currentState == Lifecycle.State.RESUMED) {
            binding.container.visibility = View.VISIBLE
        }
    }

    fun startTipAnimation() {
        // Both checks return early, so the tip animates only while the fragment is resumed and the
        // bubble is visible.
        if (lifecycle.currentState != Lifecycle.State.RESUMED) return
        val binding = binding as FindSomeoneBinding9
        if (binding.container.visibility != View.VISIBLE) return
        // The keyframes 1, 1.2, 0.9, 1.15, 0.95, 1.02, 1 make a shrinking bounce that always ends
        // back at normal size, played over 800 ms.
        val scaleX = ObjectAnimator.ofFloat(binding.container, "scaleX", 1f, 1.2f, 0.9f, 1.15f, 0.95f, 1.02f, 1f)
        val scaleY = ObjectAnimator.ofFloat(binding.container, "scaleY", 1f, 1.2f, 0.9f, 1.15f, 0.95f, 1.02f, 1f)
        tipAnimatorSet.playTogether(scaleX, scaleY)
        tipAnimatorSet.duration = 800
        tipAnimatorSet.interpolator = AccelerateDecelerateInterpolator()
        // The animator is configured here, but the start is posted to the container so that it
        // runs after the pending layout pass.
        binding.container.post(StartAnimationRunnable2(this))
    }

    fun cancelTipAnimation() {
        // Cancelling freezes the animator part-way, so the scale is set back to 1 by hand.
        tipAnimatorSet.cancel()
        val binding = binding as FindSomeoneBinding9
        binding.container.scaleX = 1f
        binding.container.scaleY = 1f
    }
    /**
     * 老师、咨询两个页面的适配器
     */
    inner class ConsultationAdapter(context: Context,
                                    items: ObservableArrayList<BaseViewModel>
    ) : BaseListAdapter(context,
        items) {
        /**
         * View type 1 uses the consultation layout and every other type uses the teacher layout;
         * getItemViewType decides the type by the item's class.
         */
        override fun getLayoutResId(viewType: Int): Int {
            return if (viewType == 1)
                R.layout.viewholder_consultation_of_fragment_find_someone
            else
                R.layout.viewholder_teacher_articles_of_fragment_find_someone
        }

        override fun getItemViewType(position: Int): Int {
            return if (data[position] is ConsultationViewModel) 1
            else 0
        }

        /**
         * Both branches first remove the fragment's observers from each LiveData and then observe
         * again. This way, binding the same page again leaves exactly one observer per field.
         * Nested adapters are created on the first bind and are fed the new list through
         * resetItems afterwards.
         */
        override fun onBindItem(binding: ViewDataBinding?, item: Any?, itemViewType: Int) {
            item as BaseViewModel?
            if (binding is FragmentFindSomeoneBinding2 && item is TeacherViewModel) {
                binding.handler = item
                // removeObservers(owner) drops every observer this fragment registered on
                // isLoading, not just the one from the last bind.
                item.isLoading.removeObservers(this@FragmentFindSomeone)
                item.isLoading.observe(this@FragmentFindSomeone,
                    FindSomeoneStateObserver(binding, this@FragmentFindSomeone, item))
                binding.header.setModel(item.header)
                binding.header.lifecycleOwner = this@FragmentFindSomeone
                binding.swipeRefreshLayout.setOnRefreshListener(FindSomeoneSwipeRefreshListener(item))
                // A recycled holder keeps its TeacherArticleAdapter, so the adapter is only
                // created when it is missing.
                if (binding.recyclerView.adapter == null) {
                    binding.recyclerView.adapter = TeacherArticleAdapter(context, item.items)
                } else {
                    (binding.recyclerView.adapter as TeacherArticleAdapter).resetItems(item.items)
                }
                // Clearing first stops load-more listeners from stacking up each time the page is
                // bound again.
                binding.recyclerView.clearOnScrollListeners()
                binding.recyclerView.addOnScrollListener(LoadMoreScrollListener(binding, item))
                item.scrollPosition.removeObservers(this@FragmentFindSomeone)
                item.scrollPosition.observe(this@FragmentFindSomeone,
                    FindSomeoneInitialScrollObserver(item, binding))
                item.backToTop.removeObservers(this@FragmentFindSomeone)
                item.backToTop.observe(this@FragmentFindSomeone,
                    IndexScrollObserver(item, binding))
            } else if (binding is FindSomeoneBinding6 && item is ConsultationViewModel) {
                binding.handler = item
                binding.toolbar.setModel(item.header)
                binding.toolbar.lifecycleOwner = this@FragmentFindSomeone
                item.isLoading.removeObservers(this@FragmentFindSomeone)
                item.isLoading.observe(this@FragmentFindSomeone,
                    FindSomeoneLoadingObserver(binding, this@FragmentFindSomeone, item))
                item.scrollPosition.removeObservers(this@FragmentFindSomeone)
                item.scrollPosition.observe(this@FragmentFindSomeone,
                    FindSomeoneScrollToPositionObserver(item, binding))
                binding.refreshLayout.setOnRefreshListener(FindSomeoneListRefreshListener(item))
                if (binding.recyclerView.adapter == null) {
                    binding.recyclerView.adapter = AppointmentAdapter(context, item.orderItems)
                } else {
                    (binding.recyclerView.adapter as AppointmentAdapter).resetItems(item.orderItems)
                }
                // Same reason as on the teacher page: only one sticky-header listener stays
                // attached after each bind.
                binding.recyclerView.clearOnScrollListeners()
                binding.recyclerView.addOnScrollListener(StickyHeaderScrollListener(item, this@FragmentFindSomeone,
                    binding))
            }
            // Applies the bindings right away so the page shows its data before the pager draws
            // it.
            binding?.lifecycleOwner = this@FragmentFindSomeone
            binding?.executePendingBindings()
        }

        override fun onCreateBindingViewHolder(parent: ViewGroup,
                                               holder: BaseListAdapter.ItemViewHolder,
                                               binding: ViewDataBinding,
                                               viewType: Int) {
            // Runs once per created holder, so the refresh colour and the disabled animators are
            // set once rather than on every bind.
            if (binding is FragmentFindSomeoneBinding2) {
                binding.swipeRefreshLayout.setColorSchemeResources(R.color.blue_097be6)
                binding.recyclerView.itemAnimator = null
            } else if (binding is FindSomeoneBinding6) {
                binding.refreshLayout.setColorSchemeResources(R.color.blue_097be6)
                binding.recyclerView.itemAnimator = null
            }
        }
    }

    /**
     * 老师文章列表适配器
     */
    inner class TeacherArticleAdapter(context: Context,
                                      items: ObservableArrayList<BaseObservable>
    ) : BaseListAdapter(context,
        items) {
        /**
         * articleType 0, 1 and 2 pick the three article layouts. Any other type, including the -1
         * that getItemViewType gives non-article rows, uses the head layout.
         */
        override fun getLayoutResId(viewType: Int): Int {
            return when (viewType) {
                0 -> R.layout.viewholder_teacher_article1
                1 -> R.layout.viewholder_teacher_article2
                2 -> R.layout.viewholder_teacher_article3
                else -> R.layout.viewholder_head_of_teacher_articles
            }
        }

        override fun getItemViewType(position: Int): Int {
            return data[position].let {
                if (it is TeacherArticleViewModel) it.articleType else -1
            }
        }

        /**
         * The head row is fully bound only while its firstShow is true. After that firstShow is
         * false, and later binds of the same head skip both blocks. Other rows are only given
         * their item as binding variable 2.
         */
        override fun onBindItem(binding: ViewDataBinding?, item: Any?, itemViewType: Int) {
            item as BaseObservable?
            if (binding is FindSomeoneListBinding &&
                item is HeadItemViewModel && item.firstShow) {
                binding.handler = item
                if (binding.recyclerView.adapter == null) {
                    // item.items holds OneMinuteVideoViewModel entries, because parseTeacherData
                    // fills it only with those.
                    @Suppress("UNCHECKED_CAST")
                    binding.recyclerView.adapter = OneMinuteVideoAdapter(context,
                        item.items as ObservableArrayList<OneMinuteVideoViewModel>)
                } else {
                    (binding.recyclerView.adapter as OneMinuteVideoAdapter).resetItems(
                        item.items)
                }
                if (binding.pager.adapter == null) {
                    binding.pager.adapter = TeacherVideoAdapter(context, item.videoItems)
                } else {
                    (binding.pager.adapter as TeacherVideoAdapter).resetItems(item.videoItems)
                }
                // Cleared here so that a later bind of this same head instance does not reattach
                // adapters or observers.
                item.firstShow = false
                // Clears any animation left on the icon before SpinIconObserver starts following
                // the changing flag.
                binding.leftIcon.clearAnimation()
                item.changing.removeObservers(this@FragmentFindSomeone)
                item.changing.observe(this@FragmentFindSomeone,
                    SpinIconObserver(this, binding, item))
                binding.lifecycleOwner = this@FragmentFindSomeone
                binding.executePendingBindings()
                return
            }
            // Skips head bindings whose head was already bound, so they are not overwritten with
            // variable 2.
            if (binding !is FindSomeoneListBinding) {
                binding?.setVariable(2, item)
                binding?.lifecycleOwner = this@FragmentFindSomeone
                binding?.executePendingBindings()
            }
        }

        override fun onCreateBindingViewHolder(parent: ViewGroup,
                                               holder: BaseListAdapter.ItemViewHolder,
                                               binding: ViewDataBinding,
                                               viewType: Int) {
            // The decoration is added when the holder is created, not on bind, so exactly one
            // decoration is applied per holder.
            if (binding is FindSomeoneListBinding) {
                binding.recyclerView.itemAnimator = null
                binding.recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
                    override fun getItemOffsets(outRect: Rect,
                                                view: View,
                                                parent: RecyclerView,
                                                state: RecyclerView.State) {
                        // A child that is no longer in the adapter gets position -1 and falls
                        // through to the middle-item spacing.
                        val adapter = parent.adapter ?: return
                        val position = parent.getChildAdapterPosition(view)
                        // Each side gets 1.6% of the screen width. On a 1080 px screen that is 17
                        // px (17.28 truncated), so two middle items are 34 px apart.
                        val space: Int = (ScreenUtils.getScreenWidth(context) * 0.016f).toInt()
                        // The first item gets 16 dp on its left and the last item 16 dp on its
                        // right. A single-item list takes the first branch, so its right side gets
                        // the small space.
                        if (position == 0) {
                            val defSpace = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f,
                                this@FragmentFindSomeone.resources.displayMetrics).toInt()
                            outRect.set(defSpace, 0, space, 0)
                        } else if (position == adapter.itemCount - 1) {
                            val defSpace = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f,
                                this@FragmentFindSomeone.resources.displayMetrics).toInt()
                            outRect.set(space, 0, defSpace, 0)
                        } else {
                            outRect.set(space, 0, space, 0)
                        }
                    }
                })
                binding.pager.itemAnimator = null
            }
        }
    }

    /**
     * 一分钟留学内容适配器
     */
    inner class OneMinuteVideoAdapter(context: Context,
                                      items: ObservableArrayList<OneMinuteVideoViewModel>
    ) : BaseListAdapter(context,
        items) {
        override fun getLayoutResId(viewType: Int): Int {
            return R.layout.viewholder_image_one_minute_video
        }

        override fun onBindItem(binding: ViewDataBinding?, item: Any?, itemViewType: Int) {
            (binding as FindSomeoneItemBinding?)?.let {
                it.setHandler(item as OneMinuteVideoViewModel?)
                it.lifecycleOwner = this@FragmentFindSomeone
                it.executePendingBindings()
            }
        }
    }

    /**
     * 老师视频适配器
     */
    inner class TeacherVideoAdapter(context: Context,
                                    items: ObservableArrayList<TeacherVideoViewModel>
    ) : BaseListAdapter(context,
        items) {
        override fun getLayoutResId(viewType: Int): Int {
            return R.layout.viewholder_teacher_video
        }

        override fun onBindItem(binding: ViewDataBinding?, item: Any?, itemViewType: Int) {
            (binding as FindSomeoneBinding4?)?.let {
                it.viewModel = item as TeacherVideoViewModel?
                it.lifecycleOwner = this@FragmentFindSomeone
                it.executePendingBindings()
            }
        }
    }

    /**
     * 预约信息适配器
     */
    inner class AppointmentAdapter(context: Context,
                                   items: ObservableArrayList<AppointmentViewModel>
    ) : BaseListAdapter(context,
        items) {
        /**
         * One pool is shared by the label lists of every appointment row in this adapter, so label
         * views can be reused across rows.
         */
        val sharedPool = RecyclerView.RecycledViewPool()

        override fun getLayoutResId(viewType: Int): Int {
            return R.layout.viewholder_appointment1
        }

        override fun onCreateBindingViewHolder(group: ViewGroup,
                                               holder: BaseListAdapter.ItemViewHolder,
                                               binding: ViewDataBinding,
                                               viewType: Int) {
            (binding as FindSomeoneBinding5).let {
                // Set once per holder, when it is created; the rows rebind labels with resetItems.
                it.recyclerViewFindSomeoneNotes.itemAnimator = null
                it.recyclerViewFindSomeoneNotes.setRecycledViewPool(sharedPool)
            }
        }

        override fun onBindItem(binding: ViewDataBinding?, item: Any?, itemViewType: Int) {
            // A null binding or item skips the whole bind.
            val appointmentBinding = binding as FindSomeoneBinding5?
            val appointment = item as AppointmentViewModel?
            if (appointmentBinding != null && appointment != null) {
                appointmentBinding.setAppointmentViewModel(appointment)
                appointmentBinding.lifecycleOwner = this@FragmentFindSomeone
                if (appointmentBinding.recyclerViewFindSomeoneNotes.adapter == null) {
                    // The label adapter is created only while an activity is attached. Otherwise
                    // the adapter stays unset until a later bind.
                    activity?.let { a ->
                        appointmentBinding.recyclerViewFindSomeoneNotes.adapter = SingleTextAdapter2(a, appointment.labels)
                    }
                } else {
                    @Suppress("UNCHECKED_CAST")
                    (appointmentBinding.recyclerViewFindSomeoneNotes.adapter as SingleTextAdapter2<LabelViewModel>).resetItems(appointment.labels)
                }
                appointmentBinding.executePendingBindings()
            }
        }
    }

    /**
     * 权限说明对话框的数据模型
     */
    class CollectInfoDialogViewModel(parentViewModel: FindSomeoneViewModel) : ChoiceDialog<FindSomeoneViewModel>(
        parentViewModel) {
        /**
         * Hides this dialog first, then opens the requirements screen through the parent view
         * model.
         */
        override fun onLeftClicked() {
            showDialog.value = false
            parentViewModel.startCollectingInfo()
        }
    }

    /**
     * 申请顾问、查找老师顶级数据模型
     */
    class FindSomeoneViewModel(application: Application) : BaseViewModel(application, null) {
        /**
         * showTip is a property backed by this field. Besides the icon codes, it is set to 0 while
         * a tip is pending and to -1 once the tip is hidden.
         */
        @JvmField
        var tipState = 0  //提示显示在哪个图标下：1 查找老师，2 商学院
        var showTip: Int
            get() = tipState
            set(value) { tipState = value }
        /**
         * A single instance that init hands to both page view models, so all requests go through
         * one FindSomeoneRequestModel.
         */
        val requestModel: JsonDataRequest = FindSomeoneRequestModel()
        /**
         * Holds the count as text when there are unread items and null when the count is 0.
         * dispatchMessage sets it to an ellipsis.
         */
        val unreadCount = MutableLiveData<CharSequence>()  //未读消息条数
        /**
         * Holds exactly the two pages added in init, in the index order that the fragment's casts
         * expect.
         */
        @JvmField
        val items = ObservableArrayList<BaseViewModel>()
        /**
         * Set from business.isBusiness in parseTeacherData; true only when that value is 1.
         */
        val businessVisible = MutableLiveData<Boolean>()
        /**
         * The permission explanation dialog. Its left button starts collecting.
         */
        val permissionDialog = CollectInfoDialogViewModel(this)
        val showPermissionTip = MutableLiveData<Boolean>()
        val permissionDeniedDialog = PermissionDialogViewModel<FindSomeoneViewModel>(this)
        val showDialog = MutableLiveData<Boolean>()
        val tipTitle = MutableLiveData<CharSequence>()
        /**
         * The same LiveData object as tipTitle, exposed under a second name.
         */
        @JvmField
        val tipText = tipTitle
        /**
         * Holds the tag of the current tip. The close-tip request sends it, and a null tip clears
         * it.
         */
        var tipTag = ""

        init {
            // The order matters: the pager's adapter, dispatchMessage and onResume all treat index
            // 0 as the teacher page and index 1 as the consultation page.
            items.add(TeacherViewModel(this, requestModel))
            items.add(ConsultationViewModel(this, requestModel))
        }

        /**
         * Returns the arguments unchanged, so the type 10 close-tip request keeps all three
         * values.
         */
        override fun getArgs(vararg args: Any?): Array<Any?>? {
            return arrayOf(*args)
        }

        @Suppress("UNCHECKED_CAST")
        override fun getModelOfActivity(): DataRequest<Any?> {
            return requestModel as DataRequest<Any?>
        }

        /**
         * This view model sends only the close-tip request, and the loading, failure and parse
         * callbacks ignore its results.
         */
        override fun onStartLoading(type: String?,
                                    data: Map<*, *>?,
                                    old: Any?,
                                    vararg params: Any?) {
        }

        override fun onLoadingFailed(msg: String,
                                     type: String?,
                                     data: Map<*, *>?,
                                     old: Any?,
                                     vararg params: Any?) {}

        override fun parseJSONObjectData(data: JSONObject,
                                         urlTag: String?,
                                         reqParams: Map<*, *>?,
                                         old: Any?,
                                         vararg params: Any?) {}

        /**
         * View ids map to messages: business opens business management, findSomeone sends 101,
         * textView1 sends 201, and textView2 or the consulting count send 202. Any other id is
         * ignored.
         */
        fun onClick(id: Int) {
            when (id) {
                R.id.imageView_business -> {
                    intentOfStartingActivity.value = Intent(mApplication.applicationContext,
                        ActivityBusinessManagement::class.java)
                }
                R.id.imageView_findSomeone -> sendMessageToContext(101)
                R.id.textView1 -> sendMessageToContext(201)
                R.id.textView2, R.id.textView_consultingCount -> sendMessageToContext(
                    202)
                R.id.imageView_hideTip -> {
                    // Marks the tip as closed, hides the bubble, and then reports the closed
                    // tipTag to the server with a type 10 request.
                    this.showTip = -1
                    sendMessageToContext("hideTip")
                    this.urlType = 10
                    getData(arrayOf<Any?>(10, AccountInfo.getLoginId(), this.tipTag))
                }
            }
        }

        fun startCollectingInfo() {
            // Sets the entry name before starting the screen, so the fragment records 老师 for this
            // visit.
            this.setName("老师")
            this.intentOfStartingActivity.setValue(Intent(
                this.mApplication.applicationContext,
                ActivityCollectingRequirementsInfo::class.java).putExtra("title",
                "搜索老师"))
        }

        /** Records the name of the entry clicked, as setName does. */
        fun reportClick(name: String) = setName(name)

        /**
         * Goes through the host's message path; dispatchMessage2 stores the name in displayName.
         */
        fun setName(name: String) {
            sendMessageToContext("setName", name)
        }

        /**
         * A null tipData hides the bubble and clears the tag and title. Otherwise it stores the
         * tag and text, sets state 0 so showTipBubble places nothing yet, and posts
         * TipIndexRunnable with the given state after 2000 ms.
         */
        fun showTip(tipData: JSONObject?, tipState: Int) {
            if (tipData == null) {
                this.showTip = -1
                this.tipTag = ""
                sendMessageToContext("hideTip")
                this.tipTitle.value = ""
                return
            } else {
                this.showTip = 0
                this.tipTag = tipData.optString("tipsTag")
                this.tipTitle.value = tipData.optString("tipsText")
                HandlerHolder.mainHandler.postDelayed(TipIndexRunnable(this, tipState), 2000)
            }
        }
    }

    /**
     * 咨询页面的数据模型
     */
    class ConsultationViewModel(val parentViewModel: FindSomeoneViewModel,
                                dataModel: JsonDataRequest
    ) : BaseViewModel(parentViewModel.getApplication<Application>(),
        null) {
        /**
         * Updated on each successful consult response. getDefaultData compares it with 1800000 ms,
         * which is 30 minutes.
         */
        var lastLoadTime: Long = 0
        val requestModel: JsonDataRequest = dataModel
        /**
         * The order rows shown on the consultation page. A refresh replaces them and a later page
         * is appended.
         */
        @JvmField
        val orderItems = ObservableArrayList<AppointmentViewModel>()
        /**
         * Set to 0 to scroll the list back to the top; FindSomeoneScrollToPositionObserver
         * observes it.
         */
        val scrollPosition = MutableLiveData<Int>()
        /**
         * Set to false whenever loadData runs. The fragment's dispatchMessage sets it to true
         * while the fragment is resumed. The binding also reads it as loading.
         */
        val firstLoad = MutableLiveData<Boolean>()
        val showEmpty = MutableLiveData<Boolean>()
        val showLoadingFailed = MutableLiveData<Boolean>()
        // The names the consultation page's binding (FindSomeoneBinding7) reads these by.
        @JvmField
        val empty = showEmpty
        @JvmField
        val loading = firstLoad
        @JvmField
        val error = showLoadingFailed
        val header = FragmentNetworkError.NetworkErrorViewModel(this)
        //按 orderStatus + 4 取状态背景
        val statusBackgrounds: ArrayList<Int> = arrayListOf(
            R.drawable.bg_to_be_evaluated,
            R.drawable.bg_order_finished,
            R.drawable.bg_order_finished,
            R.drawable.bg_order_finished,
            R.drawable.bg_in_negotiation,
            R.drawable.bg_appointment_confirmed,
            R.drawable.bg_in_consultation)
        /**
         * Keyed by orderType. It holds the title that was shown on the first order of each type.
         */
        val orderTitles = SparseArray<CharSequence>()
        /**
         * True until the first getDefaultData or reloadFirstPage call. After that, getDefaultData
         * only reloads stale data.
         */
        var firstShow = true
        /**
         * Taken from every response. loadData always sends an empty lastId, so parseJSONObjectData
         * treats each response as a refresh.
         */
        var lastId = ""
        /**
         * Order types that already show a title. A refresh clears it, so titles reappear on the
         * first order of each type.
         */
        val shownOrderTypes = ArrayList<Int>()

        /**
         * Scrolls to the top only if there is something to scroll, then requests the data again.
         */
        fun reloadFirstPage() {
            this.firstShow = false
            if (this.orderItems.size > 0) {
                this.scrollPosition.value = 0
            }
            loadData()
        }

        fun parseData(dataObject: JSONObject, refresh: Boolean) {
            // A refresh clears the title bookkeeping and saves the raw data on a background task.
            if (refresh) {
                shownOrderTypes.clear()
                TaskExecutor.execute(SaveFindDataTask(this, dataObject))
            }
            val redDotNum = dataObject.optInt("redDotNum")
            // Turns the main screen's order dot on whenever redDotNum is above 0.
            ActivityMain.getInstance().setOrderRed(redDotNum > 0)
            if (redDotNum > 0) {
                parentViewModel.unreadCount.value = redDotNum.toString()
            } else {
                parentViewModel.unreadCount.value = null
            }
            val orderList = dataObject.optJSONArray("orderList")
            val pageMax = dataObject.optInt("pageMax")
            val tmpItems = ArrayList<AppointmentViewModel>()
            val length = orderList.length()
            for (index in 0 until length) {
                val iData = orderList.optJSONObject(index)
                val orderType = iData.optInt("orderType")
                val appointment = AppointmentViewModel(this, iData.optString("orderid"), orderType,
                    iData.optInt("isClear") == 1)
                //同一类订单只在第一条显示标题
                if (shownOrderTypes.none { it == orderType }) {
                    // Only the first order of each type gets a title. Later orders of the same
                    // type keep showTitle unset.
                    shownOrderTypes.add(orderType)
                    val orderTitle = iData.optString("orderTitle")
                    orderTitles.put(orderType, orderTitle)
                    appointment.title.value = orderTitle
                    appointment.showTitle.value = true
                }
                appointment.orderText.value = iData.optString("orderText")
                appointment.orderTime.value = iData.optString("orderTime")
                appointment.userImage.value = iData.optString("userImg")
                val orderStatus = iData.optInt("orderStatus")
                // The list holds seven backgrounds, so orderStatus from -4 to 2 maps to indexes 0
                // to 6. For example -4 picks bg_to_be_evaluated, 0 picks bg_in_negotiation and 2
                // picks bg_in_consultation. A status outside that range has no entry.
                appointment.statusBackground.value = statusBackgrounds[orderStatus + 4]
                appointment.statusText.value = iData.optString("statusText")
                appointment.redDot.value = iData.optInt("redDot") == 1
                appointment.isFault.value = iData.optInt("isFault") == 1
                appointment.userName.value = iData.optString("userName")
                appointment.userText.value = iData.optString("userText")
                appointment.orderMsg.value = iData.optString("orderMsg")
                val labelData = iData.optJSONArray("labelData")
                for (labelIndex in 0 until labelData.length()) {
                    val label = LabelViewModel(this)
                    label.text.value = labelData.optString(labelIndex)
                    appointment.labels.add(label)
                }
                tmpItems.add(appointment)
            }
            // Hides the footer of the current last row, because the newly added rows follow it.
            if (orderItems.size > 0) {
                orderItems[orderItems.size - 1].showFooter.value = false
            }
            // A page shorter than pageMax marks the end. With pageMax 10 and 4 new orders, the
            // fourth gets the no-more-data footer. With no new orders, the footer goes on the
            // existing last row.
            if (tmpItems.size < pageMax) {
                if (tmpItems.size > 0) {
                    val last = tmpItems[tmpItems.size - 1]
                    last.noMoreData = true
                    last.footerText.value = mApplication.resources.getString(R.string.noMoreData)
                    last.showFooter.value = true
                } else if (orderItems.size > 0) {
                    val last = orderItems[orderItems.size - 1]
                    last.noMoreData = true
                    last.footerText.value = mApplication.resources.getString(R.string.noMoreData)
                    last.showFooter.value = true
                }
            }
            // A refresh replaces the whole list through resetList; any other response is appended.
            if (refresh) {
                BaseListAdapter.resetList(tmpItems, orderItems)
            } else {
                orderItems.addAll(tmpItems)
            }
            // The empty view shows only when, after merging, there are no orders at all.
            showEmpty.value = orderItems.size <= 0
            lastId = dataObject.optString("lastId")
        }

        fun loadData() {
            // Clears firstLoad before the request is sent.
            firstLoad.value = false
            val isLoading = this.isLoading.value as Int?
            if (isLoading == null || isLoading != -1) {
                // Skips the request only while isLoading holds -1. Null or any other value sends a
                // type 1 request with the stored login_id and an empty lastId.
                this.urlType = 1
                getData(arrayOf<Any?>(1, PrefsHelper.getValue(mApplication, "login_id", ""), ""))
            }
        }

        // The names the list's Java helpers call these by.
        fun loadNextPage() = loadData()
        /**
         * Same as parseData, under a second name.
         */
        fun parseOrders(dataObject: JSONObject, refresh: Boolean) = parseData(dataObject, refresh)

        override fun getArgs(vararg args: Any?): Array<Any?>? {
            // Only the type 1 request keeps its three arguments. For every other type this returns
            // null.
            if (args[0] == 1) {
                return arrayOf(args[0], args[1], args[2])
            }
            return null
        }

        override fun getDefaultData() {
            // After the first call, it reloads only when at least 30 minutes have passed since the
            // last successful load. lastLoadTime starts at 0, so a page that never loaded reloads
            // on every later call.
            if (!firstShow) {
                if (System.currentTimeMillis() - this.lastLoadTime >= 1800000) {
                    this.reloadFirstPage()
                }
                return
            }
            // Cleared before the background read so that a second resume does not start another
            // read.
            this.firstShow = false
            // The cache key is the hashCode text of the class name, 1, the user id and the cloud
            // id. The teacher page puts 0 in the same place, so each account has a separate entry
            // per page.
            TaskExecutor.execute {
                //按账号缓存的上次数据
                val dataSerial = SerializationUtil.readObject(
                    this.mApplication.applicationContext,
                    (javaClass.name + "1" + AccountInfo.getUserId() + AccountInfo.getCloudId()).hashCode().toString()
                ) as String?
                if (dataSerial != null) {
                    // Posted only when the cache holds data. FindSomeoneRunnable is always posted
                    // 500 ms later.
                    HandlerHolder.mainHandler.post(FindSomeoneJsonRunnable(this, dataSerial))
                }
                HandlerHolder.mainHandler.postDelayed(FindSomeoneRunnable(this), 500)
            }
        }

        @Suppress("UNCHECKED_CAST")
        override fun getModelOfActivity(): DataRequest<Any?> {
            return requestModel as DataRequest<Any?>
        }

        fun onClick(id: Int) {
            // Only imageView_findSomeone is passed up to the parent. imageView_toSee clears
            // firstLoad and scrolls to the top, and other ids are ignored.
            if (id != R.id.imageView_findSomeone) {
                if (id == R.id.imageView_toSee) {
                    firstLoad.value = false
                    scrollPosition.value = 0
                }
            } else {
                parentViewModel.onClick(id)
            }
        }

        override fun onLoadingFailed(msg: String,
                                     type: String?,
                                     data: Map<*, *>?,
                                     old: Any?,
                                     vararg params: Any?) {
            super.onLoadingFailed(msg, type, data, old, *params)
            // Handles only failed consult requests (type 1). An empty list shows the failure view.
            // Otherwise the last row's footer changes to the loading-failed text, unless that row
            // already shows the end of the list.
            if (old == 1) {
                if (orderItems.isEmpty()) {
                    showLoadingFailed.value = true
                } else {
                    val last = orderItems[orderItems.size - 1]
                    if (!last.noMoreData) {
                        last.footerText.value = mApplication.resources.getString(R.string.loadingFailed)
                    }
                }
            }
        }

        /**
         * Hides the failure view before trying the request again.
         */
        override fun onReload(old: Any?) {
            showLoadingFailed.value = false
            loadData()
        }

        override fun parseJSONObjectData(data: JSONObject,
                                         urlTag: String?,
                                         reqParams: Map<*, *>?,
                                         old: Any?,
                                         vararg params: Any?) {
            // A result of 0 means success. Any other result shows the server's msg as a toast and
            // leaves the list unchanged.
            if (data.optString("result") == "0") {
                this.lastLoadTime = System.currentTimeMillis()
                var refresh = false
                if (reqParams != null) {
                    // The response counts as a refresh only when the request sent an empty lastId.
                    // If reqParams is null, it counts as a later page.
                    refresh = reqParams["lastId"] == ""
                }
                val dataObject = data.optJSONObject("data")
                if (dataObject != null) {
                    parseData(dataObject, refresh)
                }
            } else {
                parentViewModel.showShortToast(data.optString("msg"))
            }
            // Runs after both success and error results.
            this.dismissLoadingDialog()
        }
    }

    /**
     * 预约订单数据模型
     */
    class AppointmentViewModel(val parentViewModel: ConsultationViewModel,
                               val orderId: String,
                               val orderType: Int,
                               val isClear: Boolean
    ) : BaseObservable() {
        /**
         * Set on the last row of a short page. onLoadingFailed leaves the footer alone when this
         * is true.
         */
        var noMoreData = false
        val showTitle = MutableLiveData<Boolean>()
        val title = MutableLiveData<CharSequence>()
        /**
         * Each row can show a footer, but parseData keeps it on only for the current last row.
         */
        val showFooter = MutableLiveData<Boolean>()
        val footerText = MutableLiveData<CharSequence>()
        val orderText = MutableLiveData<CharSequence>()
        val orderTime = MutableLiveData<CharSequence>()
        val userImage = MutableLiveData<String>()
        val statusText = MutableLiveData<CharSequence>()
        val statusBackground = MutableLiveData<Int>()
        val userName = MutableLiveData<CharSequence>()
        val userText = MutableLiveData<CharSequence>()
        val orderMsg = MutableLiveData<CharSequence>()
        val redDot = MutableLiveData<Boolean>()
        val isFault = MutableLiveData<Boolean>()
        /**
         * Filled from labelData while parsing. SingleTextAdapter2 shows these labels on the row.
         */
        val labels = ObservableArrayList<LabelViewModel>()
    }

    /**
     * 订单标签数据模型
     */
    class LabelViewModel(viewModel: ConsultationViewModel) : BindableItem<ConsultationViewModel>(viewModel) {
        /**
         * Every label gets the same style. At density 3, 9 dp is 27 px of horizontal padding and
         * right margin, and 4 dp is 12 px of vertical padding.
         */
        init {
            textSize.value = resources.getDimensionPixelOffset(R.dimen.sp_14)
            textColor.value = resources.getColorStateList(R.color.gray_5e6569)
            val horizontal = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 9f,
                resources.displayMetrics).toInt()
            val vertical = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4f,
                resources.displayMetrics).toInt()
            setTextPaddings(horizontal, vertical, horizontal, vertical)
            setTextMargins(0, 0, horizontal, 0)
            textBackground.value = R.drawable.rectangle_gray_f5f5f5_corners_6dp
        }

        /**
         * Labels ignore clicks.
         */
        override fun onClick(viewWrapper: WeakViewHolder) {
        }
    }

    /**
     * 老师页面的数据模型
     */
    class TeacherViewModel(val parentViewModel: FindSomeoneViewModel,
                           dataModel: JsonDataRequest
    ) : BaseViewModel(parentViewModel.getApplication<Application>(),
        null) {
        /**
         * Updated on each successful type 0 response, even when that response has no data.
         * getDefaultData compares it with 30 minutes.
         */
        var lastLoadTime: Long = 0
        /**
         * batch and userGroup come from the last video list parsed. The change-batch request sends
         * them back.
         */
        var batch = 0
        val requestModel: JsonDataRequest = dataModel
        /**
         * Row 0 is the head when a top list was present, and the rows after it are articles.
         */
        @JvmField
        val items = ObservableArrayList<BaseObservable>()
        val showLoadingFailed = MutableLiveData<Boolean>()
        /** The list binding's name for showLoadingFailed (the network error view's visibility). */
        @JvmField
        val visibleData = showLoadingFailed
        /**
         * The error view's model for this page.
         */
        val header = FragmentNetworkError.NetworkErrorViewModel(this)
        val scrollPosition = MutableLiveData<Int>()
        /**
         * Set to 0 by the back-to-top button; IndexScrollObserver observes it.
         */
        val backToTop = MutableLiveData<Int>()
        var firstShow = true
        var userGroup = ""
        /**
         * Taken from the page parameter of the last type 0 request. parseTeacherData appends when
         * it is above 1 and replaces the list otherwise.
         */
        var page = 1

        /**
         * Type 0 keeps three arguments and type 2 keeps all four. Any other type gets null.
         */
        override fun getArgs(vararg args: Any?): Array<Any?>? {
            when (args[0]) {
                0 -> return arrayOf(args[0], args[1], args[2])
                2 -> return arrayOf(*args)
            }
            return null
        }

        @Suppress("UNCHECKED_CAST")
        override fun getModelOfActivity(): DataRequest<Any?> {
            return requestModel as DataRequest<Any?>
        }

        override fun onLoadingFailed(msg: String,
                                     type: String?,
                                     data: Map<*, *>?,
                                     old: Any?,
                                     vararg params: Any?) {
            super.onLoadingFailed(msg, type, data, old, *params)
            // Handles only failed teacher-index requests (type 0). An empty list shows the failure
            // view. Otherwise the last article's footer changes to the loading-failed text, unless
            // the article already reached the bottom.
            if (old == 0) {
                if (this.items.isEmpty()) {
                    this.showLoadingFailed.value = true
                } else {
                    val viewModel = this.items[this.items.size - 1]
                    if (viewModel is TeacherArticleViewModel && !viewModel.reachedBottom) {
                        viewModel.footerText.value = mApplication.resources.getString(
                            R.string.loadingFailed)
                    }
                }
            }
        }

        /**
         * Hides the failure view and requests page 1 again.
         */
        override fun onReload(old: Any?) {
            this.showLoadingFailed.value = false
            loadNextPage()
        }

        fun onClick(id: Int) {
            when (id) {
                R.id.imageView_changeTeachers -> {
                    // Expects the head row at index 0.
                    val topViewModel = this.items[0] as HeadItemViewModel
                    // Sends only when no batch change is already running and isLoading is not
                    // negative (a null value counts as 0). The head's changing flag is set first,
                    // so a second click while the change runs is ignored.
                    if (!(topViewModel.changing.value ?: false)) {
                        if ((this.isLoading.value as Int? ?: 0) >= 0) {
                            topViewModel.changing.value = true
                            this.urlType = 2
                            getData(arrayOf<Any?>(2, PrefsHelper.getValue(mApplication, "login_id", ""), this.batch,
                                this.userGroup))
                        }
                    }
                }
                R.id.imageView_all -> {
                    // Sets the entry name before opening the one-minute video list.
                    parentViewModel.setName("老师/一分钟留学")
                    this.parentViewModel.intentOfStartingActivity.setValue(Intent(
                        this.mApplication.applicationContext,
                        ActivityOneMinuteVideo::class.java))
                }
                R.id.imageView_backToTop -> this.backToTop.value = 0
            }
        }

        /**
         * Scrolls to the top only when rows exist, then requests page 1.
         */
        fun reloadFirstPage() {
            this.firstShow = false
            if (this.items.size > 0) {
                this.scrollPosition.value = 0
            }
            loadNextPage()
        }

        /**
         * 解析老师页面数据：头部、一分钟留学视频、文章列表
         */
        fun parseTeacherData(data: JSONObject) {
            // Builds a new row list. The head row is added only when topList has entries, and the
            // video list is parsed only into that head. Article rows follow the head. Page 1
            // replaces the list and saves the data; later pages append.
            val unReadMsgCount = data.optInt("redDotNum")
            var headViewModel: HeadItemViewModel? = null
            if (unReadMsgCount > 0) {
                this.parentViewModel.unreadCount.value = unReadMsgCount.toString()
            } else {
                this.parentViewModel.unreadCount.value = null
            }
            val business = data.optJSONObject("business")
            if (business != null) {
                // Left unchanged when the response has no business object.
                this.parentViewModel.businessVisible.value = business.optInt("isBusiness") == 1
            }
            val itemData = ArrayList<BaseObservable>()
            val topList = data.optJSONObject("topList")
            if (topList != null && topList.length() > 0) {
                headViewModel = HeadItemViewModel(this)
                headViewModel.title.value = topList.optString("topTitle")
                val topData = topList.optJSONArray("topData")
                val targetData = ArrayList<OneMinuteVideoViewModel>()
                for (index in 0 until topData.length()) {
                    val iData = topData.optJSONObject(index)
                    val target = OneMinuteVideoViewModel(headViewModel,
                        iData.optInt("topType"),
                        iData.optString("topId"))
                    target.topImage.value = iData.optString("topImg")
                    target.topText.value = iData.optString("topText")
                    targetData.add(target)
                }
                // Replaces the head's video list in one step through resetList.
                BaseListAdapter.resetList(targetData, headViewModel.items)
            }
            if (headViewModel != null) {
                val videoList = data.optJSONObject("videoList")
                if (videoList != null && videoList.length() > 0) {
                    this.parseVideoList(headViewModel, videoList)
                }
                itemData.add(headViewModel)
            }
            val articleList = data.optJSONObject("articleList")
            if (articleList != null && articleList.length() > 0) {
                if (headViewModel != null) {
                    // Used only when a head row exists on this page; otherwise the article title
                    // is dropped.
                    headViewModel.articleTitle.value = articleList.optString("artTitle")
                }
                val pageMax = articleList.optInt("pageMax")
                val articleArray = articleList.optJSONArray("artData")
                val tmpItems = ArrayList<TeacherArticleViewModel>()
                for (index in 0 until articleArray.length()) {
                    val iData = articleArray.optJSONObject(index)
                    val viewModel = TeacherArticleViewModel(this,
                        iData.optInt("artType"),
                        iData.optString("artId"))
                    viewModel.articleImage.value = iData.optString("artImg")
                    viewModel.videoImage.value = iData.optString("videoImg")
                    viewModel.articleName.value = iData.optString("artName")
                    viewModel.articleText.value = iData.optString("artText")
                    viewModel.articleAuthor.value = iData.optString("artAuthor")
                    viewModel.videoTime.value = iData.optString("videoTime")
                    tmpItems.add(viewModel)
                }
                // A page shorter than pageMax is the last one. With pageMax 10 and 3 articles, the
                // third gets the reached-bottom footer. With no new articles, the current last
                // article gets it instead.
                if (articleArray.length() < pageMax) {
                    if (tmpItems.size > 0) {
                        val element = tmpItems[tmpItems.size - 1]
                        element.reachedBottom = true
                        element.footerText.value = mApplication.resources.getString(
                            R.string.tipOfReachingBottom)
                        element.showFooter.value = true
                    } else if (this.items.size > 0) {
                        val element = this.items[this.items.size - 1]
                        if (element is TeacherArticleViewModel) {
                            element.reachedBottom = true
                            element.footerText.value = mApplication.resources.getString(
                                R.string.tipOfReachingBottom)
                            element.showFooter.value = true
                        }
                    }
                }
                itemData.addAll(tmpItems)
            }
            // Hides the footer of the previous last article unless it reached the bottom. This
            // also keeps a footer that was just set in the no-new-articles case.
            if (this.items.size > 0) {
                val viewModel = this.items[this.items.size - 1]
                if (viewModel is TeacherArticleViewModel && !viewModel.reachedBottom) {
                    viewModel.showFooter.value = false
                }
            }
            if (this.page > 1) {
                this.items.addAll(itemData)
            } else {
                // Page 1 replaces every row, including the head, and its raw data is cached on a
                // background task.
                BaseListAdapter.resetList(itemData, this.items)
                TaskExecutor.execute(SaveSomeoneDataTask(this, data))
            }
        }

        /**
         * 解析老师视频列表
         */
        fun parseVideoList(topViewModel: HeadItemViewModel, videoList: JSONObject) {
            // The title is replaced only when the text is non-empty, so an empty videoTitle keeps
            // the previous title.
            val name: String? = videoList.optString("videoTitle")
            if (name != null && !name.isEmpty()) {
                topViewModel.videoTitle.value = name
            }
            // Stores the server's batch and group for the next change request.
            this.batch = videoList.optInt("batch")
            this.userGroup = videoList.optString("userGroup")
            val videoArray = videoList.optJSONArray("videoData")
            val valueList = ArrayList<TeacherVideoViewModel>()
            val videoHeaderCount = videoArray.length()
            if (videoHeaderCount > 0) {
                var headItem: TeacherVideoViewModel?
                var headItemData: JSONObject
                var index = 0
                // Visits every index from 0 to count - 1 once. With 3 videos, indexes 0, 1 and 2
                // are read, then headItemIndex 3 reaches the count and the loop ends.
                do {
                    val headItemIndex = index + 1
                    headItemData = videoArray.optJSONObject(index)
                    val videoType = headItemData.optInt("videoType")

                    headItem = TeacherVideoViewModel(
                        topViewModel,
                        videoType,
                        headItemData.optString("artId")
                    )

                    headItem.videoImage.value = headItemData.optString("videoImg")
                    headItem.videoTime.value = headItemData.optString("videoTime")
                    headItem.videoName.value = headItemData.optString("videoName")
                    headItem.videoText.value = headItemData.optString("videoText")
                    headItem.videoAuthor.value = headItemData.optString("videoAuthor")
                    valueList.add(headItem)

                    if (headItemIndex >= videoHeaderCount)
                        break
                    index = headItemIndex
                } while (true)
            }
            // Replaces the strip's items all at once, so the change-batch request swaps the whole
            // list.
            BaseListAdapter.resetList(valueList, topViewModel.videoItems)
        }

        /**
         * Skips the request only while isLoading holds -1. Otherwise it sends a type 0 request for
         * page 1.
         */
        fun loadNextPage() {
            val isLoading = this.isLoading.value as Int?
            if (isLoading == null || isLoading != -1) {
                this.urlType = 0
                getData(arrayOf<Any?>(0, PrefsHelper.getValue(mApplication, "login_id", ""), 1))
            }
        }

        /** The swipe-to-refresh name for reloading the first page. */
        fun getTeachers() = loadNextPage()

        override fun parseJSONObjectData(data: JSONObject,
                                         urlTag: String?,
                                         reqParams: Map<*, *>?,
                                         old: Any?,
                                         vararg params: Any?) {
            if (data.optString("result") == "0") {
                val dataObject = data.optJSONObject("data")
                // Type 0 responses update the load time, the page number, the list and the tip.
                // Type 2 responses replace only the head's video list, and only while row 0 is a
                // head.
                if (old == 0) {
                    this.lastLoadTime = System.currentTimeMillis()
                    reqParams?.let { postData ->
                        val page = postData["page"]
                        if (page is Int) {
                            this.page = page
                        }
                    }
                    if (dataObject != null) {
                        parseTeacherData(dataObject)
                        // A tipData at the top level anchors the tip with state 1. Otherwise
                        // business.tipData is used with state 2, and if it is missing,
                        // showTip(null) hides the tip.
                        val tipData = dataObject.optJSONObject("tipData")
                        if (tipData != null) {
                            this.parentViewModel.showTip(tipData, 1)
                        } else {
                            val business = dataObject.optJSONObject("business")
                            this.parentViewModel.showTip(business?.optJSONObject("tipData"), 2)
                        }
                    }
                } else if (old == 2 && dataObject != null && !this.items.isEmpty() &&
                    this.items[0] is HeadItemViewModel) {
                    parseVideoList(this.items[0] as HeadItemViewModel, dataObject)
                }
            } else {
                val msg = data.optString("msg")
                this.parentViewModel.showShortToast(msg)
            }
            // Runs for success, error and ignored types alike.
            this.dismissLoadingDialog()
        }

        override fun getDefaultData() {
            // Same staleness rule as the consultation page: once shown, it reloads only after
            // 1800000 ms (30 minutes).
            if (!firstShow) {
                if (System.currentTimeMillis() - this.lastLoadTime >= 1800000)
                {
                    this.reloadFirstPage()
                }
            } else {
                this.firstShow = false
                // The key uses 0 where the consultation page uses 1. ParseJsonRunnable is posted
                // even when no cache exists, followed by FindRefreshRunnable after 500 ms.
                TaskExecutor.execute {
                    //按账号缓存的上次数据
                    val dataSerial = SerializationUtil.readObject(
                        this.mApplication.applicationContext,
                        (this::class.java.name + "0" + AccountInfo.getUserId() + AccountInfo.getCloudId()).hashCode().toString()
                    ) as String?
                    HandlerHolder.mainHandler.post(ParseJsonRunnable(dataSerial, this))
                    HandlerHolder.mainHandler.postDelayed(FindRefreshRunnable(this), 500)
                }
            }
        }
    }

    /**
     * 一分钟留学视频数据模型
     */
    class OneMinuteVideoViewModel(headViewModel: HeadItemViewModel,
                                  topType: Int,
                                  topId: String
    ) : ListItemViewModel(headViewModel) {
        /**
         * topType chooses what openItem opens, and topId is passed as the extra.
         */
        val topType = topType
        val topId = topId
        val topImage = MutableLiveData<String>()  //图片地址
        val topText = MutableLiveData<CharSequence>()

        init {
            // Stores 72% of the screen width. On a 1080 px screen that is 777 (777.6 truncated).
            this.indexState.value = (ScreenUtils.getScreenWidth(context) * 0.72f).toInt()
        }
    }

    /**
     * 老师视频数据模型
     */
    class TeacherVideoViewModel(
        viewModel: HeadItemViewModel,
        videoType: Int,
        articleId: String
    ) : BaseObservable() {
        /**
         * The owning head. Its parent is the teacher page, which supplies the application below.
         */
        val parent = viewModel
        val videoType = videoType
        val articleId = articleId
        /**
         * Half of the screen width after subtracting the side gaps. At density 3, 10.5 dp is 31.5
         * px, truncated to 31 and doubled to 62. A 1080 px screen then gives (1080 - 62) / 2 = 509
         * with integer division.
         */
        val itemWidth: MutableLiveData<Int>
        val videoImage = MutableLiveData<String>()   //视频封面地址
        val videoTime = MutableLiveData<CharSequence>()
        val videoName = MutableLiveData<CharSequence>()
        val videoText = MutableLiveData<CharSequence>()
        val videoAuthor = MutableLiveData<CharSequence>()

        init {
            this.itemWidth = MutableLiveData()
            val context = parent.parent.getApplication<Application>().applicationContext
            var screenWidth = ScreenUtils.getScreenWidth(context)
            var gapWidthTotal = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                10.5f,
                context.resources.displayMetrics).toInt()  //左右边距
            gapWidthTotal *= 2
            screenWidth -= gapWidthTotal
            this.itemWidth.value = screenWidth / 2
        }
    }

    /**
     * 文章信息数据模型
     */
    class TeacherArticleViewModel(parent: TeacherViewModel,
                                  articleType: Int,
                                  articleId: String
    ) : BaseObservable() {
        /**
         * Records the entry name, then opens the article detail with this id. Articles of type 2
         * also carry articleType 1.
         */
        fun openArticle() {
            val parentViewModel = this.parent
            parentViewModel.parentViewModel.setName("老师/老师说留学")
            val intent = Intent(parentViewModel.parentViewModel.getApplication<Application>().applicationContext,
                ActivityArticleDetail::class.java)
                .putExtra("id", this.articleId)
            if (articleType == 2) {
                intent.putExtra("articleType", 1)
            }
            parentViewModel.parentViewModel.intentOfStartingActivity.value = intent
        }

        /**
         * Set on the last article of a short page. It keeps that footer shown and stops the
         * loading-failed text from replacing it.
         */
        var reachedBottom = false
        val parent = parent
        val articleType = articleType
        val articleId = articleId
        val articleImage = MutableLiveData<String>()
        val articleName = MutableLiveData<CharSequence>()  //文章标题
        val articleText = MutableLiveData<CharSequence>()
        val articleAuthor = MutableLiveData<CharSequence>()  //文章作者
        val videoTime = MutableLiveData<CharSequence>()
        val videoImage = MutableLiveData<String>()
        val footerText = MutableLiveData<CharSequence>()
        val showFooter = MutableLiveData<Boolean>()

    }
    /**
     * 老师页面头部的数据模型
     */
    class HeadItemViewModel(teacherViewModel: TeacherViewModel)
        : ListViewModel<TeacherViewModel, ListItemViewModel>(teacherViewModel) {
        /**
         * title, videoTitle and articleTitle come from topList, videoList and articleList.
         */
        val title = MutableLiveData<CharSequence>()
        val videoTitle = MutableLiveData<CharSequence>()
        val articleTitle = MutableLiveData<CharSequence>()
        val videoItems = ObservableArrayList<TeacherVideoViewModel>()
        /**
         * Set to true while a change-batch request runs. onClick refuses a second change while it
         * is true.
         */
        val changing = MutableLiveData<Boolean>()  //正在换一批
        /**
         * True until TeacherArticleAdapter first binds this head. Each head made by
         * parseTeacherData starts true again, so nested adapters and the observer are attached
         * once per head instance.
         */
        var firstShow = true

        /**
         * A click and a long click both open the item.
         */
        override fun onItemClicked(position: Int, item: ListItemViewModel) {
            this.openItem(item as OneMinuteVideoViewModel)
        }

        override fun onItemLongClicked(position: Int, item: ListItemViewModel) {
            this.openItem(item as OneMinuteVideoViewModel)
        }

        /**
         * Records the entry name, then opens by topType. Type 0 opens an article, type 1 an
         * article with articleType 1, and type 2 the user details with userId. Any other type
         * opens nothing.
         */
        fun openItem(item: OneMinuteVideoViewModel) {
            val parentViewModel = this.parent
            parentViewModel.parentViewModel.setName("老师/一分钟留学")
            when (item.topType) {
                0 -> parentViewModel.parentViewModel.intentOfStartingActivity.value = Intent(
                    parentViewModel.parentViewModel.getApplication<Application>().applicationContext,
                    ActivityArticleDetail::class.java).putExtra("id", item.topId)
                1 -> parentViewModel.parentViewModel.intentOfStartingActivity.value = Intent(parentViewModel.parentViewModel.getApplication<Application>().applicationContext,
                    ActivityArticleDetail::class.java).putExtra("id", item.topId).putExtra("articleType", 1)
                2 -> parentViewModel.parentViewModel.intentOfStartingActivity.value = Intent(parentViewModel.parentViewModel.getApplication<Application>().applicationContext,
                    ActivityUserInfoDetails::class.java).putExtra("userId", item.topId)
            }

        }
    }

    /**
     * 老师、咨询页面的请求参数
     */
    class FindSomeoneRequestModel : JsonDataRequest() {
        /**
         * getParams changes this flag for each request it builds: false for types 0 and 1, true
         * for types 2 and 10. Any other type leaves it unchanged.
         */
        override var onlyUpdate = false
        override var needAccount = true
        override var updateIsPriority = true

        /**
         * args[1] is always the login id. Type 0 adds page, type 1 lastId, type 2 batch and
         * userGroup, and type 10 tipsTag. Any other type gets an empty map.
         */
        override fun getParams(application: Application, vararg args: Any?): Map<String, Any?> {
            val map = HashMap<String, Any?>()
            when (args[0]) {
                0 -> {
                    map["login_id"] = args[1]
                    map["page"] = args[2]
                    onlyUpdate = false
                }
                1 -> {
                    map["login_id"] = args[1]
                    map["lastId"] = args[2]
                    onlyUpdate = false
                }
                2 -> {
                    map["login_id"] = args[1]
                    map["batch"] = args[2]
                    map["userGroup"] = args[3]
                    onlyUpdate = true
                }
                10 -> {
                    map["login_id"] = args[1]
                    map["tipsTag"] = args[2]
                    onlyUpdate = true
                }
            }
            return map
        }

        /**
         * The request type is its tag.
         */
        override fun getTag(vararg args: Any?): Any? {
            return args[0]
        }

        /**
         * Types 0, 1 and 2 map to endpoints under Information and type 10 maps to Login/closeTips,
         * each below MessageSummaryHelper.rootDir.
         */
        override fun getUrl(vararg args: Any?): String {
            return when (args[0]) {
                0 -> MessageSummaryHelper.rootDir + "Information/teacherIndex"
                1 -> MessageSummaryHelper.rootDir + "Information/consultIndex"
                2 -> MessageSummaryHelper.rootDir + "Information/changeTeacher"
                10 -> MessageSummaryHelper.rootDir + "Login/closeTips"
                else -> ""
            }
        }
    }
}
