/*
 * Observer that makes the student identification view model re-evaluate whether committing is
 * enabled whenever the watched value changes; the new value is ignored.
 */
package app.ui.callbacks2;

import androidx.lifecycle.Observer;

import com.welvefen.ddstudy.android.activity.ActivityStudentIdentification;

public final class StudentIdentificationObserver4 implements Observer {

    public final ActivityStudentIdentification activity;

    public StudentIdentificationObserver4(ActivityStudentIdentification activityStudentIdentification) {
        this.activity = activityStudentIdentification;
    }

    @Override
    public final void onChanged(Object obj) {
        activity.getViewModel().updateCommitEnabled();
    }
}
