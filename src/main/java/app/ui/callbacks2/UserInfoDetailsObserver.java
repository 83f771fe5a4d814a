/*
 * Shows or hides the rating dialog on the user details screen from a Boolean. On the first true
 * value it builds the dialog, binds its header, observes the checked state and the remark text,
 * fills the tag list with spacing and hooks up the rating bar. It then keeps the binding on the
 * activity. Every value is then forwarded to the dialog's showDialog state.
 */
package app.ui.callbacks2;

import android.content.res.Resources;
import android.util.TypedValue;

import app.databinding.RatingBinding;
import app.dialog2.BaseDialog;
import app.adapters.SingleTextAdapter;
import app.permission.ui.DimensionHolder;

import com.welvefen.ddstudy.android.activity.ActivityUserInfoDetails;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.Observer;

public final class UserInfoDetailsObserver implements Observer {
   public final ActivityUserInfoDetails activity;


   @Override
   public final void onChanged(Object value) {
      ActivityUserInfoDetails activity = this.activity;
      Intrinsics.checkNotNullParameter(activity, "this$0");
      if (Intrinsics.areEqual((Boolean) value, Boolean.TRUE)) {
         // bindingHolder is set only at the end, so the setup runs once. Later true values reuse
         // the binding without adding observers again.
         if (activity.bindingHolder == null) {
            BaseDialog.DefaultBuilder builder = new BaseDialog.DefaultBuilder(activity.getViewModel().evaluateDialog, activity);
            RatingBinding binding = (RatingBinding) builder.getBinding();
            binding.headerBinding.setViewModel(activity.getViewModel().evaluateDialog.getDialogHeaderViewModel());
            // The activity becomes the header's lifecycle owner, so its LiveData-backed views
            // update.
            binding.headerBinding.setLifecycleOwner(activity);
            activity.getViewModel().evaluateDialog.isChecked().observe(activity, new RatingObserver(activity, binding));
            activity.getViewModel().evaluateDialog.getRemark3().observe(activity, new RemainingCharCountObserver(binding));
            binding.tagList.setAdapter(new SingleTextAdapter(activity, activity.getViewModel().evaluateDialog.getItems1()));
            int initValue = DimensionHolder.initValue;
            Resources resources = activity.getResources();
            Intrinsics.checkNotNullExpressionValue(resources, "resources");
            Intrinsics.checkNotNullParameter(resources, "resources");
            float spacingDp = (float) 5;
            // Unit 1 converts 5 dp to pixels: at density 3.0 that is 15, truncated to an int for
            // the item decoration.
            int spacing = (int) TypedValue.applyDimension(1, spacingDp, resources.getDisplayMetrics());
            binding.tagList.addItemDecoration(new SpacingItemDecoration(spacing));
            binding.ratingBar.setOnRatingChangeListener(new UserInfoRatingListener(activity));
            // Stored last, after every observer and listener is attached; if any step above
            // throws, it stays null and setup runs again on the next true value.
            activity.bindingHolder = binding;
         }
      }

      // Forwarded for false and null too, so hiding does not depend on the dialog having been
      // built.
      activity.getViewModel().evaluateDialog.showDialog.setValue((Boolean) value);
   }

   public UserInfoDetailsObserver(ActivityUserInfoDetails activity) {
      this.activity = activity;
   }
}
