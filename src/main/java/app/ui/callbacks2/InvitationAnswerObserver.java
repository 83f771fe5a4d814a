/*
 * Enables the title bar's right text only when the observed count is non-zero.
 */
package app.ui.callbacks2;

import app.ui.base.BaseActivity;

import com.welvefen.ddstudy.android.activity.ActivityInvitationToAnswer;

import androidx.lifecycle.Observer;

public final class InvitationAnswerObserver implements Observer {
   public final ActivityInvitationToAnswer activity;

   public InvitationAnswerObserver(ActivityInvitationToAnswer activity) {
      this.activity = activity;
   }

   @Override
   public final void onChanged(Object value) {
      BaseActivity activity = this.activity;
      // The count is unboxed without a null check, so a null value throws NullPointerException. A
      // count of 3, or of -1, enables the text; 0 disables it.
      Integer count = (Integer) value;
      ((ActivityInvitationToAnswer.InvitationViewModel) activity.getViewModel()).titleBar.getRightTextIsEnabled().setValue(count.intValue() != 0);
   }
}
