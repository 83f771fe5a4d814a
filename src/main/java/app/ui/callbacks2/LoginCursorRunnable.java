/*
 * Places the cursor at the end of the login account field, so for "user1" it lands at index 5.
 */
package app.ui.callbacks2;

import app.databinding.ActivityLoginBinding;
import com.welvefen.ddstudy.android.activity.ActivityLogin;

public final class LoginCursorRunnable implements Runnable {
  public LoginCursorRunnable(ActivityLogin a) {
    activity=a;
  }

  @Override
  public final void run() {
    activity.getBinding().accountEdit.setSelection(
    activity.getBinding().accountEdit.getText().length());
  }

  public final ActivityLogin activity;
}
