package app.ui.callbacks2

import android.graphics.drawable.Drawable
import android.widget.ImageView
import app.ui.callbacks2.ImagePreviewActivity2.ImageItemViewModel
import app.ui.callbacks2.ImagePreviewActivity2.ImagePagerAdapter
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.target.ImageViewTarget
import com.bumptech.glide.request.transition.Transition
import com.welvefen.ddstudy.view.photoview.PhotoView

/**
 * 图片加载Target
 */
class PhotoLoadTarget : ImageViewTarget<GifDrawable> {

    /**
     * Keeps the page data so a failed load can hand the same URLs to the retry task.
     */
    private val pageHolder: ImagePreviewActivity2<*, *>.ImagePagerAdapter
    private val photoView: PhotoView
    private val pageInfo: ImageItemViewModel
    private val imageUrl: String
    private val thumbUrl: String?
    private val host: ImagePreviewActivity2<*, *>

    constructor(
        pageHolder: ImagePreviewActivity2<*, *>.ImagePagerAdapter,
        photoView: PhotoView,
        pageInfo: ImageItemViewModel,
        imageUrl: String,
        thumbUrl: String?,
        host: ImagePreviewActivity2<*, *>
    ) : super(photoView) {
        this.pageHolder = pageHolder
        this.photoView = photoView
        this.pageInfo = pageInfo
        this.imageUrl = imageUrl
        this.thumbUrl = thumbUrl
        this.host = host
    }

    /**
     * Sets the zoom limit from the decoded size before the image is shown. Both measured sizes
     * must be nonzero, or the ratios become infinite or NaN.
     */
    override fun onResourceReady(resource: GifDrawable, transition: Transition<in GifDrawable>?) {
        val imageWidth = resource.intrinsicWidth
        val imageHeight = resource.intrinsicHeight
        val viewWidth = photoView.measuredWidth
        val viewHeight = photoView.measuredHeight

        // 设置最大缩放倍数
        if (imageWidth <= viewWidth && imageHeight <= viewHeight) {
            photoView.maximumScale = 3f
        } else {
            // Example: a 2000x1000 image in a 1000x1000 view gives ratios 2 and 1, so the limit is
            // max(3, 2*2/1) = 4.
            val widthRatio = 1f * imageWidth / viewWidth
            val heightRatio = 1f * imageHeight / viewHeight
            val ratio = Math.max(widthRatio, heightRatio)
            photoView.maximumScale = Math.max(3f, 2 * ratio / Math.min(widthRatio, heightRatio))
        }

        // The view is enabled only once a real image is in place. The postponed enter transition
        // starts only when no transition is pending.
        super.onResourceReady(resource, transition)
        photoView.isEnabled = true

        // 启动过渡动画
        if (!host.transitionPending) {
            host.supportStartPostponedEnterTransition()
        }
    }

    /**
     * On error, the retry is posted to the view rather than run inside this callback.
     */
    override fun onLoadFailed(errorDrawable: Drawable?) {
        (view as ImageView).post(ImagePathLoadTask(pageHolder, photoView, pageInfo, imageUrl, thumbUrl))
    }

    override fun onLoadStarted(placeholder: Drawable?) {
        if (placeholder != null) {
            setResource(null)
            (view as ImageView).setImageDrawable(placeholder)
        }
    }

    override fun setResource(resource: GifDrawable?) {
        setDrawable(resource)
    }
}
