/*
 * Reacts to every change of an observed text value by calling the student-info view model's
 * updateState. Only the fact that a change happened is used, not the emitted text.
 */
package app.ui.callbacks2;

import com.welvefen.ddstudy.android.activity.ActivityCollectingStudentInfoNew;

import app.ui.base.BaseActivity;
import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

public final class StudentInfoChangeObserver implements Observer {
    public final ActivityCollectingStudentInfoNew activity;

    public StudentInfoChangeObserver(ActivityCollectingStudentInfoNew activityCollectingStudentInfoNew) {
        this.activity = activityCollectingStudentInfoNew;
    }

    @Override
    public final void onChanged(Object obj) {
        BaseActivity studentInfoActivity = this.activity;
        // The cast only checks the type; a value that is not a CharSequence would throw
        // ClassCastException before updateState runs.
        CharSequence charSequence = (CharSequence) obj;
        Intrinsics.checkNotNullParameter(studentInfoActivity, "this$0");
        ((ActivityCollectingStudentInfoNew.CollectingStudentInfoViewModel) studentInfoActivity.getViewModel()).updateState();
    }
}
