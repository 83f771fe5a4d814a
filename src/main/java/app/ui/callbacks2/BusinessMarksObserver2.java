/*
 * Forwards each visibility change to the showDialog LiveData of the removal confirmation dialog.
 */
package app.ui.callbacks2;

import androidx.lifecycle.Observer;

import com.welvefen.ddstudy.android.activity.ActivityBusinessMarks;

/**
 * Shows or hides the confirmation dialog of a tag's removal; the dialog is built on first use.
 */
public final class BusinessMarksObserver2 implements Observer<Boolean> {
    public final ActivityBusinessMarks activity;

    public BusinessMarksObserver2(ActivityBusinessMarks activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Boolean visible) {
        // getConfirmDialogBinding runs only for a show, and its return value is ignored. False or
        // null is passed on without building the dialog.
        if (Boolean.TRUE.equals(visible)) {
            activity.getConfirmDialogBinding();
        }
        activity.getViewModel().getConfirmDialogModel().showDialog.setValue(visible);
    }
}
