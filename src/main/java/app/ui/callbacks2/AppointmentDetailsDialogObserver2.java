/*
 * Forwards an observed Boolean to the showDialog flag of the negotiation dialog view model, so the
 * dialog tracks whatever value arrives.
 */
package app.ui.callbacks2;

import com.welvefen.ddstudy.android.activity.ActivityAppointmentDetails;

import app.databinding.EditTextBinding;
import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

public final class AppointmentDetailsDialogObserver2 implements Observer {
    public final ActivityAppointmentDetails activity;

    public AppointmentDetailsDialogObserver2(ActivityAppointmentDetails activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object t) {
        ActivityAppointmentDetails this_ = activity;
        Boolean it = (Boolean) t;
        Intrinsics.checkNotNullParameter(this_, "this$0");
        // Only TRUE fetches the negotiation dialog binding, and that getter runs before showDialog
        // changes. FALSE and null skip it but are still passed on to showDialog.
        if (Intrinsics.areEqual(it, Boolean.TRUE)) {
            EditTextBinding binding = this_.getNegotiationDialogBinding();
        }
        Object value = ((ActivityAppointmentDetails.AppointmentDetailsViewModel) this_.getViewModel()).getNegotiationDialogViewModel();
        ((ActivityAppointmentDetails.NegotiationDialogViewModel)value).showDialog.setValue(it);
    }

}
