/*
 * Makes a horizontal RecyclerView page one item at a time, like a ViewPager. An internal scroll
 * listener keeps currentPosition on the child whose center is nearest the content center while
 * scrolling. Each time scrolling goes idle, it scrolls by the remaining offset until the target
 * item is aligned, then reports it settled. The touch overrides record the down point and time,
 * decide page flips on ACTION_UP from distance, speed and last scroll direction, and share the
 * gesture with the parent through requestDisallowInterceptTouchEvent. setCurrentItem feeds the
 * same snap loop through pendingPosition, and any user drag clears it.
 */
package com.welvefen.ddstudy.view.recyclerview

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.update.StyleableIds
import com.welvefen.ddstudy.BuildConfig
import com.welvefen.ddstudy.view.recyclerview.layoutmanager.MyLinearLayoutManager
import kotlin.math.abs
import kotlin.math.absoluteValue

/**
 * 用RecyclerView实现类似ViewPager的横向翻页。
 */
open class RecyclerViewAsViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) :
    RecyclerView(context, attrs, defStyle) {

    /**
     * 15dp converted to pixels at construction and truncated, e.g. 45 px at density 3. A quick
     * swipe must move at least this far.
     */
    val thresholdDistance: Int  // 滑动距离
    /**
     * Milliseconds from ACTION_DOWN to ACTION_UP. A swipe counts as fast at or below this.
     */
    val thresholdTime: Int = 200// 滑动时间

    val mLayoutManager: MyLinearLayoutManager

    private var onItemChangeListener: OnItemChangeListener? = null

    /**
     * Set by onScrolled to the child nearest the center, and directly by setCurrentItemAtOnce.
     * Outside code can only read it.
     */
    var currentPosition: Int = 0
        private set
    /**
     * Target of setCurrentItem, with -1 meaning none. While it is set, the idle snap aligns that
     * item instead of the nearest one.
     */
    private var pendingPosition: Int = -1

    /**
     * When true, onInterceptTouchEvent leaves moves with |dx| <= |dy| to the children.
     */
    var hasScrollingView: Boolean = false
    /**
     * When true, ACTION_DOWN claims the gesture from the parent until the first real move decides
     * the direction.
     */
    private var inScrollingView: Boolean = false

    // 每次MotionEvent.ACTION_DOWN都要重置的与滑动事件相关的变量。
    var downId: Int = -1     // 按下的pointerId
    var downX: Float = -1f          // 按下的x位置
    var downY: Float = -1f          // 按下的y位置
    var downTime: Long = -1         // 按下的时间
    private var downPosition: Int = -1      // 按下时的position
    private var scrollDirection = 0         // 滚动的方向

    /**
     * Set on ACTION_DOWN only when inScrollingView is true. It is cleared once the first move
     * decides, or when a second pointer goes down.
     */
    private var touchTracking = false       // 是否处理ACTION_MOVE滑动事件

    init {
        thresholdDistance =
            (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15f, context.resources.displayMetrics)).toInt()// 滑动距离

        // Reads indices 0 and 1 of the styleable array into hasScrollingView and inScrollingView.
        // Both default to false.
        val a = context.obtainStyledAttributes(attrs, StyleableIds.attrs7f04016d)
        hasScrollingView = a?.getBoolean(0, false) ?: false
        inScrollingView = a?.getBoolean(1, false) ?: false
        a?.recycle()

        mLayoutManager = object : MyLinearLayoutManager(context, HORIZONTAL, false) {}
        layoutManager = mLayoutManager

        this.addOnScrollListener(
            object : RecyclerView.OnScrollListener() {
                private var isDragging = false
                // X of the content area's center in view coordinates, e.g. width 1080 with no
                // padding gives 540.
                private val centerPositionFn: (() -> Int) = {
                    val centerPosition =
                        (measuredWidth + paddingLeft - paddingRight) / 2
                    centerPosition
                }
                // Pixels to scroll so the child is aligned. The first item uses its decorated
                // left, and the last item uses its decorated right minus the content width, so the
                // list ends flush instead of centering an end item. Every other item uses the
                // center offset. Example: a middle child centered at 1120 in a 1080-wide view
                // gives 580.
                private val edgeOffsetFn: ((View) -> Int) = { childView: View ->
                    val itemPosition = getChildLayoutPosition(childView)
                    val count = adapter?.itemCount ?: 0
                    when {
                        itemPosition == 0 -> {
                            mLayoutManager.getDecoratedLeft(childView)
                        }
                        itemPosition == count - 1 -> {
                            mLayoutManager.getDecoratedRight(childView) -
                                    (measuredWidth - paddingLeft - paddingRight)
                        }
                        else -> {
                            centerOffsetFn.invoke(childView)
                        }
                    }
                }
                // 子view中心相对于RecyclerView中心的偏移
                private val centerOffsetFn: ((View) -> Int) = { childView: View ->
                    val childLeft = mLayoutManager.getDecoratedLeft(childView) +
                            mLayoutManager.getLeftDecorationWidth(childView)
                    val childCenterPosition = (mLayoutManager.getDecoratedRight(childView) + childLeft -
                            mLayoutManager.getRightDecorationWidth(childView)) / 2
                    childCenterPosition - centerPositionFn.invoke()
                }

                // The IDLE branch is a loop: a non-zero correction calls smoothScrollBy, which
                // ends in IDLE again and is re-measured. Only a zero correction clears
                // pendingPosition and reports onItemSettled.
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    when (newState) {
                        RecyclerView.SCROLL_STATE_IDLE -> {
                            isDragging = false
                            setAllowedToScroll(true)
                            parent.requestDisallowInterceptTouchEvent(false)

                            // 重要逻辑，滑动结束（lift）时，需要把目标view的leftChange归零
                            val leftChange = if (pendingPosition >= 0) {
                                // If the pending item has no attached view, the correction is 0
                                // and the current position is reported as settled at once.
                                mLayoutManager.findViewByPosition(pendingPosition)?.run {
                                    edgeOffsetFn.invoke(this)
                                } ?: 0
                            } else if (canScrollHorizontally(-1) && canScrollHorizontally(1)) {
                                // With no children, findFirstVisibleItemPosition gives -1 and
                                // endPosition is -1, so the loop does not run and the result is 0.
                                var minDistance = Int.MAX_VALUE
                                var minPosition: View? = null
                                var position = mLayoutManager.findFirstVisibleItemPosition()
                                val endPosition = position + mLayoutManager.childCount
                                while (position < endPosition) {
                                    val view = mLayoutManager.findViewByPosition(position++)
                                    view ?: continue
                                    val distance = abs(centerOffsetFn.invoke(view))
                                    // Strictly smaller distances win, so on a tie the earlier
                                    // (leftmost) view is kept.
                                    if (minDistance <= distance) {
                                        continue
                                    }
                                    minDistance = distance
                                    minPosition = view
                                }
                                minPosition?.run { edgeOffsetFn.invoke(this) } ?: 0
                            } else {
                                // When the list cannot scroll one way, it is at an end and no snap
                                // is done, unless pendingPosition is set.
                                0
                            }
                            if (leftChange != 0) {
                                smoothScrollBy(leftChange, 0)
                            } else {
                                pendingPosition = -1
                                onItemChangeListener?.onItemSettled(currentPosition)
                            }
                        }
                        RecyclerView.SCROLL_STATE_DRAGGING -> {
                            isDragging = true
                            // A user drag overrides any target set by setCurrentItem.
                            pendingPosition = -1
                        }
                        RecyclerView.SCROLL_STATE_SETTLING -> {
                            if (BuildConfig.BUILD_TYPE == "debug" || BuildConfig.BUILD_TYPE == "beta") {
                                Log.d("DevPath", "onScrollStateChanged : ")
                            }
                            // After a drag (a fling), the layout manager's scroll flags are turned
                            // off while settling. IDLE turns them back on.
                            setAllowedToScroll(!isDragging)
                        }
                        else -> {
                        }
                    }

                }

                /// 根据离中心最近的view更新当前的position
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // 横向滚动时禁止父view拦截事件
                    parent.requestDisallowInterceptTouchEvent(dx != 0)

                    // Only non-zero dx updates scrollDirection, so it keeps the last real
                    // direction until onTouchEvent resets it to 0.
                    if (dx > 0) {
                        scrollDirection = 1
                    } else if (dx < 0) {
                        scrollDirection = -1
                    }

                    if (dx == 0) return

                    // Despite its name, this holds the smallest absolute center offset seen.
                    // leftWhenMaxReached keeps that offset's sign.
                    var maxVisiblePercent = Int.MAX_VALUE
                    var maxVisiblePercentPosition = RecyclerView.NO_POSITION
                    var leftWhenMaxReached = 0
                    var i = mLayoutManager.findFirstVisibleItemPosition()
                    val endPosition = i + mLayoutManager.childCount
                    while (i < endPosition) {
                        val view = mLayoutManager.findViewByPosition(i++)
                        view ?: continue
                        val visibleLeft = centerOffsetFn.invoke(view)
                        val distance = abs(visibleLeft)
                        // Strictly smaller wins, so ties keep the earlier position. The position
                        // is i - 1 because i was already incremented in the lookup.
                        if (maxVisiblePercent <= distance) continue
                        maxVisiblePercent = distance
                        leftWhenMaxReached = visibleLeft
                        maxVisiblePercentPosition = i - 1
                    }

                    // onItemChanged fires as soon as another child's center becomes nearest during
                    // the scroll, before any settle.
                    if (maxVisiblePercentPosition >= 0 && currentPosition != maxVisiblePercentPosition) {
                        val oldPosition = currentPosition
                        currentPosition = maxVisiblePercentPosition
                        onItemChangeListener?.onItemChanged(oldPosition, currentPosition)
                    }
                    // The offset is divided by the content width, e.g. 270 px in a 1080 px content
                    // area gives 0.25. If no view was found, it reports 0 for the unchanged
                    // currentPosition.
                    onItemChangeListener?.run {
                        onItemScrolled(
                            currentPosition,
                            leftWhenMaxReached * 1f / (measuredWidth - paddingLeft - paddingRight),
                            leftWhenMaxReached
                        )
                    }
                }
            }
        )

        // Children cannot take focus. The item animator is removed, so adapter changes are applied
        // without animation.
        descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
        itemAnimator = null
        downId = -1
        downX = -1f
        downY = -1f
        downTime = -1
        downPosition = -1
    }

    /**
     * Called from init, so it is final: a subclass override would run before that subclass's own
     * properties are initialized.
     */
    final override fun addOnScrollListener(listener: OnScrollListener) {
        super.addOnScrollListener(listener)
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        when (ev?.actionMasked) {
            // The down point and time are recorded for every gesture. onInterceptTouchEvent and
            // onTouchEvent measure against them.
            MotionEvent.ACTION_DOWN -> {
                if (inScrollingView) {
                    parent.requestDisallowInterceptTouchEvent(true)  // 需要透传滑动事件
                    touchTracking = true // 更新touchTracking标志位
                }
                // rawX and rawY are screen coordinates, so the later differences are not affected
                // by this view moving during the scroll.
                downId = ev.getPointerId(ev.actionIndex)
                downX = ev.rawX
                downY = ev.rawY
                downTime = System.currentTimeMillis()
                downPosition = currentPosition
            }
            MotionEvent.ACTION_POINTER_DOWN -> {     // 多指操作时，取消事件处理
                touchTracking = false
            }
            MotionEvent.ACTION_MOVE -> {
                // 用户获取滑动分发的逻辑
                if (touchTracking) {
                    val diffX: Float = (ev.rawX - downX).absoluteValue
                    val diffY: Float = (ev.rawY - downY).absoluteValue
                    // Moves under 1 px on both axes leave tracking on, so the direction is decided
                    // by the first real movement, and only once per gesture.
                    if (diffX < 1f && diffY < 1f) return super.dispatchTouchEvent(ev)
                    touchTracking = false
                    // 按布局方向判断是否禁止父view拦截事件
                    if (mLayoutManager.orientation == HORIZONTAL &&
                        mLayoutManager.canScrollHorizontally()
                    ) {
                        // For horizontal paging, the parent is kept out only when the move is more
                        // horizontal, e.g. dx 8 and dy 3 gives true. A more vertical move releases
                        // the gesture to the parent.
                        val needInterceptToParent = diffX > diffY
                        parent.requestDisallowInterceptTouchEvent(needInterceptToParent)
                    } else if (mLayoutManager.orientation == VERTICAL &&
                        mLayoutManager.canScrollVertically()
                    ) {
                        val needInterceptToParent = diffX < diffY
                        parent.requestDisallowInterceptTouchEvent(needInterceptToParent)
                    } else {
                        parent.requestDisallowInterceptTouchEvent(false)
                    }
                }
            }
            else -> {
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun onInterceptTouchEvent(e: MotionEvent?): Boolean {
        if (e == null) {
            return super.onInterceptTouchEvent(e)
        }
        // 判断触点数量
        val count = e.pointerCount
        // With two or more pointers this view never intercepts, which leaves multi-touch to the
        // children.
        if (count > 1) {
            return false
        }
        // 有scrollingView时，手势偏纵向则不拦截
        if (e.actionMasked == MotionEvent.ACTION_MOVE) {
            if (hasScrollingView) {
                // Moves with |dx| <= |dy| since down are left to the child, e.g. dx 10 and dy 10
                // is not intercepted.
                if ((e.rawX - downX).absoluteValue <= (e.rawY - downY).absoluteValue) {
                    return false
                }
            }
        }
        return super.onInterceptTouchEvent(e)
    }

    override fun onTouchEvent(e: MotionEvent?): Boolean {

        // Clears the down state so the next gesture starts fresh. It runs on ACTION_UP and
        // ACTION_CANCEL.
        val resetDataAction: (() -> Unit) = {
            downId = -1
            downX = -1f
            downY = -1f
            downTime = -1
            downPosition = -1
            scrollDirection = 0
        }
        when (e?.actionMasked) {
            // 在手指抬起后， 可通过水平移动距离 直接实现 左右滑动
            MotionEvent.ACTION_UP -> {
                val adapter = adapter
                // An UP from a pointer other than the down pointer, or with an empty or missing
                // adapter, skips paging.
                if (!(e.getPointerId(e.actionIndex) == downId && adapter != null && adapter.itemCount > 0)
                ) {
                    resetDataAction.invoke()
                    return super.onTouchEvent(e)
                }
                // Positive when the finger moved left, meaning toward the next item.
                val slideX = downX - e.rawX
                val fastRoll =
                    System.currentTimeMillis() - downTime <= thresholdTime
                // Goes to the next page if the list is not on the last item and either the slide
                // passes a third of the width while the last scroll was forward, or the swipe was
                // fast and at least thresholdDistance. Example: width 1080 needs over 360 px, or
                // 45 px within 200 ms at density 3. Both cases use downPosition, so one gesture
                // moves at most one page.
                if (downPosition < adapter.itemCount - 1 &&
                    ((slideX > measuredWidth / 3 && scrollDirection == 1) ||
                            (fastRoll && slideX >= thresholdDistance))
                ) {
                    setCurrentItem(downPosition + 1)
                } else if (downPosition > 0 && ((-slideX > measuredWidth / 3 && scrollDirection == -1) ||
                            (fastRoll && -slideX >= thresholdDistance))
                ) {
                    // Mirror of the forward case, which needs downPosition > 0 and a rightward
                    // slide.
                    setCurrentItem(downPosition - 1)
                }
                resetDataAction.invoke()
            }
            MotionEvent.ACTION_CANCEL -> {
                resetDataAction.invoke()
            }
            else -> {
            }
        }
        return super.onTouchEvent(e)
    }

    /**
     * Sets both axis flags of MyLinearLayoutManager together.
     */
    fun setAllowedToScroll(isAllowedToScroll: Boolean) {
        mLayoutManager.horizontalScrollEnabled = isAllowedToScroll
        mLayoutManager.verticalScrollEnabled = isAllowedToScroll
    }

    /**
     * currentPosition is not set here. onScrolled updates it as the target nears the center, and
     * the idle snap then aligns pendingPosition.
     */
    fun setCurrentItem(postion: Int) {
        stopScroll()
        pendingPosition = postion
        smoothScrollToPosition(postion)
    }

    /**
     * Jumps without animation and sets currentPosition directly. onItemChanged is not called from
     * this method.
     */
    fun setCurrentItemAtOnce(postion: Int) {
        stopScroll()
        scrollToPosition(postion)
        currentPosition = postion
        pendingPosition = -1
    }

    fun setInScrollingView(inScrollingView: Boolean) {
        this.inScrollingView = inScrollingView
    }

    fun setOnItemChangeListener(onItemChangeListener: OnItemChangeListener) {
        this.onItemChangeListener = onItemChangeListener
    }

    /**
     * onItemChanged reports nearest-center changes during scrolling, and onItemSettled reports
     * when the idle snap needs no more correction. onItemScrolled is called on every non-zero
     * horizontal scroll with the signed center offset.
     */
    interface OnItemChangeListener {
        fun onItemChanged(oldPosition: Int, newPosition: Int)
        fun onItemSettled(position: Int)
        fun onItemScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int)
    }
}
