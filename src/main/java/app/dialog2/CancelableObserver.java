/*
 * Turns the view model's cancelable flag into Dialog.setCancelable; only an explicit false makes
 * the dialog non-cancelable, while true or null both allow cancelling.
 */
package app.dialog2;

import android.app.Dialog;

import androidx.lifecycle.Observer;

public final class CancelableObserver implements Observer {
    public final BaseDialog dialog;

    public CancelableObserver(BaseDialog baseDialog) {
        this.dialog = baseDialog;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        Dialog dialog = this.dialog;
        Boolean bool = (Boolean) obj;
        if (bool == null || !bool.equals(Boolean.FALSE)) {
            dialog.setCancelable(true);
        } else {
            dialog.setCancelable(false);
        }
    }
}
