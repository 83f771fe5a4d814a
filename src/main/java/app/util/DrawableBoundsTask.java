/*
 * Runnable that resizes a TextView's compound drawables and reinstalls them so the new bounds take
 * effect.
 */
package app.util;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

public final class DrawableBoundsTask implements Runnable {
    public final TextView textView;
    public final Integer[][] bounds;

    public DrawableBoundsTask(TextView textView, Integer[][] bounds) {
        this.textView = textView;
        this.bounds = bounds;
    }

    @Override public final void run() {
        final TextView textView = this.textView;
        // Rows 0 to 3 follow the getCompoundDrawables order: left, top, right, bottom. Each row
        // holds setBounds values, for example {0, 0, 32, 32} for a 32-pixel square. A null row or
        // a missing drawable leaves that side unchanged, and a non-null row needs four non-null
        // values.
        final Integer ds[][] = this.bounds;
        final Drawable dd[] = textView.getCompoundDrawables();
        if (ds[0] != null && dd[0] != null)
            dd[0].setBounds(ds[0][0], ds[0][1], ds[0][2], ds[0][3]);
        if (ds[1] != null && dd[1] != null)
            dd[1].setBounds(ds[1][0], ds[1][1], ds[1][2], ds[1][3]);
        if (ds[2] != null && dd[2] != null)
            dd[2].setBounds(ds[2][0], ds[2][1], ds[2][2], ds[2][3]);
        if (ds[3] != null && dd[3] != null)
            dd[3].setBounds(ds[3][0], ds[3][1], ds[3][2], ds[3][3]);
        // setCompoundDrawables uses the bounds as they were just set.
        textView.setCompoundDrawables(dd[0], dd[1], dd[2], dd[3]);
    }
}
