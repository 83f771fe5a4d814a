/*
 * Cancels the find-someone fragment's tip animation when run, so callers can post the cancel. A
 * null fragment reference fails the check first.
 */
package app.ui.callbacks;

import com.welvefen.ddstudy.android.fragments.FragmentFindSomeone;

import kotlin.jvm.internal.Intrinsics;

public final class FindSomeoneLoadRunnable implements Runnable {
    public final FragmentFindSomeone fragment;

    public FindSomeoneLoadRunnable(FragmentFindSomeone fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        FragmentFindSomeone fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.cancelTipAnimation();
    }
}
