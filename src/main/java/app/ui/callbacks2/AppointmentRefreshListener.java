/*
 * Handles a pull-to-refresh on the appointment details screen by showing the loading dialog
 * through the activity's view model and then asking that view model to load the details again.
 */
package app.ui.callbacks2;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.base.BaseActivity;

import com.welvefen.ddstudy.android.activity.ActivityAppointmentDetails;

public final class AppointmentRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final ActivityAppointmentDetails activity;

    public AppointmentRefreshListener(ActivityAppointmentDetails activityAppointmentDetails) {
        this.activity = activityAppointmentDetails;
    }

    @Override
    public final void onRefresh() {
        // The view model is read from the activity on each refresh and cast to the details view
        // model type. The dialog is shown before the load starts.
        BaseActivity baseActivity = this.activity;
        ((ActivityAppointmentDetails.AppointmentDetailsViewModel) baseActivity.getViewModel()).showLoadingDialog();
        ((ActivityAppointmentDetails.AppointmentDetailsViewModel) baseActivity.getViewModel()).loadDetails();
    }
}
