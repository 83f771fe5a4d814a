/*
 * Runnable for the security-code screen that moves focus to the codeDigit1 field and puts the
 * cursor after its current text.
 */
package app.ui.callbacks2;

import app.databinding.SecurityCodeBinding;
import com.welvefen.ddstudy.android.activity.ActivitySecurityCode;

public final class FocusCodeRunnable implements Runnable {
    public final ActivitySecurityCode this$0;

    public FocusCodeRunnable(ActivitySecurityCode activitySecurityCode) {
        this.this$0 = activitySecurityCode;
    }

    @Override
    public final void run() {
        // setSelection with length() puts the caret at the end: a field holding one digit gets
        // index 1, and an empty one gets index 0.
        ActivitySecurityCode activitySecurityCode = this.this$0;
        ((SecurityCodeBinding) activitySecurityCode.getBinding()).codeDigit1.requestFocus();
        ((SecurityCodeBinding) activitySecurityCode.getBinding()).codeDigit1.setSelection(((SecurityCodeBinding) activitySecurityCode.getBinding()).codeDigit1.length());
    }
}
