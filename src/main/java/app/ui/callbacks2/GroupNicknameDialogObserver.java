/*
 * Keeps the need-info dialog's showDialog in step with an observed Boolean. On a true value it
 * first reads the activity's input presenter, checks that it is non-null and casts it to
 * ProfileEditBinding.
 */
package app.ui.callbacks2;

import app.databinding.ProfileEditBinding;

import com.welvefen.ddstudy.android.activity.ActivityGroupNickname;

import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

public final class GroupNicknameDialogObserver implements Observer {
   public final ActivityGroupNickname activity;

   public GroupNicknameDialogObserver(ActivityGroupNickname activity) {
      this.activity = activity;
   }

   @Override
   public final void onChanged(Object value) {
      ActivityGroupNickname activity = this.activity;
      Boolean show = (Boolean) value;
      Intrinsics.checkNotNullParameter(activity, "this$0");
      if (Intrinsics.areEqual(show, Boolean.TRUE)) {
         // Forces the lazy dialog binding to be created
         Object dialogBindingValue = activity.getInputPresenter();
         // Throws if getInputPresenter returned null; the cast below throws ClassCastException if
         // the value is not a ProfileEditBinding.
         Intrinsics.checkNotNullExpressionValue(dialogBindingValue, "<get-doubtDialogBinding>(...)");
         ProfileEditBinding dialogBinding = (ProfileEditBinding) dialogBindingValue;
      }
      // Set for every value, including false and null, so the dialog also hides through this path.
      activity.getViewModel().getNeedInfoDialog().showDialog.setValue(show);
   }
}
