/*
 * Records where each gesture starts and can be told to stop intercepting touches.
 * dispatchTouchEvent sees every event before RecyclerView's own handling, so downY is set before
 * any scroll logic runs.
 */
package com.welvefen.ddstudy.view.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The article's comment list; its screen watches it through RecyclerView's scroll listeners.
 */
public class ObservableRecyclerView extends RecyclerView {
    // While locked the list takes no drag from its children (the article's web view keeps it).
    public boolean scrollLocked = false;
    // Raw y of the last gesture's down event, which the screen measures the finger's travel from.
    private float downY;

    public ObservableRecyclerView(Context context) {
        super(context);
    }

    public ObservableRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public float getDownY() {
        return downY;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // Raw y is in screen coordinates, so it stays comparable even after the list has
            // scrolled under the finger.
            downY = ev.getRawY();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        // With scrollLocked set, this returns false before RecyclerView looks at the event, so a
        // child keeps any drag it started.
        return !scrollLocked && super.onInterceptTouchEvent(e);
    }
}
