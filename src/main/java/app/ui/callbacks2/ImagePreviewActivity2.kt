/*
 * Runs a full-screen, swipeable image preview whose pages come from a list left in the shared
 * pendingImages map under the intent's "imagesTag" key. initUI turns the list into
 * ImageItemViewModels and binds them to a pager RecyclerView; ImagePagerAdapter loads each page
 * through Glide, into targets that report progress to the page's view model. Touch events on the
 * pager drive a drag-to-dismiss gesture, tracked in ImagePreviewViewModel.dragState: the pager
 * shrinks and the background fades as the finger moves down. On release the screen either exits or
 * springs back. Saving goes from the more menu or the save dialog through onMoreItemSelected and a
 * "saveImage" message, then a storage-permission check, and ends in saveToGallery.
 */
package app.ui.callbacks2

import android.Manifest
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Application
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.graphics.drawable.Drawable
import app.progress.target.ProgressTarget
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.target.ImageViewTarget
import com.bumptech.glide.request.target.SizeReadyCallback
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.util.SparseArray
import android.util.TypedValue
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import androidx.core.app.SharedElementCallback
import androidx.databinding.BaseObservable
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableArrayList
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import app.databinding.HeaderBarBinding
import app.databinding.ConstraintListBinding as OptionListBinding
import app.databinding.PhotoViewBinding
import app.databinding.RecyclerListBinding3
import app.dialog.BaseDialogViewModel
import app.dialog.BindableItem
import app.dialog.TitleBarModel
import app.dialog3.ImagePreviewDialog
import app.dialog2.BaseDialog
import app.network.request.DataRequest
import app.permission.ui.PermissionHelper
import app.permission.ui.TaskExecutor
import app.ui.base.BaseListAdapter
import app.ui.base.ImmersiveActivity
import app.ui.base.ImmersiveBaseActivity
import app.ui.base.WeakViewHolder
import app.ui.dialog.OptionListDialog
import app.util.ScreenUtils
import com.welvefen.ddstudy.R
import com.welvefen.ddstudy.view.photoview.PhotoView
import com.welvefen.ddstudy.view.recyclerview.RecyclerViewAsViewPager
import com.welvefen.ddstudy.view.recyclerview.RecyclerViewAsViewPagerForPhotoView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import java.io.File
import java.io.Serializable
import java.util.Locale
import kotlin.math.abs
import kotlin.math.max
import org.json.JSONObject

