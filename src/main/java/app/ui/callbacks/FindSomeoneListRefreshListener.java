/*
 * Swipe-refresh listener that casts its stored view model to the consultation view model and calls
 * loadNextPage on each pull.
 */
package app.ui.callbacks;

import app.ui.base.ViewModelHostFragment;

import com.welvefen.ddstudy.android.fragments.FragmentFindSomeone;

/** Refreshes consultation list data for the find-someone screen. */
public final class FindSomeoneListRefreshListener implements androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener {
    public final ViewModelHostFragment.BaseViewModel viewModel;

    public FindSomeoneListRefreshListener(ViewModelHostFragment.BaseViewModel viewModel) {
        this.viewModel = viewModel;
    }

    /**
     * The cast fails if a different view model was passed to the constructor.
     */
    @Override public void onRefresh() {
        ((FragmentFindSomeone.ConsultationViewModel) viewModel).loadNextPage();
    }
}
