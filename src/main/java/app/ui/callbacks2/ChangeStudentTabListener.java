/*
 * Reacts to a wheel selection on the student info page. It packs the chosen index and the option
 * dialog's current option into one int and publishes that as the confirmed index.
 */
package app.ui.callbacks2;

import app.ui.wheel.gesture.OnItemSelectedListener;
import com.welvefen.ddstudy.android.activity.ActivityChangeStudentInfo;

public final class ChangeStudentTabListener implements OnItemSelectedListener {

    public final ActivityChangeStudentInfo activity;

    public ChangeStudentTabListener(ActivityChangeStudentInfo activityChangeStudentInfo) {
        this.activity = activityChangeStudentInfo;
    }

    @Override
    public final void onItemSelected(int i) {
        ActivityChangeStudentInfo.OptionDialogViewModel optionDialog =
                ((ActivityChangeStudentInfo.ChangeStudentInfoViewModel) activity.getViewModel()).optionDialog;
        // The selected option goes above the low byte, which keeps the stored second index.
        optionDialog.getConfirmedIndex().setValue((i << 8) + optionDialog.getSelectedOption());
    }
}
