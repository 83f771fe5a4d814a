/*
 * Refills the abort dialog's reason list whenever an Integer type code changes. Only the codes 1,
 * 3 and 10 are acted on. For these, the current reason items are emptied and then filled with the
 * entries that getReasonsByType holds for that code.
 */
package app.ui.callbacks2;

import com.welvefen.ddstudy.android.activity.ActivityAppointmentDetails;

import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class AppointmentDetailsObserver4 implements Observer {
    public final ActivityAppointmentDetails activity;

    public AppointmentDetailsObserver4(final ActivityAppointmentDetails activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(final Object value) {
        final ActivityAppointmentDetails activity = this.activity;
        final Integer n = (Integer)value;
        Intrinsics.checkNotNullParameter((Object)activity, "this$0");
        // Any other value, null included, returns here and leaves the current reason items as they
        // were.
        if ((n == null || n != 1) && (n == null || n != 3) && (n == null || n != 10)) {
            return;
        }
        ((ActivityAppointmentDetails.AppointmentDetailsViewModel)activity.getViewModel()).getAbortDialogViewModel().getReasonItems().clear();
        // Clearing first means the list holds only the new type's reasons. If the map has no entry
        // for the code, for example 10 with no key, the list is left empty.
        final List<ActivityAppointmentDetails.ReasonItem> list = ((ActivityAppointmentDetails.AppointmentDetailsViewModel)activity.getViewModel()).getAbortDialogViewModel().getReasonsByType().get(n);
        if (list != null) {
            ((ActivityAppointmentDetails.AppointmentDetailsViewModel)activity.getViewModel()).getAbortDialogViewModel().getReasonItems().addAll(list);
        }
    }
}
