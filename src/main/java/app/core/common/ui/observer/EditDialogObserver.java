/*
 * Observer for the student screen's dialog flag. A true value, while the activity holds no dialog
 * binding, builds one from the view model's edit-name dialog and stores it in the activity, so
 * later true values reuse it. Every value, false and null included, is then passed to that
 * dialog's showDialog.
 */
package app.core.common.ui.observer;

import androidx.lifecycle.Observer;

import app.databinding.TextInputBinding;
import app.dialog2.BaseDialog;
import com.welvefen.ddstudy.android.activity.ActivityStudentIdentification;

/**
 * The student screen's name dialog (true name or nickname): built on the first true value and
 * reused; every value is handed on to the dialog.
 */
public final class EditDialogObserver implements Observer<Boolean> {
    public final ActivityStudentIdentification activity;

    public EditDialogObserver(ActivityStudentIdentification activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Boolean show) {
        ActivityStudentIdentification.IdentificationViewModel viewModel = activity.getViewModel();
        // Boolean.TRUE.equals reads null as false, with no unboxing exception.
        if (Boolean.TRUE.equals(show) && activity.getLoadingDialog() == null) {
            activity.setLoadingDialog((TextInputBinding) new BaseDialog.DefaultBuilder(viewModel.getEditNameDialog(), activity).getBinding());
        }
        viewModel.getEditNameDialog().showDialog.setValue(show);
    }
}
