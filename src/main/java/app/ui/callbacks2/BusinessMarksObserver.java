/*
 * Forwards each visibility change to the tag dialog's showDialog LiveData.
 */
package app.ui.callbacks2;

import androidx.lifecycle.Observer;

import com.welvefen.ddstudy.android.activity.ActivityBusinessMarks;

/**
 * Shows or hides the tag editing dialog (CustomTagDialog) when the screen asks for it; the dialog is built on first use.
 */
public final class BusinessMarksObserver implements Observer<Boolean> {
    public final ActivityBusinessMarks activity;

    public BusinessMarksObserver(ActivityBusinessMarks activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Boolean visible) {
        // getTagDialogBinding is called only for a show, and its result is unused. False or null
        // is forwarded without building anything.
        if (Boolean.TRUE.equals(visible)) {
            activity.getTagDialogBinding();
        }
        activity.getViewModel().getTagDialogModel().showDialog.setValue(visible);
    }
}
