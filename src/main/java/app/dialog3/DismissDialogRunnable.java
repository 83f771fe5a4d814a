/*
 * Runnable that dismisses the given activation dialog when run, so the dismissal can be posted to
 * a view or handler queue and happen later.
 */
package app.dialog3;

import android.app.Dialog;

import com.welvefen.ddstudy.view.dialog.ActivationDialog;

public final class DismissDialogRunnable implements Runnable {
    public final ActivationDialog dialog;

    public DismissDialogRunnable(ActivationDialog activationDialog) {
        this.dialog = activationDialog;
    }

    @Override
    public final void run() {
        Dialog dialog = this.dialog;
        dialog.dismiss();
    }
}
