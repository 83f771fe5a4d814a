/*
 * Two Glide image-view targets, one for still and one for animated previews. Each shows the
 * preview on a PhotoView and then posts a follow-up load of the original image.
 */
package app.ui.callbacks2

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.target.ImageViewTarget
import com.bumptech.glide.request.transition.Transition
import com.welvefen.ddstudy.view.photoview.PhotoView

/**
 * Shows a page's preview image, then has the original loaded: after the preview as the normal
 * load, or in its place as the fallback when the preview fails. Either way the postponed enter
 * transition starts here, as the page has something to show.
 */
class FallbackLoadTarget(
    private val originalPath: String?,
    private val host: ImagePreviewActivity2<*, *>,
    private val adapter: ImagePreviewActivity2<*, *>.ImagePagerAdapter,
    private val photoView: PhotoView,
    private val item: ImagePreviewActivity2.ImageItemViewModel
) : ImageViewTarget<Drawable>(photoView) {

    /**
     * ImageViewTarget calls this to place the drawable, which goes straight onto the view.
     */
    override fun setResource(resource: Drawable?) {
        view.setImageDrawable(resource)
    }

    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        // super shows the resource, through setResource and any transition, before the follow-up
        // work runs.
        super.onResourceReady(resource, transition)
        // When transitionPending is true the enter transition is not started here; otherwise it
        // starts now.
        if (!host.transitionPending) host.supportStartPostponedEnterTransition()
        // A null or blank original path means the preview is the only image, so nothing more is
        // loaded. Posting runs the next load on a later pass of the main loop, after this callback
        // has returned.
        if (!originalPath.isNullOrBlank()) photoView.post(PhotoLoadTask(adapter, photoView, item, originalPath))
    }

    /**
     * A failed preview still starts the transition and loads the original, but through a different
     * task from the one used on success.
     */
    override fun onLoadFailed(errorDrawable: Drawable?) {
        super.onLoadFailed(errorDrawable)
        if (!host.transitionPending) host.supportStartPostponedEnterTransition()
        if (!originalPath.isNullOrBlank()) photoView.post(LoadImageRunnable(adapter, photoView, item, originalPath))
    }
}

/**
 * FallbackLoadTarget for an animated preview.
 */
class FallbackLoadTarget2(
    private val originalPath: String?,
    private val host: ImagePreviewActivity2<*, *>,
    private val adapter: ImagePreviewActivity2<*, *>.ImagePagerAdapter,
    private val photoView: PhotoView,
    private val item: ImagePreviewActivity2.ImageItemViewModel
) : ImageViewTarget<GifDrawable>(photoView) {

    override fun setResource(resource: GifDrawable?) {
        view.setImageDrawable(resource)
    }

    /**
     * Same flow as the still-image target, with super placing the animated drawable.
     */
    override fun onResourceReady(resource: GifDrawable, transition: Transition<in GifDrawable>?) {
        super.onResourceReady(resource, transition)
        if (!host.transitionPending) host.supportStartPostponedEnterTransition()
        if (!originalPath.isNullOrBlank()) photoView.post(ImageLoadRunnable2(adapter, photoView, item, originalPath))
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        super.onLoadFailed(errorDrawable)
        if (!host.transitionPending) host.supportStartPostponedEnterTransition()
        if (!originalPath.isNullOrBlank()) photoView.post(ImagePreviewRunnable(adapter, photoView, item, originalPath))
    }
}
