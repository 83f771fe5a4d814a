/*
 * A ScrollView that gives horizontal-dominant drags to its children and reports when it reaches
 * the top or bottom. onInterceptTouchEvent adds up the movement since ACTION_DOWN and backs off
 * when horizontal travel wins. onScrollChanged recomputes atTop and atBottom and calls the
 * listener, if one is set.
 */
package com.welvefen.library.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class ScrollViewExtend extends ScrollView {
	public float lastY;// 记录上一次触屏的Y坐标
	public float lastX;
	public float totalDy = 0;// 竖直方向的移动距离
	public float totalDx = 0;// 水平方向的移动距离
	public boolean atTop = true; // 是否滑到顶部
	public boolean atBottom = false; // 是否滑到底部
	public SmartScrollChangedListener scrollListener;

	public ScrollViewExtend(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * 当重写了滚动监听接口SmartScrollChangedListener时，让ScrollView能够支持响应滑动到顶部或者底部
	 * 
	 * @param scrollListener
	 *            SmartScrollChangedListener
	 */
	public void setSmartScrollChangedListener(SmartScrollChangedListener scrollListener) {
		this.scrollListener = scrollListener;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		
		// getAction is not masked, so secondary-pointer actions fall through to the default case.
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			totalDy = 0;
			totalDx = 0;
			lastX = ev.getX();
			lastY = ev.getY();

			break;
		case MotionEvent.ACTION_MOVE:
			float dy = ev.getY();
			float dx = ev.getX();

			// Absolute values add up the total travel, so going back and forth still counts. Moves
			// of 10 right and then 10 left with 5 down give totalDx 20 against totalDy 5, so
			// nothing is intercepted.
			totalDx += Math.abs(dx - lastX);
			totalDy += Math.abs(dy - lastY);
			lastX = dx;
			lastY = dy;
			if (totalDx > totalDy) {
				// Returning false leaves this move event with the child.
				return false;
			}

			break;
		default:
			break;
		}
		return super.onInterceptTouchEvent(ev);
	}

	@Override
	public void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		if (getScrollY() == 0) {
			atTop = true;
			atBottom = false;
		} else if (getScrollY() + getHeight() - getPaddingTop() - getPaddingBottom() == getChildAt(0).getHeight()) {
			atBottom = true;
			atTop = false;
		} else {
			atTop = false;
			atBottom = false;
		}
		// The listener fires on every scroll change that ends at an edge, not only on the first
		// arrival.
		if (atTop && scrollListener != null) {
			scrollListener.onScrollToTop();
		} else if (atBottom && scrollListener != null) {
			scrollListener.onScrollToBottom();
		}
	}

	/**
	 * 处理滚动到顶部底部接口的自定义ScrollView必须要实现的一个接口
	 * 
	 */
	public interface SmartScrollChangedListener {

		public void onScrollToTop();

		public void onScrollToBottom();
	}

}
