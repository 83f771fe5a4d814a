/*
 * Wraps a call to checkServerAvailable on the forget-password view model it holds, so the check
 * can be handed to anything that takes a Runnable.
 */
package app.ui.callbacks2;

import com.welvefen.ddstudy.android.activity.ActivityForgetPassword;

public final class ForgetPasswordRunnable implements Runnable {
    public final ActivityForgetPassword.ForgetPasswordViewModel activity;

    public ForgetPasswordRunnable(ActivityForgetPassword.ForgetPasswordViewModel forgetPasswordViewModel) {
        this.activity = forgetPasswordViewModel;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.activity.checkServerAvailable();
    }
}
