/*
 * Turns on the recent contacts tip when the view model has one. It sets the show flag and sends a
 * "showTip" message to the context.
 */
package app.ui.callbacks;

import com.welvefen.ddstudy.android.fragments.FragmentRecentContacts;

import kotlin.jvm.internal.Intrinsics;

public final class RecentContactsTipRunnable implements Runnable {
    public final FragmentRecentContacts.RecentContactsViewModel fragment;

    public RecentContactsTipRunnable(FragmentRecentContacts.RecentContactsViewModel fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        FragmentRecentContacts.RecentContactsViewModel fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        if (fragment.getHasTip()) {
            // The flag is set before the message, so the refresh runnable, which checks this flag,
            // rebuilds the tip from now on.
            fragment.setShowTip(true);
            fragment.sendMessageToContext("showTip");
        }
    }
}
