/*
 * Observer of the consultation list's load state that updates the refresh spinner directly,
 * without posting. The value -1 starts the spinner, and 0 dismisses the loading indicator and
 * stops it. The value 1 does the same and then shows the view model's network tip as a toast if
 * there is one. Null and other values are ignored. The binding, fragment and view model given at
 * construction are each cast to their concrete consultation-screen types.
 */
package app.ui.callbacks;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;

import app.databinding.FindSomeoneBinding6;
import app.ui.base.BaseFragment;
import app.ui.base.ViewModelHostFragment;

import com.welvefen.ddstudy.android.fragments.FragmentFindSomeone;

/** Drives the consultation list's refresh spinner and network tip from the load state. */
public final class FindSomeoneLoadingObserver implements Observer {
    public final ViewDataBinding binding;
    public final FragmentFindSomeone fragment;
    public final ViewModelHostFragment.BaseViewModel viewModel;

    public FindSomeoneLoadingObserver(ViewDataBinding binding, FragmentFindSomeone fragment,
                                      ViewModelHostFragment.BaseViewModel viewModel) {
        this.binding = binding;
        this.fragment = fragment;
        this.viewModel = viewModel;
    }

    @Override public void onChanged(Object value) {
        ViewDataBinding binding = this.binding;
        BaseFragment fragment = this.fragment;
        ViewModelHostFragment.BaseViewModel viewModel = this.viewModel;
        Integer loadingTip = (Integer) value;
        if (loadingTip != null && loadingTip == -1) {
            ((FindSomeoneBinding6) binding).refreshLayout.setRefreshing(true);
        } else if (loadingTip != null && loadingTip == 0) {
            fragment.dismissLoading();
            ((FindSomeoneBinding6) binding).refreshLayout.setRefreshing(false);
        } else if (loadingTip != null && loadingTip == 1) {
            fragment.dismissLoading();
            ((FindSomeoneBinding6) binding).refreshLayout.setRefreshing(false);
            String networkTip = ((FragmentFindSomeone.ConsultationViewModel) viewModel).getNetworkTip();
            // The spinner is already stopped before this check, so a null tip still leaves it off.
            if (networkTip != null) fragment.showToast(networkTip);
        }
    }
}
