/*
 * Moves the caret of the email field on the first login screen to the end of its text.
 */
package app.ui.callbacks2;

import app.databinding.LoginFirstBinding;
import com.welvefen.ddstudy.android.activity.ActivityLoginFirst;
import kotlin.jvm.internal.Intrinsics;

public final class LoginCursorTask2 implements Runnable {
    public final ActivityLoginFirst activity;

    public LoginCursorTask2(ActivityLoginFirst activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        ActivityLoginFirst self = activity;
        Intrinsics.checkNotNullParameter(self, "this$0");
        LoginFirstBinding binding = (LoginFirstBinding) self.getBinding();
        // The binding is fetched again for the length; with 10 characters the selection becomes
        // 10.
        binding.emailInput.setSelection(((LoginFirstBinding) self.getBinding()).emailInput.length());
    }
}
