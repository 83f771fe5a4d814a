/*
 * Swipe-refresh listener that marks the ask-someone view model as needing a reload, clears
 * forceRefresh and then calls loadDataIfStale.
 */
package app.ui.callbacks;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.base.RetainingFragment;

import com.welvefen.ddstudy.android.fragments.FragmentAskSomeone;

/** Reloads ask-someone data when SwipeRefreshLayout triggers. */
public final class AskSomeoneSwipeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final FragmentAskSomeone fragment;

    public AskSomeoneSwipeRefreshListener(FragmentAskSomeone fragment) {
        this.fragment = fragment;
    }

    @Override public void onRefresh() {
        // Both flags are written before loadDataIfStale is called, so that call reads the values
        // set here.
        RetainingFragment fragment = this.fragment;
        ((FragmentAskSomeone.AskSomeoneViewModel) fragment.getViewModel()).needsReload = true;
        ((FragmentAskSomeone.AskSomeoneViewModel) fragment.getViewModel()).forceRefresh = false;
        ((FragmentAskSomeone.AskSomeoneViewModel) fragment.getViewModel()).loadDataIfStale();
    }
}
