package app.dialog3;

import app.ui.wheel.adapter.ListWheelAdapter;

import com.welvefen.ddstudy.view.wheelview.view.WheelView;

/**
 * Replaces the wheel's adapter with one over the given list. As a Runnable, it can be posted to
 * the view's thread.
 */
public final class ItemsAdapterUpdater implements Runnable {

    public final WheelView wheelView;
    public final h.k.i_2 newItems;

    public ItemsAdapterUpdater(WheelView wheelView, h.k.i_2 newItems) {
        this.wheelView = wheelView;
        this.newItems = newItems;
    }

    @Override
    public final void run() {
        WheelView view = wheelView;
        h.k.i_2 list = newItems;
        view.setAdapter(new ListWheelAdapter<>(list));
    }
}
