/*
 * Re-enables three views of the image preview screen when run: the bottom divider, the image and
 * the count text. Each is set enabled in the same pass, so all three become usable together; this
 * runnable never disables them.
 */
package app.ui.callbacks2;

import app.databinding.UserActionsImagePreviewBinding;
import app.ui.base.BaseActivity;

import com.welvefen.ddstudy.android.activity.ActivityUserActionsRecordImagePreview;

import kotlin.jvm.internal.Intrinsics;

public final class UserActionsEnableRunnable implements Runnable {
   public final ActivityUserActionsRecordImagePreview activity;

   public UserActionsEnableRunnable(ActivityUserActionsRecordImagePreview activity) {
      this.activity = activity;
   }

   @Override
   public final void run() {
      BaseActivity activity = this.activity;
      ActivityUserActionsRecordImagePreview.Companion companion = ActivityUserActionsRecordImagePreview.Companion;
      Intrinsics.checkNotNullParameter(activity, "this$0");
      ((UserActionsImagePreviewBinding) activity.getBinding()).bottomDivider.setEnabled(true);
      ((UserActionsImagePreviewBinding) activity.getBinding()).image.setEnabled(true);
      ((UserActionsImagePreviewBinding) activity.getBinding()).countText.setEnabled(true);
   }
}
