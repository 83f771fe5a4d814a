package app.ui.callbacks2;

import com.welvefen.ddstudy.android.activity.ActivityCollectingStudentInfoNew;

/**
 * Shows the student-info dialog, loading the input field from the view model first.
 */
public final class StudentInfoObserver implements androidx.lifecycle.Observer {
    public final ActivityCollectingStudentInfoNew activity;

    public StudentInfoObserver(ActivityCollectingStudentInfoNew activityCollectingStudentInfoNew) {
        this.activity = activityCollectingStudentInfoNew;
    }

    @Override // h.o.Observer
    public final void onChanged(Object obj) {
        ActivityCollectingStudentInfoNew activity = this.activity;
        Boolean show = (Boolean) obj;
        if (Boolean.TRUE.equals(show)) {
            activity.getStudentInfoBinding().inputField.setText(
                    ((ActivityCollectingStudentInfoNew.StudentInfoViewModel) activity.getViewModel()).inputText.getValue());
            // Posted so it runs after the field has taken the new text.
            activity.getStudentInfoBinding().inputField.post(new StudentInfoPostRunnable(activity));
        }
        ((ActivityCollectingStudentInfoNew.StudentInfoViewModel) activity.getViewModel()).getDialogModel().showDialog.setValue(show);
    }
}
