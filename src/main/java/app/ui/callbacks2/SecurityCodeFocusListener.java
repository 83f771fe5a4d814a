/*
 * Writes the focus state of the watched view into slot 1 of the security code view model's step
 * states. It writes true when the view gains focus and false when it loses it.
 */
package app.ui.callbacks2;

import android.view.View;

import app.ui.base.BaseActivity;

import com.welvefen.ddstudy.android.activity.ActivitySecurityCode2;

import kotlin.jvm.internal.Intrinsics;

public final class SecurityCodeFocusListener implements View.OnFocusChangeListener {
   public final ActivitySecurityCode2 activity;


   /**
    * The index is fixed at 1, so this listener only ever updates that one step.
    */
   @Override
   public final void onFocusChange(View view, boolean hasFocus) {
      BaseActivity base = this.activity;
      Intrinsics.checkNotNullParameter(base, "this$0");
      ((ActivitySecurityCode2.SecurityCodeViewModel) base.getViewModel()).getStepStates().set(1, hasFocus);
   }

   public SecurityCodeFocusListener(ActivitySecurityCode2 activity) {
      this.activity = activity;
   }
}
