/*
 * Sets a view's layout width when run; passing the same LayoutParams back to setLayoutParams makes
 * the view lay out again. The view must already have LayoutParams.
 */
package app.util;

import android.view.View;

public final class SetWidthRunnable implements Runnable {
    public final View view;
    public final Integer width;

    public SetWidthRunnable(View view, Integer width) {
        this.view = view;
        this.width = width;
    }

    @Override
    public final void run() {
        View view = this.view;
        Integer width = this.width;
        view.getLayoutParams().width = width;
        view.setLayoutParams(view.getLayoutParams());
    }
}
