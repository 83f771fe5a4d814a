/*
 * Focuses the fourth code digit field and moves its cursor to the end of its text.
 */
package app.ui.callbacks2;

import com.welvefen.ddstudy.android.activity.ActivitySecurityCode;

import app.databinding.SecurityCodeBinding;
import app.ui.base.BaseActivity;
import kotlin.jvm.internal.Intrinsics;

public final class SecurityCodeFocusRunnable4 implements Runnable {
    public final ActivitySecurityCode activity;

    public SecurityCodeFocusRunnable4(final ActivitySecurityCode activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        final BaseActivity baseActivity = this.activity;
        // After this null check, the field gains focus first and then its cursor is set at
        // length(). A field holding one digit gets its cursor at 1, after that digit.
        Intrinsics.checkNotNullParameter(baseActivity, "this$0");
        ((SecurityCodeBinding)baseActivity.getBinding()).codeDigit4.requestFocus();
        ((SecurityCodeBinding)baseActivity.getBinding()).codeDigit4.setSelection(((SecurityCodeBinding)baseActivity.getBinding()).codeDigit4.length());
    }
}
