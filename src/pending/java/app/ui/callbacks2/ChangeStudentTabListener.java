package app.ui.callbacks2;

import app.dialog.option.OptionSelectListener;
import com.welvefen.ddstudy.android.activity.ActivityChangeStudentInfo;

/**
 * Option listener that packs the chosen option with the stored second index of the option dialog.
 */
public final class ChangeStudentTabListener implements OptionSelectListener {

    public final ActivityChangeStudentInfo activity;

    public ChangeStudentTabListener(ActivityChangeStudentInfo activityChangeStudentInfo) {
        this.activity = activityChangeStudentInfo;
    }

    @Override
    public final void onOptionSelected(int i) {
        ActivityChangeStudentInfo.OptionDialogViewModel optionDialog =
                ((ActivityChangeStudentInfo.ModelOfActivity) activity.getViewModel()).optionDialog;
        // The selected option goes above the low byte, which keeps the stored second index.
        optionDialog.selectedValue.setValue((i << 8) + optionDialog.secondIndex);
    }
}
