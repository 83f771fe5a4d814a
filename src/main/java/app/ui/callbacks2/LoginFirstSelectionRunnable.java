/*
 * Runnable that sets the first-login screen's password selection to a collapsed cursor.
 */
package app.ui.callbacks2;

import com.welvefen.ddstudy.android.activity.ActivityLoginFirst;

import app.databinding.LoginFirstBinding;
import app.ui.base.BaseActivity;

public final class LoginFirstSelectionRunnable implements Runnable {
    public final ActivityLoginFirst activity;

    public LoginFirstSelectionRunnable(ActivityLoginFirst activityLoginFirst) {
        this.activity = activityLoginFirst;
    }

    @Override
    public final void run() {
        // Setting the selection to getSelectionEnd() drops any highlighted range and keeps the
        // caret at its end, so a selection from 2 to 6 becomes a cursor at 6.
        BaseActivity activity = this.activity;
        ((LoginFirstBinding) activity.getBinding()).passwordInput
                .setSelection(((LoginFirstBinding) activity.getBinding()).passwordInput.getSelectionEnd());
    }
}
