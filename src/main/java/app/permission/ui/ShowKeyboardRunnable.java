/*
 * Asks the input method manager to show the keyboard for a dialog; when run has neither a focused
 * view nor a window to target, it does nothing.
 */
package app.permission.ui;

import android.app.Dialog;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Raises the soft keyboard for the dialog's focused view (or its window when nothing has focus);
 * posted once the dialog's window is laid out.
 */
public class ShowKeyboardRunnable implements Runnable {
    public final Dialog dialog;
    public final InputMethodManager inputMethodManager;

    public ShowKeyboardRunnable(Dialog dialog, InputMethodManager imm) {
        this.dialog = dialog;
        this.inputMethodManager = imm;
    }

    @Override
    public void run() {
        View focus = dialog.getCurrentFocus();
        if (focus == null && dialog.getWindow() != null) {
            focus = dialog.getWindow().getDecorView();
        }
        if (focus != null) {
            // SHOW_IMPLICIT marks the request as not made directly by the user.
            inputMethodManager.showSoftInput(focus, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
