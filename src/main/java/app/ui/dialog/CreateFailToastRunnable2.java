/*
 * Runnable that shows the fail2CreateFile string resource as a 2000 ms toast in the update
 * dialog's context. It throws before toasting if the owner is null.
 */
package app.ui.dialog;

import app.dialog.DialogViewModel2;
import app.util.ToastUtils;

import com.welvefen.ddstudy.R;

import kotlin.jvm.internal.Intrinsics;

public final class CreateFailToastRunnable2 implements Runnable {
    public final AppUpdateDialogViewModel owner;

    public CreateFailToastRunnable2(AppUpdateDialogViewModel owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        DialogViewModel2 owner = this.owner;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        ToastUtils.showToastRes(owner.getContext(), R.string.fail2CreateFile, 2000L);
    }
}
