package app.ui.callbacks2

import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.transition.Transition

/**
 * Hands a loaded GIF to the item callback once the activity's transition state allows it.
 */
class ImageTargetUiTask(
    private val activity: ImagePreviewActivity2<*, *>,
    private val target: ImagePreviewActivity2.ImageItemViewModel,
    private val callback: ImagePreviewActivity2.ImageItemCallback,
    private val resource: GifDrawable,
    private val continuation: Transition<in GifDrawable>?
) : () -> Unit {

    override fun invoke() {
        // Waits until the activity is ready or finishing; only the ready case is posted to the UI thread.
        while (true) {
            // Spins while no transition is pending and the activity is still alive; a finishing
            // activity ends the wait without posting.
            if (!activity.transitionPending) {
                if (!activity.isFinishing) {
                    continue
                }
            } else {
                // Delivery goes through the UI thread because the callback touches views.
                activity.runOnUiThread(
                    ItemResourceCallbackRunnable(target, callback, resource, continuation)
                )
            }
            return
        }
    }
}
