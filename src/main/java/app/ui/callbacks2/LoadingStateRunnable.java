/*
 * Sets the appointment-details view model's isLoading LiveData to 2 when run. LiveData.setValue
 * must be called on the main thread, so the runnable has to run there.
 */
package app.ui.callbacks2;

import com.welvefen.ddstudy.android.activity.ActivityAppointmentDetails;

import app.ui.base.BaseActivity;
import kotlin.jvm.internal.Intrinsics;

public final class LoadingStateRunnable implements Runnable {
    public final ActivityAppointmentDetails.AppointmentDetailsViewModel state;

    public LoadingStateRunnable(ActivityAppointmentDetails.AppointmentDetailsViewModel appointmentDetailsViewModel) {
        this.state = appointmentDetailsViewModel;
    }

    @Override
    public final void run() {
        BaseActivity.BaseViewModel viewModel = this.state;
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        // The null check just above makes a missing view model fail before any LiveData is
        // touched.
        viewModel.isLoading().setValue(2);
    }
}
