/*
 * When run, asks the login view model to check whether the server is available.
 */
package app.ui.callbacks2;

import com.welvefen.ddstudy.android.activity.ActivityLoginFirst;

import kotlin.jvm.internal.Intrinsics;

public final class LoginRetryRunnable implements Runnable {
    public final ActivityLoginFirst.LoginViewModel activity;

    public LoginRetryRunnable(ActivityLoginFirst.LoginViewModel loginViewModel) {
        this.activity = loginViewModel;
    }

    @Override
    public final void run() {
        ActivityLoginFirst.LoginViewModel viewModel = this.activity;
        // A null reference throws here rather than inside checkServerAvailable.
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        viewModel.checkServerAvailable();
    }
}
