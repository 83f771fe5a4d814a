/*
 * Asks the recent contacts view model to refresh its contact information when run, so the refresh
 * can be deferred as a task.
 */
package app.ui.callbacks;

import com.welvefen.ddstudy.android.fragments.FragmentRecentContacts;

public final class RecentContactsViewModelRefreshRunnable implements Runnable {
	public final FragmentRecentContacts.RecentContactsViewModel fragment;

	public RecentContactsViewModelRefreshRunnable(FragmentRecentContacts.RecentContactsViewModel fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void run() {
		FragmentRecentContacts.RecentContactsViewModel viewModel = this.fragment;
		viewModel.refreshContactInfo();
	}
}
