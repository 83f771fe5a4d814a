/*
 * Opens a full-screen preview of a user post's images and shows the post's description beneath
 * them with a fold/unfold toggle. A caller uses launchFromActivity or launchFromFragment. Each one
 * stores the image list in ImagePreviewActivity2.pendingImages under the list's hash code, then
 * passes that tag, the description, position and recordId as extras. ImagePreviewViewModel reads
 * the description from the intent and owns unfoldState, which both toolbar clicks and taps on
 * titleText flip; setDefaultObservers attaches ImagePreviewToggleObserver to that state. The base
 * class drives hideViews and showViews, and initUI shifts the bottom area by the navigation bar
 * height when a navigation bar is present.
 */
package com.welvefen.ddstudy.android.activity

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import app.databinding.UserActionsImagePreviewBinding
import app.ui.base.BaseActivity
import app.ui.callbacks2.ImagePreviewActivity2
import app.ui.callbacks2.ImagePreviewExpandRunnable
import app.ui.callbacks2.ImagePreviewToggleObserver
import app.ui.callbacks2.LineCountVisibilityRunnable
import com.welvefen.ddstudy.R
import kotlin.math.abs

/**
 * 用户动态图片预览控制类，包含发起预览的方法
 */
class ActivityUserActionsRecordImagePreview : ImagePreviewActivity2<ActivityUserActionsRecordImagePreview.ImagePreviewViewModel, UserActionsImagePreviewBinding>() {

    companion object ImagePreviewLauncher {

        /**
         * Builds the preview intent and starts it for a result from an Activity. When imageList is
         * null no imagesTag extra is written, so the preview receives only the description,
         * position and recordId.
         */
        fun launchFromActivity(activity: Activity, imageList: List<*>?, imageInfo: String?,
                               imagePosition: Int, recordId: String, view: View? = null,
                               activityName: String? = null, requestCode: Int? = null
        ) {
            val intent = Intent(activity.applicationContext, ActivityUserActionsRecordImagePreview::class.java)
            if (imageList != null) {
                // 存储传递给预览页面的图片列表到静态寄存区
                val imagesTag = imageList.hashCode()
                // A List's hash code depends on its elements, so lists with equal contents produce
                // the same imagesTag, and the preview can find its images again only through this
                // tag.
                ImagePreviewActivity2.pendingImages.put(imagesTag, imageList as List<ImagePreviewActivity2.ImageInfo?>)
                intent.putExtra("imagesTag", imagesTag)
            }
            if (imageInfo != null) {
                intent.putExtra("description", imageInfo)
            }
            intent.putExtra("position", imagePosition)
            intent.putExtra("recordId", recordId)
            // activityName is always written as null here, so getName falls back to its default
            // title for previews opened through either launcher.
            intent.putExtra("activityName", null as String?)
            intent.putExtra("noTransition", true)
            // 打开预览
            val canonicalName = activity.javaClass.canonicalName
            // The request code is the caller's requestCode when given, else the length of the
            // caller's canonical class name. canonicalName is null for anonymous and local
            // classes, and 200 is used then.
            activity.startActivityForResult(intent, requestCode ?: (canonicalName?.length ?: 200), null)
        }

        /**
         * Writes the same extras as launchFromActivity, except imageList is non-null, so imagesTag
         * is always present; the request starts from the fragment, so the result returns to that
         * fragment's onActivityResult.
         */
        fun launchFromFragment(fragment: Fragment, imageList: List<*>, imageInfo: String?,
                               imagePosition: Int, recordId: String, view: View? = null,
                               activityName: String? = null, requestCode: Int? = null
        ) {
            val intent = Intent(
                fragment.context?.applicationContext,
                ActivityUserActionsRecordImagePreview::class.java
            )
            // 存储传递给预览页面的图片列表到静态寄存区
            val imagesTag = imageList.hashCode()
            ImagePreviewActivity2.pendingImages.put(imagesTag, imageList as List<ImagePreviewActivity2.ImageInfo?>)
            intent.putExtra("imagesTag", imagesTag)
            if (imageInfo != null) {
                intent.putExtra("description", imageInfo)
            }
            intent.putExtra("position", imagePosition)
            intent.putExtra("recordId", recordId)
            intent.putExtra("activityName", null as String?)
            intent.putExtra("noTransition", true)
            // 打开预览
            val canonicalName = fragment.javaClass.canonicalName
            // With no requestCode and a canonical name such as a.b.UserFragment (16 characters),
            // the request code is 16; a null canonical name gives 200.
            fragment.startActivityForResult(intent, requestCode ?: (canonicalName?.length ?: 200))
        }
    }

