/*
 * Keeps the appointment change page's confirmation dialog in step with a Boolean LiveData. The
 * first true value builds the dialog and stores its binding on the activity. Every value,
 * including false or null, is then copied to the dialog model's show flag.
 */
package app.ui.callbacks2;

import androidx.lifecycle.Observer;

import app.databinding.ProfileEditBinding;
import app.dialog2.BaseDialog;
import com.welvefen.ddstudy.android.activity.ActivityChangeAppointmentInfo;

public final class AppointmentDialogObserver2 implements Observer {

    public final ActivityChangeAppointmentInfo activity;

    public AppointmentDialogObserver2(ActivityChangeAppointmentInfo changeAppointmentInfo) {
        this.activity = changeAppointmentInfo;
    }

    @Override
    public final void onChanged(Object obj) {
        Boolean show = (Boolean) obj;
        // The dialog is built only the first time it has to be shown.
        if (Boolean.TRUE.equals(show) && activity.orderDetailHeadBinding == null) {
            activity.orderDetailHeadBinding = (ProfileEditBinding) new BaseDialog.DefaultBuilder<>(
                    ((ActivityChangeAppointmentInfo.AppointmentViewModel) activity.getViewModel()).getConfirmDialog(), activity)
                    .getBinding();
        }
        ((ActivityChangeAppointmentInfo.AppointmentViewModel) activity.getViewModel()).getConfirmDialog().showDialog.setValue(show);
    }
}
