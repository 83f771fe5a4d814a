/*
 * Handles swipe-to-refresh on the appointment list by marking the page view model for a reload and
 * then asking it to load more.
 */
package app.ui.callbacks2;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.welvefen.ddstudy.android.activity.ActivityAppointmentList;

public final class AppointmentListRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final ActivityAppointmentList.AppointmentPageViewModel listener;

    @Override
    public final void onRefresh() {
        ActivityAppointmentList.AppointmentPageViewModel this$0 = this.listener;
        // The flag is set before loadMore is called, so it is already true when that call starts.
        this$0.needsReload = true;
        this$0.loadMore();
    }

    public AppointmentListRefreshListener(ActivityAppointmentList.AppointmentPageViewModel this$0) {
        this.listener = this$0;
    }
}
