/*
 * Lets the delete key move focus from the second security-code field back to the first. The
 * listener returns false in every case, so the key event still reaches the field's normal
 * handling.
 */
package app.ui.callbacks2;

import android.view.KeyEvent;
import android.view.View;

import app.databinding.SecurityCodeBinding;

import com.welvefen.ddstudy.android.activity.ActivitySecurityCode;

public final class SecurityCodeKeyListener4 implements View.OnKeyListener {
    public final ActivitySecurityCode activity;

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        ActivitySecurityCode this$0 = activity;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Delete in an empty second digit goes back to the first
        if (keyCode != KeyEvent.KEYCODE_DEL || event.getAction() == KeyEvent.ACTION_UP || ((SecurityCodeBinding) this$0.getBinding()).codeDigit2.getSelectionStart() != 0) {
            return false;
        }
        ((SecurityCodeBinding) this$0.getBinding()).codeDigit1.post(new FocusCodeRunnable(this$0));
        return false;
    }

    public SecurityCodeKeyListener4(ActivitySecurityCode activitySecurityCode) {
        this.activity = activitySecurityCode;
    }
}
