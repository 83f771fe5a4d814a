/*
 * Runnable that takes a data-binding ObservableArrayList and, when run, installs a new
 * ListWheelAdapter over that list on the wheel view in place of its current adapter.
 */
package app.dialog3;

import app.ui.wheel.adapter.ListWheelAdapter;

import com.welvefen.ddstudy.view.wheelview.view.WheelView;

public final class ItemsAdapterUpdater implements Runnable {

    public final WheelView wheelView;
    public final androidx.databinding.ObservableArrayList newItems;

    public ItemsAdapterUpdater(WheelView wheelView, androidx.databinding.ObservableArrayList newItems) {
        this.wheelView = wheelView;
        this.newItems = newItems;
    }

    @Override
    public final void run() {
        WheelView view = wheelView;
        androidx.databinding.ObservableArrayList list = newItems;
        view.setAdapter(new ListWheelAdapter<>(list));
    }
}
