/*
 * Saves the appointment list's scroll state into the page view model. It records the index of the
 * first visible item and how far that item's top has moved past the list's top padding, so the
 * position can be restored later.
 */
package app.ui.callbacks2;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welvefen.ddstudy.android.activity.ActivityAppointmentList;

public final class AppointmentListScrollRunnable implements Runnable {
    public final ActivityAppointmentList.AppointmentPageViewModel state;
    public final LinearLayoutManager layoutManager;
    public final RecyclerView recyclerView;

    public AppointmentListScrollRunnable(ActivityAppointmentList.AppointmentPageViewModel appointmentPageViewModel, LinearLayoutManager linearLayoutManager, RecyclerView recyclerView) {
        this.state = appointmentPageViewModel;
        this.layoutManager = linearLayoutManager;
        this.recyclerView = recyclerView;
    }

    @Override
    public final void run() {
        ActivityAppointmentList.AppointmentPageViewModel appointmentPageViewModel = this.state;
        LinearLayoutManager linearLayoutManager = this.layoutManager;
        RecyclerView recyclerView = this.recyclerView;
        appointmentPageViewModel.setScrollPosition(linearLayoutManager.findFirstVisibleItemPosition());
        View findViewByPosition = linearLayoutManager.findViewByPosition(appointmentPageViewModel.getScrollPosition());
        if (findViewByPosition != null) {
            // The offset is paddingTop minus the decorated top. With 16px of padding and a
            // decorated top of -40px, 56px of the item have scrolled past the padding edge.
            appointmentPageViewModel.setScrollOffset(recyclerView.getPaddingTop() - linearLayoutManager.getDecoratedTop(findViewByPosition));
        } else {
            // If no view is laid out for that position, as with an empty list, the offset falls
            // back to 0.
            appointmentPageViewModel.setScrollOffset(0);
        }
    }
}
