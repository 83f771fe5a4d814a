/*
 * Clears the reason dialog's text input whenever the observed mode changes.
 */
package app.ui.callbacks2;

import androidx.lifecycle.Observer;

import app.databinding.AppointmentDetailsBinding3;

/**
 * Observes the reason dialog's mode, which is set each time the dialog is opened for an action:
 * a reason typed for an earlier action is cleared from the input.
 */
public final class DialogClearInputObserver implements Observer<Boolean> {
    public final AppointmentDetailsBinding3 dialogBinding;

    public DialogClearInputObserver(AppointmentDetailsBinding3 dialogBinding) {
        this.dialogBinding = dialogBinding;
    }

    @Override
    public void onChanged(Boolean reasonMode) {
        // The value is not read: true, false and null all clear the text. This includes the
        // current value that LiveData delivers when the observer is first registered.
        dialogBinding.inputEdit.setText(null);
    }
}
