/*
 * Relays a Boolean to the student info page's region dialog view model. When the value is true, it
 * first reads residenceDialogBindingDelegate's value.
 */
package app.ui.callbacks2;

import androidx.lifecycle.Observer;

import app.databinding.DoubleWheelBinding;

import com.welvefen.ddstudy.android.activity.ActivityCollectingStudentInfoNew;

public final class StudentInfoDialogObserver2 implements Observer {
    public final ActivityCollectingStudentInfoNew activity;

    public StudentInfoDialogObserver2(ActivityCollectingStudentInfoNew activityCollectingStudentInfoNew) {
        this.activity = activityCollectingStudentInfoNew;
    }

    @Override
    public final void onChanged(Object obj) {
        ActivityCollectingStudentInfoNew activityCollectingStudentInfoNew = this.activity;
        Boolean bool = (Boolean) obj;
        if (Boolean.TRUE.equals(bool)) {
            // Reading the lazy binding creates the residence dialog on first use
            Object value = activityCollectingStudentInfoNew.residenceDialogBindingDelegate.getValue();
            // The value is cast to DoubleWheelBinding, so the delegate must yield that type or a
            // ClassCastException is thrown. The binding is not kept in this method.
            DoubleWheelBinding residenceDialogBinding = (DoubleWheelBinding) value;
        }
        ((ActivityCollectingStudentInfoNew.CollectingStudentInfoViewModel) activityCollectingStudentInfoNew.getViewModel()).getRegionDialogViewModel().showDialog.setValue(bool);
    }
}
