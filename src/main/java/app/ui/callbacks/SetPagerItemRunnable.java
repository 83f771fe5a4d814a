/*
 * Runnable that moves the pager in an ask-someone binding to a fixed position;
 * PagerPositionObserver posts it when the observed position differs from the pager's current one.
 */
package app.ui.callbacks;

import androidx.databinding.ViewDataBinding;

import app.databinding.AskSomeoneBinding5;

public final class SetPagerItemRunnable implements Runnable {
    public final ViewDataBinding binding;
    public final int position;

    public SetPagerItemRunnable(ViewDataBinding binding, int position) {
        this.binding = binding;
        this.position = position;
    }

    @Override
    public final void run() {
        ((AskSomeoneBinding5) binding).mboundView4.setCurrentItem(position);
    }
}
