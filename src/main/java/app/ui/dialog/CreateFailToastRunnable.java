/*
 * Runnable that shows the fail2CreateFile string resource as a toast for 2000 ms, using the update
 * dialog's context; the check throws first if the owner is null.
 */
package app.ui.dialog;

import app.dialog.DialogViewModel2;
import app.util.ToastUtils;

import com.welvefen.ddstudy.R;

import kotlin.jvm.internal.Intrinsics;

public final class CreateFailToastRunnable implements Runnable {
    public final AppUpdateDialogViewModel owner;

    public CreateFailToastRunnable(AppUpdateDialogViewModel owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        DialogViewModel2 owner = this.owner;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        ToastUtils.showToastRes(owner.getContext(), R.string.fail2CreateFile, 2000L);
    }
}
