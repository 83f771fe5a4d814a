/*
 * Maps the integer state from the observed LiveData to a UI task for the appointment details
 * screen. It posts that task instead of running it inline. States -2 and 2 post loading-dialog
 * tasks to the root view; -1, 0 and 1 post refresh tasks to the refresh layout; any other value or
 * null is ignored. Posting defers each task until the view's message queue runs it.
 */
package app.ui.callbacks2;

import androidx.lifecycle.Observer;

import com.welvefen.ddstudy.android.activity.ActivityAppointmentDetails;

import app.databinding.AppointmentDetailsBinding;

/**
 * 约定状态监听器 根据状态值向对应视图投递任务
 * <p>
 * Observer for appointment state
 * Trigger during [onChanged]
 */
public final class AppointmentStateObserver implements Observer {
    public final ActivityAppointmentDetails activity;

    /**
     * 处理状态变化
     *
     * @param t 新状态值
     */
    @Override
    public final void onChanged(Object t) {
        ActivityAppointmentDetails target = this.activity;
        Integer state = (Integer) t;
        // Each null check comes before unboxing, since comparing a null Integer with an int
        // literal would throw NullPointerException.
        if (state != null && state == -2) {
            AppointmentDetailsBinding binding = (AppointmentDetailsBinding) target.getBinding();
            binding.getRoot().post(new AppointmentLoadingRunnable(target));
            return;
        }
        if (state != null && state == -1) {
            AppointmentDetailsBinding binding = (AppointmentDetailsBinding) target.getBinding();
            binding.refreshLayout.post(new RefreshStartRunnable(target));
            return;
        }
        if (state != null && state == 0) {
            AppointmentDetailsBinding binding = (AppointmentDetailsBinding) target.getBinding();
            binding.refreshLayout.post(new AppointmentRefreshStopTask(target));
            return;
        }
        if (state != null && state == 1) {
            AppointmentDetailsBinding binding = (AppointmentDetailsBinding) target.getBinding();
            binding.refreshLayout.post(new AppointmentRefreshTask(target));
            return;
        }
        // Null and values outside -2 to 2, for example 3, leave here without posting anything.
        if (state == null || state != 2) return;
        AppointmentDetailsBinding binding = (AppointmentDetailsBinding) target.getBinding();
        binding.getRoot().post(new AppointmentLoadingDismisser(target));
    }

    public AppointmentStateObserver(ActivityAppointmentDetails appointmentDetails) {
        this.activity = appointmentDetails;
    }
}
