/*
 * Runnable that gives focus to the input field of the collecting screen's complaint dialog and
 * moves the cursor to the end of its text.
 */
package app.ui.callbacks2;

import com.welvefen.ddstudy.android.activity.ActivityCollectingStudentInfoNew;

public final class CollectingInfoFocusRunnable implements Runnable {
    public final ActivityCollectingStudentInfoNew activity;

    public CollectingInfoFocusRunnable(ActivityCollectingStudentInfoNew activityCollectingStudentInfoNew) {
        this.activity = activityCollectingStudentInfoNew;
    }

    @Override
    public final void run() {
        ActivityCollectingStudentInfoNew activity = this.activity;
        activity.getComplaintDialogBinding().inputField.requestFocus();
        // Selecting at length() places the caret after the last character, for example at index 5
        // for five characters.
        activity.getComplaintDialogBinding().inputField.setSelection(activity.getComplaintDialogBinding().inputField.length());
    }
}
