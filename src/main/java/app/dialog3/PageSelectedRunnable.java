/*
 * Runnable that tells the WheelDialog view model the left wheel changed to the stored position;
 * SyncPagerObserver posts it after moving the first wheel.
 */
package app.dialog3;

import app.ui.dialog.WheelDialog;

public final class PageSelectedRunnable implements Runnable {

    public final WheelPickerDialogFactory host;
    public final Integer position;

    public PageSelectedRunnable(WheelPickerDialogFactory dialog, Integer n) {
        this.host = dialog;
        this.position = n;
    }

    @Override
    public final void run() {
        WheelPickerDialogFactory this_apply = host;
        Integer n = position;
        WheelDialog wheelPickerDialog = (WheelDialog)this_apply.viewModel;
        // Unboxing requires a non-null position; SyncPagerObserver checks this before posting.
        wheelPickerDialog.onLeftWheelChanged(n.intValue());
    }
}
