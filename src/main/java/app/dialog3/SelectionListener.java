/*
 * Single-wheel selection callback that records the picked index in the view model's selectedIndex,
 * writing only when it differs or is unset, then calls onWheelChanged on every pick.
 */
package app.dialog3;

import app.ui.dialog.WheelDialogViewModel;
import app.dialog2.BaseDialog;
import app.ui.wheel.gesture.OnItemSelectedListener;

public final class SelectionListener implements OnItemSelectedListener {

    public final WheelOptionsBinder host;

    public SelectionListener(WheelOptionsBinder option) {
        this.host = option;
    }

    @Override
    public final void onItemSelected(int n) {
        BaseDialog.DialogBuilder this_apply = host;
        Integer n2 = (Integer)((WheelDialogViewModel)this_apply.viewModel).selectedIndex.getValue();
        // Skipping setValue for an equal index keeps the LiveData's observers from being notified
        // again for a repeated pick.
        if (n2 == null || n != n2) {
            ((WheelDialogViewModel)this_apply.viewModel).selectedIndex.setValue(n);
        }
        ((WheelDialogViewModel)this_apply.viewModel).onWheelChanged(n);
    }
}
