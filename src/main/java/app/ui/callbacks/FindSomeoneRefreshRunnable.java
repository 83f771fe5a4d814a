/*
 * Shows and animates the tip bubble on the find-someone fragment, but only when the view model's
 * tip state is positive.
 */
package app.ui.callbacks;

import com.welvefen.ddstudy.android.fragments.FragmentFindSomeone;

public final class FindSomeoneRefreshRunnable implements Runnable {
	public final FragmentFindSomeone fragment;

	public FindSomeoneRefreshRunnable(FragmentFindSomeone fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void run() {
		FragmentFindSomeone fragment = this.fragment;

		// Zero or a negative state does nothing. The bubble is shown before its animation starts.
		if (fragment.getViewModel().tipState > 0) {
			fragment.showTipBubble();
			fragment.startTipAnimation();
		}
	}
}
