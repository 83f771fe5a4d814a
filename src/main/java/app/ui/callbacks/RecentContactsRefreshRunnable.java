/*
 * Rebuilds the recent contacts tip while the view model's show flag is set, in the order dismiss,
 * position, then animate.
 */
package app.ui.callbacks;

import com.welvefen.ddstudy.android.fragments.FragmentRecentContacts;

import kotlin.jvm.internal.Intrinsics;

public final class RecentContactsRefreshRunnable implements Runnable {
    public final FragmentRecentContacts fragment;

    public RecentContactsRefreshRunnable(FragmentRecentContacts fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        FragmentRecentContacts fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // With the flag off nothing happens, so a tip that was never turned on is not created
        // here.
        if (((FragmentRecentContacts.RecentContactsViewModel) fragment.getViewModel()).getShowTip()) {
            fragment.dismissTip();
            fragment.positionTip(); fragment.startTipAnimation();
        }
    }
}
