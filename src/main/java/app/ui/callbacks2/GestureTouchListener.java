/*
 * Forwards every touch event on the view to a GestureDetector and reports the event as consumed
 * exactly when the detector handled it.
 */
package app.ui.callbacks2;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.welvefen.ddstudy.android.activity.ActivityMain;

public class GestureTouchListener implements View.OnTouchListener {
    public final GestureDetector detector;

    public GestureTouchListener(ActivityMain activityMain, GestureDetector gestureDetector) {
        this.detector = gestureDetector;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        return this.detector.onTouchEvent(motionEvent);
    }
}
