/*
 * Swipe-refresh listener that casts its view model to the teacher view model and calls getTeachers
 * on each pull.
 */
package app.ui.callbacks;

import app.ui.base.ViewModelHostFragment;

import com.welvefen.ddstudy.android.fragments.FragmentFindSomeone;

/** Reloads the teacher list on swipe-to-refresh. */
public final class FindSomeoneSwipeRefreshListener implements androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener {
    public final ViewModelHostFragment.BaseViewModel viewModel;

    public FindSomeoneSwipeRefreshListener(ViewModelHostFragment.BaseViewModel viewModel) {
        this.viewModel = viewModel;
    }

    /**
     * This only starts the load; it does not touch the spinner.
     */
    @Override public void onRefresh() {
        ((FragmentFindSomeone.TeacherViewModel) viewModel).getTeachers();
    }
}
