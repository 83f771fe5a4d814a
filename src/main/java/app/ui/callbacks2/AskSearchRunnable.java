package app.ui.callbacks2;

import com.welvefen.ddstudy.android.activity.ActivityAskSearch;

/**
 * Defers the search fragment's refresh to a posted callback.
 */
public final class AskSearchRunnable implements Runnable {
    public final ActivityAskSearch activity;

    public AskSearchRunnable(ActivityAskSearch activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.searchFragment.refresh();
    }
}
