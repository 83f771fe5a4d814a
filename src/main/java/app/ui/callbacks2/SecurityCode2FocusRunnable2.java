/*
 * Moves focus to the third code digit field and puts its cursor after the last character. For a
 * field holding one digit, the selection index is 1.
 */
package app.ui.callbacks2;

import com.welvefen.ddstudy.android.activity.ActivitySecurityCode2;

import app.databinding.SecurityCodeBinding;
import kotlin.jvm.internal.Intrinsics;

public final class SecurityCode2FocusRunnable2 implements Runnable {
    public final ActivitySecurityCode2 activity;

    public SecurityCode2FocusRunnable2(ActivitySecurityCode2 activitySecurityCode2) {
        this.activity = activitySecurityCode2;
    }

    @Override
    public final void run() {
        ActivitySecurityCode2 activitySecurityCode2 = this.activity;
        Intrinsics.checkNotNullParameter(activitySecurityCode2, "this$0");
        activitySecurityCode2.getBinding().codeDigit3.requestFocus();
        activitySecurityCode2.getBinding().codeDigit3.setSelection(activitySecurityCode2.getBinding().codeDigit3.length());
    }
}
