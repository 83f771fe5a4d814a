/*
 * Sets a view's background from an Integer when run, trying it first as a drawable resource, then
 * as a colour resource, then as a raw ARGB colour value.
 */
package app.util;

import android.content.res.Resources;
import android.view.View;

public final class SetBackgroundRunnable implements Runnable {
    public final View view;
    public final Integer resId;

    public SetBackgroundRunnable(View view, Integer resId) {
        this.view = view;
        this.resId = resId;
    }

    @Override
    public final void run() {
        View view = this.view;
        Integer resId = this.resId;
        try {
            view.setBackgroundResource(resId);
        } catch (Resources.NotFoundException e) {
            // not a drawable: try it as a color resource, else as a raw color value
            try {
                // If getColor also fails, resId keeps the original number and it is used directly
                // as the colour.
                resId = view.getResources().getColor(resId);
            } catch (Resources.NotFoundException unused) {
            }
            view.setBackgroundColor(resId);
        }
    }
}
