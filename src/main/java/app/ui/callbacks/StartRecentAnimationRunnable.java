/*
 * Runnable that starts the recent-contacts fragment's animator set, so the start can be posted and
 * run later.
 */
package app.ui.callbacks;

import com.welvefen.ddstudy.android.fragments.FragmentRecentContacts;

import kotlin.jvm.internal.Intrinsics;

public final class StartRecentAnimationRunnable implements Runnable {
    public final FragmentRecentContacts fragment;

    public StartRecentAnimationRunnable(FragmentRecentContacts fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.animatorSet.start();
    }
}
