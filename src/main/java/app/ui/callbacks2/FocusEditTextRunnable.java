/*
 * Focuses a given EditText and moves its cursor to the end. It then asks the appointment details
 * negotiation dialog to show the keyboard by setting its showKeyboard value to true.
 */
package app.ui.callbacks2;

import android.widget.EditText;

import com.welvefen.ddstudy.android.activity.ActivityAppointmentDetails;

public final class FocusEditTextRunnable implements Runnable {
    public final ActivityAppointmentDetails this$0;
    public final EditText this$1;

    public FocusEditTextRunnable(EditText editText, ActivityAppointmentDetails activityAppointmentDetails) {
        this.this$1 = editText;
        this.this$0 = activityAppointmentDetails;
    }

    @Override
    public final void run() {
        EditText editText = this.this$1;
        ActivityAppointmentDetails activityAppointmentDetails = this.this$0;
        // Focus is requested before showKeyboard is set, so the keyboard signal arrives when the
        // field already holds focus.
        editText.requestFocus();
        editText.setSelection(editText.length());
        ((ActivityAppointmentDetails.AppointmentDetailsViewModel) activityAppointmentDetails.getViewModel()).getNegotiationDialogViewModel().showKeyboard.setValue(Boolean.TRUE);
    }
}
