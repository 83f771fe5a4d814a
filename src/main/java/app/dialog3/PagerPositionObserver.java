/*
 * LiveData observer that moves the second wheel of a double-wheel layout to each new index it
 * receives; null values are ignored.
 */
package app.dialog3;

import androidx.lifecycle.Observer;

import app.databinding.DoubleWheelBinding;

import com.welvefen.ddstudy.view.wheelview.view.WheelView;

public final class PagerPositionObserver implements Observer {

    public final DoubleWheelBinding binding;

    public PagerPositionObserver(DoubleWheelBinding dialog) {
        this.binding = dialog;
    }

    @Override
    public final void onChanged(Object object) {
        DoubleWheelBinding viewBindings = binding;
        Integer n = (Integer)object;
        if (n != null) {
            WheelView waterfallPicker = viewBindings.secondWheel;
            // Unlike SinglePagerObserver, no comparison with the current item is made first.
            waterfallPicker.setCurrentItem(n.intValue());
        }
    }
}
