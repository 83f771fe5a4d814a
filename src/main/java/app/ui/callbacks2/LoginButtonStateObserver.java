/*
 * Recomputes the login button state when the observed text changes, reading the password from the
 * view model's password LiveData.
 */
package app.ui.callbacks2;

import androidx.lifecycle.Observer;

import com.welvefen.ddstudy.android.activity.ActivityLogin;

public final class LoginButtonStateObserver implements Observer {

    public final ActivityLogin activity;

    public LoginButtonStateObserver(ActivityLogin activityLogin) {
        this.activity = activityLogin;
    }

    @Override
    public final void onChanged(Object obj) {
        CharSequence sequence = (CharSequence) obj;
        // A null value or a null password skips the update, so the button keeps its previous
        // state.
        if (sequence != null) {
            CharSequence password = activity.getViewModel().passwordText.getValue();
            if (password != null) {
                // Login is enabled only when both fields hold text.
                activity.getViewModel().loginEnabled
                        .setValue(sequence.length() > 0 && password.length() > 0);
            }
        }
    }
}
