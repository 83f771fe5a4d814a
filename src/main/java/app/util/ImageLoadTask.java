/*
 * Runnable that loads a URL into an image view once it has a size, loading at once when measured
 * and otherwise deferring to a pre-draw listener with the same view and URL.
 */
package app.util;

import android.widget.ImageView;

import support.binding.BindingAdapters;

public final class ImageLoadTask
implements Runnable {
    public final ImageView view;
    public final String url;

    public ImageLoadTask(ImageView imageView, String string) {
        this.view = imageView;
        this.url = string;
    }

    @Override
    public final void run() {
        ImageView imageView = this.view;
        String string = this.url;
        // Zero width or height means layout has not run yet.
        if (imageView.getMeasuredWidth() > 0 && imageView.getMeasuredHeight() > 0) {
            BindingAdapters.loadImage(imageView, string);
            return;
        }
        // not measured yet: load once the view is about to be drawn
        imageView.getViewTreeObserver().addOnPreDrawListener(new ImageLoadOnPreDraw(imageView, string));
    }
}
