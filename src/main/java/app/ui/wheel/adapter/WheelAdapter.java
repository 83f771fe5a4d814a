package app.ui.wheel.adapter;

/**
 * Read-only source of wheel items: an item count and indexed access to each item.
 */
public interface WheelAdapter<T> {
    int getItemsCount();

    T getItem(int index);
}
