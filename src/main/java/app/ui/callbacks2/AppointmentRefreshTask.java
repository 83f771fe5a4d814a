/*
 * Runnable that ends a refresh of the appointment details screen: it first surfaces the view
 * model's network tip as a short toast, then stops the pull-to-refresh spinner.
 */
package app.ui.callbacks2;

import app.databinding.AppointmentDetailsBinding;
import app.ui.base.BaseActivity;
import com.welvefen.ddstudy.android.activity.ActivityAppointmentDetails;

import kotlin.jvm.internal.Intrinsics;

public final class AppointmentRefreshTask implements Runnable {
    public final ActivityAppointmentDetails f$0;

    public AppointmentRefreshTask(ActivityAppointmentDetails activityAppointmentDetails) {
        this.f$0 = activityAppointmentDetails;
    }

    public final void run() {
        BaseActivity baseActivity = this.f$0;
        Intrinsics.checkNotNullParameter(baseActivity, "this$0");
        String networkTip = ((ActivityAppointmentDetails.AppointmentDetailsViewModel) baseActivity.getViewModel()).getNetworkTip();
        // A null tip means there is nothing to report, so only the spinner is stopped; the spinner
        // is turned off in every case.
        if (networkTip != null) {
            baseActivity.showShortToast(networkTip);
        }
        ((AppointmentDetailsBinding) baseActivity.getBinding()).refreshLayout.setRefreshing(false);
    }
}
