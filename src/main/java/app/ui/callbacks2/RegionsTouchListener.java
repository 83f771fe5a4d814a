package app.ui.callbacks2;

import android.view.MotionEvent;
import android.view.View;

import com.welvefen.ddstudy.android.activity.ActivityRegions;

/**
 * A tap on the regions screen's search field gives it the focus and opens the keyboard; the
 * touch still goes on to the field.
 */
public final class RegionsTouchListener implements View.OnTouchListener {
    public final ActivityRegions activity;

    public RegionsTouchListener(ActivityRegions activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            view.requestFocus();
            activity.showKeyboard();
        }
        return false;
    }
}
