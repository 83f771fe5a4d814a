package app.ui.callbacks2

import android.graphics.drawable.Drawable
import com.bumptech.glide.request.transition.Transition

/**
 * Hands a loaded drawable to the item holder once the activity's transition state allows it.
 */
class DrawableLoadTask(
    private val activity: ImagePreviewActivity2<*, *>,
    private val target: ImagePreviewActivity2.ImageItemViewModel,
    private val callback: ImagePreviewActivity2.ImageItemHolder,
    private val drawable: Drawable,
    private val continuation: Transition<in Drawable>?
) : () -> Unit {

    override fun invoke() {
        // Waits until the activity is ready or finishing; only the ready case is posted to the UI thread.
        while (true) {
            // Spins while no transition is pending and the activity is alive; finishing ends the
            // wait without posting.
            if (!activity.transitionPending) {
                if (!activity.isFinishing) {
                    continue
                }
            } else {
                // Posted to the UI thread because the holder updates views.
                activity.runOnUiThread(ImageLoadRunnable(target, callback, drawable, continuation))
            }
            return
        }
    }
}
