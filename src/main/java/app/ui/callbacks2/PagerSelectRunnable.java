/*
 * Switches the appointment list's view pager to a page fixed when the runnable is built.
 */
package app.ui.callbacks2;

import com.welvefen.ddstudy.android.activity.ActivityAppointmentList;

import app.databinding.AppointmentListBinding;
import app.ui.base.BaseActivity;
import kotlin.jvm.internal.Intrinsics;

public final class PagerSelectRunnable implements Runnable {
    public final ActivityAppointmentList activity;
    public final int position;

    public PagerSelectRunnable(ActivityAppointmentList activityAppointmentList, int position) {
        this.activity = activityAppointmentList;
        // The position is an int captured at construction, so later changes to the caller's
        // variable have no effect on this runnable.
        this.position = position;
    }

    @Override
    public final void run() {
        BaseActivity appointmentActivity = this.activity;
        int position = this.position;
        Intrinsics.checkNotNullParameter(appointmentActivity, "this$0");
        ((AppointmentListBinding) appointmentActivity.getBinding()).viewPager.setCurrentItem(position);
    }
}
