/*
 * Forwards each observed Boolean to the student identification's submit-success dialog, building
 * that dialog's binding on a true value while getProgressView returns null and storing it with
 * setProgressView. False and null values only reach showDialog.
 */
package app.ui.callbacks2;

import androidx.lifecycle.Observer;

import app.databinding.ImageTextBinding;
import app.dialog2.BaseDialog;
import com.welvefen.ddstudy.android.activity.ActivityStudentIdentification;

public final class StudentIdentificationObserver6 implements Observer {
    public final ActivityStudentIdentification activity;

    public StudentIdentificationObserver6(ActivityStudentIdentification activity) {
        this.activity = activity;
    }

    public final void onChanged(Object obj) {
        ActivityStudentIdentification activity = this.activity;
        Boolean bool = (Boolean) obj;
        if (Boolean.TRUE.equals(bool) && activity.getProgressView() == null) {
            activity.setProgressView((ImageTextBinding) new BaseDialog.DefaultBuilder(activity.getViewModel().getSubmitSuccessDialog(), activity).getBinding());
        }
        activity.getViewModel().getSubmitSuccessDialog().showDialog.setValue(bool);
    }
}
