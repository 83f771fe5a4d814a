package app.ui.callbacks;

import com.welvefen.ddstudy.android.fragments.FragmentRecentContacts;

import c.p.a.g_2;
import c.p.a.j_2;

/**
 * Dialog selection callback: closes the dialog, then selects the chosen recent contact.
 */
public final class RecentContactsItemClickListener implements g_2 {
	public final FragmentRecentContacts fragment;

	public RecentContactsItemClickListener(FragmentRecentContacts fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void a(j_2 dialogInterface, int i) {
		final int selection = i;
		final var fragment = this.fragment;

		dialogInterface.a();
		final var viewModel = (FragmentRecentContacts.RecentContactsViewModel) fragment.getViewModel();
		// The index is used unchecked, so it must lie within the view model's item list.
		final var item = viewModel.items.get(selection);
		// Items of other types, such as headers, are ignored after the dialog closes.
		if (item instanceof FragmentRecentContacts.RecentContactsItemViewModel) {
			((FragmentRecentContacts.RecentContactsViewModel)fragment.getViewModel()).select((FragmentRecentContacts.RecentContactsItemViewModel)item);
		}
	}
}
