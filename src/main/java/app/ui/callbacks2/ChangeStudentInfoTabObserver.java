/*
 * Observer that keeps the wheel dialog of the change student info screen in step with a packed
 * Integer holding an option list and a wheel position. When the list changes it swaps in a new
 * adapter of labels and records the selection; the wheel is moved only when the list or the
 * position differs from what is shown.
 */
package app.ui.callbacks2;

import androidx.lifecycle.Observer;

import app.databinding.WheelDialogBinding;
import app.ui.base.BaseActivity;
import app.ui.wheel.adapter.ListWheelAdapter;
import com.welvefen.ddstudy.android.activity.ActivityChangeStudentInfo;

import kotlin.jvm.internal.Intrinsics;

public final class ChangeStudentInfoTabObserver implements Observer {
    public final ActivityChangeStudentInfo f$0;
    public final WheelDialogBinding f$1;

    public ChangeStudentInfoTabObserver(ActivityChangeStudentInfo activityChangeStudentInfo, WheelDialogBinding wheelDialogBinding) {
        this.f$0 = activityChangeStudentInfo;
        this.f$1 = wheelDialogBinding;
    }

    public final void onChanged(Object obj) {
        BaseActivity baseActivity = this.f$0;
        WheelDialogBinding wheelDialogBinding = this.f$1;
        Integer num = (Integer) obj;
        Intrinsics.checkNotNullParameter(baseActivity, "this$0");
        if (num != null) {
            boolean z = true;
            // low byte selects the option list, the rest is the wheel position
            int intValue = num.intValue() & 255;
            // Arithmetic shift: 0x0305 gives list 5, position 3; a negative value such as -256
            // gives list 0, position -1, which the clamp below turns into 0.
            int intValue2 = num.intValue() >> 8;
            if (intValue == ((ActivityChangeStudentInfo.ChangeStudentInfoViewModel) baseActivity.getViewModel()).optionDialog.getSelectedOption() && intValue2 == wheelDialogBinding.wheelView.getCurrentItem()) {
                z = false;
            }
            // Labels for the new adapter are read before setSelectedOption stores the new list.
            if (intValue != ((ActivityChangeStudentInfo.ChangeStudentInfoViewModel) baseActivity.getViewModel()).optionDialog.getSelectedOption()) {
                wheelDialogBinding.wheelView.setAdapter(new ListWheelAdapter<>(((ActivityChangeStudentInfo.ChangeStudentInfoViewModel) baseActivity.getViewModel()).optionDialog.getOptionLabels()));
                ((ActivityChangeStudentInfo.ChangeStudentInfoViewModel) baseActivity.getViewModel()).optionDialog.setSelectedOption(intValue);
            }
            // A list change always reaches this point too, since z stays true, so the new adapter
            // gets a position.
            if (z) {
                wheelDialogBinding.wheelView.setCurrentItem(intValue2 >= 0 ? intValue2 : 0);
            }
        }
    }
}
