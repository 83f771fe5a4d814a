/*
 * A Glide image-view target for a page's full-size image that uses its placeholder and error
 * drawables only when the load is the fallback.
 */
package app.ui.callbacks2

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.target.ImageViewTarget
import com.welvefen.ddstudy.view.photoview.PhotoView

/**
 * Shows a page's full-size image. When this load is the fallback (no preview image is on the
 * page), its placeholder and error drawable are shown too; otherwise the preview stays until the
 * image is ready.
 */
open class PageImageTarget<Z : Drawable>(private val loadFallback: Boolean, photoView: PhotoView) :
    ImageViewTarget<Z>(photoView) {

    /**
     * The drawable goes onto the PhotoView as it is.
     */
    override fun setResource(resource: Z?) {
        view.setImageDrawable(resource)
    }

    override fun onLoadStarted(placeholder: Drawable?) {
        // Without the fallback, super is skipped, so no placeholder replaces the preview already
        // on screen.
        if (loadFallback) super.onLoadStarted(placeholder)
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        // In the same way, a failed load leaves the preview in place instead of showing the error
        // drawable.
        if (loadFallback) super.onLoadFailed(errorDrawable)
    }
}

/**
 * Concrete targets that fix the drawable type, one for still images and one for animated images.
 */
class StaticLoadListener(loadFallback: Boolean, photoView: PhotoView) : PageImageTarget<Drawable>(loadFallback, photoView)

class GifLoadListener(loadFallback: Boolean, photoView: PhotoView) : PageImageTarget<GifDrawable>(loadFallback, photoView)
