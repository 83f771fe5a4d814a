/*
 * Runnable that moves the caret of the login screen's password field to the end of its text.
 */
package app.ui.callbacks2;

import app.databinding.ActivityLoginBinding;
import app.ui.base.BaseActivity;
import com.welvefen.ddstudy.android.activity.ActivityLogin;

import kotlin.jvm.internal.Intrinsics;

public final class LoginCursorTask implements Runnable {
    public final ActivityLogin f$0;

    public LoginCursorTask(ActivityLogin activityLogin) {
        this.f$0 = activityLogin;
    }

    /**
     * An 8-character password puts the caret at position 8 and an empty field at 0, so further
     * typing appends.
     */
    public final void run() {
        BaseActivity baseActivity = this.f$0;
        Intrinsics.checkNotNullParameter(baseActivity, "this$0");
        ((ActivityLoginBinding) baseActivity.getBinding()).passwordEdit.setSelection(((ActivityLoginBinding) baseActivity.getBinding()).passwordEdit.getText().length());
    }
}
