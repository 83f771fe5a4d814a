/*
 * Moves the appointment list's pager to a page number pushed from observable state, skipping null
 * and the page already shown.
 */
package app.ui.callbacks2;

import app.databinding.AppointmentListBinding;

import com.welvefen.ddstudy.android.activity.ActivityAppointmentList;

public final class AppointmentPageObserver implements androidx.lifecycle.Observer {
  public final ActivityAppointmentList activity;

  public AppointmentPageObserver(ActivityAppointmentList activity) {
    this.activity = activity;
  }

  @Override
  public void onChanged(Object o) {
    Integer page = (Integer) o;
    if (page != null) {
      int position = page.intValue();
      // The selection is posted rather than done at once, so it runs after the current pass on the
      // pager's message queue.
      if (position != ((AppointmentListBinding) activity.getBinding()).viewPager.getCurrentPosition()) {
        ((AppointmentListBinding) activity.getBinding()).viewPager
            .post(new PagerSelectRunnable(activity, position));
      }
    }
  }
}
