/*
 * Moves focus to the fourth code-digit field and puts the cursor after its last character, so the
 * next typed or deleted character acts at the end. For an empty field that position is 0.
 */
package app.ui.callbacks2;

import app.databinding.SecurityCodeBinding;
import app.ui.base.BaseActivity;

import com.welvefen.ddstudy.android.activity.ActivitySecurityCode2;

import kotlin.jvm.internal.Intrinsics;

public final class SecurityCode2FocusRunnable implements Runnable {
   public final ActivitySecurityCode2 activity;

   public SecurityCode2FocusRunnable(ActivitySecurityCode2 activity) {
      this.activity = activity;
   }

   @Override
   public final void run() {
      BaseActivity activity = this.activity;
      Intrinsics.checkNotNullParameter(activity, "this$0");
      ((SecurityCodeBinding) activity.getBinding()).codeDigit4.requestFocus();
      ((SecurityCodeBinding) activity.getBinding()).codeDigit4.setSelection(((SecurityCodeBinding) activity.getBinding()).codeDigit4.length());
   }
}
