/*
 * Once attachToActivity has moved the activity's content inside it, touches go to a
 * ViewDragHelper, and DragCallback lets that content be dragged only from the enabled edges. The
 * callback stores the drag edge and the moved fraction in fields that drawChild reads to shade the
 * uncovered area. The same values reach the listeners as percent and threshold events. On release
 * the page settles either back to 0 or fully off screen. computeScroll drives that settle frame by
 * frame, and reaching a fraction of 1 finishes the activity.
 */
package com.welvefen.library.widget.swipebacklayout.lib;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.customview.widget.ViewDragHelper;

import java.util.List;

/**
 * Wraps an activity's content so that a drag from a tracked edge slides the page away; released
 * past a third of its size, the page leaves and the activity finishes.
 */
public class SwipeBackLayout extends FrameLayout {
    /**
     * Callbacks for a drag; DragCallback calls all of them, and only when listeners is not null.
     */
    public interface SwipeListener {
        /** ViewDragHelper's STATE_IDLE, STATE_DRAGGING or STATE_SETTLING. */
        void onScrollStateChange(int state);

        /**
         * percent runs from 0 at rest to 1 with the page fully off screen; 0 is also sent when a
         * drag is captured.
         */
        void onScrollPercent(int edge, float percent);

        /**
         * Called once per captured drag, the first time percent reaches THRESHOLD.
         */
        void onScrollOverThreshold();
    }

    /**
     * Fraction of the page's width or height past which a release sends the page out instead of
     * back.
     */
    private static final float THRESHOLD = 0.3f;

    /** Listeners; created by the first caller that adds one. */
    public List<SwipeListener> listeners;

    private final ViewDragHelper dragHelper;
    private Activity activity;
    private View content;
    /**
     * Bit mask of ViewDragHelper EDGE_ flags the user may drag from; the callback reads it to pick
     * the edge and the drag axes.
     */
    private int edgeFlags = ViewDragHelper.EDGE_LEFT;
    /**
     * Edge of the drag in progress, set on capture; it decides clamping, the shaded strip and the
     * settle target.
     */
    private int trackingEdge;
    /**
     * Fraction of the page moved, written on every position change and read by drawChild and
     * onViewReleased.
     */
    private float percent;
    /**
     * Whether onScrollOverThreshold already fired for this drag; reset on capture.
     */
    private boolean overThreshold;

    public SwipeBackLayout(Context context) {
        this(context, null);
    }

