package app.ui.callbacks2;

import androidx.lifecycle.Observer;

import app.databinding.ProfileEditBinding;
import app.dialog2.BaseDialog;
import com.welvefen.ddstudy.android.activity.ActivityRegions;

/**
 * The regions screen's confirm dialog: built on the first true value and reused; every value is
 * handed on to the dialog.
 */
public final class RegionsObserver implements Observer<Boolean> {
    public final ActivityRegions activity;

    public RegionsObserver(ActivityRegions activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Boolean show) {
        ActivityRegions.RegionsViewModel viewModel = activity.getViewModel();
        if (Boolean.TRUE.equals(show) && activity.getConfirmDialogBinding() == null) {
            activity.setConfirmDialogBinding((ProfileEditBinding) new BaseDialog.DefaultBuilder(viewModel.getConfirmDialog(), activity).getBinding());
        }
        viewModel.getConfirmDialog().showDialog.setValue(show);
    }
}
