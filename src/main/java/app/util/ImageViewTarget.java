/*
 * Glide target that shows drawables in an ImageView and sets the scale type from scaleMode before
 * showing a successful result.
 */
package app.util;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public class ImageViewTarget extends com.bumptech.glide.request.target.SimpleTarget {

    public final int scaleMode;
    public final ImageView imageView;

    public ImageViewTarget(ImageView view, int scaleMode) {
        super();
        imageView = view;
        this.scaleMode = scaleMode;
    }

    @Override public void onResourceReady(Object resource, com.bumptech.glide.request.transition.Transition transition) {
        Drawable td = (Drawable)resource;
        // 0 selects CENTER_CROP and 1 selects FIT_CENTER; any other value keeps the view's current
        // scale type.
        if (0 == scaleMode) {
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        } else if (1 == scaleMode) {
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        }
        imageView.setImageDrawable(td);
    }

    /**
     * Placeholder and error drawables are shown as given; a null one clears the view.
     */
    @Override public void onLoadFailed(Drawable drawable) {
        imageView.setImageDrawable(drawable);
    }

    @Override public void onLoadStarted(Drawable drawable) {
        imageView.setImageDrawable(drawable);
    }
}
