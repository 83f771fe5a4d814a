/*
 * Calls the recent contacts fragment's refreshData when run, so a data reload can be posted or
 * scheduled.
 */
package app.ui.callbacks;

import com.welvefen.ddstudy.android.fragments.FragmentRecentContacts;

public final class RecentContactsLoadDataRunnable implements Runnable {
	public final FragmentRecentContacts fragment;

	public RecentContactsLoadDataRunnable(FragmentRecentContacts fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void run() {
		FragmentRecentContacts fragment = this.fragment;
		fragment.refreshData();
	}
}
