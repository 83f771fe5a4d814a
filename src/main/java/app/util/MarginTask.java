/*
 * Runnable that changes selected margins of a view and reapplies its layout params so the change
 * is laid out.
 */
package app.util;

import android.view.View;
import android.view.ViewGroup;

public final class MarginTask implements Runnable {
    public final ViewGroup.MarginLayoutParams marginParams;
    public final Integer[] margins;
    public final View view;

    public MarginTask(ViewGroup.MarginLayoutParams params, Integer[] margins, View view) {
        this.marginParams = params;
        this.margins = margins;
        this.view = view;
    }

    @Override public final void run() {
        // Entries are left, top, right, bottom, and a null entry keeps the current margin; for
        // example {null, 16, null, null} changes only the top to 16.
        marginParams.setMargins(
                margins[0] != null ? margins[0] : marginParams.leftMargin,
                margins[1] != null ? margins[1] : marginParams.topMargin,
                margins[2] != null ? margins[2] : marginParams.rightMargin,
                margins[3] != null ? margins[3] : marginParams.bottomMargin);
        // Reassigning the params is what requests a new layout.
        view.setLayoutParams(marginParams);
    }
}
