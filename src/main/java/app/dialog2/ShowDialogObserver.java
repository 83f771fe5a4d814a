/*
 * Maps the view model's show flag onto the dialog: only true shows it, while false or null
 * dismisses it. The dismiss listener from build() runs only if the dialog was showing.
 */
package app.dialog2;

import android.app.Dialog;

import androidx.lifecycle.Observer;

public final class ShowDialogObserver implements Observer {
    public final BaseDialog dialog;

    public ShowDialogObserver(BaseDialog baseDialog) {
        this.dialog = baseDialog;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        Dialog dialog = this.dialog;
        Boolean bool = (Boolean) obj;
        if (bool == null || !bool.equals(Boolean.TRUE)) {
            dialog.dismiss();
        } else {
            dialog.show();
        }
    }
}
