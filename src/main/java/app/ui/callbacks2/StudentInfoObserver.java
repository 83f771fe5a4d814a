/*
 * Shows or hides the student-info nickname dialog from an observed Boolean. On true, it copies the
 * view model's current nickname into the dialog's edit text and posts StudentInfoFocusRunnable2 to
 * that field. Every value is then forwarded to the nickname dialog's showDialog.
 */
package app.ui.callbacks2;

import com.welvefen.ddstudy.android.activity.ActivityCollectingStudentInfoNew;

public final class StudentInfoObserver implements androidx.lifecycle.Observer {
    public final ActivityCollectingStudentInfoNew activity;

    public StudentInfoObserver(ActivityCollectingStudentInfoNew activityCollectingStudentInfoNew) {
        this.activity = activityCollectingStudentInfoNew;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        ActivityCollectingStudentInfoNew activity = this.activity;
        Boolean show = (Boolean) obj;
        if (Boolean.TRUE.equals(show)) {
            // The text is refreshed on each true value, so the dialog always opens with the stored
            // nickname rather than earlier unsaved input.
            activity.getNameDialogBinding().editText.setText(
                    ((ActivityCollectingStudentInfoNew.CollectingStudentInfoViewModel) activity.getViewModel()).getNickname().getValue());
            // The posted runnable runs after this method returns, by which point showDialog has
            // already been set to true.
            activity.getNameDialogBinding().editText.post(new StudentInfoFocusRunnable2(activity));
        }
        ((ActivityCollectingStudentInfoNew.CollectingStudentInfoViewModel) activity.getViewModel()).getNicknameDialogViewModel().showDialog.setValue(show);
    }
}
