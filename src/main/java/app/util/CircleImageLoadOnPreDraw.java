/*
 * One-shot pre-draw listener that waits until just before the view's next draw, after layout, to
 * load a circular image into it.
 */
package app.util;

import android.view.ViewTreeObserver;

import com.welvefen.ddstudy.view.CircleImageView;

public class CircleImageLoadOnPreDraw
        implements ViewTreeObserver.OnPreDrawListener {

    public final CircleImageView imageView;
    public final String url;

    public CircleImageLoadOnPreDraw(
            CircleImageView imageView, String url) {
        this.imageView = imageView;
        this.url = url;
    }

    @Override public boolean onPreDraw() {
        // It unregisters itself first so the load happens only once, and returning true lets that
        // frame draw.
        imageView.getViewTreeObserver().removeOnPreDrawListener(this);
        support.binding.BindingAdapters.loadCircleImage(imageView, this.url);
        return true;
    }
}
