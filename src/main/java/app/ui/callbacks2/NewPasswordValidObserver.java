/*
 * Marks a new password valid when the observed text has at least six characters: "abc123" passes,
 * while "abc12" and null fail.
 */
package app.ui.callbacks2;

import androidx.lifecycle.Observer;

import com.welvefen.ddstudy.android.activity.ActivitySetNewPassword;

public final class NewPasswordValidObserver implements Observer {

    public final ActivitySetNewPassword activity;

    public NewPasswordValidObserver(ActivitySetNewPassword activitySetNewPassword) {
        this.activity = activitySetNewPassword;
    }

    @Override
    public final void onChanged(Object obj) {
        CharSequence sequence = (CharSequence) obj;
        activity.getViewModel().passwordValid
                .setValue(sequence != null && sequence.length() >= 6);
    }
}
