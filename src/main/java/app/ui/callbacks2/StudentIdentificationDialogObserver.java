/*
 * Shows or hides the save confirmation dialog from a Boolean signal. The first true value builds
 * it with BaseDialog.DefaultBuilder from the save-confirm view model and stores the binding
 * through setContentBinding. Each value, null included, is then forwarded to that view model's
 * showDialog.
 */
package app.ui.callbacks2;

import com.welvefen.ddstudy.android.activity.ActivityStudentIdentification;

import app.databinding.ProfileEditBinding;
import app.dialog2.BaseDialog;
import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

public final class StudentIdentificationDialogObserver implements Observer {
    public final ActivityStudentIdentification activity;

    public StudentIdentificationDialogObserver(ActivityStudentIdentification activityStudentIdentification) {
        this.activity = activityStudentIdentification;
    }

    @Override
    public final void onChanged(Object obj) {
        ActivityStudentIdentification activityStudentIdentification = this.activity;
        Boolean bool = (Boolean) obj;
        Intrinsics.checkNotNullParameter(activityStudentIdentification, "this$0");
        // Checking getContentBinding for null means the dialog is built only once, and false or
        // null values never build it.
        if (Intrinsics.areEqual((Object) bool, (Object) Boolean.TRUE) && activityStudentIdentification.getContentBinding() == null) {
            Object binding = new BaseDialog.DefaultBuilder<>(activityStudentIdentification.getViewModel().getSaveConfirmDialog(), activityStudentIdentification).getBinding();
            activityStudentIdentification.setContentBinding((ProfileEditBinding) binding);
        }
        activityStudentIdentification.getViewModel().getSaveConfirmDialog().showDialog.setValue(bool);
    }
}
