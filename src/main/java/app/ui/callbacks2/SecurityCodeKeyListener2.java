/*
 * Moves focus back from the second code digit field to the first when delete is pressed with the
 * cursor at the start of codeDigit2. On a delete key event whose action is not key-up, it posts a
 * focus runnable through codeDigit1. It always returns false, so the key event still reaches the
 * view's normal handling.
 */
package app.ui.callbacks2;

import android.view.KeyEvent;
import android.view.View;

import app.databinding.SecurityCodeBinding;

import com.welvefen.ddstudy.android.activity.ActivitySecurityCode2;

public final class SecurityCodeKeyListener2 implements View.OnKeyListener {
    public final ActivitySecurityCode2 activity;

    public SecurityCodeKeyListener2(ActivitySecurityCode2 activitySecurityCode2) {
        this.activity = activitySecurityCode2;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        ActivitySecurityCode2 activity = this.activity;
        // Delete pressed while the cursor is at the start of the code input
        if (keyCode == KeyEvent.KEYCODE_DEL && keyEvent.getAction() != KeyEvent.ACTION_UP
                && activity.getBinding().codeDigit2.getSelectionStart() == 0) {
            // Posting runs the focus change after this key event has finished rather than during
            // it.
            activity.getBinding().codeDigit1.post(new SecurityCodeFocusRunnable(activity));
        }
        return false;
    }
}
