package app.ui.callbacks2;

import android.view.KeyEvent;
import android.view.View;

import app.databinding.SecurityCodeBinding;
import com.welvefen.ddstudy.android.activity.ActivitySecurityCode2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Backspace handler for the third code digit, which moves focus back toward the second digit.
 */
public final class SecurityCodeKeyListener3 implements View.OnKeyListener {
    public final ActivitySecurityCode2 activity;

    @Override
    public final boolean onKey(View view, int i, KeyEvent keyEvent) {
        ActivitySecurityCode2 this$0 = activity;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Key code 67 is KEYCODE_DEL and action 1 is ACTION_UP, so this reacts to press and repeat
        // events but not to release.
        if (i == 67 && keyEvent.getAction() != 1) {
            if (this$0.getBinding().codeDigit3.getSelectionStart() == 0) {
                this$0.getBinding().codeDigit2.post(new FocusInputRunnable(this$0));
            }
        }
        // Returning false lets the field still process the delete itself.
        return false;
    }

    public SecurityCodeKeyListener3(ActivitySecurityCode2 this$0) {
        this.activity = this$0;
    }
}
