/*
 * Observer of the teacher list's load state that drives its swipe-refresh spinner. The value -1
 * starts the spinner, and 0 dismisses the loading indicator and stops it. The value 1 does the
 * same and also shows the teacher view model's network tip as a toast when it is not null. The
 * work runs directly in onChanged and is not posted. Null and other values change nothing.
 */
package app.ui.callbacks;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;

import app.databinding.FragmentFindSomeoneBinding2;
import app.ui.base.BaseFragment;
import app.ui.base.ViewModelHostFragment;

import com.welvefen.ddstudy.android.fragments.FragmentFindSomeone;

/** Applies loading, empty, and error UI state from the teacher list view model. */
public final class FindSomeoneStateObserver implements Observer {
    /**
     * Must be the teacher list's binding, since it is cast to FragmentFindSomeoneBinding2 to reach
     * swipeRefreshLayout.
     */
    public final ViewDataBinding binding;
    public final FragmentFindSomeone fragment;
    public final ViewModelHostFragment.BaseViewModel viewModel;

    public FindSomeoneStateObserver(ViewDataBinding binding, FragmentFindSomeone fragment,
                                    ViewModelHostFragment.BaseViewModel viewModel) {
        this.binding = binding;
        this.fragment = fragment;
        this.viewModel = viewModel;
    }

    @Override public void onChanged(Object state) {
        ViewDataBinding binding = this.binding;
        BaseFragment fragment = this.fragment;
        ViewModelHostFragment.BaseViewModel viewModel = this.viewModel;
        Integer value = (Integer) state;
        if (value != null && value == -1) {
            ((FragmentFindSomeoneBinding2) binding).swipeRefreshLayout.setRefreshing(true);
        } else if (value != null && value == 0) {
            fragment.dismissLoading();
            ((FragmentFindSomeoneBinding2) binding).swipeRefreshLayout.setRefreshing(false);
        } else if (value != null && value == 1) {
            fragment.dismissLoading();
            ((FragmentFindSomeoneBinding2) binding).swipeRefreshLayout.setRefreshing(false);
            String networkTip = ((FragmentFindSomeone.TeacherViewModel) viewModel).getNetworkTip();
            // A null tip ends handling after the spinner has already been stopped.
            if (networkTip != null) {
                fragment.showToast(networkTip);
            }
        }
    }
}
