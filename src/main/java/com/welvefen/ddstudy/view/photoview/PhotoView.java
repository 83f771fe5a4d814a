/*
 * Hands pinch zoom, double-tap zoom and drag panning to a PhotoViewAttacher bound to this view,
 * which works through the image matrix. The view passes scale getters and setters to the attacher
 * and tells it when the drawable or the size changes. It also runs its own GestureDetector next to
 * the attacher to report confirmed single taps. The attacher is made in the constructor, so
 * anything the ImageView constructor calls first must cope with it being null.
 */
package com.welvefen.ddstudy.view.photoview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * An ImageView whose picture zooms with pinch and double tap and pans with a drag.
 */
public class PhotoView extends ImageView {
    private PhotoViewAttacher attacher;
    private ImageView.ScaleType pendingScaleType;
    private boolean zoomable = true;
    private OnViewTapListener viewTapListener;
    /**
     * As a field initializer, this runs after the ImageView constructor, so getContext is already
     * usable.
     */
    private final GestureDetector tapDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            // Without a listener the tap is left unclaimed.
            if (viewTapListener == null) return false;
            viewTapListener.onViewTap(PhotoView.this, e.getX(), e.getY());
            return true;
        }
    });

    /** Told of a single tap on the view, with the tap's position in it. */
    public interface OnViewTapListener {
        void onViewTap(View view, float x, float y);
    }

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        attacher = new PhotoViewAttacher(this);
        if (pendingScaleType != null) attacher.setScaleType(pendingScaleType);
    }

    public float getMaximumScale() {
        return attacher.getMaximumScale();
    }

    public void setMaximumScale(float maximumScale) {
        attacher.setMaximumScale(maximumScale);
    }

    public float getScale() {
        return attacher.getScale();
    }

    public void setScale(float scale) {
        attacher.setScale(scale);
    }

    public boolean isZoomable() {
        return zoomable;
    }

    /** A view that is not zoomable leaves its touches to its parent. */
    public void setZoomable(boolean zoomable) {
        this.zoomable = zoomable;
        // Clearing the touch listener stops the attacher from seeing touches; setting it back to
        // the attacher restores zoom and pan.
        setOnTouchListener(zoomable ? attacher : null);
    }

    public void setOnViewTapListener(OnViewTapListener listener) {
        viewTapListener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // The detector sees each event before normal dispatch, so single taps are caught even when
        // the attacher consumes the gesture. The result is true if either one handled the event.
        boolean tapped = tapDetector.onTouchEvent(event);
        return super.dispatchTouchEvent(event) || tapped;
    }

    @Override
    public void setScaleType(ImageView.ScaleType scaleType) {
        // The attacher draws through the image matrix; the asked type decides how it fits.
        if (scaleType != ImageView.ScaleType.MATRIX) {
            // A call made while the ImageView constructor runs finds attacher still null. The type
            // waits in pendingScaleType, and the constructor applies it once the attacher exists.
            if (attacher == null) pendingScaleType = scaleType;
            else attacher.setScaleType(scaleType);
        }
        // The view itself always stays MATRIX whatever was asked, so the attacher's matrix is what
        // gets drawn.
        super.setScaleType(ImageView.ScaleType.MATRIX);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // The null check covers a drawable set during the ImageView constructor, before the
        // attacher exists.
        if (attacher != null) attacher.update();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Refits the image to the new size.
        attacher.update();
    }
}
