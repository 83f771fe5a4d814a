/*
 * Handler that turns the wheel's numeric messages into view actions; FlingScrollTask sends the
 * redraw and fling-finished messages from the executor's thread, and this handler carries them out
 * on its own looper's thread.
 */
package app.ui.wheel.scroll;

import android.os.Handler;
import android.os.Message;

import app.ui.wheel.redraw.ItemSelectedNotifier;

import com.welvefen.ddstudy.view.wheelview.view.WheelView;

public final class WheelHandler extends Handler {
    public final WheelView wheelView;

    public WheelHandler(WheelView v) {
        wheelView = v;
    }

    @Override
    public final void handleMessage(Message msg) {
        // 1000: redraw, 2000: fling finished, 3000: notify the selected item
        switch (msg.what) {
            case 1000:
                wheelView.invalidate();
                break;
            case 2000:
                wheelView.smoothScroll(2);
                break;
            case 3000:
                WheelView wv = wheelView;
                // With no listener, message 3000 does nothing; otherwise the callback is posted to
                // the view rather than run inline.
                if (wv.onItemSelectedListener != null) {
                    wv.post(new ItemSelectedNotifier(wv));
                }

                break;
        }
    }
}
