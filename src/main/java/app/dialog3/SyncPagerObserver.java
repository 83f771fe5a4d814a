/*
 * LiveData observer for a double-wheel layout: on a non-null index that differs from the first
 * wheel's current item, it moves the first wheel there and posts a PageSelectedRunnable that later
 * reports the change to the view model.
 */
package app.dialog3;

import androidx.lifecycle.Observer;

import app.databinding.DoubleWheelBinding;

public final class SyncPagerObserver implements Observer {

    public final DoubleWheelBinding binding;
    public final WheelPickerDialogFactory host;

    public SyncPagerObserver(DoubleWheelBinding dialog, WheelPickerDialogFactory dialogFactory) {
        this.binding = dialog;
        this.host = dialogFactory;
    }

    @Override
    public final void onChanged(Object object) {
        DoubleWheelBinding viewBindings = binding;
        WheelPickerDialogFactory host = this.host;
        Integer n = (Integer)object;
        if (n != null) {
            int n2 = viewBindings.firstWheel.getCurrentItem();
            if (!(n == n2)) {
                viewBindings.firstWheel.setCurrentItem(n.intValue());
                // Posting runs onLeftWheelChanged after this observer returns, from the wheel's
                // message queue, rather than inside the callback.
                viewBindings.firstWheel.post(new PageSelectedRunnable(host, n));
            }
        }
    }
}
