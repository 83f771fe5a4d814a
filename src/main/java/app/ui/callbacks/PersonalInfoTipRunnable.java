/*
 * Ends loading on the personal info details screen when run. It dismisses the overlay, toasts the
 * view model's network tip if one is set, and stops the refresh spinner.
 */
package app.ui.callbacks;

import app.databinding.UserInfoDetailsBinding13;

import com.welvefen.ddstudy.android.fragments.FragmentPersonalInfoDetails;

public final class PersonalInfoTipRunnable implements Runnable {
	public final FragmentPersonalInfoDetails fragment;

	public PersonalInfoTipRunnable(FragmentPersonalInfoDetails fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void run() {
		final var fragment = this.fragment;

		fragment.dismissLoading();
		final var tip = fragment.getViewModel().getNetworkTip();
		// With no tip, the toast is skipped but the spinner still stops.
		if (tip != null)
			fragment.showToast(tip);
		fragment.getBinding().refreshLayout.setRefreshing(false);
	}
}
