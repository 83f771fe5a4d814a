/*
 * Observes a show flag and drives the leave-confirm dialog from it. The dialog's binding is built
 * once, lazily, and stored on the activity, so later values only change the dialog's own flag.
 */
package core.app.common.ui.activity;

import androidx.lifecycle.Observer;

import app.databinding.ProfileEditBinding;
import app.dialog2.BaseDialog;
import com.welvefen.ddstudy.android.activity.ActivityExpertIdentification;

/**
 * The expert screen's "leave without submitting?" dialog: built on the first true value and
 * reused; every value is handed on to the dialog.
 */
public final class LeaveDialogObserver implements Observer<Boolean> {
    public final ActivityExpertIdentification activity;

    public LeaveDialogObserver(ActivityExpertIdentification activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Boolean show) {
        ActivityExpertIdentification.ExpertIdentificationViewModel viewModel = activity.getViewModel();
        // A false or null value before any true builds nothing, but the value is still forwarded
        // below.
        if (Boolean.TRUE.equals(show) && activity.getProfileBinding() == null) {
            activity.setProfileBinding((ProfileEditBinding) new BaseDialog.DefaultBuilder(viewModel.getLeaveConfirmDialog(), activity).getBinding());
        }
        // The value is forwarded even when it is false or null, so the dialog's flag always
        // follows the source.
        viewModel.getLeaveConfirmDialog().showDialog.setValue(show);
    }
}
