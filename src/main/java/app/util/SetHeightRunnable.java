/*
 * Sets a view's layout height when run; passing the same LayoutParams back to setLayoutParams
 * makes the view lay out again. The view must already have LayoutParams.
 */
package app.util;

import android.view.View;

public final class SetHeightRunnable implements Runnable {
    public final View view;
    public final Integer height;

    public SetHeightRunnable(View view, Integer height) {
        this.view = view;
        this.height = height;
    }

    @Override
    public final void run() {
        View view = this.view;
        Integer height = this.height;
        view.getLayoutParams().height = height;
        view.setLayoutParams(view.getLayoutParams());
    }
}
