/*
 * Shows or hides the residence region dialog on the student info input screen. When the value is
 * true it first reaches the dialog binding, then it forwards the value to the region dialog view
 * model.
 */
package app.ui.callbacks2;

import app.databinding.DoubleWheelBinding;
import com.welvefen.ddstudy.android.activity.ActivityInputStudentInfo;
import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

public final class InputStudentInfoDialogObserver2 implements Observer {
    public final ActivityInputStudentInfo activity;

    public InputStudentInfoDialogObserver2(ActivityInputStudentInfo activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object t) {
        ActivityInputStudentInfo self = activity;
        Boolean show = (Boolean) t;
        Intrinsics.checkNotNullParameter(self, "this$0");
        // Only an exact true reaches the binding; false and null go straight to the view model.
        if (Intrinsics.areEqual(show, true)) {
            // Touching the lazy binding makes sure the dialog view exists before it is shown
            Object value = self.residenceDialogBinding.getValue();
            Intrinsics.checkNotNullExpressionValue(value, "<get-residenceDialogBinding>(...)");
            DoubleWheelBinding binding = (DoubleWheelBinding) value;
        }
        ActivityInputStudentInfo.InputStudentInfoViewModel vm = self.getViewModel();
        // The raw Boolean, null included, is forwarded unchanged.
        vm.getRegionDialogViewModel().showDialog.setValue(show);
    }
}
