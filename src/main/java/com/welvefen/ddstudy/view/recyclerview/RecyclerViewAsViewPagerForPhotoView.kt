/*
 * Subclass of the pager that always has hasScrollingView on, so mostly vertical moves go to its
 * children. An optional listener can take over touch dispatch. IllegalArgumentException from
 * interception is caught, and the down-gesture fields are readable through getters.
 */
package com.welvefen.ddstudy.view.recyclerview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

class RecyclerViewAsViewPagerForPhotoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) :
    RecyclerViewAsViewPager(context, attrs) {


    init {
        this.hasScrollingView = true
    }

    /**
     * A non-null result replaces the whole base dispatch, including its down tracking. Null falls
     * through to the base.
     */
    private var dispatchTouchListener: ((RecyclerViewAsViewPagerForPhotoView, MotionEvent) -> Boolean?)? =
        null

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        return ev?.run { dispatchTouchListener?.invoke(this@RecyclerViewAsViewPagerForPhotoView, this) }
            ?: super.dispatchTouchEvent(ev)
    }

    fun setDispatchTouchListener(l: (RecyclerViewAsViewPagerForPhotoView, MotionEvent) -> Boolean?) {
        this.dispatchTouchListener = l
    }

    /**
     * An IllegalArgumentException from the base interception is printed and treated as not
     * intercepting.
     */
    override fun onInterceptTouchEvent(e: MotionEvent?): Boolean {
        return try {
            super.onInterceptTouchEvent(e)
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
            false
        }
    }

    /**
     * These hold -1 before the first down and after an UP or CANCEL reaches onTouchEvent.
     */
    fun getDownPointerId(): Int {
        return this.downId
    }

    fun getRawDownX(): Float {
        return this.downX

    }

    fun getRawDownY(): Float {
        return this.downY
    }

    fun getDownTimeMillis(): Long {
        return this.downTime
    }
}
