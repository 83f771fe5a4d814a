/*
 * Runnable that moves the caret of the new password input to the end of its text.
 */
package app.ui.callbacks2;

import app.databinding.SetNewPasswordBinding;
import app.ui.base.BaseActivity;
import com.welvefen.ddstudy.android.activity.ActivitySetNewPassword;

import kotlin.jvm.internal.Intrinsics;

public final class SetPasswordCursorTask implements Runnable {
    public final ActivitySetNewPassword f$0;

    public SetPasswordCursorTask(ActivitySetNewPassword activitySetNewPassword) {
        this.f$0 = activitySetNewPassword;
    }

    /**
     * Selection at the text length makes further typing append; 10 characters put the caret at 10,
     * an empty input at 0.
     */
    public final void run() {
        BaseActivity baseActivity = this.f$0;
        Intrinsics.checkNotNullParameter(baseActivity, "this$0");
        ((SetNewPasswordBinding) baseActivity.getBinding()).input.setSelection(((SetNewPasswordBinding) baseActivity.getBinding()).input.getText().length());
    }
}
