/*
 * Turns a WheelView by a whole number of rows with synthetic touches and waits for it to come to
 * rest. swipe sends a down, ten moves, a rest and an up to the wheel. It then polls until no
 * scroll task is pending and the offset is a whole number of rows, and finally runs the main
 * looper so that the wheel's report of its item is delivered.
 */
package com.welvefen.ddstudy.android.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.welvefen.ddstudy.ServerTestApp;
import com.welvefen.ddstudy.view.wheelview.view.WheelView;

/** What a user does on a picker wheel: drags it by some rows with a finger and lets go. */
final class WheelSteps {
    private WheelSteps() {
    }

    /**
     * Drags the wheel up by rows (a later item comes to the centre; a negative count drags it down), slowly, so that
     * it does not fling, lifts the finger, and runs the looper until the wheel has settled and reported its item.
     */
    static void swipe(View wheel, int rows) throws InterruptedException {
        // Settling first lets layout give the wheel its size, which the check below needs.
        AccountSteps.settle();
        assertTrue("the wheel shows", wheel.isShown() && wheel.getHeight() > 0);
        float x = wheel.getWidth() / 2f, y = wheel.getHeight() / 2f;
        // A finger stops a little past the row; the wheel settles back on it.
        float distance = (rows + Math.signum(rows) * 0.25f) * ((WheelView) wheel).getItemHeight();
        long down = SystemClock.uptimeMillis();
        touch(wheel, down, down, MotionEvent.ACTION_DOWN, x, y);
        for (int step = 1; step <= 10; step++)
            touch(wheel, down, down + 40L * step, MotionEvent.ACTION_MOVE, x, y - distance * step / 10);
        // The finger rests before it lifts, so the wheel does not fling on.
        touch(wheel, down, down + 900L, MotionEvent.ACTION_MOVE, x, y - distance);
        touch(wheel, down, down + 1000L, MotionEvent.ACTION_UP, x, y - distance);
        WheelView turned = (WheelView) wheel;
        // Settled means that no scroll task remains and that the total scroll is an exact multiple
        // of the item height, so an item sits centred.
        ServerTestApp.waitFor(() -> turned.scrollFuture == null && turned.getTotalScrollY() % turned.getItemHeight() == 0);
        Thread.sleep(50); // the settle's last step sends its report just after it ends
        // idle runs the report that the settle posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void touch(View view, long downTime, long time, int action, float x, float y) {
        // The last argument is the meta state, 0, so no modifier keys are held.
        MotionEvent event = MotionEvent.obtain(downTime, time, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }
}
