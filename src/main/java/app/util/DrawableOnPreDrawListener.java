/*
 * One-shot pre-draw listener that sets an image resource on its view just before the first frame
 * draws.
 */
package app.util;

import android.view.ViewTreeObserver;
import android.widget.ImageView;

import support.binding.BindingAdapters;

public class DrawableOnPreDrawListener
implements ViewTreeObserver.OnPreDrawListener {
    public final ImageView view;
    public final Integer resId;

    public DrawableOnPreDrawListener(ImageView imageView, Integer n) {
        this.view = imageView;
        this.resId = n;
    }

    @Override
    public boolean onPreDraw() {
        // Unregisters itself first so the resource is applied only once; returning true lets that
        // frame draw.
        this.view.getViewTreeObserver().removeOnPreDrawListener(this);
        BindingAdapters.setImageRes(this.view, this.resId);
        return true;
    }
}
