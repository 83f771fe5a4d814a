/*
 * When a layout animation ends, restores the image preview to its interactive state: it re-enables
 * the root view, shows the views, allows scrolling and resets dragState to IDLE.
 */
package app.ui.callbacks2

import android.animation.Animator

class LayoutTransitionListener(private val activity: ImagePreviewActivity2<*, *>) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) = Unit

    override fun onAnimationEnd(animation: Animator) {
        activity.binding.root.isEnabled = true
        activity.showViews()
        activity.recyclerView.setAllowedToScroll(true)
        activity.viewModel.dragState = ImagePreviewActivity2.DragState.IDLE
    }

    override fun onAnimationCancel(animation: Animator) = Unit

    override fun onAnimationRepeat(animation: Animator) = Unit
}
