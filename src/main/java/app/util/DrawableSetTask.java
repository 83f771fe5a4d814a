/*
 * Runnable that replaces an image view's drawable with the one for a resource id, reading it from
 * the view's own resources.
 */
package app.util;

import android.content.res.Resources;
import android.widget.ImageView;

public final class DrawableSetTask
implements Runnable {
    public final ImageView view;
    public final Integer resId;

    public DrawableSetTask(ImageView imageView, Integer n) {
        this.view = imageView;
        this.resId = n;
    }

    @Override
    public final void run() {
        ImageView imageView = this.view;
        Integer n = this.resId;
        try {
            // The Integer is unboxed here, so resId must be non-null; only
            // Resources.NotFoundException is caught.
            imageView.setImageDrawable(imageView.getResources().getDrawable(n.intValue()));
            return;
        }
        catch (Resources.NotFoundException notFoundException) {
            // missing resource: leave the image unchanged
            return;
        }
    }
}
