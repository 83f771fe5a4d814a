package app.ui.callbacks2

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.RefreshListBinding
import com.welvefen.ddstudy.android.activity.ActivityAppointmentList

/**
 * A scroll listener for the appointment list that handles pagination.
 *
 * When scrolling stops, the visible items are handled by a posted runnable;
 * when the user reaches the bottom, more data is loaded.
 *
 * @property listener The view model responsible for data loading.
 * @property binding The view binding for accessing the RecyclerView.
 */
class AppointmentScrollListener(
    private val listener: ActivityAppointmentList.AppointmentPageViewModel,
    private val binding: RefreshListBinding
) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // Once scrolling stops, post the handling of the visible items.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // Assumes a LinearLayoutManager; any other layout manager throws here.
            val manager = recyclerView.layoutManager as LinearLayoutManager
            binding.recyclerView.post(AppointmentListScrollRunnable(listener, manager, recyclerView))
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // Prevent parent scroll interference.
        recyclerView.getParent()?.requestDisallowInterceptTouchEvent(true);

        // Fetch more data when the user scrolls to the bottom, unless loading state is -1.
        if (dy != 0 && !recyclerView.canScrollVertically(1)) {
            // A loading state of -1 suppresses further requests.
            if (listener.isLoading.value != -1) {
                listener.getData()
            }
        }
    }
}
