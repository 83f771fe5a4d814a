/*
 * Delivers a groups data object to the recent contacts view model when run, so the update can be
 * deferred to whatever queue runs it.
 */
package app.ui.callbacks;

import com.welvefen.ddstudy.android.fragments.FragmentRecentContacts;

public final class GroupsDataRunnable implements Runnable {
	public final FragmentRecentContacts.RecentContactsViewModel fragment;
	public final FragmentRecentContacts.ModelFragmentRecentContacts.GroupsData groupsData;

	public GroupsDataRunnable(FragmentRecentContacts.RecentContactsViewModel fragment, FragmentRecentContacts.ModelFragmentRecentContacts.GroupsData groupsData) {
		this.fragment = fragment;
		this.groupsData = groupsData;
	}

	@Override
	public final void run() {
		FragmentRecentContacts.RecentContactsViewModel viewModel = this.fragment;
		// The view model receives the same object that was captured at construction.
		var data = this.groupsData;
		viewModel.setGroupsData(data);
	}
}
