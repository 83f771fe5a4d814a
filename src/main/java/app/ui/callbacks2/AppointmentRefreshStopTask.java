/*
 * Runnable that stops the pull-to-refresh spinner of the appointment details screen it was built
 * with, and does nothing else.
 */
package app.ui.callbacks2;

import app.databinding.AppointmentDetailsBinding;
import app.ui.base.BaseActivity;
import com.welvefen.ddstudy.android.activity.ActivityAppointmentDetails;

import kotlin.jvm.internal.Intrinsics;

public final class AppointmentRefreshStopTask implements Runnable {
    public final ActivityAppointmentDetails f$0;

    public AppointmentRefreshStopTask(ActivityAppointmentDetails activityAppointmentDetails) {
        this.f$0 = activityAppointmentDetails;
    }

    public final void run() {
        BaseActivity baseActivity = this.f$0;
        // Fails fast with an exception if the captured screen is null, before the binding is
        // touched.
        Intrinsics.checkNotNullParameter(baseActivity, "this$0");
        ((AppointmentDetailsBinding) baseActivity.getBinding()).refreshLayout.setRefreshing(false);
    }
}
