package app.ui.callbacks2;

import app.dialog2.picker.listener.IndexChangeListener;
import app.ui.base.BaseActivity;
import app.forward.StudentInfoDialogViewModel;

import com.welvefen.ddstudy.android.activity.ActivityCollectingRequirementsInfo2;

/**
 * Packs the picker's first index together with the stored second index into one value.
 */
public final class CollectingInfoIndexListener implements IndexChangeListener {
    public final ActivityCollectingRequirementsInfo2 activity;

    public CollectingInfoIndexListener(ActivityCollectingRequirementsInfo2 activityCollectingRequirementsInfo2) {
        this.activity = activityCollectingRequirementsInfo2;
    }

    @Override
    public final void onIndexChanged(int i2) {
        BaseActivity baseActivity = this.activity;
        StudentInfoDialogViewModel studentInfoDialogViewModel = ((ActivityCollectingRequirementsInfo2.RequirementsViewModel) baseActivity.getViewModel()).studentInfoDialogViewModel;
        // The chosen index goes into the bits above the second index
        int combined = (i2 << 8) + studentInfoDialogViewModel.secondIndex;
        studentInfoDialogViewModel.combinedIndex.setValue(combined);
    }
}
