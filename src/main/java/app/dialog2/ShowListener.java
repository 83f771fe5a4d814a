/*
 * Forwards the dialog's show event to the view model's onShow; build() registers it, so the view
 * model is told each time the window actually appears.
 */
package app.dialog2;

import android.content.DialogInterface;

import app.dialog.DialogViewModel2;

public final class ShowListener implements DialogInterface.OnShowListener {
    public final DialogViewModel2 presenter;

    public ShowListener(DialogViewModel2 dialogViewModel2) {
        this.presenter = dialogViewModel2;
    }

    @Override // android.content.DialogInterface.OnShowListener
    public final void onShow(DialogInterface dialogInterface) {
        this.presenter.onShow();
    }
}
