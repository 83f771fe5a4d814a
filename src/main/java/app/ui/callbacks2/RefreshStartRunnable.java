/*
 * Puts the appointment-details screen's refreshLayout into its refreshing state. As a Runnable, it
 * can be posted to a view's queue instead of running at once.
 */
package app.ui.callbacks2;

import com.welvefen.ddstudy.android.activity.ActivityAppointmentDetails;
import app.databinding.AppointmentDetailsBinding;
import app.ui.base.BaseActivity;

public final class RefreshStartRunnable implements Runnable {
    public final ActivityAppointmentDetails activity;

    public RefreshStartRunnable(ActivityAppointmentDetails activityAppointmentDetails) {
        this.activity = activityAppointmentDetails;
    }

    @Override
    public final void run() {
        BaseActivity activity = this.activity;
        ((AppointmentDetailsBinding) activity.getBinding()).refreshLayout.setRefreshing(true);
    }
}
