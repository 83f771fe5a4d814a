/*
 * Moves focus to the first code digit field of the security code screen, then asks the activity to
 * show the soft keyboard.
 */
package app.ui.callbacks2;

import app.databinding.SecurityCodeBinding;
import com.welvefen.ddstudy.android.activity.ActivitySecurityCode;

public final class SecurityCodeFocusTask2 implements Runnable {
    public final ActivitySecurityCode activity;

    public SecurityCodeFocusTask2(ActivitySecurityCode activity) {
        this.activity = activity;
    }

    public final void run() {
        ActivitySecurityCode activity = this.activity;
        ((SecurityCodeBinding) activity.getBinding()).codeDigit1.requestFocus();
        // This runs after requestFocus, so the digit field already has focus when the keyboard is
        // requested.
        activity.showKeyboard();
    }
}
