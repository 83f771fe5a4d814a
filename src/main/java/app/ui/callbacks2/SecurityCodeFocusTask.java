/*
 * Moves focus to the codeDigit3 field of the security code activity and puts the cursor at the end
 * of its text.
 */
package app.ui.callbacks2;

import com.welvefen.ddstudy.android.activity.ActivitySecurityCode2;

import kotlin.jvm.internal.Intrinsics;

public final class SecurityCodeFocusTask
    implements Runnable {
    public final ActivitySecurityCode2 activity;

    public SecurityCodeFocusTask(ActivitySecurityCode2 activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        ActivitySecurityCode2 this_ = activity;
        // setSelection with length() places the cursor after the last character, so 1 for one
        // digit and 0 when the field is empty.
        Intrinsics.checkNotNullParameter(this_, "this$0");

        (this_.getBinding()).codeDigit3.requestFocus();
        (this_.getBinding()).codeDigit3.setSelection((this_.getBinding()).codeDigit3.length());
    }
}
