/*
 * Forwards a swipe-to-refresh gesture on the business management page to refreshData, casting the
 * stored base view model to ActivityBusinessManagement.PageViewModel first.
 */
package app.ui.callbacks2;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.base.ViewModelHostFragment;

import com.welvefen.ddstudy.android.activity.ActivityBusinessManagement;

public final class BusinessRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final ViewModelHostFragment.BaseViewModel viewModel;

    public BusinessRefreshListener(ViewModelHostFragment.BaseViewModel baseViewModel) {
        this.viewModel = baseViewModel;
    }

    @Override
    public final void onRefresh() {
        ((ActivityBusinessManagement.PageViewModel) this.viewModel).refreshData();
    }
}
