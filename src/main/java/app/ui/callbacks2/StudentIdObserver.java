/*
 * Asks the view model to recheck, via updateCommitEnabled, whether the student identification form
 * can be committed on every observed text change; the new text itself is not used.
 */
package app.ui.callbacks2;

import com.welvefen.ddstudy.android.activity.ActivityStudentIdentification;
import androidx.lifecycle.Observer;

public final class StudentIdObserver implements Observer<CharSequence> {
    public final ActivityStudentIdentification this$0;

    public StudentIdObserver(ActivityStudentIdentification activityStudentIdentification) {
        this.this$0 = activityStudentIdentification;
    }

    @Override
    public final void onChanged(CharSequence charSequence) {
        ActivityStudentIdentification activityStudentIdentification = this.this$0;
        activityStudentIdentification.getViewModel().updateCommitEnabled();
    }
}
