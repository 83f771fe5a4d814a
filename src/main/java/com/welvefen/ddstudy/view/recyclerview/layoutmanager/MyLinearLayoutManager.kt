/*
 * A LinearLayoutManager whose scrolling on each axis can be switched off at runtime, and which
 * asks for a fixed amount of extra layout space.
 */
package com.welvefen.ddstudy.view.recyclerview.layoutmanager

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

open class MyLinearLayoutManager : LinearLayoutManager{

    open var verticalScrollEnabled  = true
    open var horizontalScrollEnabled = true
    open var extraLayoutSpace = 50

    constructor (
        context: Context,
        orientation:Int,
        reverseLayout: Boolean
    ) : super(context,orientation,reverseLayout)

    constructor (
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes)

    /**
     * Scrolling needs both the flag and the base check, so a vertical list stays unscrollable
     * horizontally even when that flag is true.
     */
    override fun canScrollVertically(): Boolean {
        return verticalScrollEnabled && super.canScrollVertically()
    }

    override fun canScrollHorizontally(): Boolean {
        return horizontalScrollEnabled && super.canScrollHorizontally()
    }

    /**
     * This is the extra pixels laid out beyond the visible area, 50 by default, whatever the
     * state.
     */
    override fun getExtraLayoutSpace(state: RecyclerView.State): Int {
        return extraLayoutSpace
    }
}
