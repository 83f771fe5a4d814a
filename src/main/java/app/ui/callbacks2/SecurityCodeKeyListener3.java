/*
 * Reacts to Delete by checking the third digit field's cursor; at position 0 it posts a
 * FocusInputRunnable on the second digit field.
 */
package app.ui.callbacks2;

import android.view.KeyEvent;
import android.view.View;

import app.databinding.SecurityCodeBinding;
import com.welvefen.ddstudy.android.activity.ActivitySecurityCode2;

import kotlin.jvm.internal.Intrinsics;

public final class SecurityCodeKeyListener3 implements View.OnKeyListener {
    public final ActivitySecurityCode2 activity;

    @Override
    public final boolean onKey(View view, int i, KeyEvent keyEvent) {
        ActivitySecurityCode2 this$0 = activity;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Any action but ACTION_UP passes, so this reacts to press and repeat
        // events but not to release.
        if (i == KeyEvent.KEYCODE_DEL && keyEvent.getAction() != KeyEvent.ACTION_UP) {
            if (this$0.getBinding().codeDigit3.getSelectionStart() == 0) {
                // Posting defers the focus change until this key event is done; returning false
                // lets the Delete still reach the field.
                this$0.getBinding().codeDigit2.post(new FocusInputRunnable(this$0));
            }
        }
        return false;
    }

    public SecurityCodeKeyListener3(ActivitySecurityCode2 this$0) {
        this.activity = this$0;
    }
}
