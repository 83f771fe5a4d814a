/*
 * Reacts to a Boolean show/hide signal for the appointment details menu dialog. On true it first
 * reaches the dialog binding through the activity, then it forwards the same value to the menu
 * dialog view model's showDialog LiveData.
 */
package app.ui.callbacks2;

import app.databinding.ConstraintListBinding;
import com.welvefen.ddstudy.android.activity.ActivityAppointmentDetails;
import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

public final class AppointmentDialogObserver3 implements Observer {
    public final ActivityAppointmentDetails activity;

    public AppointmentDialogObserver3(ActivityAppointmentDetails activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object t) {
        ActivityAppointmentDetails self = activity;
        Boolean show = (Boolean) t;
        Intrinsics.checkNotNullParameter(self, "this$0");
        // Only an exact true reaches the binding; false and null skip it.
        if (Intrinsics.areEqual(show, true)) {
            // Touching the lazy binding makes sure the dialog view exists before it is shown
            Object value = self.getMenuDialogBinding();
            Intrinsics.checkNotNullExpressionValue(value, "<get-dialogMenuBinding>(...)");
            ConstraintListBinding binding = (ConstraintListBinding) value;
        }
        ActivityAppointmentDetails.AppointmentDetailsViewModel vm = self.requireViewModel();
        // The raw value, null included, is passed on, so hiding also goes through this observer.
        vm.getMenuDialogViewModel().showDialog.setValue(show);
    }
}
