/*
 * Observer of the ask-someone load state that maps each integer to a runnable posted on the list
 * view. The value -1 posts AskSomeoneRefreshingRunnable, 0 posts the empty-state runnable and 1
 * posts the network-tip runnable.
 */
package app.ui.callbacks;

import androidx.lifecycle.Observer;

import app.databinding.AskSomeoneBinding;

import com.welvefen.ddstudy.android.fragments.FragmentAskSomeone;

/** Applies loading, empty, and error UI state from the ask-someone view model. */
public final class AskSomeoneStateObserver implements Observer {
    public final FragmentAskSomeone fragment;

    public AskSomeoneStateObserver(FragmentAskSomeone fragment) {
        this.fragment = fragment;
    }

    @Override public void onChanged(Object value) {
        FragmentAskSomeone fragment = this.fragment;
        Integer state = (Integer) value;
        // Null and any other value do nothing; posting moves the UI work onto the main thread's
        // message queue.
        if (state != null && state == -1) {
            ((AskSomeoneBinding) fragment.getBinding()).recyclerView.post(new AskSomeoneRefreshingRunnable(fragment));
        } else if (state != null && state == 0) {
            ((AskSomeoneBinding) fragment.getBinding()).recyclerView.post(new AskSomeoneEmptyStateRunnable(fragment));
        } else if (state != null && state == 1) {
            ((AskSomeoneBinding) fragment.getBinding()).recyclerView.post(new AskSomeoneNetworkTipRunnable(fragment));
        }
    }
}
