/*
 * Mirrors an observed Boolean into the image preview's save dialog, making sure the menu binding
 * exists before a true value shows the dialog.
 */
package app.ui.callbacks2;

import androidx.lifecycle.Observer;

import app.databinding.ConstraintListBinding;

public final class DialogMenuObserver implements Observer {
    public final ImagePreviewActivity2 activity;

    public DialogMenuObserver(ImagePreviewActivity2 activity) {
        this.activity = activity;
    }

    public final void onChanged(Object obj) {
        ImagePreviewActivity2 activity = this.activity;
        Boolean bool = (Boolean) obj;
        // False and null values skip the binding step but are still forwarded to showDialog.
        if (Boolean.TRUE.equals(bool)) {
            // Forces the lazily created menu binding to be initialized.
            Object value = activity.getDialogSaveBinding();
            ConstraintListBinding binding = (ConstraintListBinding) value;
        }
        ((ImagePreviewActivity2.ImagePreviewViewModel) activity.getViewModel()).saveDialogLazy.getValue().showDialog.setValue(bool);
    }
}
