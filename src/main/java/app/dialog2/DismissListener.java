/*
 * Forwards the dialog's dismiss event to the view model's onDismiss, whatever caused the
 * dismissal; build() registers it so the view model learns when the window closes.
 */
package app.dialog2;

import android.content.DialogInterface;

import app.dialog.DialogViewModel2;

public final class DismissListener implements DialogInterface.OnDismissListener {
    public final DialogViewModel2 presenter;

    public DismissListener(DialogViewModel2 dialogViewModel2) {
        this.presenter = dialogViewModel2;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        this.presenter.onDismiss();
    }
}
