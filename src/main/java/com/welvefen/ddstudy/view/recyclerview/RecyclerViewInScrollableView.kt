/*
 * A RecyclerView that shares touch gestures with a scrollable parent. On each down event it blocks
 * the parent from intercepting and records the start point. On the first real move it decides,
 * once per gesture, who keeps the touch. If the layout manager scrolls along its orientation, the
 * parent stays blocked only when the movement leans along that axis; otherwise the parent may
 * intercept.
 */
package com.welvefen.ddstudy.view.recyclerview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import kotlin.math.abs

class RecyclerViewInScrollableView (context: Context, attributeSet: AttributeSet?) : RecyclerView(context, attributeSet) {
    private var downRawX = -1f
    private var downRawY = -1f
    /**
     * This is true while the decision for the current gesture is still pending.
     */
    private var interceptingTouch = false

    /**
     * Screen coordinates are used, so the measured distance stays relative to the screen even if
     * this view moves during the gesture.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        val action = ev?.action
        val mLayoutManger = layoutManager
        when(action){
            MotionEvent.ACTION_DOWN ->{
                //按下时先不让父布局拦截，等移动方向确定后再决定
                parent.requestDisallowInterceptTouchEvent(true)
                downRawX = ev!!.rawX
                downRawY = ev.rawY
                interceptingTouch = true
            }
            MotionEvent.ACTION_MOVE ->{
                if(interceptingTouch){
                    val moveX = abs(ev!!.rawX - downRawX)
                    val moveY = abs(ev.rawY - downRawY)
                    //如果是静止也不用管
                    if(moveX < 1f && moveY < 1f)
                        // The flag stays set, so the next move event tries the decision again.
                        return super.dispatchTouchEvent(ev)
                    // Cleared before deciding, so later moves in the same gesture skip straight to
                    // the base dispatch.
                    interceptingTouch = false
                    when(mLayoutManger){
                        is LinearLayoutManager ->{
                            // Example for a horizontal list: moveX 10 and moveY 4 keeps the parent
                            // blocked. moveX 3 and moveY 8 lets the parent take the vertical
                            // scroll. Equal distances also release the parent.
                            if(mLayoutManger.orientation == LinearLayoutManager.HORIZONTAL &&
                                    mLayoutManger.canScrollHorizontally()){
                                parent.requestDisallowInterceptTouchEvent(moveX>moveY)
                            }else if(mLayoutManger.orientation == LinearLayoutManager.VERTICAL && mLayoutManger.canScrollVertically()){
                                parent.requestDisallowInterceptTouchEvent(moveX < moveY)
                            }else{
                                // The list cannot scroll along its orientation, so the parent gets
                                // the gesture. Managers not matched here, such as a subclass other
                                // than Linear or Staggered, leave the parent blocked from the down
                                // event.
                                parent.requestDisallowInterceptTouchEvent(false)
                            }
                        }
                        is StaggeredGridLayoutManager ->{
                            if(mLayoutManger.orientation == StaggeredGridLayoutManager.HORIZONTAL &&
                                mLayoutManger.canScrollHorizontally()){
                                parent.requestDisallowInterceptTouchEvent(moveX>moveY)
                            }else if(mLayoutManger.orientation == StaggeredGridLayoutManager.VERTICAL && mLayoutManger.canScrollVertically()){
                                parent.requestDisallowInterceptTouchEvent(moveX < moveY)
                            }else{
                                parent.requestDisallowInterceptTouchEvent(false)
                            }
                        }
                    }
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }
}
