/*
 * Focuses the codeDigit3 input of the security code screen and places its caret after any digit
 * already typed.
 */
package app.ui.callbacks2;

import app.databinding.SecurityCodeBinding;
import com.welvefen.ddstudy.android.activity.ActivitySecurityCode;
import kotlin.jvm.internal.Intrinsics;

public final class SecurityCodeFocusTask4 implements Runnable {
    public final ActivitySecurityCode activity;

    public SecurityCodeFocusTask4(ActivitySecurityCode activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        ActivitySecurityCode self = activity;
        Intrinsics.checkNotNullParameter(self, "this$0");
        SecurityCodeBinding binding = (SecurityCodeBinding) self.getBinding();
        // Focus is set before the selection, so the caret is placed in the field that now holds
        // focus.
        binding.codeDigit3.requestFocus();
        SecurityCodeBinding binding2 = (SecurityCodeBinding) self.getBinding();
        // A field holding one digit gets selection 1; an empty one gets 0.
        binding2.codeDigit3.setSelection(binding2.codeDigit3.length());
    }
}
