/*
 * Starts the tip animator set of the personal info details fragment when run, so the animation can
 * be posted and begin later.
 */
package app.ui.callbacks;

import com.welvefen.ddstudy.android.fragments.FragmentPersonalInfoDetails;

public final class StartAnimationRunnable implements Runnable {
	public final FragmentPersonalInfoDetails fragment;

	public StartAnimationRunnable(FragmentPersonalInfoDetails fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void run() {
		FragmentPersonalInfoDetails fragment = this.fragment;
		fragment.tipAnimatorSet.start();
	}
}
