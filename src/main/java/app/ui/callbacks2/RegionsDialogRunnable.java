/*
 * Copies the city picker's current right-hand index into its rightSelection live value, so
 * observers of that value see the index as it stands when the runnable runs.
 */
package app.ui.callbacks2;

import com.welvefen.ddstudy.android.activity.ActivityRegions;

import kotlin.jvm.internal.Intrinsics;

public final class RegionsDialogRunnable implements Runnable {
    public final ActivityRegions.CityPickerDialog listener;

    @Override
    public final void run() {
        ActivityRegions.CityPickerDialog this$0 = this.listener;
        this$0.rightSelection.setValue(this$0.getRightIndex());
    }

    public RegionsDialogRunnable(ActivityRegions.CityPickerDialog this$0) {
        this.listener = this$0;
    }
}
