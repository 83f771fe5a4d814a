/*
 * Shows one user's detail page as a list of typed rows under a toolbar that fades in on scroll,
 * with a floating tip bubble and up to two bottom buttons. UserInfoViewModel sets urlType and
 * calls getData; getArgs and RequestModelOfActivity turn that into an endpoint and positional
 * params, and parseJSONObjectData dispatches the reply on the same urlType. A user payload goes
 * through applyDataObject to parseButtonsData and bindUserInfo, which rebuild the head row and the
 * sorted detail rows in the shared items list that ItemsAdapter binds by view type. Taps travel
 * the other way: row onClick to onItemClicked, and bottom buttons to onButtonClick, which post
 * intents or send numbered and named messages that the activity's sendMessageToViewModel answers.
 * Results from editor pages come back through onActivityResult into applyResultData, which patches
 * rows in place.
 */
package com.welvefen.ddstudy.android.activity

import app.dialog.BaseImageViewModel
import app.ui.callbacks2.ImagePreviewActivity2
import app.util.LastLocationFinder
import app.ui.callbacks2.DetailsLocationListener
import app.ui.callbacks2.UserInfoHeaderTask
import app.ui.callbacks2.UserInfoTipTask
import app.ui.callbacks2.UserInfoDialogObserver
import app.ui.callbacks2.UserInfoDetailsObserver2
import app.ui.callbacks2.ItemMaskRunnable
import app.ui.callbacks2.CertCellGrayCorners2
import app.ui.callbacks2.CertCellWhiteLeft2Right8
import app.ui.callbacks2.CertCellGrayF2Corners8
import app.ui.callbacks2.CertCellWhiteLeft8Right2
import app.ui.callbacks2.UpdateUserNoteAction
import app.ui.callbacks2.UserInfoComparator
import app.ui.callbacks2.UserInfoRefreshListener
import android.animation.AnimatorInflater
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Application
import android.content.Intent
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.os.Bundle
import android.provider.Settings
import android.text.Html
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.core.app.ComponentActivity
import androidx.core.app.SharedElementCallback
import androidx.core.graphics.ColorUtils
import androidx.databinding.BaseObservable
import androidx.databinding.ObservableArrayList
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.alibaba.fastjson.JSON
import com.welvefen.ddstudy.AppContext
import com.welvefen.ddstudy.R
import app.gallery.SingleImageAdapter
import app.gallery.SingleTextAdapter2
import com.welvefen.ddstudy.adapter.WorkingExperiencesAdapter
import app.ui.callbacks2.UserInfoDetailsObserver
import app.ui.dialog.BottomDialog
import app.ui.callbacks.ShowTipRunnable
import app.ui.callbacks2.SpacingItemDecoration
import com.welvefen.ddstudy.android.common.StopTipRunnable
import app.ui.callbacks2.UserInfoPlayerStarter
import com.welvefen.ddstudy.android.dialog.popup.PopupDialogViewModel
import com.welvefen.ddstudy.android.fragments.FragmentPersonalInfoDetails
import app.network.request.JsonDataRequest
import app.dialog.BindableItem
import app.dialog.TitleBarModel
import app.ui.base.BaseActivity
import app.ui.base.BaseListAdapter
import app.ui.base.StatusBarRoot
import app.ui.base.WeakViewHolder
import app.databinding.UserInfoDetailsBinding13
import app.databinding.RatingBinding
import app.databinding.UserAvatarBinding
import app.databinding.UserInfoDetailsBinding6
import app.databinding.UserInfoDetailsBinding8
import app.databinding.UserProfileBinding2
import app.databinding.UserInfoDetailsBinding14
import app.databinding.UserInfoDetailsBinding10
import app.databinding.UserInfoListBinding2
import app.databinding.UserInfoItemBindingBase
import app.databinding.ViewholderNotesBinding
import app.databinding.MaskImageBinding
import app.databinding.ScrollableListBinding
import app.databinding.UserInfoDetailsBinding4
import app.databinding.UserInfoDetailsBinding2
import app.databinding.UserInfoScrollBinding
import app.databinding.UserInfoExtraBinding
import app.databinding.UserInfoSimpleBinding
import app.databinding.ViewholderUserRatingsBinding
import app.databinding.UserInfoListBinding
import app.util.AccountInfo
import app.util.HandlerHolder
import app.util.PrefsHelper
import app.util.UserInfoSync
import app.util.MessageSummaryHelper
import app.dialog2.BaseDialog.DialogBuilder
import com.welvefen.nim.business.session.activity.DialogViewModel
import com.welvefen.nim.business.session.activity.ItemViewModel
import com.welvefen.nim.business.session.activity.ParentViewModelOfRatingDialog
import com.welvefen.nim.cache.ContactInfo
import com.welvefen.nim.cache.ContactsInfoCache
import com.welvefen.nim.session.SessionHelper
import com.google.android.flexbox.FlexboxLayoutManager
import app.permission.ui.TaskExecutor
import org.json.JSONArray
import org.json.JSONObject

