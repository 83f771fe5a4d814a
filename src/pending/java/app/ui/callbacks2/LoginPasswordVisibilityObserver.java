package app.ui.callbacks2;

import app.databinding.ActivityLoginFirstBinding;

import com.welvefen.ddstudy.android.activity.ActivityLoginFirst;

/**
 * Switches the password field between visible and masked input.
 */
public final class LoginPasswordVisibilityObserver implements androidx.lifecycle.Observer {
  public final ActivityLoginFirst activity;

  public LoginPasswordVisibilityObserver(ActivityLoginFirst activity) {
    this.activity = activity;
  }

  @Override
  public void onChanged(Object o) {
    Boolean visible = (Boolean) o;
    if (Boolean.TRUE.equals(visible)) {
      // text | visible password
      ((ActivityLoginFirstBinding) activity.getBinding()).passwordEditText.setInputType(145);
      ((ActivityLoginFirstBinding) activity.getBinding()).passwordEditText
          .post(new ShowPasswordCursorRunnable(activity));
    } else {
      // text | password
      ((ActivityLoginFirstBinding) activity.getBinding()).passwordEditText.setInputType(129);
      ((ActivityLoginFirstBinding) activity.getBinding()).passwordEditText
          .post(new HidePasswordCursorRunnable(activity));
    }
  }
}
