/*
 * Right-wheel selection callback that stores the picked index in the view model's rightSelection
 * when it differs or is unset, then calls onRightWheelChanged on every pick.
 */
package app.dialog3;

import app.ui.dialog.WheelDialog;
import app.dialog2.BaseDialog;
import app.ui.wheel.gesture.OnItemSelectedListener;

public final class TabSelectionListener implements OnItemSelectedListener {

    public final WheelPickerDialogFactory host;

    public TabSelectionListener(WheelPickerDialogFactory dialog) {
        this.host = dialog;
    }

    @Override
    public final void onItemSelected(int n) {
        BaseDialog.DialogBuilder this_apply = host;
        Integer n2 = (Integer)((WheelDialog)this_apply.viewModel).rightSelection.getValue();
        // Only the write is guarded; unlike PagerSelectionListener, the view model callback runs
        // even when the index is unchanged.
        if (n2 == null || n != n2) {
            ((WheelDialog)this_apply.viewModel).rightSelection.setValue(n);
        }
        ((WheelDialog)this_apply.viewModel).onRightWheelChanged(n);
    }
}
