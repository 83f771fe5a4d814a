/*
 * Forwards an emitted Boolean to the dialog view model of the recent contacts fragment, so that
 * dialog's visibility tracks the observed value.
 */
package app.ui.callbacks;

import app.databinding.ProfileEditBinding;

import com.welvefen.ddstudy.android.fragments.FragmentRecentContacts;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class RecentContactsDialogObserver implements Observer {
	public final FragmentRecentContacts fragment;

	public RecentContactsDialogObserver(FragmentRecentContacts fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onChanged(Object t) {
		FragmentRecentContacts fragment = this.fragment;
		var toShow = (Boolean) t;
		// Only a non-null true enters this branch; null is compared rather than unboxed, so it
		// does not throw.
		if (Intrinsics.areEqual(toShow, true)) {
			ProfileEditBinding binding = fragment.getRecentContactsBinding();
		}
		var value = ((FragmentRecentContacts.RecentContactsViewModel) fragment.getViewModel()).getDialogViewModel();
		// The raw value is passed on, null included.
		value.showDialog.setValue(toShow);
	}
}
