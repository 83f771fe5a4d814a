/*
 * Mirrors an observed Boolean into the signature dialog's showDialog. When the value is true, it
 * also posts GroupInfoDialogShowRunnable to the edit-name dialog's root view.
 */
package app.ui.callbacks2;

import com.welvefen.ddstudy.android.activity.ActivityGroupInfo;

import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

public final class GroupInfoDialogObserver2 implements Observer {
   public final ActivityGroupInfo activity;

   public GroupInfoDialogObserver2(ActivityGroupInfo activity) {
      this.activity = activity;
   }

   @Override
   public final void onChanged(Object value) {
      ActivityGroupInfo activity = this.activity;
      Boolean show = (Boolean) value;
      Intrinsics.checkNotNullParameter(activity, "this$0");
      if (Intrinsics.areEqual(show, Boolean.TRUE)) {
         // post defers the runnable to the view's message queue, so it runs after this method has
         // set showDialog below.
         activity.getDialogEditNameBinding().getRoot().post(new GroupInfoDialogShowRunnable(activity));
      }
      // False and null are forwarded as they are; only true schedules the runnable.
      activity.getViewModel().getSignatureDialog().showDialog.setValue(show);
   }
}
