package app.ui.callbacks2;

import androidx.lifecycle.Observer;

import app.databinding.ImageTextBinding;
import app.dialog2.BaseDialog;
import com.welvefen.ddstudy.android.activity.ActivityStudentIdentification;

/**
 * Builds the submit-success dialog on the first true value and reuses it afterwards.
 */
public final class StudentIdentificationObserver6 implements Observer {
    public final ActivityStudentIdentification activity;

    public StudentIdentificationObserver6(ActivityStudentIdentification activity) {
        this.activity = activity;
    }

    public final void onChanged(Object obj) {
        ActivityStudentIdentification activity = this.activity;
        Boolean bool = (Boolean) obj;
        int initialUrlType = ActivityStudentIdentification.INITIAL_URL_TYPE;
        // False or null is still forwarded below, so hiding works without building the dialog.
        if (Boolean.TRUE.equals(bool) && activity.dialogHost == null) {
            activity.dialogHost = (ImageTextBinding) new BaseDialog.DefaultBuilder(((ActivityStudentIdentification.IdentificationViewModel) activity.getViewModel()).submitSuccessDialog, activity).build();
        }
        ((ActivityStudentIdentification.IdentificationViewModel) activity.getViewModel()).submitSuccessDialog.showDialog.setValue(bool);
    }
}