abstract class ImagePreviewActivity2<VM : ImagePreviewActivity2.ImagePreviewViewModel, VBD : ViewDataBinding> :
    ImmersiveBaseActivity<VM, VBD>() {
    /**
     * Describes one image handed to the preview. It travels both as Serializable and as a
     * Parcelable, and initUI skips any entry whose imageUrl is null.
     */
    open class ImageInfo(
        val imageUrl:String?,
        val imagePath:String? = null,
        val caption: CharSequence? = null,
        val originalFlag: Boolean? = null,
        val gifFlag:Boolean? = null):Serializable,Parcelable{

        /**
         * Reads the fields in exactly the order writeToParcel writes them: url, path, caption,
         * originalFlag, then gifFlag. Reordering either side misaligns every later field.
         */
        constructor(source:Parcel) : this(
            source.readString(),
            source.readString(),
            source.readValue(CharSequence::class.java.classLoader) as CharSequence?,
            source.readValue(Boolean::class.java.classLoader) as Boolean?,
            source.readValue(Boolean::class.java.classLoader) as Boolean?
        )

        /**
         * Strings go through writeString and the nullable caption and flags through writeValue, so
         * null survives the round trip for each field.
         */
        override fun writeToParcel(dest:Parcel, flags:Int) {
            dest.writeString(imageUrl)
            dest.writeString(imagePath)
            dest.writeValue(caption)
            dest.writeValue(originalFlag)
            dest.writeValue(gifFlag)
        }

        /**
         * No file descriptors are written, so no content flags are reported.
         */
        override fun describeContents() = 0

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<ImageInfo> {
                override fun createFromParcel(source:Parcel):ImageInfo =
                    ImageInfo(source)
                // Returns an array of nulls, as Parcelable.Creator.newArray expects.
                override fun newArray(size:Int) = arrayOfNulls<ImageInfo>(size)
            }
        }
    }

    /**
     * Styles the preview's top bar: 36dp high, a transparent background, 14sp light-gray title and
     * right text, and no left icon. Click events go back to the owning preview view model.
     */
    open class TopBarViewModel(val previewViewModel:ImagePreviewViewModel):
        TitleBarModel(previewViewModel){
        /**
         * Runs in the constructor, so every TopBarViewModel starts with this style before initUI
         * calls applyRightImageStyle.
         */
        init {
            val lp = layoutHeight
            val dm = resources.displayMetrics

            // Converts 36dp to pixels for the current density; with density 3, for example, the
            // bar is 108px high.
            lp.setValue(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 36f, dm).toInt())

            setBackground(R.color.transparent)

            val tsOfTitle = textSizeOfTitle
            tsOfTitle.setValue(resources.getDimensionPixelOffset(R.dimen.sp_14))

            titleColor.setValue(resources.getColor(R.color.gray_f5f5f5))

            rightTextSize.setValue(resources.getDimensionPixelOffset(R.dimen.sp_14))
            rightTextColor.setValue(resources.getColorStateList(R.color.gray_f5f5f5))

            // A null left source removes the left icon, so the bar has no back button of its own.
            setLeftSrc(null)
        }

        /**
         * Adds the 40dp-wide right image (the vertical ellipsis that opens the more menu) with
         * paddings 16.5, 10.5, 20.5 and 10.5dp. It also swaps the transparent background for a
         * gradient one, and initUI calls it once the pages are filled in.
         */
        open fun applyRightImageStyle() {
            val dm = resources.displayMetrics
            setRightImageWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40f, dm).toInt())
            val pTop = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10.5f, dm).toInt()

            // The top and bottom values share pTop, so the icon is centred vertically inside the
            // 36dp bar.
            setPaddingsOfRightImage(*intArrayOf(
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16.5f, dm)
                    .toInt(),
                pTop,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20.5f, dm)
                    .toInt(),
                pTop
            ))

            setRightSrc(R.drawable.layer_list_white_vertical_ellipsis)
            setBackground(R.drawable.rectangle_gradient_transparent_to_translucent_black_80000000_angle_90)
        }

        /**
         * Forwards only the clicked view id; ImagePreviewViewModel.onClick reacts to R.id.ib_more
         * alone.
         */
        override fun onClick(viewWrapper:WeakViewHolder) {
            previewViewModel.onClick(viewWrapper.viewId)
        }
    }

    /**
     * Per-page view model. imagePath is filled from ImageInfo.imageUrl and originalPath from
     * ImageInfo.imagePath, and the adapter loads imagePath first.
     */
    open class ImageItemViewModel(
        val parentViewModel:ImagePreviewViewModel,
        val imagePath:String,
        val originalPath:String?,
        val originalFlag:Boolean?,
        val gifFlag:Boolean?):BaseObservable(){

        /**
         * Read once at construction, so a later rotation doesn't update it.
         */
        val imageWidth = ScreenUtils.getScreenWidth(parentViewModel.getApplication<Application>().applicationContext)
        val title = MutableLiveData<CharSequence>()
        @JvmField
        val isLoading = MutableLiveData<Boolean>()
        /** Bindings read isLoading through its getter, other Java through the field. */
        fun isLoading(): MutableLiveData<Boolean> = isLoading
        /**
         * Download percentage from 0 to 100, written by ImageProgressTarget.onProgress.
         */
        val progress = MutableLiveData<Int>()
    }

    /**
     * One row of the more menu, styled with 10dp padding on every side and white 15sp text.
     */
    open class MoreDialogItem(
        viewModel:ImagePreviewViewModel,
        val moreDialog:MoreDialogViewModel):BindableItem<ImagePreviewViewModel>(viewModel){
        init {
            val dm = resources.displayMetrics
            val dp10 = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, dm).toInt()
            setTextPaddings(dp10,dp10,dp10,dp10)

            textSize.setValue(resources.getDimensionPixelOffset(R.dimen.sp_15))
            textColor.setValue(resources.getColorStateList(R.color.white))
        }

        /**
         * Passes its own index in the owning dialog's items, so the first row (index 0) starts a
         * save. A row missing from the list gives -1, which only closes the menu.
         */
        override fun onClick(viewWrapper:WeakViewHolder) {
            moreDialog.parentViewModel.onMoreItemSelected(moreDialog.items.indexOf(this))
        }
    }

    /**
     * Popup menu shown from the top bar's more button; its only entry is the save row added in
     * init.
     */
    open class MoreDialogViewModel(viewModel:ImagePreviewViewModel):BaseDialogViewModel<ImagePreviewViewModel>(viewModel){
        override fun getDefaultLayoutRes():Int{
            return R.layout.dialog_more_for_image_preview
        }
        @JvmField
        val items = ObservableArrayList<MoreDialogItem>()

        init {

            // Anchors the popup at the top-right, and the 36dp y offset below matches the top bar
            // height set in TopBarViewModel, so the menu opens just under the bar.
            gravity.setValue(Gravity.TOP or Gravity.RIGHT)
            val dm = resources.displayMetrics
            y.setValue(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 36f, dm).toInt())
            x.setValue(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4f, dm).toInt())

            // The row is added first, so its index is 0, the position onMoreItemSelected treats as
            // save.
            val i0 = MoreDialogItem(viewModel,this)
            i0.text.setValue("保存图片")
            items.add(i0)
        }

        override fun onClick(viewWrapper:WeakViewHolder) {
        }
    }

    /**
     * Activity-level view model. It supplies no request arguments and no data request, so every
     * page comes from the intent and pendingImages.
     */
    open class ImagePreviewViewModel(application1:Application,intent:Intent):ImmersiveActivity.JsonIntentViewModel(application1,intent){

        override fun getArgs(vararg args:Any?):Array<Any?>?{
            return null
        }
        override fun getModelOfActivity():DataRequest<JSONObject>? {
            return null
        }
        /**
         * Open so subclasses can supply their own top-bar model; the TopBarViewModel init styling
         * runs while this view model is being built.
         */
        open val topBar = TopBarViewModel(this)
        val imageItems = ObservableArrayList<ImageItemViewModel>()
        /**
         * Page to show first, and also the number in the first "n/total" title; it defaults to 0
         * when the extra is missing.
         */
        val startPosition = intent.getIntExtra("position",0)
        val showMoreDialog = MutableLiveData<Boolean>()
        /**
         * The dialog view model is built only on first access, which is when the activity's
         * dialogMoreBinding lazy reads moreDialog.
         */
        val moreDialogLazy = lazy { MoreDialogViewModel(this) }
        val moreDialog get() = moreDialogLazy.value
        val viewsVisible = MutableLiveData<Boolean>()

        /**
         * Position 0 asks the activity context to save; every position then closes the more menu,
         * so any choice dismisses it.
         */
        open fun onMoreItemSelected(position:Int) {
            if(position == 0){
                sendMessageToContext("saveImage")
            }
            showMoreDialog.setValue(false)
        }

        /**
         * Receives a view id rather than a list position; only the more button reacts, by opening
         * the menu.
         */
        open fun onClick(position:Int){
            if(position == R.id.ib_more){
                showMoreDialog.setValue(true)
            }
        }

        /**
         * Built lazily, the same way as moreDialogLazy, and first read by the activity's
         * dialogSaveBinding.
         */
        @JvmField
        val saveDialogLazy = lazy { SaveDialogViewModel(this) }
        val saveDialog get() = saveDialogLazy.value

        /**
         * Shared between the touch listener and the spring-back animation's listener. Anything
         * other than IDLE makes the touch listener claim events.
         */
        var dragState = DragState.IDLE
    }

    /**
     * IDLE means no gesture, DRAGGING means the pager follows the finger, and RESETTING means the
     * spring-back animation is running.
     */
    enum class DragState(value:Int){
        IDLE(0), DRAGGING(1), RESETTING(2)
    }

    /**
     * Set in initUI before the touch listener can run. It divides drag distances to get the shrink
     * factor and the spring-back duration.
     */
    var screenHeight = -1
    /**
     * Milliseconds for the noTransition exit animation, and the base from which the spring-back
     * duration is scaled.
     */
    private val exitAnimationDuration:Long = 400

    var titleBarBinding: HeaderBarBinding? = null

    /**
     * Built from the lazily created more-dialog model on first use, so the popup's binding doesn't
     * exist until something reads this property.
     */
    val dialogMoreBinding:RecyclerListBinding3 by lazy {
        ImagePreviewDialog.ImagePreviewDialogFactory(viewModel.moreDialog,this).getBinding<RecyclerListBinding3>()
    }

    /**
     * Same lazy pattern for the save option dialog, built through BaseDialog.DefaultBuilder.
     */
    val dialogSaveBinding:OptionListBinding by lazy {
        BaseDialog.DefaultBuilder(viewModel.saveDialog,this).getBinding<OptionListBinding>()
    }

    /**
     * Must be assigned in setupData or setupViews, because initUI uses it right after those two
     * calls.
     */
    lateinit var recyclerView:RecyclerViewAsViewPagerForPhotoView

    /**
     * Set true when there is no shared-element enter transition, and cleared once shared elements
     * are mapped. loadImageWithFallback starts the postponed transition only while it is false.
     */
    var transitionPending = false
    /**
     * Read from the intent in onCreate. It chooses between the shared-element exit and the
     * hand-made shrink-and-fade exit in exitPreview.
     */
    var noTransition = false

    /**
     * Runs after the system permission prompt and checks write permission again rather than
     * reading grantResults. It saves when granted and otherwise points the user to system
     * settings, and the superclass is still called afterwards.
     */
    override fun onRequestPermissionsResult(requestCode:Int,permissions:Array<out String>,grantResults:IntArray) {
        val helper = PermissionHelper(this)
        val readPer = helper.getPermissionStatus(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // status 1 means the permission is granted
        if(readPer != 1){
            helper.showSettingsDialog(
                "写入外部存储权限尚未开启，请在系统设置中开启相应权限。",null,null)
        }
        else{
            saveToGallery()
        }
        super.onRequestPermissionsResult(requestCode,permissions,grantResults)
    }

    /**
     * Subclass hook, called second in initUI; recyclerView and titleBarBinding are expected to be
     * usable once it returns.
     */
    abstract fun setupViews()

    /**
     * Subclass hook, called first in initUI, before any page is built.
     */
    abstract fun setupData()


    /**
     * Builds the pages from pendingImages, styles the top bar, then sets up the pager: spacing,
     * adapter, start position, title counter and the drag-to-dismiss touch handling, in that
     * order.
     */
    override fun initUI() {
        setupData()

        setupViews()

        val viewModel = viewModel
        val intent = viewModel.intent
        // The tag defaults to 0 when the intent doesn't carry one.
        val imagesTag = intent.getIntExtra("imagesTag",0)

        val images = pendingImages.get(imagesTag)

        // The entry is removed as soon as it is read, so the list is used once; a later initUI
        // with the same tag finds nothing and builds no pages.
        pendingImages.remove(imagesTag)
        if(images != null){
            // The counter title appears only for more than one image. For example, startPosition 2
            // of 5 images shows "3/5".
            if(images.size > 1){
                viewModel.topBar.title.setValue("${viewModel.startPosition+1}/${images.size}")
            }
            // Null entries and entries without imageUrl are skipped, so imageItems can be shorter
            // than the list passed in.
            images.forEach { info->
                if(info != null && info.imageUrl != null){
                    val iiv = ImageItemViewModel(
                        viewModel,info.imageUrl,
                        info.imagePath,
                        info.originalFlag,
                        info.gifFlag
                    )
                    iiv.title.setValue(info.caption)
                    viewModel.imageItems.add(iiv)
                }
            }
        }


        // Applied after the pages exist and before the binding gets the top-bar model, so the
        // first bind already shows the ellipsis style.
        viewModel.topBar.applyRightImageStyle()
        titleBarBinding?.setViewModel(viewModel.topBar)
        titleBarBinding?.lifecycleOwner = this
        val root = rootBinding.root
        root.setBackgroundColor(resources.getColor(R.color.black))


        // Removing the item animator stops add and change animations from running while pages are
        // swapped.
        recyclerView.itemAnimator = null
        // Adds a 10dp gap to the right of every page except the last. With 3 pages, positions 0
        // and 1 get the gap and position 2 gets none.
        recyclerView.addItemDecoration(object:RecyclerView.ItemDecoration() {
            private val spacing:Int

            init {
                spacing = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    10f,
                    resources.displayMetrics).toInt()
            }

            override fun getItemOffsets(
                outRect:Rect,view:View,parent:RecyclerView,
                state:RecyclerView.State,
            ) {
                val adapter = parent.adapter
                if(adapter != null){
                    val itemCount = adapter.itemCount
                    if(parent.getChildAdapterPosition(view) < itemCount - 1){
                        outRect.set(0,0,spacing,0)
                        return
                    }
                }
                // Also reached when the adapter is null, so pages are never given an offset
                // without one.
                outRect.set(0,0,0,0)
            }
        })

        recyclerView.adapter = ImagePagerAdapter(
            applicationContext,
            viewModel.imageItems,
        )

        // Jumps straight to the start page, before the change listener is attached.
        recyclerView.setCurrentItemAtOnce(viewModel.startPosition)
        recyclerView.setOnItemChangeListener(
            object:RecyclerViewAsViewPager.OnItemChangeListener {
                // Keeps the "n/total" title in step with paging. The total here is
                // imageItems.size, so skipped entries aren't counted.
                override fun onItemChanged(previousPosition:Int,position:Int) {
                    this@ImagePreviewActivity2.titleBarBinding?.titleText?.let {
                        it.text =
                            "${position+1}/${this@ImagePreviewActivity2.viewModel.imageItems.size}"
                    }
                }

                override fun onItemSettled(position: Int) {}

                override fun onItemScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            }
        )

        // Cached once and used as the divisor for the drag shrink factor, for the quarter-screen
        // exit threshold and for the spring-back duration.
        screenHeight = ScreenUtils.getScreenHeight(this.applicationContext)
        // 20dp in pixels: the least vertical movement that starts a drag, and the least distance
        // for a fast flick to exit.
        val minDragDistance =
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20f, resources.displayMetrics)
                .toInt()
        // Runs on every touch the pager dispatches. It turns a single-finger downward pull on an
        // unzoomed photo into the dismiss drag, and it decides on release whether to exit or
        // spring back.
        recyclerView.setDispatchTouchListener { view, event ->
            val dragging = DragState.DRAGGING

            when(event.actionMasked){
                MotionEvent.ACTION_MOVE->{
                    // Only a one-finger move by the pointer that went down counts, so a pinch
                    // never starts or drives the drag.
                    if(event.pointerCount == 1 && view.getDownPointerId() == event.getPointerId(event.actionIndex)){
                        // A drag can begin only while the pager isn't scrolling sideways.
                        if(view.scrollState == RecyclerView.SCROLL_STATE_IDLE){
                            val dx = abs(event.rawX - view.getRawDownX())
                            val dy = event.rawY - view.getRawDownY()
                            val holder = view.findViewHolderForLayoutPosition(view.currentPosition)
                            val zoomable:PhotoView? = holder?.itemView?.findViewById(R.id.photoView)
                            if(zoomable != null){
                                val scale = zoomable.scale
                                // A drag starts only at scale 1, with under 20dp sideways and at
                                // least 20dp downward. For example, dx 5 and dy 30 starts it; dx
                                // 25 or an upward dy doesn't.
                                if(scale == 1f && dx < minDragDistance && dy >= minDragDistance){
                                    viewModel.dragState = dragging
                                    // Turns off horizontal paging so the drag and a page swipe
                                    // can't run at once.
                                    view.setAllowedToScroll(false)
                                }
                            }
                        }
                        // Once dragging, every later move updates the transform, even if the
                        // finger drifts sideways or back up.
                        if(viewModel.dragState == dragging){
                            val rx = event.rawX
                            val ry = event.rawY
                            // Hides the top bar and the more menu for the whole drag.
                            hideViews()
                            val dx = rx - recyclerView.getRawDownX()
                            val dy = ry - recyclerView.getRawDownY()
                            // Shrink factor from downward distance. With screenHeight 2000 and dy
                            // 400 it is 0.8, so the pager scales to 0.8 and the background alpha
                            // becomes 204; upward movement clamps to 1.
                            val factor0 = 1f - max(0f, dy / screenHeight)
                            val factor = 1f - max(0f, dy / screenHeight)
                            val rootBackground = rootBinding.root.background
                            val workLayer = recyclerView
                            rootBackground.alpha = (255f * factor0).toInt()
                            workLayer.scaleX = factor
                            workLayer.scaleY = factor
                            workLayer.translationX = dx
                            // The pager follows the finger sideways freely, but vertically it
                            // never goes above its resting place.
                            workLayer.translationY = max(0f, dy)
                        }
                    }
                }

                // Release or cancel only matters during a drag; in any other state this branch
                // does nothing.
                MotionEvent.ACTION_UP,
                MotionEvent.ACTION_CANCEL
                    ->
                    if(viewModel.dragState == dragging){
                        val dy = event.rawY - view.getRawDownY()
                        // Exits when pulled more than a quarter of the screen (over 500px on a
                        // 2000px screen), or after a quick flick of at least 20dp within 200 ms of
                        // the down event.
                        if(dy > screenHeight / 4 || dy >= minDragDistance && System.currentTimeMillis() - view.getDownTimeMillis() <= 200){
                            exitPreview()
                        }else{
                            viewModel.dragState = DragState.RESETTING
                            // Touches on the root are disabled during the spring-back.
                            // LayoutTransitionListener receives the activity and is the one expected
                            // to restore the state when the animation ends.
                            binding.root.isEnabled = false
                            val rootBackground = rootBinding.root.background
                            val workLayer = recyclerView
                            // Five animators bring the background alpha back to 255 and the
                            // pager's scale and translation back to their resting values, all
                            // running together.
                            val backgroundFadeIn = ObjectAnimator.ofInt(
                                rootBackground,
                                "alpha",rootBackground.alpha,255)
                            val layerZoomX = ObjectAnimator.ofFloat(workLayer,"scaleX",
                                workLayer.scaleX,1f)
                            val layerZoomY = ObjectAnimator.ofFloat(workLayer,"scaleY",
                                workLayer.scaleY,1f)
                            val layerMoveX = ObjectAnimator.ofFloat(
                                workLayer,"translationX",
                                workLayer.translationX,0f)
                            val layerMoveY = ObjectAnimator.ofFloat(
                                workLayer,"translationY",
                                workLayer.translationY,0f)
                            val animatorSet = AnimatorSet()
                            animatorSet.playTogether(backgroundFadeIn,layerZoomX,layerZoomY,layerMoveX,
                                layerMoveY)
                            // The duration scales with how far down the pager sits. A translationY
                            // of 300 on a 2000px screen gives 300 × 400 / 2000 = 60 ms.
                            animatorSet.duration = (abs(workLayer.translationY) * exitAnimationDuration / screenHeight).toLong()
                            animatorSet.addListener(LayoutTransitionListener(this))
                            animatorSet.start()
                        }
                    }
            }
            // Returns true whenever a drag or spring-back is under way, and null when idle.
            if(viewModel.dragState != DragState.IDLE) true else null
        }
    }

    /**
     * Binds each ImageItemViewModel to a PhotoView page. It picks a GIF or static Glide request
     * and, when the page has no primary path, falls back to loadImageWithFallback.
     */
    inner class ImagePagerAdapter(
        context: Context,items:ObservableArrayList<ImageItemViewModel>):BaseListAdapter(context,items){

        /**
         * Runs once per new holder: fit-centre, zoom on, and a tap listener that receives the
         * activity.
         */
        override fun onCreateBindingViewHolder(parent: ViewGroup,
                                               viewHolder: BaseListAdapter.ItemViewHolder,
                                               binding: ViewDataBinding,
                                               viewType: Int){
            binding as PhotoViewBinding

            binding.photoView.scaleType = ImageView.ScaleType.FIT_CENTER
            binding.photoView.isZoomable = true

            val photoV = binding.photoView
            photoV.setOnViewTapListener(ViewTapListener(this@ImagePreviewActivity2))
        }

        override fun getLayoutResId(viewType: Int): Int {
            return R.layout.viewholder_image_preview
        }

        /**
         * Clears the Glide request on the recycled PhotoView, so a load still running for an old
         * page can't land on the holder's next page.
         */
        override fun onViewRecycled(holder:BaseListAdapter.ItemViewHolder) {
            val dataBinding = DataBindingUtil.getBinding<ViewDataBinding>(holder.itemView)
            if(dataBinding != null){
                if(dataBinding is PhotoViewBinding){
                    val photoView = dataBinding.photoView
                    Glide.with(photoView).clear(photoView)
                }
            }
        }

        /**
         * Binds a page. It resets the view, loads imagePath (served only from the Glide cache when
         * remote), and leaves blank paths to loadImageWithFallback.
         */
        override fun onBindItem(binding: ViewDataBinding?, item: Any?, position: Int) {
            binding as PhotoViewBinding?
            item as ImageItemViewModel?
            if(binding == null || item == null) return

            binding.setViewModel(item)
            binding.lifecycleOwner = this@ImagePreviewActivity2

            // Disabled and reset to scale 1, so a reused holder doesn't keep the previous page's
            // zoom. Nothing in this method enables it again.
            binding.photoView.isEnabled = false
            binding.photoView.scale = 1f
            val photoView = binding.photoView
            val imagePath = item.imagePath
            val path2 = item.originalPath
            if(imagePath.isNotBlank()){
                // Any path starting with "http" (https included) counts as remote and goes through
                // BindingAdapters.toImageSource; other paths are passed to Glide as they are.
                val isRemoteUrl = imagePath.startsWith("http")
                var model2: Any?

                if (isRemoteUrl) {
                    model2 = support.binding.BindingAdapters.toImageSource(imagePath)
                }
                else
                {
                    model2 = imagePath
                }

                // Picks the GIF request when originalFlag is true, or when it is null and the path
                // ends in ".gif" in any case. For example, null and "a.GIF" gives a GIF request,
                // while false always gives a static one.
                var useDrawableTarget = false
                if(item.originalFlag != true){
                    if(item.originalFlag == null){
                        if(imagePath.lowercase(Locale.getDefault()).endsWith(".gif")){
                            useDrawableTarget = true
                        }
                    }
                }
                else
                {
                    useDrawableTarget = true
                }

                if(useDrawableTarget){
                    val dt = PhotoLoadTarget(
                        this,photoView,item,imagePath,path2,this@ImagePreviewActivity2)
                    // Remote images are only looked up in the cache here
                    // (onlyRetrieveFromCache(isRemoteUrl)), and local files load normally.
                    Glide.with(photoView).asGif()
                        .load(model2)
                        .onlyRetrieveFromCache(isRemoteUrl)
                        .transition(DrawableTransitionOptions().dontTransition())
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .dontTransform()
                        .placeholder(R.drawable.placeholder_gray_dcdcdc)
                        .fallback(R.drawable.nim_default_img)
                        .into(dt)
                    // Asks the target to clear its request when the view detaches.
                    dt.clearOnDetach()
                }
                else
                {
                    // The static path does the same as the GIF branch but uses asDrawable with
                    // dontAnimate.
                    val dt = DrawableTarget(
                        this,photoView,item,imagePath,path2,this@ImagePreviewActivity2)
                    Glide.with(photoView).asDrawable()
                        .load(model2)
                        .onlyRetrieveFromCache(isRemoteUrl)
                        .dontAnimate()
                        .transition(DrawableTransitionOptions().dontTransition())
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .dontTransform()
                        .placeholder(R.drawable.placeholder_gray_dcdcdc)
                        .fallback(R.drawable.nim_default_img)
                        .into(dt)
                    dt.clearOnDetach()
                }
            }
            else{
                // Reached when imagePath is blank. That blank value is passed as originalImagePath
                // and originalPath as the preview path.
                loadImageWithFallback(
                    photoView,item,imagePath,path2)
            }

            // Pushes the view-model binding through now, so the page's bound state is applied
            // within this bind.
            binding.executePendingBindings()
        }

        /**
         * Loads previewImagePath when it isn't blank, handing originalImagePath to the fallback
         * target. Otherwise it releases the postponed enter transition and loads originalImagePath
         * directly when that has content.
         */
        fun loadImageWithFallback(
            photoView: PhotoView,
            item: ImageItemViewModel,
            originalImagePath: String?,
            previewImagePath: String?) {

            if(previewImagePath != null && previewImagePath.isNotBlank()){
                val isRemoteUrl = previewImagePath.startsWith("http")
                val imagePathModel = if (isRemoteUrl) support.binding.BindingAdapters.toImageSource(previewImagePath) else previewImagePath

                // Here the GIF choice reads gifFlag rather than originalFlag; otherwise the rule
                // matches onBindItem: true means GIF, and null falls back to the ".gif" check.
                var useDrawableTarget = false
                if(item.gifFlag != true){
                    if(item.gifFlag == null){
                        if(previewImagePath.lowercase(Locale.getDefault()).endsWith(".gif")){
                            useDrawableTarget = true
                        }
                    }
                }
                else
                {
                    useDrawableTarget = true
                }

                if(useDrawableTarget){
                    // Unlike onBindItem, these requests also set an error drawable, so a cache
                    // miss for a remote preview shows the failure image.
                    val target = FallbackLoadTarget2(originalImagePath,this@ImagePreviewActivity2,this,photoView,item)
                    Glide.with(photoView).asGif()
                        .load(imagePathModel)
                        .onlyRetrieveFromCache(isRemoteUrl)
                        .transition(DrawableTransitionOptions().dontTransition())
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .dontTransform()
                        .placeholder(R.drawable.placeholder_gray_dcdcdc)
                        .error(R.drawable.nim_default_img_failed)
                        .fallback(R.drawable.nim_default_img)
                        .into(target)
                    target.clearOnDetach()
                }
                else
                {
                    val target = FallbackLoadTarget(originalImagePath,this@ImagePreviewActivity2,this,photoView,item)
                    Glide.with(photoView).asDrawable()
                        .load(imagePathModel)
                        .onlyRetrieveFromCache(isRemoteUrl)
                        .dontAnimate()
                        .transition(DrawableTransitionOptions().dontTransition())
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .dontTransform()
                        .placeholder(R.drawable.placeholder_gray_dcdcdc)
                        .error(R.drawable.nim_default_img_failed)
                        .fallback(R.drawable.nim_default_img)
                        .into(target)
                    target.clearOnDetach()
                }
            }
            else{
                // With noTransition, transitionPending is true and this call is skipped. Otherwise
                // the postponed enter transition starts here, since no preview load will start it.
                if(!transitionPending){
                    supportStartPostponedEnterTransition()
                }
                // The final load from this path does network loads too (no cache-only flag), with
                // loadFallback false.
                if(originalImagePath != null && originalImagePath.isNotBlank()){
                    loadImage(photoView,item,originalImagePath,false)
                }
            }
        }

        /**
         * Loads the full image with progress reporting. A GifLoadListener or StaticLoadListener
         * holding the PhotoView and loadFallback is wrapped in ImageItemCallback or
         * ImageItemHolder.
         */
        fun loadImage(
            photoView: PhotoView,
            item:ImageItemViewModel,
            originalImagePath: String,
            loadFallback:Boolean)
        {

            // Same remote test and model choice as onBindItem, but without cache-only, so remote
            // images can be fetched.
            val isRemoteUrl = originalImagePath.startsWith("http")
            val imageUrlModel =
                if (isRemoteUrl) support.binding.BindingAdapters.toImageSource(originalImagePath) else originalImagePath

            // GIF choice follows originalFlag: true means GIF, and null falls back to the ".gif"
            // extension check.
            var useDrawableTarget = false
            if(item.originalFlag != true){
                if(item.originalFlag == null){
                    if(originalImagePath.lowercase(Locale.getDefault()).endsWith(".gif")){
                        useDrawableTarget = true
                    }
                }
            }
            else
            {
                useDrawableTarget = true
            }

            if(useDrawableTarget){
                // The listener is asked to clear on detach before it is wrapped, because the outer
                // ImageProgressTarget isn't the one tied to the view.
                val listener = GifLoadListener(loadFallback,photoView)
                listener.clearOnDetach()
                val dt = ImageItemCallback(item,this@ImagePreviewActivity2,originalImagePath,listener)
                Glide.with(photoView).asGif()
                    .load(imageUrlModel)
                    .transition(DrawableTransitionOptions().dontTransition())
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .dontTransform()
                    .fallback(R.drawable.nim_default_img)
                    .error(R.drawable.nim_default_img_failed)
                    .into(dt)
            }
            else
            {
                val listener = StaticLoadListener(loadFallback,photoView)
                listener.clearOnDetach()
                val dt = ImageItemHolder(item,this@ImagePreviewActivity2,originalImagePath,listener)
                Glide.with(photoView).asDrawable()
                    .load(imageUrlModel)
                    .dontAnimate()
                    .transition(DrawableTransitionOptions().dontTransition())
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .dontTransform()
                    .fallback(R.drawable.nim_default_img)
                    .error(R.drawable.nim_default_img_failed)
                    .into(dt)
            }
        }
    }

    /**
     * Runs after the layout is bound. It drops translucent bars and lets the content lay out
     * behind the status and navigation bars, whose backgrounds the window then draws.
     */
    override fun doAfterBinding(){
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS or
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
        window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
    }

    /**
     * Reads noTransition and sets up the shared-element enter transition before super.onCreate.
     */
    override fun onCreate(savedInstanceState:Bundle?) {

        noTransition = intent.getBooleanExtra("noTransition",false)
        if(!noTransition){
            // Holds the enter transition until a page load or the fallback path starts it.
            postponeEnterTransition()
            setEnterSharedElementCallback(object:SharedElementCallback() {
                // Runs each time shared elements are mapped. It drops the caller's mapping and
                // maps "img" to the current page's PhotoView when one is laid out.
                override fun onMapSharedElements(names:List<String>,sharedElements:MutableMap<String,View>) {
                    transitionPending = false
                    sharedElements.clear()

                    val holder = recyclerView.findViewHolderForLayoutPosition(recyclerView.currentPosition)
                    val targetView = holder?.itemView?.findViewById<View>(R.id.photoView)
                    if(targetView != null)
                        sharedElements["img"] = targetView
                    // Adds a new SharedElementTransitionListener on every mapping pass.
                    window.sharedElementEnterTransition.addListener(SharedElementTransitionListener(this@ImagePreviewActivity2))
                }
            })
        }
        else
        {
            // Without a transition nothing is postponed, and this keeps loadImageWithFallback from
            // starting one.
            transitionPending = true
        }

        super.onCreate(savedInstanceState)
    }

    /**
     * Back never finishes straight away; it goes through the same exit as the drag gesture.
     */
    override fun onBackPressed() {
        exitPreview()
    }
    /**
     * The exiting flag lets only the first call run, so repeated back presses or a drag release
     * during an exit start nothing new.
     */
    open fun exitPreview() {
        if(exiting) return
        exiting = true
        // The result code is javaClass.hashCode(), the same value getTag returns. It carries the
        // current page and echoes the caller's requestCode, or -1 when absent.
        setResult(javaClass.hashCode(),Intent()
            .putExtra("position",recyclerView.currentPosition)
            .putExtra("requestCode",intent.getIntExtra("requestCode",-1)))
        // Without a shared element there is nothing to return to, so the pager shrinks to zero and
        // the background fades out over 400 ms instead.
        if(noTransition){
            // Disables the root so touches don't restart a drag while the exit animation runs.
            binding.root.isEnabled = false
            hideViews()
            val rootBackground = rootBinding.root.background
            val workLayer = recyclerView
            val backgroundFadeOut = ObjectAnimator.ofInt(
                rootBackground,
                "alpha",rootBackground.alpha,0)
            val layerZoomX = ObjectAnimator.ofFloat(workLayer,"scaleX",
                workLayer.scaleX,0f)
            val layerZoomY = ObjectAnimator.ofFloat(workLayer,"scaleY",
                workLayer.scaleY,0f)
            val layerMoveX = ObjectAnimator.ofFloat(
                workLayer,"translationX",
                workLayer.translationX,0f)
            val layerMoveY = ObjectAnimator.ofFloat(
                workLayer,"translationY",
                workLayer.translationY,0f)
            val animatorSet = AnimatorSet()
            animatorSet.playTogether(backgroundFadeOut,layerZoomX,layerZoomY,layerMoveX,
                layerMoveY)
            animatorSet.duration = exitAnimationDuration
            // Completing the exit is left to ExitAnimatorListener, which receives the activity.
            animatorSet.addListener(
                ExitAnimatorListener(this))
            animatorSet.start()
        }else{
            // Lets the shared-element return transition run before the activity finishes.
            supportFinishAfterTransition()
        }
    }
    open fun showViews() {
        viewModel
        titleBarBinding?.root?.visibility = View.VISIBLE
    }
    /**
     * Closes the more menu, publishes viewsVisible false and hides the top bar; drag start and
     * noTransition exit both call it.
     */
    open fun hideViews() {
        viewModel.showMoreDialog.setValue(false)
        viewModel.viewsVisible.setValue(false)
        titleBarBinding?.root?.visibility = View.GONE
    }
    var exiting = false
    /**
     * Passing zeros turns off the window animation, so only the preview's own animations show.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(0,0)
    }
    override fun getTag(): Any = javaClass.hashCode()

    /**
     * Uses the "activityName" extra, or the default title when it is null or empty.
     */
    override fun getName(): String? {
            return intent.getStringExtra("activityName").let { if (it.isNullOrEmpty()) "查看图片" else it }
        }
    /**
     * Saves the current page's imagePath: Glide downloads it as a file, and the copy to the
     * gallery runs as SaveImageToGalleryAction on TaskExecutor.
     */
    open fun saveToGallery() {
        val viewModel = viewModel
        // With no pages there is nothing to index, so a failure toast is shown instead.
        if(viewModel.imageItems.isEmpty()){
            val hint=getString(R.string.picture_save_fail)
            showShortToast(hint)
            return
        }
        // Uses the pager's current position, so the save always targets the visible page.
        val imagePath = viewModel.imageItems[recyclerView.currentPosition].imagePath
        val title = viewModel.imageItems[recyclerView.currentPosition].title.value?.toString()
        Glide.with(applicationContext).downloadOnly()
            .load(imagePath)
            .into(object : com.bumptech.glide.request.target.CustomTarget<File>() {
                override fun onResourceReady(resource: File, transition: com.bumptech.glide.request.transition.Transition<in File>?) {
                    TaskExecutor.execute(
                        SaveImageToGalleryAction(this@ImagePreviewActivity2,resource)
                    )
                }

                override fun onLoadCleared(drawable: Drawable?) {
                    showShortToast(getString(R.string.picture_save_fail))
                }
            })
    }

    /**
     * Handles "saveImage" by checking write permission first. Every message, handled or not, is
     * also passed to the superclass.
     */
    override fun sendMessageToViewModel(vararg args:Any?):Any? {
        // An empty call goes straight to the superclass so args[0] is never read.
        if(args.isEmpty()) return super.sendMessageToViewModel(*args)
        when(args[0]){
            "saveImage"->{

                val helper = PermissionHelper(this)
                // status 1 means granted, -2 means it can only be enabled in the system settings
                when(helper.getPermissionStatus(Manifest.permission.WRITE_EXTERNAL_STORAGE)){
                    1->{
                        saveToGallery()
                    }
                    -2->{
                        helper.showSettingsDialog("写入外部存储权限尚未开启，请在系统设置中开启相应权限。",null,null)
                    }
                    else->{
                        helper.showRationaleDialog("是否允许应用获取写入外部存储权限以保存图片？",
                            null,null,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE)
                    }
                }
            }
        }
        // Reached after the permission handling as well, so the superclass also sees "saveImage".
        return super.sendMessageToViewModel(*args)
    }

    /**
     * Connects the menu and visibility LiveData to their observers after the superclass has set up
     * its own.
     */
    override fun setDefaultObservers() {
        super.setDefaultObservers()
        viewModel.showMoreDialog.observe(this,ListDialogObserver(this))
        viewModel.viewsVisible.observe(this,DialogMenuObserver(this))
    }

    /**
     * Bottom option dialog with one blue save option, which lands at index 0.
     */
    open class SaveDialogViewModel(viewModel:ImagePreviewViewModel):OptionListDialog<ImagePreviewViewModel>(viewModel){
        init{

            val item0 = SaveDialogItem(this)
            item0.textColor.setValue(resources.getColorStateList(R.color.blue_007aff))
            item0.text.setValue("保存图片")
            options.add(item0)
        }

        /**
         * Closes the dialog first, then reuses onMoreItemSelected with the option's index, so
         * index 0 saves.
         */
        override fun onOptionSelected(viewId:Int,option:OptionListDialog.OptionItem) {
            showDialog.setValue(false)
            parentViewModel.onMoreItemSelected(options.indexOf(option))
        }
    }

    /**
     * Full-width, centred option row with 16dp padding above and below.
     */
    open class SaveDialogItem(parent:SaveDialogViewModel):OptionListDialog.OptionItem(parent){
        init {
            textWidth.setValue(ViewGroup.LayoutParams.MATCH_PARENT)
            gravity.setValue(Gravity.CENTER)
            val dm = resources.displayMetrics
            val p16 = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, dm).toInt()
            setTextPaddings(0,p16,0,p16)
        }
    }

    /**
     * Wraps a page's full-size load: download progress goes to the page, and the failure is
     * handed on through DrawableSetRunnable. The subclasses hold the result back until the enter
     * transition is over.
     */
    abstract class ImageProgressTarget<Z>(
        val item: ImageItemViewModel,
        val activity: ImagePreviewActivity2<*, *>,
        path: String,
        target: Target<Z>) : ProgressTarget<String, Z>(activity, path, target) {

        /**
         * Progress is reported at a fixed scale of 1.
         */
        override fun getScale() = 1f

        /**
         * Converts bytes to a whole percentage. For example, 512 of 2048 bytes gives 25; an
         * unknown or zero length is skipped, which avoids dividing by zero.
         */
        override fun onProgress(bytesRead: Long, contentLength: Long) {
            if (contentLength > 0) item.progress.value = (bytesRead * 100 / contentLength).toInt()
        }

        /**
         * Marks the page as loading before the wrapped target handles the placeholder.
         */
        override fun onLoadStarted(placeholder: Drawable?) {
            item.isLoading.value = true
            super.onLoadStarted(placeholder)
        }

        /**
         * The superclass isn't called; the error drawable goes straight to DrawableSetRunnable on
         * the calling thread.
         */
        override fun onLoadFailed(errorDrawable: Drawable?) {
            DrawableSetRunnable(item, this, errorDrawable).run()
        }

        /**
         * Removes the size callback from the wrapped target, and does nothing when there is none.
         */
        override fun removeCallback(cb: SizeReadyCallback) {
            target?.removeCallback(cb)
        }
    }

    /**
     * Static-image target: a finished drawable is handed to DrawableLoadTask on TaskExecutor
     * rather than set here.
     */
    class ImageItemHolder(item: ImageItemViewModel, activity: ImagePreviewActivity2<*, *>, path: String, target: Target<Drawable>) :
        ImageProgressTarget<Drawable>(item, activity, path, target) {
        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
            TaskExecutor.execute(DrawableLoadTask(activity, item, this, resource, transition))
        }
    }

    /**
     * GIF target: a finished GifDrawable is handed to ImageTargetUiTask on TaskExecutor.
     */
    class ImageItemCallback(item: ImageItemViewModel, activity: ImagePreviewActivity2<*, *>, path: String, target: Target<GifDrawable>) :
        ImageProgressTarget<GifDrawable>(item, activity, path, target) {
        override fun onResourceReady(resource: GifDrawable, transition: Transition<in GifDrawable>?) {
            TaskExecutor.execute(ImageTargetUiTask(activity, item, this, resource, transition))
        }
    }

    companion object {
        @JvmField
        val emptyInstance:ImagePreviewActivity2<*,*>? = null
        /**
         * Process-wide hand-off of image lists keyed by an int tag: the caller puts a list in, and
         * initUI reads it once and removes it.
         */
        @JvmField
        val pendingImages = SparseArray<List<ImageInfo?>>()
    }
}
