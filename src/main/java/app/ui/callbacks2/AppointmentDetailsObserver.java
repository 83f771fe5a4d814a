/*
 * Observes a Boolean and forwards it to the start-consult dialog view model's showDialog, so that
 * dialog opens or closes with the value.
 */
package app.ui.callbacks2;

import androidx.lifecycle.Observer;

import app.databinding.ProfileEditBinding;
import com.welvefen.ddstudy.android.activity.ActivityAppointmentDetails;

import kotlin.jvm.internal.Intrinsics;

public final class AppointmentDetailsObserver implements Observer {
    public final ActivityAppointmentDetails activity;

    @Override
    public final void onChanged(Object obj) {
        ActivityAppointmentDetails this$0 = this.activity;
        Boolean it = (Boolean) obj;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // On TRUE the activity's dialog binding is fetched first, and the not-null check throws if
        // the getter returns null; FALSE or null skips this and only forwards the value.
        if (Intrinsics.areEqual(it, Boolean.TRUE)) {
            Object value = this$0.getStartConsultDialogBinding();
            Intrinsics.checkNotNullExpressionValue(value, "<get-dialogStartChattingBinding>(...)");
            ProfileEditBinding binding = (ProfileEditBinding) value;
        }
        ((ActivityAppointmentDetails.AppointmentDetailsViewModel) this$0.getViewModel()).getStartConsultDialogViewModel().showDialog.setValue(it);
    }

    public AppointmentDetailsObserver(ActivityAppointmentDetails this$0) {
        this.activity = this$0;
    }
}
