/*
 * Reacts to a Boolean show-dialog signal for the cancel-account screen and passes every value on
 * to the dialog view model's showDialog, so the dialog's state follows whatever the observed
 * source emits.
 */
package app.ui.callbacks2;

import com.welvefen.ddstudy.android.activity.ActivityCancelAccount;
import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

public final class CancelAccountObserver implements Observer<Boolean> {
    public final ActivityCancelAccount this$0;

    public CancelAccountObserver(ActivityCancelAccount activityCancelAccount) {
        this.this$0 = activityCancelAccount;
    }

    @Override
    public final void onChanged(Boolean bool) {
        ActivityCancelAccount activityCancelAccount = this.this$0;
        // Only a true value builds the binding first; false and null go straight through to
        // showDialog, so hiding never builds the dialog here.
        if (Intrinsics.areEqual(bool, Boolean.TRUE)) {
            // Forces the lazily created dialog binding to be built
            Object value = activityCancelAccount.getBindingLazy().getValue();
        }
        ((ActivityCancelAccount.CancelAccountViewModel) activityCancelAccount.getViewModel()).getDialogViewModel().showDialog.setValue(bool);
    }
}
