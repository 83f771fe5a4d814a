/*
 * Shows one fixed, hard-coded message as a short toast through the login view model each time it
 * runs, so every posting produces the same text.
 */
package app.ui.callbacks2;

import com.welvefen.ddstudy.android.activity.ActivityLoginFirst;

public final class LoginPrivacyToastRunnable implements Runnable {
    public final ActivityLoginFirst.LoginViewModel listener;

    public LoginPrivacyToastRunnable(ActivityLoginFirst.LoginViewModel loginViewModel) {
        this.listener = loginViewModel;
    }

    @Override
    public final void run() {
        this.listener.showShortToast("\u8bf7\u5148\u52fe\u9009\u5df2\u9605\u8bfb\u5e76\u540c\u610f\u9690\u79c1\u653f\u7b56\u548c\u7528\u6237\u534f\u8bae");
    }
}
