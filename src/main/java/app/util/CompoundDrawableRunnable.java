/*
 * Sets a TextView's compound drawables from up to four drawable resource ids when run, leaving any
 * side whose id is null empty.
 */
package app.util;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

public final class CompoundDrawableRunnable implements Runnable {
    public final Integer[] drawableIds;
    public final TextView textView;

    public CompoundDrawableRunnable(Integer[] drawableIds, TextView textView) {
        this.drawableIds = drawableIds;
        this.textView = textView;
    }

    @Override
    public final void run() {
        Integer[] drawableIds = this.drawableIds;
        TextView textView = this.textView;
        // Index 0 to 3 maps to left, top, right and bottom in setCompoundDrawables, so drawableIds
        // must hold at least four entries or the loop throws.
        Drawable[] drawables = new Drawable[4];
        for (int i = 0; i < 4; i++) {
            if (drawableIds[i] != null) {
                drawables[i] = textView.getResources().getDrawable(drawableIds[i]);
                // setCompoundDrawables draws with each drawable's own bounds, so every loaded
                // drawable is fixed at 36 by 36 pixels.
                drawables[i].setBounds(0, 0, 36, 36);
            }
        }
        textView.setCompoundDrawables(drawables[0], drawables[1], drawables[2], drawables[3]);
    }
}
