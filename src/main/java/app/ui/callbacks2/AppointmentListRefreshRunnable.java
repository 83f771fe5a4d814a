/*
 * Ends a pull-to-refresh cycle on the appointment list. When run, it dismisses the activity's
 * loading dialog, shows the view model's network tip as a short toast if one is set, and stops the
 * refresh animation of the bound layout. The activity, view model and binding are all captured at
 * construction, so run needs nothing else.
 */
package app.ui.callbacks2;

import com.welvefen.ddstudy.android.activity.ActivityAppointmentList;

import app.databinding.RefreshListBinding;
import app.ui.base.BaseActivity;

/**
 * 下拉刷新停止任务
 * A runnable to stop loading animation and refreshing
 */
public final class AppointmentListRefreshRunnable implements Runnable {
    public final ActivityAppointmentList activity;
    public final ActivityAppointmentList.AppointmentPageViewModel networkState;
    public final RefreshListBinding binding;

    @Override
    public final void run() {
        ActivityAppointmentList target = this.activity;
        BaseActivity.BaseViewModel networkState = this.networkState;
        RefreshListBinding binding = this.binding;

        //关闭加载对话框，有网络提示信息时显示
        target.dismissLoadingDialog();
        // The tip is read through the base view model type. A null tip only skips the toast; the
        // dialog is dismissed and refreshing is stopped either way.
        String networkTip = networkState.getNetworkTip();
        if (networkTip != null) {
            target.showShortToast(networkTip);
        }
        //停止刷新动画
        binding.refreshLayout.setRefreshing(false);
    }

    public AppointmentListRefreshRunnable(ActivityAppointmentList activityAppointmentList, ActivityAppointmentList.AppointmentPageViewModel appointmentPageViewModel, RefreshListBinding refreshListBinding) {
        this.activity = activityAppointmentList;
        this.networkState = appointmentPageViewModel;
        this.binding = refreshListBinding;
    }
}
