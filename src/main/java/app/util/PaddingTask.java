/*
 * Runnable that sets a view's padding, taking each side from the array when that entry is present.
 */
package app.util;

import android.view.View;

public final class PaddingTask implements Runnable {
    public final View view;
    public final Integer[] paddings;
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public PaddingTask(View view, Integer[] ps, int left, int top, int right, int bottom) {
        this.view = view;
        this.paddings = ps;
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override public final void run() {
        // A null entry falls back to the constructor value, not the current padding: {8, null, 8,
        // null} with top 4 and bottom 0 gives 8, 4, 8, 0.
        view.setPadding(
                paddings[0] != null ? paddings[0] : left,
                paddings[1] != null ? paddings[1] : top,
                paddings[2] != null ? paddings[2] : right,
                paddings[3] != null ? paddings[3] : bottom);
    }
}
