/*
 * Stand-in for PhotoView 1.x's PhotoViewAttacher (uk.co.senab.photoview), which no registry here
 * serves: pinch, double-tap and drag zoom of an ImageView's drawable through its image matrix,
 * with the members the app calls.
 */
package uk.co.senab.photoview;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewParent;
import android.widget.ImageView;

public class PhotoViewAttacher implements View.OnTouchListener {
    private final ImageView imageView;
    private final Matrix baseMatrix = new Matrix();
    private final Matrix suppMatrix = new Matrix();
    private final Matrix drawMatrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;
    private ImageView.ScaleType scaleType = ImageView.ScaleType.FIT_CENTER;
    private float minScale = 1f, midScale = 1.75f, maxScale = 3f;
    private boolean allowParentInterceptOnEdge = true;

    public PhotoViewAttacher(ImageView imageView) {
        this.imageView = imageView;
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        imageView.setOnTouchListener(this);
        scaleDetector = new ScaleGestureDetector(imageView.getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float factor = detector.getScaleFactor();
                float target = getScale() * factor;
                if (target > maxScale) factor = maxScale / getScale();
                if (target < minScale) factor = minScale / getScale();
                suppMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                apply();
                return true;
            }
        });
        gestureDetector = new GestureDetector(imageView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                float scale = getScale();
                float next = scale < midScale ? midScale : scale < maxScale ? maxScale : minScale;
                setScale(next, e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                // Drags translate freely and there is no fling, whereas PhotoView clamps the
                // matrix so the image edges stay within the view.
                suppMatrix.postTranslate(-dx, -dy);
                apply();
                return true;
            }
        });
        // The fit is computed only here and in setScaleType, whereas PhotoView also refits on
        // layout changes, so a view still unmeasured at construction keeps an identity base matrix
        // in this stub.
        update();
    }

    public void setScaleType(ImageView.ScaleType scaleType) {
        this.scaleType = scaleType;
        update();
    }

    public ImageView.ScaleType getScaleType() {
        return scaleType;
    }

    public void setAllowParentInterceptOnEdge(boolean allow) {
        allowParentInterceptOnEdge = allow;
    }

    /**
     * Levels are stored unchecked, whereas PhotoView rejects levels that are not in ascending
     * order.
     */
    public void setScaleLevels(float minimumScale, float mediumScale, float maximumScale) {
        minScale = minimumScale;
        midScale = mediumScale;
        maxScale = maximumScale;
    }

    public float getMaximumScale() {
        return maxScale;
    }

    public void setMaximumScale(float maximumScale) {
        maxScale = maximumScale;
    }

    public float getScale() {
        float[] values = new float[9];
        suppMatrix.getValues(values);
        return (float) Math.sqrt(values[Matrix.MSCALE_X] * values[Matrix.MSCALE_X] + values[Matrix.MSKEW_Y] * values[Matrix.MSKEW_Y]);
    }

    public void setScale(float scale) {
        setScale(scale, imageView.getWidth() / 2f, imageView.getHeight() / 2f);
    }

    public void setScale(float scale, float focusX, float focusY) {
        suppMatrix.setScale(scale, scale, focusX, focusY);
        apply();
    }

    /**
     * Fits the current drawable to the view again by the scale type, at scale 1.
     */
    public void update() {
        Drawable d = imageView.getDrawable();
        baseMatrix.reset();
        suppMatrix.reset();
        float vw = imageView.getWidth(), vh = imageView.getHeight();
        if (d != null && vw > 0 && vh > 0 && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0) {
            float dw = d.getIntrinsicWidth(), dh = d.getIntrinsicHeight();
            if (scaleType == ImageView.ScaleType.CENTER) {
                baseMatrix.postTranslate((vw - dw) / 2f, (vh - dh) / 2f);
            } else if (scaleType == ImageView.ScaleType.CENTER_CROP) {
                float s = Math.max(vw / dw, vh / dh);
                baseMatrix.postScale(s, s);
                baseMatrix.postTranslate((vw - dw * s) / 2f, (vh - dh * s) / 2f);
            } else {
                baseMatrix.setRectToRect(new RectF(0, 0, dw, dh), new RectF(0, 0, vw, vh), Matrix.ScaleToFit.CENTER);
            }
        }
        apply();
    }

    /**
     * The drawable's bounds as now shown in the view, or null with no drawable.
     */
    public RectF getDisplayRect() {
        Drawable d = imageView.getDrawable();
        if (d == null) return null;
        RectF rect = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        drawMatrix.mapRect(rect);
        return rect;
    }

    private void apply() {
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(suppMatrix);
        imageView.setImageMatrix(drawMatrix);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        ViewParent parent = v.getParent();
        // The choice is made once per gesture from the scale alone, whereas PhotoView hands the
        // drag to the parent when scrolling reaches the image edge.
        if (parent != null && event.getAction() == MotionEvent.ACTION_DOWN) {
            // Zoomed in, the image keeps the drag; at scale 1 the parent (a pager) may take it.
            parent.requestDisallowInterceptTouchEvent(!allowParentInterceptOnEdge || getScale() > minScale);
        }
        boolean handled = scaleDetector.onTouchEvent(event);
        handled = gestureDetector.onTouchEvent(event) || handled;
        return handled;
    }
}
