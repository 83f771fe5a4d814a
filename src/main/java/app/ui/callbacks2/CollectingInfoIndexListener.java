/*
 * Turns a wheel selection on the requirements collection page into one packed integer and writes
 * it to the option selector's selectedPos value.
 */
package app.ui.callbacks2;

import app.ui.wheel.gesture.OnItemSelectedListener;
import app.ui.base.BaseActivity;
import app.forward.StudentInfoDialogViewModel;

import com.welvefen.ddstudy.android.activity.ActivityCollectingRequirementsInfo2;

public final class CollectingInfoIndexListener implements OnItemSelectedListener {
    public final ActivityCollectingRequirementsInfo2 activity;

    public CollectingInfoIndexListener(ActivityCollectingRequirementsInfo2 activityCollectingRequirementsInfo2) {
        this.activity = activityCollectingRequirementsInfo2;
    }

    @Override
    public final void onItemSelected(int i2) {
        BaseActivity baseActivity = this.activity;
        StudentInfoDialogViewModel studentInfoDialogViewModel = ((ActivityCollectingRequirementsInfo2.RequirementsViewModel) baseActivity.getViewModel()).optionSelector;
        // The chosen index goes into the bits above the second index
        int combined = (i2 << 8) + studentInfoDialogViewModel.mode;
        // Packing example: index 3 with mode 2 gives (3 << 8) + 2 = 770. The low byte holds mode
        // only while mode stays within 0..255.
        studentInfoDialogViewModel.selectedPos.setValue(combined);
    }
}