class ActivityUserInfoDetails :
    BaseActivity<ActivityUserInfoDetails.UserInfoViewModel, UserInfoDetailsBinding13>() {
    @JvmField
    var bindingHolder: RatingBinding? = null
    /**
     * Views handed to the exit shared-element transition. Each photo preview request (message 100)
     * clears the map and, when the tapped view is still alive, stores it under the key "img". The
     * exit callback then copies exactly these entries into the transition map.
     */
    @JvmField
    val sharedElementViews = HashMap<String, View>()
    /**
     * Result intent created on first use. Every "sendMessageToGroupMembers" message copies extras
     * into this same Intent and sets it as the result again, so extras from earlier messages stay
     * in it.
     */
    private val lazyIntent = lazy { Intent() }
    /**
     * Built from the view model on first use. doOnResume posts it two seconds after each resume
     * and doOnStop removes it, so a stop within those two seconds cancels it.
     */
    private val tipRunnable by lazy { ShowTipRunnable(viewModel) }
    /**
     * One animator set reused for every bounce of the tip bubble. playTipAnimation gives it the
     * scale animators, duration and interpolator, and resetTipScale cancels it and puts the scale
     * back to 1.
     */
    val tipAnimatorSet = AnimatorSet()
    /**
     * Dialog binding for the header popup model, built on first access. Reading it also creates
     * headerModelLazy's model if that has not happened yet.
     */
    private val lazyPresenter = lazy {
        app.dialog2.BaseDialog.DefaultBuilder(viewModel.headerModelLazy.value, this).getBinding<ViewDataBinding>()
    }
    /** The login prompt's dialog binding, built the first time showLoginTip turns true. */
    @JvmField
    val identificationDialogBindingLazy = lazy {
        app.dialog2.BaseDialog.DefaultBuilder(viewModel.identificationDialogViewModelLazy.value, this).getBinding<ViewDataBinding>()
    }

    companion object {
        /**
         * Alpha used in initUI for the toolbar background, the status-bar strip and the title
         * colour. At 0 all three are fully transparent until updateHeaderAlpha recomputes them on
         * scroll.
         */
        const val INITIAL_OFFSET = 0

        /**
         * Message keys handled in sendMessageToViewModel. SHOW_TIP places and then bounces the tip
         * bubble, and HIDE_TIP hides it and resets its scale; closeTip in the view model sends
         * HIDE_TIP.
         */
        const val SHOW_TIP = "showTip"
        const val HIDE_TIP = "hideTip"

        /**
         * Returns the page's view model for callers that hold only the activity.
         */
        fun viewModelOf(activity: ActivityUserInfoDetails): UserInfoViewModel = activity.viewModel
    }

    // Made on first use (initUI): the status-bar strip the toolbar fades with, over the page.
    @get:JvmName("lazyRootBinding")
    private val rootBinding by lazy { StatusBarRoot(this, viewModel) }

    /**
     * The first call creates the StatusBarRoot. initUI and updateHeaderAlpha tint its
     * statusBarView with the same alpha as the toolbar, so the two fade together.
     */
    fun getRootBinding(): StatusBarRoot = rootBinding

    override fun getLayoutId(): Int {
        return R.layout.activity_user_info_details
    }

    /**
     * Fixed page name, the same text that ends the referrer path built in path.
     */
    override fun getName(): String = "用户详情"

    /**
     * Without a senderId extra, the path is the base path, a middle dot and extras (the user id).
     * With one, it names the referrer and puts pathOfLastActivity in front when that is present.
     * Example: senderId 42 and pathOfLastActivity "A/B" give "A/B/推荐人·42/用户详情"; with no previous
     * path the result is "推荐人·42/用户详情".
     */
    override val path: String get() {
        val senderId = intent.getStringExtra("senderId")
        if (senderId.isNullOrEmpty()) {
            return super.path + "·" + extras
        } else {
            val path = intent.getStringExtra("pathOfLastActivity")
            return if (path.isNullOrEmpty())
                "推荐人·$senderId/用户详情"
            else "$path/推荐人·$senderId/用户详情"
        }
    }

    /**
     * The class's hashCode as text followed by the viewed user id. Detail pages for two different
     * users get different tags, while two pages for the same user share one.
     */
    override fun getTag(): Any {
        return ActivityUserInfoDetails::class.java.hashCode().toString() + viewModel.userId
    }

    /**
     * The viewed user's id, read fresh from the view model each time. bindUserInfo may replace it
     * with the id the server returns.
     */
    override val extras: String
        get() = viewModel.userId

    /**
     * Creates the shared result intent on the first call and returns that same object afterwards.
     */
    fun getLazyIntent(): Intent {
        return lazyIntent.value
    }

    /** Closes the page (UserInfoDetailsRunnable runs it, e.g. after a delay). */
    fun closePage() {
        finish()
    }

    /**
     * The view model reads userId, type and an optional preloaded activityDataStr from this intent
     * in its constructor.
     */
    override fun setViewModel(): UserInfoViewModel {
        return UserInfoViewModel(application, intent)
    }

    /**
     * Posts the tip runnable two seconds after every resume. The matching removal happens in
     * doOnStop.
     */
    override fun doOnResume() {
        super.doOnResume()
        HandlerHolder.mainHandler.postDelayed(tipRunnable, 2000)
    }

    /**
     * Cancels a tip runnable still waiting from doOnResume and queues StopTipRunnable on the tip
     * container's view.
     */
    override fun doOnStop() {
        super.doOnStop()
        HandlerHolder.mainHandler.removeCallbacks(tipRunnable)
        binding.container.post(StopTipRunnable(this))
    }

    /**
     * Sets up the page once: the toolbar model and lifecycle owner, and pull-to-refresh through
     * UserInfoRefreshListener. It also installs the rows adapter over the view model's items, a
     * divider decoration, the transparent starting state of the bar and a scroll hook for the fade
     * and the tip. Last, it starts a background last-location lookup.
     */
    override fun initUI() {
        with(binding) {
            toolbar.apply {
                setViewModel(this@ActivityUserInfoDetails.viewModel.getToolbarModel())
                lifecycleOwner = this@ActivityUserInfoDetails
            }
            refreshLayout.setColorSchemeResources(R.color.blue_1582e8)
            refreshLayout.setOnRefreshListener(UserInfoRefreshListener(this@ActivityUserInfoDetails))
            // With change animations off, a row replaced in place (as bindUserInfo does with
            // items[index] = …) is rebound without the default cross-fade.
            recyclerView.itemAnimator?.run { if (this is SimpleItemAnimator) supportsChangeAnimations = false }
            // The adapter works over the view model's own items list, the one that bindUserInfo
            // and applyResultData edit in place.
            recyclerView.adapter = ItemsAdapter(this@ActivityUserInfoDetails, viewModel.items)
            // Divider decoration. The head row (position 0) gets no gap, rows between it and the
            // last get a half-dp gap with a divider, and the last row gets a 79 dp white space
            // below it.
            recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
                private val dividerHeight: Int
                private val bottomSpace: Int
                private val dividerInset: Int
                private val paint: Paint

                init {
                    // applyDimension with unit 1 (TypedValue.COMPLEX_UNIT_DIP) converts dp to
                    // pixels, and toInt truncates. At density 3 the 0.5 dp divider becomes 1 px,
                    // the bottom space 237 px and the inset 48 px. At density 1 the divider
                    // becomes 0 px.
                    dividerHeight = TypedValue.applyDimension(1, 0.5f, resources.displayMetrics).toInt()
                    bottomSpace = TypedValue.applyDimension(1, 79f, resources.displayMetrics).toInt()
                    dividerInset = TypedValue.applyDimension(1, 16f, resources.displayMetrics).toInt()

                    paint = Paint().apply {
                        style = Paint.Style.FILL_AND_STROKE
                        isAntiAlias = true
                        // The stroke is as wide as the gap, so a line drawn through the gap's
                        // middle fills it exactly.
                        strokeWidth = dividerHeight.toFloat()
                    }
                }

                // Sets the gap below each row by adapter position. With 5 items (lastPosition 4),
                // positions 1 to 3 get dividerHeight, 4 gets bottomSpace, and 0 or an unknown
                // position (-1) gets none. With a single item lastPosition is 0, the range 1 until
                // 0 is empty, and the head row takes bottomSpace.
                override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                    // Without an adapter, outRect is left as the framework passed it.
                    val adapter = parent.adapter ?: return
                    val lastPosition = adapter.itemCount - 1
                    when (parent.getChildAdapterPosition(view)) {
                        in 1 until lastPosition -> outRect.set(0, 0, 0, dividerHeight)
                        lastPosition -> outRect.set(0, 0, 0, bottomSpace)
                        else -> outRect.set(0, 0, 0, 0)
                    }
                }

                // Paints into the gaps reserved above, child by child, for the rows on screen. A
                // middle row gets a full-width white line, then a gray line inset by 16 dp from
                // each padded edge, so the divider looks indented on white. The last row gets a
                // white rectangle the height of bottomSpace, and the head row gets nothing.
                override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
                    val adapter = parent.adapter ?: return
                    val left = parent.paddingLeft
                    val right = parent.measuredWidth - parent.paddingRight
                    val childCount = parent.childCount
                    for (child in 0 until childCount) {
                        val view = parent.getChildAt(child)
                        val params = view.layoutParams as RecyclerView.LayoutParams
                        // The gap starts at the child's bottom plus its bottom margin, matching
                        // where getItemOffsets put it.
                        val top = view.bottom + params.bottomMargin
                        val itemPosition = parent.getChildAdapterPosition(view)
                        val lastPosition = adapter.itemCount - 1
                        when (itemPosition) {
                            in 1 until lastPosition -> {
                                // Centre of the gap: a stroke dividerHeight wide drawn at top +
                                // dividerHeight/2 covers from top to top + dividerHeight.
                                val y = dividerHeight / 2f + top
                                paint.color = resources.getColor(R.color.white)
                                // The white line spans the whole RecyclerView width, ignoring
                                // padding, so the parts beside the inset gray line stay white.
                                canvas.drawLine(0f, y, parent.measuredWidth.toFloat(), y, paint)
                                paint.color = resources.getColor(R.color.gray_f0f0f0)
                                canvas.drawLine((left + dividerInset).toFloat(), y, (right - dividerInset).toFloat(), y, paint)
                            }
                            lastPosition -> {
                                paint.color = resources.getColor(R.color.white)
                                // The last row's footer runs full width from the gap's top down
                                // bottomSpace pixels.
                                canvas.drawRect(0f, top.toFloat(), parent.measuredWidth.toFloat(), (bottomSpace + top).toFloat(), paint)
                            }
                        }
                    }
                }
            })
            // Starting state: toolbar, status-bar strip and title all at alpha INITIAL_OFFSET,
            // with the white back icon and changeIntoLightStatusBar(false). This is the same
            // choice updateHeaderAlpha makes while less than half of the header has scrolled.
            toolbar.root.setBackgroundColor(ColorUtils.setAlphaComponent(resources.getColor(R.color.white), INITIAL_OFFSET))
            getRootBinding().statusBarView.setBackgroundColor(ColorUtils.setAlphaComponent(resources.getColor(R.color.white), INITIAL_OFFSET))
            changeIntoLightStatusBar(false)
            toolbar.titleText.setTextColor(ColorUtils.setAlphaComponent(resources.getColor(R.color.dark_blue_263035), INITIAL_OFFSET))
            toolbar.imageButtonFirst.setImageResource(R.drawable.white_icon_back)
            // Every scroll recomputes the fade. While showTipFlag is set, the tip bubble is also
            // moved to stay under its anchor in the head row, or hidden once that row leaves the
            // screen.
            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    updateHeaderAlpha()
                    if (viewModel.showTipFlag) {
                        positionTip()
                    }
                }
            })
        }

        // The last known location is looked up on TaskExecutor, away from this method, and
        // delivered to DetailsLocationListener for this page.
        val observer = DetailsLocationListener(this)
        TaskExecutor.execute(LastLocationFinder(this, observer))
    }

    /**
     * Runs when the image preview returns with a shared-element transition. Its resultCode is the
     * preview class's hashCode, the requestCode extra 100 marks a return from the photo strip, and
     * the position extra is the photo last shown.
     */
    override fun onActivityReenter(resultCode: Int, data: Intent?) {
        if (resultCode == ImagePreviewActivityNew::class.java.hashCode()) {
            val requestCode = data?.getIntExtra("requestCode", -1)
            if (requestCode != null && requestCode == 100) {
                val currentPosition = data!!.getIntExtra("position", -1)
                if (currentPosition < 0) {
                    return
                }
                // Only the first PhotosItem counts, and its row must be laid out. If the holder or
                // its inner list is missing, the method returns before postponing, so the
                // transition runs unchanged.
                for (position in viewModel.items.indices) {
                    if (viewModel.items[position] is PhotosItem) {
                        val holder = binding.recyclerView.findViewHolderForLayoutPosition(position)
                        val recyclerView = holder?.itemView?.findViewById<RecyclerView>(R.id.recyclerView_photos)
                        if (recyclerView == null) {
                            return
                        }
                        // The enter transition is postponed before the strip scrolls to the shown
                        // photo. ItemMaskRunnable is then posted on the strip with that position
                        // and this activity, to run after the scroll request.
                        supportPostponeEnterTransition()
                        recyclerView.scrollToPosition(currentPosition)
                        recyclerView.post(ItemMaskRunnable(recyclerView, currentPosition, this))
                        return
                    }
                }
            }
        }
    }

    /**
     * Result codes are the hashCodes of the returning activity classes. The notes editor and the
     * complaints page send data that applyResultData applies in place. A plain RESULT_OK calls
     * refreshData, which re-reads only the bottom buttons because refreshFlag makes
     * applyDataObject skip the user rows.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == ActivityEditNotes::class.java.hashCode()) {
            if (data != null) {
                viewModel.applyResultData(data)
            }
        } else if (resultCode == ActivityComplaints::class.java.hashCode()) {
            if (data != null) {
                viewModel.applyResultData(data)
            }
        } else if (resultCode == RESULT_OK) {
            viewModel.refreshData()
        }
    }

    /**
     * Cancels any running bounce and puts the tip container back at scale 1 on both axes, so a
     * hidden tip is never left mid-animation at another size.
     */
    fun resetTipScale() {
        tipAnimatorSet.cancel()
        binding.container.apply {
            scaleX = 1f
            scaleY = 1f
        }
    }

    /**
     * Fades the toolbar in as the head row scrolls away. photosHeight is 256 dp less the toolbar
     * height, and distance is how far the head row's top has gone above the list, or photosHeight
     * once the head is off screen. Example: with photosHeight 600 px and the head scrolled 150 px,
     * alpha is 0.25, so 63 of 255.
     */
    fun updateHeaderAlpha() {
        // The fade only works with a LinearLayoutManager; any other manager leaves the colours as
        // they are.
        if (binding.recyclerView.layoutManager !is LinearLayoutManager) return
        val lm = binding.recyclerView.layoutManager as LinearLayoutManager
        val photosHeight = TypedValue.applyDimension(1, 256f, resources.displayMetrics).toInt() -
                binding.toolbar.root.measuredHeight
        val firstPosition = lm.findFirstVisibleItemPosition()
        // When no row is visible (an empty list gives -1), the colours stay unchanged.
        if (firstPosition < 0) return
        val distance = if (firstPosition > 0) {
            photosHeight
        } else {
            // getDecoratedTop is negative once the head row has scrolled up. A positive top is
            // clamped to distance 0.
            val view = lm.findViewByPosition(firstPosition) ?: return
            (-lm.getDecoratedTop(view)).run { if (this < 0) 0 else this }
        }
        // The head row can scroll further than photosHeight before it leaves the screen, so the
        // ratio is capped at 1.
        val alpha = (distance * 1.0 / photosHeight).run {
            if (this > 1) 1.0 else this
        }
        // The same alpha goes to the toolbar background, the status-bar strip and the title
        // colour.
        val alphaValue = (alpha * 255).toInt()
        binding.toolbar.root.setBackgroundColor(ColorUtils.setAlphaComponent(resources.getColor(R.color.white),
            alphaValue))
        getRootBinding().statusBarView.setBackgroundColor(ColorUtils.setAlphaComponent(resources.getColor(R.color.white),
            alphaValue))
        binding.toolbar.titleText.setTextColor(ColorUtils.setAlphaComponent(resources.getColor(R.color.dark_blue_263035),
            alphaValue))
        // Past half the fade distance, the dark back icon and changeIntoLightStatusBar(true) are
        // used; otherwise the white icon and false. With photosHeight 600 the switch happens at
        // distance 301, where alpha is about 0.5.
        if (distance > photosHeight / 2) {
            binding.toolbar.imageButtonFirst.setImageResource(R.drawable.dark_gray_icon_back)
            changeIntoLightStatusBar(true)
        } else {
            binding.toolbar.imageButtonFirst.setImageResource(R.drawable.white_icon_back)
            changeIntoLightStatusBar(false)
        }
    }

    /**
     * Places the tip bubble under its anchor in the head row (adapter position 0). Indexes 1 to 3
     * are the footer text views whose footerBtn entry carried tipData, and 4 is the star icon,
     * chosen when the relationship data carried it.
     */
    fun positionTip() {
        // The tip points at one of the head item's views, chosen by tipIndex (1 to 4)
        val view: View? = when (viewModel.tipIndex) {
            1 -> binding.recyclerView.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<View>(R.id.view_text1)
            2 -> binding.recyclerView.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<View>(R.id.view_text2)
            3 -> binding.recyclerView.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<View>(R.id.view_text3)
            4 -> binding.recyclerView.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<View>(R.id.imageView_star)
            else -> null
        }
        // A null anchor (head row off screen, or tipIndex 0 or above 4) hides the tip and resets
        // its scale.
        if (view != null) {
            val location = IntArray(2)
            view.getLocationOnScreen(location)
            // 20 dp offset between the bubble's edge and the anchor's centre.
            val delta = TypedValue.applyDimension(1, 20f, resources.displayMetrics).toInt()
            // For the star, the bubble's right edge lands 20 dp right of the anchor's centre; for
            // the footer texts, its left edge lands 20 dp left of it. Example: anchor at x 900, 60
            // px wide, bubble 400 px wide, delta 60 gives translationX = 900 - 400 + 30 + 60 =
            // 590.
            if (viewModel.tipIndex == 4) {
                binding.container.apply {
                    translationX = location[0].toFloat() - measuredWidth + view.measuredWidth / 2 + delta
                    // The bubble's top is placed at the anchor's bottom edge, taken in screen
                    // coordinates less the status-bar height.
                    translationY = location[1].toFloat() + view.measuredHeight - app.util.ScreenUtils.getStatusBarHeight(applicationContext)
                }
                binding.imageView.setBackgroundResource(R.drawable.bg_left_tip)
            } else {
                binding.container.apply {
                    translationX = location[0].toFloat() + view.measuredWidth / 2 - delta
                    translationY = location[1].toFloat() + view.measuredHeight - app.util.ScreenUtils.getStatusBarHeight(applicationContext)
                }
                binding.imageView.setBackgroundResource(R.drawable.bg_right_tip)
            }
            // The bubble is made visible only while the page is resumed. Scrolling a page that is
            // not in front can move it but never reveal it.
            if (lifecycle.currentState == Lifecycle.State.RESUMED) {
                binding.container.visibility = View.VISIBLE
            }
        } else {
            binding.container.visibility = View.INVISIBLE
            resetTipScale()
        }
    }

    /**
     * Answers messages whose first element picks the action: 100 opens the photo preview, 101 a
     * chat, and 102 returns path. The named messages set the header alpha, pass a result bundle,
     * or show or hide the tip. Anything else, or no message at all, goes to the base class.
     */
    override fun sendMessageToViewModel(vararg messages: Any?): Any? {
        if (messages.isNotEmpty()) {
            val message = messages[0]
            if (message == 100) {
                // Message 100 is laid out as openPhotoPreview builds it: [100, image infos, start
                // position, view wrapper, activity name, type].
                val viewWrapper = messages[3] as WeakViewHolder?
                sharedElementViews.clear()
                val view = viewWrapper?.getViewIfAlive(this)
                if (view != null) {
                    sharedElementViews["img"] = view
                }
                // On exit, the transition maps only the view stored above, replacing whatever the
                // framework proposed.
                setExitSharedElementCallback(object : SharedElementCallback() {
                    override fun onMapSharedElements(names: MutableList<String>, sharedElements: MutableMap<String, View>) {
                        sharedElements.clear()
                        sharedElements.putAll(sharedElementViews)
                    }
                })
                @Suppress("UNCHECKED_CAST")
                ImagePreviewActivityNew.startPreview(this,
                    messages[1] as List<ImagePreviewActivity2.ImageInfo>?, messages[2] as Int, view,
                    messages[4] as String?, messages[5] as Int?)
                return null
            }
            if (message == 101) {
                SessionHelper.startP2PSession(this, messages[1] as String)
                return null
            }
            if (message == 102) {
                // The view model sends 102 before urlType 0 and 100 requests and reads this path
                // as pagePath.
                return path
            }
            if (message == "setHeaderAlpha") {
                updateHeaderAlpha()
                return null
            }
            // Copies the bundle's Int, Boolean and String values into the shared result intent;
            // values of other types are dropped. The intent is then set as the result, with
            // ActivityGroupMembers' hashCode as the result code.
            if (message == "sendMessageToGroupMembers") {
                val bundle = messages[1] as Bundle
                for (key in bundle.keySet()) {
                    when (val value = bundle[key]) {
                        is Int -> getLazyIntent().putExtra(key, value)
                        is Boolean -> getLazyIntent().putExtra(key, value)
                        is String -> getLazyIntent().putExtra(key, value)
                    }
                }
                setResult(ActivityGroupMembers::class.java.hashCode(), getLazyIntent())
                return null
            }
            // The tip is positioned first because playTipAnimation returns early unless the
            // container is visible, and positionTip is what makes it visible.
            if (message == SHOW_TIP) {
                positionTip()
                playTipAnimation()
                return null
            }
            if (message == HIDE_TIP) {
                binding.container.visibility = View.INVISIBLE
                resetTipScale()
                return null
            }
        }
        return super.sendMessageToViewModel(*messages)
    }

    /**
     * The base isLoading observer is removed, so only UserInfoDetailsObserver2 reacts to loading
     * state on this page. remarkDone and showLoginTip get their own observers; onButtonClick sets
     * both to true.
     */
    override fun setDefaultObservers() {
        super.setDefaultObservers()
        viewModel.remarkDone.observe(this, UserInfoDetailsObserver(this))
        viewModel.isLoading.removeObservers(this)
        viewModel.isLoading.observe(this, UserInfoDetailsObserver2(this))
        viewModel.showLoginTip.observe(this, UserInfoDialogObserver(this))
    }

    /**
     * Returns the work to run for an update message. 21 calls refreshData (buttons only), and the
     * complaints page's hashCode applies the Intent passed as the second element. Other messages
     * use the base action.
     */
    override fun setOnUpdate(vararg messages: Any?): () -> Unit {
        if (messages.isNotEmpty()) {
            val message = messages[0]
            if (message == 21) {
                return {
                    viewModel.refreshData()
                }
            }
            if (message == ActivityComplaints::class.java.hashCode()) {
                return {
                    viewModel.applyResultData(messages[1] as Intent)
                }
            }
        }
        return super.setOnUpdate(*messages)
    }

    /**
     * Bounces the tip: both scales run 1 → 1.2 → 0.9 → 1.15 → 0.95 → 1.02 → 1 together over 800
     * ms. Nothing happens unless the page is resumed and the tip is visible. The set is handed to
     * UserInfoPlayerStarter, posted on the container.
     */
    fun playTipAnimation() {
        if (lifecycle.currentState != Lifecycle.State.RESUMED) return
        if (binding.container.visibility != View.VISIBLE) return
        tipAnimatorSet.apply {
            playTogether(
                ObjectAnimator.ofFloat(binding.container, "scaleX", 1f, 1.2f, 0.9f,
                    1.15f, 0.95f, 1.02f, 1f),
                ObjectAnimator.ofFloat(binding.container, "scaleY", 1f, 1.2f, 0.9f,
                    1.15f, 0.95f, 1.02f, 1f)
            )
            duration = 800
            interpolator = AccelerateDecelerateInterpolator()
        }
        binding.container.post(UserInfoPlayerStarter(this))
    }

    /**
     * Rows adapter. Each item's viewType picks a layout in getLayoutResId, and onBindItem sets the
     * item on whichever generated binding that layout produced. Rows with nested lists (photos,
     * skills, experiences, interests) build their inner adapter once and hand later items to it.
     */
    open class ItemsAdapter<M : BaseItem> : BaseListAdapter {
        val activity: FragmentActivity
        /**
         * Optional pools shared by the nested photo, skill and work lists. They take effect only
         * when set before those rows are created.
         */
        var photosPool: RecyclerView.RecycledViewPool? = null
        var skillsPool: RecyclerView.RecycledViewPool? = null
        var workPool: RecyclerView.RecycledViewPool? = null

        constructor(activity: FragmentActivity, items: ObservableArrayList<M>) : super(activity.applicationContext, items) {
            this.activity = activity
        }

        override fun getItemViewType(position: Int): Int {
            // The view type comes from the item itself, so an item's viewType, its class and its
            // layout must match.
            return (data[position] as BaseItem).viewType
        }

        /**
         * Picks the branch by binding class and casts the item to the class that layout expects. A
         * mismatch between viewType and item class throws ClassCastException here. A binding class
         * not listed is left without an item.
         */
        override fun onBindItem(binding: ViewDataBinding?, item0: Any?, position: Int) {
            val item = item0 as M?
            val baseItem: BaseItem? = item
            // Setting the lifecycle owner lets the items' LiveData fields update the views.
            binding?.lifecycleOwner = activity
            when (binding) {
                is UserInfoDetailsBinding14 -> {
                    binding.setItem(baseItem as HeadItem)
                }
                is UserProfileBinding2 -> {
                    binding.setProfile(baseItem as HeadItem)
                }
                is ScrollableListBinding -> {
                    val photosItem = baseItem as PhotosItem
                    binding.setItem(photosItem)
                    // The inner adapter is created on the first bind. A recycled row keeps it and
                    // receives the new photo list through resetItems.
                    if (binding.scrollableRecycler.adapter == null) {
                        binding.scrollableRecycler.adapter = PhotosAdapter(activity, photosItem.photoItems)
                    } else {
                        (binding.scrollableRecycler.adapter as PhotosAdapter).resetItems(photosItem.photoItems)
                    }
                }
                is ViewholderUserRatingsBinding -> {
                    binding.setItem(baseItem as UserRatingsItem)
                }
                is UserInfoScrollBinding -> {
                    val skillsItem = baseItem as SkillsItem
                    binding.setItem(skillsItem)
                    if (binding.recyclerView.adapter == null) {
                        binding.recyclerView.adapter = SingleTextAdapter2(activity, skillsItem.skills)
                    } else {
                        @Suppress("UNCHECKED_CAST")
                        val adapter = binding.recyclerView.adapter as SingleTextAdapter2<ViewModelOfSkill>
                        adapter.resetItems(skillsItem.skills)
                    }
                }
                is UserInfoItemBindingBase -> {
                    binding.setItem(baseItem as IntroductionItem)
                }
                is UserInfoListBinding -> {
                    val experiencesItem = baseItem as WorkingExperiencesItem
                    binding.setItem(experiencesItem)
                    if (binding.recyclerView.adapter == null) {
                        binding.recyclerView.adapter = WorkingExperiencesAdapter(activity, experiencesItem.experiences)
                    } else {
                        val adapter = binding.recyclerView.adapter as WorkingExperiencesAdapter
                        adapter.resetItems(experiencesItem.experiences)
                    }
                }
                is UserInfoDetailsBinding4 -> {
                    binding.setItem(baseItem as RecordsItem)
                }
                is UserAvatarBinding -> {
                    binding.setItem(baseItem as ArticlesItem)
                }
                is ViewholderNotesBinding -> {
                    binding.setItem(baseItem as NotesItem)
                }
                is UserInfoDetailsBinding6 -> {
                    binding.setItem(baseItem as ComplaintsItem)
                }
                is UserInfoDetailsBinding8 -> {
                    binding.setItem(baseItem as ConsultantIntroductionItem)
                }
                is UserInfoListBinding2 -> {
                    val interestsItem = baseItem as InterestsItem
                    binding.setItem(interestsItem)
                    if (binding.recyclerList.adapter == null) {
                        binding.recyclerList.adapter = InterestItemAdapter(activity, interestsItem.interestGroups)
                    } else {
                        val adapter = binding.recyclerList.adapter as InterestItemAdapter
                        adapter.resetItems(interestsItem.interestGroups)
                    }
                }
                is UserInfoExtraBinding -> {
                    binding.setItem(baseItem as StudentInfoItem)
                }
                is UserInfoDetailsBinding2 -> {
                    binding.setItem(baseItem as SimpleItem)
                }
                is UserInfoSimpleBinding -> {
                    binding.setItem(baseItem as TipTextItem)
                }
            }
            // Bindings are applied now rather than on the next frame. The item then signals that
            // all its bindable properties changed.
            binding?.executePendingBindings()
            baseItem?.notifyChange()
        }

        /**
         * Runs once per created row, before any bind. Nested lists lose their item animator, the
         * photo and skill strips get a scroll listener built from their binding, and shared pools
         * apply when set.
         */
        override fun onCreateBindingViewHolder(parent: ViewGroup, holder: BaseListAdapter.ItemViewHolder,
                                               binding: ViewDataBinding, position: Int) {
            when (binding) {
                is ScrollableListBinding -> {
                    binding.scrollableRecycler.apply {
                        itemAnimator = null
                        addOnScrollListener(ActivityUserInfoDetailsScrollListenerA(binding))
                        photosPool?.let { setRecycledViewPool(it) }
                    }
                }
                is UserInfoScrollBinding -> {
                    binding.recyclerView.apply {
                        itemAnimator = null
                        addOnScrollListener(ActivityUserInfoDetailsScrollListenerB(binding))
                        skillsPool?.let { setRecycledViewPool(it) }
                    }
                }
                is UserInfoListBinding -> {
                    binding.recyclerView.apply {
                        itemAnimator = null
                        workPool?.let { setRecycledViewPool(it) }
                    }
                }
                is UserInfoListBinding2 -> {
                    binding.recyclerList.itemAnimator = null
                }
            }
        }

        /**
         * Layout per view type, matching the types that bindUserInfo and parseArticleItem assign:
         * 1 photos, 2 ratings, 3 skills, 4 introduction, 5 experiences, 6 records, 7 articles, 8
         * notes, 9 complaints, 10 consultant, 11 interests, 12 student info, 13 and 14 the shared
         * simple layout, and 15 tip text. Any other value, including the head row's 0, gets the
         * head layout.
         */
        override fun getLayoutResId(viewType: Int): Int {
            return when (viewType) {
                1 -> {
                    R.layout.viewholder_photos
                }
                2 -> {
                    R.layout.viewholder_user_ratings
                }
                3 -> {
                    R.layout.viewholder_skills
                }
                4 -> {
                    R.layout.viewholder_introduction
                }
                5 -> {
                    R.layout.viewholder_working_experiences
                }
                6 -> {
                    R.layout.viewholder_records
                }
                7 -> {
                    R.layout.viewholder_articles
                }
                8 -> {
                    R.layout.viewholder_notes
                }
                9 -> {
                    R.layout.viewholder_complaints
                }
                10 -> {
                    R.layout.viewholder_consultant_introduction
                }
                11 -> {
                    R.layout.viewholder_interests
                }
                12 -> {
                    R.layout.viewholder_student_info
                }
                13, 14 -> {
                    R.layout.viewholder_simple_item
                }
                15 -> {
                    R.layout.viewholder_tip_text_item
                }
                else -> {
                    R.layout.viewholder_head_of_user_info_details
                }
            }
        }

        private class ItemsAdapterScrollListenerA(private val binding: ViewDataBinding) : RecyclerView.OnScrollListener()

        private class ItemsAdapterScrollListenerB(private val binding: ViewDataBinding) : RecyclerView.OnScrollListener()
    }

    /**
     * Photo strip adapter. Before the base bind, each mask image gets a state list animator loaded
     * from selector_pressed_scale_to_0_97, and a new one is loaded on every bind.
     */
    class PhotosAdapter : SingleImageAdapter<BaseImageViewModel<*>> {
        constructor(activity: ComponentActivity, items: ObservableArrayList<BaseImageViewModel<*>>) : super(activity, items)

        override fun onBindItem(binding0: ViewDataBinding?, item0: Any?, position: Int) {
            val binding = binding0 as MaskImageBinding?
            val item = item0 as BaseImageViewModel<*>?
            val view = binding?.maskImageView
            if (view != null) {
                view.stateListAnimator = AnimatorInflater.loadStateListAnimator(activity.applicationContext,
                    R.animator.selector_pressed_scale_to_0_97)
            }
            super.onBindItem(binding, item, position)
        }
    }

    /**
     * Interest groups adapter. Each group row holds a flexbox list of tags, and all those inner
     * lists share one view pool created with this adapter.
     */
    class InterestItemAdapter : BaseListAdapter {
        val activity: FragmentActivity
        val sharedPool: RecyclerView.RecycledViewPool

        constructor(activity: FragmentActivity, items: ObservableArrayList<InterestItem>) : super(activity, items) {
            this.activity = activity
            sharedPool = RecyclerView.RecycledViewPool()
        }

        override fun onBindItem(binding0: ViewDataBinding?, item0: Any?, position: Int) {
            val binding = binding0 as UserInfoDetailsBinding10?
            val item = item0 as InterestItem?
            if (binding != null && item != null) {
                // A new tag adapter is set on every bind, unlike the rows adapter, which reuses
                // its inner adapters. With a null binding or item, the list is left alone.
                binding.recyclerView.adapter = SingleTextAdapter2(activity, item.tags)
            }
            binding?.setHandler(item)
            binding?.lifecycleOwner = activity
            binding?.executePendingBindings()
        }

        override fun onCreateBindingViewHolder(parent: ViewGroup, holder: BaseListAdapter.ItemViewHolder,
                                               binding0: ViewDataBinding, position: Int) {
            val binding = binding0 as UserInfoDetailsBinding10
            binding.recyclerView.apply {
                setRecycledViewPool(sharedPool)
                itemAnimator?.run { if (this is SimpleItemAnimator) supportsChangeAnimations = false }
            }
            // Flexbox with direction 0 (row), wrap 1 (wrap) and justifyContent 0 (flex start), so
            // tags run left to right and wrap onto new lines.
            val layoutManager = FlexboxLayoutManager(activity.applicationContext, 0, 1)
            layoutManager.justifyContent = 0
            binding.recyclerView.layoutManager = layoutManager
            // The decoration is added here, once per created holder, so rebinding does not stack
            // more spacing. Tags get 10 dp between them.
            val space = TypedValue.applyDimension(1, 10f, activity.resources.displayMetrics).toInt()
            binding.recyclerView.addItemDecoration(SpacingItemDecoration(space))
        }

        override fun getLayoutResId(viewType: Int): Int {
            return R.layout.viewholder_interest_item_of_user_info
        }
    }

    /**
     * Base of every row. position is the server-given order key, viewType selects the layout, and
     * the row layouts bind title and backgroundRes. The background starts white, and bindUserInfo
     * gives the first detail row a rounded-top drawable.
     */
    abstract class BaseItem : BaseObservable {
        @JvmField
        val position: Int
        val viewType: Int
        val parentViewModel: UserInfoViewModel
        val title = MutableLiveData<CharSequence>()
        val backgroundRes = MutableLiveData<Int>()

        constructor(position: Int, viewType: Int, parentViewModel: UserInfoViewModel) : super() {
            this.position = position
            this.viewType = viewType
            this.parentViewModel = parentViewModel
            backgroundRes.value = R.color.white
        }

        /**
         * The default click forwards the row to the view model's onItemClicked. Subclasses below
         * gate it on their own flags.
         */
        open fun onClick(viewWrapper: WeakViewHolder) {
            parentViewModel.onItemClicked(viewWrapper, this)
        }

        /** The bindings read the row's position through this getter, the comparator through the field. */
        fun getPosition(): Int = position
    }

    /**
     * Head row, kept at index 0 of items and filled by bindUserInfo and bindHeadState. Its
     * LiveData fields feed the header layout. The plain String fields keep brand and explanation
     * links that are read only when header views are tapped.
     */
    class HeadItem : BaseItem {
        /**
         * 昵称可编辑状态：为 1 时可编辑
         */
        var nicknameEditState = 0
        /**
         * 头像可编辑状态：为 1 时可编辑
         */
        var avatarEditState = 0
        val nickname = MutableLiveData<CharSequence>()
        val avatarUrl = MutableLiveData<String>()
        val headFlag = MutableLiveData<Int>()
        val nicknameLabel = MutableLiveData<CharSequence>()
        val gradeName = MutableLiveData<CharSequence>()
        /**
         * Header visibility is GONE (8) by default. bindHeadState sets 0 (VISIBLE) only in the
         * PersonalInfoViewModel subclass, for identity 5, when the user is not a visitor.
         */
        val visibility = MutableLiveData<Int>()
        val identityText = MutableLiveData<CharSequence>()
        val medalText = MutableLiveData<CharSequence>()
        /**
         * True when the viewed id is empty or equals the logged-in user's id; showChat is then
         * forced to false.
         */
        val isSelf = MutableLiveData<Boolean>()
        val showChat = MutableLiveData<Boolean>()
        /**
         * True when relationship is 2. updateRelationship and bindHeadState keep it in step.
         */
        val isFriend = MutableLiveData<Boolean>()
        /**
         * Set only when the user object has an activeScore key; otherwise it stays unset.
         */
        val showActiveScore = MutableLiveData<Boolean>()
        val activeAddIcon = MutableLiveData<Boolean>()
        val activeScore = MutableLiveData<CharSequence>()
        val holidayVisible = MutableLiveData<Boolean>()
        /**
         * Set to bg_holiday when holidayIcon is 1; left unset otherwise.
         */
        val holidayIconRes = MutableLiveData<Int>()
        /**
         * Three footer slots, filled from footerBtn in array order; entries past the third fill no
         * slot. A tipData in entry i sets tipIndex to i + 1, anchoring the tip to that slot.
         */
        val footer1Text = MutableLiveData<CharSequence>()
        val footer1Unit = MutableLiveData<CharSequence>()
        val footer1Value = MutableLiveData<CharSequence>()
        val footer1Clickable = MutableLiveData<Boolean>()
        val footer2Text = MutableLiveData<CharSequence>()
        val footer2Unit = MutableLiveData<CharSequence>()
        val footer2Value = MutableLiveData<CharSequence>()
        val footer2Clickable = MutableLiveData<Boolean>()
        val footer3Text = MutableLiveData<CharSequence>()
        val footer3Unit = MutableLiveData<CharSequence>()
        val footer3Value = MutableLiveData<CharSequence>()
        val footer3Clickable = MutableLiveData<Boolean>()
        /**
         * True for visitors. It also decides headerHeight: 196 dp for visitors and 256 dp
         * otherwise.
         */
        val visitorFlag = MutableLiveData<Boolean>()
        val headerHeight = MutableLiveData<Int>()
        /**
         * True when brandData's brandStatus is 2. The brand fields below are what the brand story
         * tap sends to the web page.
         */
        val brandVisible = MutableLiveData<Boolean>()
        var brandUrl = ""
        var brandWcTitle = ""
        var brandWcUrl = ""
        var brandWcImg = ""
        var brandWcText = ""
        /**
         * When explainUrl is non-empty and topShow is 0, showIdentityTip is set. On the personal
         * view with topShow 1, showSignEdit is set instead.
         */
        val topShow = MutableLiveData<Int>()
        var explainUrl = ""
        val showIdentityTip = MutableLiveData<Boolean>()
        /**
         * Gate for editing the signature: tapping the signature views opens the editor only when
         * this is true.
         */
        val showSignEdit = MutableLiveData<Boolean>()
        val signText = MutableLiveData<CharSequence>()
        val signTip = MutableLiveData<CharSequence>()
        /* The header bindings' names for the members above: the head of the user details
           (ActivityUserInfoDetailsBinding2) and of the expert card (UserInfoDetailsBinding9). */
        @JvmField
        val displayMode = topShow
        /**
         * Each alias here is the same LiveData object as the member it names, not a copy. Setting
         * topShow therefore also changes displayMode and stateCode, and likewise for the other
         * pairs.
         */
        @JvmField
        val stateCode = topShow
        @JvmField
        val medalVisible = showSignEdit
        @JvmField
        val visitorBadgeText = medalText
        @JvmField
        val hideIdentity = visitorFlag
        @JvmField
        val friendVisible = showChat
        @JvmField
        val imageVisible = activeAddIcon
        @JvmField
        val summary = activeScore
        @JvmField
        val frameVisible = showActiveScore
        /** Image resource shown beside the avatar on an expert card (ExpertItem.headerTitle). */
        @JvmField
        val extraText = MutableLiveData<Int>()

        /**
         * The header starts hidden (8 is View.GONE) and not a friend until bindHeadState runs.
         */
        init {
            visibility.value = 8
            isFriend.value = false
        }

        constructor(position: Int, viewType: Int, parentViewModel: UserInfoViewModel) :
                super(position, viewType, parentViewModel)

        /**
         * Posts a share intent for this user's card to the given view model's
         * intentOfStartingActivity. The title is the nickname, the link is a web path under
         * MessageSummaryHelper.cacheDir with the user id, the icon is the avatar, and the report
         * text is identity message, uid, a middle dot and nickname. isLookingCard is true only
         * when the caller is the expert chooser's view model.
         */
        fun shareCard(viewModelOfActivity: BaseActivity.BaseViewModel<*>, uid: String) {
            val reportDescription = parentViewModel.identityMessage + uid + "·" + nickname.value.toString()
            val h5Url = MessageSummaryHelper.cacheDir + "view/user?id=" + parentViewModel.userId
            val intent = Intent(parentViewModel.getApplication<Application>().applicationContext, ActivityShare::class.java)
                .putExtra("title", nickname.value)
                .putExtra("webUrl", h5Url)
                .putExtra("icon", avatarUrl.value)
                .putExtra("description", "分享给您的个人名片")
                .putExtra("tag", "CARD")
                .putExtra("uid", uid)
                .putExtra("reportDescription", reportDescription)
            if (viewModelOfActivity is ActivityChooseExpertsToConsult.ChooseExpertsViewModel) {
                intent.putExtra("isLookingCard", true)
            } else {
                intent.putExtra("isLookingCard", false)
            }
            viewModelOfActivity.intentOfStartingActivity.value = intent
        }

        /**
         * Sets urlType 11 on the given view model and calls its getData. On this page that is the
         * friend status request, whose reply goes to updateRelationship.
         */
        fun fetchCardData(viewModel: BaseActivity.BaseViewModel<*>) {
            viewModel.urlType = 11
            viewModel.getData()
        }
    }

    /**
     * Photo strip row. photoItems are the bound thumbnail cells; urls, thumbUrls and captions are
     * parallel lists with one entry per photo in the same order. emptyTip is set only when the
     * server list is empty.
     */
    class PhotosItem : BaseItem {
        val photoItems = ObservableArrayList<BaseImageViewModel<*>>()
        val emptyTip = MutableLiveData<CharSequence>()
        val urls = ArrayList<String>()
        val thumbUrls = ArrayList<String>()
        /**
         * Blank captions are stored as null, so a photo without text still keeps its index.
         */
        val captions = ArrayList<String?>()

        constructor(position: Int, viewType: Int, parentViewModel: UserInfoViewModel)
                : super(position, viewType, parentViewModel)
    }

    /**
     * clickable comes from the user's jumpConsult flag; when it is false, taps on the ratings row
     * are ignored. The star lists hold drawable ids, five per list when the points are at most 5.
     */
    class UserRatingsItem(position: Int, viewType: Int, parentViewModel: UserInfoViewModel, val clickable: Boolean)
        : BaseItem(position, viewType, parentViewModel) {
        val totalPoints = MutableLiveData<CharSequence>()
        val totalText = MutableLiveData<CharSequence>()
        val firstPointsHtml = MutableLiveData<CharSequence>()
        val firstStars = ObservableArrayList<Int>()
        val firstText = MutableLiveData<CharSequence>()
        val secondPointsHtml = MutableLiveData<CharSequence>()
        val secondStars = ObservableArrayList<Int>()
        val secondText = MutableLiveData<CharSequence>()

        override fun onClick(viewWrapper: WeakViewHolder) {
            if (clickable) {
                super.onClick(viewWrapper)
            }
        }
    }

    /**
     * Skills row: skills holds one chip model per text from the server.
     */
    class SkillsItem : BaseItem {
        val skills = ObservableArrayList<ViewModelOfSkill>()

        constructor(position: Int, viewType: Int, parentViewModel: UserInfoViewModel) :
                super(position, viewType, parentViewModel)
    }

    class RecordsItem(position: Int, viewType: Int, parentViewModel: UserInfoViewModel,
                      /**
                       * recordType 为 -1 时不响应点击
                       */
                      var recordType: Int) : BaseItem(position, viewType, parentViewModel) {
        /**
         * Image URLs in server order. The list is cleared and refilled whenever the record is
         * rebuilt or updated from a result intent.
         */
        val images = ObservableArrayList<String>()
        val recordText = MutableLiveData<CharSequence>()

        /**
         * Only a recordType other than -1 reaches onItemClicked. There, 0 opens the add-record
         * page and any other value opens the record list.
         */
        override fun onClick(viewWrapper: WeakViewHolder) {
            if (recordType != -1) {
                super.onClick(viewWrapper)
            }
        }
    }

    /**
     * Introduction row. introduction is the editable text alone, and introText shows it followed
     * by secondText. clickable gates taps, which open the editor with introduction.
     */
    class IntroductionItem(position: Int, viewType: Int, parentViewModel: UserInfoViewModel)
        : BaseItem(position, viewType, parentViewModel) {
        val introText = MutableLiveData<CharSequence>()
        val hint = MutableLiveData<CharSequence>()
        val clickable = MutableLiveData<Boolean>()
        val stateHtml = MutableLiveData<CharSequence>()
        var introduction = ""
        var secondText = ""

        override fun onClick(viewWrapper: WeakViewHolder) {
            if (clickable.value == true) {
                super.onClick(viewWrapper)
            }
        }
    }

    class ConsultantIntroductionItem(position: Int, viewType: Int, parentViewModel: UserInfoViewModel) :
        BaseItem(position, viewType, parentViewModel) {
        /**
         * Taps reach onItemClicked, which has no branch for this class, so nothing happens.
         */
        val text = MutableLiveData<CharSequence>()
    }

    class WorkingExperiencesItem(position: Int, viewType: Int, parentViewModel: UserInfoViewModel)
        : BaseItem(position, viewType, parentViewModel) {
        /**
         * Filled from the list array; hint is set only when that list is empty.
         */
        val experiences = ObservableArrayList<WorkExperience>()
        val hint = MutableLiveData<CharSequence>()
    }

    class NotesItem(position: Int, viewType: Int, parentViewModel: UserInfoViewModel) :
        BaseItem(position, viewType, parentViewModel) {
        /**
         * note holds the description text sent to the notes editor, and applyResultData writes the
         * edited description back here.
         */
        val note = MutableLiveData<CharSequence>()
        val hint = MutableLiveData<CharSequence>()
    }

    /**
     * Title only. A tap opens the complaints page with the user id and the current relationship.
     */
    class ComplaintsItem(position: Int, viewType: Int, parentViewModel: UserInfoViewModel) :
        BaseItem(position, viewType, parentViewModel)

    class ArticlesItem(position: Int, viewType: Int, parentViewModel: UserInfoViewModel) :
        BaseItem(position, viewType, parentViewModel) {
        /**
         * Any value other than 1 opens the user's article list on tap.
         */
        var articleType = 0
        val value = MutableLiveData<CharSequence>()
        val picUrl = MutableLiveData<String>()
        val text = MutableLiveData<CharSequence>()
        val hint = MutableLiveData<CharSequence>()
        val flag = MutableLiveData<Boolean>()

        /**
         * 咨询师的 uid，articleType 为 1 时点击进入与其的会话
         */
        var counselorUid = ""
    }

    class InterestsItem : BaseItem {
        /**
         * One entry per interest group, each with its own tags. Groups without a tag list are left
         * out when parsed.
         */
        val interestGroups = ObservableArrayList<InterestItem>()

        constructor(position: Int, viewType: Int, parentViewModel: UserInfoViewModel)
                : super(position, viewType, parentViewModel)
    }

    /**
     * Student information card. applyResultData rewrites its fields from a studentInfo result
     * without rebuilding the row.
     */
    class StudentInfoItem : BaseItem {
        val titleText = MutableLiveData<CharSequence>()
        val status = MutableLiveData<Boolean>()
        val statusText = MutableLiveData<CharSequence>()
        val education = MutableLiveData<CharSequence>()
        val goAbroadTime = MutableLiveData<CharSequence>()
        val gpa = MutableLiveData<CharSequence>()
        val etapp = MutableLiveData<CharSequence>()
        val school = MutableLiveData<CharSequence>()
        val city = MutableLiveData<CharSequence>()
        /**
         * True only in the PersonalInfoViewModel subclass.
         */
        val isPersonalView = MutableLiveData<Boolean>()
        /* The student card binding's (UserInfoDetailsBinding12) names for the members above, in
           their order: the status label and its visibility, the edit mark on one's own page, and
           the card's five rows beside the city. */
        @JvmField
        val labelText = statusText
        /**
         * These aliases share the LiveData objects they name. type is different: it is a plain Int
         * copied from viewType, so 12 for rows built by bindUserInfo.
         */
        @JvmField
        val labelVisible = status
        @JvmField
        val avatarVisible = isPersonalView
        @JvmField
        val bio = education
        @JvmField
        val age = goAbroadTime
        @JvmField
        val gender = gpa
        @JvmField
        val job = etapp
        @JvmField
        val name = school
        @JvmField
        val type = viewType

        constructor(position: Int, viewType: Int, parentViewModel: UserInfoViewModel)
                : super(position, viewType, parentViewModel)
    }

    /**
     * Row built by createSimpleItem for feedback (type 13) or about-us (type 14); onItemClicked
     * opens a page chosen by that type.
     */
    class SimpleItem : BaseItem {
        constructor(position: Int, viewType: Int, parentViewModel: UserInfoViewModel)
                : super(position, viewType, parentViewModel)
    }

    /**
     * Tip text row. createTipItem returns none here, so only an overriding subclass adds it.
     */
    class TipTextItem : BaseItem {
        constructor(position: Int, viewType: Int, parentViewModel: UserInfoViewModel)
                : super(position, viewType, parentViewModel)
    }

    /**
     * Owns the page state: the items list, the bottom-button states and the tip state. Every
     * server call goes through urlType: a caller sets it and calls getData, getArgs supplies the
     * positional args, RequestModelOfActivity maps args[0] to an endpoint and params, and
     * parseJSONObjectData dispatches the reply. Several methods are open, and the code checks for
     * the PersonalInfoViewModel and ExpertItem subclasses to vary behaviour.
     */
    open class UserInfoViewModel : BaseActivity.IntentViewModel, ParentViewModelOfRatingDialog {
        /**
         * Text for the tip row, passed to createTipItem; it has no effect while createTipItem
         * returns null.
         */
        var tipItemText: String? = null
        /**
         * 2 means friends, as used by isFriend and the complaints page. Set from firendinfo,
         * updateRelationship or a result intent; a result intent without the extra keeps the old
         * value.
         */
        var relationship = 0
        /**
         * Set by refreshData, so the next applyDataObject updates only the buttons and skips
         * rebuilding rows. applyDataObject clears it.
         */
        var refreshFlag = false
        var logAuthorized = false
        /**
         * While true, scrolling repositions the tip bubble; closeTip clears it.
         */
        @JvmField
        var showTipFlag = false
        /** The tip runnable sets showTipFlag through this setter, other Java through the field. */
        fun setShowTipFlag(flag: Boolean) { showTipFlag = flag }
        /**
         * 0 means no tip, 1 to 3 anchor it to a header footer slot, and 4 anchors it to the star
         * icon. bindHeadState may set 4, and a footer tipData parsed afterwards overrides it.
         */
        var tipIndex = 0
        /**
         * Server states of the two bottom buttons, dispatched by onButtonClick with orderId1 and
         * orderId2.
         */
        var state1 = 0
        var state2 = 0
        /**
         * One request model serves every call. getParams changes its onlyUpdate and
         * updateIsPriority flags per urlType, and a flag that a branch does not set keeps the
         * value the previous request left.
         */
        val requestModel: JsonDataRequest = RequestModelOfActivity()
        /**
         * Bottom bar visibility after parseButtonsData. No buttons hides footer2VisibleFlag only.
         * One button shows footer1VisibleFlag and footer2VisibleFlag and hides bottomBarVisible;
         * two buttons also show bottomBarVisible.
         */
        val footer2VisibleFlag = MutableLiveData<Int>()
        val footer1VisibleFlag = MutableLiveData<Int>()
        val bottomBarVisible = MutableLiveData<Int>()
        val button1Background = MutableLiveData<Int>()
        val button1TextColor = MutableLiveData<Int>()
        val stateText1 = MutableLiveData<CharSequence>()
        val secondText1 = MutableLiveData<CharSequence>()
        val stateText2 = MutableLiveData<CharSequence>()
        val secondText2 = MutableLiveData<CharSequence>()
        /**
         * Order ids sent with each button. A state 4 tap opens that appointment, state 6 stores it
         * as remarkId, and state 8 passes it as businessId.
         */
        var orderId1 = ""
        var orderId2 = ""
        /**
         * 评价所用的订单ID
         */
        var remarkId = ""
        val button2Background = MutableLiveData<Int>()
        val button2TextColor = MutableLiveData<Int>()
        /**
         * 是否为游客
         */
        val isVisitor = MutableLiveData<Boolean>()
        /**
         * Set true when a state 6 button is tapped, and false after a rating is submitted
         * successfully.
         */
        val remarkDone = MutableLiveData<Boolean>()
        /**
         * Rows shown by the list. After bindUserInfo, index 0 holds the head row and the detail
         * rows follow in comparator order. Edits are made in place, never by replacing the list.
         */
        val items = ObservableArrayList<BaseItem>()
        private val toolbarModel: TitleBarModel = ToolbarViewModel(this)
        /**
         * Rating dialog state. urlType 21 fills its labels and remark texts, and its choices
         * become the urlType 10 submission.
         */
        @JvmField
        val evaluateDialog = DialogViewModel(this, this)
        /**
         * Set in the constructor (empty when the extra is missing) and replaced by the server's
         * userId in bindUserInfo.
         */
        lateinit var userId: String
        /**
         * From the launch extra "type" (0 if absent); sent with the details request.
         */
        var type = 0
        /**
         * -1 until loaded. Identities 2, 3 and 4 mark the introduction editor as needing review,
         * and 5 can show the header in the personal view.
         */
        var identity = -1
        /**
         * This viewer's note on the user. When non-empty, it replaces the nickname in the toolbar
         * and head row, and the nickname moves to a label.
         */
        var note = ""
        /**
         * Sent with photo view reports; both stay empty until something sets them.
         */
        var longitude = ""
        var latitude = ""
        /**
         * Prefix put before the user id in report and share descriptions.
         */
        var identityMessage = ""
        var nickname = ""
        val headerModelLazy = lazy { HeaderViewModel(this) }
        /**
         * Set true when a visitor taps a consult button (states 3 and 7). The activity observes it
         * with UserInfoDialogObserver.
         */
        val showLoginTip = MutableLiveData<Boolean>()
        /** The login prompt that showLoginTip shows. */
        @JvmField
        val identificationDialogViewModelLazy = lazy { IdentificationDialogViewModel(this) }
        /**
         * True opens the signature editor after a signature tap. Set false when the signature
         * reply arrives, with or without data.
         */
        val signatureUpdated = MutableLiveData<Boolean>()
        private val lazySignatureModel = lazy { SignatureDialogViewModel(this) }
        /**
         * Tag of the tip currently shown, sent when the tip is closed.
         */
        var tipTag = ""
        var tipContent = MutableLiveData<CharSequence>()
        /* The page binding's (UserInfoDetailsBinding15) names for the bottom bar's two buttons and
           the tip above them. */
        @JvmField
        val button1Visibility = footer1VisibleFlag
        /**
         * As in the item classes, each alias is the same object as the member it names.
         */
        @JvmField
        val button2Visibility = footer2VisibleFlag
        @JvmField
        val button1Text = stateText1
        @JvmField
        val button1SecondText = secondText1
        @JvmField
        val button2Text = stateText2
        @JvmField
        val button2SecondText = secondText2
        @JvmField
        val tipText = tipContent

        /**
         * Reads userId and type, hides all bottom bars until buttons arrive, and pads the header
         * by the status-bar height. urlType -1 makes getArgs return null until a caller chooses a
         * request. An activityDataStr extra is parsed with JSONObject and applied at once, so rows
         * can appear before any request; malformed text throws from the constructor.
         */
        constructor(mApplication: Application, intent: Intent) : super(mApplication, intent) {
            userId = intent.getStringExtra("userId") ?: ""
            type = intent.getIntExtra("type", 0)
            footer1VisibleFlag.value = View.GONE
            bottomBarVisible.value = View.GONE
            footer2VisibleFlag.value = View.GONE
            val height = app.util.ScreenUtils.getStatusBarHeight(mApplication.applicationContext)
            topPadding.value = height
            statusBarStyle.value = 2
            statusBarHeight.value = height
            backgroundResource.value = R.drawable.bg_head_item_of_user_info
            urlType = -1
            val data = intent.getStringExtra("activityDataStr")
            if (data != null) {
                applyDataObject(JSONObject(data))
            }
        }

        /**
         * Asks for the add-record page through intentOfStartingActivity; a RecordsItem with
         * recordType 0 leads here.
         */
        open fun openAddRecord() {
            intentOfStartingActivity.value =
                Intent(mApplication.applicationContext, ActivityAddUserActionRecord::class.java)
        }

        /**
         * Submits the dialog's rating as urlType 10, passing the args array directly: rating,
         * labels and remark from the dialog, isChecked as 1 or 0, and autoAdd, sent as sendType,
         * which is 1 only for state 2. Labels are each selected text followed by a space, e.g.
         * "Kind Clear ".
         */
        override fun commit(dialogViewModel: DialogViewModel, state: Int) {
            val autoAdd = if (state == 2) 1 else 0
            val isChecked = when (dialogViewModel.isChecked.value) {
                true -> 1
                else -> 0
            }
            var labels = ""
            dialogViewModel.selectedItems.forEach {
                labels += "${it.text.value} "
            }
            urlType = 10
            getData(arrayOf<Any?>(urlType, PrefsHelper.getValue(getApplication<Application>(), "login_id", ""),
                remarkId, isChecked, dialogViewModel.rating, labels, dialogViewModel.remark3.value,
                autoAdd))
        }

        /**
         * Updates only the first head row. It sets the new avatar URL and edit state 0, so a later
         * avatar tap previews instead of opening the selector.
         */
        fun updateAvatar(url: String) {
            val size = items.size
            for (index in 0 until size) {
                val item = items[index]
                if (item is HeadItem) {
                    item.avatarEditState = 0
                    item.avatarUrl.value = url
                    break
                }
            }
        }

        /**
         * Reads relationship (0 if missing) and marks the head row as a friend when it is 2.
         */
        open fun updateRelationship(dataObject: JSONObject) {
            relationship = dataObject.optInt("relationship")
            val size = items.size
            for (index in 0 until size) {
                val item = items[index]
                if (item is HeadItem) {
                    item.isFriend.value = relationship == 2
                    break
                }
            }
        }

        /**
         * Applies the result of an editor page. relationship is taken first, keeping the current
         * value when absent. After that, only the first matching extra is used, checked in this
         * order: nickname, profilePictureUrl, note with description (both required), introduction,
         * buttons, userActionRecord, studentInfo, interests.
         */
        fun applyResultData(data: Intent) {
            relationship = data.getIntExtra("relationship", relationship)
            var stringData = data.getStringExtra("nickname")
            if (stringData != null) {
                // A new nickname goes to the toolbar and the head row and turns off nickname
                // editing.
                getToolbarModel().title.value = stringData
                for (index in 0 until items.size) {
                    val item = items[index]
                    if (item is HeadItem) {
                        item.nicknameEditState = 0
                        item.nickname.value = stringData
                        break
                    }
                }
            } else {
                stringData = data.getStringExtra("profilePictureUrl")
                if (stringData != null) {
                    updateAvatar(stringData)
                } else {
                    stringData = data.getStringExtra("note")
                    val description = data.getStringExtra("description")
                    if (stringData != null && description != null) {
                        // The note is saved on TaskExecutor. An empty note falls back to the
                        // nickname with no label; otherwise the note is shown and the nickname
                        // moves to the label. The notes row gets the description.
                        TaskExecutor.execute(UpdateUserNoteAction(this, stringData))
                        note = stringData
                        if (stringData.isEmpty()) {
                            getToolbarModel().title.value = nickname
                        } else {
                            getToolbarModel().title.value = stringData
                        }
                        for (index in 0 until items.size) {
                            val item = items[index]
                            if (item is HeadItem) {
                                if (stringData.isEmpty()) {
                                    item.nickname.value = nickname
                                    item.nicknameLabel.value = null
                                } else {
                                    item.nickname.value = stringData
                                    item.nicknameLabel.value = "昵称：$nickname"
                                }
                            } else if (item is NotesItem) {
                                item.note.value = description
                            }
                        }
                    } else {
                        stringData = data.getStringExtra("introduction")
                        if (stringData == null) {
                            stringData = data.getStringExtra("buttons")
                            if (stringData == null) {
                                stringData = data.getStringExtra("userActionRecord")
                                if (stringData == null) {
                                    stringData = data.getStringExtra("studentInfo")
                                    if (stringData == null) {
                                        stringData = data.getStringExtra("interests")
                                        if (stringData != null) {
                                            // The interests extra is a JSON array of groups;
                                            // groups without a list array are dropped. The result
                                            // replaces the first InterestsItem's groups through
                                            // resetList.
                                            val dataArray = JSONArray(stringData)
                                            for (item in items) {
                                                if (item is InterestsItem) {
                                                    val interestGroups = ArrayList<InterestItem>()
                                                    val length = dataArray.length()
                                                    if (length > 0) {
                                                        for (i in 0 until length) {
                                                            val jsonObject = dataArray.optJSONObject(i)
                                                            val interestItem = InterestItem(this,
                                                                jsonObject.optInt("type"), this is FragmentPersonalInfoDetails.PersonalInfoViewModel)
                                                            interestItem.title.value = jsonObject.optString("title")
                                                            val tags = jsonObject.optJSONArray("list")
                                                            if (tags != null) {
                                                                val tagCount = tags.length()
                                                                if (tagCount > 0) {
                                                                    for (tagIndex in 0 until tagCount) {
                                                                        val tag = tags.optJSONObject(tagIndex)
                                                                        val tagViewModel = ViewModelOfInterestTag(this, tag.optInt("textType"))
                                                                        tagViewModel.text.value = tag.optString("text")
                                                                        interestItem.tags.add(tagViewModel)
                                                                    }
                                                                }
                                                                interestGroups.add(interestItem)
                                                            }
                                                        }
                                                    }
                                                    BaseListAdapter.resetList(interestGroups, item.interestGroups)
                                                    break
                                                }
                                            }
                                        }
                                    } else {
                                        // Rewrites the first StudentInfoItem's fields; a status
                                        // other than 0 counts as true.
                                        val studentObject = JSONObject(stringData)
                                        for (item in items) {
                                            if (item is StudentInfoItem) {
                                                item.titleText.value = studentObject.optString("titleText")
                                                item.status.value = studentObject.optInt("status") != 0
                                                item.statusText.value = studentObject.optString("statusText")
                                                item.education.value = studentObject.optString("education")
                                                item.goAbroadTime.value = studentObject.optString("goAbroadTime")
                                                item.gpa.value = studentObject.optString("gpa")
                                                item.etapp.value = studentObject.optString("etapp")
                                                item.school.value = studentObject.optString("school")
                                                item.city.value = studentObject.optString("city")
                                                break
                                            }
                                        }
                                    }
                                } else {
                                    // Parsed with fastjson. Replaces the first RecordsItem's type,
                                    // images and text, then signals that the whole item changed.
                                    val record = JSON.parseObject(stringData)
                                    val size = items.size
                                    for (index in 0 until size) {
                                        val item = items[index]
                                        if (item is RecordsItem) {
                                            item.recordType = record.getIntValue("type")
                                            item.images.clear()
                                            val images = record.getJSONArray("images")
                                            val length = images.size
                                            if (length > 0) {
                                                for (i in 0 until length) {
                                                    item.images.add(images.getString(i))
                                                }
                                            }
                                            item.recordText.value = record.getString("text")
                                            item.notifyChange()
                                            break
                                        }
                                    }
                                }
                            } else {
                                // A button array goes through parseButtonsData, as on load.
                                val dataArray = JSONArray(stringData)
                                parseButtonsData(dataArray)
                            }
                        } else {
                            // Updates the first IntroductionItem. introText is rebuilt from the
                            // new text and the secondText kept from the load.
                            val introductionObject = JSON.parseObject(stringData)
                            val size = items.size
                            for (index in 0 until size) {
                                val item = items[index]
                                if (item is IntroductionItem) {
                                    item.hint.value = introductionObject.getString("hint")
                                    val text: String = introductionObject.getString("text")
                                    item.introduction = text
                                    item.introText.value = TextUtils.concat(text, item.secondText)
                                    item.stateHtml.value = Html.fromHtml(introductionObject.getString("stateText"))
                                    item.clickable.value = introductionObject.getIntValue("click") == 1
                                    break
                                }
                            }
                        }
                    }
                }
            }
        }

        /**
         * Builds the articles row (type 7). When a non-empty counselor object is present, its uid
         * is kept for chat taps, and a contact with its nickname, avatar and note goes into
         * ContactsInfoCache under that uid.
         */
        open fun parseArticleItem(articlesObject: JSONObject): ArticlesItem {
            val item = ArticlesItem(articlesObject.optInt("position"), 7, this)
            item.title.value = articlesObject.optString("strTitle")
            item.value.value = articlesObject.optString("value")
            item.picUrl.value = articlesObject.optString("pic")
            item.text.value = articlesObject.optString("text")
            item.hint.value = articlesObject.optString("hint")
            item.articleType = articlesObject.optInt("type")
            val consultantInfo = articlesObject.optJSONObject("counselor")
            if (consultantInfo != null && consultantInfo.length() > 0) {
                val uid = consultantInfo.optString("uid")
                item.counselorUid = uid
                val counselorNickname = consultantInfo.optString("nickname")
                val avatar = consultantInfo.optString("avatar")
                val info = ContactInfo(uid, counselorNickname, avatar)
                info.setNote("" + consultantInfo.optString("note"))
                ContactsInfoCache.addContact(uid, info)
            }
            return item
        }

        /**
         * Positional args for the current urlType, in the order getParams reads them; index 0 is
         * always the urlType. Types 100, 22 and 23 use the caller's array as is. Type 10 rebuilds
         * from the dialog and takes sendType from the caller's eighth element. Anything else,
         * including -1, gives null.
         */
        override fun getArgs(vararg args: Any?): Array<Any?>? {
            when (urlType) {
                0 -> {
                    // Asks the activity for the page path (message 102) before it is read into the
                    // args.
                    sendMessageToContext2("path", 102)
                    return arrayOf(urlType, PrefsHelper.getValue(getApplication<Application>(), "login_id", ""),
                        userId, type, intent.getIntExtra("source", 0),
                        intent.getStringExtra("sourceVal"), getMessageFromContext("path"),
                        intent.getStringExtra("cardId"))
                }
                100 -> {
                    @Suppress("UNCHECKED_CAST")
                    return args as Array<Any?>
                }
                10 -> {
                    val isChecked = when (evaluateDialog.isChecked.value) {
                        true -> 1
                        else -> 0
                    }
                    var labels = ""
                    evaluateDialog.selectedItems.forEach { labels += "${it.text.value} " }
                    return arrayOf(urlType, PrefsHelper.getValue(getApplication<Application>(), "login_id", ""),
                        remarkId, isChecked, evaluateDialog.rating, labels, evaluateDialog.remark3.value,
                        args.getOrNull(7))
                }
                11 -> {
                    return arrayOf(urlType, PrefsHelper.getValue(getApplication<Application>(), "login_id", ""),
                        userId, getMessageFromContext("path"))
                }
                21 -> {
                    return arrayOf(urlType, PrefsHelper.getValue(getApplication<Application>(), "login_id", ""),
                        remarkId)
                }
                22, 23 -> {
                    @Suppress("UNCHECKED_CAST")
                    return args as Array<Any?>
                }
                else -> return null
            }
        }

        /**
         * Loads the rating labels for remarkId (urlType 21).
         */
        override fun getEvaluationData(dialogViewModel: DialogViewModel) {
            urlType = 21
            getData()
        }

        /**
         * Creates the signature dialog model on first use.
         */
        fun getSignatureViewModel(): SignatureDialogViewModel {
            return lazySignatureModel.value
        }

        /**
         * Simple row for feedback (13) or about-us (14), with the server's position and title.
         */
        fun createSimpleItem(infoObject: JSONObject, viewType: Int): SimpleItem {
            val item = SimpleItem(infoObject.optInt("position"), viewType, this)
            item.title.value = infoObject.optString("strTitle")
            return item
        }

        open fun getToolbarModel(): TitleBarModel {
            return toolbarModel
        }

        /**
         * Clears the tip state, hides the bubble through the activity, and reports the closed
         * tip's tag as urlType 22. The start and failure of that request are not shown to the
         * user.
         */
        fun closeTip() {
            showTipFlag = false
            tipIndex = 0
            sendMessageToContext(HIDE_TIP)
            urlType = 22
            getData(arrayOf<Any?>(22, AccountInfo.getLoginId(), tipTag))
        }

        /**
         * Handles a bottom button by its server state: 1 chat, 3 consult form, 4 appointment
         * details, 5 friend verification, 6 rating, 7 ask form, 8 business marks. Any other state
         * does nothing.
         */
        fun onButtonClick(state: Int, orderId: String) {
            when (state) {
                1 -> {
                    startP2PChat(userId)
                }
                3 -> {
                    // A visitor counts as identity -2, and so does a stored identity of -2. Either
                    // one shows the login prompt instead of the form.
                    val isVisitor1 = UserInfoSync.getUserValue(mApplication, "isVisitor", 0) == 1
                    val identity1 = if (isVisitor1) -2 else UserInfoSync.getUserValue(mApplication, "identity", -1)
                    if (identity1 == -2) {
                        showLoginTip.value = true
                        return
                    }
                    intentOfStartingActivity.value =
                        Intent(mApplication.applicationContext,
                            ActivityCollectingRequirementsInfo::class.java)
                            .putExtra("userId", userId)
                            .putExtra("source", intent.getIntExtra("source", 0))
                            .putExtra("sourceVal", intent.getStringExtra("sourceVal"))
                            .putExtra("title", "在线咨询")
                }
                4 -> {
                    intentOfStartingActivity.value =
                        Intent(mApplication.applicationContext,
                            ActivityAppointmentDetails::class.java)
                            .putExtra("orderId", orderId)
                }
                5 -> {
                    intentOfStartingActivity.value =
                        Intent(mApplication.applicationContext,
                            ActivityFriendVerification::class.java)
                            .putExtra("id", userId)
                }
                6 -> {
                    // Remembers the order to rate and sets remarkDone, which the activity
                    // observes. The dialog starts in non-append mode.
                    this.remarkId = orderId
                    remarkDone.value = true
                    evaluateDialog.isAppendingRemark.value = false
                }
                7 -> {
                    val isVisitor1 = UserInfoSync.getUserValue(mApplication, "isVisitor", 0) == 1
                    val identity1 = if (isVisitor1) -2 else UserInfoSync.getUserValue(mApplication, "identity", -1)
                    if (identity1 == -2) {
                        showLoginTip.value = true
                        return
                    }
                    intentOfStartingActivity.value =
                        Intent(mApplication.applicationContext,
                            ActivityCollectingRequirementsInfo2::class.java)
                            .putExtra("userId", userId)
                            .putExtra("title", "问TA")
                }
                8 -> {
                    intentOfStartingActivity.value =
                        Intent(mApplication.applicationContext,
                            ActivityBusinessMarks::class.java)
                            .putExtra("userId", userId)
                            .putExtra("businessId", orderId)
                }
            }
        }

        /**
         * Row taps. Most rows post an intent for another page, the head row dispatches on the
         * tapped view's id, and the photos row does nothing here.
         */
        open fun onItemClicked(viewWrapper: WeakViewHolder, item: BaseItem) {
            when (item) {
                is SimpleItem -> {
                    when (item.viewType) {
                        13 -> {
                            intentOfStartingActivity.value =
                                Intent(mApplication.applicationContext,
                                    ActivityFeedback::class.java)
                        }
                        14 -> {
                            intentOfStartingActivity.value =
                                Intent(mApplication.applicationContext,
                                    ActivityAboutUs::class.java)
                        }
                    }
                }
                is ArticlesItem -> {
                    if (item.articleType == 1) {
                        startP2PChat(item.counselorUid)
                    } else {
                        intentOfStartingActivity.value =
                            Intent(mApplication.applicationContext,
                                ActivityArticlesOfAnUser::class.java)
                                .putExtra("userId", userId)
                    }
                }
                is NotesItem -> {
                    intentOfStartingActivity.value =
                        Intent(mApplication.applicationContext, ActivityEditNotes::class.java)
                            .putExtra("userId", userId)
                            .putExtra("note", note)
                            .putExtra("description", item.note.value.toString())
                            .putExtra("canViewLogs", logAuthorized)
                }
                is IntroductionItem -> {
                    intentOfStartingActivity.value =
                        Intent(mApplication.applicationContext,
                            ActivityEditIntroductionOrNickname::class.java)
                            .putExtra("introduction", item.introduction)
                            .putExtra("needReview", identity == 2 || identity == 3 || identity == 4)
                }
                is ComplaintsItem -> {
                    intentOfStartingActivity.value =
                        Intent(mApplication.applicationContext,
                            ActivityComplaints::class.java)
                            .putExtra("userId", userId)
                            .putExtra("relationship", relationship)
                }
                is RecordsItem -> {
                    when (item.recordType) {
                        -1 -> {
                            showShortToast("该用户暂无动态")
                        }
                        0 -> {
                            openAddRecord()
                        }
                        else -> {
                            intentOfStartingActivity.value =
                                Intent(mApplication.applicationContext,
                                    ActivityUserActionsRecord::class.java)
                                    .putExtra("userId", userId)
                            // Besides opening the record list, this tells the activity to put
                            // sawActionsRecord and userId into the result intent.
                            sendMessageToContext("sendMessageToGroupMembers",
                                Bundle().apply {
                                    putBoolean("sawActionsRecord", true)
                                    putString("userId", userId)
                                })
                        }
                    }
                }
                is StudentInfoItem -> {
                    intentOfStartingActivity.value =
                        Intent(mApplication.applicationContext,
                            ActivityInputStudentInfo::class.java)
                            .putExtra("sourceType", 3)
                }
                is UserRatingsItem -> {
                    intentOfStartingActivity.value =
                        Intent(mApplication.applicationContext,
                            ActivityConsultationOverview::class.java).putExtra("userId", userId)
                }
                is PhotosItem -> {
                }
                is HeadItem -> {
                    when (viewWrapper.viewId) {
                        R.id.imageView_editSignature, R.id.textView_signature -> {
                            // Only when signature editing is allowed: copies the current text into
                            // the dialog and sets signatureUpdated to true.
                            if (item.showSignEdit.value != true) return
                            getSignatureViewModel().title.value = item.signText.value
                            signatureUpdated.value = true
                        }
                        R.id.imageView_identification -> {
                            intentOfStartingActivity.value =
                                Intent(mApplication.applicationContext,
                                    ActivityPersonalInfoSettings2::class.java)
                        }
                        R.id.imageView_questionMark, R.id.iv_medal, R.id.tv_grade -> {
                            // Without an explanation link, the tap is ignored.
                            if (item.explainUrl.isEmpty()) return
                            intentOfStartingActivity.value =
                                Intent(mApplication.applicationContext, ActivityWebView::class.java)
                                    .putExtra("webTitle", "认证说明")
                                    .putExtra("webUrl", item.explainUrl)
                                    .putExtra("activityName", "认证说明")
                                    .putExtra("activityTag", "IDENTIFICATION_EXPLANATION")
                        }
                        R.id.imageView_share -> item.shareCard(this, userId)
                        R.id.imageView_star -> {
                            item.fetchCardData(this)
                        }
                        // An editable avatar asks the activity for the image selector. Otherwise
                        // the avatar is previewed with a thumb URL sized to the tapped view, e.g.
                        // the avatar URL plus "!thumb=180x180"; a released view gives 0x0.
                        R.id.iv_profilePicture -> {
                            if (item.avatarEditState == 1) {
                                sendMessageToContext("toImageSelector")
                            } else {
                                val url = "${item.avatarUrl.value}!thumb=${viewWrapper.viewRef.get()?.measuredWidth ?: 0}x" +
                                        "${viewWrapper.viewRef.get()?.measuredHeight ?: 0}"
                                openPhotoPreview(listOf(item.avatarUrl.value), listOf(url), null,
                                    0, viewWrapper, "查看头像", null)
                            }
                        }
                        // Opens the editor with an empty nickname extra, only when
                        // nicknameEditState is 1.
                        R.id.tv_nickname -> {
                            if (item.nicknameEditState == 1) {
                                intentOfStartingActivity.value =
                                    Intent(mApplication.applicationContext, ActivityEditIntroductionOrNickname::class.java)
                                        .putExtra("nickname", "")
                            }
                        }
                        // Sends the brand link and the share title, image and text kept on the
                        // head row, plus a report description.
                        R.id.view_brandStory -> {
                            intentOfStartingActivity.value =
                                Intent(mApplication.applicationContext, ActivityWebView::class.java)
                                    .putExtra("webTitle", "品牌故事")
                                    .putExtra("webUrl", item.brandUrl)
                                    .putExtra("webpageUrl", item.brandWcUrl)
                                    .putExtra("title", item.brandWcTitle)
                                    .putExtra("icon", item.brandWcImg)
                                    .putExtra("description", item.brandWcText)
                                    .putExtra("sourceId", userId)
                                    .putExtra("reportDescription", "品牌故事$identityMessage$userId·$nickname")
                                    .putExtra("activityName", "品牌故事")
                                    .putExtra("activityTag", "BRAND_STORY")
                                    .putExtra("userId", userId)
                        }
                        // Any of the three footer texts opens the user's action record with source
                        // 1.
                        R.id.view_text1, R.id.view_text2, R.id.view_text3 -> {
                            intentOfStartingActivity.value =
                                Intent(mApplication.applicationContext, ActivityUserActionsRecord::class.java)
                                    .putExtra("userId", userId)
                                    .putExtra("source", 1)
                        }
                    }
                }
            }
        }

        /**
         * Entry point for a user payload, from the launch extra or a urlType 0 reply. Buttons are
         * always parsed. Rows are rebuilt only when refreshFlag is not set, and a found tip
         * schedules UserInfoTipTask two seconds later.
         */
        fun applyDataObject(dataObject: JSONObject) {
            //处理按钮状态数据
            parseButtonsData(dataObject.optJSONArray("button"))
            if (refreshFlag) {
                refreshFlag = false
            } else {
                val userObject = dataObject.optJSONObject("user")
                val relationshipObject = dataObject.optJSONObject("firendinfo")
                bindUserInfo(userObject, relationshipObject)

                if (tipIndex > 0) {
                    HandlerHolder.mainHandler.postDelayed(UserInfoTipTask(this), 2000)
                }
            }
        }

        /**
         * Toolbar and page clicks by view id. The two bottom buttons pass their state and order
         * id, ib_back posts null to intentOfStartingActivity, and the hide-tip icon closes the
         * tip.
         */
        open fun onClick(id: Int) {
            when (id) {
                R.id.button1 -> onButtonClick(state1, orderId1)
                R.id.button2 -> onButtonClick(state2, orderId2)
                R.id.ib_back -> intentOfStartingActivity.value = null
                R.id.imageView_hideTip -> {
                    closeTip()
                }
            }
        }

        /**
         * Photo view reports (100) and tip closing (22) fail silently. A failed first load (0)
         * with no rows yet shows the full network error.
         */
        override fun onLoadingFailed(message: String, url: String?, headers: Map<*, *>?, urlType: Any?, vararg others: Any?) {
            if (urlType != 100 && urlType != 22) {
                super.onLoadingFailed(message, url, headers, urlType, *others)
            }
            if (urlType == 0 && items.isEmpty()) {
                showFragmentNetworkError(urlType)
            }
        }

        /**
         * Retries only the details request, as a reload with refreshFlag left as it is.
         */
        override fun onReload(urlType: Any?) {
            super.onReload(urlType)
            if (urlType == 0) {
                this.urlType = 0
                getData()
            }
        }

        /**
         * No loading state is started for photo view reports or tip closing.
         */
        override fun onStartLoading(url: String?, headers: Map<*, *>?, urlType: Any?, vararg others: Any?) {
            if (urlType != 100 && urlType != 22) {
                super.onStartLoading(url, headers, urlType, *others)
            }
        }

        /**
         * Signature reply. Null data leaves the text and only ends the editing state; otherwise
         * the first head row gets signText. Either way, signatureUpdated ends false.
         */
        fun bindSignature(data: JSONObject?) {
            if (data == null) {
                signatureUpdated.value = false
                return
            }
            for (item in items) {
                if (item is HeadItem) {
                    item.signText.value = data.optString("signText")
                    break
                }
            }
            signatureUpdated.value = false
        }

        /**
         * Only the first two entries matter. One button sets state1, shows footer1 and footer2,
         * and hides bottomBarVisible; two buttons also set state2 and show bottomBarVisible. No
         * buttons hides footer2VisibleFlag and leaves the rest as they were.
         */
        open fun parseButtonsData(buttons: JSONArray?) {
            if (buttons == null || buttons.length() == 0) {
                footer2VisibleFlag.value = View.GONE
                return
            }
            val length = buttons.length()
            for (index in 0 until length) {
                val buttonObject = buttons.optJSONObject(index)
                val style = buttonObject.optInt("style")
                if (index == 0) {
                    state1 = buttonObject.optInt("state")
                    orderId1 = buttonObject.optString("orderid")
                    applyButtonStyle(style, button1Background, button1TextColor)
                    stateText1.value = buttonObject.optString("stateText")
                    secondText1.value = buttonObject.optString("secondText")
                    footer2VisibleFlag.value = View.VISIBLE
                    footer1VisibleFlag.value = View.VISIBLE
                    bottomBarVisible.value = View.GONE
                } else if (index == 1) {
                    state2 = buttonObject.optInt("state")
                    orderId2 = buttonObject.optString("orderid")
                    applyButtonStyle(style, button2Background, button2TextColor)
                    stateText2.value = buttonObject.optString("stateText")
                    secondText2.value = buttonObject.optString("secondText")
                    footer2VisibleFlag.value = View.VISIBLE
                    bottomBarVisible.value = View.VISIBLE
                }
            }
        }

        /**
         * Any style outside 1 to 4, including a missing style (0), falls back to
         * selector_blue_button2 with white text.
         */
        private fun applyButtonStyle(style: Int,
                                     backgroundRes: MutableLiveData<Int>,
                                     textColor: MutableLiveData<Int>) {
            when (style) {
                1 -> {
                    backgroundRes.value = R.drawable.selector_purple_button
                    textColor.value = mApplication.resources.getColor(R.color.white)
                }
                2 -> {
                    backgroundRes.value = R.drawable.selector_blue_gray_button
                    textColor.value = mApplication.resources.getColor(R.color.blue_097be6)
                }
                3 -> {
                    backgroundRes.value = R.drawable.bg_blue_gray_button_pressed
                    textColor.value = mApplication.resources.getColor(R.color.gray_a4aaab)
                }
                4 -> {
                    backgroundRes.value = R.drawable.selector_dark_gray_button
                    textColor.value = mApplication.resources.getColor(R.color.white)
                }
                else -> {
                    backgroundRes.value = R.drawable.selector_blue_button2
                    textColor.value = mApplication.resources.getColor(R.color.white)
                }
            }
        }

        /**
         * Dispatches a reply by urlType. A result of "0" is success: 0 applies userList, 10
         * confirms the rating and reloads buttons from detailButton, 11 updates the friend state
         * and notifies the contacts page, 21 fills the rating dialog, and 23 binds the signature;
         * isLoading then becomes 0. On failure, except for 100 and 22, msg becomes networkTip and
         * isLoading becomes 1.
         */
        override fun parseJSONObjectData(obj: JSONObject, url: String?, headers: Map<*, *>?,
                                         urlType: Any?, vararg others: Any?) {
            if (obj.optString("result") == "0") {
                val data = obj.optJSONObject("data")
                if (urlType == 0) {
                    if (data != null) {
                        val userList = data.optJSONObject("userList")
                        if (userList != null) {
                            applyDataObject(userList)
                        }
                    }
                } else if (urlType == 10) {
                    evaluateDialog.buttonText.value = "已提交"
                    parseButtonsData(data.optJSONArray("detailButton"))
                    remarkDone.value = false
                    showShortToast(obj.optString("msg"))
                } else if (urlType == 11) {
                    updateRelationship(data)
                    showShortToast(obj.optString("msg"))
                    AppContext.getInstance().sendMessage2(0, "" + ActivityMyContact::class.java.hashCode(), 1)
                } else if (urlType == 21) {
                    val labels = data.optJSONArray("label")
                    val labelItems = ArrayList<ItemViewModel>()
                    val size = labels.length()
                    if (size > 0) {
                        for (i in 0 until size) {
                            val item = ItemViewModel(evaluateDialog)
                            // Each label chip is 91 dp wide.
                            item.textWidth.value = TypedValue.applyDimension(1, 91f, mApplication.resources.displayMetrics).toInt()
                            item.text.value = labels.optString(i)
                            labelItems.add(item)
                        }
                    }
                    BaseListAdapter.resetList(labelItems, evaluateDialog.items1)
                    evaluateDialog.remarks1.clear()
                    evaluateDialog.remarks1.add("")
                    val texts = data.optJSONArray("text")
                    val length = texts.length()
                    if (length > 0) {
                        for (i in 0 until length) {
                            evaluateDialog.remarks1.add(texts.optString(i))
                        }
                    }
                    // remarks1 starts with an empty entry, so server texts begin at index 1; index
                    // 5 is the fifth server text; with fewer texts the empty entry is used.
                    evaluateDialog.remark1.value = evaluateDialog.remarks1.getOrElse(5) { evaluateDialog.remarks1[0] }
                    // Not yet friends: two buttons, rate only or rate and add friend. Friends get
                    // a single rate-only button.
                    if (obj.optInt("isfriend") == 0) {
                        evaluateDialog.showButtons.value = true
                        evaluateDialog.buttonText1.value = "仅评价"
                        evaluateDialog.buttonText2.value = "评价并加好友"
                    } else {
                        evaluateDialog.showButtons.value = false
                        evaluateDialog.buttonText.value = "仅评价"
                    }
                } else if (urlType == 23) {
                    bindSignature(data)
                }
                isLoading.value = 0
            } else if (urlType != 100 && urlType != 22) {
                networkTip = obj.optString("msg")
                isLoading.value = 1
            }
        }

        /**
         * Builds the whole row list from the user object. It sets the identity fields and the
         * contact cache, puts a new head row at index 0, then sorts the detail rows from details
         * and merges them into items in place. A null or empty user object changes nothing.
         * Otherwise UserInfoHeaderTask is posted 40 ms after the bind.
         */
        open fun bindUserInfo(userObject: JSONObject?, relationshipObject: JSONObject?) {
            if (userObject == null || userObject.length() == 0) return
            userId = userObject.optString("userId")
            identity = userObject.optInt("identity")
            identityMessage = userObject.optString("identityMsg")
            nickname = userObject.optString("nickname")
            logAuthorized = userObject.optInt("logAuth") == 1
            // relationship and note change only when firendinfo is present.
            if (null != relationshipObject) {
                relationship = relationshipObject.optInt("relationship")
                note = relationshipObject.optString("note")
            }
            isVisitor.value = userObject.optInt("isVisitor") == 1
            // Visitors get no toolbar icons.
            updateToolbarIcons(isVisitor.value == true)

            val headItem = HeadItem(0, 0, this)
            headItem.visitorFlag.value = isVisitor.value
            // 196 dp for a visitor and 256 dp otherwise; the activity's fade distance always uses
            // 256 dp.
            headItem.headerHeight.value =
                TypedValue.applyDimension(1, if (headItem.visitorFlag.value == true) 196f else 256f, resources.displayMetrics).toInt()
            if (note.isEmpty()) {
                headItem.nickname.value = nickname
                getToolbarModel().title.value = nickname
            } else {
                headItem.nickname.value = note
                getToolbarModel().title.value = note
            }
            val avatar = userObject.optString("avatar")
            headItem.avatarUrl.value = avatar
            // bindHeadState may set tipIndex 4; a footer tipData read below runs later and
            // replaces it.
            bindHeadState(headItem, userObject, relationshipObject)
            headItem.gradeName.value = userObject.optString("gradeName")
            headItem.identityText.value = Html.fromHtml(userObject.optString("identityText"))
            headItem.medalText.value = Html.fromHtml(userObject.optString("medalText"))
            // activeScore is shown whenever the key exists, even with an empty value.
            if (userObject.has("activeScore")) {
                headItem.showActiveScore.value = true
                headItem.activeScore.value = userObject.optString("activeScore")
                headItem.activeAddIcon.value = userObject.optInt("activeAddIcon") == 1
            }
            if (userObject.optInt("holidayIcon") == 1) {
                headItem.holidayIconRes.value = R.drawable.bg_holiday
                headItem.holidayVisible.value = true
            }
            // Footer entries fill slots 1 to 3 in order. Each entry may carry tipData, and the
            // last such entry sets the tip.
            val footer = userObject.optJSONArray("footerBtn")
            footer?.run {
                for (i in 0 until length()) {
                    val footerObject = optJSONObject(i)
                    val value = footerObject.optString("value")
                    val unit = footerObject.optString("unit")
                    val text = footerObject.optString("text")
                    val clickable = footerObject.optInt("isClick") == 1
                    when (i) {
                        0 -> {
                            headItem.footer1Value.value = value
                            headItem.footer1Unit.value = unit
                            headItem.footer1Text.value = text
                            headItem.footer1Clickable.value = clickable
                        }
                        1 -> {
                            headItem.footer2Value.value = value
                            headItem.footer2Unit.value = unit
                            headItem.footer2Text.value = text
                            headItem.footer2Clickable.value = clickable
                        }
                        2 -> {
                            headItem.footer3Value.value = value
                            headItem.footer3Unit.value = unit
                            headItem.footer3Text.value = text
                            headItem.footer3Clickable.value = clickable
                        }
                    }
                    footerObject.optJSONObject("tipData")?.run {
                        tipIndex = i + 1
                        tipTag = optString("tipsTag")
                        tipContent.value = optString("tipsText")
                    }
                }
            }
            // Caches the user as a contact with the note and company.
            val info = ContactInfo(userId, nickname, avatar)
            info.setNote("" + note)
            info.setOrganization("" + userObject.optString("company"))
            ContactsInfoCache.addContact(userId, info)
            // An empty id also counts as self. Self hides chat, overriding what bindHeadState set
            // from starShow.
            headItem.isSelf.value = userId == "" || userId == UserInfoSync.getUserValue(mApplication, "userId", "")
            if (headItem.isSelf.value == true) {
                headItem.showChat.value = false
            }
            headItem.avatarEditState = userObject.optInt("editAvatar")
            headItem.nicknameEditState = userObject.optInt("editNickname")
            userObject.optInt("jumpConsult")
            headItem.topShow.value = userObject.optInt("topShow")
            headItem.explainUrl = userObject.optString("explainUrl")
            // An explanation link with topShow 0 shows the identity tip. Failing that, the
            // personal view with topShow 1 allows signature editing.
            if (headItem.explainUrl.isNotEmpty() && headItem.topShow.value == 0) {
                headItem.showIdentityTip.value = true
            } else if (this is FragmentPersonalInfoDetails.PersonalInfoViewModel) {
                if (headItem.topShow.value == 1) {
                    headItem.showSignEdit.value = true
                }
            }
            headItem.signText.value = userObject.optString("signText")
            headItem.signTip.value = userObject.optString("signTip")
            val brand = userObject.optJSONObject("brandData")
            brand?.run {
                headItem.brandVisible.value = optInt("brandStatus") == 2
                headItem.brandUrl = optString("brandUrl")
                headItem.brandWcTitle = optString("brandWcTitle")
                headItem.brandWcText = optString("brandWcText")
                headItem.brandWcImg = optString("brandWcImg")
                headItem.brandWcUrl = optString("brandWcUrl")
            }

            // When rows exist, index 0 is replaced in place, so the head row stays first.
            if (items.size > 0) {
                items[0] = headItem
            } else {
                items.add(headItem)
            }
            val bodyObject = userObject.optJSONObject("details")
            // Missing or empty details leave the existing detail rows untouched.
            if (bodyObject != null && bodyObject.length() != 0) {
                val newItems = ArrayList<BaseItem>()
                if (bodyObject.has("userRecord")) {
                    val photosObject = bodyObject.optJSONObject("userRecord")
                    // Photos row (type 1). Captions, urls and thumbs are parallel lists, and blank
                    // captions become null. Thumbs ask for 70 dp squares, e.g. at density 3 the
                    // url plus "!thumb=210x210".
                    val item = PhotosItem(photosObject.optInt("position"), 1, this)
                    item.title.value = photosObject.optString("strTitle")
                    item.captions.clear()
                    item.urls.clear()
                    item.thumbUrls.clear()
                    item.photoItems.clear()
                    val array = photosObject.optJSONArray("list")
                    if (array != null && array.length() > 0) {
                        for (index in 0 until array.length()) {
                            val photoObject = array.optJSONObject(index)
                            val caption = photoObject.optString("text")
                            if (caption.isNullOrBlank()) {
                                item.captions.add(null)
                            } else {
                                item.captions.add(caption)
                            }
                            val url = photoObject.optString("url")
                            item.urls.add(url)
                            val size = TypedValue.applyDimension(1, 70F,
                                resources.displayMetrics).toInt()
                            val thumbUrl = "$url!thumb=${size}x$size"
                            item.thumbUrls.add(thumbUrl)
                            // The cell class depends on the photo's place: first of several, sole
                            // photo, last, or middle. With 3 photos the cells are
                            // WhiteLeft8Right2, GrayCorners2, WhiteLeft2Right8.
                            val photoItem: BaseImageViewModel<*> = if (index == 0) {
                                if (array.length() > 1) {
                                    CertCellWhiteLeft8Right2(this, url, item, index)
                                } else {
                                    CertCellGrayF2Corners8(this, url, item, index)
                                }
                            } else if (index == array.length() - 1) {
                                CertCellWhiteLeft2Right8(this, url, item, index)
                            } else {
                                CertCellGrayCorners2(this, url, item, index)
                            }
                            photoItem.borderWidth.value = TypedValue.applyDimension(1, 0.5F, mApplication.resources.displayMetrics).toInt()
                            item.photoItems.add(photoItem)
                        }
                    } else {
                        item.emptyTip.value = photosObject.optString("tip")
                    }
                    newItems.add(item)
                }
                // Ratings row (type 2), clickable when jumpConsult is 1. Each score up to 5
                // becomes five star drawables.
                if (bodyObject.has("userRatings")) {
                    val userRatingsObject = bodyObject.optJSONObject("userRatings")
                    val isJumpConsult = userObject.optInt("jumpConsult") == 1
                    val position = userRatingsObject.optInt("position")
                    val ratingsItem = UserRatingsItem(position, 2, this, isJumpConsult)
                    ratingsItem.title.value = userRatingsObject.optString("strTitle")
                    ratingsItem.totalPoints.value = userRatingsObject.optString("totalPoints")
                    ratingsItem.totalText.value = userRatingsObject.optString("totalText")
                    ratingsItem.firstText.value = userRatingsObject.optString("firstText")
                    ratingsItem.secondText.value = userRatingsObject.optString("secondText")
                    val firstPoints = userRatingsObject.optDouble("firstPoints")
                    ratingsItem.firstPointsHtml.value = Html.fromHtml(userRatingsObject.optString("points1Html"))
                    var firstPointsInt = firstPoints.toInt()
                    val secondPoints = userRatingsObject.optDouble("secondPoints")
                    ratingsItem.secondPointsHtml.value = Html.fromHtml(userRatingsObject.optString("points2Html"))
                    var secondPointsInt = secondPoints.toInt()
                    val firstDelta = firstPoints - firstPointsInt
                    val secondDelta = secondPoints - secondPointsInt
                    // Full stars for the whole part, one half star for any fraction, empty stars
                    // for the rest. 3.5 gives 3 full, 1 half and 1 empty; 4.0 gives 4 full and 1
                    // empty. A score above 5 adds no stars, and so does a missing one, because
                    // optDouble gives NaN and NaN <= 5 is false.
                    if (firstPoints <= 5) {
                        if (firstDelta == 0.0) {
                            for (index in 0 until firstPointsInt) {
                                ratingsItem.firstStars.add(R.drawable.icon_full_star)
                            }

                            for (index in firstPointsInt until 5) {
                                ratingsItem.firstStars.add(R.drawable.icon_empty_star)
                            }
                        } else {
                            for (index in 0 until firstPointsInt) {
                                ratingsItem.firstStars.add(R.drawable.icon_full_star)
                            }
                            ratingsItem.firstStars.add(R.drawable.icon_half_star)
                            firstPointsInt += 1
                            for (index in firstPointsInt until 5) {
                                ratingsItem.firstStars.add(R.drawable.icon_empty_star)
                            }
                        }
                    }
                    if (secondPoints <= 5) {
                        if (secondDelta == 0.0) {
                            for (index in 0 until secondPointsInt) {
                                ratingsItem.secondStars.add(R.drawable.icon_full_star)
                            }
                            for (index in secondPointsInt until 5) {
                                ratingsItem.secondStars.add(R.drawable.icon_empty_star)
                            }
                        } else {
                            for (index in 0 until secondPointsInt) {
                                ratingsItem.secondStars.add(R.drawable.icon_full_star)
                            }
                            ratingsItem.secondStars.add(R.drawable.icon_half_star)
                            secondPointsInt += 1
                            for (index in secondPointsInt until 5) {
                                ratingsItem.secondStars.add(R.drawable.icon_empty_star)
                            }
                        }
                    }
                    newItems.add(ratingsItem)
                }
                // Skills row (type 3): one chip per text.
                if (bodyObject.has("skills")) {
                    val skillsObject = bodyObject.optJSONObject("skills")
                    val position = skillsObject.optInt("position")
                    val item = SkillsItem(position, 3, this)
                    item.title.value = skillsObject.optString("strTitle")
                    item.skills.clear()
                    val array = skillsObject.optJSONArray("texts")
                    val length = array.length()
                    if (length > 0) {
                        for (index in 0 until length) {
                            val skillViewModel = ViewModelOfSkill(this)
                            skillViewModel.text.value = array.optString(index)
                            item.skills.add(skillViewModel)
                        }
                    }
                    newItems.add(item)
                }
                // Introduction row (type 4). introText joins text and secondText, and secondText
                // is kept for later result updates.
                if (bodyObject.has("introduction")) {
                    val introductionObject = bodyObject.optJSONObject("introduction")
                    val position = introductionObject.optInt("position")
                    val introductionItem = IntroductionItem(position, 4, this)
                    introductionItem.title.value = introductionObject.optString("strTitle")
                    introductionItem.hint.value = introductionObject.optString("hint")
                    introductionItem.introduction = introductionObject.optString("text")
                    val secondText = introductionObject.optString("secondText")
                    introductionItem.secondText = secondText
                    introductionItem.introText.value = TextUtils.concat(introductionItem.introduction, secondText)
                    introductionItem.clickable.value = introductionObject.optInt("click") == 1
                    introductionItem.stateHtml.value = Html.fromHtml(introductionObject.optString("stateText"))
                    newItems.add(introductionItem)
                }
                // Experiences row (type 5); the hint shows only when the list is empty.
                if (bodyObject.has("workingExperiences")) {
                    val experiencesObject = bodyObject.optJSONObject("workingExperiences")
                    val position = experiencesObject.optInt("position")
                    val item = WorkingExperiencesItem(position, 5, this)
                    item.title.value = experiencesObject.optString("strTitle")
                    val list = experiencesObject.optJSONArray("list")
                    if (list.length() == 0) {
                        item.hint.value = experiencesObject.optString("hint")
                    }
                    val length = list.length()
                    if (length > 0) {
                        for (index in 0 until length) {
                            val experienceObject = list.optJSONObject(index)
                            val experience = WorkExperience()
                            experience.company.value = experienceObject.optString("company")
                            experience.job.value = experienceObject.optString("job")
                            experience.time.value = experienceObject.optString("when")
                            item.experiences.add(experience)
                        }
                    }
                    newItems.add(item)
                }
                // Records row (type 6); its type decides what a tap does.
                if (bodyObject.has("userDynamic")) {
                    val userActionObject = bodyObject.optJSONObject("userDynamic")
                    val position = userActionObject.optInt("position")
                    val item = RecordsItem(position, 6, this,
                        userActionObject.optInt("type"))
                    item.title.value = userActionObject.optString("strTitle")
                    item.recordText.value = userActionObject.optString("text")
                    item.images.clear()
                    val images = userActionObject.optJSONArray("images")
                    val length = images.length()
                    if (length > 0) {
                        for (index in 0 until length) {
                            item.images.add(images.optString(index))
                        }
                    }
                    newItems.add(item)
                }
                // Articles row (type 7), built by parseArticleItem.
                if (bodyObject.has("articles")) {
                    val articlesReportObj = bodyObject.optJSONObject("articles")
                    val item = parseArticleItem(articlesReportObj)
                    newItems.add(item)
                }
                // Notes row (type 8) with the viewer's note text.
                if (bodyObject.has("userRemark")) {
                    val notesObject = bodyObject.optJSONObject("userRemark")
                    val position = notesObject.optInt("position")
                    val item = NotesItem(position, 8, this)
                    item.title.value = notesObject.optString("strTitle")
                    item.hint.value = notesObject.optString("hint")
                    item.note.value = notesObject.optString("text")
                    newItems.add(item)
                }
                // Complaints row (type 9), title only.
                if (bodyObject.has("userComplain")) {
                    val complaintsObject = bodyObject.optJSONObject("userComplain")
                    val position = complaintsObject.optInt("position")
                    val item = ComplaintsItem(position, 9, this)
                    item.title.value = complaintsObject.optString("strTitle")
                    newItems.add(item)
                }
                // Consultant introduction row (type 10).
                if (bodyObject.has("counselor")) {
                    val counselorObject = bodyObject.optJSONObject("counselor")
                    val position = counselorObject.optInt("position")
                    val item = ConsultantIntroductionItem(position, 10, this)
                    item.title.value = counselorObject.optString("strTitle")
                    item.text.value = counselorObject.optString("text")
                    newItems.add(item)
                }
                // Interests row (type 11) from listsV2. Groups without a list array are skipped,
                // and the row is added even when no group remains.
                val interestData = bodyObject.optJSONObject("userInterest")
                if (interestData != null) {
                    val position = interestData.optInt("position")
                    val item = InterestsItem(position, 11, this)
                    item.title.value = interestData.optString("strTitle")
                    val interestLists = interestData.optJSONArray("listsV2")
                    if (interestLists != null) {
                        val size = interestLists.length()
                        if (size > 0) {
                            for (i in 0 until size) {
                                val listObject = interestLists.optJSONObject(i)
                                val interestItem = InterestItem(this,
                                    listObject.optInt("type"), this is FragmentPersonalInfoDetails.PersonalInfoViewModel)
                                interestItem.title.value = listObject.optString("title")
                                val tags = listObject.optJSONArray("list")
                                if (tags != null) {
                                    val tagCount = tags.length()
                                    if (tagCount > 0) {
                                        for (tagIndex in 0 until tagCount) {
                                            val tag = tags.optJSONObject(tagIndex)
                                            val tagViewModel = ViewModelOfInterestTag(this, tag.optInt("textType"))
                                            tagViewModel.text.value = tag.optString("text")
                                            interestItem.tags.add(tagViewModel)
                                        }
                                    }
                                    item.interestGroups.add(interestItem)
                                }
                            }
                        }
                    }
                    newItems.add(item)
                }
                // Student info row (type 12) from studentInfoV2; isPersonalView is true only in
                // the personal subclass.
                val studentInfoObject = bodyObject.optJSONObject("studentInfoV2")
                if (studentInfoObject != null) {
                    val position = studentInfoObject.optInt("position")
                    val studentInfoItem = StudentInfoItem(position, 12, this)
                    studentInfoItem.title.value = studentInfoObject.optString("strTitle")
                    studentInfoItem.titleText.value = studentInfoObject.optString("titleText")
                    studentInfoItem.status.value = studentInfoObject.optInt("status") != 0
                    studentInfoItem.statusText.value = studentInfoObject.optString("statusText")
                    studentInfoItem.isPersonalView.value = this is FragmentPersonalInfoDetails.PersonalInfoViewModel
                    studentInfoItem.education.value = studentInfoObject.optString("education")
                    studentInfoItem.goAbroadTime.value = studentInfoObject.optString("goAbroadTime")
                    studentInfoItem.gpa.value = studentInfoObject.optString("gpa")
                    studentInfoItem.etapp.value = studentInfoObject.optString("etapp")
                    studentInfoItem.school.value = studentInfoObject.optString("school")
                    studentInfoItem.city.value = studentInfoObject.optString("city")
                    newItems.add(studentInfoItem)
                }
                // Feedback and about-us rows (types 13 and 14), when present.
                val feedbackObj = bodyObject.optJSONObject("feedback")
                if (feedbackObj != null) {
                    newItems.add(createSimpleItem(feedbackObj, 13))
                }
                val aboutUsObj = bodyObject.optJSONObject("aboutUs")
                if (aboutUsObj != null) {
                    newItems.add(createSimpleItem(aboutUsObj, 14))
                }
                // Tip text row (type 15) when createTipItem gives one, which it does not here.
                val tipItem = createTipItem(tipItemText, 15)
                if (tipItem != null) {
                    newItems.add(tipItem)
                }
                // Detail rows are ordered by UserInfoComparator.instance, whatever order they were
                // read in.
                newItems.sortWith(UserInfoComparator.instance)
                // The first detail row gets the rounded-top background, except in the ExpertItem
                // subclass.
                if (this !is ActivityChooseExpertsToConsult.ExpertItem && newItems.isNotEmpty()) {
                    newItems[0].backgroundRes.value = R.drawable.rectangle_white_ffffff_corners_top_12dp
                }
                // The head item stays at index 0, the detail items follow it
                val newItemsSize = newItems.size
                // In-place merge after the head row. With items [head, a, b, c, d] and 2 new rows,
                // items[1] and items[2] are replaced, then indexes 4 and 3 are removed, leaving 3
                // rows. With items [head, a] and 3 new rows, items[1] is replaced and two rows are
                // added.
                if (newItemsSize > 0) {
                    for (index in 0 until newItemsSize) {
                        if (index < items.size - 1) {
                            items[index + 1] = newItems[index]
                        } else {
                            items.add(newItems[index])
                        }
                    }
                }
                if (items.size > newItems.size + 1) {
                    // Removes from the end down to index newItems.size + 1, so earlier indexes
                    // stay valid while removing.
                    for (index in (items.size - 1) downTo newItems.size + 1) {
                        items.removeAt(index)
                    }
                }
            }
            // UserInfoHeaderTask runs 40 ms later on the main handler.
            HandlerHolder.mainHandler.postDelayed(UserInfoHeaderTask(this), 40)
        }

        /**
         * Reloads the details, but applyDataObject then updates only the buttons.
         */
        fun refreshData() {
            urlType = 0
            refreshFlag = true
            getData()
        }

        /**
         * Full reload that rebuilds all rows.
         */
        fun reloadData() {
            urlType = 0
            refreshFlag = false
            getData()
        }

        /**
         * Reports a photo view as urlType 100, with no start or failure shown. Photo numbers are
         * 1-based, so index 0 is "照片1". For other people's photos, the description adds identity,
         * id and nickname. Event time is in seconds, and one fixed android id value is sent as
         * null.
         */
        open fun reportPhotoView(index: Int) {
            urlType = 100
            sendMessageToContext2("path", 102)
            val isSelf = UserInfoSync.getUserValue(mApplication, "userId", "") == userId
            val number = index + 1
            val description = if (isSelf) "[档案]照片$number"
            else "[档案]照片$number $identityMessage$userId·$nickname"
            val applicationContext = mApplication.applicationContext
            val androidId = Settings.Secure.getString(applicationContext.contentResolver, "android_id")
            getData(arrayOf<Any?>(100, PrefsHelper.getValue(mApplication, "login_id", ""),
                System.currentTimeMillis() / 1000,
                if ("9774d56d682e549c" == androidId) null else androidId,
                longitude, latitude, "名片", "查看档案", 2, description, userId,
                getMessageFromContext("path")))
        }

        /**
         * Head state from firendinfo: friend when relationship is 2, chat when starShow is 1, a
         * nickname label when a note exists, and tipIndex 4 with its tag and text when tipData is
         * present. A null firendinfo gives not a friend and no chat.
         */
        open fun bindHeadState(head: HeadItem, userObject: JSONObject, relationshipObject: JSONObject?) {
            val fromPersonalHome = this is FragmentPersonalInfoDetails.PersonalInfoViewModel
            if (fromPersonalHome && isVisitor.value != true && identity == 5) {
                head.visibility.value = 0
            }
            head.isFriend.value = relationshipObject?.optInt("relationship") == 2
            head.showChat.value = relationshipObject?.optInt("starShow") == 1
            if (note.isNotEmpty()) {
                head.nicknameLabel.value = "昵称：$nickname"
            } else {
                head.nicknameLabel.value = null
            }
            relationshipObject?.optJSONObject("tipData")?.run {
                tipIndex = 4
                tipTag = optString("tipsTag")
                tipContent.value = optString("tipsText")
            }
        }

        /**
         * Visitors lose both toolbar icons. Others get the white back icon on the left, and the
         * right icon is left as it was.
         */
        open fun updateToolbarIcons(hidden: Boolean) {
            if (hidden) {
                getToolbarModel().setLeftSrc(null)
                getToolbarModel().setRightSrc(null)
            } else {
                getToolbarModel().setLeftSrc(R.drawable.white_icon_back)
            }
        }

        /**
         * Builds preview entries for all urls. The thumb and text lists may be shorter or null,
         * and missing entries become null. Sends message 100 with [items, position, view wrapper,
         * activity name, type]. An empty or null url list sends nothing.
         */
        open fun openPhotoPreview(urls: List<String?>?, thumbUrls: List<String?>?, texts: List<String?>?,
                                  position: Int, viewWrapper: WeakViewHolder?, activityName: String, type: Int?) {
            if (urls == null || urls.isEmpty()) {
                return
            }
            val previewItems = ArrayList<ImagePreviewActivity2.ImageInfo>()
            for (index in 0..urls.size - 1) {
                val url = urls[index]
                val thumbUrl = if (thumbUrls != null && index < thumbUrls.size) thumbUrls[index] else null
                val text = if (texts != null && index < texts.size) texts[index] else null
                previewItems.add(ImagePreviewActivity2.ImageInfo(url, thumbUrl, text))
            }
            sendMessageToContext(100, previewItems, position, viewWrapper, activityName, type)
        }

        /**
         * Message 101 makes the activity start a one-to-one session with the account.
         */
        open fun startP2PChat(account: String) {
            sendMessageToContext(101, account)
        }

        override fun getModelOfActivity(): JsonDataRequest? {
            return requestModel
        }

        /**
         * No tip row here; a subclass may return one.
         */
        open fun createTipItem(text: String?, viewType: Int): TipTextItem? {
            return null
        }
    }

    /**
     * Skill chip: 14 sp text on a gray rounded background, 10 dp by 5 dp padding and a 10 dp right
     * margin between chips. Taps do nothing.
     */
    class ViewModelOfSkill : BindableItem<AndroidViewModel> {
        constructor(parentViewModel: AndroidViewModel) : super(parentViewModel) {
            textSize.value = resources.getDimensionPixelOffset(R.dimen.sp_14)
            textColor.value = resources.getColorStateList(R.color.dark_gray_43474a)
            textBackground.value = R.drawable.rectangle_gray_f5f5f5_corners_6dp
            val h = TypedValue.applyDimension(1, 10f, resources.displayMetrics).toInt()
            val v = TypedValue.applyDimension(1, 5f, resources.displayMetrics).toInt()
            setTextPaddings(h, v, h, v)
            setTextMargins(0, 0, h, 0)
        }

        override fun onClick(viewWrapper: WeakViewHolder) {}
    }

    /**
     * One interest group: its title and tags, its type from the server, and whether it was built
     * in the personal subclass.
     */
    class InterestItem : BaseObservable {
        val parentViewModel: UserInfoViewModel
        val type: Int
        val fromPersonalHome: Boolean
        val title: MutableLiveData<CharSequence>
        val tags: ObservableArrayList<ViewModelOfInterestTag>

        constructor(parentViewModel: UserInfoViewModel, type: Int, fromPersonalHome: Boolean) : super() {
            this.parentViewModel = parentViewModel
            this.type = type
            this.fromPersonalHome = fromPersonalHome
            title = MutableLiveData()
            tags = ObservableArrayList()
        }
    }

    /**
     * Interest tag. textType 1 uses the lighter gray text and other values dark gray. There is no
     * margin, since the group's list adds 10 dp spacing.
     */
    class ViewModelOfInterestTag : BindableItem<AndroidViewModel> {
        constructor(viewModel: AndroidViewModel, textType: Int) : super(viewModel) {
            textSize.value = resources.getDimensionPixelOffset(R.dimen.sp_14)
            if (textType == 1) {
                textColor.value = resources.getColorStateList(R.color.gray_888d8f)
            } else {
                textColor.value = resources.getColorStateList(R.color.dark_gray_43474a)
            }
            textBackground.value = R.drawable.rectangle_gray_f5f5f5_corners_6dp
            val h = TypedValue.applyDimension(1, 10f, resources.displayMetrics).toInt()
            val v = TypedValue.applyDimension(1, 5f, resources.displayMetrics).toInt()
            setTextPaddings(h, v, h, v)
        }

        override fun onClick(viewWrapper: WeakViewHolder) {
        }
    }

    /**
     * One work entry; time comes from the server's "when" key.
     */
    class WorkExperience {
        val job = MutableLiveData<CharSequence>()
        val company = MutableLiveData<CharSequence>()
        val time = MutableLiveData<CharSequence>()
    }

    /**
     * Toolbar model: 44 dp high, with a transparent background and title colour to start. The
     * activity sets the title text colour directly while fading. Clicks are passed by view id to
     * UserInfoViewModel.onClick.
     */
    class ToolbarViewModel : TitleBarModel {
        val userInfoModel: UserInfoViewModel

        constructor(viewModelOfActivity: UserInfoViewModel) : super(viewModelOfActivity) {
            userInfoModel = viewModelOfActivity

            val context = viewModelOfActivity.getApplication<Application>().applicationContext
            layoutHeight.value = support.binding.BindingAdapters.dp2px(context, 44.0)
            setBackground(R.color.transparent)
            leftImageWidth.value = support.binding.BindingAdapters.dp2px(context, 40.0)
            setPaddingsOfLeftImage(
                support.binding.BindingAdapters.dp2px(context, 16.0), support.binding.BindingAdapters.dp2px(context, 13.0),
                support.binding.BindingAdapters.dp2px(context, 14.0), support.binding.BindingAdapters.dp2px(context, 13.0)
            )
            textSizeOfTitle.value = resources.getDimensionPixelOffset(R.dimen.sp_18)
            titleColor.value = resources.getColor(R.color.transparent)
            setLeftSrc(R.drawable.white_icon_back)
        }

        override fun onClick(viewWrapper: WeakViewHolder) {
            userInfoModel.onClick(viewWrapper.viewId)
        }
    }

    /**
     * Popup dialog model for the header; it adds nothing to its base class.
     */
    class HeaderViewModel : PopupDialogViewModel<UserInfoViewModel> {
        constructor(viewModelOfActivity: UserInfoViewModel) : super(viewModelOfActivity)
    }

    /** Asks a visitor to log in (or a user without an identity to identify) before consulting. */
    class IdentificationDialogViewModel(viewModelOfActivity: UserInfoViewModel) :
        app.ui.dialog.IdentityPromptDialog<UserInfoViewModel>(viewModelOfActivity)

    /**
     * Signature editor with a 16-character counter, confirm enabled and an OK label. Confirm hides
     * the keyboard and submits the trimmed text as urlType 23, and the reply arrives in
     * bindSignature.
     */
    class SignatureDialogViewModel : BottomDialog<UserInfoViewModel> {
        constructor(viewModelOfActivity: UserInfoViewModel) : super(viewModelOfActivity) {
            confirmEnabled.value = true
            counter.value = 16
            message.value = resources.getString(R.string.ok)
            subtitle.value = "请输入心情签名（最多16字符）"
        }

        override fun getDefaultLayoutRes(): Int {
            return R.layout.dialog_edit_content
        }

        fun submitSignature() {
            showKeyboard.value = false
            // A null title sends an empty signature.
            val signature = title.value?.trim()?.toString() ?: ""
            parentViewModel.urlType = 23
            parentViewModel.getData(arrayOf<Any?>(23, AccountInfo.getLoginId(), signature))
        }

        override fun onClick(viewWrapper: WeakViewHolder) {
            if (viewWrapper.viewId == R.id.textView_confirm) {
                submitSignature()
            }
        }

        /**
         * The keyboard is asked for while the dialog is shown and released on dismiss.
         */
        override fun onShow() {
            super.onShow()
            showKeyboard.value = true
        }

        override fun onDismiss() {
            super.onDismiss()
            showKeyboard.value = false
        }
    }

    /**
     * Maps args[0] (the urlType) to an endpoint under MessageSummaryHelper.rootDir and the rest of
     * args to named params. Indexes must match getArgs and the arrays callers pass to getData.
     */
    class RequestModelOfActivity : JsonDataRequest() {
        override var onlyUpdate: Boolean = false
        override var needAccount: Boolean = true
        override var updateIsPriority: Boolean = true

        /**
         * Unknown urlTypes give an empty URL.
         */
        override fun getUrl(vararg args: Any?): String {
            return when (args[0]) {
                0 -> {
                    MessageSummaryHelper.rootDir + "Authentication/userDetailsV3"
                }
                10 -> {
                    MessageSummaryHelper.rootDir + "Message/memberEvaluate"
                }
                11 -> {
                    MessageSummaryHelper.rootDir + "Login/friendStatus"
                }
                21 -> {
                    MessageSummaryHelper.rootDir + "Message/getEvaluateLabelV3"
                }
                22 -> {
                    MessageSummaryHelper.rootDir + "Login/closeTips"
                }
                23 -> {
                    MessageSummaryHelper.rootDir + "Authentication/groupChatEdit"
                }
                100 -> {
                    MessageSummaryHelper.rootDir + "Login/actionReport"
                }
                else -> ""
            }
        }

        /**
         * The request tag is the urlType itself.
         */
        override fun getTag(vararg args: Any?): Any? {
            return args[0]
        }

        /**
         * Builds named params from positional args and, as a side effect, sets onlyUpdate and
         * updateIsPriority on this shared model. For example, [11, login, uid, path] becomes
         * login_id, id and pagePath, plus a fixed type 1. Unknown types give an empty map.
         */
        override fun getParams(application: Application, vararg args: Any?): Map<String, Any?> {
            val params = HashMap<String, Any?>()
            when (args[0]) {
                0 -> {
                    params["login_id"] = args[1]
                    params["userId"] = args[2]
                    params["type"] = args[3]
                    params["source"] = args[4]
                    params["sourceVal"] = args[5]
                    params["pagePath"] = args[6]
                    params["cardId"] = args[7]
                    updateIsPriority = true
                }
                10 -> {
                    params["login_id"] = args[1]
                    params["orderid"] = args[2]
                    params["type"] = args[3]
                    params["reliable"] = args[4]
                    params["label"] = args[5]
                    params["content"] = args[6]
                    params["sendType"] = args[7]
                    onlyUpdate = true
                }
                11 -> {
                    params["login_id"] = args[1]
                    params["id"] = args[2]
                    params["pagePath"] = args[3]
                    params["type"] = 1
                    onlyUpdate = true
                }
                21 -> {
                    params["login_id"] = args[1]
                    params["orderId"] = args[2]
                    updateIsPriority = true
                    onlyUpdate = false
                }
                22 -> {
                    params["login_id"] = args[1]
                    params["tipsTag"] = args[2]
                    updateIsPriority = true
                    onlyUpdate = true
                }
                23 -> {
                    params["login_id"] = args[1]
                    params["sign"] = args[2]
                    updateIsPriority = true
                    onlyUpdate = true
                }
                // Photo view report. Module, action and level arrive as args 6 to 8 from
                // reportPhotoView.
                100 -> {
                    params["login_id"] = args[1]
                    params["eventTime"] = args[2]
                    params["androidid"] = args[3]
                    params["lng"] = args[4]
                    params["lat"] = args[5]
                    params["module"] = args[6]
                    params["action"] = args[7]
                    params["level"] = args[8]
                    params["des"] = args[9]
                    params["sourceId"] = args[10]
                    params["pagePath"] = args[11]
                    updateIsPriority = true
                    onlyUpdate = true
                }
            }
            return params
        }
    }
}
