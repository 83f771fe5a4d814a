/*
 * Stops any ongoing scroll of the binding's RecyclerView whenever the observed value changes; the
 * Boolean itself is not inspected, so true, false and null all stop the scroll.
 */
package app.ui.callbacks2;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;

import app.databinding.BusinessManagementBinding2;

public final class DataBindingScrollStopObserver implements Observer {
    public final ViewDataBinding binding;

    @Override
    public final void onChanged(Object obj) {
        ViewDataBinding binding = this.binding;
        Boolean it = (Boolean) obj;
        ((BusinessManagementBinding2) binding).recyclerView.stopScroll();
    }

    public DataBindingScrollStopObserver(ViewDataBinding v) {
        this.binding = v;
    }
}
