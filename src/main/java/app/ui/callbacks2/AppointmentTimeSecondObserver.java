/*
 * Builds the dual-option dialog on demand and mirrors each observed Boolean into its showDialog
 * flag. The first TRUE creates a BaseDialog.DefaultBuilder from the view model's dualOptionDialog
 * and the activity, and stores the resulting ProfileEditBinding in the activity's presenter field.
 */
package app.ui.callbacks2;

import com.welvefen.ddstudy.android.activity.ActivityAppointmentTime1;

import app.databinding.ProfileEditBinding;
import app.dialog2.BaseDialog;
import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

public final class AppointmentTimeSecondObserver
    implements Observer {

    public final ActivityAppointmentTime1 activity;

    public AppointmentTimeSecondObserver(ActivityAppointmentTime1 activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object t) {
        ActivityAppointmentTime1 this_ = activity;
        Boolean it = (Boolean) t;
        Intrinsics.checkNotNullParameter(this_, "this$0");
        if (Intrinsics.areEqual(it, Boolean.TRUE)) {
            // A non-null presenter marks the dialog as already built, so repeated TRUE values
            // reuse the first binding instead of building again.
            if (this_.presenter == null) {
                ActivityAppointmentTime1.AppointmentTimeViewModel vModel = (ActivityAppointmentTime1.AppointmentTimeViewModel) this_.getViewModel();
                ProfileEditBinding value = (ProfileEditBinding) new BaseDialog.DefaultBuilder
                    (vModel.dualOptionDialog, this_).getBinding();
                this_.presenter = value;
            }
        }
        // Reached for FALSE and null too, so hiding is requested even when no dialog was built.
        ActivityAppointmentTime1.AppointmentTimeViewModel vModel2 = (ActivityAppointmentTime1.AppointmentTimeViewModel) this_.getViewModel();
        vModel2.dualOptionDialog.showDialog.setValue(it);
    }
}
