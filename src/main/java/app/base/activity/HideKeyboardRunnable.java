package app.base.activity;

import android.app.Dialog;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * {@link HideKeyboardRunnable} is to hide soft keyboard.
 */

public class HideKeyboardRunnable implements Runnable {
    public final BaseActivity activity;
    public final InputMethodManager inputMethodManager;
    public final Dialog dialog;

    public HideKeyboardRunnable(BaseActivity act, InputMethodManager imm) {
        activity = act;
        inputMethodManager = imm;
        dialog = null;
    }

    public HideKeyboardRunnable(Dialog dialog, InputMethodManager imm) {
        activity = null;
        inputMethodManager = imm;
        this.dialog = dialog;
    }

    /** The focused view of the activity, or of the dialog when built for one. */
    public View getCurrentFocus() {
        return activity != null ? activity.getCurrentFocus() : dialog.getCurrentFocus();
    }

    @Override
    public void run() {
        // Nothing is hidden when no view has focus or the manager is null.
        final View focus = getCurrentFocus();

        if (inputMethodManager == null || focus == null) return;
        if (inputMethodManager.isActive()
                && focus.getWindowToken() != null) {
            inputMethodManager.hideSoftInputFromWindow(getCurrentFocus()
                    .getWindowToken(), 0);
        }
        else focus.post(new Runnable() {
            @Override
            public void run() {
                if (inputMethodManager.isActive()
                        && focus.getWindowToken() != null) {
                    // The view captured above is used here, as focus may have moved or become
                    // null since the first check.
                    inputMethodManager.hideSoftInputFromWindow(focus
                            .getWindowToken(), 0);
                }
            }
        });
    }
}
