/*
 * Ends a load on the appointment list screen: when run, it closes the activity's loading dialog
 * and stops the swipe-refresh spinner of the given list binding.
 */
package app.ui.callbacks2;

import com.welvefen.ddstudy.android.activity.ActivityAppointmentList;

import app.databinding.RefreshListBinding;
import app.ui.base.BaseActivity;

public final class AppointmentListDoneRunnable implements Runnable {
    public final ActivityAppointmentList activity;
    public final RefreshListBinding binding;

    public AppointmentListDoneRunnable(ActivityAppointmentList activityAppointmentList, RefreshListBinding refreshListBinding) {
        this.activity = activityAppointmentList;
        this.binding = refreshListBinding;
    }

    @Override
    public final void run() {
        BaseActivity activity = this.activity;
        RefreshListBinding binding = this.binding;
        activity.dismissLoadingDialog();
        // Without setRefreshing(false), the pull-to-refresh indicator keeps spinning after the
        // load has ended.
        binding.refreshLayout.setRefreshing(false);
    }
}
