/*
 * Turns on the pull-to-refresh spinner of the personal info details fragment when run. The state
 * observer posts it for status -1.
 */
package app.ui.callbacks;

import app.databinding.UserInfoDetailsBinding13;

import com.welvefen.ddstudy.android.fragments.FragmentPersonalInfoDetails;

public final class PersonalInfoLoadingRunnable implements Runnable {
	public final FragmentPersonalInfoDetails fragment;

	public PersonalInfoLoadingRunnable(FragmentPersonalInfoDetails fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void run() {
		FragmentPersonalInfoDetails fragment = this.fragment;
		fragment.getBinding().refreshLayout.setRefreshing(true);
	}
}
