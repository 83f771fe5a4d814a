/*
 * Handles a wheel selection in the student info option dialog by combining the chosen index and
 * the dialog's mode into a single selected position.
 */
package app.ui.callbacks2;

import app.ui.wheel.gesture.OnItemSelectedListener;
import app.forward.StudentInfoDialogViewModel;
import com.welvefen.ddstudy.android.activity.ActivityCollectingStudentInfo;

public final class StudentInfoTabListener implements OnItemSelectedListener {

    public final ActivityCollectingStudentInfo activity;

    public StudentInfoTabListener(ActivityCollectingStudentInfo collectingStudentInfo) {
        this.activity = collectingStudentInfo;
    }

    @Override
    public final void onItemSelected(int i) {
        StudentInfoDialogViewModel dialog =
                ((ActivityCollectingStudentInfo.ConsultationViewModel) activity.getViewModel()).optionSelector;
        // The selected option goes above the low byte, which keeps the stored second index.
        int value = (i << 8) + dialog.mode;
        // For example, i = 1 and mode 4 give 256 + 4 = 260. The mode stays recoverable from the
        // low byte only while it is below 256.
        dialog.selectedPos.setValue(value);
    }
}
