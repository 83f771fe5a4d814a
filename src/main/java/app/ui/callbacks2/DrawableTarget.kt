/*
 * Glide target that shows a still drawable in a preview page's PhotoView. When the image arrives,
 * it sets the view's maximum zoom from how far the image exceeds the measured view size, then
 * displays the image and enables the view. It then starts the host's postponed enter transition
 * unless transitionPending is set. A failed load posts an ImagePathReloadTask to the view, built
 * from the same page holder, view, page info and URLs.
 */
package app.ui.callbacks2

import android.graphics.drawable.Drawable
import android.widget.ImageView
import app.ui.callbacks2.ImagePreviewActivity2.ImageItemViewModel
import app.ui.callbacks2.ImagePreviewActivity2.ImagePagerAdapter
import com.bumptech.glide.request.target.ImageViewTarget
import com.bumptech.glide.request.transition.Transition
import com.welvefen.ddstudy.view.photoview.PhotoView

class DrawableTarget : ImageViewTarget<Drawable> {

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
     * Sets the drawable directly, so a null resource clears the view.
     */
    override fun setResource(resource: Drawable?) {
        val drawable = resource as Drawable?
        (view as ImageView).setImageDrawable(drawable)
    }

    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        val drawable = resource as Drawable
        val imageWidth = drawable.intrinsicWidth
        val imageHeight = drawable.intrinsicHeight
        val viewWidth = photoView.measuredWidth
        val viewHeight = photoView.measuredHeight

        // An image that fits inside the view in both dimensions gets a fixed maximum scale of 3.
        if (imageWidth <= viewWidth && imageHeight <= viewHeight) {
            photoView.maximumScale = 3f
        } else {
            // Example: a 2000x1000 image in a 1000x1000 view gives scaleX 2 and scaleY 1, so the
            // maximum scale is max(3, 2*2/1) = 4. The result is never below 3.
            val scaleX = 1f * imageWidth / viewWidth
            val scaleY = 1f * imageHeight / viewHeight
            val maxScale = Math.max(scaleX, scaleY)
            photoView.maximumScale = Math.max(3f, 2 * maxScale / Math.min(scaleX, scaleY))
        }

        // The zoom limit is set before the parent call passes the drawable to setResource, and the
        // view is enabled only after that.
        super.onResourceReady(drawable, transition)
        photoView.isEnabled = true

        if (!host.transitionPending) {
            host.supportStartPostponedEnterTransition()
        }
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        (view as ImageView).post(
            ImagePathReloadTask(pageHolder, photoView, pageInfo, imageUrl, thumbUrl)
        )
    }

    /**
     * Only a non-null placeholder replaces the view's content. With a null placeholder, whatever
     * the view already shows stays.
     */
    override fun onLoadStarted(placeholder: Drawable?) {
        if (placeholder != null) {
            setResource(null)
            (view as ImageView).setImageDrawable(placeholder)
        }
    }
}
