/*
 * Shows or hides the student-info option dialog from an observed Boolean, building and configuring
 * its wheel picker when a true value arrives while pageView is null. Setup registers an observer
 * on the dialog's confirmed index and an item-selected listener on the wheel, then caches the
 * binding in pageView so later true values skip setup. Every value is forwarded to showDialog.
 */
package app.ui.callbacks2;

import androidx.lifecycle.Observer;

import app.databinding.WheelDialogBinding;
import app.dialog2.BaseDialog;
import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.android.activity.ActivityChangeStudentInfo;

public final class ChangeStudentInfoObserver implements Observer {
    public final ActivityChangeStudentInfo activity;

    public ChangeStudentInfoObserver(ActivityChangeStudentInfo activity) {
        this.activity = activity;
    }

    public final void onChanged(Object obj) {
        ActivityChangeStudentInfo activity = this.activity;
        Boolean bool = (Boolean) obj;
        if (Boolean.TRUE.equals(bool) && activity.pageView == null) {
            WheelDialogBinding binding = (WheelDialogBinding) new BaseDialog.DefaultBuilder(((ActivityChangeStudentInfo.ChangeStudentInfoViewModel) activity.getViewModel()).optionDialog, activity).getBinding();
            ((ActivityChangeStudentInfo.ChangeStudentInfoViewModel) activity.getViewModel()).optionDialog.getConfirmedIndex().observe(activity, new ChangeStudentInfoTabObserver(activity, binding));
            // Sets a non-cyclic wheel with 9 visible rows and text size 24; the center text and
            // the divider use the blue color, and the outer rows use the gray color.
            binding.wheelView.setCyclic(false);
            binding.wheelView.setItemsVisible(9);
            binding.wheelView.setTextSize(24.0f);
            binding.wheelView.setTextColorCenter(activity.getResources().getColor(R.color.blue_1582e8));
            binding.wheelView.setTextColorOut(activity.getResources().getColor(R.color.gray_888d8f));
            binding.wheelView.setDividerColor(activity.getResources().getColor(R.color.blue_1582e8));
            binding.wheelView.setOnItemSelectedListener(new ChangeStudentTabListener(activity));
            activity.pageView = binding;
        }
        ((ActivityChangeStudentInfo.ChangeStudentInfoViewModel) activity.getViewModel()).optionDialog.showDialog.setValue(bool);
    }
}
