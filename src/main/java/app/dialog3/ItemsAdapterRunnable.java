/*
 * Runnable that replaces a wheel view's adapter with a new ListWheelAdapter over the given list,
 * so the swap can be posted and run later instead of immediately.
 */
package app.dialog3;

import app.ui.wheel.adapter.ListWheelAdapter;

import com.welvefen.ddstudy.view.wheelview.view.WheelView;

public final class ItemsAdapterRunnable implements Runnable {

    public final WheelView wheelView;
    public final java.util.List newItems;

    public ItemsAdapterRunnable(WheelView wheelView, java.util.List newItems) {
        this.wheelView = wheelView;
        this.newItems = newItems;
    }

    @Override
    public final void run() {
        WheelView waterfallPicker = wheelView;
        java.util.List list = newItems;
        waterfallPicker.setAdapter(new ListWheelAdapter<>(list));
    }
}
