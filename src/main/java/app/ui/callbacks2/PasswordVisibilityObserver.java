/*
 * Switches the new-password field between two input types as the observed Boolean changes, then
 * posts a cursor task to the field. True uses 145 with PasswordCursorRunnable; false or null uses
 * 129 with SetPasswordCursorTask.
 */
package app.ui.callbacks2;

import app.databinding.SetNewPasswordBinding;
import com.welvefen.ddstudy.android.activity.ActivitySetNewPassword;
import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

public final class PasswordVisibilityObserver implements Observer<Boolean> {
    public final ActivitySetNewPassword this$0;

    public PasswordVisibilityObserver(ActivitySetNewPassword activitySetNewPassword) {
        this.this$0 = activitySetNewPassword;
    }

    @Override
    public final void onChanged(Boolean bool) {
        ActivitySetNewPassword activitySetNewPassword = this.this$0;
        if (Intrinsics.areEqual(bool, true)) {
            activitySetNewPassword.getBinding().input.setInputType(145);
            // Posting queues the task on the view's message queue, so it runs after this callback
            // and the input type change have returned. Each branch returns after its own post, so
            // only one task is queued per change.
            activitySetNewPassword.getBinding().input.post(new PasswordCursorRunnable(activitySetNewPassword));
            return;
        }
        activitySetNewPassword.getBinding().input.setInputType(129);
        activitySetNewPassword.getBinding().input.post(new SetPasswordCursorTask(activitySetNewPassword));
    }
}
