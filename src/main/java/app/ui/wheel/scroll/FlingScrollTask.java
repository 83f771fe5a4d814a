/*
 * Decaying fling scroll for a wheel, run every 5 ms by WheelGestureListener. Each run lowers
 * totalScrollY by a hundredth of the current velocity, moves the speed 20 closer to zero and asks
 * the wheel's handler to redraw; once speed is within 20 of zero it cancels its future and sends
 * the fling-finished message. On a non-looping wheel it pins the scroll at the first and last item
 * and sets a small reverse speed.
 */
package app.ui.wheel.scroll;

import com.welvefen.ddstudy.view.wheelview.view.WheelView;

import java.util.TimerTask;

public final class FlingScrollTask extends TimerTask {

    public final WheelView wheelView;
    public float currentVelocity;
    public final float initialVelocity;

    public FlingScrollTask(WheelView v, float velocity) {
        wheelView = v;
        initialVelocity = velocity;
        // Integer.MAX_VALUE marks the velocity as not yet taken over from the fling
        currentVelocity = 2147483647;
    }

    @Override
    public final void run() {
        // First run only: speed is capped at ±2000, so a fling at -3500 starts at -2000 and one at
        // 1500 keeps 1500.
        if (currentVelocity == 2147483647){
            float absVelocity = Math.abs(initialVelocity);
            float boundedVelocity = 2000;
            if (absVelocity > boundedVelocity){
                currentVelocity = initialVelocity > 0
                        ? boundedVelocity
                        : -boundedVelocity;
            } else {
                currentVelocity = initialVelocity;
            }
        }
        if (Math.abs(currentVelocity) >= 0 && Math.abs(currentVelocity) <= 20) {
            wheelView.cancelFuture();
            wheelView.getHandler().sendEmptyMessage(2000);
            return;
        }

        // Whole-pixel step: 2000 moves 20 px; speeds between 21 and 99 give a step of 0 yet still
        // decay.
        int n = (int) (currentVelocity / 100);

        WheelView wv = wheelView;
        wv.setTotalScrollY(wv.getTotalScrollY() - n);

        if (!wheelView.loop) {
            float itemHeight = wheelView.getItemHeight();

            // Limits of the scroll offset, measured from initPosition: 10 items, initPosition 3
            // and height 40 give top -120 and bottom 240.
            float top = -wheelView.getInitPosition() * itemHeight;

            float bottom = (wheelView.getItemsCount() - 1 - wheelView.getInitPosition()) * itemHeight;

            // Within a quarter item of an edge, the limit moves to the offset before this step, so
            // the wheel stops there.
            if (wheelView.getTotalScrollY() - itemHeight * 0.25 < top) {
                top = wheelView.getTotalScrollY() + n;
            } else if (wheelView.getTotalScrollY() + itemHeight * 0.25 > bottom) {
                bottom = wheelView.getTotalScrollY() + n;
            }

            // At a limit the scroll is pinned and speed set to ±40, which the decay below turns
            // into ±20, ending the fling on the next run.
            if (wheelView.getTotalScrollY() <= top) {
                currentVelocity = 40;
                wheelView.setTotalScrollY((int) top);
            } else if (wheelView.getTotalScrollY() >= bottom) {
                wheelView.setTotalScrollY((int) bottom);
                currentVelocity = -40;
            }
        }

        if (currentVelocity < 0) {
            currentVelocity = currentVelocity + 20;
        } else {
            currentVelocity = currentVelocity - 20;
        }

        wheelView.getHandler().sendEmptyMessage(1000);
    }
}
