/*
 * Runnable that hides the education dialog by setting its showDialog flag to false on the view
 * model it captured.
 */
package app.ui.callbacks2;

import app.dialog.DialogViewModel2;
import com.welvefen.ddstudy.android.activity.ActivityInputStudentInfo;

import kotlin.jvm.internal.Intrinsics;

public final class InputStudentInfoHideDialogTask implements Runnable {
    public final ActivityInputStudentInfo.EducationDialogViewModel f$0;

    public InputStudentInfoHideDialogTask(ActivityInputStudentInfo.EducationDialogViewModel educationDialogViewModel) {
        this.f$0 = educationDialogViewModel;
    }

    public final void run() {
        DialogViewModel2 educationDialogViewModel = this.f$0;
        Intrinsics.checkNotNullParameter(educationDialogViewModel, "this$0");
        // Uses setValue, so the run must happen on the main thread, as LiveData requires for
        // setValue.
        educationDialogViewModel.showDialog.setValue(Boolean.FALSE);
    }
}
