/*
 * Runnable that reports the wheel's current item index to its onItemSelectedListener; WheelHandler
 * posts it only after checking that a listener is set.
 */
package app.ui.wheel.redraw;

import com.welvefen.ddstudy.view.wheelview.view.WheelView;

public class ItemSelectedNotifier implements Runnable {

    public final WheelView wheelView;

    public ItemSelectedNotifier(WheelView v) {
        wheelView = v;
    }

    @Override
    public void run() {
        wheelView.onItemSelectedListener.onItemSelected(wheelView.getCurrentItem());
    }
}
