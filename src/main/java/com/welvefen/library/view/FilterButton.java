/*
 * A button that darkens its background while pressed and handles its own click instead of calling
 * the superclass touch handling.
 */
package com.welvefen.library.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Button;

public class FilterButton extends Button {

	public FilterButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@SuppressLint("ClickableViewAccessibility")
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// The masked action keeps pointer-index bits out of the match.
		switch (event.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				Drawable background = getBackground();
				if (null != background) {
					// MULTIPLY by gray scales each color channel down, which darkens the
					// background.
					background.setColorFilter(Color.GRAY, PorterDuff.Mode.MULTIPLY);
				}
				
				break;
			case MotionEvent.ACTION_UP:
				// Only an enabled button clicks, and only when the finger lifts on it.
				if (isEnabled() && event.getX() >= 0 && event.getX() < getWidth() && event.getY() >= 0 && event.getY() < getHeight())
					performClick();
				// 抬起时点击后同样清除按下效果
			case MotionEvent.ACTION_CANCEL:
				// ACTION_UP has no break, so it runs into this block and clears the filter just as
				// a cancel does.
				Drawable background2 = getBackground();
				if (null != background2) {
					background2.clearColorFilter();
				}
				
				break;
		}
		// Returning true for every event, ACTION_DOWN included, keeps the whole gesture coming to
		// this view. The superclass never sees it, so built-in long-press handling does not run.
		return true;
	}

}
