/*
 * Gives keyboard focus to the codeDigit2 field of the security-code screen, then places its caret
 * after any text already there so further typing appends to it.
 */
package app.ui.callbacks2;

import com.welvefen.ddstudy.android.activity.ActivitySecurityCode2;

import app.databinding.SecurityCodeBinding;
import app.ui.base.BaseActivity;
import kotlin.jvm.internal.Intrinsics;

public final class FocusInputRunnable implements Runnable {
    public final ActivitySecurityCode2 activity;

    public FocusInputRunnable(ActivitySecurityCode2 activitySecurityCode2) {
        this.activity = activitySecurityCode2;
    }

    @Override
    public final void run() {
        BaseActivity securityCodeActivity = this.activity;
        // A null activity reference throws here, before the binding is read.
        Intrinsics.checkNotNullParameter(securityCodeActivity, "this$0");
        ((SecurityCodeBinding) securityCodeActivity.getBinding()).codeDigit2.requestFocus();
        ((SecurityCodeBinding) securityCodeActivity.getBinding()).codeDigit2.setSelection(((SecurityCodeBinding) securityCodeActivity.getBinding()).codeDigit2.length());
    }
}
