/*
 * Runnable that loads the image at a stored URL into a stored ImageView through
 * ImageLoader.GlideLoader, so the load can be deferred by posting it.
 */
package app.util;

import android.widget.ImageView;

import app.permission.ui.ImageLoader;

public final class ImageLoadRunnable implements Runnable {
    public final ImageView imageView;
    public final String url;

    public ImageLoadRunnable(ImageView imageView, String url) {
        this.imageView = imageView;
        this.url = url;
    }

    @Override
    public final void run() {
        ImageView imageView = this.imageView;
        String url = this.url;
        ImageLoader.GlideLoader.INSTANCE.load2(imageView, url);
    }
}
