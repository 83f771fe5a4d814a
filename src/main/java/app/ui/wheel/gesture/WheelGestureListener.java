/*
 * Turns a fling on the wheel into a repeating scroll: it cancels the wheel's current future, then
 * schedules a FlingScrollTask every 5 ms with the fling's vertical speed, storing the new future
 * on the wheel.
 */
package app.ui.wheel.gesture;

import android.view.GestureDetector;
import android.view.MotionEvent;

import app.ui.wheel.scroll.FlingScrollTask;

import com.welvefen.ddstudy.view.wheelview.view.WheelView;

import java.util.concurrent.TimeUnit;

public final class WheelGestureListener extends GestureDetector.SimpleOnGestureListener {

    public final WheelView wheelView;

    public WheelGestureListener(WheelView v) {
        wheelView = v;
    }

    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        WheelView wv = wheelView;
        wv.cancelFuture();
        // Zero initial delay starts the scroll at once; velocityX is ignored.
        wv.scrollFuture = wv.executor.scheduleWithFixedDelay(new FlingScrollTask(wv, velocityY), 0, 5L, TimeUnit.MILLISECONDS);

        // Returning true marks the fling as consumed.
        return true;
    }
}
