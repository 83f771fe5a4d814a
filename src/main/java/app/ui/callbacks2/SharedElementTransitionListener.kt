package app.ui.callbacks2

import android.transition.Transition

/**
 * Marks the shared-element enter transition as over, so that the full-size images that
 * DrawableLoadTask and ImageTargetUiTask hold back are shown.
 */
class SharedElementTransitionListener(private val activity: ImagePreviewActivity2<*, *>) : Transition.TransitionListener {

    override fun onTransitionStart(transition: Transition) = Unit

    override fun onTransitionEnd(transition: Transition) {
        activity.transitionPending = true
        transition.removeListener(this)
    }

    override fun onTransitionCancel(transition: Transition) {
        activity.transitionPending = true
        transition.removeListener(this)
    }

    override fun onTransitionPause(transition: Transition) = Unit

    override fun onTransitionResume(transition: Transition) = Unit
}
