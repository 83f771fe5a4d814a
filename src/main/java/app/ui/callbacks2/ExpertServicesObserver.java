/*
 * Keeps the badge wheel dialog in step with the show flag, refreshing its rows and its selection
 * on each show.
 */
package app.ui.callbacks2;

import androidx.lifecycle.Observer;

import app.databinding.SingleWheelBinding;
import app.dialog3.WheelOptionsBinder;
import com.welvefen.ddstudy.android.activity.ActivityExpertIdentification;

/**
 * The expert screen's services ("徽章") wheel: built on the first true value, its rows are the
 * badges the services request loaded, and it opens on the badge last confirmed.
 */
public final class ExpertServicesObserver implements Observer<Boolean> {
    public final ActivityExpertIdentification activity;

    public ExpertServicesObserver(ActivityExpertIdentification activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Boolean show) {
        ActivityExpertIdentification.ExpertIdentificationViewModel viewModel = activity.getViewModel();
        ActivityExpertIdentification.BadgeWheelDialog dialog = viewModel.getServiceDialog();
        if (Boolean.TRUE.equals(show)) {
            // The wheel binding is created once and stored on the activity.
            if (activity.getSingleWheelBinding() == null) {
                activity.setSingleWheelBinding((SingleWheelBinding) new WheelOptionsBinder(dialog, activity).getBinding());
            }
            // Rows are rebuilt from the current badges on every show, so no names from an earlier
            // load remain.
            dialog.getItems().clear();
            for (ActivityExpertIdentification.BadgeItem badge : viewModel.getBadges()) {
                dialog.getItems().add(badge.getBadgeName());
            }
            // Starting from savedIndex drops any scrolling that was not confirmed. Example: with
            // badges A, B and C and savedIndex 1, the wheel opens on B.
            dialog.getSelectedIndex().setValue(dialog.getSavedIndex());
        }
        // False and null are forwarded too, which hides the dialog without touching its rows.
        dialog.showDialog.setValue(show);
    }
}