    /* 图片预览控制VIEWMODEL */
    class ImagePreviewViewModel(mApplication: Application, intent: Intent) :
        ImagePreviewActivity2.ImagePreviewViewModel(mApplication, intent) {

        // 是否展开控制
        @JvmField
        val unfoldState: MutableLiveData<Boolean> = MutableLiveData()
        /** Bindings read unfoldState through its getter, other Java through the field. */
        fun getUnfoldState(): MutableLiveData<Boolean> = unfoldState
        // 图片描述文字
        val descriptionText: MutableLiveData<CharSequence> = MutableLiveData()

        init {
            // Runs during construction, so descriptionText holds the extra, or null when the
            // launcher got no imageInfo, before toolbarModel below is built.
            descriptionText.value = intent.getStringExtra("description")
        }

        /**
         * Built from this view model after descriptionText is set, and every read of topBar
         * returns this same instance.
         */
        val toolbarModel: ImagePreviewToolbarModel = ImagePreviewToolbarModel(this)

        override val topBar: ImagePreviewActivity2.TopBarViewModel get() {
            return toolbarModel
        }

        /**
         * A share click posts an Intent for ActivityShare through intentOfStartingActivity,
         * carrying recordId as shareId. An unfold click flips unfoldState: null or false becomes
         * true and true becomes false, so the first tap always unfolds.
         */
        override fun onClick(which: Int) {
            when (which) {
                // 动态图片预览页分享动态转发操作
                R.id.ib_more -> {
                    intentOfStartingActivity.value = Intent(
                        mApplication.applicationContext, ActivityShare::class.java
                    ).putExtra("tag", "TAG_USER_ACTION_RECORD")
                        .putExtra("shareId", intent.getStringExtra("recordId"))
                }
                // 动态图片预览页是否全文显示操作
                R.id.imageView_unfold, R.id.textView_unfold, R.id.view_mask4 ->
                    unfoldState.value = unfoldState.value != true
                // 更多按钮点击状态
                R.id.ib_more ->
                    showMoreDialog.value = true
            }
        }

    }

    /* 图片预览页面的顶部栏样式 */
    class ImagePreviewToolbarModel(viewModelOfActivity: ImagePreviewViewModel) :
        ImagePreviewActivity2.TopBarViewModel(viewModelOfActivity) {

        /**
         * applyDimension scales by display density, so 40dp at density 3.0 gives 120 px and at
         * density 2.75 gives 110 px; toInt drops any fraction.
         */
        init {
            // 顶部栏高度
            layoutHeight.value = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 40F, resources.displayMetrics
            ).toInt()
        }

