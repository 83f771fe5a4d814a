/*
 * Watches key presses and, when delete is pressed with the cursor at the start of the fourth code
 * digit, posts a runnable on the third digit field.
 */
package app.ui.callbacks2;

import android.view.KeyEvent;
import android.view.View;

import app.databinding.SecurityCodeBinding;

import com.welvefen.ddstudy.android.activity.ActivitySecurityCode2;

public final class SecurityCodeKeyListener implements View.OnKeyListener {
  public final ActivitySecurityCode2 activity;

  public SecurityCodeKeyListener(ActivitySecurityCode2 activity) {
    this.activity = activity;
  }

  @Override
  public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
    // Delete key (67) not released while the cursor is at the start of the input
    if (keyCode == KeyEvent.KEYCODE_DEL && keyEvent.getAction() != KeyEvent.ACTION_UP
        && activity.getBinding().codeDigit4.getSelectionStart() == 0) {
      activity.getBinding().codeDigit3
          .post(new SecurityCode2FocusRunnable2(activity));
    }
    // Returns false so the key event still goes on to the field's normal handling.
    return false;
  }
}
