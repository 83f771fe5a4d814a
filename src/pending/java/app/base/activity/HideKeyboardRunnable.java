package app.base.activity;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * {@link HideKeyboardRunnable} is to hide soft keyboard.
 */

public class HideKeyboardRunnable implements Runnable {
    public final BaseActivity activity;
    public final InputMethodManager inputMethodManager;

    public HideKeyboardRunnable(BaseActivity act, InputMethodManager imm) {
        activity = act;
        inputMethodManager = imm;
    }

    @Override
    public void run() {
        // Nothing is hidden when no view has focus or the manager is null.
        final View focus = activity.getCurrentFocus();

        if (inputMethodManager == null || focus == null) return;
        if (inputMethodManager.isActive()
                && focus.getWindowToken() != null) {
            inputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus()
                    .getWindowToken(), 0);
        }
        else focus.post(new Runnable() {
            @Override
            public void run() {
                if (inputMethodManager.isActive()
                        && focus.getWindowToken() != null) {
                    // Focus is read again here and may have moved or become null since the first
                    // check.
                    inputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus()
                            .getWindowToken(), 0);
                }
            }
        });
    }
}
