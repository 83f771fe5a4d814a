/*
 * Lets the keyboard's Done key submit the negotiation dialog's content, through the view model
 * captured at construction.
 */
package app.ui.callbacks2;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.welvefen.ddstudy.android.activity.ActivityAppointmentDetails;

import kotlin.jvm.internal.Intrinsics;

public final class AppointmentEditorActionListener implements TextView.OnEditorActionListener {
    public final ActivityAppointmentDetails.NegotiationDialogViewModel viewModel;
    public AppointmentEditorActionListener(ActivityAppointmentDetails.NegotiationDialogViewModel viewModel) {
        this.viewModel = viewModel;
    }
    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        ActivityAppointmentDetails.NegotiationDialogViewModel editContentDialogViewModel = viewModel;
        Intrinsics.checkNotNullParameter(editContentDialogViewModel, "$viewModel");
        // Only IME_ACTION_DONE is consumed, and returning true stops the default handling; any
        // other action (next, search and so on) returns false so the TextView handles it as usual.
        if (i == EditorInfo.IME_ACTION_DONE) {
            editContentDialogViewModel.sendContent();
            return true;
        }
        return false;
    }
}
