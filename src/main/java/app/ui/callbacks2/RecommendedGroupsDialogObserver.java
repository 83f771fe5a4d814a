/*
 * Forwards the watched Boolean to the footer item's showDialog state on the recommended groups
 * screen. When the value is true, it first fetches the dialog binding.
 */
package app.ui.callbacks2;

import app.databinding.ProfileEditBinding;

import com.welvefen.ddstudy.android.activity.ActivityRecommendedGroups;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.Observer;

public final class RecommendedGroupsDialogObserver implements Observer {
   public final ActivityRecommendedGroups activity;


   @Override
   public final void onChanged(Object value) {
      ActivityRecommendedGroups activity = this.activity;
      Boolean visible = (Boolean) value;
      Intrinsics.checkNotNullParameter(activity, "this$0");
      if (Intrinsics.areEqual(visible, Boolean.TRUE)) {
         // On true, the dialog binding is read and checked for non-null before showDialog is set,
         // so a null binding throws here instead of later.
         Object bindingValue = activity.getDialogBinding();
         Intrinsics.checkNotNullExpressionValue(bindingValue, "<get-identificationDialogBinding>(...)");
         ProfileEditBinding dialogBinding = (ProfileEditBinding) bindingValue;
      }

      ((ActivityRecommendedGroups.GroupViewModel) activity.getViewModel()).getFooterItem().showDialog.setValue(visible);
   }

   public RecommendedGroupsDialogObserver(ActivityRecommendedGroups activity) {
      this.activity = activity;
   }
}
