/*
 * Runnable that closes the appointment details page's loading dialog when it runs, so the
 * dismissal can be posted or scheduled for later.
 */
package app.ui.callbacks2;

import com.welvefen.ddstudy.android.activity.ActivityAppointmentDetails;

public final class AppointmentLoadingDismisser implements Runnable {

    public final ActivityAppointmentDetails activity;

    public AppointmentLoadingDismisser(ActivityAppointmentDetails activityAppointmentDetails) {
        this.activity = activityAppointmentDetails;
    }

    @Override
    public final void run() {
        activity.dismissLoadingDialog();
    }
}
