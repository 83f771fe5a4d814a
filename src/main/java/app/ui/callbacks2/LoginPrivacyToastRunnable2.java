/*
 * Shows a short toast, through the login view model, asking the user to first tick agreement to
 * the privacy policy and user agreement.
 */
package app.ui.callbacks2;

import com.welvefen.ddstudy.android.activity.ActivityLoginFirst;

/**
 * 没有同意隐私
 * No agreement of privacy
 */
public final class LoginPrivacyToastRunnable2 implements Runnable {
    public final ActivityLoginFirst.LoginViewModel activity;

    @Override //show agreement failed
    public final void run() {
        activity.showShortToast("请先勾选已阅读并同意隐私政策和用户协议");
    }

    public LoginPrivacyToastRunnable2(ActivityLoginFirst.LoginViewModel loginViewModel) {
        this.activity = loginViewModel;
    }
}
