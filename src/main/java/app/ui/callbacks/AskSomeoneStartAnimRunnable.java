/*
 * Starts the fragment's tip animator when run, so callers can post the start instead of running it
 * at once.
 */
package app.ui.callbacks;

import com.welvefen.ddstudy.android.fragments.FragmentAskSomeone;

import kotlin.jvm.internal.Intrinsics;

public final class AskSomeoneStartAnimRunnable implements Runnable {
    public final FragmentAskSomeone fragment;

    public AskSomeoneStartAnimRunnable(FragmentAskSomeone fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        FragmentAskSomeone fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // The animator is read from the fragment when the task runs, not when it is created.
        fragment.tipAnimator.start();
    }
}
