/*
 * Reacts to each change of the abort-reason text in the appointment details screen. It stores the
 * text as the abort dialog's selected reason and asks that dialog model to reset its enabled
 * state. When the text is non-empty it gives every preset reason option the same oval drawable. It
 * then shows how many of 30 characters are left.
 */
package app.ui.callbacks2;

import app.databinding.AppointmentDetailsBinding3;
import app.ui.base.BaseActivity;

import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.android.activity.ActivityAppointmentDetails;

import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

public final class AppointmentDetailsTextObserver implements Observer {
   public final ActivityAppointmentDetails activity;
   /**
    * Binding of the abort dialog, whose statusText shows the characters left.
    */
   public final AppointmentDetailsBinding3 dialogBinding;

   public AppointmentDetailsTextObserver(ActivityAppointmentDetails activity, AppointmentDetailsBinding3 dialogBinding) {
      this.activity = activity;
      this.dialogBinding = dialogBinding;
   }

   @Override
   public final void onChanged(Object value) {
      BaseActivity activity = this.activity;
      AppointmentDetailsBinding3 dialogBinding = this.dialogBinding;
      // The value may be null: a null text is stored as a null reason, leaves the preset options
      // alone and counts as length 0.
      CharSequence text = (CharSequence) value;
      Intrinsics.checkNotNullParameter(activity, "this$0");
      Intrinsics.checkNotNullParameter(dialogBinding, "$dialogBinding");
      ((ActivityAppointmentDetails.AppointmentDetailsViewModel) activity.getViewModel()).getAbortDialogViewModel().setSelectedReason(text == null ? null : text.toString());
      ((ActivityAppointmentDetails.AppointmentDetailsViewModel) activity.getViewModel()).getAbortDialogViewModel().resetEnabled();
      // A typed reason clears the look of the preset options
      if (text != null && text.length() > 0) {
         for (ActivityAppointmentDetails.ReasonItem option : ((ActivityAppointmentDetails.AppointmentDetailsViewModel) activity.getViewModel()).getAbortDialogViewModel().getReasonItems()) {
            // The drawable bounds are reset after the resource changes, so each option is sized
            // for its new drawable.
            option.setDrawableResources(R.drawable.oval_18dp_transparent_00000000_stroke_gray_cccccc_1_5dp);
            option.resetDrawableBounds();
         }
      }
      // Worked numbers: 12 typed characters show "18", a null text shows "30", and 32 characters
      // show "-2", since nothing caps the length here.
      dialogBinding.statusText.setText(String.valueOf(30 - (text != null ? text.length() : 0)));
   }
}
