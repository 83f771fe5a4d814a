package com.welvefen.ddstudy.view.photoview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * An ImageView whose picture zooms with pinch and double tap and pans with a drag.
 */
public class PhotoView extends ImageView {
    private PhotoViewAttacher attacher;
    private ImageView.ScaleType pendingScaleType;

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

    @Override
    public void setScaleType(ImageView.ScaleType scaleType) {
        // The attacher draws through the image matrix; the asked type decides how it fits.
        if (scaleType != ImageView.ScaleType.MATRIX) {
            if (attacher == null) pendingScaleType = scaleType;
            else attacher.setScaleType(scaleType);
        }
        super.setScaleType(ImageView.ScaleType.MATRIX);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        if (attacher != null) attacher.update();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        attacher.update();
    }
}
