/*
 * Keeps the confirm dialog's showDialog in step with an observed Boolean. On a true value it first
 * obtains the value of the activity's presenter Lazy, checks it is non-null and casts it to
 * ProfileEditBinding.
 */
package app.ui.callbacks2;

import app.databinding.ProfileEditBinding;

import com.welvefen.ddstudy.android.activity.ActivityAppointmentTime1;

import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

public final class IdentificationDialogObserver implements Observer {
   public final ActivityAppointmentTime1 activity;

   public IdentificationDialogObserver(ActivityAppointmentTime1 activity) {
      this.activity = activity;
   }

   @Override
   public final void onChanged(Object value) {
      ActivityAppointmentTime1 activity = this.activity;
      Boolean show = (Boolean) value;
      Intrinsics.checkNotNullParameter(activity, "this$0");
      if (Intrinsics.areEqual(show, Boolean.TRUE)) {
         // Forces the lazy dialog binding to be created
         Object dialogBindingValue = activity.getPresenterLazy().getValue();
         // Throws if the lazy value is null; the cast throws ClassCastException for any other
         // type.
         Intrinsics.checkNotNullExpressionValue(dialogBindingValue, "<get-identificationDialogBinding>(...)");
         ProfileEditBinding dialogBinding = (ProfileEditBinding) dialogBindingValue;
      }
      ((ActivityAppointmentTime1.AppointmentTimeViewModel) activity.getViewModel()).getConfirmDialogLazy().getValue().showDialog.setValue(show);
   }
}
