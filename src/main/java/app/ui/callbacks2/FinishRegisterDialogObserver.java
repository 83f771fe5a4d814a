/*
 * Shows or hides the finish-register dialog from a Boolean. Its binding is built through
 * BaseDialog.DefaultBuilder the first time a true value arrives and is kept on the activity. Every
 * value is then passed on to the dialog's showDialog.
 */
package app.ui.callbacks2;

import com.welvefen.ddstudy.android.activity.ActivityFinishRegister;

import app.databinding.ProfileEditBinding;
import app.dialog2.BaseDialog;
import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

public final class FinishRegisterDialogObserver implements Observer {
    public final ActivityFinishRegister activity;

    public FinishRegisterDialogObserver(final ActivityFinishRegister activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(final Object value) {
        final ActivityFinishRegister activity = this.activity;
        final Boolean b = (Boolean)value;
        final int default_CODE = ActivityFinishRegister.defaultCode;
        Intrinsics.checkNotNullParameter((Object)activity, "this$0");
        // The null check on getDialogBinding keeps repeated true values from building a second
        // dialog. False or null skip straight to the setValue below.
        if (Intrinsics.areEqual((Object)b, (Object)Boolean.TRUE) && activity.getDialogBinding() == null) {
            activity.setDialogBinding((ProfileEditBinding)new BaseDialog.DefaultBuilder(((ActivityFinishRegister.FinishRegisterViewModel)activity.getViewModel()).getDialog(), activity).getBinding());
        }
        ((ActivityFinishRegister.FinishRegisterViewModel)activity.getViewModel()).getDialog().showDialog.setValue(b);
    }
}
