/*
 * Shows the ask-someone tip again, but only while the view model's tips-visible flag is set.
 */
package app.ui.callbacks;

import com.welvefen.ddstudy.android.fragments.FragmentAskSomeone;

import kotlin.jvm.internal.Intrinsics;

public final class AskSomeoneRefreshRunnable implements Runnable {
    public final FragmentAskSomeone fragment;

    public AskSomeoneRefreshRunnable(FragmentAskSomeone fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        FragmentAskSomeone fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        if (((FragmentAskSomeone.AskSomeoneViewModel) fragment.getViewModel()).getTipsVisibleFlag()) {
            // The tip is hidden first and then shown, in that order, so it ends up visible. With
            // the flag off nothing is touched.
            fragment.hideTip();
            fragment.showTip();
        }
    }
}
