/*
 * Shows a short toast telling the user to first tick that they have read and agree to the privacy
 * policy and user agreement, called on the login view model after a not-null check.
 */
package app.ui.callbacks2;

import app.ui.base.BaseActivity;
import com.welvefen.ddstudy.android.activity.ActivityLoginFirst;

import kotlin.jvm.internal.Intrinsics;

public final class LoginFirstToastRunnable implements Runnable {
    public final ActivityLoginFirst.LoginViewModel listener;

    @Override
    public final void run() {
        BaseActivity.BaseViewModel baseViewModel = this.listener;
        Intrinsics.checkNotNullParameter(baseViewModel, "this$0");
        baseViewModel.showShortToast("请先勾选已阅读并同意隐私政策和用户协议");
    }

    public LoginFirstToastRunnable(ActivityLoginFirst.LoginViewModel this$0) {
        this.listener = this$0;
    }
}
