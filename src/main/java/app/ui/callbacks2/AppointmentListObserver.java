/*
 * Turns an integer load state into work on the list view. A state of -1 starts a refresh, 0 runs
 * the done runnable, and 1 runs the refresh runnable with the view model. Each action is posted to
 * the RecyclerView's queue, so it runs later on the UI thread rather than inside this callback.
 * Null and any other value are ignored.
 */
package app.ui.callbacks2;

import app.databinding.RefreshListBinding;

import com.welvefen.ddstudy.android.activity.ActivityAppointmentList;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.Observer;

public final class AppointmentListObserver implements Observer {

   public final RefreshListBinding binding;

   public final ActivityAppointmentList activity;

   /**
    * Passed only to the runnable for state 1.
    */
   public final ActivityAppointmentList.AppointmentPageViewModel listener;


   @Override
   public final void onChanged(Object value) {
      RefreshListBinding binding = this.binding;
      ActivityAppointmentList activity = this.activity;
      ActivityAppointmentList.AppointmentPageViewModel listener = this.listener;
      Integer state = (Integer) value;
      Intrinsics.checkNotNullParameter(activity, "this$0");
      // Each null check comes before unboxing, so a null state matches no branch instead of
      // throwing.
      if (state != null && state == -1) {
         binding.recyclerView.post(new RefreshStarter(binding));
      } else if (state != null && state == 0) {
         binding.recyclerView.post(new AppointmentListDoneRunnable(activity, binding));
      } else if (state != null && state == 1) {
         binding.recyclerView.post(new AppointmentListRefreshRunnable(activity, listener, binding));
      }

   }

   public AppointmentListObserver(RefreshListBinding binding, ActivityAppointmentList activity, ActivityAppointmentList.AppointmentPageViewModel listener) {
      this.binding = binding;
      this.activity = activity;
      this.listener = listener;
   }
}
