/*
 * Responds to a pull-to-refresh on the recent contacts screen by showing the spinner and reloading
 * the fragment's data.
 */
package app.ui.callbacks;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.databinding.RecentContactsBinding;
import app.databinding.RecentContactsBinding2;

import com.welvefen.ddstudy.android.fragments.FragmentRecentContacts;

public final class RecentContactsRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
	public final FragmentRecentContacts fragment;

	public RecentContactsRefreshListener(FragmentRecentContacts fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onRefresh() {
		FragmentRecentContacts fragment = this.fragment;

		((RecentContactsBinding2) fragment.getBinding()).swipeRefreshLayout.setRefreshing(true);
		// refreshData runs after the spinner is set, so the list is already shown as refreshing
		// while the data reloads.
		fragment.refreshData();
	}
}
