/*
 * Stateless touch listener shared as one instance; returning true from onTouch consumes every
 * event.
 */
package app.ui.base

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

/**
 * Consumes every touch on a fragment's root so that it does not reach the views behind it.
 */
class NoOpTouchListener private constructor() : View.OnTouchListener {
    /**
     * Lint expects touch listeners to call performClick; nothing here is a click.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View?, event: MotionEvent?): Boolean = true

    companion object {
        @JvmField
        val instance = NoOpTouchListener()
    }
}
