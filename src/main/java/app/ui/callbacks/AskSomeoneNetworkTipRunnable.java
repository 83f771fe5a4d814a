/*
 * Runnable, posted by AskSomeoneStateObserver for load state 1, that dismisses loading, shows the
 * view model's network tip as a toast when one is set, and stops the refresh spinner.
 */
package app.ui.callbacks;

import app.databinding.AskSomeoneBinding;

import com.welvefen.ddstudy.android.fragments.FragmentAskSomeone;

/** Ends loading on the ask-someone list and shows the network tip, if any. */
public final class AskSomeoneNetworkTipRunnable implements Runnable {
    public final FragmentAskSomeone fragment;

    public AskSomeoneNetworkTipRunnable(FragmentAskSomeone fragment) {
        this.fragment = fragment;
    }

    @Override public void run() {
        FragmentAskSomeone f = fragment;
        f.dismissLoading();
        String tip = ((FragmentAskSomeone.AskSomeoneViewModel) f.getViewModel()).getNetworkTip();
        // A null tip skips the toast, but the spinner is stopped either way.
        if (tip != null) f.showToast(tip);
        ((AskSomeoneBinding) f.getBinding()).refreshLayout.setRefreshing(false);
    }
}
