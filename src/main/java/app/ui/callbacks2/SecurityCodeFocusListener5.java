/*
 * Records the focus state of a code field in the view model's step-state list at index 1: true
 * when the field gains focus, false when it loses it.
 */
package app.ui.callbacks2;

import android.view.View;

import app.ui.base.BaseActivity;

import com.welvefen.ddstudy.android.activity.ActivitySecurityCode;

import kotlin.jvm.internal.Intrinsics;

public final class SecurityCodeFocusListener5 implements View.OnFocusChangeListener {
   public final ActivitySecurityCode activity;

   public SecurityCodeFocusListener5(ActivitySecurityCode activity) {
      this.activity = activity;
   }

   @Override
   public final void onFocusChange(View view, boolean hasFocus) {
      BaseActivity activity = this.activity;
      Intrinsics.checkNotNullParameter(activity, "this$0");
      ((ActivitySecurityCode.SecurityCodeViewModel) activity.getViewModel()).getStepStates().set(1, hasFocus);
   }
}
