/*
 * Handles a tap on a swipe menu item in the recent contacts list by closing the menu and deleting
 * the contact at the given index.
 */
package app.ui.callbacks;

import com.welvefen.ddstudy.android.fragments.FragmentRecentContacts;

import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
public final class RecentContactsItemClickListener implements OnItemMenuClickListener {
	public final FragmentRecentContacts fragment;

	public RecentContactsItemClickListener(FragmentRecentContacts fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onItemClick(SwipeMenuBridge dialogInterface, int i) {
		final int selection = i;
		final var fragment = this.fragment;

		// The menu closes even when the entry is not a contact and nothing is deleted.
		dialogInterface.closeMenu();
		final var viewModel = (FragmentRecentContacts.RecentContactsViewModel) fragment.getViewModel();
		final var item = viewModel.items.get(selection);
		// Entries of any other type in the item list are ignored.
		if (item instanceof FragmentRecentContacts.ItemViewModel) {
			((FragmentRecentContacts.RecentContactsViewModel)fragment.getViewModel()).deleteRecentContact((FragmentRecentContacts.ItemViewModel)item);
		}
	}
}
