/*
 * Runnable that defers a call to the ask-someone fragment's hideTip until it is run.
 */
package app.ui.callbacks;

import com.welvefen.ddstudy.android.fragments.FragmentAskSomeone;

/** Hides the tip on the ask-someone screen. */
public final class AskSomeoneLoadRunnable implements Runnable {
    public final FragmentAskSomeone fragment;

    public AskSomeoneLoadRunnable(FragmentAskSomeone fragment) {
        this.fragment = fragment;
    }

    /**
     * hideTip belongs to the fragment; this class only delays the call.
     */
    @Override public void run() {
        FragmentAskSomeone f = fragment;
        f.hideTip();
    }
}
