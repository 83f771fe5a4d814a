/*
 * Runnable that adds a new DrawableOnPreDrawListener for the resource id each time it runs, so the
 * drawable is applied at the view's next pre-draw.
 */
package app.util;

import android.widget.ImageView;

public final class ImageLoadTask2 implements Runnable {
    public final ImageView imageView;
    public final Integer resId;

    public ImageLoadTask2(ImageView imageView, Integer resId) {
        this.imageView = imageView;
        this.resId = resId;
    }

    @Override public final void run() {
        imageView.getViewTreeObserver()
                .addOnPreDrawListener(new DrawableOnPreDrawListener(imageView, resId));
    }
}
