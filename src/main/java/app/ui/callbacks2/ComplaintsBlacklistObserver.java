/*
 * Mirrors the view model's blacklist flag onto the screen's switch view.
 */
package app.ui.callbacks2;

import androidx.lifecycle.Observer;

import com.welvefen.ddstudy.android.activity.ActivityComplaints;

import app.databinding.ComplaintsBinding2;

/**
 * Keeps the blacklist switch in the state the view model holds (true: the user is blocked).
 */
public final class ComplaintsBlacklistObserver implements Observer<Boolean> {
    public final ActivityComplaints activity;

    public ComplaintsBlacklistObserver(ActivityComplaints activity) {
        this.activity = activity;
    }

    /**
     * A null value counts as false, so the switch shows closed.
     */
    @Override
    public final void onChanged(Boolean blacklisted) {
        ((ComplaintsBinding2) activity.getBinding()).switchView.setOpened(Boolean.TRUE.equals(blacklisted));
    }
}
