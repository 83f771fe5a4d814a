package app.ui.callbacks2;

import app.dialog.option.OptionSelectListener;
import app.forward.StudentInfoDialogViewModel;
import com.welvefen.ddstudy.android.activity.ActivityCollectingStudentInfo;

/**
 * Option listener for the student info dialog that packs the chosen option with the stored second
 * index.
 */
public final class StudentInfoTabListener implements OptionSelectListener {

    public final ActivityCollectingStudentInfo activity;

    public StudentInfoTabListener(ActivityCollectingStudentInfo collectingStudentInfo) {
        this.activity = collectingStudentInfo;
    }

    @Override
    public final void onOptionSelected(int i) {
        StudentInfoDialogViewModel dialog =
                ((ActivityCollectingStudentInfo.ModelOfActivity) activity.getViewModel()).studentInfoDialog;
        // The selected option goes above the low byte, which keeps the stored second index.
        int value = (i << 8) + dialog.secondIndex;
        dialog.selectedValue.setValue(value);
    }
}