        /**
         * The right button is 46dp wide, with 6dp in the third padding slot and zero in the other
         * three, and it uses a white forwarding icon over a gradient background.
         */
        override fun applyRightImageStyle() {
            // 右侧按钮：白色转发图标
            setRightImageWidth(
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 46F, resources.displayMetrics
                ).toInt()
            )
            setPaddingsOfRightImage(
                0, 0,
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 6F, resources.displayMetrics
                ).toInt(), 0
            )
            setRightSrc(R.drawable.white_icon_forwarding2)
            setBackground(
                R.drawable.rectangle_gradient_transparent_to_translucent_black_80000000_angle_90)
        }

    }

    /**
     * Calls the base hide first, then hides seven views of this layout, including image and
     * countText, which showViews does not make visible again.
     */
    override fun hideViews() {
        super.hideViews()
        (binding as UserActionsImagePreviewBinding).image.visibility = View.GONE
        (binding as UserActionsImagePreviewBinding).countText.visibility = View.GONE
        (binding as UserActionsImagePreviewBinding).scrollView.visibility = View.GONE
        (binding as UserActionsImagePreviewBinding).bottomLayout.visibility = View.GONE
        (binding as UserActionsImagePreviewBinding).topDivider.visibility = View.GONE
        (binding as UserActionsImagePreviewBinding).middleDivider.visibility = View.GONE
        (binding as UserActionsImagePreviewBinding).bottomDivider.visibility = View.GONE
    }

    override fun getName(): String {
        return intent.getStringExtra("activityName").let {
            if (it.isNullOrEmpty()) "查看用户动态图片" else it
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_user_actions_record_image_preview
    }

    override fun setViewModel(): ImagePreviewViewModel {
        return ImagePreviewViewModel(application, intent)
    }

    /**
     * After the base views, only scrollView, bottomLayout and topDivider are shown. The runnable
     * is queued on titleText, so it runs on a later main-thread turn rather than inside this call.
     */
    override fun showViews() {
        super.showViews()
        (binding as UserActionsImagePreviewBinding).scrollView.visibility = View.VISIBLE
        (binding as UserActionsImagePreviewBinding).bottomLayout.visibility = View.VISIBLE
        (binding as UserActionsImagePreviewBinding).topDivider.visibility = View.VISIBLE
        (binding as UserActionsImagePreviewBinding).titleText.post(LineCountVisibilityRunnable(this))
    }

    /**
     * Example: a 2400 px screen gives maxHeight 1440. The observer is registered with this
     * activity as lifecycle owner, so it stops receiving unfoldState changes once the activity is
     * destroyed.
     */
    override fun setDefaultObservers() {
        super.setDefaultObservers()
        // maxHeight is 60% of the screen height, truncated to Int.
        val maxHeight: Int =
            (app.util.ScreenUtils.getScreenHeight(applicationContext) * 0.6).toInt()
        // Zero unless app.util.ScreenUtils.hasNavigationBar(this) holds, so the observer adds no offset in that case.
        val statusBarHeight: Int =
            if (app.util.ScreenUtils.hasNavigationBar(this))
                app.util.ScreenUtils.getNavigationBarHeight(this) else 0
        (viewModel as ImagePreviewViewModel).unfoldState.observe(
            this,
            ImagePreviewToggleObserver(this, maxHeight, statusBarHeight)
        )
    }

    /**
     * Hands the toolbar binding to the base class through titleBarBinding.
     */
    override fun setupViews() {
        (binding as UserActionsImagePreviewBinding).toolbar.also { this.titleBarBinding = it }
    }

    /**
     * Points the inherited recyclerView field at photoPager.
     */
    override fun setupData() {
        // 取得图片列表的RecyclerView引用
        recyclerView = (binding as UserActionsImagePreviewBinding).photoPager
    }

    /**
     * Runs after the base initUI. ImagePreviewExpandRunnable is posted to titleText before the
     * touch listener is installed and runs later on the main thread.
     */
    override fun initUI() {
        super.initUI()
        // The guideline end becomes 129dp plus statusBarHeight, and three views get the same
        // offset, only when app.util.ScreenUtils.hasNavigationBar(this) holds.
        if (app.util.ScreenUtils.hasNavigationBar(this)) {
            // Example: at density 3.0 with a 126 px navigation bar, the guideline end is 387 + 126
            // = 513 px.
            val statusBarHeight: Int = app.util.ScreenUtils.getNavigationBarHeight(this)
            (binding as UserActionsImagePreviewBinding).guideline.setGuidelineEnd(
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 129F, resources.displayMetrics
                ).toInt() + statusBarHeight
            )
            // Only the fourth entry carries statusBarHeight; the other three entries are passed as
            // null.
            support.binding.BindingAdapters.setPaddings((binding as UserActionsImagePreviewBinding).scrollView, arrayOf(null, null, null, statusBarHeight))
            support.binding.BindingAdapters.setMargins((binding as UserActionsImagePreviewBinding).image, arrayOf(null, null, null, statusBarHeight))
            support.binding.BindingAdapters.setMargins((binding as UserActionsImagePreviewBinding).countText, arrayOf(null, null, null, statusBarHeight))
        }
        (binding as UserActionsImagePreviewBinding).titleText.post(ImagePreviewExpandRunnable(this))
        // 按下后移动不超过5dp再抬起即视为点击，切换描述文字的展开状态
        (binding as UserActionsImagePreviewBinding).titleText.setOnTouchListener(object : View.OnTouchListener {
            // touchSlop is 5dp in pixels, for example 15 px at density 3.0; a move of 15 px or
            // more on either axis since ACTION_DOWN cancels the tap.
            private var touchSlop: Int = 0
            // isTouching is true only between a DOWN and the first event that disqualifies the
            // tap.
            private var isTouching: Boolean = false
            private var downX: Float = -1F
            private var downY: Float = -1F

            init {
                touchSlop = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 5F, resources.displayMetrics
                ).toInt()
            }

            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                // A null event gives a null action and lands in the else branch. Any other action,
                // such as a second finger going down, clears isTouching, so a multi-touch gesture
                // never toggles.
                when (event?.actionMasked) {
                    MotionEvent.ACTION_DOWN -> {
                        downX = event.rawX
                        downY = event.rawY
                        isTouching = true
                    }
                    MotionEvent.ACTION_MOVE -> {
                        if (abs(event.rawX - downX) >= touchSlop ||
                            abs(event.rawY - downY) >= touchSlop
                        ) {
                            isTouching = false
                        }
                    }
                    MotionEvent.ACTION_UP -> {
                        downX = -1F
                        downY = -1F
                        // unfoldState toggles only when an UP follows a DOWN with no large move or
                        // other action in between, using the same null-or-false-to-true rule as
                        // onClick in the view model.
                        if (isTouching) {
                            isTouching = false
                            (viewModel as ImagePreviewViewModel).apply {
                                unfoldState.value = unfoldState.value != true
                            }
                        }
                    }
                    MotionEvent.ACTION_CANCEL -> {
                        downX = -1F
                        downY = -1F
                        isTouching = false
                    }
                    else -> isTouching = false
                }
                // Returning true consumes every event, so titleText's own onTouchEvent handling
                // never runs while this listener is set.
                return true
            }
        })
    }

}
