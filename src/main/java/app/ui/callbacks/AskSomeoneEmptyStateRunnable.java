/*
 * Runnable, posted by AskSomeoneStateObserver for load state 0, that dismisses the fragment's
 * loading indicator and stops the swipe-refresh spinner.
 */
package app.ui.callbacks;

import app.databinding.AskSomeoneBinding;
import app.ui.base.BaseFragment;

import com.welvefen.ddstudy.android.fragments.FragmentAskSomeone;

/** Ends loading and the refresh spinner once the ask-someone list has loaded. */
public final class AskSomeoneEmptyStateRunnable implements Runnable {
    public final FragmentAskSomeone fragment;

    public AskSomeoneEmptyStateRunnable(FragmentAskSomeone fragment) {
        this.fragment = fragment;
    }

    /**
     * It runs on the main thread through the list's post, so it can touch the views directly.
     */
    @Override public void run() {
        BaseFragment f = fragment;
        f.dismissLoading();
        ((AskSomeoneBinding) f.getBinding()).refreshLayout.setRefreshing(false);
    }
}
