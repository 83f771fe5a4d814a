/*
 * Finishes a share page load that brought no entries.
 */
package app.ui.callbacks2;

import com.welvefen.ddstudy.android.activity.ActivityGroupShare;

/**
 * Main-thread end of an empty share page: drops the loading footer and shows the empty state, or
 * the no-more footer when earlier pages hold items.
 */
public final class GroupShareRunnable implements Runnable {
    public final ActivityGroupShare.ShareViewModel viewModel;

    public GroupShareRunnable(ActivityGroupShare.ShareViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void run() {
        viewModel.removeLoadingFooter();
        // Unlike a page with entries, this leaves the page index as it is.
        viewModel.updateEmptyState();
    }
}
