/*
 * Scrolls the notification list back to its first item whenever the observed flag is true; false
 * and null leave the list where it is.
 */
package app.ui.callbacks2;

import app.databinding.NotificationListBinding3;
import app.ui.base.BaseActivity;

import com.welvefen.ddstudy.android.activity.ActivityNotificationList;

import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

public final class NotificationListScrollObserver implements Observer {
   public final ActivityNotificationList activity;

   public NotificationListScrollObserver(ActivityNotificationList activity) {
      this.activity = activity;
   }

   @Override
   public final void onChanged(Object value) {
      BaseActivity activity = this.activity;
      Boolean scrollToTop = (Boolean) value;
      int clinitTrigger = ActivityNotificationList.clinitTrigger;
      Intrinsics.checkNotNullParameter(activity, "this$0");
      // areEqual treats null as not true, so a null value is ignored rather than unboxed.
      // scrollToPosition jumps straight to the position without animating.
      if (Intrinsics.areEqual(scrollToTop, Boolean.TRUE)) {
         ((NotificationListBinding3) activity.getBinding()).recyclerView.scrollToPosition(0);
      }
   }
}
