/*
 * Puts focus on the first security code digit field and moves the cursor to the end of its text,
 * so typing continues after any digit already there.
 */
package app.ui.callbacks2;

import app.databinding.SecurityCodeBinding;
import app.ui.base.BaseActivity;
import com.welvefen.ddstudy.android.activity.ActivitySecurityCode2;

import kotlin.jvm.internal.Intrinsics;

public final class SecurityCodeFocusRunnable implements Runnable {
    public final ActivitySecurityCode2 activity;

    @Override
    public final void run() {
        BaseActivity baseActivity = this.activity;
        Intrinsics.checkNotNullParameter(baseActivity, "this$0");
        ((SecurityCodeBinding) baseActivity.getBinding()).codeDigit1.requestFocus();
        ((SecurityCodeBinding) baseActivity.getBinding()).codeDigit1.setSelection(((SecurityCodeBinding) baseActivity.getBinding()).codeDigit1.length());
    }

    public SecurityCodeFocusRunnable(ActivitySecurityCode2 this$0) {
        this.activity = this$0;
    }
}
