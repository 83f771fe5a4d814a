/*
 * Passes each change of the help flag to the explanation dialog's showDialog LiveData.
 */
package app.ui.callbacks2;

import androidx.lifecycle.Observer;

import com.welvefen.ddstudy.android.activity.ActivityConsultationOverview;

/**
 * Shows the explanation dialog of the consultation overview when its help flag turns true; the
 * dialog is built on first use.
 */
public final class ConsultationOverviewObserver implements Observer<Boolean> {
    public final ActivityConsultationOverview activity;

    public ConsultationOverviewObserver(ActivityConsultationOverview activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Boolean visible) {
        // getTitleBar is called only when the flag is true, and its result is discarded. False and
        // null reach the dialog without that call.
        if (Boolean.TRUE.equals(visible)) {
            activity.getTitleBar();
        }
        activity.getViewModel().getDialogViewModel().showDialog.setValue(visible);
    }
}
