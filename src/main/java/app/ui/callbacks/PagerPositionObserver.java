/*
 * Observer that keeps the pager in an ask-someone binding in step with an observed position,
 * posting a SetPagerItemRunnable only when that position differs from the pager's current one.
 */
package app.ui.callbacks;

import androidx.databinding.ViewDataBinding;

import app.databinding.AskSomeoneBinding5;

public final class PagerPositionObserver implements androidx.lifecycle.Observer {
    
    public final ViewDataBinding binding;

    public PagerPositionObserver(ViewDataBinding binding) {
        this.binding = binding;
    }

    @Override
    public final void onChanged(Object newValue) {
        Integer newPosition = (Integer) newValue;
        // Null values are ignored, which also keeps the unboxing in the comparison below from
        // failing.
        if(newPosition == null) return;
        AskSomeoneBinding5 pagerBinding = (AskSomeoneBinding5) binding;
        if (pagerBinding.mboundView4.getCurrentPosition() != newPosition) {
            int i = newPosition;
            // Posted to the view's queue instead of set directly, so the page change happens on a
            // later pass.
            pagerBinding.mboundView4.post(new SetPagerItemRunnable(binding,i));
        }
    }
}
