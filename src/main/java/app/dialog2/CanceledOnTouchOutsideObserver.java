/*
 * Turns the view model's flag into Dialog.setCanceledOnTouchOutside; only an explicit false keeps
 * outside touches from cancelling, while true or null both let a touch outside the window cancel
 * it.
 */
package app.dialog2;

import android.app.Dialog;

import androidx.lifecycle.Observer;

public final class CanceledOnTouchOutsideObserver implements Observer {
    public final BaseDialog dialog;

    public CanceledOnTouchOutsideObserver(BaseDialog baseDialog) {
        this.dialog = baseDialog;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        Dialog dialog = this.dialog;
        Boolean bool = (Boolean) obj;
        if (bool == null || !bool.equals(Boolean.FALSE)) {
            dialog.setCanceledOnTouchOutside(true);
        } else {
            dialog.setCanceledOnTouchOutside(false);
        }
    }
}
