/*
 * Lazily builds the cancel-consult dialog of the appointment details screen and mirrors each
 * observed Boolean into that dialog's showDialog value. The binding is cached in the activity's
 * headerBinding, so only the first true value that arrives while it is null builds the dialog;
 * false and null values are still forwarded.
 */
package app.ui.callbacks2;

import androidx.lifecycle.Observer;

import app.databinding.ProfileEditBinding;
import app.dialog2.BaseDialog;
import com.welvefen.ddstudy.android.activity.ActivityAppointmentDetails;

public final class AppointmentDetailsObserver3 implements Observer {
    public final ActivityAppointmentDetails activity;

    public AppointmentDetailsObserver3(ActivityAppointmentDetails activity) {
        this.activity = activity;
    }

    public final void onChanged(Object obj) {
        ActivityAppointmentDetails activity = this.activity;
        // A value that is not a Boolean fails this cast with a ClassCastException.
        Boolean bool = (Boolean) obj;
        if (Boolean.TRUE.equals(bool) && activity.headerBinding == null) {
            activity.headerBinding = (ProfileEditBinding) new BaseDialog.DefaultBuilder(((ActivityAppointmentDetails.AppointmentDetailsViewModel) activity.getViewModel()).getCancelConsultDialogViewModel(), activity).getBinding();
        }
        ((ActivityAppointmentDetails.AppointmentDetailsViewModel) activity.getViewModel()).getCancelConsultDialogViewModel().showDialog.setValue(bool);
    }
}
