/*
 * Turns on the spinner of the ask-someone screen's refresh layout, as a task that callers can post
 * to run later on the main thread.
 */
package app.ui.callbacks;

import app.databinding.AskSomeoneBinding;

import com.welvefen.ddstudy.android.fragments.FragmentAskSomeone;

import kotlin.jvm.internal.Intrinsics;

public final class AskSomeoneRefreshingRunnable implements Runnable {
    public final FragmentAskSomeone fragment;

    public AskSomeoneRefreshingRunnable(FragmentAskSomeone fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        FragmentAskSomeone fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        ((AskSomeoneBinding) fragment.getBinding()).refreshLayout.setRefreshing(true);
    }
}
