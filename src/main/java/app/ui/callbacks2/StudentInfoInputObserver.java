/*
 * Any change to the observed value makes the student input view model refresh its submit state, so
 * this observer can be attached to several input fields.
 */
package app.ui.callbacks2;

import androidx.lifecycle.Observer;

import com.welvefen.ddstudy.android.activity.ActivityInputStudentInfo;

public final class StudentInfoInputObserver implements Observer {

    public final ActivityInputStudentInfo activity;

    public StudentInfoInputObserver(ActivityInputStudentInfo activityInputStudentInfo) {
        this.activity = activityInputStudentInfo;
    }

    @Override
    public final void onChanged(Object obj) {
        activity.getViewModel().updateSubmitState();
    }
}
