/*
 * Re-applies the password input's current selection end as its cursor position.
 */
package app.ui.callbacks2;

import com.welvefen.ddstudy.android.activity.ActivityLoginFirst;

import app.databinding.LoginFirstBinding;
import kotlin.jvm.internal.Intrinsics;

public final class LoginFirstSelectionRunnable2 implements Runnable
{
    public final ActivityLoginFirst activity;
    
    public LoginFirstSelectionRunnable2(final ActivityLoginFirst activity) {
        this.activity = activity;
    }
    
    @Override
    public final void run() {
        final ActivityLoginFirst activity = this.activity;
        Intrinsics.checkNotNullParameter((Object)activity, "this$0");
        final LoginFirstBinding loginFirstBinding = (LoginFirstBinding)activity.getBinding();
        // Passing only the selection end collapses any selected range to a cursor at its end. For
        // example, a selection from 2 to 5 becomes a cursor at 5.
        loginFirstBinding.passwordInput.setSelection(loginFirstBinding.passwordInput.getSelectionEnd());
    }
}
