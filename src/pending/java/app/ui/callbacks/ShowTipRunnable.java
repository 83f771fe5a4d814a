package app.ui.callbacks;

import com.welvefen.ddstudy.android.fragments.FragmentPersonalInfoDetails;

/**
 * Marks the tip as shown before notifying the context, so the handler sees the flag already set.
 */
public final class ShowTipRunnable implements Runnable {
	public final FragmentPersonalInfoDetails.PersonalInfoViewModel fragment;

	public ShowTipRunnable(FragmentPersonalInfoDetails.PersonalInfoViewModel fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void run() {
		FragmentPersonalInfoDetails.PersonalInfoViewModel fragment = this.fragment;

		fragment.showTipFlag = true;
		fragment.sendMessageToContext("showTip");
	}
}
