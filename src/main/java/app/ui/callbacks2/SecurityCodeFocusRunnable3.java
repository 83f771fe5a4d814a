/*
 * Gives the second code digit field focus and puts its cursor after its current text, so typing
 * continues at the end. Each step casts getBinding to SecurityCodeBinding.
 */
package app.ui.callbacks2;

import app.databinding.SecurityCodeBinding;
import com.welvefen.ddstudy.android.activity.ActivitySecurityCode;

public final class SecurityCodeFocusRunnable3 implements Runnable {
  public SecurityCodeFocusRunnable3(ActivitySecurityCode a) {
    activity = a;
  }

  @Override
  public final void run() {
    ((SecurityCodeBinding) activity.getBinding()).codeDigit2.requestFocus();
    ((SecurityCodeBinding) activity.getBinding()).codeDigit2.setSelection(
    ((SecurityCodeBinding) activity.getBinding()).codeDigit2.length());
  }

  public final ActivitySecurityCode activity;
}
