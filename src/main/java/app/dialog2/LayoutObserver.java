/*
 * Re-inflates the dialog content whenever the view model's layout resource LiveData emits a
 * non-null id. It calls back into the builder's inflateLayout, which replaces the content view and
 * the dialog's stored binding. A null value leaves the current layout in place.
 */
package app.dialog2;

import java.util.Objects;

import androidx.lifecycle.Observer;

public final class LayoutObserver implements Observer {
    public final BaseDialog.DialogBuilder builder;

    public final BaseDialog dialog;

    public LayoutObserver(BaseDialog.DialogBuilder dialogBuilder, BaseDialog dialog) {
        this.builder = dialogBuilder;
        this.dialog = dialog;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        BaseDialog.DialogBuilder dialogBuilder = this.builder;
        BaseDialog dialog = this.dialog;
        Integer num = (Integer) obj;
        Objects.requireNonNull(dialogBuilder);
        if (num != null) {
            dialogBuilder.inflateLayout(dialog, num.intValue());
        }
    }
}
