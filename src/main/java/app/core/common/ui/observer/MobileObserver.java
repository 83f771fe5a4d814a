/*
 * Observer that ignores its argument: each change only makes the view model recompute the commit
 * button's enabled state. Because updateCommitEnabled takes no argument, it works from the view
 * model's own state.
 */
package app.core.common.ui.observer;

import androidx.lifecycle.Observer;

import com.welvefen.ddstudy.android.activity.ActivityStudentIdentification;

/**
 * The student screen's mobile number changed (bound, or read from the profile): the commit
 * button is checked again, since a required number must be there.
 */
public final class MobileObserver implements Observer<CharSequence> {
    public final ActivityStudentIdentification activity;

    public MobileObserver(ActivityStudentIdentification activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(CharSequence mobile) {
        activity.getViewModel().updateCommitEnabled();
    }
}
