/*
 * Finishes the preview activity when its exit animation ends.
 */
package app.ui.callbacks2

import android.animation.Animator

/**
 * Ends the image preview once its shrink-and-fade exit animation is over (the preview opened
 * without a shared element to return to).
 */
class ExitAnimatorListener(private val activity: ImagePreviewActivity2<*, *>) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) = Unit

    override fun onAnimationEnd(animation: Animator) {
        activity.finish()
    }

    /**
     * Start, cancel and repeat need no action. Finishing is tied to onAnimationEnd, which Android
     * also calls after a cancel.
     */
    override fun onAnimationCancel(animation: Animator) = Unit

    override fun onAnimationRepeat(animation: Animator) = Unit
}
