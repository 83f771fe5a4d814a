/*
 * Copies the region picker's selectedCityIndex into its cityPosition LiveData when run, so
 * observers of cityPosition receive the stored index.
 */
package app.ui.callbacks2;

import com.welvefen.ddstudy.android.activity.ActivityInputStudentInfo;

public final class InputStudentInfoTask implements Runnable {
    public final ActivityInputStudentInfo.RegionPickerDialogViewModel viewModel;

    public InputStudentInfoTask(ActivityInputStudentInfo.RegionPickerDialogViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public final void run() {
        ActivityInputStudentInfo.RegionPickerDialogViewModel viewModel = this.viewModel;
        // LiveData.setValue must be called on the main thread.
        viewModel.cityPosition.setValue(viewModel.selectedCityIndex);
    }
}
