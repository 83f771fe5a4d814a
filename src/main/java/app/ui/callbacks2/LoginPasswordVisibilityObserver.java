/*
 * Switches the login password field between plain and masked text from a Boolean, then posts a
 * runnable on the field so it runs after the input type change.
 */
package app.ui.callbacks2;

import app.databinding.LoginFirstBinding;

import com.welvefen.ddstudy.android.activity.ActivityLoginFirst;

public final class LoginPasswordVisibilityObserver implements androidx.lifecycle.Observer {
  public final ActivityLoginFirst activity;

  public LoginPasswordVisibilityObserver(ActivityLoginFirst activity) {
    this.activity = activity;
  }

  @Override
  public void onChanged(Object o) {
    Boolean visible = (Boolean) o;
    // Null counts as hidden, the same as false.
    if (Boolean.TRUE.equals(visible)) {
      // text | visible password
      ((LoginFirstBinding) activity.getBinding()).passwordInput.setInputType(145);
      ((LoginFirstBinding) activity.getBinding()).passwordInput
          .post(new LoginFirstSelectionRunnable2(activity));
    } else {
      // text | password
      ((LoginFirstBinding) activity.getBinding()).passwordInput.setInputType(129);
      ((LoginFirstBinding) activity.getBinding()).passwordInput
          .post(new LoginFirstSelectionRunnable(activity));
    }
  }
}
