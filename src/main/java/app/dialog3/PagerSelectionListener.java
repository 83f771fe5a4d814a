/*
 * Left-wheel selection callback: when the picked index differs from the view model's
 * leftSelection, it stores the index and calls onLeftWheelChanged.
 */
package app.dialog3;

import app.ui.dialog.WheelDialog;
import app.dialog2.BaseDialog;
import app.ui.wheel.gesture.OnItemSelectedListener;

public final class PagerSelectionListener implements OnItemSelectedListener {

    public final WheelPickerDialogFactory host;

    public PagerSelectionListener(WheelPickerDialogFactory dialog) {
        this.host = dialog;
    }

    @Override
    public final void onItemSelected(int n) {
        BaseDialog.DialogBuilder this_apply = host;
        Integer n2 = (Integer)((WheelDialog)this_apply.viewModel).leftSelection.getValue();
        // Both updates happen only on a change: re-picking the stored index does nothing, and a
        // null stored value counts as a change.
        if (n2 == null || n != n2) {
            ((WheelDialog)this_apply.viewModel).leftSelection.setValue(n);
            ((WheelDialog)this_apply.viewModel).onLeftWheelChanged(n);
        }
    }
}
