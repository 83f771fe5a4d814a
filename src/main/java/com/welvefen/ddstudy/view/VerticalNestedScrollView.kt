/*
 * Nested scroll view that leaves mostly horizontal gestures to its children, so horizontally
 * scrolling content inside it keeps them. It never intercepts when its content fits in the padded
 * height. Otherwise it compares the movement on both axes since the last down event.
 */
package com.welvefen.ddstudy.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.core.widget.NestedScrollView
import kotlin.math.abs

class VerticalNestedScrollView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : NestedScrollView(context, attrs, defStyleAttr) {

    private var downRawX: Float = -1f
    private var downRawY: Float = -1f
    private var activePointerId = -1


    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // Content that is not taller than the space inside the padding cannot scroll, so every
        // touch goes to the children. For example, an 800 px child in a 1000 px view with 100 px
        // padding at top and bottom.
        if (getChildAt(0).measuredHeight <= measuredHeight - paddingTop - paddingBottom)
            return false//no scroll
        when (ev?.action) {
            MotionEvent.ACTION_DOWN -> {
                downRawX = ev.rawX
                downRawY = ev.rawY
            }

            MotionEvent.ACTION_MOVE -> {
                val deltaX: Float = abs(ev.rawX - downRawX)
                val deltaY: Float = abs(ev.rawY - downRawY)
                // A down at (100,100) and a move to (130,110) give deltaX 30 against deltaY 10, so
                // the gesture is left to the child. Equal deltas also go to the child.
                if (deltaX >= deltaY) { //left or right
                    return false
                }
            }
        }
        // Down events and vertical moves still reach the superclass so its drag tracking stays
        // consistent.
        return super.onInterceptTouchEvent(ev)
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)


    }
}
