/*
 * Runnable that loads a URL into a circular image view only once the view has a size: when already
 * measured it loads at once, otherwise it hands the same view and URL to a pre-draw listener.
 */
package app.util;

import com.welvefen.ddstudy.view.CircleImageView;

import support.binding.BindingAdapters;

public final class CircleImageLoadTask
implements Runnable {
    public final CircleImageView view;
    public final String url;

    public CircleImageLoadTask(CircleImageView circleImageView, String string) {
        this.view = circleImageView;
        this.url = string;
    }

    @Override
    public final void run() {
        CircleImageView circleImageView = this.view;
        String string = this.url;
        // Both sides must be positive; zero in either means layout has not run yet.
        if (circleImageView.getMeasuredWidth() > 0 && circleImageView.getMeasuredHeight() > 0) {
            BindingAdapters.loadCircleImage(circleImageView, string);
            return;
        }
        // not measured yet: load once the view is about to be drawn
        circleImageView.getViewTreeObserver().addOnPreDrawListener(new CircleImageLoadOnPreDraw(circleImageView, string));
    }
}
