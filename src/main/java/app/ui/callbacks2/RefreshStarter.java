package app.ui.callbacks2;

import app.databinding.RefreshListBinding;

/**
 * Switches the captured list binding's refresh layout into its refreshing state when run. It only
 * turns the spinner on, never off.
 */
public final class RefreshStarter implements Runnable {
    public final RefreshListBinding binding;
    @Override
    public final void run() {
        this.binding.refreshLayout.setRefreshing(true);
    }

    public RefreshStarter(RefreshListBinding refreshListBinding) {
        this.binding = refreshListBinding;
    }
}
