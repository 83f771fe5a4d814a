/*
 * Watches Delete key presses on the security-code screen. When Delete is pressed while the cursor
 * sits at the start of codeDigit3, it posts a SecurityCodeFocusRunnable3 through codeDigit2, so
 * that step runs after the current key event has been handled.
 */
package app.ui.callbacks2;

import android.view.KeyEvent;
import android.view.View;

import com.welvefen.ddstudy.android.activity.ActivitySecurityCode;
import app.databinding.SecurityCodeBinding;

public final class BackspaceKeyListener implements android.view.View.OnKeyListener {
    public final ActivitySecurityCode activity;

    public BackspaceKeyListener(ActivitySecurityCode activitySecurityCode) {
        this.activity = activitySecurityCode;
    }

    @Override
    public final boolean onKey(View view, int i2, KeyEvent keyEvent) {
        ActivitySecurityCode activity = this.activity;
        // Delete key pressed (not released) while the cursor is at the start of the input
        if (i2 == KeyEvent.KEYCODE_DEL && keyEvent.getAction() != KeyEvent.ACTION_UP && ((SecurityCodeBinding) activity.getBinding()).codeDigit3.getSelectionStart() == 0) {
            ((SecurityCodeBinding) activity.getBinding()).codeDigit2.post(new SecurityCodeFocusRunnable3(activity));
        }
        // Returning false leaves the event unconsumed, so the field still handles the key
        // normally.
        return false;
    }
}
