/*
 * One-shot pre-draw listener that starts loading a URL into an ImageView just before its next
 * draw, after layout has given the view a size.
 */
package app.util;

import android.view.ViewTreeObserver;
import android.widget.ImageView;

public class ImageLoadOnPreDraw implements ViewTreeObserver.OnPreDrawListener {
    public final ImageView view;
    public final String url;

    public ImageLoadOnPreDraw(ImageView view,
                                     String url) {
        this.view = view;
        this.url = url;
    }

    @Override public boolean onPreDraw() {
        // It removes itself before loading so it fires only once, and true lets the frame proceed.
        view.getViewTreeObserver().removeOnPreDrawListener(this);
        support.binding.BindingAdapters.loadImage(view, this.url);
        return true;
    }
}
