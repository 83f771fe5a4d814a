/*
 * LiveData observer that moves the single wheel to each new non-null index, but only when it
 * differs from the wheel's current item.
 */
package app.dialog3;

import androidx.lifecycle.Observer;

import app.databinding.SingleWheelBinding;

public final class SinglePagerObserver implements Observer {

    public final SingleWheelBinding binding;

    public SinglePagerObserver(SingleWheelBinding dialog) {
        this.binding = dialog;
    }

    @Override
    public final void onChanged(Object object) {
        SingleWheelBinding viewBindings = binding;
        Integer n = (Integer)object;
        if (n != null) {
            int n2 = viewBindings.wheelViewOptions1.getCurrentItem();
            // The check skips a redundant setCurrentItem when the wheel already shows the index,
            // such as one that came from its own selection.
            if (!(n == n2)) {
                viewBindings.wheelViewOptions1.setCurrentItem(n.intValue());
            }
        }
    }
}