    public SwipeBackLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        dragHelper = ViewDragHelper.create(this, new DragCallback());
        dragHelper.setEdgeTrackingEnabled(edgeFlags);
    }

    /**
     * Updates both the field and the helper, so the helper's edge detection and the callback's
     * checks stay in step.
     */
    public void setEdgeTrackingEnabled(int edgeFlags) {
        this.edgeFlags = edgeFlags;
        dragHelper.setEdgeTrackingEnabled(edgeFlags);
    }

    /**
     * Moves the activity's content into this layout and this layout into the window.
     */
    public void attachToActivity(Activity activity) {
        this.activity = activity;
        // Needs the decor to hold the content already, so call after setContentView; the decor's
        // first child becomes the page.
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        View decorChild = decor.getChildAt(0);
        // The view leaves the decor before being added here, since Android refuses to add a view
        // that still has a parent.
        decor.removeView(decorChild);
        addView(decorChild);
        content = decorChild;
        decor.addView(this);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Before attachToActivity there is no page, so touches pass through.
        return content != null && dragHelper.shouldInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (content == null) return super.onTouchEvent(event);
        dragHelper.processTouchEvent(event);
        // Returning true keeps the rest of the gesture coming to the helper.
        return true;
    }

    @Override
    public void computeScroll() {
        // continueSettling(true) returns true while the settle has steps left, so frames are
        // requested until the page is back at 0 or fully out.
        if (dragHelper.continueSettling(true)) postInvalidateOnAnimation();
    }

    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        boolean drawn = super.drawChild(canvas, child, drawingTime);
        if (child == content && percent > 0) {
            // Shade what the leaving page uncovers.
            int saveCount = canvas.save();
            // The clip is the strip between the page's moved edge and the layout's edge; e.g. for
            // a left drag with the page's left at 300, x runs from 0 to 300.
            if (trackingEdge == ViewDragHelper.EDGE_LEFT) canvas.clipRect(0, 0, child.getLeft(), getHeight());
            else if (trackingEdge == ViewDragHelper.EDGE_RIGHT) canvas.clipRect(child.getRight(), 0, getWidth(), getHeight());
            else canvas.clipRect(0, child.getBottom(), getWidth(), getHeight());
            // The shade fades as the page leaves: alpha 0x99 (153) at the start, 76 at half way, 0
            // when fully out.
            canvas.drawColor(Color.argb((int) (0x99 * (1 - percent)), 0, 0, 0));
            canvas.restoreToCount(saveCount);
        }
        return drawn;
    }

    private class DragCallback extends ViewDragHelper.Callback {
        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            // The first enabled edge this pointer touched wins, checked in the order left, right,
            // bottom.
            for (int edge : new int[]{ViewDragHelper.EDGE_LEFT, ViewDragHelper.EDGE_RIGHT, ViewDragHelper.EDGE_BOTTOM}) {
                if ((edgeFlags & edge) != 0 && dragHelper.isEdgeTouched(edge, pointerId)) {
                    trackingEdge = edge;
                    overThreshold = false;
                    if (listeners != null) for (SwipeListener l : listeners) l.onScrollPercent(edge, 0);
                    // Only the content is captured, though a touch on an enabled edge still resets
                    // the edge and threshold state.
                    return child == content;
                }
            }
            return false;
        }

        @Override
        public int getViewHorizontalDragRange(View child) {
            // Any non-zero range lets the helper start a horizontal drag; 0 keeps it from doing
            // so.
            return (edgeFlags & (ViewDragHelper.EDGE_LEFT | ViewDragHelper.EDGE_RIGHT)) != 0 ? 1 : 0;
        }

        @Override
        public int getViewVerticalDragRange(View child) {
            return (edgeFlags & ViewDragHelper.EDGE_BOTTOM) != 0 ? 1 : 0;
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            // Left edge: the page moves right only, between 0 and its width; e.g. width 1080 and
            // left 1200 gives 1080, and left -20 gives 0.
            if (trackingEdge == ViewDragHelper.EDGE_LEFT) return Math.max(0, Math.min(child.getWidth(), left));
            // Right edge: mirrored, between minus the width and 0.
            if (trackingEdge == ViewDragHelper.EDGE_RIGHT) return Math.min(0, Math.max(-child.getWidth(), left));
            return 0;
        }

        @Override
        public int clampViewPositionVertical(View child, int top, int dy) {
            // Bottom edge: the page moves up only, between minus its height and 0; every other
            // edge keeps top at 0.
            return trackingEdge == ViewDragHelper.EDGE_BOTTOM ? Math.min(0, Math.max(-child.getHeight(), top)) : 0;
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            // e.g. left 324 on a 1080-wide page gives 0.3, which reaches THRESHOLD.
            percent = trackingEdge == ViewDragHelper.EDGE_BOTTOM
                    ? Math.abs(top / (float) content.getHeight())
                    : Math.abs(left / (float) content.getWidth());
            // Redraw so drawChild updates the shade.
            invalidate();
            if (listeners != null) {
                for (SwipeListener l : listeners) l.onScrollPercent(trackingEdge, percent);
                if (percent >= THRESHOLD && !overThreshold) {
                    overThreshold = true;
                    for (SwipeListener l : listeners) l.onScrollOverThreshold();
                }
            }
            // At 1 the page is fully off, as after a settle past the threshold; the isFinishing
            // check keeps finish from being called twice.
            if (percent >= 1 && activity != null && !activity.isFinishing()) activity.finish();
        }

        @Override
        public void onViewReleased(View child, float xvel, float yvel) {
            int left = 0, top = 0;
            // Velocity is ignored and only the fraction decides: 0.3 exactly goes back, 0.31 goes
            // out.
            if (percent > THRESHOLD) {
                if (trackingEdge == ViewDragHelper.EDGE_LEFT) left = child.getWidth();
                else if (trackingEdge == ViewDragHelper.EDGE_RIGHT) left = -child.getWidth();
                else top = -child.getHeight();
            }
            // Starts the settle that computeScroll carries on.
            dragHelper.settleCapturedViewAt(left, top);
            invalidate();
        }

        @Override
        public void onViewDragStateChanged(int state) {
            if (listeners != null) for (SwipeListener l : listeners) l.onScrollStateChange(state);
        }
    }
}
