/*
 * When run, marks the user info view model as showing a tip and then sends the showTip message to
 * its context.
 */
package app.ui.callbacks;

import com.welvefen.ddstudy.android.activity.ActivityUserInfoDetails;

public final class ShowTipRunnable implements Runnable {
	public final ActivityUserInfoDetails.UserInfoViewModel fragment;

	public ShowTipRunnable(ActivityUserInfoDetails.UserInfoViewModel fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void run() {
		ActivityUserInfoDetails.UserInfoViewModel fragment = this.fragment;

		fragment.setShowTipFlag(true);
		fragment.sendMessageToContext("showTip");
	}
}
